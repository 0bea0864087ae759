/*
 * Holds one user's gift amount for the current day. updateAmount zeroes the total before adding
 * when the last update fell on a different day. isInvalid reports the same day change, so the
 * manager can drop stale records.
 */
package com.belrevex.centersdk.record;

import com.belrevex.centersdk.utils.TimeUtil;

/**
 * 用来记录用户当天累计赠送数量的类
 */
public class PersentRecord {
    
    public long userId;

    public int amount;
    
    public long lastUpdateTime;
    
    public PersentRecord(){}
    
    public PersentRecord(long userId, int amount) {
        this.userId = userId;
        this.amount = amount;
        this.lastUpdateTime = System.currentTimeMillis();
    }
    
    public int updateAmount(int val){
        long ct = System.currentTimeMillis(); 
        // A record last touched yesterday at 8 that now receives 3 ends at 3, not 11.
        if(!TimeUtil.isSameDay(ct, lastUpdateTime)){
            amount=0;//重置
        }
        amount+=val;
        lastUpdateTime = ct;
        return amount;
    }
    
    public boolean isSendMsg() {
        return this.amount >= ItemPersentRecordManager.SEND_MSG_LIMIT;
    }
    
    /**
     * 是否不是当天的记录
     */
    public boolean isInvalid() {
        long ct = System.currentTimeMillis(); 
        return !TimeUtil.isSameDay(ct, lastUpdateTime);
    }
    
}

/*
 * Keeps a running daily gift total per user in a static map. Once a total reaches SEND_MSG_LIMIT,
 * it submits a warning text to every number in mobiles through CTUService. update is synchronized.
 * It creates or updates the user's PersentRecord, checks the threshold, and only then sweeps out
 * records last updated on another day.
 */
package com.belrevex.centersdk.record;

import com.belrevex.centersdk.ctu.CTUService;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ItemPersentRecordManager{
    
    private static ConcurrentHashMap<Long,PersentRecord> records=new ConcurrentHashMap<>();
    
    public static int SEND_MSG_LIMIT=10;
    
    public static Set<String> mobiles=new HashSet<>();
    
    public static boolean isOpen = false; //默认关闭
    
    static{
        mobiles.add("13800000001");
        mobiles.add("13800000002");
    }
    
    public static ConcurrentHashMap<Long, PersentRecord> getItemPersentRecords() {
        return records;
    }

    public static synchronized void update(long userId,int val){
        PersentRecord r=records.get(userId);
        if(r == null){
            r=new PersentRecord(userId, val);
            records.put(userId, r);
        }else{            
            r.updateAmount(val);
        }
        // With the limit at 10, a user at 9 who gives 2 reaches 11 and triggers alerts. Each later
        // gift that day alerts again, since the amount stays at or above the limit until the daily
        // reset.
        if(r.isSendMsg()){
            String msg="警告：用户"+userId+"今日累积赠送红宝石王冠的数量为"+r.amount+",注意查看是否正常！";
            for(String mobile:mobiles){
                sendMsg(mobile, msg);
            }
            //过期的删除
            records.values().stream().filter(PersentRecord::isInvalid)
                               .forEach(rec->remove(rec.userId));
        }
    }
    
    private static void remove(long userId) {
        records.remove(userId);
    }
    
    private static void sendMsg(String mobile,String msg){
        CTUService.submit(mobile, msg);
    }
    
}

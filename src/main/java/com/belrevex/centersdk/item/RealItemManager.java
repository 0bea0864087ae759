/*
 * Registry of RealItem entries by id, filled by RealItemLoader through the single shared instance.
 */
package com.belrevex.centersdk.item;

import com.belrevex.centersdk.item.element.RealItem;
import com.belrevex.centersdk.utils.JsonUtil;

import java.util.HashMap;

public class RealItemManager {
    private RealItemManager(){

    }

    private static final RealItemManager INSTANCE=new RealItemManager();

    /**
     * 获取实物兑换管理器
     */
    public static RealItemManager getInstance(){
        return INSTANCE;
    }

    private HashMap<Integer,RealItem> realItems=new HashMap<Integer,RealItem>();

    public RealItem getRealItem(int id){
        return realItems.get(id);
    }

    public void put(int id,RealItem realItem){
        // putIfAbsent keeps the first entry for an id, and a repeat is rejected with an exception.
        if(realItems.putIfAbsent(id,realItem)!=null){
            throw new RuntimeException("RealItem id exist "+JsonUtil.toJson(realItem));
        }
    }
}

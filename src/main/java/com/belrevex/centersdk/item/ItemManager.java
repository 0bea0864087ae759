/*
 * Holds the process-wide item tables that ItemLoader fills while parsing: items by id, ids by
 * name, the preceding-use count per item, a type-to-diamond table and the wing item ids. Lookups
 * either return null or throw on a missing key, depending on the method. clear empties the first
 * three maps only.
 */
package com.belrevex.centersdk.item;

import com.belrevex.centersdk.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ItemManager {

    private static final ItemManager INSTANCE = new ItemManager();

    public static ItemManager getInstance() {
        return INSTANCE;
    }

    /**
     * Items by id, filled by ItemLoader when each Item element ends.
     */
    private HashMap<Integer, ItemInfo> item_map;
    /**
     * Name to item id; putNameId refuses duplicates, and getNameId throws when a name is missing.
     */
    private HashMap<String, Integer> name_id;
    //每种道具类型的衍生道具数量
    private HashMap<Integer, Integer> item_preceding_used;

    private ItemManager() {
        item_map = new HashMap<Integer, ItemInfo>();
        name_id = new HashMap<String, Integer>();
        item_preceding_used = new HashMap<Integer, Integer>();
    }
    //所有道具的ID,分解成功获得不同钻石数量
    //-1是默认
    public HashMap<Integer,Integer> type_diamond_map=new HashMap<>();
    public List<Integer> wingIds=new ArrayList<>();

    /**
     * A later item with the same id replaces the earlier one, which is returned; an item without
     * gameId is rejected before any change is made.
     */
    public ItemInfo put(Integer item_id, ItemInfo item) {
        if(item.gameId==null){
            throw new RuntimeException("item gameId ==null item="+ JsonUtil.toJson(item));
        }
        return item_map.put(item_id, item);
    }

    public ItemInfo get(Integer item_id) {
        return item_map.get(item_id);
    }

    /**
     * 检查道具是否不存在（ID为null时返回false）
     */
    public boolean checkItem(Integer item_id) {
        if (item_id == null) {
            return false;
        }
        // The result is true when the id is absent, which is the opposite of a plain "exists"
        // check.
        return null == this.get(item_id);
    }

    /**
     * 获得道具名字
     */
    public String getItemName(final Integer item_id) {
        // A null id gives the text "null" instead of throwing.
        if (item_id == null) {
            return item_id + "";
        }
        // Id -4 has a fixed name and is never looked up in the map.
        if (item_id == -4) {
            return "钻石";
        }
        ItemInfo item = item_map.get(item_id);
        // An unknown id falls back to the id as text, for example 123 gives "123".
        if (item == null) {
            return item_id + "";
        }
        return item.item_name;
    }


    public ItemInfo remove(Integer item_id) {
        return item_map.remove(item_id);
    }

    public Integer getNameId(String name) {
        Integer i = name_id.get(name);
        if (i == null) {
            throw new RuntimeException("getNameID == null name=" + name);
        }
        return i;
    }

    public Map<String, Integer>getNameIdMap(){
        // This returns the live map, so any change the caller makes affects lookups here.
        return name_id;
    }
    public Integer putNameId(String name, Integer item_id) {
        // The check throws before putting, so an existing name keeps its original id.
        if (name_id.get(name) != null) {
            throw new RuntimeException("name is exist name=" + name + ",itemId=" + item_id);
        }
        return name_id.put(name, item_id);
    }

    public Integer removeNameId(String name) {
        return name_id.remove(name);
    }

    public Integer getPrecedingUsed(Integer item_id) {
        return item_preceding_used.get(item_id);
    }
    
    public Integer putPrecedingUsed(Integer item_id,Integer times){
    	return item_preceding_used.put(item_id, times);
    }

    /**
     * type_diamond_map and wingIds are not cleared, so a reload after clear appends to wingIds
     * again.
     */
    public void clear() {
        item_map.clear();
        name_id.clear();
        item_preceding_used.clear();
    }
    public void initTypeDiamondMap(int type,int diamond){
        type_diamond_map.put(type,diamond);
        
    }
    public int getDiamondByType(int type){
    	return type_diamond_map.getOrDefault(type,-1);
    }
}

/*
 * Stand-in for the center's item unit value object (the maker's center module, not available).
 */
package com.belrevex.ccgames.center.vo;

public class ItemUnit {
    public int itemID;
    public int itemCount;
    public long expire;

    public ItemUnit(int itemID, int itemCount, long expire) {
        this.itemID = itemID;
        this.itemCount = itemCount;
        this.expire = expire;
    }
}

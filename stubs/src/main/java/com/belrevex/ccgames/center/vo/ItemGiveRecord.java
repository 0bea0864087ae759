/*
 * Stand-in for the center's item give record (the maker's center module, not available).
 */
package com.belrevex.ccgames.center.vo;

public class ItemGiveRecord {
    public long source;
    public long target;
    public long time;
    public int itemID;
    public int count;
    public int status;

    public ItemGiveRecord(long source, long target, long time, int itemID, int count, int status) {
        this.source = source;
        this.target = target;
        this.time = time;
        this.itemID = itemID;
        this.count = count;
        this.status = status;
    }
}

/*
 * Stand-in for the center's item list value object (the maker's center module, not available).
 */
package com.belrevex.ccgames.center.vo;

import java.util.ArrayList;
import java.util.List;

public class ItemList {
    public List<ItemUnit> items = new ArrayList<ItemUnit>();

    /**
     * Adds count (negative deducts) to the item's unit, or appends a unit for it, without checking
     * that the result stays at 0 or more.
     */
    public void changeNoCheck(int itemId, int count, long expire) {
        for (ItemUnit unit : items) {
            if (unit.itemID == itemId) {
                unit.itemCount += count;
                return;
            }
        }
        items.add(new ItemUnit(itemId, count, expire));
    }

    public int getCount(int itemId) {
        int count = 0;
        for (ItemUnit unit : items) {
            if (unit.itemID == itemId) {
                count += unit.itemCount;
            }
        }
        return count;
    }
}

/*
 * Stand-in for the center's list of item give records (the maker's center module, not available).
 */
package com.belrevex.ccgames.center.vo;

import java.util.ArrayList;
import java.util.List;

public class ItemGiveList {
    public List<ItemGiveRecord> records = new ArrayList<ItemGiveRecord>();
}

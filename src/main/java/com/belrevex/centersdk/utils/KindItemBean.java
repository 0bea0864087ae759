/*
 * An ItemBean that also carries a kind, parsed from a comma-separated string.
 */
package com.belrevex.centersdk.utils;

import com.belrevex.centersdk.item.ItemBean;

/**
 * 带种类的道具id与数量
 */
public class KindItemBean extends ItemBean {
    public int kind;

    /**
     * Reads "kind,itemId,amount".
     */
    public KindItemBean(String str) {
        // " 3, 10001, 2 " gives kind 3, itemId 10001 and amount 2. Fewer than three parts throws.
        String[] data = str.split(",");
        this.kind = Integer.parseInt(data[0].trim());
        this.itemId = Integer.parseInt(data[1].trim());
        this.amount = Integer.parseInt(data[2].trim());
    }
}

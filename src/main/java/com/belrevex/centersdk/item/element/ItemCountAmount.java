/*
 * Holds an item id and count with a long amount, each set once by the constructor.
 */
package com.belrevex.centersdk.item.element;

public class ItemCountAmount {

	public int itemId;
	public int count;

	public long amount;

	public ItemCountAmount(int itemId, int count, long amount) {
		this.itemId = itemId;
		this.count = count;
		this.amount = amount;
	}
}

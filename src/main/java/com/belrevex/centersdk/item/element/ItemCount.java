/*
 * Pairs an item id with a count. Besides direct and copy construction it parses name*count,
 * looking the name up in ItemManager; a missing * or an unknown name throws
 * IllegalArgumentException, and a non-numeric count throws NumberFormatException.
 */
package com.belrevex.centersdk.item.element;

import com.belrevex.centersdk.item.ItemManager;

/**
 * 
 * 【需求】 物品数量
 * 
 *
 */
@SuppressWarnings("unused")
public class ItemCount
{
	public int item_id;
	public int count;

	public ItemCount()
	{
	}

	public ItemCount(int item_id, int count)
	{
		this.item_id = item_id;
		this.count = count;
	}

	public ItemCount(ItemCount item)
	{
		this.item_id = item.item_id;
		this.count = item.count;
	}

	public ItemCount(String str)
	{
		// 胡莱神券*5
		int pos = str.indexOf("*");
		if (pos == -1)
			throw new IllegalArgumentException();

		String strA = str.substring(0, pos);
		String strB = str.substring(pos + 1);

		Integer itemID = ItemManager.getInstance().getNameId(strA);

		if (itemID == null)
			throw new IllegalArgumentException();

		this.item_id = itemID.intValue();
		this.count = Integer.parseInt(strB);
	}
}

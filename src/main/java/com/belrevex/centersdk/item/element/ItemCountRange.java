/*
 * Describes an item id with an inclusive count range, parsed from name*a~b or name*n, and draws a
 * random count from it with GlobalVar.rand.
 */
package com.belrevex.centersdk.item.element;

import com.belrevex.centersdk.global.GlobalVar;
import com.belrevex.centersdk.item.ItemManager;

/**
 * 【需求】 物品数量范围
 * 
 *
 */
@SuppressWarnings("unused")
public final class ItemCountRange {
	public int item_id;
	public int min_count;// [a, b] => a
	public int max_count;// [a, b] => b

	public ItemCountRange(int item_id, int lower, int upper) {
		this.item_id = item_id;
		this.min_count = lower;
		this.max_count = upper;
	}

	public ItemCountRange(String str) {
		int pos = str.indexOf("*");
		if (pos == -1)
			throw new IllegalArgumentException(str);

		String strA = str.substring(0, pos);
		String strB = str.substring(pos + 1);

		// The name before * must already be registered in ItemManager, otherwise the constructor
		// throws.
		Integer itemID = ItemManager.getInstance().getNameId(strA);
		if (itemID == null)
			throw new IllegalArgumentException(str);
		this.item_id = itemID;

		String[] words = strB.split("\\~");
		// 胡莱神券*5~10 gives min 5 and max 10; 胡莱神券*3 sets both bounds to 3.
		if (words.length == 1) {
			this.min_count = this.max_count = Integer.parseInt(words[0]);
		} else if (words.length == 2) {
			this.min_count = Integer.parseInt(words[0]);
			this.max_count = Integer.parseInt(words[1]);
		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * The result lies in [min, max]. With min 5 and max 10 it is 5..10. Equal bounds always return
	 * min_count.
	 */
	public int get_count() {
		// nextDouble lies in [0,1); scaling by the span plus one and truncating makes each integer
		// equally likely, so span 6 starting at 5 gives [5,11), cut down to 5..10.
		return (int) (GlobalVar.rand.nextDouble()
				* (max_count - min_count + 1) + min_count);
	}

	@Override
	public String toString() {
		return String.format("%d -> [%d, %d]", this.item_id, this.min_count,
				this.max_count);
	}

	public static void main(String[] args) {
		ItemCountRange ip = new ItemCountRange("胡莱神券*5~10");

		System.out.println(ip.min_count);
		System.out.println(ip.max_count);
	}
}

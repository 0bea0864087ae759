/*
 * Parses a buy rule of up to three comma-separated fields (是/否 flag, restrictions joined by +,
 * prices joined by |) into public fields. The constructor passes the second field to
 * read_restriction and the third to read_price, which hands item tokens to buildItemCount. Item
 * names are resolved through ItemManager, so its name table must be filled before any item price
 * is parsed.
 */
package com.belrevex.centersdk.item.element;

import com.belrevex.centersdk.item.ItemManager;
import com.belrevex.centersdk.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 【需求】 购买信息
 * 
 */
@SuppressWarnings("unused")
public final class BuyInfo
{
	public boolean enabled = false;
	public int require_level = 0; // 需求等级
	public boolean addBag;// 是否需要放到背包

	/**
	 * Each price stays -1 unless its currency appears in the price field, so -1 marks that
	 * currency as not required.
	 */
	public int need_gold = -1; // 需求游戏币
	public int need_q = -1; // 需求Q点
	public int need_rmb = -1; // 需求充值货币
	/**
	 * Stays null until the first item token is parsed.
	 */
	public List<ItemCount> need_items = null;// 消耗物品

	/**
	 * <pre>
	 * 是 / 否
	 * 
	 * 是,LV200+BAG,1000游戏币|10Q点|3RMB|胡莱神券*5|瑞兔*7
	 * </pre>
	 */
	public BuyInfo(String str)
	{
		if (str.startsWith("是"))
		{
			this.enabled = true;
			// A bare 是 yields one word, so only enabled is set; a fourth field is rejected below.
			String[] words = str.split("\\,");

			if (words.length > 1)
				read_restriction(words[1]);

			if (words.length > 2)
				read_price(words[2]);

			if (words.length > 3)
				throw new IllegalArgumentException();
		} else if (str.startsWith("否"))
		{
			this.enabled = false;
		} else
		{
			throw new IllegalArgumentException();
		}
	}

	/**
	 * 2游戏币 / 3Q点 / 4RMB / 物品*数量
	 * 
	 * @param str
	 */
	private void read_price(String str)
	{
		String[] str_arr = str.split("\\|");
		for (int i = 0; i < str_arr.length; i++)
		{
			if (str_arr[i].endsWith("游戏币"))
			{
				// Drops the three-character 游戏币 suffix, so 1000游戏币 gives 1000; Q点 below is two
				// characters and RMB three.
				this.need_gold = Integer.parseInt(str_arr[i].substring(0, str_arr[i].length() - 3));
			} else if (str_arr[i].endsWith("Q点"))
			{
				this.need_q = Integer.parseInt(str_arr[i].substring(0, str_arr[i].length() - 2));
			} else if (str_arr[i].endsWith("RMB"))
			{
				this.need_rmb = Integer.parseInt(str_arr[i].substring(0, str_arr[i].length() - 3));
			} else
			{// 解析其它的物品
				ItemCount ic = new ItemCount();
				buildItemCount(str_arr[i], ic);
				if (need_items == null)
				{
					need_items = new ArrayList<ItemCount>();
				}
				need_items.add(ic);
			}
		}
	}

	/**
	 * 限制条件分解
	 */
	private void read_restriction(String str)
	{
		String[] str_arr = str.split("\\+");
		for (int i = 0; i < str_arr.length; i++)
		{
			if (str_arr[i].startsWith("LV"))
			{
				this.require_level = Integer.parseInt(str_arr[i].substring(2));
			} else if (str_arr[i].contains("BAG"))
			{
				addBag = true;
			} else
			{
				throw new IllegalArgumentException(str);
			}
		}
	}

	private void buildItemCount(String str, ItemCount ic)
	{
		// 胡莱神券*5
		int pos = str.indexOf("*");
		if (pos == -1)
			throw new IllegalArgumentException(str);
		// For 胡莱神券*5 the name is 胡莱神券 and the count 5; an unregistered name throws.
		String strA = str.substring(0, pos);
		String strB = str.substring(pos + 1);

		Integer itemID = ItemManager.getInstance().getNameId(strA);
		if (itemID == null)
			throw new IllegalArgumentException(str);

		ic.item_id = itemID.intValue();
		ic.count = Integer.parseInt(strB);
	}

	public static void main(String[] args)
	{
		BuyInfo info = new BuyInfo("是,LV1,2000游戏币|20Q点");
		System.out.println(JsonUtil.toJson(info));
	}
}

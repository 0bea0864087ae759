/*
 * Parses a sell rule of 是/否, a level restriction such as LV1 and a price such as 100游戏币, then
 * checks whether a player of a given level may sell. Fields beyond the third are ignored rather
 * than rejected.
 */
package com.belrevex.centersdk.item.element;

/**
 * 【需求】出售信息
 * 
 *
 */
@SuppressWarnings("unused")
public final class SellInfo
{
	public boolean enabled = false;
	public int need_level;
	public int gold;

	/**
	 * 1. 是/ 否 2. 是,LV1,100游戏币
	 * 
	 * @param str
	 */
	public SellInfo(String str)
	{
		// 拆分
		if (str.startsWith("是"))
		{
			this.enabled = true;
			String[] words = str.split("\\,");
			if (words.length > 1)
				read_restrict(words[1]);
			if (words.length > 2)
				read_effect(words[2]);
		} else if (str.startsWith("否"))
		{
			this.enabled = false;
		} else
		{
			throw new IllegalArgumentException();
		}
	}

	private void read_restrict(String str)
	{
		String[] words = str.split("\\+");
		for (int i = 0; i < words.length; i++)
		{
			if (words[i].startsWith("LV"))
			{
				this.need_level = Integer.parseInt(words[i].substring(2));
			} else
			{
				throw new IllegalArgumentException();
			}
		}
	}

	private void read_effect(String str)
	{
		if (str.endsWith("游戏币"))
		{
			// Strips the three-character 游戏币 suffix, so 300游戏币 gives 300; any other unit throws.
			this.gold = Integer.parseInt(str.substring(0, str.length() - 3));
		} else
		{
			throw new IllegalArgumentException();
		}
	}

	public static void main(String[] args)
	{
		// The 否 branch ignores the rest of the string, so this prints false and 0.
		SellInfo s = new SellInfo("否,LV1,300游戏币");

		System.out.println(s.enabled);
		System.out.println(s.gold);
	}

	public boolean can_sold_by(int lv)
	{
		if (this.enabled && lv >= this.need_level)
		{
			return true;
		}
		return false;
	}
}

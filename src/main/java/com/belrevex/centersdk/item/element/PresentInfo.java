/*
 * Parses a gift rule of 是/否, optional restrictions joined by +, and an optional numeric transform
 * id, then answers whether a player may give the item. Unset requirements stay 0, so they pass any
 * non-negative level or hp.
 */
package com.belrevex.centersdk.item.element;

/**
 * 【需求】赠送信息
 * 
 *
 */
@SuppressWarnings("unused")
public final class PresentInfo {
	public boolean enabled;

	public int need_level;// 需求等级
	public int need_hp; // 需求HP
	public int need_vip_level;

	/**
	 * Read from the third comma field; stays 0 when absent.
	 */
	public int transform_id = 0;

	/**
	 * <pre>
	 * 是  |  否
	 * 是,LV100+HP20
	 * 是,VIPLV3
	 * </pre>
	 * 
	 * @param str
	 */
	public PresentInfo(String str) {
		if (str.startsWith("是")) {
			this.enabled = true;

			// 分段
			String[] words = str.split("\\,");

			if (words.length >= 2) {
				read_restriction(words[1]);
			}

			// 转换ID
			if (words.length >= 3)
				transform_id = Integer.parseInt(words[2]);

			if (words.length >= 4)
				throw new IllegalArgumentException();
		} else if (str.startsWith("否")) {
			this.enabled = false;
		} else {
			throw new IllegalArgumentException();
		}
	}

	// 限制条件分解
	private void read_restriction(String str) {
		String[] str_arr = str.split("\\+");
		for (int i = 0; i < str_arr.length; i++) {
			// VIPLV3 does not start with LV, so it falls through to the VIPLV branch; any other
			// token throws.
			if (str_arr[i].startsWith("LV")) {
				this.need_level = Integer.parseInt(str_arr[i].substring(2));
			} else if (str_arr[i].startsWith("HP")) {
				this.need_hp = Integer.parseInt(str_arr[i].substring(2));
			} else if (str_arr[i].startsWith("VIPLV")) {
				this.need_vip_level = Integer.parseInt(str_arr[i].substring(5));
			} else {
				throw new IllegalArgumentException();
			}
		}
	}

	public boolean can_present_by(int lv, long hp) {
		// A disabled rule always fails here.
		if (enabled && (lv >= this.need_level) && (hp >= this.need_hp)) {
			return true;
		}
		return false;
	}
}

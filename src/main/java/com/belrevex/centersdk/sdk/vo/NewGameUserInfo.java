/*
 * Pairs meta, carrying code and message, with data, carrying profile fields, through nested
 * classes.
 */
package com.belrevex.centersdk.sdk.vo;

public class NewGameUserInfo {

	public NewGameMeta meta;
	public NewGameData data;
	/**
	 * Non-static inner classes, so creating one needs an enclosing NewGameUserInfo instance.
	 */
	public class NewGameMeta {
		public int code;
		public String message;
	}
	
	public class NewGameData {
		public String open_id;
		public String nick_name;
		public String avatar_url;
		public int    is_guest;
	}
}

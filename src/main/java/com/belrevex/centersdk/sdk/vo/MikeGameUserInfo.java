/*
 * Holds an int code and a message; no field of this class refers to MKData.
 */
package com.belrevex.centersdk.sdk.vo;

public class MikeGameUserInfo {
	
	//返回码
	public int code;
	//提示信息或者错误信息
	public String msg;
	
	public class MKData{
		//用户id
		public long userId;
		//用户账号
		public String userName;
	}

}

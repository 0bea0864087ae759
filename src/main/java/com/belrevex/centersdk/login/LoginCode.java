/*
 * Login result codes as int constants: zero means success and every failure is a distinct negative
 * value from -1 to -10, so the sign alone separates success from failure.
 */
package com.belrevex.centersdk.login;

public class LoginCode {
	/** 完全正确 **/
	public static final int STATUS_0 = 0;
	/** 用户的userName和password为空 或查询不到 **/
	public static final int STATUS_1 = -1;
	/** 用户登陆时间过期 **/
	public static final int STATUS_2 = -2;
	/** 该游戏渠道登陆失败 **/
	public static final int STATUS_3 = -3;
	/** 玩家不存在于该区内 **/
	public static final int STATUS_4 = -4;
	/** 日志服用户日志登录失败 **/
	public static final int STATUS_5 = -5;
	/** 被封号 **/
	public static final int STATUS_6 = -6;
	/** 用户空间的路径有误 **/
	public static final int STATUS_7 = -7;
	/** 用户空间创建失败 **/
	public static final int STATUS_8 = -8;
	/** 更新token或者祝玩家id失败 **/
	public static final int STATUS_9 = -9;
	/** key过期 **/
	public static final int STATUS_10 = -10;
}

/*
 * Plain holder of two public String fields, wid and r, with no behavior.
 */
package com.belrevex.centersdk.sdk.vo;

public class GioneeUserInfo {
	public String wid;
	// 返回码
	public String r;
}

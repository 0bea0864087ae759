/*
 * Plain holder of public String fields only, so even expires_in and errcode are kept as text.
 */
package com.belrevex.centersdk.sdk.vo;

public class AccessToken {
	public String access_token;
	public String expires_in;
	public String refresh_token;

	public String openid;
	public String scope;

	public String ticket;
	public String errcode;
	public String errmsg;
}

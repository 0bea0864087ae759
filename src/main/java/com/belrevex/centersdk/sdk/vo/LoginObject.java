/*
 * Plain holder of login fields, all public and mutable, with no behavior of its own.
 */
package com.belrevex.centersdk.sdk.vo;

public class LoginObject {
	/**
	 * Every new instance carries "login" here unless a caller overwrites it.
	 */
	public String service = "login";
	public String accountId;
	public String jsonParam;
	public String sign;
	public String ts;
	public String randomParam;

	public String   openId;
	public String   orderId;
	public String   userName;
	public String   pf;
	/**
	 * Boxed Float and Long let exchangeRate and gameGold stay null when unset.
	 */
	public Float    exchangeRate;
	public Long     gameGold;
	public String appId;
	public String gender;
	public String headImgUrl;
	public String city;
	public String level;
}

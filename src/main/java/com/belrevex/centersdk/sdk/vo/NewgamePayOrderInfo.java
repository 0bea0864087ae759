/*
 * Plain holder of two public String fields, order_id and pay_url.
 */
package com.belrevex.centersdk.sdk.vo;

public class NewgamePayOrderInfo {
	
	public String order_id;
	public String pay_url;
}

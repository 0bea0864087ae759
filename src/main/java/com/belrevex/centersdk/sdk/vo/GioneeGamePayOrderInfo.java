/*
 * Plain holder of six public String fields with no behavior; status is text, not a number.
 */
package com.belrevex.centersdk.sdk.vo;

public class GioneeGamePayOrderInfo {
 public String api_key;
 public String status;
 public String description;
//返回订单号
 public String order_no;
//开发商订单号
 public String out_order_no;
//商家提交时间
 public String submit_time;
}

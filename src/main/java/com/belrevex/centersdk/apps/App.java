package com.belrevex.centersdk.apps;

/**
 * 第三方渠道数据对象
 */
public class App {
	// 渠道标识
	public String appId;
	// 渠道登陆验证接口key
	public String appKey;
	// 渠道名称
	public String appName;
	// 渠道登陆验证服务器
	public String appUrl;
	// 是否德州渠道
	public boolean isTexas;
}

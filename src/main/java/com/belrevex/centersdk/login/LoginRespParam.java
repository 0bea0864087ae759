package com.belrevex.centersdk.login;

public class LoginRespParam {
	/** 是否首次进入游戏 **/
	public boolean isFirstEnter;
	/** 月卡状态是否有产品 **/
	public boolean monthCardStatus;
	/** 返回月卡领取状态 true:已领取 false:未领取 **/
	public boolean monthCardDrawStatus;
	/** 日卡是否显示 **/
	public boolean dailyLogin;
	/** 周卡是否显示 **/
	public boolean weekLogin;
}

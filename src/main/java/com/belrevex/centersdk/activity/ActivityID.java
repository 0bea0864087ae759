package com.belrevex.centersdk.activity;

/**
 * 活动id
 */
public interface ActivityID {

	// 祈愿树
	int WISHING_TREE = 1;
	
	// 限时抢购
	int DAILY_DEAL = 2;
	
	// 轮盘抽翅膀
	int DRAW_WING = 3;
	
	// 万圣节
	int  HALLOWEEN_ACTIVITY = 4;
	
	// 大富翁
	int MONOPOLYGAME_ACTIVITY = 5;

	// 翅膀推送页面
	int WING_PUSH_PAGE = 6;

	// 大师积分推送页面
	int MASTER_INTEGRAL_PUSH_PAG = 7;
	
	// 砸金蛋
	int SMASHINGEGGS_ACTIVITY = 8;
	
	// 竞猜玩法
	int  GUESS_PLAYING_GAME = 9;
	
	// 幸运一拉
	int  LUCKY_PULL_ACTIVITY = 10;
	
	// 十连炮推送
	int CANNON_PUSH_PAGE = 11;
	
	// 圣诞节
	int  CHRISTMASGAME_ACTIVITY = 12;
	
	// 双倍兑换
	int  DOUBLEDANEXCHANGE_ACTIVITY = 13;
	
	// 驱逐金鲨
	int  REPELGOLDENSHARK_ACTIVITY= 14;
	
	// 碎片兑换
	int  FRAGMENTEDEXCHANGE_ACTIVITY= 15;
	
	// 公测活动
	int  OPENBETA_ACTIVITY= 16;
	
	// 最强射手
	int  STRONGESTSHOOTER_ACTIVITY= 17;
	
	// 财神来财
	int  WELCOMEMAMMON_ACTIVITY= 18;
	
}

/*
 * Shared int, byte and String constants: activity and request result codes, sentinel values for
 * unknown data, item attribute bit flags, buy-type ids, toast message types and chat scene ids.
 * Callers compare returned codes and flags against these values; nothing here holds state except
 * the chat scene ids.
 */
package com.belrevex.centersdk.global;

public final class LimitsAndConsts { // 游戏常量
	/**
	 * Result codes: 0 is success, -1 is a generic failure, and the activity-specific codes run
	 * consecutively from -100 to -119.
	 */
	public static final int TP_OK = 0;// 成功
	public static final int TP_FAIL = -1;// 失败
	public static final int TP_USER_DATA_ERROR = -100;// 用户参数错误
	public static final int TP_ACTIVITY_NOT_IN_PERIOD = -101;// 当前时间不在活动期间
	public static final int TP_ACTIVITY_COST_ITEM_NOT_ENCOUGH = -102;// 活动报名扣除的道具不够数量
	public static final int TP_ACTIVITY_TOO_FREQUENT_OPERATION = -103;// 操作过于频繁
	public static final int TP_ACTIVITY_NOT_HAVE_TIME= -104;
	public static final int TP_ACTIVITY_NOT_ENOUGH_POINT = -105;
	public static final int TP_ACTIVITY_NO_HAVE_TIME = -106;// 免费次数不足
	public static final int TP_ACTIVITY_NO_HAVE_TIMES = -107;// 次数不足
	public static final int TP_ACTIVITY_OPEN = -108;// 翻过,或者翻牌不能打开
	public static final int TP_ACTIVITY_NO_POKER = -109;// 翻牌错误
	public static final int TP_ACTIVITY_POKER_IS_OPEN = -110;// 已翻开
	public static final int TP_ACTIVITY_NOT_EXCHANGE_ITEM = -111;// 兑换错误
	public static final int TP_ACTIVITY_NOT_ENOUGH_INTEGRAL = -112;// 积分不足
	public static final int TP_ACTIVITY_NOT_EXCHANGE_TIME = -113;// 达到换购上限
	public static final int TP_ACTIVITY_NOT_REWARD = -114;// 没有此等级
	public static final int TP_ACTIVITY_REWARD_RECEIVED = -115;// 奖励已领取
	public static final int TP_ACTIVITY_REWARD_NOT_ENOUGH = -116;// 此道具已换完
	public static final int TP_ACTIVITY_NOT_BUY = -117;// 没有购买过
	public static final int TP_USER_REQUEST_DATA_ERROR = -118;// 用户请求数据不一致
	public static final int TP_USER_HAS_PROCESS = -119; // 用户已经在微信公众号关联过了
	/**
	 * Sentinels for absent values: ids use 0 while the numeric types use -1, so a -1 id is not the
	 * unknown marker.
	 */
	public static final int UNKNOWN_ID = 0;
	public static final byte UNKNOWN_BYTE = -1;
	public static final short UNKNOWN_SHORT = -1;
	public static final int UNKNOWN_INT = -1;
	public static final long UNKNOWN_LONG = -1;
	public static final String UNKNOWN_STRING = "";

	/**
	 * Item attributes are single bits that can be OR-ed into one byte, e.g. USE | GIVE = 1 | 4 =
	 * 5; test one with (attr & ITEM_ATTR_SELL) != 0, and ITEM_ATTR_NONE (0) means no bit is set.
	 */
	public static final byte ITEM_ATTR_NONE = 0;
	public static final byte ITEM_ATTR_USE = 1;
	public static final byte ITEM_ATTR_SELL = 1 << 1;
	public static final byte ITEM_ATTR_GIVE = 1 << 2;
	public static final byte ITEM_ATTR_BUY = 1 << 3;

	/**
	 * ITEM_GOLD_BUY and ITEM_POINT_BUY share the value 1, so the surrounding context, not the
	 * number, decides which buy type is meant.
	 */
	public static final int ITEM_GOLD_BUY = 1; // 钻石购买
	public static final int ITEM_POINT_BUY= 1;//钱庄积分兑换

	/**
	 * These short codes, -2 to -4, sit between TP_FAIL and the -100 range, so they do not clash
	 * with the other result codes above.
	 */
	public static final int TP_ERR_EXCEED = -2;
	public static final int TP_ACTIVITY_IS_CLOSE = -3; // 活动开关未开启
	public static final int TP_ERR_REPEAT = -4;

	/**
	 * Toast types: 1 to 18 (7 and 8 are not assigned here), plus a separate block from 1000 upward
	 * for per-player events.
	 */
	public static final int TOAST_ZFB_ZHUANG_WIN_TOAST = 1;
	public static final int TOAST_ZFB_JACKPOT_TOAST = 2;
	public static final int TOAST_FOREST_30JACKPOT_TOAST = 3;
	public static final int TOAST_FOREST_WIN_TOAST = 4;
	public static final int TOAST_FOREST_JACKPOT_TOAST = 5;
	public static final int TOAST_ZFB_HEHUO_WIN__TOAST = 6;
	public static final int TOAST_E_MACHINERY_TOAST = 9;
	public static final int TOAST_TREASURE_TOAST = 10;
	public static final int TOAST_ONEYUAN_WIN_TOAST = 11;
	public static final int TOAST_CHRISTMAS_TREE_TOAST = 12;
	public static final int TOAST_YUAN_DAN_TOAST = 13;
	public static final int TOAST_YUAN_DAN_GROUP_BUY_TOAST = 14;
	public static final int TOAST_YUAN_DAN_INTEGRAL_TOAST = 15;
	public static final int TOAST_USE_ITEM_TOAST = 16;
	public static final int TOAST_NEW_YEAR_LOTTERY_TOAST = 17;
	public static final int TOAST_HAPPY_HONGBAO_TOAST = 18;
	public static final int TOAST_VIP_TODAY_FIRST_LOGIN_TOAST = 1000; //vip用户每日首次登陆
	public static final int USER_CHAT_SPEAKER_TOAST = 1001;  //玩家使用扬声器
	public static final int USER_HIT_ADVANCED_FISH_TOAST=1002; //玩家击中高级鱼
	public static final int USER_TIPS_TOAST=1003; //玩家获得家园珊瑚树
	public static final int GET_WING_TOAST=1004; //玩家获得翅膀
	public static final int ZFB_FD_USER_GET_GOLD_TOAST =1005; //赏金榜用户金币变化提示

	public static final int HALLOWEEN_WISH_GET_GOLD_TOAST =1006; //万圣节许愿玩家获得金币提示
	public static final int HALLOWEEN_GET_GOOD_TOAST =1007; //万圣节共同抽取神秘礼包玩家提示
	public static final int MONOPOLYGAME_GET_POT_TOAST =1008; //玩家火车大比拼获得神秘礼包
	public static final int MONOPOLYGAME_GET_GOOD_TOAST =1009; //玩家火车大比拼获得珍稀礼包
	public static final int SMASHINGEGGS_GET_GOOD_TOAST =1010; //玩家砸金蛋获得珍稀礼包
	public static final int LUCKYPULL_GET_GOOD_TOAST =1011; //玩家集卡拉霸获得珍稀礼包
	public static final int LUCKYPULL_GET_EXCHANGEREWARD_TOAST =1012; //玩家集卡拉霸兑换卡牌
	public static final int CHRISTMAS_GET_GOOD_TOAST =1013; //圣诞节抽取获得珍稀礼包
	public static final int CHRISTMAS_GET_POT_TOAST =1014; //圣诞节刮刮乐获得神秘礼包
	public static final int DOUBLEDAN_GET_GOOD_TOAST =1015; //双蛋获得珍稀礼包
	public static final int OPENBETA_GET_POT_TOAST =1016; //公测玩小游戏中奖获得神秘礼包
	public static final int OPENBETA_GET_GOOD_TOAST =1017; //公测玩小游戏中奖获得珍稀礼包


	/**
	 * Unlike the rest of this class, these scene ids are not final, so they are not compile-time
	 * constants and any code may reassign them at runtime.
	 */
	public static int NEW_CHAT_SYS_SCENE_WORLD = 1; //世界场景
	public static int NEW_CHAT_SYS_SCENE_FISH = 2; //捕鱼场景
	public static int NEW_CHAT_SYS_SCENE_ZFB = 3; //赏金榜场景
	public static int NEW_CHAT_SYS_SCENE_MTL = 4; //奥维亚场景
	public static int NEW_CHAT_SYS_SCENE_FISH_POKER = 5; //捕鱼抢庄牛牛场景
}

/*
 * Integer message codes: three top-level categories (system, social, growth) plus sub-type codes
 * grouped by number range, and one chip threshold. Nothing here reads them; callers compare stored
 * or incoming codes against these constants.
 */
package com.belrevex.centersdk.messageList;

public class MessageListEnum {

	/* 大类码 */
	public static final int MESSAGE_TYPE_SYSTEM = 1;
	public static final int MESSAGE_TYPE_SOCIAL = 2;
	public static final int MESSAGE_TYPE_GROW = 3;

	/* 小类 - 通知 */
	public static final int MESSAGE_RECORD_COST_QPOINT = 101;
	public static final int MESSAGE_RECORD_MTL_WIN = 102;
	public static final int MESSAGE_RECORD_ZFB_WIN = 103;
	public static final int MESSAGE_RECORD_MTL_JACKPOT = 104;
	public static final int MESSAGE_RECORD_ZFB_JACKPOT = 105;
	public static final int MESSAGE_RECORD_WISHING_TREE_CAL_REWARD_FAILED = 106;
	public static final int MESSAGE_RECORD_WISHING_TREE_CAL_REWARD = 107;
	public static final int MESSAGE_RECORD_WING_GIVE = 108;
	public static final int MESSAGE_RECORD_WING_RECEIVE = 109;
	public static final int MESSAGE_RECORD_ARENA_REWARD = 110;
	public static final int MESSAGE_RECORD_WORLD_BOSS = 111;
	
	/* 号角使用 */
	public static final int MESSAGE_MONOPOLYGAME_RANK_REWARD = 112;
	public static final int MESSAGE_SMASHINGEGGS_RANK_REWARD = 113;
	public static final int MESSAGE_STRONGESTSHOOTER_RANK_REWARD = 114;
	public static final int WIN_JACKPOT_MIN_CHIP = 1000000; //中奖通知最小金额
	
	/* 小类码 - 社交 */
	public static final int MESSAGE_RECORD_ITEM_GIVE = 201;
	public static final int MESSAGE_RECORD_ITEM_RECEIVE = 202;
	public static final int MESSAGE_RECORD_ITEM_EXCHANGE = 203;

	/* 小类码 - 成长 */
	public static final int MESSAGE_RECORD_LEVEL_UP = 301;
	/**
	 * Growth codes jump from 301 to 1001, so the hundreds digit alone does not give the category
	 * for 1001 to 1006.
	 */
	public static final int MESSAGE_RECORD_VIP_LEVEL_UP = 1001;
	public static final int MESSAGE_VIP_DAILY_HELP = 1002;
	public static final int MESSAGE_CHECK_IN = 1003;
	public static final int MESSAGE_CDKEY = 1004;
	public static final int MESSAGE_WEEKCARD = 1005;
	public static final int MESSAGE_CDKEY_OTHER = 1006;
	
}

/*
 * Login result codes held as int constants: 0 means the login succeeded and every other code is
 * negative and names one reason it was refused, so a caller can test for success with code == OK
 * or for failure with code < 0.
 */
package com.belrevex.centersdk.commonhall;

public class LoginCode {

	public static final int OK = 0 ; //等于0，表示成功，
	public static final int SERVER_CLOSE = -1 ;//集群状态异常，不允许登录
	
	public static final int GAMEID_NOT_FOUND = -2 ; //游戏id没找到
	public static final int GAMEID_NOT_MATCH = -3 ;//登录的服务器类型和游戏id不匹配
	public static final int SUBID_NOT_FOUND = -4 ;//子游戏id没找到
	
	/**
	 * Codes -5 through -9, with -16, -17 and -20 further down, report a player value lying outside
	 * the entry bounds, either below a lower limit or above an upper one.
	 */
	public static final int GOLD_INSUFFICIENT = -5 ;//金币不足（低于下限）
	public static final int GOLD_EXCEED = -6 ;//金币超出上限
	public static final int LEVEL_INSUFFICIENT = -7 ;//等级不足（低于下限）
	public static final int LEVEL_EXCEED = -8 ;//等级超出上限
	public static final int HP_INSUFFICIENT = -9 ;//体力不足（低于下限）
	
	public static final int USER_NOT_FOUND = -10 ;//玩家不存在（登录时候，创建玩家失败）
	public static final int EXCEPITON = -11 ;//程序异常
	public static final int ITEM_NOT_ENCOUGH = -12 ;//道具不足
	public static final int SHOW_LUCK_GOLD_TIPS=-13;//显示提示
	public static final int CANNON_MULTIPLE_INSUFFICIENT  = -14;//炮台使用倍数不足
	public static final int ALREADY_PLAY = -15; //玩家已经进入了该房间的其他游戏
	public static final int DIAMOND_INSUFFICIENT = -16 ;//元宝不足（低于下限）
	public static final int VIP_LEVEL_INSUFFICIENT = -17 ;//vip等级不足
	public static final int ROOM_NOT_FOUND = -18 ;//房间不存在
	public static final int ROOM_FULL = -19 ;//房间已经满
	public static final int MASTER_POINT_INSUFFICIENT = -20 ;//钱庄积分不足（低于下限）

}

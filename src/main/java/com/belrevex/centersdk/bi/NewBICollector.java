/*
 * Turns game events into BI records and hands each one to a single shared BiService as a String
 * array. Every record starts with an event tag constant and the current time in milliseconds, and
 * most then carry the app id and user id. Booleans are written as "Y"/"N" and null strings as
 * empty text. Several senders look up app id, level, gold, VIP level and device flag themselves
 * through UserSdk. Reward lists are flattened into "id:count;" strings that use negative ids for
 * currencies. init gives the service its config file, and shutdown calls the service's shutdown.
 */
package com.belrevex.centersdk.bi;

import com.belrevex.ccgames.bigate.client.service.BiService;
import com.belrevex.ccgames.center.vo.ItemList;
import com.belrevex.ccgames.center.vo.ItemUnit;
import com.belrevex.centersdk.item.ItemSourceEnum;
import com.belrevex.centersdk.item.element.ItemCount;
import com.belrevex.centersdk.sdk.CenterGateSdk;
import com.belrevex.centersdk.sdk.ItemSdk;
import com.belrevex.centersdk.sdk.UserSdk;
import com.belrevex.centersdk.utils.CommonUtil;
import com.belrevex.centersdk.utils.JsonUtil;

/**
 * BI数据收集
 */
public class NewBICollector {

	/**
	 * Shared by every send method. It is created at class load and gets its config file only
	 * through init.
	 */
	protected static BiService biSvc = new BiService();

	/**
	 * 动作标识
	 */
	protected static final String MJDR_HANDLE = "mjdrHandle";

	/**
	 * 资产变化
	 */
	protected static final String POSSESSION = "updatePossession";

	/**
	 * Tag for onExit records. Like the other String constants here, it becomes the first element
	 * of the array its sender builds.
	 */
	protected static final String EXIT = "Exit";

	/**
	 * Tag for onAllOnline records.
	 */
	protected static final String ALLONLINE = "allOnline";

	/**
	 * 道具使用
	 */
	private static final String PROP_USE = "propUse";

	/**
	 * Tag for onActPeople records.
	 */
	private static final String ACT_PEOPLE = "actPeople";
	/**
	 * 获取筹码、钻石、徽章信息
	 */
	private static final String MBFIFHGRANTS = "MbFifhGrants";
	/**
	 * 点卷消耗动作
	 */
	private static final String MBFIFHITEMS = "MbFifhItems";

	/**
	 * 用户行为
	 */
	protected static final String USER_ACTION = "UserAction";
	/**
	 * 消耗生命值
	 */
	public static final String COST_HP = "costHP";

	/**
	 * 赠送花费控制
	 */
	public static final String SENDCONTROL = "sendControl";

	/**
	 * Tag for onUsePhoneCard records, as SENDCONTROL is for oniItemPresent.
	 */
	public static final String HUAFEICONTROL = "huafeiControl";

	/**
	 * Tag for onHandle records.
	 */
	public static final String USER_HANDLE = "Handle";

	/** 新手礼包领取省分较付 **/
	public static int user_install_grants = 1;
	/** 登录礼包 **/
	public static int login_grants = 2;
	/** 登录累计礼包 **/
	public static int login_leiji_grants = 3;
	/** 破产礼包领取省分较付 **/
	public static int broke_grants = 4;
	/** 升级礼包领取省分较付 **/
	public static int user_up_grants = 5;
	/** 加农炮等级礼包领取省分较付 **/
	public static int gun_up_grants = 6;
	/** VIP升级礼包 **/
	public static int vip_up_grants = 7;
	/** 红包 **/
	public static int red_grants = 8;
	/** 每日任务 **/
	public static int day_task_grants = 9;
	/** 每周任务 **/
	public static int week_task_grants = 10;
	/** VIP登录赠送之vip礼包 **/
	public static int vip_login_give_grants = 11;
	/** 充值钻石之钻石赠送 领取 **/
	public static int pay_diamond_grants = 12;
	/** 充值金币赠送 领取 **/
	public static int pay_gold_grants = 13;
	/** 玩家奖池领取 **/
	public static int user_jackpot_grants = 14;
	/** 船长的许愿池领取 **/
	public static int captain_grants = 15;
	/** 每日累计充值 领取 **/
	public static int day_act_grants = 16;
	/** 每周累计充值 领取 **/
	public static int week_act_grants = 17;
	/** 首次充值 领取 **/
	public static int firstRecharge_act_grants = 18;
	/** 钻石兑换 --购买物品往回添加钻石 领取 **/
	public static int buy_item_add_diamond = 19;
	/** 气泡鱼 领取 **/
	public static int qipao_fish_get = 20;
	/** 彩鳞鱼 领取 **/
	public static int caiyu_fish_get = 21;
	/** 充值周回馈 领取 **/
	public static int week_grants = 22;
	/** 手机绑定 领取 **/
	public static int phone_grants = 23;
	/** 充值回馈 领取 **/
	public static int pay_huikui_grants = 24;
	/** 累计充值礼包 领取 **/
	public static int leijichongzhi_grants = 25;
	/** 世界boss 等级前三领取 **/
	public static int world_boss_rank_grants = 26;
	/** 世界boss 死亡次数奖励领取 **/
	public static int world_boss_die_grants = 27;
	/** 竞技日排行领取 **/
	public static int jingji_day_rank_grants = 28;
	/** 竞技周排行领取 **/
	public static int jingji_week_rank_grants = 29;
	/** 竞技积分奖励领取 **/
	public static int jingji_jifen_grants = 30;
	/** 竞技任务领取 **/
	public static int jingji_task_grants = 31;
	
	public static int update_grants = 32;
	/** cdkey礼包 **/
	public static int cdkey_grants = 33;
	/** 公测万元抽奖奖励 **/
	public static int beta_lottery_grants = 34;
	/** 每周随机1V7 货币奖励 **/
	public static int poker_free_grants = 35;
	/** 德州单挑获胜 货币奖励 **/
	public static int poker_dantou_grants = 36;
	/** 推广码 用户领取奖励 **/
	public static int tuiguang_grants = 37;
	/** 推广码 奖励转钻石 **/
	public static int tuiguang_exchange = 38;

	// 用钻石买金币
	public static int MBFIFHITEMS_BUY_GOLD_BY_DIAMOND = 1;
	// 兑换话费
	public static int MBFIFHITEMS_EXCHANGE_HUAFEI = 2;
	// 其他兑换动作
	public static int MBFIFHITEMS_EXCHANGE_OTHER = 3;
	// 翅膀分解
	public static int MBFIFHITEMS_WING_DECOMPOSE = 4;
	// 铭文出售
	public static int MBFIFHITEMS_INSCRIPTION_SELL = 5;
	// 铭文购买
	public static int MBFIFHITEMS_INSCRIPTION_BUY = 6;
	// 铭文密藏开启
	public static int MBFIFHITEMS_INSCRIPTION_LOC_OPEN = 7;
	// 使用道具获得
	public static int MBFIFHITEMS_USE_ITEM_GET = 8;
	// 兑换大师积分
	public static int MBFIFHITEMS_EXCHANGE_MASTERPOINT = 9;

	/**
	 * 个人信息
	 */
	public static int gerenxinxi = 1;
	/**
	 * 商城
	 */
	public static int shangcheng = 2;
	/**
	 * 背包
	 */
	public static int beibao = 3;
	/**
	 * 消息
	 */
	public static int xiaoxi = 4;
	/**
	 * 任务
	 */
	public static int renwu = 5;
	/**
	 * 兑换
	 */
	public static int duihuan = 6;
	/**
	 * 排行榜
	 */
	public static int paihangbang = 7;
	/**
	 * 设置
	 */
	public static int shezhi = 8;
	/**
	 * 炮台
	 */
	public static int paotai = 9;

	/**
	 * 签到
	 */
	public static int qiandao = 10;
	/**
	 * 船长礼包
	 */
	public static int chuanzhanglibao = 11;
	/**
	 * vip特权
	 */
	public static int VIPtequan = 12;
	/**
	 * 快速开始
	 */
	public static int kuaisukaishi = 13;
	/**
	 * 一元抢购
	 */
	public static int yiyuanqianggou = 14;
	/**
	 * 聊天
	 */
	public static int liaotian = 15;
	/**
	 * 娱乐城
	 */
	public static int yulecheng = 16;
	/**
	 * 月卡
	 */
	public static int yueka = 17;
	/**
	 * 客服
	 */
	public static int kefu = 18;
	/**
	 * 翅膀
	 */
	public static int chibang = 19;
	/**
	 * 许愿池
	 */
	public static int xuyuan = 20;
	/**
	 * 活动
	 */
	public static int huodong = 21;
	/**
	 * 翅膀图鉴
	 */
	public static int WING_TUJIAN = 22;
	/**
	 * 竞猜玩法
	 */
	public static int GUESS_PLAYING = 23;

	// 渔场资产变动标识(游戏币购买、兑换)
	/** 渔币转入（标识） */
	public static int fish_in = 1;
	/** 渔币转出（标识） */
	public static int fish_out = 2;
	/** 支付宝转入（标识） */
	public static int zfb_in = 3;
	/** 支付宝转出（标识） */
	public static int zfb_out = 4;
	/** 秘技令转入（标识） */
	public static int mtl_in = 5;
	/** 秘技令转出（标识） */
	public static int mtl_out = 6;
	/** 霸王币 转入（标识） */
	public static int brdz_in = 7;
	/** 霸王币转出（标识） */
	public static int brdz_out = 8;

	/**
	 * Returns true whatever biSvc.init does, unless that call throws.
	 */
	public static boolean init(String configFile) {
		biSvc.init(configFile);
		return true;
	}

	/**
	 * Calls shutdown on the same biSvc instance that init configured, and nothing here replaces
	 * that instance.
	 */
	public static void shutdown() {
		biSvc.shutdown();
	}

	/**
	 * Maps null to "" and trims surrounding whitespace, so "  a1 " becomes "a1".
	 */
	public static String safeString(String s) {
		return (s == null) ? "" : s.trim();
	}

	/**
	 * Maps null or "" to "0". Any other text, even "  ", passes through unchanged and untrimmed.
	 */
	public static String numString(String s) {
		return (s == null || "".equals(s)) ? "0" : s;
	}

	/**
	 * Same mapping as boolString: true gives "Y" and false gives "N".
	 */
	public static String booleanString(boolean bool) {
		return bool ? "Y" : "N";
	}

	/**
	 * 组合服务 Y N --N: 否 --Y: 是
	 */
	public static String boolString(boolean bool) {
		return bool ? "Y" : "N";
	}

	/**
	 * 手动处理
	 * 
	 * @param appId
	 * @param userId
	 * @param userLevel
	 * @param type
	 *            (hit.type—成长值：3， 跑马灯：5, 其他：7)
	 * @param level
	 *            (hit.level-金币档位，除非手动改值，否则填0)
	 * @param inningId
	 * @param handleType
	 *            (1. 补单 2. 判断输赢修正结果 3. 开关奖池 4. 回滚历史奖池 5. 设置开关态奖池 99. 其他)
	 * @param isCC
	 * @param isRobot
	 * @param isMobile
	 */
	public static void onMjdrHandle(String appId, long userId, int userLevel,
			int type, int level, long inningId, int handleType, boolean isCC,
			boolean isRobot, boolean isMobile) {
		// Apart from the prefixed "key:value" fields, the array carries no field names, so each
		// value is known only by its slot. Keep the order when adding fields.
		biSvc.send(new String[] { MJDR_HANDLE,
				String.valueOf(System.currentTimeMillis()), safeString(appId),
				String.valueOf(userId), String.valueOf(userLevel),
				String.valueOf(type), String.valueOf(level),
				String.valueOf(inningId), String.valueOf(handleType),
				boolString(isCC), boolString(isRobot), boolString(isMobile) });
	}

	/**
	 * 用户生命值消耗
	 * 
	 * @param appId
	 * @param userId
	 * @param userLevel
	 * @param type
	 *            (体力ID)
	 * @param count
	 *            (消耗数量)
	 * @param isRobot
	 * @param isMobile
	 */
	public static void onCostHp(String appId, long userId, int userLevel,
			int type, int count, boolean isRobot, boolean isMobile) {
		// Level, type and count go out as bare numbers, with no "user_level:" prefix.
		biSvc.send(new String[] { COST_HP,
				String.valueOf(System.currentTimeMillis()), safeString(appId),
				String.valueOf(userId), String.valueOf(userLevel),
				String.valueOf(type), String.valueOf(count),
				boolString(isRobot), boolString(isMobile) });
	}

	/**
	 * 游戏内获得虚拟道具或者计费点数或者金币钻石变化时调用
	 * 
	 * @param appId
	 * @param userId
	 * @param level
	 * @param gold
	 * @param items
	 * @param isRobot
	 * @param isMobile
	 */
	public static void onPossession(String appId, long userId, int level,
			long gold, String items, boolean isRobot, boolean isMobile) {
		// The eighth field is always "Y", whatever the caller passes.
		biSvc.send(new String[] { POSSESSION,
				String.valueOf(System.currentTimeMillis()), safeString(appId),
				String.valueOf(userId), String.valueOf(level),
				String.valueOf(gold), safeString(items), boolString(true),
				boolString(isRobot), boolString(isMobile) });
	}

	/**
	 * 游戏内道具赠送
	 * 
	 * @param sendAppId
	 * @param sendUserId
	 * @param sendLevel
	 * @param getAppId
	 * @param getUserId
	 * @param getLevel
	 * @param itemId
	 * @param count
	 * @param isMobile
	 */
	public static void oniItemPresent(String sendAppId, long sendUserId,
			int sendLevel, String getAppId, long getUserId, int getLevel,
			int itemId, int count, boolean isMobile) {
		// Levels go out prefixed as "user_level:<n>". Both app ids come before both user ids,
		// sender first in each pair.
		biSvc.send(new String[] { SENDCONTROL,
				String.valueOf(System.currentTimeMillis()),
				safeString(sendAppId), safeString(getAppId),
				String.valueOf(sendUserId), String.valueOf(getUserId),
				"user_level:" + sendLevel, "user_level:" + getLevel,
				String.valueOf(itemId), String.valueOf(count),
				boolString(isMobile) });
	}

	/**
	 * 游戏内话费兑换
	 * 
	 * @param appId
	 * @param userId
	 * @param level
	 * @param mobile
	 * @param itemId
	 * @param count
	 * @param cardValue
	 * @param isMobile
	 */
	public static void onUsePhoneCard(String appId, long userId, int level,
			String mobile, int itemId, int count, int cardValue,
			boolean isMobile) {
		// mobile is trimmed and null becomes "". The level is sent as "user_level:<n>".
		biSvc.send(new String[] { HUAFEICONTROL,
				String.valueOf(System.currentTimeMillis()), safeString(appId),
				String.valueOf(userId), "user_level:" + level,
				safeString(mobile), String.valueOf(itemId),
				String.valueOf(count), String.valueOf(cardValue),
				boolString(isMobile) });
	}

	public static void onAllOnline(String appId, long userId, int userLevel,
			String gameId, int kind, int type, int level, long inning_id,
			long mill, boolean isMobile) {
		// gameId is trimmed like appId, while inning_id and mill go out as plain decimal text.
		biSvc.send(new String[] { ALLONLINE,
				String.valueOf(System.currentTimeMillis()), safeString(appId),
				String.valueOf(userId), "user_level:" + userLevel,
				safeString(gameId), String.valueOf(kind), String.valueOf(type),
				String.valueOf(level), String.valueOf(inning_id),
				String.valueOf(mill), boolString(isMobile) });
	}

	/**
	 * 道具使用
	 * 
	 * @param appId
	 * @param userId
	 * @param gameId
	 * @param gameType
	 * @param deskLevel
	 * @param itemId
	 * @param count
	 * @param useType
	 * @param isMobile
	 */
	public static void onPropUse(String appId, long userId, String gameId,
			int gameType, int deskLevel, int itemId, int count, int useType,
			boolean isMobile, ItemSourceEnum... source) {
		// Only the first source is used. With no varargs, sourceStr stays null and numString turns
		// it into "0"; a source whose getSource() gives 5 yields "5".
		String sourceStr = null;
		if (source != null && source.length > 0) {
			sourceStr = source[0].getSource() + "";
		}
		// The last field comes from userInfo, which queries UserSdk for level and game gold at
		// send time.
		biSvc.send(new String[] { PROP_USE,
				String.valueOf(System.currentTimeMillis()), safeString(appId),
				String.valueOf(userId), safeString(gameId),
				String.valueOf(gameType), String.valueOf(deskLevel),
				String.valueOf(itemId), String.valueOf(count),
				String.valueOf(useType), numString(sourceStr),
				booleanString(isMobile), safeString(userInfo(userId)) });

	}

	public static void onExit(String appId, long userId, int level,
			long cannonMax, long bombPot, double curPot, double curBank,
			long gold, String items, boolean isRobot, boolean isMobile) {
		// Level, cannon max, bomb pot, current pot and current bank are packed into one
		// "key:value;" field. For example, 8, 500, 0, 1.5 and 2.0 give
		// "user_level:8;user_cannonmax:500;user_fishBombPot:0;user_fishCurPot:1.5;user_fishCurBank:2.0;".
		// The field after items is always "Y".
		biSvc.send(new String[] {
				EXIT,
				String.valueOf(System.currentTimeMillis()),
				safeString(appId),
				String.valueOf(userId),
				"user_level:" + level + ";user_cannonmax:" + cannonMax
						+ ";user_fishBombPot:" + bombPot + ";user_fishCurPot:"
						+ curPot + ";user_fishCurBank:" + curBank + ";",
				String.valueOf(gold), safeString(items), boolString(true),
				boolString(isRobot), boolString(isMobile) });
	}

	public static void onActPeople(String appId, long userId, int activityId) {
		// The device flag is read from UserSdk.getBasicInfo at send time rather than passed in.
		biSvc.send(new String[] { ACT_PEOPLE,
				String.valueOf(System.currentTimeMillis()), safeString(appId),
				String.valueOf(userId), String.valueOf(activityId),
				boolString(UserSdk.getBasicInfo(userId).isMobile) });
	}
	/**
	 * @param userId
	 * @param type
	 * @param gold
	 * @param exp
	 * @param diamond
	 * @param vipExp
	 * @param itemInfo
	 * @param otherInfo
	 *            如需记录，整体转成Json串
	 */
	public static void onMbFifhGrants(long userId, int type, long gold,
			int exp, int diamond, int vipExp, ItemCount[] itemInfo,
			String... otherInfo) {
		// The app id comes from UserSdk, not from the caller.
		String appId = UserSdk.getAppId(userId);
		// Starts empty, so a call with nothing positive to report sends "" as the bonus.
		String bonus = "";

		// Only items with item_id above 0 are listed, so zero and negative ids are dropped.
		// onMbFifhItems differs here and keeps negative ids.
		if (itemInfo != null && itemInfo.length > 0) {
			for (ItemCount item : itemInfo) {
				if (item.item_id > 0) {
					bonus += item.item_id + ":" + item.count + ";";
				}
			}
		}

		String otherInfoData = "";
		if (otherInfo != null && otherInfo.length > 0) {
			// The whole otherInfo array is serialised with JsonUtil.toJson, whereas onMbFifhItems
			// keeps only the first value.
			otherInfoData = JsonUtil.toJson(otherInfo);
		}

		// After the items come currency entries with fixed negative ids: -1 gold, -3 exp, -4
		// diamond and -5 VIP exp, each added only when above 0. For example, item 101 x2 with gold
		// 500, exp 0 and diamond 20 gives "101:2;-1:500;-4:20;".
		if (gold > 0) {
			bonus += "-1:" + gold + ";";
		}

		if (exp > 0) {
			bonus += "-3:" + exp + ";";
		}

		if (diamond > 0) {
			bonus += "-4:" + diamond + ";";
		}

		if (vipExp > 0) {
			bonus += "-5:" + vipExp + ";";
		}

		// VIP level and device flag are read from UserSdk at send time.
		biSvc.send(new String[] { MBFIFHGRANTS,
				String.valueOf(System.currentTimeMillis()), safeString(appId),
				String.valueOf(userId), safeString(userInfo(userId)),
				safeString(type + ""), safeString(bonus),
				safeString(otherInfoData),
				safeString(UserSdk.getVipLevel(userId) + ""),
				boolString(UserSdk.isMobile(userId)) });
	}

	/**
	 * 玩家消耗道具获取金币 玩家获取筹码
	 * 
	 * @param userId
	 * @param itemId
	 * @param itemCount
	 * @param getGold
	 * @param getItems
	 */
	public static void onUserItemGet(long userId, int itemId, long itemCount,
			long getGold, ItemCount[] getItems, String... otherInfo) {

		// Passes type MBFIFHITEMS_USE_ITEM_GET with zero exp, diamond, VIP exp and cannon id, so
		// only gold and items can reach the bonus string.
		onMbFifhItems(userId, MBFIFHITEMS_USE_ITEM_GET, itemId, itemCount,
				getGold, 0, 0, 0, getItems, 0, otherInfo);
	}

	/**
	 * 点券消耗
	 * 
	 * @param userId
	 * @param type
	 *            见MBFIFHITEMS_*常量
	 * @param cost_item_id
	 * @param cost_item_count
	 * @param getGold
	 * @param getExp
	 * @param getDiamond
	 * @param getVipExp
	 * @param getItems
	 * @param cannonId
	 * @param otherInfo
	 *            只记录第一个
	 */
	public static void onMbFifhItems(long userId, int type,
			int cost_item_id, long cost_item_count, long getGold, int getExp,
			int getDiamond, int getVipExp, ItemCount[] getItems, int cannonId,
			String... otherInfo) {
		String appId = UserSdk.getAppId(userId);
		String bonus = "";

		if (getItems != null && getItems.length > 0) {
			for (ItemCount item : getItems) {
				// Any non-zero item_id is listed, negatives included, and items with id 0 are
				// skipped.
				if (item.item_id != 0) {
					bonus += item.item_id + ":" + item.count + ";";
				}
			}
		}

		// Uses the same currency ids as onMbFifhGrants plus -7 for cannonId, each added only when
		// positive. For example, gold 0 with cannonId 3 adds just "-7:3;".
		if (getGold > 0) {
			bonus += "-1:" + getGold + ";";
		}

		if (getExp > 0) {
			bonus += "-3:" + getExp + ";";
		}

		if (getDiamond > 0) {
			bonus += "-4:" + getDiamond + ";";
		}

		if (getVipExp > 0) {
			bonus += "-5:" + getVipExp + ";";
		}

		if (cannonId > 0) {
			bonus += "-7:" + cannonId + ";";
		}

		String otherString = "";
		if (otherInfo != null && otherInfo.length > 0) {
			// Only the first otherInfo value is kept, passed through CommonUtil.trim, and later
			// values are dropped.
			otherString = CommonUtil.trim(otherInfo[0]);
		}

		// Cost item id and cost count sit just before the bonus string.
		biSvc.send(new String[] { MBFIFHITEMS,
				String.valueOf(System.currentTimeMillis()), safeString(appId),
				String.valueOf(userId), safeString(userInfo(userId)),
				safeString(type + ""), safeString(cost_item_id + ""),
				safeString(cost_item_count + ""), safeString(bonus),
				safeString(otherString),
				safeString(UserSdk.getVipLevel(userId) + ""),
				boolString(UserSdk.isMobile(userId)) });
	}
	/**
	 * @param userId
	 * @param handle
	 * @param otherInfo  不记录
	 */
	public static void onHandle(long userId, int handle, String... otherInfo) {
		// otherInfo is never read, and the sixth field is always empty.
		String appId = UserSdk.getAppId(userId);
		biSvc.send(new String[] { USER_HANDLE,
				String.valueOf(System.currentTimeMillis()), safeString(appId),
				String.valueOf(userId), safeString(userInfo(userId)),
				safeString(handle + ""), safeString(""),
				boolString(UserSdk.isMobile(userId)) });
	}
	/**
	 * 用户行为
	 * @param userId
	 * @param appId
	 * @param type
	 * @param roomId
	 * @param gold
	 */
	public static void onUserAction(long userId, String appId,int type , int roomId,long gold){
		// Items are always read for CenterGateSdk.GAMEID_FISHING, whatever appId is passed. A null
		// list leaves only the diamond entry.
		ItemList itemList = ItemSdk.getItems(userId, CenterGateSdk.GAMEID_FISHING);
		StringBuffer itemStr = new StringBuffer();
		if(itemList != null){
			for(ItemUnit item:itemList.items){
				if(item != null){
					// This record uses "id,count;" pairs, not the "id:count;" form of the grants
					// and items records.
					itemStr.append(item.itemID + "," + item.itemCount).append(";");
				}
			}
		}
		
		//添加钻石的统计
		itemStr.append("-4,").append(UserSdk.getDiamond(userId)).append(";");
		// The diamond entry always comes last, so item 7 x3 with 120 diamonds gives "7,3;-4,120;".
		// The final field is safeString(null), which is "".
		biSvc.send(new String[] { USER_ACTION,
				String.valueOf(System.currentTimeMillis()),safeString(appId), String.valueOf(userId),
				safeString(userInfo(userId)),String.valueOf(type),String.valueOf(roomId),String.valueOf(gold),safeString(itemStr.toString()),safeString(null)});
	}

	/**
	 * Builds "user_level:<level>;chips_status:<game gold>", so level 12 with 3000 gold gives
	 * "user_level:12;chips_status:3000".
	 */
	protected static String userInfo(long userId, int userLevel) {
		return "user_level:" + userLevel + ";chips_status:" + UserSdk.getGameGold(userId);
	}

	protected static String userInfo(long userId) {
		// Looks the level up through UserSdk.getLevel, so each call makes separate UserSdk lookups
		// for level and for gold.
		return userInfo(userId, UserSdk.getLevel(userId));
	}

}

/*
 * Static helpers for a servlet-based management console: a registry that maps request keys to
 * permission labels, login and permission checks, forwarding to a shared message page, operation
 * logging, and resolution of log directories. The competences map is filled once when the class
 * loads. isLegalRequest, getUserCompetences and systemLog all read that one shared map.
 * getOnlineBaseUser reads the logged-in user from the session attribute named by SESSION_USER, and
 * isOnline and systemLog go through it. isHaveCompetence instead takes the user object as an
 * argument, so it works with whatever user the caller supplies.
 */
package com.belrevex.centersdk.manage.utils;

import com.belrevex.centersdk.sdk.vo.BaseUserInfo;
import com.belrevex.centersdk.utils.CommonUtil;
import com.belrevex.centersdk.utils.IPUtil;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * 系统管理类
 */
public class ManageUtils {

	/**
	 * The logger is looked up by the name "manage" rather than by class, so the appender
	 * configuration for that name decides where systemLog's operation lines end up.
	 */
	protected final static Logger log = Logger.getLogger("manage");

	public static final String SUCCESS = "success";

	public static final String NONE = "none";

	public static final String ERROR = "error";

	public static final String INPUT = "input";

	public static final String LOGIN = "login";

	/**
	 * Keys are "<action>_<method>" request keys and values are display labels. Being a TreeMap,
	 * iteration is in alphabetical key order. The map is public, mutable and shared by every
	 * caller, so any later put or remove changes the legality checks and log labels everywhere.
	 */
	public static final TreeMap<String, String> competences = new TreeMap<String, String>();

	public static final String SYSTEM_LOGIN = "system_login";

	public static final String SYSTEM_CAPTCHA = "system_captcha";

	public static final String SYSTEM_LOGOUT = "system_logout";

	public static final String SYSTEM_INDEX = "system_index";

	public static final int BASE_USER_STATUS = 1;

	/**
	 * 保存在session中VO的名字
	 */
	public static final String SESSION_USER = "manage_base_user";

	public static final String LOGIN_CAPTCHA = "manage_base_user_login_captcha";

	public static final String COOKIE_USER = "cookie_manage_base_user";

	public static final String SESSION_USER_MODULES = "manage_base_user_modules";

	public static final String URL_LOGIN = "/WEB-INF/manage/system/login.jsp";

	public static final String URL_MANAGE_INDEX = "/WEB-INF/manage/index.jsp";

	public static final String URL_SHOW_MESSAGE = "/WEB-INF/manage/showmessage.jsp";

	/**
	 * Fallback directory that getLogPath returns only when the catalina.home system property is
	 * unset or blank.
	 */
	private static final String LOG_PATH = "/usr/local/services/apache-tomcat-6.0.35/logs/manage/";

	/**
	 * Fallback directory that getGaoyangJieXunLogPath returns under the same condition as
	 * LOG_PATH.
	 */
	private static final String GAOYANGJIEXUN_LOG_PATH = "/usr/local/services/apache-tomcat-6.0.35/logs/gaoyangjiexun/";

	static {
		// Runs once at class load, before any static method can read the map. systemLog later
		// splits each key on "_", so "gm_kicker" is logged as action "gm" and method "kicker".
		// TreeMap.put replaces silently, so if a key is put twice only the last label survives.
		competences.put(SYSTEM_LOGIN, "登录");
		competences.put(SYSTEM_CAPTCHA, "验证码");
		competences.put(SYSTEM_LOGOUT, "退出");
		competences.put("system_add", "添加系统用户");
		competences.put("system_list", "查看系统用户列表");
		competences.put("system_competence", "系统用户编辑和权限分配");
		competences.put(SYSTEM_INDEX, "系统首页");
		competences.put("system_log", "查看系统日志");
		competences.put("system_download", "下载系统日志");
		competences.put("system_update", "修改密码");

		competences.put("gm_releaseAnnouncement", "发布GM公告");
		competences.put("gm_cleanAnnouncement", "清空所有GM公告");
		competences.put("gm_kicker", "踢人下线");
		// The Java escapes store single backslashes, so the label text reads with a backslash
		// between each of the three words.
		competences.put("gm_deskGXX", "房间给力\\卸力\\血战");
		competences.put("gm_mpRoom", "添加移除大师积分房间");
		competences.put("gm_superDesk", "超级桌操作");
		competences.put("gm_resourceUrl", "修改前端版本");
		competences.put("gm_dianWanBaResourceUrl", "修改电玩吧前端版本号");
		competences.put("gm_thirteenResourceUrl", "修改十三张前端版本号");
		competences.put("gm_updatingMaintenance", "游戏更新维护");
		competences.put("gm_onlineinfo", "用户在线信息曲线图");
		competences.put("gm_gaoyangjiexun", "高阳捷迅Q币失败订单查询");
		competences.put("gm_selectCTU", "CTU话费订单查询");
		competences.put("gm_gmSwitch", "GM各种开关操作");
		competences.put("gm_zhaohuanshiSMS", "GM召唤师短信余额");
		competences.put("gm_lockServer", "GM锁定服务器状态");
		competences.put("gm_selectExcUserBiLog", "异常用户BI日志实时查询");
		competences.put("gm_autoSendMsg", "自动使用战队喇叭");
		
		competences.put("runHorse_returnBanker", "返还跑马比赛庄家筹码");
		competences.put("runHorse_jackpotPlayer", "跑马彩池指定id");
		competences.put("runHorse_betInfo", "跑马实时下注信息");
		competences.put("runHorse_baseNum", "跑马数值修改");
		competences.put("runHorse_jackpot", "跑马彩池概率修改");
		competences.put("runHorse_ssc", "跑跑堂时时彩");
		competences.put("runHorse_sscBetInfo", "时时彩下注");

		competences.put("horseRace_weight", "三国跑马权重修改");
		competences.put("horseRace_baseNum", "三国基本数值管理");
		competences.put("horseRace_jackpotPlayer", "三国彩池指定用户");
		competences.put("horseRace_betInfo", "三国实时下注信息");
		competences.put("horseRace_firstSecond", "指定跑马冠亚军");
		competences.put("horseRace_jackpot", "三国彩池概率修改");

		competences.put("nZFB_status", "查询中发白房间状态");
		competences.put("nZFB_cheatGame", "作弊中发白");
		competences.put("nZFB_bet", "查看中发白下注信息");
		competences.put("nZFB_quest", "中发白上庄任务");
		competences.put("nZFB_jackpotLock", "中发白彩池锁定");
		competences.put("nZFB_robotZhong", "中机器人");
		competences.put("nZFB_robotFa", "发机器人");
		competences.put("nZFB_robotBai", "白机器人");
		competences.put("nZFB_lookOnlineList", "查看在线列表的玩家ID管理");
		competences.put("nZFB_manage", "中发白管理");

		competences.put("user_show", "查看用户信息");
		competences.put("user_showCommon", "运营版查看用户信息");
		competences.put("user_onlineUsers", "在线用户模糊查询");
		competences.put("user_change", "转换用户信息");
		competences.put("user_level", "用户等级调整");
		competences.put("user_gold", "用户筹码减少");
		competences.put("user_cleanSmsData", "清空用户短信验证码相关验证信息");
		competences.put("user_costq", "每日消费Q点作弊");
		competences.put("user_changeUUID", "用户UUID转换");

		competences.put("item_sd", "道具SD");
		competences.put("item_add", "道具添加");
		competences.put("item_record", "道具赠送/接收记录");
		competences.put("item_online", "查看在线用户道具");
		competences.put("item_searchItem", "根据道具名模糊查询道具");

		competences.put("stat_info", "统计信息操作");

		competences.put("bawList_list", "黑名单列表");
		competences.put("bawList_saa", "查看/添加黑名单");
		competences.put("bawList_remove", "移除黑名单");
		competences.put("bawList_removeUserData", "清空用户黑名单数据");
		competences.put("bawList_removeAll", "清空黑名单");
		competences.put("bawList_loginBawListOperate", "黑名单之用户查看、解封、封号");
		competences.put("bawList_addLoginBatch", "黑名单之批量封号");
		competences.put("bawList_clanHorn", "战队喇叭黑名单");
		competences.put("bawList_pool", "彩池概率调整");
		competences.put("bawList_coreGamer", "查看核心玩家白名单");

		competences.put("lottery_baseNum", "抽奖基本数值修改");
		competences.put("lottery_strategy", "抽奖用户奖励执行策略");
		competences.put("lottery_bawList", "抽奖用户黑名单");

		competences.put("bonus_aswitch", "红利领取开关");
		competences.put("bonus_worship", "拜关公用户补偿");
		
		competences.put("timingLuck_showZFBSGPMRanking", "时来运转系统查看多玩法输赢排行榜");
		competences.put("timingLuck_dataSet", "时来运转系统数值设定");
		competences.put("timingLuck_removeRanking", "时来运转系统重置排行榜");
		
		competences.put("desk_yylConfig", "牌桌摇摇乐配置");
		competences.put("desk_superBlacklist", "德州游轮赛黑名单");
		competences.put("desk_superReward", "德州游轮赛奖励发放");
		competences.put("desk_showInfo", "显示牌桌数据");
		competences.put("desk_yylPot", "摇摇乐彩池");
		competences.put("desk_getSpecialDealPage", "特殊发牌牌桌");
		

		competences.put("mgoldegg_baseNum", "砸蛋基本数值修改");
		competences.put("mgoldegg_strategy", "砸蛋用户奖励执行策略");
		competences.put("mgoldegg_bawList", "砸蛋用户黑名单");

		competences.put("millionMeters_baseNum", "拉力赛基本数值修改");
		competences.put("millionMeters_strategy", "拉力赛用户奖励执行策略");
		competences.put("millionMeters_bawList", "拉力赛用户黑名单");

		competences.put("endOfMonth_aswitch", "月底回流任务活动开关");

		competences.put("shareRaising_cheat", "分享筹话费Q币作弊");
		competences.put("shareRaising_base", "分享筹话费Q币数值");
		
		competences.put("whitelist_add", "动态添加白名单");
		competences.put("forestDance_base", "森林舞会基础数值设定");
		competences.put("forestDance_clearChart", "清空走势图");
		competences.put("forestDance_betInfo", "森林舞会实时下注信息");
		competences.put("forestDance_jackpot", "森林舞会彩池");
		competences.put("forestDance_jackpotLock", "森林舞会彩池开启时段锁定");
		competences.put("forestDance_newJackpot", "森林舞会新版彩池");

		// The forestDance1 keys reuse the labels of the forestDance keys. A list that shows labels
		// alone therefore has duplicate texts, and only the keys tell the entries apart.
		competences.put("forestDance1_base", "森林舞会基础数值设定");
		competences.put("forestDance1_clearChart", "清空走势图");
		competences.put("forestDance1_betInfo", "森林舞会实时下注信息");
		competences.put("forestDance1_jackpot", "森林舞会彩池");
		competences.put("forestDance1_jackpotLock", "森林舞会彩池开启时段锁定");
		competences.put("forestDance1_newJackpot", "森林舞会新版彩池");
		competences.put("forestDance1_lookOnlineList", "查看在线列表的玩家ID管理");
		competences.put("forestDance1_blackList", "森林舞会黑名单");

		competences.put("luck_base", "幸运降临活动基础数据修改");

		competences.put("zillionaire_baseNum", "走格子基本数值修改");
		competences.put("zillionaire_strategy", "走格子用户奖励执行策略");
		competences.put("zillionaire_bawList", "走格子用户黑名单");

		competences.put("mining_base", "挖矿管理");
		competences.put("mining_detail", "挖矿信息");
		competences.put("mining_userDetail", "用户挖矿信息");
		competences.put("mining_add", "添加挖矿列表");
		competences.put("mining_trading", "矿石交易");

		competences.put("thirteen_online", "十三张牌桌在线情况");
		competences.put("thirteen_god", "十三张神器");
		competences.put("thirteen_getLastCards", "十三张获取牌池中剩余的牌");
		competences.put("thirteen_superBlacklist", "十三张游轮赛黑名单");
		competences.put("thirteen_superReward", "十三张游轮赛奖励发放");
		competences.put("thirteen_robot", "十三张机器人信息");
		competences.put("thirteen_tuoguan", "十三张托管信息");
		competences.put("thirteen_switch1", "十三张开关操作");
		competences.put("thirteen_failList", "十三张获取退出通知失败信息");
		
		competences.put("fruitMachine_base", "水果机基础数值");
		competences.put("fruitMachine_clearChart", "水果机清空走势图");
		competences.put("fruitMachine_betInfo", "水果机实时下注信息");
		competences.put("fruitMachine_jackpot", "水果机彩池");
		competences.put("fruitMachine_guessSize", "猜倍");
		competences.put("fruitMachine_bawList", "猜倍黑名单");
		competences.put("fruitMachine_jackpotLock", "水果机彩池开启时段锁定");
		competences.put("fruitMachine_newJackpot", "水果机新版彩池");

		competences.put("fishing_baseNum", "钓鱼大师基本数值修改");
		competences.put("fishing_strategy", "钓鱼大师用户奖励执行策略");
		competences.put("fishing_bawList", "钓鱼大师用户黑名单");

		competences.put("multipleFlop_baseNum", "牌神归来基本数值修改");
		competences.put("multipleFlop_strategy", "牌神归来用户奖励执行策略");
		competences.put("multipleFlop_bawList", "牌神归来用户黑名单");

		competences.put("rebateTask_baseNum", "返利任务基础数值修改");

		competences.put("liar_manager", "骗子曝光功能");
		competences.put("brushNumber_query", "刷号查询");
		//跑狗活动
		competences.put("dogSportsMeeting_base", "跑狗基础信息");
		competences.put("dogSportsMeeting_betInfo", "跑狗实时下注信息");
		competences.put("dogSportsMeeting_jackpot", "跑狗彩池");
		
		competences.put("christmas_baseNum", "圣诞节基本数值修改");
		competences.put("christmas_strategy", "圣诞节用户奖励执行策略");
		competences.put("christmas_bawList", "圣诞节用户黑名单");
		//通用活动
		competences.put("activity_onOff", "活动开关");
		competences.put("activity_strategy", "活动策略");
		competences.put("activity_other", "活动其他数据");
		// The activity1 keys repeat some labels of the activity keys; the keys stay distinct, so
		// nothing is overwritten.
		competences.put("activity1_onOff", "活动开关");
		competences.put("activity1_onOffReload", "策略活动重载数据开关");
		competences.put("activity1_strategy", "活动策略");
		competences.put("activity1_other", "活动其他数据");
		competences.put("activity1_update", "修改活动数据");
		
		competences.put("smelt_compoundProb", "更改熔炼合成权重");
		
		
		competences.put("happyHongBao_basis", "开心抢红包基础数值");
		competences.put("happyHongBao_blacklist", "开心抢红包黑名单");
		competences.put("happyHongBao_status", "开心抢红包数据状态");

		//胡莱麻将
		competences.put("hlmahjong_getGpai", "胡莱麻将_玩家获得好牌概率");
		competences.put("hlmahjong_robot", "胡莱麻将_修改机器人智商");
		competences.put("hlmahjong_online", "胡莱麻将_在线情况");
		competences.put("hlmahjong_switch1", "胡莱麻将_开关情况");
		competences.put("hlmahjong_lottery", "胡莱麻将_抽奖系统");
		competences.put("hlmahjong_treasureMap", "胡莱麻将_藏宝图概率修改");
		//胡莱公共大厅
		competences.put("gameServer_games", "胡莱公共大厅_内部玩法列表");
		competences.put("gameServer_apps", "胡莱公共大厅_腾讯应用列表");
		competences.put("gameServer_commonQuest", "胡莱公共大厅_公共大厅任务");
		// This key carries the "activity" prefix even though it sits in the hall group, so
		// systemLog records its action as "activity".
		competences.put("activity_list", "胡莱公共大厅_活动列表");
		competences.put("chUser_info", "胡莱公共大厅_用户信息展示");
		competences.put("chUser_level", "胡莱公共大厅_设置用户等级");
		competences.put("chUser_exp", "胡莱公共大厅_用户经验操作");
		competences.put("chUser_vipExp", "胡莱公共大厅_用户VIP经验操作");
		competences.put("chUser_gold", "胡莱公共大厅_用户筹码操作");
		competences.put("chUser_hp", "胡莱公共大厅_用户体力操作");
		competences.put("chUser_diamond", "胡莱公共大厅_用户钻石操作");
		competences.put("chUser_gem", "胡莱公共大厅_用户宝石操作");
		competences.put("chUser_item", "胡莱公共大厅_用户道具操作");
		competences.put("chUser_mobile", "胡莱公共大厅_手机映射关系查询");
		competences.put("chItem_record", "胡莱公共大厅_道具赠送/接收记录");
		competences.put("chUser_ban", "胡莱公共大厅_用户禁言");
		competences.put("chUser_banList", "胡莱公共大厅_禁言用户列表");
		competences.put("chMobile_pushMessage", "胡莱公共大厅_手机版后台消息推送");
		competences.put("chTask_info", "胡莱公共大厅_任务信息");
		competences.put("chConfig_firstRecharge", "胡莱公共大厅_首次充值配置更新");
		competences.put("chConfig_card", "胡莱公共大厅_月卡、周卡配置更新");
		competences.put("chUser_wing", "胡莱公共大厅_用户翅膀操作");

		//派送翅膀
		competences.put("jiaqun_android", "送翅膀安卓渠道管理");
		competences.put("jiaqun_ios", "送翅膀IOS渠道管理");
		//万圣节活动
		competences.put("halloween_cswitch", "万圣节开关管理");
		competences.put("halloween_basic", "万圣节基础管理");
		//大富翁活动
		competences.put("monopoly_cswitch", "大富翁活动开关");
		competences.put("monopoly_basic", "大富翁活动基础管理");
		//猜猜玩活动
		competences.put("guessPlaying_cswitch", "猜猜玩开关");
		competences.put("guessPlaying_basic", "猜猜玩基础管理");
		//砸蛋活动
		competences.put("smashingeggs_cswitch", "砸蛋活动开关");
		competences.put("smashingeggs_basic", "砸蛋活动基础管理");
		//幸运摘气球活动
		competences.put("luckypull_cswitch", "幸运摘气球活动开关");
		competences.put("luckypull_basic", "幸运摘气球活动基础管理");
		//圣诞节
		competences.put("christmas_cswitch", "圣诞节活动开关");
		competences.put("christmas_basic", "圣诞节活动基础管理");
		competences.put("christmas_doubledan", "双旦礼包活动基础管理");
		//公测活动:海底宝藏
		competences.put("openbeta_cswitch", "公测活动：海底宝藏开关");
		competences.put("openbeta_basic", "公测活动：海底宝藏基础管理");
	}

	/**
	 * Returns the shared map itself rather than a copy, so a caller's put or remove changes what
	 * isLegalRequest and systemLog see.
	 */
	public static TreeMap<String, String> getCompetences() {
		return competences;
	}

	/**
	 * Works on a fresh copy, so the removals never touch the shared registry. It drops the three
	 * no-login keys and the three system-user management keys. Every other entry, including
	 * system_index, system_log and system_update, remains in the grantable set.
	 */
	public static TreeMap<String, String> getUserCompetences() {
		TreeMap<String, String> userCompetences = new TreeMap<String, String>();
		userCompetences.putAll(competences);
		userCompetences.remove(SYSTEM_LOGIN);
		userCompetences.remove(SYSTEM_CAPTCHA);
		userCompetences.remove(SYSTEM_LOGOUT);
		userCompetences.remove("system_list");
		userCompetences.remove("system_add");
		userCompetences.remove("system_competence");
		return userCompetences;
	}

	/**
	 * 判断该请求是否不需要登录
	 * 
	 * @return
	 */
	public static boolean isNoLoginRequest(String input) {
		// 登录之前的其余请求
		boolean isYes = false;
		// A switch on a String throws NullPointerException for null input, so callers must pass a
		// non-null key. Only the three public keys give true; every other value, registered or
		// not, falls to default and gives false.
		switch (input) {
		// 公共页面
		case ManageUtils.SYSTEM_LOGIN:
			isYes = true;
			break;
		case ManageUtils.SYSTEM_CAPTCHA:
			isYes = true;
			break;
		case ManageUtils.SYSTEM_LOGOUT:
			isYes = true;
			break;
		default:
			break;
		}
		return isYes;
	}

	/**
	 * 判断是否是定义过的合法请求
	 * 
	 * @param input
	 * @return
	 */
	public static boolean isLegalRequest(String input) {
		// Every stored label is non-null, so this test is equivalent to a key-presence check. Any
		// key not registered in the static block is reported as illegal.
		return competences.get(input) != null;
	}

	/**
	 * 判断用户是否在线
	 * 
	 * @param request
	 * @return
	 */
	public static boolean isOnline(HttpServletRequest request) {
		// getOnlineBaseUser calls request.getSession(), which creates a session when none exists,
		// so even this check can start a session.
		return getOnlineBaseUser(request) != null;
	}

	/**
	 * 获取在线用户
	 * 
	 * @param request
	 * @return
	 */
	public static BaseUserInfo getOnlineBaseUser(HttpServletRequest request) {
		// Yields null when nobody has logged in on this session. The cast fails with
		// ClassCastException if the attribute holds some other type.
		BaseUserInfo baseUser = (BaseUserInfo) request.getSession()
				.getAttribute(SESSION_USER);
		return baseUser;
	}

	/**
	 * 获取参数
	 * 
	 * @param request
	 * @return
	 */
	public static Map<String, String> getParameter(HttpServletRequest request) {
		// Each parameter's values are passed through CommonUtil.trim and joined with commas. For
		// example, values "x" and "y" build ",x,y", which becomes "x,y". A parameter with an empty
		// value array ends up as "". Values that themselves contain commas cannot be told apart
		// after joining.
		Map<String, String> map = new HashMap<String, String>();
		Map<String, String[]> parameterMap = request.getParameterMap();
		for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
			String value = "";
			for (String data : entry.getValue()) {
				value += "," + CommonUtil.trim(data);
			}
			// replaceFirst strips only the separator that was prepended before the first value;
			// commas inside the values are kept.
			map.put(entry.getKey(), value.replaceFirst(",", ""));
		}
		return map;
	}

	/**
	 * 判断用户是否有权限
	 * 
	 * @param baseUser
	 * @param input
	 * @return
	 */
	public static boolean isHaveCompetence(BaseUserInfo baseUser, String input) {
		// A null user never has permission.
		boolean isHave = false;
		if (baseUser == null) {
			return isHave;
		}
		// The admin flag overrides the per-user map entirely, so an admin passes for any input,
		// including unregistered keys.
		if (baseUser.isAdmin()) {
			isHave = true;
		} else {
			Map<String, Boolean> userCompetences = baseUser
					.getUserCompetences();
			// A missing key and an explicit false both deny. Checking for null before the
			// auto-unboxing in the second condition avoids a NullPointerException.
			if (userCompetences.get(input) != null
					&& userCompetences.get(input)) {
				isHave = true;
			}
		}
		return isHave;
	}

	/**
	 * 显示信息
	 * 
	 * @param message
	 * @return
	 */
	public static String showMessage(String message,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// Delegates with no json and no forward URL; the varargs choice array arrives empty.
		return showMessage(message, null, null, request, response);
	}

	/**
	 * 显示信息
	 * 
	 * @param message
	 * @param json
	 * @return
	 */
	public static String showMessage(String message, String json,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// Delegates with no forward URL and an empty choice array.
		return showMessage(message, json, null, request, response);
	}

	/**
	 * 显示信息，可带跳转链接
	 * 
	 * @param message
	 * @param json
	 * @param forwardURL
	 * @param chooseForwardURL
	 *            跳转url，参数1为跳转的消息，参数2为跳转的url
	 * @param request
	 * @param response
	 * @return
	 * @throws ServletException
	 * @throws IOException
	 */
	public static String showMessage(String message, String json,
			String forwardURL, HttpServletRequest request,
			HttpServletResponse response, String... chooseForwardURL)
			throws ServletException, IOException {
		// Only non-blank json is exposed to the page; null or blank leaves globalJson unset.
		if (StringUtils.isNotBlank(json)) {
			request.setAttribute("globalJson", json);
		}

		// With a forward URL, the message is wrapped in a link to that URL plus a script that
		// navigates there after 3000 ms. Both strings are concatenated into the markup exactly as
		// given.
		if (forwardURL != null) {
			request.setAttribute("forwardURL", forwardURL);
			message = "<a href=\"" + forwardURL + "\">" + message + "</a>"
					+ "<script>setTimeout(\"window.location.href ='"
					+ forwardURL + "';\", 3000);</script>";
		}

		// At least two elements are needed: index 0 is the choice message and index 1 is its URL.
		// A single element is ignored, and elements past the second are not read.
		if (chooseForwardURL != null && chooseForwardURL.length > 1) {
			request.setAttribute("chooseForwardMessage", chooseForwardURL[0]);
			request.setAttribute("chooseForwardURL", chooseForwardURL[1]);
		}
		// This is set even when forwardURL is null; under the Servlet API, setting a null value
		// acts like removing the attribute.
		request.setAttribute("url_forward", forwardURL);
		request.setAttribute("globalMessage", message);
		// The forward fails with IllegalStateException if the response is already committed. The
		// returned string is the same constant on every path.
		request.getRequestDispatcher(URL_SHOW_MESSAGE).forward(request,
				response);
		return "globalMessage";
	}

	/**
	 * 记录操作日志
	 * 
	 * @param request
	 */
	public static void systemLog(String input, HttpServletRequest request) {
		// Writes one pipe-separated line with these fields: user name, date and time, action,
		// method, label, HTTP method, client IP, parameters. A request with no logged-in user
		// leaves the first field empty.
		BaseUserInfo baseUser = getOnlineBaseUser(request);
		StringBuffer sb = new StringBuffer();
		if (baseUser == null) {
			sb.append("");
		} else {
			sb.append(baseUser.getUserName());
		}
		String action = "";
		String method = "";
		if (input != null) {
			// The key "gm_kicker" gives action "gm" and method "kicker". A key without "_" leaves
			// method empty, and for a key with more underscores only the second segment is kept as
			// the method.
			String[] inputs = input.split("_");
			action = inputs[0];
			if (inputs.length > 1) {
				method = inputs[1];
			}
		}
		// The format gives "yyyy-MM-dd HH:mm:ss". Each specifier consumes its own argument, which
		// is why two Date objects are passed. An unregistered input has no label, and the
		// StringBuffer appends "null" in its place. The parameter map is appended via its
		// toString, so the parameter order follows HashMap iteration and is unspecified.
		sb.append("|").append(String.format("%tF %tT", new Date(), new Date()))
				.append("|").append(action).append("|").append(method)
				.append("|").append(competences.get(input)).append("|")
				.append(request.getMethod()).append("|")
				.append(IPUtil.getIpAddr(request)).append("|")
				.append(getParameter(request));
		log.info(sb);
	}

	public static String getLogPath() {
		// Tomcat sets catalina.home. When present, the path becomes "<home>/logs/manage/". The
		// replace then converts every "/" in the whole string, including the home part, to the
		// platform separator. The trailing separator is kept, so callers can append a file name
		// directly.
		String logPath = System.getProperty("catalina.home");
		if (StringUtils.isNotBlank(logPath)) {
			logPath += "/logs/manage/";
			logPath = logPath.replace("/", File.separator);
		} else {
			// The fallback constant is returned as written, with no separator conversion.
			logPath = LOG_PATH;
		}
		return logPath;
	}

	public static String getGaoyangJieXunLogPath() {
		// Same resolution as getLogPath, but with the gaoyangjiexun subdirectory and its own
		// fallback constant.
		String logPath = System.getProperty("catalina.home");
		if (StringUtils.isNotBlank(logPath)) {
			logPath += "/logs/gaoyangjiexun/";
			logPath = logPath.replace("/", File.separator);
		} else {
			logPath = GAOYANGJIEXUN_LOG_PATH;
		}
		return logPath;
	}

}

/*
 * Builds and names storage keys. The two per-user methods write the user id as hex after a U and
 * append a suffix looked up from a private map. The remaining constants are fixed key strings for
 * game, app and user data.
 */
package com.belrevex.centersdk.repo;

import java.util.HashMap;

public class DbKey {
    /**
     * Both suffixes begin with a hyphen written as a literal. Looking up a name absent from the
     * map returns null, which string concatenation renders as the text null.
     */
    private static HashMap<String, String> userInfoDbKey = new HashMap<String, String>();

    static {
        userInfoDbKey.put("HistoryInfo", "-3");
        userInfoDbKey.put("Thirteen", "-Q");
    }

    /**
     * %x prints the id in lowercase hex with no padding, so userId 255 yields Uff-Q. A negative id
     * prints as its unsigned 64-bit hex, so -1 becomes Uffffffffffffffff-Q.
     */
    public static String getUserThirteenDbKey(long userId) {
        return String.format("U%x", userId) + userInfoDbKey.get("Thirteen");
    }

    /**
     * Uses the same id encoding with the -3 suffix, so userId 4096 gives U1000-3. A user's two
     * keys differ only in their suffix.
     */
    public static String getUserHistoryInfoDbKey(long userId) {
        return String.format("U%x", userId) + userInfoDbKey.get("HistoryInfo");
    }

    /**
     * These thirteen keys are fixed strings with no user part, unlike getUserThirteenDbKey.
     */
    public static final String DBKEY_THIRTEEN_INNINGID = "thirteen_inningId";
    public final static String THIRTEEN_SUPERREWARD_DBKEY = "thirteen_superreward";

    public final static String THIRTEEN_LOGOUT_LIST_KEY = "thirteen_logout_list";

    /**
     * The coregamers_ keys are global names. None of them embeds an app or user id.
     */
    public static final String COREGAMERS_HISTORY_DATAS = "coregamers_history_datas";
    public static final String COREGAMERS_HISTORY_CURRENT_APPID = "coregamers_history_current_appid";
    public static final String COREGAMERS_HISTORY_CURRENT_USERID = "coregamers_history_current_userid";
    public static final String COREGAMERS_TODAY_DATAS = "coregamers_today_datas";
    public static final String COREGAMERS_HISTORY_LASTSCANUSEID = "coregamers_history_last_scan_useid";

    /** uuid */
    public static final String DBKEY_UUID = "UUID";
    public static final String DBKEY_HOOLAICHESS_UUID = "HOOLAICHESS_UUID";
    public static final String DBKEY_HOOLAIMAJIANG_UUID = "HOOLAIMAJIANG_UUID";
    public static final String DBKEY_HOOLAILANDLORDS_UUID = "HOOLAILANDLORDS_UUID";
    /** 猜未决算列表 */
    public static final String DBKEY_GUESSUNSETTLEDBETLIST = "guessUnsettledBetList";
    /** 猜排行榜列表 */
    public static final String DBKEY_GUESSRANKLIST = "guessRankList";
    /** 客户端刁丝的bawList列表 */
    public static final String DBKEY_DIAOSIUSERBAWLIST = "diaoSiUserBawList";
    /** 氏族号角用户的bawList列表 */
    public static final String DBKEY_CLANHORNUSERBAWLIST = "clanHornUserBawList";
    /** 核心玩家的bawList列表 */
    public static final String DBKEY_COREGAMERBAWLIST = "coreGamerBawList";
    /** baseUserInfoList 用户基本数据*/
    public static final String DBKEY_BASEUSER_INFOLIST = "baseUserInfoList";
    /** mobile_baseUserInfoList 手机用户基本数据*/
    public static final String DBKEY_MOBILE_BASEUSER_INFOLIST = "mobile_baseUserInfoList";
    /** userOnLineInfo 用户在线信息*/
    public static final String DBKEY_USERONLINEINFO = "userOnLineInfo";
    /** 定时运势在线用户数据*/
    public static final String DBKEY_TIMINGLUCK_TODAY_USERS = "timingLuckTodayUsers";
    /** 定时运势日期 */
    public static final String DBKEY_TIMINGLUCK_DATES = "timingLuckDates";
    /** 用户请求的订单号*/
    public static final String DBKEY_QBORDERS = "qborders";
    /** 用户召唤师所使用的余额信息 */
    public static final String ZHAOHUANSHI_ACCOUNT_BALANCE_DBKEY = "zhaohuanshi_account_balance_dbkey";
    /** 用户德州扑克拿到超级红利的信息 */
    public static final String TEXASPOKER_SUPERREWARD_DBKEY = "texaspoker_superreward";
    /** 炼卡石时卡牌的集合 */
    public static final String SMELT_KINGCARDS = "smelt_kingcards";
    /**记录红包赛阶段信息*/
    public static final String HAPPYHONGBAO_PHASE = "happyhongbao_phase";
    /**记录红包赛进入阶段次数*/
    public static final String HAPPYHONGBAO_PHASE_TIMES = "happyhongbao_phase_times"; // Map类型[phase级别 ==> 进入次数]
}

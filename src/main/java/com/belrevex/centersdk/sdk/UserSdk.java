package com.belrevex.centersdk.sdk;

import com.belrevex.ccgames.center.vo.BasicInfo;
import com.belrevex.ccgames.center.vo.GameState;
import com.belrevex.ccgames.center.vo.PlatInfo;
import com.belrevex.ccgames.centergate.client.CenterRepo;
import com.belrevex.centersdk.utils.CommonUtil;
import com.belrevex.centersdk.utils.PropertiesReader;
import com.belrevex.centersdk.utils.TimeUtil;

import java.util.Properties;

/**
 * 提供游戏服务端调用接口
 */
public class UserSdk {
    /**
     * Stays null until init runs, and almost every method here dereferences it, so init must come
     * before any other call.
     */
    public static CenterRepo CENTER_REPO = null;
    /**
     * Filled by initLevel: 0 at index 0, configured per-level amounts from index 1, then an
     * Integer.MAX_VALUE sentinel.
     */
    public static long[] NEW_LEVEL_EXP_TABLE;
    /**
     * Filled by initLevel: configured per-level amounts from index 0, then an Integer.MAX_VALUE
     * sentinel.
     */
    public static long[] NEW_VIP_LEVEL_EXP;

    /**
     * Resource name handed to PropertiesReader.create; it must hold both vip_exp_level and
     * user_exp_level.
     */
    public static String EXP_LEVEL_MAP_CONFIG_URL = "exp_level_map.properties";

    /**
     * Init CenterRepo and level tables
     *
     * @param centerRepo
     */
    public static void init(CenterRepo centerRepo) {
        // A null repo is rejected here, so the failure shows at startup rather than at the first
        // lookup.
        if (centerRepo == null) {
            throw new RuntimeException("UserSdk init fail");
        }

        CENTER_REPO = centerRepo;

        // Runs after CENTER_REPO is set; getExp and getVipLevel need these tables loaded.
        initLevel();
    }

    public static void initLevel() {
        Properties props = PropertiesReader.create(EXP_LEVEL_MAP_CONFIG_URL);

        // init vip exp level
        String[] vip_exp_level = props.get("vip_exp_level").toString().split("\\,");
        // One extra slot for the sentinel. For example, "10,20" gives {10, 20, MAX}, which stops
        // the getVipLevel loop.
        NEW_VIP_LEVEL_EXP = new long[vip_exp_level.length + 1];
        for (int i = 0; i < vip_exp_level.length; i++) {
            NEW_VIP_LEVEL_EXP[i] = Integer.valueOf(vip_exp_level[i]);
        }
        NEW_VIP_LEVEL_EXP[vip_exp_level.length] = Integer.MAX_VALUE;

        // init user exp level
        String[] user_exp_level = props.get("user_exp_level").toString().split("\\,");
        // Two extra slots: a leading 0 and a trailing sentinel. For example, "100,200" gives {0,
        // 100, 200, MAX}.
        NEW_LEVEL_EXP_TABLE = new long[user_exp_level.length + 2];
        for (int i = 1; i < user_exp_level.length + 1; i++) {
            NEW_LEVEL_EXP_TABLE[i] = Integer.valueOf(user_exp_level[i - 1]);
        }
        NEW_LEVEL_EXP_TABLE[0] = 0;
        NEW_LEVEL_EXP_TABLE[user_exp_level.length + 1] = Integer.MAX_VALUE;
    }

    /**
     * 检查用户是否存在.
     *
     * @param userId
     * @return 存在返回true,不存在则false
     */
    public static boolean checkUser(long userId) {
        // Ids below 1 count as absent without asking the repo.
        if (userId < 1) {
            return false;
        }
        PlatInfo info = getPlatInfo(userId);
        // A PlatInfo record alone is not enough; appId and openId must also pass isNoneBlank.
        return info != null && CommonUtil.isNoneBlank(info.appId, info.openId);
    }

    /**
     * 判断用户是否为当天注册的新用户.
     *
     * @param userId
     * @return 当天注册返回true, 否则false
     */
    public static boolean isNewUser(long userId) {
        long regTime = getRegTime(userId);
        // A regTime of 0 or less never counts as new, so a missing registration time reads as an
        // old user.
        if (regTime > 0 && TimeUtil.isSameDay(regTime, TimeUtil.timeMS()))
            return true;

        return false;
    }

    /**
     * 获取用户注册渠道.
     *
     * @param userId
     * @return 返回用户注册渠道
     */
    public static String getPlatForm(long userId) {
        PlatInfo info = getPlatInfo(userId);
        String platForm = null;
        if (info != null)
            platForm = info.platform;
        return platForm;
    }

    /**
     * 获取用户openId.
     *
     * @param userId
     * @return 返回用户openId.
     */
    public static String getOpenId(long userId) {
        PlatInfo info = getPlatInfo(userId);
        String openId = null;
        if (info != null)
            openId = info.openId;
        return openId;
    }

    /**
     * 获取用户平台信息.
     *
     * @param userId
     * @return 用户平台信息.
     */
    public static PlatInfo getPlatInfo(long userId) {
        return CENTER_REPO.getPlatInfo(userId);
    }

    /**
     * 获取用户AppId.
     *
     * @param userId
     * @return 用户AppId
     */
    public static String getAppId(long userId) {
        return CENTER_REPO.getAppId(userId);
    }

    /**
     * 获取用户的基础信息.
     *
     * @param userId
     * @return 用户的基础信息. 参见BasicInfo
     */
    public static BasicInfo getBasicInfo(long userId) {
        BasicInfo info = CENTER_REPO.getBasicInfo(userId);
        // Never returns null. A missing record becomes a default BasicInfo, which is why isMobile
        // and getUserName do not null-check.
        if (info == null) {
            info = new BasicInfo();
        }
        return info;
    }

    /**
     * 添加蜂蜜.
     *
     * @param userId
     * @param num
     * @return 添加之后的蜂蜜数
     */
    @Deprecated
    public static long addHP(long userId, long num) {
        long newHP = CENTER_REPO.changeHp(userId, num);
        // The repo's -1 is reported as 0, so a failure looks the same as an empty balance.
        if (newHP == -1) {
            return 0L;
        }
        return newHP;
    }

    /**
     * 扣除蜂蜜.
     *
     * @param userId
     * @param num
     * @return 扣除后的蜂蜜数, 失败则返回0
     */
    @Deprecated
    public static int delHP(long userId, long num) {
        // Negates and reuses addHP, then narrows the long result to int.
        return (int) addHP(userId, -num);
    }

    /**
     * 获取用户蜂蜜.
     *
     * @param userId
     * @return 蜂蜜数
     */
    @Deprecated
    public static int getHP(long userId) {
        long hp = CENTER_REPO.getHp(userId);
        if (hp == -1)
            return 0;
        return (int) hp;
    }

    /**
     * 获取用户注册时间.
     *
     * @param userId
     * @return 用户注册时间
     */
    public static long getRegTime(long userId) {
        return CENTER_REPO.getRegTime(userId);
    }

    /**
     * 设置用户的绑定手机信息.
     *
     * @param userId
     * @param mobile
     * @return 是否设置成功
     */
    public static boolean setMobile(long userId, String mobile) {
        return CENTER_REPO.setMobileNo(userId, mobile);
    }

    /**
     * delete the user's Mobile.
     *
     * @param userId
     * @return 是否删除成功
     */
    public static boolean deleteMobileNo(long userId) {
        return CENTER_REPO.deleteMobileNo(userId);
    }

    /**
     * 获取用户的绑定手机信息.
     *
     * @param userId
     * @return 绑定的手机号码
     */
    public static String getMobile(long userId) {
        return CENTER_REPO.getMobileNo(userId);
    }

    /**
     * 根据手机号获取用户ID.
     *
     * @param mobile
     * @return 返回绑定的用户ID.
     */
    public static long getUserIdByMobile(String mobile) {

        return CENTER_REPO.getUserIdByMobileNo(mobile);
    }

    /**
     * 设置用户的游戏状态.
     *
     * @param userId
     * @param timeout
     * @param gameId
     * @param currServerName
     * @param desc
     * @return 是否设置成功
     */
    public static boolean setGameState(long userId, long timeout, String gameId, String currServerName, String desc) {
        // Stamps the current time; getGameState(userId, timeout) measures expiry from this stamp.
        return CENTER_REPO.setGameState(userId, timeout, new GameState(gameId, currServerName, desc, System.currentTimeMillis()));
    }

    /**
     * 获取用户的游戏状态.
     *
     * @param userId
     * @return 返回中心SDK定义的GameState，里面包含该次登录的时间。可能为null
     */
    public static GameState getGameState(long userId) {
        return CENTER_REPO.getGameState(userId);
    }

    /**
     * 删除用户的游戏状态.
     *
     * @param userId
     * @return 是否删除成功
     */
    public static boolean deleteGameState(long userId) {
        return CENTER_REPO.deleteGameState(userId);
    }

    /**
     * 获取用户上一次登录成功的gameState. 超时则删除该状态; timeout为0时默认10分钟
     *
     * @param userId
     * @param timeout
     * @return 返回上一次登录成功的gameState,如果没有则返回null
     */
    public static GameState getGameState(long userId, long timeout) {
        // 0 means the default of 600 * 1000 ms, which is 10 minutes. A negative timeout makes
        // every stored state expire.
        if (timeout == 0) {
            timeout = 600 * 1000;
        }
        GameState gameState = getGameState(userId);
        // A state whose isNull() is true is treated as absent and is left in place.
        if (gameState != null && !gameState.isNull()) {
            long time = gameState.timestamp;
            if (System.currentTimeMillis() - time < timeout) {
                return gameState;
            } else {
                // Reading an expired state deletes it, so this getter can write.
                deleteGameState(userId);
            }
        }
        return null;
    }

    /**
     * 用户的状态.
     *
     * @param userId
     * @return 返回 long,需要 0x&user_state得出结果.
     */
    public static long getBanState(long userId) {
        return CENTER_REPO.getBanState(userId);
    }


    /**
     * 设置用户的状态
     *
     * @param userId        用户ID
     * @param isLimitChat   禁止聊天
     * @param isLimitHorn   禁止喇叭
     * @return 设置的结果，true成功，或者false失败
     */
    public static boolean setBanState(long userId, boolean isLimitChat, boolean isLimitHorn) {

        // Bit 0 is the chat ban and bit 1 is the horn ban; isLimitSpeak and isLimitHorn read the
        // same bits. The whole state is replaced, so a false flag clears its bit. Both flags true
        // gives 3.
        long state = 0L;
        if (isLimitChat){
            state |= 1L;
        }
        if (isLimitHorn){
            state |= 1 << 1;
        }

        return CENTER_REPO.setBanState(userId, state);
    }

    /**
     * 检查是否是禁言用户.
     *
     * @param userId
     * @return 用户禁言返回true, 用户没有禁言返回false
     */
    public static boolean isLimitSpeak(long userId) {
        long state = getBanState(userId);
        return (state & 1) > 0;
    }

    /**
     * 检查是否是禁喇叭用户.
     *
     * @param userId
     * @return 用户禁喇叭返回true, 用户可以使用返回false
     */
    public static boolean isLimitHorn(long userId) {
        long state = getBanState(userId);
        return (state & 2) > 0;
    }

    /**
     * 是否绑定手机.
     *
     * @param userId
     * @return 绑定手机返回true, 未绑定返回false
     */
    public static boolean isMobile(long userId) {
        BasicInfo basicInfo = getBasicInfo(userId);
        return basicInfo.isMobile;
    }

    /**
     * 用户的游戏内名字.
     *
     * @param userId
     * @return 用户的游戏内名字
     */
    public static String getUserName(long userId) {
        BasicInfo basicInfo = getBasicInfo(userId);
        return basicInfo.name;
    }


    /**
     * 钻石.
     *
     * @param userId
     * @return 钻石数, 获取失败返回0
     */
    public static long getDiamond(long userId) {
        long diamond = CENTER_REPO.getDiamond(userId);
        if (diamond == -1) {
            return 0;
        }
        return diamond;
    }

    /**
     * 钻石.
     *
     * @param userId
     * @param num
     * @return 添加成功返回 true, 异常返回false.
     */
    public static boolean addDiamond(long userId, long num) {
        // A zero amount returns false without calling the repo, so callers see it as a failure.
        if (num == 0) {
            return false;
        }
        long newDiamond = CENTER_REPO.changeDiamond(userId, num);

        // Any new balance of 0 or more counts as success.
        return newDiamond > -1;
    }

    /**
     * 钻石.
     *
     * @param userId
     * @param num
     * @return 扣除成功返回 true, 异常返回false.
     */
    public static boolean delDiamond(long userId, long num) {
        return addDiamond(userId, -num);
    }

    /**
     * 非绑定游戏币.
     *
     * @param userId
     * @return 返回用户游戏币
     */
    public static long getGameGold(long userId) {
        long gold = CENTER_REPO.getNewGold(userId);
        if (gold == -1) {
            return 0;
        }
        return gold;
    }

    /**
     * 非绑定游戏币.
     *
     * @param userId
     * @param num        可以是负数, 负数则为扣除.
     * @param updateHall 是否同时更新输赢记录
     * @return 添加成功返回 true, 异常返回false.
     */
    public static boolean addGameGold(long userId, long num, boolean updateHall) {
        if (num == 0) {
            return false;
        }
        long newGold = CENTER_REPO.changeNewGold(userId, num);
        boolean result = newGold > -1;
        // The win/lose history is written only after the gold change succeeds, using the signed
        // amount.
        if (result) {
            if (updateHall) {
                CENTER_REPO.updateWinLoseHistory(userId, num);
            }
        }
        return result;
    }

    /**
     * 扣除游戏币.
     *
     * @param userId
     * @param num        扣除数量
     * @param updateHall 是否同时更新输赢记录
     * @return 扣除成功返回 true, 异常返回false.
     */
    public static boolean delGameGold(long userId, long num, boolean updateHall) {
        return addGameGold(userId, -num, updateHall);
    }

    /**
     * 用户经验.
     *
     * @param userId
     * @param num
     * @return 增加/减少经验成功返回 true, 异常返回false.
     */
    public static boolean addExp(long userId, int num) {
        if (CENTER_REPO.addNewExp(userId, num) == -1) {
            return false;
        }
        return true;
    }

    /**
     * 减少用户经验.
     *
     * @param userId
     * @param num
     * @return 减少成功返回 true, 异常返回false.
     */
    public static boolean delNewExp(long userId, int num) {
        return addExp(userId, -num);
    }

    /**
     * 用户在当前等级内的经验.
     *
     * @param userId
     * @return 经验
     */
    public static int getExp(long userId) {
        long curExp = CENTER_REPO.getNewExp(userId);

        // Starts at index 1 because index 0 holds the leading 0.
        int level = 1;

        // Subtracts each level's requirement in turn; the remainder is exp inside the current
        // level. With {0,100,200,MAX}, 250 becomes 150 after 100, then stops because 150 < 200, so
        // the result is 150. The sentinel ends the walk.
        while (curExp >= UserSdk.NEW_LEVEL_EXP_TABLE[level]) {
            curExp -= UserSdk.NEW_LEVEL_EXP_TABLE[level++];
        }
        return (int) curExp;
    }

    /**
     * 用户等级.
     *
     * @param userId
     * @return 等级
     */
    public static int getLevel(long userId) {
        long level = CENTER_REPO.getNewLevel(userId);
        // -1 from the repo is reported as level 1.
        if (level == -1) {
            return 1;
        }
        return (int) level;
    }

    public static boolean setLevel(long userId, int level) {
        return CENTER_REPO.setNewLevel(userId,level);
    }

    /**
     * 用户vip经验
     *
     * @param userId     用户Id
     * @param num        可以是负数, 负数则为扣除.
     * @return 添加成功返回 true, 异常返回false.
     */
    public static boolean addVipExp(long userId, long num) {
        if (num == 0) {
            return false;
        }
        // Only -1 counts as failure here, whereas gem and master point changes treat any negative
        // result as failure.
        return CENTER_REPO.addNewVipExp(userId, num) != -1;
    }

    public static boolean delVipExp(long userId, int num) {
        return addVipExp(userId, -num);
    }

    /**
     * @param userId
     * @return 用户VIPEXP
     */
    public static long getVipExp(long userId) {
        long vipExp = CENTER_REPO.getNewVipExp(userId);
        if (vipExp == -1) {
            return 0;
        }
        return vipExp;
    }

    /**
     * 获得玩家的VIP等级
     *
     * @param userId
     * @return 等级
     */
    public static int getVipLevel(long userId) {
        long val = getVipExp(userId);
        // Exp of 0 or less is level 0 without walking the table.
        if (val <= 0 || val >= Long.MAX_VALUE) {
            return 0;
        }
        int level = 0;
        // Each step spends one level's requirement. With {10,20,MAX}, 25 gives level 1 (25-10=15,
        // and 15 < 20), while 30 gives level 2 (30-10=20, then 20-20=0).
        while (val >= UserSdk.NEW_VIP_LEVEL_EXP[level]) {
            val -= UserSdk.NEW_VIP_LEVEL_EXP[level++];
        }
        return level;
    }

    /**
     * 获得用户的点券信息
     *
     * @param userId
     * @return 点券数量
     */
    public static float getGem(long userId) {
        long gem = CENTER_REPO.getGem(userId);
        // -1 from the repo is reported as 0 points.
        if (gem == -1) {
            return 0;
        }

        // 存储值为点券数的一万倍
        return gem / 10000.0F;
    }

    /**
     * 用户点券
     *
     * @param userId
     * @param num
     * @return 添加成功返回 true, 异常返回false.
     */
    public static boolean addGem(long userId, float num) {
        // Scales to the stored 1/10000 unit and rounds. For example, 1.5 becomes 15000, and a
        // negative num debits.
        long gem = Math.round(num * 10000.0F);
        // Any non-negative result counts as success.
        return CENTER_REPO.changeGem(userId, gem) >= 0;
    }

    /**
     * 用户点券
     *
     * @param userId
     * @param num
     * @return 扣除成功返回 true, 异常返回false.
     */
    public static boolean delGem(long userId, float num) {
        return addGem(userId, -num);
    }

    /**
     * 大师点
     * @param userId
     * @return 大师点数, 获取失败返回0
     */
    public static long getMasterPoint(long userId) {
        long masterPoint = CENTER_REPO.getMasterPoint(userId);
        if (masterPoint == -1) {
            return 0;
        }
        return masterPoint;
    }

    /**
     * 减少大师点
     * @param userId
     * @param num
     * @return 成功返回 true, 异常返回false.
     */
    public static boolean delMasterPoint(long userId,long num) {
        return addMasterPoint(userId, -num);
    }

    /**
     * 增加大师点
     * @param userId
     * @param num
     * @return 成功返回 true, 异常返回false.
     */
    public static boolean addMasterPoint(long userId, long num) {
        // Unlike diamonds and gold, a zero amount still reaches the repo.
        return CENTER_REPO.changeMasterPoint(userId, num) >= 0;
    }

}

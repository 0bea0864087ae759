/*
 * Stand-in for the maker's center-gate client (not available): an in-memory center. The
 * constructor's argument names a properties file of registered users, one line each:
 *   <userId>=<appId>,<openId>,<platform>,<regTimeMillis>
 * Unknown users get -1, null or false. Every change returns the new balance, or -1 (changing
 * nothing) when the balance would drop below 0. Each user has one item bag, whatever the gameId.
 * A user's level rises as the experience passes the steps of UserSdk's level table.
 */
package com.belrevex.ccgames.centergate.client;

import com.belrevex.ccgames.center.vo.BasicInfo;
import com.belrevex.ccgames.center.vo.GameState;
import com.belrevex.ccgames.center.vo.ItemGiveList;
import com.belrevex.ccgames.center.vo.ItemGiveRecord;
import com.belrevex.ccgames.center.vo.ItemList;
import com.belrevex.ccgames.center.vo.ItemUnit;
import com.belrevex.ccgames.center.vo.PlatInfo;
import com.belrevex.centersdk.sdk.UserSdk;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class CenterRepoImpl implements CenterRepo {

    private static final String HP = "hp", DIAMOND = "diamond", GOLD = "gold", EXP = "exp",
            VIP_EXP = "vipExp", GEM = "gem", MASTER_POINT = "masterPoint";

    private static class User {
        PlatInfo plat = new PlatInfo();
        long regTime;
        String name;
        String mobile;
        GameState gameState;
        long banState;
        long level = 1;
        long winLose;
        Map<String, Long> balances = new ConcurrentHashMap<String, Long>();
        ItemList bag = new ItemList();
        ItemList used = new ItemList();
        ItemGiveList gives = new ItemGiveList();
    }

    private final Map<Long, User> users = new ConcurrentHashMap<Long, User>();

    public CenterRepoImpl(String centerGateUrl) throws IOException {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(centerGateUrl)) {
            props.load(in);
        }
        for (String key : props.stringPropertyNames()) {
            String[] info = props.getProperty(key).split(",");
            User user = new User();
            user.plat.appId = info[0].trim();
            user.plat.openId = info[1].trim();
            user.plat.platform = info[2].trim();
            user.regTime = Long.parseLong(info[3].trim());
            users.put(Long.parseLong(key.trim()), user);
        }
    }

    @Override
    public PlatInfo getPlatInfo(long userId) {
        User user = users.get(userId);
        if (user == null) {
            return null;
        }
        PlatInfo info = new PlatInfo();
        info.appId = user.plat.appId;
        info.openId = user.plat.openId;
        info.platform = user.plat.platform;
        return info;
    }

    @Override
    public String getAppId(long userId) {
        User user = users.get(userId);
        return user == null ? null : user.plat.appId;
    }

    @Override
    public long getRegTime(long userId) {
        User user = users.get(userId);
        return user == null ? -1 : user.regTime;
    }

    @Override
    public BasicInfo getBasicInfo(long userId) {
        User user = users.get(userId);
        if (user == null) {
            return null;
        }
        BasicInfo info = new BasicInfo();
        info.name = user.name;
        info.isMobile = user.mobile != null;
        return info;
    }

    @Override
    public boolean setBasicInfo(long userId, BasicInfo info) {
        User user = users.get(userId);
        if (user == null || info == null) {
            return false;
        }
        user.name = info.name;
        return true;
    }

    @Override
    public synchronized boolean setMobileNo(long userId, String mobile) {
        User user = users.get(userId);
        if (user == null || mobile == null) {
            return false;
        }
        user.mobile = mobile;
        return true;
    }

    @Override
    public synchronized boolean deleteMobileNo(long userId) {
        User user = users.get(userId);
        if (user == null || user.mobile == null) {
            return false;
        }
        user.mobile = null;
        return true;
    }

    @Override
    public String getMobileNo(long userId) {
        User user = users.get(userId);
        return user == null ? null : user.mobile;
    }

    @Override
    public synchronized long getUserIdByMobileNo(String mobile) {
        for (Map.Entry<Long, User> entry : users.entrySet()) {
            if (mobile != null && mobile.equals(entry.getValue().mobile)) {
                return entry.getKey();
            }
        }
        return -1;
    }

    /**
     * The state is kept until deleted; the reader measures the timeout from its timestamp.
     */
    @Override
    public boolean setGameState(long userId, long timeout, GameState state) {
        User user = users.get(userId);
        if (user == null) {
            return false;
        }
        user.gameState = state;
        return true;
    }

    @Override
    public GameState getGameState(long userId) {
        User user = users.get(userId);
        return user == null ? null : user.gameState;
    }

    @Override
    public boolean deleteGameState(long userId) {
        User user = users.get(userId);
        if (user == null) {
            return false;
        }
        user.gameState = null;
        return true;
    }

    @Override
    public long getBanState(long userId) {
        User user = users.get(userId);
        return user == null ? -1 : user.banState;
    }

    @Override
    public boolean setBanState(long userId, long state) {
        User user = users.get(userId);
        if (user == null) {
            return false;
        }
        user.banState = state;
        return true;
    }

    private long get(long userId, String kind) {
        User user = users.get(userId);
        return user == null ? -1 : user.balances.getOrDefault(kind, 0L);
    }

    private synchronized long change(long userId, String kind, long delta) {
        User user = users.get(userId);
        if (user == null) {
            return -1;
        }
        long balance = user.balances.getOrDefault(kind, 0L) + delta;
        if (balance < 0) {
            return -1;
        }
        user.balances.put(kind, balance);
        return balance;
    }

    @Override
    public long getHp(long userId) {
        return get(userId, HP);
    }

    @Override
    public long changeHp(long userId, long delta) {
        return change(userId, HP, delta);
    }

    @Override
    public long getDiamond(long userId) {
        return get(userId, DIAMOND);
    }

    @Override
    public long changeDiamond(long userId, long delta) {
        return change(userId, DIAMOND, delta);
    }

    @Override
    public long getNewGold(long userId) {
        return get(userId, GOLD);
    }

    @Override
    public long changeNewGold(long userId, long delta) {
        return change(userId, GOLD, delta);
    }

    /**
     * Adds the amount to the user's running win/lose total.
     */
    @Override
    public synchronized boolean updateWinLoseHistory(long userId, long delta) {
        User user = users.get(userId);
        if (user == null) {
            return false;
        }
        user.winLose += delta;
        return true;
    }

    @Override
    public long getNewExp(long userId) {
        return get(userId, EXP);
    }

    /**
     * Raises the level as the total experience passes the steps of UserSdk.NEW_LEVEL_EXP_TABLE,
     * walked as UserSdk.getExp walks it; never lowers it, so a level that was set still holds.
     */
    @Override
    public synchronized long addNewExp(long userId, int delta) {
        long exp = change(userId, EXP, delta);
        long[] table = UserSdk.NEW_LEVEL_EXP_TABLE;
        if (exp != -1 && table != null) {
            long rest = exp;
            int level = 1;
            while (rest >= table[level]) {
                rest -= table[level++];
            }
            User user = users.get(userId);
            user.level = Math.max(user.level, level);
        }
        return exp;
    }

    @Override
    public long getNewLevel(long userId) {
        User user = users.get(userId);
        return user == null ? -1 : user.level;
    }

    @Override
    public boolean setNewLevel(long userId, int level) {
        User user = users.get(userId);
        if (user == null || level < 1) {
            return false;
        }
        user.level = level;
        return true;
    }

    @Override
    public long getNewVipExp(long userId) {
        return get(userId, VIP_EXP);
    }

    @Override
    public long addNewVipExp(long userId, long delta) {
        return change(userId, VIP_EXP, delta);
    }

    @Override
    public long getGem(long userId) {
        return get(userId, GEM);
    }

    @Override
    public long changeGem(long userId, long delta) {
        return change(userId, GEM, delta);
    }

    @Override
    public long getMasterPoint(long userId) {
        return get(userId, MASTER_POINT);
    }

    @Override
    public long changeMasterPoint(long userId, long delta) {
        return change(userId, MASTER_POINT, delta);
    }

    /**
     * Applies the whole list at once, or nothing when any count would drop below 0.
     */
    @Override
    public synchronized boolean changeItems(long userId, ItemList delta) {
        User user = users.get(userId);
        if (user == null || delta == null) {
            return false;
        }
        ItemList result = copy(user.bag);
        for (ItemUnit unit : delta.items) {
            result.changeNoCheck(unit.itemID, unit.itemCount, unit.expire);
            if (result.getCount(unit.itemID) < 0) {
                return false;
            }
        }
        result.items.removeIf(unit -> unit.itemCount == 0);
        user.bag = result;
        return true;
    }

    @Override
    public synchronized boolean clearItems(long userId) {
        User user = users.get(userId);
        if (user == null) {
            return false;
        }
        user.bag = new ItemList();
        return true;
    }

    @Override
    public synchronized ItemList getItems(long userId, String gameId) {
        User user = users.get(userId);
        return user == null ? null : copy(user.bag);
    }

    @Override
    public ItemList getAllItems(long userId, String gameId) {
        return getItems(userId, gameId);
    }

    @Override
    public synchronized boolean addItemUsed(long userId, ItemList used) {
        User user = users.get(userId);
        if (user == null || used == null) {
            return false;
        }
        for (ItemUnit unit : used.items) {
            user.used.changeNoCheck(unit.itemID, unit.itemCount, unit.expire);
        }
        return true;
    }

    @Override
    public synchronized ItemList getItemUsed(long userId) {
        User user = users.get(userId);
        return user == null ? null : copy(user.used);
    }

    /**
     * Stores a copy, as a remote center would, so later changes to the caller's object are not seen.
     */
    @Override
    public synchronized boolean addItemGive(long userId, ItemGiveRecord record) {
        User user = users.get(userId);
        if (user == null || record == null) {
            return false;
        }
        user.gives.records.add(new ItemGiveRecord(record.source, record.target, record.time,
                record.itemID, record.count, record.status));
        return true;
    }

    @Override
    public synchronized ItemGiveList getItemGive(long userId) {
        User user = users.get(userId);
        if (user == null) {
            return null;
        }
        ItemGiveList list = new ItemGiveList();
        list.records.addAll(user.gives.records);
        return list;
    }

    @Override
    public void shutdown() {
        users.clear();
    }

    private static ItemList copy(ItemList list) {
        ItemList copy = new ItemList();
        for (ItemUnit unit : list.items) {
            copy.items.add(new ItemUnit(unit.itemID, unit.itemCount, unit.expire));
        }
        return copy;
    }
}

/*
 * Wraps per-user item operations. Static methods check the item against ItemManager's loaded
 * table, then either build an ItemList of count changes for the central repository in CENTER_REPO,
 * or delegate buying, selling, costing, using, presenting and buffs to ItemMethod.
 * init(CenterRepo) parses the common and wing XML item files into ItemNameLoader and ItemLoader,
 * stores the repository and initialises UserSdk, while init() only parses. Methods that touch
 * CENTER_REPO need init(CenterRepo) first. Buy, sell, cost and use refuse a special item unless
 * the gameId passed equals the item's own.
 */
package com.belrevex.centersdk.sdk;

import com.belrevex.ccgames.center.vo.ItemGiveList;
import com.belrevex.ccgames.center.vo.ItemGiveRecord;
import com.belrevex.ccgames.center.vo.ItemList;
import com.belrevex.ccgames.centergate.client.CenterRepo;
import com.belrevex.centersdk.bi.NewBICollector;
import com.belrevex.centersdk.item.FrontEndAction;
import com.belrevex.centersdk.item.FrontEndParam;
import com.belrevex.centersdk.item.ItemInfo;
import com.belrevex.centersdk.item.ItemLoader;
import com.belrevex.centersdk.item.ItemManager;
import com.belrevex.centersdk.item.ItemMethod;
import com.belrevex.centersdk.item.ItemNameLoader;
import com.belrevex.centersdk.item.ItemSourceEnum;
import com.belrevex.centersdk.item.element.ItemCount;
import com.belrevex.centersdk.utils.CommonUtil;
import com.belrevex.centersdk.utils.XmlResourceParser;

/**
 * 道具中心给出的sdk接口,提供道具的增删和改的操作
 * 道具的加/减的数值都写在ItemList 传送到道具中心
 */
public class ItemSdk {

    /**
     * Result codes for the int-returning methods. Those methods return TP_ERR_ITEM_NOT_FOUND or
     * TP_ERR_GAMEID_FAIL themselves and otherwise pass on ItemMethod's result.
     */
    public static final int TP_SUCCESS = 0;

    // 道具输入参数有问题
    public static final int TP_ERR_ITEM_PARAM_ILLEGAL = -1;
    // 道具数量非法
    public static final int TP_ERR_ITEM_COUNT_ILLEGAL = -2;
    // 道具不存在
    public static final int TP_ERR_ITEM_NOT_FOUND = -3;
    // 道具不能使用
    public static final int TP_ERR_ITEM_NOT_ENABLED = -4;
    // 不满足等级要求
    public static final int TP_ERR_LEVEL_NOT_ENOUGH = -5;
    // 扣除游戏币失败
    public static final int TP_ERR_SUB_GAMEGOLD_FAIL = -6;
    // 扣除道具失败
    public static final int TP_ERR_SUB_ITEM_FAIL = -7;
    // 游戏币值非法
    public static final int TP_ERR_ITEM_GAMEGOLD_ILLEGAL = -8;
    // 等级最高
    public static final int TP_ERR_LEVEL_EXCEED = -9;
    // 合成所需的道具不足
    public static final int TP_ERR_NEEDED_ITEM_NOT_ENOUGH = -10;
    // 添加游戏币失败
    public static final int TP_ERR_ADD_GAMEGOLD_FAIL = -11;
    // 道具与游戏不匹配
    public static final int TP_ERR_GAMEID_FAIL = -12;
    // 道具条件验证失败
    public static final int TP_ERR_CHECK_FAIL = -13;
    // 体力不足
    public static final int TP_ERR_HP_NOT_ENOUGH = -14;
    // 体力扣除失败
    public static final int TP_ERR_HP_SUB_FAIL = -15;
    // 调用中心服buff check和add失败
    public static final int TP_ERR_NO_BATCH_FAIL = -16;
    // 道具被禁
    public static final int TP_ERR_ITEM_ILLEGAL = -20;
    // 该道具需要在游戏中才能使用
    public static final int TP_ERR_ITEM_IN_GAME = -21;
    // 该道具每天购买次数已达上限
    public static final int TP_ERR_MOBILE_BUY_VIP_LIMIT = -22;
    // 赠送的VIP等级小于目标角色VIP等级
    public static final int TP_ERR_VIP_LEVEL_NOT_ENOUGH = -23;
    // 用户不存在
    public static final int TP_ERR_USER_NO_FIND = -24;
    // 道具赠送请求太多
    public static final int TP_ERR_ITEM_PRESENT_DAILY_LIMIT_FAIL = -25;
    // 赠送时被赠送者手机号未绑定
    public static final int TP_ERR_MOBILE_NO_BIND = -26;
    // 道具赠送参数不对
    public static final int TP_ERR_PRESEN_VERSION_FAILED = -27;
    // 同一角色在一定时间内只能收到一次道具
    public static final int TP_ERR_PRESEN_LIMIT = -28;

    /**
     * Shared repository that stays null until init(CenterRepo). Any method that calls it before
     * then throws NullPointerException.
     */
    public static CenterRepo CENTER_REPO = null;
    /**
     * Resource names read by both init methods; assign them before calling init to load other
     * files.
     */
    public static String ITEM_CONFIG_URL = "item_config_commonhall.xml";
    public static String WING_CONFIG_URL = "wing_config_commonhall.xml";

    /**
     * A null repository throws before anything is parsed or stored. Within each file the name
     * loader runs before the item loader, and the common file is read before the wing file.
     */
    public static void init(CenterRepo repo) {
        if (null == repo) {
            throw new RuntimeException("ItemSdk init fail");
        }
        //公共部分道具解析
        XmlResourceParser.parse(ITEM_CONFIG_URL, ItemNameLoader.INSTANCE);
        XmlResourceParser.parse(ITEM_CONFIG_URL, ItemLoader.INSTANCE);
        // The repository is stored and UserSdk initialised between the two files, so if parsing
        // the wing file throws, CENTER_REPO is already set.
        CENTER_REPO = repo; //同时初始化中心服
        UserSdk.init(repo);

        //wing配置中的道具解析
        XmlResourceParser.parse(WING_CONFIG_URL, ItemNameLoader.INSTANCE);
        XmlResourceParser.parse(WING_CONFIG_URL, ItemLoader.INSTANCE);
    }

    /**
     * 不初始化中心接口 仅解析道具表
     */
    public static void init() {
        //公共部分道具解析
        XmlResourceParser.parse(ITEM_CONFIG_URL, ItemNameLoader.INSTANCE);
        // Does the same parsing as init(CenterRepo) without storing a repository, so
        // repository-backed methods stay unusable.
        XmlResourceParser.parse(ITEM_CONFIG_URL, ItemLoader.INSTANCE);

        //wing配置中的道具解析
        XmlResourceParser.parse(WING_CONFIG_URL, ItemNameLoader.INSTANCE);
        XmlResourceParser.parse(WING_CONFIG_URL, ItemLoader.INSTANCE);
    }

    /**
     * 系统奖励
     *
     * @param userId
     * @param itemId
     * @param count
     * @return
     */
    public static boolean addItemsBySysTem(long userId, int itemId, int count, ItemSourceEnum... source) {
        // "-1" is the game id used for system and common items, the same value getItemCount and
        // getItems substitute for a blank game id.
        return addItems(userId, "-1", itemId, count, source);
    }

    /**
     * 增加道具
     *
     * @param userId
     * @param itemId
     * @param count
     * @return
     */
    public static boolean addItems(long userId, String gameId, int itemId, int count, ItemSourceEnum... source) {
        // An expire of 0 is passed for items that have no expiry.
        return addItems(userId, gameId, itemId, count, 0L, source);
    }

    /**
     * 可以增加带有过期时间的道具
     *
     * @param userId
     * @param itemId
     * @param count
     * @param gameId
     * @param expire
     * @return
     */
    public static boolean addItems(long userId, String gameId, int itemId, int count, long expire, ItemSourceEnum... source) {
        // Only positive ids found in ItemManager are accepted, and a zero count is also refused,
        // so nothing is sent or logged for such calls.
        if (itemId < 1
                || null == ItemManager.getInstance().get(itemId)) {
            return false;
        }

        if (0 == count) {
            return false;
        }

        ItemList adding = new ItemList();
        adding.changeNoCheck(itemId, count, expire);
        // The BI use type follows the sign of count: 6 for an addition and 4 for a removal. For
        // example, delItems(u, "1002", 5, 3) arrives here with count -3 and logs type 4.
        int useType = 6;
        if (count < 0) {
            useType = 4;
        }
        // The BI record is written before the repository call, so it is logged even when
        // changeItems then returns false.
        NewBICollector.onPropUse(UserSdk.getAppId(userId), userId, gameId, 0, 0, itemId, count, useType, false, source);
        return CENTER_REPO.changeItems(userId, adding);
    }

    /**
     * 增加多种道具
     *
     * @return
     */
    public static boolean batchAddItems(long userId, ItemCount... items) {
        // Unlike addItems, no item id is checked against ItemManager and nothing is logged to BI.
        if (null == items || items.length < 1) {
            return false;
        }

        ItemList adding = new ItemList();
        for (ItemCount ic : items) {
            // Math.abs turns every count into an addition, so an entry {item 7, count -2} adds 2.
            adding.changeNoCheck(ic.item_id, Math.abs(ic.count), 0L);
        }

        return CENTER_REPO.changeItems(userId, adding);
    }

    public static boolean delItems(long userId, String gameId, int itemId, int count) {
        // A removal is an addition with a negated count, so a negative count here adds items.
        return addItems(userId, gameId, itemId, -count, 0L, ItemSourceEnum.NULL);
    }

    /**
     * 系统删除道具
     *
     * @param userId
     * @param itemId
     * @param count
     * @return
     */
    public static boolean delItemsBySysTem(long userId, int itemId, int count) {
        return delItems(userId, "-1", itemId, count);
    }

    /**
     * 清空道具接口
     *
     * @param userId
     * @return
     */
    public static boolean clearItems(long userId) {
        // Delegates straight to the repository, with no game id and no BI record.
        return CENTER_REPO.clearItems(userId);
    }

    /**
     * 删除多种道具
     *
     * @return
     */
    public static boolean batchDelItems(long userId, ItemCount... items) {
        if (null == items || items.length < 1) {
            return false;
        }

        ItemList adding = new ItemList();
        for (ItemCount ic : items) {
            // Mirror of batchAddItems: -Math.abs forces every count to a removal, so counts 2 and
            // -2 both remove 2.
            adding.changeNoCheck(ic.item_id, -Math.abs(ic.count), 0L);
        }

        return CENTER_REPO.changeItems(userId, adding);
    }

    /**
     * 增加多种已使用的道具
     *
     * @return
     */
    public static boolean batchAddItemUsed(long userId, ItemCount[] items) {
        // Counts are passed unchanged, with no empty-array guard and no item check. The list goes
        // to the used-item record rather than the inventory.
        ItemList adding = new ItemList();
        for (ItemCount ic : items) {
            adding.changeNoCheck(ic.item_id, ic.count, 0L);
        }

        return CENTER_REPO.addItemUsed(userId, adding);
    }

    /**
     * 购买道具
     *
     * @param userId
     * @param itemId
     * @param count
     * @param gameId
     * @param action
     * @return
     */
    public static int buyItems(long userId, String gameId, int itemId, int count, int type, FrontEndAction... action) {
        // Only existence and the special-item game check happen here; count, type and the purchase
        // itself go to ItemMethod.common_buy.
        ItemInfo item = ItemManager.getInstance().get(itemId);

        if (null == item) {
            return TP_ERR_ITEM_NOT_FOUND;
        }

        // 卖出售的道具只能在对应的游戏內使用
        if (item.isSpecial()) {
            // A special item needs a non-blank gameId equal to its own. For example, an item with
            // gameId "1002" used with "1003" or null returns TP_ERR_GAMEID_FAIL.
            if (CommonUtil.isBlank(gameId) || !item.gameId.equals(gameId)) {
                return TP_ERR_GAMEID_FAIL;
            }
        }

        return ItemMethod.common_buy(userId, gameId, itemId, count, type, action);
    }

    /**
     * 道具出售
     *
     * @param userId
     * @param itemId
     * @param count
     * @param gameId
     * @param action
     * @return
     */
    public static int sellItems(long userId, String gameId, int itemId, int count, FrontEndAction... action) {
        // Same checks as buyItems before handing over to ItemMethod.common_sell.
        ItemInfo item = ItemManager.getInstance().get(itemId);

        if (null == item) {
            return TP_ERR_ITEM_NOT_FOUND;
        }

        // 卖出售的道具只能在对应的游戏內使用
        if (item.isSpecial()) {
            if (CommonUtil.isBlank(gameId) || !item.gameId.equals(gameId)) {
                return TP_ERR_GAMEID_FAIL;
            }
        }
        return ItemMethod.common_sell(userId, gameId, itemId, count, action);
    }

    /**
     * 此函数不允许调用
     * 道具耗费接口
     *
     * @param userId
     * @param itemId
     * @param count
     * @param action
     * @return
     */
    public static int costPublicItems(long userId, int itemId, int count, FrontEndAction... action) {
        // Always passes a null gameId, so any special item is refused with TP_ERR_GAMEID_FAIL and
        // only common items reach ItemMethod.common_cost.
        return costItems(userId, null, itemId, count, action);
    }

    /**
     * 道具耗费接口
     *
     * @param gameId 如果为公共的道具 那么必须为null
     * @param itemId
     * @param count
     * @param action
     * @return
     */
    public static int costItems(long userId, String gameId, int itemId, int count, FrontEndAction... action) {

        ItemInfo item = ItemManager.getInstance().get(itemId);

        if (null == item) {
            return TP_ERR_ITEM_NOT_FOUND;
        }

        // 卖出售的道具只能在对应的游戏內使用
        if (item.isSpecial()) {
            if (CommonUtil.isBlank(gameId) || !item.gameId.equals(gameId)) {
                return TP_ERR_GAMEID_FAIL;
            }
        }

        return ItemMethod.common_cost(userId, gameId, itemId, count, action);
    }

    /**
     * 增加已经使用过的道具
     *
     * @param itemId
     * @param count
     * @return
     */
    public static boolean addItemUsed(long userId, int itemId, int count) {
        ItemList adding = new ItemList();
        // Single-item form of batchAddItemUsed; it does not check that itemId exists.
        adding.changeNoCheck(itemId, count, 0L);

        return CENTER_REPO.addItemUsed(userId, adding);
    }

    /**
     * 获取指定道具数量
     *
     * @param userId
     * @param itemId
     * @param gameId 可选参数
     * @return
     */
    public static int getItemCount(long userId, int itemId, String gameId) {
        // A blank gameId reads the common items under "-1". A missing list is reported as a count
        // of 0 rather than as an error.
        ItemList il = CENTER_REPO.getItems(userId, CommonUtil.isBlank(gameId) ? "-1" : gameId);

        if (null == il) {
            return 0;
        }

        return il.getCount(itemId);
    }

    /**
     * 公共道具数量获取接口 客户端游戏内函数禁止调用
     *
     * @param userId
     * @param itemId
     * @return
     */
    public static int getPublicItemCount(long userId, int itemId) {
        // The null gameId is mapped to "-1" by getItemCount.
        return getItemCount(userId, itemId, null);
    }

    /**
     * 赠送道具
     *
     * @param sourceUserId
     * @param targetUserId
     * @param itemId
     * @param count
     * @param gameId
     * @param action
     * @return
     */
    public static int presentItem(long sourceUserId, long targetUserId, String gameId, int itemId, int count,
                                  FrontEndAction... action) {
        // Unlike buy, sell, cost and use, no special-item game check is made before
        // ItemMethod.common_present.
        ItemInfo item = ItemManager.getInstance().get(itemId);
        if (null == item) {
            return TP_ERR_ITEM_NOT_FOUND;
        }

        return ItemMethod.common_present(sourceUserId, targetUserId, itemId, gameId, count, action);
    }

    /**
     * 增加道具赠送记录
     *
     * @param userId
     * @return
     */
    public static boolean addItemGiveRecord(long userId, ItemGiveRecord igr) {
        // The record is passed straight to the repository with no checks.
        return CENTER_REPO.addItemGive(userId, igr);
    }

    /**
     * 使用道具接口
     * 话费功能必须填写手机号
     *
     * @param userId
     * @param itemId
     * @param action
     * @return
     */
    public static int useItem(long userId, int itemId, FrontEndAction... action) {
        // The useItem overloads fill a missing gameId, phoneNum and QQ with null and end in the
        // six-argument form, which does the checks.
        return useItem(userId, null, itemId, action);

    }

    /**
     * 使用道具接口
     * 话费功能必须填写手机号
     *
     * @param userId
     * @param itemId
     * @param action
     * @return
     */
    public static int useItem(long userId, String gameId, int itemId, FrontEndAction... action) {
        return useItem(userId, gameId, itemId, null, null, action);
    }

    /**
     * 使用道具接口
     * 话费功能必须填写手机号
     *
     * @param userId
     * @param itemId
     * @param action
     * @return
     */
    public static int useItem(long userId, String gameId, int itemId, String phoneNum, FrontEndAction... action) {
        return useItem(userId, gameId, itemId, phoneNum, null, action);
    }

    /**
     * 使用道具接口
     * 话费功能必须填写手机号
     *
     * @param userId
     * @param itemId
     * @param action
     * @return
     */
    public static int useItem(long userId, String gameId, int itemId, String phoneNum, String QQ, FrontEndAction... action) {
        // With a null gameId, as from the two-argument overload, a special item always fails with
        // TP_ERR_GAMEID_FAIL.
        ItemInfo item = ItemManager.getInstance().get(itemId);

        if (null == item) {
            return TP_ERR_ITEM_NOT_FOUND;
        }

        // 卖出售的道具只能在对应的游戏內使用
        if (item.isSpecial()) {
            if (CommonUtil.isBlank(gameId) || !item.gameId.equals(gameId)) {
                return TP_ERR_GAMEID_FAIL;
            }
        }

        return ItemMethod.common_use(userId, gameId, itemId, phoneNum, QQ, action);
    }

    /**
     * gameId 执行扣减的gameId
     *
     * @param userId
     * @param gameId
     * @param itemId
     * @param phoneNum
     * @param action
     * @return
     */
    public static int usePhoneCard(long userId, String gameId, int itemId, String phoneNum, FrontEndAction... action) {
        // Same as useItem with a null QQ; gameId is the one the deduction is made for.
        ItemInfo item = ItemManager.getInstance().get(itemId);

        if (null == item) {
            return TP_ERR_ITEM_NOT_FOUND;
        }

        // 卖出售的道具只能在对应的游戏內使用
        if (item.isSpecial()) {
            if (CommonUtil.isBlank(gameId) || !item.gameId.equals(gameId)) {
                return TP_ERR_GAMEID_FAIL;
            }
        }

        return ItemMethod.common_use(userId, gameId, itemId, phoneNum, null, action);
    }

    /**
     * 批量使用道具
     *
     * @param userId
     * @param itemId
     * @param amount
     * @param action
     * @param gameId
     * @return
     */
    public static int batch_use(long userId, int itemId, int amount,
                                FrontEndAction action,
                                String gameId) {
        // No item lookup or game check is made here; the whole outcome comes from
        // ItemMethod.batch_use.
        return ItemMethod.batch_use(userId, itemId, amount, action, gameId);
    }

    /**
     * 获取已经使用的道具总数
     *
     * @param userId
     * @param itemId
     * @return
     */
    public static int getItemUsedCount(long userId, int itemId) {
        // Reads the whole used-item list and takes one count from it, or 0 when the repository
        // returns no list.
        ItemList il = getItemUsed(userId);

        if (null == il) {
            return 0;
        }

        return il.getCount(itemId);
    }

    /**
     * common_perm 接口
     *
     * @param userId
     * @return
     */
    public static int common_perm(long userId, int itemId) {
        return ItemMethod.common_perm(userId, itemId);
    }

    /**
     * 获取道具列表
     *
     * @param userId
     * @return
     */
    public static ItemList getItems(long userId, String... gameId) {
        ItemList items = null;
        // Only the first gameId is used. None, null or blank reads common items through getItems
        // with "-1", while a real id goes to getAllItems.
        if (null == gameId || gameId.length < 1 || CommonUtil.isBlank(gameId[0])) {
            items = CENTER_REPO.getItems(userId, "-1");
        } else {
            items = CENTER_REPO.getAllItems(userId, gameId[0]);
        }
        return items;
    }

    /**
     * 专用于各个游戏
     * 获取游戏独有的道具
     *
     * @param userId
     * @return
     */
    public static ItemList getSpecialItems(long userId, String gameId) {
        // Passes gameId as given; unlike getItems, a blank value is not mapped to "-1".
        return CENTER_REPO.getItems(userId, gameId);
    }

    /**
     * 获取已经使用道具列表
     *
     * @param userId
     * @return
     */
    public static ItemList getItemUsed(long userId) {
        return CENTER_REPO.getItemUsed(userId);
    }

    /**
     * 获取道具赠送记录
     *
     * @param userId
     * @return
     */
    public static ItemGiveList getItemGive(long userId) {
        return CENTER_REPO.getItemGive(userId);
    }

    /**
     * 使用道具上buff
     *
     * @param userId
     * @param buffId
     * @param action
     */
    public static boolean use_add_buff(long userId, int buffId, FrontEndAction... action) {
        FrontEndParam useParam = new FrontEndParam();

        // A fresh parameter object marked as a single, non-batch use. The call passes the fixed
        // values Integer.MAX_VALUE and 1 together with buffId.
        useParam.isBatchUse = false;

        return ItemMethod.use_add_buff(userId, Integer.MAX_VALUE, 1, buffId, useParam, action);
    }

}

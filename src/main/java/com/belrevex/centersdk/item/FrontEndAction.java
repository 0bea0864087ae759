package com.belrevex.centersdk.item;

/**
 * Operations on items, each keyed by a character id (charguid). gold is long in common_buy_gold
 * but int in common_sell, so a sell amount must fit the int range. use_add_QB takes opcode as
 * Integer and amount as String, unlike the other methods. buffId in use_add_buff and avatarId in
 * use_avatar are boxed Integer values, so null can reach an implementation, and unboxing it there
 * throws NullPointerException. This interface does not define what the boolean and int results
 * mean.
 */
public interface FrontEndAction {

    /**
     * 通用买入行为
     *
     * @param charguid
     * @param itemId
     * @param amount
     * @param gold
     */
	public void common_buy_gold(long charguid, int itemId, int amount, long gold);

    /**
     * 通用卖出行为
     *
     * @param charguid
     * @param opcode
     * @param itemId
     * @param amount
     * @param gold
     */
    public void common_sell(long charguid, int opcode, int itemId, int amount, int gold);

    /**
     * 通用赠送行为
     *
     * @param from_charguid
     * @param to_charguid
     * @param opcode
     * @param itemId
     * @param amount
     */
    public void common_present(long from_charguid, long to_charguid, int opcode, int itemId, int amount);

    /**
     * 通用消耗行为
     *
     * @param charguid
     * @param itemId
     * @param amount
     */
    public void common_cost(long charguid, int itemId, int amount);

    /**
     * 通用使用行为
     *
     * @param charguid
     * @param itemId
     * @param amount
     * @param feParam
     */
    public void common_use(long charguid, int itemId, int amount, FrontEndParam feParam);

    /**
     * 使用QB卡
     *
     * @param charguid
     * @param opcode
     * @param itemId
     * @param amount
     * @param cash
     */
    public boolean use_add_QB(long charguid, Integer opcode, int itemId, String amount, int cash);

    /**
     * 使用BUFF
     *
     * @param charguid
     * @param itemId
     * @param amount
     * @param buffId
     */
    public void use_add_buff(long charguid, int itemId, int amount, Integer buffId);

    /**
     * 使用化妆道具
     *
     * @param charguid
     * @param itemId
     * @param amount
     * @param avatarId
     */
    public void use_avatar(long charguid, int itemId, int amount, Integer avatarId);

    /**
     * 使用赠送押送点数限制卡
     *
     * @param charguid
     * @param itemId
     * @param amount
     * @param limitID
     */
    public int use_bonus_limit_card(long charguid, int itemId, int amount, int limitID);

    /**
     * 使用赠送点数卡
     *
     * @param charguid
     * @param itemId
     * @param amount
     * @param cardID
     */
    public int use_bonus_card(long charguid, int itemId, int amount, int cardID);

    /**
     * 使用生存押送点数限制卡
     *
     * @param charguid
     * @param itemId
     * @param amount
     * @param limitID
     */
    public int use_quota_limit_card(long charguid, int itemId, int amount, int limitID);

    /**
     * 使用生存点数卡
     *
     * @param charguid
     * @param itemId
     * @param amount
     * @param cardID
     */
    public int use_quota_card(long charguid, int itemId, int amount, int cardID);

    /**
     * 使用增加炮台
     *
     * @param charguid
     * @param opcode
     * @param itemId
     * @param amount
     * @param lastTime
     */
    public boolean use_add_cannon(long charguid, int opcode, int itemId, int amount, long lastTime);
    
}

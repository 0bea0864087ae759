/*
 * Stand-in for the maker's center-gate client interface (not available): the members that the
 * SDK's UserSdk, ItemSdk, ItemMethod and DaoManager call.
 */
package com.belrevex.ccgames.centergate.client;

import com.belrevex.ccgames.center.vo.BasicInfo;
import com.belrevex.ccgames.center.vo.GameState;
import com.belrevex.ccgames.center.vo.ItemGiveList;
import com.belrevex.ccgames.center.vo.ItemGiveRecord;
import com.belrevex.ccgames.center.vo.ItemList;
import com.belrevex.ccgames.center.vo.PlatInfo;

public interface CenterRepo {

    PlatInfo getPlatInfo(long userId);

    String getAppId(long userId);

    long getRegTime(long userId);

    BasicInfo getBasicInfo(long userId);

    boolean setBasicInfo(long userId, BasicInfo info);

    boolean setMobileNo(long userId, String mobile);

    boolean deleteMobileNo(long userId);

    String getMobileNo(long userId);

    long getUserIdByMobileNo(String mobile);

    boolean setGameState(long userId, long timeout, GameState state);

    GameState getGameState(long userId);

    boolean deleteGameState(long userId);

    long getBanState(long userId);

    boolean setBanState(long userId, long state);

    long getHp(long userId);

    long changeHp(long userId, long delta);

    long getDiamond(long userId);

    long changeDiamond(long userId, long delta);

    long getNewGold(long userId);

    long changeNewGold(long userId, long delta);

    boolean updateWinLoseHistory(long userId, long delta);

    long getNewExp(long userId);

    long addNewExp(long userId, int delta);

    long getNewLevel(long userId);

    boolean setNewLevel(long userId, int level);

    long getNewVipExp(long userId);

    long addNewVipExp(long userId, long delta);

    long getGem(long userId);

    long changeGem(long userId, long delta);

    long getMasterPoint(long userId);

    long changeMasterPoint(long userId, long delta);

    boolean changeItems(long userId, ItemList delta);

    boolean clearItems(long userId);

    ItemList getItems(long userId, String gameId);

    ItemList getAllItems(long userId, String gameId);

    boolean addItemUsed(long userId, ItemList used);

    ItemList getItemUsed(long userId);

    boolean addItemGive(long userId, ItemGiveRecord record);

    ItemGiveList getItemGive(long userId);

    void shutdown();
}

/*
 * Runs the item operations that change a player's inventory: buying with game gold, selling for
 * gold, spending, gifting to another user, using one item, and using many at once. Each public
 * operation reads the item's configuration from ItemManager, checks the player through UserSdk,
 * then changes items through ItemSdk and gold or HP through UserSdk, undoing earlier steps by hand
 * when a later step fails. Results are integer codes from ItemSdk, with TP_SUCCESS on success. The
 * effects of a use are picked from the bits of UseEffect.kind and gathered in a FrontEndParam,
 * which is passed with the optional first FrontEndAction to the caller. Successful changes are
 * reported through NewBICollector.
 */
package com.belrevex.centersdk.item;

import com.belrevex.ccgames.center.vo.BasicInfo;
import com.belrevex.ccgames.center.vo.ItemGiveRecord;
import com.belrevex.ccgames.center.vo.ItemList;
import com.belrevex.centersdk.bi.NewBICollector;
import com.belrevex.centersdk.ctu.CTUService;
import com.belrevex.centersdk.global.GlobalVar;
import com.belrevex.centersdk.global.LimitsAndConsts;
import com.belrevex.centersdk.item.element.ItemCount;
import com.belrevex.centersdk.item.element.ItemCountRange;
import com.belrevex.centersdk.item.element.PresentInfo;
import com.belrevex.centersdk.item.element.UseEffect;
import com.belrevex.centersdk.item.element.UseInfo;
import com.belrevex.centersdk.record.ItemPersentRecordManager;
import com.belrevex.centersdk.record.WhiteList;
import com.belrevex.centersdk.sdk.ItemSdk;
import com.belrevex.centersdk.sdk.UserSdk;
import com.belrevex.centersdk.utils.CommonUtil;
import com.belrevex.centersdk.utils.GlobalTimer;
import com.belrevex.centersdk.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static, and the only shared state is the logger and the lock used by
 * use_phone_card.
 */
public final class ItemMethod {

	private static final Logger logger = LoggerFactory.getLogger(ItemMethod.class);
	/**
	 * A zero-length array that serves only as a monitor for building the order number in
	 * use_phone_card.
	 */
	private static final byte[] lock = new byte[0];

	/**
	 * Only type ITEM_GOLD_BUY is handled, so any other positive type passes validation and returns
	 * TP_ERR_ITEM_ILLEGAL. The price is charged before the items are granted, and a failed grant
	 * refunds the same total.
	 */
	public static int common_buy(long userId, 
								 String gameId, 
								 int itemId,
								 int count, 
								 int type, 
								 FrontEndAction... action) {
		if (userId < 1L 
			|| itemId < 1 
			|| count < 1 
			|| type < 1) {
			return ItemSdk.TP_ERR_ITEM_PARAM_ILLEGAL;
		}

		ItemInfo item = ItemManager.getInstance().get(itemId);
		if (item == null) {
			return ItemSdk.TP_ERR_ITEM_NOT_FOUND;
		}

		if (!item.buy.enabled) {
			return ItemSdk.TP_ERR_ITEM_NOT_ENABLED;
		}

		int level = UserSdk.getLevel(userId);
		// A require_level of zero or less means there is no level requirement.
		if (item.buy.require_level > 0 && item.buy.require_level > level) {
			return ItemSdk.TP_ERR_LEVEL_NOT_ENOUGH;
		}

		if (type == LimitsAndConsts.ITEM_GOLD_BUY) {// 元宝购买
			int unit_price = item.buy.need_gold;
			// This is an int product, so unit 100 and count 30 give 3000. A product that wraps
			// around to zero or below is turned away by the next check.
			int total_price = unit_price * count;

			if (unit_price <= 0 || total_price <= 0) {
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}

			// Gold is taken first so the player can never get items without paying. The items are
			// added afterwards, and a failed add refunds total_price.
			boolean ret = UserSdk.delGameGold(userId, total_price, false);
			if (!ret) {
				logger.error("common_buy delGameGold fail user=" + userId + " item="
						+ itemId + "*" + count + " gold=" + total_price);
				return ItemSdk.TP_ERR_SUB_GAMEGOLD_FAIL;
			}

			ret = ItemSdk.addItems(userId, gameId, itemId, count,
					ItemSourceEnum.GOLD_BUY);
			if (!ret) {

				// If the refund itself fails, it is only logged, and the call still returns
				// TP_ERR_ITEM_ILLEGAL.
				ret = UserSdk.addGameGold(userId, total_price, false);
				if (!ret) {
					logger.error("common_buy return_gold_failed user " + userId + " item="
							+ itemId + "*" + count + " gold=" + total_price);
				}

				logger.error("common_buy addItems_fail user " + userId + " item="
						+ itemId + "*" + count + " gold=" + total_price);

				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}

			// Only action[0] is ever notified, and checkAction makes sure it exists and is not
			// null.
			if (checkAction(action)) {
				action[0].common_buy_gold(userId, itemId, count, total_price);
			}

			// BI gets operation code 1 for a purchase. Sell passes 2 and cost passes 7 in the same
			// position.
			logger.error("common_buy user " + userId + " item=" + itemId + "*" + count
					+ " spend gold=" + total_price);
			//道具使用
			NewBICollector.onPropUse(UserSdk.getAppId(userId), userId, gameId , 0, 0,
					itemId, count, 1, false);
			return ItemSdk.TP_SUCCESS;
		}

		return ItemSdk.TP_ERR_ITEM_ILLEGAL;
	}

	/**
	 * The items are removed first and the gold is credited afterwards, at sell.gold per item. A
	 * sold item also counts toward the player's used-item tally, in the same way as spent and used
	 * items.
	 */
	public static int common_sell(long userId, 
								  String gameId, 
								  int itemId,
								  int count, 
								  FrontEndAction... action) {
		if (userId < 1L || itemId < 1 || count < 1) {
			return ItemSdk.TP_ERR_ITEM_PARAM_ILLEGAL;
		}

		ItemInfo item = ItemManager.getInstance().get(itemId);
		if (item == null) {
			return ItemSdk.TP_ERR_ITEM_NOT_FOUND;
		}

		if (!item.sell.enabled) {
			return ItemSdk.TP_ERR_ITEM_NOT_ENABLED;
		}

		int level = UserSdk.getLevel(userId);
		// A need_level of zero or less skips the level check.
		if (item.sell.need_level > 0 && level < item.sell.need_level) {
			return ItemSdk.TP_ERR_LEVEL_NOT_ENOUGH;
		}

		boolean ret = ItemSdk.delItems(userId, gameId, itemId, count);
		if (!ret) {
			logger.error("common_sell delItems fail! user=" + userId + " item="
					+ itemId + "*" + count);
			return ItemSdk.TP_ERR_SUB_ITEM_FAIL;
		}

		// For example, gold 50 and count 4 give 200. A negative product is logged as an overflow,
		// and the call still goes on to credit that value.
		int total = item.sell.gold * count;
		if (total < 0) {
			logger.error("common_sell Overflow! User " + userId + " item="
					+ itemId + "*" + count);
		}

		ret = UserSdk.addGameGold(userId, total, false);
		if (!ret) {
			logger.error("common_sell  add_gold_failed User " + userId + " sell " + count
					+ " item " + itemId + "  " + total);
			return ItemSdk.TP_ERR_ADD_GAMEGOLD_FAIL;
		}

		if (checkAction(action)) {
			action[0].common_sell(userId, itemId, count, total, 0);
		}

		ItemSdk.addItemUsed(userId, itemId, count);

		NewBICollector.onPropUse(UserSdk.getAppId(userId), userId, gameId ,0, 0, itemId, count, 2, false);
		logger.error("common_sell user " + userId + " item=" + itemId + "*"
				+ count + " get gold=" + total);
		
		return ItemSdk.TP_SUCCESS;
	}

	/**
	 * Removes count items without granting anything in return, then records the usage and reports
	 * it to BI with operation code 7.
	 */
	public static int common_cost(long userId, 
								  String gameId, 
								  int itemId,
								  int count,
								  FrontEndAction... action) {
		if (userId < 1L || itemId < 1 || count < 1) {
			return ItemSdk.TP_ERR_ITEM_PARAM_ILLEGAL;
		}

		ItemInfo item = ItemManager.getInstance().get(itemId);
		if (item == null) {
			return ItemSdk.TP_ERR_ITEM_NOT_FOUND;
		}

		// The count is checked up front so a shortfall returns TP_ERR_ITEM_COUNT_ILLEGAL and does
		// not reach delItems.
		if (ItemSdk.getItemCount(userId, itemId, gameId) < count) {
			return ItemSdk.TP_ERR_ITEM_COUNT_ILLEGAL;
		}

		boolean ret = ItemSdk.delItems(userId, gameId, itemId, count);
		if (!ret) {
			logger.error("common_cost fail user=" + userId + " itemId=" + itemId
					+ " count=" + count);
			return ItemSdk.TP_ERR_ITEM_ILLEGAL;
		}

		ItemSdk.addItemUsed(userId, itemId, count);
		NewBICollector.onPropUse(UserSdk.getAppId(userId), userId, gameId, 0, 0, itemId,
				count, 7, false);

		if (checkAction(action)) {
			action[0].common_cost(userId, itemId, count);
		}

		logger.error("common_cost user " + userId + " item=" + itemId + "*"
				+ count);
		
		return ItemSdk.TP_SUCCESS;
	}

	/**
	 * The steps run in this order: validate the sender, remove the items from the sender, log the
	 * give in the sender's history, charge the sender's HP, deliver the (possibly transformed)
	 * item to the target, log it in the target's history, and hand the items back to the sender if
	 * delivery fails. The target's own level and VIP level are never checked.
	 */
	public static int common_present(long sourceUserId, 
									 long targetUserId,
									 int itemId, 
									 String gameId,
									 int count, 
									 FrontEndAction... action) {
		if (sourceUserId < 1L 
			|| targetUserId < 1L 
			|| itemId < 1
			|| count < 1) {
			return ItemSdk.TP_ERR_ITEM_PARAM_ILLEGAL;
		}

		ItemInfo item = ItemManager.getInstance().get(itemId);
		if (item == null) {
			return ItemSdk.TP_ERR_ITEM_NOT_FOUND;
		}

		PresentInfo present = item.present;
		if (!present.enabled) {
			return ItemSdk.TP_ERR_ITEM_NOT_ENABLED;
		}

		// Every level, VIP and HP requirement applies to the sender only.
		int sourceLevel = UserSdk.getLevel(sourceUserId);
		int sourceVipLevel = UserSdk.getVipLevel(sourceUserId);
		if (present.need_level > 0 && sourceLevel < present.need_level) {
			return ItemSdk.TP_ERR_LEVEL_NOT_ENOUGH;
		}

		if (present.need_vip_level > 0 && sourceVipLevel < present.need_vip_level) {
			return ItemSdk.TP_ERR_VIP_LEVEL_NOT_ENOUGH;
		}

		// The HP needed scales with count, so need_hp 5 and count 3 require at least 15 HP.
		if (present.need_hp > 0
				&& UserSdk.getHP(sourceUserId) < present.need_hp * count) {
			return ItemSdk.TP_ERR_HP_NOT_ENOUGH;
		}

		if (ItemSdk.getItemCount(sourceUserId, itemId, gameId) < count) {
			return ItemSdk.TP_ERR_ITEM_COUNT_ILLEGAL;
		}

		logger.error("common_present source:" + sourceUserId + " sendItem("
				+ itemId + "*" + count + ")==> target:" + targetUserId);

		boolean status = ItemSdk.delItems(sourceUserId, gameId, itemId, count);

		// The give record goes into the sender's history whether or not the removal succeeded, and
		// its status field carries the outcome.
		int ret = (status ? ItemSdk.TP_SUCCESS : ItemSdk.TP_ERR_ITEM_ILLEGAL);
		ItemGiveRecord record = new ItemGiveRecord(sourceUserId, targetUserId,
				System.currentTimeMillis(), itemId, count, ret);
		ItemSdk.addItemGiveRecord(sourceUserId, record);
		
		if (!status) {
			logger.error("common_present_del_source_item_fail source:"
					+ sourceUserId + " sendItem(" + itemId + "*" + count
					+ ")==> target:" + targetUserId);

			return ItemSdk.TP_ERR_SUB_ITEM_FAIL;
		} else {

			// HP is charged only after the items are gone. If delHP returns -1, the items are
			// re-added with source PRESENT_FAILED_RETURN before the call returns.
			if (item.present.need_hp > 0) {
				int subHPret = UserSdk.delHP(sourceUserId, item.present.need_hp 
									* count);
				if (subHPret == -1) {
					logger.error("common_present_del_hp_fail user="
							+ sourceUserId + " item=" + itemId + " count="
							+ count);
					ItemSdk.addItems(sourceUserId, gameId, itemId, count, ItemSourceEnum.PRESENT_FAILED_RETURN);
					return ItemSdk.TP_ERR_HP_SUB_FAIL;
				}
			}
		}

		// A transform_id of 0 means the target gets the same item. Any other value delivers that
		// item instead, in the same count.
		int newItemID = item.present.transform_id;
		if (newItemID == 0) {
			newItemID = itemId;
		}
		status = ItemSdk.addItems(targetUserId, gameId, newItemID, count, ItemSourceEnum.PRESENT);
		ret = (status ? ItemSdk.TP_SUCCESS : ItemSdk.TP_ERR_ITEM_ILLEGAL);

		// The same record object is updated to the delivered item and the delivery status before
		// it is added to the target's history.
		if (itemId != newItemID) {
			record.itemID = newItemID;
		}
		record.status = ret;
		ItemSdk.addItemGiveRecord(targetUserId, record);
		if (!status) {
			logger.error("common_present_add_target_item_fail "
					+ sourceUserId + " -> (" + itemId + "," + count + ") -> "
					+ targetUserId);

			// When delivery fails, the original itemId goes back to the sender, and the code
			// returned is TP_ERR_ITEM_ILLEGAL from the delivery step.
			status = ItemSdk.addItems(sourceUserId, gameId, itemId, count, ItemSourceEnum.PRESENT_FAILED_RETURN);
			if (!status) {
				logger.error("present Return Items Fail " + sourceUserId + " <- ("
						+ itemId + "," + count + ")");
			}

			return ret;
		} else {
			// The action receives both the sent item ID and the delivered item ID.
			if (checkAction(action)) {
				action[0].common_present(sourceUserId, targetUserId, itemId,
						newItemID, count);
			}

			// BI reporting happens only for items flagged biMonitor, and the target's level is
			// read only here.
			if (item.biMonitor) {
				int targetLevel = UserSdk.getLevel(targetUserId);
				NewBICollector.oniItemPresent(UserSdk.getAppId(sourceUserId), sourceUserId, sourceLevel,
						UserSdk.getAppId(targetUserId), targetUserId, targetLevel, itemId, count, false);
			}

			// For this one item ID, while the record manager is open and the sender is not on
			// WhiteList.isCoinDealers, the tally update is scheduled on GlobalTimer rather than
			// run inline.
			if (ItemPersentRecordManager.isOpen && itemId == ItemIdUtils.ITEM_ID_10504 && !WhiteList.isCoinDealers(sourceUserId)) {
				GlobalTimer.schedule(() -> ItemPersentRecordManager.update(sourceUserId, count));
			}

			return ItemSdk.TP_SUCCESS;
		}
	}

	/**
	 * Consumes exactly one item. The steps are: check requirements, charge gold, remove the item
	 * and its ingredients, charge HP, then apply each effect bit in the fixed order below. A
	 * failing effect calls use_fail_process, which returns the consumed items, HP and gold. It
	 * leaves alone any effects already applied earlier in the sequence.
	 */
	public static int common_use(long userId, 
								 String gameId,
								 int itemId,
								 String phoneNum,
								 String QQ,
								 FrontEndAction... action) {
		if (userId < 1L || itemId < 1) {
			return ItemSdk.TP_ERR_ITEM_PARAM_ILLEGAL;
		}

		ItemInfo item = ItemManager.getInstance().get(itemId);
		if (item == null) {
			return ItemSdk.TP_ERR_ITEM_NOT_FOUND;
		}

		if (!item.use.enabled) {
			return ItemSdk.TP_ERR_ITEM_NOT_ENABLED;
		}

		if (ItemSdk.getItemCount(userId, itemId, gameId) < 1) {
			return ItemSdk.TP_ERR_ITEM_COUNT_ILLEGAL;
		}

		UseInfo itemUse = item.use;
		// The override applies only when preceding_use and the preceding count are both present.
		// For example, if pre_cnt is 3 and the item has been used once, preceding_use.get(1)
		// replaces item.use. Once it has been used 3 times, item.use applies again.
		if (item.preceding_use != null) {
			Integer pre_cnt = ItemManager.getInstance().getPrecedingUsed(itemId);
			if (pre_cnt != null) {
				int used_cnt = ItemSdk.getItemUsedCount(userId, itemId);
				if (pre_cnt > used_cnt) {
					itemUse = item.preceding_use.get(used_cnt);
				}
			}
		}

		int userLevel = UserSdk.getLevel(userId);
		// Unlike the max check below, need_level has no greater-than-zero guard, so a value of 0
		// lets every level through.
		if (userLevel < itemUse.need_level) {
			return ItemSdk.TP_ERR_LEVEL_NOT_ENOUGH;
		}

		// max_level is exclusive, so a max of 10 turns away a player who is at level 10.
		if (itemUse.max_level > 0 && userLevel >= itemUse.max_level) {
			return ItemSdk.TP_ERR_LEVEL_EXCEED;
		}

		if (itemUse.need_hp > 0
				&& UserSdk.getHP(userId) < itemUse.need_hp) {
			return ItemSdk.TP_ERR_HP_NOT_ENOUGH;
		}

		// When an ingredient is the item being used, one more is needed because the used item is
		// taken as well. For example, a listed need of 2 of itemId means the player must own 3.
		if (itemUse.need_items != null && !itemUse.need_items.isEmpty()) {
			ItemList items = ItemSdk.getItems(userId, gameId);
			for (ItemCount ic : itemUse.need_items) {
				int ownCount = items.getCount(ic.item_id);
				if (ic.item_id != itemId) {
					if (ownCount < ic.count) {
						return ItemSdk.TP_ERR_CHECK_FAIL;
					}
				} else if (ownCount < ic.count + 1) {
					return ItemSdk.TP_ERR_CHECK_FAIL;
				}
			}
		}

		// Gold is charged before any item is removed, and a failed removal refunds it at once.
		if (itemUse.need_gold > 0L && !UserSdk.delGameGold(userId, itemUse.need_gold, false)) {
			return ItemSdk.TP_ERR_ITEM_GAMEGOLD_ILLEGAL;
		}

		// Collects the inventory changes that are shown to the front end: -1 for the used item,
		// then one entry for each item granted by effects.
		ArrayList<ItemCount> item_change = new ArrayList<ItemCount>();
		if (!del_items(userId, gameId, itemId, 1, itemUse.need_items, item_change)) {
			logger.error("common_use_del_items fail user=" + userId + " "
					+ "itemId=" + itemId + " ");
			UserSdk.addGameGold(userId, itemUse.need_gold, false);
			return ItemSdk.TP_ERR_SUB_ITEM_FAIL;
		}

		// HP is charged after the items are removed. On failure, both the items and the gold are
		// put back.
		if (itemUse.need_hp > 0) {
			int ret = UserSdk.delHP(userId, itemUse.need_hp);
			if (ret == -1) {
				logger.error("common_use_del_hp fail user=" + userId + " "
						+ "itemId=" + itemId + " ");
				add_items(userId, gameId, itemId, 1, itemUse.need_items);
				UserSdk.addGameGold(userId, itemUse.need_gold, false);
				return ItemSdk.TP_ERR_HP_SUB_FAIL;
			}
		}

		boolean ret = true;
		UseEffect useEffect = itemUse.get_effect();
		if (useEffect == null) {
			logger.error("[ItemMethod::common_use] Can't find use effect "
					+ itemId);
			return ItemSdk.TP_ERR_ITEM_ILLEGAL;
		}

		// Each effect handler writes its values into useParam, and the finished object goes to
		// action[0] at the end.
		FrontEndParam useParam = new FrontEndParam();
		useParam.isBatchUse = false;
		useParam.itemChanges = item_change;
		useParam.useEffect = useEffect;

		// kind is a bit set, so a single use can trigger several effects, and they always run in
		// this order.
		if ((useEffect.kind & UseEffect.GOLD_KIND) != 0) {
			ret = use_add_gold(userId, itemId, useEffect.gold_min, useEffect.gold_max, useParam);
			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		if ((useEffect.kind & UseEffect.ITEM_KIND) != 0) {
			// The result is ignored here, because use_add_items always returns true.
			use_add_items(userId, gameId, itemId, useEffect.items, item_change);
		}

		if ((useEffect.kind & UseEffect.PHONE_CARD_KIND) != 0) {
			ret = use_phone_card(userId, itemId, phoneNum, useEffect.card_value, itemUse.phoneNCB, useParam);
			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		if ((useEffect.kind & UseEffect.QB_KIND) != 0) {
			// When the item name contains this substring, the QB effect grants the effect's items
			// instead of calling use_add_QB.
			if (item.item_name.indexOf("碎片") > -1) {
				ret = use_add_items(userId, gameId, itemId, useEffect.items, item_change);
			} else {
				// use_add_QB returns false when no action is supplied, so this effect always fails
				// and rolls back without a front end handler.
				ret = use_add_QB(userId, itemId, 1, QQ, useEffect.QB_value, useParam, action);
			}

			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		// The speaker bit only sets ret here and has no other effect in this method.
		if ((useEffect.kind & UseEffect.SPEAKER_KIND) != 0) {
			ret = true;
		}

		// Every listed buff is applied one by one, and use_add_buff always returns true, so this
		// step never fails.
		if ((useEffect.kind & UseEffect.BUFF_KIND) != 0) {
			for (Integer buffId : useEffect.buffes) {
				use_add_buff(userId, itemId, 1, buffId, useParam, action);
			}
		}

		if ((useEffect.kind & UseEffect.AVATAR_KIND) != 0) {
			use_avatar(userId, itemId, 1, useEffect.avatarID, useParam, action);
		}

		if ((useEffect.kind & UseEffect.BONUS_LIMIT_KIND) != 0) {
			ret = use_bonus_limit_card(userId, itemId, 1, useEffect.bonus_limit_add, useParam, action);
			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		if ((useEffect.kind & UseEffect.BONUS_KIND) != 0) {
			ret = use_bonus_card(userId, itemId, 1, useEffect.bonus_value, useParam, action);
			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		if ((useEffect.kind & UseEffect.QUOTA_LIMIT_KIND) != 0) {
			ret = use_quota_limit_card(userId, itemId, 1, useEffect.quota_limit_add, useParam, action);
			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		if ((useEffect.kind & UseEffect.QUOTA_KIND) != 0) {
			ret = use_quota_card(userId, itemId, 1, useEffect.quota_value, useParam, action);
			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		if ((useEffect.kind & UseEffect.LEVEL_KIND) != 0) {
			ret = use_set_level(userId, useEffect.level_value, useParam);
			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		if ((useEffect.kind & UseEffect.HP_KIND) != 0) {
			ret = use_add_hp(userId, useEffect.hp_value, useParam);
			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		if ((useEffect.kind & UseEffect.EXP_KIND) != 0) {
			ret = use_add_exp(userId, useEffect.exp_value, useParam);
			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		if ((useEffect.kind & UseEffect.CANNON_KIND) != 0) {
			ret = use_add_cannon(userId, itemId, 1, useEffect.cannonId, useEffect.cannonTime, useParam, action);
			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		if ((useEffect.kind & UseEffect.DIAMOND_KIND) != 0) {
			ret = use_add_diamond(userId, useEffect.diamond_value, useParam);
			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		if ((useEffect.kind & UseEffect.WING_KIND) != 0) {
			ret = use_add_wing(userId, useEffect.wingId, useParam);
			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		if ((useEffect.kind & UseEffect.RENAMED_KIND) != 0) {
			ret = use_renamed(userId, QQ, useParam);
			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		if ((useEffect.kind & UseEffect.MASTER_POINT_KIND) != 0) {
			ret = use_add_master_point(userId, useEffect.master_point, useParam);
			if (!ret) {
				use_fail_process(userId, gameId, item, 1, itemUse);
				return ItemSdk.TP_ERR_ITEM_ILLEGAL;
			}
		}

		// action[0] is told once, after all effects have succeeded, with amount 1.
		if (checkAction(action)) {
			action[0].common_use(userId, itemId, 1, useParam);
		}

		logger.error("common_use user=" + userId + " item=" + itemId);
		
		return ItemSdk.TP_SUCCESS;
	}

	/**
	 * The value is written to useParam before addExp runs, so it is set even when the call fails.
	 */
	private static boolean use_add_exp(long userId, int exp, FrontEndParam useParam) {
		useParam.exp = exp;
		return UserSdk.addExp(userId, exp);
	}

	private static boolean use_add_hp(long userId, int hp, FrontEndParam useParam) {
		useParam.hp = hp;
		// addHP returns a long, and any nonzero value counts as success.
		return UserSdk.addHP(userId, hp) != 0L;
	}

	/**
	 * Gives back what a use took for amount items. That means the item and its ingredients, scaled
	 * by amount, through add_items, plus need_hp*amount HP and need_gold*amount gold. Only a
	 * failed item return is visible, as b in the log, while failed HP or gold refunds go
	 * unreported.
	 */
	private static void use_fail_process(long userId, 
										 String gameId, 
										 ItemInfo item,
										 int amount,
										 UseInfo itemUse) {
		boolean b = add_items(userId, gameId, item.item_id, amount, itemUse.need_items);

		logger.error("common_use_use_fail_process user=" + userId + " itemId=" + item.item_id + " b=" + b);

		if (itemUse.need_hp > 0) {
			UserSdk.addHP(userId, itemUse.need_hp * amount);
		}
		// adding 0 gold does nothing
		UserSdk.addGameGold(userId, itemUse.need_gold * amount, false);
	}

	/**
	 * Returns ITEM_ATTR_NONE for an unknown item, and otherwise USE|SELL|GIVE. That result depends
	 * neither on userId nor on the item's enabled flags.
	 */
	public static byte common_perm(long userId, int itemID) {
		byte attr = LimitsAndConsts.ITEM_ATTR_NONE;
		ItemInfo item = ItemManager.getInstance().get(itemID);
		if (item == null) {
			return attr;
		}

		attr |= LimitsAndConsts.ITEM_ATTR_USE;
		attr |= LimitsAndConsts.ITEM_ATTR_SELL;
		attr |= LimitsAndConsts.ITEM_ATTR_GIVE;

		return attr;
	}

	private static boolean use_add_gold(long userId, Integer itemId, int min, int max, FrontEndParam useParam) {
		// Picks a value in [min, max) by truncating. For example, min 100, max 200 and nextDouble
		// 0.37 give 137. When max equals min, the result is always min.
		int gold = (int) (GlobalVar.rand.nextDouble() * (max - min) + min);
		boolean ret = UserSdk.addGameGold(userId, gold, false);
		if (!ret) {
			logger.error("[ItemMethod::use_add_gold] User " + userId + " use item " + itemId + " failed add gold " + gold);
			return false;
		}

		useParam.gold = gold;
		// BI is given the gold amount with count 1 and no item list.
		NewBICollector.onUserItemGet(userId, itemId, 1, gold, null);
		return true;
	}

	/**
	 * Unless phoneNCB is true, the given mobile must match the user's stored mobile (when one is
	 * stored) and must not be bound to another user. After that, a recharge is requested through
	 * CTUService, and the call returns true without inspecting the outcome.
	 */
	public static boolean use_phone_card(long userId, 
										  Integer itemId, 
										  String mobile,
										  int cardValue,
										  boolean phoneNCB, 
										  FrontEndParam useParam) {
		String orderNo = "";
		synchronized (lock) {
			// The order number is the formatted current date followed by the user ID, and only its
			// formatting is serialized by the lock.
			orderNo = TimeUtil.formatNowDate() + "_" + userId;
		}
		// A blank mobile fails before any binding check or recharge happens.
		if (CommonUtil.isBlank(mobile)) {
			return false;
		}

		boolean ret = true;
		String userMobile = UserSdk.getMobile(userId);
		if (!phoneNCB) {
			if (!CommonUtil.isBlank(userMobile) && !userMobile.equals(mobile)) {
				logger.error("[use_phone_card] mobile no eq input mobile user=" + userId + " userMobile=" + userMobile + " mobile=" + mobile);
				return false;
			}

			long bindUserId = UserSdk.getUserIdByMobile(mobile);
			if (bindUserId > 0L && bindUserId != userId) {
				logger.error("[use_phone_card] mobile bind fail userId=" + userId+ " bindUserId=" + bindUserId + " mobile=" + mobile);
				return false;
			}
		}

		CTUService.recharge(userId, mobile, cardValue, orderNo);
		if (ret) {
			useParam.mobile = mobile;
			useParam.cardValue = cardValue;

			// A user with no stored mobile gets this number saved on the first successful card.
			if (CommonUtil.isBlank(userMobile)) {
				UserSdk.setMobile(userId, mobile);
			}

			NewBICollector.onUsePhoneCard(UserSdk.getAppId(userId), userId, UserSdk.getLevel(userId),
					mobile, itemId, 1, cardValue, UserSdk.isMobile(userId));
		}

		return ret;
	}

	/**
	 * Records the QQ parameter and the value, then returns whatever action[0] reports. With no
	 * action it returns false, which makes common_use roll back.
	 */
	private static boolean use_add_QB(long userId, 
									  Integer itemId, 
									  int amount, 
									  String QQ, 
									  int qbValue, 
									  FrontEndParam useParam, 
									  FrontEndAction... action) {
		logger.error("[use_add_QB] [user:" + userId + "] [item:" + itemId + "]] [QQ:" + QQ + "] [qbValue:" + qbValue + "]");

		useParam.QQ = QQ;
		useParam.qbValue = qbValue;
		if (checkAction(action)) {
			return action[0].use_add_QB(userId, itemId, amount, QQ, qbValue);
		}

		return false;
	}

	/**
	 * Always returns true. The action, when present, is notified but cannot fail the use.
	 */
	public static boolean use_add_buff(long userId, 
									   int itemId, 
									   int amount, 
									   Integer buffId, 
									   FrontEndParam useParam,
									   FrontEndAction... action) {
		logger.error("[BUFF_" + buffId + "_STAT] [user:" + userId + "] [item:" + itemId + "]");

		useParam.buffId = buffId;
		if (checkAction(action)) {
			action[0].use_add_buff(userId, itemId, amount, buffId);
		}

		return true;
	}

	/**
	 * Always returns true. Its only effects are the recorded avatarId and the optional
	 * notification.
	 */
	private static boolean use_avatar(long userId, 
									  int itemId, 
									  int amount, 
									  int avatarId, 
									  FrontEndParam useParam,
									  FrontEndAction... action) {
		logger.error("[use_avatar] [user:" + userId + "] [item:" + itemId + "]] [avatarId:" + avatarId + "]");
		useParam.avatarId = avatarId;
		if (checkAction(action)) {
			action[0].use_avatar(userId, itemId, amount, avatarId);
		}

		return true;
	}

	/**
	 * The action reports success as 0. With no action the card counts as applied, and bonusLimit
	 * is still recorded.
	 */
	public static boolean use_bonus_limit_card(long userId, 
											   int itemId, 
											   int amount, 
											   int bonusLimit, 
											   FrontEndParam useParam,
											   FrontEndAction... action) {
		logger.error("[use_bonus_limit_card] [user:" + userId + "] [item:" + itemId + "]] [bonusLimit:" + bonusLimit + "]");

		boolean ret = true;
		useParam.bonusLimit = bonusLimit;
		if (checkAction(action)) {
			ret = action[0].use_bonus_limit_card(userId, itemId, amount, bonusLimit) == 0;
		}

		return ret;
	}

	/**
	 * The same pattern as the limit card: 0 from the action means success, and a missing action
	 * means success. batch_use calls this once per item and stops at the first refusal.
	 */
	public static boolean use_bonus_card(long userId, 
										 int itemId, 
										 int amount, 
										 int value, 
										 FrontEndParam useParam,
										 FrontEndAction... action) {
		logger.error("[use_bonus_card] [user:" + userId + "] [item:" + itemId + "]] [value:" + value + "]");

		boolean ret = true;
		useParam.bonusValue = value;
		if (checkAction(action)) {
			ret = action[0].use_bonus_card(userId, itemId, amount, value) == 0;
		}

		return ret;
	}

	/**
	 * 0 from the action means success, and with no action the call returns true.
	 */
	public static boolean use_quota_limit_card(long userId, 
											   int itemId, 
											   int amount, 
											   int quotaLimit, 
											   FrontEndParam useParam,
											   FrontEndAction... action) {
		logger.error("[use_quota_limit_card] [user:" + userId + "] [item:" + itemId + "]] [quotaLimit:" + quotaLimit + "]");

		boolean ret = true;
		useParam.quotaLimit = quotaLimit;
		if (checkAction(action)) {
			ret = action[0].use_quota_limit_card(userId, itemId, amount,quotaLimit) == 0;
		}

		return ret;
	}

	/**
	 * 0 from the action means success. batch_use calls this once per item, just as it does with
	 * use_bonus_card.
	 */
	public static boolean use_quota_card(long userId, 
										 int itemId, 
										 int amount, 
										 int value, 
										 FrontEndParam useParam,
										 FrontEndAction... action) {
		logger.error("[use_quota_card] [user:" + userId + "] [item:" + itemId + "]] [value:" + value + "]");

		boolean ret = true;
		useParam.quotaValue = value;
		if (checkAction(action)) {
			ret = action[0].use_quota_card(userId, itemId, amount, value) == 0;
		}

		return ret;
	}

	/**
	 * The action's boolean result is passed through. The time value reaches only the action and is
	 * never stored in useParam.
	 */
	public static boolean use_add_cannon(long userId, 
										 int itemId, 
										 int amount, 
										 int cannonId, 
										 long time, 
										 FrontEndParam useParam,
										 FrontEndAction... action) {
		logger.error("[use_add_cannon] [user:" + userId + "] [item:" + itemId + "]] [cannonId:" + cannonId + "]");

		boolean ret = true;
		useParam.cannonId = cannonId;
		if (checkAction(action)) {
			ret = action[0].use_add_cannon(userId, itemId, amount, cannonId, time);
		}

		return ret;
	}

	/**
	 * Each range is resolved once through get_count, and that same count is used for both the
	 * grant and the BI list. A failed grant is logged and left out of changes, but it still
	 * appears in the BI report. The method always returns true.
	 */
	private static boolean use_add_items(long userId, 
										 String gameId, 
										 Integer itemId,
										 List<ItemCountRange> items, 
										 ArrayList<ItemCount> changes) {
		List<ItemCount> list = new ArrayList<ItemCount>();
		for (ItemCountRange icr : items) {
			int count = icr.get_count();
			list.add(new ItemCount(icr.item_id, count));
			boolean ret = ItemSdk.addItems(userId, gameId, icr.item_id, 
						count, ItemSourceEnum.USE_ITEM_GET);
			if (!ret) {
				logger.error("[ItemMethod::use_add_items] User " + userId + " use item " + itemId + " failed add item " + icr.item_id + "*" + count);
				continue;
			}

			changes.add(new ItemCount(icr.item_id, count));
		}

		NewBICollector.onUserItemGet(userId, itemId, 1, 0, list.toArray(new ItemCount[list.size()]));
		return true;
	}

	/**
	 * With ingredients, every ingredient count is scaled by amount and the item itself is
	 * appended, all removed in one batchDelItems call, so a need of {A*2, B*1} with amount 3
	 * removes [A*6, B*3, item*3]. Without ingredients, a single delItems is used. On success only
	 * (itemId, -amount) goes into item_change, and ingredient changes are not listed.
	 */
	private static boolean del_items(long userId, 
									 String gameId, 
									 Integer itemId, 
									 int amount, 
									 List<ItemCount> needItems, 
									 ArrayList<ItemCount> item_change) {
		boolean ret;
		if (needItems != null && needItems.size() != 0) {
			// The extra slot at the end holds the used item itself.
			ItemCount[] toDel = new ItemCount[needItems.size() + 1];
			int i = 0;
			for (ItemCount ic : needItems) {
				toDel[i++] = new ItemCount(ic.item_id, ic.count * amount);
			}

			toDel[i] = new ItemCount(itemId.intValue(), amount);
			ret = ItemSdk.batchDelItems(userId, toDel);
			if (ret) {
				ItemSdk.batchAddItemUsed(userId, toDel);
			}
		} else {
			ret = ItemSdk.delItems(userId, gameId, itemId, amount);
			if (ret) {
				ItemSdk.addItemUsed(userId, itemId, amount);
			}
		}

		if (!ret) {
			return false;
		}

		item_change.add(new ItemCount(itemId.intValue(), -amount));
		return true;
	}

	/**
	 * Mirrors del_items in order to return items: the ingredients are scaled by amount plus the
	 * item itself in one batchAddItems call, or a single addItems tagged USE_FAILED_RETURN when
	 * there are no ingredients. A failure is only logged and returned as false.
	 */
	private static boolean add_items(long userId, 
									 String gameId, 
									 Integer itemId, 
									 int amount,
									 List<ItemCount> items) {
		boolean ret;
		if (items != null && items.size() != 0) {
			ItemCount[] toAdd = new ItemCount[items.size() + 1];
			int i = 0;
			for (ItemCount ic : items) {
				toAdd[i++] = new ItemCount(ic.item_id, ic.count * amount);
			}

			toAdd[i] = new ItemCount(itemId.intValue(), amount);
			ret = ItemSdk.batchAddItems(userId, toAdd);
			if (!ret) {
				for (ItemCount ic : toAdd) {
					logger.error("[ItemMethod::add_items] fail to return ("
							+ ic.item_id + "*" + ic.count + ") -> " + userId);
				}
			}
		} else {
			ret = ItemSdk.addItems(userId, gameId, itemId.intValue(), amount, ItemSourceEnum.USE_FAILED_RETURN);
			if (!ret) {
				logger.error("[ItemMethod::add_items] fail to return ("
						+ itemId + "*" + amount + ") -> " + userId);
			}
		}

		return ret;
	}

	/**
	 * Uses amount items at once, and supports only the GOLD, BONUS_LIMIT, BONUS, QUOTA_LIMIT and
	 * QUOTA effects. Any other effect gives TP_ERR_NO_BATCH_FAIL after the items have been taken
	 * and then returned. The order of steps is: checks, gold, effect lookup, HP, items, then the
	 * cards one by one, returning the refused share, and finally the summed effect.
	 */
	public static int batch_use(long userId, 
								int itemId,
								int amount, 
								FrontEndAction action, 
								String gameId) {
		if (amount < 1) {
			return ItemSdk.TP_ERR_ITEM_PARAM_ILLEGAL;
		}

		ItemInfo item = ItemManager.getInstance().get(itemId);
		if (item == null) {
			return ItemSdk.TP_ERR_ITEM_NOT_FOUND;
		}

		// This holds how many of the item the player owns, which is compared with amount.
		int used_cnt = ItemSdk.getItemCount(userId, itemId, gameId);
		if (used_cnt < amount) {
			return ItemSdk.TP_ERR_ITEM_COUNT_ILLEGAL;
		}

		UseInfo itemUse = item.use;
		if (item.preceding_use != null) {
			Integer pre_cnt = ItemManager.getInstance().getPrecedingUsed(itemId);
			// Unlike common_use, the used count is read even when the preceding count is null.
			int used_count = ItemSdk.getItemUsedCount(userId, itemId);
			if (pre_cnt != null && pre_cnt > used_count) {
				itemUse = item.preceding_use.get(used_count);
			}
		}

		int userLevel = UserSdk.getLevel(userId);
		if (userLevel < itemUse.need_level) {
			return ItemSdk.TP_ERR_LEVEL_NOT_ENOUGH;
		}

		if (itemUse.max_level > 0 && userLevel >= itemUse.max_level) {
			return ItemSdk.TP_ERR_LEVEL_EXCEED;
		}

		// HP scales with amount, so need_hp 5 and amount 4 require 20 HP.
		if (itemUse.need_hp > 0
				&& UserSdk.getHP(userId) < itemUse.need_hp * amount) {
			return ItemSdk.TP_ERR_HP_NOT_ENOUGH;
		}

		if (itemUse.need_items != null && !itemUse.need_items.isEmpty()) {
			ItemList items = ItemSdk.getItems(userId, gameId);
			for (ItemCount ic : itemUse.need_items) {
				// Counts are widened to long. For example, a need of 2 of the item being used with
				// amount 3 means the player must own 2*3+3 = 9.
				long ownCount = items.getCount(ic.item_id);
				long needCount = (long) ic.count * amount;
				if (ic.item_id != itemId) {
					if (ownCount < needCount) {
						return ItemSdk.TP_ERR_CHECK_FAIL;
					}
				} else if (ownCount < needCount + amount) {
					return ItemSdk.TP_ERR_CHECK_FAIL;
				}
			}
		}

		if (itemUse.need_gold > 0
				&& !UserSdk.delGameGold(userId, itemUse.need_gold * amount, false)) {
			return ItemSdk.TP_ERR_ITEM_GAMEGOLD_ILLEGAL;
		}

		// The effect is looked up before HP and items are taken, so a missing effect needs only
		// the gold refund.
		UseEffect useEffect = itemUse.get_effect();
		if (useEffect == null) {
			logger.error("[ItemMethod::common_use] Can't find use effect "
					+ itemId);
			UserSdk.addGameGold(userId, itemUse.need_gold * amount, false);
			return ItemSdk.TP_ERR_ITEM_ILLEGAL;
		}

		if (itemUse.need_hp > 0) {
			// Here HP is charged before the items are removed, which is the reverse of the order
			// in common_use.
			if (UserSdk.delHP(userId, itemUse.need_hp * amount) == -1) {
				UserSdk.addGameGold(userId, itemUse.need_gold * amount, false);
				return ItemSdk.TP_ERR_HP_SUB_FAIL;
			}
		}

		// the items are taken before any card is given, and the cards the game refuses give back
		// their share
		ArrayList<ItemCount> item_change = new ArrayList<ItemCount>();

		// A failed removal restores both HP and gold. When a requirement is zero, the refund adds
		// zero.
		if (!del_items(userId, gameId, itemId, amount, itemUse.need_items, item_change)) {
			logger.error("batch_use_del_items faile user=" + userId + " itemId="
					+ itemId + " amount=" + amount);
			UserSdk.addHP(userId, itemUse.need_hp * amount);
			UserSdk.addGameGold(userId, itemUse.need_gold * amount, false);
			return ItemSdk.TP_ERR_SUB_ITEM_FAIL;
		}

		FrontEndParam useParam = new FrontEndParam();
		useParam.isBatchUse = true;
		useParam.useEffect = useEffect;
		// taken keeps the number removed, while amount shrinks to the number the game actually
		// accepted.
		int taken = amount;

		// Cards are applied one at a time until the first refusal. For example, if 5 are requested
		// and the third is refused, amount becomes 2.
		if ((useEffect.kind & UseEffect.BONUS_KIND) != 0) {
			int costAmount = 0;
			for (int i = 0; i < amount; ++i) {
				if (!use_bonus_card(userId, itemId, 1, useEffect.bonus_value, useParam, action)) {
					break;
				}

				++costAmount;
			}

			amount = costAmount;
		}

		// This loop runs over the amount that is left after the bonus loop.
		if ((useEffect.kind & UseEffect.QUOTA_KIND) != 0) {
			int costAmount = 0;
			for (int i = 0; i < amount; ++i) {
				if (!use_quota_card(userId, itemId, 1, useEffect.quota_value, useParam, action)) {
					break;
				}

				++costAmount;
			}

			amount = costAmount;
		}

		// The refused share is returned through use_fail_process, and item_change gets a positive
		// entry next to the negative one from del_items. With taken 5 and amount 2, the entries
		// are -5 and +3.
		if (amount < taken) {
			use_fail_process(userId, gameId, item, taken - amount, itemUse);
			item_change.add(new ItemCount(itemId, taken - amount));
		}

		// When every card was refused, everything has already been returned by this point.
		if (amount < 1) {
			return ItemSdk.TP_ERR_ITEM_ILLEGAL;
		}

		// The total is summed over the accepted items, using the first matching kind in the order
		// GOLD, BONUS_LIMIT, BONUS, QUOTA_LIMIT, QUOTA. Gold takes a fresh random draw per item,
		// so gold_min 10, gold_max 20 and amount 3 sum three draws, each in [10, 20).
		long total = 0L;
		for (int m = 0; m < amount; ++m) {
			if ((useEffect.kind & UseEffect.GOLD_KIND) != 0) {
				total += (int) (GlobalVar.rand.nextDouble() * (useEffect.gold_max - useEffect.gold_min) + useEffect.gold_min);
			} else if ((useEffect.kind & UseEffect.BONUS_LIMIT_KIND) != 0) {
				total += useEffect.bonus_limit_add;
			} else if ((useEffect.kind & UseEffect.BONUS_KIND) != 0) {
				total += useEffect.bonus_value;
			} else if ((useEffect.kind & UseEffect.QUOTA_LIMIT_KIND) != 0) {
				total += useEffect.quota_limit_add;
			} else if ((useEffect.kind & UseEffect.QUOTA_KIND) != 0) {
				total += useEffect.quota_value;
			}
		}

		int ret = ItemSdk.TP_SUCCESS;
		// The same priority decides how the total is applied. BONUS and QUOTA were already applied
		// item by item, so they leave ret at TP_SUCCESS.
		if ((useEffect.kind & UseEffect.GOLD_KIND) != 0) {
			ret = batch_use_add_gold(userId, itemId, amount, total, useParam);
		} else if ((useEffect.kind & UseEffect.BONUS_LIMIT_KIND) != 0) {
			ret = use_bonus_limit_card(userId, itemId, amount, (int) total, useParam, action) ? ItemSdk.TP_SUCCESS : ItemSdk.TP_ERR_ITEM_ILLEGAL;
		} else if ((useEffect.kind & UseEffect.BONUS_KIND) != 0) {
			// already applied per item above
		} else if ((useEffect.kind & UseEffect.QUOTA_LIMIT_KIND) != 0) {
			ret = use_quota_limit_card(userId, itemId, amount, (int) total, useParam, action) ? ItemSdk.TP_SUCCESS : ItemSdk.TP_ERR_ITEM_ILLEGAL;
		} else if ((useEffect.kind & UseEffect.QUOTA_KIND) != 0) {
			// already applied per item above
		} else {
			ret = ItemSdk.TP_ERR_NO_BATCH_FAIL;
		}

		// A failure here returns the cost of all amount accepted items.
		if (ret != ItemSdk.TP_SUCCESS) {
			use_fail_process(userId, gameId, item, amount, itemUse);
			return ret;
		}

		// action is a single parameter here, and it reaches checkAction as a one-element varargs
		// array.
		if (checkAction(action)) {
			useParam.itemChanges = item_change;
			action.common_use(userId, itemId, amount, useParam);
		}

		logger.error("batch_use user=" + userId + " item=" + itemId + " amount="+ amount);
		
		return ItemSdk.TP_SUCCESS;
	}

	/**
	 * Credits the whole summed total in one call, and stores it in useParam.gold only when the
	 * credit succeeds.
	 */
	private static int batch_use_add_gold(long userId, 
										  int itemId, 
										  int amount, 
										  long totalAdd, 
										  FrontEndParam useParam) {
		boolean status = UserSdk.addGameGold(userId, totalAdd, false);
		if (!status) {
			logger.error("[ItemMethod::batch_use_add_gold] User" + userId + " item=" + itemId + " amount=" + amount + " failed add gold=" + totalAdd);
			return ItemSdk.TP_ERR_ADD_GAMEGOLD_FAIL;
		}

		useParam.gold = totalAdd;
		return ItemSdk.TP_SUCCESS;
	}

	/**
	 * This is true only when a first action exists and is not null.
	 */
	private static boolean checkAction(FrontEndAction... action) {
		return action != null && action.length > 0 && action[0] != null;
	}

	/**
	 * Sets the level to the given value outright, rather than adding to it.
	 */
	private static boolean use_set_level(long userId, int level, FrontEndParam useParam) {
		useParam.level = level;
		return UserSdk.setLevel(userId, level);
	}

	/**
	 * The amount is recorded before the call, so useParam holds it even when addDiamond fails.
	 */
	private static boolean use_add_diamond(long userId, int diamond, FrontEndParam useParam) {
		useParam.diamond = diamond;
		return UserSdk.addDiamond(userId, diamond);
	}

	/**
	 * Only records wingId for the front end and always returns true. Nothing is granted in this
	 * method.
	 */
	private static boolean use_add_wing(long userId, int wingId, FrontEndParam useParam) {
		useParam.wingId = wingId;
		return true;
	}

	/**
	 * common_use passes its QQ argument here as the new name. The whole BasicInfo is fetched,
	 * changed and written back through CENTER_REPO, and useParam is not updated.
	 */
	private static boolean use_renamed(long userId, String nickName, FrontEndParam useParam) {
		BasicInfo basicInfo = UserSdk.getBasicInfo(userId);
		basicInfo.name = nickName;
		return UserSdk.CENTER_REPO.setBasicInfo(userId, basicInfo);
	}

	/**
	 * A negative result from changeMasterPoint counts as failure, while zero or more counts as
	 * success.
	 */
	private static boolean use_add_master_point(long userId, int master_point, FrontEndParam useParam) {
		useParam.master_point = master_point;
		return UserSdk.CENTER_REPO.changeMasterPoint(userId, master_point) >= 0;
	}
}

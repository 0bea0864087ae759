/*
 * Exercises the item SDK against the in-memory center that TestCenter starts, covering config
 * lookups, grants and removals, buying and selling for game gold, costing, presenting, and single
 * and batch use of each effect kind. Every test shares the static state set up once in start(), so
 * each test works on its own user id and never relies on another test's items or gold. Effects
 * that a game applies reach a RecordingAction, whose calls list holds the callbacks as strings in
 * call order. Results are checked as the SDK's integer codes and as the counts, gold and stats
 * read back through ItemSdk and UserSdk.
 */
package com.belrevex.centersdk.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrevex.ccgames.center.vo.ItemGiveRecord;
import com.belrevex.ccgames.centergate.client.CenterRepo;
import com.belrevex.centersdk.RecordingAction;
import com.belrevex.centersdk.TestCenter;
import com.belrevex.centersdk.item.element.ItemCount;
import com.belrevex.centersdk.sdk.ItemSdk;
import com.belrevex.centersdk.sdk.RealItemSdk;
import com.belrevex.centersdk.sdk.UserSdk;
import com.belrevex.centersdk.utils.XmlResourceParser;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemSdkTest {

    /**
     * Game id passed wherever a call takes one; it matches the GameId of -1 that items carry in
     * the config text, and the same counts are read back through the public-count methods.
     */
    static final String PUBLIC = "-1";

    /**
     * Runs once before any test: ItemSdk is bound to the repo that TestCenter starts before
     * RealItemSdk initialises, and every later call reads and writes through that repo.
     */
    @BeforeAll
    static void start() {
        CenterRepo repo = TestCenter.start();
        ItemSdk.init(repo);
        RealItemSdk.init();
    }

    @Test
    void configsLoad() {
        ItemManager items = ItemManager.getInstance();
        // Lookups go both ways through the loaded names: 10001 is found by its name, and 10504's
        // name is found by its id.
        assertEquals(10001, items.getNameId("小盒元宝"));
        assertEquals("红宝石王冠", items.getItemName(10504));
        // 钥匙宝箱 names 钥匙, defined after it in the file
        assertEquals(10019, items.get(10018).use.need_items.get(0).item_id);
        // Item 10017 has two preceding uses before its last rule, which
        // precedingUsesRequiredItemsAndChecks relies on; an item with no preceding rules gives
        // null, not 0.
        assertEquals(2, items.getPrecedingUsed(10017));
        assertNull(items.getPrecedingUsed(10001));
        // Only 30001 is a wing, and useEachEffectKind uses it last.
        assertEquals(List.of(30001), items.wingIds);
        // The special item 20001 is bought only under game 1002; under game 1003, through
        // costPublicItems, and through useItem, the tests below get -12 for it.
        assertTrue(items.get(20001).isSpecial());
        // Each real item carries the id of the item that pays for it.
        assertEquals(10504, RealItemManager.getInstance().getRealItem(1).costId);
        assertEquals(10301, RealItemManager.getInstance().getRealItem(2).costId);
    }

    @Test
    void configTextInPiecesAndItemsWithoutRules() {
        // the parser hands text around an entity over in pieces; an Item may leave out its rules
        String xml = "<Items><Item><ID>10900</ID><GameId>-1</GameId><Name>金&amp;银</Name><Category>宝物</Category>"
                + "</Item></Items>";
        // Both loaders read the same text: ItemNameLoader supplies the name lookups checked below,
        // and ItemLoader supplies the item itself.
        XmlResourceParser.parseByStr(xml, ItemNameLoader.INSTANCE);
        XmlResourceParser.parseByStr(xml, ItemLoader.INSTANCE);
        // The text around &amp; reaches the loader in pieces, but the name comes back as one
        // joined string rather than cut off at the entity.
        assertEquals("金&银", ItemManager.getInstance().getItemName(10900));
        assertEquals(10900, ItemManager.getInstance().getNameId("金&银"));
        // An item with no rules can still be granted, but using or presenting it returns -4.
        ItemSdk.addItemsBySysTem(1025, 10900, 1);
        assertEquals(-4, ItemSdk.useItem(1025, 10900));
        assertEquals(-4, ItemSdk.presentItem(1025, 1026, PUBLIC, 10900, 1));

        // The numeric character reference inside CostCount is joined with the text around it, so
        // the parsed count is 12 and not 1 or 2.
        XmlResourceParser.parseByStr("<RealItems><RealItem><ID>9</ID><Name>耳机&amp;手机</Name>"
                + "<CostCount>1&#50;</CostCount></RealItem></RealItems>", RealItemLoader.INSTANCE);
        assertEquals("耳机&手机", RealItemManager.getInstance().getRealItem(9).name);
        assertEquals(12, RealItemManager.getInstance().getRealItem(9).costCount);
    }

    @Test
    void grantRemoveAndList() {
        long user = 1010;
        // Unknown ids such as 99999 and zero counts are refused with false rather than with an
        // exception.
        assertTrue(ItemSdk.addItems(user, PUBLIC, 10010, 3));
        assertTrue(ItemSdk.addItemsBySysTem(user, 10019, 2));
        assertFalse(ItemSdk.addItems(user, PUBLIC, 99999, 1));
        assertFalse(ItemSdk.addItems(user, PUBLIC, 10010, 0));
        // Removing 4 of the 3 held fails and leaves 3, so the next removal of 1 leaves 2.
        assertFalse(ItemSdk.delItems(user, PUBLIC, 10010, 4));
        assertTrue(ItemSdk.delItems(user, PUBLIC, 10010, 1));
        // A null game id still finds the 2 that are left.
        assertEquals(2, ItemSdk.getItemCount(user, 10010, null));
        assertEquals(2, ItemSdk.getPublicItemCount(user, 10019));

        // The -1 count in a batch grant still leaves one 10023, as the next assertion reads back.
        assertTrue(ItemSdk.batchAddItems(user, new ItemCount(10022, 2), new ItemCount(10023, -1)));
        assertEquals(1, ItemSdk.getItemCount(user, 10023, PUBLIC));
        // Batch removal is all or nothing: 10023 holds only 1 of the 2 asked for, so 10022 also
        // keeps its 2.
        assertFalse(ItemSdk.batchDelItems(user, new ItemCount(10022, 1), new ItemCount(10023, 2)));
        assertEquals(2, ItemSdk.getItemCount(user, 10022, PUBLIC));
        assertTrue(ItemSdk.batchDelItems(user, new ItemCount(10022, 1), new ItemCount(10023, 1)));
        assertEquals(1, ItemSdk.getItemCount(user, 10022, PUBLIC));
        // Three kinds remain, 10010 (2), 10019 (2) and 10022 (1); 10023 went to zero and is not
        // listed.
        assertEquals(3, ItemSdk.getItems(user).items.size());
        // The system grant of 10019 is also visible under game id 1002.
        assertEquals(2, ItemSdk.getItems(user, "1002").getCount(10019));

        // addItemUsed only raises the used count; clearItems then empties the list.
        assertTrue(ItemSdk.addItemUsed(user, 10010, 2));
        assertEquals(2, ItemSdk.getItemUsedCount(user, 10010));
        assertTrue(ItemSdk.clearItems(user));
        assertEquals(0, ItemSdk.getItems(user).items.size());
    }

    @Test
    void buyAndSellForGold() {
        long user = 1011;
        RecordingAction action = new RecordingAction();
        // With 2500 gold, two 10001 at 1000 each leave 500, as the recorded buy call with 2000
        // shows.
        UserSdk.addGameGold(user, 2500, false);
        assertEquals(0, ItemSdk.buyItems(user, PUBLIC, 10001, 2, 1, action));
        assertEquals(500, UserSdk.getGameGold(user));
        assertEquals(2, ItemSdk.getItemCount(user, 10001, PUBLIC));
        // With 500 left, a third 10001 is refused with -6 and the count stays at 2.
        assertEquals(-6, ItemSdk.buyItems(user, PUBLIC, 10001, 1, 1, action));
        assertEquals(2, ItemSdk.getItemCount(user, 10001, PUBLIC));
        // Each refused buy returns its own code: -4 for 10002, -5 for 10020, -12 for 20001 under
        // game 1003 and -3 for an unknown id; none of them changes gold or reaches the action.
        assertEquals(-4, ItemSdk.buyItems(user, PUBLIC, 10002, 1, 1, action));
        assertEquals(-5, ItemSdk.buyItems(user, PUBLIC, 10020, 1, 1, action));
        assertEquals(-12, ItemSdk.buyItems(user, "1003", 20001, 1, 1, action));
        assertEquals(-3, ItemSdk.buyItems(user, PUBLIC, 99999, 1, 1, action));
        // Under game 1002 the special item can be bought: five cost 50 in all, taking gold from
        // 500 to 450.
        assertEquals(0, ItemSdk.buyItems(user, "1002", 20001, 5, 1, action));
        assertEquals(450, UserSdk.getGameGold(user));

        // Selling one 10001 returns 50 gold (450 to 500) and also counts as a use, so the used
        // count becomes 1.
        assertEquals(0, ItemSdk.sellItems(user, PUBLIC, 10001, 1, action));
        assertEquals(500, UserSdk.getGameGold(user));
        assertEquals(1, ItemSdk.getItemCount(user, 10001, PUBLIC));
        assertEquals(1, ItemSdk.getItemUsedCount(user, 10001));
        // Selling 2 with only 1 held gives -7; 10002 gives -4.
        assertEquals(-7, ItemSdk.sellItems(user, PUBLIC, 10001, 2, action));
        assertEquals(-4, ItemSdk.sellItems(user, PUBLIC, 10002, 1, action));
        // Only the successful trades reach the action, in the order they happened.
        assertEquals(List.of("buy:1011,10001,2,2000", "buy:1011,20001,5,50", "sell:1011,10001,1,50,0"), action.calls);
    }

    @Test
    void costItems() {
        long user = 1012;
        RecordingAction action = new RecordingAction();
        // With two 10010, costItems and costPublicItems each take one, so the third cost finds
        // none and returns -2.
        ItemSdk.addItemsBySysTem(user, 10010, 2);
        assertEquals(0, ItemSdk.costItems(user, PUBLIC, 10010, 1, action));
        assertEquals(0, ItemSdk.costPublicItems(user, 10010, 1));
        assertEquals(-2, ItemSdk.costItems(user, PUBLIC, 10010, 1, action));
        assertEquals(-12, ItemSdk.costPublicItems(user, 20001, 1));
        // Both successful costs count as uses, but only costItems, which is given the action,
        // records a cost call.
        assertEquals(2, ItemSdk.getItemUsedCount(user, 10010));
        assertEquals(List.of("cost:1012,10010,1"), action.calls);
    }

    @Test
    void presentItems() {
        long source = 1013, target = 1014;
        RecordingAction action = new RecordingAction();
        ItemSdk.addItemsBySysTem(source, 10022, 3);
        // Presenting 2 of 10022 leaves the source with 1 and gives the target 2 of 10023, not
        // 10022, because the present turns into another item on the way.
        assertEquals(0, ItemSdk.presentItem(source, target, PUBLIC, 10022, 2, action));
        assertEquals(1, ItemSdk.getItemCount(source, 10022, PUBLIC));
        assertEquals(2, ItemSdk.getItemCount(target, 10023, PUBLIC));
        assertEquals(0, ItemSdk.getItemCount(target, 10022, PUBLIC));
        // Each side gets its own give record: the sender's is under 10022, and the receiver's is
        // under 10023 with the source id and the count.
        ItemGiveRecord sent = ItemSdk.getItemGive(source).records.get(0);
        ItemGiveRecord received = ItemSdk.getItemGive(target).records.get(0);
        assertEquals(10022, sent.itemID);
        assertEquals(10023, received.itemID);
        assertEquals(source, received.source);
        assertEquals(2, received.count);
        // A present to user 9999 returns -20, the source keeps its one 10022, and no second
        // present call is recorded.
        assertEquals(-20, ItemSdk.presentItem(source, 9999, PUBLIC, 10022, 1, action));
        assertEquals(1, ItemSdk.getItemCount(source, 10022, PUBLIC));
        assertEquals(List.of("present:1013,1014,10022,10023,2"), action.calls);

        // The codes are -2 for asking 2 with 1 held, -4 for 10019 and -5 for 10020; 10024 gives
        // -23 until the source has 30 VIP exp, after which the same present succeeds.
        assertEquals(-2, ItemSdk.presentItem(source, target, PUBLIC, 10022, 2, action));
        assertEquals(-4, ItemSdk.presentItem(source, target, PUBLIC, 10019, 1, action));
        ItemSdk.addItemsBySysTem(source, 10020, 1);
        assertEquals(-5, ItemSdk.presentItem(source, target, PUBLIC, 10020, 1, action));
        ItemSdk.addItemsBySysTem(source, 10024, 1);
        assertEquals(-23, ItemSdk.presentItem(source, target, PUBLIC, 10024, 1, action));
        UserSdk.addVipExp(source, 30);
        assertEquals(0, ItemSdk.presentItem(source, target, PUBLIC, 10024, 1, action));
    }

    @Test
    void useEachEffectKind() {
        long user = 1015;
        RecordingAction action = new RecordingAction();
        // Grants one of each effect item without going through the action.
        for (int id : new int[] {10001, 10002, 10003, 10004, 10005, 10006, 10007, 10008, 10009, 10010, 10011,
                10012, 10013, 10014, 10015, 10016, 30001}) {
            ItemSdk.addItemsBySysTem(user, id, 1);
        }
        // 10001 adds gold in the range [100, 300), is spent, and counts one use.
        assertEquals(0, ItemSdk.useItem(user, 10001, action));
        long gold = UserSdk.getGameGold(user);
        assertTrue(gold >= 100 && gold < 300, "gold " + gold);
        assertEquals(0, ItemSdk.getItemCount(user, 10001, PUBLIC));
        assertEquals(1, ItemSdk.getItemUsedCount(user, 10001));

        // 10002 gives 2 or 3 of 10001; the count was 0 after the use above, so the count read here
        // is the gain.
        assertEquals(0, ItemSdk.useItem(user, 10002, action));
        int boxes = ItemSdk.getItemCount(user, 10001, PUBLIC);
        assertTrue(boxes == 2 || boxes == 3, "boxes " + boxes);
        // 10003 to 10007 change stats read back through UserSdk and the repo: 100 new exp, 5 HP,
        // level 10, 20 diamonds and 1 master point.
        assertEquals(0, ItemSdk.useItem(user, 10003, action));
        assertEquals(100, UserSdk.CENTER_REPO.getNewExp(user));
        assertEquals(0, ItemSdk.useItem(user, 10004, action));
        assertEquals(5, UserSdk.getHP(user));
        assertEquals(0, ItemSdk.useItem(user, 10005, action));
        assertEquals(10, UserSdk.getLevel(user));
        assertEquals(0, ItemSdk.useItem(user, 10006, action));
        assertEquals(20, UserSdk.getDiamond(user));
        assertEquals(0, ItemSdk.useItem(user, 10007, action));
        assertEquals(1, UserSdk.getMasterPoint(user));
        // 10008 to 10015 are applied by the action, and their calls are checked together below.
        assertEquals(0, ItemSdk.useItem(user, 10008, action));
        assertEquals(0, ItemSdk.useItem(user, 10009, action));
        assertEquals(0, ItemSdk.useItem(user, 10010, action));
        assertEquals(0, ItemSdk.useItem(user, 10011, action));
        assertEquals(0, ItemSdk.useItem(user, 10012, action));
        assertEquals(0, ItemSdk.useItem(user, 10013, action));
        assertEquals(0, ItemSdk.useItem(user, 10014, action));
        assertEquals(0, ItemSdk.useItem(user, 10015, action));
        // 10016 is used through the overload that carries the new name, which UserSdk then
        // reports.
        assertEquals(0, ItemSdk.useItem(user, PUBLIC, 10016, null, "新名字", action));
        assertEquals("新名字", UserSdk.getUserName(user));
        assertEquals(0, ItemSdk.useItem(user, 30001, action));

        // Checked with containsAll, so calls recorded for other uses do not affect the check.
        assertTrue(action.calls.containsAll(List.of("buff:1015,10008,1,3", "avatar:1015,10009,1,7",
                "cannon:1015,10011,1,3,60000", "bonus:1015,10012,1,50", "bonusLimit:1015,10013,1,100",
                "quota:1015,10014,1,30", "quotaLimit:1015,10015,1,60")), action.calls.toString());
        // useParams gets one entry per successful use, in call order: with 17 uses, index 16 is
        // 30001 with wing 1, and index 9 is 10010, whose effect kind is 0x10.
        assertEquals(17, action.useParams.size());
        assertEquals(1, action.useParams.get(16).wingId);
        assertTrue(action.useParams.get(9).useEffect.kind == 0x10);
        // A second 10003 returns -2 once none is left; a second 10005 returns -9 even though one
        // is held.
        assertEquals(-2, ItemSdk.useItem(user, 10003, action));
        ItemSdk.addItemsBySysTem(user, 10005, 1);
        assertEquals(-9, ItemSdk.useItem(user, 10005, action));
    }

    @Test
    void itemRangesIncludeBothEnds() {
        long user = 1027;
        // Thirty uses of 10002, each measured as the change in the 10001 count; seeing both 2 and
        // 3 shows that the draw reaches the upper end of its range.
        ItemSdk.addItemsBySysTem(user, 10002, 30);
        Set<Integer> got = new HashSet<>();
        for (int i = 0; i < 30; i++) {
            int before = ItemSdk.getItemCount(user, 10001, PUBLIC);
            assertEquals(0, ItemSdk.useItem(user, 10002));
            got.add(ItemSdk.getItemCount(user, 10001, PUBLIC) - before);
        }
        assertEquals(Set.of(2, 3), got);
    }

    @Test
    void precedingUsesRequiredItemsAndChecks() {
        long user = 1016;
        // Starts with 5 HP; the three uses of 10017 follow its rules in order, giving 100 gold,
        // then 200 more (300), then 300 more (600).
        UserSdk.addHP(user, 5);
        ItemSdk.addItemsBySysTem(user, 10017, 3);
        ItemSdk.useItem(user, 10017);
        assertEquals(100, UserSdk.getGameGold(user));
        ItemSdk.useItem(user, 10017);
        assertEquals(300, UserSdk.getGameGold(user));
        // each preceding use takes the HP its own rule asks for; the last rule asks for none
        assertEquals(1, UserSdk.getHP(user));
        ItemSdk.useItem(user, 10017);
        assertEquals(600, UserSdk.getGameGold(user));
        assertEquals(1, UserSdk.getHP(user));

        // 10018 needs 10019: it returns -13 without the key, then succeeds, takes the key and adds
        // 500 gold (600 to 1100).
        ItemSdk.addItemsBySysTem(user, 10018, 1);
        assertEquals(-13, ItemSdk.useItem(user, 10018));
        ItemSdk.addItemsBySysTem(user, 10019, 1);
        assertEquals(0, ItemSdk.useItem(user, 10018));
        assertEquals(0, ItemSdk.getItemCount(user, 10019, PUBLIC));
        assertEquals(1100, UserSdk.getGameGold(user));

        ItemSdk.addItemsBySysTem(user, 10020, 1);
        assertEquals(-5, ItemSdk.useItem(user, 10020));
        ItemSdk.addItemsBySysTem(user, 10021, 1);
        // 10021 costs gold: at 900 it returns -8; at 1500 it succeeds, leaving 500 and adding 10
        // diamonds, so it takes 1000 gold.
        UserSdk.delGameGold(user, 200, false);
        assertEquals(-8, ItemSdk.useItem(user, 10021));
        UserSdk.addGameGold(user, 600, false);
        assertEquals(0, ItemSdk.useItem(user, 10021));
        assertEquals(500, UserSdk.getGameGold(user));
        assertEquals(10, UserSdk.getDiamond(user));
        // The codes are -12 for the special item, -4 for 10019 and -3 for an unknown id.
        assertEquals(-12, ItemSdk.useItem(user, 20001));
        assertEquals(-4, ItemSdk.useItem(user, 10019));
        assertEquals(-3, ItemSdk.useItem(user, 99999));
    }

    @Test
    void failedEffectRefundsTheItem() {
        long user = 1017;
        RecordingAction action = new RecordingAction();
        // With cardResult set to -1, the action refuses the bonus card; the use returns -20 and
        // the item is given back (count 1), while the call is still recorded.
        action.cardResult = -1;
        ItemSdk.addItemsBySysTem(user, 10012, 1);
        assertEquals(-20, ItemSdk.useItem(user, 10012, action));
        assertEquals(1, ItemSdk.getItemCount(user, 10012, PUBLIC));
        assertEquals(List.of("bonus:1017,10012,1,50"), action.calls);
    }

    @Test
    void batchUse() {
        long user = 1018;
        RecordingAction action = new RecordingAction();
        ItemSdk.addItemsBySysTem(user, 10001, 3);
        // Three 10001 give three draws from [100, 300), so gold falls in [300, 900), and a single
        // use call records the whole batch.
        assertEquals(0, ItemSdk.batch_use(user, 10001, 3, action, PUBLIC));
        long gold = UserSdk.getGameGold(user);
        assertTrue(gold >= 300 && gold < 900, "gold " + gold);
        assertEquals(0, ItemSdk.getItemCount(user, 10001, PUBLIC));
        assertEquals(3, ItemSdk.getItemUsedCount(user, 10001));

        ItemSdk.addItemsBySysTem(user, 10012, 2);
        // Asking for 3 with 2 held fails with -2 before any callback; asking for 2 makes one bonus
        // call per item, then one use call for the batch.
        assertEquals(-2, ItemSdk.batch_use(user, 10012, 3, action, PUBLIC));
        assertEquals(0, ItemSdk.batch_use(user, 10012, 2, action, PUBLIC));
        assertEquals(List.of("use:1018,10001,3", "bonus:1018,10012,1,50", "bonus:1018,10012,1,50", "use:1018,10012,2"),
                action.calls);
        assertEquals(0, ItemSdk.getItemCount(user, 10012, PUBLIC));

        ItemSdk.addItemsBySysTem(user, 10017, 1);
        UserSdk.addHP(user, 2);
        gold = UserSdk.getGameGold(user);
        // A first 10017 in a batch follows its first rule, giving 100 gold for 2 HP and leaving 0
        // HP, which matches the 5 to 1 HP over two uses above.
        assertEquals(0, ItemSdk.batch_use(user, 10017, 1, action, PUBLIC));
        assertEquals(gold + 100, UserSdk.getGameGold(user));
        assertEquals(0, UserSdk.getHP(user));

        // each use takes one key
        ItemSdk.addItemsBySysTem(user, 10018, 3);
        ItemSdk.addItemsBySysTem(user, 10019, 4);
        // Batching two uses from three boxes and four keys leaves 1 box and 2 keys.
        assertEquals(0, ItemSdk.batch_use(user, 10018, 2, action, PUBLIC));
        assertEquals(1, ItemSdk.getItemCount(user, 10018, PUBLIC));
        assertEquals(2, ItemSdk.getItemCount(user, 10019, PUBLIC));

        // a grant the game refuses, or an effect batch use cannot give, leaves the items with the user
        action.cardResult = -1;
        ItemSdk.addItemsBySysTem(user, 10013, 2);
        // The codes are -20 when the action refuses and -16 for 10003; in both cases the count
        // stays at 2.
        assertEquals(-20, ItemSdk.batch_use(user, 10013, 2, action, PUBLIC));
        assertEquals(2, ItemSdk.getItemCount(user, 10013, PUBLIC));
        ItemSdk.addItemsBySysTem(user, 10003, 2);
        assertEquals(-16, ItemSdk.batch_use(user, 10003, 2, action, PUBLIC));
        assertEquals(2, ItemSdk.getItemCount(user, 10003, PUBLIC));
    }

    @Test
    void batchUseTakesTheItemsBeforeGivingCards() {
        long user = 1028;
        // another use of the same cards runs while the game applies them
        RecordingAction action = new RecordingAction() {
            @Override
            public int use_bonus_card(long charguid, int itemId, int amount, int cardID) {
                ItemSdk.delItems(charguid, PUBLIC, itemId, 1);
                return super.use_bonus_card(charguid, itemId, amount, cardID);
            }
        };
        ItemSdk.addItemsBySysTem(user, 10012, 2);
        assertEquals(0, ItemSdk.batch_use(user, 10012, 2, action, PUBLIC));
        assertEquals(List.of("bonus:1028,10012,1,50", "bonus:1028,10012,1,50", "use:1028,10012,2"), action.calls);
    }

    @Test
    void applyBuff() {
        RecordingAction action = new RecordingAction();
        // use_add_buff records Integer.MAX_VALUE in the item id place, an amount of 1 and the
        // given 5.
        assertTrue(ItemSdk.use_add_buff(1019, 5, action));
        assertEquals(List.of("buff:1019," + Integer.MAX_VALUE + ",1,5"), action.calls);
    }
}

/*
 * Drives UserSdk through the center returned by TestCenter.start, which init installs once for all
 * tests. Each test uses its own user ids, from 1001 to 1007, so their data stay apart, while 9999
 * stands for a user the center does not know. The tests cover account lookups, mobile binding,
 * expiring game state, ban flags, balances that refuse to go below zero, and levels driven by
 * experience. goldWithWinLoseHistory swaps in a recording proxy and must put the plain repo back,
 * since UserSdk's center is static.
 */
package com.belrevex.centersdk.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrevex.ccgames.center.vo.BasicInfo;
import com.belrevex.ccgames.center.vo.GameState;
import com.belrevex.ccgames.centergate.client.CenterRepo;
import com.belrevex.centersdk.TestCenter;
import com.belrevex.centersdk.repo.DaoManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UserSdkTest {

    @BeforeAll
    static void start() {
        UserSdk.init(TestCenter.start());
    }

    @Test
    void accountData() {
        assertTrue(UserSdk.checkUser(1001));
        assertFalse(UserSdk.checkUser(9999));
        assertFalse(UserSdk.checkUser(0));
        assertEquals("qzone", UserSdk.getPlatForm(1001));
        assertEquals("open1001", UserSdk.getOpenId(1001));
        assertEquals("100632434", UserSdk.getAppId(1001));
        // Newness depends on each user's registration data: TestCenter.OLD_USER is expected to be
        // old, and the unknown 9999 is not new either.
        assertTrue(UserSdk.isNewUser(1001));
        assertFalse(UserSdk.isNewUser(TestCenter.OLD_USER));
        assertFalse(UserSdk.isNewUser(9999));
    }

    @Test
    void mobileBindAndUnbind() {
        assertFalse(UserSdk.isMobile(1002));
        assertTrue(UserSdk.setMobile(1002, "13900000002"));
        assertEquals("13900000002", UserSdk.getMobile(1002));
        assertEquals(1002L, UserSdk.getUserIdByMobile("13900000002"));
        assertTrue(UserSdk.isMobile(1002));
        assertTrue(UserSdk.deleteMobileNo(1002));
        assertFalse(UserSdk.isMobile(1002));
        // Once unbound, the number maps to no user; the lookup only promises a value below 1.
        assertTrue(UserSdk.getUserIdByMobile("13900000002") < 1);
    }

    @Test
    void gameStateExpiresAfterItsTimeout() {
        assertTrue(UserSdk.setGameState(1003, 60000, "1002", "fish-1", "room 3"));
        GameState state = UserSdk.getGameState(1003, 60000);
        assertEquals("fish-1", state.currServerName);
        // A timeout of 0 still returns the stored state, while -1 below makes it count as expired.
        assertEquals("1002", UserSdk.getGameState(1003, 0).gameId);
        // older than the timeout: deleted on read
        assertNull(UserSdk.getGameState(1003, -1));
        assertNull(UserSdk.getGameState(1003));
    }

    @Test
    void banStateAndName() {
        // The two flags are speech and horn, in that order; each call replaces both, so the second
        // call lifts the speech ban while setting the horn one.
        assertTrue(UserSdk.setBanState(1004, true, false));
        assertTrue(UserSdk.isLimitSpeak(1004));
        assertFalse(UserSdk.isLimitHorn(1004));
        assertTrue(UserSdk.setBanState(1004, false, true));
        assertFalse(UserSdk.isLimitSpeak(1004));
        assertTrue(UserSdk.isLimitHorn(1004));

        // The name is changed on the returned object, written back through the repo directly, then
        // read again via UserSdk.
        BasicInfo info = UserSdk.getBasicInfo(1004);
        info.name = "渔夫";
        assertTrue(DaoManager.centerRepo.setBasicInfo(1004, info));
        assertEquals("渔夫", UserSdk.getUserName(1004));
    }

    @Test
    void goldWithWinLoseHistory() {
        List<String> history = new ArrayList<>();
        CenterRepo repo = DaoManager.centerRepo;
        // The proxy forwards every call to the saved repo and records each updateWinLoseHistory
        // call as userId:delta, so the test sees which gold changes reach the history.
        UserSdk.init((CenterRepo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CenterRepo.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("updateWinLoseHistory")) {
                        history.add(args[0] + ":" + args[1]);
                    }
                    return method.invoke(repo, args);
                }));
        try {
            assertTrue(UserSdk.addGameGold(1005, 500, false));
            assertTrue(history.isEmpty());
            // With the last flag true the removal is logged as -200; the add before it passed
            // false and logged nothing.
            assertTrue(UserSdk.delGameGold(1005, 200, true));
            assertEquals(List.of("1005:-200"), history);
            // Removing 301 of the 300 left fails, as does adding 0, and neither failure adds a
            // history entry.
            assertFalse(UserSdk.delGameGold(1005, 301, true));
            assertFalse(UserSdk.addGameGold(1005, 0, true));
            assertEquals(300L, UserSdk.getGameGold(1005));
            assertEquals(1, history.size());
        } finally {
            // Restores the unwrapped repo so tests that run after this one do not go through the
            // proxy.
            UserSdk.init(repo);
        }
    }

    @Test
    void diamondGemMasterPointAndHp() {
        assertTrue(UserSdk.addDiamond(1006, 10));
        // Removing 11 of 10 diamonds fails, as does adding 0, so the balance stays 10.
        assertFalse(UserSdk.delDiamond(1006, 11));
        assertFalse(UserSdk.addDiamond(1006, 0));
        assertEquals(10L, UserSdk.getDiamond(1006));

        assertTrue(UserSdk.addGem(1006, 1.5f));
        // Gems are kept in the repo scaled by 10000: 1.5 is stored as 15000 and read back as 1.5.
        assertEquals(15000L, DaoManager.centerRepo.getGem(1006));
        assertEquals(1.5f, UserSdk.getGem(1006));
        assertFalse(UserSdk.delGem(1006, 2f));
        assertTrue(UserSdk.delGem(1006, 0.5f));
        assertEquals(1.0f, UserSdk.getGem(1006));

        assertTrue(UserSdk.addMasterPoint(1006, 3));
        assertFalse(UserSdk.delMasterPoint(1006, 4));
        assertEquals(3L, UserSdk.getMasterPoint(1006));

        assertEquals(5L, UserSdk.addHP(1006, 5));
        // addHP and delHP return the new balance, or 0 when refused: taking 6 of 5 fails and
        // leaves 5, so taking 3 then gives 2.
        assertEquals(0, UserSdk.delHP(1006, 6));
        assertEquals(2, UserSdk.delHP(1006, 3));
        assertEquals(2, UserSdk.getHP(1006));
        assertEquals(0L, UserSdk.getDiamond(9999));
    }

    @Test
    void experienceLevelAndVipLevel() {
        assertEquals(1, UserSdk.getLevel(1007));
        // The expected numbers fit level steps of 100 and then 200. 250 points give level 2 with
        // 150 left, and 550 give level 3 with 250 left.
        assertTrue(UserSdk.addExp(1007, 250));
        assertEquals(150, UserSdk.getExp(1007));
        assertEquals(2, UserSdk.getLevel(1007));
        assertTrue(UserSdk.addExp(1007, 300));
        assertEquals(250, UserSdk.getExp(1007));
        // Removing more experience than is held fails and leaves level 3.
        assertFalse(UserSdk.delNewExp(1007, 1000));
        assertEquals(3, UserSdk.getLevel(1007));

        assertTrue(UserSdk.setLevel(1007, 5));
        // A level set by hand is not pulled back down by experience added later.
        assertTrue(UserSdk.addExp(1007, 10));
        assertEquals(5, UserSdk.getLevel(1007));
        assertEquals(1, UserSdk.getLevel(9999));

        assertEquals(0, UserSdk.getVipLevel(1007));
        // 25 VIP points give VIP level 1 and 30 give level 2; adding 0 is refused.
        assertTrue(UserSdk.addVipExp(1007, 25));
        assertEquals(1, UserSdk.getVipLevel(1007));
        assertTrue(UserSdk.addVipExp(1007, 5));
        assertEquals(2, UserSdk.getVipLevel(1007));
        assertFalse(UserSdk.addVipExp(1007, 0));
    }
}

/*
 * Checks DaoManager's start and shutdown around the repo that TestCenter provides, and
 * DaoService's holder for the data access instance.
 */
package com.belrevex.centersdk.repo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrevex.ccgames.centergate.client.CenterRepo;
import com.belrevex.centersdk.TestCenter;
import com.belrevex.centersdk.sdk.UserSdk;

import org.junit.jupiter.api.Test;

class DaoManagerTest {

    @Test
    void startsOnceAndShutsDown() {
        CenterRepo repo = TestCenter.start();
        UserSdk.init(repo);
        assertTrue(UserSdk.checkUser(1001));

        // init with a file that does not exist keeps the repo already in place rather than
        // replacing it.
        DaoManager.init("no-such-file.properties");
        assertSame(repo, DaoManager.centerRepo);

        // After shutdown, the same user is no longer found.
        DaoManager.shutdown();
        assertFalse(UserSdk.checkUser(1001));
    }

    @Test
    void daoServiceHoldsTheInstanceSet() {
        // Nothing is set at first, so the getter returns null; setInstance then makes it return
        // that same object.
        assertNull(DaoService.getInstance());
        DaoInterface dao = new DaoInterface() {
        };
        DaoService.setInstance(dao);
        assertSame(dao, DaoService.getInstance());
    }
}

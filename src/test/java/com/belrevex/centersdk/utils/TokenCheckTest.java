/*
 * Points the static MikeGameUtils and NewGameUtils endpoints at a local PlatformServer, then
 * checks the user info each token check returns. The endpoints and the added mksdkDatas entry stay
 * changed after the tests, since nothing restores them.
 */
package com.belrevex.centersdk.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.belrevex.centersdk.sdk.vo.NewGameUserInfo;
import com.belrevex.stubs.PlatformServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TokenCheckTest {

    static PlatformServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new PlatformServer(0, "stubs/platform-data.properties");
        MikeGameUtils.VERIFYACCESSTOKEN_URI = server.baseUrl() + "/open/verifyAccessToken";
        NewGameUtils.ONLINE_URI = server.baseUrl();
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    void mikeGameVerifiesTheSignedToken() {
        assertEquals(0, MikeGameUtils.getNewGameUserInfo("14", "39", "mk-good-token").code);
        assertEquals(2, MikeGameUtils.getNewGameUserInfo("14", "39", "mk-bad-token").code);
        // A blank token gives null rather than a coded result.
        assertNull(MikeGameUtils.getNewGameUserInfo("14", "39", " "));
        // The pair 14/40 is registered here with its own key; the token that gives code 0 for
        // 14/39 gives code 1 under it.
        MikeGameUtils.mksdkDatas.put("14_40", new MikeGameUtils.MKsdkInfo("14", "40", "key", ""));
        assertEquals(1, MikeGameUtils.getNewGameUserInfo("14", "40", "mk-good-token").code);
    }

    @Test
    void newGameReadsTheUser() {
        NewGameUserInfo info = NewGameUtils.getNewGameUserInfo("ng-good-token", false);
        assertEquals("ng-open-1", info.data.open_id);
        assertEquals("新玩家", info.data.nick_name);
        assertNull(NewGameUtils.getNewGameUserInfo("ng-bad-token", false));
    }
}

/*
 * Checks CenterGateSdk.getBaseUser against a local PlatformServer loaded from
 * stubs/platform-data.properties. Setup starts the server once and registers two apps with the
 * AppManager singleton. Both apps point at the same gate path but hold different keys. The tests
 * read users through either app, and the server is stopped after both tests.
 */
package com.belrevex.centersdk.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrevex.centersdk.apps.App;
import com.belrevex.centersdk.apps.AppManager;
import com.belrevex.centersdk.sdk.vo.BaseUserInfo;
import com.belrevex.stubs.PlatformServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GetBaseUserTest {

    static PlatformServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new PlatformServer(0, "stubs/platform-data.properties");
        addApp("100632434", "texasKey");
        addApp("300", "wrongKey");
    }

    static void addApp(String appId, String key) {
        App app = new App();
        app.appId = appId;
        app.appKey = key;
        // Both apps use the gate path of app 100632434, so app 300 differs from it only by its
        // key.
        app.appUrl = server.baseUrl() + "/gate/100632434";
        AppManager.getInstance().addApp(app);
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    void readsTheBaseUserOverHttp() {
        BaseUserInfo admin = CenterGateSdk.getBaseUser("100632434", "admin");
        assertEquals("admin", admin.getUserName());
        assertEquals("01aaacfa5159477ac1c6c3a1a7b2de18", admin.getPassWord());
        assertEquals(1, admin.getUserStatus());
        assertTrue(admin.isAdmin());
        assertTrue(CenterGateSdk.getBaseUser("100632434", "op").getUserCompetences().get("system_index"));
    }

    @Test
    void failuresGiveNull() {
        // Each case expects null rather than an exception: an unknown user, a banned one, app 300
        // with its other key, a blank app id, and an app id that was never registered.
        assertNull(CenterGateSdk.getBaseUser("100632434", "nobody"));
        assertNull(CenterGateSdk.getBaseUser("100632434", "banned"));
        assertNull(CenterGateSdk.getBaseUser("300", "admin"));
        assertNull(CenterGateSdk.getBaseUser(" ", "admin"));
        assertNull(CenterGateSdk.getBaseUser("404", "admin"));
    }
}

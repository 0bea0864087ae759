/*
 * Checks app lookups: AppManager reads per-app keys and URLs from apps_test.properties, and AppSdk
 * names and classifies app ids. Each of the two known apps is Texas or other but not both, while
 * an unknown id gives null for the key and URL and false for both kinds.
 */
package com.belrevex.centersdk.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrevex.centersdk.apps.AppManager;

import org.junit.jupiter.api.Test;

class AppManagerTest {

    @Test
    void loadsChannelsAndAnswersPerApp() {
        AppManager apps = AppManager.getInstance();
        // The lookups below only work after init has loaded the properties file for the common
        // hall game.
        apps.init(CenterGateSdk.GAMEID_COMMONHALL, "apps_test.properties");

        assertEquals("texasKey", apps.getAppKey("100632434"));
        assertEquals("http://127.0.0.1:1/other", apps.getAppUrl("200"));
        assertTrue(apps.isTexas("100632434"));
        assertFalse(apps.isOterApp("100632434"));
        assertFalse(apps.isTexas("200"));
        assertTrue(apps.isOterApp("200"));

        assertNull(apps.getAppKey("404"));
        assertNull(apps.getAppUrl("404"));
        assertFalse(apps.isTexas("404"));
        assertFalse(apps.isOterApp("404"));
    }

    @Test
    void appSdkNamesAndChecks() {
        // getAppName trims the id: a known id gives its name, an unknown one gives the trimmed id
        // back, and null gives null.
        assertEquals("新街机捕鱼手机版", AppSdk.getAppName(" 252 "));
        assertEquals("999", AppSdk.getAppName(" 999"));
        assertNull(AppSdk.getAppName(null));
        // checkAppId does not trim, so " 252" fails, and APPID_MOBILE_CMDR is refused.
        assertTrue(AppSdk.checkAppId("252"));
        assertFalse(AppSdk.checkAppId(" 252"));
        assertFalse(AppSdk.checkAppId(AppSdk.APPID_MOBILE_CMDR));
        assertTrue(AppSdk.isOldPoker("100632434"));
        assertFalse(AppSdk.isOldPoker(AppSdk.APPID_HLDZPK));
    }
}

/*
 * Checks the center gate's request signing. sign() builds an upper-case MD5 over sorted key=value
 * pairs with the key appended, auth() checks and strips the sign field, getCallBack() reads
 * request parameters, and buildToken() signs a login object. The last test closes the loop: a
 * token built by buildToken passes auth when its fields come back as strings.
 */
package com.belrevex.centersdk.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrevex.centersdk.sdk.vo.LoginObject;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class CenterGateSdkTest {

    @Test
    void signSortsKeysSkipsEmptyValuesAndAppendsKey() {
        Map<String, String> map = new HashMap<>();
        map.put("b", "2");
        map.put("a", "1");
        map.put("c", "");
        map.put("d", null);
        map.put("Z", "9");
        // Keys sort by character code, so Z comes before a; the empty and null values are left
        // out, pairs are joined with |, and the key goes last, giving Z=9|a=1|b=2|K before
        // hashing.
        String expected = DigestUtils.md5Hex("Z=9|a=1|b=2|K").toUpperCase();
        assertEquals(expected, CenterGateSdk.sign(map, "K"));
    }

    @Test
    void authAcceptsOnlyTheRightSignAndRemovesIt() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "7");
        map.put("ts", "123");
        // The sign is computed before it is added, so it covers only userId and ts; auth then
        // removes it from the map.
        map.put("sign", CenterGateSdk.sign(map, "key"));
        assertTrue(CenterGateSdk.auth(map, "key"));
        assertFalse(map.containsKey("sign"));

        // auth removed the sign, so it is put back; copies are passed so that the failing checks
        // leave this map's sign in place.
        map.put("sign", CenterGateSdk.sign(map, "key"));
        assertFalse(CenterGateSdk.auth(new HashMap<>(map), "other"));
        assertFalse(CenterGateSdk.auth(new HashMap<>(map), " "));
        // With no sign at all, auth fails.
        map.remove("sign");
        assertFalse(CenterGateSdk.auth(map, "key"));
        // The match is case-sensitive: a lower-case copy of the right sign fails.
        map.put("sign", CenterGateSdk.sign(map, "key").toLowerCase());
        assertFalse(CenterGateSdk.auth(map, "key"));
    }

    @Test
    void getCallBackDropsEmptyValuesAndDecodes() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // The empty parameter is dropped; the other is trimmed and URL-decoded as UTF-8, so %2B
        // becomes + and the encoded bytes become 德.
        request.addParameter("empty", "");
        request.addParameter("name", " a%2Bb%E5%BE%B7 ");
        Map<String, String> map = CenterGateSdk.getCallBack(request);
        assertEquals(1, map.size());
        assertEquals("a+b德", map.get("name"));
    }

    @Test
    void buildTokenSignsTheTokenFields() {
        LoginObject info = new LoginObject();
        info.accountId = "acc";
        info.appId = "100632434";
        info.openId = "open";
        info.userName = "张三";
        info.gameGold = 100L;
        info.exchangeRate = 1.5f;
        info.ts = "1700000000000";
        info.randomParam = "r";
        // buildToken fills sign on the object it is given and returns that same object.
        assertTrue(info == CenterGateSdk.buildToken(info, "secret"));
        assertNotNull(info.sign);

        // The receiver sees every value as a string, gameGold 100L as "100" and exchangeRate 1.5f
        // as "1.5"; auth passing shows the sign covers these fields, service included, written
        // that way.
        Map<String, String> received = new HashMap<>();
        received.put("service", info.service);
        received.put("accountId", info.accountId);
        received.put("appId", info.appId);
        received.put("openId", info.openId);
        received.put("userName", info.userName);
        received.put("gameGold", "100");
        received.put("exchangeRate", "1.5");
        received.put("ts", info.ts);
        received.put("randomParam", info.randomParam);
        received.put("sign", info.sign);
        assertTrue(CenterGateSdk.auth(received, "secret"));
    }
}

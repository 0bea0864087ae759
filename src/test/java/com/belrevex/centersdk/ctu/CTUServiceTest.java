/*
 * Tests the SMS and recharge client against a local stub platform server, which records each
 * message as "mobile:text" and each recharge as "user:mobile:amount". Setup first checks that
 * submit throws before init. It then starts the stub on a free port, writes a config holding the
 * stub's URL and a secret key, and starts the SDK center with test users. The tests read the
 * stub's records to see what actually arrived.
 */
package com.belrevex.centersdk.ctu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrevex.centersdk.TestCenter;
import com.belrevex.centersdk.record.ItemPersentRecordManager;
import com.belrevex.centersdk.sdk.ItemSdk;
import com.belrevex.centersdk.sdk.UserSdk;
import com.belrevex.stubs.PlatformServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CTUServiceTest {

    static PlatformServer server;

    @BeforeAll
    static void start() throws Exception {
        // Must run before CTUService.init, because it checks the state where no config has been
        // loaded.
        assertThrows(RuntimeException.class, () -> CTUService.submit("13900000001", "hi"));
        server = new PlatformServer(0, "stubs/platform-data.properties");
        Path config = Path.of("target", "ctu-test.properties");
        Files.writeString(config, "url=" + server.baseUrl() + "\nsecretKey=ctuSecret\n");
        CTUService.init("target/ctu-test.properties");
        ItemSdk.init(TestCenter.start());
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    void submitSendsTheSms() {
        String msg = "您的验证码是 1234, 10分钟内有效";
        // Success returns "0". A ten-digit number, a 151-character text and a blank text each
        // return "", and only the first message to 13900000001 reaches the stub.
        assertEquals("0", CTUService.submit("13900000001", msg));
        // Text containing +, & and = arrives at the stub unchanged.
        assertEquals("0", CTUService.submit("13900000002", "金币+100 & 钻石=5"));
        assertEquals("", CTUService.submit("1390000000", msg));
        assertEquals("", CTUService.submit("13900000001", "长".repeat(151)));
        assertEquals("", CTUService.submit("13900000001", " "));
        assertEquals(List.of("13900000001:" + msg),
                server.messages().stream().filter(m -> m.startsWith("13900000001")).toList());
        assertTrue(server.messages().contains("13900000002:金币+100 & 钻石=5"), server.messages().toString());
    }

    @Test
    void rechargeIsSigned() {
        assertEquals("0", CTUService.recharge(1020, "13900000020", 10, "order-1"));
        // A ten-digit mobile and a negative amount each give "-1", and only the valid order is
        // recorded.
        assertEquals("-1", CTUService.recharge(1020, "1390000002", 10, "order-2"));
        assertEquals("-1", CTUService.recharge(1020, "13900000020", -1, "order-3"));
        assertEquals(List.of("1020:13900000020:10"),
                server.recharges().stream().filter(r -> r.startsWith("1020")).toList());
    }

    @Test
    void phoneCardTopsUpAndBindsTheMobile() {
        ItemSdk.addItemsBySysTem(1021, 10301, 2);
        // Using one phone card recharges 10 to the given mobile and binds that mobile to user
        // 1021.
        assertEquals(0, ItemSdk.usePhoneCard(1021, "-1", 10301, "13900000021"));
        assertEquals("13900000021", UserSdk.getMobile(1021));
        assertTrue(server.recharges().contains("1021:13900000021:10"));

        ItemSdk.addItemsBySysTem(1022, 10301, 1);
        // A second user giving the same mobile gets -20 and keeps the card.
        assertEquals(-20, ItemSdk.usePhoneCard(1022, "-1", 10301, "13900000021"));
        assertEquals(1, ItemSdk.getItemCount(1022, 10301, "-1"));
    }

    @Test
    void presentAlertTextsEachMobile() throws Exception {
        // A static flag, so it stays switched on for the rest of the run.
        ItemPersentRecordManager.isOpen = true;
        ItemSdk.addItemsBySysTem(1023, 10504, 12);
        assertEquals(0, ItemSdk.presentItem(1023, 1024, "-1", 10504, 9));
        assertEquals(0, ItemSdk.presentItem(1023, 1024, "-1", 10504, 1));
        // Polls every 20 ms, for at most 5 seconds, until two stub messages mention user 1023,
        // then asserts on whatever has arrived.
        long deadline = System.currentTimeMillis() + 5000;
        while (server.messages().stream().filter(m -> m.contains("用户1023")).count() < 2
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        List<String> alerts = server.messages();
        // The presents of 9 and then 1 of item 10504 add up to the 10 in the alert text, and each
        // of two mobiles gets an alert.
        assertTrue(alerts.contains("13800000001:警告：用户1023今日累积赠送红宝石王冠的数量为10,注意查看是否正常！"), alerts.toString());
        assertTrue(alerts.stream().anyMatch(m -> m.startsWith("13800000002:警告：用户1023")), alerts.toString());
    }
}

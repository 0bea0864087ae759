/*
 * Tests the outgoing side of the common hall service. A subclass routes sends into a Netty
 * EmbeddedChannel, and each test triggers a request or notice, reads the outbound NetMessage, and
 * checks its kind ID, message ID and protobuf payload. Calls that are expected to be dropped are
 * followed by nothingSent, which asserts that the outbound queue is empty. Item definitions are
 * loaded once for the class before any test runs.
 */
package com.belrevex.centersdk.commonhall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.belrevex.ccgames.skeleton.dispatch.NetMessage;
import com.belrevex.centersdk.item.element.ItemCount;
import com.belrevex.centersdk.protocol.CommonProto;
import com.belrevex.centersdk.protocol.ItemProto;
import com.belrevex.centersdk.protocol.LoginProto;
import com.belrevex.centersdk.protocol.UserProto;
import com.belrevex.centersdk.sdk.ItemSdk;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommonHallServiceTest {

    /** A game server's hall service whose hall connection is an embedded channel. */
    static class GameHallService extends AbstractCommonHallService {
        /**
         * Not final, because the last test replaces it with null to check sending without a
         * channel.
         */
        Channel channel = new EmbeddedChannel();

        @Override
        protected Channel getCommonHallChannel() {
            return channel;
        }

        /**
         * Overridden to do nothing, so sends produce no log output during tests.
         */
        @Override
        protected void printSendLog(int kindId, int msgId, Object message) {
        }

        // the hall's calls to the game, not used here
        @Override public void login(Integer s, LoginProto.InnerLoginInfo i, ChannelHandlerContext c) { }
        @Override public void heartBeat(Integer p, CommonProto.Empty e, ChannelHandlerContext c) { }
        @Override public void askLocalQuickKey(Integer p, UserProto.UserStrings u, ChannelHandlerContext c) { }
        @Override public void respOtherQuickKey(Integer p, LoginProto.QuickLoginInfo q, ChannelHandlerContext c) { }
        @Override public void userLoginResponse(Integer p, UserProto.UserStatus i, ChannelHandlerContext c) { }
        @Override public void getBuyTokenResponse(Integer p, UserProto.UserString d, ChannelHandlerContext c) { }
        @Override public void updateGold(Integer p, UserProto.UserIds i, ChannelHandlerContext c) { }
        @Override public void updateItem(Integer p, UserProto.UserItemInfo u, ChannelHandlerContext c) { }
        @Override public void updateExp(Integer p, UserProto.UserIds i, ChannelHandlerContext c) { }
        @Override public void updateHP(Integer p, UserProto.UserIds i, ChannelHandlerContext c) { }
        @Override public void updateVipExp(Integer p, UserProto.UserIds i, ChannelHandlerContext c) { }
        @Override public void broadcastNotice(Integer p, CommonProto.MessageSendNotice m, ChannelHandlerContext c) { }
        @Override public void messageTips(Integer p, CommonProto.IntegerAndLongValue v, ChannelHandlerContext c) { }
        @Override public void getMessageListResponse(Integer p, UserProto.MessageList m, ChannelHandlerContext c) { }
        @Override public void qPointBuyItem(Integer p, CommonProto.Params ps, ChannelHandlerContext c) { }
        @Override public void updateDiamond(Integer p, UserProto.UserIds i, ChannelHandlerContext c) { }
        @Override public void noticeVipLevelUp(Integer p, CommonProto.Params ps, ChannelHandlerContext c) { }
        @Override public void noticeUserLevelUp(Integer p, CommonProto.Params ps, ChannelHandlerContext c) { }
        @Override public void noticeUserSetCannon(Integer p, UserProto.UserId u, ChannelHandlerContext c) { }
        @Override public void noticeTaskFinish(Integer p, CommonProto.Params ps, ChannelHandlerContext c) { }
        @Override public void updateGem(Integer p, UserProto.UserIds i, ChannelHandlerContext c) { }
        @Override public void noticeuserSetAutoFire(Integer p, UserProto.UserId u, ChannelHandlerContext c) { }
        @Override public void updateWings(Integer p, UserProto.UserWingsInfo u, ChannelHandlerContext c) { }
        @Override public void noticeUserGetLuckyGold(Integer p, UserProto.UserId u, ChannelHandlerContext c) { }
        @Override public void noticeUserOnline(Integer p, CommonProto.Params ps, ChannelHandlerContext c) { }
        @Override public void getRoomInfoForChat(Integer p, CommonProto.Params ps, ChannelHandlerContext c) { }
        @Override public void broadcastChat(Integer p, CommonProto.Chat chat, ChannelHandlerContext c) { }
    }

    /**
     * Each test method gets a new instance, and with it a new empty channel, since JUnit creates
     * one test object per test by default.
     */
    final GameHallService hall = new GameHallService();

    @BeforeAll
    static void loadItems() {
        // Runs once for the whole class, before any test.
        ItemSdk.init();
    }

    NetMessage sent(int kindId, int msgId) {
        // readOutbound takes the oldest message the hall wrote, so each call to sent checks the
        // next message in send order. If nothing was written, it returns null and the next line
        // fails with a NullPointerException.
        NetMessage message = ((EmbeddedChannel) hall.channel).readOutbound();
        assertEquals(kindId, message.getKindId());
        assertEquals(msgId, message.getMsgId());
        return message;
    }

    void nothingSent() {
        // Passes only if every earlier message was already read and the last call wrote nothing.
        assertNull(((EmbeddedChannel) hall.channel).readOutbound());
    }

    @Test
    void quickKeyAndLogin() {
        hall.askOtherQuickKey(7, List.of("5", "2"));
        // The two given keys come back padded to five values with "0", "" and "". The ID travels
        // in the payload, and the message ID is 0.
        UserProto.UserStrings key = (UserProto.UserStrings) sent(CommandList.ASK_QUICK_KEY, 0).getMessage();
        assertEquals(7, key.getId());
        assertEquals(List.of("5", "2", "0", "", ""), key.getValsList());

        hall.userLoginRequest("app", "open", "key", "pf", "pfKey", "10.0.0.1", "v1", 9, "extra");
        // Here the message ID is 9, the eighth argument, and the trailing "extra" ends up in the
        // params list.
        LoginProto.UserLoginInfo info = (LoginProto.UserLoginInfo) sent(CommandList.GAME_USER_LOGIN, 9).getMessage();
        assertEquals("open", info.getOpenId());
        assertEquals(List.of("extra"), info.getParamsList());
        // A blank open ID, and then a zero in the message ID position, each cause nothing to be
        // sent.
        hall.userLoginRequest("app", " ", "key", "pf", "pfKey", "10.0.0.1", "v1", 9);
        hall.userLoginRequest("app", "open", "key", "pf", "pfKey", "10.0.0.1", "v1", 0);
        nothingSent();
    }

    @Test
    void buyToken() {
        ItemProto.MessageBuyRequest req = ItemProto.MessageBuyRequest.newBuilder().setItemId(10001).setAmount(2)
                .setOpenKey("k").setPf("pf").setPfKey("pk").setOpenid("o").setUserId(1).build();
        hall.getBuyTokenRequest(7, req);
        assertEquals(7, ((ItemProto.MessageBuyRequest) sent(CommandList.GET_BUY_TOKEN, 0).getMessage()).getUserId());
        // Clearing only the open key is enough for the request to be dropped.
        hall.getBuyTokenRequest(7, req.toBuilder().setOpenKey("").build());
        nothingSent();
    }

    @Test
    void noticesOfGoldItemsAndWings() {
        // Given 5, 5 and 0, the payload carries only user 5. Given 0 and -1, nothing at all is
        // sent.
        hall.noticeOtherGameUpdateGold(5, 5, 0);
        assertEquals(List.of(5L), ((UserProto.UserIds) sent(CommandList.ONE_GAME_NOTICE_UPDATE_GOLD, 0).getMessage()).getUserIdsList());
        hall.noticeOtherGameUpdateGold(0, -1);
        nothingSent();

        // Only 10001 with amount -2 reaches the payload. 99999, the zero-amount 10002 and the null
        // entry are left out, while the negative amount passes through unchanged.
        hall.noticeOtherGameUpdateItem(7, new ItemCount(10001, -2), new ItemCount(99999, 1), new ItemCount(10002, 0), null);
        UserProto.UserItemInfo items = (UserProto.UserItemInfo) sent(CommandList.ONE_GAME_NOTICE_UPDATE_ITEM, 0).getMessage();
        assertEquals(1, items.getItemsCount());
        assertEquals(10001, items.getItems(0).getItemId());
        assertEquals(-2, items.getItems(0).getAmount());

        // The arguments map to intVal1 30001, intVal2 1 and longVal 99 of the first param.
        hall.noticeOtherGameUpdateWings(7, 30001, 1, 99L);
        CommonProto.TwoIntegerAndLongValue wing = ((UserProto.UserWingsInfo) sent(CommandList.ONE_GAME_NOTICE_UPDATE_WINGS, 0)
                .getMessage()).getParams(0);
        assertEquals(99L, wing.getLongVal());
        assertEquals(30001, wing.getIntVal1());
        assertEquals(1, wing.getIntVal2());
    }

    @Test
    void messagesNoticesVipExpAndRooms() {
        // The null text becomes "" and the int 5 becomes the string "5" in the params.
        hall.addMessageRecord(7, 3, "a", null, 5);
        UserProto.UserMessageInfo record = (UserProto.UserMessageInfo) sent(CommandList.ADD_MESSAGE_RECORD, 0).getMessage();
        assertEquals(3, record.getRecord().getKindID());
        assertEquals(List.of("a", "", "5"), record.getRecord().getParamsList());

        // With a null third argument, the broadcast type comes out as 0, and the single notice is
        // wrapped in a list.
        hall.sendNotice(2, CommonProto.MessageNoticeInfo.getDefaultInstance(), null);
        CommonProto.MessageSendNotice notice = (CommonProto.MessageSendNotice) sent(CommandList.ONE_GAME_SEND_NOTICE, 0).getMessage();
        assertEquals(2, notice.getType());
        assertEquals(0, notice.getBroadType());
        assertEquals(1, notice.getNoticeCount());

        // A zero amount sends nothing. An amount of 10 goes out as the value, with the reason as
        // the text.
        hall.addVipExp(7, 0, "none");
        nothingSent();
        hall.addVipExp(7, 10, "task");
        CommonProto.Params params = (CommonProto.Params) sent(CommandList.ADD_VIP_EXP, 0).getMessage();
        assertEquals(10, params.getValue());
        assertEquals("task", params.getText());

        // The first two strings become the group and sub IDs, and the user ID travels in the
        // payload. The "v2" argument is not checked.
        hall.queryRoomListReq(7, CommonProto.StringValues.newBuilder().addVals("g1").addVals("s1").build(), "v2");
        LoginProto.MessageRoomListReq rooms = (LoginProto.MessageRoomListReq) sent(CommandList.QUERY_ROOM_LIST_REQ, 0).getMessage();
        assertEquals("g1", rooms.getGroupId());
        assertEquals("s1", rooms.getSubId());
        assertEquals(7, rooms.getUserId());
    }

    @Test
    void noChannelSendsNothing() {
        // When the channel is closed, and again when it is null, send returns null instead of
        // sending.
        hall.channel.close();
        assertNull(hall.send(CommandList.ADD_VIP_EXP, CommonProto.Params.getDefaultInstance()));
        hall.channel = null;
        assertNull(hall.send(CommandList.ADD_VIP_EXP, CommonProto.Params.getDefaultInstance()));
    }
}

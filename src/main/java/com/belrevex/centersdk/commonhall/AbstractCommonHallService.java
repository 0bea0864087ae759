/*
 * Builds protobuf requests and notifications for the common hall and writes them through one
 * channel. Each public method checks its inputs and returns early, sometimes with a log line, when
 * they fail. It then builds a message and calls a send overload. Overloads without a channel get
 * it from getCommonHallChannel, which subclasses supply, and the msgId defaults to 0 when none is
 * given. Every path ends in the four-argument send, which checks the message and channel, calls
 * printSendLog and writes a NetMessage; on a failed check it logs and returns null rather than
 * throwing.
 */
package com.belrevex.centersdk.commonhall;

import com.belrevex.ccgames.skeleton.dispatch.NetMessage;
import com.belrevex.centersdk.item.ItemInfo;
import com.belrevex.centersdk.item.ItemManager;
import com.belrevex.centersdk.item.element.ItemCount;
import com.belrevex.centersdk.item.element.ItemCountAmount;
import com.belrevex.centersdk.protocol.CommonProto;
import com.belrevex.centersdk.protocol.CommonProto.Chat;
import com.belrevex.centersdk.protocol.CommonProto.IntegerAndLongValue;
import com.belrevex.centersdk.protocol.CommonProto.MessageNoticeInfo;
import com.belrevex.centersdk.protocol.CommonProto.MessageSendNotice;
import com.belrevex.centersdk.protocol.CommonProto.Params;
import com.belrevex.centersdk.protocol.CommonProto.StringValues;
import com.belrevex.centersdk.protocol.ItemProto.ItemAmount;
import com.belrevex.centersdk.protocol.ItemProto.MessageBuyRequest;
import com.belrevex.centersdk.protocol.LoginProto.MessageRoomListReq;
import com.belrevex.centersdk.protocol.LoginProto.RoomIdRequest;
import com.belrevex.centersdk.protocol.LoginProto.UserLoginInfo;
import com.belrevex.centersdk.protocol.LoginProto.UserMobileLoginInfo;
import com.belrevex.centersdk.protocol.UserProto.MessageRecord;
import com.belrevex.centersdk.protocol.UserProto.UserId;
import com.belrevex.centersdk.protocol.UserProto.UserIds;
import com.belrevex.centersdk.protocol.UserProto.UserItemInfo;
import com.belrevex.centersdk.protocol.UserProto.UserMessageInfo;
import com.belrevex.centersdk.protocol.UserProto.UserParams;
import com.belrevex.centersdk.protocol.UserProto.UserStrings;
import com.belrevex.centersdk.protocol.UserProto.UserWingsInfo;
import com.belrevex.centersdk.utils.CommonUtil;
import com.belrevex.centersdk.utils.IPUtil;
import com.belrevex.centersdk.utils.TimeUtil;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractCommonHallService implements CommonHallServiceBase {
	
	private static final Logger logger = LoggerFactory.getLogger(AbstractCommonHallService.class);
	
	@Override
	public void askOtherQuickKey(long userId, List<String> params) {
		// The list is positional: gameId, groupId, subId, version, roomId. Missing trailing
		// entries keep the defaults "0", "0", "", "", and entries past the fifth are ignored, not
		// forwarded as varargs. For example ["5","2"] gives gameId "5", groupId "2", subId "0",
		// version "" and roomId "".
		if(params == null || params.isEmpty()){
			return;
		}
		String gameId = params.get(0);
		String groupId = "0";
		String subId = "0";
		String version = "";
		String roomId = "";
		
		if(params.size() > 1){
			groupId = params.get(1);	
		}
		if(params.size() > 2){
			subId = params.get(2);
		}
		if(params.size() > 3){
			version = params.get(3);
		}
		if(params.size() > 4){
			roomId  = params.get(4);
		}
		askOtherQuickKey(userId, gameId, groupId, subId, version,roomId);
	}

	@Override
	public void askOtherQuickKey(long userId, String gameId, String groupId, String subId, String version, String roomId,
			String... params) {
		// If CommonUtil.isNoneEmpty rejects any of the three ids, the request is logged and
		// dropped.
		if (!CommonUtil.isNoneEmpty(gameId, groupId, subId)) {
			logger.error("askOtherQuickKey param fail gameId=" + gameId + " groupId=" + groupId + " subId=" + subId);
			return;
		}
		// The vals are added in the fixed order gameId, groupId, subId, version, roomId. A blank
		// version or roomId becomes "", so any extra params always start at index 5.
		UserStrings.Builder req = UserStrings.newBuilder();
		req.setId(userId);
		req.addVals(gameId);
		req.addVals(groupId);
		req.addVals(subId);
		req.addVals(CommonUtil.isNoBlank(version) ? version : "");
		req.addVals(CommonUtil.isNoBlank(roomId)?roomId: "");
		if(params != null && params.length > 0){
			for (int i = 0,len = params.length; i < len; i++) {
				req.addVals(params[i]);
			}
		}
		send(CommandList.ASK_QUICK_KEY, req.build());
	}

	@Override
	public void userLoginRequest(String appId, String openId, String openKey, String pf, String pfKey, String ip, String version, int msgId, String... params) {
		// Only these six fields go through the blank check; version and the varargs are not
		// checked here.
		if(!CommonUtil.isNoneBlank(appId, openId, openKey, pf, pfKey, ip)){
			logger.error("userLoginRequest param fail.please check");
			return;
		}
		UserLoginInfo.Builder builder=UserLoginInfo.newBuilder();
		builder.setAppId(appId);
		builder.setOpenId(openId);
		builder.setOpenKey(openKey);
		builder.setPf(pf);
		builder.setPfKey(pfKey);
		builder.setIp(ip);
		builder.setVersion(version);
		if(params != null){
			for (int i = 0, plen =params.length; i < plen; i++) {
				builder.addParams(params[i]);
			}
		}
		userLoginRequest(builder.build(), msgId);
	}

	@Override
	public void userLoginRequest(UserLoginInfo param, int msgId) {
		if(param == null){
			return ;
		}
		// Login requests need a msgId of at least 1, unlike the notifications below, which send 0;
		// a msgId of 0 or less is logged and dropped.
		if(msgId<1){
			logger.error("userLoginRequest msgId<1");
			return ;
		}
		send(CommandList.GAME_USER_LOGIN, msgId, param);
	}

	@Override
	public void userMobileLoginRequest(UserMobileLoginInfo param, int msgId) {
		if(param == null){
			return ;
		}
		if(msgId<1){
			logger.error("userMobileLoginRequest msgId<1");
			return ;
		}
		send(CommandList.GAME_USER_MOBILE_LOGIN, msgId, param);
	}

	@Override
	public void getBuyTokenRequest(long userId, MessageBuyRequest req) {
		// req is read before any null check, so callers must pass a non-null request.
		if(userId < 1l || req.getItemId() < 1||req.getAmount()<1){
			logger.error("getBuyTokenRequest userId<1 || itemId < 1 || amount < 1");
			return ;
		}
		if(!CommonUtil.isNoneBlank(req.getOpenKey(), req.getPf(), req.getPfKey(), req.getOpenid())){
			logger.error("getBuyTokenRequest param fail.please check");
			return ;
		}
		// userId is written into the request, and isTest is set back to the request's own flag.
		// newgameBuyOrder instead takes the flag from its isTest argument.
		send(CommandList.GET_BUY_TOKEN, req.toBuilder().setUserId(userId).setIsTest(req.getIsTest()).build());
	}

	@Override
	public void newgameBuyOrder(long userId, MessageBuyRequest req, boolean isTest) {
		if(userId < 1l || req.getItemId() < 1||req.getAmount()<1){
			logger.error("newgameBuyOrder userId<1 || itemId < 1 || amount < 1");
			return ;
		}
		send(CommandList.NEWGAME_BUY_ORDER, req.toBuilder().setUserId(userId).setIsTest(isTest).build());
	}

	@Override
	public void iapppayOrder(long userId, int itemId, int amount,String channelId) {
		// There is no validation here; itemId goes into the id field and channelId into the text
		// field.
		UserParams req=UserParams.newBuilder().setUserId(userId).setId(itemId).setAmount(amount).setText(channelId).build();
		send(CommandList.IAPPPAY_ORDER, req);
	}

	@Override
	public void noticeOtherGameUpdateGold(long... userIds) {
		if(userIds == null || userIds.length < 1) return ;
		// The set drops duplicates and ids below 1, so (3, 3, 0, 7) becomes {3, 7}. If no id
		// remains, nothing is sent. The same filtering is repeated in the HP, exp/level, diamond
		// and gem notices below.
		Set<Long> temp = new HashSet<Long>(userIds.length);
		for (long userId : userIds) {
			if(userId < 1) continue;
			temp.add(userId);
		}
		if(temp.isEmpty()) return ;
		noticeOtherGameUpdateGold(temp);
	}

	@Override
	public void noticeOtherGameUpdateGold(Collection<? extends Long> userIds) {
		// This overload forwards the ids as given, without the positive-id filter of the varargs
		// form.
		if(userIds == null || userIds.isEmpty()) return ;
		send(CommandList.ONE_GAME_NOTICE_UPDATE_GOLD, 0, UserIds.newBuilder().addAllUserIds(userIds).build());
	}

	@Override
	public void noticeOtherGameUpdateItem(long userId, int itemId, int itemCount) {
		ItemCount item = new ItemCount(itemId, itemCount);
		noticeOtherGameUpdateItem(userId, item);
	}
	/**
	 * uniqueId is stored as the amount of ItemCountAmount and goes out as longVal in
	 * noticeOtherGameUpdateWings.
	 */
	public void noticeOtherGameUpdateWings(long userId, int itemId, int itemCount,long uniqueId) {
		ItemCountAmount item = new ItemCountAmount(itemId, itemCount,uniqueId);
		noticeOtherGameUpdateWings(userId, item);
	}
	@Override
	public void noticeOtherGameUpdateWings(long userId, ItemCountAmount... items) {
		// Null entries are skipped. If every entry is null, a message with only the userId is
		// still sent.
		if(items == null || items.length < 1) return ;
		UserWingsInfo.Builder builder = UserWingsInfo.newBuilder();
		builder.setUserId(userId);
		for (ItemCountAmount ic : items) {
			if(ic == null) continue;
			// The field mapping is: amount (the uniqueId) to longVal, itemId to intVal1, count to
			// intVal2.
			builder.addParams(CommonProto.TwoIntegerAndLongValue.newBuilder().setLongVal(ic.amount).setIntVal1(ic.itemId).setIntVal2(ic.count).build());
		}
		send(CommandList.ONE_GAME_NOTICE_UPDATE_WINGS, 0, builder.build());
	}
	
	@Override
	public void noticeOtherGameUpdateItem(long userId, Collection<? extends ItemCount> items) {
		if(items == null || items.size() < 1) return;
		// The collection is copied into an array so the varargs overload does the filtering.
		noticeOtherGameUpdateItem(userId, items.toArray(new ItemCount[items.size()]));
	}
	
	@Override
	public void noticeOtherGameUpdateItem(long userId, ItemCount... items){
		if(items == null || items.length < 1) return ;
		UserItemInfo.Builder builder = UserItemInfo.newBuilder();
		builder.setUserId(userId);
		for (ItemCount ic : items) {
			if(ic == null) continue;
			// Items that ItemManager does not know and zero counts are dropped. Negative counts
			// pass because of Math.abs, so -5 is sent as -5 while 0 is skipped.
			ItemInfo item = ItemManager.getInstance().get(ic.item_id);
			if(item == null || Math.abs(ic.count) < 1) continue;
			builder.addItems(ItemAmount.newBuilder().setItemId(ic.item_id).setAmount(ic.count).build());
		}
		// The message is sent even when every item was filtered out, leaving only the userId.
		send(CommandList.ONE_GAME_NOTICE_UPDATE_ITEM, 0, builder.build());
	}
	
	@Override
	public void noticeOtherGameUpdateHP(long... userIds) {
		if(userIds == null || userIds.length < 1) return ;
		Set<Long> temp = new HashSet<Long>(userIds.length);
		for (long userId : userIds) {
			if(userId < 1) continue;
			temp.add(userId);
		}
		if(temp.isEmpty()) return ;
		send(CommandList.ONE_GAME_NOTICE_UPDATE_HP, 0, UserIds.newBuilder().addAllUserIds(temp).build());
	}

	@Override
	public void noticeOtherGameUpdateExpAndLevel(long... userIds) {
		if(userIds == null || userIds.length < 1) return ;
		Set<Long> temp = new HashSet<Long>(userIds.length);
		for (long userId : userIds) {
			if(userId < 1) continue;
			temp.add(userId);
		}
		if(temp.isEmpty()) return ;
		send(CommandList.ONE_GAME_NOTICE_UPDATE_EXP_LEVEL, 0, UserIds.newBuilder().addAllUserIds(temp).build());
	}

	public void noticeOtherGameUpdateDiamond(long... userIds) {
		if(userIds == null || userIds.length < 1) return ;
		Set<Long> temp = new HashSet<Long>(userIds.length);
		for (long userId : userIds) {
			if(userId < 1) continue;
			temp.add(userId);
		}
		if(temp.isEmpty()) return ;
		send(CommandList.ONE_GAME_NOTICE_UPDATE_DIAMOND, 0, UserIds.newBuilder().addAllUserIds(temp).build());
	}

	public void noticeOtherGameUpdateGem(long... userIds) {
		if(userIds == null || userIds.length < 1) return ;
		Set<Long> temp = new HashSet<Long>(userIds.length);
		for (long userId : userIds) {
			if(userId < 1) continue;
			temp.add(userId);
		}
		if(temp.isEmpty()) return ;
		send(CommandList.ONE_GAME_NOTICE_UPDATE_GEM, 0, UserIds.newBuilder().addAllUserIds(temp).build());
	}

	@Override
	public void userSetCannon(long userId) {
		// This send and the two below carry only the user id, under their own command codes.
		send(CommandList.USER_SET_CANNON, 0, UserId.newBuilder().setId(userId).build());
	}

	@Override
	public void userSetAutoFire(long userId) {
		send(CommandList.USER_SET_AUTO_FIRE, 0, UserId.newBuilder().setId(userId).build());
	}

	@Override
	public void userGetLuckyGold(long userId) {
		send(CommandList.USER_GET_LUCKY_GOLD, 0, UserId.newBuilder().setId(userId).build());
	}

	@Override
	public void getMessageListRequest(long userId, int type) {
		send(CommandList.QUERY_MESSAGE_LIST, IntegerAndLongValue.newBuilder().setLongVal(userId).setIntVal(type).build());
	}

	@Override
	public void addMessageRecord(long userId, int kindId, Object... params) {
		UserMessageInfo.Builder builder = UserMessageInfo.newBuilder();
		MessageRecord.Builder mbuilder = MessageRecord.newBuilder();
		
		builder.setUserId(userId);
		mbuilder.setKindID(kindId);
		// The record time is taken when the message is built, not when it is written.
		mbuilder.setTime(TimeUtil.timeMS());
		if(params != null && params.length > 0){
			for (Object param : params) {
				// A null param becomes an empty string; any other param is converted with
				// toString.
				mbuilder.addParams(param == null ? "" : param.toString());
			}
		}
		builder.setRecord(mbuilder.build());
		
		send(CommandList.ADD_MESSAGE_RECORD, builder.build());
	}

	@Override
	public void clearMessageList(long userId) {
		send(CommandList.CLEAR_MESSAGE_RECORD, UserId.newBuilder().setId(userId).build());
	}

	@Override
	public void sendNotice(int type, MessageNoticeInfo... notices) {
		// broadType defaults to 0.
		sendNotice(type, 0, notices);
	}

	@Override
	public void sendNotice(int type, int broadType, MessageNoticeInfo... notices) {
		if(notices == null || notices.length < 1) return ; 
		MessageSendNotice.Builder builder = MessageSendNotice.newBuilder();
		builder.setType(type);
		builder.setBroadType(broadType);
		for (MessageNoticeInfo notice : notices) {
			// Null notices are skipped; the array itself must have at least one element or nothing
			// is sent.
			if(notice == null) continue;
			builder.addNotice(notice);
		}
		send(CommandList.ONE_GAME_SEND_NOTICE, builder.build());
	}

	@Override
	public void addVipExp(long userId, int vipExp, String remark) {
		// A userId or vipExp of 0 or less is ignored without logging; addUserExp below follows the
		// same rule.
		if(userId < 1l || vipExp < 1) return ;
		Params.Builder params = Params.newBuilder();
		params.setUserId(userId);
		params.setValue(vipExp);
		params.setText(remark);
		send(CommandList.ADD_VIP_EXP, params.build());
	}

	@Override
	public void addUserExp(long userId, int exp, String remark) {
		if(userId < 1l || exp < 1) return ;
		Params.Builder params = Params.newBuilder();
		params.setUserId(userId);
		params.setValue(exp);
		params.setText(remark);
		send(CommandList.ADD_USER_EXP, params.build());
	}

	@Override
	public void taskDataUp(long userId, int value, int id, String type) {
		// A null type is ignored, but id is not validated.
		if(userId < 1l || value < 1 || type == null) return ;
		Params.Builder params = Params.newBuilder();
		params.setUserId(userId);
		params.setText(type);
		params.setValue(value);
		params.setId(id);
		send(CommandList.TASK_DATA_UP, params.build());
	}

	@Override
	public void guessPlayingUpdate(long userId, int value) {
		// No validation here; userId and value are sent as given.
		Params.Builder params = Params.newBuilder();
		params.setUserId(userId);
		params.setValue(value);
		send(CommandList.GUESS_PLAYING_UPDATE, params.build());
	}	
	
	protected ChannelFuture send(int kindId, int msgId, Object message, ChannelHandlerContext ctx){
		// A null ctx becomes a null channel, which the four-argument send logs and rejects.
		return send(kindId, msgId, message, ctx == null ? null : ctx.channel());
	}
	
	protected ChannelFuture send(int kindId, Object message, ChannelHandlerContext ctx){
		return send(kindId, 0, message, ctx == null ? null : ctx.channel());
	}
	
	protected ChannelFuture send(int kindId, Object message){
		return send(kindId, 0, message, getCommonHallChannel());
	}
	
	protected ChannelFuture send(int kindId, int msgId, Object message){
		return send(kindId, msgId, message, getCommonHallChannel());
	}
	
	/**
	 * 获取与通用大厅连接的channel
	 */
	protected abstract Channel getCommonHallChannel();
	
	protected ChannelFuture send(int kindId, int msgId, Object message, Channel channel){
		// Checks run in this order: null message, missing channel, inactive channel. Each one logs
		// and returns null, so callers of any overload can get a null future. printSendLog runs
		// only for messages that are actually written.
		if (message == null) {
			logger.error("Game-->CommonHall message is null kindId=" + kindId + " msgId=" + msgId);
			return null;
		}
		if(channel == null){
			logger.error("============Not Find CommonHall Channel============");
			return null;
		}
		if (!channel.isActive()) {
			logger.error("CommonHall_Channel_NO_Active:" + IPUtil.getIpAddr(channel));
			return null;
		}
		printSendLog(kindId, msgId, message);
		return channel.writeAndFlush(new NetMessage(kindId, msgId, message));
	}
	
	protected abstract void printSendLog(int kindId, int msgId, Object message);

	public void getCollectionRoomInfoRequest(long userId,int roomId) {
		// roomId goes in intVal and userId in longVal, the reverse of the field order used by
		// getMessageListRequest.
		send(CommandList.GET_COLLECTION_ROOM_INFO, IntegerAndLongValue.newBuilder().setIntVal(roomId).setLongVal(userId).build());
	}
	public void roomIdRequest(RoomIdRequest param) {
		send(CommandList.ROOM_ID_REQUEST, param);
	}
	public void queryRoomListReq(long userId,StringValues req,String version){
		// req must hold at least two vals: index 0 is the groupId and index 1 is the subId. With
		// fewer, the protobuf getter throws IndexOutOfBoundsException.
		send(CommandList.QUERY_ROOM_LIST_REQ, MessageRoomListReq.newBuilder().setGroupId(req.getVals(0)).setSubId(req.getVals(1)).setUserId(userId).setVersion(version).build());
	}

	public void sendChat(Chat chat) {
		send(CommandList.SEND_CHAT, chat);
	}

}

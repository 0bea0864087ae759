package com.belrevex.centersdk.commonhall;

import com.belrevex.centersdk.item.element.ItemCount;
import com.belrevex.centersdk.item.element.ItemCountAmount;
import com.belrevex.centersdk.protocol.CommonProto;
import com.belrevex.centersdk.protocol.ItemProto;
import com.belrevex.centersdk.protocol.LoginProto;
import com.belrevex.centersdk.protocol.UserProto;

import io.netty.channel.ChannelHandlerContext;

import java.util.Collection;
import java.util.List;

/**
 * Every method takes an Integer first, a protobuf message second and the Netty
 * ChannelHandlerContext of the connection last. The Integer means different things per call: in
 * login it is a session mark and not a user id, in heartBeat it is caller-defined, and in most
 * other calls the javadoc gives it as the user id. All methods return void, so any answer to the
 * peer has to be written by the implementation itself. Calls that take CommonProto.Params carry
 * name/value string pairs, and their documented names (for example "vip_level", "user_level",
 * "finish_task_id", "game_id") have to match on both sides. The order of parameters is the same in
 * every method, so a new message type should follow the same (Integer, message, context) shape.
 */
public interface CommonHallServiceBase {

    /**
     * 登录
     * @param sessionId 登录的标记id,注意不是用户id
     * @param loginInfo  登录信息
     * @param context
     */
	void login(Integer sessionId, LoginProto.InnerLoginInfo loginInfo, ChannelHandlerContext context);

    /**
     * 心跳
     * @param param  自定义
     * @param empty
     * @param context
     */
    void heartBeat(Integer param, CommonProto.Empty empty, ChannelHandlerContext context);

	// =========user================
	/**
	 * 快速登录的 app 请求我要口令
	 *
	 * @param param
	 * @param userStrings
	 */
	void askLocalQuickKey(Integer param, UserProto.UserStrings userStrings, ChannelHandlerContext context);

	/**
	 * 快速登录的 app 返回口令+其余信息
	 *
	 * @param param
	 * @param quickLoginInfo
	 */
	void respOtherQuickKey(Integer param, LoginProto.QuickLoginInfo quickLoginInfo, ChannelHandlerContext context);
	
	/**
	 * 用户登录返回
	 * @param ids
	 */
	void userLoginResponse(Integer param, UserProto.UserStatus ids, ChannelHandlerContext context);
	/**
	 * 用户购买token返回
	 * @param param
	 * @param data
	 */
	void getBuyTokenResponse(Integer param, UserProto.UserString data, ChannelHandlerContext context);
	/**
	 * 更新金币
	 * @param param
	 * @param ids
	 */ 
	void updateGold(Integer param, UserProto.UserIds ids, ChannelHandlerContext context);
	/**
	 * 更新道具
	 * @param param
	 * @param userItemInfo
	 */
	void updateItem(Integer param, UserProto.UserItemInfo userItemInfo, ChannelHandlerContext context);
	/**
	 * 更新经验
	 * @param param
	 * @param ids
	 */
	void updateExp(Integer param, UserProto.UserIds ids, ChannelHandlerContext context);
	/**
	 * 更新体力
	 * @param param
	 * @param ids
	 */
	void updateHP(Integer param, UserProto.UserIds ids, ChannelHandlerContext context);
	/**
	 * 更新vip经验
	 * @param param
	 * @param ids
	 */
	void updateVipExp(Integer param, UserProto.UserIds ids, ChannelHandlerContext context);
	/**
	 * 广播通知
	 * @param param
	 * @param messageSendNotice
	 */
	void broadcastNotice(Integer param, CommonProto.MessageSendNotice messageSendNotice, ChannelHandlerContext context);
	/**
	 * 消息提示
	 * @param param
	 * @param value
	 */
	void messageTips(Integer param, CommonProto.IntegerAndLongValue value, ChannelHandlerContext context);
	/**
	 * 拉取消息
	 * @param param
	 * @param messageList
	 */
	void getMessageListResponse(Integer param, UserProto.MessageList messageList, ChannelHandlerContext context);

    /**
     * 钱庄抵扣或者兑换元宝
     * @param param
     * @param params
     */
    void qPointBuyItem(Integer param, CommonProto.Params params, ChannelHandlerContext context);

    /**
     * 更新元宝
     * @param param  用户id
     * @param ids            更新id信息
     */
    void updateDiamond(Integer param, UserProto.UserIds ids, ChannelHandlerContext context);

    /**
     *  VIP等级提升通知
     * @param param     用户id
     * @param params    参数
     *   param name:"vip_level" value="xxx"  当前vip等级
     *   param key="is_have_gift"  value="true"/"false"     本级是否有礼包
     */
    public void noticeVipLevelUp(Integer param, CommonProto.Params params, ChannelHandlerContext context);

    /**
     * 玩家升级
     * @param param    用户id
     * @param params  param name="user_level" value="xxx"   玩家等级
     */
    public void noticeUserLevelUp(Integer param, CommonProto.Params params, ChannelHandlerContext context);

    /**
     * 通知玩家炮台切换(用于服务器端强行切换炮台)
     * @param param 用户id
     * @param userId  玩家id
     */
    public void noticeUserSetCannon(Integer param,UserProto.UserId userId,ChannelHandlerContext context);

    /**
     * 玩家完成一个任务
     * @param param    用户id
     * @param params  param name:"finish_task_id" value="xxx" 完成的任务id
     */
    public void noticeTaskFinish(Integer param,CommonProto.Params params,ChannelHandlerContext context);

    /**
     * 更新玩家宝石
     * @param param     用户id
     * @param ids
     */
    public void updateGem(Integer param,UserProto.UserIds ids,ChannelHandlerContext context);

    /**
     * 通知服务器端玩家开启自动射击
     * @param param 用户id
     * @param userId 用户id
     */
    public void noticeuserSetAutoFire(Integer param,UserProto.UserId userId,ChannelHandlerContext context);

    /**
     * 更新玩家天使之翼等级
     * @param param 用户id
     * @param userWingsInfo  翅膀信息
     */
    public void updateWings(Integer param,UserProto.UserWingsInfo userWingsInfo,ChannelHandlerContext context);

    /**
     * 通知服务器端玩家获取好运龙福利转盘(到指定位置停下,不中奖,活动关闭,无机会抽取)
     * @param param 用户id
     * @param userId
     */
    public void noticeUserGetLuckyGold(Integer param,UserProto.UserId userId,ChannelHandlerContext context);

    /**
     * 通知服务器有玩家上线
     * @param param 用户id
     * @param params  param name:"game_id" value="xxx" param name:"sub_game_id" value="xxx" param name:"user_id" value="xxx"
     */
    public void noticeUserOnline(Integer param,CommonProto.Params params,ChannelHandlerContext context);

    /**
     * 获取玩家房间房号等信息用于聊天
     * @param param 用户id
     * @param params  param name:"server_id" value="xxx" param name:"sub_game_id" value="xxx" param name:"user_id" value="xxx"
     */
    public void getRoomInfoForChat(Integer param, CommonProto.Params params, ChannelHandlerContext context);

    /**
     * 通知服务器端玩家聊天信息
     * @param param 用户id
     * @param chat         聊天对象
     */
    public void broadcastChat(Integer param, CommonProto.Chat chat,ChannelHandlerContext context);


    
    // =========game to hall================

    void askOtherQuickKey(long userId, List<String> params);

    void askOtherQuickKey(long userId, String gameId, String groupId, String subId, String version, String roomId, String... params);

    void userLoginRequest(String appId, String openId, String openKey, String pf, String pfKey, String ip, String version, int msgId, String... params);

    void userLoginRequest(LoginProto.UserLoginInfo param, int msgId);

    void userMobileLoginRequest(LoginProto.UserMobileLoginInfo param, int msgId);

    void getBuyTokenRequest(long userId, ItemProto.MessageBuyRequest req);

    void newgameBuyOrder(long userId, ItemProto.MessageBuyRequest req, boolean isTest);

    void iapppayOrder(long userId, int itemId, int amount, String channelId);

    void noticeOtherGameUpdateGold(long... userIds);

    void noticeOtherGameUpdateGold(Collection<? extends Long> userIds);

    void noticeOtherGameUpdateItem(long userId, int itemId, int itemCount);

    void noticeOtherGameUpdateItem(long userId, Collection<? extends ItemCount> items);

    void noticeOtherGameUpdateItem(long userId, ItemCount... items);

    void noticeOtherGameUpdateWings(long userId, ItemCountAmount... items);

    void noticeOtherGameUpdateHP(long... userIds);

    void noticeOtherGameUpdateExpAndLevel(long... userIds);

    void userSetCannon(long userId);

    void userSetAutoFire(long userId);

    void userGetLuckyGold(long userId);

    void getMessageListRequest(long userId, int type);

    void addMessageRecord(long userId, int kindId, Object... params);

    void clearMessageList(long userId);

    void sendNotice(int type, CommonProto.MessageNoticeInfo... notices);

    void sendNotice(int type, int broadType, CommonProto.MessageNoticeInfo... notices);

    void addVipExp(long userId, int vipExp, String remark);

    void addUserExp(long userId, int exp, String remark);

    void taskDataUp(long userId, int value, int id, String type);

    void guessPlayingUpdate(long userId, int value);
}

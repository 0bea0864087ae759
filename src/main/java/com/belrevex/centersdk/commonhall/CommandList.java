/*
 * Integer command codes used as the kindId of each NetMessage exchanged with the common hall;
 * AbstractCommonHallService passes them to send as the first argument. Most codes fall in
 * 10001–10060 for hall and game traffic and 11000–11011 for VIP, experience, task and cannon
 * updates. Outside those ranges are a six-digit heartbeat code and two negative values. Codes
 * often come in pairs: a hall-side NOTICE_ code and a ONE_GAME_ code that a single game server
 * sends.
 */
package com.belrevex.centersdk.commonhall;

/**
 * 通用大厅命令字
 */
public class CommandList {
	
	/**
	 * -1 lies outside every positive range used below.
	 */
	public final static int	ERROR							= -1;
	
	/**
	 * The only six-digit code, well apart from the five-digit command ranges.
	 */
	public final static int	HEARTBEAT_REQUEST				= 100000;
	//游戏服向通用大厅注册，128
	public final static int	GAME_SERVER_LOGIN				= 10001;
	//游戏服向通用大厅请求快速登录，→用户id+游戏类型id，返回用户、vip、游戏日志   id：新游戏大厅的游戏id  
	public final static int	ASK_QUICK_KEY					= 10003;
	//通用大厅返回游戏服快速登录
	public final static int	RESP_QUICK_KEY					= 10004;
	//通用大厅跳转到游戏服
	public final static int	REDIRECT						= 10005;
	//游戏服用户登录
	public final static int	GAME_USER_LOGIN					= 10006;
	//游戏服请求通用大厅游戏列表，已不用
	@Deprecated
	public final static int	GET_GAME_LIST					= 10007;
	//游戏服向通用大厅购买商品
	public final static int	GET_BUY_TOKEN					= 10008;
	//通用大厅通知游戏服更改用户金币数
	public final static int	NOTICE_UPDATE_GOLD				= 10009;
	//通用大厅通知游戏服更改用户道具数
	public final static int	NOTICE_UPDATE_ITEM				= 10010;
	//领取签到奖励
	public final static int	LOGIN_REWARD					= 10011;
	//检查福利
	public final static int	LUCKY_GOLD_CHECK				= 10012;
	//领取福利
	public final static int	LUCKY_GOLD_REWARD				= 10013;
	//累计登录奖励
	public final static int	TOTAL_LOGIN_REWARD				= 10014;
	//签到初始化
	public final static int	INIT_LOGIN_REWARD				= 10015;
	//累计登录初始化
	public final static int	INIT_TOTAL_LOGIN_REWARD			= 10016;
	//红点请求
	public final static int	RED_POINT_REQ					= 10017;
	//元宝兑换金币
	public final static int	EXCHANGE_ITEMS					= 10018;
	//点亮黄钻领取初始奖励
	public final static int	YELLOW_REWARD					= 10019;
	//游戏服用户移动端登陆
	public final static int	GAME_USER_MOBILE_LOGIN			= 10020;
	//移动端福利初始化
	public final static int	ACTIVITY_INIT					= 10021;
	//移动端福利领取
	public final static int	ACTIVITY_PLAY					= 10022;
	//全服广播用户更改等级（升级了，规则+400金币）
	public final static int	NOTICE_UPDATE_EXP				= 10023;
	/**
	 * Pairs by name with ONE_GAME_NOTICE_UPDATE_HP (10036), which noticeOtherGameUpdateHP sends.
	 */
	public final static int	NOTICE_UPDATE_HP				= 10024;
	//月卡信息
	public final static int	MONTHCARD_STATUS				= 10025;
	//月卡领取
	public final static int	MONTHCARD_REWARD				= 10026;
	//捕鱼，1个游戏服通知用户更改数值
	public final static int	ONE_GAME_NOTICE_UPDATE_GOLD		= 10027;
	//捕鱼，向其他游戏服发送消息
	public final static int	ONE_GAME_SEND_NOTICE			= 10028;
	//塔防等游戏，更改vip经验值，并通知用户
	public final static int	NOTICE_UPDATE_VIP_EXP			= 10029;
	//捕鱼，1个游戏服通知用户更改道具数
	public final static int	ONE_GAME_NOTICE_UPDATE_ITEM		= 10030;
	//查询消息列表
	public final static int	QUERY_MESSAGE_LIST				= 10031;
	//新增消息记录
	public final static int	ADD_MESSAGE_RECORD				= 10032;
	//清空消息列表
	public final static int	CLEAR_MESSAGE_RECORD			= 10033;
	//新的消息提示
	public final static int	NEW_MESSAGE_TIPS				= 10034;
	//棋牌游戏使用Q点购买道具
	public final static int	BUY_ITEM_USE_QPOINT				= 10035;
	//捕鱼，1个游戏服通知用户更改HP(强化点)
	public final static int	ONE_GAME_NOTICE_UPDATE_HP		= 10036;
	//捕鱼，1个游戏服通知用户更新经验和等级
	public final static int	ONE_GAME_NOTICE_UPDATE_EXP_LEVEL= 10037;
	//苹果支付订单
	public final static int	IOS_BUY_							= 10038;
	//首次充值
	public final static int	FIRST_RECHARGE					= 10039;
	//移动端活动初始化
	public final static int	MOBILE_ACTIVITY_INIT			= 10040;
	//移动端活动领取奖励
	public final static int	GET_MOBILE_ACTIVITY_REWARD		= 10041;
	//У平台入库订单
	public final static int	IAPPPAY_ORDER					= 10042;

	/**
	 * Pairs with ONE_GAME_NOTICE_UPDATE_DIAMOND (10044), which noticeOtherGameUpdateDiamond sends
	 * with a deduplicated UserIds list.
	 */
	public final static int NOTICE_UPDATE_DIAMOND            = 10043;
	//捕鱼,某游戏服更新钻石
	public final static int ONE_GAME_NOTICE_UPDATE_DIAMOND   = 10044;
	//广播用户更改元素个数
	public final static int NOTICE_UPDATE_GEM                = 10045;
	//某游戏服更新元素个数
	public final static int ONE_GAME_NOTICE_UPDATE_GEM       = 10046;

	/**
	 * Sent by noticeOtherGameUpdateWings with a UserWingsInfo whose entries carry itemId, count
	 * and a long value.
	 */
	public final static int ONE_GAME_NOTICE_UPDATE_WINGS     = 10047;

	/**
	 * Pairs by name with ONE_GAME_NOTICE_UPDATE_WINGS (10047) above.
	 */
	public final static int NOTICE_UPDATE_WINGS              = 10048;
	
	//获取捕鱼类游戏房间信息
	public final static int GET_COLLECTION_ROOM_INFO         = 10049;

	/**
	 * The only response code formed by negating its request code (10049). Other replies here take
	 * the next positive number, such as ROOM_ID_RESP 10051 and QUERY_ROOM_LIST_RESP 10053.
	 */
	public final static int	GET_COLLECTION_ROOM_INFO_RESP	 = -10049;
	//全民大厅请求进入房间ID
	public final static int ROOM_ID_REQUEST                  = 10050;
	//全民大厅返回进入房间ID
	public final static int ROOM_ID_RESP                     = 10051;
	
	/**
	 * Sent by queryRoomListReq with a MessageRoomListReq holding the groupId, subId, userId and
	 * version.
	 */
	public final static int QUERY_ROOM_LIST_REQ              = 10052;
			
	/**
	 * Reply code for QUERY_ROOM_LIST_REQ, one above it.
	 */
	public final static int QUERY_ROOM_LIST_RESP             = 10053;
	//世界宣告聊天框
	public final static int SEND_CHAT                        = 10054;
	
	/**
	 * Sits between SEND_CHAT (10054), which sendChat uses, and BROADCAST_CHAT (10056).
	 */
	public final static int GET_ROOM_INFO_FOR_CHAT           = 10055;
	
	/**
	 * Next in the chat series after SEND_CHAT and GET_ROOM_INFO_FOR_CHAT.
	 */
	public final static int BROADCAST_CHAT                   = 10056;
	//新飞禽走兽、百人牛牛、恶搞牛牛 下订单
	public final static int NEWGAME_BUY_ORDER                = 10057;
	//双倍炮台领取
	public final static int UPDATE_CANNON_UPGRADE            = 10058;
	//定时跑马灯
	public final static int ANNOCEMENT_BROADCAST             = 10059;
	//Gionee支付
	public final static int GIONEE_BUY_ORDER                 = 10060;

	
	//更改VIP经验
	public final static int ADD_VIP_EXP						= 11000;
	//通知vip升级
	public final static int NOTICE_VIP_LEVEL_UP				= 11001;
	//增加用户经验
	public final static int ADD_USER_EXP					= 11002;
	//通知用户升级
	public final static int NOTICE_USER_LEVEL_UP			= 11003;
	//游戏服通通用户炮台等级
	public final static int USER_SET_CANNON					= 11004;
	//更新用户任务信息
	public final static int TASK_DATA_UP					= 11005;
	//完成任务的通知
	public final static int NOTICE_TASK_FINISH              = 11006;
	//设置开关自动
	public final static int USER_SET_AUTO_FIRE				= 11007;
	//用户领取金币成就
	public final static int USER_GET_LUCKY_GOLD				= 11008;
	//用户加入游戏（用户必定要在线）
	public final static int USER_ONLINE_ON_SERVER			= 11009;
	//更新用户猜拳游戏数
	public final static int GUESS_PLAYING_UPDATE			= 11010;
	//广播用户猜拳信息
	public final static int GUESS_PLAYING_TIPS				= 11011;


}

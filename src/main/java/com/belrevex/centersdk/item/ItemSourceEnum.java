package com.belrevex.centersdk.item;

/**
 * Tags the cause of an item change with a fixed numeric code. getSource returns the number passed
 * to the constructor, not the declaration position. ordinal() matches the code only up to
 * DESK_SUPER_GAME_CANGBAOTU; after that the two drift apart, and VIP_UP_ADD_ITEM carries 1000.
 * Reordering constants leaves every code unchanged, while editing a number changes what that
 * constant reports. Codes are not all distinct, so a number cannot always be mapped back to a
 * single constant.
 */
public enum ItemSourceEnum {
    /**
     * NULL carries code 0, so a zero code maps to this constant.
     */
    NULL(0),
    INVITER(1),                    //邀请有人
    NEW_USER(2),                 //新手引导
    RETURN_MATCH_SIGN_COST(3),   //比赛消耗道具返回
    ANNIVERSARY_GET_REWARD(4),   //周年庆兑换
    GOLD_BUY(5),                 //金币购买钻石
    BELREVEX_BUY(6),               //平台钻石购买
    ITEM_BUY(7),                 //钻石购买道具
    ITEM_BUY_COST(8),            //购买道具钻石消耗
    CLAN_CON_BUY(9),             //帮会贡献商店购买
    MS_BUY(10),                  //神秘商店购买
    PRESENT(11),                 //赠送道具
    PRESENT_FAILED_RETURN(12),   //赠送失败返回
    USE_ITEM_GET(13),            //使用道具获得物品
    USE_FAILED_RETURN(14),       //使用失败返回
    VIP_NEWBIE_ACCEPT(15),           //领取新手特权礼物
    MATCH_TICKET_RETURN(16),     // 比赛消耗门票失败 返还门票
    VIP_EVERYDAY_REWARD(17),         //领取特权日常礼物
    TURNTABLE(18),           //幸运转盘奖励
    ADVANCED_VIP_EVERYDAY(19),       //领取高级特权获得道具
    TASK_MARKET(20),             //交易市场果品购买
    COMMON_CHARGE(21),           //充值赠送
    FISHING(22),                 //捕鱼
    FISHING_EXCHANGE(23),        //捕鱼兑换
    FISHING_DRAW(24),           //捕鱼抽奖（排行，累计储值等）
    WORSHIP_REWARD(25),          //膜拜排行奖励
    SEA_LEASURE(26),             //海岛赶鸭子奖励
    CLAN_DONATE_RETURN(27),      //帮会捐赠成功返还炸弹
    DAILY_COST_RANK_REWARD(28),      //每天消费排行奖励
    SUPER_DESK_REWARD(29),       //超级牌桌奖励
    ESOTERICA(30),       //玄学面板
    LUCKY_WHEEL_DRAW(31),       //幸运转盘抽奖
    LEISURE(32),                //休闲中心
    FARM_HARVEST(33),                //农场收获
    FARM_WELCOM_REWRAD(34),     //欢迎礼包
    FARM_DAILY_FREE_REWRAD(35),     //免费奖励
    DESK_MYSTERY(36),     //神秘牌桌奖励金币
    ZFB_MASTER_CARD(37),     //炸金花抽到庄卡
    CALLBACKQB_FAILED_RETURN(38),     //回调失败，返还
    CONTINUOUS_LOGIN_GIFT(39),     //连续登陆领取礼物
    GM_ADD_ITEMS(40),     //GM后台配置
    KNOCK_EGG(41),     //敲蛋
    GUESS_SIZE_REWARD(42),     //押福猜大小
    RUN_MATCH_WIN(43),           //奔跑比赛赢
    SNOW_BALL(44),          //雪球
    INVITE_CONVERT(45),     //邀请兑换
    KILLER_ROOM_RANK_BONUS(46),     //杀人越货排行奖励
    CDKEY_REWARD(47),   //礼包码
    GOLD_EGG(48),   //金蛋
    LANTERN_FESTIVAL_COST_RETURN(49),   //元宵节比赛返还
    LANTERN_FESTIVAL_REWARD(50),   //元宵节活动奖励
    LABOR_DAY_COST_RETURN(51),   //劳动节比赛返还
    LABOR_DAY_REWARD(52),   //劳动节活动奖励
    EASTER_REWARD(53),   //复活节活动奖励
    EASTER_COST_RETURN(54),   //复活节比赛消耗道具返回
    GET_CRUISE_TOUR_TICKETS(55),   //领取巡游大世界火车票
    MULTI_PLAY_SMASHING_EGG(56),   //砸蛋小游戏
    MULTI_PLAY_CRISPLY(57),   //嘎嘣脆小游戏
    DISCOUNT_DRAW_OPEN_BOX(58),   //打开促销抽奖开出的箱子并且获得了钻石
    DAILY_LOGIN_RWD(59),   //日常-登入
    DAILY_COST_QPOINT_RWD(60),   //日常-消耗下注
    DAILY_QUEST_REWARD(61),   //日常-任务
    DAILY_QUEST_FREE_DRAW(62),   //日常-免费抽奖
    DRAW_CARD(63),     //抽卡
    DRAW_CARD_FAILED_RETURN(64),     //抽卡失败返还
    DRAW_CARD_RWD(65),     //抽卡活动奖励
    EXCAVATING_MACHINERY(66),     //挖钻
    DAILY_SCORE_RWD(67),   //日常-积分奖励
    END_OF_MONTH_LOGIN_RWD(68),   //每月月底登入奖励
    END_OF_MONTH_DRAW_RWD(69),   //每月抽奖奖励
    THANKSGIVING_DAY_RWD(70),   //感恩节活动奖励
    CALLS_DRAW(71),   //同福客栈来电抽奖
    HIT_SNOWMAN(72),   //打雪人赚钻石
    LOGIN_REBATE(73),   //登录返利
    ROBOT(74),   //机器人
    LUCK_RANK_RWD(75),   //幸运值排行赠送
    MATCH_GIVEBACK_TICKET(76),   //赠送门票
    MATCH_RANK_RWD(77),   //比赛排行
    ACCEPT_FREE_GIFT(78),   //玩家直接获得赠送的道具
    AGREE_BE_REQUESTED(79),   //被申请可赠送的道具，同意后获得
    ACCEPT_GIFTBACK(80),   //赠送道具成功－给自己的奖励
    CLAN_PROCESS_ASSIGNMENT(81),   //帮会任务
    MILLION_METERS_RWD(82),   //百万米马拉松活动奖励累积奖励
    MILLION_METERS_RANK_RWD(83),   //百万米马拉松活动奖励排名奖励
    MILLION_METERS_EXTRA_RWD(84),   //百万米马拉松活动奖励额外累积奖励
    MISSION_BONUS(85),   //自定义本服任务
    MOON_DAY_RWD(86),   //月圆之夜活动
    MUL_GOLD_EGG_RANK_RWD(87),   //砸金蛋排名奖励
    NEWUSER_LOGIN_RWD(88),   //新手任务-登入
    GM_RETURN_BLOODSTRIKE_TICKET(89),   //GM后台使用(怒斩修罗门票或碎片)
    POKER_MACHINE(90),     //炸金花发牌机奖励
    QUEST_RWD(91),     //闯关模式奖励
    RECHARGE_CARD(92),     //充值卡兑换钻石
    ZFB_BANKER_WIN(93),     //炸金花庄家赢奖励
    ZFB_HEHUO_CARD_RETURN(94),     //炸金花合伙卡返还
    ZFB_SHANGZHUANG_RWD(95),     //炸金花上庄奖励
    SHARE_RAISING_REWARD(96),     //晒幸运转盘界面
    SIGN_IN_RWD(97),     //签到
    TENCENT_QB_COST_RWD(98),     //腾讯购买Q点卡
    THIRTEEN_RANK_RWD(99),     //十三水-脚本结算排名奖励
    PAIXING_REWARD(100),     //牌型奖励
    THIRTEEN_TASK_RWD(101),     //十三水-脚本结算任务奖励
    TRADING_IN_SHARES_CANCEL_ORDER(102),     //股市-取消订单
    TWO_YEAR_EXCHANGE(103),     //乐赢2周年活动-兑换
    TRADING_IN_SHARES_BUY(104),   //买入-订单自动结算
    ZILLIONAIRE_RWD(105),     //百万富翁累积奖励
    ZILLIONAIRE_RANK_RWD(106),     //百万富翁结算排名奖励
    MULTIPLE_FLOP_CARD_TYPE(107),   //多次翻牌活动奖励
    REBATE_TASK(108),               //返利
    MYSTERY_SHOPPING_MALL_EXCHANGE(109),//神秘商店兑换
    WELCOME_CHRISTMAS_ACTIVITY(110),//迎圣诞有礼活动
    WELCOME_CHRISTMAS_RANK_RWD(111),//迎圣诞有礼排行奖励
    WELCOME_CHRISTMAS_EXTRA_RWD(112),//迎圣诞有礼额外奖励
    DRAGONBALL_ACTIVITY(113),      //龙珠-兑换
    DRAGONBALL_ACTIVITY_RWD(114),  //龙珠-任务
    YEARBEAST_ACTIVITY_RWD(115),   //年兽-任务
    YEARBEAST_ACTIVITY_HONGBAO_RWD(116),   //年兽-购买第二项
    YEARBEAST_ACTIVITY_RANK_RWD(117),      //年兽-排行
    RUN_HALL_SSC(118),             //大厅享元币
    SMELT_DROPITEM(119),           //装备熔炉回收
    SMELT_COMPOUND(120),           //装备熔炉合成
    BETWHEEL_ACTIVITY_BET(121),    //砸金蛋投注活动
    BETWHEEL_ACTIVITY_RANK(122),   //砸金蛋排行榜活动
    GOLDENEGG_ACTIVITY_REWARD(123),  //打金蛋获奖
    LOTTERY_ACTIVITY_RANK(124),  //长乐版 满贯大派送 活动奖励
    LUCKY_GOLD_EGG(125),  //打金猴
    SCORE_WINS(126),//比分赢了
    PHONE_CARD_GIFT(127),//手机1元登陆
    HAPPYCOWBOY_ACTIVITY_PLAY(128),//2周年大厅：快乐牛仔活动:玩
    HAPPYCOWBOY_ACTIVITY_TASK(129),//2周年大厅：快乐牛仔活动:任务
    HAPPYCOWBOY_ACTIVITY_EXCHANGE(130),//2周年大厅：快乐牛仔活动:兑换
    DESK_SUPER_GAME_CANGBAOTU(131),//超级牌桌：藏宝图
    /**
     * Shares 131 with the constant above. A lookup by number alone cannot tell these two apart and
     * would return whichever one it checks first.
     */
    ANNIVERSARY_CONTROLLER_CANGBAOTU(131),//周年庆：藏宝图
    FOREST_DANCE_BET_FAILED_RETURN(132),   //森林舞会投注失败返还
    OLD_POKER_DAILYMISSION_REWARD(133),  //2周年大厅：老版牌桌中的每日任务兑换
    ONE_YUAN_LUCKYUSER_REWARD(134),      //1元购-抽幸运用户
    ONE_YUAN_ADD_ORDER_FAIL(135),      //1元购-下单失败返还
    TREASURE_BOWL_NIUBI(136),      //聚宝盆-被牛比买走
    SIMPLEPOKER_DAILYMISSION_REWARD(137),//2周年大厅：老版牌桌中的每日任务兑换
    TURN_POKER_ACTIVITY(138),  //大厅版&翻翻看活动:攒福卡集全五福
    CHRISTMAS_TREE_ACTIVITY(139),  //大厅版&圣诞树活动：点亮圣诞数
    CHRISTMAS_TREE_RANK_ACTIVITY(140),  //大厅版&圣诞树活动：点亮圣诞数排名
    YUAN_DAN_DO_ACTIVITY(141),  //大厅版&元旦活动：玩活动
    YUAN_DAN_EXCHANGE_ACTIVITY(142),  //大厅版&元旦活动：兑换
    YUAN_DAN_RANK_ACTIVITY(143),  //元旦活动：排行榜
    YUAN_DAN_GROUP_BUY_ACTIVITY(144),  //元旦活动：勇者1元买成团
    LUCKY_GOLD_EGG_ACTIVITY(145),  //大厅版&幸运金蛋：玩活动
    MOBILE_ACTIVITY(146),//手机绑定活动
    NEW_YEAR_LOTTERY_ACTIVITY(147),//新年活动：好运水果机活动
    NEW_YEAR_PlAY_ACTIVITY(148),//新年活动：牌桌上好运勃发
    SIX_IRON_MANS_ACTIVITY(149),//镇宅六神将之千张万张活动
    LUCKY_LOTTERY_ACTIVITY(150),//中奖排行活动
    WELCOME_CAI_SHEN_USED(151),//迎财神活动-消耗
    PLAY_TURNTABLE_ACTIVITY(152),//转盘活动
    WELCOME_CAISHEN_OTHER_ACTIVITY(153),//迎财神其他活动
    BOUNTY_HUNTING_ACTIVITY(154),//500悬赏令累计消耗兑换
    BOUNTY_HUNTING_EXCHANGE_ACTIVITY(155),//500悬赏令活动兑换
    BLESSING(156),//闯关光明砸龙活动
    WISHING_TREE_CAL_REWARD(157),//拾福活动：每日获得心愿值
    FISH_CUMULATIVEREWARD(158),    //累积消费返利功能
    BIND_PHONE_REWARD(159),     //绑定手机活动
    DAILY_DEAL_REWARD(160),     //大厅-任务
    TOTAL_LOGIN_REWARD(161),     //大厅-累计登录
    MONTH_CARD_REWARD(162),     //月卡
    AREA_REWARD(163),//八方龙神活动奖励
    WING_DECOMPOSE(164),//翅膀分解
    POKER_ROOM_TICKET_RETURN(165), //牌桌场次门票消耗,房间未开局玩家退出，把门票金额返回给玩家
    WISHING_TREE_REWARD(166),//拾福活动：每日获得心愿值每日奖励
    HALLOWEEN_LIGHT_THEPUMPKINLAMP(167),//万圣节活动：点亮南瓜灯
    HALLOWEEN_WISH_LOTTERY(168),     //万圣节活动：心愿抽奖
    HALLOWEEN_RANK_REWARD(169),  //万圣节活动：每日心愿榜
    DIAMOND_BUY_ITEM(170),     //用龙币买道具
    MONOPOLY_PLAY(171),     //地主来了
    MONOPOLY_RANK(172),     //地主来了排行榜
    SMASHING_PLAY(173),     //砸金蛋3.0
    SMASHING_RANK(174),     //砸金蛋3.0排行榜
    LUCKYPULL_PLAY(175),     //财王直拉
    LUCKYPULL_EXCHANGE_RETURN(176),     //财王直拉兑换反还
    LUCKYPULL_EXCHANGE(177),     //财王直拉兑换
    LUCKYPULL_GIFTBAG(178),     //财王直拉礼包扣除
    DOUBLEDAN_EXCHANGE_RETURN(179),     //双旦活动-异常反还
    DOUBLEDAN_EXCHANGE(180),     //双旦活动-兑换
    ATTACK_SHARK(181),     //双旦活动-消耗
    ATTACK_SHARK_TOP_REWARD(182),     //双旦活动-消耗单击击溺排行奖励
    ATTACK_SHARK_CUMU_REWARD(183),     //双旦活动-消耗累计签到排行奖励
    FRAGMENTED_EXCHANGE_RETURN(184),     //三国碎片兑换反还
    FRAGMENTED_EXCHANGE(185),     //三国碎片兑换
    OPENBETA_PLAY(186),     //测试服活动-完成玩法
    OPENBETA_USECARD(187),     //测试服活动-使用加速卡
    STRONGEST_SHOOTER(188),     //最强阿修魂罗
    WELCOMEMAMMON_FRAGMENTEXCHANGE(189),     //招财光兑换反还
    WELCOMEMAMMON_FRAGMENTBUY(190),     //招财光购买碎片
    WELCOMEMAMMON_SCOREEXCHANGE(191),     //招财光积分兑换唐三藏
    WELCOMEMAMMON_SCOREDRAW(192),     //招财光积分抽奖
    /**
     * Numbering jumps from 192 to 1000 here, and no constant uses 193 to 999. New entries in the
     * lower block can continue from 193 without reaching this block.
     */
    VIP_UP_ADD_ITEM(1000),
	USER_UP_ADD_ITEM(1001),         //全民升级活动
	EXCHANGE_NEW_ADD_ITEM(1002),    //兑换有礼
	FIRSTRECHARGE_ADD_ITEM(1003),   //首充翻倍活动
	WINGPACK_ADD_ITEM(1004),         //翅膀补发
	UPDATEWEAL_ADD_ITEM(1005),         //转职之战
	USE_CDK_ADD_ITEM(1006),        //使用兑换码
	BETALOTTERY_ADD_ITEM(1007),     //砸金猴有礼
	PROMOTER_BIND_ITEM(1008),     //推广员
	PROMOTER_EXCHANGE_ITEM(1009),    //推广员
	EXCHANGE_MASTER_POINT_ADD_ITEM(1010),//月度活动全民点数兑换
	xx(2);

    /**
     * Set once in the constructor. The enum keeps no table from number back to constant.
     */
    final int source;

    ItemSourceEnum(int source) {
        this.source = source;
    }

    /**
     * Returns the configured code. Comparisons and anything that persists a source should use this
     * value rather than ordinal() or name().
     */
    public int getSource() {
        return source;
    }
}

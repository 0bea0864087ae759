package com.belrevex.centersdk.buff;

/**
 * Buff ids are plain int constants. Interface fields are implicitly public static final, so these
 * compile-time values are inlined into the code that uses them, and a changed value only takes
 * effect once those callers are recompiled. The header list above covers only 1 to 16.
 */
public interface BuffID {

//	枚举BUFF_ID   1：月卡 2：周卡  3：大喇叭 后端处理  4：寶圖碎片  5：極力充氣合成3倍元素  6：幸運轉輪鑰匙   7:寵物BUFF1   8：寵物BUFF2   9：寵物BUFF3  10: 寵物BUFF4   11:企鴿寵物  12：小熊寵物   13：老虎寵物  14：鼠寵物  15：猴子寵物  16:玉豬寵物

	//月卡
	int 	MONTH_CARD_BUFF = 1;
	//周卡
	int 	WEEK_CARD_BUFF = 2;
	//BB768周卡
	int 	BBT_BUFF = 2;
	//世界喇叭
	int 	CLAN_HORN_BUFF = 3;
	//寶圖碎片
	int 	BAOTUSUIPIAN_BUFF = 4;
	//極力充電合成元素
	int 	GEILI_ROOM_BUFF = 5;
	//幸運轉輪鑰匙
	int 	SUPER_TICKET = 6;
	//寵物1
	int 	PICKED_BUFF_1 = 7;
	//寵物2
	int 	PICKED_BUFF_2 = 8;
	//寵物3
	int 	PICKED_BUFF_3 = 9;
	//寵物4
	int 	PICKED_BUFF_4 = 10;
	//寵物企鵝(美服改版)
	int 	PENGUIN=11;
	//寵物熊(美服改版)
	int 	BEAR=12;
	//寵物老虎(美服改版)
	int 	TIGER=13;
	//寵物老鼠(美服改版)
	int 	MOUSE=14;
	//寵物猴子(美服改版)
	int 	MONKEY=15;
	//寵物豬(美服改版)
	int 	PIG=16;
	//ZFB_BUFFID(支付寶充值滿100支付寶放入富豪大轉盤)
	int     ZFB_IN_JACKPOT_BUFF = 17;
	//短信验证(用於短信验证过的屬性)
	int SMSVERIFY_BUFF = 18;
	//寵物 30 天專屬福利
	int RALLY_30_DAYS_PET_BUFF = 19;
	//寵物 15 天專屬福利
	int RALLY_15_DAYS_PET_BUFF = 20;
	//寵物 7 天專屬福利
	int RALLY_7_DAYS_PET_BUFF = 21;
	//美國隊長(rally)
	int AMERICA_CAPTAIN_BUFF = 22;
	//江戶川亂步
	int EDOKAWA_KOKUMA_BUFF = 23;
	//神力美熊結合體
	int SUPER_AND_BEAR_BUFF = 24;
	//感恩節
	int THANKS_GIVING_DAY_BUFF = 25;
	//皮卡丘(功能與美國隊長一樣)
	int PICACHO_3_DAYS_BUFF  = 26;
	//皮卡丘(功能與美國隊長一樣)
	int PICACHO_7_DAYS_BUFF  = 27;
	//皮卡丘(功能與美國隊長一樣)
	int PICACHO_15_DAYS_BUFF  = 28;
	//捕鱼达人非永久权限
	int BONUS_PRIVILEGE_30_BUFF  = 29;
	//+30Tons
	int CAISHEN_BABY_30 = 30;
	//百万富翁
	int MILLIONAIRE_TITLE_BUFF = 31; 
	//一掷千金
	int PROFLIGATE_TITLE_BUFF = 32;
	//花錢如流水
	int BOUNTY_TITLE_BUFF = 33;
	//捕魚天才
	int BONUS_PRIVILEGE_5_BUFF = 34;
	//技惊四座
	int BONUS_SMELT_KING_2_BUFF = 35;
	//聚宝盆
	int TREASURE_BOWL_BUFF = 36;
}

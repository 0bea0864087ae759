/*
 * Holds named int constants for item ids, each value equal to the digits in its name, so
 * ITEM_ID_10523 is 10523. The class has no methods or instance state; callers compare an id such
 * as ItemBean.itemId or the itemId parameters of FrontEndAction against these names, and because
 * they are compile-time constants they can serve as switch case labels. Constants are grouped by
 * id range with blank lines, and within a group the declaration order is not always numeric. No
 * two constants share a value, so any subset of them can be case labels in one switch without a
 * duplicate-label error.
 */
package com.belrevex.centersdk.item;

/**
 * As public static final ints with literal initializers, these are inlined into the bytecode of
 * every class that uses them, so after changing a value each dependent class must be recompiled or
 * it keeps the old number. Keep each value equal to the suffix of its name, since readers of
 * calling code go by the name. ItemInfo.item_id is an Integer, so comparing it with one of these
 * using == unboxes it and throws NullPointerException when item_id is null.
 */
public class ItemIdUtils {
	/**
	 * Nine consecutive ids, 10100 through 10108, followed by a lone 10200.
	 */
	public final static int ITEM_ID_10100 = 10100;
	public final static int ITEM_ID_10101 = 10101;
	public final static int ITEM_ID_10102 = 10102;
	public final static int ITEM_ID_10103 = 10103;
	public final static int ITEM_ID_10104 = 10104;	
	public final static int ITEM_ID_10105 = 10105;
	public final static int ITEM_ID_10106 = 10106;
	public final static int ITEM_ID_10107 = 10107;
	public final static int ITEM_ID_10108 = 10108;
	public final static int ITEM_ID_10200 = 10200;
	/**
	 * A second run of nine, 10001 through 10009; after it come only 10018 and 10019, with no
	 * constants for 10010 through 10017.
	 */
	public final static int ITEM_ID_10001 = 10001;
	public final static int ITEM_ID_10002 = 10002;
	public final static int ITEM_ID_10003 = 10003;
	public final static int ITEM_ID_10004 = 10004;
	public final static int ITEM_ID_10005 = 10005;
	public final static int ITEM_ID_10006 = 10006;
	public final static int ITEM_ID_10007 = 10007;
	public final static int ITEM_ID_10008 = 10008;
	public final static int ITEM_ID_10009 = 10009;
	public final static int ITEM_ID_10018 = 10018;
	public final static int ITEM_ID_10019 = 10019;
	/**
	 * 10301, 10401 and 10402 stand alone between the runs on either side.
	 */
	public final static int ITEM_ID_10301 = 10301;
	public final static int ITEM_ID_10401 = 10401;
	public final static int ITEM_ID_10402 = 10402;
	/**
	 * 10500 through 10546 is an unbroken run of 47 constants, the longest in the class; the first
	 * value past it without a constant is 10547.
	 */
	public final static int ITEM_ID_10500 = 10500;
	public final static int ITEM_ID_10501 = 10501;
	public final static int ITEM_ID_10502 = 10502;
	public final static int ITEM_ID_10503 = 10503;
	public final static int ITEM_ID_10504 = 10504;
	public final static int ITEM_ID_10505 = 10505;
	public final static int ITEM_ID_10506 = 10506;
	public final static int ITEM_ID_10507 = 10507;
	public final static int ITEM_ID_10508 = 10508;
	public final static int ITEM_ID_10509 = 10509;
	public final static int ITEM_ID_10510 = 10510;
	public final static int ITEM_ID_10511 = 10511;	
	public final static int ITEM_ID_10512 = 10512;
	public final static int ITEM_ID_10513 = 10513;
	public final static int ITEM_ID_10514 = 10514;	
	public final static int ITEM_ID_10515 = 10515;
	public final static int ITEM_ID_10516 = 10516;
	public final static int ITEM_ID_10517 = 10517;
	public final static int ITEM_ID_10518 = 10518;
	public final static int ITEM_ID_10519 = 10519;
	public final static int ITEM_ID_10520 = 10520;
	public final static int ITEM_ID_10521 = 10521;
	public final static int ITEM_ID_10522 = 10522;
	public final static int ITEM_ID_10523 = 10523;
	public final static int ITEM_ID_10524 = 10524;
	public final static int ITEM_ID_10525 = 10525;
	public final static int ITEM_ID_10526 = 10526;
	public final static int ITEM_ID_10527 = 10527;
	public final static int ITEM_ID_10528 = 10528;
	public final static int ITEM_ID_10529 = 10529;
    public final static int ITEM_ID_10530 = 10530;
    public final static int ITEM_ID_10531 = 10531;
    public final static int ITEM_ID_10532 = 10532;
    public final static int ITEM_ID_10533 = 10533;
    public final static int ITEM_ID_10534 = 10534;
    public final static int ITEM_ID_10535 = 10535;
    public final static int ITEM_ID_10536 = 10536;
    public final static int ITEM_ID_10537 = 10537;
    public final static int ITEM_ID_10538 = 10538;
    public final static int ITEM_ID_10539 = 10539;
    public final static int ITEM_ID_10540 = 10540;
    public final static int ITEM_ID_10541 = 10541;
    public final static int ITEM_ID_10542 = 10542;
    public final static int ITEM_ID_10543 = 10543;
    public final static int ITEM_ID_10544 = 10544;
    public final static int ITEM_ID_10545 = 10545;
    public final static int ITEM_ID_10546 = 10546;
    
	/**
	 * 11001 through 11016, sixteen consecutive ids with no gaps.
	 */
	public final static int ITEM_ID_11001 = 11001;
	public final static int ITEM_ID_11002 = 11002;
	public final static int ITEM_ID_11003 = 11003;
	public final static int ITEM_ID_11004 = 11004;	
	public final static int ITEM_ID_11005 = 11005;
	public final static int ITEM_ID_11006 = 11006;
	public final static int ITEM_ID_11007 = 11007;
	public final static int ITEM_ID_11008 = 11008;
	public final static int ITEM_ID_11009 = 11009;
	public final static int ITEM_ID_11010 = 11010;	
	public final static int ITEM_ID_11011 = 11011;
	public final static int ITEM_ID_11012 = 11012;
	public final static int ITEM_ID_11013 = 11013;
	public final static int ITEM_ID_11014 = 11014;
	public final static int ITEM_ID_11015 = 11015;
	public final static int ITEM_ID_11016 = 11016;		
	
	/**
	 * The 200xx and 201xx series are interleaved in this block: 20010 through 20020 run in order,
	 * then 20119 and 20120 appear before 20021, so reading top to bottom does not give sorted
	 * values.
	 */
	public final static int ITEM_ID_20010 = 20010;
	public final static int ITEM_ID_20011 = 20011;
	public final static int ITEM_ID_20012 = 20012;	
	public final static int ITEM_ID_20013 = 20013;
	public final static int ITEM_ID_20014 = 20014;	
	public final static int ITEM_ID_20015 = 20015;
	public final static int ITEM_ID_20016 = 20016;
	public final static int ITEM_ID_20017 = 20017;	
	public final static int ITEM_ID_20018 = 20018;
	public final static int ITEM_ID_20019 = 20019 ;
	public final static int ITEM_ID_20020 = 20020;	
	public final static int ITEM_ID_20119 = 20119;
	public final static int ITEM_ID_20120 = 20120;	
	public final static int ITEM_ID_20021 = 20021;
	public final static int ITEM_ID_20022 = 20022;
	public final static int ITEM_ID_20023 = 20023;	
	/**
	 * 20121 to 20123 sit here, after 20023, rather than in the 201xx block below, so a search by
	 * range has to cover both blocks.
	 */
	public final static int ITEM_ID_20121 = 20121;
	public final static int ITEM_ID_20122 = 20122;	
	public final static int ITEM_ID_20123 = 20123;
	/**
	 * 20030 to 20033 are declared before 20024, 20027 and 20028; there is no constant for 20025 or
	 * 20026.
	 */
	public final static int ITEM_ID_20030 = 20030;
	public final static int ITEM_ID_20031 = 20031;
	public final static int ITEM_ID_20032 = 20032;
	public final static int ITEM_ID_20033 = 20033;
	public final static int ITEM_ID_20024 = 20024;	
	public final static int ITEM_ID_20027 = 20027;
	public final static int ITEM_ID_20028 = 20028;

	
	/**
	 * 20100 through 20115 run without gaps, sixteen ids; the six ids 20130 to 20135 follow, and
	 * 20116 to 20118 and 20124 to 20129 have no constant.
	 */
	public final static int ITEM_ID_20100 = 20100;
	public final static int ITEM_ID_20101 = 20101;	
	public final static int ITEM_ID_20102 = 20102;
	public final static int ITEM_ID_20103 = 20103;
	public final static int ITEM_ID_20104 = 20104;	
	public final static int ITEM_ID_20105 = 20105;
	public final static int ITEM_ID_20106 = 20106;
	public final static int ITEM_ID_20107 = 20107;	
	public final static int ITEM_ID_20108 = 20108;
	public final static int ITEM_ID_20109 = 20109;
	public final static int ITEM_ID_20110 = 20110;	
	public final static int ITEM_ID_20111 = 20111;
	public final static int ITEM_ID_20112 = 20112;
	public final static int ITEM_ID_20113 = 20113;	
	public final static int ITEM_ID_20114 = 20114;
	public final static int ITEM_ID_20115 = 20115;	
	public final static int ITEM_ID_20130 = 20130;
	public final static int ITEM_ID_20131 = 20131;
	public final static int ITEM_ID_20132 = 20132;	
	public final static int ITEM_ID_20133 = 20133;
	public final static int ITEM_ID_20134 = 20134;
	public final static int ITEM_ID_20135 = 20135;	
	/**
	 * Eight pairs follow, one ending in 01 and one ending in 02 for each hundred from 20200 to
	 * 20900.
	 */
	public final static int ITEM_ID_20201 = 20201;
	public final static int ITEM_ID_20202 = 20202;
	public final static int ITEM_ID_20301 = 20301;	
	public final static int ITEM_ID_20302 = 20302;	
	public final static int ITEM_ID_20401 = 20401;
	public final static int ITEM_ID_20402 = 20402;
	public final static int ITEM_ID_20501 = 20501;
	public final static int ITEM_ID_20502 = 20502;
	public final static int ITEM_ID_20601 = 20601;
	public final static int ITEM_ID_20602 = 20602;
	public final static int ITEM_ID_20701 = 20701;	
	public final static int ITEM_ID_20702 = 20702;	
	public final static int ITEM_ID_20801 = 20801;
	public final static int ITEM_ID_20802 = 20802;
	public final static int ITEM_ID_20901 = 20901;
	public final static int ITEM_ID_20902 = 20902;

	/**
	 * 464 down to 459 are declared in descending order; order of declaration has no effect on the
	 * values.
	 */
	public final static int ITEM_ID_464 = 464;
	public final static int ITEM_ID_463 = 463;
	public final static int ITEM_ID_462 = 462;
	public final static int ITEM_ID_461 = 461;
	public final static int ITEM_ID_460 = 460;	
	public final static int ITEM_ID_459 = 459;
	/**
	 * This block mixes one-, three- and four-digit ids. Several four-digit ids sit right after a
	 * three-digit id that shares their leading digits, such as 2591 after 259 and 4181 after 418;
	 * they are separate values and nothing in this class relates them.
	 */
	public final static int ITEM_ID_6 = 6;
	/**
	 * 101 through 110 skip 104, and 107 is declared before 106.
	 */
	public final static int ITEM_ID_101 = 101;
	public final static int ITEM_ID_102 = 102;
	public final static int ITEM_ID_103 = 103;	
	public final static int ITEM_ID_105 = 105;
	public final static int ITEM_ID_107 = 107;
	public final static int ITEM_ID_106 = 106;	
	public final static int ITEM_ID_108 = 108;
	public final static int ITEM_ID_109 = 109;	
	public final static int ITEM_ID_110 = 110;
	public final static int ITEM_ID_311 = 311;
	public final static int ITEM_ID_312 = 312;	
	public final static int ITEM_ID_314 = 314;
	public final static int ITEM_ID_315 = 315;
	public final static int ITEM_ID_317 = 317;	
	public final static int ITEM_ID_205 = 205;
	public final static int ITEM_ID_243 = 243;	
	/**
	 * 3011 to 3014 appear between 243 and 302, a four-digit run placed among three-digit ids.
	 */
	public final static int ITEM_ID_3011 = 3011;
	public final static int ITEM_ID_3012 = 3012;
	public final static int ITEM_ID_3013 = 3013;	
	public final static int ITEM_ID_3014 = 3014;
	public final static int ITEM_ID_302 = 302;
	public final static int ITEM_ID_303 = 303;	
	public final static int ITEM_ID_304 = 304;
	public final static int ITEM_ID_111 = 111;
	public final static int ITEM_ID_114 = 114;	
	public final static int ITEM_ID_248 = 248;
	public final static int ITEM_ID_259 = 259;
	public final static int ITEM_ID_2591 = 2591;
	public final static int ITEM_ID_260 = 260;
	public final static int ITEM_ID_415 = 415;
	public final static int ITEM_ID_416 = 416;	
	public final static int ITEM_ID_417 = 417;
	public final static int ITEM_ID_418 = 418;
	public final static int ITEM_ID_4181 = 4181;
	public final static int ITEM_ID_4190 = 4190;
	public final static int ITEM_ID_421 = 421;
	public final static int ITEM_ID_472 = 472;
	public final static int ITEM_ID_473 = 473;	
	public final static int ITEM_ID_474 = 474;
	public final static int ITEM_ID_475 = 475;
	public final static int ITEM_ID_476 = 476;
	/**
	 * 4761 to 4767 are seven consecutive values placed right after 476.
	 */
	public final static int ITEM_ID_4761 = 4761;
	public final static int ITEM_ID_4762 = 4762;
	public final static int ITEM_ID_4763 = 4763;
	public final static int ITEM_ID_4764 = 4764;
	public final static int ITEM_ID_4765 = 4765;
	public final static int ITEM_ID_4766 = 4766;
	public final static int ITEM_ID_4767 = 4767;
	public final static int ITEM_ID_477 = 477;
	public final static int ITEM_ID_478 = 478;	
	public final static int ITEM_ID_479 = 479;
	public final static int ITEM_ID_4791 = 4791;
	public final static int ITEM_ID_485 = 485;
	public final static int ITEM_ID_486 = 486;
	public final static int ITEM_ID_487 = 487;	
	public final static int ITEM_ID_488 = 488;
	public final static int ITEM_ID_489 = 489;
	public final static int ITEM_ID_490 = 490;
	public final static int ITEM_ID_491 = 491;	
	public final static int ITEM_ID_492 = 492;	
	public final static int ITEM_ID_499 = 499;
	public final static int ITEM_ID_502 = 502;	
	public final static int ITEM_ID_534 = 534;	
	public final static int ITEM_ID_535 = 535;
	public final static int ITEM_ID_536 = 536;
	public final static int ITEM_ID_541 = 541;
	/**
	 * 541, 542 and 543 are each followed by their own four-digit ids: 5411 to 5413, 5421 and 5422,
	 * and 5431 to 5433; 544 is followed only by 5442.
	 */
	public final static int ITEM_ID_5411 = 5411;
	public final static int ITEM_ID_5412 = 5412;
	public final static int ITEM_ID_5413 = 5413;
	public final static int ITEM_ID_542 = 542;	
	public final static int ITEM_ID_5421 = 5421;
	public final static int ITEM_ID_5422 = 5422;
	public final static int ITEM_ID_543 = 543;	
	public final static int ITEM_ID_5431 = 5431;	
	public final static int ITEM_ID_5432 = 5432;	
	public final static int ITEM_ID_5433 = 5433;
	public final static int ITEM_ID_544 = 544;
	public final static int ITEM_ID_5442 = 5442;	
	public final static int ITEM_ID_546 = 546;	
	public final static int ITEM_ID_547 = 547;	
	public final static int ITEM_ID_548 = 548;
	public final static int ITEM_ID_549 = 549;	
	public final static int ITEM_ID_550 = 550;	
	public final static int ITEM_ID_551 = 551;
	public final static int ITEM_ID_552 = 552;	
	public final static int ITEM_ID_553 = 553;	
	public final static int ITEM_ID_554 = 554;
	/**
	 * 5541 to 5545 follow 554 as five consecutive values.
	 */
	public final static int ITEM_ID_5541 = 5541;
	public final static int ITEM_ID_5542 = 5542;	
	public final static int ITEM_ID_5543 = 5543;	
	public final static int ITEM_ID_5544 = 5544;
	public final static int ITEM_ID_5545 = 5545;
	/**
	 * 562 to 578 are contiguous except that 571 has no constant; 580 comes next, skipping 579.
	 */
	public final static int ITEM_ID_562 = 562;
	public final static int ITEM_ID_563 = 563;
	public final static int ITEM_ID_564 = 564;
	public final static int ITEM_ID_565 = 565;
	public final static int ITEM_ID_566 = 566;
	public final static int ITEM_ID_567 = 567;
	public final static int ITEM_ID_568 = 568;
	public final static int ITEM_ID_569 = 569;
	public final static int ITEM_ID_570 = 570;
	public final static int ITEM_ID_572 = 572;
	public final static int ITEM_ID_573 = 573;	
	public final static int ITEM_ID_574 = 574;
	public final static int ITEM_ID_575 = 575;
	public final static int ITEM_ID_576 = 576;
	public final static int ITEM_ID_577 = 577;
	public final static int ITEM_ID_578 = 578;
	public final static int ITEM_ID_580 = 580;
	/**
	 * 588 to 619 are contiguous apart from 598 and 607, with 5982 and 6081 declared among them.
	 */
	public final static int ITEM_ID_588 = 588;
	public final static int ITEM_ID_589 = 589;	
	public final static int ITEM_ID_590 = 590;
	public final static int ITEM_ID_591 = 591;
	public final static int ITEM_ID_592 = 592;
	public final static int ITEM_ID_593 = 593;
	public final static int ITEM_ID_594 = 594;
	public final static int ITEM_ID_595 = 595;
	public final static int ITEM_ID_596 = 596;	
	public final static int ITEM_ID_597 = 597;
	public final static int ITEM_ID_5982 = 5982;
	public final static int ITEM_ID_599 = 599;
	public final static int ITEM_ID_600 = 600;
	public final static int ITEM_ID_601 = 601;	
	public final static int ITEM_ID_602 = 602;
	public final static int ITEM_ID_603 = 603;
	public final static int ITEM_ID_604 = 604;
	public final static int ITEM_ID_605 = 605;	
	public final static int ITEM_ID_606 = 606;
	public final static int ITEM_ID_608 = 608;
	public final static int ITEM_ID_6081 = 6081;
	public final static int ITEM_ID_609 = 609;	
	public final static int ITEM_ID_610 = 610;
	public final static int ITEM_ID_611 = 611;
	public final static int ITEM_ID_612 = 612;
	public final static int ITEM_ID_613 = 613;
	public final static int ITEM_ID_614 = 614;	
	public final static int ITEM_ID_615 = 615;
	public final static int ITEM_ID_616 = 616;
	public final static int ITEM_ID_617 = 617;
	public final static int ITEM_ID_618 = 618;	
	public final static int ITEM_ID_619 = 619;
	/**
	 * 622, 623, 624, 6261 and 635 close the mixed list of small ids.
	 */
	public final static int ITEM_ID_622 = 622;
	public final static int ITEM_ID_623 = 623;	
	public final static int ITEM_ID_624 = 624;
	public final static int ITEM_ID_6261 = 6261;
	public final static int ITEM_ID_635 = 635;
	/**
	 * Two consecutive runs, 1611 to 1617 and 1624 to 1627, with nothing for 1618 to 1623.
	 */
	public final static int ITEM_ID_1611 = 1611;
	public final static int ITEM_ID_1612 = 1612;	
	public final static int ITEM_ID_1613 = 1613;
	public final static int ITEM_ID_1614 = 1614;
	public final static int ITEM_ID_1615 = 1615;
	public final static int ITEM_ID_1616 = 1616;	
	public final static int ITEM_ID_1617 = 1617;
	public final static int ITEM_ID_1624 = 1624;
	public final static int ITEM_ID_1625 = 1625;
	public final static int ITEM_ID_1626 = 1626;
	public final static int ITEM_ID_1627 = 1627;

	/**
	 * 6007 through 6014, eight consecutive ids with no gaps.
	 */
	public final static int ITEM_ID_6007 = 6007;
	public final static int ITEM_ID_6008 = 6008;
	public final static int ITEM_ID_6009 = 6009;
	public final static int ITEM_ID_6010 = 6010;
	public final static int ITEM_ID_6011 = 6011;
	public final static int ITEM_ID_6012 = 6012;
	public final static int ITEM_ID_6013 = 6013;
	public final static int ITEM_ID_6014 = 6014;

	/** 镜面坦克皮肤卡 */
	public final static int ITEM_ID_7001 = 7001;
	public final static int ITEM_ID_7002 = 7002;
	public final static int ITEM_ID_7003 = 7003;
	public final static int ITEM_ID_7004 = 7004;
	public final static int ITEM_ID_7005 = 7005;
	
	/** 镜面坦克碎片 */
	public final static int ITEM_ID_7011 = 7011;	// 防护罩
	public final static int ITEM_ID_7012 = 7012;	// 高爆弹
	public final static int ITEM_ID_7013 = 7013;	// 狙击
	public final static int ITEM_ID_7014 = 7014;	// 达克拉
	public final static int ITEM_ID_7015 = 7015;	// 火箭炸弹
	
	/** 极限战机皮肤卡 */
	public final static int ITEM_ID_7021 = 7021;
	/**
	 * In the 7000 range each five-value group starts at a value ending in 1, ten apart (7001,
	 * 7011, 7021, 7031), so values such as 7006 to 7010 have no constant.
	 */
	public final static int ITEM_ID_7022 = 7022;
	public final static int ITEM_ID_7023 = 7023;
	public final static int ITEM_ID_7024 = 7024;
	public final static int ITEM_ID_7025 = 7025;

	/** 极限战机碎片 */
	public final static int ITEM_ID_7031 = 7031;	// 能量射线
	public final static int ITEM_ID_7032 = 7032;	// 幻影
	public final static int ITEM_ID_7033 = 7033;	// 敌影凝滞
	public final static int ITEM_ID_7034 = 7034;	// 冲击共振
	public final static int ITEM_ID_7035 = 7035;	// 能量链
	
	/** 机甲风暴皮肤卡 */
	public final static int ITEM_ID_7041 = 7041;
	/**
	 * 7041 through 7056 is one run of sixteen, longer than the five-value groups above, so the
	 * values from 7050 on belong to this group rather than to a separate one.
	 */
	public final static int ITEM_ID_7042 = 7042;
	public final static int ITEM_ID_7043 = 7043;
	public final static int ITEM_ID_7044 = 7044;
	public final static int ITEM_ID_7045 = 7045;
	public final static int ITEM_ID_7046 = 7046;
	public final static int ITEM_ID_7047 = 7047;
	public final static int ITEM_ID_7048 = 7048;
	public final static int ITEM_ID_7049 = 7049;
	public final static int ITEM_ID_7050 = 7050;
	public final static int ITEM_ID_7051 = 7051;
	public final static int ITEM_ID_7052 = 7052;
	public final static int ITEM_ID_7053 = 7053;
	public final static int ITEM_ID_7054 = 7054;
	public final static int ITEM_ID_7055 = 7055;
	public final static int ITEM_ID_7056 = 7056;
	
	
	/**
	 * These six ids step by ten, from 21010 to 21060, unlike the step of one used in most other
	 * runs.
	 */
	public final static  int ITEM_ID_21010 = 21010;// 点数卡
	public final static  int ITEM_ID_21020 = 21020;// juese
	public final static  int ITEM_ID_21030 = 21030;// zhuangbei
	public final static  int ITEM_ID_21040 = 21040;// 点数卡2
	public final static  int ITEM_ID_21050 = 21050;//时装
	/**
	 * 21060 is the highest value in the class; the lowest is ITEM_ID_6 with value 6.
	 */
	public final static  int ITEM_ID_21060 = 21060;  //土豪金包
}

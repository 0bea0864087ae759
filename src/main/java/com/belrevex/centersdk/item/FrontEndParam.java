/*
 * Carries the outcome of using an item back to the caller, for example through the feParam
 * argument of FrontEndAction.common_use: a list of item count changes, a UseEffect whose kind
 * field is a bit mask, and one value field per kind of effect. Each boolean getter ANDs
 * useEffect.kind with one UseEffect constant and reports whether any bit survives, so a caller
 * tests the flag before trusting the matching value field, such as gold or buffId. The getters
 * read useEffect with no null check, so it must be set before any of them is called or they throw
 * NullPointerException.
 */
package com.belrevex.centersdk.item;

import com.belrevex.centersdk.item.element.ItemCount;
import com.belrevex.centersdk.item.element.UseEffect;

import java.util.ArrayList;

/**
 * 前台参数
 */
public class FrontEndParam {
	/**
	 * item更新数据
	 */
	public ArrayList<ItemCount> itemChanges;
	/**
	 * 使用产生的效果
	 */
	public UseEffect useEffect;
	/**
	 * 手机号，phone_card有效
	 */
	public String mobile;
	/**
	 * qb，qb_card有效
	 */
	public int qbValue;
	/**
	 * QQ，qb_card有效
	 */
	public String QQ;
	/**
	 * 对于使用开启格的道具有效
	 */
	public int level;
	/**
	 * hp，use_card有效
	 */
	public int hp;
	/**
	 * 经验，use_card有效
	 */
	public int exp;
	/**
	 * 黄钻
	 */
	public int diamond;
	/**
	 * buffId，use_buff_card、use_buff_talent有效
	 */
	public int buffId;
	/**
	 * cnnonId，use_cannon_card有效
	 */
	public int cannonId;
	/**
	 * 卡值 赠送卡，生存卡有效
	 */
	public int cardValue;
	/**
	 * 赠送限制索引值,赠送卡，生存卡有效
	 */
	public int bonusLimit;
	/**
	 * 生存限制索引值,赠送卡，生存卡有效
	 */
	public int quotaLimit;
	/**
	 * 赠送点数值,赠送卡，生存卡有效
	 */
	public int bonusValue;
	/**
	 * 生存点数值,赠送卡，生存卡有效
	 */
	public int quotaValue;
	/**
	 * 头像id，use_avatar有效
	 */
	public int avatarId;
	/**
	 * 翅膀id，use_wing有效
	 */
	public int wingId;
	/**
	 * masterpoint点数
	 */
	public int master_point;
	
	public boolean isBatchUse;
	
	/**
	 * gold
	 */
	public long gold;
	
	/**
	 * 判断道具操作是否影响gold
	 */
	public boolean getGold(){
		// True when kind shares at least one set bit with GOLD_KIND; other bits in kind do not
		// matter, so several getters can be true for the same use.
		return (useEffect.kind & UseEffect.GOLD_KIND)!=0;
	}
	/**
	 * 判断道具操作是否影响item
	 */
	public boolean getItem(){
		return (useEffect.kind & UseEffect.ITEM_KIND)!=0;
	}
	/**
	 * 判断道具操作是否影响Phone_card
	 */
	public boolean getPhoneCard(){
		return (useEffect.kind & UseEffect.PHONE_CARD_KIND)!=0;
	}
	/**
	 * 判断道具操作是否影响QB
	 */
	public boolean getQB(){
		// No getter here reads SPEAKER_KIND, CANNON_KIND, RENAMED_KIND or ESSENCE_KIND.
		return (useEffect.kind & UseEffect.QB_KIND)!=0;
	}
	/**
	 * 判断道具操作是否影响BUFF
	 */
	public boolean getBUFF(){
		return (useEffect.kind & UseEffect.BUFF_KIND)!=0;
	}
	/**
	 * 判断道具操作是否影响avatar
	 */
	public boolean getAvatar(){
		return (useEffect.kind & UseEffect.AVATAR_KIND)!=0;
	}
	/**
	 * 判断道具操作是否影响赠送点数
	 */
	public boolean getBonusValue(){
		return (useEffect.kind & UseEffect.BONUS_KIND)!=0;
	}
	/**
	 * 判断道具操作是否影响赠送点数限制
	 */
	public boolean getBonusLimit(){

		return (useEffect.kind & UseEffect.BONUS_LIMIT_KIND)!=0;
	}
	/**
	 * 判断道具操作是否影响生存点数
	 */
	public boolean getQuotaValue(){
		return (useEffect.kind & UseEffect.QUOTA_KIND)!=0;
	}
	/**
	 * 判断道具操作是否影响生存点数限制
	 */
	public boolean getQuotaLimit(){
		return (useEffect.kind & UseEffect.QUOTA_LIMIT_KIND)!=0;
	}
	/**
	 * 判断道具操作是否影响角色LEVEL
	 */
	public boolean getLevel(){
		return (useEffect.kind & UseEffect.LEVEL_KIND)!=0;
	}
	/**
	 * 判断道具操作是否影响角色HP
	 */
	public boolean getHP() {
		return (useEffect.kind & UseEffect.HP_KIND)!=0;
	}
	/**
	 * 判断道具操作是否影响角色EXP
	 */
	public boolean getExp() {
		return (useEffect.kind & UseEffect.EXP_KIND)!=0;
	}	
	/**
	 * 判断道具操作是否影响钻石
	 */
	public boolean getDiamond() {
		return (useEffect.kind & UseEffect.DIAMOND_KIND)!=0;
	}	
    /**
     * 判断道具操作是否影响翅膀
     */
    public boolean getWing() {
        return (useEffect.kind & UseEffect.WING_KIND)!=0;
    } 
    /**
     * 判断道具操作是否影响masterpoint
     */
    public boolean getMasterPoint() {
        // Like the other getters, this only reads the flag; the master_point value field is filled
        // in separately and is meaningful only when this returns true.
        return (useEffect.kind & UseEffect.MASTER_POINT_KIND)!=0;
    } 
}

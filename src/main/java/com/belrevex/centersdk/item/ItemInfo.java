package com.belrevex.centersdk.item;

import com.belrevex.centersdk.item.element.BuyInfo;
import com.belrevex.centersdk.item.element.PresentInfo;
import com.belrevex.centersdk.item.element.SellInfo;
import com.belrevex.centersdk.item.element.UseInfo;

import java.util.List;

/**
 * Item数据实体. An Item without a Present, Sell, Use or Buy child may not be presented, sold, used
 * or bought.
 */
public final class ItemInfo {
	/**
	 * 游戏id
	 */
	public String gameId;
	/**
	 * 道具id
	 */
	public Integer item_id;
	/**
	 * 道具分类id
	 */
	public byte category;
	/**
	 * 道具名称
	 */
	public String item_name;
	
	/**
	 * 道具图片地址
	 */
	public String item_img_url;
	
	/**
	 * 道具描述
	 */
	public String item_description;
	
	
	/**
     * 道具等级
     */
	public String grade;
	/**
	 * 道具类型
	 */
	public int type;
	/**
	 * 道具售出返还金币
	 */
	public int worth;
	/**
	 * 渠道评价
	 */
	public Double evaluation;
	/**
	 * 是否记录监测数据
	 */
	public boolean biMonitor;
	/**
	 * 赠送
	 */
	public PresentInfo present = new PresentInfo("否");
	/**
	 * 出售
	 */
	public SellInfo sell = new SellInfo("否");
	/**
	 * 使用
	 */
    public UseInfo use = new UseInfo("否");
    /**
     * 关联使用
     */
    public List<UseInfo> preceding_use;
	/**
	 * 购买
	 */
	public BuyInfo buy = new BuyInfo("否");
	/**
	 * 购买可获得的 gold 数量
	 */
	public int buyAddGold;
	/**
     * 购买可获得的钻石
     */
    public int buyAddDiamond;
    
    //判断是否是通道配置项
    public boolean isCommon() {
		// Calling equals on the literal gives false, with no exception, when gameId is null. Only
		// the exact string "-1" matches; " -1" or "-01" do not.
		return "-1".equals(gameId);
	}
    //判断是否是应用配置项
	public boolean isSpecial() {
		// Exact negation of isCommon, so a null gameId counts as special.
		return !isCommon();
	}

	public long donation;
	/**
	 * 黄钻
	 */
	public int diamond;
}

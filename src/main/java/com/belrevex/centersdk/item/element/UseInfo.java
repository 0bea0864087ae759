/*
 * Parses an item-use rule into restrictions and a list of weighted UseEffect outcomes, checks
 * whether the required items are owned, and draws an outcome at random. The constructor splits at
 * the first two commas, sending the middle to read_restrict and the rest to read_effect.
 * get_effect and first_recharge_random_effect walk the effects subtracting each prob from one
 * uniform draw, so if the weights sum below 1 a draw can miss and return null.
 */
package com.belrevex.centersdk.item.element;

import com.belrevex.ccgames.center.vo.ItemList;
import com.belrevex.centersdk.global.GlobalVar;
import com.belrevex.centersdk.item.ItemManager;
import com.belrevex.centersdk.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 【需求】 使用信息
 * 
 */
@SuppressWarnings("unused")
public class UseInfo {

	// 需求物品金额对应的物品类型
	public static final int GOLD_KIND = 1 << 0;
	public static final int PHONE_CARD_KIND = 1 << 1;
	

	public boolean enabled;

	public int need_level = 1; // 使用等级
	public int max_level; // 限制最高等级
	public int need_hp; // 需求HP
	public long need_gold; // 需求游戏币
	public boolean phoneNCB;// PHONENCB
	

	public List<ItemCount> need_items = new ArrayList<ItemCount>();// 需要物品
	// 效果列表
	public List<UseEffect> effects;

	/**
	 * <pre>
	 * 是 / 否
	 * 
	 * 是,LV1+游戏币100+HP3+MAXLV4+小盒元宝*1,(100~300游戏币,概率0.7)|(50充值卡,概率0.3)
	 * </pre>
	 * 
	 * @param str
	 */
	public UseInfo(String str) {
		if (str.startsWith("是")) {
			this.enabled = true;

			int pos1 = str.indexOf(',');
			// indexOf is used instead of split because the effect part contains further commas
			// inside each (…,概率p).
			int pos2 = str.indexOf(',', pos1 + 1);
			if (pos1 < 0 || pos2 < 0)
				throw new RuntimeException("item use str fail str=" + str);
			
			read_restrict(str.substring(pos1 + 1, pos2));

			read_effect(str.substring(pos2 + 1));
		} else if (str.startsWith("否")) {
			this.enabled = false;
		} else {
			throw new IllegalArgumentException();
		}
	}

	private void read_restrict(String str) {
		String[] str_arr = str.split("\\+");
		for (int i = 0; i < str_arr.length; i++) {
			if (str_arr[i].startsWith("LV")) {
				this.need_level = Integer.parseInt(str_arr[i].substring(2));
			} else if (str_arr[i].contains("游戏币")) {
				// Expects the form 游戏币100: the first three characters are dropped, leaving 100.
				String money = str_arr[i].substring(3);

				this.need_gold = Long.parseLong(money);
			} else if (str_arr[i].contains("HP")) {
				this.need_hp = Integer.parseInt(str_arr[i].substring(2));
			} else if (str_arr[i].contains("MAXLV")) {
				this.max_level = Integer.parseInt(str_arr[i].substring(5));
			}
			else if (str_arr[i].contains("PHONENCB")) {
			this.phoneNCB = true;
			} else {
				// Any other token is an item requirement such as 小盒元宝*1.
				ItemCount ic = new ItemCount();
				buildItemCount(str_arr[i], ic);
				this.need_items.add(ic);
			}
		}
	}

	private void read_effect(String str) {
		String[] str_arr = str.split("\\|");
		if (this.effects == null)
			this.effects = new ArrayList<UseEffect>();
		for (int i = 0; i < str_arr.length; i++) {
			UseEffect effect = new UseEffect(str_arr[i]);
			this.effects.add(effect);
		}
	}

	public boolean can_used_by(long userId, ItemList items, int itemId) {
		if (this.enabled == false)
			return false;

		if (this.need_items != null && !this.need_items.isEmpty()) {
			for (ItemCount ic : this.need_items) {
				int own_count = items.getCount(ic.item_id);
				// the used item itself must be owned beyond the required count
				if (ic.item_id == itemId) {
					// With 小盒元宝*1 required while using 小盒元宝 itself, at least 2 must be owned;
					// other items need only their count.
					if (own_count < ic.count + 1)
						return false;
				} else {
					if (own_count < ic.count)
						return false;
				}
			}
		}

		return true;
	}

	public UseEffect get_effect() {
		double x = GlobalVar.rand.nextDouble();
		if (this.effects == null)
			return null;
		Iterator<UseEffect> iter = this.effects.iterator();
		while (iter.hasNext()) {
			UseEffect ue = iter.next();
			// With weights 0.7 and 0.3, a draw of 0.8 skips the first, drops to 0.1 and picks the
			// second.
			if (x < ue.prob)
				return ue;
			x -= ue.prob;
		}
		// Reached when the weights sum below the draw.
		return null;
	}

	private void buildItemCount(String str, ItemCount ic) {
		// 胡莱神券*5
		int pos = str.indexOf("*");
		if (pos == -1)
			throw new IllegalArgumentException();
		String strA = str.substring(0, pos);
		String strB = str.substring(pos + 1);

		Integer itemID = ItemManager.getInstance().getNameId(strA);

		ic.item_id = itemID.intValue();
		ic.count = Integer.parseInt(strB);
	}

	public static void main(String[] args) {
		
		// Registers the item name first, since read_restrict resolves names through ItemManager.
		ItemManager.getInstance().putNameId("小盒元宝", 1);
		
		UseInfo u = new UseInfo(
				"是,LV1+游戏币100+HP3+MAXLV4+小盒元宝*1,(100~300游戏币,概率0.7)|(50充值卡,概率0.3)");

		System.out.println(JsonUtil.toJson(u));
	}

	public boolean isGetPhone() {
		// Draws a fresh effect on every call, so repeated calls can disagree.
		UseEffect useEffect = get_effect();
		if(this.enabled && useEffect!=null){
			if((useEffect.kind&UseEffect.PHONE_CARD_KIND)!=0){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
	
	// 首个效果为固定奖励
	public UseEffect first_recharge_common_effect() {
		if (this.effects != null && !this.effects.isEmpty()) {
			return this.effects.get(0);
		}
		return null;
	}
	
	// 跳过首个效果，在其余效果中按概率抽取
	public UseEffect first_recharge_random_effect() {
		double x = GlobalVar.rand.nextDouble();
		if (this.effects == null)
			return null;
		Iterator<UseEffect> iter = this.effects.iterator();
		int index = 0 ;
		while (iter.hasNext()) {
		  UseEffect ue = iter.next();
		  index++;
		  if(index == 1){
		    continue;
		  }
		  // The draw is compared only against effects after the first; if their weights sum below
		  // 1 the result can be null.
		  if (x < ue.prob)
		    return ue;
		  x -= ue.prob;
		}
		return null;
	}
}

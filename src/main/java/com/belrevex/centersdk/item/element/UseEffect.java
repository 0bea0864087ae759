/*
 * Parses one weighted outcome of an item use, written as (parts,概率p), where parts are joined by +
 * and each names a reward. Each recognised part ORs a bit into kind alongside any value it
 * carries, so a consumer tests kind to see which rewards apply; parts matching no keyword become
 * ItemCountRange entries in items. prob is the weight UseInfo uses when drawing among several
 * outcomes.
 */
package com.belrevex.centersdk.item.element;

import java.util.ArrayList;
import java.util.List;

/**
 * 【效果】 使用后的效果
 * 
 *
 */
@SuppressWarnings("unused")
public final class UseEffect {
	/**
	 * Each kind constant is a distinct bit so several rewards combine in one value, e.g. gold plus
	 * items gives 0x5.
	 */
	public static final int GOLD_KIND = 1 << 0;
	public static final int PHONE_CARD_KIND = 1 << 1;
	public static final int ITEM_KIND = 1 << 2;
	public static final int LEVEL_KIND = 1 << 3;
	public static final int SPEAKER_KIND = 1 << 4;
	public static final int HP_KIND = 1 << 5;
	public static final int EXP_KIND = 1 << 6;
	public static final int CANNON_KIND = 1 << 7;
	public static final int BUFF_KIND = 1 << 8;
	public static final int DIAMOND_KIND = 1 << 9;
	public static final int WING_KIND = 1 << 10;
	public static final int AVATAR_KIND = 1<<11;
	public static final int RENAMED_KIND = 1 << 12;
	public static final int MASTER_POINT_KIND = 1 << 13;
	public static final int BONUS_LIMIT_KIND = 1 << 15;
	public static final int BONUS_KIND = 1 << 16;
	public static final int QUOTA_LIMIT_KIND = 1 << 17;
	public static final int QUOTA_KIND = 1 << 18;
	public static final int QB_KIND = 1 << 19;
	public static final int ESSENCE_KIND = 1 << 20;

	/**
	 * Built up bit by bit by the constructor, starting from 0.
	 */
	public int kind;

	public int gold_min; // 需求最小游戏币
	public int gold_max; // 需求最大游戏币

	// 充值卡
	public int card_value;
	public int qb_value;

	public int QB_value;
	public int finalLevel;
	
	// 表示随机的发放物品的范围
	public List<ItemCountRange> items = new ArrayList<ItemCountRange>();// 获得物品数量
	public List<Integer> buffes=new ArrayList<Integer>();//使用后获得的buff

	public int avatarID;//头像ID

	public int stamina;
	public int bonus_limit_add;// 红利上限
	public int bonus_value;// 红利值
	public int quota_limit_add;// 提现额度上限
	public int quota_value;// 提现额度值
	
	public int level_value;
	public int exp_value;
	public int hp_value;
	public int cannonId;
	public long cannonTime;
	public int diamond_value;
	public int wingId;
	public int essence;
	public int master_point;
	/**
	 * Weight of this outcome; UseInfo subtracts it from a uniform draw to select outcomes.
	 */
	public double prob;// 概率

	/**
	 * <pre>
	 * (100~300游戏币+胡莱神券*1~2,概率0.7)
	 * </pre>
	 * 
	 * @param str
	 */
	public UseEffect(String str) {
		if (str.startsWith("(") && str.endsWith(")")) {
			// The first comma separates parts from the probability, so no part may itself contain
			// a comma.
			int pos = str.indexOf(",");
			if (pos == -1)
				throw new IllegalArgumentException("UseEffect str fail str="+str);
			
			String value = str.substring(1, pos);
			String[] value_arr = value.split("\\+");
			this.kind = 0;
			// Tokens are tested in a fixed order and the first match wins; a keyword found with
			// indexOf(...) > 0 must be preceded by at least one character, normally the number.
			for (int i = 0; i < value_arr.length; i++) {
				int pos2;
				if ((pos2 = value_arr[i].indexOf("游戏币")) > 0) {
					String gold_str=value_arr[i].substring(0, pos2);
					// 100~300游戏币 gives gold_min 100 and gold_max 300; a single number sets both.
					String[] gold_info = gold_str.split("\\~");
					if (gold_info.length == 1)
						this.gold_min =this. gold_max = Integer.parseInt(gold_info[0]);
					else if (gold_info.length == 2) {
						this.gold_min = Integer.parseInt(gold_info[0]);
						this.gold_max = Integer.parseInt(gold_info[1]);
					}else{
						throw new IllegalArgumentException();
					}
					this.kind |= UseEffect.GOLD_KIND;
				} else if ((pos2 = value_arr[i].indexOf("充值卡")) > 0) {
					String card_str = value_arr[i].substring(0, pos2);
					this.card_value = Integer.parseInt(card_str);
					this.kind |= UseEffect.PHONE_CARD_KIND;
				}else if ((pos2 = value_arr[i].indexOf("Q币")) > 0) {
					String Q_str = value_arr[i].substring(0, pos2);
					this.QB_value = Integer.parseInt(Q_str);
					
					// When the token also holds *, the whole token, including its Q币 text, is
					// parsed as an item name and count range.
					if(value_arr[i].indexOf("*")>0){
						ItemCountRange icr = new ItemCountRange(value_arr[i]);
						this.items.add(icr);	
					}
					this.kind |= UseEffect.QB_KIND;
				}else if (value_arr[i].equals("SPEAKER")) {
					this.kind |= UseEffect.SPEAKER_KIND;
				} else if (value_arr[i].startsWith("BUFF")) {
					// BUFF-12 adds buff 12; each BUFF token appends, so several buffs can
					// accumulate.
					String[] tmp = value_arr[i].split("-");
					this.buffes.add(Integer.parseInt(tmp[1]));
					kind |= UseEffect.BUFF_KIND;
				} else if (value_arr[i].contains("AVATAR")) {
					String[] params = value_arr[i].split("\\-");
					this.avatarID = Integer.parseInt(params[1]);
					this.kind |= UseEffect.AVATAR_KIND;
				} else if ((pos2 = value_arr[i].indexOf("红利上限")) > 0) {
					this.bonus_limit_add = Integer.parseInt(value_arr[i]
							.substring(0, pos2));
					this.kind |= UseEffect.BONUS_LIMIT_KIND;
				} else if ((pos2 = value_arr[i].indexOf("红利值")) > 0) {
					this.bonus_value = Integer.parseInt(value_arr[i]
							.substring(0, pos2));
					this.kind |= UseEffect.BONUS_KIND;
				} else if ((pos2 = value_arr[i].indexOf("提现额度上限")) > 0) {
					this.quota_limit_add = Integer.parseInt(value_arr[i]
							.substring(0, pos2));
					this.kind |= UseEffect.QUOTA_LIMIT_KIND;
				} else if ((pos2 = value_arr[i].indexOf("提现额度值")) > 0) {
					this.quota_value = Integer.parseInt(value_arr[i].substring(
							0, pos2));
					this.kind |= UseEffect.QUOTA_KIND;
				} else if ((pos2 = value_arr[i].indexOf("玩家等级")) > 0) {
					this.level_value = Integer.parseInt(value_arr[i].substring(
							0, pos2));
					this.kind |= UseEffect.LEVEL_KIND;
				} else if ((pos2 = value_arr[i].indexOf("HP")) > 0) {
					this.hp_value = Integer.parseInt(value_arr[i]
							.substring(0, pos2));
					this.kind |= UseEffect.HP_KIND;
				} else if ((pos2 = value_arr[i].indexOf("EXP")) > 0) {
					this.exp_value = Integer.parseInt(value_arr[i].substring(0,
							pos2));
					this.kind |= UseEffect.EXP_KIND;
				} else if ((pos2 = value_arr[i].indexOf("炮")) > 0) {
					String val = value_arr[i].substring(0, pos2);
					// Needs exactly three _-separated fields before 炮: for a_7_60炮 the id is 7 and
					// cannonTime is 60 × 1000 = 60000; the first field is not read.
					String[] datas = val.split("\\_");
					if (datas.length != 3) {
						throw new IllegalArgumentException("捕鱼炮道具配置不符合规则");
					}
					this.cannonId = Integer.valueOf(datas[1]);
					this.cannonTime = Long.valueOf(datas[2]) * 1000;
					this.kind |= UseEffect.CANNON_KIND;
				} else if ((pos2 = value_arr[i].indexOf("钻石")) > 0) {
					this.diamond_value = Integer.parseInt(value_arr[i]
							.substring(0, pos2));
					this.kind |= UseEffect.DIAMOND_KIND;
				} else if ((pos2 = value_arr[i].indexOf("翅膀")) > 0) {
					this.wingId = Integer
							.parseInt(value_arr[i].substring(0, pos2));
					this.kind |= UseEffect.WING_KIND;
				} else if (value_arr[i].equals("RENAMED")) {
					this.kind |= UseEffect.RENAMED_KIND;
				} else if ((pos2 = value_arr[i].indexOf("大师积分")) > 0) {
					this.master_point = Integer.parseInt(value_arr[i].substring(
							0, pos2));
					this.kind |= UseEffect.MASTER_POINT_KIND;
				}else if((pos2 = value_arr[i].indexOf("精华"))>0){
					this.essence = Integer.parseInt(value_arr[i].substring(0, pos2));
					this.kind |= UseEffect.ESSENCE_KIND;
				}
				else {
					// Anything unmatched must be an item spec such as 胡莱神券*1~2, or ItemCountRange
					// throws.
					ItemCountRange icr = new ItemCountRange(value_arr[i]);
					this.items.add(icr);
					this.kind |= UseEffect.ITEM_KIND;
				}

			}
			String str_prob = str.substring(pos + 1);
			if (str_prob.startsWith("概率")) {
				// For 概率0.7) the two-character prefix and the trailing ) are removed, leaving 0.7.
				this.prob = Double.parseDouble(str_prob.substring(2,
						str_prob.length() - 1));
			}else{
				throw new IllegalArgumentException();
			}
		} else {
			throw new IllegalArgumentException();
		}
	}

	public static void main(String[] args) {
		// SPEAKER alone sets only bit 4, so this prints 0x10.
		UseEffect x = new UseEffect("(SPEAKER,概率1.0)");
		System.out.printf("0x%x\n",x.kind);
	}

}

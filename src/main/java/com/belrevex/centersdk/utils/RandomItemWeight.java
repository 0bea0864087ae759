/*
 * Holds one weighted entry, an item id with an amount range, whose rate field serves as the Weight
 * value that the weight-based chooser reads and writes.
 */
package com.belrevex.centersdk.utils;

/**
 * 独立物品量的权重
 * */
public class RandomItemWeight implements Weight, Cloneable {
	public String type;
	public int itemId, minAmount, maxAmount, rate, index, id, amount,
			value;

	public RandomItemWeight() {
	}

	public RandomItemWeight(int itemId, int minAmount, int maxAmount, int rate) {
		super();
		this.itemId = itemId;
		this.minAmount = minAmount;
		this.maxAmount = maxAmount;
		this.rate = rate;
	}
	
	
	
	/**
	 * minAmount and maxAmount stay 0 here.
	 */
	public RandomItemWeight(int itemId, int weight) {
		super();
		this.itemId = itemId;
		this.rate = weight;
	}

	@Override
	public int getWeight() {
		return rate;
	}

	@Override
	public void setWeight(int weight) {
		rate = weight;
	}

	@Override
	public RandomItemWeight clone() {
		// Copies field by field; type, id and amount are not copied and keep their defaults.
		RandomItemWeight c = new RandomItemWeight();
		c.itemId = itemId;
		c.minAmount = minAmount;
		c.maxAmount = maxAmount;
		c.rate = rate;
		c.index = index;
		c.value = value;
		return c;
	}

	@Override
	public String toString() {
		// Each entry ends with CRLF, so joined entries print on separate lines.
		return "itemId=" + itemId + ",minAmount=" + minAmount + ",maxAmount="
				+ maxAmount + ",rate=" + rate + ",index=" + index + ",value="
				+ value + "\r\n";

	}
}

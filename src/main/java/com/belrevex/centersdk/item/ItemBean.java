/*
 * Pairs an item id with an amount; the copy constructor copies both fields from another ItemBean.
 */
package com.belrevex.centersdk.item;

/**
 * 道具id与数量
 * 
 */
public class ItemBean {
	public int itemId;
	public int amount;	
	public ItemBean(){
	}
	public ItemBean(int itemId, int amount) {
		super();
		this.itemId = itemId;
		this.amount = amount;
	}
	public ItemBean(ItemBean iBean){
		this.itemId = iBean.itemId;
		this.amount = iBean.amount;
	}
}

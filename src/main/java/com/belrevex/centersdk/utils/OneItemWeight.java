/*
 * A mutable weighted item record. rate serves as the weight for the Weight interface, and the
 * other fields travel with it for callers. clone copies all five fields into a new instance, and
 * toString prints them on one line ending in CRLF.
 */
package com.belrevex.centersdk.utils;

public class OneItemWeight implements Weight, Cloneable {

    public int itemId;
    public int amount;
    /**
     * 权重or概率，
     */
    public int rate;
    
    // 序号
    public int index;
    
    public int value;

    public OneItemWeight() {}

    public OneItemWeight(int itemId, int amount, int index, int rate, int value) {
        this.itemId = itemId;
        this.amount = amount;
        this.index = index;
        this.rate = rate;
        this.value = value;
    }
    
    /**
     * index and value stay 0.
     */
    public OneItemWeight(int itemId, int amount, int rate) {
        this.itemId = itemId;
        this.amount = amount;
        this.rate = rate;
    }

    public OneItemWeight(int itemId, int amount, int index, int rate) {
        this.itemId = itemId;
        this.amount = amount;
        this.index = index;
        this.rate = rate;
    }

    /**
     * Only itemId and the weight are set; amount, index and value stay 0.
     */
    public OneItemWeight(int itemId, int weight) {
        this.itemId = itemId;
        this.rate = weight;
    }

    @Override
    public int getWeight() {
        return this.rate;
    }

    @Override
    public void setWeight(int weight) {
        this.rate = weight;
    }
    
    @Override 
    public OneItemWeight clone() {  
        OneItemWeight c = new OneItemWeight();  
        c.itemId = this.itemId;  
        c.amount = this.amount;  
        c.rate = this.rate;  
        c.index = this.index;  
        c.value = this.value;  
        return c;  
    }  

    @Override
    public String toString() {
        return "itemId="+itemId+",amount="+amount+",rate="+rate+",index="+index+",value="+value+"\r\n" ;
    }

    
}

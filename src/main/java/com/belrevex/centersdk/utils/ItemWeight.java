/*
 * A weighted entry carrying a weight, an optional value and an array of KindItemBean.
 * ItemWeightGenerator picks among these by weight.
 */
package com.belrevex.centersdk.utils;

public class ItemWeight implements Weight {

    private int weight;

    private int value;
    
    private KindItemBean[] items;

    public ItemWeight(){
        
    }
    
    /**
     * Parses slash-separated text. The first token is the weight, and each later token builds one
     * KindItemBean, so 50 followed by two item tokens gives weight 50 and two items. value stays
     * 0, and text without slashes gives an empty item array.
     */
    public ItemWeight(String item) {
        String[] currentItems=item.split("/");
        KindItemBean[] items=new KindItemBean[currentItems.length - 1];
        for(int i=1;i<currentItems.length;i++){
            items[i-1]=new KindItemBean(currentItems[i]);
        }
        initialize(Integer.parseInt(currentItems[0]), items);
    }

    public ItemWeight(int weight, int value, KindItemBean... items) {
        initialize(weight, value, items);
    }
    
    public ItemWeight(int weight, KindItemBean... items) {
        initialize(weight, items);
    }

    /**
     * Leaves value untouched, unlike the three-argument overload.
     */
    public void initialize(int weight, KindItemBean[] items) {
        this.weight = weight;
        this.items = items;
    }

    public void initialize(int weight, int value, KindItemBean[] items) {
        this.weight = weight;
        this.items = items;
        this.value = value;
    }

    public int getWeight() {
        return this.weight;
    }

    public KindItemBean[] getItems() {
        return this.items;
    }

    public void setWeight(int weight) {
        this.weight = weight;
        
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

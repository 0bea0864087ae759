/*
 * A weighted random pick over a list of OneItemWeight, plus helpers to fill, empty, shrink and
 * search the inherited weights list. generate reads each weight in list order and returns the
 * entry at the index ProbabilityGenerator chooses.
 */
package com.belrevex.centersdk.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OneItemWeightGenerator extends WeightGenerator<OneItemWeight> {
	
	public OneItemWeight generate() {
		int[] weightpers = new int[weights.size()];
		for (int i = 0; i < weights.size(); i++) {
			weightpers[i] = weights.get(i).getWeight();
		}
		int choice = ProbabilityGenerator.randomChoiceWithWeights(weightpers);
		OneItemWeight target = (OneItemWeight) weights.get(choice);
		return target;
	}
	
	/**
	 * Returns the list object itself, so changes made through it alter later picks.
	 */
	public List<Weight> getWeights() {
        return weights;
    }
	
	
	public void addAll(List<OneItemWeight> list){
	    weights.addAll(list);
	}
	
	public void remove(OneItemWeight weight){
	    weights.remove(weight);
	}
	
	public void clearWeights() {
	    if(!weights.isEmpty()){
	        weights.clear();
	    }
	}
	
	/**
	 * Appends without clearing first; call clearWeights beforehand to replace the contents.
	 */
	public void resetWeights(Collection<OneItemWeight> data){
	    weights.addAll(data);
	}
	
	public int size(){
	    return weights.size();
	}
	
	/**
	 * Returns the first entry with the given itemId, or null. The cast requires every element to
	 * be a OneItemWeight.
	 */
	public OneItemWeight getWeight(int itemId){
	    List<OneItemWeight> copy=new ArrayList<OneItemWeight>();
	    for(Weight w:weights){
	        copy.add((OneItemWeight) w);
	    }
	    for(OneItemWeight weight:copy){
	        if(weight.itemId==itemId){
	            return weight;
	        }
	    }
	    return null;
	}
	
	
}

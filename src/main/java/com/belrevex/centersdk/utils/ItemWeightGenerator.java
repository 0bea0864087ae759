/*
 * Gathers the weights of the inherited list in order. It returns the entry at the index that
 * ProbabilityGenerator.randomChoiceWithWeights picks from them.
 */
package com.belrevex.centersdk.utils;

public class ItemWeightGenerator extends WeightGenerator<ItemWeight> {
	
	public ItemWeight generate() {
		int[] weightpers = new int[weights.size()];
		for (int i = 0; i < weights.size(); i++) {
			weightpers[i] = weights.get(i).getWeight();
		}
		int choice = ProbabilityGenerator.randomChoiceWithWeights(weightpers);
		ItemWeight target = (ItemWeight) weights.get(choice);
		return target;
	}
}

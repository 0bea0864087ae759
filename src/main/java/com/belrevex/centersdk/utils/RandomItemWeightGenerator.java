/*
 * Draws one RandomItemWeight from the inherited weights list, with a chance proportional to each
 * entry's rate, and lets callers fill, read, trim and search that list.
 */
package com.belrevex.centersdk.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RandomItemWeightGenerator extends WeightGenerator<RandomItemWeight> {

	@Override
	public RandomItemWeight generate() {
		// Rates are copied in list order, so the drawn index selects the same entry.
		int[] weightpers = new int[weights.size()];
		for (int i = 0; i < weights.size(); i++) {
			weightpers[i] = weights.get(i).getWeight();
		}
		int i = ProbabilityGenerator.randomChoiceWithWeights(weightpers);
		RandomItemWeight target = (RandomItemWeight) weights.get(i);
		return target;
	}

	public List<Weight> getWeights()
	{
		// Returns the list field itself, so changes made through it affect later draws.
		return weights;
	}

	public void addAll(List<RandomItemWeight> list) {
		weights.addAll(list);

	}

	public void remove(RandomItemWeight weight) {
		// RandomItemWeight keeps Object equality, so only that same instance is removed.
		weights.remove(weight);

	}

	public void clearWeights() {
		if (!weights.isEmpty())
			weights.clear();

	}

	public void resetWeights(Collection<RandomItemWeight> data) {
		// Appends without clearing, so existing entries stay unless clearWeights ran first.
		weights.addAll(data);
	}

	public int size() {
		return weights.size();
	}

	/**
	 * Linear search returning the first entry with a matching itemId, or null when none matches.
	 */
	public RandomItemWeight getWeight(int itemId)
	{
		List<RandomItemWeight> copy = new ArrayList<RandomItemWeight>();
		for(Weight w : weights)
			copy.add((RandomItemWeight)w);
		for (RandomItemWeight weight : copy) {
			if (weight.itemId == itemId)
				return weight;
		}
		return null;
	}
}

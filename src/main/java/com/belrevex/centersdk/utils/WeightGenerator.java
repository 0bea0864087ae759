/*
 * Abstract base holding a list of Weight entries by index; subclasses implement generate to pick
 * an element of type E from that list.
 */
package com.belrevex.centersdk.utils;

import java.util.ArrayList;
import java.util.List;

public abstract class WeightGenerator<E> {
    public WeightGenerator() {
        weights = new ArrayList<Weight>();
    }

    public void add(Weight w) {
        weights.add(w);
    }

    public void change(int idx, int value) {
        weights.get(idx).setWeight(value);
    }

    public abstract E generate();

    public E generate(Integer... exclusions) {
        // The base version ignores exclusions and returns null unless a subclass overrides it.
        return null;
    }

    protected List<Weight> weights;

    @SuppressWarnings("unchecked")
    public E get(int idx) {
        // Unchecked cast: a ClassCastException appears at the caller if the stored Weight is not
        // an E.
        return (E) weights.get(idx);
    }

}

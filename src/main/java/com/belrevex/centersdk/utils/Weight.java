/*
 * Lets an object report and change an int weight, read by WeightGenerator.
 */
package com.belrevex.centersdk.utils;

public interface Weight {

    int getWeight();

    void setWeight(int v);
}

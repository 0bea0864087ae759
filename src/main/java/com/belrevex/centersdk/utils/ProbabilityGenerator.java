/*
 * Helpers draw random ints, floats, doubles, booleans and array indexes from one shared Random.
 * The index choosers first check and total the array. They then draw a number below the total and
 * walk the running sums until the draw falls under one, so each index wins in proportion to its
 * entry. randomInteger is the common step beneath the double and choice helpers.
 */
package com.belrevex.centersdk.utils;

import java.util.Random;

public abstract class ProbabilityGenerator {
	private static Random r = new Random();

	/**
	 * 获取[min,max]区间的随机数
	 * */
	
	public static int randomInt(int min, int max) {
		// When min exceeds max, max is raised to min, so the bound below is 1 and min is returned,
		// as it is when the two are equal.
		if (min >= max) {
			max = Math.max(min, max);
		}
		// The bound is the count of values in [min,max]; e.g. min 3, max 5 gives nextInt(3) in
		// 0..2, shifted to 3..5.
		return r.nextInt(max + 1 - min) + min;
	}

	public static float randomFloat() {
		return r.nextFloat();
	}

	public static int randomInteger(int max) {
		return randomInteger(0, max);
	}

	public static int randomInteger(int min, int max) {
		// Shift binds looser than the sum, so the bound is (max-min+1)*32, and shifting right by 5
		// maps the draw to 0..max-min; e.g. min 2, max 4: draw 0..95, then 0..2, result 2..4.
		int result = r.nextInt(max - min + 1 << 5);
		return (result >> 5) + min;
	}

	public static double randomDouble(double min, double max, int precision) {
		double factor = Math.pow(10, precision);
		// The casts truncate toward zero; e.g. min 1.5, max 2.5, precision 2 gives 150..250 and
		// results 1.50..2.50 in steps of 0.01.
		int pMin = (int) (min * factor);
		int pMax = (int) (max * factor);
		int tRandom = randomInteger(pMin, pMax);
		return tRandom / factor;
	}

	public static double randomDouble(double min, double max) {
		return randomDouble(min, max, 2);
	}

	/**
	 * 根据百分比数组随机出指定下标
	 * 
	 * @param percentArr
	 *            所有节点的总概率为100%
	 * @return 被选中的下标
	 */
	public static int randomChoiceWithPercents(int[] percentArr) {
		int sum = 0;
		for (int i : percentArr) {
			// Zero entries are rejected, so every index can be drawn.
			if (i == 0) {
				throw new RuntimeException("Percentage couldn't be 0.");
			}
			sum += i;
		}
		if (sum != 100) {
			throw new RuntimeException("Sum(percentArr,i) must be 100.");
		}
		// r is in 0..99; with {30, 70}, r 0..29 gives index 0 and 30..99 gives index 1.
		int r = randomInteger(sum - 1);
		int total = 0;
		for (int i = 0; i < percentArr.length; i++) {
			total += percentArr[i];
			if (r < total) {
				return i;
			}
		}
		throw new RuntimeException("It can't be here!");
	}

	/** 根据权重数组随机出指定下标 */
	public static int randomChoiceWithWeights(int[] weights) {
		int sum = 0;
		for (int i : weights) {
			sum += i;
		}
		// Zero weights are accepted here and never drawn; an empty array, or one of zeros only,
		// throws, as no r is below a sum of 0.
		int r = randomInteger(sum - 1);
		int total = 0;
		for (int i = 0; i < weights.length; i++) {
			total += weights[i];
			if (r < total) {
				return i;
			}
		}
		throw new RuntimeException("It can't be here!");
	}

	/**
	 * @param percentage
	 *            范围0~1
	 * */
	public static boolean randomBooleanWithPercentage(float percentage) {
		// nextFloat is in [0,1), so a percentage of 0 or less never yields true and 1 or more
		// always does.
		float nextFloat = r.nextFloat();
		return nextFloat < percentage;
	}

	public boolean randomBoolean() {
		return r.nextBoolean();
	}

	/**
	 * @param permililageArr
	 *            所有节点的总概率为1000‰
	 * */
	public static int randomChoiceWithPermillageArr(int[] permililageArr) {
		// Same checks as the percent chooser, but the entries must total 1000.
		int sum = 0;
		for (int i : permililageArr) {
			if (i == 0) {
				throw new RuntimeException("Percentage couldn't be 0.");
			}
			sum += i;
		}
		if (sum != 1000) {
			throw new RuntimeException("Sum(percentArr,i) must be 1000.");
		}
		int r = randomInteger(sum);
		int total = 0;
		for (int i = 0; i < permililageArr.length; i++) {
			total += permililageArr[i];
			if (r <= total) {
				return i;
			}
		}
		throw new RuntimeException("It can't be here!");
	}

}

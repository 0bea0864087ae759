/*
 * Issues random short-lived keys bound to a long id and accepts each key at most once. key2id
 * holds the live key-to-id pairs, and a six-slot time wheel records which slot each key was issued
 * in. Each batchClear call moves to the next slot and drops the keys held in it, so a key issued
 * in one slot survives five batchClear calls and is removed on the sixth.
 */
package com.belrevex.centersdk.login;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 自定义短期密匙管理
 */
public class QuickAuthenticator {
	private static final int WHEEL_SIZE = 6; 
	/**
	 * Keeps the low 52 bits, so every key is non-negative and below 2^52.
	 */
	private static final long MASK = (1L << 52) - 1;
	private ConcurrentMap<Long, Long>[] timeWheels;
	private ConcurrentMap<Long, Long> key2id = new ConcurrentHashMap<Long, Long>();
	private Random rand = new SecureRandom();
	private int timeWheelIndex;
	
	public QuickAuthenticator() {
		this.timeWheels = new ConcurrentHashMap[WHEEL_SIZE];
		for (int i = 0; i < this.timeWheels.length; i++) {
			this.timeWheels[i] = new ConcurrentHashMap<Long, Long>();
		}
		this.timeWheelIndex = 0;
	}

	public synchronized long getKey(final long id) {
		long key = 0;
		do {
			key = (System.nanoTime() ^ this.rand.nextLong()) & MASK;
		} while (this.key2id.putIfAbsent(key, id) != null);
		this.timeWheels[this.timeWheelIndex].put(key, id);
		return key;
	}

	public boolean validate(final long key, final long id) {
		// The conditional remove succeeds only when the key maps to this exact id, and it consumes
		// the key; its wheel entry stays until that slot is swept.
		return this.key2id.remove(key, id);
	}
	
	public synchronized void batchClear() {
		int idx = (this.timeWheelIndex + 1) % WHEEL_SIZE;
		for (Map.Entry<Long, Long> entry : this.timeWheels[idx].entrySet()) {
			this.key2id.remove(entry.getKey(), entry.getValue());
		}
		// The slot is emptied before it becomes current, so keys issued afterwards start a full
		// wheel lap later.
		this.timeWheels[idx].clear();
		this.timeWheelIndex = idx;
	}
	
	public static void main(String[] args) {
		System.out.println(1);
	}
}

/*
 * Single shared task queue: add enqueues runnables and ignores null ones. run takes and executes
 * them one at a time on the calling thread, in insertion order. A RuntimeException from a task is
 * logged and the loop continues, and an interrupt while waiting ends the loop.
 */
package com.belrevex.centersdk.memcached;

import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemcachedSavePool implements Runnable{

	public static final MemcachedSavePool INSTANCE = new MemcachedSavePool();

	private LinkedBlockingQueue<Runnable> commands = new LinkedBlockingQueue<Runnable>();
	private static final Logger log = LoggerFactory.getLogger(MemcachedSavePool.class);

	public void add(Runnable task) {
		if (task == null) {
			return;
		}
		try {
			this.commands.put(task);
		} catch (InterruptedException e) {
			MemcachedSavePool.log.error(e.getMessage(), e);
		}
	}

	private MemcachedSavePool() {
	}

	@Override
	public void run() {
		Runnable task;
		try {
			while (true) {
				task = commands.take();
				try {
					task.run();
				} catch (RuntimeException e) {
					MemcachedSavePool.log.error(e.getMessage(), e);
				}
			}
		} catch (InterruptedException e) {
			MemcachedSavePool.log.error(e.getMessage(), e);
		}
	}
}

package com.belrevex.centersdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局后台任务线程
 */
public abstract class GlobalTimer {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "GlobalTimer");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Runs the task soon on the one shared background thread.
     */
    public static void schedule(Runnable task) {
        EXECUTOR.execute(task);
    }
}

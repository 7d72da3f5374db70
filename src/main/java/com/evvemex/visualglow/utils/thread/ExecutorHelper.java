/*
 * Runs submitted Runnables on one shared fixed pool of three threads, created when the class
 * loads, and further tasks wait in the pool's queue. execute() is static, so the instance returned
 * by getInstance() holds no state of its own.
 */
package com.evvemex.visualglow.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHelper {

    private static ExecutorService sExecutor = Executors.newFixedThreadPool(3);

    private static ExecutorHelper ourInstance = new ExecutorHelper();

    public static ExecutorHelper getInstance() {
        return ourInstance;
    }

    private ExecutorHelper() {
    }

    public static void execute(final Runnable runnable) {
        sExecutor.execute(runnable);
    }
}

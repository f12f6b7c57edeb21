/*
 * Measures wall-clock durations by name. start stores the current time under a key, and stop
 * returns the elapsed milliseconds and removes the key, so a second stop without a new start
 * returns -1. Starting a key again overwrites its earlier start time.
 */
package app.nav;

import java.util.HashMap;

/**
 * 用于计算操作的用时
 */
public class StartupTimer {
    public static HashMap<String, Long> startTimes = new HashMap<>();
    public static long elapsedTime = 0L;

    /**
     * 记录操作的开始时间
     * @param key 操作的名称
     */
    public static void start(String key) {
        long time = System.currentTimeMillis();
        startTimes.put(key, time);
    }

    /**
     * 计算操作的结束时间
     * @param key 操作的名称
     * @return 执行操作所需要消耗的时间。如果key从来没有调用start(key)，则返回-1。
     */
    public static long stop(String key) {
        long time = System.currentTimeMillis();
        Long startTime = startTimes.get(key);
        if(startTime == null) {
            return -1;
        }
        startTimes.remove(key);
        return time - startTime;
    }
}

/*
 * Recycles 65536-byte buffers through one shared queue that both methods lock: acquire reuses a
 * pooled buffer or allocates a new one, and release returns buffers to the queue until it holds
 * 32.
 */
package com.huawei.updatesdk.sdk.cache;

import com.huawei.updatesdk.sdk.support.util.log.core.SdkLog;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Pool of reusable 64 KiB byte buffers, holding at most 32 of them.
 */
public final class ByteArrayPool {

    public static final ByteArrayPool instance = new ByteArrayPool();
    public final Queue<byte[]> buffers = new ArrayDeque<>(0);

    public static ByteArrayPool getInstance() {
        return instance;
    }

    public void release(byte[] data) {
        // Other sizes are dropped, so every pooled buffer matches what acquire returns.
        if (data.length == 65536) {
            synchronized (buffers) {
                if (buffers.size() < 32) {
                    if (!buffers.offer(data)) {
                        SdkLog.log("ByteArrayPool", "releaseBytes false");
                    }
                }
            }
        }
    }

    public byte[] acquire() {
        byte[] result;
        synchronized (buffers) {
            // Reused buffers still hold their previous contents.
            result = buffers.poll();
        }

        // An empty pool gives null here.
        if (result == null) {
            result = new byte[65536];
        }
        return result;
    }
}

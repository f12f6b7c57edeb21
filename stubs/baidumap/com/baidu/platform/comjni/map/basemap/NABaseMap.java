/* Stand-in for an internal class of the Baidu Map SDK (not served), named by a decompiled helper in
 * app.json.CommonHelper: the native base map, of which only its read/write lock is used. */
package com.baidu.platform.comjni.map.basemap;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class NABaseMap {
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /** The lock of the given base map. */
    public static ReadWriteLock a(NABaseMap map) {
        return map.lock;
    }
}

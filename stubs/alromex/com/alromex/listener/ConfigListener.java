/* Stand-in for the vendor "alromex" log-upload library (no public artifact): told when the settings change. */
package com.alromex.listener;

import com.alromex.util.Config;

public interface ConfigListener {
    void configChange(Config config);
}

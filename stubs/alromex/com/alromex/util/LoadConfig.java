/* Stand-in for the vendor "alromex" log-upload library (no public artifact): holds the current Config. */
package com.alromex.util;

public class LoadConfig {
    private static LoadConfig instance;
    private final Config config = new Config();

    public static synchronized LoadConfig getInstance() {
        if (instance == null) instance = new LoadConfig();
        return instance;
    }

    public Config getConfig() {
        return config;
    }
}

package com.rk.android.dongchangfu.http;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 服务器地址配置: every base URL of the app's back ends is read from assets/server.properties
 * (one base.* key per back end), so no address is fixed in the code.
 */
public class ServerSettings {

    public static Properties settings;

    /**
     * The value of a key of server.properties, e.g. get("base.main"). A missing key is an error.
     */
    public static synchronized String get(String key) {
        if (settings == null) {
            settings = load();
        }
        String value = settings.getProperty(key);
        if (value == null) {
            throw new IllegalStateException("server.properties has no " + key);
        }
        return value.trim();
    }

    /**
     * Read through the application's assets; before the application exists, from the class path.
     */
    public static Properties load() {
        Properties properties = new Properties();
        InputStream in = null;
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            in = context != null ? context.getAssets().open("server.properties")
                    : ServerSettings.class.getClassLoader().getResourceAsStream("assets/server.properties");
            if (in == null) {
                throw new IllegalStateException("assets/server.properties not found");
            }
            properties.load(in);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read assets/server.properties", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return properties;
    }
}

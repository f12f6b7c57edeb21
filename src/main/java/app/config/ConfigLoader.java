/*
 * Reads config.properties from the app's assets into one static Properties object, loaded the
 * first time getConfig is called.
 */
package app.config;

import com.rk.android.library.BaseApplication;

import java.io.InputStream;
import java.util.Properties;

public class ConfigLoader {
    public static ConfigLoader instance;
    public static Properties properties = new Properties();

    public ConfigLoader() {
        try (InputStream inputStream = BaseApplication.getInstance().getAssets().open("config.properties")) {
            properties.load(inputStream);
        } catch (Exception e) {
            // On failure the properties stay empty, so every lookup returns null.
            e.printStackTrace();
        }
    }

    public static String getConfig(String key) {
        if (instance == null) {
            instance = new ConfigLoader();
        }
        // Returns null for a key that the file does not define.
        return properties.getProperty(key);
    }


}

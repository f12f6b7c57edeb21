/*
 * Holds the loaded configuration and picks the script URL: local_url when launch_locally is true,
 * otherwise launch_url, each with its own fallback.
 */
package config;

import com.rk.android.dongchangfu.http.ServerSettings;
import android.content.Context;

public class WeexConfig
{
    public static ConfigStore settings = new ConfigStore();

    public static String getUrl()
    {
        if (Boolean.valueOf(settings.getBoolean("launch_locally", false)))
        {
            return settings.getString("local_url","file://assets/index.js");
        }
        return settings.getString("launch_url",ServerSettings.get("base.weex") + "dist/index.js");
    }

    public static void init(Context context)
    {
        ConfigLoader loader = new ConfigLoader();
        loader.load(context);
        // settings is replaced as a whole; before init, getUrl reads an empty store and returns
        // the fallback URLs.
        WeexConfig.settings = loader.store;
    }
}

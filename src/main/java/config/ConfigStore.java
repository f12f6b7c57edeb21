/*
 * String settings looked up by key with case ignored: each lookup lowercases the key using the
 * English locale, and a missing key returns the caller's default.
 */
package config;

import java.util.HashMap;
import java.util.Locale;

public class ConfigStore
{
    /**
     * Keys must be stored in lowercase, since lookups never match a key with capitals; a null key
     * throws NullPointerException in both getters.
     */
    public HashMap<String, String> values = new HashMap<String,String>(20);

    public boolean getBoolean(String key, boolean defaultValue)
    {
        key = key.toLowerCase(Locale.ENGLISH);
        String value = this.values.get(key);
        if (value != null) {
            // A present value other than "true" (in any case) gives false rather than the default.
            return Boolean.parseBoolean(value);
        }
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        key = key.toLowerCase(Locale.ENGLISH);
        String value = this.values.get(key);
        if (value != null) {
            return value;
        }
        return defaultValue;
    }
}

package app.util2;

/** Where a plugin can be downloaded and which Android versions it runs on. */
public class PluginConfig {
    public String url;
    public String md5;
    public String name;
    public int minSdk;
    public int maxSdk = Integer.MAX_VALUE;
}

package app.util2;

/** A plugin by name and version. */
public class PluginInfo {
    public String name;
    public String version;

    public PluginInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }
}

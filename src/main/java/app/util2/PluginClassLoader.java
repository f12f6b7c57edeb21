package app.util2;

import dalvik.system.DexClassLoader;

/** Loads a downloaded plugin's classes; ready once its file is opened. */
public class PluginClassLoader extends DexClassLoader {
    public final String source;
    public boolean ready;

    public PluginClassLoader(String source, String optimizedDirectory, ClassLoader parent) {
        super(source, optimizedDirectory, null, parent);
        this.source = source;
        this.ready = new java.io.File(source).exists();
    }
}

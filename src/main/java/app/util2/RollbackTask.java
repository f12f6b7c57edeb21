package app.util2;

import android.content.Context;

/** Rolls a plugin back: removes its downloaded files, so the built-in code is used again. */
public class RollbackTask implements Runnable {
    private final Context context;
    private final String key;

    public RollbackTask(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public void run() {
        PluginFiles.deleteOld(context, key);
    }
}

package adapter;

import android.content.Context;

/**
 * The http adapter handed to the Weex engine (AppUtils2.initWeex), bound to the application. The
 * stand-in engine renders no pages, so it sends nothing through it.
 */
public class WeexHttpAdapter {

    public final Context context;

    public WeexHttpAdapter(Context context) {
        this.context = context;
    }
}

package app.nav;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The helpers of {@link AppUtils2} under the name AppUtils, which some callers use.
 */
public class AppUtils extends AppUtils2 {

    // Declared again so that Kotlin callers reach it under this name.
    public static void setEmptyStateDefault(Context context, BaseQuickAdapter adapter) {
        AppUtils2.setEmptyStateDefault(context, adapter);
    }
}

/*
 * Dialog with no title that shows the progress_dialog layout. Each call to show first sizes the
 * window: it keeps the window at its origin and, when the dialog was built from an Activity, sets
 * its width to 85% of the smaller screen side, capped at 350dp.
 */
package app.map.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.nav.AppUtils2;

import com.rk.android.hkvideo.R;

public class LoadingDialog extends Dialog {
    public Activity activity;
    public Context context;
    public int screenWidth;
    public int screenHeight;
    public Window window;

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.screenHeight = -1;
        this.screenWidth = -1;
        this.context = context;
        this.window = getWindow();
        // The activity is kept only when the context is one, and applyWindowLayout uses it for
        // screen sizes.
        if ((this.context instanceof Activity)) {
            this.activity = ((Activity) this.context);
        }
        // FEATURE_NO_TITLE must be requested before setContentView, or the window throws.
        this.window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progress_dialog);
    }

    public final void applyWindowLayout() {
        WindowManager.LayoutParams layoutParams = this.window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        // A non-Activity context skips sizing, so the width keeps its theme value and screenWidth
        // and screenHeight stay at -1.
        if (this.activity != null) {
            this.screenHeight = AppUtils2.getScreenHeight(this.activity);
            this.screenWidth = AppUtils2.getScreenWidth(this.activity);
            int width = Math.min(this.screenHeight, this.screenWidth);
            // Example: on a 1080x1920 screen, the smaller side 1080 times 0.85 gives 918.
            width = (int) (width * 0.85D);
            // The + 0.5F rounds the dp value to the nearest pixel; at density 3 the cap is 1050,
            // so the 918 from the example stands.
            int maxWidth = (int) (350 * this.context.getApplicationContext().getResources().getDisplayMetrics().density + 0.5F);
            width = Math.min(width, maxWidth);
            layoutParams.width = width;
        }
        this.window.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // An exception from sizing or showing is printed and not rethrown, so callers get no error
        // and the dialog may not appear.
        try {
            applyWindowLayout();
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

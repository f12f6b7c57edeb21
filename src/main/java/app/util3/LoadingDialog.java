/*
 * Shows the progress_dialog layout as a title-less dialog in the MyDialogStyle theme. Each show()
 * first sizes the window, then displays it; exceptions from either step are printed instead of
 * thrown. The width limit applies only when the dialog was created from an Activity.
 */
package app.util3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.rk.android.module.grid.R;

public class LoadingDialog extends Dialog {

    public Context context;
    public Window window;
    public Activity activity;

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        window = getWindow();
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // The no-title feature must be requested before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progress_dialog);
    }

    /**
     * With an Activity, width is the smaller of 85% of the shorter screen side and 350dp in
     * pixels: a 1080-pixel side at density 3 gives 918 against 1050, so 918.
     */
    public final void updateWindowSize() {

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        if (activity != null) {
            int screenWidth = Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
            attributes.width = Math.min((int) (0.85 * screenWidth),
                    (int) (350 * context.getApplicationContext().getResources().getDisplayMetrics().density + 0.5F));
        }
        window.setAttributes(attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        try {
            // Sizing runs before super.show() so the dialog appears at its final width.
            updateWindowSize();
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

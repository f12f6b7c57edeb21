/* Stand-in for LoadingLayout (czy1121, not served): a frame whose children are the content. It starts in the loading state,
 * with a spinner over the hidden content, until showContent() is called. */
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadingLayout extends FrameLayout {
    private final ProgressBar loadingView;
    private boolean loading = true;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingView = new ProgressBar(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyState();
    }

    public void showContent() {
        loading = false;
        applyState();
    }

    private void applyState() {
        if (loadingView.getParent() != this) {
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == loadingView) {
                child.setVisibility(loading ? VISIBLE : GONE);
            } else {
                child.setVisibility(loading ? INVISIBLE : VISIBLE);
            }
        }
    }
}

package render;

import android.view.View;

/**
 * Receives the outcome of rendering a Weex page in a {@link WeexInstance}.
 */
public interface RenderListener {
    void onViewCreated(WeexInstance instance, View view);

    void onRenderSuccess(WeexInstance instance, int width, int height);

    void onRefreshSuccess(WeexInstance instance, int width, int height);

    void onException(WeexInstance instance, String errCode, String msg);
}

package render;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.NestedContainer;

/**
 * One Weex page instance bound to the activity or fragment that hosts it. The host receives the render
 * outcome; the lifecycle callbacks of the host are forwarded here.
 */
public class WeexInstance extends WXSDKInstance implements IWXRenderListener {

    /** Told when a nested page instance is created inside this one. */
    public interface NestedInstanceInterceptor {
        void onNestedInstanceCreated(WeexInstance instance, NestedContainer container);
    }

    /** Receives the render outcome; null once the host lets go of the instance. */
    public RenderListener host;

    public WeexInstance(Context context) {
        super(context);
        registerRenderListener(this);
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        host = null;
        destroy();
    }

    /** The host's result goes to the page's modules (e.g. the QR scan that started CaptureActivity). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        if (host != null) {
            host.onViewCreated(this, view);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        if (host != null) {
            host.onRenderSuccess(this, width, height);
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        if (host != null) {
            host.onRefreshSuccess(this, width, height);
        }
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        if (host != null) {
            host.onException(this, errCode, msg);
        }
    }
}

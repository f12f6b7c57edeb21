package action;

import android.content.Context;

/**
 * Shows why permissions are needed before they are requested.
 */
public interface RationaleListener<T> {

    void showRationale(Context context, T data, RationaleCallback callback);
}

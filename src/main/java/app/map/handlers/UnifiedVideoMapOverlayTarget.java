/*
 * Receives a loaded image for a UnifiedVideoMapOverlayView, puts it in the view's icon and then
 * tells the view's callback that the overlay, with its videoInfo, is ready.
 */
package app.map.handlers;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.rk.android.dongchangfu.ui.service.unified_video.UnifiedVideoMapFragment;
import com.rk.android.dongchangfu.ui.view.UnifiedVideoMapOverlayView;

import target.ResourceTarget;
import transition.ResourceTransition;

public class UnifiedVideoMapOverlayTarget extends ResourceTarget {
    public final UnifiedVideoMapOverlayView overlayView;

    public UnifiedVideoMapOverlayTarget(UnifiedVideoMapOverlayView view) {
        this.overlayView = view;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable ResourceTransition transition) {
        // The resource must be a Bitmap. The icon is set before the callback, so the callback
        // finds it in place.
        Bitmap bitmap = (Bitmap) resource;
        overlayView.iconView.setImageBitmap(bitmap);
        overlayView.callback.onOverlayReady(overlayView.overlay, overlayView.videoInfo);

    }
}

package app.watermark;

import android.content.Context;
import android.graphics.Bitmap;

import disposable.RxDisposable;
import reactive.RxObserver;

/**
 * Watermarks each emitted bitmap into outputFile, which overwrites the captured photo, then passes
 * the result to the callback.
 */
public class WatermarkObserver implements RxObserver {
    public final WaterMarker context;
    public final Context mContextNullable;
    public final WaterMarker.WatermarkOptions options;
    public final WaterMarker.WatermarkCallback callback;

    public WatermarkObserver(WaterMarker context,
                             Context contextNullable,
                             WaterMarker.WatermarkOptions options,
                             WaterMarker.WatermarkCallback callback) {
        this.context = context;
        this.mContextNullable = contextNullable;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(RxDisposable d) {
    }

    @Override
    public void onNext(Object o) {
        Bitmap bitmap = (Bitmap) o;
        Bitmap bitmap1 = context.drawWatermark(mContextNullable, bitmap,
                context.outputFile + "",
                options);
        // A null result, such as from null options, skips the callback.
        if(bitmap1 != null) {
            callback.WaterMaskBitmap(bitmap1, context.outputFile.getAbsolutePath());
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}

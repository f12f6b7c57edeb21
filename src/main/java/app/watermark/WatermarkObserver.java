/*
 * Watermarks each bitmap emitted to it with drawWatermark, saving the result over the
 * WaterMarker's current outputFile. It then passes the drawn bitmap and that file's absolute path
 * to the callback.
 */
package app.watermark;

import android.content.Context;
import android.graphics.Bitmap;

import disposable.RxDisposable;
import reactive.RxObserver;

public class WatermarkObserver implements RxObserver {
    public final WaterMarker waterMarker;
    public final Context mContextNullable;
    public final WaterMarker.WatermarkOptions options;
    public final WaterMarker.WatermarkCallback callback;

    public WatermarkObserver(WaterMarker waterMarker,
                             Context contextNullable,
                             WaterMarker.WatermarkOptions options,
                             WaterMarker.WatermarkCallback callback) {
        this.waterMarker = waterMarker;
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
        Bitmap watermarked = waterMarker.drawWatermark(mContextNullable, bitmap,
                waterMarker.outputFile + "",
                options);
        // The callback fires only when drawWatermark returned a bitmap, which requires non-null
        // options; the context is passed on for the media-scan broadcast.
        if(watermarked != null) {
            callback.WaterMaskBitmap(watermarked, waterMarker.outputFile.getAbsolutePath());
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}

/*
 * Emits one frame of a video as a Bitmap to a subscriber, reading it with MediaMetadataRetriever.
 */
package app.util4;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

import reactive.RxEmitter;
import reactive.RxOnSubscribe;

/**
 * 使用MediaMetadataRetriever获取视频的缩略图。
 *
 *
 */
public class VideoFrameSource implements RxOnSubscribe<Bitmap> {

    public final String path;

    public VideoFrameSource(String path) {
        this.path = path;
    }

    @Override
    public void subscribe(RxEmitter<Bitmap> emitter) throws Exception {
        String uri = path;
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap = null;

        try {
            // The overload with a header map takes a path or URL string; getFrameAtTime with no
            // time argument picks a representative frame.
            media.setDataSource(uri, new HashMap<String, String>());
            bitmap = media.getFrameAtTime();
        } catch (RuntimeException e) {
            // no-op
        } finally {
            // 释放资源
            try {
                media.release();
            } catch (RuntimeException e) {
            }
        }
        // When reading failed or gave no frame, nothing is emitted at all: no onNext, no
        // onComplete and no error.
        if (bitmap == null) {
            return;
        }
        emitter.onNext(bitmap);
        emitter.onComplete();
    }
}

/*
 * Runs a looper thread that owns the DecodeHandler, so frames are decoded off the UI thread. The
 * constructor builds the decode hints once. run creates the handler on this thread and releases a
 * latch, and getHandler waits on that latch, so callers get the handler only after the thread has
 * made it.
 */
package qrcode.decode;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.eldero.android.complat.widget.qrcode.activity.CaptureActivity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 解析二维码线程
 *
 */
public final class DecodeThread extends Thread {

    public final CaptureActivity activity;
    public final Map<DecodeHintType, Object> hints;
    public final CountDownLatch handlerLatch;
    public Handler handler;

    public DecodeThread(CaptureActivity activity, ResultPointCallback callback) {
        this.activity = activity;
        handlerLatch = new CountDownLatch(1);
        hints = new EnumMap<>(DecodeHintType.class);
        //添加扫描的格式
        Collection<BarcodeFormat> decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
        decodeFormats.addAll(DecodeFormats.FIRST_FORMATS);
        decodeFormats.addAll(DecodeFormats.SECOND_FORMATS);
        decodeFormats.addAll(DecodeFormats.THIRD_FORMATS);
        decodeFormats.addAll(DecodeFormats.FOURTH_FORMATS);
        decodeFormats.addAll(DecodeFormats.FIFTH_FORMATS);
        decodeFormats.addAll(DecodeFormats.SIXTH_FORMATS);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        //添加扫描结果回调接口
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, callback);
        Log.i("DecodeThread", "Hints: " + hints);
    }

    /**
     * 拿到二维码解析Handler，等待线程创建完成
     */
    public Handler getHandler() {
        try {
            // Blocks until run has counted down. If the wait is interrupted, null may be returned
            // when the thread has not yet made its handler.
            handlerLatch.await();
        } catch (InterruptedException ie) {
        }
        return handler;
    }

    @Override
    public void run() {
        // The looper must be prepared before DecodeHandler is built so the handler binds to this
        // thread. loop then blocks until the quit message stops it.
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        handlerLatch.countDown();
        Looper.loop();
    }

}

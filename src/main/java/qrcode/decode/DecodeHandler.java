/*
 * Decodes camera preview frames on the decoding thread and reports each result to the capture
 * screen's handler. Each decode message carries the frame bytes along with the width and height. A
 * portrait frame is rotated first, and the crop rectangle from the camera manager limits decoding
 * to the scan box. Success or failure is posted back as a message. A quit message stops the
 * thread's looper, after which further messages are ignored.
 */
package qrcode.decode;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.eldero.android.complat.R;
import com.eldero.android.complat.widget.qrcode.activity.CaptureActivity;

import java.util.Map;

/**
 * 二维码解析Handler，获取二维码解析结果
 *
 */
public final class DecodeHandler extends Handler {

    public static final String TAG = DecodeHandler.class.getSimpleName();

    public final CaptureActivity activity;
    public final MultiFormatReader reader;
    public boolean running = true;

    public DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        reader = new MultiFormatReader();
        reader.setHints(hints);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) return;
        if (message.what == R.id.decode) {

            byte[] data = (byte[]) message.obj;
            int width = message.arg1;
            int height = message.arg2;
            long start = System.currentTimeMillis();
            //每帧的二维码数据旋转，防止竖屏时扫描框类似横屏的比例
            if (width < height) {
                byte[] rawResult = new byte[data.length];
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < height; j++) {
                        rawResult[(j + 1) * width - i - 1] = data[i * height + j];
                    }
                }
                data = rawResult;
            }
            Rect rect = activity.getCameraManager().getCropRect();
            // Without a crop rectangle no decoding is tried, and the frame is reported as failed.
            PlanarYUVLuminanceSource source = rect == null ? null : new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                    rect.width(), rect.height(), false);
            Result rawResult = null;
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    rawResult = reader.decodeWithState(bitmap);
                } catch (ReaderException re) {
                    // continue
                } finally {
                    // Resetting after each attempt, whether it succeeded or threw, clears the
                    // state the reader keeps between decodes, so the next frame starts fresh.
                    reader.reset();
                }
            }
            Handler handler = activity.getHandler();
            if (rawResult != null) {
                // 解码成功
                long end = System.currentTimeMillis();
                Log.d(TAG, "Found barcode in " + (end - start) + " ms");
                if (handler != null) {
                    Message msg = Message.obtain(handler, R.id.decode_succeeded, rawResult);
                    msg.sendToTarget();
                }
            } else {
                if (handler != null) {
                    Message msg = Message.obtain(handler, R.id.decode_failed);
                    msg.sendToTarget();
                }
            }
        } else if (message.what == R.id.quit) {
            // Clearing the flag first makes any frames still queued return at once before the loop
            // ends.
            running = false;
            Looper.myLooper().quit();
        }
    }
}

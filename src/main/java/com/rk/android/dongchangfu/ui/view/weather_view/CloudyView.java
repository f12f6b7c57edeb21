/*
 * Makes one bitmap drift rightward across the view, wrapping back to the left edge. The
 * constructor first decodes only the image bounds, picks a sample size so the bitmap fits the
 * given maximums, then decodes it for real. start() runs run() on a new thread, which moves
 * offsetX one pixel per step and sends a message to the handler. The handler calls invalidate() on
 * the thread that built the view, and onDraw paints the bitmap at the current offsets. The static
 * running flag, shared by all instances, is the only way to end the loop.
 */
package com.rk.android.dongchangfu.ui.view.weather_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

public class CloudyView extends View implements Runnable {
    public Bitmap cloudBitmap;
    public int offsetX;
    public int offsetY;
    public int frameDelay;
    /**
     * Static, so the flag is shared by every CloudyView. Setting it false stops every running
     * loop, and start on any instance sets it true for all.
     */
    public static boolean running = true;
    public Handler handler;

    public CloudyView(Context context, int imgId, int offsetX, int offsetY,
                      int frameDelay, int maxWidth, int maxHeight) {
        super(context);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(this.getResources(), imgId, o);
        int height = o.outHeight;//获取资源图片高度
        int width = o.outWidth;//获取资源图片宽度
        // Both loops start from 1 and share the counter, so the result is the smallest step that
        // satisfies width first and then height; e.g. width 1000 with maxWidth 300 tries 1 (1000),
        // 2 (500), 3 (333) and stops at 4 (250).
        int inSimpleSize = 1;
        //逐步增大采样率，直到宽和高都不超过最大值
        while((width / inSimpleSize) > maxWidth) {
            inSimpleSize++;
        }
        while ((height / inSimpleSize) > maxHeight) {
            inSimpleSize++;
        }
        // The decoder may round a sample size that is not a power of two down to one.
        o.inSampleSize = inSimpleSize;
        o.inJustDecodeBounds = false;
        cloudBitmap = BitmapFactory.decodeResource(this.getResources(), imgId, o);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.frameDelay = frameDelay;
        // This handler uses the looper of the constructing thread, so invalidate() runs there
        // rather than on the worker thread from run().
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                invalidate();
            }
        };
    }

    public void start() {
        running = true;
        Thread thread = new Thread(this);
        thread.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(this.cloudBitmap, offsetX, offsetY, null);
    }

    @Override
    public void run() {
        while (running) {
            if (this.cloudBitmap != null) {
                // Once the bitmap is past the right edge, it restarts a full bitmap width left of
                // the view so it slides in again; e.g. view width 720 and bitmap width 200:
                // offsetX 721 becomes -200.
                if (offsetX > this.getWidth()) {
                    offsetX = -1 * this.cloudBitmap.getWidth();
                }
            }
            offsetX++;
            Message msg = handler.obtainMessage();
            handler.sendMessage(msg);
            try {
                // frameDelay is milliseconds per one-pixel step; 20 gives about 50 pixels per
                // second.
                Thread.sleep(frameDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}

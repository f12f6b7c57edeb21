package com.eldero.android.complat.widget.qrcode.camera;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 后置摄像头：打开、预览、按需取一帧预览数据。取景区是预览画面中央的正方形（边长为短边的 5/8）。
 */
public class CameraManager {

    public Camera camera;
    public boolean previewing;
    public Rect cropRect;

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(holder);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to the handler as message {@code what}: obj is the YUV data, arg1 and arg2
     * the frame width and height.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null || !previewing || handler == null) {
            return;
        }
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                Camera.Size size = cam.getParameters().getPreviewSize();
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            }
        });
    }

    /** The scan square in preview-frame coordinates, or null before the preview runs. */
    public synchronized Rect getCropRect() {
        if (cropRect == null && camera != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            if (size == null) {
                return null;
            }
            int side = Math.min(size.width, size.height) * 5 / 8;
            int left = (size.width - side) / 2;
            int top = (size.height - side) / 2;
            cropRect = new Rect(left, top, left + side, top + side);
        }
        return cropRect;
    }
}

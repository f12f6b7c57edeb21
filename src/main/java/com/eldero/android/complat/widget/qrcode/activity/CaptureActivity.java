package com.eldero.android.complat.widget.qrcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldero.android.complat.R;
import com.eldero.android.complat.widget.qrcode.camera.CameraManager;
import com.eldero.android.complat.widget.qrcode.view.ViewfinderView;
import com.google.zxing.Result;

import app.qrcode.ResultPointForwarder;
import qrcode.decode.DecodeThread;

/**
 * 扫描二维码：预览帧交给解码线程，解出结果后以 "SCAN_RESULT" 返回（RESULT_OK）；返回键或“取消”则不带结果关闭。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

    public CameraManager cameraManager;
    public ViewfinderView viewfinderView;
    public SurfaceView surfaceView;
    public DecodeThread decodeThread;
    public Handler handler;
    public boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        surfaceView = new SurfaceView(this);
        viewfinderView = new ViewfinderView(this);
        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setTextColor(Color.WHITE);
        cancel.setTextSize(16);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(viewfinderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(cancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        setContentView(root);
        cameraManager = new CameraManager();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == R.id.decode_succeeded) {
                    onDecoded((Result) msg.obj);
                } else if (msg.what == R.id.decode_failed) {
                    requestNextFrame();
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            startScan(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        stopScan();
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public Handler getHandler() {
        return handler;
    }

    public void startScan(SurfaceHolder holder) {
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(holder);
            cameraManager.startPreview();
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        decodeThread = new DecodeThread(this, new ResultPointForwarder(viewfinderView));
        decodeThread.start();
        requestNextFrame();
    }

    public void stopScan() {
        if (decodeThread != null) {
            Handler decodeHandler = decodeThread.getHandler();
            if (decodeHandler != null) {
                Message.obtain(decodeHandler, R.id.quit).sendToTarget();
            }
            decodeThread = null;
        }
        handler.removeMessages(R.id.decode_succeeded);
        handler.removeMessages(R.id.decode_failed);
        cameraManager.stopPreview();
        cameraManager.closeDriver();
    }

    public void requestNextFrame() {
        if (decodeThread != null) {
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    public void onDecoded(Result result) {
        Intent data = new Intent();
        data.putExtra("SCAN_RESULT", result.getText());
        setResult(RESULT_OK, data);
        finish();
    }

    /** Hands the decoded text back to the caller under "SCAN_RESULT" and closes the screen. */
    public void returnResult(String text) {
        Intent data = new Intent();
        data.putExtra("SCAN_RESULT", text);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            startScan(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}

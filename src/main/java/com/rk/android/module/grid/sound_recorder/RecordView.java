package com.rk.android.module.grid.sound_recorder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音/播放的倒计时圆环：startCountdown() 开始计时，reset() 停止并复位；到设定的秒数时通知 RecordListener。
 * model 1 为录音，2 为播放（颜色不同）；setVolume 设置中间显示的音量条。
 */
public class RecordView extends View {

    public interface RecordListener {
        void onRecordComplete();
    }

    public static final long TICK = 100L;

    public int countdownTime = 30;
    public int model = 1;
    public int volume;
    public long elapsed;
    public boolean running;
    public RecordListener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF oval = new RectF();

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            elapsed += TICK;
            invalidate();
            if (elapsed >= countdownTime * 1000L) {
                running = false;
                if (listener != null) {
                    listener.onRecordComplete();
                }
                return;
            }
            postDelayed(this, TICK);
        }
    };

    public RecordView(Context context) {
        super(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountdownTime(int seconds) {
        this.countdownTime = seconds;
        invalidate();
    }

    public void setModel(int model) {
        this.model = model;
        invalidate();
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(volume, 100));
        invalidate();
    }

    public void setOnCountDownListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        removeCallbacks(tick);
        elapsed = 0;
        running = true;
        postDelayed(tick, TICK);
        invalidate();
    }

    /**
     * 停止倒计时并复位
     */
    public void reset() {
        running = false;
        removeCallbacks(tick);
        elapsed = 0;
        volume = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = Math.max(4f, size / 20f);
        float radius = size / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(model == 2 ? Color.parseColor("#3CB371") : Color.parseColor("#F44336"));
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = countdownTime > 0 ? 360f * elapsed / (countdownTime * 1000f) : 0f;
        canvas.drawArc(oval, -90, Math.min(sweep, 360f), false, paint);
        paint.setStyle(Paint.Style.FILL);
        float barHeight = radius * volume / 100f;
        canvas.drawRect(cx - stroke, cy + radius / 2f - barHeight, cx + stroke, cy + radius / 2f, paint);
    }
}

/*
 * Draws an animated radar: four concentric rings plus a translucent sweep gradient that rotates
 * one degree per tick. The size is fixed from the screen width in the constructor and returned
 * unchanged by onMeasure, ignoring the parent's measure specs. rotateTask advances the angle,
 * rebuilds the rotation matrix around the centre, invalidates and re-posts itself.
 * onAttachedToWindow restarts the task and onDetachedFromWindow stops it.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class RadarView extends View {

	/**
	 * One handler on the constructing thread runs rotateTask. The constructor and
	 * onAttachedToWindow both post to it, and onDetachedFromWindow removes from it.
	 */
	public Handler handler = new Handler();
	public int sweepAngle;
	public Paint ringPaint;
	public Matrix rotateMatrix;
	public Paint sweepPaint;
	
	public int width;
	public int height;
	
	public RadarView(Context context) {
		this(context,null);
	}

	public RadarView(Context context,AttributeSet attributeSet) {
		super(context, attributeSet);
		ringPaint = new Paint();
		ringPaint.setColor(Color.WHITE);
		ringPaint.setAntiAlias(true);
		ringPaint.setStyle(Paint.Style.STROKE);
		
		sweepPaint = new Paint();
		sweepPaint.setColor(Color.RED);
		sweepPaint.setAntiAlias(true);
		
		rotateMatrix = new Matrix();
		
		// For a 1080-pixel-wide screen this gives 720 by 540. The rings drawn later then have
		// radii 180, 240, 360 and 504 around the point (360, 270).
		this.width = context.getResources().getDisplayMetrics().widthPixels * 2 / 3;
		this.height = context.getResources().getDisplayMetrics().widthPixels / 2;
		
		// Starts rotating as soon as the view is constructed, before it is attached.
		handler.post(rotateTask);
	}
	
	public Runnable rotateTask = new Runnable(){

		@Override
		public void run() {
			// postRotate takes degrees, so each tick turns the sweep by one degree, and an angle
			// of 361 draws the same as 1.
			sweepAngle++;
			rotateMatrix = new Matrix();
			rotateMatrix.postRotate(sweepAngle, width / 2, height / 2);
			
			invalidate();
			
			// A 1 ms delay means the frame rate is set by the looper and drawing, not by the
			// delay.
			handler.postDelayed(this, 1L);
		}
		
	};
	
	@Override
	protected void onAttachedToWindow(){
		super.onAttachedToWindow();
		// Removing before posting leaves a single queued copy, since the constructor has usually
		// already posted one.
		handler.removeCallbacks(rotateTask);
		handler.post(rotateTask);
	}
	
	@Override
	protected void onDetachedFromWindow(){
		handler.removeCallbacks(rotateTask);
		super.onDetachedFromWindow();
	}
	
	@Override
	public void onDraw(Canvas canvas){
		super.onDraw(canvas);
		
		// 绘制圆环
		
		canvas.drawCircle(width / 2, height / 2, width / 2, ringPaint);
		
		canvas.drawCircle(width / 2, height / 2, width / 3, ringPaint);
		
		canvas.drawCircle(width / 2, height / 2, width * 7 / 10, ringPaint);
		
		canvas.drawCircle(width / 2, height / 2, width / 4, ringPaint);
				
		// A new gradient is built on every draw, running from transparent to translucent grey
		// around the centre.
		SweepGradient gradient = new SweepGradient(width / 2,height / 2,Color.TRANSPARENT,Color.parseColor("#AAAAAAAA"));
		sweepPaint.setShader(gradient);
		
		// 旋转
		
		canvas.concat(rotateMatrix);
		
		// 绘制扇形
		
		canvas.drawCircle(width / 2, height / 2, width / 2, sweepPaint);
		
	}
	
	@Override
	public void onMeasure(int widthSpecMode,int heightSpecMode){
		setMeasuredDimension(width,height);
	}
	
}

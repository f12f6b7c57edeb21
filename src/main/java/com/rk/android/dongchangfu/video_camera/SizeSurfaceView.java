/*
 * A SurfaceView whose measurement can follow a video's aspect ratio: after setVideoDimension and
 * setUserSize(true), the next measure pass sizes it from the video, otherwise SurfaceView measures
 * normally.
 */
package com.rk.android.dongchangfu.video_camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

public class SizeSurfaceView extends SurfaceView {

	public boolean userSize = false;
	public int measuredWidth;
	public int measuredHeight;
	public int videoWidth;
	public int videoHeight;

	public SizeSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SizeSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SizeSurfaceView(Context context) {
		super(context);
	}

	@Override
	@SuppressLint("NewApi")
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (userSize) {
			int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
			// With a zero or negative video side these results stand: the spec size, or the video
			// size when the spec is unspecified.
			int height = View.getDefaultSize(videoHeight, heightMeasureSpec);

			if (videoWidth > 0 && videoHeight > 0) {

				width = View.MeasureSpec.getSize(widthMeasureSpec);
				height = View.MeasureSpec.getSize(heightMeasureSpec);

				// adjust one side to the video's aspect ratio
				float videoRatio = (float) videoWidth / videoHeight;
				// One side is only ever enlarged, so the view can exceed its space: a 1080x1920
				// spec with a 1280x720 video gives 1.78 over 0.56, so width becomes 1920*1.78 =
				// 3413 and height stays 1920.
				if (videoRatio > (float) width / (float) height) {
					width = (int) ((float) height * videoRatio);
				} else {
					height = (int) ((float) width / videoRatio);
				}
			}

			measuredWidth = width;
			measuredHeight = height;

			setMeasuredDimension(measuredWidth, measuredHeight);
			this.setCameraDistance(1.f / 2);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public void setUserSize(boolean userSize) {
		this.userSize = userSize;
	}

	public void setVideoDimension(int width, int height) {
		videoWidth = width;
		videoHeight = height;
	}

}

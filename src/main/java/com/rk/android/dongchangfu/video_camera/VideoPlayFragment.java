/*
 * Previews a just-captured file inside RecordVideoActivity, either playing a video in a loop
 * scaled to the screen or decoding, rotating and showing a photo. The use button hands the path
 * back through useVideo or usePhoto. The cancel button deletes the file and calls cancelPreview.
 * All state arrives through the constructors, and nothing is read from fragment arguments.
 */
package com.rk.android.dongchangfu.video_camera;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.rk.android.dongchangfu.R;

import app.nav.AppUtils2;

import app.util4.FileOpenUtil;

@SuppressLint("ValidFragment")
public class VideoPlayFragment extends Fragment implements View.OnClickListener {
	public static final String TAG = VideoPlayFragment.class.getSimpleName();
	public String filePath;
	public VideoView videoView; // 播放视频View
	public ImageView photoView; // 播放图片View
	public ImageView cancelButton;
	public ImageView useButton;
	public int mediaType; // 0 视频，1 图片
	public int orientation; // 为1时旋转270度，否则90度

	/**
	 * Leaves filePath null and mediaType and orientation at 0.
	 */
	public VideoPlayFragment() {
	}

	@SuppressLint("ValidFragment")
	public VideoPlayFragment(String filePath, int mediaType) {
		this.filePath = filePath;
		this.mediaType = mediaType;
	}

	@SuppressLint("ValidFragment")
	public VideoPlayFragment(String filePath, int mediaType, int orientation) {
		this.filePath = filePath;
		this.mediaType = mediaType;
		this.orientation = orientation;
	}

	public void cancel() {
		// An empty or null path skips deletion, but the activity is still told to leave the
		// preview.
		if (!TextUtils.isEmpty(filePath))
			FileOpenUtil.deleteFile(filePath);
		((RecordVideoActivity) getActivity()).cancelPreview();
	}

	public void useVideo() {
		RecordVideoActivity activity = (RecordVideoActivity) getActivity();
		// Returns without effect when the fragment is detached or its activity is closing.
		if (activity == null || activity.isFinishing())
			return;

		// Any mediaType other than 0 is handed over as a photo.
		if (mediaType == 0) {
			activity.useVideo(filePath);
		} else {
			activity.usePhoto(filePath);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.video_use:
			useVideo();
			break;
		case R.id.video_cancel:
			cancel();
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_video_play, container, false);

		// 拍摄完成之后进行预览
		videoView = (VideoView) v.findViewById(R.id.video_play);
		photoView = (ImageView) v.findViewById(R.id.photo_play);
		cancelButton = (ImageView) v.findViewById(R.id.video_cancel);
		useButton = (ImageView) v.findViewById(R.id.video_use);
		cancelButton.setOnClickListener(this);
		useButton.setOnClickListener(this);

		// Only types 0 and 1 are handled; any other value loads nothing and leaves both views as
		// the layout sets them.
		if (mediaType == 0) {
			videoView.setVisibility(View.VISIBLE);
			photoView.setVisibility(View.GONE);
			videoView.setVideoURI(Uri.parse(filePath));
			// onPrepared also starts the player and turns on looping, so the clip repeats until
			// the user chooses.
			videoView.start();

			videoView.setOnPreparedListener(new OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					// A video height of 0 makes the proportion below infinite or NaN.
					int videoHeight = mp.getVideoHeight();
					int videoWidth = mp.getVideoWidth();
					float videoProportion = (float) videoWidth / videoHeight;// 计算视频的宽高比
					// The size comes from the whole default display, not from the view's parent.
					int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
					int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
					float screenProportion = (float) screenWidth / screenHeight;// 屏幕的宽高比
					android.view.ViewGroup.LayoutParams lp = videoView.getLayoutParams();

					// Both proportions are floats. A 1920x1080 video on a 1080x1920 screen
					// gives 1.78 against 0.56, so width is 1080 and height is 1080/1920*1080 = 607.
					if (videoProportion > screenProportion) {
						lp.width = screenWidth;
						lp.height = (int) ((float) screenWidth / (float) videoWidth * videoHeight);
					} else {
						// When the video is relatively taller, height fills the screen instead: a
						// 720x1600 video on 1080x1920 gives 0.45 against 0.56, so height is 1920
						// and width is 1920/1600*720 = 864.
						lp.width = (int) ((float) screenHeight / (float) videoHeight * videoWidth);
						lp.height = screenHeight;
					}
					videoView.setLayoutParams(lp);
					mp.start();
					mp.setLooping(true);
				}
			});

			videoView.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {

				}
			});
		} else if (mediaType == 1) {
			videoView.setVisibility(View.GONE);
			photoView.setVisibility(View.VISIBLE);

			Bitmap bitmap = BitmapFactory.decodeFile(filePath);
			Matrix matrix = new Matrix();
			// 竖屏拍摄时，由于手机横着，所以要选择270/90度
			matrix.setRotate(orientation == 1 ? 270.f : 90.f, bitmap.getWidth() / 2.f, bitmap.getHeight() / 2.f);
			// An OutOfMemoryError from either bitmap step is caught and leaves photoView without
			// an image.
			try {
				Bitmap nbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				// 竖屏时改用原图处理后的结果
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					// In portrait configuration the matrix result is dropped and replaced by
					// AppUtils2.rotateBitmap applied to the decoded original with 360.
					nbmp = AppUtils2.rotateBitmap(bitmap, 360);

				}
				photoView.setImageBitmap(nbmp);
			} catch (OutOfMemoryError e) {
			}

		}

		return v;
	}
}

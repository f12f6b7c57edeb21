package com.rk.android.dongchangfu.video_camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.util4.AppConstants;
import app.util4.ToastUtils2;

import java.io.File;

/**
 * Captures a video (into the "video_path" extra, or a new file) or a photo with the device camera,
 * shows it in VideoPlayFragment and hands it back: result 1000 with TAKE_VIDEO_PATH for a video,
 * 1001 with TAKE_PHOTO_PATH for a photo. Cancelling the preview returns to the capture choice.
 */
public class RecordVideoActivity extends FragmentActivity implements View.OnClickListener {

    public static final int REQUEST_VIDEO = 2001;
    public static final int REQUEST_PHOTO = 2002;
    public static final int RESULT_VIDEO = 1000;
    public static final int RESULT_PHOTO = 1001;

    public String videoPath;
    public String photoPath;
    public FrameLayout container;
    public LinearLayout buttonLayout;
    public Button videoButton;
    public Button photoButton;
    public VideoPlayFragment playFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPath = getIntent().getStringExtra("video_path");
        if (TextUtils.isEmpty(videoPath)) {
            videoPath = newFile(".mp4").getAbsolutePath();
        }

        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        buttonLayout = new LinearLayout(this);
        buttonLayout.setOrientation(LinearLayout.VERTICAL);
        buttonLayout.setGravity(Gravity.CENTER);
        videoButton = new Button(this);
        videoButton.setText("录制视频");
        videoButton.setOnClickListener(this);
        photoButton = new Button(this);
        photoButton.setText("拍照");
        photoButton.setOnClickListener(this);
        buttonLayout.addView(videoButton);
        buttonLayout.addView(photoButton);
        container.addView(buttonLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(container);
    }

    @Override
    public void onClick(View v) {
        if (v == videoButton) {
            capture(MediaStore.ACTION_VIDEO_CAPTURE, new File(videoPath), REQUEST_VIDEO);
        } else if (v == photoButton) {
            File photo = newFile(".jpg");
            photoPath = photo.getAbsolutePath();
            capture(MediaStore.ACTION_IMAGE_CAPTURE, photo, REQUEST_PHOTO);
        }
    }

    private File newFile(String suffix) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (dir == null) {
            dir = getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + suffix);
    }

    private void capture(String action, File output, int requestCode) {
        File parent = output.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Intent intent = new Intent(action);
        Uri uri = FileProvider.getUriForFile(this, AppConstants.FILE_AUTHORITY, output);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtils2.showShortMessage("没有可用的相机");
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_VIDEO) {
            showPreview(new VideoPlayFragment(videoPath, 0));
        } else if (requestCode == REQUEST_PHOTO) {
            showPreview(new VideoPlayFragment(photoPath, 1));
        }
    }

    private void showPreview(VideoPlayFragment fragment) {
        playFragment = fragment;
        buttonLayout.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment, VideoPlayFragment.TAG).commitAllowingStateLoss();
    }

    /** Drops the preview and shows the capture choice again. */
    public void cancelPreview() {
        if (playFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(playFragment).commitAllowingStateLoss();
            playFragment = null;
        }
        buttonLayout.setVisibility(View.VISIBLE);
    }

    public void useVideo(String path) {
        Intent data = new Intent();
        data.putExtra("TAKE_VIDEO_PATH", path);
        setResult(RESULT_VIDEO, data);
        finish();
    }

    public void usePhoto(String path) {
        Intent data = new Intent();
        data.putExtra("TAKE_PHOTO_PATH", path);
        setResult(RESULT_PHOTO, data);
        finish();
    }
}

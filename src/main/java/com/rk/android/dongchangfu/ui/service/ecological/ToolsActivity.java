/*
 * Offers four evidence-capture choices — photo, camera, video and sound recording — and reports
 * the pick through the static resultCallback before closing. A caller assigns resultCallback
 * before opening this page. A tap on a choice calls the matching callback method when one is set,
 * then finishes the page. Back and the back button close it through doFinish.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

public class ToolsActivity extends BaseActivity implements View.OnClickListener {
    public TextView photoTab, soundTab, videoTab,cameraTab;

    @Override
    public int setLayout() {
        return R.layout.tools_activity;
    }

    @Override
    public void initUI() {
        ((RelativeLayout) findViewById(R.id.rlBack)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText("现场取证");
        photoTab = findViewById(R.id.tv_photo);
        // Only the photo tab starts selected, and nothing here changes the selection afterwards.
        photoTab.setSelected(true);
        photoTab.setOnClickListener(this);
        cameraTab = findViewById(R.id.tv_camera);
        cameraTab.setOnClickListener(this);
        videoTab = findViewById(R.id.tv_video);
        videoTab.setOnClickListener(this);
        soundTab = findViewById(R.id.tv_sound);
        soundTab.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack: // 后退
                doFinish();
                break;
            // The choices close with plain finish(), so unlike doFinish they skip the right_out
            // exit animation. With no callback set, a tap just closes the page.
            case R.id.tv_photo: //拍照
                if (resultCallback != null) resultCallback.PhotoResult();
                finish();
                break;
            case R.id.tv_camera: //摄像
                if (resultCallback != null) resultCallback.CameraResult();
                finish();
                break;
            case R.id.tv_video:
                if (resultCallback != null) resultCallback.VideoResult();
                finish();
                break;
            case R.id.tv_sound: //录音
                if (resultCallback != null) resultCallback.soundResult();
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    public interface ResultCallback {
        void PhotoResult();

        void CameraResult();

        void VideoResult();

        void soundResult();

    }

    /**
     * Static, so it outlives any single instance and is shared by every launch; whatever was
     * assigned last receives the choice.
     */
    public static ResultCallback resultCallback;
}

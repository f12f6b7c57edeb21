package com.rk.android.dongchangfu.ui.service.major_project;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.entity.MessageEvent;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.major.callback.RoomScreenshotDialogTask;
import app.util4.ToastUtils2;

/**
 * 视频房间: the live video room of a project observation, entered with the extras ObserveActivity sends
 * (sdk_app_id, user_sig, room_id, user_id, app_scene, role). It shows the own picture and one per member in the
 * room, lists the members as they come and go, takes a screenshot, and on leaving tells ObserveActivity (message
 * 400001) to close the room.
 */
public class TRTCVideoRoomActivity extends AppCompatActivity {
    public TRTCCloud trtcCloud;
    public TRTCCloudDef.TRTCParams params;
    public TextView tvRoomInfo;
    public TextView tvMembers;
    public LinearLayout llRemoteVideo;
    public final List<String> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trtc_video_room);
        params = new TRTCCloudDef.TRTCParams(getIntent().getIntExtra("sdk_app_id", 0), getIntent().getStringExtra("user_id"),
                getIntent().getStringExtra("user_sig"), getIntent().getIntExtra("room_id", 0), "", "");
        params.role = getIntent().getIntExtra("role", TRTCCloudDef.TRTCRoleAnchor);
        tvRoomInfo = (TextView) findViewById(R.id.tvRoomInfo);
        tvMembers = (TextView) findViewById(R.id.tvMembers);
        llRemoteVideo = (LinearLayout) findViewById(R.id.llRemoteVideo);
        tvRoomInfo.setText("正在进入房间 " + params.roomId);
        findViewById(R.id.rlBack).setOnClickListener(v -> trtcCloud.exitRoom());
        findViewById(R.id.tvExit).setOnClickListener(v -> trtcCloud.exitRoom());
        findViewById(R.id.tvSnapshot).setOnClickListener(v -> trtcCloud.snapshotVideo(null, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                bitmap -> runOnUiThread(new RoomScreenshotDialogTask(this, bitmap))));

        trtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        trtcCloud.setListener(new RoomListener());
        trtcCloud.startLocalPreview(true, (TXCloudVideoView) findViewById(R.id.videoLocal));
        trtcCloud.enterRoom(params, getIntent().getIntExtra("app_scene", TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL));
    }

    @Override
    public void onBackPressed() {
        trtcCloud.exitRoom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        trtcCloud.setListener(null);
    }

    public final void showMembers() {
        tvMembers.setText("房间成员：" + params.userId + "（我）" + (members.isEmpty() ? "" : "、" + TextUtils.join("、", members)));
    }

    public class RoomListener extends TRTCCloudListener {
        @Override
        public void onEnterRoom(long result) {
            if (result > 0) {
                tvRoomInfo.setText("已进入房间 " + params.roomId);
                showMembers();
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            ToastUtils2.showShortToast("进入视频房间失败：" + errMsg);
            finish();
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            members.add(userId);
            TXCloudVideoView view = new TXCloudVideoView(TRTCVideoRoomActivity.this);
            view.setContentDescription(userId);
            llRemoteVideo.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            trtcCloud.startRemoteView(userId, view);
            showMembers();
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            members.remove(userId);
            for (int i = llRemoteVideo.getChildCount() - 1; i >= 0; i--) {
                if (userId.equals(llRemoteVideo.getChildAt(i).getContentDescription())) llRemoteVideo.removeViewAt(i);
            }
            showMembers();
        }

        @Override
        public void onExitRoom(int reason) {
            EventBus.getDefault().post(new MessageEvent(400001));
            finish();
        }
    }
}

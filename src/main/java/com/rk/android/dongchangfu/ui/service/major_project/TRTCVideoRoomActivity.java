package com.rk.android.dongchangfu.ui.service.major_project;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;

import app.util4.ToastUtils2;

/**
 * 视频房间: the live video room of a project, entered with the extras ObserveActivity sends
 * (sdk_app_id, user_sig, room_id, user_id, role, ...). No real-time video service (TRTC) is in
 * this build, so the room cannot be entered: the screen shows the room and says so.
 */
public class TRTCVideoRoomActivity extends AppCompatActivity {
    public int sdkAppId;
    public String userSig;
    public String roomId;
    public String userId;
    public int role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trtc_video_room);
        sdkAppId = getIntent().getIntExtra("sdk_app_id", 0);
        userSig = getIntent().getStringExtra("user_sig");
        roomId = String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("room_id"));
        userId = getIntent().getStringExtra("user_id");
        role = getIntent().getIntExtra("role", 20);

        TextView tvRoomInfo = (TextView) findViewById(R.id.tvRoomInfo);
        tvRoomInfo.setText("房间号：" + roomId + "\n视频服务不可用，无法进入房间");
        ToastUtils2.showShortToast("进入视频房间失败");
        findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

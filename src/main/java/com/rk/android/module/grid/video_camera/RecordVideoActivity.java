package com.rk.android.module.grid.video_camera;

/**
 * 网格模块的录像页：与主模块的录像页相同（"video_path" 为保存路径，结果码同主模块）
 */
public class RecordVideoActivity extends com.rk.android.dongchangfu.video_camera.RecordVideoActivity {
}

/*
 * Shows a project's cameras in a two-column grid and starts playback of the one tapped. The
 * project comes from the intent in initUI, and initData parses its id-and-name string into
 * ProjectVideoBean rows, so initUI must run before initData. initData must also run before
 * initListener, which registers on the adapter initData creates. A tap sends the row's video id
 * through VideoPreviewSource and VideoPreviewCallback, and playVideo either opens
 * AudioVideoActivity with an address or shows a toast.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.ProjectVideoAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectVideoBean;
import com.rk.android.hkvideo.AudioVideoActivity;
import com.rk.android.library.entity.MessageEvent;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import app.project.VideoPreviewCallback;
import app.project.VideoPreviewSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProjectVideoListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ProjectVideoAdapter adapter;
    public ProjectBean project;

    /**
     * Forwards rtsp and deviceId unchanged to playVideo on the given activity.
     */
    public static void openVideo(ProjectVideoListActivity projectVideoListActivity, String rtsp, String deviceId) {
        projectVideoListActivity.playVideo(rtsp, deviceId);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_project_video_list;
    }

    @Override
    public void initData() {
        // initListener depends on this adapter, so it must not run before this method.
        adapter = new ProjectVideoAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        // With no project the grid stays blank, because neither rows nor an empty view are set.
        if (project != null) {
            String videoIds = project.getVideoIdAndName();
            if (!TextUtils.isEmpty(videoIds)) {
                // 格式: "id,name;id,name" 或单个 "id,name"
                List<ProjectVideoBean> list = new ArrayList<>();
                // Example: "7,Gate;8,Yard" yields two rows, id 7 named Gate and id 8 named Yard.
                // An entry must split into exactly two parts. "9,A,B" has three parts and is
                // skipped. "9," is also skipped, because split drops the trailing empty string and
                // leaves one part. An entry with no comma is skipped too.
                if (videoIds.contains(";")) {
                    String[] split = videoIds.split(";");
                    for (int i = 0; i < split.length; i++) {
                        String entry = split[i];
                        if (entry.contains(",")) {
                            String[] idAndName = entry.split(",");
                            if (idAndName.length == 2) {
                                ProjectVideoBean bean = new ProjectVideoBean();
                                bean.setVideoId(idAndName[0]);
                                bean.setVideoName(idAndName[1]);
                                list.add(bean);
                            }
                        }
                    }
                } else if (videoIds.contains(",")) {
                    String[] split = videoIds.split(",");
                    if (split.length == 2) {
                        ProjectVideoBean bean = new ProjectVideoBean();
                        bean.setVideoId(split[0]);
                        bean.setVideoName(split[1]);
                        list.add(bean);
                    }
                }

                // The empty view covers a string in which every entry was rejected, as well as a
                // blank string.
                if (list.size() > 0) {
                    adapter.setNewData(list);
                } else {
                    adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_empty_listview, null));
                }
            } else {
                adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_empty_listview, null));
            }
        }

    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initUI() {
        setTitle("视频列表");
        project = (ProjectBean) getIntent().getSerializableExtra("key_entity");
        if (project == null) {
            return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's video id serves as the device id for both the preview source and the callback.
        final ProjectVideoBean bean= (ProjectVideoBean) adapter.getItem(position);
        final String deviceId=bean.getVideoId();
        // The source runs on an IO thread and the callback on the main thread.
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // result is delivered after that.
        Observable.create(new VideoPreviewSource(this, deviceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new VideoPreviewCallback(this, deviceId));
    }

    @Override
    public void onMessageEvent(MessageEvent msg) {

    }

    /**
     * A null or empty address gives an error toast. Any value containing "rtsp" anywhere is passed
     * as URL to AudioVideoActivity, with the device id as indexCode and showPTZ set. Any other
     * text is shown to the user as a toast, exactly as given.
     */
    public final void playVideo(String rtsp, String deviceId) {
        if (rtsp == null || "".equals(rtsp)) {
            Toast.makeText(this, "RTSP错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (rtsp.contains("rtsp")) {
            Intent intent = new Intent(this, AudioVideoActivity.class);
            intent.putExtra("URL", rtsp);
            intent.putExtra("indexCode", deviceId);
            intent.putExtra("showPTZ", true);
            startActivity(intent);
        } else {
            Toast.makeText(this, rtsp, Toast.LENGTH_SHORT).show();
        }
    }
}

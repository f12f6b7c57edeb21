/*
 * Lists cameras and opens a live stream for the one tapped. A refresh builds an EventVideoCallback
 * from the coordinates in the launching intent. A MessageEvent then fills the adapter, toggles the
 * empty label and ends the refresh. A tap posts the row's index code to a preview endpoint off the
 * main thread and parses the JSON reply into PreviewUrl. On success it hands the URL to
 * playStream, which starts AudioVideoActivity when the URL contains rtsp.
 */
package com.rk.android.dongchangfu.ui;

import disposable.RxDisposable;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.nav.AppUtils;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.CameraVideoListAdapter;
import com.rk.android.dongchangfu.entity.HkCamera;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.hkvideo.AudioVideoActivity;
import com.rk.android.hkvideo.PreviewUrl;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.request.EventVideoCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util4.ToastUtils2;

import io.reactivex.Observable;
import reactive.RxEmitter;
import reactive.RxOnSubscribe;
import reactive.RxObserver;

import mainthread.MainSchedulers;

public class CameraVideoActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    /**
     * Raw strings from the X and Y intent extras, stored as latitude and longitude; they are kept
     * unparsed until a refresh needs them.
     */
    public String longitude, latitude;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvEmpty)
    public TextView tvEmpty;

    /**
     * Starts empty; its data is replaced only by the list carried in a MessageEvent.
     */
    public CameraVideoListAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.hk_video_activity;
    }

    @Override
    public void initData() {
        adapter = new CameraVideoListAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_gray_v));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // While refreshing, the list cannot be touched and the header does not push the content
        // down. Load-more is off, so each refresh replaces the whole list.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableLoadMore(false);
        // Requests a refresh as soon as the list is set up, so the user need not pull first.
        refreshLayout.autoRefresh();

        Intent intent = getIntent();
        latitude = intent.getStringExtra("X");
        longitude = intent.getStringExtra("Y");
    }

    @Override
    public void initUI() {
        setTitle("视频列表");
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The request runs on a background scheduler and the result is handled on the main thread.
        // The row is taken at click time, so a new list meanwhile does not change the camera.
        HkCamera.DataBean bean = (HkCamera.DataBean) adapter.getData().get(position);
        // bindUntilEvent(DESTROY) in the chain disposes the subscription when the activity is
        // destroyed, so a late reply opens no stream and shows no toast for a finished screen.
        Observable.create(new RxOnSubscribe<String>() {
            @Override
            public void subscribe(RxEmitter<String> emitter) throws Exception {
                Map<String, String> map = new HashMap<>();
                map.put("cameraIndexCode", bean.getIndexcode());
                map.put("subStream", "0"); //码流
                map.put("protocol", "0");
                // postRequest is called synchronously inside subscribe, and its whole response
                // body is emitted as one string followed by completion.
                String result = AppUtils.postRequest("/artemis/api/video/v1/preview", map);
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(schedulers.WorkerSchedulers.background())//在后台线程中进行网络请求
                .observeOn(MainSchedulers.mainThread())//切回到主线程进行UI的更新
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxObserver() {

                    @Override
                    public void onSubscribe(RxDisposable disposable) {
                    }

                    @Override
                    public void onNext(Object o) {
                        String result = (String) o;
                        try {
                            PreviewUrl previewUrl = new Gson().fromJson(result, PreviewUrl.class);
                            // Success needs a non-null parse and the string code "200". A
                            // successful reply with an empty URL does nothing at all, while any
                            // other code shows the failure toast.
                            if (previewUrl != null && "200".equals(previewUrl.getCode())) {
                                if (!TextUtils.isEmpty(previewUrl.getPlayrealUrl())) {
                                    CameraVideoActivity.openPreview(CameraVideoActivity.this, previewUrl.getPlayrealUrl(), bean.getIndexcode());
                                }
                            } else {
                                ToastUtils2.showShortToast("连接失败！");
                            }
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON lands here and gets the same failure toast as a bad
                            // code.
                            e.printStackTrace();
                            ToastUtils2.showShortToast("连接失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown inside subscribe, such as a failed request, arrive
                        // here instead of onNext.
                        ToastUtils2.showShortToast("连接失败！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Only two message ids are handled, but every message, handled or not, still ends the
        // refresh below.
        switch (event.getMsgWhat()) {
            case 100238:
                // Unchecked cast of the message object to the camera list. A null payload is
                // treated as an empty list, which shows the empty label and clears the adapter.
                List<HkCamera.DataBean> list = (List<HkCamera.DataBean>) event.getMsgObj();
                if (list == null) {
                    list = new ArrayList<>();
                }
                tvEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.setNewData(list);
                break;
            case 100239:
                // The current list is left as it was; only the empty label is shown.
                tvEmpty.setVisibility(View.VISIBLE);
                break;
        }
        // refreshLayout is null once bindings are cleared, so events after that skip finishing the
        // refresh.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Coordinates are parsed on every refresh, so a null or non-numeric X or Y extra makes
        // parseDouble throw here.
        new EventVideoCallback(this, false, Double.parseDouble(latitude), Double.parseDouble(longitude)).loadEventVideo();
    }

    /**
     * 播放实时流
     */
    public final void playStream(String rtspUrl, String indexCode) {
        // A null or empty URL only shows an error toast. The rtsp check is a substring test
        // anywhere in the URL, and any other URL is shown as toast text instead of being played.
        if (rtspUrl == null || "".equals(rtspUrl)) {
            Toast.makeText(this, "RTSP错误", Toast.LENGTH_SHORT).show();
        } else {
            if (rtspUrl.contains("rtsp")) {
                Toast.makeText(this, "RTSP正确", Toast.LENGTH_SHORT).show();
                // The player receives the URL, the camera index code, and showPTZ set to true.
                Intent intent = new Intent(this, AudioVideoActivity.class);
                intent.putExtra("URL", rtspUrl);
                intent.putExtra("indexCode", indexCode);
                intent.putExtra("showPTZ",true);
                startActivity(intent);
            } else {
                Toast.makeText(this, rtspUrl, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Static wrapper that the anonymous observer uses to reach playStream on the given activity.
     */
    public static void openPreview(CameraVideoActivity activity, String url, String code) {
        activity.playStream(url, code);
    }
}

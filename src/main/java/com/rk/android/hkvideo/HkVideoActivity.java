/*
 * Lists the video points near a station and opens a live stream for the one tapped. initBaseData
 * reads the "key_entity" extra, keeps the first comma-separated field of each semicolon-separated
 * segment as an index code, sets up the list and starts an automatic refresh. onRefresh clears the
 * adapter and, for every index code, runs a CameraListSource on the IO thread whose results go to
 * an HkVideoObserver on the main thread. A tap posts the row's index code to the preview endpoint,
 * and a response with code "200" and a non-empty playrealUrl reaches playUrl, which starts
 * AudioVideoActivity for RTSP addresses. All subscriptions are disposed when the activity is
 * destroyed.
 */
package com.rk.android.hkvideo;

import io.reactivex.disposables.Disposable;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils2;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rk.android.library.base.CommonBaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.video.HkVideoObserver;
import app.video.CameraListSource;

import app.util4.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class HkVideoActivity extends CommonBaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvEmpty)
    public TextView tvEmpty;

    /**
     * Created empty in initBaseData; onRefresh clears it before each reload.
     */
    public HkVideoListAdapter adapter;
    //站点下的多个视频点位
    public List<String> indexCodes;

    @Override
    public void baseMainMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void initBaseData() {
        String key = getIntent().getStringExtra("key_entity");
        // A missing or empty extra closes the screen at once, so indexCodes stays null and the
        // list is never set up.
        if (TextUtils.isEmpty(key)) {
            ToastUtils2.showShortToast("该站点附近暂无视频");
            doFinish();
            return;
        }
        //获取HikVideo的indexCode
        try {
            indexCodes = new ArrayList<>();
            // Example: "A,1;B,2" yields [A, B], while "A,1" takes the else branch and yields [A].
            // A segment of just "," splits into a zero-length array, so the length check skips it
            // instead of indexing past the end.
            if (key.contains(";")) {
                String[] tempStr = key.split(";");
                for (int i = 0; i < tempStr.length; i++) {
                    String[] tempStr2 = tempStr[i].split(",");
                    if (tempStr2.length > 0) {
                        indexCodes.add(tempStr2[0]);
                    }
                }
            } else {
                String[] tempStr2 = key.split(",");
                if (tempStr2.length > 0) {
                    indexCodes.add(tempStr2[0]);
                }
            }
        } catch (Exception e) {

        }


        adapter = new HkVideoListAdapter(this, new ArrayList<>());
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,
                R.drawable.shape_divider_gray_v));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        // Taps and scrolling are blocked while a refresh runs, load-more is disabled so onLoadMore
        // has no trigger, and autoRefresh starts the first load through onRefresh.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
    }

    @Override
    public void initBaseListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rlBack.setOnClickListener(this);
    }

    @Override
    public void initBaseUI() {
        tvTitle.setText("视频列表");
    }

    @Override
    public int setBaseLayout() {
        return R.layout.hk_video_activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Drops the current rows before every index code gets its own subscription and its own
        // HkVideoObserver.
        adapter.setNewData(null);

        for (String indexCode : indexCodes) {
            // CameraListSource runs on an IO thread, its emissions arrive on the main thread, and
            // the chain is disposed when the activity reaches DESTROY.
            Observable.create(new CameraListSource(HkVideoActivity.this, indexCode)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new HkVideoObserver(this));
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlBack) {
            doFinish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // The tapped row supplies the camera index code; an empty one stops here before any
        // request is made.
        final HkVideo.DataBean dataBean = (HkVideo.DataBean) adapter.getData().get(position);
        if (TextUtils.isEmpty(dataBean.getIndexCode())) {
            ToastUtils2.showShortToast("IndexCode为空！");
            return;
        }
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {

                // Body of the preview request, built from the tapped row's index code; the two "0"
                // values are sent as written.
                Map<String, String> param = new HashMap<>();
                param.put("cameraIndexCode", dataBean.getIndexCode()); // 监控点indexCode
                param.put("subStream", "0"); // 主子码流
                param.put("protocol", "0");
                // Runs on the IO thread because of the subscribeOn below; the raw response string
                // is emitted once and the stream completes, while an exception thrown here goes to
                // onError.
                String result = AppUtils2.postRequest("/artemis/api/video/v1/preview", param);
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Observer() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                String playUrl = (String) o;

                try {
                    Gson g = new Gson();
                    PreviewUrl purl = g.fromJson(playUrl, PreviewUrl.class);

                    // Only a parsed reply whose code equals the string "200" counts as success. A
                    // "200" with an empty playrealUrl shows nothing, while any other code, or a
                    // null result from parsing an empty body, shows the failure toast.
                    if (purl != null && "200".equals(purl.getCode())) {
                        if (!TextUtils.isEmpty(purl.getPlayrealUrl())) {
                            startPlayer(HkVideoActivity.this, purl.getPlayrealUrl(), dataBean.getIndexCode());
                        }
                    } else {
                        ToastUtils2.showShortToast("连接失败！");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtils2.showShortToast("连接失败！");
                }

            }

            @Override
            public void onError(Throwable e) {
                // Reached when the request inside subscribe throws.
                ToastUtils2.showShortToast("连接失败！");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Forwards to the given activity's playUrl.
     */
    public static void startPlayer(HkVideoActivity e, String purl, String indexCode) {
        e.playUrl(purl, indexCode);

    }

    /**
     * 将RTSP地址发送给播放控件
     */
    public final void playUrl(final String purl, String indexCode) {
        // Three outcomes: null or empty shows an error toast; a URL containing "rtsp" anywhere
        // opens AudioVideoActivity with the URL, the index code and showPTZ set to true; any other
        // URL is just shown as a toast.
        if (purl != null && !"".equals(purl)) {
            if (purl.contains("rtsp")) {
                Toast.makeText(this, "RTSP正确", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(this, AudioVideoActivity.class);
                intent.putExtra("URL", purl);
                intent.putExtra("indexCode", indexCode);
                intent.putExtra("showPTZ", true);

                startActivity(intent);
            } else {
                Toast.makeText(this, purl, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "RTSP错误", Toast.LENGTH_SHORT).show();
        }
    }
}

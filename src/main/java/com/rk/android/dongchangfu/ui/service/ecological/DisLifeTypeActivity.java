/*
 * Shows a paged list for the life type passed as the "entity_key" extra. initData rejects a
 * missing type, builds the footer and adapter, and runs DiscoveryLifeTypeTask for page 1 on
 * BaseApplication.threadPool, or posts 100082 to the handler when offline. replaceLifeTypes
 * installs a first page; appendLifeTypes adds later pages. lifeTypeList, pageIndex and the
 * load-more footer carry the paging state; both methods treat 10 items as a full page.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.LoadMoreFooterView;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.DiscoveryLife;
import com.rk.android.library.entity.MessageEvent;

import app.ecological.fetch.DiscoveryLifeTypeTask;

import java.util.ArrayList;
import java.util.List;

import adapter2.DiscoveryLifeAdapter;

import handlers.DisLifeTypeHandler;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class DisLifeTypeActivity extends BaseActivity implements View.OnClickListener
{
    //标题
    public TextView tvTitle;

    //进度条
    public ProgressBar progressBar;
    //数据列表
    public ListView listView;
    //加载更多
    public LoadMoreFooterView loadMoreFooterView;

    //数据
    //生活类型名称、编号
    public DiscoveryLife lifeType;
    //页数
    public int pageIndex = 1;
    //生活类型数组
    public List<DiscoveryLife> lifeTypeList = null;
    //数据适配器
    public DiscoveryLifeAdapter adapter;

    //数据处理
    public Handler handler;

    //正在加载中
    public boolean isLoading = false;

    @Override
    public int setLayout() {
        return R.layout.air_news;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A null intent or a type without an id closes the screen with an error toast, and the
        // returns stop the rest of setup.
        if (intent == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        lifeType = (DiscoveryLife) intent.getSerializableExtra("entity_key");
        if (lifeType == null || TextUtils.isEmpty(lifeType.getTypeId())) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        // When online this title is immediately replaced by the loading text below.
        tvTitle.setText(lifeType.getTypeName());

        // The footer is built with this activity's handler and the code 100250.
        loadMoreFooterView = new LoadMoreFooterView(this, handler,
                100250);
        // lifeTypeList is still null here; replaceLifeTypes later hands the adapter the real list
        // through setLives.
        adapter = new DiscoveryLifeAdapter(this, lifeTypeList, false);

        if(AppUtils2.isNetworkAvailable())
        {
            progressBar.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.str_loading_data));

            // Every initial load starts from page 1.
            pageIndex = 1;
            DiscoveryLifeTypeTask dlTask = new DiscoveryLifeTypeTask(this, false,
                    lifeType.getTypeId(),
                    pageIndex,
                    false,
                    handler);
            // The task gets an empty parameter array; its inputs were all given to the
            // constructor.
            dlTask.executeOnExecutor(BaseApplication.threadPool, new Void[]{});
        } else {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));

            if (handler != null) {
                Message msg = new Message();
                msg.what = 100082;
                handler.sendMessage(msg);
            }
        }
    }

    @Override
    public void initUI() {
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        progressBar = (ProgressBar) findViewById(R.id.titleProgress);
        AppUtils2.setProgressDrawable(this, progressBar, R.drawable.frame_loading);

        listView = (ListView) findViewById(R.id.listView);

        handler = new DisLifeTypeHandler(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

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
    public void onDestroy() {
        super.onDestroy();
        // Setting handler to null makes the offline branch's null check skip posting after
        // destruction.
        handler = null;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.rlBack:
            {
                doFinish();
                break;
            }
        }
    }

    public final void replaceLifeTypes(List<DiscoveryLife> allLifeTypes) {

        // An empty first page returns without touching the list, adapter or footer.
        if(allLifeTypes==null || allLifeTypes.size()==0) return;

        pageIndex = 1;
        listView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        listView.setVisibility(View.VISIBLE);

        //替换数据
        if (lifeTypeList == null) {
            lifeTypeList = new ArrayList<>();
        }
        lifeTypeList.clear();
        lifeTypeList.addAll(allLifeTypes);
        allLifeTypes.clear();

        //设置适配器显示数据
        if (adapter != null) {
            adapter.setLives(lifeTypeList);
            adapter.notifyDataSetChanged();
        }

        // The footer is added only when the first page is full. Example: 10 items adds it, 7 items
        // does not.
        if (lifeTypeList.size() >= 10) {
            loadMoreFooterView.setTip(getString(R.string.str_click_to_load_more));
            listView.addFooterView(loadMoreFooterView);
        }

        // setAdapter runs after addFooterView, so the adapter is attached with the footer already
        // in place.
        listView.setAdapter(adapter);
    }

    public final void appendLifeTypes(List<DiscoveryLife> allLifeTypes) {
        if(allLifeTypes==null || allLifeTypes.size()==0) {
            // An empty later page steps pageIndex back by one, never below 1, and removes the
            // footer so no further loads are offered.
            if (pageIndex > 1){
                pageIndex--;
            }
            listView.removeFooterView(loadMoreFooterView);
            return;
        }

        //追加数据
        if(lifeTypeList==null){
            lifeTypeList = new ArrayList<>();
        }
        lifeTypeList.addAll(allLifeTypes);
        // As in replaceLifeTypes, the caller's list is emptied after its items are copied.
        allLifeTypes.clear();

        //设置适配器显示数据
        if (adapter != null) {
            adapter.setLives(lifeTypeList);
            adapter.notifyDataSetChanged();
        }

        // The footer stays only while every page so far has been full. Example: pageIndex 2 with
        // 20 items keeps it; with 15 items it is removed.
        if(lifeTypeList.size()>=pageIndex * 10)
        {
            loadMoreFooterView.setTip(getString(R.string.str_click_to_load_more));
        }
        else
        {
            listView.removeFooterView(loadMoreFooterView);
        }
    }
}

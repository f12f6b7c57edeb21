/*
 * Shows the detail of one EntYjya taken from the intent extra "entity_key". initData requests its
 * detail by id with an EntYjyaDetailTask as the callback. When code 100212 arrives, onMessageEvent
 * fills in code, name, build time and the file list; code 100213 shows an error toast. Code 100015
 * carries a file path that FileOpener opens.
 */
package com.rk.android.dongchangfu.ui.service.source;

import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.EntFile;
import com.rk.android.dongchangfu.entity.source.EntYjya;
import com.rk.android.dongchangfu.http.RequestSourceService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.source.view.NonScrollListView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.adapter.EntFileAdapter;
import task.EntYjyaDetailTask;
import app.util4.FileOpener;
import app.util4.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EntYjyaDetailActivity extends BaseActivity {

    public TextView codeText;
    public TextView nameText;
    public TextView buildTimeText;
    public NonScrollListView fileListView;
    public EntFileAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_ent_detail_yjya;
    }

    @Override
    public void initUI() {
        codeText = (TextView) findViewById(R.id.tvNum);
        nameText = (TextView) findViewById(R.id.tvName);
        buildTimeText = (TextView) findViewById(R.id.tvTime);
        fileListView = (NonScrollListView) findViewById(R.id.noListView);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        EntYjya yjya = (EntYjya) getIntent().getSerializableExtra("entity_key");
        // No entity means no id to request, so the screen closes before the adapter or the request
        // are set up.
        if (yjya == null) {
            ToastUtils2.showShortToast("数据有误");
            doFinish();
            return;
        }
        setTitle("应急预案详情");
        // The adapter is created empty before the request is sent, because onMessageEvent adds the
        // loaded files to it.
        adapter = new EntFileAdapter(this, new ArrayList<EntFile>());
        fileListView.setAdapter(adapter);

        EntYjyaDetailTask detailTask = new EntYjyaDetailTask(this, true, yjya.getId());
        try {
            new RetrofitUtil_String(detailTask.activity, detailTask.showDialog)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestSourceService.class)
                    .getEntYjyaDetail(detailTask.typeId), detailTask);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures while setting up the request go to the task's failed path with no payload
            // instead of escaping initData.
            detailTask.failed(null);
        }
    }


    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100212:
//            网络完成
                EntYjya item = (EntYjya) event.getMsgObj();
                if (item == null) {
                    break;
                }

                codeText.setText(item.getCode());
                nameText.setText(item.getName());
                buildTimeText.setText(item.getBuildTime());

                List<EntFile> fileList = item.getFiles();

                // A null file list is replaced by an empty one, so addItems never receives null.
                if (fileList == null) {
                    fileList = new ArrayList<>();
                }
                adapter.addItems(fileList);

                break;
            case 100213:
//            网络消息错误、网络失败
                ToastUtils2.showShortToast("数据有误");
                break;
            case 100015:
                // The payload becomes a path through toString, so it must not be null, and is
                // wrapped in a File for FileOpener.
                FileOpener.openFile(this, new File(event.getMsgObj().toString()));
                break;
        }
    }
}

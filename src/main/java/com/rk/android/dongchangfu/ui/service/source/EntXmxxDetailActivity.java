/*
 * Shows the detail of one EntXmxx passed in the launching intent under "entity_key". initData
 * checks the extra, prepares an empty file list and sends a detail request for its id, with an
 * EntXmxxDetailTask as the callback. The reply arrives through onMessageEvent: code 100214 carries
 * the loaded EntXmxx, which fills the text fields and the file list, and code 100215 shows an
 * error toast. onMessageEvent depends on the views found in initUI and the adapter made in
 * initData, so both must be set before any message is handled.
 */
package com.rk.android.dongchangfu.ui.service.source;

import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.EntFile;
import com.rk.android.dongchangfu.entity.source.EntXmxx;
import com.rk.android.dongchangfu.http.RequestSourceService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.source.view.NonScrollListView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.adapter.EntFileAdapter;
import task.EntXmxxDetailTask;
import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class EntXmxxDetailActivity extends BaseActivity {

    public TextView codeText;
    public TextView nameText;

    public TextView hppfcodeText;
    public TextView hpspTimeText;

    public TextView sscspCodeText;
    public TextView sscspTimeText;
    public TextView sscXqText;

    public TextView ycsscspCodeText;
    public TextView ycsscspTimeText;
    public TextView ycsscXqText;

    public TextView xmysCodeText;
    public TextView xmysTimeText;

    /**
     * NonScrollListView for the item's files; its adapter starts empty and gets rows only when the
     * detail reply arrives.
     */
    public NonScrollListView fileListView;
    public EntFileAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_ent_detail_xmxx;
    }

    @Override
    public void initUI() {
        codeText = (TextView) findViewById(R.id.tvNum);
        nameText = (TextView) findViewById(R.id.tvName);

        hppfcodeText = (TextView) findViewById(R.id.tvHppfwh);
        hpspTimeText = (TextView) findViewById(R.id.tvHpspsj);

        sscspCodeText = (TextView) findViewById(R.id.tvSscspwh);
        sscspTimeText = (TextView) findViewById(R.id.tvSscspsj);
        sscXqText = (TextView) findViewById(R.id.tvSscxq);

        ycsscspCodeText = (TextView) findViewById(R.id.tvYcsscspwh);
        ycsscspTimeText = (TextView) findViewById(R.id.tvYcsscspsj);
        ycsscXqText = (TextView) findViewById(R.id.tvYcsscxq);

        xmysCodeText = (TextView) findViewById(R.id.tvXmyswh);
        xmysTimeText = (TextView) findViewById(R.id.tvXmyssj);

        fileListView = (NonScrollListView) findViewById(R.id.noListView);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The intent extra only supplies the id; the fields on screen come from the server reply,
        // not from this object.
        EntXmxx xmxx = (EntXmxx) getIntent().getSerializableExtra("entity_key");
        // Without an entity there is no id to request, so the screen closes at once; returning
        // here also skips creating the adapter and sending the request.
        if (xmxx == null) {
            ToastUtils2.showShortToast("数据有误");
            doFinish();
            return;
        }
        setTitle("项目信息详情");

        adapter = new EntFileAdapter(this, new ArrayList<EntFile>());
        fileListView.setAdapter(adapter);

        // The task carries the activity, the dialog flag and the id, and the request below reads
        // them back from its fields.
        EntXmxxDetailTask detailTask = new EntXmxxDetailTask(this, true, xmxx.getId());
        try {
            new RetrofitUtil_String(detailTask.activity, detailTask.showDialog)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestSourceService.class)
                    .getEntXmxxDetail(detailTask.typeId), detailTask);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or sending the request goes to the task's failed path
            // with no payload, so it does not escape initData.
            detailTask.failed(null);
        }

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100214:
                //            网络完成
                EntXmxx item = (EntXmxx) event.getMsgObj();
                // A null payload leaves the screen unchanged: the fields keep their layout values
                // and no toast shows.
                if (item == null) {
                    break;
                }

                codeText.setText(item.getCode());
                nameText.setText(item.getName());

                hppfcodeText.setText(item.getHppfcode());
                hpspTimeText.setText(item.getHpspTime());

                sscspCodeText.setText(item.getSscspCode());
                sscspTimeText.setText(item.getSscspTime());
                sscXqText.setText(item.getSscXq());

                ycsscspCodeText.setText(item.getYcsscspCode());
                ycsscspTimeText.setText(item.getYcsscspTime());
                ycsscXqText.setText(item.getYcsscXq());

                xmysCodeText.setText(item.getXmysCode());
                xmysTimeText.setText(item.getXmysTime());

                List<EntFile> fileList = item.getFiles();
                // A missing file list becomes an empty one, so the adapter never receives null.
                if (fileList == null) {
                    fileList = new ArrayList<>();
                }
                adapter.addItems(fileList);

                break;
            case 100215:
//            网络消息错误、网络失败
                ToastUtils2.showShortToast("数据有误");
                break;
        }
    }
}

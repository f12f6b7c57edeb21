/*
 * Lists the detail entries of one event and lets another screen switch them into selection mode
 * and save the result through a broadcast handshake. initData reads the event id, loads the list
 * and registers a receiver for ACTION_MINGXI; onDestroy unregisters it. The receiver handles each
 * broadcast in one of two ways: it replies with ACTION_TASK_DETAIL carrying an operationType, or
 * it posts the invalid entries to the server when there are any. Both network calls choose the
 * same endpoint from session settings and pass the MingxiHandler built in initUI, so initUI must
 * run before initData.
 */
package com.rk.android.dongchangfu.ui.service.ecological.event;

import app.json.CommonHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.Mingxi;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.MingxiListRequest;
import app.ecological.fetch.UpdateResultCallback;

import java.util.ArrayList;
import java.util.List;

import adapter2.MingxiAdapter;

import app.ecological.callbacks.MingxiHandler;

import app.nav.UserSession;

public class MingxiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the TaskDetails extra; if the extra is missing, initData throws
     * NullPointerException.
     */
    public String eventId;
    /**
     * The adapter renders this same list instance.
     */
    public List<Mingxi> mingxiList = new ArrayList<>();
    public ListView listView;
    public MingxiAdapter adapter;

    public Handler handler;

    /**
     * An operation of 1 turns selection on; any other value, including a missing extra read as 0,
     * ends selection.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int op = intent.getIntExtra("operation", 0);
            if (op == 1) {
                adapter.selectable = true;
                adapter.notifyDataSetChanged();
                Intent intent1 = new Intent("com.rk.android.dongchangfu.ACTION_TASK_DETAIL");
                intent1.putExtra("operationType", 1);
                MingxiActivity.this.sendBroadcast(intent1);
            } else {
                // 收集无效明细的oid
                String oids = "";
                for (int i = 0; i < mingxiList.size(); i++) {
                    // getIsValid must return an integer string, or parseInt throws. For example,
                    // entries with oids a, b and c and isValid "1", "0" and "2" give "b,c," before
                    // trimming.
                    if (Integer.parseInt(mingxiList.get(i).getIsValid()) != 1) {
                        oids += mingxiList.get(i).getOid() + ",";
                    }
                }
                // If there are no invalid entries, nothing is saved; selection is switched off at
                // once and the detail screen is told operationType 0.
                if ("".equals(oids)) {
                    adapter.selectable = false;
                    adapter.notifyDataSetChanged();
                    Intent intent1 = new Intent("com.rk.android.dongchangfu.ACTION_TASK_DETAIL");
                    intent1.putExtra("operationType", 0);
                    MingxiActivity.this.sendBroadcast(intent1);

                } else {
                    oids = CommonHelper.trimString(oids, 1, 0);
                    // The callback is built with the shared handler and the joined oids, and it
                    // supplies the version that is sent.
                    UpdateResultCallback callback = new UpdateResultCallback(MingxiActivity.this, true, handler, oids);
                    try {
                        // Endpoint choice: platform type "1" uses WeiJian; otherwise the report
                        // server is used when the ZJ ins config is empty, and ZJ_ins when it is
                        // not.
                        new RetrofitUtil_String(callback.activity, callback.showDialog)
                                .sendRequest(UserSession.getPlatformType().equals("1")
                                        ? RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class)
                                        .saveMingxiList(callback.version)
                                        : TextUtils.isEmpty(UserSession.getZjInsConfig())
                                        ? RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
                                        .saveMingxiList(callback.version)
                                        : RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class)
                                        .saveMingxiList(callback.version), callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while building or sending the request goes to the
                        // callback's failure path with a null argument.
                        callback.failed(null);
                    }
                }
            }
        }
    };

    @Override
    public int setLayout() {
        return R.layout.activity_mingxi;
    }

    @Override
    public void initData() {
        eventId = ((TaskDetails) getIntent().getSerializableExtra("key_entity")).getEventId();
        getData();
        IntentFilter filter = new IntentFilter("com.rk.android.dongchangfu.ACTION_MINGXI");
        // From API 33 (TIRAMISU) the receiver is registered as not exported, so other apps cannot
        // deliver this action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    public final void getData() {
        // Uses the same endpoint choice as the save request, with "1" as the second argument to
        // getMingxiList.
        MingxiListRequest request = new MingxiListRequest(this, true, handler, eventId);
        try {
            new RetrofitUtil_String(request.context, request.showProgress)
                    .sendRequest(UserSession.getPlatformType().equals("1")
                            ? RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class)
                            .getMingxiList(request.requestParam, "1")
                            : TextUtils.isEmpty(UserSession.getZjInsConfig())
                            ? RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
                            .getMingxiList(request.requestParam, "1")
                            : RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class)
                            .getMingxiList(request.requestParam, "1"), request);
        } catch (Exception e) {
            e.printStackTrace();
            request.failed(null);
        }
    }

    @Override
    public void initUI() {
        listView = findViewById(R.id.lvMingxi);
        adapter = new MingxiAdapter(this, mingxiList);
        listView.setAdapter(adapter);
        handler = new MingxiHandler(this);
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

    /**
     * Static forwarder that reloads the list from the server.
     */
    public static void refreshData(MingxiActivity activity) {
        activity.getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

}

/*
 * Shows a list of app start records. initData reads the string stored under "app_start_logs",
 * decrypts it with desDecryptHex, and parses it as a JSON list of AppStartLog for a LogAdapter. If
 * the result is empty, or parses to null, no adapter is set and the list stays blank. Back, from
 * the header row or the key, closes with a slide-out animation.
 */
package com.rk.android.dongchangfu.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.AppStartLog;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import adapter.LogAdapter;

import prefs.AppChannel;

import app.nav.AppUtils2;

public class AppStartLogActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.lvLogs)
    public ListView lvLogs;
    public LogAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_app_start_log;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initData() {
        String json = AppChannel.getStringValue("app_start_logs");
        // Decryption comes before the empty check, so it is the decrypted text that decides
        // whether anything is parsed.
        json = AppUtils2.desDecryptHex(json);
        if (!TextUtils.isEmpty(json)) {
            List<AppStartLog> logs = new Gson().fromJson(json, new TypeToken<List<AppStartLog>>() {
            }.getType());
            // JSON that parses to null leaves the list without an adapter instead of failing.
            if (logs != null) {
                adapter = new LogAdapter(this, logs);
                lvLogs.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void doFinish() {
        finish();
        // Plays the right-out exit animation while the screen underneath stays put.
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void initUI() {
        // The header's back row and title are looked up directly here rather than through the
        // bound fields.
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("日志");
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
    public void initListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

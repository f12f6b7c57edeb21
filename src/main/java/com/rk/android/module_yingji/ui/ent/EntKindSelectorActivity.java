/*
 * Lets the user pick an industry kind and hands its name and code back to the calling activity as
 * a result. The list comes from a JSON array stored in SharedPreferences under "ent_kind".
 * initData creates an empty adapter and then calls loadKind to fill it. A tap puts the chosen kind
 * into a result intent and finishes.
 */
package com.rk.android.module_yingji.ui.ent;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.ui.ent.adapter.EntKindSelectorAdapter;
import com.rk.android.module_yingji.ui.ent.entity.Kind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description:行业类别：路由返回得到行业的名称和代码
 */
public class EntKindSelectorActivity extends YingJiBaseActivity implements AdapterView.OnItemClickListener {

    public PullToRefreshListView industryPLV;

    public EntKindSelectorAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_ent_dict_selector;
    }

    @Override
    public void initUI() {
        industryPLV = findViewById(R.id.industryPLV);
        // The list is static, so pull-to-refresh is switched off.
        industryPLV.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public void initData() {
        setTitle("选择行业");

        adapter = new EntKindSelectorAdapter(this, new ArrayList<>());
        industryPLV.setAdapter(adapter);

        loadKind();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initListener() {
        industryPLV.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The pull-to-refresh list counts a header row in its positions, so the adapter index is
        // one less than the tapped position. A null item returns without setting any result.
        Kind kind = adapter.getItem(i - 1);
        if (kind == null) return;
        Intent intent = new Intent();
        intent.putExtra("ent_kind_name", kind.getKindName());
        intent.putExtra("ent_kind_code", kind.getKindCode());
        setResult(RESULT_OK, intent);
        doFinish();
    }

    private void loadKind() {
        String jsonStr = SPUtils.getInstance().getString("ent_kind");
        // If nothing is stored, a toast is shown and the list stays empty.
        if (TextUtils.isEmpty(jsonStr)) {
            ToastUtils.showShort("行业分类解析失败");
            return;
        }
        Kind[] kinds = CommonHelper.fromJsonClass(jsonStr, Kind[].class);
        // The parsed array is copied into an ArrayList, so the adapter gets a list it can grow,
        // not the fixed-size view that Arrays.asList returns.
        List<Kind> list = new ArrayList<>(Arrays.asList(kinds));
        adapter.setNewItems(list);
    }
}

/*
 * Login choice screen. It lists two fixed menu entries and acts on the tapped position. Position 0
 * opens LoginActivity, and position 1 opens a WXPageActivity at ServerConfig.loginUrl titled
 * "用户登录"; both then finish this screen. Position 2 posts event 100025 on the default EventBus
 * without closing.
 */
package com.rk.android.dongchangfu.ui.my;

import app.json.CommonHelper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.eldero.android.weexlib.intent.WXPageActivity;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ServiceListViewItemAdapter;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MenuEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.verify.ServerConfig;

public class LoginTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.menuLV)
    public ListView menuLV;
    /**
     * Adapter over the menu list built in initData.
     */
    public ServiceListViewItemAdapter menuAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_login_type;
    }

    @Override
    public void initData() {
        // Entry order fixes the positions read in onItemClick: 0 is government service, 1 is
        // personal/legal-person service.
        List<MenuEntity> menuList = new ArrayList<>();
        menuList.add(new MenuEntity(R.drawable.service_gvernment, "政务服务", R.drawable.service_item_bg, "提升组织创新、绩效"));
        menuList.add(new MenuEntity(R.drawable.service_personage, "个人/法人服务", R.drawable.service_item_bg, "提升组织创新、绩效"));
        menuAdapter = new ServiceListViewItemAdapter(this, menuList);
        menuLV.setAdapter(menuAdapter);
    }

    @Override
    public void initUI() {
        setTitle("登录");

    }

    @Override
    public void initListener() {
        menuLV.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        switch (i) {
            case 0:
                toActivity(LoginActivity.class);
                doFinish();
                break;
            case 1:
                WXPageActivity.launch(this, ServerConfig.loginUrl, "用户登录");
                doFinish();
                break;
            case 2:
                CommonHelper.postMessage(100025, EventBus.getDefault());
                break;
        }
    }
}

/*
 * Shows a titled ListView with two service entries. A tap on either entry starts a login step when
 * AppHelper reports the login info as incomplete. initData fills the adapter, initListener makes
 * the fragment the list's click handler, and onItemClick picks the route by row position. The
 * status bar is also styled here with ImmersionBar.
 */
package com.rk.android.dongchangfu.ui.service;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.eldero.android.weexlib.intent.WXPageActivity;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ServiceListViewItemAdapter;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.my.LoginActivity;
import com.rk.android.library.entity.MenuEntity;
import com.rk.android.library.entity.MessageEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

import app.verify.ServerConfig;

/**
 * 服务
 */
public class ServiceFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.menuLV)
    public ListView menuLV;
    @BindView(R.id.mainLayout)
    public LinearLayout mainLayout;

    /**
     * Created and attached to menuLV in initData. The order of its list sets the positions that
     * onItemClick switches on.
     */
    public ServiceListViewItemAdapter menuAdapter;
    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_service, container, false);
    }

    @Override
    public void initView(View contentView) {

    }

    @Override
    public void initData() {
        tvTitle.setText("登录");
        List<MenuEntity> menus = new ArrayList<>();
        // These become rows 0 and 1; reordering them changes which login route each tap takes.
        menus.add(new MenuEntity(R.drawable.service_gvernment,"政务服务",R.drawable.service_item_bg,"提升组织创新、绩效"));
        menus.add(new MenuEntity(R.drawable.service_personage,"个人/法人服务",R.drawable.service_item_bg,"提升组织创新、绩效"));
        menuAdapter = new ServiceListViewItemAdapter(getActivity(),menus);
        menuLV.setAdapter(menuAdapter);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base setup. Content fits the system windows, and the status bar color
        // passed next is needed for that.
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    public void initListener() {
        menuLV.setOnItemClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("ww", "ServiceFragment");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent();
                // When the login info is complete, neither case opens anything and the tap has no
                // effect.
                if (!AppHelper.isLoginInfoComplete()) {
                    intent.putExtra("other_key","2");
                    toActivity(LoginActivity.class);
                }
                break;
            case 1:
                intent = new Intent();
                if (!AppHelper.isLoginInfoComplete()) {
                    // The host activity must be an RxAppCompatActivity or this cast throws; the
                    // page is opened with ServerConfig.loginUrl.
                    WXPageActivity.launch((RxAppCompatActivity) getActivity(), ServerConfig.loginUrl,"用户登录");
                }
                break;
            // Positions past 1 take no action.
            default:
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        messageEvent.getMsgWhat();
    }

}

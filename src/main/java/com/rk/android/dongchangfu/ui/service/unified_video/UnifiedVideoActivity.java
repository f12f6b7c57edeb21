/*
 * Hosts the 综治视联网 screen as one container holding UnifiedVideoListFragment. initUI looks the
 * fragment up by its class-name tag, adds it if the fragment manager has none, and then shows it.
 */
package com.rk.android.dongchangfu.ui.service.unified_video;

import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

/**
 * 综治视联网
 */
public class UnifiedVideoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.container)
    public RelativeLayout container;

    public UnifiedVideoListFragment listFragment;


    @Override
    public int setLayout() {
        return R.layout.unified_video_activity;
    }

    @Override
    public void initUI() {
        setTitle("综治视联网");
        // listFragment is the only fragment placed in R.id.container. It is added unless already
        // restored, and then shown.
        listFragment = (UnifiedVideoListFragment) getSupportFragmentManager().findFragmentByTag(UnifiedVideoListFragment.class.getName());
        new UnifiedVideoMapFragment();
        if (listFragment == null) {
            listFragment = new UnifiedVideoListFragment();
            // The class-name tag lets the lookup above find the same instance after the activity
            // is recreated, instead of adding a second one. commitAllowingStateLoss lets the
            // commit run even after state has been saved, and a change committed then may be lost
            // on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.container, listFragment, listFragment.getClass().getName()).commitAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().show(listFragment).commitAllowingStateLoss();
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }
}

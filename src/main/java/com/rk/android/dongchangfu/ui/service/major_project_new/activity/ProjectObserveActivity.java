/*
 * Hosts a single `ObserveFragment` in the `flContent` container under the title "远程观摩". `initUI`
 * adds the fragment under its class-name tag unless the fragment manager already holds one with
 * that tag. The data, listener and event hooks are empty.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.major_project.ObserveFragment;
import com.rk.android.library.entity.MessageEvent;

public class ProjectObserveActivity extends BaseActivity {

    @BindView(R.id.flContent)
    public FrameLayout flContent;

    @Override
    public int setLayout() {
        return R.layout.activity_project_observe;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        setTitle("远程观摩");
        // The tag lookup finds a fragment that the fragment manager restored after recreation, so
        // that fragment is not added a second time.
        if (getSupportFragmentManager().findFragmentByTag(ObserveFragment.class.getName()) == null) {
            // `commitAllowingStateLoss` lets the add go through even after state was saved, at the
            // cost that such a transaction may be lost.
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, new ObserveFragment(), ObserveFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}

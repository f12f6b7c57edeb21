/*
 * Shows one item's header and tabbed review fragments for the operation the caller names, either
 * modify or review. All setup happens in initUI through the @BindView fields, so those bindings
 * must already be set when it runs; initData does nothing. The tab and icon rules match the detail
 * screen: type "3" has no progress tab, types "2", "4" and "5" have no monthly tab, and issues
 * always come last.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.EseyyInfo;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import app.util4.ToastUtils2;

public class EseyyShenHeActivity extends BaseActivity  implements View.OnClickListener{

    public EseyyInfo eseyyInfo;
    public String type;//1-产业，2-园区，3-企业,4-项目
    /**
     * Text from the "other_key_1" extra; it becomes the title and is handed to every fragment.
     */
    public String operation;//修改，审核
    public List<Fragment> fragments;
    public List<String> tabTitles;

    public int[] tabIconsFull = new int[]{R.drawable.selector_tab_jindu, R.drawable.selector_tab_yuebao, R.drawable.selector_tab_wenti};
    public int[] tabIconsNoReport = new int[]{R.drawable.selector_tab_jindu, R.drawable.selector_tab_wenti};
    public int[] tabIconsNoProgress = new int[]{R.drawable.selector_tab_yuebao, R.drawable.selector_tab_wenti};
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvCymc)
    public TextView tvCymc;
    @BindView(R.id.tvZrdw)
    public TextView tvZrdw;
    @BindView(R.id.tvBbdw)
    public TextView tvBbdw;
    @BindView(R.id.tvBbld)
    public TextView tvBbld;
    @BindView(R.id.tablayout)
    public TabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPagerFreeScroll viewpager;

    @Override
    public int setLayout() {
        return R.layout.activity_eseyy_shenhe;
    }

    @Override
    public void initUI() {
        eseyyInfo = (EseyyInfo) getIntent().getSerializableExtra("entity_key");
        type = getIntent().getStringExtra("other_key");
        operation = getIntent().getStringExtra("other_key_1");

        // The title is set before the null check, so it shows even when the screen closes for
        // missing data.
        tvTitle.setText(operation);
        if (null == eseyyInfo) {
            ToastUtils2.showShortToast("数据有误");
            doFinish();
            return;
        }else{
            // A type outside "1" to "5" leaves the label as the layout defines it.
            if ("1".equals(type)) {
                tvName.setText("产业名称：");
            } else if ("2".equals(type)) {
                tvName.setText("园区名称：");
            } else if ("3".equals(type) || "5".equals(type)) {
                tvName.setText("企业名称：");
            } else if ("4".equals(type)) {
                tvName.setText("项目名称：");
            }

            tvCymc.setText(eseyyInfo.getName());
            tvZrdw.setText(eseyyInfo.getDepartmentName());
            tvBbdw.setText(eseyyInfo.getBbDepartmentName());
            tvBbld.setText(eseyyInfo.getBbLeaderName());

            // Titles and fragments are added under the same conditions in the same order, so tab i
            // labels fragment i. Example: type "1" gives progress, monthly and issue tabs.
            tabTitles = new ArrayList<>();
            if (!type.equals("3")) {
                tabTitles.add("进度");
            }
            if (!(type.equals("2") || type.equals("4") || type.equals("5"))) {
                tabTitles.add("月报");
            }
            tabTitles.add("问题");
            fragments = new ArrayList<>();
            // One Bundle is shared by all fragments, with keys unlike those of the detail screen:
            // key_entity holds the item id, key_entity_1 the operation and key_entity_2 the type.
            Bundle bundle = new Bundle();
            bundle.putString("key_entity",eseyyInfo.getId());
            bundle.putString("key_entity_1",operation);
            bundle.putString("key_entity_2",type);
            if (!type.equals("3")) {
                SHJinDuFragment jinDuFragment = new SHJinDuFragment();
                jinDuFragment.setArguments(bundle);
                fragments.add(jinDuFragment);
            }
            if (!(type.equals("2") || type.equals("4") || type.equals("5"))) {
                SHYueBaoFragment yueBaoFragment = new SHYueBaoFragment();
                yueBaoFragment.setArguments(bundle);
                fragments.add(yueBaoFragment);
            }

            SHWenTiFragment wenTiFragment = new SHWenTiFragment();
            wenTiFragment.setArguments(bundle);
            fragments.add(wenTiFragment);

            viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
            // The offscreen limit equals the fragment count, so every page stays alive.
            viewpager.setOffscreenPageLimit(fragments.size());
            tablayout.setSelectedTabIndicatorColor(Color.BLUE);
            tablayout.setupWithViewPager(viewpager);
            tablayout.setSelectedTabIndicatorHeight(0);

            for (int i = 0; i < tabTitles.size(); i++) {
                TabLayout.Tab tab = tablayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(R.layout.item_tab_eseyy);
                    TextView name = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
                    name.setText(tabTitles.get(i));
                    ImageView img = (ImageView) tab.getCustomView().findViewById(R.id.iv_img);

                    // Icon sets follow the same grouping as the tab conditions, so index i never
                    // runs past the array: two tabs for types 2, 3, 4 and 5, three otherwise.
                    if (type.equals("2") || type.equals("4")) {
                        img.setImageResource(tabIconsNoReport[i]);
                    } else if (type.equals("3")) {
                        img.setImageResource(tabIconsNoProgress[i]);
                    } else if (type.equals("5")) {
                        img.setImageResource(tabIconsNoReport[i]);
                    } else {
                        img.setImageResource(tabIconsFull[i]);
                    }
                }
            }

            // Custom views are added after setup, so the first is marked selected by hand; with
            // the indicator height at zero, this selected state is the only highlight.
            tablayout.getTabAt(0).getCustomView().setSelected(true);
            viewpager.setCurrentItem(0);

        }
    }

    @Override
    public void initListener() {
        // rlBack is the only view wired to onClick.
        rlBack.setOnClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * Left empty because initUI already reads the Intent and fills the screen.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlBack:
                doFinish();
                break;
        }
    }
}

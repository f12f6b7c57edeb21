/*
 * Year-and-company report screen: a horizontal RecyclerView of eight gas-category tabs picks which
 * of eight report fragments the ViewPager shows, matched by position. Choosing a year from a date
 * dialog, or a company from SelectEntActivity opened for a result, updates the header text. Each
 * choice is then posted on EventBus as a MessageEvent carrying the value. initUI must run before
 * initListener, since the click listener is attached to the adapter created there. initData must
 * fill the fragments list before the pager adapter reads it.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.library.entity.MenuEntity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_fuelgas.entity.GasCompany;
import com.rk.android.module_fuelgas.ui.manage.adapter.InfoTypeAdapter;
import com.rk.android.module_fuelgas.ui.manage.report.ArtificialGasFragment;
import com.rk.android.module_fuelgas.ui.manage.report.CngGasStationFragment;
import com.rk.android.module_fuelgas.ui.manage.report.CngStorageStationFragment;
import com.rk.android.module_fuelgas.ui.manage.report.LiquefiedPetroleumGasFragment;
import com.rk.android.module_fuelgas.ui.manage.report.LngFactoryFragment;
import com.rk.android.module_fuelgas.ui.manage.report.LngGasStationFragment;
import com.rk.android.module_fuelgas.ui.manage.report.LngStorageStationFragment;
import com.rk.android.module_fuelgas.ui.manage.report.NaturalGasFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 信息上报
 */
public class InfoReportActivity extends FuelGasBaseActivity implements DateTimePickerDialog.OnPickedListener {

    @BindView(R.id.tvSelectDate)
    public TextView tvSelectDate;
    @BindView(R.id.tvEntType)
    public TextView tvEntType;
    @BindView(R.id.tvCheckEnt)
    public TextView tvCheckEnt;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.viewpager)
    public ViewPagerFreeScroll viewpager;

    /**
     * Tab i and fragments.get(i) form a pair; the order of the tab list in initData must match the
     * order of the fragments list.
     */
    public InfoTypeAdapter typeAdapter;
    public ArrayList<Fragment> fragments;

    /**
     * Sent with the company picker request; onActivityResult handles a result only when this code
     * comes back.
     */
    public final int REQUEST_CODE_COMPANY = 10001;
    /**
     * The company picked last, or null before any pick; it is passed to the picker under "select"
     * and replaced by whatever comes back.
     */
    public GasCompany selectEnt;

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_info_report;
    }

    @Override
    public void initUI() {
        setTitle("信息上报");
        // Starts empty; the tabs are filled in initData.
        typeAdapter = new InfoTypeAdapter(new ArrayList<MenuEntity>());
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(typeAdapter);
    }

    @Override
    public void initListener() {
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the third tab (position 2, 液化石油气 加气站) marks it selected and shows
                // fragments.get(2), the LiquefiedPetroleumGasFragment.
                MenuEntity item = (MenuEntity) typeAdapter.getItem(position);
                typeAdapter.setSelect(item);
                viewpager.setCurrentItem(position);
            }
        });
    }

    @Override
    public void initData() {
        // The second string is the category and the fourth the sub-label; several tabs share a
        // category, such as the two 压缩天然气 entries, and only the sub-label tells them apart.
        List<MenuEntity> data = new ArrayList<>();
        data.add(new MenuEntity(R.drawable.module_fuel_bg_info_type_selector_01, "天然气（管输）", R.drawable.module_fuel_bg_info_type_selector, ""));
        data.add(new MenuEntity(R.drawable.module_fuel_bg_info_type_selector_02, "人工煤气", R.drawable.module_fuel_bg_info_type_selector, ""));
        data.add(new MenuEntity(R.drawable.module_fuel_bg_info_type_selector_03, "液化石油气", R.drawable.module_fuel_bg_info_type_selector, "加气站"));
        data.add(new MenuEntity(R.drawable.module_fuel_bg_info_type_selector_04, "压缩天然气", R.drawable.module_fuel_bg_info_type_selector, "储配站"));
        data.add(new MenuEntity(R.drawable.module_fuel_bg_info_type_selector_05, "压缩天然气", R.drawable.module_fuel_bg_info_type_selector, "加气站"));
        data.add(new MenuEntity(R.drawable.module_fuel_bg_info_type_selector_06, "液化天然气", R.drawable.module_fuel_bg_info_type_selector, "储配站"));
        data.add(new MenuEntity(R.drawable.module_fuel_bg_info_type_selector_07, "液化天然气", R.drawable.module_fuel_bg_info_type_selector, "加气站"));
        data.add(new MenuEntity(R.drawable.module_fuel_bg_info_type_selector_08, "液化天然气", R.drawable.module_fuel_bg_info_type_selector, "生产厂 接收储配站"));
        typeAdapter.setNewData(data);
        // Marks the first tab so the highlight matches pager page 0, which is set at the end of
        // this method.
        typeAdapter.setSelect(data.get(0));

        fragments = new ArrayList<>();
        fragments.add(new NaturalGasFragment());
        fragments.add(new ArtificialGasFragment());
        fragments.add(new LiquefiedPetroleumGasFragment());  //液化石油气加气站
        fragments.add(new CngStorageStationFragment());    //压缩天然气储配站
        fragments.add(new CngGasStationFragment());      //压缩天然气加气站
        fragments.add(new LngStorageStationFragment());   //液化天然气储配站
        fragments.add(new LngGasStationFragment());         //液化天然气加气站
        fragments.add(new LngFactoryFragment());        //液化天然气生产厂 接收储配站
        // Paging is turned off here, so the pager changes page only through the tab clicks in
        // initListener.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewpager.setPagingEnabled(false);
        // A limit of 8, the list size, keeps every page created after it is first built, so
        // switching tabs does not tear down a fragment's view.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setCurrentItem(0);
    }

    //选择时间
    @OnClick(R.id.tvSelectDate)
    public void doSelectDate() {
        // DATE_WHAT_YEAR is the pick type, so the onPicked(int, long) callback routes the result
        // to its year branch.
        DateTimePickerDialog dialog = new DateTimePickerDialog(DATE_WHAT_YEAR, this, R.color.colorPrimary, "选择年度", this,
                1, tvSelectDate,
                Calendar.getInstance().getTimeInMillis(), DateTimePickerDialog.LIMIT_TYPE.BEFORE);
        dialog.setCalendar(Calendar.getInstance());
        dialog.show();
    }

    @Override
    public void onMessageEvent(MessageEvent msg) {

    }

    @OnClick({R.id.llEntType, R.id.llCheckEnt})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.llEntType:

                break;
            case R.id.llCheckEnt:
                // Hands the current selection to the picker so it can be shown there, and asks for
                // the result under REQUEST_CODE_COMPANY.
                Intent intent = new Intent();
                intent.putExtra("select", selectEnt);
                toActivity(SelectEntActivity.class, intent, REQUEST_CODE_COMPANY);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves selectEnt and the header unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_COMPANY:
                        // The picker returns its choice under the same "select" key; a null choice
                        // clears the header text but posts no event, so subscribers keep the
                        // previous company.
                        selectEnt = (GasCompany) data.getSerializableExtra("select");
                        if (null == selectEnt) {
                            tvCheckEnt.setText(null);
                        } else {
                            tvCheckEnt.setText(selectEnt.getUnitName());
                            //发送已选单位
                            EventBus.getDefault().post(new MessageEvent<>(589830, selectEnt));
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Shared scratch calendar; every pick overwrites it with the picked instant.
     */
    public Calendar mTime = Calendar.getInstance();
    public static final int DATE_WHAT_YEAR = 0;

    @Override
    public void onPicked(int pickType, long time) {
        mTime.setTimeInMillis(time);
        switch (pickType) {
            case DATE_WHAT_YEAR:
                // Only the year field is kept, so any instant within a year produces that year's
                // digits as a string.
                String dateYear = String.valueOf(mTime.get(Calendar.YEAR));
                tvSelectDate.setText(dateYear);
                //发送日期选中
                EventBus.getDefault().post(new MessageEvent<>(589825, dateYear));
                break;
        }
    }

    @Override
    public void onPicked(int pickType, String dateTime) {

    }

    @Override
    public void onPicked(int pickType, long time, String brake, View v) {

    }

    /**
     * Reads the outer activity's fragments list, so getCount is 8 once initData has run.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance for that position; FragmentPagerAdapter asks for it
            // only when the fragment manager does not already hold a fragment for the page.
            return fragments.get(position);
        }
    }
}

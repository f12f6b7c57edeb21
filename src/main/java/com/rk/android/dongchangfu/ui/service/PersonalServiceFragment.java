/*
 * Shows a service screen with a vertical menu list, a three-column grid of service tiles and a
 * header TextView naming the active group. initData builds both adapters, wires them to the bound
 * views, fills the menu and the two tile lists, and starts on socialItems. onMessageEvent switches
 * groups by giving contentAdapter one of the two field lists and changing the header text; the
 * lists are not rebuilt.
 */
package com.rk.android.dongchangfu.ui.service;

import app.json.CommonHelper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.PersonalServiceContentAdapter;
import com.rk.android.dongchangfu.adapter.PersonalServiceMenuAdapter;
import com.rk.android.dongchangfu.entity.PersonalServiceContent;
import com.rk.android.dongchangfu.entity.PersonalServiceMenu;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class PersonalServiceFragment extends BaseFragment {

    @BindView(R.id.ryMenu)
    public RecyclerView ryMenu;
    @BindView(R.id.ryContent)
    public RecyclerView ryContent;
    @BindView(R.id.tvType)
    public TextView tvType;
    /**
     * Created in initData, so initListener, which registers on menuAdapter, must run after it.
     */
    public PersonalServiceMenuAdapter menuAdapter;
    public PersonalServiceContentAdapter contentAdapter;

    /**
     * Appended to and never cleared, so every extra call to initData adds the entries again.
     */
    public List<PersonalServiceMenu> menuItems = new ArrayList<>();
    public List<PersonalServiceContent> socialItems = new ArrayList<>();
    public List<PersonalServiceContent> housingItems = new ArrayList<>();

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.personal_service_fragment,container,false);
    }

    @Override
    public void initView(View contentView) {

    }

    @Override
    public void initData() {
        // Both adapters start on empty lists and get their data through setNewData below.
        menuAdapter = new PersonalServiceMenuAdapter(new ArrayList<PersonalServiceMenu>());
        contentAdapter = new PersonalServiceContentAdapter(new ArrayList<PersonalServiceContent>());
        ryMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With three columns, the seven social tiles form rows of 3, 3 and 1, and the three
        // housing tiles form one row.
        ryContent.setLayoutManager(new GridLayoutManager(getActivity(),3));
        ryMenu.setAdapter(menuAdapter);
        ryContent.setAdapter(contentAdapter);

        menuItems.add(new PersonalServiceMenu("保障"));
        menuItems.add(new PersonalServiceMenu("住房"));
        menuAdapter.setNewData(menuItems);

        // Seven calls pass socialItems and three pass housingItems, matching menu positions 0 and
        // 1.
        CommonHelper.addPersonalService(R.drawable.personal_serivce_sbk,"社保卡",socialItems);
        CommonHelper.addPersonalService(R.drawable.personal_serivce_jbxx1,"基本信息",socialItems);
        CommonHelper.addPersonalService(R.drawable.personal_serivce_ylbz,"医疗保险",socialItems);
        CommonHelper.addPersonalService(R.drawable.personal_serivce_yl,"养老保险",socialItems);
        CommonHelper.addPersonalService(R.drawable.personal_serivce_sybx,"生育保险",socialItems);
        CommonHelper.addPersonalService(R.drawable.personal_serivce_sybx,"失业保险",socialItems);
        CommonHelper.addPersonalService(R.drawable.personal_serivce_gsbx,"工伤保险",socialItems);

        CommonHelper.addPersonalService(R.drawable.personal_serivce_zfgjj,"住房公积金",housingItems);
        CommonHelper.addPersonalService(R.drawable.personal_serivce_jbxx2,"基本信息",housingItems);
        CommonHelper.addPersonalService(R.drawable.personal_serivce_dkxx,"贷款信息",housingItems);
        // The grid opens on menu position 0, which is also the first branch of onMessageEvent.
        contentAdapter.setNewData(socialItems);
        tvType.setText("社会保障");
    }

    @Override
    public void initListener() {
        menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only this event code is handled. Its object must be an Integer position: another type
        // throws ClassCastException and null throws NullPointerException on unboxing.
        if (messageEvent.getMsgWhat() == 100098) {
            int position = (Integer) messageEvent.getMsgObj();
            // Any position other than 0 or 1 leaves the header and the grid unchanged.
            if (position == 0) {
                tvType.setText("社会保障");
                contentAdapter.setNewData(socialItems);
            } else if (position == 1) {
                tvType.setText("住房");
                contentAdapter.setNewData(housingItems);
            }
        }
    }
}

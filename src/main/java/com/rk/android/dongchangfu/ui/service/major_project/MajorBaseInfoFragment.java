/*
 * Shows a project's overview text and a list of label/value rows built from the project passed in
 * its arguments. initView sets up the list, initData fills nineteen rows, and initListener hooks
 * row taps. The coordinates row is always the last one. Message 100238 rewrites that row, and
 * tapping the row opens MajorProjectEditInfoActivity with the project. Each time the fragment
 * becomes visible, its scroll view is reset to the top after a short delay.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.MajorBaseInfoAdapter;
import com.rk.android.dongchangfu.entity.BaseInfo;
import com.rk.android.dongchangfu.entity.MajorProjectBasicInfo;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class MajorBaseInfoFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.nestedScro)
    public NestedScrollView nestedScro;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public MajorBaseInfoAdapter adapter;
    /**
     * Read from the "key_entity" argument that MajorBaseInfoActivity sets on every page.
     */
    public MajorProjectBasicInfo projectInfo;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup group) {
        return inflater.inflate(R.layout.major_baseinfo_fragment, group, false);
    }

    @Override
    public void initView(View rootView) {
        // With no project in the arguments the method stops before creating the adapter or
        // configuring the list.
        projectInfo = (MajorProjectBasicInfo) getArguments().getSerializable("key_entity");
        if (projectInfo == null) {
            return;
        }
        adapter = new MajorBaseInfoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Vertical divider lines between rows to match the vertical LinearLayoutManager.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(mDividerItemDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Leading and trailing whitespace is trimmed from the overview text before display.
        tvContent.setText(projectInfo.getScaleContent().trim());

        // Nineteen labels; index i pairs with the i-th getter below. Index 18 is the coordinates
        // label, which onMessageEvent and onItemClick depend on being last and named exactly
        // "经纬度".
        String[] itemName = new String[]{"所属库", "是否政府投资", "建设性质", "总投资(万元)", "年税率(%)", "投资建设单位", "项目主管单位", "主管单位负责人", "分管领导", "帮包领导",
                "责任单位负责人", "建设开始年", "建设结束年", "年计划投资(万元)", "建设地点", "可上报单位", "可审批单位", "年营业收入(万元)", "经纬度"};
        List<BaseInfo> strings = new ArrayList<>();
        strings.add(new BaseInfo(itemName[0], projectInfo.getProjectLibType()));
        strings.add(new BaseInfo(itemName[1], projectInfo.getIsGovernmentInvestment()));
        strings.add(new BaseInfo(itemName[2], projectInfo.getBuildNature()));
        strings.add(new BaseInfo(itemName[3], projectInfo.getTotalInvestment()));
        strings.add(new BaseInfo(itemName[4], projectInfo.getYearRevenueRate()));
        strings.add(new BaseInfo(itemName[5], projectInfo.getProjectDeptName()));
        strings.add(new BaseInfo(itemName[6], projectInfo.getDepartmentName()));
        strings.add(new BaseInfo(itemName[7], projectInfo.getDepartmentUserName()));
        strings.add(new BaseInfo(itemName[8], projectInfo.getBbLeaderName()));
        strings.add(new BaseInfo(itemName[9], projectInfo.getLeaders()));
        strings.add(new BaseInfo(itemName[10], projectInfo.getProjectPersonLiableName()));
        strings.add(new BaseInfo(itemName[11], projectInfo.getBuildStartYear()));
        strings.add(new BaseInfo(itemName[12], projectInfo.getBuildEndYear()));
        strings.add(new BaseInfo(itemName[13], projectInfo.getPlannedInvestment()));
        strings.add(new BaseInfo(itemName[14], projectInfo.getAddress()));
        strings.add(new BaseInfo(itemName[15], projectInfo.getReportDeptName()));
        strings.add(new BaseInfo(itemName[16], projectInfo.getApproveDeptName()));
        strings.add(new BaseInfo(itemName[17], projectInfo.getYearSalesRevenue()));
        // The value is longitude, a comma, then latitude. For example longitude "116.0" and
        // latitude "36.4" give "116.0,36.4".
        strings.add(new BaseInfo(itemName[18], projectInfo.getLongitude() + "," + projectInfo.getLatitude()));

        adapter.setNewData(strings);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Scrolls back to the top 200 ms after becoming visible. The null check covers views
            // already cleared by unbind when the delay ends.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (nestedScro != null) {
                        nestedScro.scrollTo(0, 0);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only messages whose what is 100238 are handled. Both payloads are cast to String, so any
        // other type throws ClassCastException.
        if (messageEvent.getMsgWhat() == 100238) {
            String lon = (String) messageEvent.getMsgObj();
            String lat = (String) messageEvent.getMsgObjOther();

            List<BaseInfo> data = adapter.getData();
            // Rewrites the last row, which initData always makes the coordinates row. Calling
            // setNewData with the same list refreshes the display.
            data.get(adapter.getData().size() - 1).setVal(lat + "," + lon);
            adapter.setNewData(data);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Matches the row by its label text, not its position, so only the coordinates row opens
        // the edit screen. The screen slides in with right_in while the current screen stays put
        // with no_move.
        if (((BaseInfo) adapter.getData().get(position)).getName().equals("经纬度")){
            Intent intent2 = new Intent();
            intent2.setClass(getActivity(), MajorProjectEditInfoActivity.class);
            intent2.putExtra("key_entity", projectInfo);
            ActivityUtils.startActivity(intent2, R.anim.right_in, R.anim.no_move);
        }
    }
}

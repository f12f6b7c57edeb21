/*
 * Shows one project's details as labelled rows in four sections, plus tags for its type, priority
 * level and work state. initView reads the project and a historical flag from the arguments.
 * loadDetails fetches live details, or, in historical mode, the details for a picked time, and
 * every pick reloads. On success the tags are set, and the rows are filled by fillDetails either
 * at once or after an area request when the project names a street or town. On failure the rows
 * show labels only.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import app.json.CommonHelper;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import response.ProjectAreaCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.library.ui.view.DateTimePickerDialog;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;

import retrofit2.Call;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

public class ProjectInfoFragment extends BaseFragment implements DateTimePickerDialog.OnPickedListener{

    /**
     * When true, the time row is shown and requests carry pickedTime.
     */
    public boolean historical;
    public ProjectBean project;
    /**
     * Sent with historical requests. It starts as DateUtils.currentYear() and is replaced on each
     * pick.
     */
    public String pickedTime;

    @BindView(R.id.tvType)
    public TextView tvType;

    @BindView(R.id.tvIsPoint)
    public TextView tvIsPoint;
    @BindView(R.id.tvIsStart)
    public TextView tvIsStart;
    @BindView(R.id.tvTime)
    public TextView tvTime;

    @BindView(R.id.tvDesc)
    public TextView tvDesc;

    @BindView(R.id.llContent1)
    public LinearLayout llContent1;
    @BindView(R.id.llContent2)
    public LinearLayout llContent2;
    @BindView(R.id.llContent3)
    public LinearLayout llContent3;
    @BindView(R.id.llContent4)
    public LinearLayout llContent4;


    /**
     * Row labels for each section. fillDetails must add values in the same order, because addRows
     * pairs label and value by index.
     */
    public List<String> basicLabels=new ArrayList<>();
    public List<String> investmentLabels=new ArrayList<>();
    public List<String> leaderLabels=new ArrayList<>();
    public List<String> policyLabels=new ArrayList<>();


    /**
     * 获取要显示的view
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_project_info, container, false);
    }

    @Override
    public void initData() {
        basicLabels.add("项目名称:");
        basicLabels.add("所属镇街:");
        basicLabels.add("建设起止年限:");
        basicLabels.add("建设性质:");
        basicLabels.add("计划开工日期:");
        basicLabels.add("实际开工日期:");
        basicLabels.add("建设地点:");
        basicLabels.add("建设规模及内容:");

        investmentLabels.add("计划总投资(万元):");
        investmentLabels.add("年计划投资(万元):");

        leaderLabels.add("责任单位:");
        leaderLabels.add("责任单位主要领导:");
        leaderLabels.add("帮包领导:");
        leaderLabels.add("分管领导:");
        leaderLabels.add("市级联系领导:");
        leaderLabels.add("市级部门联系负责人:");

        policyLabels.add("是否政府投资:");
        policyLabels.add("投资建设单位:");
        policyLabels.add("年营业收入:");
        policyLabels.add("年利税率:");


        // Does nothing unless initView has already set project, since loadDetails returns on a
        // null project.
        loadDetails(true);

    }

    @Override
    public void initView(View view) {
        // With no project in the arguments, the flag and time are never set and every loadDetails
        // call returns at once.
        project=(ProjectBean)getArguments().getSerializable("key_entity");
        if(project==null){
            return ;
        }

        historical=getArguments().getBoolean("key_entity_1");
        if(historical){
            // Only historical mode shows the time row, and clicking it opens the picker.
            tvTime.setVisibility(View.VISIBLE);
        }

        pickedTime= DateUtils.currentYear();
        tvTime.setText(pickedTime);

    }

    @Override
    public void initListener() {

    }

    /**
     * 选择事件
     */
    @Override
    public void onPicked(int dialogType, long data) {

    }

    /**
     * 选择事件
     */
    @Override
    public void onPicked(int dialogType, String pickerJsonString) {

    }

    /**
     * 选择时间后按所选时间重新加载
     */
    @Override
    public void onPicked(int dialogType, long data, String time, View view) {
        // The picked time string replaces the year, and details are fetched again with the loading
        // indicator.
        pickedTime= time;
        tvTime.setText(pickedTime);
        loadDetails(true);
    }

    @OnClick(R.id.tvTime)
    public void onViewClicked() {
        // This fragment is the listener, so a pick arrives in one of the onPicked methods. Only
        // the one taking a time string reloads.
        new DateTimePickerDialog(0,getActivity(),R.color.colorPrimary,"请选择时间",
                this,1,tvTime).show();
    }

    public final void loadDetails(boolean showLoading){
        if(project==null){
            return ;
        }
        // Old rows and text are cleared before sending, so a reload never stacks new rows on the
        // previous ones.
        tvDesc.setText("");
        llContent1.removeAllViews();
        llContent2.removeAllViews();
        llContent3.removeAllViews();
        llContent4.removeAllViews();

        Call<String> call=null;
        // Historical mode asks for the project's details at pickedTime. Otherwise the live details
        // are fetched by id.
        if(historical){
            call=CommonHelper.createService(RequestService.class).getProjectHisDetails(project.getId(),pickedTime);
        }else{
            call=CommonHelper.createService(RequestService.class).getProjectRealDetails(project.getId());
        }


         // Created as an anonymous subclass, so its ProjectBean type argument is kept in the
         // class's generic superclass.
         RetrofitUtil_Data<ProjectBean> retrofitUtil = new RetrofitUtil_Data<ProjectBean>(getActivity(), showLoading) {
        };

        retrofitUtil.sendRequest(call,
                new DataCallback<ProjectBean>() {
                @Override
                public void failed(String msg) {
                    if(!TextUtils.isEmpty(msg)){
                        ToastUtils2.showShortToast(msg);
                    }
                    // Clears again and lists every label with no value, so each section keeps its
                    // shape after a failure.
                    tvDesc.setText("");
                    llContent1.removeAllViews();
                    llContent2.removeAllViews();
                    llContent3.removeAllViews();
                    llContent4.removeAllViews();

                    addRows(llContent1,basicLabels,null);
                    addRows(llContent2,investmentLabels,null);
                    addRows(llContent3,leaderLabels,null);
                    addRows(llContent4,policyLabels,null);

                }

                @Override
                public void success(DataResult_<ProjectBean> data_) {
                    if(data_==null||data_.getData()==null){
                        // A missing body or missing data counts as a failure and gives the
                        // label-only rows.
                        failed(getResources().getString(R.string.error_no_data));
                        return ;
                    }
                    ProjectBean projectBean=data_.getData();
                    // Type codes 1 to 6 map to six sector names, and any other code gives empty
                    // text. The tag is only ever made visible here, never hidden.
                    tvType.setText(projectBean.getType().equals("1")?"先进制造业":(projectBean.getType().equals("2")?
                            "现代农业":(projectBean.getType().equals("3")?"现代服务业":(projectBean.getType().equals("4")?
                                    "市政道路建设工程PPP项目":(projectBean.getType().equals("5")?
                                            "生态景观及路廊工程PPP项目":(projectBean.getType().equals("6")?
                                            "社会民生":""))))));
                    if(!TextUtils.isEmpty(tvType.getText().toString())){
                        tvType.setVisibility(View.VISIBLE);
                    }

                    // Level codes 1 to 4 give a prefix. For example, code 2 sets 省重点. Any other
                    // code leaves the text as 重点 and the tag is not made visible.
                    String importantLevel=projectBean.getImportantLevel().equals("1")?"国":(projectBean.getImportantLevel().equals("2")?"省":
                            (projectBean.getImportantLevel().equals("3")?"市":(projectBean.getImportantLevel().equals("4")?"区县":"")));
                    tvIsPoint.setText(importantLevel+"重点");
                    if(!TextUtils.isEmpty(importantLevel)){
                        tvIsPoint.setVisibility(View.VISIBLE);
                    }


                    // Work state codes 11, 10, 21, 20, 3 and 4 each map to a label. Any other code
                    // leaves the text empty and the visibility unchanged.
                    tvIsStart.setText(projectBean.getWorkState().equals("11")?"开工":(projectBean.getWorkState().equals("10")?"未开工":
                            (projectBean.getWorkState().equals("21")?"复工":(projectBean.getWorkState().equals("20")?"未复工":
                                    (projectBean.getWorkState().equals("3")?"终止":(projectBean.getWorkState().equals("4")?"竣工":""))))));
                    if(!TextUtils.isEmpty(tvIsStart.getText().toString())){
                        tvIsStart.setVisibility(View.VISIBLE);
                    }


                    String streetTown=projectBean.getBelongStreetTown();
                    // Rows are filled after the area request. With an empty streetTown no
                    // request is sent and the rows are filled directly.
                    if(!TextUtils.isEmpty(streetTown)){
                        // The region code sent is fixed rather than taken from the project. The
                        // callback gets this fragment, the town value and the project.
                        new RetrofitUtil_String(getActivity(),true).sendRequest(
                                CommonHelper.createService(RequestService.class).
                                        getProjectArea("371502000"),
                                new ProjectAreaCallback(ProjectInfoFragment.this,streetTown,projectBean));
                    }else{
                        fillDetails(projectBean,"");
                    }


                }

            });


    }
    /**
     * Builds each section's values in the order of its labels, then adds the rows. The
     * belongStreetTown argument is shown as given in the second basic row. Build nature 1 shows 新建
     * and any other value shows 续建.
     */
    public final void fillDetails(ProjectBean project,String belongStreetTown){
        List<String> basicValues =new ArrayList<>();
        List<String> investmentinValues =new ArrayList<>();
        List<String> leaderValues =new ArrayList<>();
        List<String> policyValues =new ArrayList<>();

        basicValues.add(project.getName());
        basicValues.add(belongStreetTown);
        basicValues.add(project.getBuildStartYear()+"至"+project.getBuildEndYear());
        basicValues.add(project.getBuildNature().equals("1")?"新建":"续建");
        basicValues.add(project.getPlanStartTime());
        basicValues.add(project.getRealStartTime());
        basicValues.add(project.getAddress());
        basicValues.add("");// 建设规模及内容单独显示在 tvDesc 中
        // Only the scale text goes to tvDesc; its row in the basic section gets an empty value.
        tvDesc.setText(project.getScaleContent());

        investmentinValues.add(project.getTotalInvestment());
        investmentinValues.add(project.getPlannedInvestment());

        leaderValues.add(project.getDistrictDeptName());
        leaderValues.add(project.getProjectPersonLiableName());
        leaderValues.add(project.getLeaders());
        leaderValues.add(project.getBbLeaderName());
        leaderValues.add(project.getCityLevelLeader());
        leaderValues.add(project.getCityDeptLeader());

        // A value of 1 shows 是, and any other value shows 否.
        policyValues.add(project.getIsGovernmentInvestment().equals("1")?"是":"否");
        policyValues.add(project.getProjectDeptName());
        policyValues.add(project.getYearProfit());
        policyValues.add(project.getYearRevenueRate());

        addRows(llContent1,basicLabels,basicValues);
        addRows(llContent2,investmentLabels,investmentinValues);
        addRows(llContent3,leaderLabels,leaderValues);
        addRows(llContent4,policyLabels,policyValues);

    }
    /**
     * Adds one inflated row per label and appends it, so callers clear the layout first. When
     * targets is given, value i is shown next to label i, and targets needs at least as many
     * entries as labels or get throws. Example: four policy labels with four values give four
     * rows. Null or empty labels add nothing.
     */
    public final void addRows(LinearLayout llContent, List<String> labels, List<String> targets) {
        if(labels==null){
            return ;
        }
        if(labels.size()<=0){
            return ;
        }

        for(int i=0;i<labels.size();i++){
            View rowView= LayoutInflater.from(getActivity()).inflate(R.layout.item_layout_major_project_info,null);

            TextView tvTtile=(TextView)rowView.findViewById(R.id.tvTtile);
            TextView tvVal=(TextView)rowView.findViewById(R.id.tvVal);

            tvTtile.setText(labels.get(i));

            // Null targets leave each value text as the row layout sets it. This is the label-only
            // form used on failure.
            if(targets!=null){
                tvVal.setText(targets.get(i));
            }
            llContent.addView(rowView);
        }


    }
    /**
     * Static entry that runs fillDetails on the given fragment with the project and town name.
     */
    public static void fillFragment(ProjectInfoFragment fragment,ProjectBean project,String belongStreetTown) {
        fragment.fillDetails(project,belongStreetTown);
    }


    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}

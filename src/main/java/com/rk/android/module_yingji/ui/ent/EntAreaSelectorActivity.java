/*
 * Lets the user pick one area from a list fetched from the YingJi service and returns the chosen
 * name and id to the caller as an activity result. initData reads a default area from the
 * "ent_default_area" extra, shows its name in the bar and calls loadArea, whose success callback
 * fills the adapter. Each tap replaces selectArea and updates the bar. The confirm button runs
 * doSelect, which returns whatever selectArea holds at that moment.
 */
package com.rk.android.module_yingji.ui.ent;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.rk.android.module_yingji.ui.ent.adapter.EntAreaSelectorAdapter;
import com.rk.android.module_yingji.ui.ent.entity.AreaList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.StringResultCallback;

import app.util4.ToastUtils2;

/**
 *选区域
 *
 * */
public class EntAreaSelectorActivity extends YingJiBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.llSelect)
    public LinearLayout llSelect;

    @BindView(R.id.industryBarTV)
    public TextView areaBarTV;

    @BindView(R.id.industryPLV)
    public PullToRefreshListView areaPLV;
    public EntAreaSelectorAdapter entAreaAdapter;

    /**
     * Holds the area that confirm will return; it starts as the intent's default and is
     * overwritten by each tap on a non-null item.
     */
    public AreaList selectArea;

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_ent_dict_selector;
    }

    @Override
    public void initData() {
        setTitle("选择区域");
        // This right-hand text button is the confirm action, routed through doRightTv1 to
        // doSelect.
        setRightTv1("确认");

        llSelect.setVisibility(View.VISIBLE);
        selectArea=(AreaList)getIntent().getSerializableExtra("ent_default_area");

        areaBarTV.setText(selectArea.getName());
        // The adapter starts empty and is filled only when loadArea succeeds, so the list shows no
        // rows until then.
        entAreaAdapter=new EntAreaSelectorAdapter(this,new ArrayList<AreaList>());
        areaPLV.setAdapter(entAreaAdapter);
        loadArea();
    }

    @Override
    public void initListener() {
        areaPLV.setOnItemClickListener(this);
    }

    @Override
    public void initUI() {
        // Pull-to-refresh is off, so the list is loaded once in initData and never reloaded.
        areaPLV.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    /**
     * Returns the area under the keys "ent_area_name" and "ent_area_code"; with no area it shows a
     * toast and keeps the screen open.
     */
    private void doSelect(){
        if(selectArea==null){
            ToastUtils2.showShortToast("请选择区域");
            return;
        }

        Intent intent=new Intent();
        intent.putExtra("ent_area_name",selectArea.getName());
        intent.putExtra("ent_area_code",selectArea.getId());
        setResult(RESULT_OK,intent);
        doFinish();
    }
    //加载区域数据
    private void loadArea() {
        new RetrofitUtil_String(this, true).sendRequest(
                CommonHelper.createYingJiService(YingJiServiceApi.class)
                        .getAreas("371502000"),
                new StringResultCallback() {
                    @Override
                    public void success(String result) {
                        final AreaList[] list = CommonHelper.fromJsonClass(result,
                                AreaList[].class);

                        List<AreaList> lists = Arrays.asList(list);
                        // An empty response goes to failed, which shows the message, and the list
                        // stays empty.
                        if(lists!=null&&lists.size()>0){
                            entAreaAdapter.setNewItems(lists);
                        }else{
                            failed("暂无数据");
                        }
                    }

                    @Override
                    public void failed(String msg) {
                        // A null or empty message falls back to the generic failure text.
                        ToastUtils2.showShortToast(TextUtils.isEmpty(msg) ? "获取区域失败" : msg);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is one less than the list position, so the row at position 1 maps to
        // adapter item 0.
        selectArea = entAreaAdapter.getItem(position - 1);

        // A null item keeps the previous selection and bar text.
        if (selectArea == null) return;

        areaBarTV.setText(selectArea.getName());

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void doRightTv1() {
        doSelect();
    }

}

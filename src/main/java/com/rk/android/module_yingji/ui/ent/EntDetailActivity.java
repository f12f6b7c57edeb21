/*
 * Shows one enterprise's details, passed in as the "ent_detail" extra, and opens three follow-up
 * screens. initUI looks up the text views and the grid by id, and initData then fills them, so
 * initData relies on initUI having run first. bindViewData writes the name, code, address, phone
 * and a colored status label from the enterprise's flag. The grid's two tiles open the base-info
 * or inspection-history screen by position, and the report button opens
 * SafeSuperviseReportActivity, each passing the same enterprise.
 */
package com.rk.android.module_yingji.ui.ent;

import app.json.CommonHelper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.ScrollViewForGridView;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.ui.SafeSuperviseReportActivity;
import com.rk.android.module_yingji.ui.ent.adapter.CommonGridViewItemAdapter;
import com.rk.android.dongchangfu.entity.yyyd.EntDetailItem;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;

import java.util.ArrayList;
import java.util.List;

import app.util4.ToastUtils2;

/*
* 企业基本信息
* */
public class EntDetailActivity extends YingJiBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Read from the intent in initData; when it is absent the views stay empty and the grid gets
     * no adapter.
     */
    public YjEnt ent;
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    public TextView entNameTV;
    public TextView entNOTV;
    public TextView entStatusTypeTV;
    public TextView entAdsTV;
    public TextView entMobileTV;

    public ScrollViewForGridView entDetailItemSGV;
    public CommonGridViewItemAdapter entDetailItemAdapter;

    public String taskId;
    public String isLegal;
    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_ent_detail;
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.ent_detail_title));
        ent = (YjEnt) getIntent().getSerializableExtra("ent_detail");
        taskId = getIntent().getStringExtra("ent_task_id");
        isLegal = getIntent().getStringExtra("ent_task_is_legal");

        // A missing enterprise only shows a toast; the activity stays open with empty views and no
        // grid items.
        if (ent == null) {
            ToastUtils2.showShortToast(getString(R.string.error_intent_val_not_found));
            return;
        }


        bindViewData();
        // Tile order matters: onItemClick maps position 0 to base info and 1 to inspection
        // history, so this list and that switch must change together.
        List<EntDetailItem> items = new ArrayList<>();
        items.add(new EntDetailItem(R.drawable.module_yingji_icon_ent_detail_item_01, "基本信息"));
        items.add(new EntDetailItem(R.drawable.module_yingji_icon_ent_detail_item_02, "检查记录"));

        entDetailItemAdapter = new CommonGridViewItemAdapter(this, items, R.layout.module_yingji_item_ent_detail_item);

        entDetailItemSGV.setAdapter(entDetailItemAdapter);

    }

    private void bindViewData() {
        entNameTV.setText(ent.getEntName());
        String ent_code = "企业编号：";
        // For example, an entCode of "A01" shows as "企业编号：A01".
        entNOTV.setText(CommonHelper.newBuilderSingle(ent_code).append(ent.getEntCode()).toString());

        entAdsTV.setText(ent.getEntAddress());
        entMobileTV.setText(ent.getLinkTel());
        // A null flag shows "未知" in red; flag 0 is the only blue, normal state, and 1 to 5 give
        // red labels for stopped, deregistered, seasonal stop, exited and relocated.
        if(ent.getFlag()!=null){

            // The Integer is unboxed only after the null check above; a flag outside 0 to 5
            // matches no case and leaves the label as the layout set it.
            switch (ent.getFlag()){
                case 0:{
                    entStatusTypeTV.setText("正常");
                    entStatusTypeTV.setBackgroundResource(R.drawable.module_yingji_bg_blue_r2);
                    entStatusTypeTV.setTextColor(Utils.getApp().getResources().getColor(R.color.colorTextPrimary));

                    break;
                }

                case 1:{
                    entStatusTypeTV.setText("停产");
                    entStatusTypeTV.setBackgroundResource(R.drawable.module_yingji_bg_red_r2);
                    entStatusTypeTV.setTextColor(Utils.getApp().getResources().getColor(R.color.colorRed));
                    break;
                }
                case 2:{
                    entStatusTypeTV.setText("注销");
                    entStatusTypeTV.setBackgroundResource(R.drawable.module_yingji_bg_red_r2);
                    entStatusTypeTV.setTextColor(Utils.getApp().getResources().getColor(R.color.colorRed));
                    break;
                }
                case 3:{
                    entStatusTypeTV.setText("季节性停产");
                    entStatusTypeTV.setBackgroundResource(R.drawable.module_yingji_bg_red_r2);
                    entStatusTypeTV.setTextColor(Utils.getApp().getResources().getColor(R.color.colorRed));
                    break;
                }
                case 4:{
                    entStatusTypeTV.setText("已退出");
                    entStatusTypeTV.setBackgroundResource(R.drawable.module_yingji_bg_red_r2);
                    entStatusTypeTV.setTextColor(Utils.getApp().getResources().getColor(R.color.colorRed));
                    break;
                }
                case 5:{
                    entStatusTypeTV.setText("已搬迁");
                    entStatusTypeTV.setBackgroundResource(R.drawable.module_yingji_bg_red_r2);
                    entStatusTypeTV.setTextColor(Utils.getApp().getResources().getColor(R.color.colorRed));
                    break;
                }
            }

        }else{
            entStatusTypeTV.setText("未知");
            entStatusTypeTV.setBackgroundResource(R.drawable.module_yingji_bg_red_r2);
            entStatusTypeTV.setTextColor(Utils.getApp().getResources().getColor(R.color.colorRed));
        }

    }


    @Override
    public void initListener() {
        entDetailItemSGV.setOnItemClickListener(this);
    }

    @Override
    public void initUI() {
        // rlBack and tvTitle are also set by the view binding; these lines assign them again by
        // id.
        rlBack=(RelativeLayout) findViewById(R.id.rlBack);
        tvTitle=(TextView) findViewById(R.id.tvTitle);
        // The remaining views have no binding annotation, so these lookups are their only source
        // and must run before bindViewData.
        entNameTV=(TextView)findViewById(R.id.entNameTV);
        entNOTV=(TextView)findViewById(R.id.entNOTV);
        entStatusTypeTV=(TextView)findViewById(R.id.entStatusTypeTV);
        entAdsTV=(TextView)findViewById(R.id.entAdsTV);
        entMobileTV=(TextView)findViewById(R.id.entMobileTV);
        entDetailItemSGV=(ScrollViewForGridView)findViewById(R.id.entDetailItemSGV)   ;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Positions other than 0 and 1 do nothing.
        switch (position) {
            case 0: {
                intent.putExtra("ent_detail", ent);
                toActivity(EntDetailBaseInfoActivity.class, intent);
                break;
            }
            case 1: {
                // The inspection-history screen receives the enterprise under "other_key", not
                // "ent_detail".
                intent.putExtra("other_key", ent);
                toActivity(EntInspectionHisActivity.class, intent);
                break;
            }
        }
    }

    /**
     * Wired to the tvReport view through the view binding; it passes ent as it stands, which is
     * null when the intent lacked it.
     */
    @OnClick(R.id.tvReport)
    public void doReport(){
        Intent intent=new Intent();
        intent.putExtra("ent_detail",ent);
        toActivity(SafeSuperviseReportActivity.class,intent);
    }
}

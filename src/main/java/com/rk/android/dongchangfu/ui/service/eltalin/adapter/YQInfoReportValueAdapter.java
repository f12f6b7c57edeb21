/*
 * Draws each info entry as a labelled value and, when editable, lets the user change it. A type
 * "4" entry opens a bottom popup that lists departments fetched from the server, shown through
 * SelectDeptAdapter. Other types get an input field whose text is written back into the entry as
 * it changes. The popup and its adapter are kept in public fields, and the request, callback,
 * confirm and dismiss helpers each receive this adapter. When not editable, values are shown as
 * plain text, with "0" for empty.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.json.CommonHelper;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Department;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQInfoBean;

import java.util.ArrayList;
import java.util.List;

import handler.DeptCallback;
import handler.DeptRequest;
import handler.DismissListener;
import handler.EnsureClickListener;

import retrofit2.Call;

public class YQInfoReportValueAdapter extends BaseQuickAdapter<YQInfoBean.BasicInfo, BaseViewHolder> {

    /**
     * A new window is created each time a type "4" value is tapped.
     */
    public PopupWindow popupWindow;
    /**
     * This is the same list as the base adapter's data; the text watcher indexes it by adapter
     * position.
     */
    public List<YQInfoBean.BasicInfo> items;
    public Activity activity;
    /**
     * Stays null until the first type "4" popup opens. setSubDepartments fills it with rows.
     */
    public SelectDeptAdapter deptSelectAdapter;
    public boolean editable;

    public YQInfoReportValueAdapter(Activity activity, @Nullable List<YQInfoBean.BasicInfo> data, boolean editable) {
        super(R.layout.item_report_yq_value, data);
        this.activity = activity;
        this.editable = editable;
        this.items = data;
    }

    @Override
    public void convert(BaseViewHolder helper, final YQInfoBean.BasicInfo item) {
        helper.setText(R.id.tvName, item.getName());
        final EditText etValue = (EditText) helper.getView(R.id.etValue);
        final TextView tvValue = (TextView) helper.getView(R.id.tvValue);
        final LinearLayout llContent = (LinearLayout) helper.getView(R.id.llContent);
        // editable is fixed when the adapter is constructed, so the whole list is either read-only
        // or editable.
        if (editable) { //编辑状态
            // 控制交互类型显示
            if ("4".equals(item.getType())) { // 下拉选择  弹出PopupWindow供用户选择
                // 单项选择
                etValue.setVisibility(View.GONE);
                tvValue.setVisibility(View.VISIBLE);

                tvValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the soft keyboard first, so a keyboard opened from an input row
                        // does not stay over the popup.
                        KeyboardUtils.hideSoftInput(activity);

                        View contentView = activity.getLayoutInflater().inflate(R.layout.pop_yq_dept_select, null);
                        TextView tvSelectType = (TextView) contentView.findViewById(R.id.tv_select_type);
                        TextView tvTips = (TextView) contentView.findViewById(R.id.tv_tips);
                        TextView tvEnsure = (TextView) contentView.findViewById(R.id.tv_ensure);
                        tvEnsure.setVisibility(View.VISIBLE);
                        RecyclerView rvSelect = (RecyclerView) contentView.findViewById(R.id.rv_select);

                        String itemType = item.getType();

                        tvSelectType.setText(item.getName());

                        // 控制选择类型显示
                        if ("4".equals(itemType)){
                            tvTips.setText("（单选）");
                        }else if ("5".equals(itemType)){
                            tvTips.setText("（多选）");
                        }

                        // The popup list starts empty and is filled once the department request
                        // returns. The entry's type is passed so that the popup's selection mode
                        // follows the entry.
                        deptSelectAdapter = new SelectDeptAdapter(new ArrayList<Department>(), itemType);
                        rvSelect.setLayoutManager(new LinearLayoutManager(activity));
                        rvSelect.setAdapter(deptSelectAdapter);

                        // Requests all departments. The response is handled by DeptCallback, which
                        // is given this adapter.
                        Call<String> call = RequestUtil.getInstance().requestService().create(RequestService.class).getAllDept();
                        new DeptRequest(YQInfoReportValueAdapter.this, activity,true).sendRequest(call, new DeptCallback(YQInfoReportValueAdapter.this));

                        // The confirm handler gets this adapter, the entry's type and the entry
                        // being edited.
                        tvEnsure.setOnClickListener(new EnsureClickListener(YQInfoReportValueAdapter.this, itemType, item));
                        // Dims the activity window to half opacity while the popup is up.
                        setWindowAlpha(0.5f);
                        // The popup is full width and as tall as its content, and it opens at the
                        // bottom of the screen.
                        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        CommonHelper.setTransparentBackground(popupWindow);
                        // Focusable together with outside-touchable lets a tap outside the popup
                        // close it.
                        popupWindow.setFocusable(true);
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setContentView(contentView);
                        popupWindow.setAnimationStyle(R.style.AnimationPreview);
                        popupWindow.showAtLocation(llContent, Gravity.BOTTOM, 0, 0);
                        popupWindow.setOnDismissListener(new DismissListener(YQInfoReportValueAdapter.this));
                    }
                });
                // 回显
                tvValue.setText(item.getValue());
            } else {    // 可编辑输入框 以及限制输入控制
                etValue.setVisibility(View.VISIBLE);
                tvValue.setVisibility(View.GONE);

                // Type "1" takes plain text, "2" takes whole numbers, and "3" takes numbers with a
                // decimal point.
                if ("1".equals(item.getType())){
                    etValue.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if ("2".equals(item.getType())){
                    etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                }else if ("3".equals(item.getType())){
                    etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }

                // A non-null tag means this EditText already got a watcher in an earlier bind, so
                // a recycled view never gets a second one. The tag is then set to the current
                // position, and the single watcher reads it on every change.
                boolean hasWatcher = etValue.getTag() != null;
                etValue.setTag(helper.getAdapterPosition());
                // Drops any focus left over from the row this view showed before.
                etValue.clearFocus();
                if (!hasWatcher) etValue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Reads the position when the text changes, not when the row was bound.
                        // Example: a view rebound from row 0 to row 5 writes into items.get(5).
                        // Values are stored trimmed.
                        int pos = (int) etValue.getTag();
                        items.get(pos).setValue(s.toString().trim());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Runs after the tag is set, so the watcher fired by this setText writes the value
                // back into the current row and not the previous one.
                etValue.setText(item.getValue());
            }
        } else {       //禁止编辑
            etValue.setVisibility(View.GONE);
            tvValue.setVisibility(View.VISIBLE);
            // Null or empty values show as "0".
            if (TextUtils.isEmpty(item.getValue())){
                tvValue.setText("0");
            }else {
                tvValue.setText(item.getValue());
            }
        }
    }

    /**
     * Keeps only departments whose superId equals "100056", in list order and skipping nulls, and
     * replaces the popup's rows with them. It uses deptSelectAdapter, so it must run after a popup
     * has been opened.
     */
    public final void setSubDepartments(List<Department> depts) {
        List<Department> result = new ArrayList<>();
        for (Department dept : depts){
            if (dept == null) continue;
            if ("100056".equals(dept.getSuperId())){
                result.add(dept);
            }
        }
        deptSelectAdapter.setNewData(result);
    }

    /**
     * 设置窗体的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 1.0 is fully opaque, and the 0.5 used above
        // dims it by half.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}

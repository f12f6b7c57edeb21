/*
 * Shows departments as rows with a checkbox, in single-choice mode ("4") or multi-choice mode
 * ("5"), and stores each choice in the Department's own flag. Tapping a row changes flags and
 * redraws the whole list. In single mode the selectedDept field tracks the one flagged department,
 * so the next tap can clear it. getCheckedDepts reads every flagged row back out of the data.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Department;

import java.util.ArrayList;
import java.util.List;

public class SelectDeptAdapter extends BaseQuickAdapter<Department, BaseViewHolder> {

    /**
     * Any value other than "4" or "5" leaves both checkboxes as the layout defines them, and a row
     * tap then only redraws the list.
     */
    public String selectType;  //4单选 5多选
    /**
     * Used only in single-choice mode. It is also set in convert whenever a flagged row is bound,
     * so a flag that was already set becomes the current selection once its row is drawn.
     */
    public Department selectedDept;

    public SelectDeptAdapter(@Nullable List<Department> data,String selectType) {
        super(R.layout.item_yq_value_select, data);
        this.selectType = selectType;
    }

    @Override
    public void convert(BaseViewHolder helper, final Department dept) {
        LinearLayout llContent = (LinearLayout) helper.getView(R.id.ll_content);
        final CheckBox cbSelectSingle = (CheckBox) helper.getView(R.id.cb_select_single);
        final CheckBox cbSelectMultiple = (CheckBox) helper.getView(R.id.cb_select_multiple);

        // 控制选择类型显示
        if ("4".equals(selectType)){
            cbSelectSingle.setVisibility(View.VISIBLE);
            cbSelectMultiple.setVisibility(View.GONE);
            // The checkbox state always comes from the flag, so a recycled holder shows the state
            // of the row it is now bound to.
            cbSelectSingle.setChecked(dept.isFlag());
            if (dept.isFlag()){
                this.selectedDept = dept;
            }
        }else if ("5".equals(selectType)){
            cbSelectSingle.setVisibility(View.GONE);
            cbSelectMultiple.setVisibility(View.VISIBLE);
            cbSelectMultiple.setChecked(dept.isFlag());
        }

        helper.setText(R.id.tv_name, dept.getName());
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 控制选择类型显示
                if ("4".equals(selectType)){
                    // Tapping the selected row again clears it, leaving nothing selected.
                    if (dept.isFlag()){
                        dept.setFlag(false);
                        selectedDept = null;
                    }else {
                        // 清空原选择
                        if (selectedDept != null){
                            // Clears the previous choice before flagging this one. Example: A is
                            // selected and the user taps B; A's flag becomes false, B's becomes
                            // true, and selectedDept becomes B.
                            selectedDept.setFlag(false);
                        }
                        dept.setFlag(true);
                        selectedDept = dept;
                    }
                }else if ("5".equals(selectType)){
                    dept.setFlag(!dept.isFlag());
                }
                // A full refresh redraws the row that lost its check and the row that gained one.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Collects flagged departments in list order and skips nulls. Works in both modes, and returns
     * an empty list when nothing is flagged.
     */
    public List<Department> getCheckedDepts() {
        List<Department> result = new ArrayList<>();
        for (Department dept : getData()){
            if (dept == null) continue;
            if (dept.isFlag()){
                result.add(dept);
            }
        }
        return result;
    }

    public Department getSelectedDept() {
        return selectedDept;
    }
}

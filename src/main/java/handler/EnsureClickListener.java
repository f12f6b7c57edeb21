package handler;

import android.view.View;

import com.rk.android.dongchangfu.entity.Department;
import com.rk.android.dongchangfu.ui.service.eltalin.adapter.YQInfoReportValueAdapter;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQInfoBean;

import java.util.List;

import app.util4.ToastUtils2;

/**
 * 部门选择“确定”：单选(4) 取选中的部门名，多选(5) 取勾选的部门名以逗号相连，写入该项的值，刷新列表并关闭弹窗。
 */
public class EnsureClickListener implements View.OnClickListener {

    public final YQInfoReportValueAdapter adapter;
    public final String itemType;
    public final YQInfoBean.BasicInfo item;

    public EnsureClickListener(YQInfoReportValueAdapter adapter, String itemType, YQInfoBean.BasicInfo item) {
        this.adapter = adapter;
        this.itemType = itemType;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String value;
        if ("5".equals(itemType)) {
            List<Department> checked = adapter.deptSelectAdapter.getCheckedDepts();
            StringBuilder sb = new StringBuilder();
            for (Department dept : checked) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(dept.getName());
            }
            value = sb.toString();
        } else {
            Department dept = adapter.deptSelectAdapter.getSelectedDept();
            value = dept == null ? "" : dept.getName();
        }
        if (value.length() == 0) {
            ToastUtils2.showShortToast("请选择部门");
            return;
        }
        item.setValue(value);
        adapter.notifyDataSetChanged();
        if (adapter.popupWindow != null) {
            adapter.popupWindow.dismiss();
        }
    }
}

/*
 * Shows change-history records as rows with a checkbox, change time and operator, and lets the
 * caller collect the records marked as selected. Checkbox visibility follows the showCheckBox flag
 * from the base adapter, while the checked state is read from each record's own selected flag.
 * Selection therefore lives in the data, not in the views.
 */
package app.adapter2;

import adapter.BaseListAdapter;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.json.CommonHelper;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntChangeHistory;

import java.util.ArrayList;
import java.util.List;

public class EntChangeHistoryAdapter extends BaseListAdapter<EntChangeHistory> {

    public EntChangeHistoryAdapter(Activity activity, List<EntChangeHistory> list) {
        super(activity, list);
    }

    /**
     * Walks dataList in order and returns a new list of the records whose isSelected is true. A
     * null dataList and a list with no selections both give an empty list, never null.
     */
    public List<EntChangeHistory> getSelectedItems()
    {
        List<EntChangeHistory> selectedItems=new ArrayList<>();
        if (dataList!=null)
        {
            for (EntChangeHistory item:dataList)
            {
                if (item.isSelected())
                {
                    selectedItems.add(item);
                }
            }
        }
        return selectedItems;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_ent_change_history, null);

            holder.selectBox=convertView.findViewById(R.id.selectCB);
            holder.timeView=convertView.findViewById(R.id.changeTimeTV);
            holder.operatorView=convertView.findViewById(R.id.actionPersonTV);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EntChangeHistory temp=getItem(position);
        if (temp==null) return null;

        // Visibility is set on both branches because rows are recycled; without the else, a reused
        // row that last showed a box would keep it.
        if (showCheckBox)
        {
            holder.selectBox.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.selectBox.setVisibility(View.GONE);
        }

        // The checked state is set on every bind, even when the box is hidden, so a recycled row
        // never carries over another record's tick.
        holder.selectBox.setChecked(temp.isSelected());
        holder.timeView.setText(temp.getUpdateDate());
        // Prefixes the operator with the label 操作人： through the CommonHelper builder, so an
        // operator X is shown as 操作人：X.
        holder.operatorView.setText(CommonHelper.newBuilderSingle("操作人：").append(temp.getOperator()).toString());

        return convertView;
    }

    public class ViewHolder {
        public CheckBox selectBox;
        public TextView timeView;
        public TextView operatorView;
    }

}

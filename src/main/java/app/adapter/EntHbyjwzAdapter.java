/*
 * Shows each EntHbyjwz as a row of five text fields: count, type name, name, unit and limit time.
 * Rows are recycled through a holder stored in the view's tag, and every field is set on each bind
 * so no stale value from a reused row remains.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.EntHbyjwz;

import java.util.List;

/**
 * 企业物资列表的适配器
 */
public class EntHbyjwzAdapter extends ListAdapter<EntHbyjwz> {

    public EntHbyjwzAdapter(Activity activity, List<EntHbyjwz> items) {
        super(activity, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        EntHbyjwzViewHolder viewHolder = null;

        EntHbyjwz entHbyjwz = getItem(position);

        // A failed lookup yields null from getItem, so no row is built.
        if (entHbyjwz == null) {
            return null;
        }

        View itemView = convertView;
        if (convertView == null) {
            viewHolder = new EntHbyjwzViewHolder();
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_ent_hbyjwz, null);
            viewHolder.nameView = (TextView) itemView.findViewById(R.id.tvName);
            viewHolder.typeView = (TextView) itemView.findViewById(R.id.tvType);
            viewHolder.numView = (TextView) itemView.findViewById(R.id.tvNum);
            viewHolder.unitView = (TextView) itemView.findViewById(R.id.tvUnit);
            // limitTimeView is the view with id tvSscspwh and is filled from getLimitTime below.
            viewHolder.limitTimeView = (TextView) itemView.findViewById(R.id.tvSscspwh);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (EntHbyjwzViewHolder) convertView.getTag();
        }

        // Concatenating with "" hands setText a String, so a numeric count is shown as text and
        // not taken as a string resource id.
        viewHolder.numView.setText(entHbyjwz.getNum() + "");
        viewHolder.typeView.setText(entHbyjwz.getTypeName());
        viewHolder.nameView.setText(entHbyjwz.getName());
        viewHolder.unitView.setText(entHbyjwz.getUnit());
        viewHolder.limitTimeView.setText(entHbyjwz.getLimitTime());

        return itemView;
    }

    /**
     * Caches the five text views of one row.
     */
    public static class EntHbyjwzViewHolder {
        /**
         * 数量
         */
        public TextView numView;
        /**
         * 名称
         */
        public TextView nameView;
        /**
         * 类型名称
         */
        public TextView typeView;
        /**
         * 单位
         */
        public TextView unitView;
        /**
         * 期限
         */
        public TextView limitTimeView;
    }
}

/*
 * Shows each EntInfo as a row with a 1-based serial number, its name, its address and a status
 * badge. The badge is chosen from the product status code. Rows are recycled through a holder kept
 * in the view's tag, so each bind overwrites the text views of a reused row.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.EntInfo;

import java.util.List;

/**
 * 企业信息列表的适配器
 */
public class EntInfoAdapter extends ListAdapter<EntInfo> {
    public EntInfoAdapter(Activity activity, List<EntInfo> items) {
        super(activity, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        EntInfoViewHolder viewHolder = null;

        EntInfo entInfo = getItem(position);

        // A failed lookup yields null from getItem, so no row is built.
        if (entInfo == null) {
            return null;
        }

        View itemView = convertView;
        if (convertView == null) {
            viewHolder = new EntInfoViewHolder();
            itemView = LayoutInflater.from(activity).inflate(R.layout.listview_ent_item, null);
            viewHolder.numView = (TextView) itemView.findViewById(R.id.tvNum);
            viewHolder.statusView = (TextView) itemView.findViewById(R.id.tvStatus);
            viewHolder.nameView = (TextView) itemView.findViewById(R.id.tvName);
            viewHolder.addressView = (TextView) itemView.findViewById(R.id.tvAddress);

            itemView.setTag(viewHolder);
        } else {
            viewHolder = (EntInfoViewHolder) convertView.getTag();
        }

        // The serial number comes from the list position, not the entity: position 0 shows "1". It
        // therefore renumbers whenever the list changes.
        viewHolder.numView.setText(position + 1 + "");
        viewHolder.nameView.setText(entInfo.getName());
        viewHolder.addressView.setText(entInfo.getAddress());

        // A null or empty status skips the switch and shows "未知" in red.
        if (!TextUtils.isEmpty(entInfo.getProductStatus())) {
            String productStatus = entInfo.getProductStatus();
            // Code "0" gets a blue border and the normal small style; "1" to "5" get a red border,
            // the red style and their own label. Any other code matches no case, so the badge
            // keeps whatever text and style the row had before, either a recycled row's last
            // values or the layout's defaults.
            switch (productStatus) {
                case "0":
                    viewHolder.statusView.setText("正常");
                    // Text, background and text appearance are set together in each case, so a
                    // recycled badge never mixes one item's label with another item's colours.
                    viewHolder.statusView.setBackgroundResource(R.drawable.yuanjiao_blue_border_10);
                    viewHolder.statusView.setTextAppearance(activity, R.style.TextStyleSmall);
                    break;
                case "1":
                    viewHolder.statusView.setText("停产");
                    viewHolder.statusView.setBackgroundResource(R.drawable.yuanjiao_red_border);
                    viewHolder.statusView.setTextAppearance(activity, R.style.TextStyleSmallRed);

                    break;
                case "2":
                    viewHolder.statusView.setText("注销");
                    viewHolder.statusView.setBackgroundResource(R.drawable.yuanjiao_red_border);
                    viewHolder.statusView.setTextAppearance(activity, R.style.TextStyleSmallRed);

                    break;
                case "3":
                    viewHolder.statusView.setText("季节性停产");
                    viewHolder.statusView.setBackgroundResource(R.drawable.yuanjiao_red_border);
                    viewHolder.statusView.setTextAppearance(activity, R.style.TextStyleSmallRed);

                    break;
                case "4":
                    viewHolder.statusView.setText("已退出");
                    viewHolder.statusView.setBackgroundResource(R.drawable.yuanjiao_red_border);
                    viewHolder.statusView.setTextAppearance(activity, R.style.TextStyleSmallRed);


                    break;
                case "5":
                    viewHolder.statusView.setText("已搬迁");
                    viewHolder.statusView.setBackgroundResource(R.drawable.yuanjiao_red_border);
                    viewHolder.statusView.setTextAppearance(activity, R.style.TextStyleSmallRed);

                    break;
            }
        } else {
            // This branch uses the same red border and style as the stopped states.
            viewHolder.statusView.setText("未知");
            viewHolder.statusView.setBackgroundResource(R.drawable.yuanjiao_red_border);
            viewHolder.statusView.setTextAppearance(activity, R.style.TextStyleSmallRed);

        }

        return itemView;
    }

    /**
     * Caches the four text views of one row.
     */
    public static class EntInfoViewHolder {
        /**
         * 序号
         */
        public TextView numView;
        /**
         * 状态
         */
        public TextView statusView;
        /**
         * 名称
         */
        public TextView nameView;
        /**
         * 地址
         */
        public TextView addressView;
    }
}

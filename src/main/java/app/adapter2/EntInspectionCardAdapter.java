/*
 * Shows EntInspection records as coloured cards. Each card has a title built from a fixed label,
 * the enterprise name and the compact insert date; a fixed 日常监察 type tag; the grid and checker
 * names; and a count whose value picks the card background. Views are cached in a ViewHolder on
 * the row tag, and the fields are set again on each bind so recycled cards pick up the current
 * record.
 */
package app.adapter2;

import adapter.BaseListAdapter;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.json.CommonHelper;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntInspection;

import java.util.List;

public class EntInspectionCardAdapter extends BaseListAdapter<EntInspection> {

    public EntInspectionCardAdapter(Activity activity, List<EntInspection> list) {
        super(activity, list);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_ent_inspection_list, null);

            holder.titleView = convertView.findViewById(R.id.taskNameTV);
            holder.contentLayout = convertView.findViewById(R.id.contentLL);
            holder.countView = convertView.findViewById(R.id.numTV);
            holder.typeView = convertView.findViewById(R.id.taskTypeTV);
            holder.gridView = convertView.findViewById(R.id.gridNameTV);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EntInspection temp=getItem(position);
        if (temp==null) return null;

        // Takes the date part before the first space and strips its dashes, so a time shaped
        // yyyy-MM-dd HH:mm adds yyyyMMdd to the title. A null or empty time leaves the suffix
        // empty.
        String tempTime=temp.getInsertTime();
        String timePrefix="";
        if (!TextUtils.isEmpty(tempTime)){
            timePrefix=tempTime.split(" ")[0].replace("-","");
        }
        // The label, enterprise name and date suffix are appended with no separators, so they run
        // together in the title.
        holder.titleView.setText(CommonHelper.newBuilderSingle("日常监察").append(temp.getEntName()).append(timePrefix).toString());

        holder.typeView.setText("日常监察");
        holder.typeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_ydzf_task_type_rcjc,0,0,0);

        // Grid name and checker are joined by two spaces; by Java string concatenation, a null on
        // either side shows as the text null.
        holder.gridView.setText(temp.getGridName() + "  " + temp.getCheckPerson());
        String checkNum = temp.getCheckNum();
        // The count text is shown as given and also parsed to choose the background: 0 gives the
        // grade_4 drawable, 1 gives grade_2, and 2 or more gives grade_1.
        if (!TextUtils.isEmpty(checkNum)){
            Integer num =Integer.parseInt(checkNum);
            holder.countView.setText(checkNum);
            if (num == 0){
                holder.contentLayout.setBackground(activity.getResources().getDrawable(R.drawable.yuanjiao_air_grade_4_solid_5));
            }else if (num == 1){
                holder.contentLayout.setBackground(activity.getResources().getDrawable(R.drawable.yuanjiao_air_grade_2_solid_5));
            }else if (num >= 2){
                holder.contentLayout.setBackground(activity.getResources().getDrawable(R.drawable.yuanjiao_air_grade_1_solid_5));
            }
        }
        else {
            // With no count, the card shows 0 and uses the same background as a zero count.
            holder.countView.setText("0");
            holder.contentLayout.setBackground(activity.getResources().getDrawable(R.drawable.yuanjiao_air_grade_4_solid_5));
        }


        return convertView;
    }

    public class ViewHolder {
        public TextView titleView;
        public LinearLayout contentLayout;
        public TextView countView;
        public TextView typeView;
        public TextView gridView;
    }

}

/*
 * Lists EntInspection records as history rows in the task-list layout. Each row shows a title made
 * from a fixed label, the enterprise name and the compact insert date, then the full insert time,
 * then a status tag driven by getComUnlawful. Rows reuse a ViewHolder from the view tag. The
 * status tag is set on every branch, including when it is cleared, so recycled rows never keep a
 * stale status.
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
import android.widget.TextView;

import app.json.CommonHelper;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntInspection;

import java.util.List;

public class EntInspectionHisAdapter extends BaseListAdapter<EntInspection> {

    public EntInspectionHisAdapter(Activity activity, List<EntInspection> list) {
        super(activity, list);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_ydzf_task_list, null);

            holder.titleView = convertView.findViewById(R.id.taskNameTV);
            TextView addressView = convertView.findViewById(R.id.taskAdsTV);
            holder.timeView = convertView.findViewById(R.id.taskTimeTV);
            holder.typeView = convertView.findViewById(R.id.taskTypeTV);
            TextView lastTimeView = convertView.findViewById(R.id.taskLastTimeTV);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EntInspection temp=getItem(position);
        if (temp==null) return null;

        // The date part before the first space loses its dashes, so a time shaped yyyy-MM-dd HH:mm
        // adds yyyyMMdd to the title; a null or empty time adds nothing.
        String tempTime=temp.getInsertTime();
        String timePrefix="";
        if (!TextUtils.isEmpty(tempTime)){
            timePrefix=tempTime.split(" ")[0].replace("-","");
        }
        // The three parts are appended without separators, so the label, enterprise name and date
        // digits run together.
        holder.titleView.setText(CommonHelper.newBuilderSingle("日常监察").append(temp.getEntName()).append(timePrefix).toString());

        // The time line shows the raw insert time, unlike the title, which carries only the date
        // digits.
        holder.timeView.setText(temp.getInsertTime());


        // "1" shows 正常 in green and "0" shows 违法 in red. Any other value, including null, clears
        // the text and icon here.
        if ("1".equals(temp.getComUnlawful())){
            holder.typeView.setText("正常");
            holder.typeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_ydzf_task_type_rcjc,0,0,0);
            CommonHelper.setTextColorFromActivity(activity,R.color.colorGreen,holder.typeView);
        }else if ("0".equals(temp.getComUnlawful())){
            holder.typeView.setText("违法");
            holder.typeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_ydzf_task_type_rcjc,0,0,0);
            // Green comes from this app's colour resources, while red is taken from the hkvideo
            // module's resources.
            CommonHelper.setTextColorFromActivity(activity,com.rk.android.hkvideo.R.color.red,holder.typeView);
        }else {
            holder.typeView.setText("");
            holder.typeView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView typeView;
    }

}

/*
 * Renders EntDetailItem entries as icon-above-label tiles, using a layout chosen by the caller.
 * Each item supplies a name and a drawable resource id, and the drawable is drawn above the text
 * with a 10dp gap.
 */
package app.adapter2;

import adapter.BaseListAdapter;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.nav.AppUtils2;

import com.rk.android.dongchangfu.entity.yyyd.EntDetailItem;
import com.rk.android.module_oa.R;

import java.util.List;

public class EntDetailAdapter extends BaseListAdapter<EntDetailItem> {

    /**
     * Layout resource inflated for each new row; it must contain a TextView with id nameTV from
     * the module_oa resources.
     */
    public int layoutRes;
    public EntDetailAdapter(Activity activity, List<EntDetailItem> list, int layoutRes) {
        super(activity, list);
        this.layoutRes=layoutRes;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(this.layoutRes, null);

            holder.nameView = convertView.findViewById(R.id.nameTV);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EntDetailItem temp=getItem(position);
        if (temp==null) return null;

        int padding= AppUtils2.dpToPx(activity,10.0F);
        holder.nameView.setText(temp.getName());
        // Only the top drawable slot is used. The zeros clear the left, right and bottom slots,
        // and a getIco of 0 leaves the tile with no icon.
        holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0,temp.getIco(),0,0);
        holder.nameView.setCompoundDrawablePadding(padding);

        return convertView;
    }

    public class ViewHolder {
        public TextView nameView;
    }

}

/*
 * Shows ParamInfo entries as list rows of name, unit and value text. Both the constructor and
 * setParams copy the given entries into the adapter's own list. getView reuses recycled rows
 * through a tag-held holder, so the three text views are looked up only when a row is first
 * inflated.
 */
package adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;

import java.util.ArrayList;
import java.util.List;

public class ParamInfoAdapter extends BaseAdapter {

    public Activity activity;

    /**
     * The adapter owns this list. setParams creates it on first use and then refills it in place,
     * so the list passed in by the caller is never stored.
     */
    public List<ParamInfo> params;

    public ParamInfoAdapter(Activity activity, List<ParamInfo> list) {
        this.activity = activity;
        setParams(list);
    }

    public static class ParamInfoViewHolder {
        public TextView nameView;
        public TextView unitView;
        public TextView valueView;
    }

    /**
     * Clears and refills the same list. A null argument makes addAll throw NullPointerException.
     * This method does not call notifyDataSetChanged, so when it changes the rows of a visible
     * list, the caller must call that afterwards.
     */
    public void setParams(List<ParamInfo> list) {
        if (params == null) {
            params = new ArrayList<ParamInfo>();
        }
        params.clear();
        params.addAll(list);
    }
    
    @Override
    public int getCount() {
        return params == null ? 0 : params.size();
    }

    @Override
    public Object getItem(int position) {
        return params == null ? null : params.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null entry produces no row view, and null is returned to the list.
        final ParamInfo selected = params == null ? null : params.get(position);
        if(selected==null){
            return null;
        }
        ParamInfoViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.param_info_item, null);
            holder = new ParamInfoViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tvName);
            holder.unitView = (TextView) view.findViewById(R.id.tvUnit);
            holder.valueView = (TextView) view.findViewById(R.id.tvValue);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ParamInfoViewHolder) view.getTag();
        }
        holder.nameView.setText(selected.getDisplayName());
        holder.unitView.setText(selected.getDisplayUnit());
        holder.valueView.setText(selected.getDisplayValueStr());
        // Removes any click listener left on the row, including one on a recycled view.
        view.setOnClickListener(null);
        return view;

    }
}

/*
 * Lists Ent names one per row. While selection is switched on, the row whose item equals the
 * selected entity is painted with the border colour and all other rows are painted white.
 */
package app.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;

import adapter.BaseListAdapter;

import java.util.List;

public class EntNameAdapter extends BaseListAdapter<Ent> {
    public EntNameAdapter(Activity context, List<Ent> data) {
        super(context, data);
    }

    public class EntNameHolder {
        public LinearLayout root;
        public TextView tvName;
    }

    @Override
    public View getEmptyView(int position, View convertView, ViewGroup parent) {
        EntNameHolder holder;
        // Rows are recycled: the holder with the root layout and the name view is built once at
        // inflation and read back from the tag afterwards.
        if (convertView == null) {
            holder = new EntNameHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ent_name, null);
            holder.root= convertView.findViewById(R.id.rootLL);
            holder.tvName= convertView.findViewById(R.id.entNameTV);

            convertView.setTag(holder);
        } else {
            holder = (EntNameHolder) convertView.getTag();
        }

        Ent n= getItem(position);
        if(n!=null){
            holder.tvName.setText(n.getEntName());
        }

        // The else branch has to reset the row to white because a recycled row may still carry the
        // highlight; with selection off, no row is highlighted even if an entity is still stored.
        if(editable&&n!=null&&n.equals(selectedEntity)){
            holder.root.setBackgroundResource(R.color.colorBorder);
        } else {
            holder.root.setBackgroundResource(com.luck.picture.lib.R.color.white);
        }

        return convertView;
    }

    /** Turns the highlight of the chosen row on or off. */
    public void setSelectable(boolean selectable) {
        this.editable = selectable;
        notifyDataSetChanged();
    }

    /** Highlights the row at the position; a position with no item clears the highlight. */
    public void setSelectedPosition(int position) {
        this.selectedEntity = getItem(position);
        notifyDataSetChanged();
    }
}

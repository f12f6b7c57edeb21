/*
 * A single-choice list of GridPeople, with a name and a checkbox in each row. The checked flag
 * lives on each GridPeople object, and selectedPeople tracks the chosen one. Each tap updates
 * both, posts event 100291 with the current selection (null when cleared) and redraws the list.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.GridPeople;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GridPeopleAdapter extends BaseListAdapter<GridPeople> {

    /**
     * Rebuilt during binding: any row drawn with a checked item becomes the selection, so if
     * several items arrive checked, the last one drawn wins.
     */
    public GridPeople selectedPeople;

    public GridPeopleAdapter(Activity activity, List<GridPeople> items) {
        super(activity, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        GridPeopleHolder holder;

        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_grid_people, null);
            holder = new GridPeopleHolder();
            holder.nameText = (TextView) convertView.findViewById(com.rk.android.module_oa.R.id.nameTV);
            holder.selectBox = (CheckBox) convertView.findViewById(R.id.cbSelect);
            convertView.setTag(holder);
        } else {
            holder = (GridPeopleHolder) convertView.getTag();
        }

        final GridPeople people = getItem(position);

        if (people == null) {
            return null;
        }

        holder.nameText.setText(people.getUserName());
        // The checkbox only mirrors the flag; clicks are handled on the whole row.
        holder.selectBox.setChecked(people.isChecked());

        if (people.isChecked()) {
            selectedPeople = people;
        }

        // Trace: with A selected, tapping B unchecks A, checks B and sets selectedPeople to B.
        // Tapping B again unchecks it and sets the selection to null.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // single selection: toggle this one and clear the previous one
                if (people.isChecked()) {
                    people.setChecked(false);
                    selectedPeople = null;
                } else {
                    if (selectedPeople != null) {
                        selectedPeople.setChecked(false);
                    }
                    people.setChecked(true);
                    selectedPeople = people;
                }
                EventBus.getDefault().post(new MessageEvent<GridPeople>(100291, selectedPeople));
                // The redraw is what updates the checkbox of the previously checked row.
                notifyDataSetChanged();
            }
        });

        return convertView;

    }

    public class GridPeopleHolder {
        public TextView nameText;
        public CheckBox selectBox;
    }
}

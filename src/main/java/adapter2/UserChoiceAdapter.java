/*
 * Lists users as rows of user name, grid name and a checkbox, and stores check state by row
 * position in a static map. The constructor copies the users and resets the map so every position
 * starts unchecked. getView restores each box from the map and writes clicks back into it.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.UserSelectVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserChoiceAdapter extends BaseAdapter{

    public Context context;
    
    /**
     * A null constructor argument leaves this list empty, which gives a list with no rows.
     */
    public List<UserSelectVO> users = new ArrayList<UserSelectVO>();
    
    /**
     * Because the map is static, all UserChoiceAdapter instances share it, and constructing a new
     * one clears the states of any earlier one. Keys are row positions, not user identities.
     */
    public static HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
    
    public UserChoiceAdapter(Context context, List<UserSelectVO> list){
        this.context = context;
        if(list != null){
            users.clear();
            users.addAll(list);
        }
        notifyDataSetChanged();
        checkedStates.clear();
        // Each position starts out false; for example, four users give keys 0 to 3, all unchecked.
        for(int i=0;i<users.size();i++){
            checkedStates.put(i, false);
        }
    }
    
    public class UserChoiceViewHolder{
        public TextView nameView;
        public TextView gridNameView;
        public CheckBox checkBox;
    }
    
    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        UserChoiceViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new UserChoiceViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.pop_item_list, parent, false);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.gridNameView = (TextView) view.findViewById(R.id.tv_gridName);
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (UserChoiceViewHolder) view.getTag();
        }
        UserSelectVO vo = users.get(position);
        Boolean checked = checkedStates.get(position);
        // A missing key counts as unchecked, so a null Boolean is never unboxed.
        holder.checkBox.setChecked(checked != null && checked);
        holder.nameView.setText(vo.getUserName());
        holder.gridNameView.setText(vo.getGridName());
        
        final UserChoiceViewHolder finalHolder = holder;
        // The listener is replaced on every bind, so a recycled row records clicks under the
        // position it shows now. CheckBox toggles before onClick runs, so isChecked returns the
        // new state.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                checkedStates.put(position, finalHolder.checkBox.isChecked());
            }
        });
        
        
        return view;
    }
    
    

}

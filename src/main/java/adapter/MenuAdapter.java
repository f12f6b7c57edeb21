package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.entity.MenuEntity;

import java.util.List;

/**
 * 菜单: each cell shows the menu's icon and name, in the item layout the screen gives.
 */
public class MenuAdapter extends BaseListAdapter<MenuEntity> {
    public final int layoutId;

    public MenuAdapter(Activity activity, List<MenuEntity> items, int layoutId) {
        super(activity, items);
        this.layoutId = layoutId;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        MenuHolder holder;
        if (null == convertView) {
            holder = new MenuHolder();
            convertView = LayoutInflater.from(activity).inflate(layoutId, null);
            holder.logoImage = (ImageView) convertView.findViewById(R.id.logoIV);
            holder.nameText = (TextView) convertView.findViewById(R.id.nameTV);
            convertView.setTag(holder);
        } else {
            holder = (MenuHolder) convertView.getTag();
        }
        MenuEntity menu = getItem(position);
        if (menu == null) {
            return convertView;
        }
        holder.logoImage.setImageResource(menu.getIco());
        holder.nameText.setText(menu.getName());
        return convertView;
    }

    public class MenuHolder {
        public ImageView logoImage;
        public TextView nameText;
    }
}

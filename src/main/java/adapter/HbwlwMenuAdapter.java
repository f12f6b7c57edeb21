/*
 * Shows MenuEntity items as an icon plus a name, reusing rows through a tagged holder and adding
 * no click handling of its own. The icon is a drawable resource id from getIco, set as the view
 * background rather than as the image source.
 */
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
 * 菜单
 */
public class HbwlwMenuAdapter extends BaseListAdapter<MenuEntity> {

    public HbwlwMenuAdapter(Activity activity, List<MenuEntity> items) {
        super(activity, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        MenuHolder holder;
        if (null == convertView) {
            holder = new MenuHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_hbwlw_menu, null);
            holder.logoImage = (ImageView) convertView.findViewById(R.id.logoIV);
            // The name view id comes from another module's resource class.
            holder.nameText = (TextView) convertView.findViewById(com.rk.android.module_oa.R.id.nameTV);
            convertView.setTag(holder);
        } else {
            holder = (MenuHolder) convertView.getTag();
        }
        MenuEntity menu = getItem(position);
        if (menu == null) {
            // A null item gives back null in place of a row.
            return null;
        }

        // getIco must return a drawable resource id; with 0, setBackgroundResource removes the
        // background.
        holder.logoImage.setBackgroundResource(menu.getIco());
        holder.nameText.setText(menu.getName());
        return convertView;
    }

    public class MenuHolder {
        public ImageView logoImage;
        public TextView nameText;
    }
}

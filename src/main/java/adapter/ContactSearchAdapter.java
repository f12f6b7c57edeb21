package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ContactSearch;

import java.util.List;

import app.nav.AppUtils2;

/**
 * Contact search results: name, department and duty, and the mobile number, which dials when
 * tapped.
 */
public class ContactSearchAdapter extends BaseListAdapter<ContactSearch> {

    public ContactSearchAdapter(Activity activity, List<ContactSearch> items) {
        super(activity, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_contact_search, null);
        }
        final ContactSearch contact = getItem(position);
        if (contact == null) {
            return convertView;
        }
        ((TextView) convertView.findViewById(R.id.tvName)).setText(contact.getUserName());
        ((TextView) convertView.findViewById(R.id.tvDept)).setText(contact.getDeptNm());
        ((TextView) convertView.findViewById(R.id.tvDuty)).setText(contact.getDuty());
        TextView phoneText = (TextView) convertView.findViewById(R.id.tvPhone);
        phoneText.setText(contact.getMobile());
        phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.dialPhone(activity, contact.getMobile());
            }
        });
        return convertView;
    }
}

package adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The stored accounts of "switch user". The last cell is an empty User that adds an account
 * (event 100032); tapping an account logs in with it (100033); its delete icon, shown when
 * editable, asks to delete it (100034).
 */
public class UserAdapter extends BaseListAdapter<User> {

    public UserAdapter(Activity activity, List<User> items, boolean editable) {
        super(activity, items);
        this.editable = editable;
    }

    public void removeUser(User user) {
        dataList.remove(user);
        notifyDataSetChanged();
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_user, null);
        }
        final User user = getItem(position);
        TextView nameText = (TextView) convertView.findViewById(R.id.tvName);
        ImageView deleteImage = (ImageView) convertView.findViewById(R.id.ivDelete);
        final boolean addCell = user == null || TextUtils.isEmpty(user.getLoginNm());
        if (addCell) {
            nameText.setText("添加账号");
            deleteImage.setVisibility(View.GONE);
        } else {
            nameText.setText(TextUtils.isEmpty(user.getUserName()) ? user.getLoginNm() : user.getUserName());
            deleteImage.setVisibility(editable ? View.VISIBLE : View.GONE);
            deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MessageEvent<>(100034, user));
                }
            });
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addCell) {
                    EventBus.getDefault().post(new MessageEvent(100032));
                } else {
                    EventBus.getDefault().post(new MessageEvent<>(100033, user));
                }
            }
        });
        return convertView;
    }
}

/*
 * Shows RKPhoto tiles in cells sized to a quarter of the screen width minus margins. An entry
 * flagged isAdd shows a fixed drawable and posts event 100011 when tapped. Other entries load
 * their URL through Universal Image Loader and open ShowPhotoActivity on tap. A long press posts
 * event 100012 with the photo only when longPressEnabled is set and the entry is not the add tile.
 */
package adapter;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.ui.service.ecological.ShowPhotoActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;

import app.nav.AppUtils2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoAdapter extends BaseListAdapter<RKPhoto> {

    /**
     * Stays false when the two-argument constructor is used.
     */
    public boolean longPressEnabled = false;

    public PhotoAdapter(Activity activity, List<RKPhoto> items, boolean longPressEnabled) {
        super(activity, items);
        this.longPressEnabled = longPressEnabled;
    }

    public PhotoAdapter(Activity activity, List<RKPhoto> items) {
        super(activity, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        PhotoHolder holder;
        if (null == convertView) {
            holder = new PhotoHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_photo, null);
            holder.photoImage = (ImageView) convertView.findViewById(R.id.ivPhoto);
            holder.contentFrame = (FrameLayout) convertView.findViewById(R.id.flContent);
            // four photos per row: square cells from the screen width minus margins
            int height = (AppUtils2.getScreenWidth(activity) - AppUtils2.dpToPx(activity, 75.0F)) / 4;
            // Example: on a screen 1080 px wide, if dpToPx returns 225 for 75dp, height = (1080 -
            // 225) / 4 = 213 with integer division.
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            // The height is set only at inflation; recycled rows keep it.
            holder.contentFrame.setLayoutParams(contentParams);
            convertView.setTag(holder);
        } else {
            holder = (PhotoHolder) convertView.getTag();
        }

        final RKPhoto photo = getItem(position);
        if (photo == null) {
            return null;
        }

        if (photo.isAdd()) {
            // The add tile loads with the no-disk options, while real photos use the default
            // options.
            ImageLoader.getInstance().displayImage("drawable://2131231475", holder.photoImage, BaseApplication.instance.getNoDiskOptions());
        } else {
            ImageLoader.getInstance().displayImage(photo.getUrl(), holder.photoImage, BaseApplication.instance.getDefaultOptions());
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photo.isAdd()) {
                    // 增加照片
                    CommonHelper.postMessage(100011, EventBus.getDefault());
                } else {
                    // 查看照片
                    Intent intent = new Intent(activity, ShowPhotoActivity.class);
                    // show_type 1 and the photo URL are passed as extras to the viewer.
                    intent.putExtra("show_type", 1);
                    intent.putExtra("image_url", photo.getUrl());
                    activity.startActivity(intent);
                }
            }
        });

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the press unconsumed, so the normal click still runs when
                // the finger lifts.
                if (longPressEnabled && !photo.isAdd()) {
                    EventBus.getDefault().post(new MessageEvent<RKPhoto>(100012, photo));
                    return true;
                }
                return false;
            }
        });
        return convertView;
    }

    public class PhotoHolder {
        public FrameLayout contentFrame;
        public ImageView photoImage;
    }
}

/*
 * Displays report attachments as square thumbnails, choosing the look from each Report_media type.
 * setMediaList replaces the adapter's own list and calls notifyDataSetChanged, and getMediaList
 * returns that same list object. getView inflates report_item once per recycled row and sizes the
 * image square. It then binds by type: 0 loads the image through the shared ImageLoader, 1 draws a
 * video thumbnail with a video icon, 2 clears the image and shows a sound icon, and 3 changes
 * nothing.
 */
package adapter2;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.library.BaseApplication;

import app.nav.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class ReportMediaAdapter extends BaseAdapter {
    public Context context;
    public List<Report_media> mediaList = new ArrayList<Report_media>();

    public ReportMediaAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is cleared first, so passing null empties the view instead of keeping the old
     * items.
     */
    public void setMediaList(List<Report_media> list) {
        this.mediaList.clear();
        if (list != null) {
            this.mediaList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mediaList == null || mediaList.size() == 0)
            return 0;
        return mediaList.size();
    }

    @Override
    public Object getItem(int position) {
        return mediaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @TargetApi(16)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReportMediaHolder h;
        if (convertView == null) {
            h = new ReportMediaHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.report_item, parent, false);
            h.imageView = convertView.findViewById(R.id.iv_report);
            h.iconView = convertView.findViewById(R.id.iv_icon);
            // Square thumbnail sized for four items per row
            int width = AppUtils2.getScreenWidth(context);
            // The side is (screen width minus 86dp) divided by four. For example, on a 1080px
            // screen where 86dp is 258px, (1080 - 258) / 4 = 205px after integer division. Because
            // this runs only on inflation, reused rows keep the size they were created with.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((width - AppUtils2.dip2px(context, 86.0F)) / 4, (width - AppUtils2.dip2px(context, 86.0F)) / 4);
            h.imageView.setLayoutParams(params);


            convertView.setTag(h);
        } else {
            h = (ReportMediaHolder) convertView.getTag();
        }
        Report_media media = mediaList.get(position);
        // Photos hide the icon and load the path with the application's no-disk options and
        // fade-in listener.
        if (media.getType() == 0) {
            h.iconView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(media.getPath(), h.imageView,
                    BaseApplication.instance.getNoDiskOptions(),BaseApplication.instance.getFadeInListener());
        } else if (media.getType() == 1) {
            h.iconView.setVisibility(View.VISIBLE);
            h.imageView.setBackgroundColor(context.getResources().getColor(com.rk.android.hkvideo.R.color.sound_bg));
            h.iconView.setBackgroundResource(com.rk.android.hkvideo.R.drawable.icon_video);

            final Report_media m = media;
            // The video thumbnail is loaded into the image view by AppUtils2 from the media path,
            // with the icon view passed along.
            AppUtils2.loadVideoThumbnail(m.getPath(),h.imageView, h.iconView);
        } else if (media.getType() == 2) {
            h.iconView.setVisibility(View.VISIBLE);
            // Cancels any pending load on this recycled view before clearing it, so a late result
            // for an earlier photo cannot draw over the sound placeholder.
            ImageLoader.getInstance().cancelDisplayTask(h.imageView);
            h.imageView.setImageDrawable(null);
            h.imageView.setBackgroundColor(context.getResources().getColor(com.rk.android.hkvideo.R.color.sound_bg));
            h.iconView.setBackgroundResource(R.drawable.icon_sound);

        } else if (media.getType() == 3) {

        }
        return convertView;
    }


    public class ReportMediaHolder {
        public ImageView imageView, iconView;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it appear only after
     * notifyDataSetChanged.
     */
    public List<Report_media> getMediaList() {
        return mediaList;
    }
}

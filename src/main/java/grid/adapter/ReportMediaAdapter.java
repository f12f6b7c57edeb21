/*
 * Renders report attachment cells in a grid. The cell's square size is computed from the screen
 * width when a row is first inflated, so four cells fit per row. Each bind reads the item's type:
 * 0 shows a photo decoded from its path, 1 shows a video thumbnail with an icon, 2 shows a
 * coloured sound tile with an icon, 3 shows the add button, and 4 shows a document icon and name.
 * Items come from MediaGridAdapter.getItem.
 */
package grid.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.Report_media;

import java.util.List;

import app.image.ImageLoader2;
import app.nav.AppUtils2;

public class ReportMediaAdapter extends MediaGridAdapter<Report_media> {
    public ReportMediaAdapter(Activity activity, List<Report_media> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MediaHolder holder;
        if (convertView == null) {
            holder = new MediaHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.module_grid_report_item, parent, false);
            holder.reportImage = (ImageView) convertView.findViewById(R.id.iv_report);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.iv_icon);

            holder.documentLayout = (LinearLayout) convertView.findViewById(R.id.llDocument);
            holder.fileIcon = (ImageView) convertView.findViewById(R.id.ivFileIcon);
            holder.fileName = (TextView) convertView.findViewById(R.id.tvFileName);

            // The screen width is read only when inflating a cell. Recycled cells keep the size
            // they were given then.
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metric = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metric);
            int w = metric.widthPixels;
            // four square cells per row after subtracting the fixed margins
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    (w - AppUtils2.dipToPx(activity, 18 + 40 + 8 + 20)) / 4,
                    (w - AppUtils2.dipToPx(activity, 18 + 40 + 8 + 20)) / 4);
            // Example: if dipToPx turns the 86dp of margins into 172px on a 1080px-wide screen,
            // each side is (1080 - 172) / 4 = 227px after integer division.
            holder.reportImage.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (MediaHolder) convertView.getTag();
        }
        Report_media report = getItem(position);
        // Every branch sets the visibility of all three views, because a recycled cell may have
        // shown a different type before.
        if (report.getType() == 0) {// photo
            holder.iconImage.setVisibility(View.GONE);
            holder.reportImage.setVisibility(View.VISIBLE);
            holder.documentLayout.setVisibility(View.GONE);
            // The file is decoded on the calling thread. Drawable.createFromPath returns null if
            // the path is null or cannot be decoded, which leaves the cell with no background.
            holder.reportImage.setBackground(Drawable.createFromPath(report.getPath()));
        } else if (report.getType() == 1) {// video
            holder.iconImage.setVisibility(View.VISIBLE);
            holder.reportImage.setVisibility(View.VISIBLE);
            holder.documentLayout.setVisibility(View.GONE);
            holder.iconImage.setBackgroundResource(R.drawable.icon_video);
            // The thumbnail is loaded with the application context rather than the activity.
            ImageLoader2.loadVideoThumbnail(Utils.getApp(),holder.reportImage,report.getPath());
        } else if (report.getType() == 2) {// sound
            holder.iconImage.setVisibility(View.VISIBLE);
            holder.reportImage.setVisibility(View.VISIBLE);
            holder.documentLayout.setVisibility(View.GONE);
            holder.reportImage.setBackgroundColor(activity.getResources().getColor(R.color.sound_bg));
            // Clearing the image drawable stops a thumbnail from a recycled video cell from
            // showing over the sound tile.
            holder.reportImage.setImageDrawable(null);
            holder.iconImage.setBackgroundResource(R.drawable.icon_sound);
        } else if (report.getType() == 3) {// add icon
            holder.iconImage.setVisibility(View.GONE);
            holder.reportImage.setVisibility(View.VISIBLE);
            holder.documentLayout.setVisibility(View.GONE);
            holder.reportImage.setBackgroundResource(R.drawable.icon_add);
        } else if (report.getType() == 4) {// 文档ICON
            holder.iconImage.setVisibility(View.GONE);
            holder.reportImage.setVisibility(View.GONE);
            holder.documentLayout.setVisibility(View.VISIBLE);
            // The extension is matched as a substring anywhere in the path and checked in order:
            // word, then pdf, then xls. For example, "a.xlsx" matches neither of the first two
            // checks and gets the xls icon. If no check matches, fileIcon keeps whatever
            // background it had before.
            if (report.getPath().contains("doc") || report.getPath().contains("docx")) {
                holder.fileIcon.setBackgroundResource(R.drawable.word);
            } else if (report.getPath().contains("pdf")) {
                holder.fileIcon.setBackgroundResource(R.drawable.pdf);
            } else if (report.getPath().contains("xls") || report.getPath().contains("xlsx")) {
                holder.fileIcon.setBackgroundResource(R.drawable.xls);
            }
            holder.fileName.setText(report.getName());
        }

        return convertView;
    }

    /**
     * Caches a cell's views. The image views are used for the media types, and the document views
     * are used for type 4.
     */
    public class MediaHolder {
        public ImageView reportImage;
        public ImageView iconImage;

        public LinearLayout documentLayout;
        public ImageView fileIcon;
        public TextView fileName;
    }
}

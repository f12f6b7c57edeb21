/*
 * Shows each EntFile as a row with an icon picked from the file name's extension and a download
 * button. Tapping the button builds a server address from the configured "base.files" setting, the
 * entry's path and its save name. It then maps the display name to a file under a local storage
 * directory. If that file exists it is opened; otherwise a DownloadTask is sent through
 * DownloadRequest. isInsideDir refuses any name whose canonical path resolves outside that
 * directory. Rows are recycled through an EntFileViewHolder kept in the view's tag.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.EntFile;
import com.rk.android.dongchangfu.http.RequestSourceService;
import com.rk.android.dongchangfu.http.RequestUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.json.CommonHelper;
import app.nav.AppUtils2;
import network.NetworkUtils;
import task.DownloadRequest;
import task.DownloadTask;
import app.util4.FileOpener;
import app.util4.ToastUtils2;

/**
 * 企业资料列表的适配器
 */
public class EntFileAdapter extends ListAdapter<EntFile> {


    public EntFileAdapter(Activity activity, List<EntFile> items) {
        super(activity, items);
    }


    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {

        EntFileViewHolder viewHolder = null;

        final EntFile entFile = getItem(position);

        // getItem returns null when the lookup throws, so no row is built for such a position.
        if (entFile == null) {
            return null;
        }

        View itemView = convertView;
        // A fresh row is inflated and its views cached in a holder set as the tag. A recycled row
        // returns its holder from the tag, so everything below must be set on every bind or the
        // previous item's values stay visible.
        if (convertView == null) {
            viewHolder = new EntFileViewHolder();
            itemView = LayoutInflater.from(activity).inflate(R.layout.listview_ent_file_item, null);
            viewHolder.iconView = (ImageView) itemView.findViewById(com.rk.android.hkvideo.R.id.ivFileIcon);
            viewHolder.nameView = (TextView) itemView.findViewById(com.rk.android.hkvideo.R.id.tvFileName);
            viewHolder.downloadView = (ImageView) itemView.findViewById(R.id.ivFileDown);

            itemView.setTag(viewHolder);
        } else {
            viewHolder = (EntFileViewHolder) convertView.getTag();
        }

        // A null name becomes "" so lastIndexOf and setText below never see null.
        String fileName = entFile.getName() == null ? "" : entFile.getName();
        // 无扩展名时按未知类型处理
        int dotIndex = fileName.lastIndexOf(".", fileName.length());
        // lastIndexOf finds the last dot, so "a.b.pdf" gives ".pdf". The match is case-sensitive:
        // "X.PDF" gives ".PDF", which falls to the default icon.
        String fileType = dotIndex >= 0 ? fileName.substring(dotIndex) : "";
        switch (fileType) {
            case ".doc":
            case ".docx":
                viewHolder.iconView.setBackgroundResource(R.drawable.file_icon_word);
                break;
            case ".pdf":
                viewHolder.iconView.setBackgroundResource(R.drawable.file_icon_pdf);
                break;
            case ".ppt":
                viewHolder.iconView.setBackgroundResource(R.drawable.file_icon_ppt);
                break;
            case ".jpeg":
            case ".jpg":
            case ".png":
                viewHolder.iconView.setBackgroundResource(R.drawable.file_icon_jpg);
                break;
            default:
                viewHolder.iconView.setBackgroundResource(R.drawable.no_picture);
                break;
        }
        viewHolder.nameView.setText(fileName);
        // The listener is replaced on every bind and captures this position's entFile, so a
        // recycled row's button acts on the item now shown.
        viewHolder.downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw name is read again here rather than the "" fallback; a null or empty
                // name shows the tip and stops.
                String fname = entFile.getName();
                if (TextUtils.isEmpty(fname)) {
                    ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
                    return;
                }
                // The address is the setting, then "shenv/", path, File.separator and save name.
                // With path "docs" and save name "k1.pdf" it ends in "shenv/docs/k1.pdf".
                String webUrl = CommonHelper.newBuilderSingle(com.rk.android.dongchangfu.http.ServerSettings.get("base.files") + "shenv/")
                        .append(entFile.getPath()).append(File.separator)
                        .append(entFile.getSavename()).toString();
                Log.e("TAG", "downloadUrl = " + webUrl);

                String loadPath = AppUtils2.getStoragePath("/sample_air/doc");
                File loadPathFile = new File(loadPath);
                if (!loadPathFile.exists()) {
                    loadPathFile.mkdirs();
                }

                // Local copies are keyed by the display name, not the save name, so entries with
                // equal names resolve to the same local file.
                String mPath = CommonHelper.concatThree(loadPath, "/", fname);

                // 判断如果是本地已有，就启动相关应用程序
                File file = new File(mPath);
                // A name such as "../x" resolves outside loadPathFile and is refused with the same
                // tip as an empty name.
                if (!isInsideDir(loadPathFile, file)) {
                    ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
                    return;
                }
                // A file already present is opened instead of being downloaded again.
                if (file.exists()) {
                    FileOpener.openFile(activity, file);
                    return;
                }

                DownloadTask dt = new DownloadTask(activity, true, webUrl, loadPath, fname, 100015, 100016);
                try {
                    // filePath joins title and description, adding a separator only when title
                    // does not already end with one.
                    if (dt.title.endsWith(File.separator)) {
                        dt.filePath = dt.title + dt.description;
                    } else {
                        dt.filePath = dt.title + File.separator + dt.description;
                    }

                    // With no network the failure goes through the task and no request is made.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        dt.failed("网络暂时无法链接");
                        return;
                    }

                    // The request is sent only when url and title are both non-empty; otherwise
                    // nothing happens and no failure is reported.
                    if (!TextUtils.isEmpty(dt.url) && !TextUtils.isEmpty(dt.title)) {
                        DownloadRequest dtTask = new DownloadRequest(dt, dt.activity, dt.showDialog);
                        dtTask.sendDownloadRequest(RequestUtil.getInstance().requestService().create(RequestSourceService.class).downloadFile(dt.url),
                                dt, dt.title, dt.description);
                    }
                } catch (Exception e) {
                    // Any exception while preparing or sending is passed to dt.failed with its
                    // message.
                    e.printStackTrace();
                    dt.failed(e.getMessage());
                }

            }
        });

        return itemView;
    }

    /**
     * Compares canonical paths, which resolve ".." segments. Appending a separator to the base
     * stops a sibling such as "/s/docs/x" from matching base "/s/doc". A target equal to the
     * directory itself returns false. An IOException also returns false, so a path that cannot be
     * resolved is refused.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Holds the row's views so a recycled row skips findViewById.
     */
    public static class EntFileViewHolder {
        /**
         * 文件图标
         */
        public ImageView iconView;
        /**
         * 文件名称
         */
        public TextView nameView;
        /**
         * 文件下载
         */
        public ImageView downloadView;
    }
}

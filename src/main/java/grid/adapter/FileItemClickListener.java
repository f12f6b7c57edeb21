/*
 * Handles taps on report file items. For an image (type 1), it collects every image item as an
 * ImageAttr and finds the tapped image's index among them. It then opens ImagesActivity with both.
 * A video (type 2) is played by name, and any other type does nothing. Item data comes from
 * fileAdapter, and taskAdapter supplies only its activity.
 */
package grid.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.module.grid.adapter.ReportFileNewAdapter;
import com.rk.android.module.grid.adapter.TaskProgressAdapter;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.module.grid.ui.ImagesActivity;

import java.util.ArrayList;

import app.nav.AppUtils2;

public class FileItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final TaskProgressAdapter taskAdapter;

    public final ReportFileNewAdapter fileAdapter;

    public   FileItemClickListener(TaskProgressAdapter progressAdapter, ReportFileNewAdapter adapter)   {
        this.taskAdapter = progressAdapter;
        this.fileAdapter = adapter;
    }
    @Override
    public void onItemClick( BaseQuickAdapter adapter,  View view, int position) {
        // The item is read from fileAdapter, not from the adapter passed in, so position must
        // index fileAdapter's data.
        FileInfo fi = fileAdapter.getItem(position);
        if (fi.getType()  == 1) {//图片
            ArrayList fileinfos = new ArrayList();
            for (FileInfo temp : fileAdapter.getData()) {
                if (temp.getType()  == 1) fileinfos.add(new ImageAttr(temp.getName()));
            }
            Intent intent = new Intent();
            intent.putExtra("image_attr", fileinfos);
            // i counts only images, so cur_position is an index into the image list. For data
            // [video, imgA, imgB], tapping imgB gives 1. If two images share a name, the last one
            // wins.
            int i = 0;
            for (FileInfo temp : fileAdapter.getData()) {
                if (temp.getType() != 1) continue;
                if (fi.getName().equals(temp.getName())) {
                    intent.putExtra("cur_position", i);
                }
                i++;
            }

            AppUtils2.startActivityWithIntentAlt(taskAdapter.activity, ImagesActivity.class, intent);
        } else if (fi.getType()  == 2) {//视频
            AppUtils2.playVideo(taskAdapter.activity, fi.getName());
        }
    }
}

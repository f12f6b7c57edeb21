/*
 * Handles a tap on a row in the image picker's folder popup by reaching into the fragment's public
 * fields. It marks the tapped row as selected at once. After a short delay it closes the popup and
 * refills the image grid. Row 0 reloads every image through the loader; any other row shows the
 * images of that row's Category.
 */
package app.image.picker;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.complat.R;
import com.eldero.android.complat.widget.choose_image.MultiImageSelectorFragment;

import adapter.ImageFolderAdapter;
import model.Category;

public class FolderItemClickListener implements AdapterView.OnItemClickListener {

    public final MultiImageSelectorFragment fragment;

    public FolderItemClickListener(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        ImageFolderAdapter adapter = fragment.folderAdapter;
        // The adapter is redrawn only when the selection changes, so tapping the row that is
        // already selected skips the refresh.
        if (adapter.selectedIndex != position) {
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
        }

        //文件夹Item点击后展示各种效果的延时间隔
        int intervalTime = 100;
        // A Handler made with no arguments posts to the current thread's looper, so the popup work
        // runs 100 ms later on the same thread as this tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.folderPopup.dismiss();
                if (position == 0) {
                    // Restarting loader 0 drops its earlier result and runs it again with the
                    // fragment's loaderCallbacks.
                    fragment.getActivity().getSupportLoaderManager().restartLoader(0, null, fragment.loaderCallbacks);
                    fragment.categoryText.setText(R.string.mis_folder_all);
                    // The camera tile appears only in the all-images view and only when the
                    // fragment allows it. Folder views always hide it, as done below.
                    if (fragment.showCamera()) {
                        fragment.imageAdapter.setShowCamera(true);
                    } else {
                        fragment.imageAdapter.setShowCamera(false);
                    }
                } else {
                    // A null item leaves the grid as it was, but the camera tile is still hidden
                    // and the grid still scrolls.
                    Category item = (Category) parent.getAdapter().getItem(position);
                    if (item != null) {
                        fragment.imageAdapter.setData(item.items);
                        fragment.categoryText.setText(item.code);
                        // 根据已选的图片更新选择数据
                        if (fragment.resultList != null && fragment.resultList.size() > 0) {
                            // setData replaces the grid's images, so the earlier picks are applied
                            // again to keep them checked in the new folder.
                            fragment.imageAdapter.setDefaultSelected(fragment.resultList);
                        }
                    }
                    fragment.imageAdapter.setShowCamera(false);
                }
                // Both branches end with the grid scrolled back to its first cell.
                fragment.gridView.smoothScrollToPosition(0);
            }
        }, intervalTime);
    }
}

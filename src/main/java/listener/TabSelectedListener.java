package listener;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.rk.android.library.file_selector.fragment.FolderDataFragment;
import com.rk.android.library.file_selector.ui.MediaStoreActivity;

/**
 * The file tabs of the picker: tapping the tab already shown scrolls its list back to the top.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final MediaStoreActivity activity;

    public TabSelectedListener(MediaStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position >= 0 && position < activity.fragments.size()) {
            Fragment fragment = activity.fragments.get(position);
            if (fragment instanceof FolderDataFragment) {
                ((FolderDataFragment) fragment).scrollToTop();
            }
        }
    }
}

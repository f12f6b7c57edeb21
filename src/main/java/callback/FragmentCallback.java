package callback;

import android.support.v4.app.Fragment;

/**
 * 页面内的 Fragment 显示时告诉宿主页面当前的 Fragment
 */
public interface FragmentCallback {
    void setCurrentFragment(Fragment fragment);
}

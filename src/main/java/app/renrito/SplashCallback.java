package app.renrito;

import app.nav.AppUtils2;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.Splash;
import com.rk.android.dongchangfu.ui.service.RenriToFragment;
import com.rk.android.library.entity.DataResult_;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;

import prefs.AppChannel;

/**
 * Receives the splash list for RenriToFragment. A failure, empty data or any exception falls
 * back to the default splash with splashes emptied.
 */
public class SplashCallback implements DataCallback<List<Splash>> {

    public final RenriToFragment fragment;

    public SplashCallback(RenriToFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void failed(String errorMsg) {
        fragment.splashes.clear();
        fragment.showLocalBanners();
    }

    @Override
    public void success(DataResult_<List<Splash>> dataResult) {
        try {
            if (dataResult.getData() == null || dataResult.getData().size() <= 0) {
                fragment.splashes.clear();
                fragment.showLocalBanners();
                return;
            }

            // Splash has no equals, so the lists are compared in the form that is stored.
            boolean same = new Gson().toJson(dataResult.getData()).equals(new Gson().toJson(fragment.splashes));
            List<Splash> splashList = new ArrayList<>(dataResult.getData());
            if (!same) {
                if (fragment.splashes != null) { // 防止空指针
                    fragment.splashes.removeAll(fragment.splashes);
                }
                fragment.splashes.addAll(splashList);
                // The list is persisted before showSplash. If showing then throws, the catch
                // resets splashes but the stored value stays.
                AppChannel.setStringValue("service_splash", AppUtils2.desEncryptHex(new Gson().toJson(fragment.splashes)));
                fragment.showBanners(fragment.splashes);
            }
        } catch (Exception e) {
            // This also catches exceptions from persisting and from showSplash.
            fragment.splashes.clear();
            fragment.showLocalBanners();
        }
    }

}

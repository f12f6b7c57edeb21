package startup;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.Splash;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.library.entity.DataResult_;

import java.util.List;

import app.callback.DataCallback;

/**
 * Splash list for the next start: the first picture of the first splash is preloaded into Glide's cache and its URL kept
 * under "splash_sp_key", which WelcomeActivity shows. An empty list clears the key.
 */
public class SplashListCallback implements DataCallback<List<Splash>> {
    public final MainActivity activity;

    public SplashListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(DataResult_<List<Splash>> dataResult) {
        List<Splash> splashes = dataResult == null ? null : dataResult.getData();
        // A splash's attachment is the JSON list of its pictures (PicEntity), as the service tab reads it.
        PicEntity[] pics = splashes == null || splashes.isEmpty() || TextUtils.isEmpty(splashes.get(0).getAttachment())
                ? null : GsonUtils.fromJson(splashes.get(0).getAttachment(), PicEntity[].class);
        if (pics == null || pics.length == 0 || TextUtils.isEmpty(pics[0].getUrl())) {
            SPUtils.getInstance().put("splash_sp_key", "");
            return;
        }
        String url = pics[0].getUrl();
        MainActivity.preloadImageFor(activity, activity, url);
        SPUtils.getInstance().put("splash_sp_key", url);
    }

    @Override
    public void failed(String message) {
    }
}

package request;

import android.app.Activity;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonObject;

/**
 * 举报跟踪列表的请求参数：datas 为 JSON（token 与页码），signturl 为 datas 的 MD5 校验值。
 */
public class WebUrls {

    public final Activity context;
    public final boolean showLoading;
    public final String datas;
    public final String signturl;

    public WebUrls(Activity context, boolean showLoading, String token, int pageNum) {
        this.context = context;
        this.showLoading = showLoading;
        JsonObject json = new JsonObject();
        json.addProperty("token", token);
        json.addProperty("pageNum", pageNum);
        this.datas = json.toString();
        this.signturl = EncryptUtils.encryptMD5ToString(datas);
    }
}

/*
 * Sends remote calls over PCService and turns each reply into a ResponseData. sendRequest resolves
 * the server address from configuration, reads the reply's message and data attributes and
 * restores placeholders in data. The fetch methods build list queries for the same service and
 * delegate to sendRequest.
 */
package app.util4;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rk.android.library.entity.DiscoveryLife;
import com.rk.android.library.entity.PageParams;
import com.rk.android.library.entity.ResponseData;

import org.appserver.android.api.rpc.PCService;
import org.appserver.android.api.rpc.Request;
import org.appserver.android.api.rpc.Response;

import app.config.ConfigLoader;
import app.nav.AppUtils2;

/**
 * Socket API的集散地。
 *
 *
 */
public class RemoteApi {

    public static final Gson gson = new Gson();

    public static ResponseData sendRequest(Request request) throws Exception {
        // The address and port come from the config keys check_update_ip and check_update_port,
        // each passed through AppUtils2.decode.
        String ip = AppUtils2.decode(ConfigLoader.getConfig("check_update_ip"));
        String port = AppUtils2.decode(ConfigLoader.getConfig("check_update_port"));
        Response response = PCService.invoke(ip, port, request, null);
        // A null reply becomes a null result, so callers must handle null as well as a failed
        // ResponseData.
        if (response == null) {
            return null;
        }
        String message = response.getAttribute("message");
        String data = response.getAttribute("data");
        boolean result = false;
        // Success only when message is exactly "1"; any other value, or a missing one, gives
        // false.
        if (!TextUtils.isEmpty(message) && message.equals("1")) {
            result = true;
        }
        String newData = null;
        if (!TextUtils.isEmpty(data)) {
            // Server placeholders are restored, e.g. "50`percent`" becomes "50%" and "`blank`"
            // becomes "&nbsp;".
            data = data.replace("`blank`", "&nbsp;").replace("`percent`", "%");
            if (!TextUtils.isEmpty(data)) {
                newData = data;
            }
        }
        return new ResponseData(result, newData);
    }

    public static ResponseData fetchLifeList(int page, int pageSize) throws Exception {
        Request request = new Request("web://LifMessageService");
        request.setAttribute("rmi", "findAllByContitions");
        // The page and the query object are sent as JSON text; the query always carries user type
        // "2" and COMMON_AIR_STR.
        request.setAttribute("page", gson.toJson(new PageParams(page, pageSize)));
        request.setAttribute("pojo", gson.toJson(new DiscoveryLife(AppConstants.USERTYPE_ZW, AppConstants.COMMON_AIR_STR)));
        return sendRequest(request);
    }

    public static ResponseData fetchLifeListByFilter(int page, String id) throws Exception {
        // An empty id returns null without sending anything.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        Request request = new Request("web://LifMessageService");
        request.setAttribute("rmi", "findAllByContitions");
        // The page size is fixed at COMMON_PAGESIZE, which is 10.
        request.setAttribute("page", gson.toJson(new PageParams(page, AppConstants.COMMON_PAGESIZE)));
        request.setAttribute("pojo", gson.toJson(new DiscoveryLife(id, AppConstants.USERTYPE_ZW, AppConstants.COMMON_AIR_STR)));
        return sendRequest(request);
    }
}

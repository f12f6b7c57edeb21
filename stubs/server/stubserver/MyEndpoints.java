/* Stand-in for the app's back ends (not part of the app): endpoints of the part "My": sign-in with the
 * account's menu tree, from data/users.json and data/menus.json. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class MyEndpoints {
    private MyEndpoints() {
    }

    static void register(StubServer server) {
        // requestService(): RequestService.login(username, password, packageName, type). A known
        // account with its password answers UserMenu {user, menu} (a body with no status, which
        // RetrofitUtil_Result hands on as it is); anything else answers a failure with its message.
        server.route("main", "gov_springBoot/gov_user/loginAndMenu", request -> {
            JsonObject user = server.records().first("users", "loginNm", request.param("username"));
            if (user == null || !user.get("password").getAsString().equals(request.param("password"))) {
                return Envelopes.failure("0", "用户名或密码错误");
            }
            JsonObject answer = new JsonObject();
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            answer.add("user", shown);
            answer.add("menu", menuOf(server, user.get("userType").getAsString()));
            return answer;
        });
        // requestService(): RequestService.getUserPermission(loginNm, packageName): the menu tree
        // of the account, as a DataResult_ list.
        server.route("main", "gov_springBoot/gov_user/appGetMenu", request -> {
            JsonObject user = server.records().first("users", "loginNm", request.param("loginNm"));
            if (user == null) return Envelopes.failure("0", "用户不存在");
            return Envelopes.data(menuOf(server, user.get("userType").getAsString()));
        });
    }

    static JsonArray menuOf(StubServer server, String userType) {
        JsonObject m = server.records().first("menus", "userType", userType);
        return m == null ? new JsonArray() : m.getAsJsonArray("menu").deepCopy();
    }
}

/* Stand-in for the app's back ends (not part of the app): endpoints of the app's start
 * (MainActivity, AboutActivity, RenriToFragment): version check and splash list, from
 * data/versions.json and data/splash.json. */
package stubserver;

import com.google.gson.JsonObject;

final class AppEndpoints {
    private AppEndpoints() {
    }

    static void register(StubServer server) {
        // retrofitWeather(): RequestService.checkUpdate(packageName, versionCode). The answer is
        // the newest release above versionCode (NewVersion), or {} when the app is up to date.
        server.route("weather", "web/webapp/checkVersion", request -> {
            int current = request.intParam("versionCode", 0);
            JsonObject newest = null;
            for (JsonObject v : server.records().where("versions", "packageName", request.param("packageName"))) {
                int code = v.get("versionCode").getAsInt();
                if (code > current && (newest == null || code > newest.get("versionCode").getAsInt())) newest = v;
            }
            return newest == null ? new JsonObject() : newest;
        });
        // requestService(): RequestService.getSplashList(type, status), a DataResult_<List<Splash>>.
        server.route("main", "ws/notice/appimg/getList", request ->
                Envelopes.data(server.records().where("splash", o ->
                        Records.matches(o, "type", request.param("type")) && Records.matches(o, "status", request.param("status")))));
    }
}

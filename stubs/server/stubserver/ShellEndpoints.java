/* Stand-in for the app's back ends (not part of the app): endpoints of the app's shell (start, push):
 * the push service's device tokens (push/push), kept in the table "devicetokens". */
package stubserver;

import com.google.gson.JsonObject;

final class ShellEndpoints {
    private ShellEndpoints() {
    }

    static void register(StubServer server) {
        // requestService(): RequestService.sendDeviceToken(userId, userName, deviceToken), sent for a
        // signed-in user when the push service hands the app its token. One token a user: a new one
        // replaces the old.
        server.route("main", "push/push/huaweipush!save.action", request -> {
            String userId = request.param("userId");
            String token = request.param("deviceToken");
            if (userId == null || userId.isEmpty() || token == null || token.isEmpty()) {
                return Envelopes.failure("0", "用户或设备标识为空");
            }
            server.records().remove("devicetokens", "userId", userId);
            JsonObject record = new JsonObject();
            record.addProperty("userId", userId);
            record.addProperty("userName", request.param("userName", ""));
            record.addProperty("deviceToken", token);
            record.addProperty("time", ServiceEndpoints.now());
            server.records().add("devicetokens", null, record);
            return Envelopes.result("1");
        });
    }
}

/* Stand-in for the app's back ends (not part of the app): endpoints of the app's shell (start, push, Weex
 * pages): the push service's device tokens (push/push), kept in the table "devicetokens"; the single-sign-on
 * gateway that the Weex modules call (base.weex), with its client apps (data/shell_ssoclients.json) and the
 * users its tokens stand for (data/shell_ssousers.json). */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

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
        // requestService(): RequestService.syncUserData(SdzwwUser), a JSON body: the single-sign-on user
        // that the Weex login brought is bound to the government back end (one record a uuid).
        server.route("main", "gov_springBoot/gov_user/bindUser", request -> {
            JsonObject user = request.json() == null ? null : request.json().getAsJsonObject();
            if (user == null || !user.has("uuid")) return Envelopes.failure("0", "用户为空");
            server.records().remove("shell_boundusers", "uuid", user.get("uuid").getAsString());
            user.addProperty("time", ServiceEndpoints.now());
            server.records().add("shell_boundusers", null, user);
            return Envelopes.result("1");
        });
        // The gateway (ServerConfig.ssoUrl, MiscUtils.buildRequest): a form of appmark, time, sign =
        // md5(appmark + secret + time), servicename and params (JSON, or its AES hex under the client's
        // secret). The answer: {retcode "000000", msg, data (a JSON text)}, or a retcode of failure.
        server.route("weex", "", request -> {
            JsonObject client = server.records().first("shell_ssoclients", "appmark", request.param("appmark", ""));
            if (client == null) return gateway("100001", "应用未登记", null);
            String secret = client.get("secret").getAsString();
            if (!md5(request.param("appmark", "") + secret + request.param("time", "")).equals(request.param("sign"))) {
                return gateway("100002", "签名错误", null);
            }
            String params = request.param("params", "{}");
            JsonObject in = new JsonParser().parse(params.trim().startsWith("{") ? params : aes(secret, params, false)).getAsJsonObject();
            String service = request.param("servicename", "");
            if (service.equals("findOutsideUserByToken") || service.equals("findCorUserByToken")) {
                // The user of a token, the user's record AES-encrypted under the client's secret.
                JsonObject user = in.has("token") ? server.records().first("shell_ssousers", "token", in.get("token").getAsString()) : null;
                if (user == null || user.get("usertype").getAsInt() == 1 != service.equals("findOutsideUserByToken")) {
                    return gateway("100003", "登录已失效", null);
                }
                return gateway("000000", "成功", aes(secret, user.getAsJsonObject("user").toString(), true));
            }
            if (service.equals("generateTicket")) {
                // A ticket for the signed-in user to open another app (proxyapp) with.
                if (!in.has("token") || server.records().first("shell_ssousers", "token", in.get("token").getAsString()) == null) {
                    return gateway("100003", "登录已失效", null);
                }
                JsonObject ticket = new JsonObject();
                ticket.addProperty("ticket", java.util.UUID.randomUUID().toString());
                ticket.addProperty("proxyapp", in.has("proxyapp") ? in.get("proxyapp").getAsString() : "");
                ticket.addProperty("token", in.get("token").getAsString());
                server.records().add("shell_ssotickets", null, ticket.deepCopy());
                return gateway("000000", "成功", ticket.toString());
            }
            return gateway("100004", "未知服务 " + service, null);
        });
        // ServerConfig.alipayParamUrl (the Weex module "auth"): a face-verification order for a name and
        // an ID number, as {data: {certifyId, url}}; the face check itself is Alipay's, which is not here.
        server.route("weex", "alipay/param", request -> {
            String name = request.param("name", "");
            String idcard = request.param("idcard", "");
            if (name.isEmpty() || idcard.isEmpty()) return gateway("100005", "姓名或身份证号为空", null);
            JsonObject order = new JsonObject();
            order.addProperty("certifyId", java.util.UUID.randomUUID().toString());
            order.addProperty("url", server.url("media") + "pages/certify.html?certifyId=" + order.get("certifyId").getAsString());
            JsonObject kept = order.deepCopy();
            kept.addProperty("name", name);
            kept.addProperty("idcard", idcard);
            server.records().add("shell_certifications", null, kept);
            JsonObject answer = gateway("000000", "成功", null);
            answer.add("data", order);
            return answer;
        });
    }

    static JsonObject gateway(String retcode, String msg, String data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retcode", retcode);
        answer.addProperty("msg", msg);
        if (data != null) answer.addProperty("data", data);
        return answer;
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** AES/ECB/PKCS5 under the secret (its first 16 bytes, filled with zero bytes), as hex. */
    static String aes(String secret, String text, boolean encrypt) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(secret.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        if (encrypt) {
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        }
        byte[] data = new byte[text.length() / 2];
        for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }
}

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
            // The reset-password screen hands LoginActivity the mobile as the name: it signs in too.
            if (user == null) user = server.records().first("users", "mobile", request.param("username"));
            if (user == null || !user.get("password").getAsString().equals(request.param("password"))) {
                return Envelopes.failure("0", "用户名或密码错误");
            }
            JsonObject answer = new JsonObject();
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            answer.add("user", shown);
            answer.add("menu", menuOf(server, user));
            return answer;
        });
        // requestService(): RequestService.getUserPermission(loginNm, packageName): the menu tree
        // of the account, as the UserMenu {menu} that its caller (RenriToMenuCallback) parses.
        server.route("main", "gov_springBoot/gov_user/appGetMenu", request -> {
            JsonObject user = server.records().first("users", "loginNm", request.param("loginNm"));
            if (user == null) return Envelopes.failure("0", "用户不存在");
            JsonObject answer = new JsonObject();
            answer.add("menu", menuOf(server, user));
            return answer;
        });
        // RequestService.getAwsToken(uid, pwd, lang, deviceType, userIp, net): the OA (AWS) session id of a
        // known account, as the AwsToken {result, msg, data {sid, status}} in the envelope's result. Each
        // call opens a new session, kept in the table "sessions" (sid, loginNm, deviceType, time).
        server.route("main", "gov_springBoot/gov_user/getSid", request -> {
            JsonObject user = server.records().first("users", "loginNm", request.param("uid"));
            if (user == null || !user.get("password").getAsString().equals(request.param("pwd"))) {
                return Envelopes.failure("0", "用户名或密码错误");
            }
            JsonObject session = new JsonObject();
            session.addProperty("sid", java.util.UUID.randomUUID().toString());
            session.addProperty("loginNm", user.get("loginNm").getAsString());
            session.addProperty("deviceType", request.param("deviceType", ""));
            session.addProperty("time", ServiceEndpoints.now());
            server.records().add("sessions", null, session);
            JsonObject data = new JsonObject();
            data.addProperty("sid", session.get("sid").getAsString());
            data.addProperty("status", 1);
            JsonObject token = new JsonObject();
            token.addProperty("result", "ok");
            token.addProperty("msg", "success");
            token.add("data", data);
            return Envelopes.result(token);
        });
        registerAccount(server);
        registerFeedback(server);
    }

    static void registerAccount(StubServer server) {
        // RequestService.modifyPwd(userName, newPassword, oldPassword): the values come encrypted
        // with the app's public key, and the stand-in holds no private key: it records the request
        // and answers as sent.
        server.route("main", "gov_springBoot/gov_pc/modifyUserPwdByMobile/v2", request -> {
            JsonObject sent = new JsonObject();
            sent.addProperty("userName", request.param("userName"));
            sent.addProperty("newPassword", request.param("newPassword"));
            sent.addProperty("oldPassword", request.param("oldPassword"));
            sent.addProperty("time", ServiceEndpoints.now());
            server.records().add("pwdchanges", null, sent);
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", "success");
            answer.addProperty("result", "1");
            return answer;
        });
        // RequestService.getCode(mobile): issues an SMS code for an account's mobile; the stand-in
        // keeps it (and logs it, standing in for the text message).
        server.route("main", "ws/governmenthall/pwdcheck/getCheckNum", request -> {
            String mobile = request.param("mobile");
            if (server.records().first("users", "mobile", mobile) == null) return Envelopes.failure("0", "该手机号未注册");
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            server.records().remove("checknums", "mobile", mobile);
            JsonObject issued = new JsonObject();
            issued.addProperty("mobile", mobile);
            issued.addProperty("code", code);
            server.records().add("checknums", null, issued);
            System.err.println("stub-server: SMS code for " + mobile + ": " + code);
            return Envelopes.data("验证码已发送");
        });
        // RequestService.forgetPwd(mobile, pwd, checkNum): the code must be the one issued.
        server.route("main", "ws/governmenthall/pwdcheck/changePwd", request -> {
            String mobile = request.param("mobile");
            JsonObject issued = server.records().first("checknums", "mobile", mobile);
            if (issued == null || !issued.get("code").getAsString().equals(request.param("checkNum"))) {
                return Envelopes.failure("0", "验证码错误");
            }
            JsonObject change = new JsonObject();
            change.addProperty("password", request.param("pwd"));
            server.records().update("users", "mobile", mobile, change);
            server.records().remove("checknums", "mobile", mobile);
            return Envelopes.data("密码已重置");
        });
        // RequestService.loginZw(user_info) on base.lc: registers {name, mobile, pwd, loginname}
        // as an individual account; the answer is a ZwLoginResult.
        server.route("lc", "uniteUserRegSD", request -> {
            JsonObject info = new com.google.gson.JsonParser().parse(request.param("user_info")).getAsJsonObject();
            JsonObject data = new JsonObject();
            String login = info.has("loginname") ? info.get("loginname").getAsString() : "";
            if (login.isEmpty() || server.records().first("users", "loginNm", login) != null) {
                data.addProperty("retcode", "000001");
                data.addProperty("msg", login.isEmpty() ? "帐号不能为空" : "该帐号已注册");
            } else {
                JsonObject user = new JsonObject();
                user.addProperty("loginNm", login);
                user.addProperty("password", info.get("pwd").getAsString());
                user.addProperty("userType", "3");
                user.addProperty("name", info.get("name").getAsString());
                user.addProperty("userName", info.get("name").getAsString());
                user.addProperty("mobile", info.get("mobile").getAsString());
                user.addProperty("roleFlag", 0);
                server.records().add("users", "id", user);
                data.addProperty("retcode", "000000");
                data.addProperty("msg", "注册成功");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("state", 1);
            answer.add("data", data);
            return answer;
        });
        // RequestService.register(params): the other register form (type, loginNm, password,
        // userName, mobile, sfCard, flag); type and flag are always "2", so the account is kept
        // as an individual one (type 3).
        server.route("main", "gov_springBoot/gov_user/registerUserPublic", request -> {
            String login = request.param("loginNm");
            if (login == null || server.records().first("users", "loginNm", login) != null) return Envelopes.failure("0", "该帐号已注册");
            JsonObject user = new JsonObject();
            user.addProperty("loginNm", login);
            user.addProperty("password", request.param("password"));
            user.addProperty("userType", "3");
            user.addProperty("name", request.param("userName"));
            user.addProperty("userName", request.param("userName"));
            user.addProperty("mobile", request.param("mobile"));
            user.addProperty("sfCard", request.param("sfCard"));
            server.records().add("users", "id", user);
            return Envelopes.result("1");
        });
        // RequestService.uploadHeadFile(userName, parts): the avatar (part "image"); UserInfoActivity
        // sends the session token as "userName". The answer is the file's address without the
        // scheme; the app then saves it with the user through updateUser.
        server.route("main", "rockregister/login_uploadFileByUserName.sv", request -> {
            java.util.List<Request.Part> files = request.files();
            if (files.isEmpty()) return Envelopes.failure("0", "没有文件");
            JsonObject pic = ServiceEndpoints.store(server, files.get(0));
            JsonObject change = new JsonObject();
            change.add("txPath", pic.get("url"));
            server.records().update("users", "loginNm", request.param("userName"), change);
            return Envelopes.result(pic.get("url").getAsString().replaceFirst("^http://", ""));
        });
        // RequestService.modifyUser(appCode, user): the profile (gender, political status, avatar
        // path, …). ModifyUserCallback reads the plain body: "true" saved, anything else not.
        server.route("main", "gov_springBoot/gov_pc/updateUser", request -> {
            JsonObject user = request.json().getAsJsonObject();
            user.remove("password");
            if (!user.has("loginNm") || server.records().update("users", "loginNm", user.get("loginNm").getAsString(), user) == 0) {
                return "false";
            }
            return "true";
        });
    }

    static void registerFeedback(StubServer server) {
        // RequestService.feedbackList(userId): the user's feedback, newest first.
        server.route("main", "ws/feedback/commonFeedback!listByUserId.action", request -> {
            java.util.List<JsonObject> list = server.records().where("feedback", "feedbackUserId", request.param("userId"));
            list.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            return Envelopes.result(list);
        });
        // RequestService.saveFeedback(fields of Feedback): a new feedback, waiting (state 0).
        server.route("main", "ws/feedback/commonFeedback!save.action", request -> {
            String title = request.param("title");
            if (title == null || title.isEmpty()) return Envelopes.failure("0", "标题不能为空");
            JsonObject fb = new JsonObject();
            for (String k : new String[]{"feedbackUser", "feedbackUserId", "title", "content", "images"}) fb.addProperty(k, request.param(k));
            fb.addProperty("time", ServiceEndpoints.now());
            fb.addProperty("state", 0);
            server.records().add("feedback", "oid", fb);
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", "success");
            answer.addProperty("result", "1");
            return answer;
        });
        // RequestService.getFeedbackReply(modelId): the replies to one feedback.
        server.route("main", "ws/feedback/commonFeedback!getFeedbackQAList.action", request ->
                Envelopes.result(server.records().where("feedbackreplies", "pid", request.param("modelId"))));
        // retrofitWeather(): RequestService.versionList(package_, number, size): the releases,
        // newest first, as AppVersion {content: [...]}; number is the page from 0 (VersionActivity.pageIndex).
        server.route("weather", "web/webapp/history", request -> {
            java.util.List<JsonObject> all = server.records().where("versions", "packageName", request.param("package_"));
            all.sort((a, b) -> b.get("versionCode").getAsInt() - a.get("versionCode").getAsInt());
            int size = request.intParam("size", 20);
            int number = Math.max(0, request.intParam("number", 0));
            int from = Math.min(all.size(), number * size);
            JsonObject answer = new JsonObject();
            answer.add("content", StubServer.GSON.toJsonTree(all.subList(from, Math.min(all.size(), from + size))));
            return answer;
        });
    }

    /** The account's menu tree: the one it names, else the one of its userType. */
    static JsonArray menuOf(StubServer server, JsonObject user) {
        JsonObject m = user.has("menu") ? server.records().first("menus", "id", user.get("menu").getAsString())
                : server.records().first("menus", "userType", user.get("userType").getAsString());
        return m == null ? new JsonArray() : m.getAsJsonArray("menu").deepCopy();
    }
}

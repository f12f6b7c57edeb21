/* Stand-in for the app's back ends (not part of the app): endpoints of the notepad (ws/notepad), notice
 * publishing (ws/notice) and the file upload they use, on data/notepads.json and data/notices.json.
 * Uploaded files are kept in a temporary folder and served under base.media. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class ServiceEndpoints {
    private ServiceEndpoints() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static void register(StubServer server) {
        // RequestService.getNotePad(type, userId, content): the user's notes of that type whose
        // content holds the search text, newest first, as a DataResult_ result list.
        server.route("main", "ws/notepad/commonNotepad!list.action", request -> {
            String content = request.param("content", "");
            List<JsonObject> notes = server.records().where("notepads", o ->
                    Records.matches(o, "type", request.param("type"))
                            && Records.matches(o, "userId", request.param("userId"))
                            && o.get("content").getAsString().contains(content));
            notes.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            return Envelopes.result(notes);
        });
        // RequestService.delNotePad(id)
        server.route("main", "ws/notepad/commonNotepad!delete.action", request ->
                server.records().remove("notepads", "id", request.param("id")) > 0
                        ? Envelopes.result("1") : Envelopes.failure("0", "记录不存在"));
        // RequestService.addNotePad(content, type, userId, id): a new note without id, else an edit
        // of that note (which keeps its creation time).
        server.route("main", "ws/notepad/commonNotepad!save.action", request -> {
            String id = request.param("id");
            JsonObject note = new JsonObject();
            note.addProperty("content", request.param("content"));
            note.addProperty("type", request.param("type"));
            note.addProperty("userId", request.param("userId"));
            if (id != null && !id.isEmpty()) {
                if (server.records().update("notepads", "id", id, note) == 0) return Envelopes.failure("0", "记录不存在");
            } else {
                note.addProperty("createTime", now());
                server.records().add("notepads", "id", note);
            }
            return Envelopes.result("1");
        });
        // RequestService.noticeList(type, releaseType)
        server.route("main", "ws/notice/not/commonNotice!list.action", request -> {
            List<JsonObject> list = server.records().where("notices", o ->
                    (request.param("type") == null || Records.matches(o, "type", request.param("type")))
                            && (request.param("releaseType") == null || Records.matches(o, "releaseType", request.param("releaseType"))));
            list.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            return Envelopes.result(list);
        });
        // RequestService.addNoticeIssued(title, content, type, attachment, flag, releaseType)
        server.route("main", "ws/notice/not/commonNotice!save.action", request -> {
            String title = request.param("title");
            String content = request.param("content");
            if (title == null || title.isEmpty() || content == null || content.isEmpty()) {
                return Envelopes.failure("0", "标题和内容不能为空");
            }
            JsonObject notice = new JsonObject();
            for (String k : new String[]{"title", "content", "type", "attachment", "flag", "releaseType"}) {
                notice.addProperty(k, request.param(k));
            }
            notice.addProperty("createTime", now());
            server.records().add("notices", "id", notice);
            return Envelopes.result("1");
        });
        // RequestService.uploadFiles(parts) on base.lcdcf: each file is kept and described as a
        // PicEntity (url under base.media).
        server.route("lcdcf", "fileServer/appFileUpload.action", request -> {
            List<JsonObject> saved = new ArrayList<>();
            for (Request.Part part : request.files()) saved.add(store(server, part));
            return saved.isEmpty() ? Envelopes.failure("0", "没有文件") : Envelopes.result(saved);
        });
        // Files kept by the upload.
        server.route("media", "upload/{name}", request -> {
            Path file = uploads().resolve(request.pathParam("name"));
            if (!Files.exists(file)) {
                request.status(404);
                return Envelopes.failure("404", "no such file");
            }
            return Files.readAllBytes(file);
        });
        // Web pages and files the app opens (browser pages, APKs, documents): stubs/server/pages/<name>,
        // served under base.media as pages/<name>; in a page, {server} stands for the stand-in's address.
        server.route("media", "pages/{name}", request -> {
            Path file = java.nio.file.Paths.get(StubServer.DIR, "pages", request.pathParam("name"));
            if (!Files.isRegularFile(file)) {
                request.status(404);
                return Envelopes.failure("404", "no such page");
            }
            String name = file.getFileName().toString();
            if (!name.endsWith(".html") && !name.endsWith(".js")) return Files.readAllBytes(file);
            request.contentType(name.endsWith(".js") ? "application/javascript; charset=utf-8" : "text/html; charset=utf-8");
            String host = server.setting("server.host") + ":" + server.setting("server.port");
            return new String(Files.readAllBytes(file), java.nio.charset.StandardCharsets.UTF_8).replace("{server}", "http://" + host);
        });
    }

    static JsonObject store(StubServer server, Request.Part part) throws IOException {
        String ext = part.fileName.contains(".") ? part.fileName.substring(part.fileName.lastIndexOf('.') + 1) : "";
        String name = System.nanoTime() + (ext.isEmpty() ? "" : "." + ext);
        Files.write(uploads().resolve(name), part.data);
        JsonObject pic = new JsonObject();
        // The name without its extension and the extension with its dot: the callers show and open fileName + extName.
        pic.addProperty("fileName", ext.isEmpty() ? part.fileName : part.fileName.substring(0, part.fileName.lastIndexOf('.')));
        pic.addProperty("extName", ext.isEmpty() ? "" : "." + ext);
        pic.addProperty("fileSize", part.data.length);
        pic.addProperty("savePath", "upload/" + name);
        pic.addProperty("url", server.url("media") + "upload/" + name);
        pic.addProperty("createDate", now());
        return pic;
    }

    static Path uploads() throws IOException {
        Path dir = java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"), "stub-server-uploads");
        Files.createDirectories(dir);
        return dir;
    }
}

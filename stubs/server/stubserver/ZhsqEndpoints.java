/* Stand-in for the app's back ends (not part of the app): the ID-card recognition service of 智慧社区 (base.ocr),
 * which no machine here can run. It "reads" a photo by its file name: the card of data/zhsq_idcards.json whose picture
 * is that name, each field as {words}; another photo answers no result and a description. */
package stubserver;

import com.google.gson.JsonObject;

final class ZhsqEndpoints {
    private ZhsqEndpoints() {
    }

    static void register(StubServer server) {
        server.route("ocr", "idcard", r -> {
            JsonObject answer = new JsonObject();
            JsonObject card = r.files().isEmpty() ? null : server.records().first("zhsq_idcards", "picture", r.files().get(0).fileName);
            answer.addProperty("description", card == null ? "未识别到身份证" : "识别成功");
            if (card == null) return answer;
            JsonObject result = new JsonObject();
            for (String field : new String[]{"name", "idno", "birthdate", "gender", "nationality", "address"}) {
                JsonObject words = new JsonObject();
                words.add("words", card.get(field));
                result.add(field, words);
            }
            answer.add("result", result);
            return answer;
        });
    }
}

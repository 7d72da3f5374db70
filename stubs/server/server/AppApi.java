// Stands in for the app's backend API server: the app itself (versions, feedback, the share-link page, album share pages, unlocking by sharing).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.ok;

/**
 * androidVer (the newest release), ShowFeedback and Feedback (one
 * thread per user or device), the page behind the app's share link (/product/showpage),
 * newApi/Share (a web page of the uploaded pictures) and pay/hairUnlock.
 */
final class AppApi {
    private AppApi() {
    }

    static void register(StubServer s) {
        s.route("/product/androidVer", AppApi::androidVer);
        s.route("/product/ShowFeedback", AppApi::showFeedback);
        s.route("/product/Feedback", AppApi::feedback);
        s.route("/newApi/Share", AppApi::sharePage);
        s.route("/pay/hairUnlock", AppApi::hairUnlock);
        s.page("/product/showpage", "showpage.html");
    }

    static String apkName(String version) {
        return "visualglow-" + version + ".apk";
    }

    /** A new release: the newest (highest code) is what androidVer offers. */
    static void release(Store db, int code, String version, String content, boolean forced) {
        db.record("releases", "code", code, "version", version, "content", content, "fource", forced ? 1 : 0,
                "apkUrl", db.url(apkName(version)));
    }

    static void withdraw(Store db, int code) {
        JsonArray releases = db.list("releases");
        for (int i = releases.size() - 1; i >= 0; i--) {
            if (releases.get(i).getAsJsonObject().get("code").getAsInt() == code) releases.remove(i);
        }
    }

    /** The newest release: apkUrl, version, content, fource (1 = forced) and code (its versionCode). */
    private static JsonObject androidVer(Req r) {
        JsonObject newest = null;
        for (JsonElement e : r.db.list("releases")) {
            JsonObject o = e.getAsJsonObject();
            if (newest == null || o.get("code").getAsInt() > newest.get("code").getAsInt()) newest = o;
        }
        if (newest == null) return fail(0, "暂无版本信息");
        JsonObject out = newest.deepCopy();
        out.remove("time");
        return ok(out);
    }

    /** The asker's thread, oldest first; the asker's own messages carry their user. */
    private static JsonObject showFeedback(Req r) {
        String who = r.viewer();
        JsonArray out = new JsonArray();
        for (JsonElement e : r.db.list("feedbacks")) {
            if (e.getAsJsonObject().get("who").getAsString().equals(who)) out.add(feedbackView(r, e.getAsJsonObject()));
        }
        return ok(out);
    }

    private static JsonObject feedbackView(Req r, JsonObject f) {
        JsonObject o = f.deepCopy();
        o.remove("who");
        o.remove("time");
        JsonObject user = r.db.publicUser(f.get("who").getAsString());
        if (user != null && "right".equals(f.get("position").getAsString())) o.add("userinfo", user);
        return o;
    }

    /** A message from the user: content, or pictures pics[] (their URLs as piccon_thumb). */
    private static JsonObject feedback(Req r) {
        String content = r.get("content", "").trim();
        List<String> pics = r.files.getOrDefault("pics[]", Collections.emptyList());
        if (content.isEmpty() && pics.isEmpty()) return fail(0, "反馈内容不能为空");
        JsonObject f = r.db.record("feedbacks", "id", String.valueOf(r.db.list("feedbacks").size() + 1),
                "who", r.viewer(), "position", "right", "content", content,
                "piccon_thumb", String.join(",", pics), "cdate", Store.now());
        return ok(feedbackView(r, f));
    }

    /** A web page showing the uploaded pictures pic[]; data is its URL. */
    private static JsonObject sharePage(Req r) throws Exception {
        if (r.user == null) return fail(-1, "请先登录");
        List<String> pics = r.files.getOrDefault("pic[]", Collections.emptyList());
        if (pics.isEmpty()) return fail(0, "请选择图片");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(r.user.get("nickname").getAsString()).append("的发型相册</title></head><body>");
        for (String pic : pics) html.append("<img src=\"").append(pic).append("\">");
        html.append("</body></html>");
        String url = r.srv.saveUpload("share.html", html.toString().getBytes(StandardCharsets.UTF_8));
        r.db.record("share_pages", "who", r.viewer(), "url", url, "pics", pics.size());
        return ok(new JsonPrimitive(url));
    }

    /** Unlocks hair_id for the viewer (userid, else device_no); answers status 1. */
    private static JsonObject hairUnlock(Req r) {
        String hair = r.get("hair_id");
        if (r.db.find("hairs", "id", hair) == null) return fail(0, "发型不存在");
        r.db.record("unlocks", "who", r.viewer(), "hair_id", hair);
        return ok(null);
    }
}

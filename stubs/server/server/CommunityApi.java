// Stands in for the app's backend API server: the UShow community (posts, likes, comments, follows, articles).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.paged;

/** UshowEntry, PubUShow, UshowComment, Comment, Focus, CancelFocus, FocusList, Dakashuo. */
final class CommunityApi {
    private CommunityApi() {
    }

    static void register(StubServer s) {
        s.route("/newApi/UshowEntry", CommunityApi::feed);
        s.route("/newApi/PubUShow", CommunityApi::publish);
        s.route("/newApi/UshowComment", CommunityApi::comments);
        s.route("/product/Comment", CommunityApi::comment);
        s.route("/product/Focus", CommunityApi::focus);
        s.route("/product/CancelFocus", CommunityApi::cancelFocus);
        s.route("/newApi/FocusList", CommunityApi::focusList);
        s.route("/newApi/Dakashuo", r -> paged(r.db, banners(r, "dakashuo"), r.num("page", 1)));
    }

    private static JsonObject needLogin() {
        return fail(0, "请先登录");
    }

    private static JsonArray banners(Req r, String place) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.db.list("banners")) {
            if (e.getAsJsonObject().get("place").getAsString().equals(place)) out.add(e.deepCopy());
        }
        return out;
    }

    /** Whether the viewer has liked target "type:id". */
    private static boolean praised(Req r, String target) {
        for (JsonElement e : r.db.list("praises")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("who").getAsString().equals(r.viewer()) && o.get("target").getAsString().equals(target)) return true;
        }
        return false;
    }

    /** A UShowBean for the viewer: author, shop (or none) and is_praise. */
    private static JsonObject post(Req r, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("is_praise", praised(r, "5:" + p.get("id").getAsString()) ? 1 : 0);
        o.add("userinfo", r.db.publicUser(p.get("user_id").getAsString()));
        JsonObject shop = r.db.find("shops", "id", p.get("shop_id").getAsString());
        if (shop != null) o.add("shopinfo", shop.deepCopy());
        return o;
    }

    /** Posts of one user (or all for null), newest first. */
    private static JsonArray posts(Req r, String userId) {
        JsonArray out = new JsonArray();
        JsonArray all = r.db.list("ushows");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i).getAsJsonObject();
            if (userId == null || userId.equals(p.get("user_id").getAsString())) out.add(post(r, p));
        }
        return out;
    }

    /** MainUShowBean: the feed's banners and one page of posts; data is never null. */
    private static JsonObject feed(Req r) {
        JsonArray all = posts(r, null);
        int page = r.num("page", 1);
        JsonObject out = paged(r.db, all, page);
        JsonObject data = new JsonObject();
        data.add("banner_list", banners(r, "ushow"));
        data.add("ushow_list", r.db.page(all, page));
        out.add("data", data);
        return out;
    }

    /** content and at most one picture (pics[]); the new post comes back and heads the feed. */
    private static JsonObject publish(Req r) {
        if (r.user == null) return needLogin();
        String content = r.get("content", "").trim();
        if (content.isEmpty()) return fail(0, "请说点什么吧！");
        JsonArray pics = new JsonArray();
        for (String url : r.files.getOrDefault("pics[]", java.util.Collections.emptyList())) pics.add(r.db.pic(url, 0, 0));
        JsonObject p = r.db.record("ushows", "id", String.valueOf(r.db.list("ushows").size() + 1),
                "user_id", r.user.get("id").getAsString(), "content", content, "praise_cnt", 0, "comment_cnt", 0,
                "shop_id", "", "hair_id", "", "ctime", Store.now());
        p.add("pics", pics);
        p.addProperty("share_url", pics.size() > 0 ? pics.get(0).getAsJsonObject().get("url").getAsString() : r.db.base);
        return ok(post(r, p));
    }

    /** A CommentBean: names and avatar of its writer, and whom it answers. */
    private static JsonObject commentBean(Req r, JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject from = r.db.publicUser(c.get("from_uid").getAsString());
        JsonObject to = r.db.publicUser(c.get("to_uid").getAsString());
        o.addProperty("from_user_avatar", from == null ? "" : from.get("avatar").getAsString());
        o.addProperty("from_user_nickname", from == null ? "" : from.get("nickname").getAsString());
        o.addProperty("to_user_nickname", to == null ? "" : to.get("nickname").getAsString());
        return o;
    }

    /** The comments of UShow post `id`, newest first. */
    private static JsonObject comments(Req r) {
        JsonArray out = new JsonArray();
        JsonArray all = r.db.list("comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (c.get("target_type").getAsInt() == 5 && c.get("target_id").getAsString().equals(r.get("id", ""))) {
                out.add(commentBean(r, c));
            }
        }
        return paged(r.db, out, r.num("page", 1));
    }

    /** id, type (5 = UShow), content, pid (0, or the comment answered); a post's comment_cnt goes up. */
    private static JsonObject comment(Req r) {
        if (r.user == null) return needLogin();
        String content = r.get("content", "").trim();
        if (content.isEmpty()) return fail(0, "请输入评论内容");
        JsonObject target = r.num("type", 0) == 5 ? r.db.find("ushows", "id", r.get("id")) : null;
        if (target == null) return fail(0, "内容不存在");
        int pid = r.num("pid", 0);
        JsonObject parent = pid > 0 ? r.db.find("comments", "id", String.valueOf(pid)) : null;
        if (pid > 0 && parent == null) return fail(0, "评论不存在");
        String to = parent != null ? parent.get("from_uid").getAsString() : target.get("user_id").getAsString();
        JsonObject c = r.db.record("comments", "id", String.valueOf(r.db.list("comments").size() + 1), "target_type", 5,
                "target_id", r.get("id"), "pid", pid, "from_uid", r.user.get("id").getAsString(), "to_uid", to,
                "content", content, "ctime", Store.now());
        target.addProperty("comment_cnt", target.get("comment_cnt").getAsInt() + 1);
        return ok(commentBean(r, c));
    }

    /** The viewer's follows row {who, type (1 user / stylist, 2 shop), to_uid}, or null. */
    private static JsonObject follow(Req r, String type, String to) {
        for (JsonElement e : r.db.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("who").getAsString().equals(r.viewer()) && f.get("type").getAsString().equals(type)
                    && f.get("to_uid").getAsString().equals(to)) return f;
        }
        return null;
    }

    private static JsonObject focus(Req r) {
        if (r.user == null) return needLogin();
        if (follow(r, r.get("type", "1"), r.get("to_uid", "")) != null) return fail(0, "已关注");
        r.db.record("follows", "who", r.viewer(), "type", r.get("type", "1"), "to_uid", r.get("to_uid", ""));
        return ok(null);
    }

    private static JsonObject cancelFocus(Req r) {
        if (r.user == null) return needLogin();
        JsonObject f = follow(r, r.get("type", "1"), r.get("to_uid", ""));
        if (f == null) return fail(0, "尚未关注");
        r.db.list("follows").remove(f);
        return ok(null);
    }

    /** AttentionBean {userinfo} of the users that uid follows; total_num counts them all. */
    private static JsonObject focusList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.db.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (!f.get("who").getAsString().equals(r.get("uid", "")) || !f.get("type").getAsString().equals("1")) continue;
            JsonObject u = r.db.publicUser(f.get("to_uid").getAsString());
            if (u == null) continue;
            JsonObject a = new JsonObject();
            a.add("userinfo", u);
            out.add(a);
        }
        return paged(r.db, out, r.num("page", 1));
    }
}

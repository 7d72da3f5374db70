// Stands in for the app's backend API server: trying hairstyles on, their details, likes, favourites and footprints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

import static server.StubServer.fail;
import static server.StubServer.ok;

/**
 * Hair detail with its users' posts, the hair picture for matching, try-on, save and
 * share statistics, likes, favourites and the footprint list.
 */
final class TryOnApi {
    private TryOnApi() {
    }

    static void register(StubServer s) {
        s.route("/newApi/StylistProdDetail", TryOnApi::detail);
        s.route("/product/GetSecImg", TryOnApi::secImg);
        s.route("/newApi/Wear", r -> stat(r, "wears", "wear_cnt"));
        s.route("/newApi/StatSave", r -> stat(r, "saves", null));
        s.route("/newApi/StatShare", r -> stat(r, "shares", null));
        s.route("/product/share_cnt", r -> {
            r.db.record("share_counts", "share_platform", r.get("share_platform"), "viewer", r.viewer());
            return ok(null);
        });
        s.route("/product/Praise", TryOnApi::praise);
        s.route("/newApi/Collect", r -> collect(r, true));
        s.route("/newApi/CancelCollect", r -> collect(r, false));
        s.route("/newApi/CollectList", TryOnApi::collectList);
        s.route("/newApi/Footprint", TryOnApi::footprint);
    }

    /**
     * HairInfoBean of id for the viewer, with one page (ushow_page) of the posts made with it and
     * the shops for it (ShopApi.addShops).
     */
    private static JsonObject detail(Req r) {
        JsonObject h = r.db.find("hairs", "id", r.get("id"));
        if (h == null) return fail(0, "发型不存在");
        JsonArray posts = new JsonArray();
        for (JsonElement e : r.db.list("ushows")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("hair_id").getAsString().equals(h.get("id").getAsString())) posts.add(ushow(r, u));
        }
        JsonObject o = r.db.hair(h, r.viewer());
        o.add("ushow_list", r.db.page(posts, r.num("ushow_page", 1)));
        o.addProperty("ushow_total_page", r.db.totalPages(posts.size()));
        ShopApi.addShops(r, h, o);
        return ok(o);
    }

    /** A UShowBean: author, shop (or none) and the viewer's like. */
    private static JsonObject ushow(Req r, JsonObject u) {
        JsonObject o = u.deepCopy();
        o.add("userinfo", r.db.publicUser(u.get("user_id").getAsString()));
        JsonObject shop = r.db.find("shops", "id", u.get("shop_id").getAsString());
        if (shop != null) o.add("shopinfo", shop.deepCopy());
        o.addProperty("is_praise", has(r, "praises", "target", "5:" + u.get("id").getAsString()) ? 1 : 0);
        return o;
    }

    /**
     * The hair picture new_pic (a URL of a served file) as EncryptedPicBean: its base64 text with
     * the first character swapped for "*" in main, and that character in sub (the app puts the
     * pieces of sub back at its SALT positions, {0}).
     */
    private static JsonObject secImg(Req r) throws Exception {
        String url = r.get("new_pic", "");
        byte[] png = url.startsWith(r.db.url("")) ? r.srv.file(url.substring(r.db.url("").length())) : null;
        if (png == null) return fail(0, "图片不存在");
        String text = Base64.getEncoder().encodeToString(png);
        JsonObject o = new JsonObject();
        o.addProperty("main", "*" + text.substring(1));
        o.addProperty("sub", text.substring(0, 1));
        return ok(o);
    }

    /** A try-on / save / share of hair id (2d_3d: 1 2D, 2 3D); a try-on counts as a wear. */
    private static JsonObject stat(Req r, String table, String counter) {
        JsonObject h = r.db.find("hairs", "id", r.get("id"));
        if (h == null) return fail(0, "发型不存在");
        r.db.record(table, "id", r.get("id"), "2d_3d", r.get("2d_3d"), "viewer", r.viewer());
        if (counter != null) h.addProperty(counter, h.get(counter).getAsInt() + 1);
        return ok(null);
    }

    private static boolean has(Req r, String table, String key, String value) {
        return find(r, table, key, value) != null;
    }

    private static JsonObject find(Req r, String table, String key, String value) {
        if (r.user == null) return null;
        String who = r.user.get("id").getAsString();
        for (JsonElement e : r.db.list(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("who").getAsString().equals(who) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Like: type 2 a hairstyle, 5 a post; once per user. */
    private static JsonObject praise(Req r) {
        if (r.user == null) return fail(0, "请先登录");
        String type = r.get("type", "");
        String table = "2".equals(type) ? "hairs" : "5".equals(type) ? "ushows" : null;
        JsonObject target = table == null ? null : r.db.find(table, "id", r.get("id"));
        if (target == null) return fail(0, "点赞对象不存在");
        String key = type + ":" + r.get("id");
        if (has(r, "praises", "target", key)) return fail(0, "您已经赞过了");
        r.db.record("praises", "who", r.user.get("id").getAsString(), "target", key);
        target.addProperty("praise_cnt", target.get("praise_cnt").getAsInt() + 1);
        return ok(null);
    }

    /** Favourite (or no longer) the hairstyle prod_id. */
    private static JsonObject collect(Req r, boolean add) {
        if (r.user == null) return fail(0, "请先登录");
        JsonObject h = r.db.find("hairs", "id", r.get("prod_id"));
        if (h == null) return fail(0, "发型不存在");
        JsonObject row = find(r, "collects", "hair_id", h.get("id").getAsString());
        if (add == (row != null)) return fail(0, add ? "已经收藏过了" : "还没有收藏");
        if (add) r.db.record("collects", "who", r.user.get("id").getAsString(), "hair_id", h.get("id").getAsString());
        else r.db.list("collects").remove(row);
        h.addProperty("collect_cnt", h.get("collect_cnt").getAsInt() + (add ? 1 : -1));
        return ok(null);
    }

    /** The favourites of user uid, newest first, paged by page. */
    private static JsonObject collectList(Req r) {
        JsonArray all = new JsonArray();
        JsonArray rows = r.db.list("collects");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject c = rows.get(i).getAsJsonObject();
            JsonObject h = r.db.find("hairs", "id", c.get("hair_id").getAsString());
            if (c.get("who").getAsString().equals(r.get("uid")) && h != null) all.add(r.db.hair(h, r.viewer()));
        }
        return StubServer.paged(r.db, all, r.num("page", 1));
    }

    /** The hairstyles of ids (comma-separated), in that order; unknown ids are left out. */
    private static JsonObject footprint(Req r) {
        JsonArray all = new JsonArray();
        for (String id : r.get("ids", "").split(",")) {
            JsonObject h = r.db.find("hairs", "id", id.trim());
            if (h != null) all.add(r.db.hair(h, r.viewer()));
        }
        JsonObject o = ok(all);
        o.addProperty("total_page", 1);
        return o;
    }
}

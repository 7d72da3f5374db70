// Stands in for the app's backend API server: stylists, their pages, the rankings and the message lists.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.paged;

/** DesignerEntry, DesignerInfo, HotBoard, WeekBoard, Focus, CancelFocus, msg. */
final class StylistApi {
    private StylistApi() {
    }

    static void register(StubServer s) {
        s.route("/newApi/DesignerEntry", StylistApi::entry);
        s.route("/newApi/DesignerInfo", StylistApi::info);
        s.route("/newApi/HotBoard", r -> board(r, false));
        s.route("/newApi/WeekBoard", r -> board(r, true));
        s.route("/product/msg", StylistApi::messages);
    }

    /** The users with is_stylist 2, in seed order. */
    private static List<JsonObject> stylists(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.db.list("users")) {
            if (e.getAsJsonObject().get("is_stylist").getAsInt() == 2) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The hairstyles of author id, as HairInfoBeans for the viewer. */
    private static JsonArray works(Req r, String id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.db.list("hairs")) {
            if (e.getAsJsonObject().get("author_id").getAsString().equals(id)) out.add(r.db.hair(e.getAsJsonObject(), r.viewer()));
        }
        return out;
    }

    /** focus_num, praise_num, wear_num, claim_num (shops that claimed a work) and the viewer's is_focus. */
    private static void counts(Req r, String id, JsonArray works, JsonObject into) {
        int fans = 0;
        for (JsonElement e : r.db.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("type").getAsString().equals("1") && f.get("to_uid").getAsString().equals(id)) fans++;
        }
        int praise = 0;
        int wear = 0;
        Set<String> shops = new HashSet<>();
        for (JsonElement e : works) {
            JsonObject h = r.db.find("hairs", "id", e.getAsJsonObject().get("id").getAsString());
            praise += h.get("praise_cnt").getAsInt();
            wear += h.get("wear_cnt").getAsInt();
            for (JsonElement shop : h.getAsJsonArray("claim_shop_ids")) shops.add(shop.getAsString());
        }
        into.addProperty("focus_num", fans);
        into.addProperty("praise_num", praise);
        into.addProperty("wear_num", wear);
        into.addProperty("claim_num", shops.size());
        into.addProperty("is_focus", follow(r, "1", id) != null ? 1 : 0);
    }

    /** MainStylistBean list, paged by page: the stylist, the counts and all their works (prod_list). */
    private static JsonObject entry(Req r) {
        JsonArray all = new JsonArray();
        for (JsonObject u : stylists(r)) {
            String id = u.get("id").getAsString();
            JsonArray works = works(r, id);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("avatar", u.get("avatar").getAsString());
            o.addProperty("nickname", u.get("nickname").getAsString());
            counts(r, id, works, o);
            o.add("prod_list", works);
            o.addProperty("prod_list_num", works.size());
            all.add(o);
        }
        return paged(r.db, all, r.num("page", 1));
    }

    /** StylistDetailBean of uid: userinfo, the counts, and page hair_page of the works. */
    private static JsonObject info(Req r) {
        JsonObject u = r.db.publicUser(r.get("uid", ""));
        if (u == null) return fail(0, "造型师不存在");
        String id = u.get("id").getAsString();
        JsonArray works = works(r, id);
        int page = r.num("hair_page", 1);
        JsonObject o = new JsonObject();
        o.add("userinfo", u);
        counts(r, id, works, o);
        o.add("hair", r.db.page(works, page));
        o.addProperty("hair_page", page);
        o.addProperty("hair_total_page", r.db.totalPages(works.size()));
        o.addProperty("hair_total_num", works.size());
        return ok(o);
    }

    /**
     * RankingBean list {user_id, icnt (works), wcnt (try-ons), userinfo}, most try-ons first: all
     * try-ons (the works' wear_cnt) for the hot board, or for the week board the try-ons of the
     * last 7 days (rows of table "wears" that /newApi/Wear writes: {id = hairstyle, time}).
     */
    private static JsonObject board(Req r, boolean week) {
        String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 7L * 24 * 3600 * 1000));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : stylists(r)) {
            String id = u.get("id").getAsString();
            JsonArray works = works(r, id);
            int wears = 0;
            for (JsonElement e : works) {
                String hair = e.getAsJsonObject().get("id").getAsString();
                if (!week) wears += r.db.find("hairs", "id", hair).get("wear_cnt").getAsInt();
                else for (JsonElement w : r.db.list("wears")) {
                    JsonObject o = w.getAsJsonObject();
                    if (o.get("id").getAsString().equals(hair) && o.get("time").getAsString().compareTo(since) >= 0) wears++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("user_id", id);
            o.addProperty("icnt", works.size());
            o.addProperty("wcnt", wears);
            o.add("userinfo", r.db.publicUser(id));
            rows.add(o);
        }
        rows.sort((a, b) -> b.get("wcnt").getAsInt() - a.get("wcnt").getAsInt());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return ok(out);
    }

    /** The messages of type (3 activities: ActivityBean; 5 system notices: MsgDetailsModel), paged by page. */
    private static JsonObject messages(Req r) {
        JsonArray all = new JsonArray();
        for (JsonElement e : r.db.list("messages")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(r.get("type", ""))) all.add(e.deepCopy());
        }
        return paged(r.db, all, r.num("page", 1));
    }

    /** The viewer's follows row of (type, to), or null. */
    private static JsonObject follow(Req r, String type, String to) {
        for (JsonElement e : r.db.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("who").getAsString().equals(r.viewer()) && f.get("type").getAsString().equals(type)
                    && f.get("to_uid").getAsString().equals(to)) return f;
        }
        return null;
    }
}

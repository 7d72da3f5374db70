// Stands in for the app's backend API server: the in-memory state, seeded from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The seed's top-level arrays are the tables (users, hairs, shops, ...); requests read and write them.
 * Seed notation: a string "pic:NAME" becomes a PicBean of the served file NAME, and every "file:NAME"
 * inside a string becomes that file's absolute URL (so CSV lists work too).
 */
final class Store {
    private static final Pattern FILE = Pattern.compile("file:([\\w.\\-]+)");
    private static final Pattern SIZE = Pattern.compile("(\\d+)x(\\d+)");

    final JsonObject db;
    /** The state as seeded, for reset. */
    private final JsonObject seeded;
    final String base;
    final int pageSize;
    private int picIds;

    Store(String seedJson, String base) {
        this.base = base;
        JsonObject seed = new JsonParser().parse(seedJson).getAsJsonObject();
        seed.remove("_comment");
        JsonObject assets = seed.getAsJsonObject("assets");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getKey().equals("assets")) e.setValue(expand(e.getValue(), assets));
        }
        this.db = seed;
        this.seeded = seed.deepCopy();
        this.pageSize = seed.get("page_size").getAsInt();
    }

    /** Back to the seeded state. */
    void reset() {
        for (String table : new ArrayList<>(db.keySet())) db.remove(table);
        for (Map.Entry<String, JsonElement> e : seeded.deepCopy().entrySet()) db.add(e.getKey(), e.getValue());
    }

    private JsonElement expand(JsonElement el, JsonObject assets) {
        if (el.isJsonArray()) {
            JsonArray a = el.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, expand(a.get(i), assets));
        } else if (el.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) e.setValue(expand(e.getValue(), assets));
        } else if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isString()) {
            String s = el.getAsString();
            if (s.startsWith("pic:")) {
                String name = s.substring(4);
                Matcher m = SIZE.matcher(assets.has(name) ? assets.get(name).getAsString() : "");
                return m.find() ? pic(url(name), Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))) : pic(url(name), 0, 0);
            }
            Matcher m = FILE.matcher(s);
            return m.find() ? new JsonPrimitive(m.replaceAll(Matcher.quoteReplacement(base) + "/files/$1")) : el;
        }
        return el;
    }

    String url(String file) {
        return base + "/files/" + file;
    }

    /** A PicBean: the file itself is its own thumb. */
    JsonObject pic(String url, int w, int h) {
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(++picIds));
        p.addProperty("url", url);
        p.addProperty("thumb", url);
        p.addProperty("width", w);
        p.addProperty("height", h);
        p.addProperty("radio", h == 0 ? 1f : (float) w / h);
        p.addProperty("is_video", 0);
        p.addProperty("praise_cnt", 0);
        p.addProperty("is_praise", 0);
        return p;
    }

    JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject find(String list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    JsonObject byToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    /** Appends a record (key/value pairs plus `time`) to a table and returns it. */
    JsonObject record(String list, Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        o.addProperty("time", now());
        list(list).add(o);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A UserBean for its owner: everything but the password (token included). */
    JsonObject selfUser(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        return o;
    }

    /** A UserBean embedded in someone else's view: no password, no token. */
    JsonObject publicUser(String id) {
        JsonObject u = find("users", "id", id);
        if (u == null) return null;
        JsonObject o = selfUser(u);
        o.remove("token");
        return o;
    }

    private boolean has(String list, String who, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("who").getAsString().equals(who) && o.get(key).getAsString().equals(value)) return true;
        }
        return false;
    }

    /** A HairInfoBean for a viewer (user id or device number): author, category and per-viewer flags. */
    JsonObject hair(JsonObject h, String viewer) {
        JsonObject o = h.deepCopy();
        String id = h.get("id").getAsString();
        boolean locked = o.remove("locked").getAsInt() == 1;
        o.addProperty("is_lock", locked && !has("unlocks", viewer, "hair_id", id) ? 1 : 0);
        o.addProperty("is_collect", has("collects", viewer, "hair_id", id) ? 1 : 0);
        o.addProperty("is_praise", has("praises", viewer, "target", "2:" + id) ? 1 : 0);
        o.add("userinfo", publicUser(h.get("author_id").getAsString()));
        JsonObject cate = find("hair_cates", "id", h.get("cate_id").getAsString());
        if (cate != null) o.add("cateinfo", cate.deepCopy());
        return o;
    }

    int totalPages(int count) {
        return (count + pageSize - 1) / pageSize;
    }

    /** Items of 1-based page `page`; empty past the end. */
    JsonArray page(JsonArray all, int page) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * pageSize); i < Math.min(all.size(), page * pageSize); i++) out.add(all.get(i));
        return out;
    }
}

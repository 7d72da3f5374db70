// Stands in for the app's backend API server: a shop owner's own shop (sign-up, branches, details, photos, works).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.ok;

/**
 * ShopApply, profile_v1, AddShopPic, SortOrDelShopPic, AddShopHair, DelShopHair,
 * SortShopHair, Location. The signed-in user's shop is users.shop_id; a new shop waits for review
 * (verify 0); a branch gets a login id of its own.
 */
final class MerchantApi {
    private MerchantApi() {
    }

    static void register(StubServer s) {
        s.route("/product/ShopApply", MerchantApi::apply);
        s.route("/product/profile_v1", MerchantApi::profile);
        s.route("/product/AddShopPic", MerchantApi::addPics);
        s.route("/product/SortOrDelShopPic", MerchantApi::setPics);
        s.route("/product/AddShopHair", MerchantApi::addWork);
        s.route("/product/DelShopHair", MerchantApi::deleteWorks);
        s.route("/product/SortShopHair", MerchantApi::sortWorks);
        s.route("/product/Location", r -> ok(null));
    }

    /** The shop of the signed-in owner, or null. */
    private static JsonObject ownShop(Req r) {
        return r.user == null || !r.user.has("shop_id") ? null : r.db.find("shops", "id", r.user.get("shop_id").getAsString());
    }

    private static String file(Req r, String name) {
        List<String> urls = r.files.get(name);
        return urls == null || urls.isEmpty() ? null : urls.get(0);
    }

    /** A new shop (or, with create_sub=1, a branch of the owner's shop): SubbranchBean for a branch. */
    private static JsonObject apply(Req r) {
        if (r.user == null) return fail(0, "请先登录");
        String name = r.get("shop_name", "");
        String logo = file(r, "logo");
        if (name.isEmpty() || r.get("phone", "").isEmpty() || r.get("address", "").isEmpty() || logo == null) {
            return fail(0, "请填写完整的门店信息");
        }
        boolean branch = "1".equals(r.get("create_sub"));
        if (branch && ownShop(r) == null) return fail(0, "请先创建主店");
        String id = String.valueOf(r.db.list("shops").size() + 1);
        List<String> pics = r.files.getOrDefault("pics[]", List.of());
        JsonObject shop = r.db.record("shops", "id", id, "owner_id", r.user.get("id").getAsString(),
                "shop_name", name, "name", name, "logo", logo, "logo_thumb", logo, "phone", r.get("phone"),
                "address", r.get("address"), "prov", r.get("province_id"), "city", r.get("city_id", ""),
                "region", r.get("district_id", ""), "country", r.get("town_id", ""), "prov_name", "", "city_name", "",
                "region_name", "", "country_name", "", "id_pic", file(r, "id_pic"),
                "pics", String.join(",", pics), "pics_thumb", String.join(",", pics), "verify", branch ? 1 : 0,
                "shop_login_id", "shop" + id);
        if (branch) {
            JsonObject sub = new JsonObject();
            sub.add("shop_name", shop.get("shop_name"));
            sub.add("shop_login_id", shop.get("shop_login_id"));
            return ok(sub);
        }
        r.user.addProperty("shop_id", id);
        r.user.addProperty("shop_name", name);
        return ok(null);
    }

    /** The owner's shop details (name, phone, address and its codes, avatar as logo): UserModel. */
    private static JsonObject profile(Req r) {
        JsonObject shop = ownShop(r);
        if (shop == null) return fail(0, "没有可编辑的门店");
        String[][] keys = {{"shop_name", "shop_name"}, {"phone", "phone"}, {"address", "address"},
                {"prov", "prov"}, {"city", "city"}, {"region", "region"}, {"country", "country"}};
        for (String[] k : keys) {
            if (r.get(k[0]) != null) shop.addProperty(k[1], r.get(k[0]));
        }
        String avatar = file(r, "avatar");
        if (avatar != null) {
            shop.addProperty("logo", avatar);
            shop.addProperty("logo_thumb", avatar);
        }
        r.user.add("shop_name", shop.get("shop_name"));
        JsonObject u = new JsonObject();
        u.add("id", r.user.get("id"));
        u.add("shop_id", shop.get("id"));
        u.add("avatar", shop.get("logo"));
        for (String k : new String[]{"shop_name", "phone", "address", "prov", "prov_name", "city", "city_name",
                "region", "region_name", "country", "country_name"}) {
            if (shop.has(k)) u.add(k, shop.get(k));
        }
        return ok(u);
    }

    /** New photos go before the shop's others; EnvPicBean of the new ones (the app joins them itself). */
    private static JsonObject addPics(Req r) {
        JsonObject shop = ownShop(r);
        List<String> pics = r.files.get("pics[]");
        if (shop == null || !shop.get("id").getAsString().equals(r.get("shop_id"))) return fail(0, "没有可编辑的门店");
        if (pics == null || pics.isEmpty()) return fail(0, "请选择图片");
        String added = String.join(",", pics);
        for (String k : new String[]{"pics", "pics_thumb"}) {
            String old = shop.get(k).getAsString();
            shop.addProperty(k, old.isEmpty() ? added : added + "," + old);
        }
        JsonObject env = new JsonObject();
        env.addProperty("pics", added);
        env.addProperty("pics_thumb", added);
        return ok(env);
    }

    /** The owner's photos as sent: what is left after deleting, or the new order. */
    private static JsonObject setPics(Req r) {
        JsonObject shop = ownShop(r);
        if (shop == null) return fail(0, "没有可编辑的门店");
        shop.addProperty("pics", r.get("pics", ""));
        shop.addProperty("pics_thumb", r.get("pics_thumb", ""));
        return ok(null);
    }

    /** A work of the owner's shop (its picture and name): ProductionModel. */
    private static JsonObject addWork(Req r) {
        JsonObject shop = ownShop(r);
        String pic = file(r, "main_pic[]");
        if (shop == null || !shop.get("id").getAsString().equals(r.get("shop_id"))) return fail(0, "没有可编辑的门店");
        if (pic == null || r.get("name", "").isEmpty()) return fail(0, "请上传作品图片并填写名称");
        JsonArray list = r.db.list("shop_works");
        String id = String.valueOf(list.size() + 1);
        JsonObject w = r.db.record("shop_works", "id", id, "shop_id", shop.get("id").getAsString(),
                "name", r.get("name"), "real_pic", "", "real_name", "", "sort", 0);
        JsonArray one = new JsonArray();
        one.add(pic);
        for (String k : new String[]{"main_pic", "main_pic_thumb"}) w.add(k, one.deepCopy());
        w.add("sub_pic", new JsonArray());
        w.add("sub_pic_thumb", new JsonArray());
        w.add("ctime", w.get("time"));
        JsonObject m = new JsonObject();
        for (String k : new String[]{"id", "name", "ctime", "real_pic", "real_name"}) m.add(k, w.get(k));
        m.addProperty("main_pic_thumb", pic);
        return ok(m);
    }

    private static JsonObject deleteWorks(Req r) {
        JsonObject shop = ownShop(r);
        if (shop == null || !shop.get("id").getAsString().equals(r.get("shop_id"))) return fail(0, "没有可编辑的门店");
        List<String> ids = Arrays.asList(r.get("ids", "").split(","));
        JsonArray list = r.db.list("shop_works");
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject w = list.get(i).getAsJsonObject();
            if (w.get("shop_id").equals(shop.get("id")) && ids.contains(w.get("id").getAsString())) list.remove(i);
        }
        return ok(null);
    }

    /** sort: {"<work id>": place, …} for the owner's works. */
    private static JsonObject sortWorks(Req r) {
        JsonObject shop = ownShop(r);
        if (shop == null) return fail(0, "没有可编辑的门店");
        JsonObject sort = new JsonParser().parse(r.get("sort", "{}")).getAsJsonObject();
        for (JsonElement e : r.db.list("shop_works")) {
            JsonObject w = e.getAsJsonObject();
            String id = w.get("id").getAsString();
            if (w.get("shop_id").equals(shop.get("id")) && sort.has(id)) w.add("sort", sort.get(id));
        }
        return ok(null);
    }
}

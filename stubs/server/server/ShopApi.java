// Stands in for the app's backend API server: barber shops, their services, barbers, works and reviews, and bookings.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.paged;

/**
 * RecShop, HotCityList, ShopListByCity, ShopListByKeyword, ShopDetail4User,
 * ShopMemberDetail, ShopHairList, ShopShowList, SortList, userCardInfo, hairOrder,
 * getShopReserveStatics. A booking is an unpaid order (status 10) in table "orders"; reviews are
 * table "reviews". The app names a service by ProjectInfoBean.process_id (the bean has no other
 * id), so the stand-in puts the service's own id there.
 */
final class ShopApi {
    private ShopApi() {
    }

    static void register(StubServer s) {
        s.route("/newApi/RecShop", ShopApi::recommended);
        s.route("/product/RecShop", ShopApi::recommended);
        s.route("/product/HotCityList", r -> ok(r.db.list("hot_cities").deepCopy()));
        s.route("/product/ShopListByCity", ShopApi::byCity);
        s.route("/product/ShopListByKeyword", ShopApi::byKeyword);
        s.route("/newApi/ShopDetail4User", ShopApi::detail);
        s.route("/newApi/ShopMemberDetail", ShopApi::member);
        s.route("/newApi/ShopHairList", ShopApi::works);
        s.route("/newApi/ShopShowList", r -> paged(r.db, reviews(r, "shop_id", r.get("shop_id", "")), r.num("page", 1)));
        s.route("/newApi/SortList", r -> ok(r.db.db.getAsJsonObject("sort_lists").deepCopy()));
        s.route("/pay/userCardInfo", ShopApi::card);
        s.route("/pay/hairOrder", ShopApi::book);
        s.route("/pay/getShopReserveStatics", ShopApi::reserved);
    }

    private static JsonObject needLogin() {
        return fail(0, "请先登录");
    }

    /** The rows of table whose key equals value, in seed order. */
    private static List<JsonObject> rows(Req r, String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.db.list(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(key).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    /** ProjectInfoBean of a service: process_id is the service's id (see above), process_info its process. */
    private static JsonObject projectInfo(JsonObject service) {
        JsonObject o = new JsonObject();
        o.addProperty("process_id", service.get("id").getAsString());
        for (String k : new String[]{"name", "price", "card_price"}) o.add(k, service.get(k));
        o.add("pic_thumb", service.get("pic_thumb").deepCopy());
        o.add("process_info", service.get("process_info").deepCopy());
        return o;
    }

    /** A ShopBean for the viewer: whether the viewer follows it (is_focus) and its services (project_info). */
    static JsonObject shop(Req r, JsonObject s) {
        JsonObject o = s.deepCopy();
        o.remove("owner_id");
        String id = s.get("id").getAsString();
        boolean focus = false;
        for (JsonObject f : rows(r, "follows", "to_uid", id)) {
            focus |= f.get("type").getAsString().equals("2") && f.get("who").getAsString().equals(r.viewer());
        }
        o.addProperty("is_focus", focus ? 1 : 0);
        JsonArray projects = new JsonArray();
        for (JsonObject p : rows(r, "services", "shop_id", id)) projects.add(projectInfo(p));
        o.add("project_info", projects);
        return o;
    }

    /** ShopBeans of the shops whose key is value (all shops with a null key). */
    private static JsonArray shops(Req r, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.db.list("shops")) {
            JsonObject s = e.getAsJsonObject();
            if (key == null || s.get(key).getAsString().equals(value)) out.add(shop(r, s));
        }
        return out;
    }

    /**
     * Into a hairstyle's detail (HairInfoBean h): the shops that claimed it (claim_shops), best
     * first by sort (score: t_score, order: order_num; else as seeded), and page `page` of all
     * shops (city_shops) with its total_page.
     */
    static void addShops(Req r, JsonObject h, JsonObject into) {
        List<JsonObject> claims = new ArrayList<>();
        for (JsonElement id : h.getAsJsonArray("claim_shop_ids")) claims.add(shop(r, r.db.find("shops", "id", id.getAsString())));
        String key = "score".equals(r.get("sort")) ? "t_score" : "order".equals(r.get("sort")) ? "order_num" : null;
        if (key != null) claims.sort((a, b) -> Float.compare(b.get(key).getAsFloat(), a.get(key).getAsFloat()));
        JsonArray claimed = new JsonArray();
        claims.forEach(claimed::add);
        into.add("claim_shops", claimed);
        JsonArray all = shops(r, null, null);
        into.add("city_shops", r.db.page(all, r.num("page", 1)));
        into.addProperty("total_page", r.db.totalPages(all.size()));
    }

    private static JsonObject recommended(Req r) {
        return paged(r.db, shops(r, null, null), r.num("page", 1));
    }

    private static JsonObject byCity(Req r) {
        return paged(r.db, shops(r, "city", r.get("code", "")), r.num("page", 1));
    }

    /**
     * ShopSearchBean: page `page` of the shops whose name, address or city holds the keyword, and
     * the cities of all of them {id (city code), name, cnt}; paged by the shops.
     */
    private static JsonObject byKeyword(Req r) {
        String keyword = r.get("keyword", "").trim();
        if (keyword.isEmpty()) return fail(0, "请输入搜索关键字");
        JsonArray found = new JsonArray();
        Map<String, JsonObject> cities = new LinkedHashMap<>();
        for (JsonElement e : shops(r, null, null)) {
            JsonObject s = e.getAsJsonObject();
            String text = s.get("shop_name").getAsString() + s.get("address").getAsString() + s.get("city_name").getAsString();
            if (!text.contains(keyword)) continue;
            found.add(s);
            JsonObject city = cities.computeIfAbsent(s.get("city").getAsString(), code -> {
                JsonObject c = new JsonObject();
                c.addProperty("id", code);
                c.addProperty("name", s.get("city_name").getAsString());
                c.addProperty("cnt", 0);
                return c;
            });
            city.addProperty("cnt", city.get("cnt").getAsInt() + 1);
        }
        int page = r.num("page", 1);
        JsonObject data = new JsonObject();
        data.add("shops", r.db.page(found, page));
        JsonArray city = new JsonArray();
        cities.values().forEach(city::add);
        data.add("city", city);
        JsonObject out = paged(r.db, found, page);
        out.add("data", data);
        return out;
    }

    /** A barber as StylistBean. */
    private static JsonObject barber(JsonObject b) {
        JsonObject o = b.deepCopy();
        o.remove("shop_id");
        o.remove("user_id");
        return o;
    }

    /** AppraiseBeans of the reviews whose key is value, newest first: the reviewer, the barber, pictures as CSV. */
    private static JsonArray reviews(Req r, String key, String value) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = rows(r, "reviews", key, value);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject v = all.get(i);
            JsonObject o = v.deepCopy();
            StringBuilder pics = new StringBuilder();
            for (JsonElement p : v.getAsJsonArray("pics")) pics.append(pics.length() > 0 ? "," : "").append(p.getAsString());
            o.addProperty("pics", pics.toString());
            o.addProperty("pics_thumb", pics.toString());
            o.addProperty("orderid", v.get("orderno").getAsString());
            o.addProperty("ctime", v.get("time").getAsString());
            o.add("userinfo", r.db.publicUser(v.get("user_id").getAsString()));
            JsonObject b = v.has("member_id") ? r.db.find("barbers", "id", v.get("member_id").getAsString()) : null;
            if (b != null) o.add("memberinfo", barber(b));
            out.add(o);
        }
        return out;
    }

    /**
     * ShopDetailBean of shop id: the shop, its works (prod_list, prod_total), barbers
     * (stylist_list), services by process (project_list) and page `page` of its reviews (show_list).
     */
    private static JsonObject detail(Req r) {
        JsonObject s = r.db.find("shops", "id", r.get("id"));
        if (s == null) return fail(0, "门店不存在");
        String id = s.get("id").getAsString();
        JsonObject data = new JsonObject();
        data.add("shop_info", shop(r, s));
        JsonArray works = new JsonArray();
        rows(r, "shop_works", "shop_id", id).forEach(w -> works.add(w.deepCopy()));
        data.add("prod_list", works);
        data.addProperty("prod_total", String.valueOf(works.size()));
        JsonArray barbers = new JsonArray();
        rows(r, "barbers", "shop_id", id).forEach(b -> barbers.add(barber(b)));
        data.add("stylist_list", barbers);
        Map<String, JsonObject> processes = new LinkedHashMap<>();
        for (JsonObject p : rows(r, "services", "shop_id", id)) {
            JsonObject cate = processes.computeIfAbsent(p.get("process_id").getAsString(), k -> {
                JsonObject c = new JsonObject();
                c.addProperty("process_id", k);
                c.add("process_name", p.get("process_name"));
                c.add("is_fix", p.get("is_fix"));
                c.add("projects", new JsonArray());
                return c;
            });
            JsonObject project = new JsonObject();
            project.add("project_info", projectInfo(p));
            project.add("degreee_info", p.get("degreee_info").deepCopy());
            project.add("order_num", p.get("order_num"));
            cate.getAsJsonArray("projects").add(project);
        }
        JsonArray cates = new JsonArray();
        processes.values().forEach(cates::add);
        data.add("project_list", cates);
        JsonArray reviews = reviews(r, "shop_id", id);
        data.addProperty("show_num", reviews.size());
        JsonObject out = paged(r.db, reviews, r.num("page", 1));
        data.add("show_list", out.remove("data"));
        out.add("data", data);
        return out;
    }

    /**
     * BarberBean of member id: the barber (member_info), their services by process (project:
     * {process{name}, project_list[{project, price, card_price}]}) and page `page` of their reviews.
     */
    private static JsonObject member(Req r) {
        JsonObject b = r.db.find("barbers", "id", r.get("id"));
        if (b == null) return fail(0, "理发师不存在");
        Map<String, JsonObject> processes = new LinkedHashMap<>();
        for (JsonObject p : rows(r, "services", "shop_id", b.get("shop_id").getAsString())) {
            if (!p.getAsJsonArray("barber_ids").contains(b.get("id"))) continue;
            JsonObject cate = processes.computeIfAbsent(p.get("process_id").getAsString(), k -> {
                JsonObject c = new JsonObject();
                c.add("process", p.get("process_info").deepCopy());
                c.add("project_list", new JsonArray());
                return c;
            });
            JsonObject item = new JsonObject();
            item.add("project", p.get("name"));
            item.add("price", p.get("price"));
            item.add("card_price", p.get("card_price"));
            cate.getAsJsonArray("project_list").add(item);
        }
        JsonObject data = new JsonObject();
        data.add("member_info", barber(b));
        data.add("order_num", b.get("order_num"));
        JsonArray project = new JsonArray();
        processes.values().forEach(project::add);
        data.add("project", project);
        JsonObject out = paged(r.db, reviews(r, "member_id", b.get("id").getAsString()), r.num("page", 1));
        data.add("show_list", out.remove("data"));
        out.add("data", data);
        return out;
    }

    /** The works (ProductBean) of shop id, paged by page. */
    private static JsonObject works(Req r) {
        JsonArray all = new JsonArray();
        rows(r, "shop_works", "shop_id", r.get("id", "")).forEach(w -> all.add(w.deepCopy()));
        return paged(r.db, all, r.num("page", 1));
    }

    /** CardBean of the user's one-card; no data when none is opened. */
    private static JsonObject card(Req r) {
        if (r.user == null) return needLogin();
        JsonObject card = r.db.find("cards", "user_id", r.user.get("id").getAsString());
        if (card == null) return ok(null);
        JsonObject c = card.deepCopy();
        c.remove("user_id");
        return ok(c);
    }

    /**
     * A booking at shopid of the services projectids ("1,3,"), on reserve_day at hour reserve_time,
     * for contact_person / contact_phone: an unpaid order (status 10) of the user, priced at the
     * services' prices (card prices for pay_type 1), titled by title or the services' names.
     * Answers the AliPayBean the app hands to Alipay.
     */
    private static JsonObject book(Req r) {
        if (r.user == null) return needLogin();
        JsonObject s = r.db.find("shops", "id", r.get("shopid"));
        if (s == null) return fail(0, "门店不存在");
        List<JsonObject> services = new ArrayList<>();
        for (String id : r.get("projectids", "").split(",")) {
            JsonObject p = r.db.find("services", "id", id.trim());
            if (p != null && p.get("shop_id").equals(s.get("id"))) services.add(p);
            else if (!id.trim().isEmpty()) return fail(0, "服务项目不存在");
        }
        if (services.isEmpty()) return fail(0, "请选择服务项目");
        if (r.get("reserve_day", "").isEmpty() || r.num("reserve_time", 0) == 0) return fail(0, "请选择预约时间");
        if (r.get("contact_person", "").isEmpty() || r.get("contact_phone", "").isEmpty()) return fail(0, "请填写联系人");
        boolean card = r.num("pay_type", 2) == 1;
        float price = 0;
        StringBuilder names = new StringBuilder();
        for (JsonObject p : services) {
            price += p.get(card ? "card_price" : "price").getAsFloat();
            names.append(names.length() > 0 ? "、" : "").append(p.get("name").getAsString());
        }
        String id = String.valueOf(10001 + r.db.list("orders").size());
        String title = r.get("title", names.toString());
        r.db.record("orders", "id", id, "user_id", r.user.get("id").getAsString(), "shopid", s.get("id").getAsString(),
                "status", 10, "pic", services.get(0).getAsJsonArray("pic_thumb").get(0).getAsString(), "title", title,
                "price", price, "payed_price", 0, "assign_shop_barber_id", r.get("shop_barber_id", "0"),
                "order_type", r.get("order_type"), "pay_type", r.get("pay_type"), "hair_id", r.get("hair_id", "0"),
                "projectids", r.get("projectids"), "reserve_day", r.get("reserve_day"), "reserve_time", r.num("reserve_time", 0),
                "contact_person", r.get("contact_person"), "contact_phone", r.get("contact_phone"),
                "contact_remark", r.get("contact_remark"));
        JsonObject data = new JsonObject();
        data.addProperty("orderid", id);
        data.addProperty("orderString", "out_trade_no=" + id + "&total_amount=" + String.format("%.2f", price)
                + "&subject=" + URLEncoder.encode(title, StandardCharsets.UTF_8));
        return ok(data);
    }

    /** ReserveBeans {reserve_day, reserve_time, num}: the bookings of shopid per day and hour; the envelope's date is now. */
    private static JsonObject reserved(Req r) {
        Map<String, JsonObject> slots = new LinkedHashMap<>();
        for (JsonObject o : rows(r, "orders", "shopid", r.get("shopid", ""))) {
            if (!o.has("reserve_day")) continue;
            String day = o.get("reserve_day").getAsString();
            int hour = o.get("reserve_time").getAsInt();
            JsonObject slot = slots.computeIfAbsent(day + " " + hour, k -> {
                JsonObject b = new JsonObject();
                b.addProperty("reserve_day", day);
                b.addProperty("reserve_time", hour);
                b.addProperty("num", 0);
                return b;
            });
            slot.addProperty("num", slot.get("num").getAsInt() + 1);
        }
        JsonArray out = new JsonArray();
        slots.values().forEach(out::add);
        return ok(out);
    }
}

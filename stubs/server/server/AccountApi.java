// Stands in for the app's backend API server: accounts (SMS codes, register, login, password reset, profile, logout).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.ok;

/**
 * sms, reg, mlogin, tlogin, forget, reset, ChangeBindMobile, profile, logout and the
 * user's own page newApi/Userinfo. A user row keeps its password; its token is the session: login
 * issues one when the user has none, logout takes it away.
 */
final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.route("/product/sms", AccountApi::sms);
        s.route("/product/reg", AccountApi::reg);
        s.route("/product/mlogin", AccountApi::mlogin);
        s.route("/product/tlogin", AccountApi::tlogin);
        s.route("/product/forget", AccountApi::forget);
        s.route("/product/reset", AccountApi::reset);
        s.route("/product/ChangeBindMobile", AccountApi::changeBindMobile);
        s.route("/product/profile", AccountApi::profile);
        s.route("/product/logout", AccountApi::logout);
        s.route("/newApi/Userinfo", AccountApi::userHome);
    }

    /** The code last sent to mobile for type (1 register / bind, 2 password, 3 change mobile), or null. */
    static String smsCode(Store db, String mobile, String type) {
        JsonObject sms = db.find("sms", "key", mobile + ":" + type);
        return sms == null ? null : sms.get("code").getAsString();
    }

    private static boolean codeMatches(Req r, String mobile, String type, String code) {
        return code != null && code.equals(smsCode(r.db, mobile, type));
    }

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[0-9]{10}");
    }

    /** A new code (4 digits) for mobile and type, delivered as an SMS would be: on the log. */
    private static JsonObject sms(Req r) {
        String mobile = r.get("mobile");
        String type = r.get("type", "1");
        if (!isMobile(mobile)) return fail(0, "手机号码有误");
        if (type.equals("2") && r.db.find("users", "mobile", mobile) == null) return fail(0, "该手机号未注册");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        JsonObject sms = r.db.find("sms", "key", mobile + ":" + type);
        if (sms == null) sms = r.db.record("sms", "key", mobile + ":" + type);
        sms.addProperty("code", code);
        System.out.println("[SMS to " + mobile + "] 您的验证码是" + code + "，请勿告诉他人。");
        return withMsg(ok(null), "验证码已发送");
    }

    private static JsonObject withMsg(JsonObject out, String msg) {
        out.addProperty("msg", msg);
        out.addProperty("message", msg);
        return out;
    }

    private static String newToken() {
        return "tok-" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
    }

    private static JsonObject newUser(Req r, String mobile, String password) {
        JsonArray users = r.db.list("users");
        int id = 0;
        for (JsonElement e : users) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(id + 1));
        u.addProperty("token", newToken());
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("bind_mobile", mobile);
        for (String k : new String[]{"nickname", "avatar", "sex", "age", "title", "social_id", "address", "shop_id",
                "shop_name", "degree", "shop_login_id", "cardPassword", "introduce"}) {
            u.addProperty(k, "");
        }
        u.addProperty("type", "2");
        u.addProperty("hair_cnt", 0);
        u.addProperty("is_stylist", 1);
        u.addProperty("is_main", 0);
        u.addProperty("prod_num", 0);
        u.addProperty("time", Store.now());
        users.add(u);
        return u;
    }

    private static JsonObject reg(Req r) {
        String mobile = r.get("mobile");
        String password = r.get("password", "");
        if (!isMobile(mobile)) return fail(0, "手机号码有误");
        if (!codeMatches(r, mobile, "1", r.get("sms_code"))) return fail(0, "验证码错误");
        if (password.length() < 6) return fail(0, "密码不能少于6位");
        if (r.db.find("users", "mobile", mobile) != null) return fail(0, "该手机号已注册");
        return ok(r.db.selfUser(newUser(r, mobile, password)));
    }

    /** The user's token, a new one when logged out. */
    private static JsonObject signIn(Req r, JsonObject u) {
        if (!u.has("token") || u.get("token").getAsString().isEmpty()) u.addProperty("token", newToken());
        return ok(r.db.selfUser(u));
    }

    private static JsonObject mlogin(Req r) {
        String mobile = r.get("mobile");
        JsonObject u = mobile == null || mobile.isEmpty() ? null : r.db.find("users", "mobile", mobile);
        if (u == null) return fail(0, "该手机号未注册");
        if (!u.get("password").getAsString().equals(r.get("password"))) return fail(0, "密码错误");
        return signIn(r, u);
    }

    /** Social sign-in (type 3 QQ, 4 WeChat, 5 Weibo, 6 Baidu): the account of social_id, made on first sight. */
    private static JsonObject tlogin(Req r) {
        String type = r.get("type");
        String socialId = r.get("social_id");
        if (type == null || socialId == null || socialId.isEmpty()) return fail(0, "缺少第三方账号");
        for (JsonElement e : r.db.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("social_id") && socialId.equals(u.get("social_id").getAsString()) && type.equals(u.get("type").getAsString())) {
                return signIn(r, u);
            }
        }
        JsonObject u = newUser(r, "", "");
        u.addProperty("type", type);
        u.addProperty("social_id", socialId);
        u.addProperty("nickname", r.get("nickname", ""));
        u.addProperty("avatar", r.get("avatar", ""));
        u.addProperty("sex", r.get("sex", ""));
        return ok(r.db.selfUser(u));
    }

    /** The code checks out: a one-time reset token for SetNewPwd. */
    private static JsonObject forget(Req r) {
        String mobile = r.get("mobile");
        JsonObject u = mobile == null ? null : r.db.find("users", "mobile", mobile);
        if (u == null) return fail(0, "该手机号未注册");
        if (!codeMatches(r, mobile, "2", r.get("sms_code"))) return fail(0, "验证码错误");
        String token = "reset-" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        r.db.record("resets", "token", token, "user_id", u.get("id").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return ok(data);
    }

    private static JsonObject reset(Req r) {
        JsonObject reset = r.db.find("resets", "token", r.get("token"));
        String password = r.get("password", "");
        if (reset == null) return fail(0, "重置链接已失效，请重新获取验证码");
        if (password.length() < 6) return fail(0, "密码不能少于6位");
        r.db.find("users", "id", reset.get("user_id").getAsString()).addProperty("password", password);
        r.db.list("resets").remove(reset);
        return withMsg(ok(null), "密码重置成功");
    }

    private static JsonObject changeBindMobile(Req r) {
        if (r.user == null) return fail(-1, "未能找到该账号!");
        String mobile = r.get("mobile");
        if (!isMobile(mobile)) return fail(0, "手机号码有误");
        if (!codeMatches(r, mobile, "1", r.get("code"))) return fail(0, "验证码错误");
        JsonObject other = r.db.find("users", "bind_mobile", mobile);
        if (other != null && other != r.user) return fail(0, "该手机号已绑定其他账号");
        r.user.addProperty("bind_mobile", mobile);
        return ok(r.db.selfUser(r.user));
    }

    /** Nickname, sex, age and (multipart file "avatar") the avatar of the token's user. */
    private static JsonObject profile(Req r) {
        if (r.user == null) return fail(-1, "未能找到该账号!");
        List<String> avatar = r.files.get("avatar");
        if (avatar != null && !avatar.isEmpty()) r.user.addProperty("avatar", avatar.get(0));
        for (String k : new String[]{"nickname", "sex", "age"}) {
            if (r.get(k) != null) r.user.addProperty(k, r.get(k));
        }
        return withMsg(ok(r.db.selfUser(r.user)), "资料修改成功");
    }

    private static JsonObject logout(Req r) {
        if (r.user == null) return fail(-1, "未能找到该账号!");
        r.user.addProperty("token", "");
        return withMsg(ok(null), "已退出登录");
    }

    /** A user's page (UserHomeBean): the user, whether the viewer follows them, and their UShow posts by page. */
    private static JsonObject userHome(Req r) {
        JsonObject user = r.db.publicUser(r.get("id"));
        if (user == null) return fail(0, "用户不存在");
        String id = user.get("id").getAsString();
        String viewer = r.viewer();
        JsonArray posts = new JsonArray();
        for (JsonElement e : r.db.list("ushows")) {
            JsonObject u = e.getAsJsonObject();
            if (!id.equals(u.get("user_id").getAsString())) continue;
            JsonObject o = u.deepCopy();
            o.addProperty("is_praise", hasPraise(r.db, viewer, "5:" + u.get("id").getAsString()) ? 1 : 0);
            o.add("userinfo", user);
            JsonObject shop = r.db.find("shops", "id", u.get("shop_id").getAsString());
            if (shop != null) o.add("shopinfo", shop.deepCopy());
            posts.add(o);
        }
        int page = r.num("page", 1);
        JsonObject data = new JsonObject();
        data.add("userinfo", user);
        data.add("ushow_list", r.db.page(posts, page));
        data.addProperty("is_focus", follows(r.db, viewer, id) ? 1 : 0);
        data.addProperty("is_card", r.db.find("cards", "user_id", id) != null ? 1 : 0);
        data.addProperty("is_show", posts.size() > 0 ? 1 : 0);
        JsonObject out = StubServer.paged(r.db, posts, page);
        out.add("data", data);
        return out;
    }

    private static boolean hasPraise(Store db, String who, String target) {
        for (JsonElement e : db.list("praises")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("who").getAsString().equals(who) && o.get("target").getAsString().equals(target)) return true;
        }
        return false;
    }

    private static boolean follows(Store db, String who, String toUid) {
        for (JsonElement e : db.list("follows")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("who").getAsString().equals(who) && o.get("type").getAsString().equals("1")
                    && o.get("to_uid").getAsString().equals(toUid)) return true;
        }
        return false;
    }
}

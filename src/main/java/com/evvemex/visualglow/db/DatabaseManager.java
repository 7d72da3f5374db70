/*
 * Wraps LitePal static calls for four tables: the logged-in user keyed by token, and rows keyed by
 * id for browsed categories, hair tracks and clicked hairs. Each update method first looks its row
 * up by key, then either changes it with updateAll or, when it is missing, calls the matching save
 * method, so a new id starts with count 1 or the current time. Single lookups return the first
 * match or null, and list queries sort by count or time, largest first. Every method is static and
 * keeps no state outside the database.
 */
package com.evvemex.visualglow.db;

import android.content.ContentValues;
import android.text.TextUtils;

import com.evvemex.visualglow.bean.UserBean;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 类名：DatabaseManager<br>
 */
public class DatabaseManager {
    /**
     * 已有该用户则更新用户信息，否则保存
     * @param model 用户信息（模型）
     */
    public static void updataUserInfo(UserBean model) {
        // A null model does nothing. The token decides between update and insert: getUserInfo
        // returns null for an empty token, so such a model is always saved as a new row.
        if (model != null) {
            if (getUserInfo(model.getToken()) != null) {
                // Only the columns put here change; token stays as it is, and socialId is written
                // only when saveUserInfo first creates the row.
                ContentValues values = new ContentValues();
                values.put("avatar", model.getAvatar());
                values.put("nickname", model.getNickname());
                values.put("sex", model.getSex());
                values.put("age", model.getAge());
                values.put("address", model.getAddress());
                values.put("type", model.getType());
                values.put("userId", model.getId());
                values.put("isStylist", model.getIs_stylist());
                values.put("shopName", model.getShop_name());
                values.put("shopId", model.getShop_id());
                values.put("degree", model.getDegree());
                values.put("sex", model.getSex());
                values.put("title", model.getTitle());
                values.put("mobile", model.getMobile());
                values.put("bindMobile", model.getBind_mobile());
                values.put("isMain", model.getIs_main());
                values.put("shopLoginId", model.getShop_login_id());
                values.put("cardPassword", model.getCardPassword());
                // updateAll changes every row whose token matches, not just the first row that
                // getUserInfo returned.
                DataSupport.updateAll(UserDao.class, values, "token =?", model.getToken());
            } else {
                saveUserInfo(model);
            }
        }
    }

    /**
     * Changes only bindMobile on rows matching the token; if no row matches, nothing is written
     * and no row is created.
     */
    public static void updataBindMobile(String token, String bindMobile) {
        ContentValues values = new ContentValues();
        values.put("bindMobile", bindMobile);
        DataSupport.updateAll(UserDao.class, values, "token =?", token);
    }

    /**
     * Inserts a new row on each call without looking for one with the same token; updataUserInfo
     * does that lookup before it calls here.
     */
    public static void saveUserInfo(UserBean model) {
        if (model != null) {
            UserDao user = new UserDao();
            user.setToken(model.getToken());
            user.setUserId(model.getId());
            user.setNickname(model.getNickname());
            user.setAddress(model.getAddress());
            user.setAge(model.getAge());
            user.setAvatar(model.getAvatar());
            user.setDegree(model.getDegree());
            user.setIsStylist(model.getIs_stylist());
            user.setSex(model.getSex());
            user.setShopId(model.getShop_id());
            user.setShopName(model.getShop_name());
            user.setSocialId(model.getSocial_id());
            user.setType(model.getType());
            user.setDegree(model.getDegree());
            user.setTitle(model.getTitle());
            user.setMobile(model.getMobile());
            user.setBindMobile(model.getBind_mobile());
            user.setIsMain(model.getIs_main());
            user.setShopLoginId(model.getShop_login_id());
            user.setCardPassword(model.getCardPassword());
            user.save();
        }
    }

    /**
     * A null or empty token returns null without a query, and when several rows match, the first
     * in the returned list is used.
     */
    public static UserDao getUserInfo(String token) {
        UserDao result = null;
        if (!TextUtils.isEmpty(token)) {
            List<UserDao> novels = DataSupport.where("token =?", token).find(UserDao.class);
            if (novels != null && novels.size() > 0) {
                result = novels.get(0);
            }
        }

        return result;
    }

    /**
     * Deletes every row with this token, and an empty token deletes nothing.
     */
    public static void clearUserInfo(String token) {
        if (!TextUtils.isEmpty(token)) {
            DataSupport.deleteAll(UserDao.class, "token =?", token);
        }
    }

    /**
     * ==============浏览过的发型分类=============
     */
    public static final void updateHairCate(String cateId) {
        // Reads then writes: the new count is the stored count plus one, so a stored 3 becomes 4,
        // while an unseen id goes through saveHairCate with count 1.
        if (!TextUtils.isEmpty(cateId)) {
            CateDao dao = getHairCate(cateId);
            if (dao != null) {
                ContentValues values = new ContentValues();
                values.put("count", dao.getCount() + 1);
                DataSupport.updateAll(CateDao.class, values, "cateId =?", dao.getCateId());
            } else {
                saveHairCate(cateId);
            }
        }
    }

    /**
     * No empty or duplicate check here; updateHairCate calls it only after getHairCate found no
     * row.
     */
    public static void saveHairCate(String cateId) {
        CateDao dao = new CateDao();
        dao.setCateId(cateId);
        dao.setCount(1);
        dao.save();
    }


    /**
     * Unlike getHair, this queries even for an empty cateId, and it returns null when no row
     * matches.
     */
    public static CateDao getHairCate(String cateId) {
        List<CateDao> novels = DataSupport.where("cateId =?", cateId).find(CateDao.class);
        if (novels != null && novels.size() > 0) {
            return novels.get(0);
        }
        return null;
    }

    public static List<CateDao> getHairCates() {
        // Puts the most viewed categories first by count, largest first; equal counts keep
        // whatever order the database returns.
        List<CateDao> novels = DataSupport.order("count desc").find(CateDao.class);
        return novels;
    }

    /**
     * =====================发型足迹===================
     */
    public static final void updateTrack(String hairId) {
        // An existing track only has its time moved to now, which lifts it to the top of
        // getTracks; tracks keep no count.
        if (!TextUtils.isEmpty(hairId)) {
            TrackDao dao = getTrack(hairId);
            if (dao != null) {
                ContentValues values = new ContentValues();
                values.put("time", System.currentTimeMillis());
                DataSupport.updateAll(TrackDao.class, values, "hairId =?", hairId);
            } else {
                saveTrack(hairId);
            }
        }
    }

    public static void saveTrack(String hairId) {
        TrackDao dao = new TrackDao();
        dao.setHairId(hairId);
        dao.setTime(System.currentTimeMillis());
        dao.save();
    }


    public static TrackDao getTrack(String hairId) {
        // Queries without an empty check and returns the first match, or null when there is none.
        List<TrackDao> novels = DataSupport.where("hairId =?", hairId).find(TrackDao.class);
        if (novels != null && novels.size() > 0) {
            return novels.get(0);
        }
        return null;
    }

    public static List<TrackDao> getTracks() {
        // Newest track first, ordered by time, largest first.
        List<TrackDao> novels = DataSupport.order("time desc").find(TrackDao.class);
        return novels;
    }

    /**
     * =============点击过的发型=============
     */

    public static void updateHair(String hairId) {
        // Each call adds one to count and stamps lastUseTime with the current milliseconds, and
        // the first call for an id creates the row with count 1.
        HairDao dao = null;
        if (!TextUtils.isEmpty(hairId)) {
            dao = getHair(hairId);
            if (dao != null) {
                ContentValues values = new ContentValues();
                values.put("count", dao.getCount() + 1);
                values.put("lastUseTime", System.currentTimeMillis());
                DataSupport.updateAll(HairDao.class, values, "hairId =?", dao.getHairId());
            } else {
                saveHair(hairId);
            }
        }
    }

    public static void saveHair(String hairId) {
        HairDao dao = new HairDao();
        dao.setHairId(hairId);
        dao.setCount(1);
        dao.setLastUseTime(System.currentTimeMillis());
        dao.save();
    }

    /**
     * Returns 0 when the id is empty or has no row, so 0 reads as never clicked.
     */
    public static long getHairLastUseTime(String hairId) {
        HairDao dao = getHair(hairId);
        if (dao == null) {
            return 0;
        }

        return dao.getLastUseTime();
    }

    public static HairDao getHair(String hairId) {
        HairDao dao = null;

        // The empty check means getHairLastUseTime with a null or empty id returns 0 without
        // querying.
        if (!TextUtils.isEmpty(hairId)) {
            List<HairDao> novels = DataSupport.where("hairId =?", hairId).find(HairDao.class);
            if (novels != null && novels.size() > 0) {
                dao = novels.get(0);
            }
        }
        return dao;
    }

}

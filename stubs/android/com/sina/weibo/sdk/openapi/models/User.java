// Stand-in for the old Weibo SDK (com.sina.weibo.sdk 3.x, weiboSDKCore), which no registry serves: the profile the code reads.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

/** A Weibo user's profile. */
public class User {
    public String id;
    public String name;
    /** "m", "f" or "n". */
    public String gender;
    public String avatar_hd;

    /** The profile in Weibo's JSON (idstr, name, gender, avatar_hd), or null when it is not JSON. */
    public static User parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            User user = new User();
            user.id = o.optString("idstr", o.optString("id", ""));
            user.name = o.optString("name", "");
            user.gender = o.optString("gender", "");
            user.avatar_hd = o.optString("avatar_hd", "");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}

// Stands in for the app's backend API server: hairstyle lists.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Hairstyles (HairInfoBean with its HairBean list) as the home page reads them. */
final class HairApi {
    private HairApi() {
    }

    static void register(StubServer s) {
        s.route("/newApi/HairEntry", HairApi::entry);
    }

    /**
     * Home data, MainHairStyleBean: the 3D strip "3d_list" paged by 3d_page (or page), and all
     * hairstyles "all_list" paged by page; each list's paging sits inside data under the bean's keys
     * (3d_page, 3d_total_page, 3d_total_num / all_page, all_total_page, all_total_num, limit).
     * The envelope's paging repeats the 3D strip's.
     */
    private static JsonObject entry(Req r) {
        String viewer = r.viewer();
        JsonArray all = new JsonArray();
        JsonArray threeD = new JsonArray();
        for (JsonElement e : r.db.list("hairs")) {
            JsonObject h = r.db.hair(e.getAsJsonObject(), viewer);
            all.add(h);
            if (h.get("is_3d").getAsInt() == 1) threeD.add(h);
        }
        int page3d = r.num("3d_page", r.num("page", 1));
        int pageAll = r.num("page", 1);
        JsonObject data = new JsonObject();
        data.add("3d_list", r.db.page(threeD, page3d));
        data.addProperty("3d_page", page3d);
        data.addProperty("3d_total_page", r.db.totalPages(threeD.size()));
        data.addProperty("3d_total_num", threeD.size());
        data.add("all_list", r.db.page(all, pageAll));
        data.addProperty("all_page", pageAll);
        data.addProperty("all_total_page", r.db.totalPages(all.size()));
        data.addProperty("all_total_num", all.size());
        data.addProperty("limit", r.db.pageSize);
        JsonObject out = StubServer.paged(r.db, threeD, page3d);
        out.add("data", data);
        return out;
    }
}

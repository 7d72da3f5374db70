package com.evvemex.visualglow.bean;

import java.util.List;

/**
 * The U-SHOW page: its banners and the first page of posts.
 */
public class MainUShowBean extends BaseBean {
    private List<BannerBean> banner_list;
    private List<UShowBean> ushow_list;

    public List<BannerBean> getBanner_list() {
        return banner_list;
    }

    public List<UShowBean> getUshow_list() {
        return ushow_list;
    }
}

/*
 * Groups three lists: BannerBean entries in banner, UserBean entries in hot and DynamicBean
 * entries in active. Each list is stored and returned by reference and is null until set.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

public class MainDynamicBean extends BaseBean {

    private List<BannerBean> banner;
    private List<UserBean> hot;
    private List<DynamicBean> active;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<UserBean> getHot() {
        return hot;
    }

    public void setHot(List<UserBean> hot) {
        this.hot = hot;
    }

    public List<DynamicBean> getActive() {
        return active;
    }

    public void setActive(List<DynamicBean> active) {
        this.active = active;
    }
}

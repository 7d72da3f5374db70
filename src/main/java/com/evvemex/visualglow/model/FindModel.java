/*
 * Holds content for a discovery view: a DynamicModel list (active) and a ShopBean list (jxdp),
 * each behind a getter and setter. Both stay null until set.
 */
package com.evvemex.visualglow.model;

import com.evvemex.visualglow.bean.ShopBean;

import java.util.List;

public class FindModel {

    private List<DynamicModel> active;// 动态
    private List<ShopBean> jxdp;// 精选店铺

    public List<ShopBean> getJxdp() {
        return jxdp;
    }

    public void setJxdp(List<ShopBean> jxdp) {
        this.jxdp = jxdp;
    }
    public List<DynamicModel> getActive() {
        return active;
    }

    public void setActive(List<DynamicModel> active) {
        this.active = active;
    }
}

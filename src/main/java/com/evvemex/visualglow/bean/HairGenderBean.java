/*
 * Holds two separate lists of HairCateBean, nandata and nvdata, each stored and returned by
 * reference; either stays null until its setter is called.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

public class HairGenderBean extends BaseBean {

    private List<HairCateBean> nandata;
    private List<HairCateBean> nvdata;

    public List<HairCateBean> getNandata() {
        return nandata;
    }

    public void setNandata(List<HairCateBean> nandata) {
        this.nandata = nandata;
    }

    public List<HairCateBean> getNvdata() {
        return nvdata;
    }

    public void setNvdata(List<HairCateBean> nvdata) {
        this.nvdata = nvdata;
    }

}

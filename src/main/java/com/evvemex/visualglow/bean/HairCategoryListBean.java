/*
 * Holds two lists of HairCategoryBean on top of whatever BaseBean carries, each with a plain
 * getter and setter; neither list is created or checked here, so either may be null.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

public class HairCategoryListBean extends BaseBean {

    private List<HairCategoryBean> nandata; //男
    private List<HairCategoryBean> nvdata; //女

    public List<HairCategoryBean> getNandata() {
        return nandata;
    }

    public void setNandata(List<HairCategoryBean> nandata) {
        this.nandata = nandata;
    }

    public List<HairCategoryBean> getNvdata() {
        return nvdata;
    }

    public void setNvdata(List<HairCategoryBean> nvdata) {
        this.nvdata = nvdata;
    }
}

/*
 * Stores pics and pics_thumb as raw strings; unlike AppraiseBean, its getters return the strings
 * unchanged rather than converting them to lists.
 */
package com.evvemex.visualglow.bean;

public class EnvPicBean extends BaseBean {

    private String pics;
    private String pics_thumb;

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getPics_thumb() {
        return pics_thumb;
    }

    public void setPics_thumb(String pics_thumb) {
        this.pics_thumb = pics_thumb;
    }
}

/*
 * Holds a work's name and two image sets, each as full-size URLs with a thumbnail list beside it.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

/**
 * A shop work; the picture lists are URLs.
 */
public class ProductBean extends BaseBean {
    private String name;
    private List<String> main_pic;
    /**
     * Nothing here checks that this list matches main_pic in length or order.
     */
    private List<String> main_pic_thumb;
    private List<String> sub_pic;
    private List<String> sub_pic_thumb;

    public String getName() {
        return name;
    }

    public List<String> getMain_pic() {
        return main_pic;
    }

    public List<String> getMain_pic_thumb() {
        return main_pic_thumb;
    }

    public List<String> getSub_pic() {
        return sub_pic;
    }

    public List<String> getSub_pic_thumb() {
        return sub_pic_thumb;
    }
}

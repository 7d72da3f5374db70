package com.evvemex.visualglow.model;

import java.io.Serializable;

/**
 * A hairstyle work of a shop (/product/AddShopHair, the shop's works): its picture and name;
 * real_pic / real_name are set when the work has a try-on hairstyle.
 */
public class ProductionModel implements Serializable {
    private String id;
    private String name;
    private String main_pic_thumb;
    private String ctime;
    private String real_pic;
    private String real_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMain_pic_thumb() {
        return main_pic_thumb;
    }

    public String getCtime() {
        return ctime;
    }

    public String getReal_pic() {
        return real_pic;
    }

    public String getReal_name() {
        return real_name;
    }
}

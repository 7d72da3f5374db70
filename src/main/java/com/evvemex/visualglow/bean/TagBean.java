package com.evvemex.visualglow.bean;

/**
 * A tag: its name and, for a hairstyle tag, the background colour as "#RRGGBB".
 */
public class TagBean extends BaseBean {
    private String name;
    private String bg;

    public String getName() {
        return name;
    }

    public String getBg() {
        return bg;
    }
}

package com.evvemex.visualglow.bean;

/**
 * A picture or data file: url, thumb and pixel size; radio is width / height.
 */
public class PicBean extends BaseBean {
    private String url;
    private String thumb;
    private int width;
    private int height;
    private float radio;
    private int is_video;

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getRadio() {
        return radio;
    }

    public int getIs_video() {
        return is_video;
    }
}

package com.evvemex.visualglow.model;

import com.evvemex.visualglow.presenter.Interaction;

import java.io.Serializable;

/**
 * A hairstyle work of the older community: name, main picture pic and more pictures in pics (comma
 * separated), their thumbnails, the try-on hairstyle (real_pic, real_name) and its praise, browse
 * and comment counts. Serializable, so screens pass it in their extras ("hair_works").
 */
public class HairInfoModel implements Serializable, Interaction {
    private String id;
    private String name;
    private String pic;
    private String pics;
    private String pic_thumb;
    private String pics_thumb;
    private String real_pic;
    private String real_name;
    private int is_praise;
    private int praise_cnt;
    private int browse_cnt;
    private int comment_cnt;

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPics() {
        return pics;
    }

    public String getPic_thumb() {
        return pic_thumb;
    }

    public String getPics_thumb() {
        return pics_thumb;
    }

    public String getReal_pic() {
        return real_pic;
    }

    public String getReal_name() {
        return real_name;
    }

    @Override
    public int getIs_praise() {
        return is_praise;
    }

    @Override
    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    @Override
    public int getPraise_cnt() {
        return praise_cnt;
    }

    @Override
    public void setPraise_cnt(int praise_cnt) {
        this.praise_cnt = praise_cnt;
    }

    @Override
    public int getBrowse_cnt() {
        return browse_cnt;
    }

    @Override
    public void setBrowse_cnt(int browse_cnt) {
        this.browse_cnt = browse_cnt;
    }

    @Override
    public int getComment_cnt() {
        return comment_cnt;
    }

    @Override
    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
    }
}

/*
 * Holds one record of string ids, names, picture paths and dates, plus the int fields type, sex,
 * is_selfie and is_new. Every accessor stores or returns its field unchanged, and no value is
 * checked or converted. sdate, cdate and is_new_timestamp are strings, so any ordering or
 * comparison of them needs parsing by the caller.
 */
package com.evvemex.visualglow.bean;

public class PoseHairBean extends BaseBean {

    private String id;
    private String name;
    /**
     * type, sex, is_selfie and is_new are plain ints that default to 0, and the bean does not
     * limit them to any set of codes.
     */
    private int type;
    private String content;
    private String post_pic;
    /**
     * pics, post_pic, cp_pic and new_pic are separate strings; unlike AppraiseBean, getPics here
     * returns the raw string, not a list.
     */
    private String pics;
    private String cp_pic;
    private String new_pic;
    private String sdate;
    private int sex;
    private int is_selfie;
    private String cateid;
    private String cdate;
    private int is_new;
    /**
     * is_new_timestamp is kept as a String, and nothing here ties it to the int is_new.
     */
    private String is_new_timestamp;

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getNew_pic() {
        return new_pic;
    }

    public void setNew_pic(String new_pic) {
        this.new_pic = new_pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPost_pic() {
        return post_pic;
    }

    public void setPost_pic(String post_pic) {
        this.post_pic = post_pic;
    }

    public String getCp_pic() {
        return cp_pic;
    }

    public void setCp_pic(String cp_pic) {
        this.cp_pic = cp_pic;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIs_selfie() {
        return is_selfie;
    }

    public void setIs_selfie(int is_selfie) {
        this.is_selfie = is_selfie;
    }

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getIs_new_timestamp() {
        return is_new_timestamp;
    }

    public void setIs_new_timestamp(String is_new_timestamp) {
        this.is_new_timestamp = is_new_timestamp;
    }
}

/*
 * Holds one appraisal record: ids, four int scores, counters, text, timestamps kept as strings,
 * and nested user, member, hair and project objects. Most members store and return the field
 * unchanged, but the two picture getters turn the stored string into a List through ConvertUtil,
 * so their setter and getter types differ. Nested objects and the project list are held by
 * reference and are null until set.
 */
package com.evvemex.visualglow.bean;

import com.zeus.core.utils.ConvertUtil;

import java.util.List;

public class AppraiseBean extends BaseBean {

    private String id;
    private String user_id;
    private String shop_id;
    private String member_id;
    /**
     * The four int scores default to 0 when never set, so a zero cannot be told apart from a score
     * that was never supplied.
     */
    private int t_score;
    private int xg_score;
    private int hj_score;
    private int fw_score;
    /**
     * member_score is kept as a String, unlike the int scores above, so any numeric use needs
     * parsing by the caller.
     */
    private String member_score;
    private String tag_ids;
    private String service_ids;
    private String comment;
    /**
     * pics and pics_thumb each hold a single string; getPics and getPics_thumb turn it into a list
     * on every call.
     */
    private String pics;
    private String pics_thumb;
    private String status;
    private int praise_cnt;
    private int browse_cnt;
    private String ctime;
    private String utime;
    private String orderid;
    private String degree_remark;
    private UserBean userinfo;
    private StylistBean memberinfo;
    private HairInfoBean hairinfo;
    private List<ItemDetailBean> projectinfo;

    /**
     * is_praise and is_reply are ints rather than booleans, and the bean places no limit on their
     * values.
     */
    private int is_praise;
    private int is_reply;
    private int comment_cnt;

    public String getDegree_remark() {
        return degree_remark;
    }

    public void setDegree_remark(String degree_remark) {
        this.degree_remark = degree_remark;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this bean.
     */
    public List<ItemDetailBean> getProjectinfo() {
        return projectinfo;
    }

    public void setProjectinfo(List<ItemDetailBean> projectinfo) {
        this.projectinfo = projectinfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public int getT_score() {
        return t_score;
    }

    public void setT_score(int t_score) {
        this.t_score = t_score;
    }

    public int getXg_score() {
        return xg_score;
    }

    public void setXg_score(int xg_score) {
        this.xg_score = xg_score;
    }

    public int getHj_score() {
        return hj_score;
    }

    public void setHj_score(int hj_score) {
        this.hj_score = hj_score;
    }

    public int getFw_score() {
        return fw_score;
    }

    public void setFw_score(int fw_score) {
        this.fw_score = fw_score;
    }

    public String getMember_score() {
        return member_score;
    }

    public void setMember_score(String member_score) {
        this.member_score = member_score;
    }

    public String getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    public String getService_ids() {
        return service_ids;
    }

    public void setService_ids(String service_ids) {
        this.service_ids = service_ids;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Converts the pics string through ConvertUtil on each call; because the field is a String,
     * edits to the returned list never change it, so use setPics to change the pictures.
     */
    public List<String> getPics() {
        return ConvertUtil.getList(pics);
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    /**
     * Applies the same conversion as getPics to pics_thumb; the two lists are converted
     * separately, so nothing here keeps their lengths equal.
     */
    public List<String> getPics_thumb() {
        return ConvertUtil.getList(pics_thumb);
    }

    public void setPics_thumb(String pics_thumb) {
        this.pics_thumb = pics_thumb;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPraise_cnt() {
        return praise_cnt;
    }

    public void setPraise_cnt(int praise_cnt) {
        this.praise_cnt = praise_cnt;
    }

    public int getBrowse_cnt() {
        return browse_cnt;
    }

    public void setBrowse_cnt(int browse_cnt) {
        this.browse_cnt = browse_cnt;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getIs_reply() {
        return is_reply;
    }

    public void setIs_reply(int is_reply) {
        this.is_reply = is_reply;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    /**
     * Returns the nested user object by reference; it stays null until setUserinfo is called.
     */
    public UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }

    public StylistBean getMemberinfo() {
        return memberinfo;
    }

    public void setMemberinfo(StylistBean memberinfo) {
        this.memberinfo = memberinfo;
    }

    public HairInfoBean getHairinfo() {
        return hairinfo;
    }

    public void setHairinfo(HairInfoBean hairinfo) {
        this.hairinfo = hairinfo;
    }

    /**
     * comment_cnt is a stored count of its own and is not derived from the comment text.
     */
    public int getComment_cnt() {
        return comment_cnt;
    }

    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
    }
}

package com.evvemex.visualglow.bean;

/**
 * One hair file set of a hairstyle. position 2 is a profile hair. The PicBean fields carry the list
 * cover (mt_pic), the 2D and 3D hair data (twoD, threeD), the 3D icon, the poster (hb_pic) and the
 * encrypted real picture (real_pic, whose url is the GetSecImg key).
 */
public class HairBean extends BaseBean {
    private String id;
    private int position;
    private String content;
    private int is_new;
    private String pic;
    private String new_pic;
    private String real_name;
    private PicBean mt_pic;
    private PicBean twoD;
    private PicBean threeD;
    private PicBean threedIcon;
    private PicBean hb_pic;
    private PicBean real_pic;

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }

    public int getIs_new() {
        return is_new;
    }

    public String getPic() {
        return pic;
    }

    public String getNew_pic() {
        return new_pic;
    }

    public String getReal_name() {
        return real_name;
    }

    public PicBean getMt_pic() {
        return mt_pic;
    }

    public PicBean getTwoD() {
        return twoD;
    }

    public PicBean getThreeD() {
        return threeD;
    }

    public PicBean getThreedIcon() {
        return threedIcon;
    }

    public PicBean getHb_pic() {
        return hb_pic;
    }

    public PicBean getReal_pic() {
        return real_pic;
    }
}

package com.evvemex.visualglow.bean;

import java.util.List;

/**
 * A banner: its pictures and the page it opens.
 */
public class BannerBean extends BaseBean {
    private List<PicBean> pic;
    private List<PicBean> pics;
    private String url;

    public List<PicBean> getPic() {
        return pic;
    }

    public List<PicBean> getPics() {
        return pics;
    }

    public String getUrl() {
        return url;
    }
}

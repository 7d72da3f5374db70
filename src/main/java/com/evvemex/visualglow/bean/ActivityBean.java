package com.evvemex.visualglow.bean;

import java.util.List;

/**
 * An activity (campaign) message: its page url, pictures and, for a vote campaign, its items.
 */
public class ActivityBean extends BaseBean {
    private String title;
    private String url;
    private List<PicBean> pics;
    private List<Item> items;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public List<PicBean> getPics() {
        return pics;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * A campaign item (a work to vote for). pics is its picture URL; real_pic / real_pic_name are
     * the try-on picture and its geometry name.
     */
    public static class Item extends BaseBean {
        private String id;
        private String name;
        private String description;
        private String pics;
        private String pics_thumb;
        private String real_pic;
        private String real_pic_name;
        private float score;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getPics() {
            return pics;
        }

        public String getPics_thumb() {
            return pics_thumb;
        }

        public String getReal_pic() {
            return real_pic;
        }

        public String getReal_pic_name() {
            return real_pic_name;
        }

        public float getScore() {
            return score;
        }
    }
}

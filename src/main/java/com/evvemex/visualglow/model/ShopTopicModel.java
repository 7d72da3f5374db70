package com.evvemex.visualglow.model;

/**
 * A shop topic banner: its picture, and the page (url, title) it opens.
 */
public class ShopTopicModel {
    private String id;
    private String pic;
    private String url;
    private String title;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}

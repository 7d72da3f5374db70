package com.evvemex.visualglow.model;

/**
 * A picture of a post: its URL.
 */
public class ImageModel {
    private String url;

    public String getUrl() {
        return url;
    }
}

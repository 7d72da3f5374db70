/*
 * Holds activity data in three private strings (pic, banner and url) behind getters and setters.
 * The no-argument constructor leaves all three null, and the three-argument one assigns them in
 * that order.
 */
package com.evvemex.visualglow.model;

/***
 * 活动封装
 *
 */

public class EventModel {
    private String pic, banner, url;

    public EventModel(){

    }

    public EventModel(String pic, String banner, String url){
        this.pic = pic;
        this.banner = banner;
        this.url = url;
    }

    public void setPic(String pic){
        this.pic = pic;
    }

    public void setBanner(String banner){
        this.banner = banner;
    }

    public void setUrl(String url){
        this.url = url;
    }

    public String getPic(){
        return pic;
    }

    public String getBanner(){
        return banner;
    }

    public String getUrl(){
        return url;
    }
}

package com.evvemex.visualglow.model;

/**
 * A hairstyle of the older try-on (/product/gethair, the gift box): its picture (pic), its banner
 * picture (pics) and content, "name-_-..." whose first part is the name shown.
 */
public class HairModel {
    public int id;
    public String name;
    public String pic;
    public String pics;
    public String content;
    public int type;
    public int is_new;
    public String is_new_timestamp;
}

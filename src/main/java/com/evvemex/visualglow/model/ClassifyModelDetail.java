/*
 * One category entry: id, name, sex code, an is_new int flag and a long timestamp.
 */
package com.evvemex.visualglow.model;

public class ClassifyModelDetail {
    public int id;
    public String name;
    public int sex;
    public int is_new;
    public long is_new_timestamp;
}

/*
 * Holds a category's id, name, picture and is_new flag behind getters only; HairCategoryBean
 * reuses these fields by extending it.
 */
package com.evvemex.visualglow.bean;

/**
 * A hairstyle category.
 */
public class HairCateBean extends BaseBean {
    private String id;
    private String name;
    private String pic;
    private int is_new;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getIs_new() {
        return is_new;
    }
}

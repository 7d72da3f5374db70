package com.evvemex.visualglow.bean;

/**
 * A group of hair categories (/product/allGroup): its id, name and cover picture.
 */
public class HairGroupBean extends BaseBean {
    private String id;
    private String name;
    private String pic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}

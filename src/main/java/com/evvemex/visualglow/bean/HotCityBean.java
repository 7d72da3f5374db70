package com.evvemex.visualglow.bean;

/**
 * A hot city of the shop search: its name and the code its shops are listed by.
 */
public class HotCityBean extends BaseBean {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}

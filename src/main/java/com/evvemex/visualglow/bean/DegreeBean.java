package com.evvemex.visualglow.bean;

/**
 * The stylist grade a shop project is done by.
 */
public class DegreeBean extends BaseBean {
    private String name;

    public String getName() {
        return name;
    }
}

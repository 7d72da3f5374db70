package com.evvemex.visualglow.bean;

/**
 * A kind of service (cut, dye, perm...).
 */
public class ProcessBean extends BaseBean {
    private String name;

    public String getName() {
        return name;
    }
}

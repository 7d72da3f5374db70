package com.evvemex.visualglow.bean;

/**
 * The running campaign that /product/HairActivityPop announces; its id scopes the campaign's
 * screens.
 */
public class AlertBean extends BaseBean {
    private String id;

    public String getId() {
        return id;
    }
}

package com.evvemex.visualglow.bean;

/**
 * A branch shop account: its name and login id.
 */
public class SubbranchBean extends BaseBean {
    private String shop_name;
    private String shop_login_id;

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_login_id() {
        return shop_login_id;
    }
}

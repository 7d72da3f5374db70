/*
 * Holds two URL strings, url_own and url_out, as a serializable bean whose setters store any
 * value, null included, without checks.
 */
package com.evvemex.visualglow.bean;

public class AdapterBean extends BaseBean {
    String url_own;
    String url_out;

    public String getUrl_own() {
        return url_own;
    }

    public void setUrl_own(String url_own) {
        this.url_own = url_own;
    }

    public String getUrl_out() {
        return url_out;
    }

    public void setUrl_out(String url_out) {
        this.url_out = url_out;
    }
}

/*
 * A plain mutable record of three strings (time, site and log); each stays null until its setter
 * runs, and no accessor checks or converts its value.
 */
package com.zeus.core.config;

/**
 * 说明： 一条错误记录，由Zeus.onBug交给BugCollect.
 */
public class Bug {

    private String time;
    private String error_site;
    private String error_log;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getError_site() {
        return error_site;
    }

    public void setError_site(String error_site) {
        this.error_site = error_site;
    }

    public String getError_log() {
        return error_log;
    }

    public void setError_log(String error_log) {
        this.error_log = error_log;
    }
}

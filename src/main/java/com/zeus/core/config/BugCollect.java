/*
 * Callback interface that receives a Bug object whenever one is reported.
 */
package com.zeus.core.config;

/**
 * 说明： 对外回调的用于记录Bug的接口.
 */
public interface BugCollect {
    void onBug(Bug bug);
}

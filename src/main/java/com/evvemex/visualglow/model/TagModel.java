package com.evvemex.visualglow.model;

/**
 * tag返回的json数据：
 * {"tag":"1499847750"}
 */

public class TagModel {

    /**
     * tag : 1499847750
     */

    public String tag;
}

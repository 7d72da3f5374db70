/*
 * Title, picture and link of a pop-up activity; Serializable so it can be written with Java
 * serialization.
 */
package com.evvemex.visualglow.model;

import java.io.Serializable;

/**
 * 弹出活动实体类
 *
 */
public class ActivityModel implements Serializable {
    public String title;
    public String pic;
    public String url;
}

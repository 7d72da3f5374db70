/*
 * Reply wrapper holding a list of GroupModel plus a long is_new_timestamp alongside the error code
 * and message.
 */
package com.evvemex.visualglow.model;

import java.util.List;

/**
 * 发型分类实体类
 *
 */
public class BaseGroupModel {
    public int error;
    public String msg;
    public long is_new_timestamp;
    public List<GroupModel> data;
}

/*
 * Reply wrapper with an error code, a message and a single ClassifyModel as its data.
 */
package com.evvemex.visualglow.model;

/**
 * 分类成功响应
 *
 */
public class BaseClassfyModelResponse {
    public int error;
    public String msg;
    public ClassifyModel data;
}

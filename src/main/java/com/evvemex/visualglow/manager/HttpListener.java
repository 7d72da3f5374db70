package com.evvemex.visualglow.manager;

/**
 * http返回处理助手
 */
public abstract class HttpListener {

    /**
     * 成功回调
     *
     * @param obj 返回数据
     */
    public abstract void onSuccess(Object obj);

    /**
     * 失败，返回空
     */
    public void onFailture() {

    }
}

package com.evvemex.visualglow.presenter;

/**
 * 标题栏关注按钮的回调
 */
public interface AttentionListener {

    /** 关注 */
    void onAttention();

    /** 取消关注 */
    void onCancelAttention();
}

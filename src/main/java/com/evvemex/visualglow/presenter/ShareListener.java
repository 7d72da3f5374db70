package com.evvemex.visualglow.presenter;

import com.evvemex.visualglow.bean.UShowBean;

/**
 * 分享回调：列表中的秀或应用本身（两个参数都为null）需要分享时调用
 */
public interface ShareListener {

    /**
     * @param uShowBean 要分享的秀，分享应用时为null
     * @param url       分享链接，可为null
     */
    void onShare(UShowBean uShowBean, String url);
}

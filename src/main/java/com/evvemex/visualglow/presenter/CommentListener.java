package com.evvemex.visualglow.presenter;

import com.evvemex.visualglow.bean.CommentBean;

/**
 * 评论输入框的回调
 */
public interface CommentListener {

    /** 评论发表成功，带回新评论 */
    void onCommentChange(CommentBean commentBean);

    /** 评论请求结束（成功或失败） */
    void onCommentFinish();
}

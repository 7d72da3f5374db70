/*
 * A comment input bar that sends the typed text to "/product/Comment" through HttpClient.
 * initCommentBar() sets the target id and type, and setCommentType() switches between a top-level
 * comment (pid "0") and a reply to nickName, moving focus and the soft keyboard to match.
 * Publishing sends id, type, content and pid, then returns to top-level mode. A response with
 * error 1 and data hands the new CommentBean to the listener, posts a CommentEvent and shows a
 * success toast. Before initCommentBar() runs, id and pid are still null.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.CommentBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.event.CommentEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.Button;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class CommentBar extends BaseWidget {

    /**
     * Not private, so that the binder in the same package can assign it directly.
     */
    @Bind(R.id.btn_publish)
    protected Button mBtnPublish;
    @Bind(R.id.input)
    protected MaxLengthEditText mInput;

    private String id;
    private String pid;
    private String nickName;
    private String content;
    private int type;


    private OnCommentListener onCommentListener;

    public interface OnCommentListener {
        void onCommentChange(CommentBean commentBean);
    }

    public CommentBar(@NonNull Context context) {
        super(context);
    }

    public CommentBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        mBtnPublish.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        // Sets the orientation as a side effect each time the layout id is read.
        setOrientation(LinearLayout.VERTICAL);
        return R.layout.widget_comment_bar;
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.btn_publish:
                // The send must come first: setCommentType clears the input and resets pid, which
                // the send still needs.
                doSendComment();
                setCommentType("0", "");
                break;
        }
    }

    public void initCommentBar(String id, int type) {
        this.id = id;
        this.type = type;
        setCommentType("0", "");
    }

    public void setCommentType(String pid, String nickName) {
        // Clearing first throws away any draft whenever the reply target changes.
        mInput.setText("");
        this.pid = pid;
        this.nickName = nickName;
        // Reply mode needs both a pid other than "0" and a non-empty nickName. pid and nickName
        // are stored before this check either way.
        if (!TextUtils.equals(pid, "0") && !TextUtils.isEmpty(nickName)) {
            mInput.setFocusable(true);
            mInput.setFocusableInTouchMode(true);
            mInput.requestFocus();
            AppUtil.showSoftInput(getContext(), mInput);

            mInput.setHint(getContext().getString(R.string.tips_huifu, nickName));
        } else {
            mInput.clearFocus();
            AppUtil.hideSoftInput(getContext(), mInput);
            mInput.setHint(getContext().getString(R.string.hint_input_comment));
        }
    }

    private void doSendComment() {
        // The text is trimmed, so input with only whitespace counts as empty and sends no request.
        content = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ZeusToast.show(R.string.toast_no_comment);
        } else {
            Type modeType = new TypeToken<DataResultBean<CommentBean>>() {
            }.getType();
            RequestParams params = new RequestParams();
            params.put("id", id);
            params.put("type", type);
            params.put("content", content);
            params.put("pid", pid);

            HttpClient.getCurrent().postData(getContext(), "/product/Comment", params, modeType, false, new HttpListener() {

                @Override
                public void onSuccess(Object result) {
                    DataResultBean<CommentBean> model = (DataResultBean<CommentBean>) result;
                    // Counts as success only when error is 1 and data is present; any other
                    // response shows the failure toast.
                    if (model.getError() == 1 && model.getData() != null) {
                        if (onCommentListener != null) {
                            onCommentListener.onCommentChange(model.getData());
                        }

                        // Posted even when no listener is set, and it carries the id of the item
                        // that was commented on.
                        EventBus.getDefault().post(new CommentEvent(id));

                        ZeusToast.success(R.string.toast_comment_success);
                    } else {
                        ZeusToast.error(R.string.toast_comment_fail);
                    }
                }

                @Override
                public void onFailture(Object result) {
                    super.onFailture(result);
                    ZeusToast.error(R.string.toast_comment_fail);
                }
            });
        }
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }
}

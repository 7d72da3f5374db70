/*
 * A bottom popup bar for writing a comment or a reply and posting it to the /product/Comment
 * endpoint. The constructor inflates the layout, wires the commit button to doSendComment and
 * configures the window through show(), which only sets size, content, keyboard mode and
 * animation; putting it on screen is left to PopupWindow's own show calls. initCommentBar sets the
 * target id and type sent with every request, and setCommentType switches between a top-level
 * comment (pid "0") and a reply. When a request finishes, the input is cleared, the popup
 * dismissed and the listener told.
 */
package com.evvemex.visualglow.ui.input;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.CommentBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.event.CommentEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.presenter.CommentListener;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.ui.alpha.Button;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class PinglunorHuifuPopupwindow extends PopupWindow {
    private Activity context;
    private RelativeLayout mRootView;
    private Button mBtnCommit;
    private MyEditText mInput;

    private CommentListener commentListener;
    private String content;
    private String id;
    private int type;
    private String nickName;
    private String pid;

    public PinglunorHuifuPopupwindow(Activity c) {
        context = c;
        mRootView = (RelativeLayout) context.getLayoutInflater().inflate(
                R.layout.pop_pinglunorhuifu, null);
        mInput = (MyEditText) mRootView.findViewById(R.id.et_pinglun_dongtaixiangqing);
        mBtnCommit = (Button) mRootView.findViewById(R.id.btn_commit);
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSendComment();
            }
        });
        // The activity doubles as the input's back listener; if it does not implement
        // MyEditText.BackListener the cast fails, the exception is caught and printed, and the
        // input is left without one.
        try {
            mInput.setBackListener((MyEditText.BackListener) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        show();
    }

    public void show() {

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(mRootView);
        // ADJUST_RESIZE lets the window shrink for the soft keyboard so the bar stays above it.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        this.setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    public EditText getEt_pinglun_dongtaixiangqing() {
        return mInput;
    }
    /**
     * Resets the bar to a top-level comment on the given target; the id and type stored here are
     * what doSendComment sends.
     */
    public void initCommentBar(String id, int type) {
        this.id = id;
        this.type = type;
        setCommentType("0", "");
    }

    /**
     * Clears any typed text. A pid of "0" or an empty nickname gives a plain comment with the
     * generic hint and no focus; any other pid with a nickname requests focus and shows a reply
     * hint built from that nickname.
     */
    public void setCommentType(String pid, String nickName) {
        mInput.setText("");
        this.pid = pid;
        this.nickName = nickName;
        if (TextUtils.equals(pid, "0") || TextUtils.isEmpty(nickName)) {
            mInput.clearFocus();
            mInput.setHint(context.getString(R.string.hint_input_comment));
        } else {
            mInput.setFocusable(true);
            mInput.setFocusableInTouchMode(true);
            mInput.requestFocus();
            mInput.setHint(context.getString(R.string.tips_huifu, nickName));
        }
    }

    private void doSendComment() {
        // Trimming makes whitespace-only input count as empty, so it shows a toast and sends
        // nothing.
        content = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ZeusToast.show(R.string.toast_no_comment);
        } else {
            // The anonymous TypeToken subclass keeps the generic type DataResultBean<CommentBean>
            // so the response can be parsed into it.
            Type modeType = new TypeToken<DataResultBean<CommentBean>>() {
            }.getType();
            final RequestParams params = new RequestParams();
            params.put("id", id);
            params.put("type", type);
            params.put("content", content);
            // "0" marks a top-level comment; otherwise it is the pid last passed to
            // setCommentType.
            params.put("pid", pid);
            HttpClient.getCurrent().postData(context, "/product/Comment",
                    params, modeType, true, new HttpListener() {
                        @Override
                        public void onSuccess(Object result) {
                            DataResultBean<CommentBean> model = (DataResultBean<CommentBean>) result;
                            // Only an error field of 1 with data present counts as success; any
                            // other reply is shown as a failure.
                            if (model.getError() == 1 && model.getData() != null) {
                                //评论成功
                                if (commentListener != null) {
                                    commentListener.onCommentChange(model.getData());
                                }
                                // Other subscribers learn through EventBus that the target with
                                // this id got a new comment.
                                EventBus.getDefault().post(new CommentEvent(id));
                                ZeusToast.show(R.string.toast_comment_success);
                            } else {
                                ZeusToast.error(R.string.toast_comment_fail);
                            }
                        }

                        @Override
                        public void onFailture(Object result) {
                            super.onFailture(result);
                            ZeusToast.error(R.string.toast_comment_fail);
                        }

                        // Clears the input, closes the popup and reports the end of the send to
                        // the listener.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            mInput.setText("");
                            dismiss();
                            if (commentListener != null) {
                                commentListener.onCommentFinish();
                            }
                        }
                    });
        }
    }

    public void setOnCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }
}

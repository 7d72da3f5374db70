/*
 * Shows a post's comment list under a header for the post itself, and lets the user write a
 * comment or a reply through a bottom popup. The list is paged: RefreshLayout calls onGetData with
 * a page number, and the response is handed back through bindData. The popup reports a posted
 * comment through onCommentChange and onCommentFinish. The needHide flag is refreshed by
 * onGlobalLayout whenever the root layout changes, and it decides whether dismissing the popup
 * should also toggle the soft keyboard.
 */
package com.evvemex.visualglow.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.CommentAdapter;
import com.evvemex.visualglow.bean.CommentBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.UShowBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.presenter.CommentListener;
import com.evvemex.visualglow.ui.input.MyEditText;
import com.evvemex.visualglow.ui.input.PinglunorHuifuPopupwindow;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.ui.widget.empty.CommonEmpty;
import com.evvemex.visualglow.ui.widget.header.CommentUShowHeader;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.constant.RefreshType;

import java.lang.reflect.Type;
import java.util.List;

/*-------------------------评论和回复界面-----------------------------*/
public class CommentUShowActivity extends BaseActivity implements OnGetDataListener, MyEditText.BackListener, ViewTreeObserver.OnGlobalLayoutListener, CommentListener {
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;
    @Bind(R.id.btn_edit)
    protected Button mBtnEdit;
    @Bind(R.id.btn_publish)
    protected Button mBtnPublish;
    @Bind(R.id.rl_root_view)
    protected View mroot;
    /**
     * Created in onBindView and set up with this post's id; tapping a list item switches it to
     * replying to the tapped comment.
     */
    private PinglunorHuifuPopupwindow pinglunorHuifuPopupwindow;
    private InputMethodManager imm;
    private String mId;
    private CommentAdapter commentAdapter;
    private CommentUShowHeader commentUShowHeader;
    private UShowBean uShowBean;
    /**
     * True when the keyboard is judged to be open; toggleSoftInput flips the keyboard, so toggling
     * while it is already closed would open it again.
     */
    private boolean needHide = true;

    @Override
    public Object getLayout() {
        return R.layout.activity_comment_ushow;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.hideBottomLine();
        // Without extras, mId and uShowBean stay null and are passed on as null to the popup, the
        // requests and the header.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getString("id");
            uShowBean = (UShowBean) bundle.getSerializable("data");
        }
        commentAdapter = new CommentAdapter();
        mRefreshLayout.bindRefreshView(commentAdapter, RefreshType.BOTH, this);
        CommonEmpty commonEmpty = new CommonEmpty(this);
        commonEmpty.setContent(R.string.empty_no_ushow_comment);
        commonEmpty.setIcon(R.drawable.icon_pic_noushow);
        commentAdapter.setEmptyView(commonEmpty);

        // The listener reads pinglunorHuifuPopupwindow, which is only assigned further down; this
        // works because taps can only arrive after onBindView returns.
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pinglunorHuifuPopupwindow.setCommentType(commentAdapter.getData().get(position).getId(), commentAdapter.getData().get(position).getFrom_user_nickname());
                mBtnEdit.setText(getString(R.string.tips_huifu, commentAdapter.getData().get(position).getFrom_user_nickname()));
            }
        });
        pinglunorHuifuPopupwindow = new PinglunorHuifuPopupwindow(this);
        pinglunorHuifuPopupwindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (needHide) {
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);                    // 隐藏软键盘
                        }
                    }
                });
        pinglunorHuifuPopupwindow.initCommentBar(mId, 5);
        pinglunorHuifuPopupwindow.setOnCommentListener(this);

        commentUShowHeader = new CommentUShowHeader(this);
        commentAdapter.setHeaderView(commentUShowHeader);
        commentUShowHeader.setData(uShowBean);
        // From here on, every layout change of the root view updates needHide.
        mroot.getViewTreeObserver().addOnGlobalLayoutListener(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mBtnEdit.setOnClickListener(this);
        mBtnPublish.setOnClickListener(this);
    }

    @Override
    public void onLoadData() {
        mRefreshLayout.firstLoadData();
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit:
                showpinglunpop(v);
                break;

            case R.id.btn_publish:
                ZeusToast.show(R.string.toast_no_comment);
                break;
        }
    }

    @Override
    public void onGetData(final int page) {
        // The anonymous TypeToken subclass keeps the full generic type, so the response can be
        // parsed into a DataResultBean holding a list of CommentBean.
        final Type type = new TypeToken<DataResultBean<List<CommentBean>>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("id", mId);
        params.put("page", page);
        HttpClient.getCurrent().postData(this, "/newApi/UshowComment", params, type, true, new HttpListener() {

            @Override
            public void onSuccess(Object result) {
                DataResultBean<List<CommentBean>> resultModel = (DataResultBean<List<CommentBean>>) result;
                // The binder's unbind sets mRefreshLayout to null, so this check skips a reply
                // that lands after unbinding.
                if (mRefreshLayout != null) {
                    mRefreshLayout.bindData(page, resultModel.getTotal_page(), resultModel.getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }

    /* 整个视图布局变动 */
    @Override
    public void onGlobalLayout() {
        // A root at least 200 px shorter than the screen is taken to mean the keyboard is up: on a
        // 1920 px screen the threshold is 1720, so a 1100 px root sets needHide true and an 1800
        // px root sets it false.
        if (mroot.getHeight() < getResources().getDisplayMetrics().heightPixels - 200) {
            needHide = true;
        } else {
            needHide = false;
        }
    }

    @Override
    public void back(TextView sendButton) {
        if (pinglunorHuifuPopupwindow != null) {
            if (pinglunorHuifuPopupwindow.isShowing()) {
                pinglunorHuifuPopupwindow.dismiss();
            }
        }
    }

    // 底部弹出popupwindow
    private void showpinglunpop(View clickView) {
        // Anchored to the bottom of the window; the edit text is focused before the toggle so that
        // the keyboard which opens types into it.
        pinglunorHuifuPopupwindow.showAtLocation(clickView, Gravity.BOTTOM, 0, 0);
        pinglunorHuifuPopupwindow.getEt_pinglun_dongtaixiangqing().setFocusable(true);
        pinglunorHuifuPopupwindow.getEt_pinglun_dongtaixiangqing().requestFocus();
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Sets the whole window's alpha, where 1 is opaque and 0 is fully transparent, by writing the
     * changed attributes back to the window.
     */
    public static void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onCommentChange(CommentBean commentModel) {
        // Index 0 puts the new comment at the top of the list rather than after the pages already
        // loaded.
        commentAdapter.getData().add(0, commentModel);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentFinish() {
        // Resets the button text that an item tap changed to the reply prompt.
        mBtnEdit.setText(getString(R.string.hint_input_comment));
    }
}

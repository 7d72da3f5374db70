/*
 * Runs a chat-style feedback screen. History fetched from the server is flattened into typed list
 * items and shown in a RecyclerView. New text or picture messages are appended at once in a
 * sending state, then marked sent or failed when the upload answers. bindData and processData
 * share the rightLastTime and leftLastTime fields, which decide whether a timestamp is shown above
 * a message. Sent items are found again by an id built from the send time, so all items of one
 * send share it. Back presses and the title-bar back click go through doFinish.
 */
package com.evvemex.visualglow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.FeedbackAdapter;
import com.evvemex.visualglow.adapter.multi.FeedbackMultipleItem;
import com.evvemex.visualglow.app.ApplicationLoader;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.FeedbackBean;
import com.evvemex.visualglow.db.UserDao;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.utils.DateHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.rv_list)
    protected RecyclerView mRecyclerView;
    @Bind(R.id.et_input)
    protected EditText mEtInput;
    @Bind(R.id.btn_send)
    protected Button mBtnSend;
    @Bind(R.id.ib_pick_pic)
    protected ImageButton mIbPickPic;
    private FeedbackAdapter feedbackAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Creation date of the last right-side item added; the next right-side record is compared with
     * it to decide whether that record gets a timestamp. leftLastTime does the same for left-side
     * items.
     */
    private String rightLastTime;
    private String leftLastTime;
    /**
     * Set from the is_from_jpush extra; doFinish reads it to decide whether to open the main proxy
     * screen before closing.
     */
    private boolean mIsJPush = false;

    @Override
    public Object getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.setTitle(getString(R.string.feed_back)).hideBottomLine();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            mIsJPush = bundle.getBoolean("is_from_jpush", false);
        }

        // Both buttons report to this activity, and onEffectiveClick dispatches on the view id.
        mBtnSend.setOnClickListener(this);
        mIbPickPic.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts empty; onLoadData fills it through bindData once the history request
        // answers.
        feedbackAdapter = new FeedbackAdapter(new ArrayList<FeedbackMultipleItem>());
        // Load-more is turned off; the list is only filled by bindData and by items appended when
        // sending.
        feedbackAdapter.setEnableLoadMore(false);
        feedbackAdapter.openLoadAnimation(1);
        feedbackAdapter.bindToRecyclerView(mRecyclerView);
        // The activity is its own TextWatcher, so afterTextChanged keeps the send button enabled
        // only while the input holds non-blank text.
        mEtInput.addTextChangedListener(this);
    }

    @Override
    public void onLoadData() {
        // Gson needs the full generic type, so an anonymous TypeToken subclass captures a result
        // wrapping a list of feedback records.
        final Type type = new TypeToken<DataResultBean<List<FeedbackBean>>>() {
        }.getType();
        HttpClient.getCurrent().postData(this, "/product/ShowFeedback", null, type, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<List<FeedbackBean>> resultModel=(DataResultBean<List<FeedbackBean>>)result;
                // Error code 1 with non-null data counts as success. Any other answer still calls
                // bindData with null, so the welcome item is shown alone.
                if(resultModel.getError()==1 && resultModel.getData()!=null)
                {
                    bindData(resultModel.getData());
                }
                else
                {
                    bindData(null);
                }
            }
        });
    }

    /**
     * Rebuilds the whole list. A welcome text item comes first, then processData expands each
     * record, and the result replaces the adapter's data. Each record's side comes from its
     * position. A timestamp is shown for the first item on a side, or when
     * DateHelper.isLongTimeDifference reports a long gap since that side's last item.
     */
    private void bindData(final List<FeedbackBean> data) {
        final List<FeedbackMultipleItem> feedItems = new ArrayList<>();
        FeedbackMultipleItem textItem = new FeedbackMultipleItem();
        // The welcome item's id is the current time in milliseconds. It gets type 1 and no time,
        // so it is a left text item without a timestamp.
        long time = System.currentTimeMillis();
        String id = "" + time;
        textItem.setId(id);
        textItem.setItemType(1);
        textItem.setTime(null);
        textItem.setContent(getString(R.string.tips_feedback_welcom));
        feedItems.add(textItem);
        if(data!=null && data.size()>0) {
            for (FeedbackBean item : data) {
                // Only the exact value right puts a record on the right; any other position, null
                // included, goes to the left branch.
                if (TextUtils.equals("right", item.getPosition())) {
                    if (TextUtils.isEmpty(rightLastTime)) {
                        processData(feedItems, item, true, true);
                    } else {
                        boolean res = DateHelper.isLongTimeDifference(rightLastTime, item.getCdate());
                        processData(feedItems, item, true, res);
                    }

                } else {
                    if (TextUtils.isEmpty(leftLastTime)) {
                        processData(feedItems, item, false, true);
                    } else {
                        boolean res = DateHelper.isLongTimeDifference(leftLastTime, item.getCdate());
                        processData(feedItems, item, false, res);
                    }
                }
            }

        }

        // setNewData replaces everything already in the adapter, including items appended by
        // earlier sends.
        feedbackAdapter.setNewData(feedItems);
    }

    // Item types: 1 left text, 2 left image, 3 right text, 4 right image.
    // Send states: 0 sending, 1 failed, 2 sent.
    private void processData(final List<FeedbackMultipleItem> feedItems, final FeedbackBean item, boolean isRight, boolean isShowTime) {
        // Turns one record into zero or more items: one image item per comma-separated thumbnail,
        // then one text item if it has content. At most one item gets the timestamp, and isSetTime
        // tracks whether an image took it. For example, thumbnails a,b with content hi and
        // isShowTime true give image a with the time, image b without, then text without. A record
        // with neither thumbnails nor content adds nothing and leaves that side's last time
        // unchanged.
        boolean isSetTime = false;
        if (!TextUtils.isEmpty(item.getPiccon_thumb())) {
            final String[] pics = item.getPiccon_thumb().split(",");
            if (pics != null && pics.length > 0) {
                for (int x = 0; x < pics.length; x++) {
                    FeedbackMultipleItem picItem = new FeedbackMultipleItem();
                    picItem.setId(item.getId());
                    picItem.setSend(false);
                    picItem.setSendState(2);
                    picItem.setPicUrl(pics[x]);

                    if (item.getUserinfo() != null) {
                        picItem.setAvatar(item.getUserinfo().getAvatar());
                    }

                    if (isRight) {
                        picItem.setItemType(4);
                        // Every item added on a side updates that side's last time, so the next
                        // record on the same side is compared with this record's date.
                        rightLastTime = item.getCdate();
                    } else {
                        picItem.setItemType(2);
                        leftLastTime = item.getCdate();
                    }

                    // Only the first image of the record can carry the time, and only when the
                    // caller asked for it.
                    if (x == 0 && isShowTime) {
                        isSetTime = true;
                        picItem.setTime(DateHelper.getChatTime(item.getCdate()));
                    }

                    feedItems.add(picItem);
                }

            }
        }

        if (!TextUtils.isEmpty(item.getContent())) {
            FeedbackMultipleItem textItem = new FeedbackMultipleItem();
            textItem.setId(item.getId());
            textItem.setSend(false);
            textItem.setSendState(2);
            textItem.setContent(item.getContent());
            if (item.getUserinfo() != null) {
                textItem.setAvatar(item.getUserinfo().getAvatar());
            }

            if (isRight) {
                textItem.setItemType(3);
                rightLastTime = item.getCdate();
            } else {
                textItem.setItemType(1);
                leftLastTime = item.getCdate();
            }

            // The text item gets the time only if no image of this record already took it.
            if (!isSetTime && isShowTime) {
                textItem.setTime(DateHelper.getChatTime(item.getCdate()));
            }
            feedItems.add(textItem);
        }
    }

    /**
     * Appends the typed text at once as a right-side text item in the sending state, scrolls to
     * it, then posts it. The reply sets every adapter item whose id equals this send's id to sent
     * or failed and redraws the list.
     */
    private void sendTextFeedBack() {
        long time = System.currentTimeMillis();
        // The id is the current time in milliseconds; it is the key used to find this item again
        // when the response arrives.
        final String id = "" + time;
        String content = mEtInput.getText().toString().trim();

        final Type type = new TypeToken<DataResultBean<FeedbackBean>>() {
        }.getType();

        RequestParams params = new RequestParams();
        params.put("content", content);

        // Clearing the input fires afterTextChanged, which disables the send button again.
        mEtInput.setText("");
        final FeedbackMultipleItem addItem = new FeedbackMultipleItem();
        addItem.setItemType(3);
        addItem.setSendState(0);
        addItem.setId(id);
        addItem.setSend(true);
        addItem.setContent(content);
        addItem.setTime(DateHelper.getChatTime(time));
        // The avatar comes from the stored user; with no user the item gets a null avatar.
        UserDao userDao = UserManager.getUserInfo();
        if(userDao!=null)
        {
            addItem.setAvatar(userDao.getAvatar());
        }
        else
        {
            addItem.setAvatar(null);
        }
        feedbackAdapter.addData(addItem);
        // Scrolls so the just-added last item sits at the start of the view with zero offset.
        linearLayoutManager.scrollToPositionWithOffset(feedbackAdapter.getItemCount() - 1, 0);
        HttpClient.getCurrent().postData(this, "/product/Feedback", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<FeedbackBean> dataResultModel=(DataResultBean<FeedbackBean>)result;
                // Only error code 1 counts as success. Any other code, like a transport failure in
                // onFailture, marks the item failed.
                if(dataResultModel.getError()==1)
                {
                    for (FeedbackMultipleItem item : feedbackAdapter.getData()) {
                        if (TextUtils.equals(item.getId(), id)) {
                            item.setSendState(2);
                        }
                    }
                    feedbackAdapter.notifyDataSetChanged();
                }
                else
                {
                    for (FeedbackMultipleItem item : feedbackAdapter.getData()) {
                        if (TextUtils.equals(item.getId(), id)) {
                            item.setSendState(1);
                        }
                    }

                    feedbackAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailture(Object result) {
                super.onFailture(result);
                for (FeedbackMultipleItem item : feedbackAdapter.getData()) {
                    if (TextUtils.equals(item.getId(), id)) {
                        item.setSendState(1);
                    }
                }
                feedbackAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 188 are handled; the picked media list is
        // passed on for upload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> picSelectedItems = PictureSelector.obtainMultipleResult(data);
                    sendPicFeedback(picSelectedItems);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Uploads the picked images in one request. Each image gets its own right-side image item, and
     * all share one id from the current time, so one response marks them all sent or failed
     * together. A null or empty list does nothing.
     */
    private void sendPicFeedback(final List<LocalMedia> pics) {
        if (pics != null && pics.size() > 0) {
            try {
                long time = System.currentTimeMillis();
                final String id = "" + time;
                final List<FeedbackMultipleItem> addItems = new ArrayList<>();
                final Type type = new TypeToken<DataResultBean<FeedbackBean>>() {
                }.getType();

                RequestParams params = new RequestParams();
                File[] picFiles = new File[pics.size()];

                for (int x = 0; x < pics.size(); x++) {
                    // Both the file sent and the local preview come from each pick's compressed
                    // path.
                    picFiles[x] = new File(pics.get(x).getCompressPath());
                    FeedbackMultipleItem addItem = new FeedbackMultipleItem();
                    addItem.setItemType(4);
                    addItem.setPicUrl(pics.get(x).getCompressPath());
                    addItem.setSendState(0);
                    addItem.setId(id);
                    addItem.setSend(true);
                    addItem.setTime(DateHelper.getChatTime(time));
                    UserDao userDao = UserManager.getUserInfo();
                    if(userDao!=null)
                    {
                        addItem.setAvatar(userDao.getAvatar());
                    }
                    else
                    {
                        addItem.setAvatar(null);
                    }
                    addItems.add(addItem);
                }
                // All files go under one pics[] key. This RequestParams.put overload is what can
                // throw FileNotFoundException, which is caught below.
                params.put("pics[]", picFiles);
                // Items are added only after the files were accepted, so a missing file leaves the
                // list unchanged and shows a toast instead.
                feedbackAdapter.addData(addItems);
                linearLayoutManager.scrollToPositionWithOffset(feedbackAdapter.getItemCount() - 1, 0);
                HttpClient.getCurrent().postData(this, "/product/Feedback", params, type, false, new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataResultBean<FeedbackBean> dataResultModel=(DataResultBean<FeedbackBean>)result;
                        if(dataResultModel.getError()==1)
                        {
                            for (FeedbackMultipleItem item : feedbackAdapter.getData()) {
                                if (TextUtils.equals(item.getId(), id)) {
                                    item.setSendState(2);
                                }
                            }
                            feedbackAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            for (FeedbackMultipleItem item : feedbackAdapter.getData()) {
                                if (TextUtils.equals(item.getId(), id)) {
                                    item.setSendState(1);
                                }
                            }

                            feedbackAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailture(Object result) {
                        super.onFailture(result);
                        for (FeedbackMultipleItem item : feedbackAdapter.getData()) {
                            if (TextUtils.equals(item.getId(), id)) {
                                item.setSendState(1);
                            }
                        }
                        feedbackAdapter.notifyDataSetChanged();
                    }
                });
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                toast(R.string.file_not_exist);
            }

        }
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.ib_pick_pic:
                // Opens the image picker; its result comes back through onActivityResult.
                AppUtil.openImagePicker(this, PictureMimeType.ofImage(), 3, true, true, null);
                break;
            case R.id.btn_send:
                // Sends whatever is in the input; afterTextChanged enables the button only for
                // non-blank text.
                sendTextFeedBack();
                break;
            case R.id.ib_title_back:
                doFinish();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means input made only of spaces keeps the button disabled.
        mBtnSend.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }

    private void doFinish() {
        // When opened from a push and ApplicationLoader reports that the main screen has not
        // booted, the main proxy screen is launched before this activity finishes.
        if (mIsJPush && !ApplicationLoader.isMainBoot()) {
            AppUtil.launchActivityZoom(this, MainProxyActivity.class);
        }

        AppUtil.finishActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Routes the system back button through the same logic as the title-bar back click.
        doFinish();
    }
}

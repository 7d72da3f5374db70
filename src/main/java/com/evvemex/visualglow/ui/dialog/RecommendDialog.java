/*
 * Shows a dialog-styled screen in one of two modes: a paged image carousel of recommendations with
 * a title and description, or a single message card taken from a push. Push data arrives as JSON
 * in the intent extras; otherwise the recommendations are fetched with an HTTP post. Either
 * carousel path fills three parallel lists (image views, title markers, descriptions) with one
 * entry per picture URL, then gives the image views to RecommendAdapter on the ViewPager.
 * onPageSelected reads the other two lists at the selected index to update the header and the
 * arrow state. The arrow frames move the pager, and the message card opens a web view.
 */
package com.evvemex.visualglow.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.WebViewActivity;
import com.evvemex.visualglow.adapter.RecommendAdapter;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.manager.HttpListener;
import com.evvemex.visualglow.manager.HttpManager;
import com.evvemex.visualglow.model.BaseResponse;
import com.evvemex.visualglow.model.MsgInfoDetailsModel;
import com.evvemex.visualglow.model.MsgInfoModel;
import com.evvemex.visualglow.utils.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

@SuppressWarnings( { "deprecation" })
public class RecommendDialog extends BaseActivity implements ViewPager.OnPageChangeListener{

    // Intent extra key holding the push message as JSON, read back with GsonHelper into a
    // MsgInfoModel.
    public static final String PUSH_INFO = "push_info";
    // Marker put in mTitleDatas instead of a timestamp; a slide with this marker gets the styled
    // recommend title rather than a date.
    public static final String FRIST = "frist_item";

    @Bind(R.id.fl_go_left)
    protected FrameLayout mFlGoLeft;
    @Bind(R.id.fl_go_right)
    protected FrameLayout mFlGoRight;
    @Bind(R.id.view_pager)
    protected ViewPager viewPager;
    @Bind(R.id.ib_close)
    protected ImageButton mIbClose;
    // 标题
    @Bind(R.id.tv_title)
    protected TextView mTvTitle;
    // 推荐描述
    @Bind(R.id.tv_descript)
    protected TextView mTvDescript;
    //左键
    @Bind(R.id.iv_left)
    protected ImageView mIvLeft;
    //右键
    @Bind(R.id.iv_right)
    protected ImageView mIvRight;
    // Recreated each time a carousel is built, around the current mImageViews list.
    private RecommendAdapter mAdapter;

    // mImageViews, mTitleDatas and mBannerDatas are kept the same length, one entry per slide,
    // because onPageSelected indexes all three with the same position.
    private List<ImageView> mImageViews;
    private List<String> mTitleDatas;
    private List<String> mBannerDatas;

    private List<MsgInfoModel> mRecommendDatas;
    @Bind(R.id.ll_recommend)
    protected LinearLayout mLlRecommend;
    @Bind(R.id.rl_message)
    protected RelativeLayout mRlMessage;
    @Bind(R.id.iv_message)
    protected ImageView mIvMessage;
    @Bind(R.id.tv_message)
    protected TextView mTvMessage;

    // Index of the selected page. It is set by onPageSelected and moved by the arrow clicks.
    private int mPosition;
    // Flip flags say whether the left or right arrow may move the pager. Left starts false because
    // the first page has nothing before it. Right becomes true only once a carousel has more than
    // one slide.
    private boolean mIsCanFlipToLeft = false;
    private boolean mIsCanFlipToRight = false;

    // mIsPush and mPushInfo come only from the launching intent. Both stay at their defaults when
    // there are no extras.
    private boolean mIsPush;
    private MsgInfoModel mPushInfo;
    @Override
    public int getLayoutId() {
        return R.layout.dialog_recommend;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        // Reads the push flag and the JSON under PUSH_INFO. A missing JSON string is passed to
        // GsonHelper as null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIsPush = bundle.getBoolean("push", false);
            mPushInfo = GsonHelper.Deserialize(bundle.getString(PUSH_INFO, null), MsgInfoModel.class);
        }
        // The four clickable views report to this activity, and onEffectiveClick dispatches them
        // by id.
        mFlGoLeft.setOnClickListener(this);
        mFlGoRight.setOnClickListener(this);
        mIbClose.setOnClickListener(this);
        mRlMessage.setOnClickListener(this);
        // The lists are created here, before any of the show or process methods clear and refill
        // them.
        mImageViews = new ArrayList<>();
        mTitleDatas = new ArrayList<>();
        mBannerDatas = new ArrayList<>();
        mRecommendDatas = new ArrayList<>();
        viewPager.addOnPageChangeListener(this);
    }

    // Picks the mode. A push of type "2" builds a carousel from that one message, and type "3"
    // shows the message card. Any other push type leaves both areas as laid out. Without a push,
    // or when the push JSON did not parse, the list is fetched from the server.
    @Override
    public void onLoadData() {
        if (mIsPush && mPushInfo != null) {
            String type = mPushInfo.getType();
            if (TextUtils.equals(type, "2")) {// 推荐
                showPushRecommend(mPushInfo);
            } else if (TextUtils.equals(type, "3")) {// 活动
                showPushActvity(mPushInfo);
            }
        } else {
            getRecommendInfo();
        }
    }

    // Builds the carousel from one pushed message. Every picture gets the FRIST marker, so every
    // slide shows the styled title, and every slide uses the message title as its description. For
    // example, pics "a.jpg,b.jpg" makes two slides and turns the right arrow on.
    private void showPushRecommend(MsgInfoModel model) {
        mLlRecommend.setVisibility(View.VISIBLE);
        mRlMessage.setVisibility(View.GONE);
        mTitleDatas.clear();
        mBannerDatas.clear();
        mImageViews.clear();
        // With isFrist true the start time passed here is ignored, and the header shows the styled
        // recommend text.
        parseTitle(model.getStart_time(), true);
        String banner = model.getTitle();
        if (!TextUtils.isEmpty(banner))
            mTvDescript.setText(banner);
        String pics = model.getPics();
        if (!TextUtils.isEmpty(pics)) {
            String[] split = pics.split(",");
            if (split != null && split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    ImageView iv = new ImageView(this);
                    iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mImageViews.add(iv);
                    mTitleDatas.add(FRIST);
                    mBannerDatas.add(model.getTitle());
                    ImageLoader.getInstance().displayImage(split[i], iv);
                }
            }
        }
        if (mImageViews.size() > 1) {
            mIsCanFlipToRight = true;
            mIvRight.setImageResource(R.drawable.icon_right_dark);
        }
        mAdapter = new RecommendAdapter(mImageViews);
        viewPager.setAdapter(mAdapter);
    }

    // Message-card mode: the pics value is handed to ImageLoader as a single image URI, without
    // splitting on commas.
    private void showPushActvity(MsgInfoModel model) {
        mLlRecommend.setVisibility(View.GONE);
        mRlMessage.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(model.getPics(), mIvMessage);
        mTvMessage.setText(model.getTitle());
    }

    // Sets the header either to the recommend string in the bundled font, with the part from "推荐"
    // to the end coloured red, or to titleLong read as seconds and formatted as yyyy.MM.dd. For
    // example, "90" becomes 90000 ms. Any exception is swallowed and leaves the header as it was.
    // That covers a non-numeric timestamp, and also a string lacking "推荐", where indexOf gives -1
    // and setSpan throws. An empty titleLong with isFrist false changes nothing.
    private void parseTitle(String titleLong, boolean isFrist) {
        try {
            if (isFrist) {
                //解析字体
                Typeface tf = Typeface.createFromAsset(getAssets(), "font/typeface.otf");
                mTvTitle.setTypeface(tf);
                String title = getString(R.string.recommend);
                SpannableString ss = new SpannableString(title);
                int start = title.indexOf("推荐");
                ss.setSpan(new ForegroundColorSpan(Color.RED), start, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvTitle.setText(ss);
            } else if (!TextUtils.isEmpty(titleLong)) {
                //解析时间
                long time = Long.parseLong(titleLong) * 1000;
                // Clears the custom font that the styled title may have set, so the date uses the
                // view's default typeface.
                mTvTitle.setTypeface(null);
                mTvTitle.setText(new SimpleDateFormat("yyyy.MM.dd").format((new Date(time))));
            }
        } catch (Exception e) {
        }
    }

    // Same header logic, chosen by day: the timestamp (in seconds) is compared with the current
    // time by year and day-of-year in the default time zone. If it is today, the styled recommend
    // title is shown; any other day shows the formatted date. Parse or span errors are swallowed
    // as in parseTitle.
    private void parseTitleByDay(String titleLong) {
        try {
            if (!TextUtils.isEmpty(titleLong)) {
                //解析时间
                Calendar instance = Calendar.getInstance();
                long time = Long.parseLong(titleLong) * 1000;
                instance.setTimeInMillis(time);
                int year = instance.get(Calendar.YEAR);
                int day = instance.get(Calendar.DAY_OF_YEAR);

                long cur = System.currentTimeMillis();
                instance.setTimeInMillis(cur);
                int curYear = instance.get(Calendar.YEAR);
                int curDay = instance.get(Calendar.DAY_OF_YEAR);

                if (year == curYear && day == curDay) {
                    //解析字体
                    Typeface tf = Typeface.createFromAsset(getAssets(), "font/typeface.otf");
                    mTvTitle.setTypeface(tf);
                    String title = getString(R.string.recommend);
                    SpannableString ss = new SpannableString(title);
                    int start = title.indexOf("推荐");
                    ss.setSpan(new ForegroundColorSpan(Color.RED), start, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mTvTitle.setText(ss);
                } else {
                    mTvTitle.setTypeface(null);
                    mTvTitle.setText(new SimpleDateFormat("yyyy.MM.dd").format((new Date(time))));
                }
            }
        } catch (Exception e) {
        }
    }

    // Sets the bundled font on mTvTitle as a side effect and returns text coloured red over its
    // whole length. The caller must still set the returned text on a view.
    private SpannableString getTypefaceText(String text) {
        //解析字体
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/typeface.otf");
        mTvTitle.setTypeface(tf);
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    // Builds the carousel from the server list; a null or empty list leaves the screen unchanged.
    // Each model with pictures adds one slide per comma-separated URL. Slides of the first model
    // get the FRIST marker, and later ones carry their model's start_time. For example, models
    // with 2 and 1 pictures give three slides with titles FRIST, FRIST and a timestamp. Null
    // models and models without pictures add nothing.
    private void processDatas(List<MsgInfoModel> data) {
        if (data != null && data.size() > 0) {
            mTitleDatas.clear();
            mBannerDatas.clear();
            mImageViews.clear();
            parseTitle(null, true);
            // The first description comes from data.get(0) even if that model adds no slide,
            // because onPageSelected supplies later descriptions.
            mTvDescript.setText(data.get(0).getTitle());
            ImageView iv;
            String pics;
            for (int x = 0; x < data.size(); x++) {
                MsgInfoModel model = data.get(x);
                if (model != null) {
                    pics = model.getPics();
                    if (!TextUtils.isEmpty(pics)) {
                        String[] split = pics.split(",");
                        if (split != null && split.length > 0) {
                            for (int i = 0; i < split.length; i++) {
                                iv = new ImageView(this);
                                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT));
                                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                mImageViews.add(iv);
                                if (x == 0) {
                                    mTitleDatas.add(FRIST);
                                } else {
                                    mTitleDatas.add(model.getStart_time());
                                }
                                mBannerDatas.add(model.getTitle());
                                ImageLoader.getInstance().displayImage(split[i], iv);
                            }
                        }
                    }
                }
            }
            if (mImageViews.size() > 1) {
                mIsCanFlipToRight = true;
                mIvRight.setImageResource(R.drawable.icon_right_dark);
            }
            mAdapter = new RecommendAdapter(mImageViews);
            viewPager.setAdapter(mAdapter);
        }
    }

    /**
     * 推荐
     */
    private void getRecommendInfo() {
        mLlRecommend.setVisibility(View.VISIBLE);
        mRlMessage.setVisibility(View.GONE);

        LinkedHashMap<String, String> parmas = new LinkedHashMap<>();
        parmas.put("type", "2");
        Type type = new TypeToken<BaseResponse<List<MsgInfoModel>>>() {
        }.getType();
        HttpManager.postData(this, "/product/msg", parmas, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                @SuppressWarnings("unchecked")
                BaseResponse<List<MsgInfoModel>> resultModel = (BaseResponse<List<MsgInfoModel>>) result;
                List<MsgInfoModel> models = resultModel.getData();
                processDatas(models);
            }
        });
    }


    // Handles the four views registered in onAfterSetContentView. The arrows only move the pager
    // while their flag is set, which onPageSelected keeps in step with the current page.
    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.fl_go_left:
                if (mIsCanFlipToLeft) {
                    // mPosition is changed before the call so the target index is one step away.
                    // onPageSelected then stores the position the pager actually reports.
                    viewPager.setCurrentItem(--mPosition, true);
                }
                break;
            case R.id.fl_go_right:
                if (mIsCanFlipToRight) {
                    viewPager.setCurrentItem(++mPosition);
                }
                break;
            case R.id.rl_message:
                gotoMessage();
                break;
        }
    }
    
    /**
     * 前往详情
     */
    private void gotoMessage() {
        MsgInfoModel msgInfoModel = mPushInfo;
        if (msgInfoModel != null) {
            String url = msgInfoModel.getUrl();
            String title = msgInfoModel.getTitle();
            if (TextUtils.isEmpty(url)) {
                MsgInfoDetailsModel model = msgInfoModel.getInfo();
                if (model != null) {
                    String content = model.getContent();
                    if (!TextUtils.isEmpty(content))
                        url = content;
                    title = "";
                    String infoTitle = model.getTitle();
                    if (!TextUtils.isEmpty(infoTitle))
                        title = infoTitle;
                }
            }
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("wv_url", url);
                intent.putExtra("wv_back", getString(R.string.msg_center));
                if (!TextUtils.isEmpty(title)) {
                    intent.putExtra("wv_title", title);
                }
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // Updates the header from the parallel lists at the new index: the description is kept when
    // the entry is empty, and the title is styled or shown as a date. The flip flags and arrow
    // icons are then recomputed. For example, with three slides, position 0 greys the left arrow,
    // position 2 greys the right one, and position 1 darkens both. Icons are only reset when a
    // flag actually changes.
    @Override
    public void onPageSelected(int position) {
        mPosition = position;

        String banner = mBannerDatas.get(position);
        if (!TextUtils.isEmpty(banner))
            mTvDescript.setText(banner);

        String titleLong = mTitleDatas.get(position);
        if (TextUtils.equals(titleLong, FRIST))
            parseTitle(titleLong, true);
        else {
            parseTitle(titleLong, false);
        }

        if (position == 0) {
            if (mIsCanFlipToLeft) {
                mIsCanFlipToLeft = false;
                mIvLeft.setImageResource(R.drawable.icon_left_light);
            }
        } else {
            if (!mIsCanFlipToLeft) {
                mIsCanFlipToLeft = true;
                mIvLeft.setImageResource(R.drawable.icon_left_dark);
            }
        }
        if (position == mImageViews.size() - 1) {
            if (mIsCanFlipToRight) {
                mIsCanFlipToRight = false;
                mIvRight.setImageResource(R.drawable.icon_right_light);
            }
        } else {
            if (!mIsCanFlipToRight) {
                mIsCanFlipToRight = true;
                mIvRight.setImageResource(R.drawable.icon_right_dark);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

/*
 * Shows a full-screen pager of recommendation pictures loaded from the server. Each page has a
 * title, which is either a red-highlighted label or a date, and a caption. The boolean "push"
 * intent extra picks one of two endpoints. A successful response stores the message list and
 * builds one ImageView per comma-separated picture URL. It fills the title and caption lists in
 * the same order and then installs a GuideViewAdapter. Page changes and the left and right title
 * buttons read those lists by index. Tapping a page opens the first message in WebViewActivity,
 * but only after a push response whose first message has type "3".
 */
package com.evvemex.visualglow.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.WebViewActivity;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.model.BaseMsgResponse;
import com.evvemex.visualglow.model.BaseResponse;
import com.evvemex.visualglow.model.MsgDetailsModel;
import com.evvemex.visualglow.model.MsgInfoDetailsModel;
import com.evvemex.visualglow.model.MsgInfoModel;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.LogUtil;
import com.evvemex.visualglow.utils.ToastHelper;
import com.evvemex.visualglow.utils.XUtilsNetHelper;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The fields marked OnClick are the views whose IDs singleClick switches over.
 */
@InjectRes(R.layout.activity_dialog_recommend)
public class RecommendDialog2 extends BaseActivity {
    @OnClick
    private ImageButton ib_close;
    @OnClick
    private FrameLayout fl_title_left;
    @OnClick
    private FrameLayout fl_title_right;
    private TextView tv_title;
    private TextView tv_descript;
    private ViewPager vp;
    /**
     * Holds one ImageView per picture URL across all messages. It is the adapter's backing list,
     * and its size bounds the arrow-button navigation.
     */
    private List<ImageView> mImageViews;
    /**
     * Holds start-time strings in seconds, parallel to mImageViews: entry i belongs to page i, so
     * a message with three pictures adds three equal entries.
     */
    private List<String> mTitleDatas;
    /**
     * Holds message titles, parallel to mImageViews; entry i is shown in tv_descript when page i
     * is selected.
     */
    private List<String> mBannerDatas;
    /**
     * Holds the latest message list from the server; the page click only ever reads element 0.
     */
    private List<MsgInfoModel> mRecommendDatas;
    private GuideViewAdapter mAdapter;
    /**
     * Index of the page shown; set by onPageSelected and changed by the arrow buttons before they
     * move the pager.
     */
    private int mPosition;
    private boolean mIsPush;
    /**
     * Starts false and becomes true only when the push response's first message has type "3";
     * until then page taps do nothing.
     */
    private boolean mCanClick;

    @Override
    protected void initVars() {
        super.initVars();
        mCanClick = false;
        // The lists start empty so the page callbacks and arrow bounds checks work before any
        // response; with size 0 both arrow buttons are no-ops.
        mImageViews = new ArrayList<ImageView>();
        mTitleDatas  = new ArrayList<String>();
        mBannerDatas = new ArrayList<String>();
        mRecommendDatas = new ArrayList<MsgInfoModel>();

        // Defaults to false, so without the extra the message endpoint is used.
        mIsPush = getIntent().getBooleanExtra("push",false);
    }

    @Override
    protected void bindListener() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps mPosition in step when the user swipes instead of using the arrow buttons.
                mPosition = position;
                // The index is valid because processDatas grows the title, caption and image lists
                // together. An empty title leaves the previous caption in place.
                String banner = mBannerDatas.get(position);
                if(!TextUtils.isEmpty(banner)){
                    tv_descript.setText(banner);
                }
                String titleLong = mTitleDatas.get(position);
                parseTitle(titleLong);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        
        // Reached both directly and through each page ImageView, whose listener calls performClick
        // on vp.
        vp.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(mCanClick){

                    // Always uses the first message, whatever page is showing. mCanClick is only
                    // set after a non-empty list was stored, so index 0 exists.
                    MsgInfoModel msgInfoModel = mRecommendDatas.get(0);
                    if(msgInfoModel != null) {
                        String url = msgInfoModel.getUrl();
                        String content = "";
                        String title = msgInfoModel.getTitle();

                        // without a url, fall back to the info's content and title
                        if(TextUtils.isEmpty(url)) {
                            MsgInfoDetailsModel msgInfoDetailsModel = msgInfoModel.getInfo();
                            if(msgInfoDetailsModel != null) {
                                content = msgInfoDetailsModel.getContent();
                                // The info's content becomes the URL to load. Its title replaces
                                // the message title, and if the info title is empty no wv_title
                                // extra is sent. A null info leaves the URL empty, so nothing
                                // opens.
                                url = content;

                                title = "";
                                content = msgInfoDetailsModel.getTitle();
                                if(!TextUtils.isEmpty(content)) {
                                    title = content;
                                }
                            }
                        }

                        // Nothing opens when neither the message nor its info yields a URL.
                        if(!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(mActivity, WebViewActivity.class);
                            // The page URL, the back label and the optional title travel under the
                            // keys wv_url, wv_back and wv_title.
                            intent.putExtra("wv_url", url);
                            intent.putExtra("wv_back", getString(R.string.msg_center));
                            if(!TextUtils.isEmpty(title)) {
                                intent.putExtra("wv_title", title);
                            }
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * 时间戳（秒）为今天时显示推荐标题，否则显示日期
     */
    private void parseTitle(String titleLong) {
        // A null or empty value leaves the title text and font as they were.
        if(!TextUtils.isEmpty(titleLong)){
            Calendar c = Calendar.getInstance();
            // Converts seconds to milliseconds; for example 1700000000 becomes 1700000000000. A
            // non-numeric string makes parseLong throw NumberFormatException.
            long date = Long.parseLong(titleLong) * 1000;
            c.setTimeInMillis(date);
            // The same Calendar is reused for the current time. Matching year plus day-of-year in
            // the device's default time zone decides "today".
            int year = c.get(Calendar.YEAR);
            int day = c.get(Calendar.DAY_OF_YEAR);
            long curt = System.currentTimeMillis();
            c.setTimeInMillis(curt);
            int cYear = c.get(Calendar.YEAR);
            int cDay = c.get(Calendar.DAY_OF_YEAR);
            if((year == cYear) && (day == cDay)){
                Typeface typeFace =Typeface.createFromAsset(getAssets(),"font/typeface.otf");
                tv_title.setTypeface(typeFace);
                String text = getString(R.string.recommend);
                SpannableString title = new SpannableString(text);
                // Text from the marker substring to the end turns red, so the R.string.recommend
                // text must contain that marker for the range to be valid.
                int point_indexOf = text.indexOf("推荐");
                int length = text.length();
                title.setSpan(new ForegroundColorSpan(Color.RED), point_indexOf, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_title.setText(title);
            } else {
                // Resets the font so a date shown after a "today" title uses the default face.
                tv_title.setTypeface(null);
                // Formats as year.month.day in the default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                String format = sdf.format(new Date(date));
                tv_title.setText(format);
            }
        }
    }

    @Override
    protected void onCreateFinish() {
        // The request starts once setup finishes; the pager stays empty until the success callback
        // builds the pages.
        loadDatas();
    }
    
    /**
     * Sets the custom font on tv_title as a side effect and returns the whole text in red, unlike
     * parseTitle, which colours only from the marker.
     */
    private SpannableString getTypefaceText(String text) {
        Typeface typeFace =Typeface.createFromAsset(getAssets(),"font/typeface.otf");
        tv_title.setTypeface(typeFace);
        SpannableString title = new SpannableString(text);
        title.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return title;
    }

    @Override
    public void singleClick(View v) {
        switch (v.getId()) {
        case R.id.ib_close:
            finish();
            break;
        case R.id.fl_title_left:
            // Bounds guard: with no pages the button does nothing.
            if(mPosition < mImageViews.size()  && mPosition >= 0){
                if(mPosition == 0) {
                    ToastHelper.showToast(getString(R.string.hint_already_first));
                    return;
                }
                // The pre-decrement updates mPosition before setCurrentItem, so the stored index
                // already matches the page being selected.
                vp.setCurrentItem(--mPosition);
            }
            break;
        case R.id.fl_title_right:
            if(mPosition < mImageViews.size() && mPosition >= 0){
                // On the last page a hint is shown instead; with 3 pages this is mPosition 2.
                if(mPosition == mImageViews.size() - 1) {
                    ToastHelper.showToast(getString(R.string.hint_already_last));
                    return;
                }
                vp.setCurrentItem(++mPosition);
            }
            break;
        }
    }


    /**
     * Pager adapter whose pages are the ImageView objects themselves, used both as the page view
     * and as the key returned to the pager.
     */
    class GuideViewAdapter extends PagerAdapter {
        private List<ImageView> mImageViews;
        List<MsgDetailsModel> mRecommendDatas;

        public GuideViewAdapter(List<ImageView> imageViews) {
            this.mImageViews = imageViews;
        }

        @Override
        public int getCount() {
            return mImageViews == null ? 0 : mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so an identity check pairs each page with
            // its key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Looks the view up by position in the shared list, so the list must not change while
            // this adapter is attached.
            container.removeView(mImageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mImageViews.get(position));
            return mImageViews.get(position);
        }
    }

    private void loadDatas(){
        if(mIsPush) {
            getPushDatas();
        } else {
            getMsgDatas();
        }
    }

    private void getPushDatas() {
        XUtilsNetHelper.clearParams();
        XUtilsNetHelper.put("platform", "2");
        XUtilsNetHelper.postBody("/product/msgPush", new XUtilsNetHelper.SimpleCallback(mAppContext) {
            @Override
            public void onSucc(String result) {
                // Parses a BaseResponse wrapping a list; a null response or null data leaves all
                // state unchanged.
                BaseResponse<List<MsgInfoModel>> response = GsonHelper.Deserialize(result, new TypeToken<BaseResponse<List<MsgInfoModel>>>() {
                }.getType());
                List<MsgInfoModel> msg;
                if (response != null && (msg = response.data) != null) {
                    // Stored even when the first type is neither "2" nor "3", but then no pages
                    // are built.
                    mRecommendDatas = msg;
                    MsgInfoModel msgModel = msg.isEmpty() ? null : msg.get(0);
                    if(msgModel != null){
                        // The type must be non-null, since equals is called on it.
                        String mType = msgModel.getType();
                        if(mType.equals("3")) {
                            mCanClick = true;
                        }

                        // Types "2" and "3" build pages; only "3" also enables tapping through to
                        // the web page.
                        if (mType.equals("2") || mType.equals("3")) {
                            processDatas(msg, msgModel);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds pages from every message, while msgModel, the first one, sets the initial title and
     * caption directly.
     */
    private void processDatas(List<MsgInfoModel> msg,MsgInfoModel msgModel){
        if(msgModel != null) {
            String start_time = msgModel.getStart_time();
            parseTitle(start_time);
            String banner = msgModel.getTitle();
            if (!TextUtils.isEmpty(banner)) {
                tv_descript.setText(banner);
            }
        }

        // Empties mImageViews so the rebuild starts with no pages.
        for (int i = 0; i < mImageViews.size(); i++) {
            mImageViews.clear();
        }
        // Null models and empty pics add nothing, which keeps the three lists aligned.
        for(MsgInfoModel model : msg) {
            if(model != null) {
                String pics = model.getPics();
                if (!TextUtils.isEmpty(pics)) {
                    // For example, "a.jpg,b.jpg" gives two pages with the same start time and
                    // title. String.split drops trailing empty strings, so "a.jpg," gives one.
                    String[] split = pics.split(",");
                    if (split != null) {
                        List<String> imgUrls = Arrays.asList(split);
                        if (imgUrls != null && !imgUrls.isEmpty()) {
                            for (int i = 0; i < imgUrls.size(); i++) {
                                ImageView iv = new ImageView(mAppContext);
                                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                // Forwards to vp's listener so the mCanClick check and URL choice
                                // live in one place.
                                iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        vp.performClick();
                                    }
                                });
                                mImageViews.add(iv);
                                mTitleDatas.add(model.getStart_time());
                                mBannerDatas.add(model.getTitle());
                                // The loader fetches the picture asynchronously; the view is
                                // already in the list before the image arrives.
                                ImageLoader.getInstance().displayImage(imgUrls.get(i), iv);
                            }
                        }
                    }
                }
            }
        }

        // A new adapter is made over the same list instance each time.
        mAdapter = new GuideViewAdapter(mImageViews);
        vp.setAdapter(mAdapter);
        LogUtil.log("mTitleDatas : " + mTitleDatas.toString());
        LogUtil.log("mBannerDatas : " + mBannerDatas.toString());
    }

    /**
     * 获取消息
     */
    private void getMsgDatas() {
        XUtilsNetHelper.clearParams();
        XUtilsNetHelper.put("platform", "2");
        // "2" + "" is just "2".
        XUtilsNetHelper.put("type", "2" + "");
        XUtilsNetHelper.postBody("/product/msg", new XUtilsNetHelper.SimpleCallback(mAppContext) {
            @Override
            public void onSucc(String result) {
                LogUtil.log(result);
                BaseMsgResponse<MsgInfoModel> response = GsonHelper.Deserialize(result, new TypeToken<BaseMsgResponse<MsgInfoModel>>() {
                }.getType());
                List<MsgInfoModel> msg;
                if (response != null) {
                    String msgStr = response.msg;
                    if (!TextUtils.isEmpty(msgStr))
                        LogUtil.log("msg : " + msgStr);
                    if ((msg = response.data) != null) {
                        // This path has no type check and never sets mCanClick, so its pages
                        // cannot open a web page.
                        mRecommendDatas = msg;
                        // An empty list gives null, so processDatas skips the title and caption
                        // and builds no pages.
                        MsgInfoModel msgModel = msg.isEmpty() ? null : msg.get(0);
                        processDatas(msg, msgModel);
                    }
                }
            }
        });
    }
}

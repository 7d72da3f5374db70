/*
 * Shows a message center built from one POST to /product/msgCenter: an image banner, a
 * recommendation line, the newest notice and event rows, and a badge with the count of new
 * notices. initVars prepares the banner list and preference helper, and onCreateFinish starts the
 * request. Its callback writes into the views and passes banner entries to startBanner, which
 * keeps only entries that have a picture. Banner clicks read mBannerDatas by position, so that
 * list must stay aligned with the images given to the banner. Opening the notice list hides the
 * badge and stores the current time in seconds, which the next request sends back as its time
 * parameter.
 */
package com.evvemex.visualglow.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.model.BaseResponse;
import com.evvemex.visualglow.model.CheckNewManager;
import com.evvemex.visualglow.model.MsgBannerModel;
import com.evvemex.visualglow.model.MsgDetailsModel;
import com.evvemex.visualglow.model.MsgInfoDetailsModel;
import com.evvemex.visualglow.model.MsgModel;
import com.evvemex.visualglow.ui.dialog.RecommendDialog;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.LogUtil;
import com.evvemex.visualglow.utils.SharePreferenceHelper;
import com.evvemex.visualglow.utils.XUtilsNetHelper;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@InjectRes(R.layout.activity_msg)
public class MsgActivity extends BaseActivity {

    @OnClick
    private FrameLayout fl_left;
    @OnClick
    private LinearLayout ll_recommend;
    @OnClick
    private LinearLayout ll_msg_notice;
    @OnClick
    private LinearLayout ll_msg_event;
    /**
     * Banner entries that bindListener looks up by click position; empty until a response arrives.
     */
    private List<MsgBannerModel> mBannerDatas;
    private TextView tv_recommend_content;
    private TextView tv_notice_title;
    private TextView tv_notice_content;
    private TextView tv_notice_stamp;
    private TextView tv_notice_new;
    private TextView tv_event_title;
    private TextView tv_event_content;
    private TextView tv_event_stamp;
    private MsgModel mMsgModel;
    private SharePreferenceHelper mSharePreferenceHelper;
    private Banner banner;
    private CheckNewManager mCheckNewManager;

    @Override
    protected void initVars() {
        super.initVars();

        // Starts empty so the field is non-null before the first response.
        mBannerDatas = new ArrayList<MsgBannerModel>();

        mCheckNewManager = CheckNewManager.getInstance();

        // Holds msg_time_stamp, the time in seconds at which the notice list was last opened from
        // this screen.
        mSharePreferenceHelper = SharePreferenceHelper.getInstance(mAppContext);

    }

    @Override
    protected void onCreateFinish() {
        getMsgDatas();
    }

    private void getMsgDatas() {

        // XUtilsNetHelper is used through static calls, so parameters left from an earlier request
        // are cleared before this one adds its own.
        XUtilsNetHelper.clearParams();
        XUtilsNetHelper.put("platform", "2");

        // -1 is the default when no time has been saved yet; the time parameter is then left out
        // and the server gets only platform.
        int time = mSharePreferenceHelper.getSharedPreferences().getInt("msg_time_stamp",-1);
        if(-1 != time){
            XUtilsNetHelper.put("time", time+"");
        }

        XUtilsNetHelper.postBody("/product/msgCenter", new XUtilsNetHelper.SimpleCallback(mAppContext) {
            @Override
            public void onSucc(String result) {
                // Gson parses the body into BaseResponse<MsgModel>; a null result skips every view
                // update.
                BaseResponse<MsgModel> response = (BaseResponse) GsonHelper.Deserialize(result, new TypeToken<BaseResponse<MsgModel>>() {
                }.getType());

                if(null != response){

                    if(!TextUtils.isEmpty(response.msg)) {
                        LogUtil.log(response.msg);
                    }

                    MsgModel data = response.data;
                    if(null != data){
                        // The count arrives as text: "3" shows the badge with 3, "0" hides it, and
                        // an empty or missing value leaves the badge as laid out. Integer.parseInt
                        // needs a decimal integer string here.
                        String new_notice_cnt = data.getNew_notice_cnt();
                        if(!TextUtils.isEmpty(new_notice_cnt)){
                            int newcnt = Integer.parseInt(new_notice_cnt);
                            tv_notice_new.setText(new_notice_cnt);
                            tv_notice_new.setVisibility(newcnt > 0 ? View.VISIBLE : View.GONE);
                        }
                        mMsgModel = data;

                        // This list replaces the initial empty one. startBanner narrows it to the
                        // shown entries, which banner clicks look up by position.
                        mBannerDatas = data.getBanner();
                        startBanner(mBannerDatas);

                        ArrayList<MsgDetailsModel> suggest = data.getSuggest();
                        if(null != suggest && !suggest.isEmpty()){
                            // Only the first suggestion is used, and only its title; an empty
                            // title keeps the layout's text.
                            MsgDetailsModel msgDetailsModel = suggest.get(0);
                            if(null != msgDetailsModel){
                                String title = msgDetailsModel.getTitle();
                                if(!TextUtils.isEmpty(title)) {
                                    tv_recommend_content.setText(title);
                                }
                            }
                        }

                        ArrayList<MsgDetailsModel> notice = data.getNotice();
                        if(null != notice && !notice.isEmpty()){
                            MsgDetailsModel msgDetailsModel = notice.get(0);
                            if(null != msgDetailsModel){
                                String title = msgDetailsModel.getTitle();
                                if(!TextUtils.isEmpty(title)) {
                                    tv_notice_title.setText(title);
                                }

                                String content = msgDetailsModel.getContent();
                                if(!TextUtils.isEmpty(content)) {
                                    tv_notice_content.setText(content);
                                }

                                // Start times are seconds since the epoch, and multiplying by 1000
                                // gives the milliseconds Date expects, e.g. 1500 becomes
                                // 1,500,000.
                                String start_time = String.valueOf(msgDetailsModel.getStart_time());
                                if(!TextUtils.isEmpty(start_time)) {
                                    long timeStamp = Long.parseLong(start_time) * 1000;//转换为毫秒

                                    // SimpleDateFormat built from a pattern alone uses the
                                    // device's default time zone and locale, so the shown month
                                    // and day follow the phone's settings.
                                    String result2 = new SimpleDateFormat("MM月dd日").format(new Date(timeStamp));
                                    tv_notice_stamp.setText(result2);
                                }
                            }
                        }

                        // The event row repeats the notice logic with the first entry of the
                        // activity list.
                        ArrayList<MsgDetailsModel> activity = data.getActivity();
                        if(null != activity && !activity.isEmpty()){
                            MsgDetailsModel msgDetailsModel = activity.get(0);
                            if(null != msgDetailsModel){
                                String title = msgDetailsModel.getTitle();
                                if(!TextUtils.isEmpty(title)) {
                                    tv_event_title.setText(title);
                                }

                                String content = msgDetailsModel.getContent();
                                if(!TextUtils.isEmpty(content)) {
                                    tv_event_content.setText(content);
                                }

                                String start_time = String.valueOf(msgDetailsModel.getStart_time());
                                if(!TextUtils.isEmpty(start_time)) {
                                    long timeStamp = Long.parseLong(start_time) * 1000;//转换为毫秒

                                    String result2 = new SimpleDateFormat("MM月dd日").format(new Date(timeStamp));
                                    tv_event_stamp.setText(result2);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the picture URL list for the banner and a parallel list of models, skipping null
     * entries and entries without a picture URL.
     */
    private void startBanner(List<MsgBannerModel> bannerDatas) {

        if(null != bannerDatas && !bannerDatas.isEmpty()){

            List<String> pics = new ArrayList<String>();
            List<MsgBannerModel> shown = new ArrayList<MsgBannerModel>();

            // Both lists grow together, so index i in pics matches index i in shown; e.g. entries
            // A, B with an empty picture and C give [A, C], and a click on position 1 opens C.
            for (MsgBannerModel bannerData : bannerDatas) {
                if(null != bannerData){
                    String picUrl = bannerData.getPics();
                    if(!TextUtils.isEmpty(picUrl)){
                        pics.add(picUrl);
                        shown.add(bannerData);
                    }
                }
            }

            // With no usable picture the banner is not started, and mBannerDatas keeps the
            // unfiltered response list.
            if(null != pics && !pics.isEmpty()){
                mBannerDatas = shown;
                banner.setImages(pics);
                // Each path is one of the URL strings passed to setImages, so the cast to String
                // holds; Universal Image Loader loads it into a plain ImageView made for each
                // page.
                banner.setImageLoader(new ImageLoaderInterface<ImageView>() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        ImageLoader.getInstance().displayImage((String)path,imageView);
                    }

                    @Override
                    public ImageView createImageView(Context context) {
                        return new ImageView(context);
                    }
                });
                banner.start();
            }
        }

    }

    @Override
    protected void bindListener() {
        // The listener is set once but reads mBannerDatas at click time, so it sees whatever list
        // startBanner last stored.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //跳转到网页详情页
                MsgBannerModel msgBannerModel = mBannerDatas.get(position);
                String businessUrl = msgBannerModel.getUrl();
                String title = msgBannerModel.getTitle();

                // When the banner has no URL of its own, the first info entry supplies one from
                // its content field; its title then replaces the banner title, or clears it when
                // blank.
                if(TextUtils.isEmpty(businessUrl)){
                    List<MsgInfoDetailsModel> info = msgBannerModel.getInfo();
                    if(null != info && !info.isEmpty()){
                        MsgInfoDetailsModel msgInfoDetailsModel = info.get(0);
                        if(null != msgInfoDetailsModel){
                            businessUrl = msgInfoDetailsModel.getContent();

                            title = "";
                            String title2 = msgInfoDetailsModel.getTitle();
                            if(!TextUtils.isEmpty(title2)){
                                title = title2;
                            }
                        }
                    }
                }

                // Nothing opens when neither source gives a URL; the web page gets the
                // message-center string as its back label and a title only when one is non-empty.
                if(!TextUtils.isEmpty(businessUrl)){
                    Intent intent2 = new Intent(mActivity, WebViewActivity.class);
                    intent2.putExtra("wv_url",businessUrl);
                    intent2.putExtra("wv_back",getString(R.string.msg_center));
                    if(!TextUtils.isEmpty(title)) {
                        intent2.putExtra("wv_title", title);
                    }
                    startActivity(intent2);
                }
            }
        });
    }

    @Override
    public void singleClick(View v) {
        switch (v.getId()){
            case R.id.fl_left:
                finish();
                break;

            case R.id.ll_recommend:
                startActivity(new Intent(mActivity, RecommendDialog.class));
                break;

            case R.id.ll_msg_notice:
                // The stamp is written before NoticeActivity opens, so the badge hides at once and
                // the next message-center request sends this time; opening events leaves the stamp
                // alone.
                updateMsgStamp();
                startActivity(new Intent(mActivity, NoticeActivity.class));
                break;

            case R.id.ll_msg_event:
                startActivity(new Intent(mActivity, EventActivity.class));
                break;
        }
    }

    private void updateMsgStamp() {
        tv_notice_new.setVisibility(View.GONE);

        Date date = new Date();
        // Integer division by 1000 drops the milliseconds, e.g. 5999 ms becomes 5 s, stored as the
        // int that getMsgDatas reads back with getInt.
        long timeStamp = date.getTime()/1000;

        mSharePreferenceHelper.putObject("msg_time_stamp", (int) timeStamp);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play runs only while the activity is visible; onStop turns it off again.
        banner.isAutoPlay(true);
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.isAutoPlay(false);
        banner.stopAutoPlay();
    }
}

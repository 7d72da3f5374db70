/*
 * Builds the recommendation screen: a fixed user header, an image banner, a hot hair list and a
 * pager of four tip cards. loadData posts the stored message time stamp to /product/msgCenter.
 * When the reply arrives, it passes each banner picture address to the banner, with this fragment
 * acting as the banner adapter, then loads the hot hair data. The card pager is set up at once and
 * does not wait for the request.
 */
package com.evvemex.visualglow.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.CardItem;
import com.evvemex.visualglow.adapter.CardPagerAdapter;
import com.evvemex.visualglow.adapter2.ShadowTransformer;
import com.evvemex.visualglow.manager.BaseFragment;
import com.evvemex.visualglow.manager.HttpListener;
import com.evvemex.visualglow.manager.HttpManager;
import com.evvemex.visualglow.model.BaseResponse;
import com.evvemex.visualglow.model.MsgBannerModel;
import com.evvemex.visualglow.model.MsgModel;
import com.evvemex.visualglow.utils.SharePreferenceHelper;
import com.evvemex.visualglow.widget.HotHairLayout;
import com.evvemex.visualglow.widget.UserInfoView;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 热门推荐
 */

public class RecommendFragment extends BaseFragment implements BGABanner.Adapter<ImageView, String> {
    @Bind(R.id.banner)
    protected BGABanner banner;

    @Bind(R.id.viewPager)
    protected ViewPager mViewPager;

    @Bind(R.id.uif_user_info)
    protected UserInfoView mUserInfo;

    @Bind(R.id.hhl_hot_hair)
    protected HotHairLayout mHotHair;

    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void loadData() {
        // The header shows a fixed drawable, name and flag rather than data from the reply.
        mUserInfo.setUserInfo(R.drawable.beautiful, "小猫咪", true);

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The stored time stamp is sent as text, with -1 used when none was saved; a missing key
        // therefore posts time=-1.
        int timeStamp = SharePreferenceHelper.getInstance(context).getSharedPreferences()
                .getInt("msg_time_stamp", -1);
        params.put("time", timeStamp + "");
        // The anonymous subclass keeps the generic type BaseResponse<MsgModel> available at
        // runtime so Gson can build it.
        Type type = new TypeToken<BaseResponse<MsgModel>>() {
        }.getType();
        HttpManager.postData(context, "/product/msgCenter", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object baseResponse) {
                // This unchecked cast is valid only because the same type was passed to postData.
                BaseResponse<MsgModel> response = (BaseResponse<MsgModel>) baseResponse;
                MsgModel msgModel = response.getData();
                // The binder nulls these fields on unbind, so a reply that arrives after the view
                // is gone skips the update; a reply with no data part is skipped too.
                if (msgModel != null && banner != null && mHotHair != null) {
                    List<String> titles = new ArrayList<>();
                    List<String> pics = new ArrayList<>();
                    for (MsgBannerModel bannerModel : msgModel.getBanner()) {
                        // One empty title per picture keeps titles and pics the same length, one
                        // pair per banner entry.
                        titles.add("");
                        pics.add(bannerModel.getPics());
                    }
                    // With this fragment as adapter, the banner calls fillBannerItem for each
                    // picture address in pics.
                    banner.setAdapter(RecommendFragment.this);
                    banner.setData(pics, titles);
                    // 加载热门发型
                    mHotHair.setHotHairDatas();
                }
            }

        });

        // Adds four cards, each using the tips_1 string in both positions.
        mCardAdapter = new CardPagerAdapter(getActivity());
        mCardAdapter.addCardItem(new CardItem(R.string.tips_1, R.string.tips_1));
        mCardAdapter.addCardItem(new CardItem(R.string.tips_1, R.string.tips_1));
        mCardAdapter.addCardItem(new CardItem(R.string.tips_1, R.string.tips_1));
        mCardAdapter.addCardItem(new CardItem(R.string.tips_1, R.string.tips_1));
        // The transformer gets the same pager and adapter that are connected just below.
        mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
        mViewPager.setAdapter(mCardAdapter);
        mViewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps three pages on each side of the current one; with four cards, every card stays in
        // memory from any position.
        mViewPager.setOffscreenPageLimit(3);

        // All three listener methods are empty, so page changes trigger nothing else.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // model is one entry of pics; ImageLoader must be initialized before this runs, or
        // Universal Image Loader throws IllegalStateException.
        ImageLoader.getInstance().displayImage(model, itemView);
    }
}

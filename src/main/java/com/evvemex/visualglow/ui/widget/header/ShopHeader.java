/*
 * Fills a vertical shop-detail header from a ShopDetailBean. It shows logo, name, scores, address,
 * hours, a shop photo, the first product image, a horizontal stylist list, and tabbed service
 * categories with their project list. initWidget wires the click targets, the tab listener and the
 * stylist adapter. bindShopData then pushes each part of the bean into its section and hides
 * sections whose lists are empty. The stored shopBean is shared: click handling, the stylist item
 * click and the project adapter all read it. The phone tap is not handled here but passed to an
 * outside OnCallPhoneListener.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.BarberActivity;
import com.evvemex.visualglow.activity.ShopHairActivity;
import com.evvemex.visualglow.activity.ShopPicsActivity;
import com.evvemex.visualglow.adapter.BarberAdapter;
import com.evvemex.visualglow.adapter.ProjectAdapter;
import com.evvemex.visualglow.adapter.decoration.HorizontalItemDecoration;
import com.evvemex.visualglow.bean.ProductBean;
import com.evvemex.visualglow.bean.ProjectCateBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.bean.ShopDetailBean;
import com.evvemex.visualglow.bean.StylistBean;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.MeasureListView;
import com.zeus.core.Image.ImageAttr;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.ui.widget.TabIndicator;

import java.util.ArrayList;
import java.util.List;

public class ShopHeader extends BaseWidget implements TabIndicator.OnTabClickListener {

    @Bind(R.id.giv_avatar)
    protected GlideImageView mGivHeader;

    @Bind(R.id.tv_name)
    protected TextView mTvName;

    @Bind(R.id.tv_total_score)
    protected TextView mTvTotalScore;

    @Bind(R.id.tv_score)
    protected TextView mTvScore;

    @Bind(R.id.tv_address)
    protected TextView mTvAddress;

    @Bind(R.id.tv_time)
    protected TextView mTvTime;

    @Bind(R.id.ib_telephone)
    protected ImageButton mIbTelephone;

    @Bind(R.id.rv_barber)
    protected RecyclerView mRvBarber;

    @Bind(R.id.tab_indicator)
    protected TabIndicator mTabIndicator;

    @Bind(R.id.giv_shop_pic)
    protected GlideImageView mGivShopPic;

    @Bind(R.id.tv_pic_count)
    protected TextView mTvPicCount;

    @Bind(R.id.giv_product)
    protected GlideImageView mGivProduct;

    @Bind(R.id.listView)
    protected MeasureListView mListView;

    @Bind(R.id.tv_prod_count)
    protected TextView mTvProdCount;

    @Bind(R.id.tv_title_stylist)
    protected TextView mTvTitleStylist;

    @Bind(R.id.tv_project)
    protected TextView mTvProject;

    @Bind(R.id.line)
    protected View mLine;

    @Bind(R.id.btn_more)
    protected Button mBtnMore;

    /**
     * Receives the shop phone when the telephone button is tapped. While it is null, those taps do
     * nothing.
     */
    private OnCallPhoneListener onCallPhoneListener;

    /**
     * Set by bindShopInfo, possibly to null. Every click branch and the project adapter read it,
     * so taps before a shop is bound are ignored.
     */
    private ShopBean shopBean;

    private BarberAdapter barberAdapter;

    private ProjectAdapter projectAdapter;

    /**
     * Kept so that onTabClick can map a tab index back to its category. The tabs are added in this
     * list's order.
     */
    private List<ProjectCateBean> projectCateBeans;

    /**
     * Lets the host decide how to place a call. The phone string may be null if the shop has none.
     */
    public interface OnCallPhoneListener {
        void onCallPhone(String phone);
    }

    public ShopHeader(@NonNull Context context) {
        super(context);
    }

    public ShopHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Besides returning the layout, this forces vertical orientation on the widget as a side
     * effect.
     */
    @Override
    public int getLayoutId() {
        setOrientation(LinearLayout.VERTICAL);
        return R.layout.widget_shop_header;
    }

    @Override
    public void initWidget(Context context) {
        // These three views share this widget as their listener. onEffectiveClick tells them apart
        // by id.
        mIbTelephone.setOnClickListener(this);
        mGivShopPic.setOnClickListener(this);
        mGivProduct.setOnClickListener(this);

        mTabIndicator.setIndicatorWidthAdjustContent(true);//使指示部分的宽度适应内容的宽度
        mTabIndicator.setOnTabClickListener(this);

        mRvBarber.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvBarber.addItemDecoration(new HorizontalItemDecoration(15, 9));
        barberAdapter = new BarberAdapter();
        barberAdapter.bindToRecyclerView(mRvBarber);
        // The stylist id comes from the adapter's current data at the clicked position. shopBean
        // is read at click time, so it is whatever bindShopInfo last stored.
        barberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", barberAdapter.getData().get(position).getId());
                bundle.putSerializable("shop_data", shopBean);
                AppUtil.launchActivity(getContext(), BarberActivity.class, bundle);
            }
        });

    }

    /**
     * A null bean leaves every section as it was. Otherwise the shop info is bound first, so that
     * bindProject can hand the stored shopBean to the project adapter.
     */
    public void bindShopData(ShopDetailBean shopDetailBean) {
        if (shopDetailBean != null) {
            bindShopInfo(shopDetailBean.getShop_info());
            List<ProductBean> productBeans = shopDetailBean.getProd_list();
            // Only the first product is shown. With no products, both the count text and the image
            // keep their previous content.
            if (productBeans != null && productBeans.size() > 0) {
                bindProd(productBeans.get(0), shopDetailBean.getProd_total());
            }
            // These two run even for null lists, which hides the stylist and project sections.
            bindStylistData(shopDetailBean.getStylist_list());
            bindProject(shopDetailBean.getProject_list());
        }
    }

    /**
     * The count is inserted as given. For example, "12" gives 发型作品（12）, and a null count prints as
     * "null". The image uses the first main thumbnail, falling back to the first sub thumbnail. If
     * both lists are empty, the image is left unchanged.
     */
    private void bindProd(ProductBean productBean, String prodCount) {
        mTvProdCount.setText(String.format("发型作品（%s）", prodCount));
        if (productBean != null) {
            List<String> mainPics = productBean.getMain_pic_thumb();
            if (mainPics != null && mainPics.size() > 0) {
                mGivProduct.setImageUrl(mainPics.get(0));
            } else {
                List<String> subPics = productBean.getSub_pic_thumb();
                if (subPics != null && subPics.size() > 0) {
                    mGivProduct.setImageUrl(subPics.get(0));
                }
            }
        }
    }

    private void bindShopInfo(ShopBean shopBean) {
        // Stored before the null check, so binding a null shop clears the reference used by
        // clicks.
        this.shopBean = shopBean;
        if (shopBean != null) {
            mGivHeader.setImageUrl(shopBean.getLogo(), R.drawable.icon_default_avaver_big);
            mTvName.setText(TextUtils.isEmpty(shopBean.getShop_name()) ? "暂无昵称" : shopBean.getShop_name());
            mTvTotalScore.setText(shopBean.getT_score() + "分");
            // Each score is rounded to one decimal, so 4.56 shows as 4.6. %.1f accepts only
            // floating-point values.
            mTvScore.setText(String.format("效果:%.1f  态度:%.1f  环境:%.1f",
                    shopBean.getXg_score(), shopBean.getFw_score(), shopBean.getHj_score()));
            mTvAddress.setText(shopBean.getDetaliAddress());
            mTvTime.setText(String.format("营业时间：%s-%s", shopBean.getOpen_start(), shopBean.getOpen_end()));
            List<String> pics = shopBean.getPics_thumbList();
            // The photo and count change only when there is at least one thumbnail. For example,
            // three thumbnails give 门店环境（3）.
            if (pics != null && pics.size() > 0) {
                mGivShopPic.setImageUrl(pics.get(0));
                mTvPicCount.setText(String.format("门店环境（%d）", pics.size()));
            }
        }
    }

    private void bindStylistData(List<StylistBean> datas) {
        // Null or empty hides both the list and its title. Otherwise, the adapter's data is
        // replaced.
        if (datas == null || datas.size() <= 0) {
            mRvBarber.setVisibility(View.GONE);
            mTvTitleStylist.setVisibility(View.GONE);
        } else {
            mRvBarber.setVisibility(View.VISIBLE);
            mTvTitleStylist.setVisibility(View.VISIBLE);
            barberAdapter.setNewData(datas);
        }

    }

    /**
     * Public so the project section can be bound on its own. The list is stored before the check
     * so that onTabClick sees the same data.
     */
    public void bindProject(List<ProjectCateBean> datas) {
        projectCateBeans = datas;
        if (datas != null && datas.size() > 0) {
            mTvProject.setVisibility(View.VISIBLE);
            mTabIndicator.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mBtnMore.setVisibility(View.VISIBLE);
            // One tab per category, in list order. Tab index n therefore matches
            // projectCateBeans.get(n) in onTabClick.
            for (ProjectCateBean item : datas) {
                mTabIndicator.addTab(new TabIndicator.Tab(item.getProcess_name()));
            }
            mTabIndicator.notifyDataChanged();

            // A new adapter is set on every call. It starts on the first category with the shop
            // stored at that moment.
            projectAdapter = new ProjectAdapter(LayoutInflater.from(getContext()));
            mListView.setAdapter(projectAdapter);
            projectAdapter.setDatas(datas.get(0).getProjects(), shopBean);
        } else {
            mTvProject.setVisibility(View.GONE);
            mTabIndicator.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            mBtnMore.setVisibility(View.GONE);
        }

    }

    /**
     * Every branch requires a bound shop. Taps on other ids fall through the switch with no
     * effect.
     */
    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.ib_telephone:
                if (shopBean != null && onCallPhoneListener != null) {
                    onCallPhoneListener.onCallPhone(shopBean.getPhone());
                }
                break;
            case R.id.giv_product:
                if (shopBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", shopBean.getId());
                    // Opens the shop's hairstyle works screen, keyed only by the shop id.
                    AppUtil.launchActivity(getContext(), ShopHairActivity.class, bundle);
                }
                break;
            case R.id.giv_shop_pic:
                if (shopBean != null) {
                    Bundle bundle = new Bundle();
                    List<String> pics = shopBean.getPics_thumbList();
                    if (pics != null && pics.size() > 0) {
                        ArrayList<ImageAttr> imageAttrs = new ArrayList<>();
                        // The thumbnail, full image and size lists are read at the same index x.
                        // The full-image list and the size list must therefore be at least as long
                        // as the thumbnail list.
                        for (int x = 0; x < pics.size(); x++) {
                            ImageAttr imageAttr = new ImageAttr();
                            imageAttr.thumbnailUrl = pics.get(x);
                            imageAttr.url = shopBean.getPicsList().get(x);
                            imageAttr.realHeight = shopBean.getPics_thumb_width_height().get(x).getHeight();
                            imageAttr.realWidth = shopBean.getPics_thumb_width_height().get(x).getWidth();
                            imageAttrs.add(imageAttr);
                        }
                        bundle.putSerializable("image_attr", imageAttrs);
                    }
                    // When there are no thumbnails, the pictures screen still opens, but with a
                    // bundle that has no image_attr entry.
                    AppUtil.launchActivity(getContext(), ShopPicsActivity.class, bundle);
                }
                break;
        }
    }

    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        this.onCallPhoneListener = onCallPhoneListener;
    }

    /**
     * Replaces the project list with the tapped category's projects. It needs a prior bindProject
     * with a non-empty list, since projectAdapter and projectCateBeans are only set there.
     */
    @Override
    public void onTabClick(int index) {
        projectAdapter.setDatas(projectCateBeans.get(index).getProjects(), shopBean);
    }
}

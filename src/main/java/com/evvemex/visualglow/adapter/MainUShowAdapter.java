/*
 * Binds a feed of user posts to one row layout: author block, text, optional shop block, praise
 * and comment counts, and a picture grid. Praise runs through the LikeButton callbacks. onPreLiked
 * checks login first, and liked posts a praise request, then updates the bean and the count text
 * on success. An unlike attempt is refused and the button is set back to liked. The comment button
 * opens CommentUShowActivity with the post. Tapping a picture records each image view's on-screen
 * bounds and opens ImageBrowseActivity with them.
 */
package com.evvemex.visualglow.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.CommentUShowActivity;
import com.evvemex.visualglow.bean.DataBean;
import com.evvemex.visualglow.bean.PicBean;
import com.evvemex.visualglow.bean.UShowBean;
import com.evvemex.visualglow.glide.previewimage.ImageBrowseActivity;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.presenter.ShareListener;
import com.evvemex.visualglow.ui.widget.UserInfoLargeLayout;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.LikeButton.LikeButton;
import com.evvemex.visualglow.widget.LikeButton.OnLikeListener;
import com.loopj.android.http.RequestParams;
import com.zeus.core.Image.ImageAttr;
import com.zeus.core.Image.ImageLayout;
import com.zeus.core.Image.ImageLayoutAdapter;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainUShowAdapter extends BaseQuickAdapter<UShowBean, BaseViewHolder> {
    private ShareListener shareListener;

    public MainUShowAdapter() {
        super(R.layout.item_amin_ushow);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UShowBean item, int position) {
        ImageLayout imageLayout = helper.getView(R.id.image_layout);
        UserInfoLargeLayout userInfo = helper.getView(R.id.user_info);
        TextView title = helper.getView(R.id.tv_title);
        ImageButton comment = helper.getView(R.id.ib_comment);
        LinearLayout shopInfo = helper.getView(R.id.ll_shop_info);
        GlideImageView header = helper.getView(R.id.giv_shop_header);
        TextView name = helper.getView(R.id.tv_shop_name);
        LikeButton praise = helper.getView(R.id.lb_praise);
        TextView praiseCount = helper.getView(R.id.tv_praise_count);
        TextView commentCount = helper.getView(R.id.tv_comment_count);

        userInfo.setUserInfo(item.getUserinfo());
        title.setText(item.getContent());
        // The shop block is hidden when there is no shop info; otherwise its logo and name are
        // filled.
        if (item.getShopinfo() == null) {
            shopInfo.setVisibility(View.GONE);
        } else {
            shopInfo.setVisibility(View.VISIBLE);
            header.setImageUrl(item.getShopinfo().getLogo());
            name.setText(item.getShopinfo().getShop_name());
        }

        praiseCount.setText(ConvertUtil.getNumber(item.getPraise_cnt()));
        commentCount.setText(ConvertUtil.getNumber(item.getComment_cnt()));

        // is_praise 1 shows the button as liked; any other value shows it as not liked.
        if (item.getIs_praise() == 1) {
            praise.setLiked(true);
        } else {
            praise.setLiked(false);
        }

        praise.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The praise request resets the button to not liked if the server reports an
                // error.
                praise(item, praise, praiseCount);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Withdrawing a praise is not supported here: the user gets a toast and the button
                // is forced back to liked.
                ZeusToast.show(R.string.toast_pirase);
                likeButton.setLiked(true);
            }

            @Override
            public boolean onPreLiked(View view) {
                // Returns the inverse of checkLogin: true when the login check fails and false
                // when it passes.
                return AppUtil.checkLogin(getRecyclerView().getContext()) ? false : true;
            }
        });

        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle carries both the post id and the whole post, which is passed as a
                // Serializable.
                if (AppUtil.checkLogin(getRecyclerView().getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    bundle.putSerializable("data",item);
                    AppUtil.launchActivity(getRecyclerView().getContext(), CommentUShowActivity.class, bundle);
                }
            }
        });

        // Each picture becomes an ImageAttr with its full URL, thumbnail and real size; null or
        // empty pics give an empty list.
        List<ImageAttr> imageAttrs = new ArrayList<>();
        if (item.getPics() != null && item.getPics().size() > 0) {
            for (PicBean bean : item.getPics()) {
                ImageAttr imageAttr = new ImageAttr();
                imageAttr.url = bean.getUrl();
                imageAttr.thumbnailUrl = bean.getThumb();
                imageAttr.realWidth = bean.getWidth();
                imageAttr.realHeight = bean.getHeight();
                imageAttrs.add(imageAttr);
            }
        }

        imageLayout.setAdapter(new ImageLayoutAdapter(getRecyclerView().getContext(), imageAttrs) {
            /**
             * 计算view显示在屏幕中的位置和大小
             */
            @Override
            public void onImageItemClick(Context context, ImageLayout imageLayout, int index, List<ImageAttr> images) {
                // Measures the view that shows each image. Images past the layout's max size
                // borrow the last visible child's bounds, e.g. with a max of 9 the 10th and later
                // images use child 8.
                for (int i = 0; i < images.size(); i++) {
                    ImageAttr attr = images.get(i);
                    View imageView = imageLayout.getChildAt(i);
                    if (i >= imageLayout.getMaxSize()) {
                        imageView = imageLayout.getChildAt(imageLayout.getMaxSize() - 1);
                    }
                    attr.width = imageView.getWidth();
                    attr.height = imageView.getHeight();
                    int[] points = new int[2];
                    // Window coordinates give the browse screen the on-screen start position and
                    // size of every image.
                    imageView.getLocationInWindow(points);
                    attr.left = points[0];
                    attr.top = points[1];
                }

                Intent intent = new Intent(context, ImageBrowseActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("image_attr", (Serializable) images);
                bundle.putInt("cur_position", index);
                intent.putExtras(bundle);

                // The default activity animation is turned off with (0, 0); this cast needs the
                // context to be an Activity.
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
            }
        });
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Posts a praise with type "5" for this post. The row's views are updated directly instead of
     * notifying the adapter, e.g. a count of 12 becomes 13 on success.
     */
    private void praise(final UShowBean bean, final LikeButton likeButton, final TextView praiseCount) {
        RequestParams params = new RequestParams();
        params.put("id", bean.getId());
        params.put("type", "5");
        HttpClient.getCurrent().postData(getRecyclerView().getContext(), "/product/Praise", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataBean model = (DataBean) result;
                if (model.getError() == 1) {
                    likeButton.setLiked(true);
                    bean.setIs_praise(1);
                    bean.setPraise_cnt(bean.getPraise_cnt() + 1);
                    praiseCount.setText(ConvertUtil.getNumber(bean.getPraise_cnt()));
                } else {
                    // Any error value other than 1 puts the button back to not liked and shows the
                    // server's message. No failure callback is overridden, so a transport failure
                    // gets only HttpListener's default handling.
                    likeButton.setLiked(false);
                    ZeusToast.show(model.getMsg());
                }
            }
        });
    }
}

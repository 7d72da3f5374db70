/*
 * Header of a post's detail page. It shows the author, the text, an optional shop, like and
 * comment counts, and a grid of images. setData fills every view from one UShowBean and wires the
 * like button and image taps. Liking posts a praise request, and on success it updates the button,
 * the counter and the bean itself. Tapping an image records each image's on-screen bounds and
 * opens the image browser with them.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.DataBean;
import com.evvemex.visualglow.bean.PicBean;
import com.evvemex.visualglow.bean.UShowBean;
import com.evvemex.visualglow.glide.previewimage.ImageBrowseActivity;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.UserInfoLargeLayout;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.LikeButton.LikeButton;
import com.evvemex.visualglow.widget.LikeButton.OnLikeListener;
import com.loopj.android.http.RequestParams;
import com.zeus.core.Image.ImageAttr;
import com.zeus.core.Image.ImageLayout;
import com.zeus.core.Image.ImageLayoutAdapter;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentUShowHeader extends BaseWidget {

    @Bind(R.id.image_layout)
    ImageLayout     imageLayout;
    @Bind(R.id.user_info)
    UserInfoLargeLayout      userInfo;
    @Bind(R.id.tv_title)
    TextView        title;
    @Bind(R.id.ib_comment)
    ImageButton     comment;
    @Bind(R.id.ll_shop_info)
    LinearLayout    shopInfo;
    @Bind(R.id.giv_shop_header)
    GlideImageView header;
    @Bind(R.id.tv_shop_name)
    TextView        name;
    @Bind(R.id.lb_praise)
    LikeButton      praise;
    @Bind(R.id.tv_praise_count)
    TextView        praiseCount;
    @Bind(R.id.tv_comment_count)
    TextView        commentCount;
    @Bind(R.id.tv_comment_total)
    protected TextView mTvCommentTotal;

    public CommentUShowHeader(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initWidget(Context context) {
    }

    /**
     * item must not be null, because its fields are read straight away; the shop row is hidden
     * when the item has no shop info.
     */
    public void setData(final UShowBean item) {
        userInfo.setUserInfo(item.getUserinfo());
        title.setText(item.getContent());
        if (item.getShopinfo() == null) {
            shopInfo.setVisibility(GONE);
        } else {
            shopInfo.setVisibility(VISIBLE);
            header.setImageUrl(item.getShopinfo().getLogo());
            name.setText(item.getShopinfo().getShop_name());
        }
        praiseCount.setText(ConvertUtil.getNumber(item.getPraise_cnt()));
        commentCount.setText(ConvertUtil.getNumber(item.getComment_cnt()));
        // The total uses the same formatted comment count as the counter, followed by a fixed
        // suffix.
        mTvCommentTotal.setText(ConvertUtil.getNumber(item.getComment_cnt()) + "条评论");
        // An is_praise value of 1 shows the post as liked, and any other value shows it as not
        // liked.
        if (item.getIs_praise() == 1) {
            //已点赞
            praise.setLiked(true);
        } else {
            //未点赞
            praise.setLiked(false);
        }
        // A new listener is set on each call, so it always acts on the item passed most recently.
        praise.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                praise(item, praise, praiseCount);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                //取消点赞可作说明，在接口回调里处理业务
                ZeusToast.show(R.string.toast_pirase);
                // Un-liking is not offered: the button is put straight back into the liked state
                // after the toast.
                likeButton.setLiked(true);
            }

            @Override
            public boolean onPreLiked(View view) {
                //这里就可以不用return true，在接口回调里处理业务也可以
                //处理点赞业务（是否需要登录），可在这里先判断，返回true
                //在监听里处理false则在外面处理
                return !AppUtil.checkLogin(getContext());
            }
        });

        List<ImageAttr> imageAttrs = new ArrayList<>();
        // Each picture becomes one ImageAttr with its full and thumbnail URLs and real size. A
        // null or empty list still gives the adapter an empty list.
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
        imageLayout.setAdapter(new ImageLayoutAdapter(getContext(), imageAttrs) {
            @Override
            public void onImageItemClick(Context context, ImageLayout currentLayout, int index, List<ImageAttr> attrs) {
                /**
                 * 计算过渡动画所需的图片的坐标及大小
                 */
                for (int i = 0; i < attrs.size(); i++) {
                    // Images beyond the layout's maximum have no view of their own, so they take
                    // the last visible cell's bounds. Example: with a maximum of 9 and 12 images,
                    // indices 9 to 11 use child 8.
                    ImageAttr imageAttr = attrs.get(i);
                    View imageView = currentLayout.getChildAt(i);
                    if (i >= currentLayout.getMaxSize()) {
                        imageView = currentLayout.getChildAt(currentLayout.getMaxSize() - 1);
                    }
                    imageAttr.width = imageView.getWidth();
                    imageAttr.height = imageView.getHeight();
                    int[] points = new int[2];
                    imageView.getLocationInWindow(points);
                    imageAttr.left = points[0];
                    imageAttr.top = points[1];
                }
                Intent intent = new Intent(context, ImageBrowseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("image_attr", (Serializable) attrs);
                bundle.putInt("cur_position", index);
                intent.putExtras(bundle);
                // The bounds and the tapped index travel under image_attr and cur_position. The
                // next line turns off the default activity transition and needs context to be an
                // Activity.
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_comment_ushow_header;
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    /**
     * Posts the post id with type "5" to /product/Praise. When the reply's error field is 1, the
     * post is marked liked and its count goes up by one in the bean as well, for example from 41
     * to 42. Any other reply resets the button and shows the reply's message.
     */
    private void praise(final UShowBean bean, final LikeButton likeButton, final TextView praiseCount) {
        RequestParams params = new RequestParams();
        params.put("id", bean.getId());
        params.put("type", "5");
        HttpClient.getCurrent().postData(getContext(), "/product/Praise", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataBean model = (DataBean) result;
                if (model.getError() == 1) {
                    likeButton.setLiked(true);
                    bean.setIs_praise(1);
                    bean.setPraise_cnt(bean.getPraise_cnt() + 1);
                    praiseCount.setText(ConvertUtil.getNumber(bean.getPraise_cnt()));
                } else {
                    likeButton.setLiked(false);
                    ZeusToast.show(model.getMsg());
                }
            }
        });
    }
}

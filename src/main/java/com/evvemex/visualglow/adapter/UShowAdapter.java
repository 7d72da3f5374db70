/*
 * Binds user show posts: text, praise and comment counts, a like button and a picture grid. A like
 * posts to /product/Praise and updates the count only when the server answers with error 1, while
 * an unlike is refused and the button is set back to liked. The comment button opens
 * CommentUShowActivity with the post. Tapping a picture records each picture's on-screen bounds
 * and opens ImageBrowseActivity at that picture.
 */
package com.evvemex.visualglow.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.zeus.core.utils.ConvertUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UShowAdapter extends BaseQuickAdapter<UShowBean, BaseViewHolder> {

    private ShareListener shareListener;

    public UShowAdapter() {
        super(R.layout.item_ushow);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UShowBean item, int position) {
        ImageLayout imageLayout= helper.getView(R.id.image_layout);
        TextView tv_title= helper.getView(R.id.tv_title);
        final LikeButton lb_praise= helper.getView(R.id.lb_praise);
        final TextView tv_praise_count= helper.getView(R.id.tv_praise_count);
        TextView tv_comment_count= helper.getView(R.id.tv_comment_count);
        ImageButton ib_comment= helper.getView(R.id.ib_comment);

        tv_title.setText(item.getContent());
        tv_praise_count.setText(ConvertUtil.getNumber(item.getPraise_cnt()));
        tv_comment_count.setText(ConvertUtil.getNumber(item.getComment_cnt()));

        // Only an is_praise of exactly 1 shows as liked.
        if(item.getIs_praise()==1){
            lb_praise.setLiked(true);
        }else{
            lb_praise.setLiked(false);
        }
        lb_praise.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                praise(item,lb_praise,tv_praise_count);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // A like cannot be withdrawn: a toast is shown and the button is forced back to
                // liked, with no request sent.
                ZeusToast.show(R.string.toast_pirase);
                likeButton.setLiked(true);
            }

            @Override
            public boolean onPreLiked(View likeButton) {
                //点赞按钮触发事件之前回调，可以用来拦截用户事件
                return !AppUtil.checkLogin(getRecyclerView().getContext());
            }
        });

        ib_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("id",item.getId());
                // The post is passed both as its id string and as the whole Serializable bean
                // under "data".
                bundle.putSerializable("data",item);
                AppUtil.launchActivity(getRecyclerView().getContext(), CommentUShowActivity.class,bundle);
            }
        });

        // Each PicBean maps to one ImageAttr with full and thumbnail URLs and its real width and
        // height. A null or empty pic list gives an empty list.
        List<ImageAttr> imageAttrs=new ArrayList<>();
        if(item.getPics()!=null&& item.getPics().size()>0) {
            for (PicBean picBean : item.getPics()) {
                ImageAttr imageAttr = new ImageAttr();
                imageAttr.url=picBean.getUrl();
                imageAttr.thumbnailUrl=picBean.getThumb();
                imageAttr.realWidth=picBean.getWidth();
                imageAttr.realHeight=picBean.getHeight();
                imageAttrs.add(imageAttr);
            }
        }

        // A new ImageLayoutAdapter is built on each bind, so its click handler sees this row's
        // pictures.
        ImageLayoutAdapter layoutAdapter=new ImageLayoutAdapter(getRecyclerView().getContext(),imageAttrs){
            @Override
            public void onImageItemClick(Context context, ImageLayout imageLayout, int position, List<ImageAttr> datas) {
                for(int i=0;i<datas.size();i++){
                    ImageAttr attr=datas.get(i);
                    View view=imageLayout.getChildAt(i);
                    // Pictures beyond the layout's max size have no child view of their own, so
                    // they take the last visible child's bounds. With a max of 3 and 5 pictures,
                    // pictures 3 and 4 both use child 2.
                    if(i>=imageLayout.getMaxSize()){
                        view=imageLayout.getChildAt(imageLayout.getMaxSize()-1);
                    }
                    attr.width=view.getWidth();
                    attr.height=view.getHeight();
                    int locationInt[] = new int[2];
                    // getLocationInWindow fills x then y, which are stored as the picture's left
                    // and top.
                    view.getLocationInWindow(locationInt);
                    attr.left=locationInt[0];
                    attr.top=locationInt[1];
                }
                Intent intent = new Intent(context, ImageBrowseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("image_attr", (Serializable) datas);
                bundle.putInt("cur_position", position);
                intent.putExtras(bundle);
                // The context is then cast to Activity, so this adapter must sit in an
                // Activity-backed RecyclerView. overridePendingTransition(0, 0) turns off the
                // default window animation.
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
            }
        };
        imageLayout.setAdapter(layoutAdapter);


    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * 点赞
     */
    private void praise(final UShowBean bean, final LikeButton likeButton, final TextView tv_praise_count) {
        final RequestParams map = new RequestParams();
        map.put("id", bean.getId());
        map.put("type", "5");
        HttpClient.getCurrent().postData(getRecyclerView().getContext(),"/product/Praise", map, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataBean model = (DataBean) result;
                // An error of 1 is the success case here. The button, the bean's is_praise and
                // praise_cnt change together, so a later rebind shows the new state. Any other
                // value unlikes the button and toasts the server message.
                if (model.getError() == 1) {
                    likeButton.setLiked(true);
                    bean.setIs_praise(1);
                    bean.setPraise_cnt(bean.getPraise_cnt()+1);
                    tv_praise_count.setText(ConvertUtil.getNumber(bean.getPraise_cnt()));
                } else {
                    likeButton.setLiked(false);
                    ZeusToast.show(model.getMsg());
                }
            }
        });
    }

}

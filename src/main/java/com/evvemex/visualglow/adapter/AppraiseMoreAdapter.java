/*
 * Binds one review row: the reviewer's avatar and nickname, the time, the score, an optional
 * comment and a grid of pictures. Every branch sets or clears each view, because rows are recycled
 * and must not keep values from a previous item. Tapping a picture records the window position and
 * size of each cell. It then opens the image browser with the full list and the tapped index, with
 * no activity transition, so the browser can animate from those bounds.
 */
package com.evvemex.visualglow.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.AppraiseBean;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.glide.previewimage.ImageBrowseActivity;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.Image.ImageAttr;
import com.zeus.core.Image.ImageLayout;
import com.zeus.core.Image.ImageLayoutAdapter;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.DateHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppraiseMoreAdapter extends BaseQuickAdapter<AppraiseBean, BaseViewHolder> {

    public AppraiseMoreAdapter() {
        super(R.layout.item_appraise);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraiseBean item, final int position) {

        ImageLayout imageLayout = (ImageLayout) helper.getView(R.id.image_layout);
        GlideImageView avatar = (GlideImageView) helper.getView(R.id.giv_avatar);
        TextView name = (TextView) helper.getView(R.id.tv_name);
        TextView time = (TextView) helper.getView(R.id.tv_time);
        TextView appraiseContent = (TextView) helper.getView(R.id.tv_cntent);
        TextView score = (TextView) helper.getView(R.id.tv_score);

        // A review without user info resets the avatar, name and click listener, so a recycled row
        // does not show or open the previous reviewer.
        final UserBean userBean = item.getUserinfo();

        if(userBean!=null) {
            //用户信息
            avatar.setImageUrl(userBean.getAvatar(), R.drawable.icon_default_avaver_small);
            name.setText(userBean.getNickname());

            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.openUserInfo(getRecyclerView().getContext(), userBean);
                }
            });
        } else {
            avatar.setImageUrl(null, R.drawable.icon_default_avaver_small);
            name.setText("");
            avatar.setOnClickListener(null);
        }

        time.setText(DateHelper.getFormatTime(item.getCtime()));
        // Appends the 分 unit to the score, for example 4.5 becomes "4.5分".
        score.setText(item.getT_score() + "分");

        // The comment view is hidden when the comment is empty, so rows without text collapse.
        if (TextUtils.isEmpty(item.getComment())) {
            appraiseContent.setVisibility(View.GONE);
        } else {
            appraiseContent.setVisibility(View.VISIBLE);
            appraiseContent.setText(item.getComment());
        }

        List<String> pics_thumb = item.getPics_thumb(); //缩略图片
        List<String> pics_main = item.getPics();//主图片

        // Main pictures drive the grid. Thumbnail i pairs with picture i only when it exists, so a
        // shorter thumbnail list leaves later thumbnailUrl unset. No pictures hides the grid and
        // sets no adapter here.
        if (pics_main != null && pics_main.size() > 0) {
            imageLayout.setVisibility(View.VISIBLE);
            ArrayList<ImageAttr> attrList = new ArrayList<>();

            for (int i = 0; i < pics_main.size(); i++) {

                ImageAttr attr = new ImageAttr();
                attr.url = pics_main.get(i);

                if (pics_thumb != null && pics_thumb.size() > i) {
                    attr.thumbnailUrl = pics_thumb.get(i);
                }
                attrList.add(attr);
            }

            imageLayout.setAdapter(new ImageLayoutAdapter(getRecyclerView().getContext(), attrList) {
                @Override
                public void onImageItemClick(Context context, ImageLayout parent, int position, List<ImageAttr> datas) {
                    // Stores each item's on-screen bounds for the browser's enter animation. Items
                    // beyond the layout's maximum number of cells borrow the last visible cell.
                    // For example, with a maximum of 9, item 10 at index 9 uses child 8.
                    for (int index = 0; index < datas.size(); index++) {
                        ImageAttr attr = datas.get(index);
                        View childImageView = parent.getChildAt(index);

                        if (index >= parent.getMaxSize()) {
                            childImageView = parent.getChildAt(parent.getMaxSize() - 1);
                        }

                        attr.width = childImageView.getWidth();
                        attr.height = childImageView.getHeight();
                        int location[] = new int[2];
                        childImageView.getLocationInWindow(location);
                        attr.left = location[0];
                        attr.top = location[1];
                    }
                    Intent intent = new Intent(context, ImageBrowseActivity.class);

                    Bundle bundle = new Bundle();
                    // The list is sent as a single Serializable extra, so the ImageAttr list must
                    // be serializable.
                    bundle.putSerializable("image_attr", (Serializable) datas);
                    bundle.putInt("cur_position", position);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            });
        } else {
            imageLayout.setVisibility(View.GONE);
        }
    }
}

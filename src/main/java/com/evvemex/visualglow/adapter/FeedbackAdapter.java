/*
 * Binds a feedback conversation list in which each row is one of four bubble layouts, left or
 * right and text or picture, chosen by the item's integer type. The constructor maps each type to
 * a layout, convert dispatches on that type to one of four bind methods, and each bind method
 * fills time, content or picture views from a FeedbackMultipleItem. Right-side rows also show an
 * avatar and a send-state indicator. Picture rows open ImageBrowseActivity on tap and pass along
 * the picture's size and window position.
 */
package com.evvemex.visualglow.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.multi.FeedbackMultipleItem;
import com.evvemex.visualglow.glide.previewimage.ImageBrowseActivity;
import com.evvemex.visualglow.widget.BubbleImageView;
import com.zeus.core.ui.widget.GlideImageView;
import com.evvemex.visualglow.widget.SendStateView;
import com.zeus.core.Image.ImageAttr;
import com.zeus.core.adapter.BaseMultiItemQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 反馈界面
 */
public class FeedbackAdapter extends BaseMultiItemQuickAdapter<FeedbackMultipleItem, BaseViewHolder> {

    /**
     * The four type numbers registered here are the same ones convert switches on, so a new row
     * type needs both an addItemType call and a matching case.
     */
    public FeedbackAdapter(List<FeedbackMultipleItem> data) {
        super(data);
        //1左边文字 2左边图片 3右边文字 4右边图片
        addItemType(1, R.layout.item_feedback_left_text);
        addItemType(2, R.layout.item_feedback_left_pic);
        addItemType(3, R.layout.item_feedback_right_text);
        addItemType(4, R.layout.item_feedback_right_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FeedbackMultipleItem item, int position) {
        // Any type other than 1 to 4 matches no case, so nothing is bound for that row.
        switch (item.getItemType()) {
            case 1:
                //左边文字
                bindLeftTextData(helper, item);
                break;
            case 2:
                //左边图片
                bindLeftPicData(helper, item);
                break;
            case 3:
                //右边文字
                bindRightTextData(helper, item);
                break;
            case 4:
                //右边图片
                bindRightPicData(helper, item);
                break;
        }
    }

    /**
     * Fills a right-side text row. Both branches of the time check set visibility, which matters
     * because a recycled view may still carry the previous row's state; TextUtils.isEmpty treats
     * null and "" alike as no time.
     */
    private void bindRightTextData(BaseViewHolder helper, FeedbackMultipleItem item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);
        GlideImageView ivHeader = helper.getView(R.id.giv_logo);
        SendStateView sendStateView = helper.getView(R.id.ssv_send_state);
        //设置时间
        if (TextUtils.isEmpty(item.getTime())) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(item.getTime());
        }
        //设置内容
        tvContent.setText(item.getContent());
        //设置头像
        ivHeader.setImageUrl(item.getAvatar(), R.drawable.icon_no_header);
        //设置当前条目的id 用来判断是否更新发送按钮的状态
        sendStateView.bindId(item.getId());
        //更新发送按钮的状态
        sendStateView.uodateSendState(item.getSendState());
    }

    /**
     * Fills a right-side picture row with time, bubble picture, avatar and send state, then
     * installs the tap handler that opens the image viewer.
     */
    private void bindRightPicData(BaseViewHolder helper, FeedbackMultipleItem item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        final BubbleImageView bubbleImageView = helper.getView(R.id.biv_pic);
        GlideImageView ivHeader = helper.getView(R.id.giv_logo);
        final SendStateView sendStateView = helper.getView(R.id.ssv_send_state);
        //设置时间
        if (TextUtils.isEmpty(item.getTime())) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(item.getTime());
        }
        //设置图片
        final ImageAttr attr = new ImageAttr();
        attr.url = item.getPicUrl();
        bubbleImageView.load(attr, R.drawable.icon_feedback_bg_right_text, R.drawable.icon_feedback_bg_right_pic);
        //设置头像
        ivHeader.setImageUrl(item.getAvatar(), R.drawable.icon_no_header);
        //设置当前条目的id 用来判断是否更新发送按钮的状态
        sendStateView.bindId(item.getId());
        //更新发送按钮的状态
        sendStateView.uodateSendState(item.getSendState());
        // Size and window position are read at tap time rather than at bind time, because during
        // binding the view may not be laid out yet (width and height 0), and its position changes
        // as the list scrolls.
        bubbleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击图片
                List<ImageAttr> attrs = new ArrayList<>();
                attr.width = bubbleImageView.getWidth();
                attr.height = bubbleImageView.getHeight();
                int[] location = new int[2];
                // getLocationInWindow writes x into index 0 and y into index 1, giving the
                // bubble's left and top in window coordinates.
                bubbleImageView.getLocationInWindow(location);
                attr.left = location[0];
                attr.top = location[1];
                attrs.add(attr);
                // The viewer gets a one-element list and cur_position 0, so it opens on this
                // single picture.
                Intent intent = new Intent(getRecyclerView().getContext(), ImageBrowseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("image_attr", (Serializable) attrs);
                bundle.putInt("cur_position", 0);
                intent.putExtras(bundle);
                // The next line casts the context to Activity to turn off the transition animation
                // with overridePendingTransition(0, 0). This requires the RecyclerView to sit in
                // an Activity context; any other context makes the cast throw ClassCastException.
                getRecyclerView().getContext().startActivity(intent);
                ((Activity) getRecyclerView().getContext()).overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Left-side picture rows bind only time and picture, with the left bubble drawables and no
     * avatar or send state. The tap handler works the same way as in bindRightPicData.
     */
    private void bindLeftPicData(BaseViewHolder helper, FeedbackMultipleItem item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        final BubbleImageView bubbleImageView = helper.getView(R.id.biv_pic);
        //设置时间
        if (TextUtils.isEmpty(item.getTime())) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(item.getTime());
        }
        final ImageAttr attr = new ImageAttr();
        attr.url = item.getPicUrl();
        bubbleImageView.load(attr, R.drawable.icon_feedback_bg_left_text, R.drawable.icon_feedback_bg_left_pic);
        bubbleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击图片
                List<ImageAttr> attrs = new ArrayList<>();
                attr.width = bubbleImageView.getWidth();
                attr.height = bubbleImageView.getHeight();
                int[] location = new int[2];
                bubbleImageView.getLocationInWindow(location);
                attr.left = location[0];
                attr.top = location[1];
                attrs.add(attr);
                Intent intent = new Intent(getRecyclerView().getContext(), ImageBrowseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("image_attr", (Serializable) attrs);
                bundle.putInt("cur_position", 0);
                intent.putExtras(bundle);
                getRecyclerView().getContext().startActivity(intent);
                ((Activity) getRecyclerView().getContext()).overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * 左边文字
     *
     * @param helper
     * @param item
     */
    private void bindLeftTextData(BaseViewHolder helper, FeedbackMultipleItem item) {
        // Only content and time are bound; the left text layout gets no avatar or send state.
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTime = helper.getView(R.id.tv_time);
        //设置内容
        tvContent.setText(item.getContent());
        //设置时间
        if (TextUtils.isEmpty(item.getTime())) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(item.getTime());
        }

    }
}

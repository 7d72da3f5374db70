/*
 * Lists notification messages. Each row always shows the sender's name, avatar and time.
 * action_type then decides whether the row shows comment text or an icon, and how the title is
 * built from the server-supplied remark strings. A target thumbnail is shown only when one exists.
 * Tapping the row opens a comment screen for the target, and target_type decides which screen.
 */
package com.evvemex.visualglow.adapter2;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.CommentDynamicActivtiy;
import com.evvemex.visualglow.activity.CommentWorkActivtiy;
import com.evvemex.visualglow.bean.CommentMsgBean;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.utils.DateHelper;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

import java.util.List;

public class CommentInfoAdapter extends BaseQuickAdapter<CommentMsgBean, BaseViewHolder> {

    public CommentInfoAdapter(@Nullable List<CommentMsgBean> data) {
        super(R.layout.item_comment_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentMsgBean model, int position) {
        LinearLayout ll_comment = helper.getView(R.id.ll_comment);
        GlideImageView giv_header_icon = helper.getView(R.id.giv_header_icon);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_image = helper.getView(R.id.iv_image);
        TextView tv_time = helper.getView(R.id.tv_time);
        GlideImageView iv_pic = helper.getView(R.id.iv_pic);
        tv_time.setText(DateHelper.getFormatTime(model.getCtime()));
        tv_name.setText(model.getFrom_user_nickname());
        giv_header_icon.setImageUrl(model.getFrom_user_avatar(), R.drawable.icon_no_header);
        // For action_type 1 the comment text is shown and the icon is hidden. The title joins the
        // action remark, "了你的" and the target remark, so remarks "X" and "Y" give "X了你的Y". An
        // action_type outside 1 to 4 matches no branch, so the title, text and icon keep the
        // values this recycled holder had from its previous row.
        if (model.getAction_type() == 1) {//评论
            tv_content.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.GONE);
            tv_content.setText(model.getContent());
            StringBuffer buffer = new StringBuffer();
            buffer.append(model.getAction_type_remark());
            buffer.append("了你的");
            buffer.append(model.getTarget_type_remark());
            tv_title.setText(buffer.toString());
        } else if (model.getAction_type() == 2) {//点赞
            tv_content.setVisibility(View.GONE);
            iv_image.setVisibility(View.VISIBLE);
            iv_image.setImageResource(R.drawable.icon_pinglun_aixin);
            StringBuffer buffer = new StringBuffer();
            buffer.append(model.getAction_type_remark());
            buffer.append("了你的");
            buffer.append(model.getTarget_type_remark());
            tv_title.setText(buffer.toString());
        } else if (model.getAction_type() == 3) {//关注
            tv_content.setVisibility(View.GONE);
            iv_image.setVisibility(View.VISIBLE);
            iv_image.setImageResource(R.drawable.icon_pinglun_guanzhu);
            StringBuffer buffer = new StringBuffer();
            buffer.append(model.getAction_type_remark());
            buffer.append("了你");
            tv_title.setText(buffer.toString());
        } else if (model.getAction_type() == 4) {
            tv_content.setVisibility(View.GONE);
            iv_image.setVisibility(View.VISIBLE);
            iv_image.setImageResource(R.drawable.icon_pinglun_guanzhu);
            StringBuffer buffer = new StringBuffer();
            buffer.append(model.getAction_type_remark());
            tv_title.setText(buffer.toString());
        }
        // Both branches set visibility explicitly because the holder is reused. A null or empty
        // target_pic hides the thumbnail.
        if (TextUtils.isEmpty(model.getTarget_pic())) {
            iv_pic.setVisibility(View.GONE);
        } else {
            iv_pic.setVisibility(View.VISIBLE);
            iv_pic.setImageUrl(model.getTarget_pic());
        }
        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // target_type 1 opens CommentDynamicActivtiy, and types 2 and 3 open
                // CommentWorkActivtiy. Each gets target_id under the key "id". Any other
                // target_type makes the tap do nothing.
                if (model.getTarget_type() == 1) {
                    AppUtil.launchActivityZoom(getRecyclerView().getContext(), CommentDynamicActivtiy.class, "id", model.getTarget_id());
                } else if (model.getTarget_type() == 2 || model.getTarget_type() == 3) {
                    AppUtil.launchActivityZoom(getRecyclerView().getContext(), CommentWorkActivtiy.class, "id", model.getTarget_id());
                }
            }
        });
    }
}

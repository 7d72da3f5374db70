/*
 * Binds a comment row with the commenter's avatar, a styled title line, expandable content text
 * and a formatted time.
 */
package com.evvemex.visualglow.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.CommentBean;
import com.evvemex.visualglow.widget.ExpandableTextView;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.utils.DateHelper;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public CommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean model, int position) {
        GlideImageView header = (GlideImageView) helper.getView(R.id.hrader);
        ExpandableTextView content = (ExpandableTextView) helper.getView(R.id.content);
        TextView time = (TextView) helper.getView(R.id.tv_time);
        TextView title = (TextView) helper.getView(R.id.tv_title);

        header.setImageUrl(model.getFrom_user_avatar(), R.drawable.icon_no_header);


        // The title is built as HTML and rendered through Html.fromHtml, so the fixed 回复 separator
        // can carry its own font colour.
        StringBuilder builder = new StringBuilder();
        builder.append("<span>");
        // Nicknames are HTML-escaped so that characters such as < or & display literally instead
        // of being parsed as markup. A null nickname becomes "null" through String.valueOf.
        builder.append(TextUtils.htmlEncode(String.valueOf(model.getFrom_user_nickname())));
        // The reply form, "A 回复 B", is used only when the comment has a positive pid and a
        // non-empty target nickname. Otherwise only the author's name is shown.
        if(model.getPid() > 0 && !TextUtils.isEmpty(model.getTo_user_nickname())) {
            builder.append("<font color='#1a1a1a'> 回复 </font>");
            builder.append(TextUtils.htmlEncode(String.valueOf(model.getTo_user_nickname())));
        }
        builder.append("</span>");
        title.setText(Html.fromHtml(builder.toString()));

        content.setText(model.getContent());
        time.setText(DateHelper.getFormatTime(model.getCtime()));
    }
}

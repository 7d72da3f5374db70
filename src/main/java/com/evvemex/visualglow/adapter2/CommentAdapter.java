/*
 * Fills each comment row with the sender's avatar, a formatted time and one text line: "sender:
 * text" for a plain comment, or "sender 回复 recipient: text" for a reply. The text goes into an
 * ExpandableTextView.
 */
package com.evvemex.visualglow.adapter2;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.CommentBean;
import com.zeus.core.utils.DateHelper;
import com.evvemex.visualglow.widget.ExpandableTextView;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean model, int position) {
        GlideImageView giv_hrader = helper.getView(R.id.hrader);
        ExpandableTextView content = helper.getView(R.id.content);
        TextView tv_time = helper.getView(R.id.tv_time);
        giv_hrader.setImageUrl(model.getFrom_user_avatar(), R.drawable.icon_no_header);
        // Built as HTML so that Html.fromHtml can colour only the reply marker. The nickname and
        // content parts are HTML-escaped before being appended.
        StringBuilder sb = new StringBuilder();
        sb.append("<span>");
        // String.valueOf turns a null nickname into the text "null" rather than throwing.
        // htmlEncode makes characters such as < and & show literally instead of being read as tags
        // by fromHtml.
        sb.append(TextUtils.htmlEncode(String.valueOf(model.getFrom_user_nickname())));
        // The reply part is added only when pid is above 0 and a recipient nickname exists. For
        // example, pid 0 gives "Ann: hi", while pid 12 with recipient "Bo" gives "Ann 回复 Bo: hi".
        if (model.getPid() > 0 && !TextUtils.isEmpty(model.getTo_user_nickname())) {
            sb.append("<font color='#ac9bff'> 回复 </font>");
            sb.append(TextUtils.htmlEncode(String.valueOf(model.getTo_user_nickname())));
        }
        sb.append(": ");
        sb.append(TextUtils.htmlEncode(String.valueOf(model.getContent())));
        sb.append("</span>");
        content.setText(Html.fromHtml(sb.toString()));
        tv_time.setText(DateHelper.getFormatTime(model.getCtime()));
    }
}

/*
 * Builds a vertical stack of notice rows from a list of message models, inflating one row per
 * non-null model, and opens a web page when a row with a link is tapped. Only the constructor that
 * takes the list fills the layout. It calls initViews, which stores each linked row's URL, title
 * and a position value as view tags, and onClick reads those tags back to build the
 * WebViewActivity intent. The row for list index 0 shows the date, and it also shows a new marker
 * when the caller passes position 0. Later rows get a top margin and hide their date.
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.WebViewActivity;
import com.evvemex.visualglow.model.MsgDetailsModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 公告消息通知整体布局
 */
public class NoticeItemLinearLayout extends LinearLayout implements View.OnClickListener {

    /**
     * onClick treats this value as "no position", but initViews stores the list size, which is at
     * least 1, so no tagged row ever holds it.
     */
    private final int      DEFAULT_POSITION = -1;
    /**
     * The tag keys are string resource ids because setTag(int, Object) requires keys that are
     * resource ids.
     */
    private final int      KEY_POSITION     = R.string.link_position;
    private final int      KEY_URL          = R.string.link_url;
    private final int      KEY_TITLE        = R.string.link_title;
    /**
     * Only the list constructor sets this field, and onClick uses it to start the activity.
     */
    private Context        mContext;
    private List<MsgDetailsModel> mNoticeDatas;
    
    public NoticeItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoticeItemLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoticeItemLinearLayout(Context context, List<MsgDetailsModel> noticeDatas,int position) {
        super(context);
        mContext = context;
        mNoticeDatas = noticeDatas;
        initViews(context, noticeDatas,position);
    }

    private void initViews(Context context, List<MsgDetailsModel> noticeDatas,int position) {
        setOrientation(LinearLayout.VERTICAL);
       
        // Index i also counts null entries, so a null at index 0 means no row shows the date or
        // the new marker.
        int contentCount = noticeDatas.size();
        for (int i = 0; i < contentCount; i++) {
            MsgDetailsModel bean = noticeDatas.get(i);
            if (null == bean) {
                continue;
            }
            String url = bean.getUrl();
            String title = bean.getTitle();
            String content = bean.getContent();
            // start_time is turned into a string here and parsed back to a long below. It is
            // treated as seconds and multiplied by 1000 for Date, so 1 becomes 1000 ms.
            String time = String.valueOf(bean.getStart_time());
            // The row is inflated with no parent, so layout params on the row's XML root are not
            // applied. Index 0 gets LinearLayout's defaults when added, and later rows get the
            // explicit params below.
            View view = LayoutInflater.from(context).inflate(R.layout.item_activity_notice, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            LinearLayout llLink = (LinearLayout) view.findViewById(R.id.ll_link);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            TextView tvLink = (TextView) view.findViewById(R.id.tv_link);
            TextView tvStamp = (TextView) view.findViewById(R.id.tv_stamp);
            if (0 == i) {
                
                // 第一条消息显示小红点提示
                if (0 == position) {
                    view.findViewById(R.id.iv_new).setVisibility(View.VISIBLE);
                }
                tvStamp.setText(new SimpleDateFormat("yyyy.MM.dd").format(new Date(Long.parseLong(time)*1000L)));
                addView(view);
            } else {
                // Later rows fill the width and are set off from the row above by a top margin
                // taken from dimension x5.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                
                params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.x5);
                view.setLayoutParams(params);
                view.findViewById(R.id.tv_stamp).setVisibility(View.GONE);
                addView(view, getChildCount());
            }
            if (!TextUtils.isEmpty(url)) {
                llLink.setVisibility(View.VISIBLE);
                tvLink.setText(url);
                // The position tag holds the list size, not i, and onClick only compares it with
                // -1.
                view.setTag(KEY_POSITION, contentCount);
                view.setTag(KEY_URL, url);
                view.setTag(KEY_TITLE, title);
                // Only rows with a non-empty URL get a listener, so tapping any other row does
                // nothing.
                view.setOnClickListener(this);
            } else {
                llLink.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
                llLink.setTag(KEY_TITLE, title);
            }
            if (!TextUtils.isEmpty(content)) {
                tvContent.setText(content);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // initViews sets the tags before it attaches the listener, so the Integer cast finds a
        // value.
        int position = (Integer) v.getTag(KEY_POSITION);
        String url = (String) v.getTag(KEY_URL);
        String title = (String) v.getTag(KEY_TITLE);
        if (DEFAULT_POSITION == position || TextUtils.isEmpty(url)) {
            return;
        }
        // The intent carries the URL, the message-center label as back text, and the title only
        // when it is non-empty.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("wv_url", url);
        intent.putExtra("wv_back", mContext.getString(R.string.msg_center));
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("wv_title", title);
        }
        mContext.startActivity(intent);
    }
}

/*
 * A FrameLayout that inflates widget_hot_hairstylist and shows a list of HotHairstylistModel items
 * in one horizontal row of the gv_hair grid, with one column per item. setHotHairDatas sizes the
 * grid to the list, hands the same list to HotHairstylistAdapter and installs a tap listener that
 * reads the tapped item's user id. The nested Post enum maps a numeric post id to a title string
 * resource and a background drawable resource.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.HotHairstylistAdapter;
import com.evvemex.visualglow.model.HotHairstylistModel;
import com.evvemex.visualglow.utils.AppUtil;

import java.util.List;

public class HotHairstylistLayout extends FrameLayout {

    @Bind(R.id.tv_title)
    protected TextView mTvTitle;
    @Bind(R.id.gv_hair)
    protected GridView mGvHair;

    public HotHairstylistLayout(@NonNull Context context) {
        this(context, null);
    }

    public HotHairstylistLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotHairstylistLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Binds mTvTitle and mGvHair from the freshly attached children; both fields are null
        // until this runs.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.widget_hot_hairstylist, this));
    }

    public void setHotHairDatas(final List<HotHairstylistModel> datas) {
        // datas must be non-null. Its size at this moment fixes both the grid width and the column
        // count, so later changes to the list do not change the sizing.
        setGridView(datas.size());
        mGvHair.setAdapter(new HotHairstylistAdapter(getContext(), datas));
        mGvHair.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list that was given to the adapter, and the item's
                // userinfo must be non-null here.
                String userId = datas.get(position).getUserinfo().getId();
                if (!TextUtils.isEmpty(userId)) {
                }
            }
        });
    }

    private void setGridView(int size) {
        int itemWidth = AppUtil.dp2px(getContext(), 100);

        int itemSpace = AppUtil.dp2px(getContext(), 10);

        // Columns here are 100dp wide with 10dp spacing. At a density of 3 that is 300 + 30 = 330
        // px per item, so five items make the grid 1650 px wide.
        int gridviewWidth = size * (itemWidth + itemSpace);

        // 修改当前View中具体某个子View的布局参数。
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        mGvHair.setLayoutParams(params);

        mGvHair.setColumnWidth(itemWidth);
        mGvHair.setHorizontalSpacing(itemSpace);
        mGvHair.setStretchMode(GridView.NO_STRETCH);// 设置为不拉伸
        mGvHair.setNumColumns(size);// 设置列数量=列表正例
    }

    public enum Post {
        FAYIZONGJIAN(1, R.string.hairstylist_1, R.drawable.bg_hot_hairstylist_1),
        ZISHENZAIXINGSHI(2, R.string.hairstylist_2, R.drawable.bg_hot_hairstylist_2),
        ZISHENTANGRANSHI(3, R.string.hairstylist_3, R.drawable.bg_hot_hairstylist_3),
        DIANZHANG(4, R.string.hairstylist_4, R.drawable.bg_hot_hairstylist_4),
        ZISHENLIFASHI(5, R.string.hairstylist_5, R.drawable.bg_hot_hairstylist_5),;

        private int postId;
        /**
         * postName and postLogo hold resource ids, one for a string and one for a drawable, not
         * the text or the image itself.
         */
        private int postName;
        private int postLogo;

        Post(int postId, int postName, int postLogo) {
            this.postId = postId;
            this.postName = postName;
            this.postLogo = postLogo;
        }

        public int getPostId() {
            return postId;
        }

        public int getPostName() {
            return postName;
        }

        public int getPostLogo() {
            return postLogo;
        }

        /**
         * Linear search over values(). An id with no match, such as 0 or 9, falls back to
         * ZISHENLIFASHI, so the result is never null; an id of 3 returns ZISHENTANGRANSHI.
         */
        public static Post getPostById(int postId) {
            Post post = null;
            Post[] postes = Post.values();
            for (Post item : postes) {
                if (item.getPostId() == postId) {
                    post = item;
                    break;
                }
            }
            if (post == null) {
                post = ZISHENLIFASHI;
            }
            return post;
        }
    }
}

package com.zeus.core.ui.widget;

import com.zeus.core.R;
import com.zeus.core.adapter.LoadMoreView;

/**
 * 说明： 通用加载更多footer: a spinner with "正在加载…" while loading, "没有更多了" at the end.
 */
public class CommenLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.zeus_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.zeus_load_more_loading;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.zeus_load_more_end;
    }
}

package com.zeus.core.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zeus.core.adapter.animation.BaseAnimation;
import com.zeus.core.ui.widget.CommenLoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 说明： 通用RecyclerView Adapter.
 * <p>
 * Rows, in order: one header row (all header views in a vertical LinearLayout), the data rows, one
 * footer row, and the load-more row. While the data is empty and an empty view is set, the empty
 * row replaces data, footer and load-more; the header and footer stay beside it only with
 * setHeaderFooterEmpty. Positions given to convert, getItem and OnItemClickListener index getData().
 *
 * @param <T> data type
 * @param <K> holder type; always BaseViewHolder itself, holders are created as BaseViewHolder
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** openLoadAnimation type: items fade in the first time they scroll into view. */
    public static final int ALPHAIN = 1;

    private static final int TYPE_HEADER = -1001;
    private static final int TYPE_FOOTER = -1002;
    private static final int TYPE_EMPTY = -1003;
    private static final int TYPE_LOAD_MORE = -1004;

    private static final int ANIMATION_DURATION = 300;

    private static final BaseAnimation ALPHA_IN = new BaseAnimation() {
        @Override
        public Animator[] getAnimators(View view) {
            return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
        }
    };

    /** Context of the RecyclerView the adapter is attached to. */
    protected Context mContext;

    private final int mLayoutResId;
    private List<T> mData;
    private RecyclerView mRecyclerView;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mHeadAndEmpty;
    private boolean mFootAndEmpty;
    private boolean mFooterAsFlow;

    private OnItemClickListener mOnItemClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    private LoadMoreView mLoadMoreView = new CommenLoadMoreView();

    private BaseAnimation mAnimation;
    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Binds one data row.
     *
     * @param position index of item in getData()
     */
    protected abstract void convert(K helper, T item, int position);

    // ---------------------------------------------------------------- data

    /**
     * The adapter's own list (the one passed in, never null); callers may change it and notify.
     */
    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * Replaces the list (null gives an empty one) and re-arms load-more.
     */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreView.setStatus(LoadMoreView.STATUS_DEFAULT);
        mLoadMoreView.setEndGone(false);
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyAdded(1);
    }

    /**
     * Appends; a null or empty collection changes nothing.
     */
    public void addData(@Nullable Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        mData.addAll(newData);
        notifyAdded(newData.size());
    }

    private void notifyAdded(int count) {
        if (mData.size() == count) {
            // the list was empty: the empty row or the load-more row may change too
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(headerCount() + mData.size() - count, count);
        }
    }

    // ---------------------------------------------------------------- RecyclerView

    /**
     * Sets this adapter on recyclerView and remembers it for getRecyclerView.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * @param animationType ALPHAIN; any other value turns the animation off
     */
    public void openLoadAnimation(int animationType) {
        mAnimation = animationType == ALPHAIN ? ALPHA_IN : null;
    }

    // ---------------------------------------------------------------- header, footer, empty

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newContainer(header.getContext());
        }
        detach(header);
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    /**
     * Makes header the only header view.
     */
    public void setHeaderView(View header) {
        if (mHeaderLayout != null) {
            mHeaderLayout.removeAllViews();
        }
        addHeaderView(header);
    }

    /**
     * Makes footer the only footer view.
     */
    public void setFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newContainer(footer.getContext());
        }
        mFooterLayout.removeAllViews();
        detach(footer);
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    /**
     * In a grid, false makes the footer span the whole row (the default); true lays it out as one
     * cell.
     */
    public void setFooterViewAsFlow(boolean footerViewAsFlow) {
        mFooterAsFlow = footerViewAsFlow;
        notifyDataSetChanged();
    }

    /**
     * Inflates layoutResId as the empty view; the adapter must be attached to a RecyclerView.
     */
    public void setEmptyView(@LayoutRes int layoutResId) {
        Context context = mRecyclerView.getContext();
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(context);
        }
        setEmptyView(LayoutInflater.from(context).inflate(layoutResId, mEmptyLayout, false));
    }

    /**
     * Shown instead of the data rows while the data is empty. The empty row takes the view's own
     * width and height if it has layout params, else it fills the RecyclerView.
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        // the container may be the item view of an attached holder: its params (which hold the
        // holder) are kept, only their size changes
        RecyclerView.LayoutParams params = mEmptyLayout.getLayoutParams() instanceof RecyclerView.LayoutParams
                ? (RecyclerView.LayoutParams) mEmptyLayout.getLayoutParams() : new RecyclerView.LayoutParams(0, 0);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams own = emptyView.getLayoutParams();
        if (own != null) {
            params.width = own.width;
            params.height = own.height;
        }
        mEmptyLayout.setLayoutParams(params);
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /**
     * The container of the empty view (null before setEmptyView). With no children it shows
     * nothing.
     */
    public ViewGroup getEmptyView() {
        return mEmptyLayout;
    }

    /**
     * Whether the header row stays above the empty view.
     */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        setHeaderFooterEmpty(isHeadAndEmpty, false);
    }

    /**
     * Whether the header and the footer rows stay beside the empty view.
     */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        mHeadAndEmpty = isHeadAndEmpty;
        mFootAndEmpty = isFootAndEmpty;
        notifyDataSetChanged();
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private int headerCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int footerCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean isShowEmpty() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    // ---------------------------------------------------------------- load more

    /**
     * Sets the listener and turns load-more on. When the load-more row is bound while idle, the
     * listener is asked for more (posted, once); answer with loadMoreComplete or loadMoreEnd.
     *
     * @param recyclerView used as getRecyclerView if none is known yet
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        int before = loadMoreCount();
        mLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mLoadMoreView.setStatus(LoadMoreView.STATUS_DEFAULT);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        notifyLoadMore(before, false);
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        loadMoreView.setStatus(mLoadMoreView.getStatus());
        loadMoreView.setEndGone(mLoadMoreView.isEndGone());
        mLoadMoreView = loadMoreView;
    }

    /**
     * Shows or hides the load-more row. Enabling also re-arms a request that never got an answer
     * (e.g. it failed), so the next bind of the row asks again; an end stays an end.
     */
    public void setEnableLoadMore(boolean enable) {
        int before = loadMoreCount();
        mLoadMoreEnable = enable;
        if (enable && mLoadMoreView.getStatus() == LoadMoreView.STATUS_LOADING) {
            mLoadMoreView.setStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyLoadMore(before, false);
    }

    /**
     * The requested page arrived and there are more; a row still on screen asks again at once.
     */
    public void loadMoreComplete() {
        int before = loadMoreCount();
        mLoadMoreView.setStatus(LoadMoreView.STATUS_DEFAULT);
        mLoadMoreView.setEndGone(false);
        notifyLoadMore(before, true);
    }

    /**
     * No more pages: the row shows the end view.
     */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * No more pages.
     *
     * @param gone true hides the load-more row instead of showing the end view
     */
    public void loadMoreEnd(boolean gone) {
        int before = loadMoreCount();
        mLoadMoreView.setStatus(LoadMoreView.STATUS_END);
        mLoadMoreView.setEndGone(gone);
        notifyLoadMore(before, true);
    }

    private int loadMoreCount() {
        if (mLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        boolean gone = mLoadMoreView.getStatus() == LoadMoreView.STATUS_END && mLoadMoreView.isEndGone();
        return gone ? 0 : 1;
    }

    /**
     * The load-more row is always the last one.
     */
    private void notifyLoadMore(int before, boolean rebind) {
        int after = loadMoreCount();
        if (before > after) {
            notifyItemRemoved(getItemCount());
        } else if (before < after) {
            notifyItemInserted(getItemCount() - 1);
        } else if (after == 1 && rebind) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private void bindLoadMore(K holder) {
        if (mLoadMoreView.getStatus() == LoadMoreView.STATUS_DEFAULT) {
            mLoadMoreView.setStatus(LoadMoreView.STATUS_LOADING);
            // Posted: the listener may change the adapter, which is not allowed during a layout.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
        mLoadMoreView.convert(holder);
    }

    // ---------------------------------------------------------------- adapter

    @Override
    public int getItemCount() {
        if (isShowEmpty()) {
            return (mHeadAndEmpty ? headerCount() : 0) + 1 + (mFootAndEmpty ? footerCount() : 0);
        }
        return headerCount() + mData.size() + footerCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowEmpty()) {
            int headers = mHeadAndEmpty ? headerCount() : 0;
            if (position < headers) {
                return TYPE_HEADER;
            }
            return position == headers ? TYPE_EMPTY : TYPE_FOOTER;
        }
        int index = position - headerCount();
        if (index < 0) {
            return TYPE_HEADER;
        }
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        return index - mData.size() < footerCount() ? TYPE_FOOTER : TYPE_LOAD_MORE;
    }

    /**
     * View type of the data row at index (one layout: 0).
     */
    int getDefItemViewType(int index) {
        return 0;
    }

    /**
     * Creates the holder of a data row.
     */
    K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    final K createHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case TYPE_HEADER:
                return createHolder(detach(mHeaderLayout));
            case TYPE_FOOTER:
                return createHolder(detach(mFooterLayout));
            case TYPE_EMPTY:
                return createHolder(detach(mEmptyLayout));
            case TYPE_LOAD_MORE:
                return createHolder(LayoutInflater.from(mContext).inflate(mLoadMoreView.getLayoutId(), parent, false));
            default:
                final K holder = onCreateDefViewHolder(parent, viewType);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition() - headerCount();
                        if (mOnItemClickListener != null && position >= 0 && position < mData.size()) {
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                        }
                    }
                });
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
            case TYPE_FOOTER:
            case TYPE_EMPTY:
                break;
            case TYPE_LOAD_MORE:
                bindLoadMore(holder);
                break;
            default:
                int index = position - headerCount();
                convert(holder, mData.get(index), index);
                break;
        }
    }

    /**
     * Whether a row of this type takes the whole width of a grid.
     */
    private boolean isFullSpan(int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
            case TYPE_EMPTY:
            case TYPE_LOAD_MORE:
                return true;
            case TYPE_FOOTER:
                return !mFooterAsFlow;
            default:
                return false;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFullSpan(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        if (type == TYPE_HEADER || type == TYPE_FOOTER || type == TYPE_EMPTY || type == TYPE_LOAD_MORE) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(isFullSpan(type));
            }
        } else if (mAnimation != null && holder.getLayoutPosition() > mLastAnimatedPosition) {
            for (Animator animator : mAnimation.getAnimators(holder.itemView)) {
                animator.setDuration(ANIMATION_DURATION);
                animator.start();
            }
            mLastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    // ---------------------------------------------------------------- listeners

    public interface OnItemClickListener {
        /**
         * @param view     the clicked item view
         * @param position index of the item in getData()
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        /**
         * The load-more row came into view while idle: load the next page.
         */
        void onLoadMoreRequested();
    }
}

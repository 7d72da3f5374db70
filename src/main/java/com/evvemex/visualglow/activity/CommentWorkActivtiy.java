/*
 * Shows one work, named by the "id" intent extra, as a header above its comments, which load page
 * by page from /product/StylistProdDetail. onLoadData requests page 1 and each load-more request
 * asks for currentPage + 1. Each reply with data fills the header the first time, puts its
 * comments in the adapter and updates the load-more footer from the total page count. A comment
 * posted through the bar is placed first in the list, and tapping a comment passes its id and
 * sender nickname to the bar.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.CommentAdapter;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.manager.StatisticsManager;
import com.evvemex.visualglow.bean.CommentBean;
import com.evvemex.visualglow.model.DataResultModel;
import com.evvemex.visualglow.model.WorksModel;
import com.evvemex.visualglow.widget.CommenLoadMoreView;
import com.evvemex.visualglow.widget.CommentBar;
import com.evvemex.visualglow.widget.WorksHeaderView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseQuickAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 作品详情页面
 */

public class CommentWorkActivtiy extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{

    @Bind(R.id.rv_list)
    protected RecyclerView recyclerView;
    @Bind(R.id.cb_comment_bar)
    protected CommentBar commentBar;

    /**
     * Null when no extras were passed; it is still sent to the bar, the statistics call and each
     * request.
     */
    private String id;
    /**
     * Holds the last page whose reply had data; a failed request leaves it unchanged, so the next
     * load-more repeats the same page.
     */
    private int currentPage;

    private WorksHeaderView worksHeaderView;
    private CommentAdapter commentAdapter;
    /**
     * Keeps the header from being bound again by pages after the first.
     */
    private boolean mIsBindHeader = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_work;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        showTitleBar().setTitle(getString(R.string.title_comments_detail)).showBottomLine();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        // Passes 2 here and to StatisticsManager.browse, where the dynamic detail screen passes 1.
        commentBar.initCommentBar(id, 2);
        commentBar.setOnCommentListener(new CommentBar.OnCommentListener() {
            @Override
            public void onCommentChange(CommentBean commentModel) {
                // Inserting straight into the data list at index 0 puts the new comment above
                // every loaded page; the adapter is not told about the insert, so
                // notifyDataSetChanged refreshes all rows.
                commentAdapter.getData().add(0,commentModel);
                commentAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        commentAdapter = new CommentAdapter(new ArrayList<CommentBean>());
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setLoadMoreView(new CommenLoadMoreView());
        commentAdapter.openLoadAnimation(1);
        commentAdapter.setEnableLoadMore(true);
        // Scrolling to the end of recyclerView now calls onLoadMoreRequested on this activity.
        commentAdapter.setOnLoadMoreListener(this, recyclerView);
        worksHeaderView = new WorksHeaderView(this);
        commentAdapter.setHeaderView(worksHeaderView);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the comment at the tapped position in the adapter's data list and hands
                // its id and sender nickname to setCommentType.
                commentBar.setCommentType(commentAdapter.getData().get(position).getId(), commentAdapter.getData().get(position).getFrom_user_nickname());
            }
        });

        StatisticsManager.browse(this,id,2);

    }

    @Override
    public void onLoadData() {
        loadData(1);
    }

    private void loadData(final int page) {
        Type type = new TypeToken<DataResultModel<WorksModel>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("page", page);
        HttpClient.getCurrent().postData(context, "/product/StylistProdDetail", params, type, false,
                new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataResultModel<WorksModel> resultModel = (DataResultModel<WorksModel>) result;
                        WorksModel worksModel = resultModel.getData();
                        if (worksModel != null) {
                            // Updated before bindData, which decides from currentPage whether to
                            // replace or append the comments.
                            currentPage = page;
                            bindData(resultModel.getData());
                            checkIfHavaMoreData(currentPage, worksModel.getTotal_page(), commentAdapter);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Load more is enabled again when the request finishes.
                        commentAdapter.setEnableLoadMore(true);
                    }
                });
    }


    /**
     * 绑定Data
     *
     * @param model
     */
    private void bindData(WorksModel model) {
        if (model != null) {
            if (!mIsBindHeader) {
                mIsBindHeader = true;
                worksHeaderView.bindHeaderData(model);
            }
            // The first page replaces the list and later pages are added after it; when comments
            // are null or empty nothing in the adapter changes.
            if (model.getComments() != null && model.getComments().size() > 0) {
                if (currentPage == 1) {
                    commentAdapter.setNewData(model.getComments());
                }else{
                    commentAdapter.addData(model.getComments());
                }
            }
        }
    }

    @Override
    public void onEffectiveClick(View v) {
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page after the last loaded one, which bindData appends.
        loadData(currentPage + 1);
    }

    /**
     * 判断是否还有更多数据
     *
     * @param currentPage      当前页
     * @param totalPage        总页数
     * @param baseQuickAdapter Adapter对象
     */
    public void checkIfHavaMoreData(int currentPage, int totalPage, BaseQuickAdapter baseQuickAdapter) {
        // For totalPage 2, page 1 calls loadMoreComplete and page 2 calls loadMoreEnd; a totalPage
        // of 0 calls loadMoreEnd(true).
        if (totalPage == 0) {
            baseQuickAdapter.loadMoreEnd(true);
        } else if (currentPage == totalPage) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
    }
}

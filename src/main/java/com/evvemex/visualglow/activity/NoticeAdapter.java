/*
 * Adapts a list of notice groups to a ListView, one outer element per row. getView builds a new
 * NoticeItemLinearLayout from the row's group and position on every call and never reuses
 * convertView.
 */
package com.evvemex.visualglow.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvemex.visualglow.model.MsgDetailsModel;
import com.evvemex.visualglow.ui.NoticeItemLinearLayout;

import java.util.List;

/**
 * The notice list: one row per day, a NoticeItemLinearLayout of that day's notices (the first
 * row marked new).
 */
public class NoticeAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The outer list holds the rows and each inner list holds one row's notices. The caller's list
     * is stored, not copied, so the caller's changes appear after the next notifyDataSetChanged.
     */
    private List<List<MsgDetailsModel>> mDatas;

    public NoticeAdapter(Context context, List<List<MsgDetailsModel>> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // Needs a non-null list: there is no null check, unlike the other adapters here.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new row view is built even when a recycled one is offered.
        return new NoticeItemLinearLayout(mContext, mDatas.get(position), position);
    }
}

/*
 * Keeps two parallel path lists, thumbnails and full pictures, for a drag-sortable grid. Each list
 * carries an extra placeholder at index 0 that is drawn as the add-image cell. Drag moves applied
 * through onDataModelMove keep both lists in the same order and mark the data as re-sorted.
 * getPics and getPicsThumb strip the placeholder before returning the lists.
 */
package com.evvemex.visualglow.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.widget.GlideImageView;
import com.evvemex.visualglow.widget.dragview.DragAdapter;

import java.util.ArrayList;
import java.util.List;

public class DragSortAdapter extends DragAdapter {

    private List<String> picsThumb;
    private List<String> pics;
    private boolean isReSort = false;//是否重新排序了（拖拽）
    private LayoutInflater inflater;

    public DragSortAdapter(Context context, List<String> picThumbList, List<String> picList) {
        processData(picThumbList, picList);
        inflater = LayoutInflater.from(context);
    }

    /**
     * The lists passed in are stored and changed directly. When the thumbnail list is null, both
     * lists are replaced with new empty ones, so the index-0 placeholder is always inserted into a
     * pair of lists.
     */
    private void processData(List<String> picThumList, List<String> picList) {
        if (picThumList == null) {
            picThumList = new ArrayList<>();
            picList = new ArrayList<>();
        }
        picThumList.add(0, "");
        picList.add(0, "");
        this.picsThumb = picThumList;
        this.pics = picList;
    }

    @Override
    public void onDataModelMove(int indexFrom, int indexTo) {
        // The same remove-then-insert is applied to both lists so thumbnail i and picture i stay
        // paired. For example, moving index 3 to 1 turns [p, a, b, c] into [p, c, a, b].
        isReSort = true;
        String pathThumb = picsThumb.remove(indexFrom);
        picsThumb.add(indexTo, pathThumb);
        String path = pics.remove(indexFrom);
        pics.add(indexTo, path);
    }

    @Override
    public int getCount() {

        return picsThumb == null ? 0 : picsThumb.size();
    }

    @Override
    public String getItem(int postion) {
        return picsThumb.get(postion);
    }

    @Override
    public long getItemId(int postion) {
        return 0;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_pic, null);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position 0 holds the placeholder, so only that cell shows the add overlay; rows are
        // recycled, so the overlay is reset for every other position.
        if (postion == 0) {
            holder.mRlAddIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mRlAddIcon.setVisibility(View.GONE);
        }
        holder.imageView.setImageUrl(picsThumb.get(postion));
        return convertView;
    }

    public boolean isReSort() {
        return isReSort;
    }

    public void noticeDataChange(List<String> picThumbList, List<String> picList) {
        processData(picThumbList, picList);
        super.notifyDataSetChanged();
    }

    /**
     * Each call removes the first entry from the stored list and returns that same list. Only the
     * first call after processData drops the placeholder, and a repeated call removes a real path.
     */
    public List<String> getPics() {
        pics.remove(0);
        return pics;
    }

    /**
     * Shares the removal behaviour of getPics, applied to the thumbnail list.
     */
    public List<String> getPicsThumb() {
        picsThumb.remove(0);
        return picsThumb;
    }

    class ViewHolder {
        @Bind(R.id.image)
        protected GlideImageView imageView;

        @Bind(R.id.rl_add_image)
        protected RelativeLayout mRlAddIcon;
    }
}

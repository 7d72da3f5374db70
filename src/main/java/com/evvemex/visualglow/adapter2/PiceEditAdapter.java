/*
 * Backs a list of picture thumbnails in which the user ticks pictures, keeping the ticked
 * positions in selectIndex. getView draws each thumbnail and toggles its position on a tap, and
 * setSecectAll ticks everything or nothing. Both report the new count to the optional listener and
 * redraw. getPicsThumb and getPics then return the entries whose position is not ticked, so
 * picsThumb and pics must line up by index. noticeDataChange swaps in new lists and drops the
 * selection, since old positions would point at other pictures.
 */
package com.evvemex.visualglow.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.widget.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class PiceEditAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private List<String> picsThumb;
    private List<String> pics;
    /**
     * Positions ticked by the user, in the order they were tapped; each position appears at most
     * once because a tap removes it if present and adds it otherwise.
     */
    private List<Integer> selectIndex;
    private onSelectChangeListener onSelectChangeListener;

    public PiceEditAdapter(Context context,List<String> picsThumb,List<String> pics) {
        this.inflater = LayoutInflater.from(context);
        this.picsThumb = picsThumb;
        this.pics = pics;
        selectIndex = new ArrayList<>();
    }

    public int getCount() {
        // Only picsThumb sets the row count; pics is read only by getPics.
        return picsThumb == null ? 0 : picsThumb.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            convertView=inflater.inflate(R.layout.item_pic_edit,null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mGIVImage.setImageUrl(picsThumb.get(position));
        // Reset before the loop because a recycled row may still show the tick of the position it
        // showed before.
        viewHolder.mCbCheck.setChecked(false);
        for(int index:selectIndex){
            if(position == index){
                viewHolder.mCbCheck.setChecked(true);
            }
        }
        viewHolder.mRlCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectIndex.contains(position)){
                    // The Integer cast picks List.remove(Object), which removes the value; with an
                    // int it would remove by index, so with selectIndex [4] and position 0 it
                    // would drop the 4.
                    selectIndex.remove((Integer)position);
                }else{
                    selectIndex.add(position);
                }

                if(onSelectChangeListener != null){
                    onSelectChangeListener.onSelectChange(selectIndex.size());
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
    public void setSecectAll(boolean secectAll){
        selectIndex.clear();
        if(secectAll && picsThumb != null && !picsThumb.isEmpty()){
            for(int x = 0;x < picsThumb.size();x++){
                selectIndex.add(x);
            }
        }

        if(onSelectChangeListener != null){
            onSelectChangeListener.onSelectChange(selectIndex.size());
        }

        notifyDataSetChanged();
    }

    public interface onSelectChangeListener{
        void onSelectChange(int selectCount);
    }

    public PiceEditAdapter.onSelectChangeListener getOnSelectChangeListener() {
        return onSelectChangeListener;
    }

    public void setOnSelectChangeListener(PiceEditAdapter.onSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }
    public void noticeDataChange(List<String> picsThumb, List<String> pics){
        this.picsThumb = picsThumb;
        this.pics = pics;
        selectIndex.clear();
        notifyDataSetChanged();
    }

    public int getSelectCount(){
        return selectIndex.size();
    }

    public List<String> getPicsThumb(){
        List<String> result = new ArrayList<>();
        if(picsThumb != null && picsThumb.size() > 0){
            for(int x = 0;x < picsThumb.size();x++){
                // Keeps the thumbnails whose position is not ticked: with four pictures and
                // positions 1 and 3 ticked, the result holds entries 0 and 2.
                if(!selectIndex.contains(x)){
                    result.add(picsThumb.get(x));
                }
            }
        }
        return result;
    }

    public List<String> getPics(){
        List<String> result = new ArrayList<>();
        if(pics != null && pics.size() > 0){
            for(int x = 0;x < pics.size();x++){
                if(!selectIndex.contains(x)){
                    result.add(pics.get(x));
                }
            }
        }
        return result;
    }

    class ViewHolder {
        @Bind(R.id.giv_image)
        protected GlideImageView mGIVImage;
        @Bind(R.id.cb_check)
        protected CheckBox mCbCheck;
        @Bind(R.id.rl_check)
        protected RelativeLayout mRlCheck;
    }
}

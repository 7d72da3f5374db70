/*
 * Backs a list whose row 0 is an "add my own work" entry and whose remaining rows show existing
 * ProductionModel items. getCount adds one to the model count, and getView maps row i to model i -
 * 1. The add row shows either a placeholder icon or the path chosen through setSecectPicPath. Its
 * edit box writes the typed name into worksName, which getAddPicName returns. Tapping its image
 * calls the listener so the host can pick a picture. notifyDataChanged resets both the chosen path
 * and the name.
 */
package com.evvemex.visualglow.adapter2;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.model.ProductionModel;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.logger.Logger;

import java.util.List;

public class AddHairWorksAdapter extends BaseAdapter {

    /**
     * Listener invoked when the add-row image is tapped; it may stay null, in which case taps do
     * nothing.
     */
    private OnAddHairWorksListener onAddHairWorksListener;
    /**
     * Local path of the picture picked for the new work; null or empty means the add icon is drawn
     * instead.
     */
    private String addPicPath;
    private LayoutInflater inflater;
    private List<ProductionModel> productionModels;
    /**
     * Trimmed text last typed into the add row's edit box; it is written only by the watcher
     * attached in getView.
     */
    private String worksName;

    public AddHairWorksAdapter(Context context, List<ProductionModel> productionModels) {
        this.productionModels = productionModels;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // One extra slot for the add row, so a null list still yields a count of 1. For example, 3
        // models give 4 rows, and row 2 shows model 1.
        return productionModels == null ? 1 : productionModels.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so each redraw
        // starts with fresh views and one fresh TextWatcher.
        convertView = inflater.inflate(R.layout.item_add_hair_works, null);
        ViewHolder holder = new ViewHolder();
        ButterKnife.bind(holder, convertView);
        // Because the edit box is emptied on every redraw, a refresh triggered by setSecectPicPath
        // shows a blank name field while worksName keeps its last value.
        holder.mAetPicName.setText("");
        if (position == 0) {//添加自己的作品
            holder.mTvPicName.setVisibility(View.GONE);
            holder.mAetPicName.setVisibility(View.VISIBLE);
            // The watcher is attached after setText(""), so that reset does not overwrite
            // worksName.
            holder.mAetPicName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    worksName = s.toString().trim();
                    Logger.log("afterTextChanged:" + s.toString());
                }
            });
            if (TextUtils.isEmpty((addPicPath))) {

                holder.mGivPic.setImageResource(R.drawable.icon_add_works);
            } else {

                holder.mGivPic.setImagePath(addPicPath);
            }
            holder.mGivPic.setColorFilter();
            holder.mGivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddHairWorksListener != null) {
                        onAddHairWorksListener.onAddHairWorks();
                    }
                }
            });
        } else {
            holder.mTvPicName.setVisibility(View.VISIBLE);
            holder.mAetPicName.setVisibility(View.GONE);
            // Row index is shifted down by one to skip the add row.
            holder.mGivPic.setImageUrl(productionModels.get(position - 1).getMain_pic_thumb());
            holder.mTvPicName.setText(productionModels.get(position - 1).getName());
        }
        return convertView;
    }

    /**
     * Clears the picked picture and typed name before refreshing, so the add row returns to the
     * placeholder icon.
     */
    public void notifyDataChanged() {
        addPicPath = null;
        worksName = null;
        super.notifyDataSetChanged();

    }

    /**
     * Stores the chosen path, then refreshes so row 0 redraws with setImagePath instead of the
     * icon.
     */
    public void setSecectPicPath(String picPath) {
        addPicPath = picPath;
        super.notifyDataSetChanged();
    }

    public void setOnAddHairWorksListener(OnAddHairWorksListener listener) {
        onAddHairWorksListener = listener;
    }

    public String getAddPicName() {
        return worksName;
    }

    class ViewHolder {
        @Bind(R.id.giv_pic)
        protected GlideImageView mGivPic;
        @Bind(R.id.tv_pic_name)
        protected TextView mTvPicName;
        @Bind(R.id.aet_pic_name)
        protected AdvanceEditText mAetPicName;
    }

    public interface OnAddHairWorksListener {
        void onAddHairWorks();
    }
}

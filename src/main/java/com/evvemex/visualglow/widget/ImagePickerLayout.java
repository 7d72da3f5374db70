/*
 * A FrameLayout whose grid shows optional sample images, then the picked media, then an add tile
 * until a limit is reached. Each cell is square, with an edge of one third of the screen width
 * less 52dp. initPicker sets the limit, copies the starting selection and attaches the inner
 * GridAdapter, which draws every cell straight from selectList, sampleResIds and maxSize. Tapping
 * the add tile hands the current selection to the registered OnAddPicClickListener, and
 * noticeSelectDataChanged refills the selection and redraws. Delete badges remove items from
 * selectList in place.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvemex.visualglow.R;
import com.evvemex.visualglow.utils.AppUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerLayout extends FrameLayout {

    @Bind(R.id.gv_image_picker)
    protected GridView mGridView;
    private int columnWidth;
    private LayoutInflater inflater;
    private GridAdapter gridAdapter;
    private Context context;
    private ArrayList<LocalMedia> selectList = null;
    private int maxSize = 0;
    private OnAddPicClickListener onAddPicClickListener;
    private int[] sampleResIds;

    public ImagePickerLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Cell edge length in pixels. On a 1080 px wide screen at density 3, 52dp is 156 px, so
        // the edge is (1080 - 156) / 3 = 308 px.
        columnWidth = (int) ((AppUtil.getScreenWidth(context) - AppUtil.dp2px(context, 52)) / 3.0f);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.widget_image_picker, this));
    }

    public ImagePickerLayout(@NonNull Context context) {
        this(context, null);
    }

    public ImagePickerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must run before noticeSelectDataChanged, because it creates selectList and the adapter.
     * Calling it again discards the old selection and only notifies the existing adapter.
     */
    public void initPicker(int maxSize, ArrayList<LocalMedia> pics, int... sampleResids) {
        // When no sample ids are passed, the varargs array is empty rather than null, and the
        // adapter treats both cases alike.
        sampleResIds = sampleResids;
        // A limit below 1, such as 0 or a negative value, is raised to 1 so that at least one pick
        // is allowed.
        if (maxSize < 1) {
            this.maxSize = 1;
        } else {
            this.maxSize = maxSize;
        }
        // A fresh list is made each time, so later removals do not touch the caller's pics list.
        selectList = new ArrayList<>();
        if (pics != null && pics.size() > 0) {
            selectList.addAll(pics);
        }
        if (gridAdapter == null) {
            gridAdapter = new GridAdapter();
            mGridView.setAdapter(gridAdapter);
        } else {
            gridAdapter.notifyDataSetChanged();
        }
    }

    public void setOnAddPicClickListener(OnAddPicClickListener onAddPicClickListener) {
        this.onAddPicClickListener = onAddPicClickListener;
    }

    /**
     * paths must be non-null. The existing list object is kept and refilled, so references
     * returned by getImagePaths or passed to the add callback see the new contents.
     */
    public void noticeSelectDataChanged(ArrayList<LocalMedia> paths) {
        selectList.clear();
        selectList.addAll(paths);
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the live selection, not a copy; changes made to it show up in the grid after its
     * next redraw.
     */
    public ArrayList<LocalMedia> getImagePaths() {
        return selectList;
    }

    /**
     * Cells come in a fixed order: sample images first, then selected media, then the add tile at
     * the end while fewer than maxSize items are selected.
     */
    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // For example, with 2 samples and maxSize 9, 3 selected items give 2 + 3 + 1 = 6
            // cells, while 9 selected items give 11 cells and no add tile.
            if (sampleResIds != null && sampleResIds.length > 0) {
                if (maxSize == selectList.size()) {
                    return selectList.size() + sampleResIds.length;
                } else {
                    return selectList.size() + sampleResIds.length + 1;
                }
            } else {
                if (maxSize == selectList.size()) {
                    return selectList.size();
                } else {
                    return selectList.size() + 1;
                }
            }
        }

        @Override
        public String getItem(int position) {
            return "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.item_image_picker, null);
            ImageView imageView = (ImageView) frameLayout.findViewById(R.id.iv_image);
            final ImageView deleteImage = (ImageView) frameLayout.findViewById(R.id.iv_delete);
            RelativeLayout addImage = (RelativeLayout) frameLayout.findViewById(R.id.rl_add_image);
            TextView tvCount = (TextView) frameLayout.findViewById(R.id.tv_image_count);
            ImageView video = (ImageView) frameLayout.findViewById(R.id.iv_video);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(columnWidth, columnWidth);
            frameLayout.setLayoutParams(params);
            // The video badge starts hidden on every cell and is only shown further down for media
            // whose type check returns 2.
            video.setVisibility(GONE);
            if (sampleResIds != null && sampleResIds.length > 0) {
                // Sample cells show only the resource image and get neither a delete badge nor a
                // click handler.
                if (position < sampleResIds.length) {
                    imageView.setVisibility(VISIBLE);
                    deleteImage.setVisibility(GONE);
                    addImage.setVisibility(GONE);
                    imageView.setImageResource(sampleResIds[position]);
                } else {
                    // With 2 samples, 3 selected and maxSize 9, getCount is 6. Position 5 is
                    // therefore the add tile, and positions 2 to 4 map to selected items 0 to 2.
                    if ((getCount() - 1) == position && selectList.size() != maxSize) {
                        imageView.setVisibility(GONE);
                        deleteImage.setVisibility(GONE);
                        addImage.setVisibility(VISIBLE);
                        // The tip string is formatted with the selected count and the limit, for
                        // example 3 and 9.
                        tvCount.setText(context.getString(R.string.tips_pick_image, selectList.size(), maxSize));
                        addImage.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onAddPicClickListener != null) {
                                    // The listener receives selectList itself, so any change it
                                    // makes to that list changes the picker's own state.
                                    onAddPicClickListener.onAddPicClick(selectList);
                                }
                            }
                        });
                    } else {
                        imageView.setVisibility(VISIBLE);
                        deleteImage.setVisibility(VISIBLE);
                        addImage.setVisibility(GONE);
                        LocalMedia localMedia = selectList.get(position - sampleResIds.length);
                        if (PictureMimeType.isPictureType(localMedia.getPictureType()) == 2) {
                            video.setVisibility(VISIBLE);
                        }
                        Glide.with(context)
                                .load(localMedia.getPath())
                                .apply(new RequestOptions().centerCrop())
                                .into(imageView);

                        deleteImage.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The index is captured when the cell is drawn.
                                // notifyDataSetChanged rebuilds every cell, so the remaining
                                // delete handlers get the shifted indexes.
                                selectList.remove(position - sampleResIds.length);
                                notifyDataSetChanged();
                            }
                        });
                    }
                }

            } else {
                // Without samples, the last cell is the add tile unless the selection is full, and
                // every other position indexes selectList directly.
                if ((getCount() - 1) == position && selectList.size() != maxSize) {
                    imageView.setVisibility(GONE);
                    deleteImage.setVisibility(GONE);
                    addImage.setVisibility(VISIBLE);
                    tvCount.setText(context.getString(R.string.tips_pick_image, selectList.size(), maxSize));
                    addImage.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onAddPicClickListener != null) {
                                onAddPicClickListener.onAddPicClick(selectList);
                            }
                        }
                    });
                } else {
                    imageView.setVisibility(VISIBLE);
                    deleteImage.setVisibility(VISIBLE);
                    addImage.setVisibility(GONE);
                    LocalMedia localMedia = selectList.get(position);
                    if (PictureMimeType.isPictureType(localMedia.getPictureType()) == 2) {
                        video.setVisibility(VISIBLE);
                    }
                    Glide.with(context)
                            .load(localMedia.getPath())
                            .apply(new RequestOptions().centerCrop())
                            .into(imageView);

                    deleteImage.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectList.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                }
            }

            return frameLayout;
        }
    }


    /**
     * Receives the live selection when the add tile is tapped.
     */
    public interface OnAddPicClickListener {
        void onAddPicClick(List<LocalMedia> selectedMedia);
    }
}

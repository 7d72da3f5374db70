/*
 * Feed adapter for posts with two row kinds: item type 2 is a picture post and type 3 is a video
 * post. Each type is registered to its own layout in the constructor, and convert passes the
 * item's DynamicModel to the matching binder. Both binders set the time, title text and
 * interaction bar. Picture rows fill a nine-image grid, pairing each full URL with the thumbnail
 * at the same index. Video rows show a thumbnail that starts the video when tapped.
 */
package com.evvemex.visualglow.adapter2;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.FindMultipleItem;
import com.zeus.core.Image.ImageAttr;
import com.evvemex.visualglow.glide.NineImageView.NineImageView;
import com.evvemex.visualglow.glide.previewimage.NineImageViewEventAdapter;
import com.evvemex.visualglow.model.DynamicModel;
import com.zeus.core.utils.DateHelper;
import com.evvemex.visualglow.widget.ExpandableTextView;
import com.zeus.core.ui.widget.GlideImageView;
import com.evvemex.visualglow.widget.InteractionLayout;
import com.evvemex.visualglow.widget.UserInfoView;
import com.luck.picture.lib.PictureSelector;
import com.zeus.core.adapter.BaseMultiItemQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseMultiItemQuickAdapter<FindMultipleItem, BaseViewHolder> {

    public DynamicAdapter(List<FindMultipleItem> data) {
        super(data);
        // These numbers must match the values FindMultipleItem.getItemType returns. No other types
        // are registered, and convert binds nothing for them.
        addItemType(2, R.layout.item_dynamic_pic);
        addItemType(3, R.layout.item_dynamic_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindMultipleItem item, int position) {
        switch (item.getItemType()) {
            case 2:
                bindDynamicPicData(helper, item.getDynamicModel());
                break;
            case 3:
                bindDynamicVideoData(helper, item.getDynamicModel());
                break;
        }
    }

    private void bindDynamicVideoData(BaseViewHolder helper, final DynamicModel dynamicModel) {
        GlideImageView video = helper.getView(R.id.video);
        TextView tvPublishTime = helper.getView(R.id.tv_publish_time);
        ExpandableTextView tvContent = helper.getView(R.id.content);
        InteractionLayout interactionLayout = helper.getView(R.id.il_interaction);
        // A null model leaves every view in this recycled row as it was.
        if (null != dynamicModel) {
            tvPublishTime.setText(DateHelper.getFormatTime(dynamicModel.getUtime()));
            tvContent.setText(dynamicModel.getTitle());
            interactionLayout.setData(dynamicModel, 1, true, false);
            video.setImageUrl(dynamicModel.getVideo_thumb());
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast needs the adapter's context to be an Activity. Any other context
                    // makes the tap throw ClassCastException.
                    PictureSelector.create((Activity) mContext).externalPictureVideo(dynamicModel.getVideo());
                }
            });
        }
    }

    private void bindDynamicPicData(BaseViewHolder helper, final DynamicModel dynamicModel) {
        TextView tvPublishTime = helper.getView(R.id.tv_publish_time);
        ExpandableTextView tvContent = helper.getView(R.id.content);
        InteractionLayout interactionLayout = helper.getView(R.id.il_interaction);
        NineImageView nineImageView = helper.getView(R.id.niv_images);
        UserInfoView userInfoView = helper.getView(R.id.iv_user_info);
        if (null != dynamicModel) {
            tvPublishTime.setText(DateHelper.getFormatTime(dynamicModel.getUtime()));
            tvContent.setText(dynamicModel.getTitle());
            interactionLayout.setData(dynamicModel, 1, true, false);
            // The grid is limited to nine images.
            nineImageView.setMaxSize(9);
            List<String> thumbUrls = dynamicModel.getPics_thumb();
            List<String> urls = dynamicModel.getPics();
            // The full-URL list sets the image count, and thumbnails are matched by index. For
            // example, 3 URLs with 2 thumbnails give a third item with only url set and
            // thumbnailUrl left unset.
            if (null != urls && urls.size() > 0) {
                ArrayList<ImageAttr> imgItems = new ArrayList<ImageAttr>();
                for (int k = 0; k < urls.size(); ++k) {
                    ImageAttr model = new ImageAttr();
                    model.url = urls.get(k);
                    if (null != thumbUrls && thumbUrls.size() > k) {
                        model.thumbnailUrl = thumbUrls.get(k);
                    }
                    imgItems.add(model);
                }
                nineImageView.setVisibility(View.VISIBLE);
                nineImageView.setAdapter(new NineImageViewEventAdapter(nineImageView.getContext(), imgItems));
            } else {
                // Hiding the grid when there are no URLs keeps a recycled row from showing an
                // earlier post's images.
                nineImageView.setVisibility(View.GONE);
            }
        }
    }
}

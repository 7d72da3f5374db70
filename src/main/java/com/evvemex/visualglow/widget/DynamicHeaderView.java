/*
 * Renders the header of a dynamic post. The constructor inflates widget_header_dynamic into this
 * FrameLayout and binds its child views, and bindData then fills them from a DynamicModel. Type 1
 * posts show an image grid built from pics, using matching thumbnails where present. Type 2 posts
 * show a video thumbnail that opens the video when tapped. For every non-null model, the publish
 * time, text, interaction bar and user info are filled, and the bar is told whether the logged-in
 * user wrote the post.
 */
package com.evvemex.visualglow.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.Image.ImageAttr;
import com.evvemex.visualglow.glide.NineImageView.NineImageView;
import com.evvemex.visualglow.glide.previewimage.NineImageViewEventAdapter;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.model.DynamicModel;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.DateHelper;
import com.luck.picture.lib.PictureSelector;

import java.util.ArrayList;
import java.util.List;

public class DynamicHeaderView extends FrameLayout implements View.OnClickListener {

    @Bind(R.id.iv_user_info)
    protected UserInfoView userInfoView;
    @Bind(R.id.tv_publish_time)
    protected TextView pulishTime;
    @Bind(R.id.content)
    protected ExpandableTextView content;
    @Bind(R.id.niv_images)
    protected NineImageView nineImageView;
    @Bind(R.id.fl_video)
    protected FrameLayout flVideo;
    @Bind(R.id.video)
    protected GlideImageView video;
    @Bind(R.id.il_interaction)
    protected InteractionLayout interactionLayout;

    public DynamicHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated layout directly under the header, so the
        // bound views are its children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_header_dynamic, this);
        // Binding in the constructor lets bindData use the fields as soon as the view exists.
        ButterKnife.bind(this, inflate);
    }

    public void bindData(DynamicModel dynamicModel) {
        // A null model leaves every view unchanged.
        if (dynamicModel != null) {
            pulishTime.setText(DateHelper.getFormatTime(dynamicModel.getCtime()));
            content.setText(dynamicModel.getTitle());

            // Any other type value leaves the visibility of the grid and the video container as it
            // was before.
            if (dynamicModel.getType() == 1) {
                flVideo.setVisibility(GONE);
                nineImageView.setMaxSize(9);
                List<String> pics_thumb = dynamicModel.getPics_thumb();
                List<String> pics = dynamicModel.getPics();

                // A null or empty pics list hides the grid.
                if (pics == null || pics.size() <= 0) {
                    nineImageView.setVisibility(GONE);
                } else {
                    nineImageView.setVisibility(VISIBLE);
                    ArrayList<ImageAttr> mImageInfo = new ArrayList<>();
                    for (int i = 0; i < pics.size(); i++) {
                        ImageAttr imageAttr = new ImageAttr();
                        imageAttr.url = pics.get(i);
                        // A shorter thumbnail list is allowed. For example, with 3 pics and 2
                        // thumbs, the third ImageAttr gets no thumbnailUrl.
                        if (pics_thumb != null && pics_thumb.size() > i) {
                            imageAttr.thumbnailUrl = pics_thumb.get(i);
                        }
                        mImageInfo.add(imageAttr);
                    }

                    nineImageView.setAdapter(new NineImageViewEventAdapter(nineImageView.getContext(), mImageInfo));
                }
            } else if (dynamicModel.getType() == 2) {
                nineImageView.setVisibility(GONE);
                flVideo.setVisibility(VISIBLE);
                video.setImageUrl(dynamicModel.getVideo_thumb());

                // Each bind sets a new listener that replaces the earlier one. The cast requires
                // the header to be hosted in an Activity context.
                video.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PictureSelector.create((Activity) getContext()).externalPictureVideo(dynamicModel.getVideo());
                    }
                });
            }

            // Stays false when no user is logged in, so the interaction bar treats the post as
            // someone else's.
            boolean isMySeft = false;
            if (UserManager.isLogin(getContext())) {
                isMySeft = TextUtils.equals(UserManager.getUserInfo(getContext()).getUserId(), dynamicModel.getUser_id());
            }
            interactionLayout.setData(dynamicModel, 1, false, isMySeft);
            // setClickEnable returns the view, so the user info is set on the same instance with
            // clicks turned off.
            userInfoView.setClickEnable(false).setUserInfo(dynamicModel.getUserinfo());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }
}

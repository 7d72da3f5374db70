/*
 * Binds stylist rows in a two-type list. Each StylistMultiBean's item type selects a layout, and
 * convert passes the wrapped MainStylistBean to the matching binder. Both binders fill the same
 * header (avatar, nickname, fan, praise and try-on counts, claim sentence) and wire the follow
 * button. They differ only in how the hair thumbnails are shown. A follow tap checks login and
 * then posts a follow or unfollow request. On a success reply the bean's follow flag and fan count
 * are changed in place and the whole list is redrawn, so the icon and count come back through the
 * next bind.
 */
package com.evvemex.visualglow.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.multi.StylistMultiBean;
import com.evvemex.visualglow.bean.DataBean;
import com.evvemex.visualglow.bean.HairBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.MainStylistBean;
import com.evvemex.visualglow.bean.PicBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.utils.AppUtil;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseMultiItemQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;

import java.util.List;

public class MainStylistAdapter extends BaseMultiItemQuickAdapter<StylistMultiBean, BaseViewHolder> {

    /**
     * Type 1 maps to the layout with up to two thumbnails and type 2 to the layout that adds a
     * "+N" counter.
     */
    public MainStylistAdapter(List<StylistMultiBean> data) {
        super(data);
        addItemType(1, R.layout.item_main_stylist_few);
        addItemType(2, R.layout.item_main_stylist_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, StylistMultiBean item, int position) {
        // Only type 1 goes to bindFewData; every other item type value falls through to
        // bindMoreData.
        if (item.getItemType() == 1)
            bindFewData(helper, item.getMainStylistBean(), position);
        else
            bindMoreData(helper, item.getMainStylistBean(), position);
    }

    private void bindFewData(BaseViewHolder helper, final MainStylistBean item, int position) {
        GlideImageView avatar = helper.getView(R.id.giv_avatar);
        TextView name = helper.getView(R.id.tv_name);
        TextView claimCount = helper.getView(R.id.tv_claim_count);
        TextView fansCount = helper.getView(R.id.tv_fans_count);
        TextView priseCount = helper.getView(R.id.tv_prise);
        TextView tryCount = helper.getView(R.id.tv_try_count);
        GlideImageView hair1 = helper.getView(R.id.giv_hair1);
        GlideImageView hair2 = helper.getView(R.id.giv_hair2);
        ImageButton focus = helper.getView(R.id.ib_focus);
        avatar.setImageUrl(item.getAvatar(), R.drawable.icon_default_avaver_middle);
        // A null or empty nickname shows fixed placeholder text instead.
        name.setText(TextUtils.isEmpty(item.getNickname()) ? "暂无昵称" : item.getNickname());
        fansCount.setText(ConvertUtil.getNumber(item.getFocus_num()) + " 粉丝");
        priseCount.setText(ConvertUtil.getNumber(item.getPraise_num()) + " 获赞");
        tryCount.setText(ConvertUtil.getNumber(item.getWear_num()) + " 试戴");

        // Only lists of exactly one or two entries touch the thumbnails here; a null list, an
        // empty list or a longer list leaves hair1 and hair2 untouched on this holder.
        List<HairInfoBean> beans = item.getProd_list();
        if (beans != null) {
            // With one entry the second slot is hidden; loadImage can still hide the first slot if
            // that entry has no usable picture.
            if (beans.size() == 1) {
                hair2.setVisibility(View.GONE);
                loadImage(beans.get(0), hair1);
            } else if (beans.size() == 2) {
                hair2.setVisibility(View.VISIBLE);
                loadImage(beans.get(0), hair1);
                loadImage(beans.get(1), hair2);
            }
        }
        // A positive claim count is formatted into the sentence, e.g. 3 gives "3 家理发店认领过 Ta 的作品";
        // zero or a negative value shows the fixed no-claims text.
        if (item.getClaim_num() > 0)
            claimCount.setText(String.format("%d 家理发店认领过 Ta 的作品", item.getClaim_num()));
        else
            claimCount.setText("暂无理发店认领过 Ta 的作品");


        // is_focus 1 shows the followed icon; any other value shows the follow icon.
        if (item.getIs_focus() == 1) {
            focus.setImageResource(R.drawable.icon_yiguanzhu);
        } else {
            focus.setImageResource(R.drawable.icon_guanzhu);
        }
        // The listener is set anew on every bind and reads is_focus at click time, so a flag
        // flipped by a finished request decides what the next tap sends.
        focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkLogin returns false no request is sent; both branches pass type 1 with
                // the stylist id.
                if (AppUtil.checkLogin(getRecyclerView().getContext())) {
                    if (item.getIs_focus() == 1) {
                        cancelAttention(item.getId(), 1, item);
                    } else {
                        attention(item.getId(), 1, item);
                    }
                }
            }
        });


    }

    /**
     * 关注
     *
     * @param toUid
     * @param attentionType
     */
    private void attention(String toUid, int attentionType, MainStylistBean item) {
        RequestParams params = new RequestParams();
        params.put("to_uid", toUid);
        params.put("type", attentionType);
        HttpClient.getCurrent().postData(getRecyclerView().getContext(), "/product/Focus", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataBean model = (DataBean) result;
                // Here an error value of 1 marks success; any other value shows the server's
                // message and leaves the item unchanged.
                if (model.getError() == 1) {
                    item.setIs_focus(1);
                    // The fan count is raised locally rather than fetched again, e.g. 41 becomes
                    // 42. notifyDataSetChanged then rebinds every row, which redraws this row's
                    // icon and count.
                    item.setFocus_num(item.getFocus_num() + 1);
                    notifyDataSetChanged();
                    ZeusToast.show(R.string.toast_attion_success);
                } else {
                    ZeusToast.show(model.getMsg());
                }
            }

            @Override
            public void onFailture(Object result) {
                super.onFailture(result);
                // A transport failure only shows a fixed toast; the item keeps its previous follow
                // state.
                ZeusToast.show(R.string.toast_attion_fail);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 取消关注
     *
     * @param toUid
     * @param attentionType
     */
    private void cancelAttention(String toUid, int attentionType, MainStylistBean item) {
        RequestParams params = new RequestParams();
        params.put("to_uid", toUid);
        params.put("type", attentionType);
        HttpClient.getCurrent().postData(getRecyclerView().getContext(), "/product/CancelFocus", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataBean model = (DataBean) result;
                if (model.getError() == 1) {
                    item.setIs_focus(0);
                    // The count is lowered locally, e.g. 42 becomes 41, and the flag is set to 0
                    // so the next tap sends a follow again.
                    item.setFocus_num(item.getFocus_num() - 1);
                    notifyDataSetChanged();
                    ZeusToast.show(R.string.toast_cancel_attion_success);
                } else {
                    ZeusToast.show(model.getMsg());
                }
            }

            @Override
            public void onFailture(Object result) {
                super.onFailture(result);
                ZeusToast.show(R.string.toast_cancel_attion_fail);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Shows the thumb of the first HairBean's mt_pic; only that first entry is used. The view is
     * hidden when the info is null, when its hair list is null or empty, or when that first
     * picture is null.
     */
    private void loadImage(HairInfoBean infoBean, GlideImageView imageView) {
        if (infoBean != null) {
            List<HairBean> hairBeans = infoBean.getHair();
            if (hairBeans != null && hairBeans.size() > 0) {
                PicBean picBean = hairBeans.get(0).getMt_pic();
                if (picBean != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageUrl(picBean.getThumb());
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the layout for stylists with many works; the thumbnails and the counter are filled
     * only when the list holds more than two entries.
     */
    private void bindMoreData(BaseViewHolder helper, final MainStylistBean item, int position) {
        GlideImageView avatar = helper.getView(R.id.giv_avatar);
        TextView name = helper.getView(R.id.tv_name);
        TextView claimCount = helper.getView(R.id.tv_claim_count);
        TextView fansCount = helper.getView(R.id.tv_fans_count);
        TextView priseCount = helper.getView(R.id.tv_prise);
        TextView tryCount = helper.getView(R.id.tv_try_count);
        GlideImageView hair1 = helper.getView(R.id.giv_hair1);
        GlideImageView hair2 = helper.getView(R.id.giv_hair2);
        TextView hairMore = helper.getView(R.id.tv_hair_more);
        ImageButton focus = helper.getView(R.id.ib_focus);
        avatar.setImageUrl(item.getAvatar(), R.drawable.icon_default_avaver_middle);
        name.setText(TextUtils.isEmpty(item.getNickname()) ? "暂无昵称" : item.getNickname());
        fansCount.setText(ConvertUtil.getNumber(item.getFocus_num()) + " 粉丝");
        priseCount.setText(ConvertUtil.getNumber(item.getPraise_num()) + " 获赞");
        tryCount.setText(ConvertUtil.getNumber(item.getWear_num()) + " 试戴");

        List<HairInfoBean> beans = item.getProd_list();
        if (beans != null && beans.size() > 2) {
            loadImage(beans.get(0), hair1);
            loadImage(beans.get(1), hair2);
            // The counter uses prod_list_num, the server's total, and not the list size, e.g. a
            // total of 7 with two shown gives "+5".
            hairMore.setText("+" + (item.getProd_list_num() - 2));
        }
        if (item.getClaim_num() > 0)
            claimCount.setText(String.format("%d 家理发店认领过 Ta 的作品", item.getClaim_num()));
        else
            claimCount.setText("暂无理发店认领过 Ta 的作品");


        if (item.getIs_focus() == 1) {
            focus.setImageResource(R.drawable.icon_yiguanzhu);
        } else {
            focus.setImageResource(R.drawable.icon_guanzhu);
        }
        // Same follow toggle as in bindFewData, read from the item at click time.
        focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.checkLogin(getRecyclerView().getContext())) {
                    if (item.getIs_focus() == 1) {
                        cancelAttention(item.getId(), 1, item);
                    } else {
                        attention(item.getId(), 1, item);
                    }
                }
            }
        });

    }
}

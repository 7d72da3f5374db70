/*
 * Shows a list of event pictures fetched from the server. onCreateFinish posts to /product/msg
 * with platform 2 and type 3. The success callback parses the reply into MsgDetailsModel entries
 * and splits each entry's comma-separated pics into one EventModel row per picture. It then sets a
 * new Common2Adapter over those rows on lv_event. Tapping a row opens WebViewActivity with that
 * row's url when it is not empty. The fl_left frame closes the activity through singleClick.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.Common2Adapter;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.model.BaseMsgResponse;
import com.evvemex.visualglow.model.EventModel;
import com.evvemex.visualglow.model.MsgDetailsModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.LogUtil;
import com.evvemex.visualglow.utils.XUtilsNetHelper;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

@InjectRes(R.layout.activity_event)
public class EventActivity extends BaseActivity {

	@OnClick
	private FrameLayout fl_left;

	private ListView lv_event;

	/**
	 * One row per picture; the adapter is built over this same list, so the click handler can
	 * index it directly by position.
	 */
	private List<EventModel> mEventModelDatas;
	/**
	 * Raw server entries, replaced by the data list of a successful response.
	 */
	private List<MsgDetailsModel> mEventDatas;

	/**
	 * Rounded corners of 5 dp, built once in initVars and shared by every row.
	 */
	private DisplayImageOptions mImageLoaderOptions;

	private Common2Adapter<EventModel> mEventAdapter;

	@Override
	protected void initVars() {
		super.initVars();

		mEventModelDatas = new ArrayList<EventModel>();
		mEventDatas = new ArrayList<MsgDetailsModel>();

		mImageLoaderOptions = new DisplayImageOptions.Builder()
				.displayer(
						new RoundedBitmapDisplayer(AppUtil.dp2px(this, 5)))
				.build();
	}

	@Override
	protected void bindListener() {
		lv_event.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				EventModel eventModel = mEventModelDatas.get(position);
				String url = eventModel.getUrl();
				// The banner text is passed as the web page title, and the event string as the
				// back label.
				String title = eventModel.getBanner();
				// A row with an empty url does nothing when tapped.
				if (!TextUtils.isEmpty(url)) {
					Intent intent = new Intent(mActivity,
							WebViewActivity.class);
					intent.putExtra("wv_url", url);
					intent.putExtra("wv_back", getString(R.string.event));
					if (!TextUtils.isEmpty(title)) {
						intent.putExtra("wv_title", title);
					}
					startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void onCreateFinish() {
		loadDatas();
	}

	private void loadDatas() {
		// The helper's parameters are shared through static calls, so they are cleared first to
		// keep earlier values out of this request.
		XUtilsNetHelper.clearParams();
		XUtilsNetHelper.put("platform", "2");
		XUtilsNetHelper.put("type", "3");
		XUtilsNetHelper.postBody("/product/msg",
				new XUtilsNetHelper.SimpleCallback(mAppContext) {
					@Override
					public void onSucc(String result) {
						BaseMsgResponse<MsgDetailsModel> baseMsgResponse = (BaseMsgResponse<MsgDetailsModel>) GsonHelper
								.Deserialize(
										result,
										new TypeToken<BaseMsgResponse<MsgDetailsModel>>() {
										}.getType());
						// A null parse result or null data leaves the list and adapter untouched.
						if (baseMsgResponse != null) {
							String msg = baseMsgResponse.msg;
							if (!TextUtils.isEmpty(msg)) {
								LogUtil.log("msg : " + msg);
							}

							List<MsgDetailsModel> tempList = baseMsgResponse.data;
							if (tempList != null) {
								mEventDatas = tempList;
								// each comma-separated picture becomes its own list entry
								for (MsgDetailsModel m : mEventDatas) {
									String pics = m.getPics();
									if (!TextUtils.isEmpty(pics)) {
										// For example, pics "a.jpg,,b.jpg" yields three pieces,
										// the empty middle one is skipped, and two rows are added,
										// each carrying the entry's title and url.
										String picArr[] = pics.split(",");
										if (picArr != null) {
											for (String picUrl : picArr) {
												if (!TextUtils
														.isEmpty(picUrl)) {
													mEventModelDatas
															.add(new EventModel(
																	picUrl,
																	m.getTitle(),
																	m.getUrl()));
												}
											}
										}
									}
								}

								// A new adapter is created for each successful response rather
								// than an existing one being refreshed.
								mEventAdapter = new Common2Adapter<EventModel>(
										mAppContext, mEventModelDatas,
										R.layout.item_activity_event) {
									@Override
									public void convert(
											Common2Adapter.ViewHolder helper,
											EventModel eventModel, int position) {
										// Only the first row shows the iv_new marker; other rows
										// hide it explicitly because list rows are recycled and
										// may still show it.
										if (position == 0) {
											helper.getView(R.id.iv_new)
													.setVisibility(
															View.VISIBLE);
										} else {
											helper.getView(R.id.iv_new)
													.setVisibility(View.GONE);
										}
										String url = eventModel.getPic();
										// No image load is started for an empty picture url.
										if (!TextUtils.isEmpty(url)) {
											helper.displyImage(R.id.iv_img,
													url, mImageLoaderOptions);
										}
										String banner = eventModel.getBanner();
										// The banner strip is shown only when there is text, and
										// hidden again otherwise for the same recycling reason.
										if (!TextUtils.isEmpty(banner)) {
											helper.setText(R.id.tv_banner,
													banner);
											helper.getView(R.id.ll_banner)
													.setVisibility(
															View.VISIBLE);
										} else {
											helper.getView(R.id.ll_banner)
													.setVisibility(View.GONE);
										}
									}
								};

								lv_event.setAdapter(mEventAdapter);
							}
						}
					}
				});
	}

	@Override
	public void singleClick(View v) {
		switch (v.getId()) {
		case R.id.fl_left:
			this.finish();
			break;

		default:
			break;
		}
	}
}

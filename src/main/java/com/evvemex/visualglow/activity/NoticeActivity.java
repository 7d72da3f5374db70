/*
 * Loads the notice list with one POST to /product/msg and shows it grouped by calendar day.
 * processDatas walks the response in order, splits it into runs of entries that share a year and
 * day of year, and appends each run to mNoticeDatas. The adapter is built on that list once
 * grouping has finished. Only the back button is handled, and it finishes the screen.
 */
package com.evvemex.visualglow.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.model.BaseMsgResponse;
import com.evvemex.visualglow.model.MsgDetailsModel;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.LogUtil;
import com.evvemex.visualglow.utils.XUtilsNetHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@InjectRes(R.layout.activity_notice)
public class NoticeActivity extends BaseActivity {

    @OnClick
    private FrameLayout fl_left;
    private ListView lv_notice;
    /**
     * One inner list per day group, in response order; filled only by processDatas and handed to
     * NoticeAdapter.
     */
    private List<List<MsgDetailsModel>> mNoticeDatas;
    private NoticeAdapter mNoticeAdapter;

    @Override
    protected void initVars() {
        super.initVars();
        mNoticeDatas = new ArrayList<List<MsgDetailsModel>>();
    }

    @Override
    protected void onCreateFinish() {
        loadDatas();
    }

    private void loadDatas() {
        XUtilsNetHelper.clearParams();
        XUtilsNetHelper.put("platform", "2");
        XUtilsNetHelper.put("type", "5");

        XUtilsNetHelper.postBody("/product/msg", new XUtilsNetHelper.SimpleCallback(mAppContext) {
            @Override
            public void onSucc(String result) {
                LogUtil.log(result);
                BaseMsgResponse<MsgDetailsModel> response = (BaseMsgResponse) GsonHelper.Deserialize(result, new TypeToken<BaseMsgResponse<MsgDetailsModel>>() {
                }.getType());

                if(null != response){
                    if(!TextUtils.isEmpty(response.msg)){
                        LogUtil.log("msg : "+response.msg);
                    }

                    List<MsgDetailsModel> data = response.data;
                    if(null != data){
                        // Grouping runs first so the adapter starts with the complete list of day
                        // groups.
                        processDatas(data);

                        //设置适配器和listview
                        mNoticeAdapter = new NoticeAdapter(mActivity,mNoticeDatas);
                        lv_notice.setAdapter(mNoticeAdapter);
                    }
                }
            }
        });
    }

    private void processDatas(List<MsgDetailsModel> data) {
        if(null != data && !data.isEmpty()){

            // -1 matches no real year or day, so the first kept entry always opens a group.
            int lastYear = -1;
            int lastDayOfYear = -1;
            Calendar calendar = Calendar.getInstance();
            List<MsgDetailsModel> datas = null;

            int size = data.size();
            for(int i = 0; i < size; i++){
                MsgDetailsModel model = data.get(i);
                if(null != model){

                    String start_time = String.valueOf(model.getStart_time());
                    if(!TextUtils.isEmpty(start_time)){
                        long timeStamp = Long.parseLong(start_time) * 1000;//转换为毫秒
                        calendar.setTimeInMillis(timeStamp);

                        int curYear = calendar.get(Calendar.YEAR);
                        int curDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

                        // A new group starts at index 0 or whenever the year or day of year
                        // differs from the previous kept entry; e.g. times on day 10, day 10 and
                        // day 11 give [[a, b], [c]]. Only adjacent entries merge, so the server's
                        // order decides the grouping.
                        if(0 == i || curYear != lastYear || curDayOfYear != lastDayOfYear){

                            // The run that just ended is stored before a new one starts; the final
                            // run is stored after the loop.
                            if(0 != i) {
                                if (null != datas && !datas.isEmpty()) {
                                    mNoticeDatas.add(datas);
                                }
                            }

                            datas = new ArrayList<MsgDetailsModel>();
                        }

                        lastYear = curYear;
                        lastDayOfYear = curDayOfYear;

                        datas.add(model);
                    }
                }
            }

            if(null != datas && !datas.isEmpty()) {
                mNoticeDatas.add(datas);
            }
        }
    }

    @Override
    public void singleClick(View v) {
        switch (v.getId()){
            case R.id.fl_left:
                finish();
                break;
        }
    }
}

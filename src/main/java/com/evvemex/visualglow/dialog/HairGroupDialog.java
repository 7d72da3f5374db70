/*
 * Bottom sheet that shows hair groups in a three-column grid and relays the chosen group id. The
 * constructor builds the sheet and an adapter over an empty list. bindHairGroupData later supplies
 * the groups, which this class also keeps so it can resolve the selection by position. When the
 * adapter reports a change, the sheet closes and the id is passed on to the caller's listener, so
 * this class sits between the adapter and the caller.
 */
package com.evvemex.visualglow.dialog;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.HairGroupAdapter;
import com.evvemex.visualglow.bean.HairGroupBean;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.widget.SheetWindow;

import java.util.ArrayList;
import java.util.List;

public class HairGroupDialog implements View.OnClickListener, HairGroupAdapter.OnHairGroupChangedListener{


    private HairGroupAdapter  mHairGropAdapter;
    private SheetWindow sheetWindow;
    private HairGroupAdapter.OnHairGroupChangedListener onHairCategoryChangedListener;
    /**
     * Last list passed to bindHairGroupData; null until then.
     */
    private List<HairGroupBean> hairGroupBeens;

    protected RecyclerView mHairGroup;
    protected ImageButton mCloseGroup;

    public HairGroupDialog(Activity activity, HairGroupAdapter.OnHairGroupChangedListener onHairGroupChangedListener) {

        this.onHairCategoryChangedListener = onHairGroupChangedListener;

        sheetWindow = new SheetWindow(activity, Gravity.BOTTOM,false);
        sheetWindow.setContentView(R.layout.dialog_hair_group);

        mHairGroup = (RecyclerView) sheetWindow.findViewById(R.id.rv_hair_group);
        mCloseGroup = (ImageButton) sheetWindow.findViewById(R.id.ib_close_group);

        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        mHairGroup.setLayoutManager(manager);

        // Starts empty so the grid can be attached before any data arrives.
        mHairGropAdapter = new HairGroupAdapter(new ArrayList<HairGroupBean>());
        mHairGropAdapter.bindToRecyclerView(mHairGroup);
        mHairGropAdapter.setOnHairGroupChangedListener(this);

        mCloseGroup.setOnClickListener(this);
    }

    public void bindHairGroupData(List<HairGroupBean> grops){
        hairGroupBeens = grops;
        mHairGropAdapter.setNewData(hairGroupBeens);
    }

    /**
     * Null before data is bound or for an empty list; otherwise the adapter's current position
     * indexes this list, e.g. position 1 of three groups yields the second group's id.
     */
    public String getSelectedHairGroupId(){
        return (hairGroupBeens != null && hairGroupBeens.size() > 0)
                ?hairGroupBeens.get(mHairGropAdapter.getCurrentPosition()).getId()
                : null;
    }

    public void show(){
        sheetWindow.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_close_group: //关闭
                sheetWindow.dismiss();
                break;
        }
    }

    @Override
    public void onHairGroupChanged(String categroyId) {
        sheetWindow.dismiss();
        if (onHairCategoryChangedListener != null){
            onHairCategoryChangedListener.onHairGroupChanged(categroyId);
        }
    }
}

/*
 * Bottom sheet that lists the given strings and reports the tapped row's index to an
 * OnChoseListener. The constructor inflates the sheet content, wires a close icon, and attaches a
 * list adapter that reads the data array held here; show displays the sheet. Either a row tap or
 * the close icon dismisses it. Only a row tap reaches the listener, so closing reports nothing.
 */
package com.evvemex.visualglow.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.zeus.core.widget.SheetWindow;

public class ChooseDialog implements View.OnClickListener{

    private SheetWindow sheetWindow;
    private LayoutInflater inflater;
    /**
     * Row texts; may be null, in which case the list shows no rows.
     */
    private String[] datas;

    private ImageView mIvClose;
    private ListView mListView;

    public ChooseDialog(Activity activity, String[] data, final OnChoseListener listener){
        this.datas = data;
        inflater = LayoutInflater.from(activity);

        sheetWindow = new SheetWindow(activity, Gravity.BOTTOM, false);
        sheetWindow.setContentView(R.layout.dialog_choose);
        mIvClose = (ImageView) sheetWindow.findViewById(R.id.iv_close);
        mListView = (ListView) sheetWindow.findViewById(R.id.lv_listview);

        mIvClose.setOnClickListener(this);
        mListView.setAdapter(new ChooseAdpter());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position is the array index, e.g. tapping the third row of {"A","B","C"}
                // reports 2; the sheet is dismissed after the callback.
                if (listener != null){
                    listener.onChosed(position);
                }
                sheetWindow.dismiss();
            }
        });

    }

    public void show(){
        sheetWindow.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                sheetWindow.dismiss();
                break;
        }
    }

    public interface OnChoseListener{
        void onChosed(int pos);
    }

    /**
     * Adapter over datas; getCount returns 0 for a null array, and rows are identified by position
     * only.
     */
    class ChooseAdpter extends BaseAdapter{

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.length;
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
            // Each row is inflated fresh, ignoring convertView, and shows datas[position] as its
            // text.
            View view = inflater.inflate(R.layout.item_choose_dialog,null);
            TextView tv = (TextView) view.findViewById(R.id.tv_item);
            tv.setText(datas[position]);
            return view;
        }
    }
}

/*
 * Builds a vertical view with a header, holding the chosen path and a close button, above a list
 * of regions. The constructor loads the whole region tree from res/raw/regions.json with Gson and
 * shows the provinces. Each tap appends the region to mChosen and descends into its children,
 * stopping after four levels or at a region with no children. It then hands one object per chosen
 * level to the listener, leaving deeper levels null, and resets itself to the provinces.
 */
package com.evvemex.visualglow.widget.AddressPicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks an address level by level (province, city, county, street) from the regions in
 * res/raw/regions.json. A level without sub-regions ends the choice.
 */
public class AddressSelector extends LinearLayout {

    /**
     * The close button of the picker was tapped.
     */
    public interface OnDialogCloseListener {
        /**
         * Called only from the close button; the view does not hide or reset itself.
         */
        void dialogclose();
    }

    /**
     * Filled by Gson by field name from the JSON: code, name and an optional children list.
     */
    private static class Region {
        int code;
        String name;
        List<Region> children;
    }

    /**
     * Shows the chosen names separated by spaces, or a prompt while nothing is chosen.
     */
    private final TextView mTvSelected;
    private final ListView mListView;
    /**
     * The top level of the tree, reused whenever a choice finishes.
     */
    private final List<Region> mProvinces;
    /**
     * The list currently shown; clicks are looked up in it by position.
     */
    private List<Region> mRegions;
    /**
     * The regions picked so far, in level order: province first, at most four entries.
     */
    private final List<Region> mChosen = new ArrayList<>();
    private OnAddressSelectedListener mSelectedListener;
    private OnDialogCloseListener mCloseListener;

    public AddressSelector(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        LinearLayout header = new LinearLayout(context);
        mTvSelected = new TextView(context);
        // setPadding takes raw pixels, so this padding does not scale with screen density.
        mTvSelected.setPadding(30, 30, 30, 30);
        // Zero width with weight 1 lets the text take all space not used by the close button.
        header.addView(mTvSelected, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText(R.string.btn_close);
        close.setPadding(30, 30, 30, 30);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseListener != null) {
                    mCloseListener.dialogclose();
                }
            }
        });
        header.addView(close);
        addView(header);
        mListView = new ListView(context);
        // A fixed 900-pixel list height, not density-scaled.
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, 900));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches mRegions because showLevel builds the adapter's names from
                // that same list in order.
                choose(mRegions.get(position));
            }
        });
        InputStreamReader reader = new InputStreamReader(getResources().openRawResource(R.raw.regions));
        // The reader is closed in finally whether parsing succeeds or throws.
        try {
            mProvinces = new Gson().fromJson(reader, new TypeToken<List<Region>>() {
            }.getType());
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
        showLevel(mProvinces);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mSelectedListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        mCloseListener = listener;
    }

    private void showLevel(List<Region> regions) {
        // Must be set before the adapter so clicks resolve against the list now shown.
        mRegions = regions;
        List<String> names = new ArrayList<>();
        for (Region region : regions) {
            names.add(region.name);
        }
        mListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        StringBuilder path = new StringBuilder();
        for (Region region : mChosen) {
            path.append(region.name).append(' ');
        }
        // Example: after choosing two regions named A and B the header reads "A B"; the trailing
        // space is trimmed.
        mTvSelected.setText(mChosen.isEmpty() ? getContext().getString(R.string.tips_choose_area) : path.toString().trim());
    }

    private void choose(Region region) {
        mChosen.add(region);
        // The size check caps the descent at four levels, even when a fourth-level region still
        // has children.
        if (region.children != null && !region.children.isEmpty() && mChosen.size() < 4) {
            showLevel(region.children);
            return;
        }
        // Example: a province with children, then a city without children, gives size 2, so
        // province and city are filled and county and street stay null.
        Province province = mChosen.size() > 0 ? new Province() : null;
        City city = mChosen.size() > 1 ? new City() : null;
        County county = mChosen.size() > 2 ? new County() : null;
        Street street = mChosen.size() > 3 ? new Street() : null;
        if (province != null) {
            province.code = mChosen.get(0).code;
            province.name = mChosen.get(0).name;
        }
        if (city != null) {
            city.code = mChosen.get(1).code;
            city.name = mChosen.get(1).name;
        }
        if (county != null) {
            county.code = mChosen.get(2).code;
            county.name = mChosen.get(2).name;
        }
        if (street != null) {
            street.code = mChosen.get(3).code;
            street.name = mChosen.get(3).name;
        }
        // The next opening starts again at the provinces.
        mChosen.clear();
        // Reset happens before the listener runs, so a listener that reopens or reads the picker
        // sees the province list.
        showLevel(mProvinces);
        if (mSelectedListener != null) {
            // The listener may be unset; the choice still ends and the picker still resets.
            mSelectedListener.onAddressSelected(province, city, county, street);
        }
    }
}

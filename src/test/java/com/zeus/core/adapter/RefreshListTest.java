/*
 * Checks how RefreshLayout and BaseQuickAdapter work together for a paged list with a header and
 * an empty view. setUp binds a fresh adapter and a listener that records in asked every page
 * number requested. The tests feed pages with bindData and run the main looper so the list lays
 * out. Page 1 of 2 then leads to a request for page 2, and page 1 of 1 ends with a no-more row.
 */
package com.zeus.core.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zeus.core.ZeusTestSupport;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.constant.RefreshType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * A paged list as the screens build it: RefreshLayout + BaseQuickAdapter with a header and an
 * empty view, pages asked through OnGetDataListener.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshListTest {

    /**
     * Rows use the platform's one-line list item and show each string in its text1 view.
     */
    static class NameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        NameAdapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item, int position) {
            ((TextView) helper.getView(android.R.id.text1)).setText(item);
        }
    }

    /**
     * Page numbers the listener was asked for, in order.
     */
    private final List<Integer> asked = new ArrayList<>();
    private RefreshLayout refreshLayout;
    private NameAdapter adapter;
    private TextView header;

    @Before
    public void setUp() {
        ZeusTestSupport.init(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        refreshLayout = new RefreshLayout(activity);
        activity.setContentView(refreshLayout);
        adapter = new NameAdapter();
        refreshLayout.bindRefreshView(adapter, RefreshType.BOTH, new OnGetDataListener() {
            @Override
            public void onGetData(int page) {
                asked.add(page);
            }
        });
        header = new TextView(activity);
        adapter.setHeaderView(header);
        adapter.setEmptyView(new TextView(activity));
    }

    private void layout() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theHeaderStaysAboveTheEmptyViewUntilDataArrives() {
        // The first load asks the listener for page 1.
        refreshLayout.firstLoadData();
        assertEquals(Arrays.asList(1), asked);
        refreshLayout.bindData(1, 0, new ArrayList<String>());
        refreshLayout.completeRefresh();
        layout();
        // Two items are the header and the empty view, and both are attached to the list.
        assertEquals(2, adapter.getItemCount());
        assertNotNull(header.getParent());
        assertNotNull(adapter.getEmptyView().getParent());
        // With no data, no next page is asked for.
        assertEquals(Arrays.asList(1), asked);

        refreshLayout.bindData(1, 1, new ArrayList<>(Arrays.asList("a", "b")));
        layout();
        // header, two rows and the "no more" row
        assertEquals(4, adapter.getItemCount());
        // getItem indexes the data, not the adapter, so index 1 is "b" although its row is at
        // position 2.
        assertEquals("b", adapter.getItem(1));
        // Once data is shown, the empty view is detached.
        assertNull(adapter.getEmptyView().getParent());
    }

    @Test
    public void loadMoreAsksForTheNextPageUntilTheLastOne() {
        refreshLayout.firstLoadData();
        refreshLayout.bindData(1, 2, new ArrayList<>(Arrays.asList("a", "b")));
        refreshLayout.completeRefresh();
        layout();
        // Laying out page 1 of 2 reached the list's end, which asked for page 2 without any
        // further call.
        assertEquals(Arrays.asList(1, 2), asked);

        refreshLayout.bindData(2, 2, Arrays.asList("c"));
        refreshLayout.completeRefresh();
        layout();
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
        // Page 2 of 2 is appended after a and b, and no page 3 is asked for.
        assertEquals(Arrays.asList(1, 2), asked);
    }

    @Test
    public void aClickGivesTheIndexInTheData() {
        final List<Object> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                clicked.add(a.getItem(position));
            }
        });
        refreshLayout.bindData(1, 1, new ArrayList<>(Arrays.asList("a", "b")));
        layout();
        // row 0 is the header: the second data row is the third child
        refreshLayout.getRecyclerView().getChildAt(2).performClick();
        // The click handler receives the data index, here 1, so getItem returns "b".
        assertEquals(Arrays.asList((Object) "b"), clicked);
    }
}

/*
 * Checks the filtering and paging behind the search and category lists. Listings are published,
 * then the lists are narrowed by keyword, by kind and sub-kind spinners and by the two-wheel area
 * popup, asserting the count and order of rows after each change. Pages hold 20 rows, and the
 * adapter counts one extra item while another page may follow. more and repick are shared with
 * ShopTest, and title reads the adapter's data directly so waits can poll it before rows are
 * bound.
 */
package com.ixvafen.haomaimai;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.ixvafen.haomaimai.activity.CagetoryDetailActivity;
import com.ixvafen.haomaimai.activity.IndexCagetoryActivity;
import com.ixvafen.haomaimai.activity.MainActivity;
import com.ixvafen.haomaimai.activity.SearchActivity;
import com.ixvafen.haomaimai.activity.SupplyActivity;
import com.ixvafen.haomaimai.base.BaseAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search and categories: the listings the server matches, paged, each opening its detail. */
public class SearchTest extends AppTestCase {

    @Test
    public void searchFromHomeByKeywordKindAndArea() throws Exception {
        login("13800000011");
        // A sale and a buy request for 挖掘机 in category 101 and city 101, and a lease under 102 in
        // city 301. The lease id is kept to check the detail intent.
        publish("1", "1", "挖掘机出售", "101", "101", "50元", png());
        String lease = publish("1", "2", "装载机出租", "102", "301", "50元");
        publish("1", "3", "求购挖掘机", "101", "101", "50元");
        login("13800000012");
        MainActivity main = start(MainActivity.class);
        settle();
        click(main, R.id.ll_search);
        SearchActivity search = start(SearchActivity.class, shadowOf(main).getNextStartedActivity());
        View root = search.findViewById(android.R.id.content);
        // With no filter only two of the three rows show; the buy request appears once spinner1 is
        // set to 1.
        rows(root, 2);
        settle();
        type(search, R.id.et_content, "挖掘机");
        click(search, R.id.tv_search);
        rows(root, 1);
        assertEquals("挖掘机出售", title(root, 0));
        // spinner1 index 1 switches to buy requests, while the 挖掘机 keyword still applies.
        select((Spinner) search.findViewById(R.id.spinner1), 1);
        waitFor(() -> "求购挖掘机".equals(title(root, 0)));
        select((Spinner) search.findViewById(R.id.spinner1), 0);
        // Reset the kind and clear the keyword, so only the area narrows the next result.
        type(search, R.id.et_content, "");
        gated(search.findViewById(R.id.ll_city));
        // Province row 3 and city row 1 keep only the lease in city 301, shown as 广东省 广州市.
        wheels(popup(), 3, 1);
        waitFor(() -> "装载机出租".equals(title(root, 0)));
        rows(root, 1);
        assertEquals("广东省 广州市", text(search, R.id.tv_city));
        // Tapping the row starts SupplyActivity with the listing's orderId.
        Intent detail = tapRow(search, root, 0);
        assertEquals(SupplyActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(lease, detail.getStringExtra("orderId"));
    }

    @Test
    public void categoryToSubCategoryToFilteredListings() throws Exception {
        login("13800000021");
        // A is a sale at 101/101, B a lease at 101/301, C a sale under 102. The id of A is kept.
        String sell = publish("1", "1", "挖掘机A", "101", "101", "50元");
        publish("1", "2", "挖掘机B", "101", "301", "50元");
        publish("1", "1", "装载机C", "102", "101", "50元");
        login("13800000022");
        MainActivity main = start(MainActivity.class);
        View home = main.findViewById(R.id.frame);
        rows(home, 5);
        IndexCagetoryActivity classes = start(IndexCagetoryActivity.class, tapRow(main, home, 0));
        View root = classes.findViewById(android.R.id.content);
        rows(root, 4);
        // Row 0 of the category list opens 挖掘机 (101), so C under 102 is excluded and two rows
        // show.
        CagetoryDetailActivity detail = start(CagetoryDetailActivity.class, tapRow(classes, root, 0));
        View rows = detail.findViewById(android.R.id.content);
        assertEquals("挖掘机", text(detail, R.id.tv_head));
        rows(rows, 2);
        settle();
        // spinner3 index 2 leaves only the lease B; index 0 brings both back.
        select((Spinner) detail.findViewById(R.id.spinner3), 2);
        waitFor(() -> "挖掘机B".equals(title(rows, 0)));
        rows(rows, 1);
        select((Spinner) detail.findViewById(R.id.spinner3), 0);
        rows(rows, 2);
        gated(detail.findViewById(R.id.ll_city));
        // Province row 1 and city row 0 leave only A in city 101 and drop B in 301.
        wheels(popup(), 1, 0);
        waitFor(() -> "挖掘机A".equals(title(rows, 0)));
        rows(rows, 1);
        assertEquals(sell, tapRow(detail, rows, 0).getStringExtra("orderId"));
    }

    /**
     * 22 listings: page one holds 20, scrolling to its end appends the rest; a new search, sub-kind or area, and in a
     * category a new kind or area, start again at page one.
     */
    @Test
    public void pagingAndANewSearchAfterLoadMore() throws Exception {
        login("13800000031");
        // 21 listings under 101, plus 水泥 under 202 published last, so 水泥 is newest and 22 match in
        // all.
        for (int i = 0; i < 21; i++) publish("1", "1", "挖掘机" + i, "101", "101", "50元");
        publish("1", "1", "水泥", "202", "101", "50元");
        SearchActivity search = start(SearchActivity.class);
        View root = search.findViewById(android.R.id.content);
        rows(root, 20);
        settle();
        assertEquals("水泥", title(root, 0));
        RecyclerView rv = list(root);
        assertEquals(21, rv.getAdapter().getItemCount());
        // Scrolling to the end loads page two, and the oldest listing, 挖掘机0, lands at index 21.
        rv.smoothScrollToPosition(20);
        rows(root, 22);
        assertEquals("挖掘机0", title(root, 21));
        type(search, R.id.et_content, "水泥");
        click(search, R.id.tv_search);
        rows(root, 1);
        type(search, R.id.et_content, "");
        // With the keyword cleared, requestDataRefresh goes back to page one of 20.
        search.requestDataRefresh();
        rows(root, 20);
        more(root, 22);
        // Each new filter restarts at 20 rows even after load more showed 22; spinner3 index 1
        // still matches all 22.
        select((Spinner) search.findViewById(R.id.spinner3), 1);
        rows(root, 20);
        more(root, 22);
        gated(search.findViewById(R.id.ll_city));
        wheels(popup(), 1, 1);
        rows(root, 20);
        // Category 101 holds only the 21 挖掘机 listings, so load more stops at 21.
        CagetoryDetailActivity category = start(CagetoryDetailActivity.class, new Intent().putExtra("id", "101"));
        View cat = category.findViewById(android.R.id.content);
        rows(cat, 20);
        more(cat, 21);
        select((Spinner) category.findViewById(R.id.spinner3), 1);
        rows(cat, 20);
        more(cat, 21);
        gated(category.findViewById(R.id.ll_city));
        wheels(popup(), 1, 1);
        rows(cat, 20);
    }

    /** Scrolls the list from its top to its end, which loads the next page, till it holds n rows. */
    static void more(View root, int n) throws Exception {
        // Jump to the top first, so the smooth scroll below really travels to the end and triggers
        // the next page.
        list(root).scrollToPosition(0);
        settle();
        list(root).smoothScrollToPosition(20);
        rows(root, n);
    }

    /** In the area popup, a city set back to 不限, or one left behind by another province, filters no more. */
    @Test
    public void areaPickerDropsACityUnpickedOrLeftBehind() throws Exception {
        login("13800000041");
        // A and B are in cities 101 and 102, C in 301.
        publish("1", "1", "挖掘机A", "101", "101", "50元");
        publish("1", "1", "挖掘机B", "101", "102", "50元");
        publish("1", "1", "挖掘机C", "101", "301", "50元");
        SearchActivity search = start(SearchActivity.class);
        View root = search.findViewById(android.R.id.content);
        rows(root, 3);
        settle();
        // City 1 is picked and then set back to row 0 (不限), so only province 1 filters: A and B
        // stay and C drops out.
        repick(search.findViewById(R.id.ll_city), 1, 1, R.id.wheelView1, 0);
        rows(root, 2);
        // Changing the province to row 3 after picking city 1 leaves that city behind, so only C
        // in 301 remains.
        repick(search.findViewById(R.id.ll_city), 1, 1, R.id.wheelView, 3);
        waitFor(() -> "挖掘机C".equals(title(root, 0)));
        rows(root, 1);
        CagetoryDetailActivity category = start(CagetoryDetailActivity.class, new Intent().putExtra("id", "101"));
        View cat = category.findViewById(android.R.id.content);
        rows(cat, 3);
        settle();
        repick(category.findViewById(R.id.ll_city), 1, 1, R.id.wheelView1, 0);
        rows(cat, 2);
        // In the category screen, province row 0 removes the area filter and all three rows
        // return.
        repick(category.findViewById(R.id.ll_city), 1, 1, R.id.wheelView, 0);
        rows(cat, 3);
    }

    /** Opens the area popup, picks province p and its city c, then taps row i of wheel w (row 0: 不限) and confirms. */
    static void repick(View opener, int p, int c, int w, int i) throws Exception {
        // The popup shown before opening is recorded, so popupAfter returns the new one rather
        // than one left from an earlier pick.
        PopupWindow before = latestPopup();
        gated(opener);
        View pop = popupAfter(before);
        wheel(pop, R.id.wheelView, p);
        // Wait until the city wheel's first child holds more than c + 2 views, meaning province
        // p's cities have loaded, before picking city c.
        waitFor(() -> ((ViewGroup) ((ViewGroup) pop.findViewById(R.id.wheelView1)).getChildAt(0)).getChildCount() > c + 2);
        wheel(pop, R.id.wheelView1, c);
        wheel(pop, w, i);
        click(pop, R.id.tv_sure);
    }

    private static String title(View root, int i) {
        BaseAdapter<?, ?> a = (BaseAdapter<?, ?>) list(root).getAdapter();
        // Returns null past the end, so waits can poll before a page arrives.
        return a.mData.size() > i ? ((com.ixvafen.haomaimai.beans.SupplyBean) a.mData.get(i)).title : null;
    }
}

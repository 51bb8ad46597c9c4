/*
 * Covers the buyer's view of shops: the shops tab in MainActivity, filtered by two category
 * spinners and the area popup and paged by 20, a shop's page with its contact popup and collect
 * toggle, and ShopGoodsActivity's product grid filtered by kind. Each shop is opened by its own
 * member through openShop, and products are listings published with kind "3". name and order read
 * store_name and orderId from the adapter's data and return null past its end, so waits can poll
 * them.
 */
package com.ixvafen.haomaimai;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.Spinner;

import com.ixvafen.haomaimai.activity.MainActivity;
import com.ixvafen.haomaimai.activity.ShopActivity;
import com.ixvafen.haomaimai.activity.ShopGoodsActivity;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.fragment.ShopFragment;
import com.ixvafen.haomaimai.network.HttpUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The shops tab, a shop's page with its contact card and collect icon, and all of its products. */
public class ShopTest extends AppTestCase {

    @Test
    public void shopsTabFiltersByCategoriesAndAreaAndOpensAShop() throws Exception {
        // threeShops leaves 13800000073 logged in, so a fresh member browses.
        threeShops();
        login("13800000074");
        MainActivity main = start(MainActivity.class);
        View tab = shopsTab(main);
        // As a tab the screen hides its back arrow.
        assertEquals(View.GONE, tab.findViewById(R.id.iv_back).getVisibility());
        rows(tab, 3);
        settle();
        // OneCageSpinner index 1 keeps 好机械 and 好装载, in categories 101 and 102.
        select((Spinner) tab.findViewById(R.id.OneCageSpinner), 1);
        rows(tab, 2);
        Spinner two = (Spinner) tab.findViewById(R.id.TwoCageSpinner);
        // The second spinner is refilled with 5 entries only after the first is chosen, so wait
        // for them before selecting.
        waitFor(() -> two.getAdapter().getCount() == 5);
        select(two, 1);
        waitFor(() -> "好机械".equals(name(tab, 0)));
        rows(tab, 1);
        // Entry 0 drops the sub-category filter (two rows); first spinner index 0 then shows all
        // three.
        select(two, 0);
        rows(tab, 2);
        select((Spinner) tab.findViewById(R.id.OneCageSpinner), 0);
        rows(tab, 3);
        gated(tab.findViewById(R.id.tv_country));
        // Province row 3 and city row 1 keep only 好钢材 in city 301.
        wheels(popup(), 3, 1);
        waitFor(() -> "好钢材".equals(name(tab, 0)));
        rows(tab, 1);
        assertEquals("广东省 广州市", text(tab, R.id.tv_country));
        ShopActivity shop = start(ShopActivity.class, tapRow(main, tab, 0));
        waitFor(() -> "好钢材".equals(text(shop, R.id.tv_name)));
    }

    /**
     * 22 shops: load more appends to page one, a category chosen after it, refresh and load more keep to it, and an
     * area chosen after more starts again at page one.
     */
    @Test
    public void shopsTabPagesWithinTheChosenCategory() throws Exception {
        for (int i = 0; i < 22; i++) {
            // Members 13800000110 through 13800000131 each open one shop. The last, 好钢材, is under
            // 201, the rest under 101.
            login("138000001" + (10 + i));
            openShop(i == 21 ? "好钢材" : "好机械" + i, i == 21 ? "201" : "101", "101");
        }
        MainActivity main = start(MainActivity.class);
        View tab = shopsTab(main);
        rows(tab, 20);
        settle();
        // Load more appends the last two shops: 22 rows.
        list(tab).smoothScrollToPosition(20);
        rows(tab, 22);
        // A category chosen after load more restarts at 20; load more within it reaches the 21
        // shops under 101.
        select((Spinner) tab.findViewById(R.id.OneCageSpinner), 1);
        rows(tab, 20);
        list(tab).scrollToPosition(0);
        settle();
        list(tab).smoothScrollToPosition(20);
        rows(tab, 21);
        fragment(main, ShopFragment.class).requestDataRefresh();
        rows(tab, 20);
        // Refresh keeps the category, so the top row is 好机械20, the newest shop under 101.
        assertEquals("好机械20", name(tab, 0));
        SearchTest.more(tab, 21);
        gated(tab.findViewById(R.id.tv_country));
        // An area chosen after load more starts again at page one.
        wheels(popup(), 1, 1);
        rows(tab, 20);
    }

    /**
     * A new first category empties the second spinner's choice and refills its entries; a city set back to 不限, or one
     * left behind by another province, filters no more.
     */
    @Test
    public void shopsTabDropsAnEarlierSecondCategoryAndCity() throws Exception {
        threeShops();
        MainActivity main = start(MainActivity.class);
        View tab = shopsTab(main);
        rows(tab, 3);
        settle();
        Spinner one = (Spinner) tab.findViewById(R.id.OneCageSpinner);
        Spinner two = (Spinner) tab.findViewById(R.id.TwoCageSpinner);
        select(one, 1);
        waitFor(() -> two.getCount() == 5);
        select(two, 1);
        rows(tab, 1);
        // Switching the first category to 201 refills the second spinner with 4 entries and resets
        // its choice to 0, so the old sub-category no longer filters.
        select(one, 2);
        waitFor(() -> "好钢材".equals(name(tab, 0)) && two.getCount() == 4);
        settle();
        assertEquals(0, two.getSelectedItemPosition());
        select(one, 0);
        // First category 0 leaves the second spinner a single entry.
        waitFor(() -> two.getCount() == 1);
        rows(tab, 3);
        // City set back to 不限 keeps province 1's two shops; a province changed to row 3 keeps only
        // 好钢材.
        SearchTest.repick(tab.findViewById(R.id.tv_country), 1, 1, R.id.wheelView1, 0);
        rows(tab, 2);
        SearchTest.repick(tab.findViewById(R.id.tv_country), 1, 1, R.id.wheelView, 3);
        waitFor(() -> "好钢材".equals(name(tab, 0)));
        rows(tab, 1);
    }

    /** A grid cell that showed a product's picture shows the placeholder once bound to a product without one. */
    @Test
    public void shopGoodsCellDropsAnEarlierPicture() throws Exception {
        // login's memberId identifies whose products ShopGoodsActivity lists.
        String owner = login("13800000083").memberId;
        // Only the sale has an image.
        publish("3", "1", "挖掘机出售", "101", "101", "50元", png());
        publish("3", "3", "求购钢材", "201", "101", "50元");
        ShopGoodsActivity goods = start(ShopGoodsActivity.class, new Intent().putExtra("memberId", owner));
        View list = goods.findViewById(android.R.id.content);
        rows(list, 2);
        settle();
        Spinner spinner = (Spinner) goods.findViewById(R.id.spinner);
        select(spinner, 1);
        rows(list, 1);
        // Index 1 shows the sale alone; wait for its picture to fill cell 0.
        waitFor(() -> picture(list(list).getChildAt(0)) != R.mipmap.zhanweitu);
        // Index 3 rebinds cell 0 to 求购钢材, which has no image, so the cell must switch to the
        // placeholder.
        select(spinner, 3);
        waitFor(() -> "求购钢材".equals(text(list(list).getChildAt(0), R.id.tv_title)));
        settle();
        assertEquals(R.mipmap.zhanweitu, picture(list(list).getChildAt(0)));
    }

    /** 22 products: scrolling to the grid's end appends the rest, and a kind chosen after it starts at page one. */
    @Test
    public void shopGoodsPagesThenAKindStartsAtPageOne() throws Exception {
        String owner = login("13800000084").memberId;
        for (int i = 0; i < 21; i++) publish("3", "1", "挖掘机" + i, "101", "101", "50元");
        publish("3", "3", "求购钢材", "201", "101", "50元");
        ShopGoodsActivity goods = start(ShopGoodsActivity.class, new Intent().putExtra("memberId", owner));
        View list = goods.findViewById(android.R.id.content);
        rows(list, 20);
        settle();
        // 21 sales plus one buy request: load more reaches 22, and kind 1 afterwards restarts at
        // 20.
        SearchTest.more(list, 22);
        select((Spinner) goods.findViewById(R.id.spinner), 1);
        rows(list, 20);
    }

    @Test
    public void shopPageContactCollectAndAllProducts() throws Exception {
        login("13800000081");
        openShop("好机械", "101", "101");
        // Three kind 3 products and one kind 1 listing, so the shop page lists only three.
        publish("3", "1", "挖掘机出售", "101", "101", "50元");
        String lease = publish("3", "2", "挖掘机出租", "101", "101", "50元");
        String buy = publish("3", "3", "求购钢材", "201", "101", "50元");
        publish("1", "1", "不是产品", "101", "101", "50元");
        login("13800000082");
        // The shop's id comes from the first entry of the shop list.
        ArrayList<ReleaseBean> shops = call(s -> HttpUtils.ShopList(s, params("page", 1, "size", 20)));
        String id = shops.get(0).id;
        ShopActivity a = shopPage(id);
        assertEquals("挖掘机", text(a, R.id.tv_style));
        assertEquals("好机械主营", text(a, R.id.tv_content));
        View root = a.findViewById(android.R.id.content);
        rows(root, 3);
        // Newest first: the buy request is row 0, and tapping it carries its orderId.
        assertEquals(buy, tapRow(a, root, 0).getStringExtra("orderId"));
        assertEquals("求购钢材", text(list(root).findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        assertEquals(Collections.singletonList(id), marks(false, "4"));
        gated(a.findViewById(R.id.tv_phone));
        View card = popup();
        String[] shown = {"好机械", "13900000009", "北京市东城区", "长安街1号"};
        int[] ids = {R.id.tv_name, R.id.tv_phone, R.id.tv_area, R.id.tv_address};
        for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(card, ids[i]));
        assertEquals(View.GONE, card.findViewById(R.id.ll_web).getVisibility());
        card.findViewById(R.id.tv_cancle).performClick();

        // The first page, a, is still alive and collects; a freshly opened page then shows
        // shoucang2 and uncollects.
        click(a, R.id.ll_collect);
        waitForToast("收藏成功");
        assertEquals(Collections.singletonList(id), marks(true, "4"));
        ShopActivity again = shopPage(id);
        assertEquals(R.mipmap.shoucang2, shadowOf(((ImageView) again.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId());
        click(again, R.id.ll_collect);
        waitForToast("取消收藏");
        assertEquals(Collections.emptyList(), marks(true, "4"));

        click(a, R.id.ll_all);
        ShopGoodsActivity goods = start(ShopGoodsActivity.class, shadowOf(a).getNextStartedActivity());
        View list = goods.findViewById(android.R.id.content);
        rows(list, 3);
        settle();
        Spinner spinner = (Spinner) goods.findViewById(R.id.spinner);
        SpinnerAdapter adapter = spinner.getAdapter();
        // Index 2 leaves the lease alone and index 3 the buy request.
        select(spinner, 2);
        waitFor(() -> lease.equals(order(list, 0)));
        rows(list, 1);
        select(spinner, 3);
        waitFor(() -> buy.equals(order(list, 0)));
        settle();
        // Filtering must not replace the spinner's adapter.
        assertSame(adapter, spinner.getAdapter());
        // One entry in mData shows the filtered list replaced the old rows rather than being
        // appended.
        assertEquals(1, ((BaseAdapter<?, ?>) list(list).getAdapter()).mData.size());
        assertEquals(buy, tapRow(goods, list, 0).getStringExtra("orderId"));
    }

    private static ShopActivity shopPage(String id) throws Exception {
        // The wait expects 好机械, so this helper only suits that shop.
        ShopActivity a = start(ShopActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> "好机械".equals(text(a, R.id.tv_name)));
        return a;
    }

    /** 好机械 (101), 好装载 (102) and 好钢材 (201, in 广州市), each opened by its own member; the last stays logged in. */
    private static void threeShops() throws Exception {
        login("13800000071");
        openShop("好机械", "101", "101");
        login("13800000072");
        openShop("好装载", "102", "102");
        login("13800000073");
        openShop("好钢材", "201", "301");
    }

    private static View shopsTab(MainActivity main) throws Exception {
        click(main, R.id.ll_two);
        settle();
        return fragment(main, ShopFragment.class).getView();
    }

    private static String name(View tab, int i) {
        BaseAdapter<?, ?> a = (BaseAdapter<?, ?>) list(tab).getAdapter();
        // Returns null past the end, so waits can poll before rows arrive.
        return a.mData.size() > i ? ((ReleaseBean) a.mData.get(i)).store_name : null;
    }

    private static String order(View root, int i) {
        BaseAdapter<?, ?> a = (BaseAdapter<?, ?>) list(root).getAdapter();
        // Reads orderId from ProduceBean, the grid's data type, and returns null past the end.
        return a.mData.size() > i ? ((com.ixvafen.haomaimai.beans.ProduceBean) a.mData.get(i)).orderId : null;
    }
}

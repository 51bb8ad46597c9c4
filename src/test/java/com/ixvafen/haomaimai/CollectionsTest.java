/*
 * Drives the collection screens end to end. One member publishes listings or opens a shop, and a
 * second member collects them, either by tapping on SupplyActivity or directly through
 * HttpUtils.Collect. The tests then read CollectActivity's counts and the message, goods and shop
 * lists. The type argument picks the list: "1" lands in messages, "3" in goods and "4" in shops.
 * Lists are held in ActivityControllers so a screen can be stopped, changed behind its back and
 * resumed, which checks that returning to a screen reloads it from page 1.
 */
package com.ixvafen.haomaimai;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.haomaimai.activity.CollectActivity;
import com.ixvafen.haomaimai.activity.CollectGoodsActivity;
import com.ixvafen.haomaimai.activity.CollectMsgActivity;
import com.ixvafen.haomaimai.activity.CollectShopActivity;
import com.ixvafen.haomaimai.activity.MainActivity;
import com.ixvafen.haomaimai.activity.ShopActivity;
import com.ixvafen.haomaimai.activity.SupplyActivity;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.network.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 我的收藏: the counts, the three lists, a tap to the listing or the shop, and uncollecting on the detail. */
public class CollectionsTest extends AppTestCase {

    @Test
    public void uncollectingOnTheDetailTakesTheRowAndTheCountDown() throws Exception {
        // The listing is published by one member and collected by another, so the collector is
        // never its owner.
        login("13800000001");
        String orderId = publish("1", "1", "二手挖掘机", "101", "101", "50元");
        login("13800000002");
        SupplyActivity detail = start(SupplyActivity.class, new Intent().putExtra("orderId", orderId));
        waitFor(() -> "二手挖掘机".equals(text(detail, R.id.tv_title)));
        // The listing is not yet collected, so this first tap collects it, as the toast confirms.
        click(detail, R.id.rl_collect);
        waitForToast("已收藏");

        // started only checks the intent that was fired, so the counts and message screens are
        // built below as controllers that can later be paused.
        MainActivity main = meTab().get();
        settle();
        click(main, R.id.ll_collect);
        started(main, CollectActivity.class);
        ActivityController<CollectActivity> counts = Robolectric.buildActivity(CollectActivity.class).setup();
        // The count label puts three spaces between the title and the bracketed number.
        waitFor(() -> "收藏的信息   (1)".equals(text(counts.get(), R.id.tv_msg)));
        ActivityController<CollectMsgActivity> msgs = Robolectric.buildActivity(CollectMsgActivity.class).setup();
        RecyclerView rows = list(msgs.get());
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        settle();
        assertEquals("二手挖掘机", text(rows.getChildAt(0), R.id.tv_title));
        // Tapping a row opens the listing, passing its id under "orderId".
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent open = shadowOf(msgs.get()).getNextStartedActivity();
        assertEquals(orderId, open.getStringExtra("orderId"));

        // Both screens are stopped before uncollecting so that the restart below is a real return
        // to them.
        msgs.pause().stop();
        counts.pause().stop();
        // The detail is reopened from the row's own intent; a second tap on rl_collect now
        // uncollects the listing.
        SupplyActivity again = start(SupplyActivity.class, open);
        waitFor(() -> "二手挖掘机".equals(text(again, R.id.tv_title)));
        click(again, R.id.rl_collect);
        waitForToast("取消收藏");
        // On resume each screen reloads, so the count reads 0 and the same RecyclerView ends with
        // no rows.
        msgs.restart().resume();
        counts.restart().resume();
        waitFor(() -> "收藏的信息   (0)".equals(text(counts.get(), R.id.tv_msg)));
        settle();
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** A row that showed a listing's picture shows the placeholder once a return binds it to a listing without one. */
    @Test
    public void aRowDropsAnEarlierPicture() throws Exception {
        login("13800000005");
        String plain = publish("1", "1", "钢材", "201", "101", "50元");
        // Only this listing carries an image (png()); the other one has none.
        String pictured = publish("1", "1", "挖掘机", "101", "101", "50元", png());
        String me = login("13800000006").memberId;
        for (String id : new String[]{plain, pictured}) {
            // type_p "1" collects both listings for the member returned by the last login.
            call(s -> HttpUtils.Collect(s, params("memberId", me, "type", "1", "orderId", id, "type_p", "1")));
        }
        ActivityController<CollectMsgActivity> msgs = Robolectric.buildActivity(CollectMsgActivity.class).setup();
        rows(msgs.get(), 2);
        // Row 0 holds a loaded picture once its drawable is no longer the zhanweitu placeholder.
        waitFor(() -> picture(list(msgs.get()).getChildAt(0)) != R.mipmap.zhanweitu);
        msgs.pause().stop();
        // The pictured listing is uncollected while the screen is stopped, leaving only the plain
        // one.
        call(s -> HttpUtils.Collect(s, params("memberId", me, "type", "1", "orderId", pictured, "type_p", "2")));
        msgs.restart().resume();
        rows(msgs.get(), 1);
        settle();
        // Position 0 now shows the plain listing, and it must fall back to the placeholder instead
        // of keeping the earlier picture.
        assertEquals(R.mipmap.zhanweitu, picture(list(msgs.get()).getChildAt(0)));
    }

    @Test
    public void eachListHoldsItsOwnTypeAndOpensIt() throws Exception {
        login("13800000001");
        String info = publish("1", "1", "二手挖掘机", "101", "101", "50元");
        // Two products of type "3"; the one published later lists first.
        String first = publish("3", "1", "液压泵", "101", "101", "50元"), second = publish("3", "1", "轮胎", "101", "101", "50元");
        String shop = openShop("老王机械", "101", "101");
        login("13800000002");
        collect("1", info, "1");
        collect("3", first, "1");
        collect("3", second, "1");
        collect("4", shop, "1");

        CollectActivity counts = start(CollectActivity.class);
        waitFor(() -> "收藏的店铺   (1)".equals(text(counts, R.id.tv_shop)));
        assertEquals("收藏的信息   (1)", text(counts, R.id.tv_msg));
        assertEquals("收藏的产品   (2)", text(counts, R.id.tv_goods));
        click(counts, R.id.ll_goods);
        started(counts, CollectGoodsActivity.class);

        assertEquals("二手挖掘机", rowTitles(start(CollectMsgActivity.class), 1));
        CollectGoodsActivity goods = start(CollectGoodsActivity.class);
        // Newest comes first, so 轮胎 leads and child 1 is the first product, 液压泵.
        assertEquals("轮胎,液压泵", rowTitles(goods, 2));
        list(goods).getChildAt(1).findViewById(R.id.ll_item).performClick();
        assertEquals(first, shadowOf(goods).getNextStartedActivity().getStringExtra("orderId"));
        CollectShopActivity shops = start(CollectShopActivity.class);
        assertEquals("老王机械", rowTitles(shops, 1));
        list(shops).getChildAt(0).findViewById(R.id.ll_item).performClick();
        // A shop row opens ShopActivity with the shop id under "id", not "orderId".
        assertEquals(shop, started(shops, ShopActivity.class).getStringExtra("id"));
    }

    @Test
    public void aFullPageLoadsTheNextAndAReturnReloadsFromTheFirst() throws Exception {
        login("13800000001");
        // Twenty-one products is one more than a first page of 20 holds.
        String[] ids = new String[21];
        for (int i = 0; i < ids.length; i++) ids[i] = publish("3", "1", "产品" + i, "101", "101", "50元");
        login("13800000002");
        for (String id : ids) collect("3", id, "1");

        ActivityController<CollectGoodsActivity> goods = Robolectric.buildActivity(CollectGoodsActivity.class).setup();
        RecyclerView rows = list(goods.get());
        BaseAdapter<?, ?> adapter = (BaseAdapter<?, ?>) rows.getAdapter();
        // A page of exactly 20 rows leaves the footer on, since more may follow.
        waitFor(() -> adapter.mData.size() == 20 && adapter.isShowFooter());
        // Scrolling to position 20, the footer, loads page 2 with one row: 20 + 1 = 21. That page
        // is shorter than 20, so the footer goes.
        rows.smoothScrollToPosition(20);
        waitFor(() -> adapter.mData.size() == 21 && !adapter.isShowFooter());
        goods.pause().stop();
        // After one is uncollected, 20 remain. The resume reloads from page 1 instead of keeping
        // the old 21 rows, so the adapter holds exactly 20.
        collect("3", ids[0], "2");
        goods.restart().resume();
        waitFor(() -> adapter.mData.size() == 20);
    }

    /** Collects (type_p "1") or uncollects ("2") the listing or shop as the logged-in member. */
    private static void collect(String type, String target, String typeP) throws Exception {
        // memberId is read from the current model, so the member who logged in last is the one
        // collecting.
        call(s -> HttpUtils.Collect(s, params("memberId", BaseApp.getModel().getId(), "type", type, "orderId", target, "type_p", typeP)));
    }
}

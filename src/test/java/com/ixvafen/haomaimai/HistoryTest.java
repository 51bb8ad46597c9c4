/*
 * Covers the browse history: opening a listing's detail, or asking for a shop's detail, records it
 * for the logged-in member. The tests read BrowseActivity's per-type counts, the three Browse
 * lists with their taps, and the EditBrowse screens, where rows are selected and deleted. counts()
 * reads the same numbers back through HttpUtils.BrowseNum, so each deletion is checked on the
 * server as well as in the list. Every test runs on a 1280dp-tall screen, and rows are read back
 * as laid-out child views by position.
 */
package com.ixvafen.haomaimai;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvafen.haomaimai.activity.BrowseActivity;
import com.ixvafen.haomaimai.activity.BrowseGoodsActivity;
import com.ixvafen.haomaimai.activity.BrowseMsgActivity;
import com.ixvafen.haomaimai.activity.BrowseShopActivity;
import com.ixvafen.haomaimai.activity.EditBrowseGoodsActivity;
import com.ixvafen.haomaimai.activity.EditBrowseMsgActivity;
import com.ixvafen.haomaimai.activity.EditBrowseShopActivity;
import com.ixvafen.haomaimai.activity.MainActivity;
import com.ixvafen.haomaimai.activity.ShopActivity;
import com.ixvafen.haomaimai.activity.SupplyActivity;
import com.ixvafen.haomaimai.adapter.ReleaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.beans.Res;
import com.ixvafen.haomaimai.beans.ShopBean;
import com.ixvafen.haomaimai.network.HttpUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** 我的足迹: what was opened is recorded; the counts, the three lists and their taps; deleting from the edit screens. */
@Config(qualifiers = "h1280dp")
public class HistoryTest extends AppTestCase {

    @Test
    public void openedListingsAndShopsAreListedByTypeAndOpenAgain() throws Exception {
        login("13800000001");
        String info = publish("1", "1", "二手挖掘机", "101", "101", "50元");
        String product = publish("3", "1", "液压泵", "101", "101", "50元");
        String shop = openShop("老王机械", "101", "101");
        login("13800000002");
        for (String id : new String[]{info, product}) {
            SupplyActivity detail = start(SupplyActivity.class, new Intent().putExtra("orderId", id));
            // Waits until the order number is shown, so one detail has finished loading before the
            // next is opened.
            waitFor(() -> !text(detail, R.id.tv_OrderNum).trim().isEmpty());
        }
        // Asking for the shop's detail as this member puts the shop in the history, just as a
        // listing's detail does.
        viewShop(shop);

        MainActivity main = meTab().get();
        settle();
        click(main, R.id.ll_foot);
        started(main, BrowseActivity.class);
        BrowseActivity counts = start(BrowseActivity.class);
        // One listing, one product and one shop were opened, so each count reads 1.
        waitFor(() -> "浏览的店铺   (1)".equals(text(counts, R.id.tv_shop)));
        assertEquals("浏览的信息   (1)", text(counts, R.id.tv_msg));
        assertEquals("浏览的产品   (1)", text(counts, R.id.tv_goods));

        BrowseMsgActivity msgs = start(BrowseMsgActivity.class);
        assertEquals("二手挖掘机", rowTitles(msgs, 1));
        list(msgs).getChildAt(0).findViewById(R.id.ll_item).performClick();
        assertEquals(info, shadowOf(msgs).getNextStartedActivity().getStringExtra("orderId"));
        // tv_edit on the message list opens the screen where rows can be deleted.
        click(msgs, R.id.tv_edit);
        started(msgs, EditBrowseMsgActivity.class);
        BrowseGoodsActivity goods = start(BrowseGoodsActivity.class);
        assertEquals("液压泵", rowTitles(goods, 1));
        list(goods).getChildAt(0).findViewById(R.id.ll_item).performClick();
        assertEquals(product, shadowOf(goods).getNextStartedActivity().getStringExtra("orderId"));
        BrowseShopActivity shops = start(BrowseShopActivity.class);
        assertEquals("老王机械", rowTitles(shops, 1));
        list(shops).getChildAt(0).findViewById(R.id.ll_item).performClick();
        assertEquals(shop, started(shops, ShopActivity.class).getStringExtra("id"));
    }

    @Test
    public void deletingTakesOnlyTheSelectedRowsFromTheServerAndTheList() throws Exception {
        login("13800000001");
        // Only the middle listing has a picture. Lists show newest first, so the order is 丙, 乙, 甲
        // and 乙 sits at child 1.
        String[] ids = {publish("1", "1", "甲", "101", "101", "50元"), publish("1", "1", "乙", "101", "101", "50元", png()),
                publish("1", "1", "丙", "101", "101", "50元")};
        login("13800000002");
        for (String id : ids) detail(id);

        EditBrowseMsgActivity edit = start(EditBrowseMsgActivity.class);
        assertEquals("丙,乙,甲", rowTitles(edit, 3));
        // The picture must have loaded first, otherwise the placeholder check after the delete
        // would prove nothing.
        waitFor(() -> picture(list(edit).getChildAt(1)) != R.mipmap.zhanweitu);
        // Only 乙 is selected. After the delete, child 1 is 甲, which has no picture and must show
        // the placeholder, and the server count drops from 3 to 2.
        list(edit).getChildAt(1).findViewById(R.id.rl_select).performClick();
        settle();
        click(edit, R.id.tv_delete);
        waitForToast("删除成功");
        assertEquals("丙,甲", rowTitles(edit, 2));
        assertEquals(R.mipmap.zhanweitu, picture(list(edit).getChildAt(1)));
        assertEquals(2, counts().see_history_xin);

        // Pressing all twice selects every row and then clears them. A delete with nothing
        // selected shows a second toast and leaves the count at 2.
        click(edit, R.id.tv_all);
        click(edit, R.id.tv_all);
        click(edit, R.id.tv_delete);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, counts().see_history_xin);
        // With one row already selected, pressing all ends with both selected, so the delete
        // empties the list and the count reaches 0.
        list(edit).getChildAt(0).findViewById(R.id.rl_select).performClick();
        click(edit, R.id.tv_all);
        click(edit, R.id.tv_delete);
        waitFor(() -> list(edit).getAdapter().getItemCount() == 0);
        assertEquals(0, counts().see_history_xin);
    }

    @Test
    public void productsAndShopsAreDeletedAllAtOnce() throws Exception {
        login("13800000001");
        String product = publish("3", "1", "液压泵", "101", "101", "50元"), shop = openShop("老王机械", "101", "101");
        String other = publish("3", "1", "齿轮", "101", "101", "50元");
        login("13800000002");
        detail(product);
        detail(other);
        viewShop(shop);

        EditBrowseGoodsActivity goods = start(EditBrowseGoodsActivity.class);
        assertEquals("齿轮,液压泵", rowTitles(goods, 2));
        // One row is picked, and then all selects both, so a single delete clears the goods list.
        list(goods).getChildAt(0).findViewById(R.id.rl_select).performClick();
        click(goods, R.id.tv_all);
        click(goods, R.id.tv_delete);
        waitForToast("删除成功");
        waitFor(() -> list(goods).getAdapter().getItemCount() == 0);
        EditBrowseShopActivity shops = start(EditBrowseShopActivity.class);
        assertEquals("老王机械", rowTitles(shops, 1));
        list(shops).getChildAt(0).findViewById(R.id.rl_select).performClick();
        // Deleting the only shop row finishes the edit screen.
        click(shops, R.id.tv_delete);
        waitFor(shops::isFinishing);
        Res left = counts();
        // The product and shop counts must both be zero, so their sum is 0.
        assertEquals(0, left.see_history_pro + left.see_history_store);
    }

    @Test
    public void anEmptyPageAfterAFullOneEndsThePagingAndKeepsTheRows() throws Exception {
        // Each shop and listing comes from its own member, with phone numbers 13800000110 through
        // 13800000129.
        String[] shops = new String[20], infos = new String[20];
        for (int i = 0; i < 20; i++) {
            login("138000001" + (10 + i));
            shops[i] = openShop("店" + i, "101", "101");
            infos[i] = publish("1", "1", "信息" + i, "101", "101", "50元");
        }
        login("13800000002");
        for (int i = 0; i < 20; i++) {
            detail(infos[i]);
            viewShop(shops[i]);
        }
        BrowseMsgActivity msgs = start(BrowseMsgActivity.class);
        EditBrowseMsgActivity edit = start(EditBrowseMsgActivity.class);
        BrowseShopActivity shopList = start(BrowseShopActivity.class);
        // Each list shows 21 items: 20 rows from the full page 1 plus the footer, which stays
        // because a full page may have more after it.
        for (Activity a : new Activity[]{msgs, edit, shopList}) waitFor(() -> list(a).getAdapter().getItemCount() == 21);
        // A screen that asks for page 1 again when resumed has that answer back before page 2 is asked for.
        settle();
        // Each call asks for page 2, which comes back empty. The footer goes and the 20 rows stay,
        // so 21 - 1 = 20.
        msgs.loadData();
        edit.loadData();
        shopList.loadData();
        settle();
        for (Activity a : new Activity[]{msgs, edit, shopList}) assertEquals(20, list(a).getAdapter().getItemCount());
    }

    @Test
    public void aReleaseRowOnAHistoryPresenterClosesItsDeleteWithoutACrash() throws Exception {
        login("13800000002");
        BrowseMsgActivity msgs = start(BrowseMsgActivity.class);
        // A ReleaseAdapter is placed on a history screen, with that screen's own presenter and a
        // single bare row.
        ReleaseAdapter adapter = new ReleaseAdapter(msgs, msgs.createPresenter(), msgs.getWindow().getDecorView(), "1");
        ReleaseBean row = new ReleaseBean();
        row.orderId = "1";
        adapter.addDatas(Collections.singletonList(row), 1);
        list(msgs).setAdapter(adapter);
        settle();
        // Deleting through the adapter's popup and confirming must close the popup on this
        // presenter instead of crashing.
        click(list(msgs).getChildAt(0), R.id.tv_delete);
        click(popup(), R.id.tv_sure);
        assertFalse(latestPopup().isShowing());
    }

    private static Res counts() throws Exception {
        // Returns the logged-in member's history counts by type: see_history_xin, see_history_pro
        // and see_history_store.
        return call(s -> HttpUtils.BrowseNum(s, params("memberId", BaseApp.getModel().getId())));
    }

    /** Opens the shop as its page asks for it (which puts it in the member's history). */
    private static void viewShop(String storeId) throws Exception {
        // The type witness fixes call's result type as ShopBean; the returned value is not used.
        HistoryTest.<ShopBean>call(s -> HttpUtils.ShopDetail2(s, params("memberId", BaseApp.getModel().getId(), "store_id", storeId)));
    }
}

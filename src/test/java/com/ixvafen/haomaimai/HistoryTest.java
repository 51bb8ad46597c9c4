package com.ixvafen.haomaimai;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.beans.Res;
import com.ixvafen.haomaimai.beans.ShopBean;
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.network.BaseEntityRes;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.utils.AESCrypt;
import com.squareup.okhttp.RequestBody;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的足迹: what was opened is recorded; the counts, the three lists and their taps; deleting from the edit screens. */
@Config(qualifiers = "h1280dp")
public class HistoryTest extends AppTestCase {

    @Test
    public void openedListingsAndShopsAreListedByTypeAndOpenAgain() throws Exception {
        login("13800000001");
        String info = publish("1", "二手挖掘机"), product = publish("3", "液压泵");
        String shop = openShop("老王机械");
        login("13800000002");
        for (String id : new String[]{info, product}) {
            SupplyActivity detail = start(SupplyActivity.class, new Intent().putExtra("orderId", id));
            waitFor(() -> !text(detail, R.id.tv_OrderNum).trim().isEmpty());
        }
        viewShop(shop);

        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_four);
        settle();
        click(main, R.id.ll_foot);
        assertEquals(BrowseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        BrowseActivity counts = start(BrowseActivity.class);
        waitFor(() -> "浏览的店铺   (1)".equals(text(counts, R.id.tv_shop)));
        assertEquals("浏览的信息   (1)", text(counts, R.id.tv_msg));
        assertEquals("浏览的产品   (1)", text(counts, R.id.tv_goods));

        BrowseMsgActivity msgs = start(BrowseMsgActivity.class);
        assertEquals("二手挖掘机", rowTitles(msgs, 1));
        row(msgs, 0).findViewById(R.id.ll_item).performClick();
        assertEquals(info, shadowOf(msgs).getNextStartedActivity().getStringExtra("orderId"));
        tap(msgs, R.id.tv_edit);
        assertEquals(EditBrowseMsgActivity.class.getName(), shadowOf(msgs).getNextStartedActivity().getComponent().getClassName());
        BrowseGoodsActivity goods = start(BrowseGoodsActivity.class);
        assertEquals("液压泵", rowTitles(goods, 1));
        row(goods, 0).findViewById(R.id.ll_item).performClick();
        assertEquals(product, shadowOf(goods).getNextStartedActivity().getStringExtra("orderId"));
        BrowseShopActivity shops = start(BrowseShopActivity.class);
        assertEquals("老王机械", rowTitles(shops, 1));
        row(shops, 0).findViewById(R.id.ll_item).performClick();
        Intent open = shadowOf(shops).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(shop, open.getStringExtra("id"));
    }

    @Test
    public void deletingTakesOnlyTheSelectedRowsFromTheServerAndTheList() throws Exception {
        login("13800000001");
        String[] ids = {publish("1", "甲"), publish("1", "乙"), publish("1", "丙")};
        login("13800000002");
        for (String id : ids) viewListing(id);

        EditBrowseMsgActivity edit = start(EditBrowseMsgActivity.class);
        assertEquals("丙,乙,甲", rowTitles(edit, 3));
        row(edit, 1).findViewById(R.id.rl_select).performClick();
        settle();
        tap(edit, R.id.tv_delete);
        waitForToast("删除成功");
        assertEquals("丙,甲", rowTitles(edit, 2));
        assertEquals(2, counts().see_history_xin);

        tap(edit, R.id.tv_all);
        tap(edit, R.id.tv_all);
        tap(edit, R.id.tv_delete);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, counts().see_history_xin);
        tap(edit, R.id.tv_all);
        tap(edit, R.id.tv_delete);
        waitFor(() -> ((RecyclerView) edit.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 0);
        assertEquals(0, counts().see_history_xin);
    }

    @Test
    public void productsAndShopsAreDeletedAllAtOnce() throws Exception {
        login("13800000001");
        String product = publish("3", "液压泵"), shop = openShop("老王机械");
        login("13800000002");
        viewListing(product);
        viewShop(shop);

        EditBrowseGoodsActivity goods = start(EditBrowseGoodsActivity.class);
        assertEquals("液压泵", rowTitles(goods, 1));
        tap(goods, R.id.tv_all);
        tap(goods, R.id.tv_delete);
        waitForToast("删除成功");
        waitFor(() -> ((RecyclerView) goods.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 0);
        EditBrowseShopActivity shops = start(EditBrowseShopActivity.class);
        assertEquals("老王机械", rowTitles(shops, 1));
        row(shops, 0).findViewById(R.id.rl_select).performClick();
        tap(shops, R.id.tv_delete);
        waitFor(shops::isFinishing);
        Res left = counts();
        assertEquals(0, left.see_history_pro + left.see_history_store);
    }

    private static Res counts() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        return await(s -> HttpUtils.BrowseNum(s, HttpUtils.getMap(map)));
    }

    private static void viewListing(String orderId) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("orderId", orderId);
        HistoryTest.<SupplyBean>await(s -> HttpUtils.Supply(s, HttpUtils.getMap(map)));
    }

    private static void viewShop(String storeId) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("store_id", storeId);
        HistoryTest.<ShopBean>await(s -> HttpUtils.ShopDetail2(s, HttpUtils.getMap(map)));
    }

    /** A click on a view bound by ButterKnife, whose debouncing lets the next one through once the looper runs. */
    private static void tap(Activity activity, int id) {
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The titles of the list's rows, joined by commas, once it holds n. */
    private static String rowTitles(Activity activity, int n) throws Exception {
        RecyclerView rows = activity.findViewById(R.id.recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == n);
        settle();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(i > 0 ? "," : "").append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText());
        }
        return b.toString();
    }

    private static View row(Activity activity, int i) {
        return ((RecyclerView) activity.findViewById(R.id.recycle_view)).getChildAt(i);
    }

    /** A listing of the logged-in member (type "1" 信息, "3" 产品), sent as SupplyGoodsActivity sends it; its id. */
    @SuppressWarnings("unchecked")
    private static String publish(String type, String title) throws Exception {
        Map<String, RequestBody> parts = new HashMap<>();
        String[][] fields = {{"type", type}, {"memberId", BaseApp.getModel().getId()}, {"type_p", "1"}, {"title", title},
                {"content", "九成新"}, {"class_type_one", "1"}, {"class_type_two", "101"}, {"province_id", "1"},
                {"price", "50元"}, {"num", "1 台"}, {"condition", "九成新"}, {"model", "X1"}, {"term_time", "1个月"}};
        for (String[] f : fields) parts.put(f[0], AESCrypt.getBody(f[1]));
        return (String) ((Map<String, Object>) HistoryTest.<Object>await(s -> HttpUtils.AddGoods(s, parts))).get("orderId");
    }

    /** The logged-in member's shop, sent as ShopMsgActivity sends it; its id. */
    private static String openShop(String name) throws Exception {
        Map<String, RequestBody> parts = new HashMap<>();
        String[][] fields = {{"memberId", BaseApp.getModel().getId()}, {"store_name", name}, {"content", "挖掘机租售"},
                {"store_province_id", "1"}, {"store_city_id", "101"}, {"people", "老王"}, {"people_tel", "13900000000"},
                {"store_class_one", "1"}, {"store_class_two", "101"}, {"address", "东城区一号"}};
        for (String[] f : fields) parts.put(f[0], AESCrypt.getBody(f[1]));
        HistoryTest.<Object>await(s -> HttpUtils.OpenShop(s, parts));
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        ShopBean shop = await(s -> HttpUtils.ShopDetail(s, HttpUtils.getMap(map)));
        return shop.store.id;
    }

    /** Sends one request and waits for its reply, which must be a success; its data. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Consumer<Subscriber<BaseEntityRes<T>>> request) throws Exception {
        Object[] box = {null, false};
        request.accept(new Subscriber<BaseEntityRes<T>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                box[1] = e;
            }

            @Override
            public void onNext(BaseEntityRes<T> res) {
                assertEquals(res.message, 200, res.code);
                box[0] = res.data;
                box[1] = true;
            }
        });
        waitFor(() -> box[1] != Boolean.FALSE);
        assertTrue(String.valueOf(box[1]), box[1] == Boolean.TRUE);
        return (T) box[0];
    }
}

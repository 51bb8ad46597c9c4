package com.ixvafen.haomaimai;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.haomaimai.activity.CollectActivity;
import com.ixvafen.haomaimai.activity.CollectGoodsActivity;
import com.ixvafen.haomaimai.activity.CollectMsgActivity;
import com.ixvafen.haomaimai.activity.CollectShopActivity;
import com.ixvafen.haomaimai.activity.MainActivity;
import com.ixvafen.haomaimai.activity.ShopActivity;
import com.ixvafen.haomaimai.activity.SupplyActivity;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.beans.ShopBean;
import com.ixvafen.haomaimai.network.BaseEntityRes;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.utils.AESCrypt;
import com.squareup.okhttp.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 我的收藏: the counts, the three lists, a tap to the listing or the shop, and uncollecting on the detail. */
public class CollectionsTest extends AppTestCase {

    @Test
    public void uncollectingOnTheDetailTakesTheRowAndTheCountDown() throws Exception {
        login("13800000001");
        String orderId = publish("1", "二手挖掘机");
        login("13800000002");
        SupplyActivity detail = start(SupplyActivity.class, new Intent().putExtra("orderId", orderId));
        waitFor(() -> "二手挖掘机".equals(text(detail, R.id.tv_title)));
        click(detail, R.id.rl_collect);
        waitForToast("已收藏");

        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_four);
        settle();
        click(main, R.id.ll_collect);
        assertEquals(CollectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ActivityController<CollectActivity> counts = Robolectric.buildActivity(CollectActivity.class).setup();
        waitFor(() -> "收藏的信息   (1)".equals(text(counts.get(), R.id.tv_msg)));
        ActivityController<CollectMsgActivity> list = Robolectric.buildActivity(CollectMsgActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        settle();
        assertEquals("二手挖掘机", text(rows.getChildAt(0), R.id.tv_title));
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent open = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(orderId, open.getStringExtra("orderId"));

        list.pause().stop();
        counts.pause().stop();
        SupplyActivity again = start(SupplyActivity.class, open);
        waitFor(() -> "二手挖掘机".equals(text(again, R.id.tv_title)));
        click(again, R.id.rl_collect);
        waitForToast("取消收藏");
        list.restart().resume();
        counts.restart().resume();
        waitFor(() -> "收藏的信息   (0)".equals(text(counts.get(), R.id.tv_msg)));
        settle();
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void eachListHoldsItsOwnTypeAndOpensIt() throws Exception {
        login("13800000001");
        String info = publish("1", "二手挖掘机");
        String first = publish("3", "液压泵"), second = publish("3", "轮胎");
        String shop = openShop("老王机械");
        login("13800000002");
        collect("1", info);
        collect("3", first);
        collect("3", second);
        collect("4", shop);

        CollectActivity counts = start(CollectActivity.class);
        waitFor(() -> "收藏的店铺   (1)".equals(text(counts, R.id.tv_shop)));
        assertEquals("收藏的信息   (1)", text(counts, R.id.tv_msg));
        assertEquals("收藏的产品   (2)", text(counts, R.id.tv_goods));
        click(counts, R.id.ll_goods);
        assertEquals(CollectGoodsActivity.class.getName(), shadowOf(counts).getNextStartedActivity().getComponent().getClassName());

        assertEquals("二手挖掘机", rowTitles(start(CollectMsgActivity.class), 1));
        CollectGoodsActivity goods = start(CollectGoodsActivity.class);
        assertEquals("轮胎,液压泵", rowTitles(goods, 2));
        row(goods, 1).findViewById(R.id.ll_item).performClick();
        assertEquals(first, shadowOf(goods).getNextStartedActivity().getStringExtra("orderId"));
        CollectShopActivity shops = start(CollectShopActivity.class);
        assertEquals("老王机械", rowTitles(shops, 1));
        row(shops, 0).findViewById(R.id.ll_item).performClick();
        Intent open = shadowOf(shops).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(shop, open.getStringExtra("id"));
    }

    @Test
    public void aFullPageLoadsTheNextAndAReturnReloadsFromTheFirst() throws Exception {
        login("13800000001");
        String[] ids = new String[21];
        for (int i = 0; i < ids.length; i++) ids[i] = publish("3", "产品" + i);
        login("13800000002");
        for (String id : ids) collect("3", id);

        ActivityController<CollectGoodsActivity> list = Robolectric.buildActivity(CollectGoodsActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycle_view);
        BaseAdapter<?, ?> adapter = (BaseAdapter<?, ?>) rows.getAdapter();
        waitFor(() -> adapter.mData.size() == 20 && adapter.isShowFooter());
        rows.smoothScrollToPosition(20);
        waitFor(() -> adapter.mData.size() == 21 && !adapter.isShowFooter());
        list.pause().stop();
        uncollect("3", ids[0]);
        list.restart().resume();
        waitFor(() -> adapter.mData.size() == 20);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The titles of the list's rows, joined by commas, once it holds n. */
    private static String rowTitles(Activity activity, int n) throws Exception {
        RecyclerView rows = activity.findViewById(R.id.recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == n);
        settle();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(i > 0 ? "," : "").append(text(rows.getChildAt(i), R.id.tv_title));
        return b.toString();
    }

    private static View row(Activity activity, int i) {
        return ((RecyclerView) activity.findViewById(R.id.recycle_view)).getChildAt(i);
    }

    private static void collect(String type, String target) throws Exception {
        mark(type, target, "1");
    }

    private static void uncollect(String type, String target) throws Exception {
        mark(type, target, "2");
    }

    private static void mark(String type, String target, String typeP) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("type", type);
        map.put("orderId", target);
        map.put("type_p", typeP);
        CollectionsTest.<Object>await(s -> HttpUtils.Collect(s, HttpUtils.getMap(map)));
    }

    /** The logged-in member's shop, sent as ShopMsgActivity sends it; its id. */
    private static String openShop(String name) throws Exception {
        Map<String, RequestBody> parts = new HashMap<>();
        String[][] fields = {{"memberId", BaseApp.getModel().getId()}, {"store_name", name}, {"content", "挖掘机租售"},
                {"store_province_id", "1"}, {"store_city_id", "101"}, {"people", "老王"}, {"people_tel", "13900000000"},
                {"store_class_one", "1"}, {"store_class_two", "101"}, {"address", "东城区一号"}};
        for (String[] f : fields) parts.put(f[0], AESCrypt.getBody(f[1]));
        CollectionsTest.<Object>await(s -> HttpUtils.OpenShop(s, parts));
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        ShopBean shop = await(s -> HttpUtils.ShopDetail(s, HttpUtils.getMap(map)));
        return shop.store.id;
    }

    /** A listing of the logged-in member (type "1" 信息, "3" 产品), sent as SupplyGoodsActivity sends it. */
    @SuppressWarnings("unchecked")
    private static String publish(String type, String title) throws Exception {
        Map<String, RequestBody> parts = new HashMap<>();
        String[][] fields = {{"type", type}, {"memberId", BaseApp.getModel().getId()}, {"type_p", "1"}, {"title", title},
                {"content", "九成新"}, {"class_type_one", "1"}, {"class_type_two", "101"}, {"province_id", "1"},
                {"price", "50元"}, {"num", "1 台"}, {"condition", "九成新"}, {"model", "X1"}, {"term_time", "1个月"}};
        for (String[] f : fields) parts.put(f[0], AESCrypt.getBody(f[1]));
        return (String) ((Map<String, Object>) CollectionsTest.<Object>await(s -> HttpUtils.AddGoods(s, parts))).get("orderId");
    }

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
        if (box[1] instanceof Throwable) throw new AssertionError((Throwable) box[1]);
        return (T) box[0];
    }
}

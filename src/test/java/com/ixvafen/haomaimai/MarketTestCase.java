package com.ixvafen.haomaimai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.network.BaseEntityRes;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.utils.AESCrypt;
import com.ixvafen.haomaimai.utils.ToolsUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.squareup.okhttp.RequestBody;
import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The buying side's shared steps: listings and shops put on the server as the app sends them, lists, popups. */
abstract class MarketTestCase extends AppTestCase {

    /** Sends a request through HttpUtils and returns the reply's data (code 200 expected). */
    @SuppressWarnings("unchecked")
    static <T> T call(Consumer<Subscriber<BaseEntityRes<T>>> request) throws Exception {
        final Object[] out = new Object[1];
        request.accept(new Subscriber<BaseEntityRes<T>>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                out[0] = e;
            }

            public void onNext(BaseEntityRes<T> res) {
                out[0] = res;
            }
        });
        waitFor(() -> out[0] != null);
        if (out[0] instanceof Throwable) throw new AssertionError((Throwable) out[0]);
        BaseEntityRes<T> res = (BaseEntityRes<T>) out[0];
        assertEquals(res.message, 200, res.code);
        return res.data;
    }

    static HashMap<String, Object> params(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Publishes a listing of the logged-in member with the parts SupplyGoodsActivity sends (type "1" info,
     * "3" product) and returns its orderId. The area is province 1 (北京市), city 101 unless given.
     */
    static String publish(String type, String typeP, String title, String classTwo, int images, String... area) throws Exception {
        final HashMap<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < images; i++) {
            File f = new File(BaseApp.getContext().getCacheDir(), "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            map.put("img_" + i + "1\"; filename=\"" + f.getName(), AESCrypt.getBody(f));
        }
        String[] v = {type, BaseApp.getModel().getId(), typeP, title, title + "的说明", classTwo.substring(0, 1), classTwo,
                area.length > 0 ? area[0] : "1", area.length > 1 ? area[1] : "101", "50元", "2 台", "九成新", "X-1", "6个月"};
        String[] k = {"type", "memberId", "type_p", "title", "content", "class_type_one", "class_type_two", "province_id",
                "city_id", "price", "num", "condition", "model", "term_time"};
        for (int i = 0; i < k.length; i++) map.put(k[i], AESCrypt.getBody(v[i]));
        Object r = call(s -> HttpUtils.AddGoods(s, map));
        return (String) ((Map<?, ?>) r).get("orderId");
    }

    /** Opens (or updates) the logged-in member's shop as ShopMsgActivity sends it. */
    static void openShop(String name, String classTwo, String provinceId, String cityId) throws Exception {
        final HashMap<String, RequestBody> map = new HashMap<>();
        String[] kv = {"memberId", BaseApp.getModel().getId(), "store_name", name, "content", name + "主营", "people", "王先生",
                "people_tel", "13900000009", "url", "", "address", "长安街1号", "store_class_one", classTwo.substring(0, 1),
                "store_class_two", classTwo, "store_province_id", provinceId, "store_city_id", cityId};
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], AESCrypt.getBody(kv[i + 1]));
        call(s -> HttpUtils.OpenShop(s, map));
    }

    /** The ids of the logged-in member's collection (or browse history) of that type: orderIds, store ids for "4". */
    static List<String> marks(boolean collection, String type) throws Exception {
        final HashMap<String, Object> map = HttpUtils.getMap(params("memberId", BaseApp.getModel().getId(), "type", type, "page", 1, "size", 20));
        ArrayList<ReleaseBean> rows = collection ? call(s -> HttpUtils.Collectmsg(s, map)) : call(s -> HttpUtils.BrowseHistory(s, map));
        List<String> ids = new ArrayList<>();
        for (ReleaseBean r : rows) ids.add(type.equals("4") ? r.id : r.orderId);
        return ids;
    }

    static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.recycle_view);
    }

    /** Waits until the list holds n rows (settle() after it lets a screen's other first requests come back too). */
    static void rows(final View root, final int n) throws Exception {
        waitFor(() -> ((com.ixvafen.haomaimai.base.BaseAdapter<?, ?>) list(root).getAdapter()).mData.size() == n);
    }

    /** Taps row i of the list and returns the activity that opened. */
    static Intent tapRow(Activity activity, View root, int i) {
        RecyclerView rv = list(root);
        rv.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_item).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Selects a spinner item as a tap in its dropdown does: the listener hears of it once the spinner lays out again. */
    static void select(Spinner spinner, int position) {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            spinner.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /** Taps a view gated by ToolsUtils.isFastClick() once the gate is open (its time may be from an earlier test). */
    static void gated(View view) {
        while (!ToolsUtils.isFastClick()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    static View popup() throws Exception {
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        return latestPopup().getContentView();
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps row index of a wheel in a popup (0 is "不限" in the area wheels). */
    static void wheel(View popup, int wheelId, int index) {
        ((ViewGroup) ((ViewGroup) popup.findViewById(wheelId)).getChildAt(0)).getChildAt(index + 1).performClick();
    }

    /** Picks province p and city c (1-based; 0 = 不限) in the area popup and confirms. */
    static void area(int p, int c) throws Exception {
        final View pop = popup();
        wheel(pop, R.id.wheelView, p);
        if (p > 0) {
            waitFor(() -> ((ViewGroup) ((ViewGroup) pop.findViewById(R.id.wheelView1)).getChildAt(0)).getChildCount() > 2);
            wheel(pop, R.id.wheelView1, c);
        }
        pop.findViewById(R.id.tv_sure).performClick();
    }
}

package com.ixvafen.haomaimai;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvafen.haomaimai.activity.BuyGoodsActivity;
import com.ixvafen.haomaimai.activity.CagetoryDetailActivity;
import com.ixvafen.haomaimai.activity.EditBuyGoodsActivity;
import com.ixvafen.haomaimai.activity.EditSupplyGoodsActivity;
import com.ixvafen.haomaimai.activity.GoodsModelActivity;
import com.ixvafen.haomaimai.activity.MainActivity;
import com.ixvafen.haomaimai.activity.RealseActivity;
import com.ixvafen.haomaimai.activity.SearchActivity;
import com.ixvafen.haomaimai.activity.SupplyActivity;
import com.ixvafen.haomaimai.activity.SupplyGoodsActivity;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.network.BaseEntityRes;
import com.ixvafen.haomaimai.network.Const;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.utils.AESCrypt;
import com.squareup.okhttp.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import rx.Subscriber;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing supply and buy listings, my releases, and editing a listing, through the screens. */
public class PublishTest extends AppTestCase {
    static final String[] CHECKS = {"至少上传一张产品图片", "请填写标题", "请选择行业", "请选择位置", "请填写价格",
            "请填写数量", "请选择成色", "请填写型号", "请选择有效期"};

    @Test
    public void publishSupplyFromTheTabCheckingEachFieldInTurn() throws Exception {
        login("13800000001");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_three);
        click(popup(null).getContentView(), R.id.ll_supply);
        SupplyGoodsActivity form = start(SupplyGoodsActivity.class, shadowOf(main).getNextStartedActivity());
        fill(form, true);

        RealseActivity mine = start(RealseActivity.class);
        waitFor(() -> rows(mine) == 1);
        ReleaseBean row = ((BaseAdapter<?, ReleaseBean>) list(mine).getAdapter()).mData.get(0);
        assertEquals("500 元", row.price);
        assertEquals("出售", text(list(mine).getChildAt(0), R.id.tv_style));
        SupplyBean detail = detail(row.orderId);
        assertEquals(Arrays.asList("1", "上海市", "浦东新区", "装载机", "2 台", "九成新", "6个月", 2),
                Arrays.asList(detail.type + "", detail.province_name, detail.city_name, detail.class_type_two_name,
                        detail.num, detail.condition, detail.term_time, detail.img_list.size()));
        SupplyActivity page = start(SupplyActivity.class, new Intent().putExtra("orderId", row.orderId));
        waitFor(() -> "上海市浦东新区".equals(text(page, R.id.tv_address)));
        SearchActivity search = start(SearchActivity.class);
        waitFor(() -> rows(search) == 1);
        CagetoryDetailActivity category = start(CagetoryDetailActivity.class, new Intent().putExtra("id", "102").putExtra("name", "装载机"));
        waitFor(() -> rows(category) == 1);
    }

    @Test
    public void publishLeaseRequestFromTheTab() throws Exception {
        login("13800000001");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_three);
        click(popup(null).getContentView(), R.id.ll_buy);
        BuyGoodsActivity form = start(BuyGoodsActivity.class, shadowOf(main).getNextStartedActivity());
        tap(form, R.id.rb_lease);
        pickModel(form, R.id.ll_lease_unit, 1);
        fill(form, false);

        RealseActivity mine = start(RealseActivity.class);
        waitFor(() -> rows(mine) == 1);
        assertEquals("500 元/月", text(list(mine).getChildAt(0), R.id.tv_price));
        assertEquals("求租", text(list(mine).getChildAt(0), R.id.tv_style));
        assertEquals("浦东新区", ((BaseAdapter<?, ReleaseBean>) list(mine).getAdapter()).mData.get(0).store_city_name);
    }

    @Test
    public void myReleasesListsPagesAndDeletesToEmpty() throws Exception {
        String me = login("13800000001").memberId;
        for (int i = 0; i < 21; i++) post(me, "1", "1", "设备" + i, "50 元");
        RealseActivity mine = start(RealseActivity.class);
        waitFor(() -> rows(mine) == 20 && list(mine).getAdapter().getItemCount() == 21);
        mine.loadData();
        waitFor(() -> rows(mine) == 21);
        assertEquals("设备20", text(list(mine).getChildAt(0), R.id.tv_title));

        login("13800000002");
        post(BaseApp.getModel().getId(), "1", "3", "求购挖掘机", "9 元");
        RealseActivity other = start(RealseActivity.class);
        waitFor(() -> rows(other) == 1);
        click(list(other).getChildAt(0), R.id.tv_edit);
        Intent edit = shadowOf(other).getNextStartedActivity();
        assertEquals(EditBuyGoodsActivity.class.getName(), edit.getComponent().getClassName());
        click(list(other).getChildAt(0), R.id.tv_delete);
        click(popup(null).getContentView(), R.id.tv_sure);
        waitForToast("删除成功");
        waitFor(() -> rows(other) == 0);
    }

    @Test
    public void editSupplySwitchesToSaleAndSwapsAnImage() throws Exception {
        String me = login("13800000001").memberId;
        String id = post(me, "1", "2", "出租吊车", "50 元/月", png(), png());
        String[] old = detail(id).img_list.toArray(new String[0]);
        RealseActivity mine = start(RealseActivity.class);
        waitFor(() -> rows(mine) == 1);
        click(list(mine).getChildAt(0), R.id.tv_edit);
        EditSupplyGoodsActivity edit = start(EditSupplyGoodsActivity.class, shadowOf(mine).getNextStartedActivity());
        waitFor(() -> "50".equals(text(edit, R.id.et_price)));
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_lease)).isChecked());
        ((TextView) edit.findViewById(R.id.et_name)).setText("出售吊车");
        tap(edit, R.id.rb_sell);
        tap(edit, R.id.iv_del1);
        File added = png();
        pickImage(edit, R.id.iv_add, added);
        tap(edit, R.id.tv_release);
        waitForToast("发布成功");

        SupplyBean after = detail(id);
        assertEquals(Arrays.asList("出售吊车", 1, "50 元", "101"), Arrays.asList(after.title, after.type_p, after.price, after.city_id + ""));
        assertEquals(2, after.img_list.size());
        assertFalse(after.img_list.contains(old[0]));
        assertEquals(old[1], after.img_list.get(0));
        assertArrayEquals(Files.readAllBytes(added.toPath()), served(after.img_list.get(1)));
    }

    @Test
    public void editBuyRequestKeepsItsSideAndCity() throws Exception {
        String me = login("13800000001").memberId;
        String id = post(me, "1", "3", "求购钢材", "80元", png());
        EditBuyGoodsActivity edit = start(EditBuyGoodsActivity.class, new Intent().putExtra("orderId", id));
        waitFor(() -> "80".equals(text(edit, R.id.et_price)));
        ((TextView) edit.findViewById(R.id.et_model)).setText("HRB400");
        tap(edit, R.id.tv_release);
        waitForToast("发布成功");
        SupplyBean after = detail(id);
        assertEquals(Arrays.asList(3, "80 元", "HRB400", "101", "东城区"),
                Arrays.asList(after.type_p, after.price, after.model, after.city_id + "", after.city_name));
    }

    // ---- the form ----

    /** Fills a publish form field by field; with checks, taps 发布 before each step and expects its toast. */
    static void fill(Activity form, boolean checks) throws Exception {
        for (int step = 0; step <= CHECKS.length; step++) {
            if (checks || step == CHECKS.length) {
                tap(form, R.id.tv_release);
            }
            if (step == CHECKS.length) break;
            if (checks) assertEquals(CHECKS[step], lastToast());
            switch (step) {
                case 0: pickImages(form, png(), png()); break;
                case 1: setText(form, R.id.et_name, "装载机出售"); setText(form, R.id.et_Content, "九成新装载机"); break;
                case 2: wheels(form, R.id.tv_cagetory, 0, 1); break;
                case 3: wheels(form, R.id.tv_area, 1, 1); break;
                case 4: setText(form, R.id.et_price, "500"); break;
                case 5: setText(form, R.id.et_num, "2"); pickModel(form, R.id.ll_num, 0); break;
                case 6: pickModel(form, R.id.tv_Condition, 1); break;
                case 7: setText(form, R.id.et_model, "ZL50"); break;
                default: pickModel(form, R.id.tv_Term, 2);
            }
        }
        waitForToast("发布成功");
    }

    /** Opens a popup of two wheels, taps row first of the first and row second of the second (-1: none), confirms. */
    static void wheels(Activity a, int opener, int first, int second) throws Exception {
        PopupWindow before = latestPopup();
        tap(a, opener);
        View pop = popup(before).getContentView();
        if (first >= 0) {
            row(pop, R.id.wheelView, first);
            waitFor(() -> ((ViewGroup) ((ViewGroup) pop.findViewById(R.id.wheelView1)).getChildAt(0)).getChildCount() > second + 2);
            row(pop, R.id.wheelView1, second);
        }
        click(pop, R.id.tv_sure);
    }

    private static void row(View pop, int wheel, int index) {
        ((ViewGroup) ((ViewGroup) pop.findViewById(wheel)).getChildAt(0)).getChildAt(index + 1).performClick();
    }

    /** Runs GoodsModelActivity for real from the opener and hands its answer back. */
    static void pickModel(Activity a, int opener, int index) throws Exception {
        tap(a, opener);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        GoodsModelActivity model = start(GoodsModelActivity.class, new Intent(asked.intent));
        waitFor(() -> list(model).getChildCount() > index);
        click(list(model).getChildAt(index), R.id.tv_title);
        shadowOf(a).receiveResult(asked.intent, shadowOf(model).getResultCode(), shadowOf(model).getResultIntent());
    }

    static void pickImages(Activity a, File... files) throws Exception {
        tap(a, R.id.iv_add);
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    static void pickImage(Activity a, int slot, File file) throws Exception {
        tap(a, slot);
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static File png() throws Exception {
        File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.write(f.getName().getBytes());
        }
        return f;
    }

    // ---- small helpers ----

    /** A tap, after which ButterKnife takes clicks again and ToolsUtils.isFastClick() passes again. */
    static void tap(Activity a, int id) {
        click(a, id);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The popup shown after before (null: any). */
    static PopupWindow popup(PopupWindow before) throws Exception {
        waitFor(() -> latestPopup() != null && latestPopup() != before && latestPopup().isShowing());
        return latestPopup();
    }

    static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recycle_view);
    }

    /** Rows of the screen's list, its footer aside. */
    static int rows(Activity a) {
        return ((BaseAdapter<?, ?>) list(a).getAdapter()).mData.size();
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(android.R.id.content), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void setText(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Posts a listing through the app's own add_orders request, with its images; returns its orderId. */
    static String post(String member, String type, String typeP, String title, String price, File... images) throws Exception {
        HashMap<String, RequestBody> map = new HashMap<>();
        String[][] fields = {{"type", type}, {"memberId", member}, {"type_p", typeP}, {"title", title}, {"content", title},
                {"class_type_one", "1"}, {"class_type_two", "101"}, {"province_id", "1"}, {"city_id", "101"}, {"price", price},
                {"num", "1 台"}, {"condition", "全新"}, {"model", "M1"}, {"term_time", "1年"}};
        for (String[] f : fields) map.put(f[0], AESCrypt.getBody(f[1]));
        for (int i = 0; i < images.length; i++) map.put("img_" + i + "1\"; filename=\"" + images[i].getName(), AESCrypt.getBody(images[i]));
        Object data = fetch(s -> HttpUtils.AddGoods(s, map));
        return (String) ((Map<?, ?>) data).get("orderId");
    }

    static SupplyBean detail(String orderId) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("memberId", BaseApp.getModel().getId());
        return fetch(s -> HttpUtils.Supply(s, HttpUtils.getMap(map)));
    }

    static byte[] served(String path) throws Exception {
        try (InputStream in = new URL(Const.getbase(path)).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }

    /** The data of one reply to a request of the app's HttpUtils, which must succeed. */
    @SuppressWarnings("unchecked")
    static <T> T fetch(Consumer<Subscriber<BaseEntityRes<T>>> request) throws Exception {
        final Object[] reply = new Object[1];
        request.accept(new Subscriber<BaseEntityRes<T>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                reply[0] = e;
            }

            @Override
            public void onNext(BaseEntityRes<T> res) {
                reply[0] = res;
            }
        });
        waitFor(() -> reply[0] != null);
        assertTrue(String.valueOf(reply[0]), reply[0] instanceof BaseEntityRes && ((BaseEntityRes<T>) reply[0]).code == 200);
        return ((BaseEntityRes<T>) reply[0]).data;
    }
}

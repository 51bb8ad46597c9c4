/*
 * Base for the app's Robolectric tests. It starts one StubServer for the whole run and publishes
 * its URL before any test runs, then resets the server and the app's static state before each
 * test. Helpers drive views, wait on the paused main looper, run wheel popups and image pickers,
 * and call HttpUtils directly. The waiting helpers advance the looper clock in small steps while
 * real time passes, so replies that network threads post back to the main thread, and delayed
 * posts such as countdowns and debounce, get delivered. The request helpers build their parameters
 * with the app's own HttpUtils.getMap and AESCrypt, so the server sees what the screens would
 * send.
 */
package com.ixvafen.haomaimai;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixvafen.haomaimai.activity.GoodsModelActivity;
import com.ixvafen.haomaimai.activity.LoginActivity;
import com.ixvafen.haomaimai.activity.MainActivity;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.beans.ShopBean;
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.network.BaseEntityRes;
import com.ixvafen.haomaimai.network.Const;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.utils.AESCrypt;
import com.ixvafen.haomaimai.utils.ToolsUtils;
import com.squareup.okhttp.RequestBody;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import butterknife.internal.DebouncingOnClickListener;
import cn.smssdk.SMSSDK;
import rx.Subscriber;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, started once on a free loopback port and
 * named to the app through the haomaimai.server setting; each test starts from its seed state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * One server per JVM, created when the class loads; tests never restart it, and resetState
     * returns it to its seed state instead.
     */
    protected static final StubServer server = startServer();

    private static StubServer startServer() {
        try {
            // Port 0 lets the system choose a free port; baseUrl() reports the one actually bound.
            StubServer stub = StubServer.start(0);
            System.setProperty("haomaimai.server", stub.baseUrl());
            return stub;
        } catch (Exception e) {
            // A static initializer cannot throw checked exceptions, so the failure is rethrown
            // unchecked; class initialization then fails and so does every test.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The seed state, no one logged in; and what earlier tests leave in statics forgotten: their screens are never
     * destroyed, so their SMS handlers would still be told; a click whose re-enabling post was dropped with their
     * looper would keep ButterKnife's shared debounce closed; ToolsUtils.isClickAllowed remembers their last click.
     */
    @Before
    public void resetState() {
        server.reset();
        BaseApp.getModel().clear();
        SMSSDK.unregisterAllEventHandler();
        // ButterKnife's debounce gate is one static flag shared by all views, so it is forced
        // open.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // -500 puts the remembered click time far in the past, so a test's first gated click is
        // not measured against an earlier test's click.
        ReflectionHelpers.setStaticField(ToolsUtils.class, "lastClickTime", -500L);
    }

    // ---- waiting ----

    /** Runs the main looper, its clock going on, until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The ten-second limit is wall time, measured with nanoTime, not looper time.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            // Each round moves the looper clock 100 ms, so delayed posts fire as if time passed.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            // The condition is checked after the idle step in each round, so the last chance comes
            // after the final advance.
            assertTrue("timed out", System.nanoTime() < end);
            // Network replies come from real background threads, so a short real sleep lets them
            // finish before the next round.
            Thread.sleep(20);
        }
    }

    /** Lets the requests that are under way come back. */
    protected static void settle() throws Exception {
        // Ten rounds of idle and a 30 ms sleep give about 300 ms of real time. idle() runs only
        // what is due now, so unlike waitFor the looper clock is not moved forward.
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(30);
        }
        // A final idle delivers whatever was posted during the last sleep.
        shadowOf(getMainLooper()).idle();
    }

    protected static void waitForToast(final String text) throws Exception {
        // Only the latest toast's text is compared, so an identical earlier toast already counts
        // as a match; tests call ShadowToast.reset() where that matters.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- screens ----

    protected static <T extends Activity> T start(Class<T> clazz) {
        return start(clazz, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> clazz, Intent intent) {
        // setClass fills in the component, so an intent returned by next() can be reused. setup()
        // runs the activity through create, start and resume; the controller is dropped, so the
        // activity is never destroyed.
        return Robolectric.buildActivity(clazz, intent.setClass(BaseApp.getContext(), clazz)).setup().get();
    }

    /** The next screen the activity started, at once; it must be expected. */
    static Intent started(Activity from, Class<?> expected) {
        // Takes the intent off the activity's queue without waiting, so each call sees the next
        // one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the next screen started (past MainActivity's permission requests) and checks it. */
    static Intent next(Activity from, Class<?> expected) throws Exception {
        final Intent[] started = new Intent[1];
        // The lambda cannot assign a local, so the intent is passed out through a one-element
        // array; every poll consumes an intent from the queue.
        waitFor(() -> (started[0] = nextScreen(from)) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** The next screen started, intents without a component (permission requests) passed over; null if none. */
    static Intent nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Permission requests are started without a component, so they are skipped; the result is
        // null once the queue is empty.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    static <T> T fragment(FragmentActivity activity, Class<T> clazz) {
        // The first fragment of the class wins; none at all fails the test with an AssertionError.
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (clazz.isInstance(f)) {
                return clazz.cast(f);
            }
        }
        throw new AssertionError("no " + clazz.getSimpleName());
    }

    /** MainActivity with its me tab (the fourth) chosen. */
    static ActivityController<MainActivity> meTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.ll_four);
        return main;
    }

    /** Logs in on the login screen with the phone (null: the one it shows) and the password; the screen. */
    static LoginActivity loginOnScreen(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        if (phone != null) type(login, R.id.et_phone, phone);
        type(login, R.id.et_passsWord, password);
        click(login, R.id.img_is_select);
        click(login, R.id.tv_login);
        return login;
    }

    /** The SMS code the stand-in SMS service last logged for the phone. */
    protected static String smsCode(String phone) {
        // Entries are scanned in log order and each match overwrites code, so after several
        // requests for one phone the newest code is returned, and null if none was logged.
        String prefix = "verification code for " + phone + ": ";
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            if (item.msg.startsWith(prefix)) {
                code = item.msg.substring(prefix.length());
            }
        }
        return code;
    }

    // ---- views ----

    /** A click, then the main looper runs (ButterKnife takes the next click only after its post has run). */
    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs ButterKnife's re-enable post; without it the next click on any view would be
        // dropped.
        shadowOf(getMainLooper()).idle();
    }

    /** A click, then a second of the clock, after which ToolsUtils.isClickAllowed() passes again. */
    static void slowClick(Activity activity, int id) {
        click(activity, id);
        // One second of looper time passes, after which ToolsUtils.isClickAllowed() lets the next
        // gated click through.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a view gated by ToolsUtils.isClickAllowed() once the gate is open (an earlier gated click may close it). */
    static void gated(View view) {
        while (!ToolsUtils.isClickAllowed()) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        // The tap is not followed by an idle, so whatever it posts runs on a later idle or
        // waitFor.
        view.performClick();
    }

    /**
     * setText on the EditText directly: no key events are sent, only the change listeners fire.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Selects a spinner item as a tap in its dropdown does: the listener hears of it once the spinner lays out again. */
    static void select(Spinner spinner, int position) {
        // The property is set for this call only; the finally block clears it, so other spinners
        // keep Robolectric's default selection behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            spinner.setSelection(position);
            shadowOf(getMainLooper()).idle();
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    // ---- lists (R.id.recycle_view) ----

    static RecyclerView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    static RecyclerView list(View root) {
        // Every list screen uses the id recycle_view, which all the list helpers look up.
        return (RecyclerView) root.findViewById(R.id.recycle_view);
    }

    /** Waits until the list holds n rows, its footer aside (a settle() after it lets a screen's other requests come back). */
    static void rows(Activity activity, int n) throws Exception {
        rows(activity.getWindow().getDecorView(), n);
    }

    static void rows(final View root, final int n) throws Exception {
        // Counts the adapter's mData, which leaves out the footer that getItemCount would include.
        waitFor(() -> ((BaseAdapter<?, ?>) list(root).getAdapter()).mData.size() == n);
    }

    /** The titles of the list's rows, joined by commas, once it holds n. */
    static String rowTitles(Activity activity, int n) throws Exception {
        RecyclerView rows = list(activity);
        waitFor(() -> rows.getAdapter().getItemCount() == n);
        // settle() lets the rows be bound before their child views are read.
        settle();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(i > 0 ? "," : "").append(text(rows.getChildAt(i), R.id.tv_title));
        return b.toString();
    }

    /** Taps row i of the list and returns the activity that opened. */
    static Intent tapRow(Activity activity, View root, int i) {
        RecyclerView rv = list(root);
        // Scrolling first makes the row's view holder exist; findViewHolderForAdapterPosition
        // finds only rows that are laid out.
        rv.scrollToPosition(i);
        shadowOf(getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_item).performClick();
        // Unlike nextScreen, this returns the next started intent as it is, without skipping
        // intents that have no component.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** On a list of the member's listings holding one row: its 编辑 opens the editor, its 删除, confirmed, empties the list. */
    static void editThenDelete(Activity activity, Class<?> editor) throws Exception {
        // The list has a single row, so child 0 is the same row for the edit and the delete.
        click(list(activity).getChildAt(0), R.id.tv_edit);
        // The editor must have been started by the time the click returns; started() does not
        // wait.
        started(activity, editor);
        click(list(activity).getChildAt(0), R.id.tv_delete);
        click(popup(), R.id.tv_sure);
        waitForToast("删除成功");
        rows(activity, 0);
    }

    // ---- popups and their wheels ----

    static PopupWindow latestPopup() {
        // The latest popup window the application has seen, whether or not it is still showing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The content of the popup showing, once it shows. */
    static View popup() throws Exception {
        return popupAfter(null);
    }

    /** The content of the popup shown after before (null: any), once it shows. */
    static View popupAfter(PopupWindow before) throws Exception {
        // Comparing against before keeps a popup that was already open from being taken for the
        // new one.
        waitFor(() -> latestPopup() != null && latestPopup() != before && latestPopup().isShowing());
        return latestPopup().getContentView();
    }

    /** Taps row index of a wheel in a popup (the wheel pads one empty row above; 0 is "不限" in the area wheels). */
    static void wheel(View popup, int wheelId, int index) {
        ((ViewGroup) ((ViewGroup) popup.findViewById(wheelId)).getChildAt(0)).getChildAt(index + 1).performClick();
    }

    /** In a popup of two wheels, taps row first of the first and, once the second has it, row second of it (-1: none); confirms. */
    static void wheels(View pop, int first, int second) throws Exception {
        // A negative first skips both wheels and only confirms.
        if (first >= 0) {
            wheel(pop, R.id.wheelView, first);
            // The second wheel fills in only after the first is picked. It must have more than
            // second + 2 children: for second = 1, at least four, covering the padding row, rows 0
            // and 1, and one more.
            waitFor(() -> ((ViewGroup) ((ViewGroup) pop.findViewById(R.id.wheelView1)).getChildAt(0)).getChildCount() > second + 2);
            wheel(pop, R.id.wheelView1, second);
        }
        click(pop, R.id.tv_sure);
    }

    /** Opens the popup of two wheels with the view opener and picks in it as above. */
    static void wheels(Activity activity, int opener, int first, int second) throws Exception {
        // The popup open now is remembered, so popupAfter waits for the one this click opens.
        PopupWindow before = latestPopup();
        // slowClick lets a second of looper time pass, so the click-time gate is open again for
        // the next gated click.
        slowClick(activity, opener);
        wheels(popupAfter(before), first, second);
    }

    // ---- images ----

    /** The resource the row's picture was made from (-1 for a loaded image). */
    static int picture(View row) {
        // The drawable shadow reports the resource id it was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_img)).getDrawable()).getCreatedFromResId();
    }

    /** A small PNG file of its own content. */
    static File png() throws Exception {
        // Created in the app's cache directory, so the picked files add to what the settings
        // screen counts as cache.
        File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            // The file's own name is appended after the PNG data, so no two files have the same
            // bytes and served-byte comparisons can tell uploads apart.
            out.write(f.getName().getBytes());
        }
        return f;
    }

    /** Taps the view that opens the image picker, and feeds the screen the picker's answer. */
    static void pickImage(Activity activity, int opener, File file) {
        slowClick(activity, opener);
        // Takes the picker request the click started; receiveResult answers it with the file's URI
        // as the data.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Idling runs whatever the screen posts in response, such as starting an upload.
        shadowOf(getMainLooper()).idle();
    }

    /** An image as the server serves it. */
    static byte[] served(String path) throws Exception {
        // Const.getbase turns the stored image path into a URL on the server.
        try (InputStream in = new URL(Const.getbase(path)).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            // Copies 4096-byte chunks until read returns no more data.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }

    // ---- the publish form (SupplyGoodsActivity, BuyGoodsActivity) ----

    static final String[] CHECKS = {"至少上传一张产品图片", "请填写标题", "请选择行业", "请选择位置", "请填写价格",
            "请填写数量", "请选择成色", "请填写型号", "请选择有效期"};

    /** Fills a publish form field by field; with checks, taps 发布 before each step and expects its toast. */
    static void fill(Activity form, boolean checks) throws Exception {
        // Steps run from 0 to CHECKS.length inclusive, and the extra last step only submits. With
        // checks, every step first taps 发布 and expects the toast for the first field still empty,
        // then fills that field: step 0 expects the image toast and picks two images. Without
        // checks, only the final tap is made.
        for (int step = 0; step <= CHECKS.length; step++) {
            if (checks || step == CHECKS.length) {
                slowClick(form, R.id.tv_release);
            }
            if (step == CHECKS.length) break;
            if (checks) assertEquals(CHECKS[step], ShadowToast.getTextOfLatestToast());
            // The cases fill fields in the order the form validates them, which is also the order
            // of CHECKS; reordering one without the other breaks the toast checks.
            switch (step) {
                case 0: pickImages(form, png(), png()); break;
                case 1: type(form, R.id.et_name, "装载机出售"); type(form, R.id.et_Content, "九成新装载机"); break;
                case 2: wheels(form, R.id.tv_cagetory, 0, 1); break;
                case 3: wheels(form, R.id.tv_area, 1, 1); break;
                case 4: type(form, R.id.et_price, "500"); break;
                // The quantity needs both the typed number and a unit picked through the model
                // screen.
                case 5: type(form, R.id.et_num, "2"); pickModel(form, R.id.ll_num, 0); break;
                case 6: pickModel(form, R.id.tv_Condition, 1); break;
                case 7: type(form, R.id.et_model, "ZL50"); break;
                default: pickModel(form, R.id.tv_Term, 2);
            }
        }
        waitForToast("发布成功");
    }

    /** Runs GoodsModelActivity for real from the opener and hands its answer back. */
    static void pickModel(Activity a, int opener, int index) throws Exception {
        slowClick(a, opener);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // Copies the requested intent and runs the real GoodsModelActivity, so the form gets the
        // result that activity actually builds.
        GoodsModelActivity model = start(GoodsModelActivity.class, new Intent(asked.intent));
        // The model list loads asynchronously, so this waits until row index exists.
        waitFor(() -> list(model).getChildCount() > index);
        click(list(model).getChildAt(index), R.id.tv_title);
        // Forwards the model screen's own result code and data to the form as the answer to its
        // request.
        shadowOf(a).receiveResult(asked.intent, shadowOf(model).getResultCode(), shadowOf(model).getResultIntent());
    }

    static void pickImages(Activity a, File... files) throws Exception {
        slowClick(a, R.id.iv_add);
        // The first URI creates the ClipData with an empty label and the rest are added as items,
        // so the form sees a multi-selection.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    // ---- requests through the app's HttpUtils ----

    /** Sends a request through HttpUtils, waits for its reply, which must be a success (code 200), and returns its data. */
    @SuppressWarnings("unchecked")
    static <T> T call(Consumer<Subscriber<BaseEntityRes<T>>> request) throws Exception {
        // One-element holder filled by whichever of onNext and onError arrives first; onCompleted
        // is ignored.
        final Object[] reply = new Object[1];
        request.accept(new Subscriber<BaseEntityRes<T>>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                reply[0] = e;
            }

            public void onNext(BaseEntityRes<T> res) {
                reply[0] = res;
            }
        });
        waitFor(() -> reply[0] != null);
        // A transport error fails the test with the original exception as the cause.
        if (reply[0] instanceof Throwable) throw new AssertionError((Throwable) reply[0]);
        BaseEntityRes<T> res = (BaseEntityRes<T>) reply[0];
        // Any code other than 200 fails the test, with the server's message as the failure text.
        assertEquals(res.message, 200, res.code);
        return res.data;
    }

    /** A request's parameters (key, value, ...) as the app sends them: in one AES field (HttpUtils.getMap). */
    @SuppressWarnings("unchecked")
    static HashMap<String, Object> params(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        // HttpUtils.getMap packs the plain map into the one encrypted field the app sends.
        return HttpUtils.getMap(m);
    }

    /** A member registered and logged in through the app's own requests, stored as LoginActivity stores it. */
    protected static UserBean login(String phone) throws Exception {
        // The same map serves both requests; the password 123456 is also the one loginOnScreen is
        // called with after a logout.
        HashMap<String, Object> map = params("mobile", phone, "password", "123456");
        UserBean registered = call(s -> HttpUtils.Register(s, map));
        assertNotNull(registered);
        UserBean user = call(s -> HttpUtils.Login(s, map));
        // Stores the same fields LoginActivity stores, including IsIntro, so screens opened
        // afterwards see a logged-in member.
        BaseApp.getModel().setUserphone(user.mobile);
        BaseApp.getModel().setUsername(user.nickName);
        BaseApp.getModel().setId(user.memberId);
        BaseApp.getModel().setPassword("123456");
        BaseApp.getModel().setIsIntro("1");
        return user;
    }

    /** The member as the server now has it. */
    static UserBean member(String memberId) throws Exception {
        return call(s -> HttpUtils.PersonInfo(s, params("memberId", memberId)));
    }

    /**
     * Publishes a listing of the logged-in member with the parts SupplyGoodsActivity sends (type "1" info, "3" product;
     * type_p "1" sell, "2" lease, "3" buy, "4" rent), in category classTwo and city cityId (the province: their first
     * digit); its orderId.
     */
    static String publish(String type, String typeP, String title, String classTwo, String cityId, String price,
                          File... images) throws Exception {
        final HashMap<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < images.length; i++) {
            // The part name carries the filename inside it: image 0 of pick1.png is keyed img_01";
            // filename="pick1.png, image 1 becomes img_11….
            map.put("img_" + i + "1\"; filename=\"" + images[i].getName(), AESCrypt.getBody(images[i]));
        }
        // The first character of classTwo gives the top category and the first character of cityId
        // the province: cityId 21 gives province 2.
        String[] kv = {"type", type, "memberId", BaseApp.getModel().getId(), "type_p", typeP, "title", title, "content",
                title + "的说明", "class_type_one", classTwo.substring(0, 1), "class_type_two", classTwo, "province_id",
                cityId.substring(0, 1), "city_id", cityId, "price", price, "num", "2 台", "condition", "九成新",
                "model", "X-1", "term_time", "6个月"};
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], AESCrypt.getBody(kv[i + 1]));
        // The reply's data is a map, from which only orderId is taken.
        return (String) ((Map<?, ?>) AppTestCase.<Object>call(s -> HttpUtils.AddGoods(s, map))).get("orderId");
    }

    /** Opens (or updates) the logged-in member's shop as ShopMsgActivity sends it (category, city as above); its id. */
    static String openShop(String name, String classTwo, String cityId) throws Exception {
        final HashMap<String, RequestBody> map = new HashMap<>();
        String[] kv = {"memberId", BaseApp.getModel().getId(), "store_name", name, "content", name + "主营", "people", "王先生",
                "people_tel", "13900000009", "url", "", "address", "长安街1号", "store_class_one", classTwo.substring(0, 1),
                "store_class_two", classTwo, "store_province_id", cityId.substring(0, 1), "store_city_id", cityId};
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], AESCrypt.getBody(kv[i + 1]));
        call(s -> HttpUtils.OpenShop(s, map));
        // OpenShop is followed by a detail request, because that is where the store id is read
        // from.
        ShopBean shop = call(s -> HttpUtils.ShopDetail(s, params("memberId", BaseApp.getModel().getId())));
        return shop.store.id;
    }

    /** The listing as its detail is sent to the logged-in member (which puts it in the member's history). */
    static SupplyBean detail(String orderId) throws Exception {
        return call(s -> HttpUtils.Supply(s, params("orderId", orderId, "memberId", BaseApp.getModel().getId())));
    }

    /** The ids of the logged-in member's collection (or browse history) of that type: orderIds, store ids for "4". */
    static List<String> marks(boolean collection, String type) throws Exception {
        // Only the first page of 20 is read, so at most 20 ids come back.
        final HashMap<String, Object> map = params("memberId", BaseApp.getModel().getId(), "type", type, "page", 1, "size", 20);
        ArrayList<ReleaseBean> rows = collection ? call(s -> HttpUtils.Collectmsg(s, map)) : call(s -> HttpUtils.BrowseHistory(s, map));
        List<String> ids = new ArrayList<>();
        // Type 4 rows are shops and are identified by id; all other types by orderId.
        for (ReleaseBean r : rows) ids.add(type.equals("4") ? r.id : r.orderId);
        return ids;
    }
}

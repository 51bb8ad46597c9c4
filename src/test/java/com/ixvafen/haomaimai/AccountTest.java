package com.ixvafen.haomaimai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvafen.haomaimai.activity.AuthonActivity;
import com.ixvafen.haomaimai.activity.BrowseActivity;
import com.ixvafen.haomaimai.activity.BussAuthonActivity;
import com.ixvafen.haomaimai.activity.ChangePhoneActivity;
import com.ixvafen.haomaimai.activity.CollectActivity;
import com.ixvafen.haomaimai.activity.IntroActivity;
import com.ixvafen.haomaimai.activity.LoginActivity;
import com.ixvafen.haomaimai.activity.MainActivity;
import com.ixvafen.haomaimai.activity.MessageActivity;
import com.ixvafen.haomaimai.activity.MyShopActivity;
import com.ixvafen.haomaimai.activity.OpinionActivity;
import com.ixvafen.haomaimai.activity.PeopleAtnActivity;
import com.ixvafen.haomaimai.activity.PersonInfoActivity;
import com.ixvafen.haomaimai.activity.PersonNameActivity;
import com.ixvafen.haomaimai.activity.RealseActivity;
import com.ixvafen.haomaimai.activity.SetActivity;
import com.ixvafen.haomaimai.activity.UpdatePwdActivity;
import com.ixvafen.haomaimai.activity.VerificationPhoneActivity;
import com.ixvafen.haomaimai.activity.VipActivity;
import com.ixvafen.haomaimai.activity.WebUrlActivity;
import com.ixvafen.haomaimai.activity.WelcomeActivity;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.fragment.MeFragment;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;

import static com.ixvafen.haomaimai.WayInTest.fragment;
import static com.ixvafen.haomaimai.WayInTest.next;
import static com.ixvafen.haomaimai.WayInTest.nextScreen;
import static com.ixvafen.haomaimai.WayInTest.tap;
import static com.ixvafen.haomaimai.WayInTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab and the account: profile, editing it, verification, messages, settings, phone, feedback, logout. */
public class AccountTest extends AppTestCase {

    @Before
    public void forgetOtherTestsScreens() throws Exception {
        WayInTest.forgetEarlierScreens();
    }

    @Test
    public void theMeTabShowsTheServersRecordAndEachRowOpensItsScreen() throws Exception {
        UserBean user = login("13800000021");
        server.setVip(user.memberId, true);
        MainActivity main = meTab().get();
        View tab = fragment(main, MeFragment.class).getView();
        waitFor(() -> "13800000021".equals(text(tab, R.id.tv_phone)));
        assertEquals("用户0021", text(tab, R.id.tv_name));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_sex).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_zuan).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_hong).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_province).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_IsAuthon).getVisibility());

        int[] rows = {R.id.ll_info, R.id.ll_authon, R.id.ll_collect, R.id.ll_foot, R.id.ll_reales, R.id.ll_set,
                R.id.ll_shop, R.id.ll_vip, R.id.rl_msg};
        Class<?>[] screens = {PersonInfoActivity.class, AuthonActivity.class, CollectActivity.class, BrowseActivity.class,
                RealseActivity.class, SetActivity.class, MyShopActivity.class, VipActivity.class, MessageActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(tab, rows[i]);
            next(main, screens[i]);
        }
        // 客服 dials customer service.
        tap(tab, R.id.ll_kefu);
        Intent dial = shadowOf(main).getNextStartedActivity();
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("tel:13800000000", dial.getDataString());
    }

    @Test
    public void eachProfileEditIsSavedOnTheServerAndShownOnReturn() throws Exception {
        UserBean user = login("13800000022");
        MainActivity main = meTab().get();
        tap(fragment(main, MeFragment.class).getView(), R.id.ll_info);
        ActivityController<PersonInfoActivity> screen = Robolectric.buildActivity(PersonInfoActivity.class,
                next(main, PersonInfoActivity.class)).setup();
        PersonInfoActivity info = screen.get();
        waitFor(() -> "用户0022".equals(text(info, R.id.tv_name)));

        File avatar = png("avatar.png");
        pick(info, R.id.ll_img, avatar);
        waitForToast("修改成功!");
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), served(record(user.memberId).image_head));

        tap(info, R.id.ll_sex);
        tap(popup(), R.id.tv_nv);
        waitFor(() -> "女".equals(text(info, R.id.tv_sex)));

        tap(info, R.id.ll_area);
        waitFor(() -> popup().findViewById(R.id.wheelView) != null);
        View area = popup();
        row(area, R.id.wheelView, 1).performClick();
        waitFor(() -> ((ViewGroup) ((ViewGroup) area.findViewById(R.id.wheelView1)).getChildAt(0)).getChildCount() == 5);
        row(area, R.id.wheelView1, 1).performClick();
        tap(area, R.id.tv_sure);
        waitFor(() -> "上海市浦东新区".equals(text(info, R.id.tv_area)));

        tap(info, R.id.ll_name);
        Intent edit = next(info, PersonNameActivity.class);
        assertEquals("用户0022", edit.getStringExtra("username"));
        PersonNameActivity name = start(PersonNameActivity.class, edit);
        type(name, R.id.et_name, "老王");
        tap(name, R.id.tv_edit);
        waitFor(name::isFinishing);
        screen.pause().resume();
        waitFor(() -> "老王".equals(text(info, R.id.tv_name)));

        // Each edit sent only its own field; the others stayed.
        UserBean saved = record(user.memberId);
        assertEquals("老王", saved.nickName);
        assertEquals("女", saved.sex);
        assertEquals("上海市", saved.province_name);
        assertEquals("浦东新区", saved.city_name);
        assertTrue(served(saved.image_head).length > 0);
    }

    @Test
    public void verificationUploadsTheImagesAndShowsThePendingState() throws Exception {
        UserBean user = login("13800000023");
        ActivityController<MainActivity> mainScreen = meTab();
        MainActivity main = mainScreen.get();
        View tab = fragment(main, MeFragment.class).getView();
        tap(tab, R.id.ll_authon);
        AuthonActivity authon = start(AuthonActivity.class, next(main, AuthonActivity.class));
        waitFor(() -> "未认证".equals(text(authon, R.id.tv_PerpleAtu)));
        tap(authon, R.id.ll_PersonAtu);
        PeopleAtnActivity person = start(PeopleAtnActivity.class, next(authon, PeopleAtnActivity.class));
        int[] slots = {R.id.id_card_zheng, R.id.id_card_fan, R.id.id_card_shou};
        String[] missing = {"请上传身份证正面照片", "请上传身份证反面照片", "请上传手持身份证照片"};
        for (int i = 0; i < slots.length; i++) {
            tap(person, R.id.tv_submit);
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            pick(person, slots[i], png("card" + i + ".png"));
        }
        tap(person, R.id.tv_submit);
        waitForToast("提交审核成功!");
        assertTrue(person.isFinishing());
        UserBean sent = record(user.memberId);
        assertEquals(1, sent.type_class_f);
        assertTrue(served(sent.card_hand_img).length > 0);

        mainScreen.pause().resume();
        waitFor(() -> "待认证".equals(text(tab, R.id.tv_IsAuthon)));

        tap(authon, R.id.ll_BussAtu);
        BussAuthonActivity business = start(BussAuthonActivity.class, next(authon, BussAuthonActivity.class));
        int[] all = {R.id.id_card_zheng, R.id.id_card_fan, R.id.id_card_shou, R.id.id_card_ying};
        for (int i = 0; i < all.length; i++) {
            pick(business, all[i], png("biz" + i + ".png"));
        }
        ShadowToast.reset();
        tap(business, R.id.tv_submit);
        waitForToast("提交审核成功!");
        sent = record(user.memberId);
        assertEquals(2, sent.type_class_f);
        assertTrue(served(sent.ying_img).length > 0);

        server.setAttestation(user.memberId, 1);
        mainScreen.pause().resume();
        waitFor(() -> "已认证".equals(text(tab, R.id.tv_IsAuthon)));
    }

    @Test
    public void openingTheMessagesClearsTheRedDot() throws Exception {
        login("13800000024");
        ActivityController<MainActivity> mainScreen = meTab();
        MainActivity main = mainScreen.get();
        View tab = fragment(main, MeFragment.class).getView();
        waitFor(() -> tab.findViewById(R.id.iv_hong).getVisibility() == View.VISIBLE);
        tap(tab, R.id.rl_msg);
        MessageActivity messages = start(MessageActivity.class, next(main, MessageActivity.class));
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        mainScreen.pause().resume();
        waitFor(() -> tab.findViewById(R.id.iv_hong).getVisibility() == View.GONE);
    }

    @Test
    public void settingsShowAndClearTheCacheAndOpenTheirScreens() throws Exception {
        login("13800000025");
        Files.write(new File(BaseApp.getContext().getCacheDir(), "cached").toPath(), new byte[2048]);
        SetActivity set = settings(meTab().get());
        assertEquals("2.00KB", text(set, R.id.tv_cache));
        tap(set, R.id.ll_cache);
        assertEquals("0B", text(set, R.id.tv_cache));

        tap(set, R.id.ll_about);
        WebUrlActivity about = start(WebUrlActivity.class, next(set, WebUrlActivity.class));
        assertEquals(server.baseUrl() + "api.php/sign/about_me",
                shadowOf((WebView) about.findViewById(R.id.wv_recharge)).getLastLoadedUrl());
        tap(set, R.id.ll_update);
        next(set, UpdatePwdActivity.class);
    }

    @Test
    public void theBoundPhoneIsChangedWithACodeToEachNumber() throws Exception {
        login("13800000026");
        SetActivity set = settings(meTab().get());
        tap(set, R.id.ll_change);
        VerificationPhoneActivity verify = start(VerificationPhoneActivity.class, next(set, VerificationPhoneActivity.class));
        assertEquals("138****0026", text(verify, R.id.tv_phone));
        tap(verify, R.id.tv_code);
        type(verify, R.id.et_code, smsCode("13800000026"));
        tap(verify, R.id.tv_Verification);
        ChangePhoneActivity change = start(ChangePhoneActivity.class, next(verify, ChangePhoneActivity.class));
        type(change, R.id.et_phone, "13800000027");
        tap(change, R.id.tv_code);
        type(change, R.id.et_code, smsCode("13800000027"));
        tap(change, R.id.tv_change);
        waitForToast("修改成功!");
        assertTrue(change.isFinishing());
        assertEquals("13800000027", BaseApp.getModel().getUserphone());
        // The verification screen behind it did not take the new number's code as its own.
        settle();
        assertNull(nextScreen(verify));

        BaseApp.getModel().clear();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, "13800000027");
        type(login, R.id.et_passsWord, "123456");
        tap(login, R.id.img_is_select);
        tap(login, R.id.tv_login);
        waitFor(login::isFinishing);
    }

    @Test
    public void changingThePhoneRefusesAWrongCodeABadNumberAndATakenOne() throws Exception {
        login("13800000041");
        login("13800000042");
        ActivityController<VerificationPhoneActivity> verify = Robolectric.buildActivity(VerificationPhoneActivity.class).setup();
        tap(verify.get(), R.id.tv_code);
        type(verify.get(), R.id.et_code, "111111".equals(smsCode("13800000042")) ? "222222" : "111111");
        tap(verify.get(), R.id.tv_Verification);
        settle();
        assertNull(nextScreen(verify.get()));

        ChangePhoneActivity change = start(ChangePhoneActivity.class);
        type(change, R.id.et_phone, "1380000");
        tap(change, R.id.tv_code);
        assertEquals("手机格式无效", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_phone, "13800000041");
        tap(change, R.id.tv_code);
        type(change, R.id.et_code, smsCode("13800000041"));
        tap(change, R.id.tv_change);
        waitForToast("该手机号已被使用");
        assertEquals("13800000042", BaseApp.getModel().getUserphone());

        // Leaving the verification screen leaves the change screen's own handler in place (and the first
        // code's 60 s countdown runs out).
        verify.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        type(change, R.id.et_phone, "13800000043");
        tap(change, R.id.tv_code);
        type(change, R.id.et_code, smsCode("13800000043"));
        tap(change, R.id.tv_change);
        waitForToast("修改成功!");
        assertEquals("13800000043", BaseApp.getModel().getUserphone());
    }

    @Test
    public void feedbackIsSentWithOrWithoutAnImage() throws Exception {
        login("13800000028");
        SetActivity set = settings(meTab().get());
        tap(set, R.id.ll_opion);
        Intent open = next(set, OpinionActivity.class);
        OpinionActivity empty = start(OpinionActivity.class, open);
        tap(empty, R.id.tv_submit);
        assertEquals("请填写反馈意见!", ShadowToast.getTextOfLatestToast());
        type(empty, R.id.et_content, "希望增加夜间模式");
        tap(empty, R.id.tv_submit);
        waitForToast("提交成功!");
        assertTrue(empty.isFinishing());

        ShadowToast.reset();
        OpinionActivity withImage = start(OpinionActivity.class, open);
        pick(withImage, R.id.iv_Img, png("shot.png"));
        type(withImage, R.id.et_content, "截图里的按钮点不动");
        tap(withImage, R.id.tv_submit);
        waitForToast("提交成功!");
    }

    @Test
    public void logoutForgetsTheLoginAndTheNextLaunchAsksForIt() throws Exception {
        login("13800000029");
        BaseApp.getContext().getSharedPreferences("User001", 0).edit().putString("Value", "1").commit();
        MainActivity main = meTab().get();
        SetActivity set = settings(main);
        tap(set, R.id.ll_exit);
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
        next(set, LoginActivity.class);
        assertNull(BaseApp.getModel().getId());
        assertNull(BaseApp.getModel().getUserphone());
        assertEquals("", text(start(LoginActivity.class), R.id.et_phone));

        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitFor(welcome::isFinishing);
        IntroActivity intro = start(IntroActivity.class, next(welcome, IntroActivity.class));
        tap(intro, R.id.tv_start);
        next(intro, LoginActivity.class);
    }

    private static ActivityController<MainActivity> meTab() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get(), R.id.ll_four);
        return main;
    }

    private static SetActivity settings(MainActivity main) throws Exception {
        tap(fragment(main, MeFragment.class).getView(), R.id.ll_set);
        return start(SetActivity.class, next(main, SetActivity.class));
    }

    /** The member as the server now has it. */
    private static UserBean record(String memberId) throws Exception {
        final UserBean[] user = new UserBean[1];
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        HttpUtils.PersonInfo(new SubscriberRes<UserBean>(null) {
            @Override
            public void onSuccess(UserBean bean) {
                user[0] = bean;
            }
        }, HttpUtils.getMap(map));
        waitFor(() -> user[0] != null);
        return user[0];
    }

    /** An image as the server serves it. */
    private static byte[] served(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int n; (n = in.read()) >= 0; ) {
                out.write(n);
            }
            return out.toByteArray();
        }
    }

    /** Taps the view that opens the picker, and feeds the screen the picker's answer. */
    private static void pick(Activity activity, int id, File image) {
        tap(activity, id);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File png(String name) throws Exception {
        File file = new File(BaseApp.getContext().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The row of a wheel for its index-th item (the wheel pads one empty row above). */
    private static View row(View root, int wheel, int index) {
        return ((ViewGroup) ((ViewGroup) root.findViewById(wheel)).getChildAt(0)).getChildAt(index + 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the account screens end to end under Robolectric. Each test registers and logs in a
 * member through login(), opens MainActivity on its me tab and works the screens with clicks,
 * typed text, picked images and wheel popups. It then checks both the views and the record fetched
 * back from StubServer with member(). An activity only records the screens it starts, so each test
 * creates the next screen itself from the intent that next() hands back. Replies arrive
 * asynchronously, so every check that depends on the server polls through waitFor or waitForToast
 * instead of asserting straight after a click.
 */
package com.ixvafen.haomaimai;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab and the account: profile, editing it, verification, messages, settings, phone, feedback, logout. */
public class AccountTest extends AppTestCase {

    @Test
    public void theMeTabShowsTheServersRecordAndEachRowOpensItsScreen() throws Exception {
        // The returned UserBean carries the memberId that addresses this member's record on the
        // server in the server.setVip and member() calls.
        UserBean user = login("13800000021");
        // Set before the tab is opened, so the first profile record the tab fetches already has
        // the VIP flag that the visibility checks below rely on.
        server.setVip(user.memberId, true);
        MainActivity main = meTab().get();
        View tab = fragment(main, MeFragment.class).getView();
        // The tab fills in only after its profile request returns, so this waits for the phone
        // text; the following assertions read the same reply.
        waitFor(() -> "13800000021".equals(text(tab, R.id.tv_phone)));
        // The server names a new member after the last four digits of the phone: 13800000021 gives
        // 用户0021.
        assertEquals("用户0021", text(tab, R.id.tv_name));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_sex).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_zuan).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_hong).getVisibility());
        // A freshly registered member has no area and no verification state, so both of these
        // views start hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_province).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_IsAuthon).getVisibility());

        // rows and screens are parallel arrays: the row at index i must open the screen at index
        // i, so a new row needs its screen added at the same position.
        int[] rows = {R.id.ll_info, R.id.ll_authon, R.id.ll_collect, R.id.ll_foot, R.id.ll_reales, R.id.ll_set,
                R.id.ll_shop, R.id.ll_vip, R.id.rl_msg};
        Class<?>[] screens = {PersonInfoActivity.class, AuthonActivity.class, CollectActivity.class, BrowseActivity.class,
                RealseActivity.class, SetActivity.class, MyShopActivity.class, VipActivity.class, MessageActivity.class};
        // next() consumes each started intent in turn, so the check for one row never sees the
        // screen an earlier row opened.
        for (int i = 0; i < rows.length; i++) {
            click(tab, rows[i]);
            next(main, screens[i]);
        }
        // 客服 dials customer service.
        click(tab, R.id.ll_kefu);
        // Other intents may be queued ahead of the dial request, so the loop discards them until
        // it reaches ACTION_DIAL.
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
        click(fragment(main, MeFragment.class).getView(), R.id.ll_info);
        // Built through a controller rather than start() so the info screen can be paused and
        // resumed later, which is how it picks up the name edited on another screen.
        ActivityController<PersonInfoActivity> screen = Robolectric.buildActivity(PersonInfoActivity.class,
                next(main, PersonInfoActivity.class)).setup();
        PersonInfoActivity info = screen.get();
        // Waits for the first profile load, so the edits below do not race the screen filling
        // itself in.
        waitFor(() -> "用户0022".equals(text(info, R.id.tv_name)));

        File avatar = png();
        pickImage(info, R.id.ll_img, avatar);
        waitForToast("修改成功!");
        // A byte-for-byte match against what the server serves at the stored image_head path shows
        // the upload carried the picked file unchanged; png() makes every file's bytes unique.
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), served(member(user.memberId).image_head));

        click(info, R.id.ll_sex);
        click(popup(), R.id.tv_nv);
        waitFor(() -> "女".equals(text(info, R.id.tv_sex)));

        // Row 1 on both wheels skips the 不限 entry at row 0 and picks the first real province and
        // its first real district, which the area text shows joined together.
        wheels(info, R.id.ll_area, 1, 1);
        waitFor(() -> "上海市浦东新区".equals(text(info, R.id.tv_area)));

        click(info, R.id.ll_name);
        Intent edit = next(info, PersonNameActivity.class);
        // The name editor is handed the current nickname in the username extra.
        assertEquals("用户0022", edit.getStringExtra("username"));
        PersonNameActivity name = start(PersonNameActivity.class, edit);
        type(name, R.id.et_name, "老王");
        click(name, R.id.tv_edit);
        // The editor finishes itself once the save is acknowledged.
        waitFor(name::isFinishing);
        // The info screen reloads the profile when it resumes, so pausing and resuming it stands
        // in for coming back from the editor.
        screen.pause().resume();
        waitFor(() -> "老王".equals(text(info, R.id.tv_name)));

        // Each edit sent only its own field; the others stayed.
        UserBean saved = member(user.memberId);
        assertEquals("老王", saved.nickName);
        assertEquals("女", saved.sex);
        assertEquals("上海市", saved.province_name);
        assertEquals("浦东新区", saved.city_name);
        assertTrue(served(saved.image_head).length > 0);
    }

    @Test
    public void verificationUploadsTheImagesAndShowsThePendingState() throws Exception {
        UserBean user = login("13800000023");
        // The controller is kept so the main screen can be paused and resumed, which makes the me
        // tab fetch the verification state again.
        ActivityController<MainActivity> mainScreen = meTab();
        MainActivity main = mainScreen.get();
        View tab = fragment(main, MeFragment.class).getView();
        click(tab, R.id.ll_authon);
        AuthonActivity authon = start(AuthonActivity.class, next(main, AuthonActivity.class));
        waitFor(() -> "未认证".equals(text(authon, R.id.tv_PerpleAtu)));
        click(authon, R.id.ll_PersonAtu);
        PeopleAtnActivity person = start(PeopleAtnActivity.class, next(authon, PeopleAtnActivity.class));
        // slots and missing are parallel. Each submit with slot i still empty must show
        // missing[i], and the slot is filled only after that toast, so the checks run front to
        // back.
        int[] slots = {R.id.id_card_zheng, R.id.id_card_fan, R.id.id_card_shou};
        String[] missing = {"请上传身份证正面照片", "请上传身份证反面照片", "请上传手持身份证照片"};
        for (int i = 0; i < slots.length; i++) {
            click(person, R.id.tv_submit);
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            pickImage(person, slots[i], png());
        }
        click(person, R.id.tv_submit);
        waitForToast("提交审核成功!");
        // A successful submission closes the personal form.
        assertTrue(person.isFinishing());
        UserBean sent = member(user.memberId);
        // type_class_f tells the kinds apart: 1 after the personal form here, 2 after the business
        // form below.
        assertEquals(1, sent.type_class_f);
        assertTrue(served(sent.card_hand_img).length > 0);

        mainScreen.pause().resume();
        waitFor(() -> "待认证".equals(text(tab, R.id.tv_IsAuthon)));

        // The AuthonActivity started earlier is still alive, so it opens the business form
        // directly.
        click(authon, R.id.ll_BussAtu);
        BussAuthonActivity business = start(BussAuthonActivity.class, next(authon, BussAuthonActivity.class));
        int[] all = {R.id.id_card_zheng, R.id.id_card_fan, R.id.id_card_shou, R.id.id_card_ying};
        for (int i = 0; i < all.length; i++) {
            // The form submits once, just before the fourth image, when only the licence photo is
            // missing.
            if (i == 3) {
                click(business, R.id.tv_submit);
                assertEquals("请上传营业执照照片", ShadowToast.getTextOfLatestToast());
            }
            pickImage(business, all[i], png());
        }
        // Both forms show the same success text, so the latest toast is cleared first; otherwise
        // waitForToast would match the personal form's toast.
        ShadowToast.reset();
        click(business, R.id.tv_submit);
        waitForToast("提交审核成功!");
        sent = member(user.memberId);
        assertEquals(2, sent.type_class_f);
        assertTrue(served(sent.ying_img).length > 0);

        // Setting the member's attestation to 1 on the server plays the approval; the resume makes
        // the tab read it.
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
        // The seed data leaves this member unread messages, so the red dot shows before the list
        // has ever been opened.
        waitFor(() -> tab.findViewById(R.id.iv_hong).getVisibility() == View.VISIBLE);
        click(tab, R.id.rl_msg);
        MessageActivity messages = start(MessageActivity.class, next(main, MessageActivity.class));
        // The seed provides two messages.
        waitFor(() -> list(messages).getAdapter().getItemCount() == 2);
        // Resuming the main screen makes the tab fetch the unread state again, now cleared by
        // opening the list.
        mainScreen.pause().resume();
        waitFor(() -> tab.findViewById(R.id.iv_hong).getVisibility() == View.GONE);
    }

    @Test
    public void settingsShowAndClearTheCacheAndOpenTheirScreens() throws Exception {
        login("13800000025");
        // 2048 bytes in the cache directory make the size read 2.00KB (2048 / 1024 = 2.00);
        // clearing brings it to 0B.
        Files.write(new File(BaseApp.getContext().getCacheDir(), "cached").toPath(), new byte[2048]);
        SetActivity set = settings(meTab().get());
        assertEquals("2.00KB", text(set, R.id.tv_cache));
        click(set, R.id.ll_cache);
        assertEquals("0B", text(set, R.id.tv_cache));

        click(set, R.id.ll_about);
        WebUrlActivity about = start(WebUrlActivity.class, next(set, WebUrlActivity.class));
        // The about page loads from the server's base URL plus api.php/sign/about_me, read from
        // the WebView shadow.
        assertEquals(server.baseUrl() + "api.php/sign/about_me",
                shadowOf((WebView) about.findViewById(R.id.wv_recharge)).getLastLoadedUrl());
        click(set, R.id.ll_update);
        next(set, UpdatePwdActivity.class);
    }

    @Test
    public void theBoundPhoneIsChangedWithACodeToEachNumber() throws Exception {
        login("13800000026");
        SetActivity set = settings(meTab().get());
        click(set, R.id.ll_change);
        VerificationPhoneActivity verify = start(VerificationPhoneActivity.class, next(set, VerificationPhoneActivity.class));
        // The number is masked to its first three and last four digits.
        assertEquals("138****0026", text(verify, R.id.tv_phone));
        click(verify, R.id.tv_code);
        click(verify, R.id.tv_code);
        // SMSSDK logs one line per code it sends, so a single entry after two taps shows the
        // countdown blocked the second request.
        assertEquals("a second tap in the countdown sends no code", 1, ShadowLog.getLogsForTag("SMSSDK").size());
        // smsCode reads the code that the tap above logged for this phone.
        type(verify, R.id.et_code, smsCode("13800000026"));
        click(verify, R.id.tv_Verification);
        ChangePhoneActivity change = start(ChangePhoneActivity.class, next(verify, ChangePhoneActivity.class));
        changeTo(change, "13800000027");
        waitForToast("修改成功!");
        assertTrue(change.isFinishing());
        // The stored login now holds the new number as well as the server's record.
        assertEquals("13800000027", BaseApp.getModel().getUserphone());
        // The verification screen behind it did not take the new number's code as its own.
        settle();
        assertNull(nextScreen(verify));

        // Clearing the local login and signing in with the new number and login()'s password
        // proves the server itself moved the account to it.
        BaseApp.getModel().clear();
        waitFor(loginOnScreen("13800000027", "123456")::isFinishing);
    }

    @Test
    public void changingThePhoneRefusesAWrongCodeABadNumberAndATakenOne() throws Exception {
        // Two members are registered. The second login overwrites the stored one, so 13800000042
        // is the member making the change and 13800000041 is a number already taken.
        login("13800000041");
        login("13800000042");
        ActivityController<VerificationPhoneActivity> verify = Robolectric.buildActivity(VerificationPhoneActivity.class).setup();
        click(verify.get(), R.id.tv_code);
        // Picks a code sure to differ from the real one: 222222 if the real code happens to be
        // 111111, else 111111.
        type(verify.get(), R.id.et_code, "111111".equals(smsCode("13800000042")) ? "222222" : "111111");
        click(verify.get(), R.id.tv_Verification);
        waitForToast("验证失败");
        // A failed verification starts no further screen.
        assertNull(nextScreen(verify.get()));

        ChangePhoneActivity change = start(ChangePhoneActivity.class);
        // A seven-digit number fails the format check before any code is requested.
        type(change, R.id.et_phone, "1380000");
        click(change, R.id.tv_code);
        assertEquals("手机格式无效", ShadowToast.getTextOfLatestToast());
        changeTo(change, "13800000041");
        waitForToast("该手机号已被使用");
        // The refused change leaves the stored number untouched.
        assertEquals("13800000042", BaseApp.getModel().getUserphone());

        // Leaving the verification screen leaves the change screen's own handler in place (and the first
        // code's 60 s countdown runs out).
        verify.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Cleared so that the wait below needs a fresh failure toast and does not match the
        // earlier one.
        ShadowToast.reset();
        type(change, R.id.et_phone, "13800000043");
        click(change, R.id.tv_code);
        // A wrong code again, chosen the same way as above, now for the new number.
        type(change, R.id.et_code, "111111".equals(smsCode("13800000043")) ? "222222" : "111111");
        click(change, R.id.tv_change);
        waitForToast("验证失败");
        changeTo(change, "13800000043");
        waitForToast("修改成功!");
        assertEquals("13800000043", BaseApp.getModel().getUserphone());
    }

    @Test
    public void feedbackIsSentWithOrWithoutAnImage() throws Exception {
        login("13800000028");
        SetActivity set = settings(meTab().get());
        click(set, R.id.ll_opion);
        // The same intent is reused below to open a second, fresh feedback screen.
        Intent open = next(set, OpinionActivity.class);
        OpinionActivity empty = start(OpinionActivity.class, open);
        // Empty content is refused with a toast before anything is sent.
        click(empty, R.id.tv_submit);
        assertEquals("请填写反馈意见!", ShadowToast.getTextOfLatestToast());
        type(empty, R.id.et_content, "希望增加夜间模式");
        click(empty, R.id.tv_submit);
        waitForToast("提交成功!");
        assertTrue(empty.isFinishing());

        // Both submissions show the same success text, so the toast is cleared before the second
        // one.
        ShadowToast.reset();
        OpinionActivity withImage = start(OpinionActivity.class, open);
        pickImage(withImage, R.id.iv_Img, png());
        type(withImage, R.id.et_content, "截图里的按钮点不动");
        click(withImage, R.id.tv_submit);
        waitForToast("提交成功!");
    }

    @Test
    public void logoutForgetsTheLoginAndTheNextLaunchAsksForIt() throws Exception {
        login("13800000029");
        BaseApp.getContext().getSharedPreferences("User001", 0).edit().putString("Value", "1").commit();
        MainActivity main = meTab().get();
        SetActivity set = settings(main);
        click(set, R.id.ll_exit);
        // Logging out finishes both the main screen and settings and starts the login screen.
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
        next(set, LoginActivity.class);
        // The stored member id and phone are cleared, and the login screen no longer shows the old
        // number.
        assertNull(BaseApp.getModel().getId());
        assertNull(BaseApp.getModel().getUserphone());
        assertEquals("", text(start(LoginActivity.class), R.id.et_phone));

        // After logout a fresh launch goes through IntroActivity and then to login, not straight
        // into the app.
        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitFor(welcome::isFinishing);
        IntroActivity intro = start(IntroActivity.class, next(welcome, IntroActivity.class));
        click(intro, R.id.tv_start);
        next(intro, LoginActivity.class);
    }

    /**
     * Opens settings from the me tab and starts the SetActivity it launched, so later clicks act
     * on a live screen.
     */
    private static SetActivity settings(MainActivity main) throws Exception {
        click(fragment(main, MeFragment.class).getView(), R.id.ll_set);
        return start(SetActivity.class, next(main, SetActivity.class));
    }

    /** Asks for a code to the phone on the change screen and sends the change with it. */
    private static void changeTo(ChangePhoneActivity change, String phone) {
        type(change, R.id.et_phone, phone);
        click(change, R.id.tv_code);
        // The code is read from the log only after the tap above asked for it, so these steps must
        // stay in this order.
        type(change, R.id.et_code, smsCode(phone));
        click(change, R.id.tv_change);
    }
}

package com.ixvafen.haomaimai;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.ixvafen.haomaimai.activity.IndexCagetoryActivity;
import com.ixvafen.haomaimai.activity.LoginActivity;
import com.ixvafen.haomaimai.activity.MainActivity;
import com.ixvafen.haomaimai.activity.RegisterActivity;
import com.ixvafen.haomaimai.activity.SupplyGoodsActivity;
import com.ixvafen.haomaimai.activity.UpdatePwdActivity;
import com.ixvafen.haomaimai.activity.WebUrlActivity;
import com.ixvafen.haomaimai.activity.WelcomeActivity;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.fragment.IndexFragment;
import com.ixvafen.haomaimai.fragment.MeFragment;
import com.ixvafen.haomaimai.fragment.ShopFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The way in: register, log in, forgotten password, the agreement page, the home tab and the bottom bar. */
public class WayInTest extends AppTestCase {

    @Test
    public void registeringWithTheSmsCodeCreatesTheAccount() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity reg = start(RegisterActivity.class, next(login, RegisterActivity.class));
        click(reg, R.id.tv_register);
        assertEquals("您是否同意好买卖服务协议", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.img_is_select);
        click(reg, R.id.tv_register);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_phone, "1380000");
        click(reg, R.id.tv_code);
        assertEquals("手机格式无效", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_phone, "13800000011");
        click(reg, R.id.tv_register);
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_passWord, "secret1");
        click(reg, R.id.tv_code);
        type(reg, R.id.et_code, "000000".equals(smsCode("13800000011")) ? "111111" : "000000");
        click(reg, R.id.tv_register);
        waitForToast("验证失败");
        type(reg, R.id.et_code, smsCode("13800000011"));
        click(reg, R.id.tv_register);
        waitForToast("注册成功");
        assertTrue(reg.isFinishing());

        logIn("13800000011", "secret1");
    }

    @Test
    public void aStoredLoginGoesStraightToTheMainScreen() throws Exception {
        login("13800000012");
        BaseApp.getModel().clear();
        logIn("13800000012", "123456");
        assertEquals("13800000012", BaseApp.getModel().getUserphone());
        assertEquals("123456", BaseApp.getModel().getPassword());

        BaseApp.getContext().getSharedPreferences("User001", 0).edit().putString("Value", "1").commit();
        BaseApp.getModel().setIsIntro("1");
        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitFor(welcome::isFinishing);
        next(welcome, MainActivity.class);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        login("13800000013");
        BaseApp.getModel().clear();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, "13800000013");
        click(login, R.id.tv_forget);
        UpdatePwdActivity reset = start(UpdatePwdActivity.class, next(login, UpdatePwdActivity.class));
        click(reset, R.id.tv_code);
        click(reset, R.id.tv_code);
        assertEquals("a second tap in the countdown sends no code", 1, ShadowLog.getLogsForTag("SMSSDK").size());
        type(reset, R.id.et_code, smsCode("13800000013"));
        type(reset, R.id.et_pwd, "newpass");
        type(reset, R.id.et_new_pwd, "newpas");
        click(reset, R.id.tv_submit);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_new_pwd, "newpass");
        click(reset, R.id.tv_submit);
        waitForToast("修改成功!");
        assertTrue(reset.isFinishing());

        loginOnScreen("13800000013", "123456");
        waitForToast("手机号或密码错误");
        logIn("13800000013", "newpass");
    }

    @Test
    public void theAgreementPageIsTheServersPage() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView).performClick();
        Intent fromConsent = next(welcome, WebUrlActivity.class);
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.Agreement);
        Intent fromLogin = next(login, WebUrlActivity.class);
        assertEquals("2", fromConsent.getStringExtra("type"));
        assertEquals("2", fromLogin.getStringExtra("type"));

        WebUrlActivity page = start(WebUrlActivity.class, fromLogin);
        String url = shadowOf((WebView) page.findViewById(R.id.wv_recharge)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "api.php/sign/hide_one", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("服务协议"));
        }
    }

    @Test
    public void theHomeTabShowsTheCategoriesAndOpensTheirSubCategories() throws Exception {
        login("13800000014");
        MainActivity main = start(MainActivity.class);
        IndexFragment index = fragment(main, IndexFragment.class);
        RecyclerView grid = list(index.getView());
        waitFor(() -> grid.getAdapter().getItemCount() == 5);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.getChildAt(0).performClick();
        Intent open = next(main, IndexCagetoryActivity.class);
        assertEquals("1", open.getStringExtra("id"));
        assertEquals("机械设备", open.getStringExtra("name"));

        IndexCagetoryActivity sub = start(IndexCagetoryActivity.class, open);
        RecyclerView subGrid = list(sub);
        waitFor(() -> subGrid.getAdapter().getItemCount() == 4);
    }

    @Test
    public void theBottomBarSwitchesTabsAndBackAsksBeforeClosing() throws Exception {
        login("13800000015");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_two);
        settle();
        assertTrue(fragment(main, ShopFragment.class).isVisible());
        assertTrue(fragment(main, IndexFragment.class).isHidden());
        click(main, R.id.ll_four);
        settle();
        assertTrue(fragment(main, MeFragment.class).isVisible());
        assertTrue(fragment(main, ShopFragment.class).isHidden());
        click(main, R.id.ll_one);
        assertTrue(fragment(main, IndexFragment.class).isVisible());

        click(main, R.id.ll_three);
        popup().findViewById(R.id.ll_supply).performClick();
        assertEquals("1", next(main, SupplyGoodsActivity.class).getStringExtra("type"));

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗？", shadowOf(ask).getMessage());
        assertFalse(main.isFinishing());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());

        // A rotation rebuilds the screen on the home tab alone, with no tab left behind it.
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        click(turned.get(), R.id.ll_four);
        turned.recreate();
        settle();
        int tabs = 0;
        for (Fragment tab : turned.get().getSupportFragmentManager().getFragments()) {
            tabs += tab.getId() == R.id.frame ? 1 : 0;
        }
        assertEquals(1, tabs);
        assertTrue(fragment(turned.get(), IndexFragment.class).isVisible());
    }

    @Test
    public void theServerRefusesASecondAccountForAPhoneAndAWrongPassword() throws Exception {
        login("13800000016");
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.et_phone, "13800000016");
        type(reg, R.id.et_passWord, "other1");
        click(reg, R.id.img_is_select);
        click(reg, R.id.tv_code);
        type(reg, R.id.et_code, smsCode("13800000016"));
        click(reg, R.id.tv_register);
        waitForToast("该手机号已注册");
        assertFalse(reg.isFinishing());

        LoginActivity login = loginOnScreen(null, "654321");
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void aLeftScreensSmsHandlerDoesNotActOnALaterScreensCode() throws Exception {
        ActivityController<RegisterActivity> left = Robolectric.buildActivity(RegisterActivity.class).setup();
        type(left.get(), R.id.et_phone, "13800000017");
        type(left.get(), R.id.et_passWord, "secret1");
        click(left.get(), R.id.tv_code);
        left.pause().stop().destroy();

        login("13800000018");
        UpdatePwdActivity reset = start(UpdatePwdActivity.class);
        click(reset, R.id.tv_code);
        type(reset, R.id.et_code, smsCode("13800000018"));
        type(reset, R.id.et_pwd, "newpass");
        type(reset, R.id.et_new_pwd, "newpass");
        click(reset, R.id.tv_submit);
        waitForToast("修改成功!");
        settle();

        // The register screen that was left registered nobody.
        BaseApp.getModel().clear();
        loginOnScreen("13800000017", "secret1");
        waitForToast("手机号或密码错误");
    }

    /** Logs in on the login screen and lands on MainActivity's home tab. */
    private static void logIn(String phone, String password) throws Exception {
        MainActivity main = start(MainActivity.class, next(loginOnScreen(phone, password), MainActivity.class));
        assertTrue(fragment(main, IndexFragment.class).isVisible());
        assertTrue(BaseApp.getModel().getId() != null);
    }
}

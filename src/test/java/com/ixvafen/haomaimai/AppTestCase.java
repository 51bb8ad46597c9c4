package com.ixvafen.haomaimai;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.network.BaseEntityRes;
import com.ixvafen.haomaimai.network.HttpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.Callable;

import rx.Subscriber;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, started once on a free loopback port and
 * named to the app through the haomaimai.server setting; each test starts from its seed state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final StubServer server = startServer();

    private static StubServer startServer() {
        try {
            StubServer stub = StubServer.start(0);
            System.setProperty("haomaimai.server", stub.baseUrl());
            return stub;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void resetState() {
        server.reset();
        BaseApp.getModel().clear();
    }

    /** Runs the main looper, its clock going on, until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(20);
        }
    }

    /** Lets the requests that are under way come back. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> clazz) {
        return start(clazz, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> clazz, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(clazz, intent.setClass(BaseApp.getContext(), clazz));
        return controller.setup().get();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** The SMS code the stand-in SMS service last logged for the phone. */
    protected static String smsCode(String phone) {
        String prefix = "verification code for " + phone + ": ";
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            if (item.msg.startsWith(prefix)) {
                code = item.msg.substring(prefix.length());
            }
        }
        return code;
    }

    /** A member registered and logged in through the app's own requests, stored as LoginActivity stores it. */
    protected static UserBean login(String phone) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", "123456");
        final UserBean[] user = new UserBean[2];
        HttpUtils.Register(capture(user, 0), HttpUtils.getMap(map));
        waitFor(() -> user[0] != null);
        HttpUtils.Login(capture(user, 1), HttpUtils.getMap(map));
        waitFor(() -> user[1] != null);
        BaseApp.getModel().setUserphone(user[1].mobile);
        BaseApp.getModel().setUsername(user[1].nickName);
        BaseApp.getModel().setId(user[1].memberId);
        BaseApp.getModel().setPassword("123456");
        BaseApp.getModel().setIsIntro("1");
        return user[1];
    }

    private static Subscriber<BaseEntityRes<UserBean>> capture(final UserBean[] into, final int index) {
        return new Subscriber<BaseEntityRes<UserBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onNext(BaseEntityRes<UserBean> res) {
                assertTrue(res.message, res.code == 200);
                into[index] = res.data;
            }
        };
    }
}

package com.ixvafen.haomaimai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.ixvafen.haomaimai.activity.IntroActivity;
import com.ixvafen.haomaimai.activity.LoginActivity;
import com.ixvafen.haomaimai.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first launch: the privacy consent, the intro once, then the login. */
public class StartTest extends AppTestCase {

    @Test
    public void decliningClosesTheAppAndAsksAgain() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.butongyi).performClick();
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        start(WelcomeActivity.class);
        assertFalse(ShadowDialog.getLatestDialog() == dialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void agreeingGoesToTheIntroOnceThenTheLogin() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tongyi).performClick();
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        started(welcome, IntroActivity.class);

        IntroActivity intro = start(IntroActivity.class);
        click(intro, R.id.tv_start);
        started(intro, LoginActivity.class);

        WelcomeActivity again = start(WelcomeActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        started(again, LoginActivity.class);
    }

    @Test
    public void offlineItSendsToTheNetworkSettingsAndGoesOnOnBack() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("User001", 0).edit().putString("Value", "1").commit();
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent settings = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());

        shadowOf(net).setActiveNetworkInfo(online);
        shadowOf(welcome).receiveResult(settings, Activity.RESULT_CANCELED, null);
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        started(welcome, IntroActivity.class);
    }
}

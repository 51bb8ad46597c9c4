package com.ixvafen.haomaimai;

import android.app.Dialog;

import com.ixvafen.haomaimai.activity.IntroActivity;
import com.ixvafen.haomaimai.activity.LoginActivity;
import com.ixvafen.haomaimai.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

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
}

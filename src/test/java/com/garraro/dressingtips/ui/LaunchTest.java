/*
 * Launches LauncherActivity without any stored agreement and drives the privacy dialog. Its two
 * linked titles open the agreement page with type "agreement" or "privacy". Confirming stores the
 * agreement, starts MainActivity and finishes the launcher, and a second launch then shows no
 * dialog. Cancelling finishes the launcher with nothing stored and nothing started. Links and
 * buttons are found by their visible text inside the dialog's decor view.
 */
package com.garraro.dressingtips.ui;

import static com.garraro.dressingtips.AppTests.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.garraro.dressingtips.AppTests;
import com.garraro.dressingtips.ui.mime.launcher.LauncherActivity;
import com.garraro.dressingtips.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The privacy dialog until agreed once, its two links, confirm and cancel. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        AppTests.reset();
    }

    /**
     * Idles the main looper after setup so that posted work has run before the test inspects
     * dialogs or intents.
     */
    private LauncherActivity launch() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void dialogLinksThenConfirmOpensMainAndIsNotShownAgain() {
        LauncherActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        findText(dialog.getWindow().getDecorView(), "《用户协议》").performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // the activity that this click started.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("agreement", page.getStringExtra("type"));
        findText(dialog.getWindow().getDecorView(), "《隐私政策》").performClick();
        assertEquals("privacy", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));

        findText(dialog.getWindow().getDecorView(), "同意").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrivacyUtils.isAgreed(activity));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Clears the recorded dialogs so that getLatestDialog reflects only the second launch; the
        // stored agreement is kept.
        ShadowDialog.reset();
        LauncherActivity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelClosesTheAppWithoutAgreement() {
        LauncherActivity activity = launch();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意").performClick();
        assertTrue(activity.isFinishing());
        assertFalse(PrivacyUtils.isAgreed(RuntimeEnvironment.getApplication()));
        // Null here means no activity was started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

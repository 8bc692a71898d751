/*
 * Opens MainActivity on its my page, pager position 3 with tag "f3", and checks that page's
 * controls. The personalised-ads switch starts checked, and each newly built MainActivity must
 * show the state last set, so the value persists between launches. The four rows start the terms
 * and privacy pages with their type and URL extras, then the feedback and about pages.
 */
package com.garraro.dressingtips.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.garraro.dressingtips.AppTests;
import com.garraro.dressingtips.common.App;
import com.garraro.dressingtips.ui.mime.main.MainActivity;
import com.gyhz.klhnqx.R;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The my tab's personalised-ads switch and its four page rows. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void setUp() throws Exception {
        AppTests.reset();
        PrivacyUtils.setAgreed(RuntimeEnvironment.getApplication(), true);
    }

    /**
     * Builds a new MainActivity on every call, so any state seen later comes from storage rather
     * than from an earlier view.
     */
    private static MainActivity openMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static View my(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("f3").getView();
    }

    @Test
    public void adsSwitchIsKeptAcrossLaunches() {
        CompoundButton ads = my(openMyTab()).findViewById(R.id.st_gxh);
        // A freshly reset app starts with the switch on.
        assertTrue(ads.isChecked());
        ads.performClick();
        assertFalse(ads.isChecked());
        // The second activity must show the switch off, as left by the first.
        CompoundButton again = my(openMyTab()).findViewById(R.id.st_gxh);
        assertFalse(again.isChecked());
        again.performClick();
        // Turning it back on in the second activity must be what a third activity shows.
        assertTrue(((CompoundButton) my(openMyTab()).findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void rowsOpenTermsPrivacyFeedbackAndAboutPages() {
        MainActivity main = openMyTab();
        my(main).findViewById(R.id.ll_mine_tiaokuan).performClick();
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("agreement", terms.getStringExtra("type"));
        // The terms and privacy intents carry the URL constants from App under app_terms and
        // app_privacy.
        assertEquals(App.termsPolicyUrl, terms.getStringExtra("app_terms"));

        my(main).findViewById(R.id.ll_mine_yinsi).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.privacyPolicyUrl, privacy.getStringExtra("app_privacy"));

        my(main).findViewById(R.id.ll_mine_message).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        my(main).findViewById(R.id.ll_mine_about_us).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Checks that the four bottom radio buttons of MainActivity and its ViewPager2 stay in step:
 * clicking a button moves the pager, and moving the pager checks the matching button. BUTTONS and
 * PAGES are parallel arrays indexed by page. assertOn checks the pager's current item, the
 * fragment class under the "f" + index tag, and that exactly the matching button is checked.
 */
package com.garraro.dressingtips.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.garraro.dressingtips.AppTests;
import com.garraro.dressingtips.ui.mime.main.MainActivity;
import com.garraro.dressingtips.ui.mime.main.fra.MyMainFragment;
import com.garraro.dressingtips.ui.mime.main.fra.OneMainFragment;
import com.garraro.dressingtips.ui.mime.main.fra.ThreeMainFragment;
import com.garraro.dressingtips.ui.mime.main.fra.TwoMainFragment;
import com.gyhz.klhnqx.R;
import com.viterbi.common.utils.PrivacyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The four bottom radio buttons switch the four pager pages and follow the pager. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Index k of this array matches PAGES[k] and pager position k.
     */
    private static final int[] BUTTONS = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
    private static final Class<?>[] PAGES = {OneMainFragment.class, TwoMainFragment.class,
            ThreeMainFragment.class, MyMainFragment.class};

    @Before
    public void setUp() throws Exception {
        AppTests.reset();
        PrivacyUtils.setAgreed(RuntimeEnvironment.getApplication(), true);
    }

    private static void assertOn(MainActivity main, int page) {
        ViewPager2 pager = main.findViewById(R.id.main_page);
        assertEquals(page, pager.getCurrentItem());
        // ViewPager2 tags each page's fragment "f" plus its position, so "f2" must hold a
        // ThreeMainFragment.
        assertTrue(PAGES[page].isInstance(main.getSupportFragmentManager().findFragmentByTag("f" + page)));
        for (int k = 0; k < BUTTONS.length; k++) {
            assertEquals("button " + k, k == page, ((RadioButton) main.findViewById(BUTTONS[k])).isChecked());
        }
    }

    @Test
    public void buttonsSwitchPagesAndFollowThePager() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertOn(main, 0);
        // The order 3, 1, 2, 0 visits every page, including jumps of more than one position and a
        // return to the start.
        for (int page : new int[]{3, 1, 2, 0}) {
            main.findViewById(BUTTONS[page]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertOn(main, page);
        }
        ((ViewPager2) main.findViewById(R.id.main_page)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertOn(main, 3);
        main.findViewById(R.id.rb_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertOn(main, 1);
    }
}

/*
 * Drives the style tab of MainActivity under Robolectric and checks the style table and the
 * screens its cards open. setUp calls AppTests.reset(), marks the privacy agreement as given and
 * takes the StyleDao from the DatabaseManager singleton. styleTab clicks the tab button, finds the
 * TwoMainFragment and waits until its list holds five cards. row scrolls a list, runs pending
 * main-looper work and returns the bound item view at a position. The first test follows a card
 * into StyleShowActivity and the more button into StyleMoreActivity, building each activity from
 * the Intent the shadow recorded. The second test checks that a repeated load and an unknown data
 * id leave the count at five.
 */
package com.garraro.dressingtips.ui;

import static com.garraro.dressingtips.AppTests.findText;
import static com.garraro.dressingtips.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garraro.dressingtips.AppTests;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.dao.StyleDao;
import com.garraro.dressingtips.entitys.StyleEntity;
import com.garraro.dressingtips.style.StylePresenter;
import com.garraro.dressingtips.ui.mime.dressingguide.StyleMoreActivity;
import com.garraro.dressingtips.ui.mime.dressingguide.StyleShowActivity;
import com.garraro.dressingtips.ui.mime.main.MainActivity;
import com.garraro.dressingtips.ui.mime.main.fra.TwoMainFragment;
import com.gyhz.klhnqx.R;
import com.viterbi.common.utils.PrivacyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The style tab fills the style table from the stand-in server, its cards, the more page and the style page. */
@RunWith(RobolectricTestRunner.class)
public class StyleTabTest {
    private StyleDao styles;

    @Before
    public void setUp() throws Exception {
        AppTests.reset();
        PrivacyUtils.setAgreed(RuntimeEnvironment.getApplication(), true);
        styles = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getStyleDao();
    }

    /** MainActivity opened on the style tab, its cards listed. */
    private TwoMainFragment styleTab(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_two).performClick();
        TwoMainFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TwoMainFragment) {
                // Keeps the last TwoMainFragment found; if none is attached, tab stays null and
                // the lookup below fails with a NullPointerException rather than an assertion.
                tab = (TwoMainFragment) f;
            }
        }
        RecyclerView cards = tab.getView().findViewById(R.id.recycler);
        // Five is the number of styles the table holds after the first load, the same count both
        // tests assert on the DAO.
        waitFor(() -> cards.getAdapter().getItemCount() == 5);
        return tab;
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition only asks for a layout; idling the main looper runs it so the row gets
        // a view holder, without which the next call returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cardsOpenTheStylePageAndMoreListsAllStyles() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TwoMainFragment tab = styleTab(main);
        assertEquals(5, styles.queryCount());
        RecyclerView cards = tab.getView().findViewById(R.id.recycler);
        View card = row(cards, 1);
        assertNotNull(findText(card, "通勤风"));
        assertNotNull(findText(card, "干练大方，上班不出错。"));

        card.performClick();
        // Robolectric records the started Intent instead of launching it, so the test builds
        // StyleShowActivity from that Intent itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StyleShowActivity.class.getName(), intent.getComponent().getClassName());
        StyleShowActivity show = Robolectric.buildActivity(StyleShowActivity.class, intent).setup().get();
        RecyclerView rows = show.findViewById(R.id.rv_style_show);
        // The style page shows five rows for this style: title, intro, a text, an image and
        // another text, checked in that order below.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertNotNull(findText(row(rows, 0), "通勤风"));
        assertNotNull(findText(row(rows, 1), "干练大方，上班不出错。"));
        assertNotNull(findText(row(rows, 2), "西装外套和衬衫是通勤衣橱的基础。"));
        assertNotNull(row(rows, 3).findViewById(R.id.img_view));
        assertNotNull(findText(row(rows, 4), "颜色以黑白灰和大地色为主。"));

        tab.getView().findViewById(R.id.iv_more).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StyleMoreActivity.class.getName(), intent.getComponent().getClassName());
        StyleMoreActivity more = Robolectric.buildActivity(StyleMoreActivity.class, intent).setup().get();
        RecyclerView all = more.findViewById(R.id.rv_style_more);
        assertEquals(5, all.getAdapter().getItemCount());
        // Position 4 is the fifth and last style; its Intent carries that StyleEntity as the
        // serializable extra "data".
        row(all, 4).performClick();
        intent = shadowOf(more).getNextStartedActivity();
        assertEquals(StyleShowActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("森系", ((StyleEntity) intent.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void storedStylesAreNotFetchedAgainAndAnotherCodeInsertsNothing() throws Exception {
        styleTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // A second MainActivity loads the tab again; the count staying at five shows the stored
        // styles were not inserted a second time.
        TwoMainFragment tab = styleTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(5, styles.queryCount());

        // The wrapper for an unknown data id carries code 40004 and msg "数据不存在".
        new StylePresenter(tab).queryJson("http://resource.example/data/getOssUrlByDataId?dataId=NOSUCHDATA");
        waitFor(() -> {
            Toast toast = ShadowToast.getLatestToast();
            return toast != null && findText(toast.getView(), "数据不存在") != null;
        });
        // The failed query leaves the table as it was.
        assertEquals(5, styles.queryCount());
    }
}

/*
 * Drives DressingTypeActivity under Robolectric in two ways. The first test opens it from the home
 * page's third tool icon and checks the six tab labels, the preselected tab, and that each tab's
 * list holds exactly the titles of the data set stored at that style's index. The second test
 * opens it with a name that matches no style and checks that the first tab shows the empty label.
 * A tab's page is found by scanning the fragment manager for the ClassifyListFragment whose "name"
 * argument is that style. Expected titles are read straight from the JSON resource that the
 * matching DATA_URLS entry names.
 */
package com.garraro.dressingtips.ui;

import static com.garraro.dressingtips.AppTests.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garraro.dressingtips.AppTests;
import com.garraro.dressingtips.common.ClothingStyles;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.entitys.ArticleEntity;
import com.garraro.dressingtips.ui.mime.article.ArticleShowActivity;
import com.garraro.dressingtips.ui.mime.article.ClassifyListFragment;
import com.garraro.dressingtips.ui.mime.article.DressingTypeActivity;
import com.garraro.dressingtips.ui.mime.main.MainActivity;
import com.garraro.dressingtips.ui.mime.main.MainPresenterImpl;
import com.google.android.material.tabs.TabLayout;
import com.gyhz.klhnqx.R;
import com.viterbi.common.utils.PrivacyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The home's style icons open DressingTypeActivity; one tab per style, each listing that style's articles. */
@RunWith(RobolectricTestRunner.class)
public class DressingTypeTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test: shared state is reset first, and only then is privacy marked as
     * agreed for the application.
     */
    @Before
    public void setUp() throws Exception {
        AppTests.reset();
        PrivacyUtils.setAgreed(app, true);
    }

    /**
     * Returns the root view of the ClassifyListFragment whose "name" argument equals style. It
     * throws AssertionError rather than returning null, so a missing page fails with the style
     * named. Only fragments already added to the manager are scanned, which is why callers select
     * the tab before asking for its page.
     */
    private static View page(DressingTypeActivity activity, String style) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassifyListFragment && style.equals(f.getArguments().getString("name"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page for " + style);
    }

    /** Titles of the data set that DATA_URLS[i] names on the stand-in server. */
    private static Set<String> titlesOfDataSet(int i) {
        // The resource name is everything after "dataId=" in the URL, 7 being that marker's
        // length; a URL ending in dataId=ABC is read from ABC.json in the data resource folder.
        String url = MainPresenterImpl.DATA_URLS[i];
        InputStream in = DressingTypeTest.class.getResourceAsStream(
                "/standin/server/data/" + url.substring(url.indexOf("dataId=") + 7) + ".json");
        // The \A delimiter makes Scanner return the whole stream as a single token.
        String json = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        Set<String> titles = new HashSet<>();
        // Matches each "title":"..." pair written with no whitespace around the colon; collecting
        // into a set drops repeated titles.
        Matcher m = Pattern.compile("\"title\":\"([^\"]*)\"").matcher(json);
        while (m.find()) {
            titles.add(m.group(1));
        }
        return titles;
    }

    /** Also the tagging rule: every style's tab, once picked, lists exactly the group fetched at that style's index. */
    @Test
    public void styleIconOpensItsTabPreselectedAndEachTabListsOnlyItsGroup() throws Exception {
        // The home page fetches six groups of three into the article table, so 18 list items means
        // the fetch has finished.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTests.waitFor(() -> HomeTest.homeList(main).getAdapter().getItemCount() == 18);
        // Tag "f0" is the tag ViewPager2 gives page 0; this icon is expected to open the style at
        // index 2.
        main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.iv_tools_three).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DressingTypeActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records started intents, so the captured intent is replayed into a
        // freshly built activity.
        DressingTypeActivity type = Robolectric.buildActivity(DressingTypeActivity.class, intent).setup().get();
        TabLayout tabs = type.findViewById(R.id.tab_layout);
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(ClothingStyles.styleNames[i], ((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        // Both the tab strip and the pager must sit at index 2, the index of the clicked icon.
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(2, ((ViewPager2) type.findViewById(R.id.view_pager2)).getCurrentItem());

        // Index 2 comes first so the preselected tab is checked before any other tab is picked;
        // the remaining tabs are then visited in turn.
        for (int i : new int[]{2, 0, 1, 3, 4, 5}) {
            tabs.getTabAt(i).select();
            RecyclerView list = page(type, ClothingStyles.styleNames[i]).findViewById(R.id.recycler);
            // Waits for three adapter items and also three laid-out child views, because the rows
            // are read with getChildAt below.
            AppTests.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
            Set<String> shown = new HashSet<>();
            for (int r = 0; r < 3; r++) {
                shown.add(((TextView) list.getChildAt(r).findViewById(R.id.tv_title)).getText().toString());
            }
            // Compared as sets, so row order does not matter; the style name serves as the failure
            // message.
            assertEquals(ClothingStyles.styleNames[i], titlesOfDataSet(i), shown);
        }

        // Back on index 2, the second row is opened, and its title must appear inside the article
        // screen's title bar include.
        tabs.getTabAt(2).select();
        RecyclerView japanese = page(type, ClothingStyles.styleNames[2]).findViewById(R.id.recycler);
        String title = ((TextView) japanese.getChildAt(1).findViewById(R.id.tv_title)).getText().toString();
        japanese.getChildAt(1).performClick();
        Intent open = shadowOf(type).getNextStartedActivity();
        assertEquals(ArticleShowActivity.class.getName(), open.getComponent().getClassName());
        ArticleShowActivity show = Robolectric.buildActivity(ArticleShowActivity.class, open).setup().get();
        assertNotNull(findText(show.findViewById(R.id.include_article_show), title));
    }

    @Test
    public void noArticlesShowsTheEmptyLabelAndAnUnknownNameSelectsTheFirstTab() throws Exception {
        // A name that matches no entry of styleNames falls back to tab 0.
        Intent intent = new Intent(app, DressingTypeActivity.class).putExtra("name", "未知风格");
        DressingTypeActivity type = Robolectric.buildActivity(DressingTypeActivity.class, intent).setup().get();
        assertEquals(0, ((TabLayout) type.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        View first = page(type, ClothingStyles.styleNames[0]);
        // Waits until the empty label text appears on the first page, then confirms that its
        // adapter really has no items.
        AppTests.waitFor(() -> findText(first, "暂无数据") != null);
        assertEquals(0, ((RecyclerView) first.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}

/*
 * Exercises search from the home page's search bar through ArticleSearchActivity and
 * SearchShowActivity. setUp waits until the home fetch has stored 18 articles, because searches
 * query that table, and it keeps the search-record DAO for counting history. Searches are typed
 * into et_search and submitted with the IME search action. A match starts SearchShowActivity with
 * the trimmed key as "searchKey"; no match or blank input shows a toast instead. The result screen
 * also runs its own searches, emptying its list and showing a warning when nothing matches.
 */
package com.garraro.dressingtips.ui;

import static com.garraro.dressingtips.AppTests.findText;
import static com.garraro.dressingtips.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garraro.dressingtips.AppTests;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.dao.SearchRecordDao;
import com.garraro.dressingtips.entitys.ArticleEntity;
import com.garraro.dressingtips.ui.mime.article.ArticleSearchActivity;
import com.garraro.dressingtips.ui.mime.article.ArticleShowActivity;
import com.garraro.dressingtips.ui.mime.article.SearchShowActivity;
import com.garraro.dressingtips.ui.mime.main.MainActivity;
import com.garraro.dressingtips.ui.mime.main.fra.OneMainFragment;
import com.gyhz.klhnqx.R;
import com.viterbi.common.utils.PrivacyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search from the home tab's search bar, its history, and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private MainActivity main;
    private SearchRecordDao records;

    @Before
    public void setUp() throws Exception {
        AppTests.reset();
        PrivacyUtils.setAgreed(RuntimeEnvironment.getApplication(), true);
        // The home tab fills the article table from the stand-in server (6 lists of 3).
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> DatabaseManager.getInstance(main).getArticleDao().getCount() == 18);
        records = DatabaseManager.getInstance(main).getSearchRecordDao();
    }

    private ArticleSearchActivity openSearch() {
        // Clicks the search bar on the attached OneMainFragment, then checks the started intent
        // before building the search activity from it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OneMainFragment) {
                f.getView().findViewById(R.id.linearLayout2).performClick();
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleSearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ArticleSearchActivity.class, intent).setup().get();
    }

    private static void imeSearch(Activity activity, String key) {
        EditText field = activity.findViewById(R.id.et_search);
        field.setText(key);
        // Calling onEditorAction with IME_ACTION_SEARCH reaches the field's editor-action handling
        // the same way the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the most recent toast is checked, so a test resets ShadowToast when an older toast must
     * not satisfy a later check.
     */
    private static boolean toasted(String text) {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && findText(toast.getView(), text) != null;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls and idles first, because findViewHolderForAdapterPosition returns null for a
        // position that is not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchBarStoresHistoryOpensResultsAndRowReopensArticle() throws Exception {
        ArticleSearchActivity search = openSearch();
        // The key is padded with spaces; both the stored record and the searchKey extra must come
        // out trimmed.
        imeSearch(search, " 韩系 ");
        assertEquals(1, records.getAll().size());
        assertEquals("韩系", records.getAll().get(0).getVtbName());
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchShowActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("韩系", results.getStringExtra("searchKey"));

        // A history row searches again without storing a new row.
        RecyclerView history = search.findViewById(R.id.history_recycle);
        assertEquals("韩系", ((TextView) row(history, 0).findViewById(R.id.tv_text)).getText().toString());
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        row(history, 0).performClick();
        assertEquals(1, records.getAll().size());
        assertEquals("韩系", shadowOf(search).getNextStartedActivity().getStringExtra("searchKey"));

        // One click removes every record and empties the history list.
        search.findViewById(R.id.iv_del).performClick();
        assertEquals(0, records.getAll().size());
        assertEquals(0, history.getAdapter().getItemCount());

        // The first result intent is replayed here; its first row's title must begin with the
        // two-character key.
        SearchShowActivity show = Robolectric.buildActivity(SearchShowActivity.class, results).setup().get();
        RecyclerView list = show.findViewById(R.id.recycler_search_article);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, show.findViewById(R.id.tv_warn).getVisibility());
        View first = row(list, 0);
        String title = ((TextView) first.findViewById(R.id.tv_title)).getText().toString();
        assertEquals("韩系", title.substring(0, 2));
        first.performClick();
        Intent article = shadowOf(show).getNextStartedActivity();
        assertEquals(ArticleShowActivity.class.getName(), article.getComponent().getClassName());
        // The opened article travels as the Serializable "data" extra.
        assertEquals(title, ((ArticleEntity) article.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void onlyTitlesContainingTheKeyOpenResultsAndEmptyInputIsNotStored() {
        ArticleSearchActivity search = openSearch();
        imeSearch(search, "旗袍");
        // No match starts nothing and shows the toast, yet the key is still stored as a history
        // record.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(toasted("未搜索到相关内容."));
        assertEquals(1, records.getAll().size());

        ShadowToast.reset();
        // Whitespace-only input counts as empty: it shows a toast, starts nothing and stores no
        // record.
        imeSearch(search, "   ");
        assertTrue(toasted("请先输入内容"));
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(1, records.getAll().size());

        // LIKE matches a part in the middle of a title.
        imeSearch(search, "针织");
        assertEquals("针织", shadowOf(search).getNextStartedActivity().getStringExtra("searchKey"));
    }

    @Test
    public void resultScreenOwnSearchShowsWarningAndDropsOldResults() throws Exception {
        // Started directly with a key, without passing through the search page.
        Intent intent = new Intent(main, SearchShowActivity.class).putExtra("searchKey", "针织");
        SearchShowActivity show = Robolectric.buildActivity(SearchShowActivity.class, intent).setup().get();
        RecyclerView list = show.findViewById(R.id.recycler_search_article);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("韩系针织开衫的温柔感", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());

        // A search with no match must also clear the rows left from the previous key, not only
        // show the warning.
        imeSearch(show, "旗袍");
        waitFor(() -> show.findViewById(R.id.tv_warn).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(toasted("未搜索到相关内容."));

        // A later search that matches refills the list and hides the warning again.
        imeSearch(show, "复古");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, show.findViewById(R.id.tv_warn).getVisibility());
    }
}

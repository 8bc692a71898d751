/*
 * Checks the home page of MainActivity against the stored article table. An empty table is filled
 * by the two-stage fetch, listed and opened; a non-empty table is not fetched again, and the list
 * stops at 20 rows. A broken first-stage URL produces a toast and leaves the loading dialog
 * closed. Pictures are compared by the centre pixel of the shown bitmap against the same image
 * decoded from test resources, which needs native graphics mode for real pixel data. The failure
 * tests overwrite one entry of the static DATA_URLS array and restore it in finally, so later
 * tests in the same JVM see the original URL.
 */
package com.garraro.dressingtips.ui;

import static com.garraro.dressingtips.AppTests.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garraro.dressingtips.AppTests;
import com.garraro.dressingtips.common.ClothingStyles;
import com.garraro.dressingtips.dao.ArticleDao;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.entitys.ArticleEntity;
import com.garraro.dressingtips.entitys.ArticleItem;
import com.garraro.dressingtips.ui.mime.article.ArticleShowActivity;
import com.garraro.dressingtips.ui.mime.main.MainActivity;
import com.garraro.dressingtips.ui.mime.main.MainPresenterImpl;
import com.gyhz.klhnqx.R;
import com.viterbi.common.utils.PrivacyUtils;
import com.viterbi.common.widget.dialog.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The home tab seeds an empty article table through the two-stage fetch, lists and opens articles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTests.reset();
        PrivacyUtils.setAgreed(app, true);
    }

    /**
     * Looked up from the DatabaseManager singleton on each call, so it reads the same table the
     * activity writes.
     */
    private ArticleDao dao() {
        return DatabaseManager.getInstance(app).getArticleDao();
    }

    /**
     * Also used by DressingTypeTest; it reaches the recycler inside pager page 0, which exists
     * only once setup() has laid out the pager.
     */
    static RecyclerView homeList(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.recycler);
    }

    /** The centre pixel of the stand-in server's picture at this URL. */
    static int pixelOf(String url) {
        // Only the file name after the last slash is kept, so the host and path of the URL play no
        // part: any URL ending in a.png reads img/a.png from the resources.
        String name = url.substring(url.lastIndexOf('/') + 1);
        return centre(BitmapFactory.decodeStream(HomeTest.class.getResourceAsStream("/standin/server/img/" + name)));
    }

    /**
     * Integer division picks the middle pixel; a 5x4 bitmap is sampled at (2, 2).
     */
    private static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * Returns false while the view holds no drawable or a drawable that is not a BitmapDrawable,
     * so waitFor keeps polling until the loaded image is set.
     */
    static boolean shows(ImageView view, int pixel) {
        Drawable d = view.getDrawable();
        return d instanceof BitmapDrawable && centre(((BitmapDrawable) d).getBitmap()) == pixel;
    }

    @Test
    public void emptyTableIsFetchedListedAndARowOpensTheArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        // Needs both 18 items and at least one laid-out child, because row 0 is read next.
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 18 && list.getChildCount() > 0);
        assertEquals(18, dao().getCount());
        // The first queried article must match list row 0, and the first item of its content
        // supplies the cover URL.
        ArticleEntity first = dao().queryArticles(20).get(0);
        View row = list.getChildAt(0);
        assertEquals(first.getTitle(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        int cover = pixelOf(((ArticleItem) first.getContent().get(0)).getCt());
        AppTests.waitFor(() -> shows(row.findViewById(R.id.iv_img), cover));

        row.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleShowActivity.class.getName(), intent.getComponent().getClassName());
        ArticleShowActivity show = Robolectric.buildActivity(ArticleShowActivity.class, intent).setup().get();
        View bar = show.findViewById(R.id.include_article_show);
        assertEquals(first.getTitle(), ((TextView) bar.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = show.findViewById(R.id.rv_article_show);
        // Flushes posted main-thread work so the article rows are bound before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<ArticleItem> content = first.getContent();
        // One leading row carries the title, then there is one row per content item.
        assertEquals(1 + content.size(), rows.getAdapter().getItemCount());
        assertNotNull(findText(rows.getChildAt(0), first.getTitle()));
        for (int i = 0; i < content.size(); i++) {
            View r = rows.getChildAt(i + 1);
            ArticleItem item = content.get(i);
            // Type 0 items are text, matched by their content; every other type is a picture,
            // matched by its centre pixel.
            if (item.getType() == 0) {
                assertNotNull(findText(r, item.getCt()));
            } else {
                int pixel = pixelOf(item.getCt());
                AppTests.waitFor(() -> shows(r.findViewById(R.id.img_view), pixel));
            }
        }
    }

    @Test
    public void storedArticlesAreNotFetchedAgainAndAtMost20Show() throws Exception {
        // Stores 25 articles, more than the 20-row cap, each of style index 5 with a single
        // picture item.
        List<ArticleEntity> stored = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            ArticleEntity a = new ArticleEntity();
            a.setTitle("文章" + i);
            ArticleItem img = new ArticleItem();
            img.setType(1);
            img.setCt("http://resource.example/img/simple.png");
            a.setContent(Collections.singletonList(img));
            a.setKind(ClothingStyles.styleNames[5]);
            stored.add(a);
        }
        dao().insert(stored);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        AppTests.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // After the first rows appear, the test sleeps and idles so that any fetch that had
        // started would have time to change the count.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, list.getAdapter().getItemCount());
        // Still 25 rows in the table: a fetch would have added more, so none ran, and the page
        // showed only 20 of them.
        assertEquals(25, dao().getCount());
    }

    /** A first-stage reply with another code: the server's msg as a toast; the other styles are stored, none for that one. */
    @Test
    public void failedWrapperShowsTheServersMessageAndStoresTheOtherStyles() throws Exception {
        String kept = MainPresenterImpl.DATA_URLS[2];
        // This URL makes the first stage reply with a code other than success for index 2 alone.
        MainPresenterImpl.DATA_URLS[2] = "http://resource.example/data/getOssUrlByDataId?dataId=NOSUCHSET";
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            AppTests.waitFor(() -> toastShown("数据不存在"));
            // 15 rows means the five other styles stored three each and index 2 stored none.
            AppTests.waitFor(() -> dao().getCount() == 15);
            for (ArticleEntity a : dao().queryArticles(20)) {
                assertFalse(ClothingStyles.styleNames[2].equals(a.getKind()));
            }
            // The generic failure toast must not appear alongside the server's message, and the
            // loading dialog must be closed.
            assertFalse(toastShown("请求失败"));
            assertFalse(loadingShown());
        } finally {
            MainPresenterImpl.DATA_URLS[2] = kept;
        }
    }

    /** A wrapper request that fails outright: the error toast, and the loading dialog is closed. */
    @Test
    public void failedWrapperRequestClosesTheLoadingDialog() throws Exception {
        String kept = MainPresenterImpl.DATA_URLS[2];
        // The server does not serve this path, so the wrapper request itself fails.
        MainPresenterImpl.DATA_URLS[2] = "http://resource.example/data/nosuchpath";
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            AppTests.waitFor(() -> toastShown("请求失败"));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(loadingShown());
            // Unlike the reply with another code, this failure leaves the table empty.
            assertEquals(0, dao().getCount());
        } finally {
            MainPresenterImpl.DATA_URLS[2] = kept;
        }
    }

    /**
     * ShadowDialog keeps every dialog that was ever shown, so isShowing filters out the ones
     * already dismissed.
     */
    private static boolean loadingShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LoadingDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans every toast shown in the application, not just the latest one, matching a text prefix
     * anywhere in the toast's view; toasts with no view are skipped.
     */
    private boolean toastShown(String prefix) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && startsWith(toast.getView(), prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first walk of the view tree that returns true at the first TextView whose text starts
     * with prefix.
     */
    private static boolean startsWith(View v, String prefix) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().startsWith(prefix);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (startsWith(((android.view.ViewGroup) v).getChildAt(i), prefix)) {
                    return true;
                }
            }
        }
        return false;
    }
}

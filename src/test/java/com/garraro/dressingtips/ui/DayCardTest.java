/*
 * Tests today's card on the weather tab of MainActivity. They run on a wide screen with native
 * graphics, so pictures are really decoded and drawn. The first test takes one row through its
 * whole life: adding it, typing its text, feeding a picked picture into the selector's result
 * listener, sharing it through a chooser and deleting it. After each step it checks the database
 * row and which card views are shown. The second stores a row, recreates the activity and checks
 * that today's page shows the text again.
 */
package com.garraro.dressingtips.ui;

import static com.garraro.dressingtips.AppTests.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garraro.dressingtips.AppTests;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.dao.DiaryEntityDao;
import com.garraro.dressingtips.entitys.DiaryEntity;
import com.garraro.dressingtips.ui.mime.main.MainActivity;
import com.garraro.dressingtips.ui.mime.main.fra.ThreeMainFragment;
import com.gyhz.klhnqx.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.common.utils.PrivacyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Today's card on the weather tab: add the day's row, its text, its picture, share it, delete it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w900dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DayCardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTests.reset();
        PrivacyUtils.setAgreed(app, true);
    }

    /**
     * Returns the view only while it and all its ancestors are visible and it is attached, so null
     * means hidden; an id missing from the card makes isShown throw.
     */
    private static View shown(View card, int id) {
        View v = card.findViewById(id);
        return v.isShown() ? v : null;
    }

    @Test
    public void addTextPictureShareAndDeleteTheDaysEntry() throws Exception {
        // Granted first, so that the image button below goes straight to the picker activity.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) activity.findViewById(R.id.rb_three)).performClick();
        Fragment weather = null;
        // Keeps the last ThreeMainFragment among the activity's fragments; weather stays null if
        // the tab created none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            weather = f instanceof ThreeMainFragment ? f : weather;
        }
        // Copied into an effectively final local, so that the lambdas below can capture it.
        Fragment tab = weather;
        // today's page is the first, tagged "f1" (item ids count from 1)
        AppTests.waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("f1") != null
                && tab.getChildFragmentManager().findFragmentByTag("f1").getView() != null);
        // requireView throws if the page has no view; the wait above ensures it has one.
        View card = tab.getChildFragmentManager().findFragmentByTag("f1").requireView();
        AppTests.waitFor(() -> shown(card, R.id.iv_add) != null);
        // ISO yyyy-MM-dd, the same form as the row's day key; for 2024-03-05 the first 4 and 7
        // characters give 2024 and 2024-03.
        String today = LocalDate.now().toString();
        DiaryEntityDao dao = DatabaseManager.getInstance(app).getDiaryEntityDao();

        // Adding creates the row, and the card then swaps the add icon for the add-text prompt.
        card.findViewById(R.id.iv_add).performClick();
        AppTests.waitFor(() -> shown(card, R.id.tv_add) != null);
        DiaryEntity row = dao.queryByDay(today).get(0);
        assertEquals(today.substring(0, 4), row.getYear());
        assertEquals(today.substring(0, 7), row.getMonth());
        assertEquals(null, shown(card, R.id.iv_add));

        card.findViewById(R.id.tv_add).performClick();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(input).getView()).setText("白衬衫配牛仔裤");
        findText(input.getWindow().getDecorView(), "确定").performClick();
        AppTests.waitFor(() -> shown(card, R.id.tv_text) != null);
        assertEquals("白衬衫配牛仔裤", dao.queryByDay(today).get(0).getContent());
        assertEquals("白衬衫配牛仔裤", ((TextView) shown(card, R.id.tv_text)).getText().toString());
        assertEquals(null, shown(card, R.id.tv_add));

        card.findViewById(R.id.iv_edit_image).performClick();
        // The image control only starts the selector activity; no picture comes back from it by
        // itself.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        File picked = new File(app.getCacheDir(), "picked.png");
        Bitmap colour = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        colour.eraseColor(0xFF123456);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            colour.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the selector's registered result listener directly with one picked file, as the
        // selector would after a choice; the path is stored before the next line reads it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        assertEquals(picked.getPath(), dao.queryByDay(today).get(0).getPath());
        ImageView image = card.findViewById(R.id.image);
        // Waits for the image to load; pixel (2,2) of the 8x8 single-colour file must carry that
        // exact colour, so this picture, not a placeholder, is shown.
        AppTests.waitFor(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable())
                .getBitmap().getPixel(2, 2) == 0xFF123456);

        card.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing wraps an ACTION_SEND in a chooser; its stream must be a content URI under the
        // app's file provider authority.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.garraro.dressingtips.fileProvider", uri.getAuthority());
        // The URI's last segment names a file in the external cache directory, which must be a
        // non-empty PNG.
        File png = new File(app.getExternalCacheDir(), uri.getLastPathSegment());
        assertTrue(png.getName().endsWith(".png") && png.length() > 0);

        card.findViewById(R.id.iv_del).performClick();
        // Confirms the delete prompt.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Read with no wait, so the row must already be gone once the click returns; the card then
        // shows the add icon again and hides the text.
        List<DiaryEntity> left = dao.queryByDay(today);
        assertTrue(left.isEmpty());
        assertNotNull(shown(card, R.id.iv_add));
        assertEquals(null, shown(card, R.id.tv_text));
    }

    /** Recreating the screen (as after a rotation) brings back the day pages with their day. */
    @Test
    public void dayPagesComeBackWithTheirDayWhenTheScreenIsRecreated() throws Exception {
        // Today's row exists before the activity starts, so the card has text to show.
        DiaryTest.store(LocalDate.now().toString(), "今日穿搭");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((View) controller.get().findViewById(R.id.rb_three)).performClick();
        // Waits until today's page exists and has a view.
        AppTests.waitFor(() -> dayCard(controller.get()) != null);
        // recreate builds a new activity from saved state; controller.get() then returns the new
        // one, so the card is looked up again in each check.
        controller.recreate();
        AppTests.waitFor(() -> dayCard(controller.get()) != null && shown(dayCard(controller.get()), R.id.tv_text) != null);
        assertEquals("今日穿搭", ((TextView) shown(dayCard(controller.get()), R.id.tv_text)).getText().toString());
    }

    private static View dayCard(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a ThreeMainFragment's child manager holds the day pages, and f1 is today's
            // page.
            Fragment page = f instanceof ThreeMainFragment ? f.getChildFragmentManager().findFragmentByTag("f1") : null;
            if (page != null && page.getView() != null) {
                return page.getView();
            }
        }
        return null;
    }
}

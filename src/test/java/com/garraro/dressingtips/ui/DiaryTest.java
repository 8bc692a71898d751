/*
 * Tests DiaryActivity, the month list of diary rows. The static helpers defined here, used also by
 * CalendarTest and DayCardTest, give a DAO handle, insert rows directly, drive the date picker,
 * press dialog buttons and type into the input popup. The first test goes from the weather tab
 * into the diary, then adds a row, gives it text, opens the picture picker, deletes the row and
 * switches month. The second checks that the year, month and day keys keep January 31 apart from
 * February 1, and that a month lists its newest day first.
 */
package com.garraro.dressingtips.ui;

import static com.garraro.dressingtips.AppTests.findText;
import static com.garraro.dressingtips.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garraro.dressingtips.AppTests;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.dao.DiaryEntityDao;
import com.garraro.dressingtips.entitys.DiaryEntity;
import com.garraro.dressingtips.ui.mime.diary.CalendarShowActivity;
import com.garraro.dressingtips.ui.mime.diary.DiaryActivity;
import com.garraro.dressingtips.ui.mime.main.MainActivity;
import com.gyhz.klhnqx.R;
import com.viterbi.common.utils.PrivacyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The diary list of a month, reached from the weather tab. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    @Before
    public void setUp() throws Exception {
        AppTests.reset();
        PrivacyUtils.setAgreed(RuntimeEnvironment.getApplication(), true);
    }

    /**
     * Looked up again on each call, since AppTests.reset drops the database singleton between
     * tests.
     */
    static DiaryEntityDao dao() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDiaryEntityDao();
    }

    /** A row stored the way DiaryActivity's iv_add writes one. */
    static void store(String day, String content) {
        DiaryEntity e = new DiaryEntity();
        // Keys are prefixes of the day: for 2023-01-31, year is 2023 and month is 2023-01; a day
        // shorter than seven characters makes substring throw.
        e.setYear(day.substring(0, 4));
        e.setMonth(day.substring(0, 7));
        e.setDay(day);
        e.setContent(content);
        dao().insert(e);
    }

    /** The shown date picker: a date set, then its positive button. */
    static void pickDate(int year, int month0, int day) {
        // The cast fails if the latest dialog is not a date picker, so the caller must have opened
        // it first.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month0 counts from 0: 0 is January and 1 is February.
        picker.updateDate(year, month0, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so that the effects of the date-set callback settle before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest dialog's button with this text clicked. */
    static void press(String text) {
        // findText compares the whole text, so the label must match exactly; a missing button
        // makes performClick throw on null.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /** The input popup: text typed, 确定. */
    static void input(String text) {
        // Types into the first EditText found depth-first in the dialog.
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(text);
        press("确定");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        // The loop condition also guards the cast, so a leaf that is not a ViewGroup ends its
        // branch with null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static DiaryActivity openDiary(Intent intent) {
        return Robolectric.buildActivity(DiaryActivity.class, intent).setup().get();
    }

    @Test
    public void diaryFromWeatherTabAddsTextPictureDeletesAndPicksMonth() throws Exception {
        store("2023-01-31", "一月末");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_three).performClick();
        // The diary icon exists only once the tab's content is inflated.
        waitFor(() -> main.findViewById(R.id.iv_show) != null);
        main.findViewById(R.id.iv_show).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DiaryActivity.class.getName(), intent.getComponent().getClassName());

        DiaryActivity a = openDiary(intent);
        View root = a.getWindow().getDecorView();
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // The diary opens on the current month, shown as yyyy-MM, which is also the month key
        // queried below.
        assertEquals(month, text(root, R.id.tv_year));
        waitFor(() -> findText(root, "本月还没有穿搭日记") != null);

        a.findViewById(R.id.iv_add).performClick();
        waitFor(() -> findText(root, "点击添加文字") != null);
        // The new row is today's, and its date is shown as MM/dd.
        assertNotNull(findText(root, new SimpleDateFormat("MM/dd").format(new Date())));

        findText(root, "点击添加文字").performClick();
        input("白衬衫配牛仔裤");
        waitFor(() -> findText(root, "白衬衫配牛仔裤") != null);
        assertNull(findText(root, "点击添加文字"));
        assertEquals("白衬衫配牛仔裤", dao().queryByMonth(month).get(0).getContent());

        // Storage permissions are granted before the picture button, so it can start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.iv_add_pic).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));

        a.findViewById(R.id.iv_del).performClick();
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否删除该条记录"));
        press("确定");
        waitFor(() -> findText(root, "本月还没有穿搭日记") != null);
        assertTrue(dao().queryByMonth(month).isEmpty());

        a.findViewById(R.id.tv_year).performClick();
        // A date in January selects the month 2023-01, and the title shows it in that form.
        pickDate(2023, 0, 15);
        assertEquals("2023-01", text(root, R.id.tv_year));
        waitFor(() -> findText(root, "一月末") != null);
        assertNotNull(findText(root, "01/31"));

        // The title's right icon leads to the calendar.
        a.findViewById(R.id.iv_title_right).performClick();
        assertEquals(CalendarShowActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void monthAndDayKeysKeepMonthEdgesApartAndListNewestFirst() throws Exception {
        // the last day of January written on the calendar (second tap, confirm, text)
        CalendarShowActivity cal = Robolectric.buildActivity(CalendarShowActivity.class).setup().get();
        // Jumps the calendar to January 2023 first.
        cal.findViewById(R.id.tv_year).performClick();
        pickDate(2023, 0, 1);
        View grid = cal.findViewById(R.id.calendarView);
        // the jump keeps today's day selected: another day first, so 31 is tapped twice in a row
        findText(grid, java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) == 1 ? "2" : "1").performClick();
        // Two taps in a row on 31, an unmarked day, bring up the write-in dialog.
        findText(grid, "31").performClick();
        findText(grid, "31").performClick();
        press("确定");
        input("一月最后一天");
        // Waits until January holds exactly the one written row.
        waitFor(() -> dao().queryByMonth("2023-01").size() == 1);
        // Stored after the calendar write, so the order checked below follows the day, not the
        // insert order.
        store("2023-02-01", "二月第一天");
        store("2023-01-05", "一月五日");

        List<DiaryEntity> day = dao().queryByDay("2023-01-31");
        assertEquals(1, day.size());
        assertEquals("一月最后一天", day.get(0).getContent());
        assertEquals("2023-01", day.get(0).getMonth());
        assertEquals("2023", day.get(0).getYear());
        // The month key alone separates February 1 from January's rows.
        assertEquals(1, dao().queryByMonth("2023-02").size());

        DiaryActivity a = openDiary(new Intent(RuntimeEnvironment.getApplication(), DiaryActivity.class));
        View root = a.getWindow().getDecorView();
        a.findViewById(R.id.tv_year).performClick();
        // month0 1 selects February 2023.
        pickDate(2023, 1, 1);
        waitFor(() -> findText(root, "二月第一天") != null);
        assertNull(findText(root, "一月最后一天"));

        a.findViewById(R.id.tv_year).performClick();
        pickDate(2023, 0, 20);
        waitFor(() -> findText(root, "一月最后一天") != null);
        assertNull(findText(root, "二月第一天"));
        ViewGroup list = a.findViewById(R.id.recycler);
        // January now holds two rows: 31 is above 5, newest first.
        assertEquals(2, list.getChildCount());
        assertNotNull(findText(list.getChildAt(0), "01/31"));
        assertNotNull(findText(list.getChildAt(1), "01/05"));
    }
}

/*
 * Tests CalendarShowActivity. Rows are inserted directly through DiaryTest's helpers, the activity
 * is opened, and days in the calendar grid are found by their digit text and clicked. A day counts
 * as marked when its text is drawn in white. The tests check the title and the marks after a month
 * jump. They also check that only a second consecutive tap on an unmarked day offers the write-in
 * dialog, and that a day written after the grid changes month is marked beside that month's
 * existing marks.
 */
package com.garraro.dressingtips.ui;

import static com.garraro.dressingtips.AppTests.findText;
import static com.garraro.dressingtips.AppTests.waitFor;
import static com.garraro.dressingtips.ui.DiaryTest.dao;
import static com.garraro.dressingtips.ui.DiaryTest.input;
import static com.garraro.dressingtips.ui.DiaryTest.pickDate;
import static com.garraro.dressingtips.ui.DiaryTest.press;
import static com.garraro.dressingtips.ui.DiaryTest.store;
import static com.garraro.dressingtips.ui.DiaryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garraro.dressingtips.AppTests;
import com.garraro.dressingtips.entitys.DiaryEntity;
import com.garraro.dressingtips.ui.mime.diary.CalendarShowActivity;
import com.gyhz.klhnqx.R;
import com.haibin.calendarview.CalendarView;
import com.viterbi.common.utils.PrivacyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The calendar of diary days, and its second-tap rule. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    private CalendarShowActivity activity;
    private View grid;

    @Before
    public void setUp() throws Exception {
        AppTests.reset();
        // Records the privacy agreement as accepted before any activity is built.
        PrivacyUtils.setAgreed(RuntimeEnvironment.getApplication(), true);
    }

    private void open() {
        activity = Robolectric.buildActivity(CalendarShowActivity.class).setup().get();
        grid = activity.findViewById(R.id.calendarView);
    }

    private void tap(int day) {
        // findText returns null when no visible view shows this day number, so the click would
        // then throw a NullPointerException.
        findText(grid, String.valueOf(day)).performClick();
    }

    /** A marked day is drawn in white on its scheme colour. */
    private boolean marked(int day) {
        return ((TextView) findText(grid, String.valueOf(day))).getCurrentTextColor() == Color.WHITE;
    }

    @Test
    public void marksMonthDaysJumpsToPickedMonthAndWritesAnUnmarkedDay() throws Exception {
        // Uses the default time zone, the same one Calendar.getInstance uses below, so both agree
        // on the current month.
        String thisMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
        store(thisMonth + "-01", "本月一日");
        store("2023-01-05", "一月五日");
        open();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the plus one; for March 2024 the title is the year,
        // 2024, followed by month 3.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月",
                text(activity.getWindow().getDecorView(), R.id.tv_year));
        // Marks appear only after the rows are read, so the looper runs until day 1 turns white;
        // day 5 belongs to a 2023 row, not this month.
        waitFor(() -> marked(1));
        assertFalse(marked(5));

        activity.findViewById(R.id.tv_year).performClick();
        // month0 0 selects January 2023.
        pickDate(2023, 0, 1);
        assertEquals("2023年1月", text(activity.getWindow().getDecorView(), R.id.tv_year));
        waitFor(() -> marked(5));
        assertFalse(marked(1));

        // the jump keeps today's day selected, so a day other than that one
        int day = now.get(Calendar.DAY_OF_MONTH) == 10 ? 11 : 10;
        // The first tap selects the day and the second, on the same day, offers the entry; day 10
        // or 11 of January 2023 has no row.
        tap(day);
        tap(day);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否补写穿搭日记"));
        press("确定");
        input("补写的穿搭");
        assertNotNull(findText(ShadowToast.getLatestToast().getView(), "添加成功"));
        waitFor(() -> marked(day));
        // The day key is built as 2023-01- plus 10 or 11; both are two digits, so the string
        // matches the stored yyyy-MM-dd form.
        List<DiaryEntity> rows = dao().queryByDay("2023-01-" + day);
        assertEquals(1, rows.size());
        assertEquals("补写的穿搭", rows.get(0).getContent());
    }

    @Test
    public void onlyASecondTapOnTheSameUnmarkedDayOffersAnEntry() throws Exception {
        store(new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01", "本月一日");
        open();
        waitFor(() -> marked(1));

        // Day 2 and then day 3 are different days, so each is a first tap and no dialog appears.
        tap(2);
        assertNull("first tap only selects", ShadowDialog.getLatestDialog());
        tap(3);
        assertNull("a different day is a first tap", ShadowDialog.getLatestDialog());
        // Day 1 already has a row, so even a second tap on it opens nothing.
        tap(1);
        tap(1);
        assertNull("a marked day has its entry", ShadowDialog.getLatestDialog());

        // The third consecutive tap lands on day 3 again; this second tap on an unmarked day shows
        // the dialog.
        tap(3);
        tap(3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当日未写日记"));
        press("取消");
        // Cancelling writes nothing, so only the row stored above remains in this month.
        assertEquals(1, dao().queryByMonth(new SimpleDateFormat("yyyy-MM").format(new Date())).size());
    }

    /** After the grid moves to another month (as a swipe does), a day written there is marked beside its month's marks. */
    @Test
    public void aDayWrittenAfterTheMonthChangesIsMarkedWithThatMonthsDays() throws Exception {
        store("2023-03-05", "三月五日");
        open();
        ((CalendarView) grid).scrollToCalendar(2023, 3, 1, true, false);
        waitFor(() -> marked(5));
        tap(10);
        tap(10);
        press("确定");
        input("补写的穿搭");
        waitFor(() -> marked(10));
        // The earlier mark on day 5 must survive the refresh that adds day 10.
        assertTrue(marked(5));
        assertEquals(1, dao().queryByDay("2023-03-10").size());
    }
}

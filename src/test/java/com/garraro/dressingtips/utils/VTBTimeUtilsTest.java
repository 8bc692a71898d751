/*
 * Checks VTBTimeUtils.getWeek and timeConvertFormat on fixed dates, including that text not
 * fitting the pattern and null both give an empty string rather than an exception.
 */
package com.garraro.dressingtips.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The weekday and date formats the weather strip and the diary rows rest on. */
public class VTBTimeUtilsTest {

    @Test
    public void weekdayOfKnownDatesMondayToSundayAndEmptyForBadInput() {
        String[] expected = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        for (int i = 0; i < 7; i++) {
            // 2024-03-04 was a Monday; the week runs over a month end too
            assertEquals(expected[i], VTBTimeUtils.getWeek("2024-03-0" + (4 + i), "yyyy-MM-dd"));
        }
        assertEquals("周四", VTBTimeUtils.getWeek("2023-12-28", "yyyy-MM-dd"));
        assertEquals("周一", VTBTimeUtils.getWeek("2024-01-01", "yyyy-MM-dd"));
        // A date without the year and dashes of the pattern gives an empty string.
        assertEquals("", VTBTimeUtils.getWeek("03/05", "yyyy-MM-dd"));
        assertEquals("", VTBTimeUtils.getWeek(null, "yyyy-MM-dd"));
    }

    @Test
    public void timeConvertFormatKeepsTheAskedPartsAndGivesEmptyForBadInput() {
        assertEquals("2024", VTBTimeUtils.timeConvertFormat("2024-03-05", "yyyy-MM-dd", "yyyy"));
        assertEquals("2024-03", VTBTimeUtils.timeConvertFormat("2024-03-05", "yyyy-MM-dd", "yyyy-MM"));
        assertEquals("03/05", VTBTimeUtils.timeConvertFormat("2024-03-05", "yyyy-MM-dd", "MM/dd"));
        assertEquals("", VTBTimeUtils.timeConvertFormat("2024/03/05", "yyyy-MM-dd", "yyyy"));
        assertEquals("", VTBTimeUtils.timeConvertFormat(null, "yyyy-MM-dd", "yyyy"));
    }
}

/*
 * Tests the weather tab of MainActivity under Robolectric: the seven-day temperature strip, the
 * day pages and the city picked from the device location. The Config gives a large screen and
 * installs PlaceGeocoder, a Geocoder shadow that answers every lookup with the one Address that
 * locate stores, while locate also sets the last GPS fix on the LocationManager shadow. setUp
 * resets shared state, clears the static instance field of GPSUtils by reflection so no instance
 * from an earlier test carries over, and marks privacy agreed. start opens the tab and waits for
 * seven strip rows. forecast fetches the 7-day forecast for a city code with the key stored under
 * vtb_weather_type_hefeng and turns each temperature pair into the strip's label, which
 * assertShows then waits for.
 */
package com.garraro.dressingtips.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garraro.dressingtips.AppTests;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.ui.mime.main.MainActivity;
import com.garraro.dressingtips.ui.mime.main.fra.ThreeMainFragment;
import com.garraro.dressingtips.ui.mime.main.fra.TodayDressFragment;
import com.garraro.dressingtips.utils.GPSUtils;
import com.gyhz.klhnqx.R;
import com.viterbi.common.utils.PrivacyUtils;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The weather tab, and the city lookup it rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w900dp-h800dp", shadows = WeatherTest.PlaceGeocoder.class)
public class WeatherTest {
    /** The system geocoder names every location by the address set here (GPSUtils makes a Geocoder a call). */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static so the shadow of every Geocoder sees the address the test set; until locate runs
         * it is null, and getFromLocation then returns a one-element list holding null.
         */
        static Address address;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Coordinates and maxResults are ignored: every location resolves to the same single
            // address.
            return Collections.singletonList(address);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTests.reset();
        Field gps = GPSUtils.class.getDeclaredField("instance");
        gps.setAccessible(true);
        // The first null is the target object, as the field is static; the second is the value
        // stored.
        gps.set(null, null);
        PrivacyUtils.setAgreed(app, true);
    }

    private ThreeMainFragment start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) activity.findViewById(R.id.rb_three)).performClick();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThreeMainFragment) {
                AppTests.waitFor(() -> strip(f).size() == 7);
                return (ThreeMainFragment) f;
            }
        }
        throw new AssertionError("no weather tab");
    }

    private static View row(Fragment f, int i) {
        RecyclerView.ViewHolder h = ((RecyclerView) f.requireView().findViewById(R.id.recycler)).findViewHolderForAdapterPosition(i);
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder,
        // including any past the end; strip relies on this to stop.
        return h == null ? null : h.itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The strip's temperature labels, one a shown day. */
    private static List<String> strip(Fragment f) {
        List<String> list = new ArrayList<>();
        // The position asked is always the list's current size, so reading ends at the first
        // position without a view holder: seven rows give labels for 0 to 6, then position 7
        // returns null.
        for (View v; (v = row(f, list.size())) != null; ) {
            list.add(text(v, R.id.tv_temperature));
        }
        return list;
    }

    /** What the stand-in forecasts for this city code, as the strip labels it. */
    private List<String> forecast(String code) throws Exception {
        String key = SharedPreferencesUtil.getString(app, "vtb_weather_type_hefeng", "");
        try (InputStream in = new URL("http://devapi.qweather.com/v7/weather/7d?location=" + code + "&key=" + key).openStream()) {
            // Matches only where tempMax is followed directly by tempMin in the JSON text; a pair
            // "12" and "-3" becomes "-3~12°C", minimum first.
            Matcher m = Pattern.compile("\"tempMax\":\"(-?\\d+)\",\"tempMin\":\"(-?\\d+)\"")
                    .matcher(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
            List<String> list = new ArrayList<>();
            while (m.find()) {
                list.add(m.group(2) + "~" + m.group(1) + "°C");
            }
            return list;
        }
    }

    private void assertShows(Fragment f, String code) throws Exception {
        List<String> expected = forecast(code);
        try {
            AppTests.waitFor(() -> expected.equals(strip(f)));
        } catch (AssertionError e) {
            // When waitFor gives up with an AssertionError, assertEquals repeats the check so the
            // failure message shows both lists.
            assertEquals("forecast of " + code, expected, strip(f));
        }
    }

    private void locate(double lat, double lon, String district) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setLatitude(lat);
        address.setLongitude(lon);
        // The district goes in subLocality; the tests then expect tv_place to show this same text.
        address.setSubLocality(district);
        PlaceGeocoder.address = address;
    }

    @Test
    public void withoutLocationTheFallbackCityFillsStripAndPagesAndATapShowsThatDay() throws Exception {
        ThreeMainFragment fragment = start();
        // The tab stores this key during start; forecast reads the same preference to build its
        // request.
        assertEquals("d207cf58cf0180fbe5af64bcd6c4091d", SharedPreferencesUtil.getString(app, "vtb_weather_type_hefeng", ""));
        // Fourteen rows in the weather city table after the first start.
        assertEquals(14, DatabaseManager.getInstance(app).getWeatherCityDao().getCount());
        // No location permission is granted in this test, so the tab settles on this code.
        assertShows(fragment, "101250107");
        String[] weekdays = {"一", "二", "三", "四", "五", "六", "日"};
        for (int i = 0; i < 7; i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            assertEquals(day.format(DateTimeFormatter.ofPattern("MM-dd")), text(row(fragment, i), R.id.tv_month_day));
            // getValue() is 1 for Monday through 7 for Sunday, so subtracting 1 indexes the array:
            // a Wednesday gives 3, then index 2, "三".
            assertEquals(weekdays[day.getDayOfWeek().getValue() - 1], text(row(fragment, i), R.id.tv_01));
        }
        ViewPager2 pager = fragment.requireView().findViewById(R.id.viewpage);
        assertEquals(7, pager.getAdapter().getItemCount());

        row(fragment, 3).performClick();
        // pages are tagged "f" + item id, the ids counting from 1
        AppTests.waitFor(() -> pager.getCurrentItem() == 3 && fragment.getChildFragmentManager().findFragmentByTag("f4")
                .getLifecycle().getCurrentState() == Lifecycle.State.RESUMED);
        // FragmentStateAdapter pages hold only the current page at RESUMED, so the first page,
        // tagged "f1", is no longer resumed.
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("f4") instanceof TodayDressFragment);
        assertFalse(fragment.getChildFragmentManager().findFragmentByTag("f1").isResumed());
        // view3 is shown only on the tapped row and hidden on the others.
        assertEquals(View.VISIBLE, row(fragment, 3).findViewById(R.id.view3).getVisibility());
        assertEquals(View.GONE, row(fragment, 0).findViewById(R.id.view3).getVisibility());

        // a second start finds the city table filled and imports nothing
        start();
        // A fresh MainActivity runs the tab again; the count staying at 14 shows no second import.
        assertEquals(14, DatabaseManager.getInstance(app).getWeatherCityDao().getCount());
    }

    @Test
    public void cityByNameThenShortNameThenNearestCoordinatesThenFallback() throws Exception {
        // Granting both location permissions lets the tab read the fix set by locate.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the coordinates are Wuhan's: only the exact name gives 长沙县 (its short name matches two rows)
        locate(30.59, 114.31, "长沙县");
        ThreeMainFragment fragment = start();
        assertShows(fragment, "101250107");
        TextView place = fragment.requireView().findViewById(R.id.tv_place);
        assertEquals("长沙县", place.getText().toString());

        // Same coordinates, another district: the expected code changes with the name alone, so
        // the name is matched before the coordinates.
        locate(30.59, 114.31, "海淀区");
        // Tapping the place label runs the city lookup again with the new location.
        place.performClick();
        assertShows(fragment, "101010200");
        assertEquals("海淀区", place.getText().toString());

        locate(22.95, 113.37, "南沙区");
        place.performClick();
        // The third rule in the test's name: this fix leads to code 101280102.
        assertShows(fragment, "101280102");

        locate(0, 0, "某地");
        place.performClick();
        // A fix at 0,0 with an unknown name ends at the same code the tab uses with no location at
        // all.
        assertShows(fragment, "101250107");
    }
}

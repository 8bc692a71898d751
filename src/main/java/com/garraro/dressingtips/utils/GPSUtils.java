/*
 * Builds a best-effort location summary from the last fix cached by the GPS provider, or else the
 * network provider. The fix becomes latitude and longitude text and, when a geocoder exists, a
 * city and district name. It never requests fresh updates, so results depend on a fix the system
 * already holds. A single process-wide instance keeps the application context.
 */
package com.garraro.dressingtips.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reads the last known location and names it with the Geocoder. Callers hold the location permission.
 */
public class GPSUtils {
    /**
     * Created lazily under the class lock. After the first call, the context argument is ignored.
     */
    private static GPSUtils instance;
    private final Context context;

    private GPSUtils(Context context) {
        // The application context is kept so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    /**
     * {latitude, longitude, city, district}; an entry is null when it is not known.
     */
    public String[] getProvince() {
        // All four entries start as null. Each early return leaves the entries that come after it
        // null.
        String[] result = new String[4];
        Location location = lastKnown(LocationManager.GPS_PROVIDER);
        if (location == null) {
            // The network provider is tried only when GPS has no cached fix.
            location = lastKnown(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            return result;
        }
        result[0] = String.valueOf(location.getLatitude());
        result[1] = String.valueOf(location.getLongitude());
        // Without a geocoder backend, the coordinates are still returned and both names stay null.
        if (!Geocoder.isPresent()) {
            return result;
        }
        try {
            // Locale.CHINA sets the language of the returned names, and at most one address is
            // asked for. getFromLocation can block on network I/O.
            List<Address> list = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                Address address = list.get(0);
                result[2] = address.getLocality();
                result[3] = address.getSubLocality();
            }
        } catch (IOException | IllegalArgumentException e) {
            // The lookup failed, but the coordinates already set are still returned with the names
            // null.
            e.printStackTrace();
        }
        return result;
    }

    private Location lastKnown(String provider) {
        // A missing location permission raises SecurityException, which ends up as null just like
        // having no fix. Callers cannot tell the two cases apart.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            return manager == null ? null : manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}

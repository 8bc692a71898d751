package com.garraro.dressingtips;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.RoomDatabase;

import com.bumptech.glide.Glide;
import com.garraro.dressingtips.dao.DatabaseManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Test support: starts the stand-in servers from stubs/ once per JVM and points the app's http URLs
 * at them through the JVM's standard proxy settings, so no URL in the code changes; gives each test
 * a fresh database; runs the main looper until results from io threads have arrived.
 */
public final class AppTests {
    private static StandInServer server;

    private AppTests() {
    }

    public static synchronized void start() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }
    }

    /** Stand-ins up; the app's singletons that outlive a test (database, Glide) dropped. */
    public static void reset() throws Exception {
        start();
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object manager = instance.get(null);
        if (manager != null) {
            Field db = DatabaseManager.class.getDeclaredField("db");
            db.setAccessible(true);
            ((RoomDatabase) db.get(manager)).close();
            instance.set(null, null);
        }
        Glide.tearDown();
    }

    /** The visible view under root showing exactly this text, or null. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            Thread.sleep(20);
        }
    }
}

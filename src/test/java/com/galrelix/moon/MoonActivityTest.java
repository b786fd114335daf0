/*
 * Robolectric tests that drive MoonActivity and its view through the Screen helper on a 480x720
 * screen. Screen reports the shown page as a number, reads pixels and fakes taps, menus, back,
 * pause, resume, location fixes and compass readings. State is shared with the app through the
 * "MoonSettings" preferences and the static fields of S and K. After each test the screen is
 * detached and the test fails if any frame failed.
 */
package com.galrelix.moon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.LocationManager;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The activity's jobs: start, settings, menu bar, options menu, back, location and compass, run
 * through MoonActivity and MoonView on a 480x720 screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screen.ShadowScreenView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoonActivityTest {

    private Screen screen;

    /**
     * These are the preferences the widgets read in settings(), so values the activity saves there
     * reach the widgets too.
     */
    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MoonSettings", Context.MODE_PRIVATE);
    }

    /**
     * The app as a user finds it after the first start.
     */
    static Screen moonApp() {
        // commit writes the value before it returns, so the activity created next finds FirstStart
        // 0 and opens page 100 rather than the 850 of a first start.
        settings().edit().putInt("FirstStart", 0).commit();
        return new Screen(480, 720, true).loaded();
    }

    @After
    public void noFailedFrame() {
        if (screen != null) screen.detach();
        Screen.assertNoFailedFrame();
    }

    @Test
    public void startShowsSplashThenInfoPageOrMoonPageAndRestoresTheLastPage() {
        // A single frame before loading finishes still shows the splash colour at the centre of
        // the screen.
        screen = new Screen(480, 720, true).frames(1);
        assertEquals(Color.rgb(0, 55, 65), screen.pixel(240, 360));
        screen.loaded();
        assertEquals(850, screen.page());

        screen.detach();
        screen = moonApp();
        assertEquals(100, screen.page());
        // Pausing and resuming brings back page 950, the last page shown.
        screen.optionsMenu(R.id.action_about).pause().resume();
        assertEquals(950, screen.page());
    }

    @Test
    public void theSurfaceGoesOnlyAfterTheFrameInProgressIsPosted() throws InterruptedException {
        screen = moonApp();
        Screen.Holder holder = screen.holder;
        Thread thread = (Thread) screen.field("thread");
        // The next frame waits a second for its canvas, so the pause comes in the middle of it.
        holder.slowLock = 1000;
        screen.frames(1).pause();
        // join waits until the drawing thread has ended, so latePosts is read only after the slow
        // frame has finished.
        thread.join();
        assertEquals(0, holder.latePosts);
    }

    @Test
    public void settingsAreSavedOnPauseAndReadOnStart() {
        screen = moonApp().optionsMenu(R.id.action_settings).tap(390, 390);
        assertEquals(K.DEU, S.LANGUAGE);
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // The widget has to exist before the pause so that the broadcast sent in onPause has
        // something to update.
        int moon = host.createWidget(WidgetMoonProvider.class, R.layout.widgetmoon_layout);

        screen.pause();
        assertEquals(K.DEU, settings().getInt("Language", K.ENG));
        // 500 is the settings page that was showing at the pause.
        assertEquals(500, settings().getInt("Lastview", 0));
        // onPause's broadcasts reach the widgets, which now speak German.
        ShadowLooper.idleMainLooper();
        String visible = ((TextView) host.getViewFor(moon).findViewById(R.id.textMondSichtbar)).getText().toString();
        assertTrue(visible, visible.startsWith("Sichtbar"));

        // Setting English in memory first shows that resume reads the German value back from the
        // preferences.
        S.LANGUAGE = K.ENG;
        screen.resume();
        assertEquals(K.DEU, S.LANGUAGE);
    }

    @Test
    public void menuBarOpensItsSevenPages() {
        // The tap needs 14 frames before menuStatus reaches 2.
        screen = moonApp().tap(250, 690).frames(14);
        assertEquals(2, screen.menuStatus());
        int[] pages = {100, 200, 550, 300, 400, 450, 900};
        // Entry n opens pages[n]; entry 3, for example, opens page 300, the page the compass test
        // uses.
        for (int entry = 6; entry >= 0; entry--) {
            assertEquals(pages[entry], screen.menuBar(entry).page());
        }
        screen.tap(250, 630).frames(14);
        assertEquals(1, screen.menuStatus());
        assertEquals(100, screen.tap(33, 695).page());
    }

    @Test
    public void optionsMenuOpensSettingsMoonsAndAbout() {
        screen = moonApp();
        assertEquals(500, screen.optionsMenu(R.id.action_settings).page());
        // The moon menu opens page 1000, and after three frames MOONSTYLE is 1.
        assertEquals(1000, screen.optionsMenu(R.id.action_moon).frames(3).page());
        assertEquals(1, S.MOONSTYLE);
        assertEquals(950, screen.optionsMenu(R.id.action_about).page());
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() {
        screen = moonApp().back();
        assertEquals("Click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.activity.isFinishing());
        // After three idle seconds the first press no longer counts, so this press shows the toast
        // again instead of exiting, now in German because S.LANGUAGE is read at the time of the
        // press.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        S.LANGUAGE = K.DEU;
        screen.back();
        assertEquals("Nochmals druecken zum Beenden", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.activity.isFinishing());
        screen.back();
        assertTrue(screen.activity.isFinishing());
    }

    @Test
    public void gpsFixesAndProviderState() {
        screen = moonApp().gpsFix(47.07, 15.44);
        assertEquals(47.07f, S.GPS_LATITUDE, 1e-4);
        assertEquals(15.44f, S.GPS_LONGITUDE, 1e-4);
        LocationManager locations = (LocationManager) screen.activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The provider change reaches the app only when the main looper runs.
        ShadowLooper.idleMainLooper();
        assertFalse(K.gps_enabled);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowLooper.idleMainLooper();
        assertTrue(K.gps_enabled);
    }

    @Test
    public void withoutTheGrantTheAppAsksAndRunsOnTheStoredPlace() {
        // Without the grant the app asks for fine location and shows page 100 with the stored
        // place, here latitude 52.52.
        settings().edit().putInt("FirstStart", 0).putFloat("Latitude", 52.52f).commit();
        screen = new Screen(480, 720, false).loaded();
        assertTrue(Arrays.asList(shadowOf(screen.activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals(100, screen.page());
        assertEquals(52.52f, S.LATITUDE, 1e-4);
    }

    /**
     * The needle is taken as red where red is above 150 and green below 90.
     */
    private boolean red(int x, int y) {
        int c = screen.pixel(x, y);
        return Color.red(c) > 150 && Color.green(c) < 90;
    }

    @Test
    public void compassSensorTurnsTheNeedle() {
        screen = moonApp().menuBar(3).compass(0).frames(3);
        assertEquals(0, screen.number("degrees"));
        assertTrue(red(240, 130));
        assertFalse(red(140, 230));
        // A reading of 89.6 shows as 90 degrees, and the red moves from the point above the centre
        // at (240, 130) to the point at (140, 230).
        screen.compass(89.6f).frames(3);
        assertEquals(90, screen.number("degrees"));
        assertFalse(red(240, 130));
        assertTrue(red(140, 230));
    }
}

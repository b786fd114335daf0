/*
 * Drives each page through Screen with taps in the 480x720 layout, menu-bar entries and
 * options-menu items. It then checks the view's private counters and page number read by
 * reflection, pixels of the drawn Bitmap, texts of the last frame and the preferences stored on
 * pause. Each test keeps its Screen in the one field so the shared @After step can take the
 * surface away and check the log.
 */
package com.galrelix.moon;

import static com.galrelix.moon.MoonActivityTest.moonApp;
import static com.galrelix.moon.MoonActivityTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import java.time.LocalDate;
import java.util.Calendar;
import java.time.temporal.ChronoUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The pages of MoonView, used with taps in the 480x720 layout as a user does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screen.ShadowScreenView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesTest {

    private Screen screen;

    @After
    public void noFailedFrame() {
        // screen is null when a test failed before making one; detaching before the log check
        // hands surfaceDestroyed to the view first.
        if (screen != null) screen.detach();
        Screen.assertNoFailedFrame();
    }

    @Test
    public void moonPageStepsDaysAndHoursAndShowsItsInfo() {
        // Two right-arrow taps give +2 days and the left arrow at x 20 steps one back; after the
        // tap at 455, 75 the same left arrow moves the hour counter to -1, and the centre tap at x
        // 240 zeroes both.
        screen = moonApp().tap(460, 25).tap(460, 25);
        assertEquals(2, screen.number("days_plus_minus"));
        screen.tap(20, 25);
        assertEquals(1, screen.number("days_plus_minus"));
        screen.tap(455, 75).tap(20, 25);
        assertEquals(-1, screen.number("hours_plus_minus"));
        screen.tap(240, 25);
        assertEquals(0, screen.number("days_plus_minus"));
        assertEquals(0, screen.number("hours_plus_minus"));

        // 25, 75 opens the info box as view_info 100 and 445, 535 closes it again.
        screen.tap(25, 75);
        assertEquals(100, screen.number("view_info"));
        screen.tap(445, 535);
        assertEquals(0, screen.number("view_info"));
    }

    /**
     * The sun's azimuth and altitude, worked out as MoonView does for the given time.
     */
    private static double[] sunAt(Calendar at) {
        // Calendar.MONTH counts from 0, hence the + 1.
        int y = at.get(Calendar.YEAR), m = at.get(Calendar.MONTH) + 1, d = at.get(Calendar.DATE);
        int h = at.get(Calendar.HOUR_OF_DAY), min = at.get(Calendar.MINUTE), s = at.get(Calendar.SECOND);
        CalcSun sun = new CalcSun();
        Calculations calc = new Calculations();
        sun.sun_coordinates(y, m, d, h, min, s);
        // The hour angle from the time, S.LONGITUDE and the sun's right ascension, together with
        // the declination and S.LATITUDE, gives the azimuth and altitude read back below.
        calc.azimut_altitude(calc.hour_angle(y, m, d, h, min, s, S.LONGITUDE, sun.get_right_ascension_sun()),
                sun.get_declination_sun(), S.LATITUDE);
        return new double[]{calc.get_azimut(), calc.get_altitude()};
    }

    @Test
    public void sunPageShowsItsInfo() {
        settings().edit().putBoolean("Summertime", false).commit();
        // menuBar(1) taps x 1 * 68 + 33 = 101 at y 695, first raising the bar when its status is
        // 1.
        screen = moonApp().menuBar(1);
        // Today's button makes the page work the sun's place out again, for the time of the tap.
        double[] from = sunAt(Calendar.getInstance());
        screen.tap(240, 25).frames(2);
        double[] to = sunAt(Calendar.getInstance());
        double azimuth = ((Number) screen.field("azimut_sun")).doubleValue();
        double altitude = ((Number) screen.field("altitude_sun")).doubleValue();
        // (a - b + 540) % 360 - 180 folds an azimuth difference into -180 to 180, so 359 against 1
        // gives 898 % 360 - 180 = -2, not 358; the tolerance adds to 0.1 degree the sun's own
        // movement between the two samples, folded the same way.
        assertEquals(0, (azimuth - from[0] + 540) % 360 - 180, 0.1 + Math.abs((to[0] - from[0] + 540) % 360 - 180));
        assertEquals(from[1], altitude, 0.1 + Math.abs(to[1] - from[1]));

        screen.tap(25, 75).frames(3);
        assertEquals(200, screen.number("view_info"));
        assertEquals(K.INFO_SONNE, K.infofeld);
        screen.tap(445, 165);
        assertEquals(0, screen.number("view_info"));
    }

    @Test
    public void photoTipsPage() {
        // At 5 degrees west in zone +1 without summer time, the sun is highest between 13:00 and
        // 14:00 on every day of the year.
        settings().edit().putInt("Time", K.AM_PM).putBoolean("Summertime", false).putFloat("Longitude", -5).commit();
        screen = moonApp().menuBar(2).frames(3);
        assertEquals(550, screen.page());
        // Page 550 must draw different colours at the two points, and one text of the last frame
        // must be a time such as 01:23 pm, the 13:00 hour in 12-hour form; the failure message
        // lists all texts.
        assertNotEquals(screen.pixel(240, 112), screen.pixel(240, 245));
        assertTrue(screen.texts().toString(), screen.texts().stream().anyMatch(text -> text.matches("01:\\d\\d pm")));
    }

    @Test
    public void compassPageInfoBoxes() {
        screen = moonApp().menuBar(3).tap(30, 500);
        assertEquals(300, screen.number("view_info"));
        screen.tap(450, 500);
        assertEquals(301, screen.number("view_info"));
    }

    @Test
    public void calendarPageStepsMonthsAndPicksADay() {
        screen = moonApp().menuBar(4);
        assertEquals(400, screen.page());
        screen.tap(460, 25).tap(460, 25);
        // month + 12 * year counts the steps whichever counter holds them, so a month counter of
        // -10 with a year counter of 1 also gives 2.
        assertEquals(2, screen.number("month_plus_minus") + 12 * screen.number("year_plus_minus"));
        screen.tap(240, 25);
        assertEquals(0, screen.number("month_plus_minus"));

        // Forward to December, where a tap on the 14th makes it the shown date.
        LocalDate today = LocalDate.now();
        for (int month = today.getMonthValue(); month < 12; month++) screen.tap(460, 25);
        LocalDate geminids = LocalDate.of(today.getYear(), 12, 14);
        // The tap formula takes seven 66 by 85 cells a row from 8, 90, weeks starting Monday, with
        // the 14th 13 cells after the 1st. If December 1 is a Thursday, field = 3 + 13 = 16,
        // column 2, row 2, and the tap lands at 170, 90 + 170 + 40 = 300.
        int field = geminids.withDayOfMonth(1).getDayOfWeek().getValue() - 1 + 13;
        screen.tap(8 + (field % 7) * 66 + 30, 90 + (field / 7) * 85 + 40).frames(3);
        // The picked date is counted in days from today, negative when the test runs from December
        // 15 on.
        assertEquals(ChronoUnit.DAYS.between(today, geminids), screen.number("days_plus_minus"));
        assertEquals(400, screen.page());

        // The moon page shows that day, the peak of the Geminids, with its meteor symbol.
        screen.menuBar(0).frames(3);
        assertEquals(Color.rgb(255, 255, 150), screen.pixel(23, 125));
    }

    @Test
    public void astronomicalClockPage() {
        screen = moonApp().menuBar(5).frames(3);
        assertEquals(450, screen.page());
        assertNotEquals(screen.pixel(240, 360), screen.pixel(5, 360));
    }

    @Test
    public void chronobiologyCellShowsItsText() {
        screen = moonApp();
        // Step to a day just after full moon, which has several events.
        for (int day = 0; day < 31 && !(((Number) screen.field("mondalter")).doubleValue() > 15
                && ((Number) screen.field("mondalter")).doubleValue() < 16.5); day++) {
            screen.tap(460, 25).frames(2);
        }
        screen.menuBar(6).frames(3);
        Object chrono = screen.field("myChrono");
        // The two-argument field reads touchflag from myChrono's own class; the tap at 180, 155
        // turns it from 0 to 1.
        assertEquals(0, ((Number) screen.field(chrono, "touchflag")).intValue());
        screen.tap(180, 155).frames(2);
        assertEquals(1, ((Number) screen.field(chrono, "touchflag")).intValue());
    }

    @Test
    public void settingsPageSlidesToItsSecondPart() {
        screen = moonApp().optionsMenu(R.id.action_settings).tap(390, 390);
        assertEquals(K.DEU, S.LANGUAGE);
        // 260, 570 starts the slide to the second settings part, given 35 frames before 420, 120
        // and 390, 200 set distance and vibration.
        screen.tap(260, 570).frames(35);
        screen.tap(420, 120);
        assertEquals(1609, S.DISTANCE);
        screen.tap(390, 200);
        assertTrue(S.VIBRATE);
        screen.pause();
        assertEquals(1609, settings().getInt("Distance", 0));
        assertTrue(settings().getBoolean("Vibration", false));
        // resume() restarts the activity, attaches its view and waits past the splash, after which
        // the overwritten field holds the stored 1609 again and the page is 500.
        S.DISTANCE = 1000;
        screen.resume();
        assertEquals(1609, S.DISTANCE);
        assertEquals(500, screen.page());
        screen.tap(260, 570).frames(35).tap(250, 305);
        assertEquals(825, screen.page());
    }

    @Test
    public void locationPageDigitsGpsAndTimeOffset() {
        screen = moonApp().optionsMenu(R.id.action_settings).tap(250, 125);
        assertEquals(800, screen.page());
        screen.tap(140, 85);
        assertEquals(58.283f, S.LATITUDE, 1e-3);
        screen.tap(360, 495);
        assertEquals(-0.5f, S.TIMEZONE_CORR, 1e-6);
        // gpsFix idles the main looper so the fix is delivered before 250, 425 turns GPS on; the
        // latitude then takes the fix's 47.07.
        screen.gpsFix(47.07, 15.44).tap(250, 425).frames(2);
        assertTrue(S.GPS_FLAG);
        assertEquals(47.07f, S.LATITUDE, 1e-4);
        screen.pause();
        assertEquals(47.07f, settings().getFloat("Latitude", 0), 1e-4);
        assertEquals(-0.5f, settings().getFloat("TimeOffset", 0), 1e-6);
        assertTrue(settings().getBoolean("GPS_Flag", false));
        screen.resume();
        assertEquals(500, screen.tap(245, 685).page());
    }

    @Test
    public void moonDesignsPageChangesEachDesign() {
        screen = moonApp().optionsMenu(R.id.action_settings).tap(250, 215);
        assertEquals(600, screen.page());
        screen.tap(455, 200).tap(455, 300).tap(455, 400).tap(455, 580);
        assertEquals(1, S.MOONSTYLE);
        assertEquals(1, S.MOONTATOO);
        assertEquals(3, S.MOONBKGDSTYLE);
        assertEquals(1, S.EARTHSTYLE);
        assertEquals(500, screen.tap(245, 685).page());
        screen.pause();
        assertEquals(1, settings().getInt("Moonstyle", 0));
        assertEquals(3, settings().getInt("Moonbkgdstyle", 0));
    }

    @Test
    public void sunDesignsPageChangesEachDesign() {
        screen = moonApp().optionsMenu(R.id.action_settings).tap(250, 305);
        assertEquals(700, screen.page());
        screen.tap(455, 150).tap(455, 400).tap(455, 580);
        assertEquals(1, S.SUNSTYLE);
        assertEquals(1, S.SUNBKGDSTYLE);
        assertEquals(1, S.SKYLINE);
        assertEquals(500, screen.tap(245, 685).page());
        screen.pause();
        assertEquals(1, settings().getInt("Skyline", 0));
    }

    @Test
    public void dateAndTimePageFormatsAndSummerTime() {
        screen = moonApp().optionsMenu(R.id.action_settings).tap(250, 485);
        assertEquals(750, screen.page());
        // Four right-edge taps change the date and time formats and the summer-time bounds; this
        // page's exit sits at y 700, not 685.
        screen.tap(455, 115).tap(455, 175).tap(440, 355).tap(440, 415);
        assertEquals(K.MMTTJJ, S.DATE);
        assertEquals(K.AM_PM, S.TIME);
        assertEquals(40, S.ST_START);
        assertEquals(60, S.ST_END);
        screen.tap(390, 285);
        assertEquals(false, S.SUMMERTIME);
        assertEquals(500, screen.tap(245, 700).page());
        screen.pause();
        assertEquals(K.AM_PM, settings().getInt("Time", 0));
        assertEquals(false, settings().getBoolean("Summertime", true));
        assertEquals(60, settings().getInt("ST_End", 0));
    }

    @Test
    public void widgetSettingsPages() {
        screen = moonApp().optionsMenu(R.id.action_settings).tap(260, 570).frames(35).tap(250, 305);
        assertEquals(825, screen.page());
        screen.tap(455, 150).tap(390, 590);
        assertEquals(7, S.SUNWIDGETIMAGE);
        assertEquals(0, S.SUNWIDGETINFOS);
        screen.tap(245, 685).tap(250, 395);
        assertEquals(830, screen.page());
        screen.tap(455, 220).tap(390, 550);
        assertEquals(7, S.SUNMOONWIDGETIMAGE);
        assertEquals(0, S.SUNMOONWIDGETINFOS);
        screen.pause();
        assertEquals(7, settings().getInt("WidgetSun", 0));
        assertEquals(0, settings().getInt("WidgetSunMoonInfo", 1));
    }

    @Test
    public void firstStartInfoPageLeadsThroughLanguageLocationAndTime() {
        // Built directly with the location grant and waited past the splash; 260, 330 picks the
        // language, then the page leads to 800, back to 850, to 750, back to 850, and 220, 600
        // ends on page 100.
        screen = new Screen(480, 720, true).loaded().tap(260, 330);
        assertEquals(K.DEU, S.LANGUAGE);
        assertEquals(800, screen.tap(250, 430).page());
        assertEquals(850, screen.tap(245, 685).frames(2).page());
        assertEquals(750, screen.tap(250, 520).page());
        assertEquals(850, screen.tap(245, 700).frames(2).page());
        assertEquals(100, screen.tap(220, 600).page());
        assertEquals(0, S.FIRSTSTART);
        screen.pause();
        assertEquals(0, settings().getInt("FirstStart", 1));
    }

    @Test
    public void aboutAndMoonInfosPages() {
        screen = moonApp().optionsMenu(R.id.action_about).frames(3);
        // The about page's pixel at 30, 30 is kept to show that page 1000 draws something else
        // there.
        int about = screen.pixel(30, 30);
        screen.optionsMenu(R.id.action_moon).frames(3);
        assertEquals(1000, screen.page());
        assertNotEquals(about, screen.pixel(30, 30));
        assertEquals(Color.rgb(136, 136, 129), screen.pixel(240, 300));
    }
}

/*
 * Plain JUnit checks of the date, Easter, summer-time, sun, moon and meteor-shower calculations
 * that the calendar and widgets build on. Most calls store their results inside the object or in
 * static fields of K, and the test reads them back through getters straight after. Results depend
 * on the static place and summer-time codes in S, which every test sets up again first.
 */
package com.galrelix.moon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules the pages rest on: dates, Easter, summer time, sun, moon and meteor showers.
 */
public class CalculationsTest {

    /**
     * JUnit makes a new test object for each test method, so every test gets its own Calculations.
     */
    private final Calculations calc = new Calculations();

    /**
     * S is static and summerTimeRules changes ST_START, ST_END and SUMMERTIME, so resetting it
     * here keeps that test from changing the expected values of tests that run after it.
     */
    @Before
    public void vienna() {
        S.LATITUDE = 48.2083f;
        S.LONGITUDE = 16.3731f;
        S.TIMEZONE = 1;
        S.TIMEZONE_CORR = 0;
        S.SUMMERTIME = true;
        S.ST_START = 30;
        S.ST_END = 50;
    }

    /**
     * date(31, 3, 1, 4) gives "31.3 1.4", the day.month pairs used in the expected strings.
     */
    private static String date(int d1, int m1, int d2, int m2) {
        return d1 + "." + m1 + " " + d2 + "." + m2;
    }

    private void assertEaster(int year, String easter, String ascension, String pentecost) {
        // ostern writes its dates into static fields of K, so it has to run before they are read.
        calc.ostern(year);
        assertEquals(year + " Easter", easter, date(K.DAY_EASTER, K.MONTH_EASTER, K.DAY_EASTER_MONDAY, K.MONTH_EASTER_MONDAY));
        assertEquals(year + " Ascension", ascension, K.DAY_ASCENSION + "." + K.MONTH_ASCENSION);
        assertEquals(year + " Pentecost", pentecost,
                date(K.DAY_PENTECOST_SUNDAY, K.MONTH_PENTECOST_SUNDAY, K.DAY_PENTECOST_MONDAY, K.MONTH_PENTECOST_MONDAY));
    }

    @Test
    public void easterAndTheHolidaysAfterIt() {
        // Ascension is 39 days after Easter and Pentecost 49: March 31 + 39 gives May 9 and + 49
        // gives May 19, the same days the calendar test finds marked red.
        assertEaster(2024, "31.3 1.4", "9.5", "19.5 20.5");
        // Pentecost Monday falls on June 1 here, so the holiday dates have to carry across the end
        // of May.
        assertEaster(2020, "12.4 13.4", "21.5", "31.5 1.6");
        assertEaster(2038, "25.4 26.4", "3.6", "13.6 14.6");
        // Gauss's two exceptions: April 26 becomes April 19, and April 25 becomes April 18.
        assertEaster(1981, "19.4 20.4", "28.5", "7.6 8.6");
        assertEaster(1954, "18.4 19.4", "27.5", "6.6 7.6");
    }

    @Test
    public void summerTimeRules() {
        // 30: last Sunday of March; 50: summer time up to the day before the last Sunday of October
        assertEquals(0, calc.sommerzeit(2024, 3, 30));
        assertEquals(1, calc.sommerzeit(2024, 3, 31));
        assertEquals(1, calc.sommerzeit(2024, 10, 26));
        assertEquals(0, calc.sommerzeit(2024, 10, 27));
        S.ST_START = 20;                            // second Sunday of March
        assertEquals(0, calc.sommerzeit(2024, 3, 9));
        assertEquals(1, calc.sommerzeit(2024, 3, 10));
        S.ST_START = 40;                            // first Sunday of April
        assertEquals(0, calc.sommerzeit(2024, 4, 6));
        assertEquals(1, calc.sommerzeit(2024, 4, 7));
        S.ST_END = 60;                              // first Sunday of November
        assertEquals(1, calc.sommerzeit(2024, 11, 2));
        assertEquals(0, calc.sommerzeit(2024, 11, 3));
        // In 2026 November 1 is itself the first Sunday, so October 31 is the last summer-time day
        // and the following week stays at 0.
        assertEquals(1, calc.sommerzeit(2026, 10, 31));
        assertEquals(0, calc.sommerzeit(2026, 11, 1));
        assertEquals(0, calc.sommerzeit(2026, 11, 7));
        S.SUMMERTIME = false;
        // With SUMMERTIME off the result is 0 even in July, whatever the start and end codes are.
        assertEquals(0, calc.sommerzeit(2024, 7, 1));
    }

    /**
     * Returns the date that lies the given number of days away, as day.month.year.
     */
    private String plus(int year, int month, int day, int days) {
        calc.Days_plus_minus(year, month, day, days);
        return calc.get_Tag() + "." + calc.get_Monat() + "." + calc.get_Jahr();
    }

    @Test
    public void daysPlusMinus() {
        assertEquals("1.2.2024", plus(2024, 1, 31, 1));
        assertEquals("31.1.2024", plus(2024, 2, 1, -1));
        assertEquals("1.1.2025", plus(2024, 12, 31, 1));
        assertEquals("31.12.2024", plus(2025, 1, 1, -1));
        assertEquals("29.2.2024", plus(2024, 2, 28, 1));
        assertEquals("29.2.2024", plus(2024, 3, 1, -1));
        // 2023 is not a leap year, so the day after February 28 is March 1.
        assertEquals("1.3.2023", plus(2023, 2, 28, 1));
    }

    @Test
    public void degreesMinutesSecondsToDecimal() {
        // The fraction packs minutes and seconds: 12.3045 is 12° 30' 45", which is 12 + 30/60 +
        // 45/3600 = 12.5125.
        assertEquals(12.5125, calc.deg2dez(12.3045), 1e-6);
    }

    @Test
    public void julianDate() {
        // Noon on January 1, 2000 is the J2000 epoch, Julian date 2451545.0.
        assertEquals(2451545.0, calc.jd(2000, 1, 1, 12, 0), 1e-6);
    }

    @Test
    public void sunriseAndSunsetInVienna() {
        // Published: June 21, 2024 04:53 and 20:58 summer time; December 21, 2024 07:42 and 16:03.
        CalcSun sun = new CalcSun();
        sun.sunrise_and_set(2024, 6, 21);
        // Times are decimal hours and may be off by at most two minutes, 2/60 of an hour.
        assertEquals(4 + 53 / 60.0, sun.getSunRise(), 2 / 60.0);
        assertEquals(20 + 58 / 60.0, sun.getSunSet(), 2 / 60.0);
        sun.sunrise_and_set(2024, 12, 21);
        assertEquals(7 + 42 / 60.0, sun.getSunRise(), 2 / 60.0);
        assertEquals(16 + 3 / 60.0, sun.getSunSet(), 2 / 60.0);
    }

    /**
     * Same call order as the calendar and widgets use: moonposition needs the sun's longitude and
     * mean anomaly, and mondalter then needs the corrected moon longitude.
     */
    private CalcMoon moon(int year, int month, int day, int hour, int minute) {
        CalcSun sun = new CalcSun();
        CalcMoon moon = new CalcMoon();
        sun.sun_coordinates(year, month, day, hour, minute, 0);
        moon.moonposition(year, month, day, hour, minute, 0, sun.get_sun_longitude(), sun.get_sun_mean_anomaly());
        moon.mondalter(sun.get_sun_longitude(), moon.get_corr_longitude_moon());
        return moon;
    }

    @Test
    public void moonAgeAndVisiblePercent() {
        CalcMoon full = moon(2024, 5, 23, 13, 53);          // full moon, UT
        // 14.77 days is half of a 29.53-day cycle, with a tolerance of 0.2 days.
        assertEquals(14.77, full.get_mondalter(), 0.2);
        assertTrue(full.get_sichtbar(full.get_lm_ls()) > 99.5);
        CalcMoon newMoon = moon(2024, 5, 8, 3, 22);          // new moon, UT
        assertEquals(0, newMoon.get_mondalter(), 0.2);
        assertTrue(newMoon.get_sichtbar(newMoon.get_lm_ls()) < 0.5);
    }

    @Test
    public void meteorShowers() {
        Meteorschauer showers = new Meteorschauer();
        // The two lookups cover different showers, so on May 6 only meteorschauer02 gives a value,
        // and that value is a peak code.
        assertEquals(K.GEMINIDEN, showers.meteorschauer01(12, 5));
        assertEquals(0, showers.meteorschauer02(12, 5));
        assertEquals(K.GEMINIDEN_HP, showers.meteorschauer01(12, 14));
        assertEquals(0, showers.meteorschauer01(3, 1));
        assertEquals(0, showers.meteorschauer02(3, 1));
        assertEquals(0, showers.meteorschauer01(5, 6));
        assertEquals(K.MAI_AQUARIIDEN_HP, showers.meteorschauer02(5, 6));
    }
}

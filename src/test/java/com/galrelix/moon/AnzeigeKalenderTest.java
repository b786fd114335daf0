package com.galrelix.moon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The calendar page as MoonView calls it, drawn at scale 1 with one plain colour per bitmap so
 * that each mark can be found by its colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnzeigeKalenderTest {

    private static final int[] PHASE_COLOURS = {Color.rgb(10, 200, 50), Color.rgb(20, 200, 50), Color.rgb(30, 200, 50), Color.rgb(40, 200, 50)};
    private static final int METEOR = Color.rgb(0, 0, 250), METEOR_PEAK = Color.rgb(0, 250, 250);

    private final AnzeigeKalender kalender = new AnzeigeKalender();
    private final Bitmap screen = Bitmap.createBitmap(480, 720, Bitmap.Config.ARGB_8888);
    private final Canvas canvas = new Canvas(screen);
    private final Paint paint = new Paint();

    private static Bitmap plain(int w, int h, int colour) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        return b;
    }

    @Before
    public void page() {
        K.scaleX = K.scaleY = K.scale = 1;
        S.LANGUAGE = K.ENG;
        S.VIBRATE = false;
        S.SUMMERTIME = true;
        S.ST_START = 30;
        S.ST_END = 50;
        S.TIMEZONE = 1;
        Bmp.calendar = plain(480, 722, Color.BLACK);
        Bmp.calendar_eng = plain(463, 26, Color.DKGRAY);
        Bmp.pfeil_day_l = Bmp.pfeil_day_r = plain(32, 30, Color.GRAY);
        for (int i = 0; i < 30; i++) Bmp.kmoon[i] = plain(60, 60, Color.LTGRAY);
        for (int i = 0; i < 4; i++) Bmp.moon_cal[i] = plain(19, 20, PHASE_COLOURS[i]);
        Bmp.sternschnuppe = plain(27, 30, METEOR);
        Bmp.sternschnuppe_hp = plain(27, 30, METEOR_PEAK);
        kalender.initKalender();
    }

    // The grid: seven 66-wide columns from x 8, 85-high rows from y 90, Monday first.
    private static int cellX(int field) {
        return 8 + (field % 7) * 66;
    }

    private static int cellY(int field) {
        return 90 + (field / 7) * 85;
    }

    private int tapField(int field, int day, int month, int year, int daysPlusMinus) {
        kalender.show_cal(canvas, paint, day, daysPlusMinus, month, 0, year, 0, false, cellX(field) + 30, cellY(field) + 40, 1, 1);
        return kalender.getDaysPlusMinus();
    }

    @Test
    public void tapOnADayMakesItTheShownDate() {
        // Shown date May 17, 2024, three days after today; May 1 is a Wednesday, so the 23rd is field 24.
        assertEquals(3 + 6, tapField(24, 17, 5, 2024, 3));
        kalender.show_cal(canvas, paint, 17, 3, 5, 0, 2024, 0, false, cellX(24) + 30, cellY(24) + 40, 0, 1);
        assertEquals("no tap", 3, kalender.getDaysPlusMinus());
    }

    @Test
    public void weekdayOfTheFirstAndLengthOfTheMonth() {
        // February 2024 starts on a Thursday (field 3) and has 29 days (up to field 31).
        assertEquals(-9, tapField(3, 10, 2, 2024, 0));
        assertEquals(0, tapField(2, 10, 2, 2024, 0));
        assertEquals(19, tapField(31, 10, 2, 2024, 0));
        assertEquals(0, tapField(32, 10, 2, 2024, 0));
        // February 2023 starts on a Wednesday and has 28 days.
        assertEquals(18, tapField(29, 10, 2, 2023, 0));
        assertEquals(0, tapField(30, 10, 2, 2023, 0));
    }

    private int mark(int day, int dx, int dy) {
        int field = 2 + day - 1;                       // May 2024 starts on a Wednesday
        return screen.getPixel(cellX(field) + dx, cellY(field) + dy);
    }

    private static boolean red(int colour) {
        return Color.red(colour) > 60 && Color.green(colour) == 0 && Color.blue(colour) == 0;
    }

    @Test
    public void phasesHolidaysAndMeteorShowersOfMay2024() {
        kalender.show_cal(canvas, paint, 17, 0, 5, 0, 2024, 0, false, 0, 0, 0, 1);

        // New moon May 8, first quarter May 15, full moon May 23, last quarter May 30.
        assertEquals(PHASE_COLOURS[0], mark(8, 50, 10));
        assertEquals(PHASE_COLOURS[1], mark(15, 50, 10));
        assertEquals(PHASE_COLOURS[2], mark(23, 50, 10));
        assertEquals(PHASE_COLOURS[3], mark(30, 50, 10));
        assertEquals(Color.BLACK, mark(10, 50, 10));

        // Ascension May 9, Pentecost May 19 and 20 stand on red; the shown date May 17 on orange.
        assertTrue(red(mark(9, 63, 40)));
        assertTrue(red(mark(19, 63, 40)));
        assertTrue(red(mark(20, 63, 40)));
        assertTrue(Color.green(mark(17, 63, 40)) > 40);
        assertEquals(Color.BLACK, mark(10, 63, 40));

        // Eta Aquariids: shower up to May 28, peak on May 5 to 7.
        assertEquals(METEOR_PEAK, mark(6, 50, 65));
        assertEquals(METEOR, mark(10, 50, 65));
        assertEquals(Color.LTGRAY, mark(29, 50, 65));
    }

    @Test
    public void moonIconSlotForTheAge() {
        assertEquals(0, kalender.bmpindex(0));
        assertEquals(15, kalender.bmpindex(14.77));
        assertEquals(0, kalender.bmpindex(29.4));
    }
}

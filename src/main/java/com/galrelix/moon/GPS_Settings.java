/*
 * Draws one frame of a location settings screen on a Canvas and applies that frame's tap. The
 * screen has latitude and longitude set digit by digit, each with a sign toggle, plus a GPS
 * switch, a timezone offset with half-step correction arrows, info buttons and a return button.
 * show_gps_settings splits S.LATITUDE and S.LONGITUDE into digits and lets digit and
 * toggleplusminus apply the tap. It then rebuilds the values and writes them back to S before
 * drawing the GPS and timezone parts, which read them. Coordinates, GPS_FLAG and the timezone
 * fields live in S; the text animation counters and showInfo live in the instance, and init resets
 * them.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class GPS_Settings {

    /**
     * Used only for frac, to nudge nearly whole values up before splitting, and round, to trim
     * float error after rebuilding.
     */
    private final Calculations myCalc = new Calculations();
    private final BigInfoScreen myBigInfo = new BigInfoScreen();
    /**
     * animc counts calls while waiting for a GPS fix; animb picks which of the 14 scrolling text
     * frames is shown.
     */
    private int animc;
    private int animb;

    /**
     * Chooses which info icon is drawn bright and is passed on to the big info panel.
     */
    private boolean showInfo;

    /**
     * Must be called once per frame, where x and y are the touch point and TouchEvent == 1 marks a
     * tap. Each digit is read from S and written back in the same call, so one tap moves a digit
     * by exactly one step. Returns 500 when the return button is tapped and 800 otherwise.
     */
    public int show_gps_settings(Canvas canvas, Paint paint, int x, int y,
                                 int TouchEvent) {

        String gpstxt, latit, lon, zon = null;

        // Sign factors start at +1 and become -1 when the stored coordinate is negative; the
        // toggles may flip them.
        int vorzplus = 1, vorzlon = 1;
        int[] array1 = new int[3];
        int[] array2 = new int[4];
        int ge, gd, gc, gb, gf, gg, lg, lt;
        int lh, lf, le, ld, lc;
        float dez, gF1;
        int ep;

        if (S.LANGUAGE == K.ENG) {
            gpstxt = "LOCATION";
            latit = "Latitude";
            lon = "Longitude";
            zon = "Timezone";
        } else {
            gpstxt = "STANDORT";
            latit = "Breiten-";
            lon = "Laengen-";
            zon = "Zeitzone";
        }

        canvas.drawBitmap(Bmp.bkgMoon, 0, 0, null);

        TB.text1(canvas, 80, 38, 160, 45, 34, gpstxt, 1, paint);
        canvas.drawBitmap(Bmp.icon_location, (int) (110 * K.scaleX),
                (int) (5 * K.scaleY), null);

        TB.text1(canvas, 80, 20, 10, 85,
                34, latit, 1, paint);
        if(S.LANGUAGE == K.DEU)
            TB.text1(canvas, 80, 20, 10, 100,
                34, "grad", 1, paint);

        // The digit split works on the magnitude, so S.LATITUDE is made positive here, and the
        // sign is kept in vorzplus until it is put back after the edit.
        if (S.LATITUDE < 0.0f) {
            S.LATITUDE = S.LATITUDE * -1;
            vorzplus = -1;
        }

        vorzplus = toggleplusminus(canvas, 55, 114, x, y, TouchEvent,
                vorzplus);

        if (vorzplus == 1)
        {
            if (S.LANGUAGE == K.DEU)
                gpstxt = "Nord";
            else
                gpstxt = "North";
        }
        else
        {
            if (S.LANGUAGE == K.DEU)
                gpstxt = " Sued";
            else
                gpstxt = "South";
        }

        TB.text1(canvas, 76, 20, 65, 196,
                34, gpstxt, 1, paint);

        // Tens and units of the whole degrees; for 48.1372, gb = 4 and gc = 8.
        gb = (int) (S.LATITUDE / 10f);
        gc = ((int) (S.LATITUDE - gb * 10f) / 1);
        dez = S.LATITUDE * 10000;

        // round up values just below the next ten-thousandth
        if (myCalc.frac(dez, 1) > 0.9)
            dez++;

        // Taking away the whole degrees times 10000 leaves the four decimals as a number; for
        // 48.1372 this gives 1372.
        dez = dez - (gb * 10f + gc * 1) * 10000;

        // The four decimals are peeled off one place at a time; 1372 gives gd = 1, ge = 3, gg = 7,
        // gf = 2.
        gd = (int) (dez / 1000);
        dez = dez - gd * 1000;
        ge = (int) dez / 100;
        dez = dez - ge * 100;
        gg = (int) dez / 10;
        gf = (int) (dez - gg * 10);

        // Starts at 1, so array1[0] is not used for latitude; the two whole-degree spinners sit at
        // x = 118 and 171.
        for (int i = 1; i < 3; i++) {
            int xp = 65 + i * 53;
            if (i == 1)
                array1[1] = digit(canvas, xp, 110, x, y, TouchEvent, gb, paint);
            if (i == 2)
                array1[2] = digit(canvas, xp, 110, x, y, TouchEvent, gc, paint);
        }

        // The decimal spinners sit at x = 240, 293, 346 and 399, each 53 apart.
        for (int i = 0; i < 4; i++) {
            int xp = 240 + i * 53;
            if (i == 0)
                array2[0] = digit(canvas, xp, 110, x, y, TouchEvent, gd, paint);
            if (i == 1)
                array2[1] = digit(canvas, xp, 110, x, y, TouchEvent, ge, paint);
            if (i == 2)
                array2[2] = digit(canvas, xp, 110, x, y, TouchEvent, gg, paint);
            if (i == 3)
                array2[3] = digit(canvas, xp, 110, x, y, TouchEvent, gf, paint);
        }

        // Each digit is 0 to 9, so lg ranges over 0 to 99 and the fraction over 0 to 0.9999; lg is
        // reused later as a longitude digit.
        lg = array1[1] * 10 + array1[2];
        
        float fl = (array2[0] * 1000f + array2[1] * 100f + array2[2] * 10f + array2[3])
                / 10000f;
        
        gF1 = lg + fl;
        
        // Rounding to four places removes the float noise from adding the scaled digits.
        gF1 = (float) myCalc.round(gF1, 4);

        S.LATITUDE = gF1;

        // The spinners allow up to 99.9999, so the magnitude is capped at 90 before the sign is
        // put back.
        if (S.LATITUDE > 90.0f)
            S.LATITUDE = 90.0f;
        S.LATITUDE = S.LATITUDE * vorzplus;

        TB.text1(canvas, 80, 20, 10, 245,
                34, lon, 1, paint);
        if(S.LANGUAGE == K.DEU)
            TB.text1(canvas, 80, 20, 10, 260,
                34, "grad", 1, paint);

        // Same magnitude and sign split as for latitude, kept in vorzlon.
        if (S.LONGITUDE < 0.0f) {
            S.LONGITUDE = S.LONGITUDE * -1;
            vorzlon = -1;
        }

        vorzlon = toggleplusminus(canvas, 30, 274, x, y, TouchEvent, vorzlon);

        if (vorzlon == 1)
        {
            if (S.LANGUAGE == K.DEU ) lon = " Ost"; else lon = "East";
        }
        else
        {
            lon = "West";
        }
        TB.text1(canvas, 76, 20, 42, 356,
                34, lon, 1, paint);

        // Hundreds, tens and units of the degrees; for 11.5820, lt = 0, lc = 1 and ld = 1.
        lt = (int) (S.LONGITUDE / 100f);
        lc = (int) ((S.LONGITUDE - 100 * lt) / 10f);
        ld = (int) (S.LONGITUDE - 100 * lt - lc * 10);

        // For 11.5820 this is about 115820; after subtracting 11 * 10000 it leaves 5820, which
        // gives le = 5, lf = 8, lg = 2 and lh = 0.
        dez = S.LONGITUDE * 10000;
        if (myCalc.frac(dez, 1) > 0.9)
            dez++;
        dez = dez - (lt * 100 + lc * 10 + ld) * 10000;
        le = (int) (dez / 1000);
        dez = dez - le * 1000;
        lf = (int) dez / 100;
        dez = dez - lf * 100;
        lg = (int) dez / 10;
        lh = (int) (dez - lg * 10);
        for (int i = 0; i < 3; i++) {
            int xp = 93 + i * 53;
            if (i == 0)
                array1[0] = digit(canvas, xp, 270, x, y, TouchEvent, lt, paint);
            if (i == 1)
                array1[1] = digit(canvas, xp, 270, x, y, TouchEvent, lc, paint);
            if (i == 2)
                array1[2] = digit(canvas, xp, 270, x, y, TouchEvent, ld, paint);
        }
        for (int i = 0; i < 4; i++) {
            int xp = 268 + i * 53;
            if (i == 0)
                array2[0] = digit(canvas, xp, 270, x, y, TouchEvent, le, paint);
            if (i == 1)
                array2[1] = digit(canvas, xp, 270, x, y, TouchEvent, lf, paint);
            if (i == 2)
                array2[2] = digit(canvas, xp, 270, x, y, TouchEvent, lg, paint);
            if (i == 3)
                array2[3] = digit(canvas, xp, 270, x, y, TouchEvent, lh, paint);
        }
        // Three whole digits allow up to 999.9999, so the value is capped at 180 on the next
        // lines.
        float LongNeu = array1[0] * 100 + array1[1] * 10 + array1[2];
        LongNeu = LongNeu
                + ((1000f * array2[0] + 100f * array2[1] + 10f * array2[2] + 1f * array2[3]) / 10000f);
        LongNeu = (float) myCalc.round(LongNeu, 4);
        if (LongNeu > 180.0f)
            LongNeu = 180;
        S.LONGITUDE = LongNeu * vorzlon;

        // Runs after both coordinates are written back. With GPS on and a fix present, it
        // overwrites them, and the spinners show the new values on the next frame. A GPS_FLAG
        // change made here only affects the arrows from the next frame on.
        togglegps(canvas, 200, 400, x, y, TouchEvent, paint);

        TB.text1(canvas, 80, 28, 60, 496,
                34, zon, 1, paint);

        TB.text1(canvas, 80, 30, 260, 500, 34, "Offset", 1, paint);
        canvas.drawBitmap(Bmp.pfeil_hour_l, (int) (340 * K.scaleX), (int) (474 * K.scaleY), null);
        canvas.drawBitmap(Bmp.pfeil_hour_r, (int) (448 * K.scaleX), (int) (474 * K.scaleY), null);
        // Reads the S.LONGITUDE value that was just written, so the timezone follows any edit made
        // in the same frame.
        offset_zeitzone(canvas, paint, 500, x, y, TouchEvent);


        // **********************************************************
        // i Buttons
        // **********************************************************
        if (showInfo) paint.setAlpha(100); else  paint.setAlpha(255);
        // The icon that matches the current showInfo state is dimmed to alpha 100, and the other
        // is drawn fully opaque.
        canvas.drawBitmap(Bmp.icon_info,  (int) (5 * K.scaleX), (int) (410 * K.scaleY), paint);

        if (!showInfo) paint.setAlpha(100); else  paint.setAlpha(255);
        canvas.drawBitmap(Bmp.icon_info_tipp, (int) (5 * K.scaleX), (int) (470 * K.scaleY), paint);

        // Restores full alpha so the drawing below is not dimmed.
        paint.setAlpha(255);
        if (TouchEvent == 1) {
            // The lower icon's box (y 460) turns the info panel off and the upper box (y 400)
            // turns it on.
            if (TB.koll(x, y, 0, 460, 50, 50) == 2) if(showInfo) showInfo = false;
            if (TB.koll(x, y, 0, 400, 50, 50) == 2) if(!showInfo) showInfo = true;
        }
        myBigInfo.show_big_info_gps_timezone(canvas, paint, 20, 530, showInfo);
        // *********************************************************
        float p = (int) (10 * K.scaleY); // Rounded
        // A translucent grey rounded box behind the return arrow; p is the corner radius, scaled
        // to the screen height.
        paint.setColor(Color.argb(200, 96, 96, 96));
        canvas.drawRoundRect(
                (int) (200 * K.scaleX),
                (int) (660 * K.scaleY),
                (int) (280 * K.scaleX),
                (int) (710 * K.scaleY), p, p, paint); // Rounded
        canvas.drawBitmap(Bmp.b_return,
                (int) (220 * K.scaleX), (int) (665 * K.scaleY), null);

        // Only the return button is tested here; without a tap the result is always 800.
        if (TouchEvent == 1)
            ep = touchevents(x, y);
        else {
            ep = 800;
        }
        return ep;
    }

    /**
     * Draws one spinner at (x, y) and returns the digit dx after applying a tap on its arrows. The
     * plus box starts at (x+5, y-45) and the minus box at (x+5, y+70), each 40 by 40. Values wrap,
     * so 9 plus one gives 0 and 0 minus one gives 9. While GPS_FLAG is set, grey arrows are drawn
     * and the digit comes back unchanged.
     */
    private int digit(Canvas canvas, int x, int y, int xk, int yk,
                      int TouchEvent, int dx, Paint paint) {
        final int vibr = 10;
        int dez2 = dx;

        if (S.GPS_FLAG == false) {
            canvas.drawBitmap(Bmp.pfeilplus,
                    (int) ((x + 10) * K.scaleX),
                    (int) ((y - 40) * K.scaleY), null);
            canvas.drawBitmap(Bmp.pfeilminus,
                    (int) ((x + 10) * K.scaleX),
                    (int) ((y + 75) * K.scaleY), null);
            if (TouchEvent == 1) {
                if (TB.koll(xk, yk, x + 5, y - 45, 40, 40) == 2) {
                    ++dez2;
                    if (dez2 > 9)
                        dez2 = 0;
                    TB.vib(vibr, S.VIBRATE);
                }
                if (TB.koll(xk, yk, x + 5, y + 70, 40, 40) == 2) {
                    dez2--;
                    if (dez2 < 0)
                        dez2 = 9;
                    TB.vib(vibr,  S.VIBRATE);
                }
            }
        } else {
            canvas.drawBitmap(
                    Bmp.pfeilplus_grau,
                    (int) ((x + 10) * K.scaleX),
                    (int) ((y - 40) * K.scaleY), null);
            canvas.drawBitmap(
                    Bmp.pfeilminus_grau,
                    (int) ((x + 10) * K.scaleX),
                    (int) ((y + 75) * K.scaleY), null);
        }

        canvas.drawBitmap(Bmp.gps_eingabe, (int) (x * K.scaleX),
                (int) (y * K.scaleY), null);

        TB.text1(canvas, 80, 38, x + 15, y + 45,
                34, Integer.toString(dez2), 1, paint);

        return dez2;
    }

    /**
     * Returns the sign factor after a possible tap. Only a tap inside the 70 by 70 box while GPS
     * is off flips it; -1 becomes 1 and any other value becomes -1. Draws the plus bitmap for 1
     * and the minus bitmap otherwise.
     */
    private int toggleplusminus(Canvas canvas, int x, int y, int xk, int yk,
                                int TouchEvent, int dx2) {
        int dx = dx2;

        if ((TouchEvent == 1) & (S.GPS_FLAG == false)) {
            if (TB.koll(xk, yk, x - 5, y - 5, 70, 70) == 2) {
                if (dx == -1)
                    dx = 1;
                else
                    dx = -1;
                TB.vib(10,  S.VIBRATE);
            }
        }

        if (dx == 1) {
            canvas.drawBitmap(Bmp.plus,
                    (int) (x * K.scaleX), (int) (y * K.scaleY), null);
        } else {
            canvas.drawBitmap(Bmp.minus, (int) (x * K.scaleX),
                    (int) (y * K.scaleY), null);
        }
        return dx;
    }

    /**
     * A tap in the 128 by 64 box flips S.GPS_FLAG. With GPS off, the switch is red with the knob
     * left. With GPS on and K.gps_enabled, it is green with the knob right and copies a fix into S
     * or scrolls a searching text. With GPS on but K.gps_enabled false, it is red with the knob
     * right and asks for the phone's location service.
     */
    private void togglegps(Canvas canvas, int x, int y, int xk, int yk,
                           int TouchEvent, Paint paint) {
        String gpsdaten = null, line1, line2;
        String gpson, gpsoff;

        if (S.LANGUAGE == K.ENG) {
            gpson = "GPS > On";
            gpsoff = "GPS > Off";
        } else {
            gpson = "GPS > Ein";
            gpsoff = "GPS > Aus";
        }

        if ((TouchEvent == 1)
                & (TB.koll(xk, yk, x - 5, y - 5, 128, 64) == 2)) {
            if (S.GPS_FLAG == true) {
                S.GPS_FLAG = false;
            } else {
                S.GPS_FLAG = true;
            }
            TB.vib(10,  S.VIBRATE);
        }

        if (S.GPS_FLAG == false) {
            canvas.drawBitmap(Bmp.schalter_rot,
                    (int) (x * K.scaleX), (int) (y * K.scaleY), null);
            canvas.drawBitmap(Bmp.knopf, (int) ((x + 8) * K.scaleX),
                    (int) ((y + 8) * K.scaleY), null);
            TB.text1(canvas, 80, 30, 60, y + 40,
                    34, gpsoff, 1, paint);
        } else {
            if (K.gps_enabled) {
                canvas.drawBitmap(Bmp.schalter_gruen,
                        (int) (x * K.scaleX), (int) (y * K.scaleY), null);
                canvas.drawBitmap(Bmp.knopf, (int) ((x + 72) * K.scaleX),
                        (int) ((y + 8) * K.scaleY), null);
                TB.text1(canvas, 80, 30, 60, y + 40,
                        34, gpson, 1, paint);

                // A nonzero GPS latitude is taken as a fix, and both GPS coordinates replace the
                // stored ones every frame while it lasts.
                if ((S.GPS_LATITUDE != 0.0) & (S.GPS_LATITUDE != 0.0)) {
                    S.LATITUDE = S.GPS_LATITUDE;
                    S.LONGITUDE = S.GPS_LONGITUDE;

                } else {
                    // running text while waiting for a GPS fix
                    animc++;
                    // Each text frame lasts 11 calls, as animc resets after passing 10; animb then
                    // runs from 0 to 13 and starts over.
                    if (animc > 10) {
                        animc = 0;
                        animb++;
                        if (animb > 13) {
                            animb = 0;
                        }
                    }
                    // Each case moves the 14-character text one place to the right, with
                    // characters from the end coming back in at the front.
                    switch (animb) {
                        case 0:
                            gpsdaten = "Searching.....";
                            break;
                        case 1:
                            gpsdaten = ".Searching....";
                            break;
                        case 2:
                            gpsdaten = "..Searching...";
                            break;
                        case 3:
                            gpsdaten = "...Searching..";
                            break;
                        case 4:
                            gpsdaten = "....Searching.";
                            break;
                        case 5:
                            gpsdaten = ".....Searching";
                            break;
                        case 6:
                            gpsdaten = "g.....Searchin";
                            break;
                        case 7:
                            gpsdaten = "ng.....Searchi";
                            break;
                        case 8:
                            gpsdaten = "ing.....Search";
                            break;
                        case 9:
                            gpsdaten = "hing.....Searc";
                            break;
                        case 10:
                            gpsdaten = "ching.....Sear";
                            break;
                        case 11:
                            gpsdaten = "rching.....Sea";
                            break;
                        case 12:
                            gpsdaten = "arching.....Se";
                            break;
                        case 13:
                            gpsdaten = "earching.....S";
                            break;
                    }

                    TB.text1(canvas, 80, 20, 330,
							y + 35, 34, gpsdaten, 1, paint);
                }
            } else {
                canvas.drawBitmap(Bmp.schalter_rot,
                        (int) (x * K.scaleX), (int) (y * K.scaleY), null);
                canvas.drawBitmap(Bmp.knopf, (int) ((x + 72) * K.scaleX),
                        (int) ((y + 8) * K.scaleY), null);

                if (S.LANGUAGE == K.DEU) {
                    line1 = "Standortdienst am";
                    line2 = "Handy deaktiviert";
                } else {
                    line1 = "Enable Location-";
                    line2 = "service on Phone";
                }

                TB.text1(canvas, 50, 20, 325, y + 25,
                        34, line1, 1, paint);
                TB.text1(canvas, 50, 20, 325, y + 45,
						34, line2, 1, paint);
            }
        }
    }

    /**
     * Recomputes S.TIMEZONE from longitude on every call, replacing any earlier value, and lets
     * arrow taps change S.TIMEZONE_CORR. Both are drawn at height y.
     */
    private void offset_zeitzone(Canvas canvas, Paint paint, int y, int xk, int yk, int TouchEvent) {
        String zon2 = null;
        int i = 0;

        int dvu = 15;

        // Half of a 15-degree zone, signed like the longitude, is added so that truncating toward
        // zero rounds to the nearest zone. For 11.58, (11.58 + 7.5) / 15 = 1.27 gives 1; for -80,
        // -87.5 / 15 = -5.83 gives -5.
        float zoff = S.LONGITUDE < 0.0 ? (float) -dvu / 2f
                : (float) dvu / 2f;

        // timezone derived from 15 degree longitude zones
        S.TIMEZONE = (int) ((S.LONGITUDE + zoff) / (double) dvu);

        if (S.TIMEZONE < 0.0f) {
            zon2 = "( EDT )";
        } else {
            zon2 = "( UTC/GMT )";
        }

        // The correction moves in 0.5 steps and is clamped to the range -2 to 2; unlike the
        // digits, these arrows still work while GPS is on.
        if (TouchEvent == 1) {
            if (TB.koll(xk, yk, 335, y - 30, 50, 50) == 2) {
                S.TIMEZONE_CORR -= 0.5f;
                if (S.TIMEZONE_CORR < -2.0f)
                    S.TIMEZONE_CORR = -2.0f;
				TB.vib(10,  S.VIBRATE);
            }
            if (TB.koll(xk, yk, 430, y - 30, 50, 50) == 2) {
                S.TIMEZONE_CORR += 0.5f;
                if (S.TIMEZONE_CORR > 2.0f)
                    S.TIMEZONE_CORR = 2.0f;
				TB.vib(10,  S.VIBRATE);
            }
        }

        // Total offset shown on screen: the computed zone plus the manual correction.
        float zoffs_corr = S.TIMEZONE + S.TIMEZONE_CORR;

        // A negative value moves the text 6 units left to leave room for the minus sign, and
        // German moves it 4 more. For -5.5 in German, i = 194 - 6 - 4 = 184.
        if (zoffs_corr < 0.0f)
            i = 6;
        else
            i = 0;
        i = 194 - i;

        if (S.LANGUAGE == K.DEU)
            i = i - 4;

        // Float.toString writes whole values with one decimal, such as "1.0" or "-5.5".
        TB.text1(canvas, 50, 38, i, y + 4,
                34, Float.toString(zoffs_corr), 1, paint);

        TB.text1(canvas, 80, 20, 60, 520,
                34, zon2, 1, paint);

        // The correction value uses the same minus-sign shift, placed at x = 386 or 380.
        if (S.TIMEZONE_CORR < 0.0f)
            i = 6;
        else
            i = 0;

        i = 386 - i;

        TB.text1(canvas, 50, 38, i, y + 4,
                34, Float.toString(S.TIMEZONE_CORR), 1, paint);
    }

    /**
     * Returns 500 when the tap is inside the return button box at (195, 655), 100 by 60, and
     * vibrates; otherwise it returns 800.
     */
    private int touchevents(int x, int y) {
        final int vibr = 10;

        int r;

        if (TB.koll(x, y, 195, 655, 100, 60) == 2) {
			TB.vib(vibr,  S.VIBRATE);
            r = 500;
        } else {
            r = 800;
        }
        return r;
    }

    /**
     * Restarts the searching animation at its first frame and shows the info panel.
     */
    public void init() {
        animc = 0;
        animb = 0;

        showInfo=true;
    }

}

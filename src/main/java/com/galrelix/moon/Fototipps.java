/*
 * Draws a photo-planning screen onto an Android Canvas. From the sunrise and sunset times and the
 * sun's current altitude it shows the morning and evening blue-hour and golden-hour windows,
 * sunrise, sunset, day length, the time of highest sun, and the shadow length of a unit-high
 * object. showFoto repaints everything on each call and also advances a counter that pulses the
 * alpha of the sun icon marking the current phase. init resets that counter and must run before
 * the pulse can move. drawInfoBkgd paints the translucent rounded strip behind each row.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Fototipps {
    /**
     * Draws the date header at the top of the screen on every call to showFoto.
     */
    private final AnzeigeDatum myDate = new AnzeigeDatum();
    /**
     * Reused as a converter for every time on the screen. Each dez2time call replaces the value
     * that getStd and getMin return, so every getter pair must come straight after its own
     * dez2time call.
     */
    private final Calculations myCalc = new Calculations();
    /**
     * Counts showFoto calls since the pulse last stepped. It goes back to 0 each time animcounter
     * moves.
     */
    private int anim;
    /**
     * Direction of the pulse, +1 or -1, and flipped at either end of the range. Until init sets it
     * to 1 it keeps Java's default of 0, so animcounter never moves and alpha stays 255.
     */
    private int anim_flag;
    /**
     * Pulse position, which moves between 0 and 40 and is turned into icon alpha in showFoto.
     */
    private int animcounter;

    /**
     * Redraws the whole screen on each call. alti is compared against degree bands and printed as
     * "Altitude", and h picks the morning (h < 12) or evening (h > 12) icons. At h == 12 neither
     * set of band icons is drawn.
     */
    public void showFoto(Canvas canvas, Paint paint, int year, int month, int day, int h, int m, int s, int wday, int grossklein, int plus_minus, double sonnenaufgang, double sonnenuntergang, int sommerzeit, double alti,
                         CalcSun calc_sun) {
        String output;
        // pulse the icon transparency back and forth
        this.anim++;
        // The pulse steps only every few frames. For example, with K.speed_flag of 4 the threshold
        // is 4/2+1 = 3, so the counter moves on every third call.
        if (this.anim >= (K.speed_flag / 2) + 1) {
            this.animcounter += this.anim_flag;
            // Starting from 0 with flag +1 the counter climbs to 40, where it flips. It then falls
            // to 0, where the test for less than 1 flips it again. This keeps it in 0..40.
            if (this.animcounter < 1 | this.animcounter >= 40) {
                this.anim_flag *= -1;
            }
            this.anim = 0;
        }
        // Maps the counter to an alpha between 255 (counter 0) and 95 (counter 40, 255 - 160), so
        // the icons fade but never vanish.
        int alpha = 255 - (this.animcounter * 4);
        int korr = 0;
        int korr2 = 0;
        // In 12-hour mode, korr moves each time column 20 units left to make room for the am/pm
        // suffix. korr2 is taken off evening hours so they show on a 12-hour clock.
        if (S.TIME == K.AM_PM) {
            korr = 20;
            korr2 = 12;
        }
        this.myCalc.dez2time(sonnenaufgang);
        int std_s = (int) this.myCalc.getStd();
        int min_s = (int) this.myCalc.getMin();
        this.myCalc.dez2time(sonnenuntergang);
        int std_u = (int) this.myCalc.getStd();
        int min_u = (int) this.myCalc.getMin();
        // Day length by subtraction with a borrow. For sunrise 6:45 and sunset 18:20, sh = 12 and
        // sm = -25, and the borrow gives 11h 35m.
        int sh = std_u - std_s;
        int sm = min_u - min_s;
        if (sm < 0) {
            sh--;
            sm += 60;
        }
        this.myCalc.dez2time(sonnenaufgang);
        int this_std_s = (int) this.myCalc.getStd();
        int this_min_s = (int) this.myCalc.getMin();
        this.myCalc.dez2time(sonnenuntergang);
        int this_std_u = (int) this.myCalc.getStd();
        int this_min_u = (int) this.myCalc.getMin();
        // The four offsets mark the window edges. The morning blue hour runs from sunrise minus
        // getBlaueStunde8 to sunrise minus getBlaueStunde4, and the morning golden hour from there
        // to sunrise minus getGoldeneStunde. The evening windows mirror these by adding the same
        // offsets to sunset.
        this.myCalc.dez2time(sonnenaufgang - calc_sun.getGoldeneStunde());
        int std_gea = (int) this.myCalc.getStd();
        int min_gea = (int) this.myCalc.getMin();
        this.myCalc.dez2time(sonnenuntergang + calc_sun.getGoldeneStunde());
        int std_gde = (int) this.myCalc.getStd();
        int min_gde = (int) this.myCalc.getMin();
        this.myCalc.dez2time(sonnenaufgang - calc_sun.getBlaueStunde8());
        int blueHourMom8_start_hour = (int) this.myCalc.getStd();
        int blueHourMom8_start_min = (int) this.myCalc.getMin();
        this.myCalc.dez2time(sonnenuntergang + calc_sun.getBlaueStunde8());
        int blueHourEven8_end_hour = (int) this.myCalc.getStd();
        int blueHourEven8_end_min = (int) this.myCalc.getMin();
        this.myCalc.dez2time(sonnenaufgang - calc_sun.getBlaueStunde4());
        int blueHourMom4_end_hour = (int) this.myCalc.getStd();
        int blueHourMom4_end_min = (int) this.myCalc.getMin();
        this.myCalc.dez2time(sonnenuntergang + calc_sun.getBlaueStunde4());
        int blueHourEven4_start_hour = (int) this.myCalc.getStd();
        int blueHourEven4_start_min = (int) this.myCalc.getMin();
        // The full-size background bitmap is drawn first and covers the last frame, so nothing
        // from earlier calls stays on screen.
        canvas.drawBitmap(Bmp.bkgMoon, 0.0f, 0.0f, (Paint) null);
        this.myDate.showDate(canvas, 32, year, month, day, h, m, s, wday, sommerzeit, grossklein, plus_minus, paint);
        // Header strips use alpha 220 and data rows alternate between 150 and 100. All y values
        // are in base layout units that drawInfoBkgd scales.
        drawInfoBkgd(canvas, paint, 10.0f, 100, 470.0f, 30.0f, 220);
        if (S.LANGUAGE == K.DEU) {
            TB.text1(canvas, 76, 20, 0, 120, 10, "MORGENS", 1, paint);
        }
        if (S.LANGUAGE == K.ENG) {
            TB.text1(canvas, 76, 20, 0, 120, 10, "MORNING", 1, paint);
        }
        drawInfoBkgd(canvas, paint, 10.0f, 130, 470.0f, 30.0f, 150);
        // Any value below 10 gets a leading zero, for example 5 becomes "05", so times read as
        // HH:MM. The same pattern repeats for every hour and minute below.
        String this_blueHourMom8_start_hour = Integer.toString(blueHourMom8_start_hour);
        if (blueHourMom8_start_hour < 10) {
            this_blueHourMom8_start_hour = "0" + this_blueHourMom8_start_hour;
        }
        String this_blueHourMom8_start_min = Integer.toString(blueHourMom8_start_min);
        if (blueHourMom8_start_min < 10) {
            this_blueHourMom8_start_min = "0" + this_blueHourMom8_start_min;
        }
        String this_blueHourMom4_end_hour = Integer.toString(blueHourMom4_end_hour);
        if (blueHourMom4_end_hour < 10) {
            this_blueHourMom4_end_hour = "0" + this_blueHourMom4_end_hour;
        }
        String this_blueHourMom4_end_min = Integer.toString(blueHourMom4_end_min);
        if (blueHourMom4_end_min < 10) {
            this_blueHourMom4_end_min = "0" + this_blueHourMom4_end_min;
        }
        // Morning times are always marked " am" in 12-hour mode, and their hours are not changed.
        if (S.TIME == K.AM_PM) {
            output = this_blueHourMom8_start_hour + ":" + this_blueHourMom8_start_min + " am - " + this_blueHourMom4_end_hour + ":" + this_blueHourMom4_end_min + " am";
        } else {
            output = this_blueHourMom8_start_hour + ":" + this_blueHourMom8_start_min + " - " + this_blueHourMom4_end_hour + ":" + this_blueHourMom4_end_min;
        }
        if (S.LANGUAGE == K.DEU) {
            TB.text1(canvas, 70, 20, 40, 152, 34, "BLAUE STUNDE", 1, paint);
        }
        if (S.LANGUAGE == K.ENG) {
            TB.text1(canvas, 70, 20, 40, 152, 34, "BLUE HOUR", 1, paint);
        }
        TB.text1(canvas, 50, 20, 270 - korr, 152, 34, output, 1, paint);
        // The morning blue-hour icon shows only when the altitude is between -8 and -4 degrees
        // inclusive before noon. Its y of 120 puts it beside the blue-hour row at 130.
        if ((alti <= -4.0d) & (alti >= -8.0d) & (h < 12)) {
            paint.setAlpha(alpha);
            canvas.drawBitmap(Bmp.icon_sun_down, (int) (410.0f * K.scaleX), (int) (120.0f * K.scaleY), paint);
        }
        drawInfoBkgd(canvas, paint, 10.0f, 160, 470.0f, 30.0f, 100);
        String std_s2 = Integer.toString(this_std_s);
        if (this_std_s < 10) {
            std_s2 = "0" + std_s2;
        }
        String min_s2 = Integer.toString(this_min_s);
        if (this_min_s < 10) {
            min_s2 = "0" + min_s2;
        }
        if (S.TIME == K.AM_PM) {
            output = std_s2 + ":" + min_s2 + " am";
        } else {
            output = std_s2 + ":" + min_s2;
        }
        if (S.LANGUAGE == K.DEU) {
            TB.text1(canvas, 60, 20, 40, 182, 34, "SONNENAUFGANG", 1, paint);
        }
        if (S.LANGUAGE == K.ENG) {
            TB.text1(canvas, 60, 20, 40, 182, 34, "SUNRISE", 1, paint);
        }
        TB.text1(canvas, 60, 20, 270 - korr, 182, 34, output, 1, paint);
        drawInfoBkgd(canvas, paint, 10.0f, 190, 470.0f, 30.0f, 150);
        String this_blueHourMom4_end_hour2 = Integer.toString(blueHourMom4_end_hour);
        if (blueHourMom4_end_hour < 10) {
            this_blueHourMom4_end_hour2 = "0" + this_blueHourMom4_end_hour2;
        }
        String this_blueHourMom4_end_min2 = Integer.toString(blueHourMom4_end_min);
        if (blueHourMom4_end_min < 10) {
            this_blueHourMom4_end_min2 = "0" + this_blueHourMom4_end_min2;
        }
        String this_std_gea = Integer.toString(std_gea);
        if (std_gea < 10) {
            this_std_gea = "0" + this_std_gea;
        }
        String min_gea2 = Integer.toString(min_gea);
        if (min_gea < 10) {
            min_gea2 = "0" + min_gea2;
        }
        if (S.TIME == K.AM_PM) {
            output = this_blueHourMom4_end_hour2 + ":" + this_blueHourMom4_end_min2 + " am - " + this_std_gea + ":" + min_gea2 + " am";
        } else {
            output = this_blueHourMom4_end_hour2 + ":" + this_blueHourMom4_end_min2 + " - " + this_std_gea + ":" + min_gea2;
        }
        if (S.LANGUAGE == K.DEU) {
            TB.text1(canvas, 80, 20, 40, 212, 34, "GOLDENE STUNDE", 1, paint);
        }
        if (S.LANGUAGE == K.ENG) {
            TB.text1(canvas, 80, 20, 40, 212, 34, "GOLDEN HOUR", 1, paint);
        }
        TB.text1(canvas, 80, 20, 270 - korr, 212, 34, output, 1, paint);
        // The golden-hour band runs from -4 to 6 degrees. Inside it, the icon shows the sun below
        // the horizon at -0.1 or lower, half-risen for values above -0.1 up to 0.1, and risen
        // above 0.1.
        if ((alti <= 6.0d) & (alti >= -4.0d) & (h < 12)) {
            paint.setAlpha(alpha);
            if (alti <= -0.1d) {
                canvas.drawBitmap(Bmp.icon_sun_down, (int) (410.0f * K.scaleX), (int) (180.0f * K.scaleY), paint);
            }
            if (alti > -0.1d & alti <= 0.1d) {
                canvas.drawBitmap(Bmp.icon_sun_half, (int) (410.0f * K.scaleX), (int) (180.0f * K.scaleY), paint);
            }
            if (alti > 0.1d) {
                canvas.drawBitmap(Bmp.icon_sun_up, (int) (410.0f * K.scaleX), (int) (180.0f * K.scaleY), paint);
            }
        }
        String std_d = Integer.toString(sh);
        if (sh < 10) {
            std_d = "0" + std_d;
        }
        String min_d = Integer.toString(sm);
        if (sm < 10) {
            min_d = "0" + min_d;
        }
        if (S.LANGUAGE == K.DEU) {
            TB.text1(canvas, 50, 20, 50, 265, 34, "TAGESLAENGE:", 1, paint);
        }
        if (S.LANGUAGE == K.ENG) {
            TB.text1(canvas, 50, 20, 70, 265, 34, "DAY LENGTH:", 1, paint);
        }
        TB.text1(canvas, 50, 20, 270, 265, 34, std_d + "h " + min_d + "m", 1, paint);
        // High sun is taken as the midpoint between sunrise and sunset. For example, 6:30 and
        // 18:30 give 12:30.
        this.myCalc.dez2time(sonnenaufgang + ((sonnenuntergang - sonnenaufgang) / 2.0d));
        int hoechststand_h = (int) this.myCalc.getStd();
        int hoechststand_m = (int) this.myCalc.getMin();
        String std_h = Integer.toString(hoechststand_h);
        String min_h = Integer.toString(hoechststand_m);
        if (hoechststand_m < 10) {
            min_h = "0" + min_h;
        }
        if (S.TIME == K.AM_PM) {
            String m_string = " am";
            // Hours 12 and up get "pm". Hours above 12 are reduced by 12.
            if (hoechststand_h > 11) {
                m_string = " pm";
            }
            // Traced for 12:30: the hour 12 is above 11, so it gets " pm", but it is not above 12,
            // so it stays 12 and shows as "12:30 pm". 14:05 would become "02:05 pm".
            if (hoechststand_h > 12) {
                hoechststand_h -= 12;
                std_h = Integer.toString(hoechststand_h);
            }
            if (hoechststand_h < 10) {
                std_h = "0" + std_h;
            }
            output = std_h + ":" + min_h + m_string;
        } else {
            if (hoechststand_h < 10) {
                std_h = "0" + std_h;
            }
            output = std_h + ":" + min_h;
        }
        if (S.LANGUAGE == K.DEU) {
            TB.text1(canvas, 50, 20, 50, 295, 34, "SONNENHOECHSTSTAND: ", 1, paint);
        }
        if (S.LANGUAGE == K.ENG) {
            TB.text1(canvas, 50, 20, 70, 295, 34, "HIGH SUN: ", 1, paint);
        }
        TB.text1(canvas, 50, 20, 270, 295, 34, output, 1, paint);
        // Above 6 degrees no morning or evening band applies, so a risen-sun icon appears beside
        // the day-length area at any hour.
        if (alti > 6.0d) {
            paint.setAlpha(alpha);
            canvas.drawBitmap(Bmp.icon_sun_up, (int) (410.0f * K.scaleX), (int) (240.0f * K.scaleY), paint);
        }
        drawInfoBkgd(canvas, paint, 10.0f, 330, 470.0f, 30.0f, 220);
        if (S.LANGUAGE == K.DEU) {
            TB.text1(canvas, 76, 20, 0, 352, 10, "ABENDS", 1, paint);
        }
        if (S.LANGUAGE == K.ENG) {
            TB.text1(canvas, 76, 20, 0, 352, 10, "EVENING", 1, paint);
        }
        drawInfoBkgd(canvas, paint, 10.0f, 360, 470.0f, 30.0f, 150);
        // Because korr2 is 12 only in 12-hour mode, an evening hour such as 19 shows as 7 there
        // and stays 19 in 24-hour mode.
        String this_std_gde = Integer.toString(std_gde - korr2);
        if (std_gde < 10) {
            this_std_gde = "0" + this_std_gde;
        }
        String min_gde2 = Integer.toString(min_gde);
        if (min_gde < 10) {
            min_gde2 = "0" + min_gde2;
        }
        String this_blueHourEven4_start_hour = Integer.toString(blueHourEven4_start_hour - korr2);
        if (blueHourEven4_start_hour < 10) {
            this_blueHourEven4_start_hour = "0" + this_blueHourEven4_start_hour;
        }
        String this_blueHourEven4_start_min = Integer.toString(blueHourEven4_start_min);
        if (blueHourEven4_start_min < 10) {
            this_blueHourEven4_start_min = "0" + this_blueHourEven4_start_min;
        }
        if (S.TIME == K.AM_PM) {
            output = this_std_gde + ":" + min_gde2 + " pm - " + this_blueHourEven4_start_hour + ":" + this_blueHourEven4_start_min + " pm";
        } else {
            output = this_std_gde + ":" + min_gde2 + " - " + this_blueHourEven4_start_hour + ":" + this_blueHourEven4_start_min;
        }
        if (S.LANGUAGE == K.DEU) {
            TB.text1(canvas, 80, 20, 40, 382, 34, "GOLDENE STUNDE", 1, paint);
        }
        if (S.LANGUAGE == K.ENG) {
            TB.text1(canvas, 80, 20, 40, 382, 34, "GOLDEN HOUR", 1, paint);
        }
        TB.text1(canvas, 80, 20, 270 - korr, 382, 34, output, 1, paint);
        // Mirrors the morning golden-hour icon logic, but only when h is above 12. Its y of 350
        // sits beside the evening golden-hour row.
        if ((alti <= 6.0d) & (alti >= -4.0d) & (h > 12)) {
            paint.setAlpha(alpha);
            if (alti <= -0.1d) {
                canvas.drawBitmap(Bmp.icon_sun_down, (int) (410.0f * K.scaleX), (int) (350.0f * K.scaleY), paint);
            }
            if (alti <= 0.1d & alti > -0.1d) {
                canvas.drawBitmap(Bmp.icon_sun_half, (int) (410.0f * K.scaleX), (int) (350.0f * K.scaleY), paint);
            }
            if (alti > 0.1d) {
                canvas.drawBitmap(Bmp.icon_sun_up, (int) (410.0f * K.scaleX), (int) (350.0f * K.scaleY), paint);
            }
        }
        drawInfoBkgd(canvas, paint, 10.0f, 390, 470.0f, 30.0f, 100);
        // Sunset always gets " pm" in 12-hour mode. For example, 19:42 becomes "07:42 pm".
        if (S.TIME == K.AM_PM) {
            this_std_u -= 12;
        }
        String std_u2 = Integer.toString(this_std_u);
        if (this_std_u < 10) {
            std_u2 = "0" + std_u2;
        }
        String min_u2 = Integer.toString(this_min_u);
        if (this_min_u < 10) {
            min_u2 = "0" + min_u2;
        }
        if (S.TIME == K.AM_PM) {
            output = std_u2 + ":" + min_u2 + " pm";
        } else {
            output = std_u2 + ":" + min_u2;
        }
        if (S.LANGUAGE == K.DEU) {
            TB.text1(canvas, 60, 20, 40, 412, 34, "SONNENUNTERGANG", 1, paint);
        }
        if (S.LANGUAGE == K.ENG) {
            TB.text1(canvas, 60, 20, 40, 412, 34, "SUNSET", 1, paint);
        }
        TB.text1(canvas, 60, 20, 270 - korr, 412, 34, output, 1, paint);
        drawInfoBkgd(canvas, paint, 10.0f, 420, 470.0f, 30.0f, 150);
        String this_blueHourEven4_start_hour2 = Integer.toString(blueHourEven4_start_hour - korr2);
        if (blueHourEven4_start_hour < 10) {
            this_blueHourEven4_start_hour2 = "0" + this_blueHourEven4_start_hour2;
        }
        String this_blueHourEven4_start_min2 = Integer.toString(blueHourEven4_start_min);
        if (blueHourEven4_start_min < 10) {
            this_blueHourEven4_start_min2 = "0" + this_blueHourEven4_start_min2;
        }
        String this_blueHourEven8_end_hour = Integer.toString(blueHourEven8_end_hour - korr2);
        if (blueHourEven8_end_hour < 10) {
            this_blueHourEven8_end_hour = "0" + this_blueHourEven8_end_hour;
        }
        String this_blueHourEven8_end_min = Integer.toString(blueHourEven8_end_min);
        if (blueHourEven8_end_min < 10) {
            this_blueHourEven8_end_min = "0" + this_blueHourEven8_end_min;
        }
        if (S.TIME == K.AM_PM) {
            output = this_blueHourEven4_start_hour2 + ":" + this_blueHourEven4_start_min2 + " pm - " + this_blueHourEven8_end_hour + ":" + this_blueHourEven8_end_min + " pm";
        } else {
            output = this_blueHourEven4_start_hour2 + ":" + this_blueHourEven4_start_min2 + " - " + this_blueHourEven8_end_hour + ":" + this_blueHourEven8_end_min;
        }
        if (S.LANGUAGE == K.DEU) {
            TB.text1(canvas, 70, 20, 40, 442, 34, "BLAUE STUNDE", 1, paint);
        }
        if (S.LANGUAGE == K.ENG) {
            TB.text1(canvas, 70, 20, 40, 442, 34, "BLUE HOUR", 1, paint);
        }
        TB.text1(canvas, 50, 20, 270 - korr, 442, 34, output, 1, paint);
        // The evening blue-hour icon uses the same -8 to -4 band as the morning one, placed beside
        // the row at 420.
        if ((alti <= -4.0d) & (alti >= -8.0d) & (h > 12)) {
            paint.setAlpha(alpha);
            canvas.drawBitmap(Bmp.icon_sun_down, (int) (410.0f * K.scaleX), (int) (410.0f * K.scaleY), paint);
        }
        drawInfoBkgd(canvas, paint, 10.0f, 480, 470.0f, 30.0f, 220);
        if (S.LANGUAGE == K.DEU) {
            TB.text1(canvas, 76, 20, 0, 502, 10, "SCHATTENLAENGE", 1, paint);
        }
        if (S.LANGUAGE == K.ENG) {
            TB.text1(canvas, 76, 20, 0, 502, 10, "SHADOW LENGHT", 1, paint);
        }
        drawInfoBkgd(canvas, paint, 10.0f, 510, 470.0f, 30.0f, 150);
        if (S.LANGUAGE == K.DEU) {
            TB.text1(canvas, 50, 20, 40, 532, 34, "Sonne, Altitude:", 1, paint);
        }
        if (S.LANGUAGE == K.ENG) {
            TB.text1(canvas, 50, 20, 40, 532, 34, "Sun, Altitude:", 1, paint);
        }
        // alti is shown rounded to two decimals. This same string is also the fallback shadow text
        // when alti is exactly 0.
        double altitude = this.myCalc.round(alti, 2);
        String body_alt = Double.toString(altitude);
        TB.text1(canvas, 50, 20, 270, 532, 34, altitude + "\u00b0", 1, paint);
        drawInfoBkgd(canvas, paint, 10.0f, 540, 470.0f, 30.0f, 100);
        if (S.LANGUAGE == K.DEU) {
            TB.text1(canvas, 50, 20, 40, 562, 34, "Objekthoehe:", 1, paint);
        }
        if (S.LANGUAGE == K.ENG) {
            TB.text1(canvas, 50, 20, 40, 562, 34, "Object height", 1, paint);
        }
        // Only an S.DISTANCE of 1609 switches the labels to yards. The shadow value is a ratio to
        // the 1-unit object height, so the same number is shown whichever unit label is used.
        if (S.DISTANCE == 1609) {
            TB.text1(canvas, 50, 20, 270, 562, 34, "1 Yard", 1, paint);
        } else {
            TB.text1(canvas, 50, 20, 270, 562, 34, "1 Meter", 1, paint);
        }
        drawInfoBkgd(canvas, paint, 10.0f, 570, 470.0f, 30.0f, 150);
        if (S.LANGUAGE == K.DEU) {
            TB.text1(canvas, 50, 20, 40, 592, 34, "Schattenlaenge:", 1, paint);
        }
        if (S.LANGUAGE == K.ENG) {
            TB.text1(canvas, 50, 20, 40, 592, 34, "Shadow lenght:", 1, paint);
        }
        // The cotangent is used only above 0.05 degrees. At exactly 0.05 it would be about 1146,
        // which is why smaller positive altitudes show the "greater 1000" text instead of a
        // number. For example, 45 degrees gives 1.0 and 30 degrees gives 1.73.
        if (alti > 0.05d) {
            // shadow length of a unit-high object: cos(alt) / sin(alt), altitude in radians
            double body_alt2 = K.co * alti;
            // Math.sin(1.5707963 - x) is cos x, so the ratio is the cotangent of the altitude.
            // Multiplying by 1.0 scales it to the unit object height.
            String output2 = Double.toString(this.myCalc.round((Math.sin(1.5707963d - body_alt2) / Math.sin(body_alt2)) * 1.0d, 2));
            if (S.DISTANCE == 1609) {
                TB.text1(canvas, 50, 20, 270, 592, 34, output2 + " Yards", 1, paint);
            } else {
                TB.text1(canvas, 50, 20, 270, 592, 34, output2 + " Meter", 1, paint);
            }
        } else {
            // Only altitudes above 0 and up to 0.05 reach this branch with a positive value. If
            // the language is neither DEU nor ENG, body_alt keeps the rounded altitude string.
            if (alti > 0.0d) {
                if (S.LANGUAGE == K.DEU) {
                    if (S.DISTANCE == 1609) {
                        body_alt = "groesser 1000 Yards";
                    } else {
                        body_alt = "groesser 1000 Meter";
                    }
                }
                if (S.LANGUAGE == K.ENG) {
                    if (S.DISTANCE == 1609) {
                        body_alt = "greater 1000 Yards";
                    } else {
                        body_alt = "greater 1000 Meter";
                    }
                }
            }
            if (alti < 0.0d) {
                if (S.LANGUAGE == K.DEU) {
                    body_alt = "Sonne untergegangen";
                }
                if (S.LANGUAGE == K.ENG) {
                    body_alt = "Sun has set";
                }
            }
            // One text call covers every non-numeric case: the "greater 1000" text, the "set"
            // text, or the plain altitude when alti is exactly 0.
            TB.text1(canvas, 50, 20, 270, 592, 34, body_alt, 1, paint);
        }
    }

    /**
     * Fills a grey (96, 96, 96) rounded rectangle whose opacity is trans. Position, size and the
     * 10-unit corner radius are given in base layout units and multiplied by K.scaleX or K.scaleY.
     * The radius uses scaleY on both axes.
     */
    private void drawInfoBkgd(Canvas canvas, Paint paint, float x_pos, float y_pos, float width, float height, int trans) {
        // setColor replaces the shared paint's color and alpha together, so any icon alpha set
        // earlier does not carry into the next strip.
        paint.setColor(Color.argb(trans, 96, 96, 96));
        canvas.drawRoundRect((int) (K.scaleX * x_pos), (int) (K.scaleY * y_pos), (int) ((x_pos + width) * K.scaleX), (int) ((y_pos + height) * K.scaleY), (int) (K.scaleY * 10.0d), (int) (K.scaleY * 10.0d), paint);
    }

    /**
     * Puts the pulse at its start, fully opaque and heading toward fading. Call this before the
     * first showFoto, or the icons never pulse.
     */
    public void init() {
        this.anim_flag = 1;
        this.animcounter = 0;
        this.anim = 0;
    }
}

/*
 * Draws a settings page for a sun-and-moon widget onto a Canvas and handles a tap in the same
 * call. show_widgetmoonsun_settings paints text, the selected sun image, info overlays, arrows, an
 * info switch and a back button, all placed in a 480-wide reference space scaled by K.scaleX and
 * K.scaleY. When flag is 1, toggleinfos and then touchevents react to the touch point, changing
 * S.SUNMOONWIDGETIMAGE, S.SUNMOONWIDGETINFOS and i_sunmoon, and the return code reports whether
 * the back button was hit.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class WidgetSunMoon_Settings {

    private final BigInfoScreen myBigInfoScreen = new BigInfoScreen();
    /**
     * 0 shows the small info icon and 1 the enlarged info view; the value is kept between calls
     * until touchevents flips it or init clears it.
     */
    private int i_sunmoon;


    /**
     * Returns 830 unless a touch (flag 1) hits the back button, in which case it returns 500.
     * Drawing comes before touchevents, so a tap changes the image and the arrows only on the next
     * call.
     */
    public int show_widgetmoonsun_settings(Canvas canvas, Paint paint, int touchpoint_x, int touchpoint_y, int flag) {
        int click = 830;

        String headline, sunupdown, sunupdown2, moonvisible, txt1, txt2;
        int offset, j, k;

        if (S.LANGUAGE == K.ENG) {
            txt1 = "The sun is shown during the day";
            txt2 = "and the moon after sunset";
            headline = "Widget Moon and Sun";
            sunupdown = "Moon/Sunset";
            sunupdown2 = "Moon/Sunrise";
            moonvisible = "Moon is visible or not";
        } else {
            txt1 = "Am Tag wird die Sonne angezeigt, und";
            txt2 = "nach Sonnenuntergang der Mond";
            headline = "Widget Mond und Sonne";
            moonvisible = "Mond ist sichtbar oder nicht";
            sunupdown = "Mond / Sonnenuntergang";
            sunupdown2 = "Mond / Sonnenaufgang";
        }

        canvas.drawColor(Color.BLACK);            // Hintergrund löschen

        TB.text1(canvas, 80, 38, 0, 35, 10, headline, 1, paint);
        TB.text1(canvas, 50, 20, 0, 65, 10, txt1, 1, paint);
        TB.text1(canvas, 50, 20, 0, 85, 10, txt2, 1, paint);

        // Centres the image: its pixel width divided by K.scaleX gives reference units, and half
        // of what is left of 480 becomes the left edge, e.g. a width of 200 gives (480-200)/2 =
        // 140.
        int sunA_x = (int) ((480.0 - Bmp.sun[1].getWidth() / K.scaleX) / 2.0);

        j = sunA_x;
        k = 100 + 5;            // Grafik

        // Values of 1 or below fall back to Bmp.sun[1]; higher values index Bmp.sun directly.
        if (S.SUNMOONWIDGETIMAGE > 1) {
            canvas.drawBitmap(Bmp.sun[S.SUNMOONWIDGETIMAGE], (int) (j * K.scaleX), (int) (k * K.scaleY), null);
        } else
            canvas.drawBitmap(Bmp.sun[1], (int) (j * K.scaleX), (int) (k * K.scaleY), null);



        if (S.SUNMOONWIDGETIMAGE > 0) {
            if (i_sunmoon == 0) {
                canvas.drawBitmap(Bmp.icon_info, (int) (80 * K.scaleX), (int) (145 * K.scaleY), null);
            } else {
                myBigInfoScreen.show_bmp_infos_sun(canvas, paint, 20, 225, S.SUNMOONWIDGETIMAGE);    // Sonnenstand
            }
        }

//            LL
        if (S.SUNMOONWIDGETIMAGE > 1) {
            // Arrows are drawn only where a step is possible, left above image 1 and right below
            // image 14, matching the clamps in touchevents.
            canvas.drawBitmap(Bmp.button_links, (int) (5 * K.scaleX), (int) (175 * K.scaleY), null);
        }

//            RR
        if (S.SUNMOONWIDGETIMAGE < 14) {
            canvas.drawBitmap(Bmp.button_rechts, (int) (435 * K.scaleX), (int) (175 * K.scaleY), null);
        }


        // These rows follow S.SUNMOONWIDGETINFOS as it was before toggleinfos runs below, so a tap
        // on the switch shows or hides them only on the next call.
        if (S.SUNMOONWIDGETINFOS == 1) {        // Infos Sun

            paint.setColor(Color.argb(100, 80, 80, 80));
            offset = 0;
            canvas.drawRect((int) (80 * K.scaleX), (int) ((425 + offset) * K.scaleY), (int) (400 * K.scaleX), (int) ((445 + offset) * K.scaleY), paint);
            TB.text1(canvas, 50, 18, 0, 441 + offset, 10, moonvisible, 0, paint);

            paint.setColor(Color.argb(70, 80, 80, 80));
            canvas.drawRect((int) (80 * K.scaleX), (int) ((445 + offset) * K.scaleY), (int) (400 * K.scaleX), (int) ((465 + offset) * K.scaleY), paint);
            TB.text1(canvas, 60, 18, 0, 461 + offset, 10, sunupdown2, 0, paint);

            paint.setColor(Color.argb(100, 80, 80, 80));
            canvas.drawRect((int) (80 * K.scaleX), (int) ((465 + offset) * K.scaleY), (int) (400 * K.scaleX), (int) ((485 + offset) * K.scaleY), paint);
            TB.text1(canvas, 60, 18, 0, 481 + offset, 10, sunupdown, 0, paint);
        }

        toggleinfos(canvas, 330, 520, touchpoint_x, touchpoint_y, flag, paint);

//          ZURÜCK
        int radius = (int) (10 * K.scaleY);
        paint.setColor(Color.argb(150, 96, 96, 96));
        canvas.drawRoundRect((int) (200 * K.scaleX), (int) (660 * K.scaleY), (int) (280 * K.scaleX), (int) (710 * K.scaleY), radius, radius, paint);
        canvas.drawBitmap(Bmp.b_return, (int) (220 * K.scaleX), (int) (665 * K.scaleY), null);

        if (flag == 1) {            // TOUCH
            click = touchevents(touchpoint_x, touchpoint_y);
        }
        return click;
    }

    private int touchevents(int touch_x, int touch_y) {
        int click = 830;

        if (i_sunmoon == 0) {

            // Only one of the two areas is checked in each state, so a single tap cannot both open
            // the info view at 75,145 and close it at 10,240.
            if (TB.koll(touch_x, touch_y, 75, 145, 50, 50) == 2) {
                i_sunmoon = 1;
                TB.vib(10, S.VIBRATE);
            }
        } else {

            if (TB.koll(touch_x, touch_y, 10, 240, 50, 50) == 2) {
                i_sunmoon = 0;
                TB.vib(10, S.VIBRATE);
            }
        }


        // << WEITER BLÄTTERN <<
        if (TB.koll(touch_x, touch_y, 0, 175, 50, 90) == 2) {
            // This hit area stays live even when the left arrow is hidden; the clamp holds the
            // index at 1 or more, e.g. 1 steps to 0 and is reset to 1.
            --S.SUNMOONWIDGETIMAGE;
            if (S.SUNMOONWIDGETIMAGE < 1) S.SUNMOONWIDGETIMAGE = 1;
            TB.vib(10, S.VIBRATE);
        }

        // <<   WEITER BLÄTTERN >>
        if (TB.koll(touch_x, touch_y, 430, 175, 50, 90) == 2) {
            // Upper clamp: 14 steps to 15 and is reset to 14.
            ++S.SUNMOONWIDGETIMAGE;
            if (S.SUNMOONWIDGETIMAGE >= 15) S.SUNMOONWIDGETIMAGE = 14;
            TB.vib(10, S.VIBRATE);
        }

//          ZURÜCK
        if (TB.koll(touch_x, touch_y, 195, 655, 100, 60) == 2) {
            TB.vib(10, S.VIBRATE);
            click = 500;
        }

        return click;
    }

    private void toggleinfos(Canvas canvas, int x, int y, int pos_x, int pos_y, int flag, Paint paint) {
        String text1a, text1b;

        if (S.LANGUAGE == K.ENG) {
            text1a = "Infos On";
            text1b = "Infos Off";
        } else {
            text1a = "Infos Ein";
            text1b = "Infos Aus";
        }

        // The non-short-circuit & evaluates TB.koll even when flag is not 1; the toggle needs both
        // sides to be true.
        if (((flag == 1) & (TB.koll(pos_x, pos_y, x - 5, y - 5, 128, 64) == 2))) {
            // Any value other than 1 becomes 1, so a toggle always leaves 0 or 1.
            if (S.SUNMOONWIDGETINFOS == 1) S.SUNMOONWIDGETINFOS = 0;
            else S.SUNMOONWIDGETINFOS = 1;

            TB.vib(10, S.VIBRATE);
        }

        // The knob sits at x+8 on the red switch when off and at x+72 on the green one when on, so
        // it moves 64 units between the two states.
        if (S.SUNMOONWIDGETINFOS == 0) {
            canvas.drawBitmap(Bmp.schalter_rot, (int) (x * K.scaleX), (int) (y * K.scaleY), null);
            canvas.drawBitmap(Bmp.knopf, (int) ((x + 8) * K.scaleX), (int) ((y + 8) * K.scaleY), null);
            TB.text1(canvas, 80, 38, 100, y + 40, 34, text1b, 1, paint);
        } else {
            canvas.drawBitmap(Bmp.schalter_gruen, (int) (x * K.scaleX), (int) (y * K.scaleY), null);
            canvas.drawBitmap(Bmp.knopf, (int) ((x + 72) * K.scaleX), (int) ((y + 8) * K.scaleY), null);
            TB.text1(canvas, 80, 38, 100, y + 40, 34, text1a, 1, paint);
        }
    }

    public void init() {
        i_sunmoon = 0;
    }

}

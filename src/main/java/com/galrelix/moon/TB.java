package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class TB {

    /**
     * Returns a value from 0 to max inclusive; max must be at least 0, or nextInt throws.
     */
    static int getRnd(int max) {

        Random random = new Random();

        return random.nextInt(max+1);
    }

    static int text1(Canvas canvas, int color, int textSize, int x, int y, int position, String text, int shadow, Paint tp) {
        // color codes:
        // 50 = White color
        // 60 = Yellow color
        // 55 = Darkred color
        // 70 = Blue color
        // 75 = Grey color
        // 76 = Light grey color
        // 80 = Orange color
        // 85 = Black color
        // 65 = Green

        tp.setTextSize((int) (textSize * K.scale));
        // Narrows the glyphs to 80 percent, and the width measured next already reflects that.
        tp.setTextScaleX(0.8f);

        int tw = (int) tp.measureText(text);

        int si = 0;

        // y == 1000 only measures the text without drawing it
        if (y != 1000) {

            // Positions are in a 480-wide reference frame: 10 centers on 240 plus x, and 30
            // right-aligns with a 10-unit margin. With scaleX 2 and tw 100, position 10 and x 0
            // give 430.
            if (position == 10)
                x = x + (int) (240 * K.scaleX) - tw / 2;
            else if (position == 30)
                x = (int) (480 * K.scaleX - tw - (10 * K.scaleX));
            else
                x = (int) (x * K.scaleX);

            y = (int) (y * K.scaleY);

            // The shadow is drawn first so the main text covers it; the offset is 2 pixels, 4 for
            // size 38 and 3 for size 30.
            if (shadow == 1) {
                tp.setColor(Color.BLACK);

                // ---------------------

                si = 2;

                if (textSize == 38)
                    si = 4;

                if (textSize == 30)
                    si = 3;

                canvas.drawText(text, x + si, y + si, tp);
            }

            // An unknown color code keeps the paint's current color, which is black after a
            // shadow.
            switch (color) {
                case 50:
                    tp.setColor(Color.WHITE);
                    break;
                case 60:
                    tp.setColor(Color.YELLOW);
                    break;
                case 55:
                    tp.setColor(Color.rgb(192, 0, 0));
                    break;
                case 65:
                    tp.setColor(Color.rgb(0, 164, 0));
                    break;
                case 70:
                    tp.setColor(Color.rgb(73, 82, 255)); // 0x4952FF
                    break;
                case 75:
                    tp.setColor(Color.rgb(128, 128, 128));
                    break;
                case 76:
                    tp.setColor(Color.rgb(170, 170, 170)); // 0xAAAAAA
                    break;
                case 80:
                    tp.setColor(Color.rgb(255, 165, 24)); // 0xFFA518
                    break;
                case 85:
                    tp.setColor(Color.BLACK);
                    break;
            }

            canvas.drawText(text, x, y, tp);
        }

        // The width is returned in reference units so callers can lay out with unscaled
        // coordinates.
        return(int)((tw / K.scaleX));
    }

    static int text_fade(Canvas canvas, int color, int textSize, int x, int y, boolean center, String text, int shadow, int scale, Paint tp, int alpha) {
        // color codes:
        // 50 = White color
        // 60 = Yellow color
        // 55 = Darkred color
        // 56 = Light red color
        // 70 = Blue color
        // 75 = Grey color
        // 80 = Orange color
        // 85 = Black color
        // 65 = Green

        tp.setTextSize((int) (textSize * K.scale));
        tp.setTextScaleX(0.8f);

        int tw = (int) tp.measureText(text);


        if (center)
            x = (int) (240 * K.scaleX) - tw / 2;
        else
            x = (int)(x * K.scaleX);

        // A nonzero scale places y with the uniform factor instead of the vertical one.
        if (scale == 0)
            y = (int) (y * K.scaleY);
        else
            y = (int) (y * K.scale);

        if (shadow == 1) {
            // The shadow uses the same alpha as the text, so both fade together.
            tp.setColor(Color.argb(alpha,0,0,0));

            // ---------------------

            int si = 2;

            if (textSize == 38)
                si = 4;

            canvas.drawText(text, x + si, y + si, tp);
        }

            switch (color) {
                case 50:
                    tp.setColor(Color.argb(alpha,255,255,255));
                    break;
                case 60:
                    tp.setColor(Color.argb(alpha,255,255,0));
                    break;
                case 55:
                    tp.setColor(Color.argb(alpha,192,0,0));
                    break;
                case 65:
                    tp.setColor(Color.argb(alpha,0,164,0));
                    break;
                case 56:
                    tp.setColor(Color.argb(alpha,255,100,100));
                    break;
                case 70:
                    tp.setColor(Color.argb(alpha,73,82,255)); // 0x4952FF
                    break;
                case 75:
                    tp.setColor(Color.argb(alpha,128,128,128));
                    break;
                case 80:
                    tp.setColor(Color.argb(alpha,255, 165, 24)); // 0xFFA518
                    break;
                case 85:
                    tp.setColor(Color.argb(alpha,0,0,0));
                    break;
            }

            canvas.drawText(text, x, y, tp);

        return(int)((tw / K.scaleX));
    }

    static void vib(int time, boolean vibrate) {
        // vibrate
        if (vibrate)  {
            // The pattern means no delay, then time milliseconds of vibration.
            long[] tempArray = {0, time};
            MoonActivity.vib.vibrate(tempArray, -1); // - 1 = do not repeat,
        }

    }

    static void drawSquare(Canvas canvas, Paint p, float x, float y, float xhi, float yhi, int r, int g, int b, int alpha) {
        p.setColor(Color.argb(alpha, r, g, b)); // Make color transparent if alpha is changed to 0 - 254

        int xi = (int) (x * K.scaleX);
        int xf = (int) ((x + xhi) * K.scaleX);

        int yi = (int) (y * K.scaleY);
        int yf = (int) ((y + yhi) * K.scaleY);

        // The corner radius is 10 reference units on both axes, scaled vertically.
        int xhi1 = (int)(10 * K.scaleY);
        int yhi1 = (int)(10 * K.scaleY);

        canvas.drawRoundRect(xi, yi, xf, yf, xhi1, yhi1, p);
    }


    /**
     *
     * @param fingerX X Value of Touchevent
     * @param fingerY Y Value of Touchevent
     * @param checkX X Value of Area to be checked
     * @param checkY Y Value of Area to be checked
     * @param checkW width of Area to be checked
     * @param checkH height of Area to be checked
     * @return number of axes (0-2) on which the touch lies within the area
     */
    static int koll(int fingerX, int fingerY,
                      int checkX, int checkY, int checkW, int checkH) {

        // Edges count as inside; only a result of 2 means the touch lies within the area.
        int count = 0;
        if (fingerX >= checkX && fingerX <= checkX + checkW) {
            count++;
        }
        if (fingerY >= checkY && fingerY <= checkY + checkH) {
            count++;
        }
        return count;
    }

}

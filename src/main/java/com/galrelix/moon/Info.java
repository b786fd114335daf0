/*
 * Draws the first-start welcome screen (title, intro text in German or English, an animated
 * language prompt, language switches, location and date buttons and a next button) and turns a
 * finger lift on it into the next view id. show_info draws only while S.FIRSTSTART is non-zero and
 * otherwise returns K.MOONVIEW; touchevents runs on ACTION_UP in either case and may change
 * S.LANGUAGE or S.FIRSTSTART. The animation fields persist between calls, so initInfo must run
 * first, and each show_info call advances the prompt one step.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public  class Info {

    private int anim_flag, anim_lang, animcounter;
    private String str_language;
    /**
     * Alpha 160 of 255 keeps the two wide button bitmaps partly see-through.
     */
    private final Paint MyButtonPaint = new Paint();

    /**
     * Without this call anim_flag stays 0, so the counter never moves, and str_language stays
     * null.
     */
    public void initInfo(){
        anim_flag=1;
        anim_lang=0;
        animcounter=0;
        str_language="Select your Language";
        MyButtonPaint.setAlpha(160);
    }

    public int show_info(Canvas c, Paint myPaint, int aktx, int akty, int Action){
        int WORK_VIEW;

        if(S.FIRSTSTART == 0) WORK_VIEW = K.MOONVIEW;
        else {
            c.drawBitmap(Bmp.bkgMoon, 0, 0, null);
            int xm = (int) (20* K.scaleX);
            int ym = (int) (65* K.scaleY);
            myPaint.setAlpha(130);
            c.drawBitmap(Bmp.about01, xm,ym, myPaint);
            myPaint.setAlpha(255);
            // laenge is the y value of each text line: the English block steps from this 105 to
            // 140, 165, 190 and 215, while the German block uses fixed values from 135 to 223 in
            // steps of 22.
            int laenge=105, breite;
            TB.text1(c,80, 38, 210, laenge, 34, "Moon and Sun", 1, myPaint);

            if(S.LANGUAGE == K.DEU) {  //###  GERMAN ###########################################################
                TB.text1(c,75, 38, 0, 45, 10, "Herzlich Willkommen zu", 1, myPaint);
                laenge=135;
                TB.text1(c,75, 20, 210, laenge, 34, "Diese App bietet zahlreiche", 1, myPaint);
                laenge=157;
                TB.text1(c,75, 20, 210, laenge, 34, "Berechnungen rund um Mond", 1, myPaint);
                laenge=179;
                TB.text1(c,75, 20, 210, laenge, 34, "und Sonne, Infos fuer Foto-", 1, myPaint);
                laenge=201;
                TB.text1(c,75, 20, 210, laenge, 34, "grafen und Ereignisse im ", 1, myPaint);
                laenge=223;
                TB.text1(c,75, 20, 210, laenge, 34, "Zusammenhang mit dem Mond", 1, myPaint);
            }

            if(S.LANGUAGE == K.ENG) { //### ENGLISH ##########################################################
                TB.text1(c,75, 38, 0, 45, 10, "Welcome to", 1, myPaint);
                laenge=laenge+35;
                TB.text1(c,75, 20, 210, laenge, 34, "This App offers a lot of", 1, myPaint);
                laenge=laenge+25;
                TB.text1(c,75, 20, 210, laenge, 34, "calculations for Moon and Sun,", 1, myPaint);
                laenge=laenge+25;
                TB.text1(c,75, 20, 210, laenge, 34, "infos for fotographers and ", 1, myPaint);
                laenge=laenge+25;
                TB.text1(c,75, 20, 210, laenge, 34, "events related to the moon", 1, myPaint);
            }

            // The counter climbs to 50, the flag flips to -1, the counter falls to 0 and the flag
            // flips back. Only the flip at the top advances anim_lang, which alternates between 1
            // and 0, so the prompt first turns German at the second peak (call 150) and then
            // switches every 100 calls.
            animcounter = animcounter + anim_flag;
            if (animcounter >= 50 | animcounter < 1) {
                anim_flag = anim_flag * -1;
                if (anim_flag == -1) {
                    anim_lang++;
                    if (anim_lang == 2) {
                        anim_lang=0;
                        str_language="Waehle Deine Sprache ";
                    } else str_language="Select your Language";

                }
            }
            // Counter 0 gives alpha 255 and counter 50 gives 5, so the text changes language while
            // it is nearly invisible.
            int pos = (animcounter * 5);
            int alpha = 255 - pos;

            c.drawBitmap(Bmp.icon_sprechblase, (int)( 100 * K.scaleX), (int)( 310 * K.scaleY), null);
            TB.text_fade(c,80, 38, 0, 290, true, str_language, 1, 0, myPaint, alpha);
            breite=(int)(310 * K.scaleY);
            // The orange icon marks the active language, whose label gets code 50 (K.WEISS) while
            // the other gets 75 (K.GRAU); any value other than K.ENG shows German as selected.
            if(S.LANGUAGE==K.ENG){
                c.drawBitmap(Bmp.icon_language_orange, (int)( 176 * K.scaleX), breite, null);
                c.drawBitmap(Bmp.icon_language_grey, (int)( 241 * K.scaleX), breite, null);
                TB.text1(c,50, 38, 181, 344, 34, "EN", 1, myPaint);
                TB.text1(c,75, 38, 246, 344, 34, "DE", 1, myPaint);
            } else {
                c.drawBitmap(Bmp.icon_language_grey, (int)( 176 * K.scaleX),breite , null);
                c.drawBitmap(Bmp.icon_language_orange, (int)( 241 * K.scaleX), breite , null);
                TB.text1(c,75, 38, 181, 344, 34, "EN", 1, myPaint);
                TB.text1(c,50, 38, 246, 344, 34, "DE", 1, myPaint);
            }

            laenge=430; breite=30;

            c.drawBitmap(Bmp.icon_location, (int) (15*K.scaleX), (int) (400*K.scaleY ), null);
            c.drawBitmap(Bmp.button, (int) (90*K.scaleX), (int) (395*K.scaleY ), MyButtonPaint);
            if (S.LANGUAGE == K.DEU) TB.text1(c,50, breite, 20, laenge, 10, "Standort / Zeitzone", 1, myPaint);
            else TB.text1(c,50, breite, 20, laenge, 10, " Location / Timezone", 1, myPaint);

            c.drawBitmap(Bmp.icon_summertime, (int) (15*K.scaleX), (int) (490*K.scaleY ), null);
            c.drawBitmap(Bmp.button, (int) (90*K.scaleX), (int) (485*K.scaleY), MyButtonPaint);
            laenge=520; breite=30;
            if (S.LANGUAGE == K.DEU) TB.text1(c,50, breite, 20, laenge, 10, "Datum/(Sommer)zeit", 1, myPaint);
            else TB.text1(c,50, breite, 20, laenge, 10, "Date/(Summer)time", 1, myPaint);

            xm = (int) (190 * K.scaleX); ym = (int) (580 * K.scaleY);
            int xb = (int) (270 * K.scaleX), yb = (int) (630 * K.scaleY);
            int rundung = (int) (10 * K.scaleY);
            // This colour stays on the caller's myPaint after return.
            myPaint.setColor(Color.argb(200, 96, 96, 96));
            c.drawRoundRect(xm, ym, xb, yb, rundung, rundung, myPaint);

            c.drawBitmap(Bmp.b_next, (int) (220 * K.scaleX), (int) (585 * K.scaleY), null);

            WORK_VIEW = K.INFOVIEW;
        }
        // This also runs when nothing was drawn, so with S.FIRSTSTART at 0 a lift inside a button
        // area still acts.
        if(Action == MotionEvent.ACTION_UP) WORK_VIEW = touchevents(aktx, akty, WORK_VIEW);

        return WORK_VIEW;
    }

    /**
     * The tests are independent, so a lift that matches several areas applies each of them in
     * order.
     */
    private int touchevents(int posx, int posy, int w){
        int WORK_VIEW=w;
        if(TB.koll(posx,posy,175,305,50,52)==2) { S.LANGUAGE=K.ENG; TB.vib(10, S.VIBRATE); }
        if(TB.koll(posx,posy,235,305,50,52)==2) { S.LANGUAGE=K.DEU; TB.vib(10, S.VIBRATE); }

        if(TB.koll(posx,posy,85,400,340,65)==2 ) { TB.vib(10, S.VIBRATE); WORK_VIEW = K.GPSVIEW; }
        if(TB.koll(posx,posy,85,490,340,65)==2 ) { TB.vib(10, S.VIBRATE); WORK_VIEW = K.TIMEVIEW; }
        // Clearing S.FIRSTSTART makes the next show_info call skip drawing and return K.MOONVIEW.
        if(TB.koll(posx,posy,175,575,95,50)==2) { S.FIRSTSTART=0; TB.vib(10, S.VIBRATE); WORK_VIEW = K.MOONVIEW; }

        return  WORK_VIEW;
    }


}

/*
 * Draws one frame of the main moon screen onto a Canvas and keeps the animation state that carries
 * over between frames. showMoonData lays the layers down in a fixed order: background, meteor
 * shower symbol, rotating earth, date, optional coordinates, moon bitmap, overlays, phase texts,
 * the small rise and set animations, the rise and set times, shower details and the info icon, so
 * each later layer covers the earlier ones. When draw_shadow is 0, schatten paints the full moon
 * and its phase shadow onto the second canvas and rebuilds matrix_moon, which the main canvas then
 * uses. smallanim and animanz share the counters that drive the rise and set animation, and
 * initAnzeige resets them along with the earth counter.
 */
package com.galrelix.moon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Anzeige {

  private final Calculations myCalc = new Calculations();
  private final AnzeigeDatum myDate = new AnzeigeDatum();
  private final Meteorschauer mySchauer = new Meteorschauer();

  // Farben fuer Mondaufgang und Untergang
  private int mondfarbe_rise;
  /**
   * mondfarbe_rise climbs from 0 to 5 and mondfarbe_set falls from 5 to 0; each indexes Bmp.moon6
   * and picks which of mare1..mare6 smallanim draws, so both must stay within 0..5.
   */
  private int mondfarbe_set;
  /**
   * Frame index into the chosen mare array, cycled 0..4 by animanz.
   */
  private int mareanim;
  /**
   * Counts calls; animanz advances the animation one step when it reaches 3 + K.speed_flag.
   */
  private int animwait;
  /**
   * Counts animation steps; every sixth step moves the rise and set colour indices.
   */
  private int anim_timer;
  /**
   * Vertical offset of the small rise and set moons, 0..65 in layout units; wrapping to 0 also
   * resets both colour indices.
   */
  private int animy;
  /**
   * Earth rotation in degrees, raised by 0.05 per rotation step and pulled back by 360 once above
   * 360.
   */
  private float winkel;

  /**
   * Calls since the last earth rotation step; matrix_earth is rebuilt only on calls where it is 0.
   */
  private int earthcount = 0;

  private final Paint moonPaint = new Paint();
  private final Matrix matrix_earth = new Matrix();
  private final Matrix matrix_moon = new Matrix();
  private final Matrix matrix_moonmask = new Matrix();

  /**
   * Init
   */
  public void initAnzeige() {

    // Must run before the first showMoonData call. Rise colour starts at 0 and set colour at 5,
    // the two ends of the Bmp.moon6 range used by smallanim.
    mondfarbe_rise = 0;
    mondfarbe_set = 5;
    mareanim = 0;
    animwait = 0;
    anim_timer = 0;
    animy = 0;
    winkel = 0;
    // Starting at -1 lets the first call with scroll 1 or 2 increment it to 0 and build
    // matrix_earth at once; from 0 the earth would be drawn with the identity matrix, at the
    // canvas origin, for about 10 + K.speed_flag calls.
    earthcount = -1;

  }

  /******************************************************************
   *
   * Hauptanzeige
   *
   *******************************************************************/
  public void showMoonData(Canvas canvas,
                    Canvas canvasfullmoon,
                    Paint paint,
                    int draw_shadow,
                    int anzjahr,
                    int anzmonat,
                    int anztag,
                    int anzstd,
                    int anzmin,
                    int anzsec,
                    double moonphase,
                    int wochentag,
                    double dezmorise,
                    double dezmoonset,
                    double moonvisible,
                    int grossklein,
                    int sommerzeit,
                    int scroll,
                    int info_y,
                    int mo_ab,
                    double entfernung_erde,
                    double moonaltitude,
                    int plus_minus,
                    int touch_x,
                    int touch_y) {

    float earth_x;
    float earth_y;
    int mond_sk;

    int t;
    int j;

    int meteorschauer01;
    int meteorschauer02;

    // Background first: every later draw in this method lands on top of it, so the order of the
    // calls below is the layering order.
    canvas.drawBitmap(Bmp.bkgMoon, 0, 0, null);

    // Positions are in a 480-wide reference layout scaled by K.scaleX and K.scaleY; the earth's
    // left edge sits 284 units left of the canvas.
    earth_x = (float) ((0 - 284) * K.scaleX);
    earth_y = (float) (470 * K.scaleY);

    // Both results depend only on month and day; a nonzero value marks an active shower, and the
    // same pair is tested again near the end to draw the shower texts above everything else.
    meteorschauer01 = mySchauer.meteorschauer01(anzmonat, anztag);
    meteorschauer02 = mySchauer.meteorschauer02(anzmonat, anztag);

    if ((meteorschauer01 != 0) | (meteorschauer02 != 0)) {

      mySchauer.meteor_symbol(canvas, meteorschauer01, meteorschauer02);
      mySchauer.showMeteorschauer(canvas, paint, -20);
    }

    // Erde       
    if ((scroll == 2) | (scroll == 1)) {

      // Half sizes of the bitmap, used to rotate it about its centre.
      final int erdex = Bmp.earth.getWidth() / 2;
      final int erdey = Bmp.earth.getHeight() / 2;

      earthcount++;

      // With K.speed_flag 0 the counter resets on the call where it reaches 11, so the angle grows
      // by 0.05 degrees every 11 calls; a larger speed_flag slows the turn.
      if (earthcount > (10 + K.speed_flag)) {

        earthcount = 0;
        winkel += 0.05;
      }

      if (winkel > 360) {
        winkel -= 360;
      }

      // Translate the centre to the origin, rotate, then move it to earth_x, earth_y plus the half
      // size, so the bitmap spins in place around its own centre.
      if (earthcount == 0) {

        matrix_earth.reset();
        matrix_earth.postTranslate(-erdex, -erdey);
        matrix_earth.postRotate(winkel);
        matrix_earth.postTranslate(earth_x + erdex, earth_y + erdey);
      }
    }

    // Drawn on every call; when scroll is neither 1 nor 2 the last built matrix is reused, so the
    // earth stays still.
    canvas.drawBitmap(Bmp.earth, matrix_earth, moonPaint);

    // Datumsanzeige
    myDate.showDate(canvas, 32, anzjahr, anzmonat, anztag, anzstd, anzmin, anzsec, wochentag, sommerzeit, grossklein, plus_minus, paint);

    // mond_sk 2 selects the waxing wording and the left-side shadow in schatten, 1 the waning
    // wording and the right-side shadow.
    if (moonphase < 14.7653) {
      mond_sk = 2;
    } else {
      mond_sk = 1;
    }

    // Latitude und Longitude in Szene einblenden
    if (scroll == 1) {

      final double lon = myCalc.round(S.LONGITUDE, 4);
      final double lat = myCalc.round(S.LATITUDE, 4);

      if (S.LANGUAGE == K.DEU) {

        TB.text1(canvas, 80, 20, 10, 710, 34, "Breitengrad: " + lat, 1, paint);
        TB.text1(canvas, 80, 20, 0, 710, 30, "Laengengrad: " + lon, 1, paint);

      } else {

        TB.text1(canvas, 80, 20, 10, 710, 34, "Latitude: " + lat, 1, paint);
        TB.text1(canvas, 80, 20, 0, 710, 30, "Longitude: " + lon, 1, paint);

      }
    }

    // Vollmond malen:
    if (draw_shadow == 0) {
      // The plain full moon is painted first so the shadow lines from schatten land on top of it.
      canvasfullmoon.drawBitmap(Bmp.fullmoon, 0, 0, null);

      // The shadow is computed from moonvisible, the visible percentage 0..100, not from
      // moonphase. schatten also rebuilds matrix_moon, so when draw_shadow is not 0 the moon below
      // reuses the last matrix.
      schatten(canvasfullmoon, moonPaint, moonvisible, mond_sk);
    }

    // Vollmond malen:
    canvas.drawBitmap(Bmp.moon, matrix_moon, moonPaint);

    // Drawn after the moon, so overlays 2 and 4 to 9 lie on top of it.
    draw_moonmask2(canvas);

    // 1 for a rise value above -1, 0 for exactly -1, which means no rise is shown, and -1 for
    // anything lower; only the 0 case skips the time formatting and the am/pm suffix.
    int dezmonriseok;

    if (dezmorise > -1) {
      dezmonriseok = 1;
    } else if (dezmorise == -1) {
      dezmonriseok = 0;
    } else {
      dezmonriseok = -1;
    }

    int mor_stunde;
    int mor_pm = -1;

    String mor_std = " -- ";
    String mor_min = " -- ";

    // Rise hour in 24-hour form, kept for ordering against the set hour: 0 when there is no rise,
    // 24 when the value is 24 or more.
    int dst_mor = 0;

    if (dezmonriseok == 0) {

      // "-- : --"
      dst_mor = 0;

    } else if (dezmorise < 24) {

      // Uhrzeit Mondaufgang
      myCalc.dez2time(dezmorise);

      // Hour and minute are read back from myCalc after the dez2time call; that call's return
      // value is not used.
      mor_stunde = (int) myCalc.getStd();
      dst_mor = mor_stunde;

      // 12-hour form: 13..23 lose 12 and get pm, 12 keeps its value with pm, 0..11 stay with am;
      // for example 15 becomes 03 pm and 0 stays 00 am.
      if (S.TIME == K.AM_PM) {

        // 12 Stunden Format
        if (mor_stunde >= 13) {

          mor_stunde -= 12;
          mor_pm = 1;   // pm

        } else if (mor_stunde == 12) {

          mor_pm = 1;   // pm

        } else {

          mor_pm = 0;   // am

        }
      }

      // Zero-padded to two digits, so 7 becomes 07; the minutes below get the same padding.
      mor_std = Integer.toString(mor_stunde);

      if (mor_stunde < 10) {
        mor_std = "0" + mor_std;
      }

      // Uhrzeit Minuten
      int minute = (int) myCalc.getMin();
      mor_min = Integer.toString(minute);

      if (minute < 10) {
        mor_min = "0" + mor_min;
      }

    } else {

      // A rise at 24 or later keeps the dashes but sorts after any set hour.
      dst_mor = 24;

    }

    String moon_std = " -- ";
    String moon_min = " -- ";
    int moo_stunde;
    int moo_pm = -1;

    int dst_moon = 0;

    // Same steps as for the rise: -1 leaves dashes with hour 0, and 24 or more leaves dashes with
    // hour 24.
    if (dezmoonset != -1) {

      if (dezmoonset < 24) {

        // Uhrzeit Monduntergang
        myCalc.dez2time(dezmoonset);

        moo_stunde = (int) myCalc.getStd();
        dst_moon = moo_stunde;
        // Outside the 12-hour setting moo_pm becomes 0, which is not read, since the suffix is
        // only drawn in that setting.
        if ((S.TIME == K.AM_PM) && (moo_stunde >= 13)) {
          moo_stunde -= 12;
          moo_pm = 1;   // pm
        } else if ((S.TIME == K.AM_PM) && (moo_stunde == 12)) {
          moo_pm = 1;   // pm
        } else {
          moo_pm = 0;   // am
        }

        moon_std = Integer.toString(moo_stunde);
        if (moo_stunde < 10) {
          moon_std = "0" + moon_std;
        }

        // Uhrzeit Minuten
        int minute = (int) myCalc.getMin();
        moon_min = Integer.toString(minute);
        if (minute < 10) {
          moon_min = "0" + moon_min;
        }

      } else {

        dst_moon = 24;

      }

    } else {

      // "-- : --"
      dst_moon = 0;
    }
    
    // Moon height converted back to layout units so t is worked out in the same units as the fixed
    // 78 and 470.
    int moon_height = (int)(Bmp.moon.getHeight() / K.scaleY);

    t = 78 + moon_height;
    // t sits about halfway between the moon's bottom edge (78 + height) and 470, using integer
    // division: height 300 gives 378, then 378 + 92 / 4 * 2 = 378 + 46 = 424.
    t = (t + (470 - t) / 4 * 2);

    // Equal rise and set values are treated as neither happening that day; moonaltitude picks the
    // message, and all four time strings go back to dashes.
    if (dezmorise == dezmoonset) {

      if (moonaltitude > 0) {

        TB.text1(canvas, 80, 20, 0, t + 80, 10, "Mond geht nicht unter", 1, paint);

      } else {

        TB.text1(canvas, 80, 20, 0, t + 80, 10, "Mond geht nicht auf", 1, paint);

      }

      mor_min = " -- ";
      mor_std = " -- ";
      moon_std = " -- ";
      moon_min = " -- ";

    }

    if (S.LANGUAGE == K.DEU) {

      // The percentage is printed as the raw double, without rounding.
      TB.text1(canvas, 50, 18, 0, t - 20, 10, "Sichtbar: " + moonvisible + " %", 1, paint);

      // At or below 0.1 % counts as new moon; a distance at or below K.NEAR_EARTH gives the SUPER
      // wording.
      if (moonvisible <= 0.1) {

        if (entfernung_erde > K.NEAR_EARTH) {

          TB.text1(canvas, 80, 18, 0, t, 10, "Neumond", 1, paint);

        } else {

          TB.text1(canvas, 55, 18, 0, t, 10, "SUPER - NEUMOND", 1, paint);
        }
      }

      if (moonvisible > 0.1) {

        if (((mond_sk == 2) & (moonvisible < 100))) {

          TB.text1(canvas, 50, 18, 0, t, 10, "Zunehmender Mond", 1, paint);
        }

        if (((mond_sk == 1) & (moonvisible < 99.9))) {

          TB.text1(canvas, 50, 18, 0, t, 10, "Abnehmender Mond", 1, paint);
        }
      }

      // The full-moon test is stricter on the waxing side: 99.95 % reads as waxing when mond_sk is
      // 2 but as full moon when it is 1, and only exactly 100 counts as full while waxing.
      if (((mond_sk == 1) & (moonvisible >= 99.9)) | ((mond_sk == 2) & (moonvisible == 100))) {

        if (entfernung_erde > K.NEAR_EARTH) {

          TB.text1(canvas, 80, 18, 0, t, 10, "Vollmond", 1, paint);

        } else {

          TB.text1(canvas, 80, 18, 0, t, 10, "SUPER - VOLLMOND", 1, paint);

        }
      }

      if (entfernung_erde < 363000) {

        TB.text1(canvas, 80, 18, 0, t + 60, 10, "Mond in Erdnaehe", 1, paint);

      }

    } else {
      // ---------------------------------------------------------------

      TB.text1(canvas, 50, 18, 0, t - 20, 10, "Visible: " + moonvisible + " %", 1, paint);

      if (moonvisible <= 0.1) {

        if (entfernung_erde > K.NEAR_EARTH) {

          TB.text1(canvas, 80, 18, 0, t, 10, "New Moon", 1, paint);

        } else {

          TB.text1(canvas, 55, 18, 0, t, 10, "SUPER - NEW MOOD", 1, paint);
        }
      }

      if (moonvisible > 0.1) {

        if (((mond_sk == 2) & (moonvisible < 100))) {

          TB.text1(canvas, 50, 18, 0, t, 10, "Waxing Moon", 1, paint);
        }

        if (((mond_sk == 1) & (moonvisible < 99.9))) {

          TB.text1(canvas, 50, 18, 0, t, 10, "Waning Moon", 1, paint);
        }
      }

      if (((mond_sk == 1) & (moonvisible >= 99.9)) | ((mond_sk == 2) & (moonvisible == 100))) {

        if (entfernung_erde > K.NEAR_EARTH) {

          TB.text1(canvas, 80, 18, 0, t, 10, "Full Moon", 1, paint);

        } else {

          TB.text1(canvas, 55, 18, 0, t, 10, "SUPER FULL MOON", 1, paint);

        }
      }

      if (entfernung_erde < 363000) {

        TB.text1(canvas, 80, 18, 0, t + 60, 10, "Moon near Earth", 1, paint);

      }
    }

    // The hours go in as ordering keys, so smallanim puts the rise and set moons on the same sides
    // as the time labels below.
    smallanim(canvas, moonPaint, dezmorise, dezmoonset, dst_mor, dst_moon);

    // Pfeil fuer auf- oder absteigenden Mond
    if (mo_ab == K.ABSTEIGEND) {
      canvas.drawBitmap(Bmp.mk_absteigend, (int) (224 * K.scaleX), (int) ((t + 10) * K.scaleY), paint);
    } else {
      canvas.drawBitmap(Bmp.mk_aufsteigend, (int) (224 * K.scaleX), (int) ((t + 10) * K.scaleY), paint);
    }

    // The rise gets j 20 when its hour is earlier than the set hour or there is no set, otherwise
    // 30; smallanim uses the same test to put the rise animation at x 10 rather than 440.
    if ((dst_mor < dst_moon) | (dezmoonset == -1)) {
      j = 20;
    } else {
      j = 30;
    }

    if (S.LANGUAGE == K.DEU) {

      TB.text1(canvas, 50, 20, 0, 466, j, "Mondaufgang", 1, paint);

    } else {

      TB.text1(canvas, 50, 20, 0, 466, j, "Moonrise", 1, paint);

    }

    String time_text = mor_std + ":" + mor_min;

    if (S.TIME == K.AM_PM) {

      // No suffix when the rise is exactly -1, since the time is only dashes then.
      if (dezmonriseok != 0) {

        String mor_ampm;

        if (mor_pm == 0) {

          mor_ampm = "am";

        } else {

          mor_ampm = "pm";

        }

        // With j 20 the time is drawn first and text1's return value becomes the x of the suffix,
        // 12 units past it; t is reused for that value because the phase layout is already drawn.
        if (j == 20) {

          t = TB.text1(canvas, 50, 38, 0, 502, j, time_text, 1, paint);

          TB.text1(canvas, 50, 20, t + 12, 502, 34, mor_ampm, 1, paint);

        } else {

          // Only the return value of this call is kept, as width. time_text is then placed at 442 -
          // width.
          int width = TB.text1(canvas, 50, 38, 0, 1000, j, time_text, 0, paint);
          TB.text1(canvas, 50, 20, 0, 502, j, mor_ampm, 1, paint);
          TB.text1(canvas, 50, 38, 442 - width, 502, 34, time_text, 1, paint);

        }

      } else {

        TB.text1(canvas, 50, 38, 0, 502, j, time_text, 1, paint);

      }

    } else {

      TB.text1(canvas, 50, 38, 0, 502, j, time_text, 1, paint);
    }

    // Mirror of the rise test, so the set label takes the slot the rise label did not.
    if (dst_mor < dst_moon | dezmoonset == -1) {
      j = 30;
    } else {
      j = 20;
    }

    time_text = moon_std + ":" + moon_min;

    if (S.LANGUAGE == K.DEU) {

      TB.text1(canvas, 50, 20, 0, 466, j, "Monduntergang", 1, paint);

    } else {

      TB.text1(canvas, 50, 20, 0, 466, j, "Moonset", 1, paint);

    }

    // Any moo_pm other than 0 gives pm; with j 20 the suffix sits 8 units past the value text1
    // returns, with j 30 the time is right-aligned at 442 as for the rise.
    if (S.TIME == K.AM_PM && (dezmoonset != -1)) {

      String moo_ampm;

      if (moo_pm == 0) {
        moo_ampm = "am";
      } else {
        moo_ampm = "pm";
      }

      if (j == 20) {

        t = TB.text1(canvas, 50, 38, 0, 502, j, time_text, 1, paint);

        TB.text1(canvas, 50, 20, t + 8, 502, 34, moo_ampm, 1, paint);

      } else {

        int width = TB.text1(canvas, 50, 38, 0, 1000, j, time_text, 0, paint);

        TB.text1(canvas, 50, 20, 0, 502, j, moo_ampm, 1, paint);
        TB.text1(canvas, 50, 38, 442 - width, 502, 34, time_text, 1, paint);

      }

    } else {

      TB.text1(canvas, 50, 38, 0, 502, j, time_text, 1, paint);

    }

    // Drawn near the end so the shower texts and touch-driven info lie above the moon and the time
    // labels.
    if ((meteorschauer01 != 0) | (meteorschauer02 != 0)) {

      mySchauer.meteorschauer_text(canvas, paint, touch_x, touch_y);
      mySchauer.showinfo(canvas, paint, touch_x, touch_y, meteorschauer01, meteorschauer02);
    }

    // Info icon last, at the caller's info_y, so nothing covers it.
    canvas.drawBitmap(Bmp.icon_info, (int) (10 * K.scaleX), (int) (info_y * K.scaleY), null);
  }

  /*********************************************************************
   *
   * Schatten malen
   *
   * Schatten entsprechend der Mondphase malen
   *
   **********************************************************************/
  private void schatten(Canvas canvas, Paint paint, double moonphase, int mondsk) {

    // Paints the shadow as horizontal lines of alpha 50 black over a half-disc of radius xR and
    // half height y1, bounded by an elliptic terminator whose half-width semi_x shrinks from xR at
    // 0 % to 0 at 50 % and grows back toward 100 %. The outer loop repeats this with the phase
    // raised by 0.5 % per pass, so the overlapping translucent lines darken the shadow away from
    // its edge. It then builds matrix_moon from the latitude tilt.
    double absNbr;
    double aftrech;
    double maskgr;
    double neigung;
    double u1;
    double vb;
    double xR;
    double x0;
    double nbr;
    double x1;
    double x2;
    double x3;
    double x4;
    double x5;
    double y1;
    double y2;
    double y3;
    double y4;
    double width;
    double inWinkel;

    double h;
    int iPhase;
    double phase;

    // Vollmond - Halbkreis und Mondform berechnen

    h = 50;

    // h is 50, so aftrech is the shrink of semi_x per percent: with K.scale 1, xR is 200, aftrech
    // is 4, and phase 30 gives semi_x = 200 - 4 * 30 = 80.
    xR = 200 * K.scale;

    // Neigungswinkel der Mondmaske aus dem Breitengrad ermitteln.
    // Danach die Vollmondflaeche entsprechend dem Neigungswinkel
    // neu ausrichten

    if (S.LATITUDE != 0) {

      double skewAngle = S.LATITUDE * K.co;

      if (skewAngle < 0) {
        absNbr = skewAngle * (-1);
      } else {
        absNbr = skewAngle;
      }

      // With K.co turning degrees into radians as the inline comments state: latitude 30 gives sin
      // 0.5 and acos(1 - 0.5) = 60 degrees; latitude 90 gives 90 degrees. After the sign is
      // restored below, maskgr lies within -90..90.
      neigung = Math.acos(1 - (Math.sin(absNbr))); // Neigungswinkel in Radian

      maskgr = neigung / K.co;             // Neigungswinkel in Grad      

    } else {
      maskgr = 0;
    }

    if (S.LATITUDE < 0) {
      maskgr = maskgr * (-1);
    }

    // Overlays 1, 3 and 10 go onto the second canvas before the shadow, so the shadow lines cover
    // them; 10 gets a second layer, 11, after the shadow.
    if (S.MOONTATOO == 1 | S.MOONTATOO == 3 | S.MOONTATOO == 10) {
      draw_moonmask(canvas, maskgr, S.MOONTATOO);
    }

    aftrech = xR / (h);

    // Mondschatten malen ---------------------------------------
    paint.setARGB(50, 000, 000, 000);

    // Whole-number part of K.scaleX, used as a small offset: it lifts the upper rows and pushes
    // the right-side disc edge outward.
    x0 = (int) K.scaleX;

    y1 = Bmp.moon.getHeight() / 2.0F;
    
    iPhase = 0;

    // Eleven passes with phase = moonvisible + iPhase / 2: moonvisible 40 draws at 40, 40.5 and so
    // on up to 45. Below 1 % every pass uses the same phase, stacking the same shadow 11 times.
    while (iPhase <= 10) {

      double t = iPhase;

      if (moonphase < 1) {
        t = 0;
      }

      // Halbmondform berechnen
      phase = moonphase + (t / 2);

      // At 100 % there is nothing to shade, and later passes would only be higher, so the loop
      // stops.
      if (phase >= 100) {
        break;
      } else {

        double semi_x;

        // Folds the phase around 50 so 70 and 30 give the same ellipse width.
        if (phase > 50) {

          nbr = 100 - phase;

        } else {
          nbr = phase;
        }

        semi_x = xR - (aftrech * nbr);

        // Walks from the top row u1 = 0 down to one past the centre; each row is also mirrored
        // below the centre.
        u1 = 0;

        // Schatten malen
        while (u1 <= y1 + 1) {

          // y2 entspricht der gegenwärtig berechneten Stufe der Halbkreisfläche entsprechend der Mondphase        
          y2 = (int) (y1 - u1);

          // Winkel fuer X Parameter:
          vb = y2 / y1;            // Verhaeltnis von Gesamthoehe y1 und der aktuellen
          // berechneten Hoehe y2
          inWinkel = Math.cos(Math.asin(vb));

          // cos(asin(vb)) equals sqrt(1 - vb * vb), the half-width fraction at this row: 1 at the
          // centre row, 0 at the top; x1 scales it to the disc and width to the terminator
          // ellipse.
          x1 = xR * inWinkel;    // x-Wert der Halbkreis-Flächen berechnen, die 
          // Mondschatten darstellen
          width = inWinkel * semi_x;  // Abstand der Schattengrenze in dieser Zeile
          u1 = u1 + 1;           // Halbkreis von oben nach unten zeichnen

          // y3 is the upper row and y4 its mirror below the centre; x5 and x3 are the left and
          // right disc edges in this row.
          y3 = y1 - y2 - x0;
          y4 = y2 + y1;

          x5 = xR - x1;
          x3 = xR + x1 + x0;

          // mond_sk 2 shades from the left edge to x2. At the centre row with xR 200: phase 30
          // gives semi_x 80 and x2 = 280, so 0..280 is shaded and 120 of 400 stays lit, 30 %;
          // phase 70 gives x2 = 120, leaving 70 % lit.
          if (mondsk == 2) {

            if (phase >= 50) {

              x2 = xR - width;

            } else {

              x2 = xR + width;

            }

            // The row where y3 equals y4 passes the first test and fails the second, so it is
            // drawn once; once the rows cross past the centre neither draws.
            if ((int) y3 <= (int) y4) {

              //Schatten malen
              canvas.drawLine((float) x5, (float) y3, (float) x2, (float) y3, paint);
            }

            if ((int) y4 > (int) y3) {

              //Schatten malen
              canvas.drawLine((float) x5, (float) y4, (float) x2, (float) y4, paint);
            }

          } else {

            // mond_sk 1 mirrors this from the right edge x3 toward x4.
            if (phase < 50) {

              x4 = xR - width;

            } else {

              x4 = xR + width;

            }

            if ((int) y3 <= (int) y4) {
              //Schatten malen
              canvas.drawLine((float) x3, (float) y3, (float) x4, (float) y3, paint);
            }

            if ((int) y4 > (int) y3) {
              //Schatten malen
              canvas.drawLine((float) x3, (float) y4, (float) x4, (float) y4, paint);
            }
          }
        }
      }

      iPhase++;

    }

    if (S.MOONTATOO == 10) {
      draw_moonmask(canvas, maskgr, 11);
    }

    // Centres the moon in the 480-wide layout; a 240-unit-wide bitmap with K.scaleX 1 gives posx
    // 120.
    int posx = (int) (480 - (Bmp.moon.getWidth() / K.scaleX)) / 2;

    float mond_x = (float) (posx * K.scaleX);
    float mond_y = (float) (40 * K.scaleY);

    final int moondx = Bmp.moon.getWidth() / 2;
    final int moondy = Bmp.moon.getHeight() / 2;

    // moonPaint is shared with the earth and moon draws, so full alpha is restored after the alpha
    // 50 shadow colour.
    paint.setAlpha(255);
    matrix_moon.reset();
    matrix_moon.postTranslate(-moondx, -moondy);
    // 270 plus the tilt, wrapped into 0..359: maskgr 60 gives 330, -60 gives 210, and 90 gives
    // 360, which wraps to 0.
    int rotv = (int) (270 + maskgr);

    if (rotv >= 360) {
      rotv -= 360;
    }

    if (rotv < 0) {
      rotv = rotv + 360;
    }

    matrix_moon.postRotate(rotv);

    matrix_moon.postTranslate((mond_x) + moondx, (mond_y) + moondy);

  }

//  ------------- draw Moon tatoo -----------------------------------------------------
    
  private void draw_moonmask(Canvas canvas, double maskgr, int mt) {

    // Rotates the overlay by the negative of the moon angle: maskgr 0 gives -270, wrapped to 90;
    // maskgr 60 gives -330, wrapped to 30. For maskgr within -90..90 the result lies in 0..180.
    int rotv;

    rotv = (int) (270 + maskgr);

    rotv = rotv * (-1);

    if (rotv >= 360) {
      rotv = rotv - 360;
    }

    if (rotv < 0) {
      rotv = rotv + 360;
    }

    float mond_x;
    float mond_y;

    // Each overlay has its own top-left position in layout units: 1 at 20,70, 3 at 70,90, 10 and
    // 11 at 90,50, any other value at 0,0.
    if (mt == 1) {

      mond_x = 20;
      mond_y = 70;

    } else {

      mond_x = 0;
      mond_y = 0;
    }

    if (mt == 3) {

      mond_x = 70;
      mond_y = 90;

    }

    if (mt == 10) {

      mond_x = 90;
      mond_y = 50;

    }

    if (mt == 11) {

      mond_x = 90;
      mond_y = 50;

    }

    // x is scaled by K.scaleX but y by K.scale, as for the fixed overlays in draw_moonmask2.
    mond_x = (float) (mond_x * K.scaleX);
    mond_y = (float) (mond_y * K.scale);

    matrix_moonmask.reset();

    // mt must be a valid index into Bmp.moon_tatoo; the half sizes make the overlay turn about its
    // own centre.
    final int moondx = Bmp.moon_tatoo[mt].getWidth() / 2;
    final int moondy = Bmp.moon_tatoo[mt].getHeight() / 2;

    matrix_moonmask.postTranslate(-moondx, -moondy);
    matrix_moonmask.postRotate(rotv);
    matrix_moonmask.postTranslate((mond_x) + moondx, (mond_y) + moondy);

    canvas.drawBitmap(Bmp.moon_tatoo[mt], matrix_moonmask, null);
  }

  // ------------- draw Moon tatoo2 -----------------------------------------------------
  
  private void draw_moonmask2(Canvas canvas) {

    // Draws the unrotated overlays straight onto the main canvas: values 2 and 4 to 9, each
    // centred in the 480-wide layout at its own height, with 9 moved 25 units right. Any other
    // value, including 1, 3 and 10 handled in schatten, draws nothing here.
    int mt;
    int posx = 0;

    mt = S.MOONTATOO;

    switch (mt) {

      case 2:

        posx = (int)(480 - (Bmp.moon_tatoo[2].getWidth() / K.scaleX)) / 2;

        canvas.drawBitmap(Bmp.moon_tatoo[2], (int)(posx * K.scaleX), (int)(100 * K.scale), null);

        break;

      case 4:

        posx =(int)(480 - (Bmp.moon_tatoo[4].getWidth() / K.scaleX)) / 2;

        canvas.drawBitmap(Bmp.moon_tatoo[4],  (int)(posx * K.scaleX), (int)(140 * K.scale), null);

        break;

      case 5:

        posx = (int)(480 - (Bmp.moon_tatoo[5].getWidth() / K.scaleX)) / 2;

        canvas.drawBitmap(Bmp.moon_tatoo[5], (int)(posx * K.scaleX), (int)(175 * K.scale), null);

        break;

      case 6:

        posx = (int)(480 - (Bmp.moon_tatoo[6].getWidth() / K.scaleX)) / 2;

        canvas.drawBitmap(Bmp.moon_tatoo[6], (int)(posx * K.scaleX), (int)(135 * K.scale), null);

        break;

      case 7:

        posx = (int)(480 - (Bmp.moon_tatoo[7].getWidth() / K.scaleX)) / 2;

        canvas.drawBitmap(Bmp.moon_tatoo[7], (int)(posx * K.scaleX), (int)(160 * K.scale), null);

        break;

      case 8:

        posx = (int)(480 - (Bmp.moon_tatoo[8].getWidth() / K.scaleX)) / 2;

        canvas.drawBitmap(Bmp.moon_tatoo[8], (int)(posx * K.scaleX), (int)(140 * K.scale), null);

        break;

      case 9:

        posx = (int)(480 - (Bmp.moon_tatoo[9].getWidth() / K.scaleX)) / 2;
        posx += 25;

        canvas.drawBitmap(Bmp.moon_tatoo[9], (int)(posx * K.scaleX), (int)(55 * K.scale), null);

        break;

    }

  }

  // moonrise oben und moonset unten

  private void smallanim(Canvas canvas, Paint paint, double morise,
                         double moonset, double zamor, double zamoo) {

    // Advances the shared animation state once per call, before drawing, so both small moons use
    // the same step.
    animanz();

    Bitmap moon;
    Bitmap mare;

    int set_x;
    int rise_x;

    int j;

    // The rise animation is shown for any value other than -1 up to 24, including exactly 24.
    if (morise != -1 & morise <= 24) {

      // Aufgang links, falls der Mond vor dem Untergang aufgeht
      if (zamor < zamoo | moonset == -1) {

        // j selects the mare background matching the side: 0 with the rise at x 10, 1 at x 440.
        j = 0;
        rise_x = 10;

      } else {

        j = 1;
        rise_x = 440;

      }

      // Fades the rising moon near the top of its path: animy 56 gives alpha 255 - 3 * 20 = 195,
      // animy 65 gives 255 - 12 * 20 = 15.
      int hilf = animy;

      if (hilf > 55) {
        hilf = hilf - 53;
        paint.setAlpha(255 - hilf * 20);
      }

      mare = Bmp.mare_bkgd[j];

      moon = Bmp.moon6[mondfarbe_rise];
      // Rises as animy grows, from y 410 up to 345.
      canvas.drawBitmap(moon, (int) (rise_x * K.scaleX), (int) ((410 - animy) * K.scaleY), paint);

      // Mare:
      canvas.drawBitmap(mare, (int) (rise_x * K.scaleX), (int) (413 * K.scaleY), null);

      // The mare background is drawn after the moon at a fixed y 413, so it lies over the moon
      // where they overlap; the mare frame set follows the rise colour and mareanim picks the
      // frame.
      switch (mondfarbe_rise) {

        case 0:

          canvas.drawBitmap(Bmp.mare1[mareanim], (int) (rise_x * K.scaleX), (int) (413 * K.scaleY), null);

          break;

        case 1:

          canvas.drawBitmap(Bmp.mare2[mareanim], (int) (rise_x * K.scaleX), (int) (413 * K.scaleY), null);

          break;

        case 2:

          canvas.drawBitmap(Bmp.mare3[mareanim], (int) (rise_x * K.scaleX), (int) (413 * K.scaleY), null);

          break;

        case 3:

          canvas.drawBitmap(Bmp.mare4[mareanim], (int) (rise_x * K.scaleX), (int) (413 * K.scaleY), null);

          break;

        case 4:

          canvas.drawBitmap(Bmp.mare5[mareanim], (int) (rise_x * K.scaleX), (int) (413 * K.scaleY), null);

          break;

        case 5:

          canvas.drawBitmap(Bmp.mare6[mareanim], (int) (rise_x * K.scaleX), (int) (413 * K.scaleY), null);

          break;

      }

    }

    // Resets the alpha the rise fade may have lowered before the set moon is drawn.
    paint.setAlpha(255);

    if (moonset != -1 & moonset <= 24) {

      // The set goes to x 440 when the rise hour is earlier, otherwise to x 10, the side the rise
      // did not take.
      if (zamor < zamoo) {

        j = 1;
        set_x = 440;

      } else {

        set_x = 10;
        j = 0;

      }

      // Fades in at the start of the path: animy 0 gives alpha 0, 5 gives 100, 9 gives 180.
      if (animy < 10) {
        paint.setAlpha(20 * animy);
      }

      mare = Bmp.mare_bkgd[j];

      moon = Bmp.moon6[mondfarbe_set];
      // Sinks from y 350 down to 415 as animy grows.
      canvas.drawBitmap(moon, (int) (set_x * K.scaleX), (int) ((350 + animy) * K.scaleY), paint);

      // Mare:
      canvas.drawBitmap(mare, (int) (set_x * K.scaleX), (int) (413 * K.scaleY), null);

      switch (mondfarbe_set) {

        case 0:

          canvas.drawBitmap(Bmp.mare1[mareanim], (int) (set_x * K.scaleX), (int) (413 * K.scaleY), null);

          break;

        case 1:

          canvas.drawBitmap(Bmp.mare2[mareanim], (int) (set_x * K.scaleX), (int) (413 * K.scaleY), null);

          break;

        case 2:

          canvas.drawBitmap(Bmp.mare3[mareanim], (int) (set_x * K.scaleX), (int) (413 * K.scaleY), null);

          break;

        case 3:

          canvas.drawBitmap(Bmp.mare4[mareanim], (int) (set_x * K.scaleX), (int) (413 * K.scaleY), null);

          break;

        case 4:

          canvas.drawBitmap(Bmp.mare5[mareanim], (int) (set_x * K.scaleX), (int) (413 * K.scaleY), null);

          break;

        case 5:

          canvas.drawBitmap(Bmp.mare6[mareanim], (int) (set_x * K.scaleX), (int) (413 * K.scaleY), null);

          break;

      }

    }

    // Leaves moonPaint opaque for the earth and moon on the next frame.
    paint.setAlpha(255);
  }

  // animation werte berechnen

  private void animanz() {

    // With K.speed_flag 0 a step happens every third call. The rise colour reaches 4 at step 24,
    // when the set colour starts falling, reaching 0 at step 48. animy wraps after 66 steps, 198
    // calls, and since 66 is a multiple of 6 the colour schedule restarts in line with it.
    animwait++;

    if (animwait >= 3 + K.speed_flag) {

      anim_timer++;

      if (anim_timer >= 6) {

        mondfarbe_rise++;
        // Capped at 5, the last Bmp.moon6 index used.
        if (mondfarbe_rise >= 5) {

          mondfarbe_rise = 5;
        }

        // The set colour only starts falling once the rise colour reaches 4, and is floored at 0.
        if (mondfarbe_rise >= 4) {
          mondfarbe_set--;
        }

        if (mondfarbe_set <= 0) {
          mondfarbe_set = 0;
        }

        anim_timer = 0;
      }

      animy++;

      // Past 65 the cycle restarts with both colours back at their starting ends.
      if (animy > 65) {

        animy = 0;
        mondfarbe_rise = 0;
        mondfarbe_set = 5;

      }

      mareanim++;

      if (mareanim >= 5) {

        mareanim = 0;

      }

      animwait = 0;
    }
  }
  
}

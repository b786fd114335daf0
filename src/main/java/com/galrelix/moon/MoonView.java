/*
 * Runs a full-screen SurfaceView whose own render thread recomputes sun and moon positions from
 * the system clock and draws one of many pages each frame. MoonThread.run locks the holder's
 * canvas and calls draw while holding the holder's monitor. Touch input and surface size changes
 * take that same monitor, so they land between frames. The first ten frames show the splash screen
 * while loadMoonBMP loads one asset group per frame. After that, each frame reads the clock,
 * applies the user's day, hour, month and year offsets, refreshes the astronomy once a minute or
 * on request, hands the results to the page chosen by view_select, and then acts on a pending
 * touch release.
 */
package com.galrelix.moon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Calendar;

/**
 * Acts as its own surface callback and compass listener. The constructor creates the render thread
 * but does not start it. Nearly all drawing state lives in the fields at the end of this class,
 * which the UI thread and the render thread share.
 */
public class MoonView extends SurfaceView implements SurfaceHolder.Callback, SensorEventListener {
    
    /**
     * Render thread. It reads and writes MoonView's fields directly, so the offsets, flags and
     * loaded bitmaps it uses belong to the view and not to the thread object.
     */
    class MoonThread extends Thread {
        
        /**
         * Initialises every page helper once and clears all offsets and redraw counters. min_old
         * starts at -1, a value the minute field never takes, so the first full frame recomputes
         * everything. The context is used only to load the bundled font for the shared paint.
         */
        public MoonThread(SurfaceHolder surfaceHolder, Context context, Handler handler){
            mySurfaceHolder = surfaceHolder;

            myAnzeigeMond.initAnzeige();
            myAnzeigeSonne.initAnzeige();
            myMenue.initMenue();
            myAnzeigeKalender.initKalender();
            myEinstellungen.init_einstellungen();
            myDesignMoon.init_DesignsMoon();
            myDesignSun.init_DesignsSun();
            myGPS.init();
            myWidget.init();
            myWidgetMoonSun.init();
            myFoto.init();
            myInfo.initInfo();
            myChrono.init_chrono();

            draw_shadow=0;
            hours_plus_minus=days_plus_minus=month_plus_minus=year_plus_minus=0;
            // The arrows start in day mode. The only other value assigned in this class is
            // COUNT_DAY + 1, which is hour mode, set by the toggle in draw.
            plus_minus = COUNT_DAY;
            min_old = -1;
            sichtbar_old = -1;
            calc_flag = 0;
            load_moon = 0;
            view_info = 0;

            typeface = Typeface.createFromAsset(context.getAssets(), "font/arial.ttf");		// Standard Schriftarten
            myPaint.setTypeface(typeface);
            myPaint.setDither(true);

            // Clears the selector that draw compares with K.INFO_MOND and K.INFO_SONNE, so neither
            // big info panel opens at start.
            K.infofeld = 0;

        }

        @Override
        public void run(){
            // Loops until setRunning(false). While drawOK is false it neither locks nor draws.
            // From API level 26 on it uses the hardware-accelerated canvas; below that it uses the
            // software canvas.
            while (running){
                canvas = null;
                if (drawOK){
                    try{
                        if (Build.VERSION.SDK_INT >= 26) {
                            canvas = mySurfaceHolder.lockHardwareCanvas();
                        } else {
                            canvas = mySurfaceHolder.lockCanvas(null);			// bis Android 7
                        }
                        
                        // doTouchEvent and SetSurfaceSize take this same monitor. Touch
                        // coordinates, actionup and the scale factors therefore cannot change
                        // halfway through a frame.
                        synchronized (mySurfaceHolder){
                            draw(canvas);
                        }
                    } finally { 
                        // Posting from finally releases a locked canvas even when draw throws.
                        // lockCanvas can hand back null when the surface is not ready, and nothing
                        // is posted then.
                        if (canvas!=null) {
                            mySurfaceHolder.unlockCanvasAndPost(canvas); 
                        }
                    }
                }
            }
        }

        /**
         * Renders one frame into the canvas and, in the same pass, applies the last touch release.
         * view_select is saved on entry, so a page change made by any page handler during the
         * frame can be detected near the end. That change forces a fresh shadow and a new
         * computation. Any exception is caught and logged only as code 60, and run still posts
         * whatever was drawn up to that point.
         */
        private void draw(Canvas canvas){
            int view_select_old = view_select;                                  // Seite beim Einsprung
            try {

                // startvar counts loading stages. Values 0 to 9 each load one asset group while
                // the splash is shown, and the real pages render only from 10 on. SetSurfaceSize
                // resets it to 0, so a size change reloads every bitmap at the new scale.
                if (startvar>9) {                                               // lade als erstes Splashscreen, dann erst den Rest

                    myCalendar = Calendar.getInstance();					    // Zugriff auf die Uhr des Systems

                    nanotime = System.nanoTime();						// deltatime nimmt im Betrieb Zeithohe an
                    deltatime = nanotime-oldtime;						// Zeitdifferenz seit letzten Einsprung
                    oldtime = nanotime;
                    deltatime /= 2000000;                                       // grober Wert fur Zeitunterschied

                    // Dividing nanoseconds by 2,000,000 counts steps of 2 ms. A frame 10 ms after
                    // the last gives 5, so speed_flag becomes 10 - 5 = 5, and any gap of 20 ms or
                    // more gives 0. Because oldtime starts at 0, the first gap is huge and
                    // speed_flag starts at 0. speed_flag therefore stays in 0..10 and grows the
                    // closer frames follow each other.
                    if (deltatime<10) {
                        K.speed_flag=(int)(10-deltatime);
                    }
                    else {
                        K.speed_flag=0;
                    }

                    // Calendar.MONTH counts from zero, hence the +1. The month then runs 1..12
                    // like the day and year handed to myCalc.
                    int year = myCalendar.get(Calendar.YEAR), month = myCalendar.get(Calendar.MONTH)+1, day = myCalendar.get(Calendar.DATE);
                    // Calendar.HOUR is the 12-hour field, 0..11. Adding 12 for PM gives 0..23. For
                    // example, 3 PM reads HOUR 3 with AM_PM set to PM and becomes 15.
                    int hours = myCalendar.get(Calendar.HOUR), pm = myCalendar.get(Calendar.AM_PM);
                    int seconds = myCalendar.get(Calendar.SECOND);
                    int minutes = myCalendar.get(Calendar.MINUTE);
                    int calculate_jahr = year, calculate_monat = month, calculate_tag = day;

                    if (pm==Calendar.PM) {		                                // Zeitdaten ermitteln
                        hours+=12;									            // PM = 12 .. 24 Uhr
                    }

                    // The arrow handler keeps hours_plus_minus + hours_clock within 0..23 by
                    // moving whole days into days_plus_minus. It needs this uncorrected clock hour
                    // to know where midnight lies.
                    int hours_clock = hours;                                    // Uhrzeit ohne +/- Korrektur
                    hours += hours_plus_minus;

                    // The date is shifted by days_plus_minus. The results come back through
                    // myCalc's getters and hold only until its next Days_plus_minus call, so they
                    // are read at once. The year lands in calculate_jahr, the month in
                    // calculate_monat and the day in calculate_tag, and every later call passes
                    // them in that order.
                    myCalc.Days_plus_minus(year, month, day, days_plus_minus);	// Datum ermitteln

                    calculate_jahr = myCalc.get_Jahr();
                    calculate_monat = myCalc.get_Monat();
                    calculate_tag = myCalc.get_Tag();

                    // calc_flag becomes 1 when the minute has changed since the last frame or when
                    // a menu touch asked for it with -1. min_old = -1, set after offset, style and
                    // page changes, never equals a real minute 0..59, so it forces a refresh as
                    // well. Otherwise the whole astronomy block is skipped and the previous
                    // frame's moon, sun and position fields are reused.
                    if ((min_old!=minutes) | (calc_flag==-1)) {					// einmal pro Minute werden Berechnungen auf den neusten Stand gebracht bei jeder Richtungsanderung des Menues oder der +/- Tasten
                        calc_flag=1;
                    }
                    else {
                        calc_flag=0;
                    }

                    min_old=minutes;


                    // Berechnungen Einmal pro Minute

                    int summerzeit;

                    summerzeit = 0;

                    // The test uses the offset date, not today. Browsing to a winter date during
                    // summer gives summerzeit 0 for that date, and the pages receive that flag.
                    if (myCalc.sommerzeit(calculate_jahr,calculate_monat,calculate_tag)>0) {
                        summerzeit = 1;                                     // sommerzeit 1, Winterzeit 0
                    }

                    // During summer time the astronomy runs on an hour one less than the local
                    // clock. The hour is added back after the block, so the pages show local time.
                    // At 00:30 in summer the hour becomes -1, wraps to 23, and the date steps back
                    // one day.
                    if (calc_flag==1) {
                        if (summerzeit == 1) {
                            hours -= 1;
                            if (hours < 0) {
                                hours += 24;
                                myCalc.Days_plus_minus(calculate_jahr, calculate_monat, calculate_tag, -1);
                                calculate_jahr = myCalc.get_Jahr();
                                calculate_monat = myCalc.get_Monat();
                                calculate_tag = myCalc.get_Tag();
                            }
                        }

                        // jd is taken with the hour after the summer time correction, and
                        // it is reused for the moon distance further down. For non-negative
                        // jd, wtag lies in 0..6.
                        double jd = myCalc.jd(calculate_jahr, calculate_monat, calculate_tag, hours, minutes);
                        wtag = (int) ((jd + 0.5) % 7);					// Wochentag

                        // Sun rise and set are computed before moonrise_and_set, which is handed
                        // mySun together with the summer-time flag.
                        mySun.sunrise_and_set(calculate_jahr, calculate_monat, calculate_tag);			// Aufgang der Sonne erechnen
                        sunrise = mySun.getSunRise();                       // Aufgang und Untergang der Sonne erhalten
                        sunset = mySun.getSunSet();

                        myMoon.moonrise_and_set(calculate_jahr, calculate_monat, calculate_tag, summerzeit, mySun);
                        moonrise = myMoon.getMoonRise();
                        moonset = myMoon.getMoonSet();

                        // Mondposition am Tage
                        mySun.sun_coordinates(calculate_jahr, calculate_monat, calculate_tag, hours, minutes, seconds);
                        myMoon.moonposition(calculate_jahr, calculate_monat, calculate_tag, hours, minutes, seconds, mySun.get_sun_longitude(), mySun.get_sun_mean_anomaly());

                        // The moon's age and lit fraction are derived from the sun's longitude and
                        // the moon's corrected longitude, both taken from the positions just
                        // computed.
                        myMoon.mondalter(mySun.get_sun_longitude(), myMoon.get_corr_longitude_moon());
                        mondalter = myMoon.get_mondalter();
                        sichtbar = myMoon.get_sichtbar(myMoon.get_lm_ls());

                        if (Math.abs((float) (sichtbar-sichtbar_old))>=0.5)		// Neuzeichnen bei mehr als 0,5% Unterschied
                        {
                            // sichtbar_old holds the value at the last redraw, not at the last
                            // frame, so small drifts add up. For example, 40.2 then 40.5 (a
                            // difference of 0.3) does not redraw, but 40.7 (a difference of 0.5)
                            // does. draw_shadow = 0 is handed to showMoonData on the next moon
                            // frame.
                            draw_shadow=0;
                            sichtbar_old=sichtbar;
                        }

                        double moon_right_ascension, moon_declination;
                        moon_right_ascension = myMoon.get_right_ascension_moon();
                        moon_declination = myMoon.get_declination_moon();

                        double hour_angle;
                        // Hour angle from the date, time, S.LONGITUDE and the moon's right
                        // ascension, then azimuth and altitude for S.LATITUDE. The pair is read
                        // right away, before the sun's pass calls azimut_altitude again.
                        hour_angle = myCalc.hour_angle(calculate_jahr, calculate_monat, calculate_tag, hours, minutes, seconds, S.LONGITUDE, moon_right_ascension);
                        myCalc.azimut_altitude(hour_angle, moon_declination, S.LATITUDE );

                        azimut = myCalc.get_azimut();
                        altitude = myCalc.get_altitude();

                        // moondistance_corr takes the ecliptic longitude and latitude from the
                        // moonposition call above. It must run before mondbewegung, which moves
                        // myMoon to an earlier time.
                        monddistanz = myMoon.moondistance_corr(jd, myMoon.get_ecliptic_longitude_moon(), myMoon.get_ecliptic_latitude_moon());		// Mondentfernung

                        // mondbewegung extends two earlier moon positions to estimate the altitude
                        // the moon would have at its current azimuth. If that estimate is above
                        // the actual altitude, the moon is marked descending; otherwise, equal
                        // values included, it is marked ascending.
                        if (mondbewegung(calculate_jahr, calculate_monat, calculate_tag, hours, minutes, azimut)>altitude)
                        {
                            mondknoten=K.ABSTEIGEND;
                        }
                        else
                        {
                            mondknoten=K.AUFSTEIGEND;
                        }


                        // Sonnenposition berechnen
                        double sun_right_ascension, sun_declination;
                        // mondbewegung has moved mySun to an earlier time, so the sun is placed
                        // at this frame's time again.
                        mySun.sun_coordinates(calculate_jahr, calculate_monat, calculate_tag, hours, minutes, seconds);
                        sun_right_ascension = mySun.get_right_ascension_sun();
                        sun_declination = mySun.get_declination_sun();
                        hour_angle = myCalc.hour_angle(calculate_jahr, calculate_monat, calculate_tag, hours, minutes, seconds, S.LONGITUDE, sun_right_ascension);
                        myCalc.azimut_altitude(hour_angle, sun_declination, S.LATITUDE );

                        azimut_sun = myCalc.get_azimut();
                        altitude_sun = myCalc.get_altitude();

                        // Stores the twilight values that the sun info panel later reads through
                        // getAstronomical, getNautical and getCivil.
                        mySun.daemmerung(calculate_jahr, calculate_monat, calculate_tag);		// Dammerungszeiten Berechnen, schreibe Werte in mySun


                        // wieder auf Sommerzeit zurücksetzten
                        if (summerzeit==1)
                        {
                            // Undoes the summer-time shift. When hour 23 becomes 24, it wraps to 0
                            // and the date moves forward a day, cancelling the step back taken
                            // before the block.
                            hours+=1;			// Sommerzeit
                            if (hours >= 24) {
                                hours -= 24;
                                myCalc.Days_plus_minus(calculate_jahr, calculate_monat, calculate_tag, 1);        // Datum ermitteln
                                calculate_jahr = myCalc.get_Jahr();
                                calculate_monat = myCalc.get_Monat();
                                calculate_tag = myCalc.get_Tag();
                            }
                        }

                    }

                    // hc is 1 when a day or hour offset moves the shown time away from now, and 0
                    // otherwise. Month and year offsets do not set it. It goes to the moon, sun,
                    // photo, clock and chrono pages.
                    int hc=0;
                    if (days_plus_minus !=0 ) hc = 1;
                    if (hours_plus_minus !=0 ) hc |= 1;

                    // ANZEIGE

                    if (view_select==MENUE_MOND) {

                        // Gets both the screen canvas and canvas_moon, which loadbmpmoon creates
                        // on Bmp.moon, plus the menu status and the raw touch point. The touch
                        // point is passed on every frame, not only on release.
                        myAnzeigeMond.showMoonData(canvas, canvas_moon, myPaint, draw_shadow, calculate_jahr,calculate_monat, calculate_tag, hours,
                                minutes, seconds, mondalter, wtag, moonrise, moonset, sichtbar, hc, summerzeit, myMenue.getStatus(), INFO_Mond_Y, mondknoten, monddistanz, altitude, plus_minus, touchX, touchY);

                        drawIconPlusMinus (plus_minus);

                        // draw_shadow goes from 0 to 1 after a reset, and otherwise from 1 to 2
                        // and back to 1. showMoonData therefore sees 0 only on the first moon
                        // frame after a reset.
                        draw_shadow++;

                        if (draw_shadow>0) {
                            draw_shadow=1;
                        }

                        // The big moon panel is drawn only while view_info and K.infofeld both
                        // select the moon. Its return value replaces view_info, so the panel can
                        // change or clear that selection.
                        if ((view_info==MENUE_MOND) & (K.infofeld==K.INFO_MOND)) {
                            view_info = myBigInfoScreen.show_big_info_moon(canvas, myPaint, 20, INFO_Mond_Y, touchX, touchY, mondalter, monddistanz, view_info, azimut, altitude, mondknoten);
                        }
                    }

                    if (view_select==MENUE_SONNE)
                    {
                        myAnzeigeSonne.showSunData(canvas, myPaint, calculate_jahr,calculate_monat, calculate_tag, hours, minutes, seconds, wtag, sunrise, sunset, altitude_sun, hc, summerzeit, myMenue.getStatus(), INFO_Sonne_Y, plus_minus, touchX, touchY);
                        drawIconPlusMinus (plus_minus);

                        if ((view_info==MENUE_SONNE) & (K.infofeld==K.INFO_SONNE)) {

                            // The decimal times are split by dez2time and read back through getStd
                            // and getMin right after each call, because every following dez2time
                            // call reuses the same getters.
                            myCalc.dez2time(sunrise);
                            int sunrise_hour = (int)myCalc.getStd();
                            int sunrise_minutes = (int)myCalc.getMin();

                            myCalc.dez2time(sunset);
                            int sunset_hour = (int)myCalc.getStd();
                            int sunset_minutes = (int)myCalc.getMin();

                            // Each twilight time is sunrise minus, or sunset plus, the matching
                            // value from mySun, in the same unit as sunrise. For example, sunrise
                            // 6.5 minus 1.5 gives 5.0 for the morning time handed to dez2time.
                            double mord = mySun.getAstronomical();
                            myCalc.dez2time(sunrise-mord);
                            int rise_astr_hour = (int)myCalc.getStd();
                            int rise_astr_minutes = (int)myCalc.getMin();
                            myCalc.dez2time(sunset+mord);
                            int rise_set_hour = (int)myCalc.getStd();
                            int rise_set_minutes = (int)myCalc.getMin();

                            mord = mySun.getNautical();
                            myCalc.dez2time(sunrise-mord);
                            int rise_naut_hour = (int)myCalc.getStd();
                            int rise_naut_minutes = (int)myCalc.getMin();
                            myCalc.dez2time(sunset+mord);
                            int rise_set_naut_hour = (int)myCalc.getStd();
                            int rise_set_naut_minutes = (int)myCalc.getMin();

                            mord = mySun.getCivil();
                            myCalc.dez2time(sunrise-mord);
                            int rise_civil_hour = (int)myCalc.getStd();
                            int rise_civil_minutes = (int)myCalc.getMin();
                            myCalc.dez2time(sunset+mord);
                            int rise_set_civil_hour = (int)myCalc.getStd();
                            int rise_set_civil_minutes = (int)myCalc.getMin();

                            // Solar noon is taken as the midpoint between sunrise and sunset.
                            // Sunrise 6.5 and sunset 18.5 give half the span, 6.0, and twelve =
                            // 12.5.
                            double noon = (sunset-sunrise)/2;
                            double twelve = sunrise+noon;
                            myCalc.dez2time(twelve);
                            int sun_highest_hour = (int)myCalc.getStd();
                            int sun_highest_minutes = (int)myCalc.getMin();

                            // Day length is subtracted field by field with a borrow. From 06:50 to
                            // 18:20 gives 12 h and -30 min, so the minutes become 30 and the hours
                            // 11, which is 11:30.
                            int day_duration_hour_back = sunset_hour-sunrise_hour;
                            int day_duration_minutes_back = sunset_minutes-sunrise_minutes;
                            if (day_duration_minutes_back < 0) {
                                day_duration_minutes_back += 60;
                                day_duration_hour_back--;
                            }

                            view_info = myBigInfoScreen.show_big_info_sun(canvas, myPaint, 20, INFO_Sonne_Y, touchX, touchY,
                                    view_info, sunrise_hour, sunrise_minutes, sunset_hour, sunset_minutes,
                                    rise_astr_hour, rise_astr_minutes, rise_set_hour, rise_set_minutes,
                                    rise_naut_hour, rise_naut_minutes, rise_set_naut_hour, rise_set_naut_minutes,
                                    rise_civil_hour, rise_civil_minutes, rise_set_civil_hour,  rise_set_civil_minutes,
                                    sun_highest_hour, sun_highest_minutes,
                                    day_duration_hour_back, day_duration_minutes_back, azimut_sun, altitude_sun);
                        }
                    }

                    if (view_select==MENUE_VIDEO)
                    {
                        myFoto.showFoto(canvas, myPaint, calculate_jahr,calculate_monat, calculate_tag, hours, minutes, seconds, wtag, hc, plus_minus, sunrise, sunset, summerzeit, altitude_sun, mySun);
                        drawIconPlusMinus (plus_minus);
                    }

                    if (view_select==MENUE_KOMPASS)
                    {
                        // The compass page gets the rounded heading from onSensorChanged and both
                        // bodies' azimuth and altitude. view_info selects between MENUE_KOMPASS
                        // and MENUE_KOMPASS + 1, the two modes set by the corner touches further
                        // down.
                        myKompass.showCompass(canvas, myPaint, degrees, azimut, altitude, azimut_sun, altitude_sun, view_info, INFO_Kompass_Y);
                        if ((view_info==MENUE_KOMPASS) | (view_info==MENUE_KOMPASS+1)) {
                            view_info = myBigInfoScreen.show_big_info_compass(canvas, myPaint, 20, INFO_Kompass_Y, touchX, touchY, view_info, azimut, altitude, azimut_sun, altitude_sun);
                        }
                    }

                    if (view_select==MENUE_UHR)
                    {
                        myUhr.showUhr(canvas, mondalter, sichtbar, hc, plus_minus, calculate_jahr, calculate_monat, calculate_tag, hours, minutes,seconds, wtag, summerzeit, mondknoten, myPaint);
                        drawIconPlusMinus (plus_minus);
                    }

                    if (view_select==MENUE_CHRONO)
                    {
                        myChrono.show_chrono(canvas, myPaint, touchX, touchY, hc, plus_minus, calculate_jahr,calculate_monat, calculate_tag, hours, minutes, seconds, wtag, summerzeit, monddistanz, mondalter, sichtbar, mondknoten);
                        drawIconPlusMinus (plus_minus);
                    }

                    if (view_select==MENUE_KALENDER)
                    {
                        // The calendar may change the day offset when a day is picked. If
                        // getDaysPlusMinus differs from the value before, the month and year
                        // browsing offsets are dropped and min_old = -1 recomputes for the new
                        // date. reset tells show_cal whether a month or year is being browsed.
                        int days_plus_minus_old = days_plus_minus;
                        boolean reset = ((month_plus_minus!=0) | (year_plus_minus!=0));
                        myAnzeigeKalender.show_cal (canvas, myPaint, calculate_tag, days_plus_minus, calculate_monat, month_plus_minus, calculate_jahr, year_plus_minus, reset, touchX, touchY, actionup, myMenue.getStatus());
                        days_plus_minus = myAnzeigeKalender.getDaysPlusMinus();
                        if (days_plus_minus_old!=days_plus_minus)
                        {
                            month_plus_minus=year_plus_minus=0;
                            min_old = -1;
                        }
                    }

                    if (view_select==MENUE_GPS)
                    {
                        // show_gps_settings returns the page to show next. On first start
                        // (S.FIRSTSTART == 1), leaving it leads to the info page instead. actionup
                        // is cleared so the same release is not handled again by the touch code
                        // below.
                        view_select = myGPS.show_gps_settings (canvas, myPaint, touchX, touchY, actionup);
                        if ((S.FIRSTSTART==1) & (view_select!=MENUE_GPS)) {			        // uebergang von GPS Positionseingabe auf Info Seite
                            view_select=MENUE_INFO;
                        }
                        actionup=0;
                    }

                    if (view_select==MENUE_DESIGNMOON)
                    {
                        int moon_style_old = S.MOONSTYLE;
                        // When K.loadmoon is 1, it is cleared and the moon bitmap is reloaded
                        // before the design page draws.
                        if (K.loadmoon==1) {
                            K.loadmoon=0;
                            loadbmpmoon();                                      // Lade neuen Mond
                        }

                        view_select = myDesignMoon.show_designs_moon(canvas, myPaint, touchX, touchY, actionup);
                        actionup=0;
                        // Each *_alt field remembers the style last loaded. Comparing it with the
                        // current setting after the page has handled a tap reloads only the asset
                        // that changed. Assigning it here, even when the load failed, stops the
                        // same reload from repeating on every frame.
                        if (earthstyle_alt!=S.EARTHSTYLE) {
                            loadbmpearth();
                            earthstyle_alt=S.EARTHSTYLE;
                        }										                //Gab Aenderung, lade Erde neu
                        if (moonstyle_alt!=S.MOONSTYLE) {
                            loadbmpmoon();
                            moonstyle_alt=S.MOONSTYLE;
                        }										                // Gab Aenderung, lade Mondbild neu
                        if (backgroundmoon_alt!=S.MOONBKGDSTYLE) {
                            loadbackgroundmoon();								// Gab aenderung, lade Himmelshintergrundberreich neu
                            backgroundmoon_alt=S.MOONBKGDSTYLE;
                        }
                        if (moonmask_alt!=S.MOONTATOO) {
                            loadbmpmoonmask();
                            moonmask_alt=S.MOONTATOO;
                        }										                // Gab Aenderung, Lade Maske neu

                        // A new moon style also resets draw_shadow and min_old, as a page change
                        // does, so the moon is recomputed and redrawn on the new bitmap.
                        if (S.MOONSTYLE != moon_style_old) {
                            draw_shadow=0;
                            min_old = -1;
                        }
                    }

                    if (view_select==MENUE_DESIGNSUN)
                    {
                        view_select = myDesignSun.show_designs_sun(canvas, touchX, touchY, actionup, myPaint);
                        actionup=0;
                        if (backgroundsun_alt!=S.SUNBKGDSTYLE) {
                            loadbackgroundsun();
                            backgroundsun_alt=S.SUNBKGDSTYLE;
                        }										                // Gab aenderung, lade Himmelshintergrundberreich neu
                        if (skyline_alt!=S.SKYLINE) {				    // Waldrand geaendert
                            loadbmpskyline();
                            skyline_alt=S.SKYLINE;
                        }
                    }

                    if (view_select==MENUE_ZEIT)
                    {
                        // On first start, any page change away from the time page leads to the
                        // info page. The comparison is made against the page that was current when
                        // draw was entered.
                        view_select = myTime.show_time (canvas, myPaint, touchX, touchY, actionup);
                        if ((S.FIRSTSTART==1) & (view_select!=view_select_old)) {				// uebergang von Zeiteingabe auf Info Seite
                            view_select=MENUE_INFO;
                        }
                        actionup=0;
                    }

                    if (view_select==MENUE_WIDGET)
                    {
                        view_select = myWidget.show_widget_settings(canvas, myPaint, touchX, touchY, actionup);
                        actionup=0;
                    }

                    if (view_select==MENUE_WIDGETMOONSUN)
                    {
                        view_select = myWidgetMoonSun.show_widgetmoonsun_settings(canvas, myPaint, touchX, touchY, actionup);
                        actionup=0;
                    }

                    if (view_select==MENUE_SETTINGS) {
                        view_select = myEinstellungen.show_settings (canvas, myPaint, touchX, touchY, actionup);
                    }

                    if (view_select==MENUE_INFO)
                    {
                        view_select = myInfo.show_info (canvas, myPaint, touchX, touchY, actionup);
                    }

                    // view_about is set by setView. The switch to the moons page happens here on
                    // the render thread, only once, because view_about is cleared. A pending
                    // load_moon sets moon style 1 and reloads the moon bitmap.
                    if (view_about==MENUE_MOONS)
                    {
                        view_select = MENUE_MOONS;
                        view_about = 0;
                        if (load_moon==1) {
                            S.MOONSTYLE = 1;
                            loadbmpmoon();
                            load_moon=0;
                        }
                    }

                    if (view_select==MENUE_MOONS)
                    {
                        myMoon_Infos.show_moon_infos(canvas, myPaint);
                    }

                    if (view_select==MENUE_ABOUT)
                    {
                        myAnzeigeAbout.showAbout (canvas, myPaint);
                    }

                    if (view_select!=view_select_old) {	                // Seitenwechsel, darum Berechnung neu starten
                        draw_shadow=0;
                        min_old=-1;
                    }

                    // The main menu bar is drawn on every page except the two design pages, GPS,
                    // both widget pages and the time page.
                    if ((view_select!=MENUE_DESIGNMOON) & (view_select!=MENUE_DESIGNSUN) & (view_select!=MENUE_GPS) & (view_select!=MENUE_WIDGET) & (view_select!=MENUE_WIDGETMOONSUN) & (view_select!=MENUE_ZEIT))
                    {
                        myMenue.showMenue(canvas, myPaint);			        // Hauptmenue Anzeige
                    }

                    // Befehle nach Lesen der Sensorregister

                    if (actionup == 1) {
                        // Touch handling runs after the page has drawn, so its effects appear from
                        // the next frame on. actionup is cleared first, so each release is handled
                        // only once.
                        actionup = 0;

                        int richtung = 0;
                        // On the five pages with day/hour arrows, the TB.koll calls at x 0, 400
                        // and 90 of the top strip set richtung to -1, +1 or 2 when they return 2.
                        // The value 2 clears all offsets. If more than one matches, the later test
                        // wins.
                        if ((view_select == MENUE_MOND) | (view_select == MENUE_SONNE) | (view_select == MENUE_UHR) | (view_select == MENUE_VIDEO) | (view_select == MENUE_CHRONO)) {		// +/- Planeten Tageslicht Ansichten
                            if (TB.koll(touchX, touchY, 0, 0, 80, 50) == 2)
                                richtung = -1;
                            if (TB.koll(touchX, touchY, 400, 0, 80, 50) == 2)
                                richtung = 1;
                            if (TB.koll(touchX, touchY, 90, 0, 300, 50) == 2)
                                richtung = 2;											// nullsetzen
                            if (richtung != 0) {
                                TB.vib(50, S.VIBRATE);

                                // change is the counter the arrows currently step: the day offset
                                // in COUNT_DAY mode, the hour offset otherwise.
                                int change = plus_minus == COUNT_DAY ? days_plus_minus : hours_plus_minus;		// welcher Zaehler wird geaendert

                                int offset;
                                if (richtung == 2) {
                                    days_plus_minus = hours_plus_minus = month_plus_minus = year_plus_minus = 0;        // Reset
                                } else {
                                    offset = change + richtung;
                                    if (plus_minus == COUNT_DAY)
                                        days_plus_minus = offset;
                                    else {
                                        hours_plus_minus = offset;

                                        // Stepping forward past midnight carries into the day
                                        // offset. With the clock at 22 and an offset of +1, one
                                        // more step gives 24, so the offset becomes -22 (shown
                                        // hour 0) and days_plus_minus rises by one.
                                        if ((hours_plus_minus + hours_clock) > 23) {				        // 24 Uhr?
                                            hours_plus_minus = - hours_clock;							// Zaehlen alle "Tag,Stunde" wieder bei 0 Uhr los
                                            days_plus_minus++;                                      // ein Tag weiter
                                        }

                                        // Stepping back past midnight works the same way. With the
                                        // clock at 2 and an offset of -2, one step gives -1, so
                                        // the offset becomes 21 (shown hour 23) and the day offset
                                        // drops by one.
                                        if ((hours_plus_minus + hours_clock) < 0) {				        // 0 Uhr?
                                            hours_plus_minus = 23 - hours_clock;
                                            days_plus_minus--;                                     	// ein Tag zurueck
                                        }
                                    }
                                }
                                // Every arrow step or reset forces a recomputation on the next
                                // frame through min_old = -1.
                                min_old = -1;
                            }

                            // Flips plus_minus between COUNT_DAY and COUNT_DAY + 1.
                            // drawIconPlusMinus reads that value to choose the day or hour icon.
                            if (TB.koll(touchX, touchY, 430, 55, 50, 50) == 2) {		// Stunden/Tage umschalten
                                TB.vib(50, S.VIBRATE);
                                if (plus_minus == COUNT_DAY)
                                    plus_minus = COUNT_DAY + 1;
                                else
                                    plus_minus = COUNT_DAY;
                            }
                        }

                        // richtung is still 0 here, because only the arrow pages set it above. A
                        // release that matches none of the three calendar tests therefore runs the
                        // else branch with 0, which adds nothing and only renormalises the month
                        // offset.
                        if (view_select == MENUE_KALENDER) {
                            if (TB.koll(touchX, touchY, 0, 0, 50, 50) == 2) richtung = -1;    // Monat Korrektur
                            if (TB.koll(touchX, touchY, 430, 0, 50, 50) == 2) richtung = 1;
                            if (TB.koll(touchX, touchY, 51, 0, 379, 50) == 2)                // Frischer Start nullsetzen
                            {
                                days_plus_minus = month_plus_minus = year_plus_minus = 0;
                                min_old = -1;
                            } else {
                                month_plus_minus += richtung;
                                // Month overflow carries into the year. With calculate_monat 12
                                // and an offset of 0, the right arrow makes the offset 1 and
                                // neuer_monat 13. The year offset then rises, and month_plus_minus
                                // becomes -11, pointing at January.
                                int neuer_monat = calculate_monat + month_plus_minus;
                                if (neuer_monat > 12) {
                                    year_plus_minus++;
                                    month_plus_minus -= 12;
                                }
                                // Going backwards works the same way. calculate_monat 1 with an
                                // offset of -1 gives 0, so the year offset drops and
                                // month_plus_minus becomes 11, so the calendar shows month 12.
                                if (neuer_monat < 1) {
                                    year_plus_minus--;
                                    month_plus_minus += 12;
                                }
                            }
                        }

                        // A matching release opens the big moon panel. It sets both view_info and
                        // K.infofeld, the pair the moon page checks before drawing the panel. The
                        // sun page below works the same way.
                        if (view_select== MENUE_MOND) {
                            if (TB.koll(touchX, touchY, 5, 50, 50, 50) == 2) {
                                TB.vib(50, S.VIBRATE);
                                view_info = MENUE_MOND;
                                K.infofeld = K.INFO_MOND;
                            }
                        }

                        if (view_select== MENUE_SONNE) {
                            if (TB.koll(touchX, touchY, 5, 50, 50, 50) == 2) {
                                TB.vib(50, S.VIBRATE);
                                view_info = MENUE_SONNE;
                                K.infofeld = K.INFO_SONNE;
                            }
                        }

                        if (view_select== MENUE_KOMPASS) {
                            if (TB.koll(touchX, touchY, 5, 475, 50, 50) == 2)         // fest im Boden verankert
                            {
                                TB.vib(50, S.VIBRATE);
                                view_info = MENUE_KOMPASS;
                            }
                            if (TB.koll(touchX, touchY, 425, 475, 50, 50) == 2)       // frei im Raum
                            {
                                TB.vib(50, S.VIBRATE);
                                view_info = MENUE_KOMPASS+1;
                            }
                        }

                        // Menu touches are handled on every page except the two design pages, GPS,
                        // info and time.
                        if ((view_select!=MENUE_DESIGNMOON) & (view_select!=MENUE_DESIGNSUN) & (view_select!=MENUE_GPS) & (view_select!=MENUE_INFO) & (view_select!=MENUE_ZEIT)) {

                            // With menu status 1, a release on the first area sets status 3; with
                            // status 2, a release on the second sets status 4. The page buttons
                            // below respond only while the status is 2.
                            if (((TB.koll(touchX, touchY, 200, 665, 100, 55)) == 2) & (myMenue.getStatus() == 1)) {        // Anzeige der Untermenues
                                TB.vib(50, S.VIBRATE);
                                myMenue.setStatus(3);
                            }
                            if (((TB.koll(touchX, touchY, 200, 605, 100, 55)) == 2) & (myMenue.getStatus() == 2)) {
                                TB.vib(50, S.VIBRATE);
                                myMenue.setStatus(4);
                            }

                            // Choosing the moon page also sets calc_flag to -1, which the next
                            // frame reads as a request to recompute.
                            if (((TB.koll(touchX, touchY, 0, 670, 67, 50)) == 2) & (myMenue.getStatus() == 2)) //Auswahl im Untermenu
                            {
                                TB.vib(50, S.VIBRATE);
                                view_select = MENUE_MOND;
                                calc_flag=-1;                                                           // Neuberechnen
                            }
                            if (((TB.koll(touchX, touchY, 68, 670, 67, 50)) == 2) & (myMenue.getStatus() == 2))
                            {
                                TB.vib(50, S.VIBRATE);
                                view_select = MENUE_SONNE;
                            }
                            if (((TB.koll(touchX, touchY, 136, 670, 67, 50)) == 2) & (myMenue.getStatus() == 2))
                            {
                                TB.vib(50, S.VIBRATE);
                                view_select = MENUE_VIDEO;
                            }

                            // Each close area acts only on its own page and clears view_info,
                            // which hides that page's big panel.
                            if (((TB.koll(touchX, touchY, 420, 140, 50, 50)) == 2) & (view_select == MENUE_SONNE))            // Info schliessen
                            {
                                TB.vib(50, S.VIBRATE);
                                view_info = 0;
                            }
                            if (((TB.koll(touchX, touchY, 420, 510, 50, 50)) == 2) & (view_select == MENUE_MOND))            // Info schliessen
                            {
                                TB.vib(50, S.VIBRATE);
                                view_info = 0;
                            }

                            if (((TB.koll(touchX, touchY, 204, 670, 67, 50)) == 2) & (myMenue.getStatus() == 2)) {
                                TB.vib(50, S.VIBRATE);
                                view_select = MENUE_KOMPASS;
                            }
                            if (((TB.koll(touchX, touchY, 272, 670, 67, 50)) == 2) & (myMenue.getStatus() == 2)) {
                                TB.vib(50, S.VIBRATE);
                                // Opening the calendar clears month and year browsing, so it
                                // starts at the offset date currently shown.
                                view_select = MENUE_KALENDER;
                                month_plus_minus=year_plus_minus=0;
                            }

                            if (((TB.koll(touchX, touchY, 340, 670, 67, 50)) == 2) & (myMenue.getStatus() == 2)) {
                                TB.vib(50, S.VIBRATE);
                                view_select = MENUE_UHR;
                            }
                            if (((TB.koll(touchX, touchY, 408, 670, 67, 50)) == 2) & (myMenue.getStatus() == 2)) {
                                TB.vib(50, S.VIBRATE);
                                view_select = MENUE_CHRONO;
                            }
                        }
                    }
                }
                else {
                    // Still loading: one asset group per frame, then the splash screen. The splash
                    // is loaded in the first of these frames, before it is drawn for the first
                    // time.
                    loadMoonBMP();
                    canvas.drawBitmap(Bmp.splashscreen, 0, 0, null);
                }
            } catch (Exception e) {
                error(60);
            }
        }
        
        /**
         * Draws the day or hour icon at design position (440, 55), scaled to the screen. It draws
         * on the canvas field that run sets, not on a parameter.
         */
        private void drawIconPlusMinus (int plus_minus) {
            if (plus_minus==COUNT_DAY)
                canvas.drawBitmap(Bmp.icon_day, (int)(440*K.scaleX), (int)(55*K.scaleY), null);
            else
                canvas.drawBitmap(Bmp.icon_hour, (int)(440*K.scaleX), (int)(55*K.scaleY), null);

        }

        /**
         * Estimates the altitude the moon would have at azimut from two samples on the previous
         * day, taken 50 and 55 minutes before the given time. The line through the two (azimuth,
         * altitude) points is extended to azimut. With altitudes 10 and 9 at azimuths 100 and 99
         * and azimut 102, it returns 10 + 1/1 × 2 = 12. The date and time arguments are local
         * copies, but mySun, myMoon and myCalc are left at the earlier time.
         */
        private double mondbewegung (int calculate_jahr, int calculate_monat, int calculate_tag, int hours, int minutes, double azimut ) {
            myCalc.Days_plus_minus(calculate_jahr, calculate_monat, calculate_tag, -1); // am Vortag
            calculate_tag = myCalc.get_Tag();
            calculate_monat = myCalc.get_Monat();
            calculate_jahr = myCalc.get_Jahr();

            minutes -= 50;		        // Berechne 50 min zurück
            // Borrows an hour when the minutes go negative. 00:20 becomes minute -30, then 30 with
            // hour -1, which wraps to 23 and moves the date back once more through myCalc.Vortag.
            if (minutes < 0)
            {
                minutes = minutes + 60;
                hours--;
                if (hours < 0)
                {
                    myCalc.Vortag(calculate_jahr, calculate_monat, calculate_tag);
                    calculate_tag = myCalc.get_Tag();
                    calculate_monat = myCalc.get_Monat();
                    calculate_jahr = myCalc.get_Jahr();
                    hours = 23;
                }
            }

            mySun.sun_coordinates(calculate_jahr, calculate_monat, calculate_tag, hours, minutes, 0);
            myMoon.moonposition(calculate_jahr, calculate_monat, calculate_tag, hours, minutes, 0, mySun.get_sun_longitude(), mySun.get_sun_mean_anomaly());

            double moon_right_ascension, moon_declination;
            moon_right_ascension = myMoon.get_right_ascension_moon();
            moon_declination = myMoon.get_declination_moon();

            double hour_angle;
            hour_angle = myCalc.hour_angle(calculate_jahr, calculate_monat, calculate_tag, hours, minutes, 0, S.LONGITUDE, moon_right_ascension);
            myCalc.azimut_altitude(hour_angle, moon_declination, S.LATITUDE );

            double azimut_voraus = myCalc.get_azimut();
            double altitude_voraus = myCalc.get_altitude();

            // The second sample is 5 minutes before the first, with the same borrow. For example,
            // minute 3 becomes -2, so the time turns into 58 minutes of the previous hour.
            minutes -= 5;	        // Berechne 5 min zurück

            if (minutes < 0)
            {
                minutes = minutes + 60;
                hours--;
                if (hours < 0)
                {
                    myCalc.Vortag(calculate_jahr, calculate_monat, calculate_tag);
                    calculate_tag = myCalc.get_Tag();
                    calculate_monat = myCalc.get_Monat();
                    calculate_jahr = myCalc.get_Jahr();
                    hours = 23;
                }
            }

            mySun.sun_coordinates(calculate_jahr, calculate_monat, calculate_tag, hours, minutes, 0);
            myMoon.moonposition(calculate_jahr, calculate_monat, calculate_tag, hours, minutes, 0, mySun.get_sun_longitude(), mySun.get_sun_mean_anomaly());

            moon_right_ascension = myMoon.get_right_ascension_moon();
            moon_declination = myMoon.get_declination_moon();

            hour_angle = myCalc.hour_angle(calculate_jahr, calculate_monat, calculate_tag, hours, minutes, 0, S.LONGITUDE, moon_right_ascension);
            myCalc.azimut_altitude(hour_angle, moon_declination, S.LATITUDE );

            double azimut_zurück = myCalc.get_azimut();
            double altitude_zurück = myCalc.get_altitude();

            // delta_hoehe / delta_azimut is the altitude change per unit of azimuth between the
            // two samples. It scales the azimuth distance from the newer sample to the current
            // position.
            double delta_hoehe = altitude_voraus - altitude_zurück;
            double delta_azimut = azimut_voraus - azimut_zurück;

            double azimut_diff = azimut - azimut_voraus;
            double hoehe = altitude_voraus;
            double knoten_hoehe = hoehe+delta_hoehe/delta_azimut * (azimut_diff);

            return knoten_hoehe;
        }

        /**
         * Maps the raw touch into the 480×720 design space by dividing by the scale factors. On a
         * screen 1080 pixels wide, scaleX is 2.25, so x 540 becomes 240. Down clears actionup and
         * up sets it; draw consumes it, while moves only update the coordinates. It always returns
         * true, so the view keeps receiving the rest of the gesture.
         */
        boolean doTouchEvent(MotionEvent event){
            synchronized (mySurfaceHolder){
                touchX = (int) (event.getX()/K.scaleX);
                touchY = (int) (event.getY()/K.scaleY);
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        actionup = 0;
                        break;

                    case MotionEvent.ACTION_UP:
                        actionup = 1;
                        break;
                }
                return true;
            }
        }

        /**
         * Derives the scale factors from the new surface size against the 480×720 design size and
         * restarts the staged loading. It runs under the holder's monitor, so no frame sees
         * half-updated factors.
         */
        public void SetSurfaceSize(int width, int height) {
            synchronized(mySurfaceHolder) {

                K.screenW = width;	                 // Berechne globale Skalierungswerte
                K.screenH = height;
                K.scaleX = (double) width/IMG_WIDTH;
                K.scaleY = (double) height/IMG_HEIGHT;

                // K.scale takes scaleX unless the width factor is at least 1.3 times the height
                // factor. 1080×1920 gives 2.25 and 2.67 (ratio 0.84), so scaleX is used. 1920×1080
                // gives 4.0 and 1.5 (ratio 2.67), so scaleY is used.
                if (K.scaleX/K.scaleY<1.3)		// Querformat ausgleichen
                    K.scale = K.scaleX;
                else
                    K.scale = K.scaleY;

                // Resetting startvar makes draw show the splash and reload every bitmap at the new
                // scale over the next ten frames.
                startvar=0;
            }
        }

        public void setRunning(boolean b){
            // running is volatile, so the render loop sees the change at its next check without
            // taking the holder's monitor.
            running = b;
        }
    }

    /**
     * Registers as surface callback and as listener for the default orientation sensor, and builds
     * the render thread without starting it. INFO_Kompass_Y is the compass info panel's y position
     * in design pixels.
     */
    public MoonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        INFO_Kompass_Y = 480;
        mondknoten = K.AUFSTEIGEND;
        
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);

        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mCompass = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Listening starts at construction, and onResume registers again after onPause has
        // unregistered.
        mSensorManager.registerListener(this, mCompass, SensorManager.SENSOR_DELAY_NORMAL);

        thread  = new MoonThread (holder, context, new Handler(){	                // create thread only; it's started in surfaceCreated()

            @Override
            public void handleMessage(Message m){

            }
        });

        setFocusable(true);
    }

    /**
     * Picks the page and records it in S.LASTVIEW. view_about lets draw carry out the switch to
     * the moons page itself, and load_moon asks it to reload the moon with style 1 at that point.
     */
    public void setView(int myview) {
        view_select=myview;
        view_about=view_select;
        S.LASTVIEW = view_select;
        if (view_select==MENUE_MOONS)
            load_moon=1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Touches go to the render thread's object, which stores them under the holder's monitor
        // for the next frame.
        return thread.doTouchEvent(event);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only values[0], the heading, is used, rounded to whole degrees, so 123.6 becomes 124.
        // degrees is then read by the compass page.
        float degree = Math.round(event.values[0]);
        degrees = degree;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy){

    }

    @Override
    public void surfaceCreated(SurfaceHolder arg0){
        // Thread.start may be called only once per thread, so it is started only while its state
        // is still NEW. drawOK then lets the loop lock the canvas.
        thread.setRunning(true);

        if (thread.getState()== Thread.State.NEW) {
            thread.start();
        }
        drawOK = true;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height){
        // Each size change, including the first one after creation, recomputes the scale factors
        // and reloads all bitmaps.
        thread.SetSurfaceSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0){
        // Clearing running lets run leave its loop, and drawOK = false stops any further canvas
        // locks before that.
        thread.setRunning(false);
        drawOK = false;
        // The frame in progress is finished and posted before the surface goes.
        try {
            thread.join();
        } catch (InterruptedException e) {
            // The interrupt flag is set again rather than dropped, so code further up the calling
            // thread can still see that an interrupt happened.
            Thread.currentThread().interrupt();
        }
        arg0.getSurface().release();
    }

    public void onResume() {
        // Restores sensor updates that onPause stopped.
        mSensorManager.registerListener(this, mCompass, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void onPause() {
        // Stops compass updates while paused; degrees keeps its last value until the listener is
        // registered again.
        mSensorManager.unregisterListener(this);
    }

    /**
     * Loads one asset group per call, in a fixed order driven by startvar: splash, earth, moon
     * background, sun frames, sun background, mask, skyline, calendar, all icons, and finally the
     * moon, which also creates canvas_moon. After ten calls startvar reaches 10 and draw moves on.
     * A loader that catches its own exception still counts as done, because startvar rises after
     * the switch.
     */
    private void loadMoonBMP() {
        switch (startvar)
        {
            case 0 :
                loadbmpsplashsreen();
                break;
            case 1 :
                loadbmpearth();
                break;
            case 2 :
                loadbackgroundmoon();
                break;
            case 3 :
                loadbmpsun();
                break;
            case 4 :
                loadbackgroundsun();
                break;
            case 5 :
                loadbmpmoonmask();
                break;
            case 6 :
                loadbmpskyline();
                break;
            case 7 :
                loadbmpcalendar();
                break;
            case 8 :
                loadrest();
                break;
            case 9 :
                loadbmpmoon();							                        // Mondbild
                break;
        }

        startvar++;
    }

    private void loadbmpsplashsreen () {

        // The splash is scaled to the whole design area, which is the full surface size.
        Bmp.splashscreen = BitmapFactory.decodeResource(getResources(), R.drawable.splashscreen);
        Bmp.splashscreen = Bitmap.createScaledBitmap(Bmp.splashscreen, (int)(IMG_WIDTH*K.scaleX), (int)(IMG_HEIGHT*K.scaleY), true);
    }

    /**
     * Loads every icon, button and sprite strip at the current scale. Sheets are cut into equal
     * frames with an identity matrix, so each createBitmap only crops. Most icons scale width and
     * height separately; those scaled by the single K.scale keep their aspect ratio on any screen.
     * Any failure stops the rest of the list and is logged as code 100.
     */
    private void loadrest () {

        int start = 0, i;
        Matrix matrix = new Matrix();
        double scale = K.scale;

        try {
            Bitmap  baseFrames = BitmapFactory.decodeResource(getResources(), R.drawable.moon6);
            for (i=0; i<6; i++) {
                Bmp.moon6[i] = Bitmap.createBitmap (baseFrames, start, 0, 29, 29, matrix, true);
                // moon6 frames use scaleX for both sides, so they stay square. Frames are taken at
                // x 0, 29, 58, 87, 116 and 145 of the strip.
                Bmp.moon6[i] = Bitmap.createScaledBitmap (Bmp.moon6[i], (int)(29*K.scaleX),(int)(29*K.scaleX), true);
                start+=29;
            }

            start =0;
            for (i=0; i<6; i++) {
                // Each mare sheet supplies six 29-pixel frames at the same x steps as moon6, but
                // these scale by scaleX and scaleY separately.
                Bitmap  baseFrame1 = BitmapFactory.decodeResource(getResources(), R.drawable.mare1);
                Bmp.mare1[i] = Bitmap.createBitmap (baseFrame1, start, 0, 29, 29, matrix, true);
                Bmp.mare1[i] = Bitmap.createScaledBitmap (Bmp.mare1[i], (int)(29*K.scaleX),(int)(29*K.scaleY), true);

                Bitmap  baseFrame2 = BitmapFactory.decodeResource(getResources(), R.drawable.mare2);
                Bmp.mare2[i] = Bitmap.createBitmap (baseFrame2, start, 0, 29, 29, matrix, true);
                Bmp.mare2[i] = Bitmap.createScaledBitmap (Bmp.mare2[i], (int)(29*K.scaleX),(int)(29*K.scaleY), true);

                Bitmap  baseFrame3 = BitmapFactory.decodeResource(getResources(), R.drawable.mare3);
                Bmp.mare3[i] = Bitmap.createBitmap (baseFrame3, start, 0, 29, 29, matrix, true);
                Bmp.mare3[i] = Bitmap.createScaledBitmap (Bmp.mare3[i], (int)(29*K.scaleX),(int)(29*K.scaleY), true);

                Bitmap  baseFrame4 = BitmapFactory.decodeResource(getResources(), R.drawable.mare4);
                Bmp.mare4[i] = Bitmap.createBitmap (baseFrame4, start, 0, 29, 29, matrix, true);
                Bmp.mare4[i] = Bitmap.createScaledBitmap (Bmp.mare4[i], (int)(29*K.scaleX),(int)(29*K.scaleY), true);

                Bitmap  baseFrame5 = BitmapFactory.decodeResource(getResources(), R.drawable.mare5);
                Bmp.mare5[i] = Bitmap.createBitmap (baseFrame5, start, 0, 29, 29, matrix, true);
                Bmp.mare5[i] = Bitmap.createScaledBitmap (Bmp.mare5[i], (int)(29*K.scaleX),(int)(29*K.scaleY), true);

                Bitmap  baseFrame6 = BitmapFactory.decodeResource(getResources(), R.drawable.mare6);
                Bmp.mare6[i] = Bitmap.createBitmap (baseFrame6, start, 0, 29, 29, matrix, true);
                Bmp.mare6[i] = Bitmap.createScaledBitmap (Bmp.mare6[i], (int)(29*K.scaleX),(int)(29*K.scaleY), true);
                start+=29;
            }

            start = 0;
            Bitmap  baseFrames2 = BitmapFactory.decodeResource(getResources(), R.drawable.sun6);
            for (i=0; i<6; i++) {
                Bmp.sun6[i] = Bitmap.createBitmap (baseFrames2, start, 0, 49, 49, matrix, true);
                // sun6 frames are 49 pixels wide and scale by K.scale, so they keep their round
                // shape.
                Bmp.sun6[i] = Bitmap.createScaledBitmap (Bmp.sun6[i], (int)(49*scale),(int)(49*scale), true);
                start+=49;
            }

            Bmp.pfeil_day_l = BitmapFactory.decodeResource(getResources(), R.drawable.pfeil_day_l);			// Planetenseiten Pfeil Tageskorrektur
            Bmp.pfeil_day_l = Bitmap.createScaledBitmap(Bmp.pfeil_day_l, (int)(32*K.scaleX), (int)(30*K.scaleY), true);

            Bmp.pfeil_day_r = BitmapFactory.decodeResource(getResources(), R.drawable.pfeil_day_r);
            Bmp.pfeil_day_r = Bitmap.createScaledBitmap(Bmp.pfeil_day_r, (int)(32*K.scaleX), (int)(30*K.scaleY), true);

            Bmp.pfeil_hour_l = BitmapFactory.decodeResource(getResources(), R.drawable.pfeil_hour_l);			// Planetenseiten Pfeil Stundenkorrektur
            Bmp.pfeil_hour_l = Bitmap.createScaledBitmap(Bmp.pfeil_hour_l, (int)(32*K.scaleX), (int)(30*K.scaleY), true);

            Bmp.pfeil_hour_r = BitmapFactory.decodeResource(getResources(), R.drawable.pfeil_hour_r);
            Bmp.pfeil_hour_r = Bitmap.createScaledBitmap(Bmp.pfeil_hour_r, (int)(32*K.scaleX), (int)(30*K.scaleY), true);

            Bmp.icon_up = BitmapFactory.decodeResource(getResources(), R.drawable.iup);								// Hauptmenue Aktuelles Tool
            Bmp.icon_up = Bitmap.createScaledBitmap(Bmp.icon_up, (int)(80*K.scaleX), (int)(48*K.scaleY), true);

            Bmp.icon_bar_l = BitmapFactory.decodeResource(getResources(), R.drawable.ibar_l);							// Menue Registerkarte
            Bmp.icon_bar_l = Bitmap.createScaledBitmap(Bmp.icon_bar_l, (int)(21*K.scaleX), (int)(7*K.scaleY), true);

            Bmp.icon_bar_r = BitmapFactory.decodeResource(getResources(), R.drawable.ibar_r);
            Bmp.icon_bar_r = Bitmap.createScaledBitmap(Bmp.icon_bar_r, (int)(20*K.scaleX), (int)(7*K.scaleY), true);

            Bmp.icon_moon = BitmapFactory.decodeResource(getResources(), R.drawable.imoon);								// Hauptmenue
            Bmp.icon_moon = Bitmap.createScaledBitmap(Bmp.icon_moon, (int)(28*K.scaleX), (int)(43*K.scaleY), true);

            Bmp.icon_sun = BitmapFactory.decodeResource(getResources(), R.drawable.isun);
            Bmp.icon_sun = Bitmap.createScaledBitmap(Bmp.icon_sun, (int)(47*K.scaleX), (int)(47*K.scaleY), true);

            Bmp.icon_uhr = BitmapFactory.decodeResource(getResources(), R.drawable.iuhr);
            Bmp.icon_uhr = Bitmap.createScaledBitmap(Bmp.icon_uhr, (int)(47*K.scaleX), (int)(47*K.scaleY), true);

            Bmp.icon_summertime = BitmapFactory.decodeResource(getResources(), R.drawable.isummertime);
            Bmp.icon_summertime = Bitmap.createScaledBitmap(Bmp.icon_summertime, (int)(47*K.scaleX), (int)(47*K.scaleY), true);

            Bmp.icon_moon_down = BitmapFactory.decodeResource(getResources(), R.drawable.imoon_down);
            Bmp.icon_moon_down = Bitmap.createScaledBitmap(Bmp.icon_moon_down, (int)(28*K.scaleX), (int)(43*K.scaleY), true);

            Bmp.icon_moon_half = BitmapFactory.decodeResource(getResources(), R.drawable.imoon_half);
            Bmp.icon_moon_half = Bitmap.createScaledBitmap(Bmp.icon_moon_half, (int)(28*K.scaleX), (int)(43*K.scaleY), true);

            Bmp.icon_sun_down = BitmapFactory.decodeResource(getResources(), R.drawable.isun_down);
            Bmp.icon_sun_down = Bitmap.createScaledBitmap(Bmp.icon_sun_down, (int)(49*K.scaleX), (int)(49*K.scaleY), true);

            Bmp.icon_sun_up = BitmapFactory.decodeResource(getResources(), R.drawable.isun_up);
            Bmp.icon_sun_up = Bitmap.createScaledBitmap(Bmp.icon_sun_up, (int)(49*K.scaleX), (int)(49*K.scaleY), true);

            Bmp.icon_sun_half = BitmapFactory.decodeResource(getResources(), R.drawable.isun_half);
            Bmp.icon_sun_half = Bitmap.createScaledBitmap(Bmp.icon_sun_half, (int)(49*K.scaleX), (int)(49*K.scaleY), true);

            Bmp.icon_photo = BitmapFactory.decodeResource(getResources(), R.drawable.iphoto);
            Bmp.icon_photo = Bitmap.createScaledBitmap(Bmp.icon_photo, (int)(44*K.scaleX), (int)(41*K.scaleY), true);

            Bmp.icon_info = BitmapFactory.decodeResource(getResources(), R.drawable.iinfo);
            Bmp.icon_info = Bitmap.createScaledBitmap(Bmp.icon_info, (int)(35*scale), (int)(33*scale), true);

            Bmp.icon_info_tipp = BitmapFactory.decodeResource(getResources(), R.drawable.iinfo_tipp);
            Bmp.icon_info_tipp = Bitmap.createScaledBitmap(Bmp.icon_info_tipp, (int)(35*scale), (int)(33*scale), true);

            Bmp.icon_cal = BitmapFactory.decodeResource(getResources(), R.drawable.ical);
            Bmp.icon_cal = Bitmap.createScaledBitmap(Bmp.icon_cal, (int)(44*K.scaleX), (int)(45*K.scaleY), true);

            Bmp.icon_bkgd = BitmapFactory.decodeResource(getResources(), R.drawable.ibkgd);
            Bmp.icon_bkgd = Bitmap.createScaledBitmap(Bmp.icon_bkgd, (int)(66*K.scaleX), (int)(60*K.scaleY), true);

            Bmp.icon_x = BitmapFactory.decodeResource(getResources(), R.drawable.ix);
            Bmp.icon_x = Bitmap.createScaledBitmap(Bmp.icon_x, (int)(35*scale), (int)(33*scale), true);

            Bmp.icon_compass = BitmapFactory.decodeResource(getResources(), R.drawable.icompass);
            Bmp.icon_compass = Bitmap.createScaledBitmap(Bmp.icon_compass, (int)(52*K.scaleX), (int)(54*K.scaleY), true);

            Bmp.icon_wheel = BitmapFactory.decodeResource(getResources(), R.drawable.iwheel);
            Bmp.icon_wheel = Bitmap.createScaledBitmap(Bmp.icon_wheel, (int)(50*K.scaleX), (int)(48*K.scaleY), true);

            Bmp.icon_chrono = BitmapFactory.decodeResource(getResources(), R.drawable.ichrono);
            Bmp.icon_chrono = Bitmap.createScaledBitmap(Bmp.icon_chrono, (int)(47*K.scaleX), (int)(47*K.scaleY), true);

            Bmp.icon_location = BitmapFactory.decodeResource(getResources(), R.drawable.ilocation);
            Bmp.icon_location = Bitmap.createScaledBitmap(Bmp.icon_location, (int)(40*K.scaleX), (int)(50*K.scaleY), true);

            Bmp.icon_sprechblase = BitmapFactory.decodeResource(getResources(), R.drawable.isprech);
            Bmp.icon_sprechblase = Bitmap.createScaledBitmap(Bmp.icon_sprechblase, (int)(60*K.scaleX), (int)(50*K.scaleY), true);

            Bmp.icon_distanz = BitmapFactory.decodeResource(getResources(), R.drawable.idistanz);
            Bmp.icon_distanz = Bitmap.createScaledBitmap(Bmp.icon_distanz, (int)(59*K.scaleX), (int)(29*K.scaleY), true);

            Bmp.icon_vibrate = BitmapFactory.decodeResource(getResources(), R.drawable.ivibrate);
            Bmp.icon_vibrate = Bitmap.createScaledBitmap(Bmp.icon_vibrate, (int)(32*K.scaleX), (int)(43*K.scaleY), true);

            Bmp.icon_day = BitmapFactory.decodeResource(getResources(), R.drawable.icon_day);			// Horizontale Klappbutton
            Bmp.icon_day = Bitmap.createScaledBitmap(Bmp.icon_day, (int)(37*scale), (int)(35*scale), true);

            Bmp.icon_hour = BitmapFactory.decodeResource(getResources(), R.drawable.icon_hour);
            Bmp.icon_hour = Bitmap.createScaledBitmap(Bmp.icon_hour, (int)(37*scale), (int)(35*scale), true);

            Bmp.icon_language_orange = BitmapFactory.decodeResource(getResources(), R.drawable.sprache_orange);
            Bmp.icon_language_orange = Bitmap.createScaledBitmap(Bmp.icon_language_orange, (int)(55*K.scaleX), (int)(44*K.scaleY), true);

            Bmp.icon_language_grey = BitmapFactory.decodeResource(getResources(), R.drawable.sprache_grau);
            Bmp.icon_language_grey = Bitmap.createScaledBitmap(Bmp.icon_language_grey, (int)(55*K.scaleX), (int)(44*K.scaleY), true);

            Bmp.sommerzeit = BitmapFactory.decodeResource(getResources(), R.drawable.sommerzeit);
            Bmp.sommerzeit = Bitmap.createScaledBitmap(Bmp.sommerzeit, (int)(17*K.scaleX), (int)(17*K.scaleY), true);

            Bmp.icon_distanz_orange = BitmapFactory.decodeResource(getResources(), R.drawable.distance_orange);
            Bmp.icon_distanz_orange = Bitmap.createScaledBitmap(Bmp.icon_distanz_orange, (int)(75*K.scaleX), (int)(44*K.scaleY), true);

            Bmp.icon_distanz_grau = BitmapFactory.decodeResource(getResources(), R.drawable.distance_grey);
            Bmp.icon_distanz_grau = Bitmap.createScaledBitmap(Bmp.icon_distanz_grau, (int)(75*K.scaleX), (int)(44*K.scaleY), true);

            Bmp.calibtration = BitmapFactory.decodeResource(getResources(), R.drawable.kalibration);
            Bmp.calibtration = Bitmap.createScaledBitmap(Bmp.calibtration, (int)(180*K.scaleX), (int)(70*K.scaleY), true);

            Bmp.button = BitmapFactory.decodeResource(getResources(), R.drawable.button);
            Bmp.button = Bitmap.createScaledBitmap(Bmp.button, (int)(330*K.scaleX), (int)(55*K.scaleY), true);

            Bmp.b_return = BitmapFactory.decodeResource(getResources(), R.drawable.b_return);
            Bmp.b_return = Bitmap.createScaledBitmap(Bmp.b_return, (int)(27*K.scaleX), (int)(40*K.scaleY), true);

            Bmp.b_next = BitmapFactory.decodeResource(getResources(), R.drawable.b_next);
            Bmp.b_next = Bitmap.createScaledBitmap(Bmp.b_next, (int)(27*K.scaleX), (int)(40*K.scaleY), true);

            Bmp.kompassnadel = BitmapFactory.decodeResource(getResources(), R.drawable.kompassnadel);
            Bmp.kompassnadel = Bitmap.createScaledBitmap(Bmp.kompassnadel, (int)(53*scale), (int)(399*scale), true);

            Bmp.windrose = BitmapFactory.decodeResource(getResources(), R.drawable.windrose);		// Kompass
            Bmp.windrose = Bitmap.createScaledBitmap(Bmp.windrose, (int)(460*scale), (int)(460*scale), true);

            // The moon pointer sheet holds eight frames of 29×430, taken at x 0, 29, …, 203.
            Bitmap  moon_compass_movement = BitmapFactory.decodeResource(getResources(), R.drawable.zeiger_mond);
            int xpos=0;
            for (i=0; i<8; i++) {
                Bmp.zeiger_mond[i] = Bitmap.createBitmap (moon_compass_movement, xpos, 0, 29, 430, matrix, true);
                Bmp.zeiger_mond[i] = Bitmap.createScaledBitmap(Bmp.zeiger_mond[i], (int)(29*scale), (int)(430*scale), true);
                xpos+=29;
            }

            Bmp.zodiac = BitmapFactory.decodeResource(getResources(), R.drawable.zodiac);
            Bmp.zodiac = Bitmap.createScaledBitmap(Bmp.zodiac, (int)(420*scale), (int)(420*scale), true);

            Bmp.ziffernblatt = BitmapFactory.decodeResource(getResources(), R.drawable.ziffernblatt);
            Bmp.ziffernblatt = Bitmap.createScaledBitmap(Bmp.ziffernblatt, (int)(460*scale), (int)(460*scale), true);

            Bmp.zeiger_sonne = BitmapFactory.decodeResource(getResources(), R.drawable.zeiger_sonne);
            Bmp.zeiger_sonne = Bitmap.createScaledBitmap(Bmp.zeiger_sonne, (int)(81*scale), (int)(430*scale), true);

            Bmp.zeiger_drache = BitmapFactory.decodeResource(getResources(), R.drawable.drachenzeiger);
            Bmp.zeiger_drache = Bitmap.createScaledBitmap(Bmp.zeiger_drache, (int)(47*scale), (int)(440*scale), true);

            Bmp.gps_eingabe = BitmapFactory.decodeResource(getResources(), R.drawable.gps_eingabe);
            Bmp.gps_eingabe = Bitmap.createScaledBitmap(Bmp.gps_eingabe, (int)(50*K.scaleX), (int)(67*K.scaleY), true);

            Bmp.pfeilplus = BitmapFactory.decodeResource(getResources(), R.drawable.button_plus);
            Bmp.pfeilplus = Bitmap.createScaledBitmap(Bmp.pfeilplus, (int)(31*K.scaleX), (int)(32*K.scaleY), true);

            Bmp.pfeilminus = BitmapFactory.decodeResource(getResources(), R.drawable.button_minus);
            Bmp.pfeilminus = Bitmap.createScaledBitmap(Bmp.pfeilminus, (int)(31*K.scaleX), (int)(32*K.scaleY), true);

            Bmp.pfeilplus_grau = BitmapFactory.decodeResource(getResources(), R.drawable.button_plus_grey);
            Bmp.pfeilplus_grau = Bitmap.createScaledBitmap(Bmp.pfeilplus_grau, (int)(31*K.scaleX), (int)(32*K.scaleY), true);

            Bmp.pfeilminus_grau = BitmapFactory.decodeResource(getResources(), R.drawable.button_minus_grey);
            Bmp.pfeilminus_grau = Bitmap.createScaledBitmap(Bmp.pfeilminus_grau, (int)(31*K.scaleX), (int)(32*K.scaleY), true);

            Bmp.schalter_gruen = BitmapFactory.decodeResource(getResources(), R.drawable.schalter_gruen);
            Bmp.schalter_gruen = Bitmap.createScaledBitmap(Bmp.schalter_gruen, (int)(118*K.scaleX), (int)(54*K.scaleY), true);

            Bmp.schalter_rot = BitmapFactory.decodeResource(getResources(), R.drawable.schalter_rot);
            Bmp.schalter_rot = Bitmap.createScaledBitmap(Bmp.schalter_rot, (int)(118*K.scaleX), (int)(54*K.scaleY), true);

            Bmp.knopf = BitmapFactory.decodeResource(getResources(), R.drawable.knopf);
            Bmp.knopf = Bitmap.createScaledBitmap(Bmp.knopf, (int)(38*K.scaleX), (int)(38*K.scaleY), true);

            Bmp.plus = BitmapFactory.decodeResource(getResources(), R.drawable.plus);
            Bmp.plus = Bitmap.createScaledBitmap(Bmp.plus, (int)(60*K.scaleX), (int)(60*K.scaleY), true);

            Bmp.minus = BitmapFactory.decodeResource(getResources(), R.drawable.minus);
            Bmp.minus = Bitmap.createScaledBitmap(Bmp.minus, (int)(60*K.scaleX), (int)(60*K.scaleY), true);

            Bmp.button_links = BitmapFactory.decodeResource(getResources(), R.drawable.button_l);
            Bmp.button_links = Bitmap.createScaledBitmap(Bmp.button_links, (int)(40*K.scaleX), (int)(80*K.scaleY), true);

            Bmp.button_rechts = BitmapFactory.decodeResource(getResources(), R.drawable.button_r);
            Bmp.button_rechts = Bitmap.createScaledBitmap(Bmp.button_rechts, (int)(40*K.scaleX), (int)(80*K.scaleY), true);

            Bmp.button_l_grey = BitmapFactory.decodeResource(getResources(), R.drawable.button_l_grey);
            Bmp.button_l_grey = Bitmap.createScaledBitmap(Bmp.button_l_grey, (int)(40*K.scaleX), (int)(80*K.scaleY), true);

            Bmp.button_r_grey = BitmapFactory.decodeResource(getResources(), R.drawable.button_r_grey);
            Bmp.button_r_grey = Bitmap.createScaledBitmap(Bmp.button_r_grey, (int)(40*K.scaleX), (int)(80*K.scaleY), true);

            Bmp.button_up = BitmapFactory.decodeResource(getResources(), R.drawable.button_up);
            Bmp.button_up = Bitmap.createScaledBitmap(Bmp.button_up, (int)(80*K.scaleX), (int)(40*K.scaleY), true);

            Bmp.button_down = BitmapFactory.decodeResource(getResources(), R.drawable.button_down);
            Bmp.button_down = Bitmap.createScaledBitmap(Bmp.button_down, (int)(80*K.scaleX), (int)(40*K.scaleY), true);

            Bmp.about01 = BitmapFactory.decodeResource(getResources(), R.drawable.about01);
            Bmp.about01 = Bitmap.createScaledBitmap(Bmp.about01, (int)(440*K.scaleX), (int)(185*K.scaleY), true);

            Bmp.logo_nasa = BitmapFactory.decodeResource(getResources(), R.drawable.logo_nasa);
            Bmp.logo_nasa = Bitmap.createScaledBitmap(Bmp.logo_nasa, (int)(232*K.scaleX), (int)(46*K.scaleY), true);

            Bmp.logo_pixabay = BitmapFactory.decodeResource(getResources(), R.drawable.logo_pixabay);
            Bmp.logo_pixabay = Bitmap.createScaledBitmap(Bmp.logo_pixabay, (int)(186*K.scaleX), (int)(50*K.scaleY), true);

            Bmp.logo_pexels = BitmapFactory.decodeResource(getResources(), R.drawable.logo_pexels);
            Bmp.logo_pexels = Bitmap.createScaledBitmap(Bmp.logo_pexels, (int)(127*K.scaleX), (int)(46*K.scaleY), true);

            Bmp.logo_pngio = BitmapFactory.decodeResource(getResources(), R.drawable.logo_pngio);
            Bmp.logo_pngio = Bitmap.createScaledBitmap(Bmp.logo_pngio, (int)(131*K.scaleX), (int)(60*K.scaleY), true);

            Bmp.logo_cleanpng = BitmapFactory.decodeResource(getResources(), R.drawable.logo_cleanpng);
            Bmp.logo_cleanpng = Bitmap.createScaledBitmap(Bmp.logo_cleanpng, (int)(188*K.scaleX), (int)(50*K.scaleY), true);

            Bmp.logo_clipartmax = BitmapFactory.decodeResource(getResources(), R.drawable.logo_clipartmax);
            Bmp.logo_clipartmax = Bitmap.createScaledBitmap(Bmp.logo_clipartmax, (int)(160*K.scaleX), (int)(37*K.scaleY), true);

            Bmp.logo_freepik = BitmapFactory.decodeResource(getResources(), R.drawable.logo_freepik);
            Bmp.logo_freepik = Bitmap.createScaledBitmap(Bmp.logo_freepik, (int)(171*K.scaleX), (int)(50*K.scaleY), true);

            Bmp.logo_publicdomain = BitmapFactory.decodeResource(getResources(), R.drawable.logo_publicdomain);
            Bmp.logo_publicdomain = Bitmap.createScaledBitmap(Bmp.logo_publicdomain, (int)(222*K.scaleX), (int)(35*K.scaleY), true);

            Bmp.logo_vecteezy = BitmapFactory.decodeResource(getResources(), R.drawable.logo_vecteezy);
            Bmp.logo_vecteezy = Bitmap.createScaledBitmap(Bmp.logo_vecteezy, (int)(171*K.scaleX), (int)(50*K.scaleY), true);

            Bmp.mk_absteigend = BitmapFactory.decodeResource(getResources(), R.drawable.mk_absteigend);
            Bmp.mk_absteigend = Bitmap.createScaledBitmap(Bmp.mk_absteigend, (int)(34*K.scale), (int)(34*K.scale), true);

            Bmp.mk_aufsteigend = BitmapFactory.decodeResource(getResources(), R.drawable.mk_aufsteigend);
            Bmp.mk_aufsteigend = Bitmap.createScaledBitmap(Bmp.mk_aufsteigend, (int)(34*K.scale), (int)(34*K.scale), true);

            Bmp.chrono_seed = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_seed);
            Bmp.chrono_seed = Bitmap.createScaledBitmap(Bmp.chrono_seed, (int)(110*K.scaleX), (int)(110*K.scaleY), true);

            Bmp.chrono_seed_fullmoon = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_seed_fullmoon);
            Bmp.chrono_seed_fullmoon = Bitmap.createScaledBitmap(Bmp.chrono_seed_fullmoon, (int)(110*K.scaleX), (int)(110*K.scaleY), true);

            Bmp.chrono_bee_fullmoon = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_bee_fullmoon);
            Bmp.chrono_bee_fullmoon = Bitmap.createScaledBitmap(Bmp.chrono_bee_fullmoon, (int)(110*K.scaleX), (int)(110*K.scaleY), true);

            Bmp.chrono_bee_newmoon = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_bee_newmoon);
            Bmp.chrono_bee_newmoon = Bitmap.createScaledBitmap(Bmp.chrono_bee_newmoon, (int)(110*K.scaleX), (int)(110*K.scaleY), true);

            Bmp.chrono_earthworm_fullmoon = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_earthworm_fullmoon);
            Bmp.chrono_earthworm_fullmoon = Bitmap.createScaledBitmap(Bmp.chrono_earthworm_fullmoon, (int)(110*K.scaleX), (int)(110*K.scaleY), true);

            Bmp.chrono_grape = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_grape);
            Bmp.chrono_grape = Bitmap.createScaledBitmap(Bmp.chrono_grape, (int)(110*K.scaleX), (int)(110*K.scaleY), true);

            Bmp.chrono_colorvision_newmoon = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_eye_newmoon);
            Bmp.chrono_colorvision_newmoon = Bitmap.createScaledBitmap(Bmp.chrono_colorvision_newmoon, (int)(110*K.scaleX), (int)(110*K.scaleY), true);

            Bmp.chrono_colorvision_fullmoon = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_eye_fullmoon);
            Bmp.chrono_colorvision_fullmoon = Bitmap.createScaledBitmap(Bmp.chrono_colorvision_fullmoon, (int)(110*K.scaleX), (int)(110*K.scaleY), true);

            Bmp.chrono_uricacid_newmoon = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_kidney_newmoon);
            Bmp.chrono_uricacid_newmoon = Bitmap.createScaledBitmap(Bmp.chrono_uricacid_newmoon, (int)(110*K.scaleX), (int)(110*K.scaleY), true);

            Bmp.chrono_uricacid_fullmoon = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_kidney_fullmoon);
            Bmp.chrono_uricacid_fullmoon = Bitmap.createScaledBitmap(Bmp.chrono_uricacid_fullmoon, (int)(110*K.scaleX), (int)(110*K.scaleY), true);

            Bmp.chrono_sleep = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_sleep);
            Bmp.chrono_sleep = Bitmap.createScaledBitmap(Bmp.chrono_sleep, (int)(110*K.scaleX), (int)(110*K.scaleY), true);

            Bmp.chrono_nix = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_nix);
            Bmp.chrono_nix = Bitmap.createScaledBitmap(Bmp.chrono_nix, (int)(110*K.scaleX), (int)(110*K.scaleY), true);

            Bmp.marker = BitmapFactory.decodeResource(getResources(), R.drawable.marker);
            Bmp.marker = Bitmap.createScaledBitmap(Bmp.marker, (int)(9*K.scaleX), (int)(10*K.scaleY), true);

            Bmp.chrono_springtide_fullmoon = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_springtide_fullmoon);
            Bmp.chrono_springtide_fullmoon = Bitmap.createScaledBitmap(Bmp.chrono_springtide_fullmoon, (int)(110*K.scaleX), (int)(110*K.scaleY), true);

            Bmp.chrono_springtide_newmoon = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_springtide_newmoon);
            Bmp.chrono_springtide_newmoon = Bitmap.createScaledBitmap(Bmp.chrono_springtide_newmoon, (int)(110*K.scaleX), (int)(110*K.scaleY), true);

            Bmp.chrono_nipptide = BitmapFactory.decodeResource(getResources(), R.drawable.chrono_nipptide);
            Bmp.chrono_nipptide = Bitmap.createScaledBitmap(Bmp.chrono_nipptide, (int)(110*K.scaleX), (int)(110*K.scaleY), true);
        }
        catch (Exception e) {
            error(100);
        }
    }

    /**
     * Decodes the moon picture for S.MOONSTYLE and scales it to a square of 400 design pixels at
     * K.scale, for example 900×900 at scale 2.25. A style number without a branch keeps the
     * current Bmp.moon and only rescales it.
     */
    private void loadbmpmoon () {

        double res = 400;		    // Ursprungsbild Scale
        int bmpWidth = (int) (res*K.scale);

        try {
            if (S.MOONSTYLE==0)
                Bmp.moon= BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_hires);					// erhoelt Bilddaten

            if (S.MOONSTYLE==1)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_roro);
            if (S.MOONSTYLE==2)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_bright);
            if (S.MOONSTYLE==3)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_yellow);
            if (S.MOONSTYLE==4)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_aquarel);
            if (S.MOONSTYLE==7)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_roro_red);
            if (S.MOONSTYLE==6)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.death_star);
            if (S.MOONSTYLE==5)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_cartoon);
            if (S.MOONSTYLE==8)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_roro_blue);
            if (S.MOONSTYLE==9)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_farside);
            if (S.MOONSTYLE==10)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_newton_roy);
            if (S.MOONSTYLE==11)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_yellow2);
            if (S.MOONSTYLE==14)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_yellow3);
            if (S.MOONSTYLE==12)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_enigmatic);
            if (S.MOONSTYLE==13)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_stunning);
            if (S.MOONSTYLE==15)
                Bmp.moon = BitmapFactory.decodeResource(getResources(), R.drawable.fullmoon_wakeel);
            // Bmp.fullmoon is built from Bmp.moon at the same square size, right after the fresh
            // decode.
            Bmp.moon = Bitmap.createScaledBitmap(Bmp.moon, bmpWidth, bmpWidth, true);       // Full Image in Pixel bestimmen

            Bmp.fullmoon = Bitmap.createScaledBitmap(Bmp.moon, bmpWidth, bmpWidth, true);

            // When K.scale came from scaleY, moon2 is stretched by scaleX and scaleY separately;
            // otherwise it is the same square as the others.
            if (K.scale == K.scaleY)
            {
                Bmp.moon2 = Bitmap.createScaledBitmap(Bmp.moon, (int) (res * K.scaleX), (int) (res * K.scaleY), true);       // Full Image in Pixel bestimmen
            }
            else
                Bmp.moon2 = Bitmap.createScaledBitmap(Bmp.moon, bmpWidth, bmpWidth, true);        // Full Image in Pixel bestimmen

            // canvas_moon draws into Bmp.moon itself. It is rebuilt on every load, so it always
            // targets the bitmap just created.
            canvas_moon = new Canvas(Bmp.moon);                              // Neuzeichnen des Grundmondbildes
            moonstyle_alt=S.MOONSTYLE;
        }
        catch (Exception e) {
            error(10);
        }
    }


    /**
     * Loads only the mask for the current S.MOONTATOO into its own slot of Bmp.moon_tatoo, each at
     * its own design size times K.scale. Values without a branch load nothing, and slots filled
     * earlier are kept.
     */
    private void loadbmpmoonmask () {

        double scale = K.scale;

        try {
            if (S.MOONTATOO==1) {
                Bmp.moon_tatoo[1]= BitmapFactory.decodeResource(getResources(), R.drawable.moonmask_halloween);
                Bmp.moon_tatoo[1]= Bitmap.createScaledBitmap(Bmp.moon_tatoo[1], (int)(360*scale), (int)(259*scale), true);
            }

            if (S.MOONTATOO==2) {
                Bmp.moon_tatoo[2]= BitmapFactory.decodeResource(getResources(), R.drawable.moonmask_bats);
                Bmp.moon_tatoo[2]= Bitmap.createScaledBitmap(Bmp.moon_tatoo[2], (int)(382*scale), (int)(276*scale), true);
            }

            if (S.MOONTATOO==9) {
                Bmp.moon_tatoo[9]= BitmapFactory.decodeResource(getResources(), R.drawable.moonmask_bats2);
                Bmp.moon_tatoo[9]= Bitmap.createScaledBitmap(Bmp.moon_tatoo[9], (int)(400*scale), (int)(360*scale), true);
            }

            if (S.MOONTATOO==3) {
                Bmp.moon_tatoo[3]= BitmapFactory.decodeResource(getResources(), R.drawable.moonmask_et);
                Bmp.moon_tatoo[3]= Bitmap.createScaledBitmap(Bmp.moon_tatoo[3], (int)(180*scale), (int)(180*scale), true);
            }

            if (S.MOONTATOO==4) {
                Bmp.moon_tatoo[4]= BitmapFactory.decodeResource(getResources(), R.drawable.moontatoo_witch1);
                Bmp.moon_tatoo[4]= Bitmap.createScaledBitmap(Bmp.moon_tatoo[4], (int)(260*scale), (int)(238*scale), true);
            }

            if (S.MOONTATOO==6) {
                Bmp.moon_tatoo[6]= BitmapFactory.decodeResource(getResources(), R.drawable.moontatoo_witch2);
                Bmp.moon_tatoo[6]= Bitmap.createScaledBitmap(Bmp.moon_tatoo[6], (int)(260*scale), (int)(238*scale), true);
            }

            if (S.MOONTATOO==5) {
                Bmp.moon_tatoo[5]= BitmapFactory.decodeResource(getResources(), R.drawable.moontatoo_schlitten);
                Bmp.moon_tatoo[5]= Bitmap.createScaledBitmap(Bmp.moon_tatoo[5], (int)(380*scale), (int)(117*scale), true);
            }

            if (S.MOONTATOO==10) {
                Bmp.moon_tatoo[10]= BitmapFactory.decodeResource(getResources(), R.drawable.moontatoo_xmas_tree);
                Bmp.moon_tatoo[10]= Bitmap.createScaledBitmap(Bmp.moon_tatoo[10], (int)(237*scale), (int)(276*scale), true);

                // Mask 10 fills two slots, 10 and 11, both at the same 237×276 design size so they
                // line up.
                Bmp.moon_tatoo[11]= BitmapFactory.decodeResource(getResources(), R.drawable.moontatoo_xmas_mask);
                Bmp.moon_tatoo[11]= Bitmap.createScaledBitmap(Bmp.moon_tatoo[11], (int)(237*scale), (int)(276*scale), true);

            }

            if (S.MOONTATOO==7) {
                Bmp.moon_tatoo[7]= BitmapFactory.decodeResource(getResources(), R.drawable.moontatoo_ghost);
                Bmp.moon_tatoo[7]= Bitmap.createScaledBitmap(Bmp.moon_tatoo[7], (int)(250*scale), (int)(156*scale), true);
            }

            if (S.MOONTATOO==8) {
                Bmp.moon_tatoo[8]= BitmapFactory.decodeResource(getResources(), R.drawable.moontatoo_ghost2);
                Bmp.moon_tatoo[8]= Bitmap.createScaledBitmap(Bmp.moon_tatoo[8], (int)(200*scale), (int)(228*scale), true);
            }
        }
        catch (Exception e) {
            error(50);
        }
    }

    /**
     * Loads the sky behind the moon at full design width and 722 design rows. It then cuts two
     * 30×42 patches at design positions (10, 413) and (440, 413) into Bmp.mare_bkgd.
     */
    private void loadbackgroundmoon () {

        try
        {
            int sizeX = (int)(IMG_WIDTH*K.scaleX);
            int sizeY = (int)((IMG_HEIGHT+2)*K.scaleY);         // Pixelschimmern beseistigen

            if (S.MOONBKGDSTYLE==0)
                Bmp.bkgMoon = BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_galaxy);
            if (S.MOONBKGDSTYLE==1)
                Bmp.bkgMoon= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_adrien_olichon);
            if (S.MOONBKGDSTYLE==2)
                Bmp.bkgMoon= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_milkyway);
            if (S.MOONBKGDSTYLE==3)
                Bmp.bkgMoon= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_northernlights);
            if (S.MOONBKGDSTYLE==4)
                Bmp.bkgMoon= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_milkyway2);
            if (S.MOONBKGDSTYLE==5)
                Bmp.bkgMoon= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_nebula);
            if (S.MOONBKGDSTYLE==6)
                Bmp.bkgMoon= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_matrix);
            if (S.MOONBKGDSTYLE==7)
                Bmp.bkgMoon= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_milkyway3);
            if (S.MOONBKGDSTYLE==8)
                Bmp.bkgMoon= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_milkyway4);
            if (S.MOONBKGDSTYLE==9)
                Bmp.bkgMoon = BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_ai_generated);
            if (S.MOONBKGDSTYLE==10)
                Bmp.bkgMoon = BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_space_art);

            Bmp.bkgMoon = Bitmap.createScaledBitmap(Bmp.bkgMoon, sizeX, sizeY, true);

            sizeX = (int)(30*K.scaleX);
            sizeY = (int)(42*K.scaleY);
            int sizeX2 = (int)(440*K.scaleX);
            int sizeY2 = (int)(413*K.scaleY);

            // Patch offsets are scaled before cutting, so they match the scaled background. At
            // scaleX 2, for example, the second patch starts at x 880.
            Bmp.mare_bkgd[0] = Bitmap.createBitmap(Bmp.bkgMoon, (int)(10*K.scaleX), sizeY2, sizeX, sizeY);   // Bitmap fuer Schattenberechnung
            Bmp.mare_bkgd[1] = Bitmap.createBitmap(Bmp.bkgMoon, sizeX2, sizeY2, sizeX, sizeY);

            backgroundmoon_alt=S.MOONBKGDSTYLE;                 // Ueberpruefe spaeter auf ueber Aenderung
        }
        catch (Exception e) {
            error(40);
        }
    }

    /**
     * Picks the earth picture for S.EARTHSTYLE. A value without a branch keeps and rescales the
     * current Bmp.earth.
     */
    private void loadbmpearth () {
        try {
            if (S.EARTHSTYLE==0)
                Bmp.earth= BitmapFactory.decodeResource(getResources(), R.drawable.erde);
            if (S.EARTHSTYLE==1)
                Bmp.earth = BitmapFactory.decodeResource(getResources(), R.drawable.erde_cartoon);
            if (S.EARTHSTYLE==2)
                Bmp.earth = BitmapFactory.decodeResource(getResources(), R.drawable.earth_south_america);
            if (S.EARTHSTYLE==3)
                Bmp.earth = BitmapFactory.decodeResource(getResources(), R.drawable.erde_sw);
            if (S.EARTHSTYLE==4)
                Bmp.earth = BitmapFactory.decodeResource(getResources(), R.drawable.erde_comic);
            if (S.EARTHSTYLE==5)
                Bmp.earth = BitmapFactory.decodeResource(getResources(), R.drawable.earth_atmosphere);
            if (S.EARTHSTYLE==6)
                Bmp.earth = BitmapFactory.decodeResource(getResources(), R.drawable.erde_blau);
            if (S.EARTHSTYLE==7)
                Bmp.earth = BitmapFactory.decodeResource(getResources(), R.drawable.erde_strange);
            if (S.EARTHSTYLE==8)
                Bmp.earth = BitmapFactory.decodeResource(getResources(), R.drawable.erde_silber);
            if (S.EARTHSTYLE==9)
                Bmp.earth = BitmapFactory.decodeResource(getResources(), R.drawable.erde_wasserfarben);
            // Earth becomes a square of 1048 design pixels, using scaleX for both sides, which is
            // more than twice the 480 design width.
            Bmp.earth = Bitmap.createScaledBitmap(Bmp.earth, (int) (1048*K.scaleX),(int) (1048*K.scaleX), true);
            earthstyle_alt=S.EARTHSTYLE;                     // Ueberpruefe spaeter auf ueber Aenderung
        }
        catch (Exception e) {
            error(30);
        }
    }

    /**
     * Fills Bmp.sun[1] to Bmp.sun[14] with the fourteen sun frames; index 0 is not written here.
     */
    private void loadbmpsun () {
        for (int i=1; i<15; i++) {
            switch (i) {
                case 1:
                    Bmp.sun[i]= BitmapFactory.decodeResource(getResources(), R.drawable.sonne1);
                    break;
                case 2:
                    Bmp.sun[i]= BitmapFactory.decodeResource(getResources(), R.drawable.sonne2);
                    break;
                case 3:
                    Bmp.sun[i]= BitmapFactory.decodeResource(getResources(), R.drawable.sonne3);
                    break;
                case 4:
                    Bmp.sun[i] = BitmapFactory.decodeResource(getResources(), R.drawable.sonne4);
                    break;
                case 5:
                    Bmp.sun[i] = BitmapFactory.decodeResource(getResources(), R.drawable.sonne5);
                    break;
                case 6:
                    Bmp.sun[i] = BitmapFactory.decodeResource(getResources(), R.drawable.sonne6);
                    break;
                case 7:
                    Bmp.sun[i] = BitmapFactory.decodeResource(getResources(), R.drawable.sonne7);
                    break;
                case 8:
                    Bmp.sun[i] = BitmapFactory.decodeResource(getResources(), R.drawable.sonne8);
                    break;
                case 9:
                    Bmp.sun[i] = BitmapFactory.decodeResource(getResources(), R.drawable.sonne9);
                    break;
                case 10:
                    Bmp.sun[i] = BitmapFactory.decodeResource(getResources(), R.drawable.sonne10);
                    break;
                case 11:
                    Bmp.sun[i] = BitmapFactory.decodeResource(getResources(), R.drawable.sonne11);
                    break;
                case 12:
                    Bmp.sun[i] = BitmapFactory.decodeResource(getResources(), R.drawable.sonne12);
                    break;
                case 13:
                    Bmp.sun[i] = BitmapFactory.decodeResource(getResources(), R.drawable.sonne13);
                    break;
                case 14:
                    Bmp.sun[i] = BitmapFactory.decodeResource(getResources(), R.drawable.sonne14);
                    break;
                default:
                    Log.d("Unexpected value", ": " + i);
                    break;
            }

            // Every sun frame becomes a square of 320 design pixels at K.scale.
            Bmp.sun[i]= Bitmap.createScaledBitmap(Bmp.sun[i],  (int)(320*K.scale), (int)(320*K.scale), true);	// Full Image in Pixel bestimmen
        }
    }

    /**
     * Loads the sun page background for S.SUNBKGDSTYLE from the same pictures the moon uses,
     * scaled to exactly 480×720 design pixels, without the two extra rows.
     */
    private void loadbackgroundsun () {
        try
        {
            if (S.SUNBKGDSTYLE==0)
                Bmp.bkgSun= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_galaxy);
            if (S.SUNBKGDSTYLE==1)
                Bmp.bkgSun= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_adrien_olichon);
            if (S.SUNBKGDSTYLE==2)
                Bmp.bkgSun= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_milkyway);
            if (S.SUNBKGDSTYLE==3)
                Bmp.bkgSun= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_northernlights);
            if (S.SUNBKGDSTYLE==4)
                Bmp.bkgSun= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_milkyway2);
            if (S.SUNBKGDSTYLE==5)
                Bmp.bkgSun= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_nebula);
            if (S.SUNBKGDSTYLE==6)
                Bmp.bkgSun= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_matrix);
            if (S.SUNBKGDSTYLE==7)
                Bmp.bkgSun= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_milkyway3);
            if (S.SUNBKGDSTYLE==8)
                Bmp.bkgSun= BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_milkyway4);
            if (S.SUNBKGDSTYLE==9)
                Bmp.bkgSun = BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_ai_generated);
            if (S.SUNBKGDSTYLE==10)
                Bmp.bkgSun = BitmapFactory.decodeResource(getResources(), R.drawable.bkgd_space_art);

            Bmp.bkgSun= Bitmap.createScaledBitmap(Bmp.bkgSun, (int)(IMG_WIDTH*K.scaleX), (int)(IMG_HEIGHT*K.scaleY), true);
            backgroundsun_alt=S.SUNBKGDSTYLE;                 // Ueberpruefe spaeter auf ueber Aenderung
        }
        catch (Exception e) {
            error(20);
        }
    }

    /**
     * Loads the skyline picture and its mask for S.SKYLINE into that index of both arrays.
     * Failures are logged as code 40, the same code as the moon background.
     */
    private void loadbmpskyline () {
        int i = S.SKYLINE;
        try {
            switch (i) {
                case 0:                                     // Wald
                    Bmp.skyline[i]= BitmapFactory.decodeResource(getResources(), R.drawable.bkgwood);
                    Bmp.skyline_mask[i]= BitmapFactory.decodeResource(getResources(), R.drawable.mask_bkgdwood);
                    break;
                case 1:                                     // Wueste 1
                    Bmp.skyline[i]= BitmapFactory.decodeResource(getResources(), R.drawable.bkgdesert1);
                    Bmp.skyline_mask[i]= BitmapFactory.decodeResource(getResources(), R.drawable.mask_bkgdesert1);
                    break;
                case 2:                                     // Wueste 2, Horizont im hellen Bereich
                    Bmp.skyline[i]= BitmapFactory.decodeResource(getResources(), R.drawable.bkgdesert);
                    Bmp.skyline_mask[i]= BitmapFactory.decodeResource(getResources(), R.drawable.mask_bkgdesert);
                    break;
                case 3:                                     // Moor, Horizont im hellen
                    Bmp.skyline[i]= BitmapFactory.decodeResource(getResources(), R.drawable.bkgdrocks);
                    Bmp.skyline_mask[i]= BitmapFactory.decodeResource(getResources(), R.drawable.mask_bkgddrocks);
                    break;
                case 4:                                     // Schneebereich
                    Bmp.skyline[i]= BitmapFactory.decodeResource(getResources(), R.drawable.bkgdsnow);
                    Bmp.skyline_mask[i]= BitmapFactory.decodeResource(getResources(), R.drawable.mask_bkgdsnow);
                    break;
                case 5:                                     // Montain
                    Bmp.skyline[i]= BitmapFactory.decodeResource(getResources(), R.drawable.bkgdmontains);
                    Bmp.skyline_mask[i]= BitmapFactory.decodeResource(getResources(), R.drawable.mask_bkgdmontains);
                    break;
                case 6:                                     // Dachstein Berge
                    Bmp.skyline[i]= BitmapFactory.decodeResource(getResources(), R.drawable.bkgddachstein);
                    Bmp.skyline_mask[i]= BitmapFactory.decodeResource(getResources(), R.drawable.mask_bkgddachstein);
                    break;
                case 7:                                     // drinkonbeach
                    Bmp.skyline[i]= BitmapFactory.decodeResource(getResources(), R.drawable.bkddrinkonbeach);
                    Bmp.skyline_mask[i]= BitmapFactory.decodeResource(getResources(), R.drawable.mask_bkgddrinkonbeach);
                    break;
                case 8:                                     // Wueste 3
                    Bmp.skyline[i]= BitmapFactory.decodeResource(getResources(), R.drawable.bkgdesert2);
                    Bmp.skyline_mask[i]= BitmapFactory.decodeResource(getResources(), R.drawable.mask_bkgdesert2);
                    break;
                case 9:
                    Bmp.skyline[i]= BitmapFactory.decodeResource(getResources(), R.drawable.bkgdesert3);
                    Bmp.skyline_mask[i]= BitmapFactory.decodeResource(getResources(), R.drawable.mask_bkgdesert3);
                    break;
                case 10:
                    Bmp.skyline[i]= BitmapFactory.decodeResource(getResources(), R.drawable.bkgdrainforest);
                    Bmp.skyline_mask[i]= BitmapFactory.decodeResource(getResources(), R.drawable.mask_bkgdrainforest);
                    break;
            }

            // Picture and mask are scaled to the same 480×380 design size, so the mask lines up
            // pixel for pixel with the picture.
            Bmp.skyline[i]= Bitmap.createScaledBitmap(Bmp.skyline[i], (int)(IMG_WIDTH*K.scaleX), (int)(IMG_SKY_HEIGHT*K.scaleY), true);
            Bmp.skyline_mask[i]= Bitmap.createScaledBitmap(Bmp.skyline_mask[i], (int)(IMG_WIDTH*K.scaleX), (int)(IMG_SKY_HEIGHT*K.scaleY), true);

        } catch (Exception e) {
            error(40);
        }
    }

    /**
     * Loads the calendar page, its header strip, the 30 phase icons, the four moon_cal frames and
     * two star icons. Unlike the other loaders, it has no handler of its own.
     */
    private void loadbmpcalendar () {
        int start, i;
        Matrix matrix1 = new Matrix();


        Bmp.calendar = BitmapFactory.decodeResource(getResources(), R.drawable.kalender);		// Kalender Seite
        Bmp.calendar = Bitmap.createScaledBitmap(Bmp.calendar, (int)(IMG_WIDTH*K.scaleX), (int)((IMG_HEIGHT+2)*K.scaleY), true);

        Bmp.calendar_eng = BitmapFactory.decodeResource(getResources(), R.drawable.kalender_eng);		// Kalender Seite
        Bmp.calendar_eng = Bitmap.createScaledBitmap(Bmp.calendar_eng, (int)(463*K.scaleX), (int)(26*K.scaleY), true);

        // The phase icons are stored rotated by 13: resource kmoonN goes to index (N + 13) mod 30.
        // For example, kmoon17 goes to 0, kmoon30 to 13 and kmoon01 to 14. Each is then scaled to
        // 60 design pixels at K.scale.
        Bmp.kmoon[0] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon17);		// Icons fuer Kalender  korrekte Liste, von vorne nach hinten
        Bmp.kmoon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon18);
        Bmp.kmoon[2] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon19);
        Bmp.kmoon[3] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon20);
        Bmp.kmoon[4] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon21);
        Bmp.kmoon[5] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon22);
        Bmp.kmoon[6] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon23);
        Bmp.kmoon[7] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon24);
        Bmp.kmoon[8] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon25);
        Bmp.kmoon[9] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon26);
        Bmp.kmoon[10] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon27);
        Bmp.kmoon[11] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon28);
        Bmp.kmoon[12] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon29);
        Bmp.kmoon[13] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon30);
        Bmp.kmoon[14] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon01);
        Bmp.kmoon[15] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon02);
        Bmp.kmoon[16] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon03);
        Bmp.kmoon[17] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon04);
        Bmp.kmoon[18] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon05);
        Bmp.kmoon[19] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon06);
        Bmp.kmoon[20] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon07);
        Bmp.kmoon[21] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon08);
        Bmp.kmoon[22] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon09);
        Bmp.kmoon[23] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon10);
        Bmp.kmoon[24] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon11);
        Bmp.kmoon[25] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon12);
        Bmp.kmoon[26] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon13);
        Bmp.kmoon[27] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon14);
        Bmp.kmoon[28] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon15);
        Bmp.kmoon[29] = BitmapFactory.decodeResource(getResources(), R.drawable.kmoon16);

        for (i=0; i<30; i++) {
            Bmp.kmoon[i] = Bitmap.createScaledBitmap(Bmp.kmoon[i], (int)(60*K.scale), (int)(60*K.scale), true);
        }

        start = 0;
        Bitmap moon_kalbilder = BitmapFactory.decodeResource(getResources(), R.drawable.moon_cal);		// Hero Mond Kalender
        for (i=0; i<4; i++) {
            // moon_cal frames are 19×20, taken at x 0, 19, 38 and 57 of one strip.
            Bmp.moon_cal[i] = Bitmap.createBitmap(moon_kalbilder, start, 0, 19, 20, matrix1, true);
            Bmp.moon_cal[i] = Bitmap.createScaledBitmap(Bmp.moon_cal[i], (int)(19*K.scale), (int)(20*K.scale), true);
            start+=19;
        }

        Bmp.sternschnuppe = BitmapFactory.decodeResource(getResources(), R.drawable.sternschnuppe);		// Stern im Kalender
        Bmp.sternschnuppe = Bitmap.createScaledBitmap(Bmp.sternschnuppe, (int)(27*K.scale), (int)(30*K.scale), true);

        Bmp.sternschnuppe_hp = BitmapFactory.decodeResource(getResources(), R.drawable.sternschnuppe_hp);
        Bmp.sternschnuppe_hp = Bitmap.createScaledBitmap(Bmp.sternschnuppe_hp, (int)(27*K.scale), (int)(30*K.scale), true);
    }

    /**
     * Logs only the numeric source of a caught failure, with no exception detail: 10 moon, 20 sun
     * background, 30 earth, 40 moon background or skyline, 50 mask, 60 frame, 100 icon set.
     */
    private void error (int quelle) {
        Log.d("Error SurfaceView", " " + quelle);
    }

    /**
     * Returns the page the render thread last stored, for example after a page handler or a menu
     * touch changed it.
     */
    public int getView() {
        return view_select;
    }

    // ********************************************************************************************************** //
    // *                                             DATEN										           * //
    // ********************************************************************************************************** //

    private int view_select, view_info;                         // Listen selbsterklaerend
    /**
     * Written on the UI thread by the surface callbacks and read by the render loop. volatile
     * makes the change visible without the holder's monitor.
     */
    private volatile boolean drawOK;
    /**
     * Design resolution. All layout numbers and touch coordinates are in this 480×720 space and
     * are scaled by the factors set in SetSurfaceSize.
     */
    private final static int IMG_WIDTH = 480;                    // Orginal Bildaufloesung
    private final static int IMG_HEIGHT = 720;
    private final static int IMG_SKY_HEIGHT = 380;

    // Seiten
    private final static int MENUE_MOND = 100;
    /**
     * Page ids are held in view_select and view_info. MENUE_KOMPASS + 1 (301) serves as a second
     * compass info mode, so no other page may use 301.
     */
    private final static int MENUE_SONNE = 200;
    private final static int MENUE_KOMPASS = 300;
    private final static int MENUE_KALENDER = 400;
    private final static int MENUE_UHR = 450;
    private final static int MENUE_SETTINGS = 500;
    private final static int MENUE_VIDEO = 550;
    private final static int MENUE_DESIGNMOON = 600;
    private final static int MENUE_DESIGNSUN = 700;
    private final static int MENUE_ZEIT = 750;
    private final static int MENUE_GPS = 800;
    private final static int MENUE_WIDGET = 825;
    private final static int MENUE_WIDGETMOONSUN = 830;
    private final static int MENUE_INFO = 850;
    private final static int MENUE_CHRONO = 900;
    private final static int MENUE_ABOUT = 950;
    private final static int MENUE_MOONS = 1000;

    // Interface
    final private int COUNT_DAY = 5;
    private int plus_minus;                                  	// Schaltet zwischen Tag/Stunde +/- um
    private final int INFO_Kompass_Y;                    // Info Fenster Kompass Y-Position

    private int mondknoten;					    // Mondbewegung auf bzw abwaerts = 3,4
    /**
     * 0 to 9 while loading, 10 once the last stage is done; see loadMoonBMP.
     */
    private int startvar;				                        // vorhergehende Initialisierung
    /**
     * -1 forces a recomputation on the next frame, because a real minute is always 0..59.
     */
    private int min_old;                                        // alte Minutenzahl
    /**
     * oldtime starts at 0, so the first gap is huge and speed_flag starts at 0.
     */
    private long oldtime, nanotime, deltatime;                  // Nach ersten Einsprung deltatime gesetzt
    private volatile boolean running = false;                            // Zeichenthread an
    /**
     * canvas is the frame being drawn, set in run and also read by drawIconPlusMinus. canvas_moon
     * draws into Bmp.moon.
     */
    private Canvas canvas_moon, canvas;                         // Surfaceansicht und Mondgrafik retten
    /**
     * draw_shadow 0 means redraw, otherwise 1. The hour offset is kept so the clock hour plus the
     * offset stays within 0..23, and the month offset is kept so the month stays within 1..12,
     * with carries into the day and year offsets.
     */
    private int draw_shadow, hours_plus_minus, days_plus_minus, month_plus_minus, year_plus_minus;
    /**
     * Each *_alt field holds the style number last loaded, so draw reloads an asset only when the
     * setting differs.
     */
    private int wtag, moonmask_alt, moonstyle_alt, earthstyle_alt, backgroundmoon_alt, backgroundsun_alt, skyline_alt;
    /**
     * actionup is 1 from a touch release until draw handles it, and 0 otherwise. The coordinates
     * are in design pixels.
     */
    private int touchX, touchY, actionup;				        // Schreibt die Bildschirmkoordinaten des Touchbildschirms, Systemtaste
    /**
     * sichtbar_old is the lit value at the last shadow redraw, compared against a 0.5 threshold.
     */
    private double sichtbar, sichtbar_old, altitude, altitude_sun, azimut, azimut_sun, mondalter;
    private int monddistanz;
    /**
     * calc_flag -1 asks for a recomputation, 1 means compute this frame, 0 means skip. load_moon
     * and view_about carry a setView request to the render thread.
     */
    private int load_moon, calc_flag, view_about;

    /**
     * Moon and sun rise and set times are kept between the once-a-minute refreshes and reused on
     * the frames in between.
     */
    public double moonrise, moonset;
    private double sunrise, sunset;
    private Calendar myCalendar;                                // Beinhaltet Systemuhr
    Typeface typeface;

    private SurfaceHolder mySurfaceHolder;

    /**
     * Page and calculation helpers are created once with the view and initialised in the
     * MoonThread constructor. Every frame then reuses the same instances, including whatever state
     * they hold.
     */
    private final Anzeige myAnzeigeMond = new Anzeige();		                // Initalisiert Klassen einmal
    private final AnzeigeSonne myAnzeigeSonne = new AnzeigeSonne();
    private final Kompass myKompass = new Kompass();
    private final AstronomischeUhr myUhr = new AstronomischeUhr();
    private final AnzeigeKalender myAnzeigeKalender = new AnzeigeKalender();
    private final Einstellungen myEinstellungen = new Einstellungen();
    private final AnzeigeMenueLeiste myMenue = new AnzeigeMenueLeiste();
    private final AnzeigeAbout myAnzeigeAbout = new AnzeigeAbout();
    private final AnzeigeZeit myTime = new AnzeigeZeit();
    private final Paint myPaint = new Paint();
    private final Calculations myCalc = new Calculations();
    private final CalcSun mySun = new CalcSun();
    private final CalcMoon myMoon = new CalcMoon();
    private final BigInfoScreen myBigInfoScreen = new BigInfoScreen();
    private final Designs_Moon myDesignMoon= new Designs_Moon();
    private final Designs_Sun myDesignSun= new Designs_Sun();
    private final Widget_Settings myWidget = new Widget_Settings();
    private final WidgetSunMoon_Settings myWidgetMoonSun = new WidgetSunMoon_Settings();
    private final GPS_Settings myGPS = new GPS_Settings();
    private final Fototipps myFoto = new Fototipps();
    private final Info myInfo = new Info();		                        // Infos und Fotofunktionen zu Sonne, Mond, Erde
    private final Chronobiologie myChrono = new Chronobiologie();
    private final Moon_Infos myMoon_Infos = new Moon_Infos();	        // Infos ueber Monde


    /**
     * Y positions, in design pixels, that the moon and sun pages and their big info panels
     * receive.
     */
    private final int INFO_Mond_Y = 55;		                            // Fluchtlinien bei grossen Info
    private final int INFO_Sonne_Y = 55;
    private final SensorManager mSensorManager;
    private final Sensor mCompass;
    private final MoonThread thread;	                                // Zeichenthread

    /**
     * Written by the sensor callback on the UI thread and read by the compass page on the render
     * thread.
     */
    private float degrees;
}

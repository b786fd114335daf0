package com.galrelix.moon;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import java.util.Calendar;

/**
 * Home-screen widget that shows the moon image of the moon's age now and its visible percent,
 * using values from the "MoonSettings" preferences. WidgetSunMoonProvider builds on its
 * calculation.
 */
public class WidgetMoonProvider extends AppWidgetProvider {

    /**
     * In order of age, moon01 at new moon; AnzeigeKalender.bmpindex gives the slot.
     */
    final static int[] moonpngs = {
            R.drawable.moon01,
            R.drawable.moon02,
            R.drawable.moon03,
            R.drawable.moon04,
            R.drawable.moon05,
            R.drawable.moon06,
            R.drawable.moon07,
            R.drawable.moon08,
            R.drawable.moon09,
            R.drawable.moon10,
            R.drawable.moon11,
            R.drawable.moon12,
            R.drawable.moon13,
            R.drawable.moon14,
            R.drawable.moon15,
            R.drawable.moon16,
            R.drawable.moon17,
            R.drawable.moon18,
            R.drawable.moon19,
            R.drawable.moon20,
            R.drawable.moon21,
            R.drawable.moon22,
            R.drawable.moon23,
            R.drawable.moon24,
            R.drawable.moon25,
            R.drawable.moon26,
            R.drawable.moon27,
            R.drawable.moon28,
            R.drawable.moon29,
            R.drawable.moon30
    };

    /**
     * Filled by settings() and moonnow(), and shared by every widget instance in onUpdate().
     */
    int language, timeformat;
    double mondalter, sichtbar, altitude;

    final Calendar myCalendar = Calendar.getInstance();
    final Calculations myCalc = new Calculations();
    final CalcSun mySun = new CalcSun();
    final CalcMoon myMoon = new CalcMoon();
    final AnzeigeKalender myKalender = new AnzeigeKalender();


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        settings(context);
        moonnow();

        String visible = (language == K.DEU) ? "Sichtbar: " : "Visible: ";

        for (int widgetId : appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetMoonProvider.class))) {

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widgetmoon_layout);

            remoteViews.setImageViewResource(R.id.moonpng, moonpngs[myKalender.bmpindex(mondalter)]);
            remoteViews.setTextViewText(R.id.textMondSichtbar, visible + sichtbar + " %");
            remoteViews.setOnClickPendingIntent(R.id.moonpng, openApp(context));

            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

    /**
     * The same tap as on the sun widget: it opens MoonActivity.
     */
    static PendingIntent openApp(Context context) {
        return PendingIntent.getActivity(context, 0,
                new Intent(context, MoonActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Reads the observer's place, time zone and summer time into S, as WidgetSunProvider does,
     * and keeps language and time format.
     */
    SharedPreferences settings(Context context) {
        SharedPreferences settings = context.getSharedPreferences("MoonSettings", 0);

        language = settings.getInt("Language", 0);
        timeformat = settings.getInt("Time", K.TIME12_24);

        S.LATITUDE = settings.getFloat("Latitude", (float) 48.283);
        S.LONGITUDE = settings.getFloat("Longitude", (float) 16.346);
        S.TIMEZONE = settings.getFloat("Timezone", (float) 1);
        S.TIMEZONE_CORR = settings.getFloat("TimeOffset", (float) 0);
        S.ST_START = settings.getInt("ST_Start", 30);
        S.ST_END = settings.getInt("ST_End", 50);
        S.SUMMERTIME = settings.getBoolean("Summertime", true);
        return settings;
    }

    /**
     * Moon age, visible percent and altitude now, worked out as MoonView does: in standard time,
     * so summer time takes one hour off first.
     */
    void moonnow() {
        int year = myCalendar.get(Calendar.YEAR), month = myCalendar.get(Calendar.MONTH) + 1, day = myCalendar.get(Calendar.DATE);
        int hours = myCalendar.get(Calendar.HOUR_OF_DAY), minutes = myCalendar.get(Calendar.MINUTE), seconds = myCalendar.get(Calendar.SECOND);

        if (myCalc.sommerzeit(year, month, day) == 1) {
            hours -= 1;
            if (hours < 0) {
                hours += 24;
                myCalc.Days_plus_minus(year, month, day, -1);
                year = myCalc.get_Jahr();
                month = myCalc.get_Monat();
                day = myCalc.get_Tag();
            }
        }

        mySun.sun_coordinates(year, month, day, hours, minutes, seconds);
        myMoon.moonposition(year, month, day, hours, minutes, seconds, mySun.get_sun_longitude(), mySun.get_sun_mean_anomaly());
        myMoon.mondalter(mySun.get_sun_longitude(), myMoon.get_corr_longitude_moon());
        mondalter = myMoon.get_mondalter();
        sichtbar = myMoon.get_sichtbar(myMoon.get_lm_ls());

        double hour_angle = myCalc.hour_angle(year, month, day, hours, minutes, seconds, S.LONGITUDE, myMoon.get_right_ascension_moon());
        myCalc.azimut_altitude(hour_angle, myMoon.get_declination_moon(), S.LATITUDE);
        altitude = myCalc.get_altitude();
    }
}

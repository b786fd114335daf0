package com.galrelix.moon;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.widget.RemoteViews;

import java.util.Calendar;

/**
 * Home-screen widget that shows the sun image chosen in the settings between today's sunrise and
 * sunset, with the sunrise and sunset times, and otherwise the moon image of its age with the
 * moonrise and moonset times. A last row tells whether the moon stands above the horizon now.
 */
public class WidgetSunMoonProvider extends WidgetMoonProvider {

    private static final int[] textviews = {R.id.textMoonSunRise, R.id.textMoonSunRiseTime,
            R.id.textMoonSunSet, R.id.textMoonSunSetTime, R.id.textMondSichtbar};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        SharedPreferences settings = settings(context);
        int image = settings.getInt("WidgetSunMoon", 6);
        int extra = settings.getInt("WidgetSunMoonInfo", 1);

        moonnow();

        int year = myCalendar.get(Calendar.YEAR), month = myCalendar.get(Calendar.MONTH) + 1, day = myCalendar.get(Calendar.DATE);
        double now = myCalc.time2dez(myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), myCalendar.get(Calendar.SECOND));

        mySun.sunrise_and_set(year, month, day);
        double sunrise = mySun.getSunRise();
        double sunset = mySun.getSunSet();
        boolean day_time = (now >= sunrise) & (now < sunset);

        int png;
        String rise, set, rise_time, set_time, visible;
        if (day_time) {
            png = WidgetSunProvider.sunpngs[image];
            rise = (language == K.DEU) ? "Sonnenaufgang" : "Sunrise";
            set = (language == K.DEU) ? "Sonnenuntergang" : "Sunset";
            rise_time = zeit(sunrise);
            set_time = zeit(sunset);
        } else {
            png = moonpngs[myKalender.bmpindex(mondalter)];
            myMoon.moonrise_and_set(year, month, day, myCalc.sommerzeit(year, month, day), mySun);
            rise = (language == K.DEU) ? "Mondaufgang" : "Moonrise";
            set = (language == K.DEU) ? "Monduntergang" : "Moonset";
            rise_time = zeit(myMoon.getMoonRise());
            set_time = zeit(myMoon.getMoonSet());
        }
        if (altitude > 0) {
            visible = (language == K.DEU) ? "Mond ist sichtbar" : "Moon is visible";
        } else {
            visible = (language == K.DEU) ? "Mond ist nicht sichtbar" : "Moon is not visible";
        }

        for (int widgetId : appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetSunMoonProvider.class))) {

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widgetmoonsun_layout);

            remoteViews.setImageViewResource(R.id.imageViewSunMoon, png);

            // With infos off the rows are hidden and take no height, as on the sun widget.
            for (int textview : textviews) {
                remoteViews.setViewVisibility(textview, extra == 0 ? INVISIBLE : VISIBLE);
                if (extra == 0) remoteViews.setTextViewTextSize(textview, 0, 0);
                else remoteViews.setTextViewTextSize(textview, TypedValue.COMPLEX_UNIT_SP, 10.0f);
            }
            remoteViews.setTextViewText(R.id.textMoonSunRise, rise);
            remoteViews.setTextViewText(R.id.textMoonSunRiseTime, rise_time);
            remoteViews.setTextViewText(R.id.textMoonSunSet, set);
            remoteViews.setTextViewText(R.id.textMoonSunSetTime, set_time);
            remoteViews.setTextViewText(R.id.textMondSichtbar, visible);

            remoteViews.setOnClickPendingIntent(R.id.imageViewSunMoon, openApp(context));

            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

    /**
     * Decimal hours as hh:mm, or hh:mm am/pm with the 12-hour format; "-- : --" when there is no
     * time that day (-1, or 24 and later after the summer hour).
     */
    private String zeit(double dez) {
        if (!(dez >= 0 & dez < 24)) return "-- : --";

        myCalc.dez2time(dez);
        int std = (int) myCalc.getStd();
        int min = (int) myCalc.getMin();
        String ampm = "";

        if (timeformat == K.AM_PM) {
            ampm = (std >= 12) ? " pm" : " am";
            if (std > 12) std -= 12;
            if (std == 0) std = 12;
        }
        return (std < 10 ? "0" : "") + std + ":" + (min < 10 ? "0" : "") + min + ampm;
    }
}

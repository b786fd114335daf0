/*
 * Home-screen widget provider that shows a chosen sun image and, optionally, the day's blue-hour,
 * sunrise, golden-hour and sunset times. onUpdate reads the SharedPreferences "MoonSettings" and
 * writes location, time-zone and summer-time values into static S fields. It then calls suntimes,
 * which takes sunrise, sunset and offset lengths from CalcSun, converts each decimal time with
 * Calculations.dez2time and leaves six formatted strings in fields. onUpdate then pushes the
 * image, the labels, those strings and a tap intent that opens MoonActivity to every instance of
 * this provider. suntimes must run before the loop, because the loop only reads the strings it
 * leaves behind.
 */
package com.galrelix.moon;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.widget.RemoteViews;

import java.util.Calendar;

public class WidgetSunProvider extends AppWidgetProvider {

    /**
     * This array is indexed directly by the stored "WidgetSun" value (default 6), so that value
     * must lie in 0..14; indices 0 and 1 both map to sonne1.
     */
    final static int[] sunpngs = {
            R.drawable.sonne1,
            R.drawable.sonne1,
            R.drawable.sonne2,
            R.drawable.sonne3,
            R.drawable.sonne4,
            R.drawable.sonne5,
            R.drawable.sonne6,
            R.drawable.sonne7,
            R.drawable.sonne8,
            R.drawable.sonne9,
            R.drawable.sonne10,
            R.drawable.sonne11,
            R.drawable.sonne12,
            R.drawable.sonne13,
            R.drawable.sonne14

    };

    /**
     * Formatted results of suntimes, read by onUpdate: sunr and suns are single times, and the
     * other four are ranges written as start-end. They are null until suntimes has run.
     */
    private String suns, sunr, bh_am, bh_pm, gh_am, gh_pm;

    /**
     * Calendar.getInstance captures the current time when this provider object is created;
     * onUpdate reads the date from it without refreshing it, so the times are for the day of
     * construction.
     */
    private final Calendar myCalendar = Calendar.getInstance();
    private final Calculations myCalc = new Calculations();
    private final CalcSun mySun = new CalcSun();


    /**
     * Ignores the passed appWidgetIds and fetches every id of this provider through its
     * ComponentName, so all instances are refreshed. The preferences are read once, before the
     * loop, so every instance gets the same image, language and times.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // open previous settings
        SharedPreferences settings = context.getSharedPreferences("MoonSettings", 0);
        // Mode 0 in the call above is Context.MODE_PRIVATE; image 6 is used when nothing is
        // stored.
        int sonnenbild = settings.getInt("WidgetSun", 6);

        int language = settings.getInt("Language", 0);

        // The defaults apply when nothing is stored. These values are written to the S fields
        // before suntimes is called, which receives only the date and the time format.
        S.LATITUDE = settings.getFloat("Latitude", (float) 48.283);
        S.LONGITUDE = settings.getFloat("Longitude", (float) 16.346);

        // In suntimes, timeformat decides whether evening hours are reduced by 12 and whether
        // am/pm suffixes are added.
        int timeformat = settings.getInt("Time", K.TIME12_24);

        S.TIMEZONE = settings.getFloat("Timezone", (float) 1);
        S.TIMEZONE_CORR = settings.getFloat("TimeOffset", (float) 0);
        S.ST_START = settings.getInt("ST_Start", 30);
        S.ST_END = settings.getInt("ST_End", 50);
        S.SUMMERTIME = settings.getBoolean("Summertime", true);

        // 0 hides all fourteen text views; any other value shows them with labels and times.
        int extra = settings.getInt("WidgetSunInfo", 1);         // Extra parameters

        int day = myCalendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so January comes back as 0 and becomes 1 here.
        int month = myCalendar.get(Calendar.MONTH) + 1;

        suntimes(myCalendar.get(Calendar.YEAR), month, day, timeformat);    // Berechnungen

        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetSunProvider.class));

        for (int widgetId : allWidgetIds) {

            // A fresh RemoteViews for each instance collects every setter below as an action;
            // nothing reaches the widget until updateAppWidget sends it.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widgetsun_layout);

            remoteViews.setImageViewResource(R.id.imageView, sunpngs[sonnenbild]);

            // Besides INVISIBLE, each text size is set to 0 in unit 0, which is
            // TypedValue.COMPLEX_UNIT_PX, so the hidden text is also shrunk to zero pixels.
            if (extra == 0) {
                remoteViews.setViewVisibility(R.id.textViewMorning, INVISIBLE);
                remoteViews.setViewVisibility(R.id.textViewEvening,  INVISIBLE);
                remoteViews.setViewVisibility(R.id.textView1a,  INVISIBLE);
                remoteViews.setViewVisibility(R.id.textView2a,  INVISIBLE);
                remoteViews.setViewVisibility(R.id.textView3a,  INVISIBLE);
                remoteViews.setViewVisibility(R.id.textView4a,  INVISIBLE);
                remoteViews.setViewVisibility(R.id.textView5a,  INVISIBLE);
                remoteViews.setViewVisibility(R.id.textView6a,  INVISIBLE);
                remoteViews.setViewVisibility(R.id.textView1b,  INVISIBLE);
                remoteViews.setViewVisibility(R.id.textView2b,  INVISIBLE);
                remoteViews.setViewVisibility(R.id.textView3b,  INVISIBLE);
                remoteViews.setViewVisibility(R.id.textView4b,  INVISIBLE);
                remoteViews.setViewVisibility(R.id.textView5b,  INVISIBLE);
                remoteViews.setViewVisibility(R.id.textView6b,  INVISIBLE);
                remoteViews.setTextViewTextSize(R.id.textViewMorning, 0, 0);
                remoteViews.setTextViewTextSize(R.id.textViewEvening, 0, 0);
                remoteViews.setTextViewTextSize(R.id.textView1a, 0, 0);
                remoteViews.setTextViewTextSize(R.id.textView2a, 0, 0);
                remoteViews.setTextViewTextSize(R.id.textView3a, 0, 0);
                remoteViews.setTextViewTextSize(R.id.textView4a, 0, 0);
                remoteViews.setTextViewTextSize(R.id.textView5a, 0, 0);
                remoteViews.setTextViewTextSize(R.id.textView6a, 0, 0);
                remoteViews.setTextViewTextSize(R.id.textView1b, 0, 0);
                remoteViews.setTextViewTextSize(R.id.textView2b, 0, 0);
                remoteViews.setTextViewTextSize(R.id.textView3b, 0, 0);
                remoteViews.setTextViewTextSize(R.id.textView4b, 0, 0);
                remoteViews.setTextViewTextSize(R.id.textView5b, 0, 0);
                remoteViews.setTextViewTextSize(R.id.textView6b, 0, 0);
            } else {
                // Shows all fourteen views at 10 sp, undoing both of the settings the other branch
                // applies.
                remoteViews.setViewVisibility(R.id.textViewMorning, VISIBLE);
                remoteViews.setViewVisibility(R.id. textViewEvening ,VISIBLE);
                remoteViews.setViewVisibility(R.id.textView1a,  VISIBLE);
                remoteViews.setViewVisibility(R.id.textView2a,  VISIBLE);
                remoteViews.setViewVisibility(R.id.textView3a,  VISIBLE);
                remoteViews.setViewVisibility(R.id.textView4a,  VISIBLE);
                remoteViews.setViewVisibility(R.id.textView5a,  VISIBLE);
                remoteViews.setViewVisibility(R.id.textView6a,  VISIBLE);
                remoteViews.setViewVisibility(R.id.textView1b,  VISIBLE);
                remoteViews.setViewVisibility(R.id.textView2b,  VISIBLE);
                remoteViews.setViewVisibility(R.id.textView3b,  VISIBLE);
                remoteViews.setViewVisibility(R.id.textView4b,  VISIBLE);
                remoteViews.setViewVisibility(R.id.textView5b,  VISIBLE);
                remoteViews.setViewVisibility(R.id.textView6b,  VISIBLE);

                remoteViews.setTextViewTextSize(R.id.textViewMorning, TypedValue.COMPLEX_UNIT_SP, 10.0f);
                remoteViews.setTextViewTextSize(R.id.textViewEvening, TypedValue.COMPLEX_UNIT_SP, 10.0f);
                remoteViews.setTextViewTextSize(R.id.textView1a, TypedValue.COMPLEX_UNIT_SP, 10.0f);
                remoteViews.setTextViewTextSize(R.id.textView2a, TypedValue.COMPLEX_UNIT_SP, 10.0f);
                remoteViews.setTextViewTextSize(R.id.textView3a, TypedValue.COMPLEX_UNIT_SP, 10.0f);
                remoteViews.setTextViewTextSize(R.id.textView4a, TypedValue.COMPLEX_UNIT_SP, 10.0f);
                remoteViews.setTextViewTextSize(R.id.textView5a, TypedValue.COMPLEX_UNIT_SP, 10.0f);
                remoteViews.setTextViewTextSize(R.id.textView6a, TypedValue.COMPLEX_UNIT_SP, 10.0f);
                remoteViews.setTextViewTextSize(R.id.textView1b, TypedValue.COMPLEX_UNIT_SP, 10.0f);
                remoteViews.setTextViewTextSize(R.id.textView2b, TypedValue.COMPLEX_UNIT_SP, 10.0f);
                remoteViews.setTextViewTextSize(R.id.textView3b, TypedValue.COMPLEX_UNIT_SP, 10.0f);
                remoteViews.setTextViewTextSize(R.id.textView4b, TypedValue.COMPLEX_UNIT_SP, 10.0f);
                remoteViews.setTextViewTextSize(R.id.textView5b, TypedValue.COMPLEX_UNIT_SP, 10.0f);
                remoteViews.setTextViewTextSize(R.id.textView6b, TypedValue.COMPLEX_UNIT_SP, 10.0f);

                // Only K.DEU selects German, and every other language value gets English. Each
                // a-view holds a label, and the matching b-view set below holds its time.
                if (language == K.DEU) {
                    remoteViews.setTextViewText(R.id.textViewMorning, "MORGENS");
                    remoteViews.setTextViewText(R.id.textViewEvening, "ABENDS");
                    remoteViews.setTextViewText(R.id.textView1a, "Blaue Stunde");
                    remoteViews.setTextViewText(R.id.textView2a, "Sonnenaufg.");
                    remoteViews.setTextViewText(R.id.textView3a, "Goldene Stunde");
                    remoteViews.setTextViewText(R.id.textView4a, "Goldene Stunde");
                    remoteViews.setTextViewText(R.id.textView5a, "Sonnenunterg.");
                    remoteViews.setTextViewText(R.id.textView6a, "Blaue Stunde");
                } else {
                    remoteViews.setTextViewText(R.id.textViewMorning, "MORNING");
                    remoteViews.setTextViewText(R.id.textViewEvening, "EVENING");
                    remoteViews.setTextViewText(R.id.textView1a, " Blue Hour");
                    remoteViews.setTextViewText(R.id.textView2a, " Sunrise");
                    remoteViews.setTextViewText(R.id.textView3a, " Goldene Hour");
                    remoteViews.setTextViewText(R.id.textView4a, " Golden Hour");
                    remoteViews.setTextViewText(R.id.textView5a, " Sunset");
                    remoteViews.setTextViewText(R.id.textView6a, " Blue Hour");
                }


                // Row order is morning blue hour, sunrise, morning golden hour, evening golden
                // hour, sunset and evening blue hour, each one a string built by suntimes.
                remoteViews.setTextViewText(R.id.textView1b, bh_am);
                remoteViews.setTextViewText(R.id.textView2b, sunr);
                remoteViews.setTextViewText(R.id.textView3b, gh_am);
                remoteViews.setTextViewText(R.id.textView4b, gh_pm);
                remoteViews.setTextViewText(R.id.textView5b, suns);
                remoteViews.setTextViewText(R.id.textView6b, bh_pm);
            }



            // The first update sends the image and the text. The same RemoteViews then gains the
            // click intent, and the second update sends everything again, so each widget ends with
            // both.
            appWidgetManager.updateAppWidget(widgetId, remoteViews);


            // Request code 0 with FLAG_UPDATE_CURRENT gives all instances one shared PendingIntent
            // for MoonActivity; FLAG_IMMUTABLE supplies the explicit mutability flag that newer
            // Android releases require.
            remoteViews.setOnClickPendingIntent(R.id.imageView, PendingIntent.getActivity(context, 0,
                    new Intent(context, MoonActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            appWidgetManager.updateAppWidget(widgetId, remoteViews);

        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Delegates to AppWidgetProvider, whose onReceive dispatches update broadcasts to onUpdate
        // above.
        super.onReceive(context, intent);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

// ---------------------------------------------------

    private void suntimes(int year, int month, int day, int timeformat) {

        // pm_stunden is 12 in the am/pm format and 0 otherwise, and it is subtracted only from
        // evening hours. For example, a sunset hour of 19 becomes 7, shown as "07:xx pm", while in
        // 24-hour format it stays "19:xx".
        int pm_stunden;

        if (timeformat == K.AM_PM) {
            pm_stunden = 12;
        } else pm_stunden = 0;

        // Both CalcSun calculations run before any of its getters is read.
        mySun.sunrise_and_set(year, month, day);
        mySun.daemmerung(year, month, day);

        double sunrise_temp = mySun.getSunRise();
        double sunset_temp = mySun.getSunSet();

        // Sonnenaufgang und Untergang
        myCalc.dez2time(sunrise_temp);
        // getStd and getMin take no arguments, so each pair is read straight after its own
        // dez2time call, before the next conversion replaces it.
        int sun_std = (int) myCalc.getStd();
        int sun_mins = (int) myCalc.getMin();

        myCalc.dez2time(sunset_temp);
        int sun_std_end = (int) myCalc.getStd();
        int sun_mins_end = (int) myCalc.getMin();


        // GOLDENE STUNDE
        myCalc.dez2time(sunrise_temp - mySun.getGoldeneStunde());
        // Golden-hour bounds: the offset is subtracted from sunrise and added to sunset.
        int sun_std_gh = (int) myCalc.getStd();
        int sun_mins_gh = (int) myCalc.getMin();

        myCalc.dez2time(sunset_temp + mySun.getGoldeneStunde());
        int sun_std_gh2 = (int) myCalc.getStd();
        int sun_mins_gh2 = (int) myCalc.getMin();


        // BLAUE STUNDE
        myCalc.dez2time(sunrise_temp - mySun.getBlaueStunde8());
        // The longer offset, BlaueStunde8, marks the outer edge of each blue hour. BlaueStunde4,
        // below, marks the inner edge, which is also the outer edge of the golden hour.
        int sun_std_bh = (int) myCalc.getStd();
        int sun_mins_bh = (int) myCalc.getMin();

        // Sonnenuntergang
        myCalc.dez2time(sunset_temp + mySun.getBlaueStunde8());
        int sun_std_bh2 = (int) myCalc.getStd();
        int sun_mins_bh2 = (int) myCalc.getMin();

        // --------------------------------------------------

        myCalc.dez2time(sunrise_temp - mySun.getBlaueStunde4());
        int sun_std_bh3 = (int) myCalc.getStd();
        int sun_mins_bh3 = (int) myCalc.getMin();

        // Sonnenuntergang
        myCalc.dez2time(sunset_temp + mySun.getBlaueStunde4());
        int sun_std_bh4 = (int) myCalc.getStd();
        int sun_mins_bh4 = (int) myCalc.getMin();


        // --------------------------------------------------

        String sunstd2 = Integer.toString(sun_std);
        // Pads to two digits, so 7 becomes "07" while 10 and above stay unchanged; every hour and
        // minute below follows the same pattern.
        if (sun_std < 10) sunstd2 = "0" + sunstd2;

        String sunmins2 = Integer.toString(sun_mins);
        if (sun_mins < 10) sunmins2 = "0" + sunmins2;

        if (timeformat == K.AM_PM) {
            // Sunrise keeps its computed hour and only gains " am"; pm_stunden is never subtracted
            // from morning values.
            sunr = sunstd2 + ":" + sunmins2 + " am";
        } else sunr = sunstd2 + ":" + sunmins2;


        // Sonnenuntergang
        sun_std_end -= pm_stunden;

        sunstd2 = Integer.toString(sun_std_end);
        if (sun_std_end < 10) sunstd2 = "0" + sunstd2;

        sunmins2 = Integer.toString(sun_mins_end);
        if (sun_mins_end < 10) sunmins2 = "0" + sunmins2;

        if (timeformat == K.AM_PM) {
            suns = sunstd2 + ":" + sunmins2 + " pm";
        } else suns = sunstd2 + ":" + sunmins2;


        // Blaue Stunde am
        String sun_std_bh_ = Integer.toString(sun_std_bh);
        if (sun_std_bh < 10) sun_std_bh_ = "0" + sun_std_bh_;

        String sun_mins_bh_ = Integer.toString(sun_mins_bh);
        if (sun_mins_bh < 10) sun_mins_bh_ = "0" + sun_mins_bh_;

        String sun_std_bh3_ = Integer.toString(sun_std_bh3);
        if (sun_std_bh3 < 10) sun_std_bh3_ = "0" + sun_std_bh3_;

        String sun_mins_bh3_ = Integer.toString(sun_mins_bh3);
        if (sun_mins_bh3 < 10) sun_mins_bh3_ = "0" + sun_mins_bh3_;

        if (timeformat == K.AM_PM) {
            // The morning blue hour runs from sunrise minus BlaueStunde8 to sunrise minus
            // BlaueStunde4.
            bh_am = sun_std_bh_ + ":" + sun_mins_bh_ + " am-" + sun_std_bh3_ + ":" + sun_mins_bh3_ + " am";
        } else
            bh_am = sun_std_bh_ + ":" + sun_mins_bh_ + "-" + sun_std_bh3_ + ":" + sun_mins_bh3_;

        // Goldene Stunde am
        sun_std_bh_ = Integer.toString(sun_std_gh);
        if (sun_std_gh < 10) sun_std_bh_ = "0" + sun_std_bh_;

        sun_mins_bh_ = Integer.toString(sun_mins_gh);
        if (sun_mins_gh < 10) sun_mins_bh_ = "0" + sun_mins_bh_;

        if (timeformat == K.AM_PM) {
            // The morning golden hour reuses the bh3 strings as its start, so it begins where the
            // blue hour above ends, and it ends at sunrise minus GoldeneStunde.
            gh_am = sun_std_bh3_ + ":" + sun_mins_bh3_ + " am-" + sun_std_bh_ + ":" + sun_mins_bh_ + " am";
        } else gh_am = sun_std_bh3_ + ":" + sun_mins_bh3_ + "-" + sun_std_bh_ + ":" + sun_mins_bh_;

        // Goldene Stunde pm
        sun_std_gh2 -= pm_stunden;

        sunstd2 = Integer.toString(sun_std_gh2);
        if (sun_std_gh2 < 10) sunstd2 = "0" + sunstd2;

        sunmins2 = Integer.toString(sun_mins_gh2);
        if (sun_mins_gh2 < 10) sunmins2 = "0" + sunmins2;

        // Shifted only once, here. The blue-hour block below reuses this adjusted sun_std_bh4, so
        // subtracting pm_stunden there again would move it twice.
        sun_std_bh4 -= pm_stunden;

        sun_std_bh_ = Integer.toString(sun_std_bh4);
        if (sun_std_bh4 < 10) sun_std_bh_ = "0" + sun_std_bh_;

        sun_mins_bh_ = Integer.toString(sun_mins_bh4);
        if (sun_mins_bh4 < 10) sun_mins_bh_ = "0" + sun_mins_bh_;

        if (timeformat == K.AM_PM) {
            // The evening golden hour runs from sunset plus GoldeneStunde to sunset plus
            // BlaueStunde4, the point where the evening blue hour begins.
            gh_pm = sunstd2 + ":" + sunmins2 + " pm-" + sun_std_bh_ + ":" + sun_mins_bh_ + " pm";
        } else gh_pm = sunstd2 + ":" + sunmins2 + "-" + sun_std_bh_ + ":" + sun_mins_bh_;

        // Blaue Stunde pm
        sun_std_bh_ = Integer.toString(sun_std_bh4);
        // These strings repeat the ones built for gh_pm from the same sun_std_bh4, so the evening
        // blue hour starts where the golden hour ends.
        if (sun_std_bh4 < 10) sun_std_bh_ = "0" + sun_std_bh_;

        sun_mins_bh_ = Integer.toString(sun_mins_bh4);
        if (sun_mins_bh4 < 10) sun_mins_bh_ = "0" + sun_mins_bh_;

        // The outer end, sunset plus BlaueStunde8, is shifted here through cc, which leaves
        // sun_std_bh2 itself unchanged.
        int cc = sun_std_bh2 - pm_stunden;
        sunstd2 = Integer.toString(cc);
        if (cc < 10) sunstd2 = "0" + sunstd2;

        sunmins2 = Integer.toString(sun_mins_bh2);
        if (sun_mins_bh2 < 10) sunmins2 = "0" + sunmins2;

        if (timeformat == K.AM_PM) {
            bh_pm = sun_std_bh_ + ":" + sun_mins_bh_ + " pm-" + sunstd2 + ":" + sunmins2 + " pm";
        } else bh_pm = sun_std_bh_ + ":" + sun_mins_bh_ + "-" + sunstd2 + ":" + sunmins2;

    }


}

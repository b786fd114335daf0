/*
 * Places each widget through Robolectric's widget host and checks the image resource names and
 * texts of its views, after writing the needed values to the MoonSettings preferences. All tests
 * run with the default time zone set to UTC and restored afterwards, so the clock time read in
 * sunMoonAt matches the zero zone it stores.
 */
package com.galrelix.moon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The three widgets placed on the home screen, with Robolectric's widget host.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Two-digit hours and minutes, with am or pm where the 12-hour format is in use.
     */
    private static final String TIME = "\\d\\d:\\d\\d( am| pm)?";
    private final TimeZone zone = TimeZone.getDefault();
    private final ShadowAppWidgetManager host =
            shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    private View widget;

    @Before
    public void utc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void zoneBack() {
        TimeZone.setDefault(zone);
    }

    private SharedPreferences.Editor settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MoonSettings", 0).edit();
    }

    private void place(Class<? extends AppWidgetProvider> provider, int layout) {
        widget = host.getViewFor(host.createWidget(provider, layout));
    }

    private String text(int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private String image(int id) {
        ImageView view = widget.findViewById(id);
        return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sunWidget() {
        settings().putInt("WidgetSun", 3).putInt("Time", K.AM_PM).commit();
        place(WidgetSunProvider.class, R.layout.widgetsun_layout);
        assertEquals("sonne3", image(R.id.imageView));
        assertEquals(" Sunrise", text(R.id.textView2a));
        assertTrue(text(R.id.textView2b), text(R.id.textView2b).matches("\\d\\d:\\d\\d am"));
        assertTrue(text(R.id.textView5b), text(R.id.textView5b).matches("\\d\\d:\\d\\d pm"));
    }

    @Test
    public void moonWidget() {
        place(WidgetMoonProvider.class, R.layout.widgetmoon_layout);
        assertTrue(image(R.id.moonpng).matches("moon\\d\\d"));
        String visible = text(R.id.textMondSichtbar);
        assertTrue(visible, visible.matches("Visible: [0-9.]+ %"));

        // The image follows the visible part: new moon at moon01, full moon at moon16.
        int slot = Integer.parseInt(image(R.id.moonpng).substring(4)) - 1;
        // Keeps only digits and points, so Visible: 44.8 % becomes 44.8.
        double percent = Double.parseDouble(visible.replaceAll("[^0-9.]", ""));
        assertEquals((1 - Math.cos(slot * 2 * Math.PI / 30)) * 50, percent, 12);
    }

    /**
     * A place on the equator whose solar noon (or midnight) is now, in UTC.
     */
    private void sunMoonAt(boolean day, int infos, int language) {
        Calendar now = Calendar.getInstance();
        double hour = now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) / 60.0;
        // Local solar noon comes 4 minutes earlier per degree east; at 09:30 UTC the day place
        // lies at 15 * 2.5 = 37.5 east, and the night place 180 degrees on at 217.5, wrapped to
        // -142.5.
        double longitude = 15 * (12 - hour) + (day ? 0 : 180);
        if (longitude > 180) longitude -= 360;
        // Equator, zone 0 and no summer time; WidgetSunMoon 9 shows as sonne9 by day, infos 1
        // shows the texts and 0 hides them, and language 1 gives German texts.
        settings().putFloat("Latitude", 0).putFloat("Longitude", (float) longitude).putFloat("Timezone", 0)
                .putBoolean("Summertime", false).putInt("WidgetSunMoon", 9).putInt("WidgetSunMoonInfo", infos)
                .putInt("Language", language).commit();
        place(WidgetSunMoonProvider.class, R.layout.widgetmoonsun_layout);
    }

    @Test
    public void sunMoonWidgetByDay() {
        sunMoonAt(true, 1, 0);
        assertEquals("sonne9", image(R.id.imageViewSunMoon));
        assertEquals("Sunrise", text(R.id.textMoonSunRise));
        assertEquals("Sunset", text(R.id.textMoonSunSet));
        assertTrue(text(R.id.textMoonSunRiseTime).matches(TIME));
        assertTrue(text(R.id.textMoonSunSetTime).matches(TIME));
        assertTrue(text(R.id.textMondSichtbar).matches("Moon is (not )?visible"));
    }

    @Test
    public void sunMoonWidgetByNight() {
        sunMoonAt(false, 1, 0);
        assertTrue(image(R.id.imageViewSunMoon).matches("moon\\d\\d"));
        assertEquals("Moonrise", text(R.id.textMoonSunRise));
        assertEquals("Moonset", text(R.id.textMoonSunSet));
        // Either time may also read -- : -- instead of a clock time.
        assertTrue(text(R.id.textMoonSunRiseTime).matches(TIME + "|-- : --"));
        assertTrue(text(R.id.textMoonSunSetTime).matches(TIME + "|-- : --"));
    }

    @Test
    public void sunMoonWidgetWithInfosOff() {
        sunMoonAt(true, 0, 0);
        assertEquals("sonne9", image(R.id.imageViewSunMoon));
        for (int id : new int[]{R.id.textMoonSunRise, R.id.textMoonSunRiseTime, R.id.textMoonSunSet,
                R.id.textMoonSunSetTime, R.id.textMondSichtbar}) {
            // With infos 0 all five texts stay in the layout but are invisible.
            assertEquals(View.INVISIBLE, widget.findViewById(id).getVisibility());
        }
    }

    @Test
    public void sunMoonWidgetInGerman() {
        sunMoonAt(false, 1, 1);
        assertEquals("Mondaufgang", text(R.id.textMoonSunRise));
        assertEquals("Monduntergang", text(R.id.textMoonSunSet));
        assertTrue(text(R.id.textMondSichtbar).matches("Mond ist (nicht )?sichtbar"));
    }
}

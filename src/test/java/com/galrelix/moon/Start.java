/*
 * Replays a scripted session against the activity to look at screens by hand. It builds a Screen
 * of the size in -Dscreen, default 1080x1620, with a GPS fix and a compass reading, then runs each
 * step of -Dsteps. It saves a PNG after the splash and after every step that leaves a surface.
 * Last it pauses and places the three widgets, printing each one's images and visible texts.
 */
package com.galrelix.moon;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a user does, with Robolectric as the device (see Screen), plays the steps of
 * -Dsteps and writes the screen after the splash and after each step to target/screens/NN.png,
 * then places the three widgets and prints what they show. Run it with
 * mvn test -Dtest=Start -Dsteps="tap:250,690 tap:305,695 settings back".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screen.ShadowScreenView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // -Dscreen is width x height; taps stay in 480x720 coordinates and Screen scales them, so
        // at 1080 wide x 250 becomes 562.5.
        String[] size = System.getProperty("screen", "1080x1620").split("x");
        String steps = System.getProperty("steps", "").trim();
        File dir = new File("target/screens");
        dir.mkdirs();

        Screen screen = new Screen(Integer.parseInt(size[0]), Integer.parseInt(size[1]), true);
        // Fix and compass reading are sent before waiting past the splash; loaded() waits 15
        // frames and five more follow.
        screen.gpsFix(48.2, 16.37).compass(90);
        screen.loaded().frames(5);
        int n = 0;
        screen.png(dir + "/00.png");
        System.out.println("00.png  start, page " + screen.page());

        // An empty -Dsteps gives no steps, since splitting an empty string would yield one empty
        // step that the switch rejects.
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+")) {
            // Colons and commas both separate, so tap:250,690 gives tap, 250 and 690, and wait:5
            // idles the main looper for five seconds.
            String[] p = step.split("[:,]");
            switch (p[0]) {
                case "tap": screen.tap(Integer.parseInt(p[1]), Integer.parseInt(p[2])); break;
                case "settings": screen.optionsMenu(R.id.action_settings); break;
                case "moons": screen.optionsMenu(R.id.action_moon); break;
                case "about": screen.optionsMenu(R.id.action_about); break;
                case "back": screen.back(); break;
                case "pause": screen.pause(); break;
                case "resume": screen.resume(); break;
                case "compass": screen.compass(Float.parseFloat(p[1])); break;
                case "gps": screen.gpsFix(Double.parseDouble(p[1]), Double.parseDouble(p[2])); break;
                case "wait": ShadowLooper.idleMainLooper(Long.parseLong(p[1]), java.util.concurrent.TimeUnit.SECONDS); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            // A step that finishes the activity ends the run.
            if (screen.activity.isFinishing()) {
                System.out.println("step " + step + ": the activity finished");
                break;
            }
            // After pause the Screen has no view until resume attaches one, so no shot is taken
            // and n stays, and file numbers count only saved shots.
            if (screen.view == null) {
                System.out.println(String.format("step %-12s paused, no screen", step));
                continue;
            }
            screen.frames(20);
            String file = String.format("%02d.png", ++n);
            screen.png(dir + "/" + file);
            System.out.println(String.format("%s  %-12s page %d", file, step, screen.page()));
        }
        // Pausing detaches the surface before the widgets are placed.
        screen.pause();

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        widget(widgets, WidgetSunProvider.class, R.layout.widgetsun_layout);
        widget(widgets, WidgetMoonProvider.class, R.layout.widgetmoon_layout);
        widget(widgets, WidgetSunMoonProvider.class, R.layout.widgetmoonsun_layout);
    }

    private static void widget(ShadowAppWidgetManager widgets, Class<? extends AppWidgetProvider> provider, int layout) {
        StringBuilder shows = new StringBuilder(provider.getSimpleName() + ":");
        describe(widgets.getViewFor(widgets.createWidget(provider, layout)), shows);
        System.out.println(shows);
    }

    /**
     * Walks the view tree depth first: an image adds its drawable's resource entry name in
     * brackets, a visible text view adds its text, other views add nothing.
     */
    private static void describe(View v, StringBuilder shows) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), shows);
        } else if (v instanceof ImageView) {
            int res = shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
            shows.append(" [").append(v.getResources().getResourceEntryName(res)).append("]");
        } else if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            shows.append(" ").append(((TextView) v).getText());
        }
    }
}

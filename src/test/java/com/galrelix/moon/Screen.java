package com.galrelix.moon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's part for MoonActivity under Robolectric: a screen for MoonView (its holder draws
 * into a Bitmap), the surface callbacks, taps in the 480x720 layout, the options menu, back,
 * pause and resume, a compass sensor and GPS fixes. Used by the start example and the tests.
 */
public class Screen {

    /**
     * Robolectric's own SurfaceView holder has no lockHardwareCanvas, which MoonThread uses.
     */
    @Implements(SurfaceView.class)
    public static class ShadowScreenView extends ShadowSurfaceView {
        private final Holder holder = new Holder();

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    /**
     * A surface backed by a Bitmap. Every posted canvas counts as a frame, and its texts are kept.
     * lockCanvas can be made slow, and a post after the surface has gone is counted.
     */
    static class Holder implements SurfaceHolder {
        Bitmap bitmap;
        int frames, latePosts;
        volatile boolean gone;
        volatile long slowLock;
        List<String> texts = new ArrayList<>();
        private List<String> drawing;

        @Override public Canvas lockCanvas() {
            try {
                Thread.sleep(slowLock);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            List<String> frame = drawing = new ArrayList<>();
            return new Canvas(bitmap) {
                @Override public void drawText(String text, float x, float y, Paint paint) {
                    frame.add(text);
                    super.drawText(text, x, y, paint);
                }
            };
        }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public Canvas lockHardwareCanvas() { return lockCanvas(); }
        @Override public synchronized void unlockCanvasAndPost(Canvas canvas) {
            frames++;
            texts = drawing;
            if (gone) latePosts++;
            notifyAll();
        }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
        @Override public Surface getSurface() { return new Surface(); }
    }

    final int width, height;
    final ActivityController<MoonActivity> controller;
    final MoonActivity activity;
    MoonView view;
    Holder holder;
    private final Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);

    /**
     * Starts MoonActivity as a device does, with or without the location grant, and gives its
     * view a screen of width x height pixels.
     */
    Screen(int width, int height, boolean locationGranted) {
        this.width = width;
        this.height = height;
        Application app = RuntimeEnvironment.getApplication();
        if (locationGranted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(compass);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        controller = Robolectric.buildActivity(MoonActivity.class).setup();
        activity = controller.get();
        attach();
    }

    /**
     * Gives the activity's current MoonView the surface, as a device does whenever the activity
     * (re)starts with a new content view; the old view loses its surface.
     */
    void attach() {
        MoonView current = activity.myMoonView;
        if (current == view) return;
        detach();
        view = current;
        holder = (Holder) view.getHolder();
        holder.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A device delivers both callbacks together, before the first frame.
        synchronized (holder) {
            view.surfaceCreated(holder);
            view.surfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        }
    }

    /**
     * Takes the surface away, which ends the drawing thread.
     */
    void detach() {
        if (view != null) {
            view.surfaceDestroyed(holder);
            holder.gone = true;
        }
        view = null;
    }

    /**
     * Waits until MoonThread has posted n more frames.
     */
    Screen frames(int n) {
        synchronized (holder) {
            int target = holder.frames + n;
            long end = System.currentTimeMillis() + 60000;
            while (holder.frames < target) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) throw new AssertionError("no frame from MoonThread");
                try {
                    holder.wait(left);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return this;
    }

    /**
     * Past the splash: the ten loading stages take one frame each.
     */
    Screen loaded() {
        return frames(15);
    }

    /**
     * A tap (down, then up) at x, y of the 480x720 layout, then a few frames to act on it.
     */
    Screen tap(int x, int y) {
        float px = x * width / 480f, py = y * height / 720f;
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
        return frames(3);
    }

    /**
     * Opens a page through the menu bar: the tab raises the bar, then the entry is tapped.
     */
    Screen menuBar(int entry) {
        if (menuStatus() == 1) tap(250, 690).frames(14);
        return tap(entry * 68 + 33, 695).frames(5);
    }

    int menuStatus() {
        return ((AnzeigeMenueLeiste) field("myMenue")).getStatus();
    }

    /**
     * An options-menu item, delivered between two frames as a device's short frames leave it.
     */
    Screen optionsMenu(int itemId) {
        synchronized (holder) {
            shadowOf(activity).clickMenuItem(itemId);
        }
        return frames(3);
    }

    Screen back() {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        return this;
    }

    Screen pause() {
        controller.pause().stop();
        detach();
        return this;
    }

    Screen resume() {
        controller.restart().resume();
        attach();
        return loaded();
    }

    Screen compass(float azimuth) {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(compass).setValues(new float[]{azimuth, 0, 0})
                        .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        return this;
    }

    Screen gpsFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        return this;
    }

    int page() {
        return view.getView();
    }

    /**
     * A copy of the screen between two frames.
     */
    Bitmap shot() {
        synchronized (holder) {
            return holder.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    /**
     * The texts of the last frame, in the order drawn.
     */
    List<String> texts() {
        synchronized (holder) {
            return holder.texts;
        }
    }

    /**
     * The colour at x, y of the 480x720 layout.
     */
    int pixel(int x, int y) {
        synchronized (holder) {
            return holder.bitmap.getPixel(x * width / 480, y * height / 720);
        }
    }

    void png(String file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A private field of MoonView, or of one of its parts, read between two frames.
     */
    Object field(String name) {
        return field(view, name);
    }

    Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            synchronized (holder) {
                return f.get(owner);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    int number(String name) {
        return ((Number) field(name)).intValue();
    }

    /**
     * MoonView only logs a frame that throws, as error 60.
     */
    static void assertNoFailedFrame() {
        assertEquals("failed frames", 0, ShadowLog.getLogsForTag("Error SurfaceView").size());
    }
}

/*
 * Runs the app's main screen. When started, it copies stored preferences into static S fields and
 * picks which MoonView view number to show. While resumed, it listens for GPS fixes if location
 * permission is held. When paused, it writes the fields back, stops GPS and asks three widget
 * providers to redraw. GPS fixes are stored in S.GPS_LATITUDE and S.GPS_LONGITUDE, and provider
 * on/off events set K.gps_enabled. The options menu and the back key only switch views or guard
 * the exit.
 */
package com.galrelix.moon;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

public class MoonActivity extends Activity implements LocationListener {

	private static final String[] INITIAL_PERMS = { android.Manifest.permission.ACCESS_FINE_LOCATION };
	/**
	 * Request code passed to requestPermissions. It evaluates to 1337 and only tags that one
	 * request.
	 */
	private static final int INITIAL_REQUEST = 0+1337;
	/**
	 * A minimum distance of 0 with a minimum interval of 5000 ms means GPS updates arrive at most
	 * about every five seconds, however far the device moved.
	 */
	private static final float MIN_DISTANCE_TO_REFRESH = 0;
	private static final long MIN_TIME_TO_REFRESH = 5000;
	private boolean doubleBackToExitPressedOnce = false;
	/**
	 * Static, so it outlives any one instance. It is assigned in onCreate, used by onResume to
	 * subscribe and used by onPause to unsubscribe.
	 */
	private static LocationManager locManager;
	/**
	 * True until the first onStart after creation, which then shows view 100. Later restarts of
	 * the same instance restore the saved last view instead.
	 */
	private boolean start = true ;

	public MoonView myMoonView;

	static Vibrator vib;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Kept in a static field and replaced by each new instance's onCreate.
		vib = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		
		// The request returns without waiting for the user's answer, which is why onResume checks
		// the permission again before subscribing.
		if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED)
		{
			requestPermissions(INITIAL_PERMS,INITIAL_REQUEST);
		}
		locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		start=true;

	}

	@Override
	protected void onStart(){
		super.onStart();

		// The layout is set in onStart rather than onCreate, so each restart builds a fresh
		// MoonView and myMoonView points at the view currently on screen.
		setContentView(R.layout.moon_layout);
		myMoonView = (MoonView) (findViewById(R.id.moon));
		myMoonView.setKeepScreenOn(false);

		// get Settings

		SharedPreferences pref = getSharedPreferences("MoonSettings", MODE_PRIVATE);
		// Defaults apply only when a key was never saved. For example, a fresh install gets
		// FirstStart 1 and Distance 1000, which selects view 850 below and keeps km units in
		// Moon_Infos, where only 1609 switches to miles.
		S.FIRSTSTART = pref.getInt("FirstStart", 1);
		S.LANGUAGE = pref.getInt("Language", 0);
		S.MOONSTYLE= pref.getInt("Moonstyle", 0);
		S.MOONBKGDSTYLE = pref.getInt("Moonbkgdstyle", 2);
		S.SUNBKGDSTYLE = pref.getInt("Sunbkgdstyle", 0);
		S.MOONTATOO = pref.getInt("Moonmask", 0);
		S.EARTHSTYLE = pref.getInt("Earthstyle", 0);
		S.SUNSTYLE = pref.getInt("Sunstyle", 0);
		S.SKYLINE = pref.getInt("Skyline",0);
		S.LATITUDE = pref.getFloat("Latitude", 48.283F);
		S.LONGITUDE = pref.getFloat("Longitude", 16.346F);
		S.GPS_FLAG = pref.getBoolean("GPS_Flag", false);
		S.DISTANCE = pref.getInt("Distance",1000);
		S.LASTVIEW = pref.getInt("Lastview",100);
		S.DATE = pref.getInt("Date",K.TTMMJJ);
		S.TIME = pref.getInt("Time",K.TIME12_24);
		S.SUMMERTIME = pref. getBoolean("Summertime",true);
		S.TIMEZONE = pref.getFloat("Timezone",+1.0F);
		S.TIMEZONE_CORR = pref.getFloat("TimeOffset",0.0F);
		S.ST_START = pref.getInt("ST_Start",30);
		S.ST_END = pref.getInt("ST_End",50);
		S.VIBRATE = pref.getBoolean("Vibration", false);		
		S.SUNWIDGETIMAGE = pref. getInt("WidgetSun",6);
		S.SUNWIDGETINFOS = pref. getInt("WidgetSunInfo",1);
		S.SUNMOONWIDGETIMAGE = pref. getInt("WidgetSunMoon",6);
		S.SUNMOONWIDGETINFOS = pref. getInt("WidgetSunMoonInfo",1);
		
		// FirstStart takes priority: while it stays 1, every start shows view 850. This method
		// never changes it, and onPause writes it back unchanged.
		if (S.FIRSTSTART == 1){
			myMoonView.setView(850);
		} else {
			if (start){
				myMoonView.setView(100);
				start = false;
			} else {
				myMoonView.setView(S.LASTVIEW);
			}
		}
	
		TB.vib(50, S.VIBRATE);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any exception while subscribing is caught, so the activity keeps running and shows a
		// toast instead. An example is requestLocationUpdates rejecting a GPS provider the device
		// lacks. In that case myMoonView.onResume is skipped, just as it is when permission is
		// missing.
		try {

			if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

				locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
						MIN_TIME_TO_REFRESH , MIN_DISTANCE_TO_REFRESH, this);
				myMoonView.onResume();
			}
		} catch (Exception e){
			Toast.makeText(getApplicationContext(), "Problems with Sensors", Toast.LENGTH_LONG).show();
			TB.vib(50, S.VIBRATE);
		}	
	}

	@Override
	protected void onPause() {
		super.onPause();

		// save settings

		SharedPreferences pref = getSharedPreferences("MoonSettings",MODE_PRIVATE);
		// Saves every setting loaded in onStart plus LoadBMP. The last view is taken from
		// myMoonView.getView(), so the screen shown at pause is restored on the next restart.
		// apply() updates the in-memory preferences at once and writes to disk in the background.
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("FirstStart",S.FIRSTSTART);
		editor.putInt("Language",S.LANGUAGE);
		editor.putInt("Moonstyle",S.MOONSTYLE);
		editor.putInt("Moonbkgdstyle",S.MOONBKGDSTYLE);
		editor.putInt("Moonmask",S.MOONTATOO);
		editor.putInt("Earthstyle",S.EARTHSTYLE);
		editor.putInt("Sunstyle",S.SUNSTYLE);
		editor.putInt("Sunbkgdstyle",S.SUNBKGDSTYLE);
		editor.putInt("Skyline",S.SKYLINE);
		editor.putFloat("Latitude",S.LATITUDE);
		editor.putFloat("Longitude",S.LONGITUDE);
		editor.putBoolean("GPS_Flag",S.GPS_FLAG);
		editor.putInt("LoadBMP", S.LoadBMP);
		editor.putInt("Distance", S.DISTANCE);
		editor.putBoolean("Vibration", S.VIBRATE);
		editor.putInt("Date", S.DATE);
		editor.putInt("Time", S.TIME);
		editor.putBoolean("Summertime", S.SUMMERTIME);
		editor.putFloat("Timezone", S.TIMEZONE);
		editor.putFloat("TimeOffset", S.TIMEZONE_CORR);
		editor.putInt("ST_Start", S.ST_START);
		editor.putInt("ST_End", S.ST_END);
		editor.putInt("Lastview",myMoonView.getView());
		editor.putInt("WidgetSun",S.SUNWIDGETIMAGE);
		editor.putInt("WidgetSunInfo",S.SUNWIDGETINFOS);
		editor.putInt("WidgetSunMoon",S.SUNMOONWIDGETIMAGE);
		editor.putInt("WidgetSunMoonInfo",S.SUNMOONWIDGETINFOS);
		
		editor.apply();		
		myMoonView.onPause();
		// Stops GPS updates, so location is only tracked between onResume and onPause.
		locManager.removeUpdates(this);

		// Each of the three blocks sends ACTION_APPWIDGET_UPDATE explicitly to one provider, with
		// the ids of its placed widgets, so those widgets are asked to redraw after settings
		// change here. With no widgets placed, the id array is empty.
		Intent intent = new Intent(this, WidgetSunProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		AppWidgetManager manager = AppWidgetManager.getInstance(this.getApplication());
		int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetSunProvider.class));
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		sendBroadcast(intent);
		
		intent = new Intent(this, WidgetSunMoonProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		manager = AppWidgetManager.getInstance(this.getApplication());
		appWidgetIds = manager.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetSunMoonProvider.class));
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		sendBroadcast(intent);

		intent = new Intent(this, WidgetMoonProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		manager = AppWidgetManager.getInstance(this.getApplication());
		appWidgetIds = manager.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetMoonProvider.class));
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		sendBroadcast(intent);	
	}

	@Override
	public void onLocationChanged(Location location) {
		// A null location is ignored. Coordinates are narrowed to float, the same type as the
		// stored Latitude and Longitude preferences.
		if (location != null){
			S.GPS_LATITUDE = (float) location.getLatitude();
			S.GPS_LONGITUDE = (float) location.getLongitude();
		}
	}

	@Override
	public void onProviderEnabled(String provider) {	
		K.gps_enabled = true;	
	}

	@Override
	public void onProviderDisabled(String provider) {
		K.gps_enabled = false;
	}

	/**
	 * No status handling. The method only satisfies the LocationListener interface.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.moon, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// Each handled item switches MoonView to its view number and returns true to consume the
		// click. Other ids fall through to the default handling.
		if (id == R.id.action_about) {
			myMoonView.setView(950);
			TB.vib(50, S.VIBRATE);
			return true;
		}

		if (id == R.id.action_moon) {
			myMoonView.setView(1000);
			TB.vib(50, S.VIBRATE);
			return true;
		}

		if (id == R.id.action_settings) {
			myMoonView.setView(500);
			TB.vib(50, S.VIBRATE);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
	    // Exit needs two presses within 3 seconds. The first press sets the flag and shows a toast
	    // in the chosen language, and the delayed runnable clears the flag. For example, presses
	    // at 0 s and 2 s exit, while presses at 0 s and 4 s only show the toast twice.
	    if (doubleBackToExitPressedOnce) {
	        super.onBackPressed();
	        return;
	    }

	    this.doubleBackToExitPressedOnce = true;
	    if (S.LANGUAGE == K.ENG){
	    Toast.makeText(this, "Click BACK again to exit", Toast.LENGTH_SHORT).show();
	    } else {
	    	Toast.makeText(this, "Nochmals druecken zum Beenden", Toast.LENGTH_SHORT).show();	
	    }

	    // Handler() binds to the calling thread's looper, here the main thread, so the flag is
	    // reset on the UI thread.
	    new Handler().postDelayed(new Runnable() {

	        @Override
	        public void run() {
	            doubleBackToExitPressedOnce=false;                       
	        }
	    }, 3000);
	} 
}

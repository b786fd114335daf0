/*
 * Draws the app's translucent information panels on an Android Canvas: detail panels for the moon,
 * sun, compass and location settings, and credit panels naming the source of each selectable moon,
 * background, earth, skyline and sun picture. Each panel that draws anything begins with
 * drawInfoBkgd, which paints a rounded grey box and leaves the shared Paint at the box's alpha, so
 * every caller then resets the alpha to 255 before drawing text. Positions are given in
 * base-layout units and multiplied by K.scaleX and K.scaleY where boxes and bitmaps are placed.
 * The moon, sun and compass panels take the current state plus a point, test a 50 by 50 box near
 * their close icon with TB.koll, and return 0 when that call yields 2, otherwise the state they
 * were given. Credit panels choose their text and logo from an integer picture id and pass one of
 * the image-source constants to show_logo.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Holds no instance fields; every method draws straight onto the Canvas and Paint passed in, so
 * one instance can serve all panels.
 */
public class BigInfoScreen{
	
	/**
	 * Image-source ids 1 to 9, passed as which_logo to show_logo, which draws the matching logo
	 * bitmap under a credit line; an id outside this set makes show_logo draw nothing.
	 */
	final static int NASA			= 1; 
	final static int PIXABAY 		= 2;
	final static int PNGIO 			= 3;
	final static int PEXELS 		= 4;
	final static int CLEANPNG 		= 5;
	final static int CLIPARTMAX 	= 6;
	final static int FREEPIK 		= 7;
	final static int PUBLICDOMAIN 	= 8;
	final static int VECTEEZY 		= 9;
	
	
	
	/**
	 * Kilometres per mile; dividing a kilometre distance by it gives miles, e.g. 384400 / 1.60934
	 * ≈ 238855.7, stored as 238855 after the int cast.
	 */
	final static double KM2MILES 	= 1.60934;
	
	
	
	/**
	 * Fills a rounded rectangle in grey 96,96,96 with alpha a, given in base units: left and w are
	 * scaled by K.scaleX, top and h by K.scaleY, and each edge is truncated to a whole pixel. With
	 * scaleX 2.0, left 0 and w 440 the right edge lands at 880. The corner radius is 10 base units
	 * scaled by K.scaleY for both axes, so the corners stay circular. The paint's colour,
	 * including alpha a, is left set for the caller.
	 */
	private void drawInfoBkgd( Canvas canvas, Paint paint, float left, float top, float w, float h, int a){
		paint.setColor( Color.argb(a, 96, 96, 96) );
		float l = (int)(left * K.scaleX);
		float t = (int)(top * K.scaleY);
		float r = (int)( (left+w) * K.scaleX);
		float b = (int)( (top+h) * K.scaleY);
		float rx = (int)( 10 * K.scaleY);
		float ry = rx;
		canvas.drawRoundRect(l, t, r, b, rx, ry, paint);
	}

	
	
	
	
	
	/**
	 * Draws the moon detail panel: age, distance, azimuth, altitude and node direction, then the
	 * close icon. Returns 0 and clears K.infofeld when the close box is hit, otherwise the state
	 * it was given, so the caller must keep the returned value for the panel to close.
	 */
	public int show_big_info_moon(Canvas canvas, Paint paint, int startx, int starty, 
			int xx, int yy, double moonage, int distance, int state, double azimuth, double altitude, int mondknoten){
		String moon = "Moon";
		// Any language other than K.ENG gets the German noun, while the age and distance lines
		// below test for K.DEU and otherwise fall back to English, so a third language value would
		// mix both.
		if(S.LANGUAGE!=K.ENG)moon = "Mond";
		
		// The box sits 30 units below starty and is 150 high, spanning the text rows from
		// starty+55 to starty+160.
		drawInfoBkgd(canvas, paint, startx, starty+30, 440, 150, 150);
		// Restores full alpha on the shared paint, which drawInfoBkgd left at 150.
		paint.setAlpha(255);
		
		int h = 50;
		int w = 20;
		int textsize = 34;
		int wutsch = 25;

		if(S.LANGUAGE==K.DEU){
			// moonage is appended with Java's default double formatting, so no rounding happens
			// here; the number of decimals shown depends on the value passed in.
			TB.text1(canvas, h, w, startx+wutsch, starty+55, textsize, "Mondalter:  "+moonage+" Tage seit Neumond",                1, paint);
		}else{
			TB.text1(canvas, h, w, startx+wutsch, starty+55, textsize, "Moon age:  "+moonage+" days since New moon",                1, paint);
		}
		int mydist = distance;
		// Only 1609 in S.DISTANCE selects miles; any other value keeps the kilometre figure. The
		// cast truncates, e.g. 405000 km / 1.60934 ≈ 251655.9 becomes 251655 miles.
		if(S.DISTANCE == 1609){
			mydist = (int)((double)mydist / KM2MILES);
		}
		
		if(S.LANGUAGE==K.DEU){
			TB.text1(canvas, h, w, startx+wutsch, starty+80,  textsize, "Abstand:  "+mydist+(S.DISTANCE == 1609 ? " Meilen" : " Kilometer"),               1, paint);
		}else{
			TB.text1(canvas, h, w, startx+wutsch, starty+80, textsize, "Distance:  "+mydist+(S.DISTANCE == 1609 ? " Miles" : " Kilometre"),               1, paint);
		}
		// Azimuth and altitude are appended unformatted and followed by a degree sign (U+00B0).
		TB.text1(canvas, h, w, startx+wutsch, starty+105,  textsize, moon+", Azimut:  "+azimuth+"\u00B0",               1, paint);
		TB.text1(canvas, h, w, startx+wutsch, starty+130,  textsize, moon+", Altitude:  "+altitude+"\u00B0",               1, paint);
		
		
		// The node label sits 65 units right of startx, while the node bitmap goes at startx+25
		// and starty+140 (kyyy+130).
		int kxxx = 65;
		int kyyy = starty+10;
		// Only mondknoten 4 counts as descending. Every other value, including unexpected ones,
		// shows the ascending text and bitmap.
		if(mondknoten == K.ABSTEIGEND){
			TB.text1(canvas, 60, 20, startx+kxxx, starty+160, 34, S.LANGUAGE==K.ENG ? "Descending" : "Absteigend", 1, paint);
			// The node bitmap is drawn with a null paint, so it ignores the alpha and colour left
			// on the shared paint.
			canvas.drawBitmap(Bmp.mk_absteigend, (int)((startx+wutsch ) * K.scaleX), (int)((kyyy + 130) * K.scaleY), null);
		}else{
			TB.text1(canvas, 60, 20, startx+kxxx, starty+160, 34, S.LANGUAGE==K.ENG ? "Ascending" : "Aufsteigend", 1, paint);
			canvas.drawBitmap(Bmp.mk_aufsteigend, (int)((startx+wutsch ) * K.scaleX), (int)((kyyy + 130) * K.scaleY), null);
		}
		
		
			
		
		// The close icon uses an absolute x of 440 that is not offset by startx, and y starty+155
		// in base units.
		int xxx = 440; 
		int yyy = starty+155;
		canvas.drawBitmap(Bmp.icon_x, (int)(xxx * K.scaleX), (int)(yyy * K.scaleY), paint);
		
		// The tested box starts 20 units left of and 5 units above the icon position and is 50 by
		// 50; only a result of 2 from TB.koll closes the panel, calling TB.vib(10, S.VIBRATE) and
		// clearing K.infofeld along with returning 0.
		int ok = TB.koll( xx, yy, xxx-20, yyy-5, 50, 50);
		if(ok==2){
			TB.vib(10, S.VIBRATE);
			state = 0;
			K.infofeld = 0;
		}
		return state;
	}
	
	
	
	
	
	/**
	 * Draws one of two compass panels chosen by state: 300 shows moon and sun azimuth and
	 * altitude, 301 shows calibration instructions with a picture. Any other state draws nothing
	 * and is returned unchanged. Unlike the moon and sun panels, closing here only returns 0 and
	 * leaves K.infofeld untouched.
	 */
	public int show_big_info_compass(Canvas canvas, Paint paint, int startx, int starty, 
			int xx, int yy, int state, double azimuth, double altitude, double az2, double al2){
		String moon = "Moon";
		String sun = "Sun";
		if(S.LANGUAGE!=K.ENG){
			moon = "Mond";
			sun = "Sonne";
		}
		
		// The two blocks test the same variable in sequence; a reset to 0 inside the first cannot
		// trigger the second, so at most one panel is drawn per call.
		if(state==300){
			
			drawInfoBkgd(canvas, paint, startx, starty, 440, 120, 150);
			paint.setAlpha(255);
			
			int xxx = 420; 
			int yyy = starty+5;
			canvas.drawBitmap(Bmp.icon_x, (int)(startx + xxx * K.scaleX), (int)((yyy + 100) * K.scaleY), paint);
			
			int h = 50;
			int w = 20;
			int textsize = 34;
			int wutsch = 30;
			
			// Moon rows sit at +25 and +50 and sun rows at +85 and +110, the wider gap separating
			// the two bodies.
			TB.text1(canvas, h, w, startx+wutsch, starty+25,  textsize, moon+", Azimut:  "+azimuth+"\u00B0",               1, paint);
			TB.text1(canvas, h, w, startx+wutsch, starty+50,  textsize, moon+", Altitude:  "+altitude+"\u00B0",               1, paint);
			
			TB.text1(canvas, h, w, startx+wutsch, starty+85,  textsize, sun+", Azimut:  "+az2+"\u00B0",               1, paint);
			TB.text1(canvas, h, w, startx+wutsch, starty+110,  textsize, sun+", Altitude:  "+al2+"\u00B0",               1, paint);
			
			
			
			// The 50 by 50 box starts at startx+410 and starty+90, near the icon row drawn at
			// starty+105.
			int sh = TB.koll( xx, yy, startx+xxx-10, yyy+85, 50, 50);
			if(sh==2){
				TB.vib(10, S.VIBRATE);
				state = 0;
			}
				
		}
		
		
		if(state==301){
			
			// The calibration box starts 20 units above starty and is 140 high, taller than the
			// box of state 300.
			int y = starty-20;

			drawInfoBkgd(canvas, paint, startx, y, 440, 140, 150);
			paint.setAlpha(255);
			
			int xxx = 430; 
			int yyy = starty+5;
			canvas.drawBitmap(Bmp.icon_x, (int)(startx + xxx * K.scaleX), (int)((yyy + 100) * K.scaleY), paint);
			
			String zeile1 = "To calibrate the compass, move the phone";
			String zeile2 = "several times in the shape of an 8.";
			if(S.LANGUAGE==K.DEU){
				zeile1 = "Um den Kompass zu kalibrieren bewege das";
				zeile2 = "Handy mehrmals in Form einer 8.";
			}
			
			
			// Both instruction lines use TB.text_fade with x 0 and a true flag rather than
			// TB.text1; the German pair replaces both English lines together.
			TB.text_fade(canvas, 80, 20, 0, y+25, true, zeile1,  1, 0, paint, 255);
			TB.text_fade(canvas, 80, 20, 0, y+50, true, zeile2,  1, 0, paint, 255);
			
			// The calibration picture is placed at a fixed x of 150 scaled, independent of startx,
			// and 44 units below starty.
			canvas.drawBitmap(Bmp.calibtration, (int)(150 * K.scaleX), (int)((starty + 44) * K.scaleY), paint);
			
			
			// This box starts at startx+410 and starty+100, 10 units lower than in state 300.
			int sh = TB.koll( xx, yy, startx+xxx-20, yyy+95, 50, 50);
			if(sh==2){
				TB.vib(10, S.VIBRATE);
				state = 0;
			}
				
		}
		
		
		return state;
	}
	
	
	
	
	/**
	 * Draws a text panel with no close icon, no state and no return value: privacy true gives the
	 * location privacy note, false explains that the time zone is derived from longitude and
	 * corrected by an offset. Languages other than K.DEU and K.ENG get only the empty background.
	 */
	public void show_big_info_gps_timezone(Canvas canvas, Paint paint, int startx, int starty, boolean privacy){
		
		// Alpha 180 makes this box more opaque than the 150 used by most other panels.
		drawInfoBkgd(canvas, paint, startx, starty, 440, 120, 180);
		paint.setAlpha(255);
		
		int w = 20;
		int h = 50;
		
		int textsize = 34;
		
		if(privacy){
			
			// The German privacy rows start 30 units right of startx with a 30-unit gap after the
			// heading; the English ones below start 10 units in and use 25-unit steps throughout.
			if(S.LANGUAGE==K.DEU){
				TB.text1(canvas, 80, w, startx+30, starty+35,  textsize, "DATENSCHUTZ: ",               1, paint);
				TB.text1(canvas, h, w, startx+30, starty+65,  textsize, "Der Standort wird auf dem Geraet gespeichert",               1, paint);
				TB.text1(canvas, h, w, startx+30, starty+90,  textsize, "und nicht an Dritte weitergegeben.",               1, paint);
			}
			
			
			if(S.LANGUAGE==K.ENG){
				TB.text1(canvas, 80, w, startx+10, starty+30,  textsize, "Privacy policy: ",               1, paint);
				TB.text1(canvas, 50, w, startx+10, starty+55,  textsize, "Your location information is only used to calculate",               1, paint);
				TB.text1(canvas, 50, w, startx+10, starty+80,  textsize, "the rise and set times of the moon and sun",               1, paint);
				TB.text1(canvas, 50, w, startx+10, starty+105,  textsize, "and is not shared with any other person or service.",               1, paint);
			}
		}else{
		
			if(S.LANGUAGE==K.DEU){
				// Each row is written as its base offset minus 5, shifting the block 5 units up,
				// so rows land at starty+30, +55, +80 and +105.
				TB.text1(canvas, h, w, startx+20, starty+35-5,  textsize, "Die Zeitzone wird aus dem Laengengrad errechnet.",               1, paint);
				TB.text1(canvas, h, w, startx+20, starty+60-5,  textsize, "Die tatsaechliche Zeitzone muss aber manchmal",               1, paint);
				TB.text1(canvas, h, w, startx+20, starty+85-5,  textsize, "korrigiert werden (zB. Island, Spanien). Diese",               1, paint);
				TB.text1(canvas, h, w, startx+20, starty+110-5,  textsize, "Korrektur erfolgt mit Hilfe des Offset.",               1, paint);
			}
			
			
			if(S.LANGUAGE==K.ENG){
				TB.text1(canvas, h, w, startx+20, starty+35-5,  textsize, "The time zone is calculated from the longitude."                   ,               1, paint);
				TB.text1(canvas, h, w, startx+20, starty+60-5,  textsize, "However, the actual time zone sometimes needs",               1, paint);
				TB.text1(canvas, h, w, startx+20, starty+85-5,  textsize, "to be corrected (e.g. Iceland, Spain). This",               1, paint);
				TB.text1(canvas, h, w, startx+20, starty+110-5,  textsize, "correction is done with the Offset.",               1, paint);
			}
		
		}
		
	}
	
	
	
	
	
	/**
	 * Draws the sun detail panel: eleven time rows from morning astronomical twilight to the start
	 * of night, then the sun's azimuth and altitude and a close icon. Times arrive as separate
	 * hour and minute ints; the German block prints them on a 24-hour clock, the English block
	 * converts afternoon hours to 12-hour form with am or pm. Returns 0 and clears K.infofeld when
	 * the close box is hit, otherwise state.
	 */
	public int show_big_info_sun(Canvas canvas, Paint paint, int startx, int starty,	int x, int y, int state,
			int sunrise_hr,	int sunrise_min, int sunset_hr, int sunset_min, int start_der_dde_hr, int start_der_dde_min,
			int ende_der_dde_hr,int ende_der_dde_min,	int start_der_dnae_hr,int start_der_dnae_min,
			int ende_der_dnae_hr, int ende_der_dnae_min, int start_der_dda_hr, int start_der_dda_min,
			int ende_der_dda_hr, int ende_der_dda_min, int sun_highest_hr, int sun_highest_min,
			int day_length_hr, int day_length_min,
			double azimuth, double altitude
			){
		
		
		int h = 50;
		int w = 20;
		// Rows are 25 units apart: y1 is at starty+25, y4 at +100 and y100 at +275, with y12 and
		// y13 at +305 and +330 after a slightly larger gap.
		int row = 25;
		int hor = 10;
		int textsize = 34;
		
		// The 350-unit-high box with alpha 200 covers every row down to +330.
		drawInfoBkgd(canvas, paint, startx, starty, 440, 350, 200);
		paint.setAlpha(255);
		
		if(S.LANGUAGE==K.DEU){
			
			String start_der_dde_hr_s = "";
			// Each time part is zero-padded to two digits by a "0" prefix when below 10, e.g. 5
			// and 7 become "05:07"; values of 10 or more print as they are.
			if(start_der_dde_hr<10)start_der_dde_hr_s = "0";
			start_der_dde_hr_s += Integer.toString(start_der_dde_hr);
			
			String start_der_dde_min_s = "";
			if(start_der_dde_min<10)start_der_dde_min_s = "0";
			start_der_dde_min_s += Integer.toString(start_der_dde_min);
			
			int y1 = starty+row;
			TB.text1(canvas, h, w, startx+hor, y1,  textsize, start_der_dde_hr_s+":"+start_der_dde_min_s+" .. Beginn der astronomischen Daemmerung",               1, paint);
			
			
			int y2 = starty+row+25;
			String start_der_dnae_hr_s = "";
			if(start_der_dnae_hr<10)start_der_dnae_hr_s = "0";
			start_der_dnae_hr_s += Integer.toString(start_der_dnae_hr);
			
			String start_der_dnae_min_s = "";
			if(start_der_dnae_min<10)start_der_dnae_min_s = "0";
			start_der_dnae_min_s += Integer.toString(start_der_dnae_min);
			TB.text1(canvas, h, w, startx+hor, y2,  textsize, start_der_dnae_hr_s+":"+start_der_dnae_min_s+" .. Beginn der nautischen Daemmerung",               1, paint);
			
			
			int y3 = starty+2*row+25;
			String start_der_dda_hr_s = "";
			if(start_der_dda_hr<10)start_der_dda_hr_s = "0";
			start_der_dda_hr_s += Integer.toString(start_der_dda_hr);
			
			String start_der_dda_min_s = "";
			if(start_der_dda_min<10)start_der_dda_min_s = "0";
			start_der_dda_min_s += Integer.toString(start_der_dda_min);
			TB.text1(canvas, h, w, startx+hor, y3,  textsize, start_der_dda_hr_s+":"+start_der_dda_min_s+" .. Beginn der buergerlichen Daemmerung",               1, paint);
			
			
			
			int y4 = starty+3*row+25;
			String sunrise_hr_s = "";
			if(sunrise_hr<10)sunrise_hr_s = "0";
			sunrise_hr_s += Integer.toString(sunrise_hr);
			
			String sunrise_min_s = "";
			if(sunrise_min<10)sunrise_min_s = "0";
			sunrise_min_s += Integer.toString(sunrise_min);
			TB.text1(canvas, 60, w, startx+hor, y4,  textsize, sunrise_hr_s+":"+sunrise_min_s+" .. SONNENAUFGANG",               1, paint);
			
			int y9 = starty+4*row+25;
			String day_length_hr_s = "";
			if(day_length_hr<10)day_length_hr_s = "0";
			day_length_hr_s += Integer.toString(day_length_hr);
			
			String day_length_min_s = "";
			if(day_length_min<10)day_length_min_s = "0";
			day_length_min_s += Integer.toString(day_length_min);
			// The day-length and noon rows pass x 0 and size 10 to TB.text1 instead of startx+hor
			// and 34, the same argument pattern the credit panels use for single lines.
			TB.text1(canvas, h, 20, 0, y9,  10, "TAGESLAENGE: "+day_length_hr_s+"h "+day_length_min_s+"m",               1, paint);
			
			
			
			int y10 = starty+5*row+25;
			// Here the digits are converted first and padded afterwards; the text matches the
			// prefix-first pattern above.
			String sun_highest_hr_s = Integer.toString(sun_highest_hr);
			String sun_highest_min_s = Integer.toString(sun_highest_min);
			if(sun_highest_min<10)sun_highest_min_s = "0"+sun_highest_min_s;
			if(sun_highest_hr<10)sun_highest_hr_s = "0"+sun_highest_hr_s;
			TB.text1(canvas, h, 20, 0, y10,  10, "SONNENHOECHSTSTAND: "+sun_highest_hr_s+":"+sun_highest_min_s,               1, paint);
			
			int y5 = starty+6*row+25;
			String sunset_hr_s = "";
			if(sunset_hr<10)sunset_hr_s = "0";
			sunset_hr_s += Integer.toString(sunset_hr);
			
			String sunset_min_s = "";
			if(sunset_min<10)sunset_min_s = "0";
			sunset_min_s += Integer.toString(sunset_min);
			TB.text1(canvas, 80, 20, startx+hor, y5,  textsize, sunset_hr_s+":"+sunset_min_s+" .. SONNENUNTERGANG",               1, paint);
			
			int y6 = starty+7*row+25;
			// Row y6 reuses the sunset hour and minute strings, so it always shows the sunset
			// time.
			TB.text1(canvas, h, w, startx+hor, y6,  textsize, sunset_hr_s+":"+sunset_min_s+" .. Beginn buergerliche Daemmerung.",               1, paint);
			
			int y7 = starty+8*row+25;
			String ende_der_dda_hr_s = "";
			if(ende_der_dda_hr<10)ende_der_dda_hr_s = "0";
			ende_der_dda_hr_s += Integer.toString(ende_der_dda_hr);
			
			String ende_der_dda_min_s = "";
			if(ende_der_dda_min<10)ende_der_dda_min_s = "0";
			ende_der_dda_min_s += Integer.toString(ende_der_dda_min);
			TB.text1(canvas, h, w, startx+hor, y7,  textsize, ende_der_dda_hr_s+":"+ende_der_dda_min_s+" .. Beginn der nautischen Daemmerung",               1, paint);
			
			int y8 = starty+9*row+25;
			String ende_der_dnae_hr_s = "";
			if(ende_der_dnae_hr<10)ende_der_dnae_hr_s = "0";
			ende_der_dnae_hr_s += Integer.toString(ende_der_dnae_hr);
			
			String ende_der_dnae_min_s = "";
			if(ende_der_dnae_min<10)ende_der_dnae_min_s = "0";
			ende_der_dnae_min_s += Integer.toString(ende_der_dnae_min);
			TB.text1(canvas, h, w, startx+hor, y8,  textsize, ende_der_dnae_hr_s+":"+ende_der_dnae_min_s+" .. Beginn der astronomischen Daemmerung",               1, paint);
			
			
			int y100 = starty+10*row+25;
			// An end-of-night hour of 24 or more lies past midnight and is wrapped once by 24,
			// e.g. 25 prints as "01"; a value of 48 or more would stay above 23.
			if(ende_der_dde_hr>=24)ende_der_dde_hr-=24;
			String ende_der_dde_hr_ss = Integer.toString(ende_der_dde_hr);
			if(ende_der_dde_hr<10)ende_der_dde_hr_ss = "0"+ende_der_dde_hr_ss;
			
			String ende_der_dde_min_ss = Integer.toString(ende_der_dde_min);
			if(ende_der_dde_min<10)ende_der_dde_min_ss = "0"+ende_der_dde_min_ss;
			TB.text1(canvas, 75, w, startx+hor, y100,  textsize, ende_der_dde_hr_ss+":"+ende_der_dde_min_ss+" .. Nacht",               1, paint);
			
			
			int y12 = starty+12*row+5;
			TB.text1(canvas, 80, 20, startx+hor, y12,  textsize, "Sonne, Azimut:  "+azimuth+"\u00B0",               1, paint);
			
			int y13 = starty+13*row+5;
			TB.text1(canvas, 80, 20, startx+hor, y13,  textsize, "Sonne, Altitude:  "+altitude+"\u00B0",               1, paint);
			// the close button is placed relative to the last line
			starty = y13;
		}
		
		
		
		
		
		
		// Uses the same row layout as the German block but converts afternoon hours to a 12-hour
		// clock before padding.
		if(S.LANGUAGE==K.ENG){
			
			int y1 = starty+row;
			String start_der_dde_hr_s = Integer.toString(start_der_dde_hr);
			String start_der_dde_min_s = Integer.toString(start_der_dde_min);
			if(start_der_dde_min<10)start_der_dde_min_s = "0"+start_der_dde_min_s;
			if(start_der_dde_hr<10)start_der_dde_hr_s = "0"+start_der_dde_hr_s;
			// Morning rows always append " am"; their hours are padded but not converted.
			TB.text1(canvas, h, w, startx+hor, y1,  textsize, start_der_dde_hr_s+":"+start_der_dde_min_s+" am .. Begin astronomical Twilight",               1, paint);
			
			int y2 = starty+row+25;
			String start_der_dnae_hr_s = Integer.toString(start_der_dnae_hr);
			if(start_der_dnae_hr<10)start_der_dnae_hr_s = "0"+start_der_dnae_hr_s;
			String start_der_dnae_min_s = Integer.toString(start_der_dnae_min);
			if(start_der_dnae_min<10)start_der_dnae_min_s = "0"+start_der_dnae_min_s;
			TB.text1(canvas, h, w, startx+hor, y2,  textsize, start_der_dnae_hr_s+":"+start_der_dnae_min_s+" am .. Begin nautical Twilight",               1, paint);
			
			int y3 = starty+2*row+25;
			String start_der_dda_hr_s = Integer.toString(start_der_dda_hr);
			if(start_der_dda_hr<10)start_der_dda_hr_s = "0"+start_der_dda_hr_s;
			String start_der_dda_min_s = Integer.toString(start_der_dda_min);
			if(start_der_dda_min<10)start_der_dda_min_s = "0"+start_der_dda_min_s;
			TB.text1(canvas, h, w, startx+hor, y3,  textsize, start_der_dda_hr_s+":"+start_der_dda_min_s+" am .. Begin civil Twilight",               1, paint);
			
			
			int y4 = starty+3*row+25;
			String sunrise_hr_s = Integer.toString(sunrise_hr);
			if(sunrise_hr<10)sunrise_hr_s = "0"+sunrise_hr_s;
			String sunrise_min_s = Integer.toString(sunrise_min);
			if(sunrise_min<10)sunrise_min_s = "0"+sunrise_min_s;
			TB.text1(canvas, 60, w, startx+hor, y4,  textsize, sunrise_hr_s+":"+sunrise_min_s+" am .. SUNRISE",               1, paint);
			
			int y9 = starty+4*row+25;
			String day_length_hr_s = Integer.toString(day_length_hr);
			if(day_length_hr<10)day_length_hr_s = "0"+day_length_hr_s;
			String day_length_min_s = Integer.toString(day_length_min);
			if(day_length_min<10)day_length_min_s = "0"+day_length_min_s;
			TB.text1(canvas, h, 20, 0, y9,  10, "DAY LENGTH:  "+day_length_hr_s+"h "+day_length_min_s+"m",               1, paint);
			
			// The noon hour counts as pm from 12 up, but only hours above 12 are reduced, so 12
			// stays "12 pm", 13 becomes "01 pm" and 11 stays "11 am".
			String amorpm = " am";
			if(sun_highest_hr>11)amorpm = " pm";
			if(sun_highest_hr>12)sun_highest_hr-=12;
			String sun_highest_hr_s = Integer.toString(sun_highest_hr);
			if(sun_highest_hr<10)sun_highest_hr_s = "0"+sun_highest_hr_s;
			String sun_highest_min_s = Integer.toString(sun_highest_min);
			if(sun_highest_min<10)sun_highest_min_s = "0"+sun_highest_min_s;
			TB.text1(canvas, h, 20, 0, starty+5*row+25,  10, "HIGH SUN:  "+sun_highest_hr_s+":"+sun_highest_min_s+amorpm,               1, paint);
			
			int y5 = starty+6*row+25;
			// Sunset and evening twilight hours above 12 lose 12 and always get " pm", e.g. 19:05
			// shows "07:05 pm"; hours of 12 or less print unchanged.
			if(sunset_hr>12)sunset_hr-=12;
			String sunset_hr_s = Integer.toString(sunset_hr);
			if(sunset_hr<10)sunset_hr_s = "0"+sunset_hr_s;
			String sunset_min_s = Integer.toString(sunset_min);
			if(sunset_min<10)sunset_min_s = "0"+sunset_min_s;
			TB.text1(canvas, 80, 20, startx+hor, y5,  textsize, sunset_hr_s+":"+sunset_min_s+" pm .. SUNSET",               1, paint);
			
			int y6 = starty+7*row+25;
			TB.text1(canvas, h, w, startx+hor, y6,  textsize, sunset_hr_s+":"+sunset_min_s+" pm .. Begin civil Twilight",               1, paint);
			
			int y7 = starty+8*row+25;
			if(ende_der_dda_hr>12)ende_der_dda_hr-=12;
			String ende_der_dda_hr_s = Integer.toString(ende_der_dda_hr);
			if(ende_der_dda_hr<10)ende_der_dda_hr_s = "0"+ende_der_dda_hr_s;
			String ende_der_dda_min_s = Integer.toString(ende_der_dda_min);
			if(ende_der_dda_min<10)ende_der_dda_min_s = "0"+ende_der_dda_min_s;
			TB.text1(canvas, h, w, startx+hor, y7,  textsize, ende_der_dda_hr_s+":"+ende_der_dda_min_s+" pm .. Begin nautical Twilight",               1, paint);
			
			int y8 = starty+9*row+25;
			if(ende_der_dnae_hr>12)ende_der_dnae_hr-=12;
			String ende_der_dnae_hr_s = Integer.toString(ende_der_dnae_hr);
			if(ende_der_dnae_hr<10)ende_der_dnae_hr_s = "0"+ende_der_dnae_hr_s;
			String ende_der_dnae_min_s = Integer.toString(ende_der_dnae_min);
			if(ende_der_dnae_min<10)ende_der_dnae_min_s = "0"+ende_der_dnae_min_s;
			TB.text1(canvas, h, w, startx+hor, y8,  textsize, ende_der_dnae_hr_s+":"+ende_der_dnae_min_s+" pm .. Begin astronomical Twilight",               1, paint);
			
			
			int y100 = starty+10*row+25;
			// An end of night at 24 or later is wrapped by 24 and marked am, e.g. 25:10 shows
			// "01:10 am"; otherwise it is pm and reduced by 12 when above 12, so 22:40 shows
			// "10:40 pm".
			String sun_amorpm = " am";
			if(ende_der_dde_hr>=24){
				ende_der_dde_hr-=24;
			}else{
				sun_amorpm = " pm";
			}
			if(ende_der_dde_hr>12)ende_der_dde_hr-=12;
			String ende_der_dde_hr_ss = Integer.toString(ende_der_dde_hr);
			if(ende_der_dde_hr<10)ende_der_dde_hr_ss = "0"+ende_der_dde_hr_ss;
			String ende_der_dde_min_ss = Integer.toString(ende_der_dde_min);
			if(ende_der_dde_min<10)ende_der_dde_min_ss = "0"+ende_der_dde_min_ss;
			TB.text1(canvas, 75, w, startx+hor, y100,  textsize, ende_der_dde_hr_ss+":"+ende_der_dde_min_ss+sun_amorpm+" .. Night",               1, paint);
			
			
			int y12 = starty+12*row+5;
			// The English sun rows pass x 0 and size 10, whereas the German block places them at
			// startx+hor with size 34.
			TB.text1(canvas, 80, 20, 0, y12,  10, "Sun, Azimut:  "+azimuth+"\u00B0",               1, paint);
			
			int y13 = starty+13*row+5;
			TB.text1(canvas, 80, 20, 0, y13,  10, "Sun, Altitude:  "+altitude+"\u00B0",               1, paint);
			// the close button is placed relative to the last line
			starty = y13;
		}
		
		
		// The icon uses absolute x 440 and sits 5 units above the last row; when neither language
		// block runs, starty is unchanged and the icon lands near the top of the box.
		int xxx = 440; 
		int yyy = starty-5;
		canvas.drawBitmap(Bmp.icon_x, (int)(xxx * K.scaleX), (int)(yyy * K.scaleY), paint);

		// The hit box starts at startx+420 and 5 units above the icon; only a result of 2 from
		// TB.koll closes the panel, calling TB.vib and clearing K.infofeld.
		int ok = TB.koll( x, y, startx+xxx-20, yyy-5, 50, 50);
		if(ok==2){
			TB.vib(10, S.VIBRATE);
			state = 0;
			K.infofeld = 0;
		}
		return state;
		
	}
	
	
	
	/**
	 * Shows the credit for the selected moon picture: bkndbmp picks one or two text lines and, for
	 * most ids, a source logo through show_logo. Ids 0 to 15 each have an entry; 1, 7 and 8 show
	 * text without a logo, and any other id draws only the box and close icon. The icon is drawn
	 * but no hit test happens here.
	 */
	public void show_bmp_infos_moon(Canvas canvas, Paint paint, int x, int y, int bkndbmp){
		drawInfoBkgd(canvas, paint, x, y, 440, 60, 150);
		paint.setAlpha(255);
		
		
		// The icon x adds x unscaled to 420 scaled by K.scaleX, and the icon sits 5 units above
		// the box.
		canvas.drawBitmap(Bmp.icon_x, (int)(x + 420 * K.scaleX), (int)((y-5) * K.scaleY), paint);
		
		
		
		if(bkndbmp==0){
			// Credits at x+30 use size 34 with rows at +25 and +45 (+50 for id 5); the others pass
			// x 0 and size 10, as one line at +36 or two at +25 and +50.
			TB.text1(canvas, 50, 20, x+30, y+25, 34, "HiRes-Picture of the moon from", 1, paint);
			TB.text1(canvas, 50, 20, x+30, y+45, 34, "NASAs LRO website", 1, paint);
			show_logo(canvas, paint, NASA, x, y);
		}
		
		
		if(bkndbmp==1){
			TB.text1(canvas, 50, 20, x+30, y+25, 34, "99,95% Full Harvest Micro Moon", 1, paint);
			TB.text1(canvas, 50, 20, x+30, y+45, 34, "From Lunar Diary, posted by StarGazer7", 1, paint);
		}
		
		// Ids 7 and 8 reuse the credit of id 1 with a colour note added to the first line.
		if(bkndbmp==7){ // rot
			TB.text1(canvas, 50, 20, x+30, y+25, 34, "99,95% Full Harvest Micro Moon, colored red", 1, paint);
			TB.text1(canvas, 50, 20, x+30, y+45, 34, "From Lunar Diary, posted by StarGazer7", 1, paint);
		}
		
		if(bkndbmp==8){ // blau
			TB.text1(canvas, 50, 20, x+30, y+25, 34, "99,95% Full Harvest Micro Moon, colored blue", 1, paint);
			TB.text1(canvas, 50, 20, x+30, y+45, 34, "From Lunar Diary, posted by StarGazer7", 1, paint);
		}
		
		
		
		
		
		
		
		if(bkndbmp==2){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Moon by User Pexels from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==3){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Moon by Alex Sample from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==4){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Moon by User Clker-Free-Vector-Images from Pixabay ", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==5){ //opencliparts
			TB.text1(canvas, 50, 20, x+30, y+25, 34, "Cartoon Moon", 1, paint);
			TB.text1(canvas, 50, 20, x+30, y+50, 34, "By User OpenClipart-Vectors from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==6){ //death star
			TB.text1(canvas, 50, 20, 0, y+36, 10, "The Death Star from PNGio.com", 1, paint);
			show_logo(canvas, paint, PNGIO, x, y);
		}
		
		
		if(bkndbmp==9){
			TB.text1(canvas, 50, 20, 0, y+25, 10, "Lunar Reconnaissance Orbiter image", 1, paint);
			TB.text1(canvas, 50, 20, 0, y+50, 10, "of the far side of the moon", 1, paint);
			show_logo(canvas, paint, PUBLICDOMAIN, x, y);
		}

		if(bkndbmp==10){
			TB.text1(canvas, 50, 20, 0, y+25, 10, "Fullmoon", 1, paint);
			TB.text1(canvas, 50, 20, 0, y+50, 10, "By user Jordan Example from Vecteezy", 1, paint);
			show_logo(canvas, paint, VECTEEZY, x, y);
		}	
		
		if(bkndbmp==11){ //mid autumn moon
			TB.text1(canvas, 50, 20, 0, y+25, 10, "Full-moon-mid-autumn", 1, paint);
			TB.text1(canvas, 50, 20, 0, y+50, 10, "By user Taylor Demo from Vecteezy", 1, paint);
			show_logo(canvas, paint, VECTEEZY, x, y);
		}	
		
		if(bkndbmp==14){
			TB.text1(canvas, 50, 20, 0, y+25, 10, "Bright-yellow-full-moon-graphic", 1, paint);
			TB.text1(canvas, 50, 20, 0, y+50, 10, "By user Morgan Test from Vecteezy", 1, paint);
			show_logo(canvas, paint, VECTEEZY, x, y);
		}	
		
		if(bkndbmp==12){ //enigmatic moon
			TB.text1(canvas, 50, 20, 0, y+25, 10, "AI-generated-enigmatic-moon-illuminating-the-night-sky", 1, paint);
			TB.text1(canvas, 50, 20, 0, y+50, 10, "By Casey Sample from Vecteezy", 1, paint);
			show_logo(canvas, paint, VECTEEZY, x, y);
		}	
		if(bkndbmp==13){ //moon like planet
			TB.text1(canvas, 50, 20, 0, y+25, 10, "Stunning-close-up-of-a-moon-like-planet", 1, paint);
			TB.text1(canvas, 50, 20, 0, y+50, 10, "By user Riley Example from Vecteezy", 1, paint);
			show_logo(canvas, paint, VECTEEZY, x, y);
		}	
		
		if(bkndbmp==15){
			TB.text1(canvas, 50, 20, 0, y+25, 10, "The moon is shown in this image", 1, paint);
			TB.text1(canvas, 50, 20, 0, y+50, 10, "By user Jamie Demo from Vecteezy", 1, paint);
			show_logo(canvas, paint, VECTEEZY, x, y);
		}	
		
	}
	
	
	
	/**
	 * Background picture credits: ids 0 to 10 each draw one line at y+36 and a logo, with 1 and 4
	 * sharing a credit; any other id draws only the box and close icon.
	 */
	public void show_bmp_infos_back(Canvas canvas, Paint paint, int x, int y, int bkndbmp){
		drawInfoBkgd(canvas, paint, x, y, 440, 60, 150);
		paint.setAlpha(255);
		
		
		// This close icon sits 210 scaled units right of x and 15 units above the box, unlike the
		// 420 and 5 used by the moon, earth and skyline credit panels.
		canvas.drawBitmap(Bmp.icon_x, (int)(x + 210 * K.scaleX), (int)((y-15) * K.scaleY), paint);
		
		
		if(bkndbmp==0){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Background by User Pexels from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		// The single | evaluates both comparisons; on booleans it yields the same result as ||.
		if(bkndbmp==1 | bkndbmp==4){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Background by User Drew Sample from Pexels", 1, paint);
			show_logo(canvas, paint, PEXELS, x, y);
		}
		
		if(bkndbmp==2){ 
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Background  from PEXELS", 1, paint);
			show_logo(canvas, paint, PEXELS, x, y);
		}
		
		if(bkndbmp==3){ 
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Image by Quinn Example from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==5){ 
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Background by ArchivePix from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==6){ 
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Image by ArtFan from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==7){ 
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Photo by Avery Test from Pexels", 1, paint);
			show_logo(canvas, paint, PEXELS, x, y);
		}
		
		if(bkndbmp==8){ 
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Image by Pexels from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==9){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Thanks to nightpainter", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==10){ 
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Image from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		
		
	}
	
	
	
	
	
	
	/**
	 * Earth picture credits for ids 0 to 9: 0 and 3 share a two-line credit at x+15 and size 34,
	 * and the rest draw one line at y+36 with a logo.
	 */
	public void show_bmp_infos_earth(Canvas canvas, Paint paint, int x, int y, int bkndbmp){
		drawInfoBkgd(canvas, paint, x, y, 440, 60, 150);
		paint.setAlpha(255);
		
		
		canvas.drawBitmap(Bmp.icon_x, (int)(x + 420 * K.scaleX), (int)((y-5) * K.scaleY), paint);
		
		
		if(bkndbmp==3 | bkndbmp==0){
			TB.text1(canvas, 50, 20, x+15, y+25, 34, "Credit to:", 1, paint);
			TB.text1(canvas, 50, 20, x+15, y+45, 34, "NASA-NOAA-GSFC-Suomi NPP-VIIRS-Sam Example", 1, paint);
			show_logo(canvas, paint, NASA, x, y);
		}
		
		if(bkndbmp==1){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Earth by GlobeFan from Pixaby", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==2){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Earth by ArchivePix from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==4){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Earth by Macrovector from Freepik.com", 1, paint);
			show_logo(canvas, paint, FREEPIK, x, y);
		}
		
		if(bkndbmp==5){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Image by OpenClipart-Vectors from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==6){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Image by mapmaker from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==8){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Image by Robin Demo from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==7){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Earth from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		if(bkndbmp==9){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Earth by PNG Arena from Vecteezy", 1, paint);
			show_logo(canvas, paint, VECTEEZY, x, y);
		}
		
	}
	
	
	
	/**
	 * Skyline picture credits for ids 0 to 10, on a lighter box with alpha 120; ids 0, 4 and 6
	 * share a text without a logo, 8 and 9 share another, and every other id in range has its own
	 * line and logo.
	 */
	public void show_bmp_infos_skyline(Canvas canvas, Paint paint, int x, int y, int bkndbmp){
		drawInfoBkgd(canvas, paint, x, y, 440, 60, 120);
		paint.setAlpha(255);
		
		
		canvas.drawBitmap(Bmp.icon_x, (int)(x + 420 * K.scaleX), (int)((y-5) * K.scaleY), paint);
		
		
		if(bkndbmp==1){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Thanks to SunsetFan from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==2){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Thanks to Kai Example from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==8 | bkndbmp==9){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Thanks to Lee Sample from Vecteezy", 1, paint);
			show_logo(canvas, paint, VECTEEZY, x, y);
		}
		
		if(bkndbmp==3){ // felsen
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Picture -felsen-kiesel-meer-1061540- from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==0 | bkndbmp==4 | bkndbmp==6){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "From my holidays in Austria", 1, paint);
		}
		
		if(bkndbmp==5){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Image by SkyUser from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==7){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "PublicDomainPictures-17902 from Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(bkndbmp==10){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Thanks to PNG Arena from Vecteezy", 1, paint);
			show_logo(canvas, paint, VECTEEZY, x, y);
		}
		
	}
	
	
	
	
	
	
	
	/**
	 * Sun picture credits by imgid: 1 to 4 each have their own line, 5 to 12 share one credit
	 * through a range test, and 13 and 14 share another; 0, negative ids and ids above 14 get only
	 * the box and icon. Unlike the other credit panels, the close icon is drawn after the text, at
	 * x-5 and y+55 in base units, both scaled.
	 */
	public void show_bmp_infos_sun(Canvas canvas, Paint paint, int x, int y, int imgid){
		drawInfoBkgd(canvas, paint, x, y, 440, 60, 120);
		paint.setAlpha(255);
		
		
		
		if(imgid==1){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Sun from GraphicMama-team at Pixabay", 1, paint);
			show_logo(canvas, paint, PIXABAY, x, y);
		}
		
		if(imgid==2){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Cartoon Sun from ToonArtist at CleanPNG", 1, paint);
			show_logo(canvas, paint, CLEANPNG, x, y);
		}
		
		if(imgid==3){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Happy Sun at CLIPARTMAX", 1, paint);
			show_logo(canvas, paint, CLIPARTMAX, x, y);
		}
		
		if(imgid==4){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Weatherforecast Cartoon Clip Art Sun at CleanPNG", 1, paint);
			show_logo(canvas, paint, CLEANPNG, x, y);
		}
		
		// The range is exclusive at both ends: 5 and 12 pass, 4 and 13 fail.
		if(imgid>4 & imgid<13){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "Sun at FREEPIK", 1, paint);
			show_logo(canvas, paint, FREEPIK, x, y);
		}
		
		if(imgid==13 | imgid==14){
			TB.text1(canvas, 50, 20, 0, y+36, 10, "AI-generated-the-sun-by_Pat Example", 1, paint);
			show_logo(canvas, paint, VECTEEZY, x, y);
		}
		
		canvas.drawBitmap(Bmp.icon_x, (int)((x-5) * K.scaleX), (int)((y+55) * K.scaleY), paint);
		
	}
	
	
	/**
	 * Draws the logo bitmap for one image-source id at its own offset from (x, y) in base units,
	 * then scaled, e.g. x+90 for id 1 and x+150 for id 4, each 61 to 70 units below y. It first
	 * resets the paint alpha to 255 so the logo draws opaque whatever alpha earlier drawing left;
	 * ids outside 1 to 9 draw nothing.
	 */
	private void show_logo(Canvas canvas, Paint paint, int which_logo, int x, int y){
		paint.setAlpha(255);
		if(which_logo==NASA){
			canvas.drawBitmap(Bmp.logo_nasa, 	(int)( (x+90) * K.scaleX), 	(int)( (y+65) * K.scaleY), paint);
		}
		
		if(which_logo==PIXABAY){
			canvas.drawBitmap(Bmp.logo_pixabay, (int)( (x+120) * K.scaleX), 	(int)( (y+64) * K.scaleY), paint);
		}
		
		if(which_logo==PNGIO){
			canvas.drawBitmap(Bmp.logo_pngio, (int)( (x+130) * K.scaleX), 	(int)( (y+61) * K.scaleY), paint);
		}
		
		if(which_logo==PEXELS){
			canvas.drawBitmap(Bmp.logo_pexels, (int)( (x+150) * K.scaleX), 	(int)( (y+66) * K.scaleY), paint);
		}
		
		if(which_logo==CLEANPNG){
			canvas.drawBitmap(Bmp.logo_cleanpng, (int)( (x+120) * K.scaleX), 	(int)( (y+65) * K.scaleY), paint);
		}
		
		if(which_logo==CLIPARTMAX){
			canvas.drawBitmap(Bmp.logo_clipartmax, (int)( (x+130) * K.scaleX), 	(int)( (y+70) * K.scaleY), paint);
		}
		
		if(which_logo==FREEPIK){
			canvas.drawBitmap(Bmp.logo_freepik, (int)( (x+130) * K.scaleX), 	(int)( (y+65) * K.scaleY), paint);
		}
		
		if(which_logo==PUBLICDOMAIN){
			canvas.drawBitmap(Bmp.logo_publicdomain, (int)( (x+96) * K.scaleX), 	(int)( (y+65) * K.scaleY), paint);
		}
		
		if(which_logo==VECTEEZY){
			canvas.drawBitmap(Bmp.logo_vecteezy, (int)( (x+120) * K.scaleX), 	(int)( (y+65) * K.scaleY), paint);
		}
	}
	
	
	

}

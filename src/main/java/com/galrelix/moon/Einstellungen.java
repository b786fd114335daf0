/*
 * Draws a two-page settings screen onto a Canvas each frame and handles its taps, sliding
 * vertically between the pages. show_settings picks its labels from S.LANGUAGE and draws whichever
 * pages seite selects, shifted by anim_ys1 and anim_ys2. On a tap it passes the point to
 * touchevents and returns that code, or 500 when no navigation button was hit. Taps write
 * S.LANGUAGE, S.DISTANCE and S.VIBRATE directly, and the vibration switch reads its tap while it
 * is being drawn. init_einstellungen must run before the first frame.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Einstellungen 
{
	
	/**
	 * Alpha 180 is set in init_einstellungen; this paint is used only for the button bitmaps, so
	 * they are drawn partly transparent.
	 */
	private final Paint MyButtonPaint = new Paint();
	/**
	 * Vertical offset in design units, added to every first-page y coordinate; it is 0 while page
	 * one rests.
	 */
	private int anim_ys1;
	/**
	 * Vertical offset added to every second-page y coordinate; it is 0 while page two rests.
	 */
	private int anim_ys2;

	/**
	 * 1 is page one, 2 is page two, 3 is sliding from one to two, and 4 is sliding back; only 1
	 * and 2 accept taps.
	 */
	private int seite;
	
	/**
	 * Without this call seite stays 0, so only the title and the up arrow are drawn, and taps
	 * return 500.
	 */
	public void init_einstellungen()
	{
		MyButtonPaint.setAlpha(180);
		seite = 1;
	}
	
	/**
	 * touch == 1 marks a tap at (touch_x, touch_y). All positions are design units scaled by
	 * K.scaleX and K.scaleY when drawn.
	 */
	public int show_settings(Canvas myCanvas, Paint MyTextPaint, int touch_x, int touch_y, int touch)
	{
		int back = 500;
		int xx=0;
		String text_hello;
		String location;
		String moon_designs;
		String sun_designs;
		String language;
		String distanz;
		String date_summertime;
		String widget_sun;
		String widget_sunmoon;
		
		// The background is drawn first so that every later bitmap and text lands on top of it.
		myCanvas.drawBitmap(Bmp.bkgMoon,0,0,null);
		
		if(S.LANGUAGE==K.ENG) 
		{
			text_hello = "SETTINGS";
			location = " Location / Timezone";
			moon_designs = "Designs Moon";
			sun_designs = "Designs Sun";
			language = "Language";
			distanz = "Distance";
			date_summertime = "Date / (Summer)time";
			widget_sun = "Widget Sun";
			widget_sunmoon = "Widget Sun + Moon";
			// Horizontal position of the title's gear icon: 100 for the English title and 45 for
			// the German one.
			xx=100;
		}
		else 
		{
			text_hello = "EINSTELLUNGEN";
			location = "Standort / Zeitzone";
			moon_designs = "Designs Mond";
			sun_designs = "Designs Sonne";
			language = "Sprache";
			distanz = "Distanz";
			date_summertime = "Datum / (Sommer)zeit";
			widget_sun = "Widget Sonne";
			widget_sunmoon = "Widget Sonne + Mond";
			xx=45;
		}
		
		//Titel
		if(seite<=2)
		{
			myCanvas.drawBitmap(Bmp.icon_wheel,(int)(xx*  K.scaleX),(int)(10* K.scaleY),null);
			TB.text1(myCanvas,80,38,20,45,10,text_hello,1,MyTextPaint);
		}
		// Each frame moves both pages up by 20. Starting at anim_ys2 = 620, it reaches 0 after 31
		// frames, and then seite becomes 2. anim_ys1 stops at -510, because the clamp comes first.
		if(seite==3)
		{
			anim_ys1-=20;
			if(anim_ys1<-510) anim_ys1=-510;
			anim_ys2-=20;
			if(anim_ys2<=0) { anim_ys2=0;seite=2;}
		}
		
		// The reverse slide starts at anim_ys1 = -620, reaches 0 after 31 frames and sets seite to
		// 1, while anim_ys2 is held at 620.
		if(seite==4)
		{
			anim_ys2+=20;
			if(anim_ys2>620) anim_ys2=620;
			anim_ys1+=20;
			if(anim_ys1>=0) { seite=1; anim_ys1=0;}
		}
		
		
		// The non-short-circuit | acts as a logical or here, so page one is drawn while it rests
		// and during both slides.
		if(seite==1 | seite>=3)
		{
			myCanvas.drawBitmap(Bmp.icon_location,(int)(15* K.scaleX),(int)((100+anim_ys1)* K.scaleY),null);
			myCanvas.drawBitmap(Bmp.button,(int)(90* K.scaleX),(int)((95+anim_ys1)* K.scaleY),MyButtonPaint);	
			TB.text1(myCanvas,50,30,20,130+anim_ys1,10,location,1,MyTextPaint);
			
			myCanvas.drawBitmap(Bmp.icon_moon,(int)(15* K.scaleX),(int)((190+anim_ys1)* K.scaleY),null);
			myCanvas.drawBitmap(Bmp.button,(int)(90* K.scaleX),(int)((185+anim_ys1)* K.scaleY),MyButtonPaint);	
			TB.text1(myCanvas,50,30,20,220+anim_ys1,10,moon_designs,1,MyTextPaint);
	
			myCanvas.drawBitmap(Bmp.icon_sun,(int)(15* K.scaleX),(int)((280+anim_ys1)* K.scaleY),null);
			myCanvas.drawBitmap(Bmp.button,(int)(90* K.scaleX),(int)((275+anim_ys1)* K.scaleY),MyButtonPaint);	
			TB.text1(myCanvas,50,30,20,310+anim_ys1,10,sun_designs,1,MyTextPaint);
				
			myCanvas.drawBitmap(Bmp.icon_sprechblase,(int)(15* K.scaleX),(int)((370+anim_ys1)* K.scaleY),null);
			TB.text1(myCanvas,80,38,120,406+anim_ys1,34,language,1,MyTextPaint);
			
			//Sprachauswahl Schalter
			if(S.LANGUAGE==K.ENG)
			{
			myCanvas.drawBitmap(Bmp.icon_language_orange,(int)(300* K.scaleX),(int)((370+anim_ys1)* K.scaleY),null);
			myCanvas.drawBitmap(Bmp.icon_language_grey,(int)(365* K.scaleX),(int)((370+anim_ys1)* K.scaleY),null);
			TB.text1(myCanvas,75,38,369,404+anim_ys1,34,"DE",1,MyTextPaint);
			TB.text1(myCanvas,50,38,304,404+anim_ys1,34,"EN",1,MyTextPaint);
			}
			else
			{
				myCanvas.drawBitmap(Bmp.icon_language_grey,(int)(300* K.scaleX),(int)((370+anim_ys1)* K.scaleY),null);
				myCanvas.drawBitmap(Bmp.icon_language_orange,(int)(365* K.scaleX),(int)((370+anim_ys1)* K.scaleY),null);
				TB.text1(myCanvas,50,38,369,404+anim_ys1,34,"DE",1,MyTextPaint);
				TB.text1(myCanvas,75,38,304,404+anim_ys1,34,"EN",1,MyTextPaint);				
			}
			//Sommer- und Winterzeit Umrechnung
			myCanvas.drawBitmap(Bmp.icon_summertime,(int)(15* K.scaleX),(int)((460+anim_ys1)* K.scaleY),null);
			myCanvas.drawBitmap(Bmp.button,(int)(90* K.scaleX),(int)((455+anim_ys1)* K.scaleY),MyButtonPaint);	
			TB.text1(myCanvas,50,30,20,490+anim_ys1,10,date_summertime,1,MyTextPaint);

		}
		
		//Zweite Seite
		if(seite==2 | seite >=3)
		{
			myCanvas.drawBitmap(Bmp.icon_distanz,(int)(15* K.scaleX),(int)((100+anim_ys2)* K.scaleY),null);
			TB.text1(myCanvas,80,38,120,125+anim_ys2,34,distanz,1,MyTextPaint);
		
			//Farbe der Beschriftung, die ausgewaehlte Einheit bekommt 50
			int color_km = 75;
			int color_miles = 50;
			// A value of 1000 highlights kilometres; any other value highlights miles.
			if(S.DISTANCE==1000)
			{
				myCanvas.drawBitmap(Bmp.icon_distanz_orange,(int)(305* K.scaleX),(int)((90+anim_ys2)* K.scaleY),null);
				myCanvas.drawBitmap(Bmp.icon_distanz_grau,(int)(390* K.scaleX),(int)((90+anim_ys2)* K.scaleY),null);
				color_km = 50;
				color_miles = 75;
			}
			else
			{
				myCanvas.drawBitmap(Bmp.icon_distanz_grau,(int)(305* K.scaleX),(int)((90+anim_ys2)* K.scaleY),null);
				myCanvas.drawBitmap(Bmp.icon_distanz_orange,(int)(390* K.scaleX),(int)((90+anim_ys2)* K.scaleY),null);
			}
			if(S.LANGUAGE==K.DEU) 
			{
				TB.text1(myCanvas,color_km,20,320,110+anim_ys2,34,"KILO-",1,MyTextPaint);
				TB.text1(myCanvas,color_km,20,314,126+anim_ys2,34,"METER",1,MyTextPaint);
				TB.text1(myCanvas,color_miles,20,397,118+anim_ys2,34,"MEILEN",1,MyTextPaint);
			}
			else
			{
				TB.text1(myCanvas,color_km,20,320,110+anim_ys2,34,"KILO-",1,MyTextPaint);
				TB.text1(myCanvas,color_km,20,314,126+anim_ys2,34,"METRE",1,MyTextPaint);
				TB.text1(myCanvas,color_miles,20,400,118+anim_ys2,34,"MILES",1,MyTextPaint);//MILES
			}
			//Vibrate
			myCanvas.drawBitmap(Bmp.icon_vibrate,(int)(30* K.scaleX),(int)((180+anim_ys2)* K.scaleY),null);
			// The tap is forwarded only on page two, so the switch cannot flip during a slide. It
			// is handled here while drawing, before touchevents runs.
			togglevibration(myCanvas,330,170+anim_ys2, touch_x, touch_y, seite==2 ? touch : 0, MyTextPaint);

			//buttons
			myCanvas.drawBitmap(Bmp.button,(int)(90* K.scaleX),(int)((275+anim_ys2)* K.scaleY),MyButtonPaint);	
			TB.text1(myCanvas,80,30,20,308+anim_ys2,10,widget_sun,1,MyTextPaint);
			
			
			myCanvas.drawBitmap(Bmp.button,(int)(90* K.scaleX),(int)((365+anim_ys2)* K.scaleY),MyButtonPaint);	
			TB.text1(myCanvas,80,30,20,398+anim_ys2,10,widget_sunmoon,1,MyTextPaint);			
		}
		
		// The arrow and tap handling are limited to resting pages, so taps during a slide are
		// ignored.
		if(seite<=2)
		{
			if(seite==1)
				myCanvas.drawBitmap(Bmp.button_down,(int)(200* K.scaleX),(int)(550* K.scaleY),null);
			else myCanvas.drawBitmap(Bmp.button_up,(int)(200* K.scaleX),(int)(550* K.scaleY),null);
			if(touch==1) back = touchevents(touch_x,touch_y);
		}
		
		return back;
	}
	/**
	 * Checks the tap boxes of the current page, where TB.koll returning 2 counts as a hit. If
	 * boxes overlap, a later hit overwrites touch_events. Taps on language, distance or the page
	 * arrow change state but still return 500.
	 */
	private int touchevents(int touchx,int touchy)
	{
		int touch_events = 500;
		
		if(seite==1)
		{			
			if(TB.koll(touchx, touchy, 85, 95, 340, 65) ==2 ) 
			{ 	
				TB.vib(50, S.VIBRATE);
				touch_events = 800; //Location
			}
 
			if(TB.koll(touchx, touchy, 85, 185, 340, 65) ==2 ) 
			{ 	
				// K.loadmoon is set before 600 is returned, so the flag is already set when the
				// moon designs code is returned.
				K.loadmoon=1;
				TB.vib(50, S.VIBRATE);
				touch_events = 600; //Moon
			}
			if(TB.koll(touchx, touchy, 85, 275, 340, 65) ==2 ) 
			{ 	
				TB.vib(50, S.VIBRATE);
				touch_events = 700; //Sun
			}
			//Sommer- Winterzeit Umrechnung
			if(TB.koll(touchx, touchy, 85, 455, 340, 65) ==2 ) 
			{ 	
				TB.vib(50, S.VIBRATE);
				touch_events = 750; //Datum / Sommerzeit
			}
					
			//Language switch
			if(TB.koll(touchx, touchy, 305, 365, 50, 52) ==2 ) 
			{ 	
				// The labels are chosen at the start of show_settings, so the new language appears
				// from the next frame on.
				S.LANGUAGE=K.ENG;
				TB.vib(50, S.VIBRATE);
			}
			if(TB.koll(touchx, touchy, 365, 365, 50, 52) ==2 ) 
			{ 	
				S.LANGUAGE=K.DEU;
				TB.vib(50, S.VIBRATE);
			}
			
			// Starts the forward slide with page two 620 units lower. Because seite is now 3, the
			// seite == 2 block below is skipped, so one tap is never handled on both pages.
			if(TB.koll(touchx, touchy, 210, 540, 100, 60) ==2 ) 
			{ 	
				seite = 3;
				anim_ys2=620;
				anim_ys1=0;
				TB.vib(50, S.VIBRATE);
			}
			
		}
		
		if(seite==2)
		{
			if(TB.koll(touchx, touchy, 300, 95, 80, 52) == 2) 
			{ 	
				S.DISTANCE=1000;
				TB.vib(50, S.VIBRATE);
			}
			if(TB.koll(touchx, touchy, 385, 95, 80, 52) == 2) 
			{ 	
				S.DISTANCE=1609;
				TB.vib(50, S.VIBRATE);
 			}
			if(TB.koll(touchx, touchy, 85, 275, 340, 65) ==2 ) 
			{ 	
				TB.vib(50, S.VIBRATE);
				touch_events = 825; //Widget Sonne
			}
			
			if(TB.koll(touchx, touchy, 85, 365, 340, 65) ==2 ) 
			{ 	
				TB.vib(50, S.VIBRATE);
				touch_events = 830; //Widgets Sonne+Mond
			}
		
			// Starts the reverse slide with page one 620 units higher, while page two begins at
			// rest.
			if(TB.koll(touchx, touchy, 210, 540, 100, 60) ==2 ) 
			{ 	
				seite = 4;
				anim_ys2=0;
				anim_ys1=-620;
				TB.vib(50, S.VIBRATE);
			}
		}
		
		return touch_events;
	}
	
	/**
	 * Draws the vibration switch at design position (x, y). It flips S.VIBRATE when touch is 1 and
	 * TB.koll reports a hit for the box at x-5, y-5 with size 128 by 64.
	 */
	private void togglevibration(Canvas myCanvas,int x, int y, int touchx, int touchy, int touch,Paint MyTextPaint)
	{
		String on;
		String off;
		
		if(S.LANGUAGE==K.ENG)
		{
			on = "Vibration On";
			off = "Vibration Off";
		}
		else
		{
			on = "Vibration Ein";
			off = "Vibration Aus";
		}
		
		if(touch==1 & TB.koll(touchx, touchy, x-5, y-5,128, 64)==2)
		{
			if(S.VIBRATE) S.VIBRATE = false;
			else S.VIBRATE = true;
			// The vibration call is given the value that was just set, not the old one.
			TB.vib(20, S.VIBRATE);
		}
		
		// The knob sits at x+8 on the red switch when vibration is off and at x+72 on the green
		// switch when it is on.
		if(!S.VIBRATE)
		{
			myCanvas.drawBitmap(Bmp.schalter_rot,(int)(x* K.scaleX),(int)(y* K.scaleY),null);
			myCanvas.drawBitmap(Bmp.knopf,(int)((x+8)* K.scaleX),(int)((y+8)* K.scaleY),null);
			TB.text1(myCanvas,80,38,100,40+y,34,off,1,MyTextPaint);
		}
		else
		{
			myCanvas.drawBitmap(Bmp.schalter_gruen,(int)(x* K.scaleX),(int)(y* K.scaleY),null);
			myCanvas.drawBitmap(Bmp.knopf,(int)((x+72)* K.scaleX),(int)((y+8)* K.scaleY),null);
			TB.text1(myCanvas,80,38,100,40+y,34,on,1,MyTextPaint);
		}
		
	}
	
}

/*
 * Renders the sun screen for one frame: a sky gradient and night overlay chosen from the sun
 * altitude, meteor-shower markers, two looping decorative suns, the current sun placed by
 * altitude, the date, the skyline, coordinates and the rise and set times. showSunData draws all
 * of these in order, so later layers cover earlier ones, and it calls the private drawsky helper
 * for the gradients. The animation fields keep their values between calls and advance once per
 * call. The caller should run initAnzeige before the first frame and then call showSunData once
 * per frame.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public class AnzeigeSonne
{
	/**
	 * Holds the result of each dez2time call, so getStd and getMin must be read before the next
	 * conversion.
	 */
	private final Calculations myCalc = new Calculations();
	private final AnzeigeDatum myDate = new AnzeigeDatum();
	private final Meteorschauer mySchauer = new Meteorschauer();
	/**
	 * Both matrices are kept across frames and are reset before each rebuild.
	 */
	private final Matrix matrix_sunrise = new Matrix();
	private final Matrix matrix_sunset = new Matrix();
	
	/**
	 * Color indices into Bmp.sun6 for the setting and the rising sun; rise climbs from 0 to 5 and
	 * set falls from 5 to 0 as animy advances.
	 */
	private int sonnenfarbe_set;
	/**
	 * suncount slows the rotation of winkel by half, animwait counts calls until animy moves one
	 * step, and anim_timer counts animy steps until the next color change.
	 */
	private int suncount;
	private int animwait;
	private int anim_timer;
	/**
	 * Offset of both decorative suns, running from 0 to 129 and then wrapping to 0.
	 */
	private int animy;
	private int sonnenfarbe_rise;
	/**
	 * Rotation in degrees shared by both decorative suns.
	 */
	private float winkel;
	
	/**
	 * Restarts the decorative animation at its first frame and resets the meteor display; it
	 * should run before the first showSunData.
	 */
	public void initAnzeige()
	{
		sonnenfarbe_set=5;
		suncount=0;
		animwait=0;
		anim_timer=0;
		animy=0;
		sonnenfarbe_rise=0;
		winkel=0;
		mySchauer.initMeteorschauer();
	}

	public void showSunData(Canvas canvas, Paint pt, int year, int month, int day, int hour, int minute, int second, int dayofweek, double rise, double set, double alti, int grossklein, int sommerzeit, int bar, int infoy, int plus_minus, int touch_x, int touch_y)
	{
		//Anzahl Schritte für Farbverlauf
		int steps=200;
		double gelb=0;
		int stepsmax=0;
		int steps2=0;
		double[] s = new double[3];
		double[] e = new double[3];
		//Helle Farbe 1
		int[] s1 = { 44, 165, 192 };
		//mittlere Farben
		int[] e1 = { 0, 128, 128 };
		//Nachthimmel
		int[] n1 = { 0, 0, 30 };
		//Unter den Horizont gerät, dieses rot kommt dann am abendhimmel hervor
		int[] r1 = { 64, 0, 0 };
		int[] sj2={ 230, 255, 255 };	//heller mit weiss gemischt
		int[] evstart = { 255, 192, 255 };	//rosa
		int[] evstop = { 176, 69, 4 };	//orangerosa
		int[] ev = new int[3];
		int[] rt = new int[3];
		int alp=0;
		//Tag
		if(alti>6)drawsky(canvas,pt,s1,sj2);
		//von Tag bis Sonnenuntergang
		if((alti<=6)&(alti>-4))
		{
			// Twilight band: gelb falls from 100 at alti 6 toward 0, so stepsmax grows from 0 to
			// about 198 of the 200 steps; at alti 0 gelb is 40 and stepsmax is 120, which puts the
			// top color 60 percent of the way from s1 to e1.
			gelb = (int) (10 * alti + 40);
			stepsmax=(int) (200-gelb*2);
			for (int i=0;i<3;i++)
			{
				s[i] = (double) (e1[i] - s1[i]) / steps;
				ev[i] = (int) (s1[i]+s[i]*stepsmax);	//wenn die Sonne im Sonnenuntergang ist
				e[i] = (double) (evstop[i] - evstart[i]) / steps;
				rt[i] = (int) (evstart[i]+e[i]*stepsmax);
			}
			drawsky(canvas,pt,ev,rt);		
		}
		//von Sonnenuntergang bis Nachthimmel
		if((alti<=-4)&(alti>-8))
		{
			// Same scheme over 80 steps: alti -4 gives gelb 40 and stepsmax 0, which is exactly e1
			// and evstop; alti -6 gives gelb 20 and stepsmax 40, halfway to the night blue and the
			// dark red.
			gelb = (int) (10 * alti + 80);
			stepsmax=(int) (80-gelb*2);
			steps2=80;
			for (int i=0;i<3;i++)
			{
				s[i] = (double) (n1[i] - e1[i]) / steps2;
				ev[i] = (int) (e1[i]+s[i]*stepsmax);
				e[i] = (double) (r1[i] - evstop[i]) / steps2;
				rt[i] = (int) (evstop[i]+e[i]*stepsmax);
			}
			drawsky(canvas,pt,ev,rt);	
		}
		if(alti<=-5)
			{
			// Overlay opacity rises as the sun sinks: alti -5 gives 20, alti -8 gives 90 by the
			// second formula, alti -9 gives 140, and from -10 down it is 255; where the two
			// formulas meet the value jumps from about 80 to 90.
			if(alti>-8){alp=80-(int) ((alti+8)*10*2);}
			else
			{
				if(alti>-10){alp=190-(int) ((alti+10)*10*5);}
				else
				{alp=255;}
			}
			// While the overlay is translucent, black is filled first so the night bitmap blends
			// over black instead of the gradient.
			if(alp<255)canvas.drawColor(Color.BLACK);
			pt.setAlpha(alp);
			canvas.drawBitmap(Bmp.bkgSun, 0, 0, pt);	//Nachthimmel
			}
		// A non-zero result marks an active shower on that date; either one turns on the symbol
		// here and the text and info handling at the end.
		int md1=mySchauer.meteorschauer01(month, day);
		int md2=mySchauer.meteorschauer02(month, day);
		if(md1!=0|md2!=0){mySchauer.meteor_symbol(canvas, md1, md2);mySchauer.showMeteorschauer(canvas, pt, alti);}
		animwait++;
		// animy advances one step every K.speed_flag + 6 calls, so that flag sets the animation
		// speed.
		if (animwait >= K.speed_flag + 6)
		{
            animy++;
            if (animy >= 130)
            {
                animy = 0;
                sonnenfarbe_rise=0;
                sonnenfarbe_set=5;
                anim_timer=0;
            }
            anim_timer++;
                // Every 12 steps of animy the rising sun's color index goes up, capped at 5; after
                // step 50 the setting sun's index also goes down, floored at 0.
                if (anim_timer >= 12)
                {
                     sonnenfarbe_rise++;
                     if (sonnenfarbe_rise >= 5) sonnenfarbe_rise = 5;
                     if (animy > 50)
                     {
                         sonnenfarbe_set--;
                         if (sonnenfarbe_set <= 0) sonnenfarbe_set = 0;
                     }
                     anim_timer = 0;
                }
            animwait=0;
		}
	//Sonnen sichtbar
	pt.setAlpha(255);
	// The rising sun sits at logical x 45 and climbs from y 420 as animy grows; the setting copy
	// below starts at 300 and sinks.
	int horiz = 420 - animy;
   	float KorrX = (float) (45 * K.scaleX);
   	float KorrY = (float) ((horiz) * K.scaleY);
  	matrix_sunrise.reset();
    // The rotation pivot is taken from the rising sun's bitmap and is reused for the setting sun.
    int mitteX=Bmp.sun6[sonnenfarbe_rise].getWidth( ) / 2;
    int mitteY=Bmp.sun6[sonnenfarbe_rise].getHeight( ) / 2;
    suncount++;
    // winkel grows by one degree every second call.
    if (suncount >= 2)
    {
        suncount=0;
        winkel++;
        if (winkel > 360) winkel = winkel-360;
    }
    // Moving to the bitmap centre, rotating and then moving to the screen spot makes the sun spin
    // about its own centre.
    matrix_sunrise.postTranslate(-mitteX, -mitteY);
    matrix_sunrise.postRotate(winkel);
    matrix_sunrise.postTranslate(KorrX, KorrY);
	int fade = animy;
	// Fade-out over the last steps: animy 125 gives fade 7 and alpha 115, and animy 129 gives
	// alpha 35; below animy 10 the sun fades in at 20 alpha per step.
	if (fade > 120)
    	{
    		fade-=118;
    		pt.setAlpha(255-(20*fade));
    	} 
	if (animy<10) pt.setAlpha(20*animy);
	canvas.drawBitmap(Bmp.sun6[sonnenfarbe_rise], matrix_sunrise, pt);
	
	horiz = 300 + animy;
    KorrX = (float) (435 * K.scaleX);
    KorrY = (float) ((horiz) * K.scaleY);
    matrix_sunset.reset();
    matrix_sunset.postTranslate(-mitteX, -mitteY);
    matrix_sunset.postRotate(winkel);
    matrix_sunset.postTranslate(KorrX, KorrY);
    // Only the fade-in is applied again here, so during the fade-out the setting sun keeps the
    // alpha left by the rising sun.
    if (animy < 10) pt.setAlpha(20*animy);
    canvas.drawBitmap(Bmp.sun6[sonnenfarbe_set], matrix_sunset, pt);

	//aktuelle Sonnenpostion, nur sichtbar, wenn sie über dem unteren Rand ist
	int sunY = (int) (alti * 10);
	pt.setAlpha(255);
	//Einfache Scheibe
	if(S.SUNSTYLE==0)
	{
	int xpos=(int) (240*K.scaleX);
	int sunYY = 155;
	if(alti<20)
	{
	sunYY=(200-sunY)*2;
	sunYY = sunYY + 155;
    //Y sunYY kommt gleich Sonnenuntergang aus dem unteren Rand
	if(sunYY>680)sunYY=680;
	}
	
	//Korona
	pt.setColor(Color.argb(255, 255, 255, 255));
	// Draws 14 white circles shrinking in radius from 100 to 74; the first 13 are faint (alpha 36
	// to 48) and stack into a glow, and the last is opaque as the disc itself.
	for(int t=0;t<14;t++)
		{
		int korR=(int) ((100-(t*2))*K.scaleX);
		int korY=(int) (sunYY*K.scaleY);
		if(t<13){pt.setAlpha(36+t);}
		else
		{pt.setAlpha(255);}
		canvas.drawCircle(xpos, korY, korR, pt);
		}
	}
	//Bitmap
	else
	{
	int sunYY = 10;
	if(alti<20)
	{
	sunYY=(200-sunY)*2;
	sunYY = sunYY + 10;
    //Y sunYY kommt gleich Sonnenuntergang aus dem unteren Rand
	if(sunYY>680)sunYY=680;
	}
	// Centres the chosen sun bitmap horizontally in the 480-unit logical width.
	int xpos=(int) ((int) ((480-Bmp.sun[S.SUNSTYLE].getWidth()/K.scaleX)/2)*K.scaleX);
	int ypos=(int) (sunYY*K.scaleY);
	canvas.drawBitmap(Bmp.sun[S.SUNSTYLE], xpos, ypos, pt);
	
	}
	
	pt.setAlpha(255);
	////////////////////////////////////////////////////////////////////////////////////////
	//Datum anzeigen
	myDate.showDate(canvas, 32, year, month, day, hour, minute, second, dayofweek, sommerzeit, grossklein, plus_minus, pt);
	////////////////////////////////////////////////////////////////////////////////////////
	//EigentlicherHorizont
	canvas.drawBitmap(Bmp.skyline[S.SKYLINE],0,(int) (360*K.scaleY),pt);
	// Below altitude 2 a mask darkens the skyline: alti 1 gives gelb 9 and alpha 40, alti -4 gives
	// gelb 4 and alpha 140, and once (int)(alti + 8) is 0 or less the alpha stays at 230.
	if(alti<2)
	{
	gelb = (int) (alti+8);
	if(gelb>0)pt.setAlpha((int) (220-(gelb*20)));
	else
	{pt.setAlpha(230);}
	canvas.drawBitmap(Bmp.skyline_mask[S.SKYLINE],0,(int) (360*K.scaleY),pt);
	}
	////////////////////////////////////////////////////////////////////////////////////////
	//Daten ausgeben
	
	//Koordinaten anzeigen
	if(bar==1)
	{
	//Länge und breitengrad
	double c_long = myCalc.round(S.LONGITUDE, 4);
	double c_lat = myCalc.round(S.LATITUDE, 4);
	if (S.LANGUAGE==K.DEU)
		{
		TB.text1(canvas, 80, 20, 10, 710, 34, "Breitengrad: " + c_lat, 1,pt);
  		TB.text1(canvas, 80, 20, 0, 710, 30, "Laengengrad: " + c_long, 1,pt);
		}
	else
		{
		TB.text1(canvas, 80, 20, 10, 710, 34, "Latitude: " + c_lat, 1,pt);
  		TB.text1(canvas, 80, 20, 0, 710, 30, "Longitude: " + c_long, 1,pt);
		}
	
	}
	
	//Daten für Sonnenaufghang
	int std, sig, zero = 0;
	myCalc.dez2time(rise);
	std = (int) myCalc.getStd();
	sig = (int) myCalc.getMin();
	
	//und Sonnenuntergang
	int std2, sig2;
	myCalc.dez2time(set);
    std2 = (int) myCalc.getStd();
	sig2 = (int) myCalc.getMin();
	String std_str="";
	String sig_str="";
	// Identical rise and set times mean no such event that day; a positive altitude then means the
	// sun stays up, otherwise it stays down, and zero forces dashes for the sunset as well.
	if ((std2 == std) & (sig2 == sig))
	{
    String chaos = "";
    if (alti > 0) {
        if (S.LANGUAGE==K.DEU) chaos = "Sonne geht nicht unter";
        if (S.LANGUAGE==K.ENG) chaos = "No sunset";
    }
    else
    {
        if (S.LANGUAGE==K.DEU) chaos = "Sonne geht nicht auf";
        if (S.LANGUAGE==K.ENG) chaos = "No sunrise";
    }
    std_str = " -- ";
    sig_str = " -- ";
    zero = 1;
	TB.text1(canvas, 80, 22, 0, 486, 10, chaos, 1, pt);
	}
	else
	{
	//Sonnenaufgangszeit ins richtige Format bringen
    std_str = Integer.toString(std);
    	if (std < 10)
        {
        std_str = "0" + std_str;
        }
        sig_str = Integer.toString(sig);
        	if (sig < 10)
        	{
        	sig_str = "0" + sig_str;
        	}
     	    // An hour of 24 is shown as dashes.
     	    if (std == 24)
        	{
        	std_str = " -- ";
         	sig_str = " -- ";
        	}
    }
	// 12-Stunden-Anzeige erst nach dem Vergleich der Zeiten umrechnen
	if ((S.TIME == K.AM_PM) & (std2 >= 13))
		{
		std2 = std2 - 12;
		}
	if (S.LANGUAGE==K.DEU)
		{
		TB.text1(canvas, 50, 20, 10, 414, 34, "Sonnen-", 1, pt);
		TB.text1(canvas, 50, 20, 10, 429, 34, "aufgang", 1, pt);
		}
	if (S.LANGUAGE==K.ENG)
		{        
		TB.text1(canvas, 50, 20, 10, 431, 34, "Sunrise", 1, pt);
		}
			String std_sig="" + std_str + ":" + sig_str;
			if(S.TIME==K.AM_PM)
			{
				int yy=TB.text1(canvas, 50, 38, 10, 466, 34, std_sig, 1, pt);
				TB.text1(canvas, 50, 20, yy+16, 466, 34, "am", 1, pt);
			}
			else
				{
				TB.text1(canvas, 50, 38, 10, 466, 34, std_sig,1, pt);
				}
	if(zero == 0)
	{
        // und ins richtige Format für die Stunden und Minuten bringen
        std_str = Integer.toString(std2);
        if (std2 < 10)
            std_str = "0" + std_str;
        sig_str = Integer.toString(sig2);
        if (sig2 < 10)
            sig_str = "0" + sig_str;
        if (std2 == 24)
        {
            std_str = " -- ";
            sig_str = " -- ";
        }
	}
	else
		{
		std_str = " -- ";
        sig_str = " -- ";
		}
	String std_sig2="" + std_str + ":" + sig_str;
	if (S.LANGUAGE==K.DEU)
		{
		TB.text1(canvas, 50, 20, 0, 414, 30, "Sonnen-", 1, pt);
		TB.text1(canvas, 50, 20, 0, 429, 30, "untergang", 1, pt);
		}
	if (S.LANGUAGE==K.ENG)
		{
		TB.text1(canvas, 50, 20, 0, 431, 30, "Sunset", 1, pt);
		}

		if(S.TIME==K.AM_PM)
			{
			// The first call, with last argument 0, yields yy; yy then places the sunset time so
			// that it ends near x 442, before the pm label.
			int yy=TB.text1(canvas, 50, 38, 0, 1000, 34, std_sig2, 0, pt);
			TB.text1(canvas, 50, 20, 0, 466, 30, "pm", 1, pt);
			TB.text1(canvas, 50, 38, 430+12-yy, 466, 34, std_sig2,1, pt);
			}
		else
			{
			TB.text1(canvas, 50, 38, 0, 466, 30, std_sig2,1, pt);
			}
		//METEORSCHAUER
		if(md1!=0|md2!=0)
		{
			mySchauer.meteorschauer_text(canvas, pt, touch_x, touch_y);
			mySchauer.showinfo(canvas, pt, touch_x, touch_y, md1,md2);
		}
	canvas.drawBitmap(Bmp.icon_info, (int) (10*K.scaleX), (int) (infoy*K.scaleY), null);
		}

	/**
	 * Fills the screen with start, then draws 100 one-unit bands from y 350 (300 for skyline 6)
	 * blending toward stop; the rest down to 720 is filled with the last band color, start plus 99
	 * percent of the difference.
	 */
	private void drawsky(Canvas canvas,Paint pt,int[] start,int[] stop)
	{
		int steps=100;
		int[] ver = new int[3];
		double[] var = new double[3];
		int anfx=(int) (480*K.scaleX);
		int anfy=0;
		int buty=0;
		
		canvas.drawColor(Color.argb(255, start[0], start[1], start[2]));
		for (int i=0;i<3;i++)
		{
		int stepsmax=stop[i]-start[i];
		var[i]=(double) stepsmax/steps;
		}
		if(S.SKYLINE==6){anfy=300;}else{anfy=350;}
		//Farbverlauf für Hintergrund berechnen und zeichnen
		
		for(int i=0;i<steps;i++)
		{
			for(int t=0;t<3;t++)
			{ver[t] = (int) (start[t]+(var[t]*i));}
		buty=anfy+1;
		pt.setColor(Color.argb(255, ver[0], ver[1], ver[2]));
		canvas.drawRect(0,(int) (anfy*K.scaleY),anfx,(int) (buty*K.scaleY),pt);
		anfy++;
		}
		canvas.drawRect(0,(int) (anfy*K.scaleY),anfx,(int) (720*K.scaleY),pt);
	}
}

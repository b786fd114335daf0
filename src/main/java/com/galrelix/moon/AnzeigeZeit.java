/*
 * Draws the date and time settings screen and handles its touches: date format, 12/24-hour format,
 * a summertime switch whose start and end rules show only while it is on, a live preview of the
 * date display and a return button. show_time runs once per frame. togglesummertime changes
 * S.SUMMERTIME while drawing, and touchevents cycles the other settings held in the static S
 * fields. show_time returns 750 to stay on this screen or 500 once the return button is touched.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class AnzeigeZeit
{
	private final AnzeigeDatum myDate = new AnzeigeDatum();

	/**
	 * touchstate 1 marks a touch in this frame; hit tests run only then, and the return value
	 * tells the caller which screen to show next.
	 */
	public int show_time(Canvas canvas, Paint pt, int touchx, int touchy, int touchstate)
	{
		canvas.drawBitmap(Bmp.bkgMoon, 0, 0, null);
		canvas.drawBitmap(Bmp.icon_summertime, (int) (K.scaleX*10), (int) (K.scaleY*5), null);
		String language="Date & time";
		if (S.LANGUAGE==K.DEU) language="Datum & Zeit";
		TB.text1(canvas, 80, 38, 0,35, 10, language, 1, pt);
		int px=250;
		int py=85;
		language="Date format:";
		if (S.LANGUAGE==K.DEU) language="Datumsformat:";
		TB.text1(canvas, 80, 38, 10, 120, 34, language, 1, pt);
		String auswahl="MM/TT/JJJJ";
		if (S.DATE==K.TTMMJJ) auswahl="TT.MM.JJJJ";
		TB.text1(canvas, 50, 38, px, 120, 34, auswahl,1, pt);
		canvas.drawBitmap(Bmp.pfeil_hour_r, (int) (448*K.scaleX), (int) ((py+5)*K.scaleY), null);
		px=280;
		language="Time format:";
		if (S.LANGUAGE==K.DEU) language="Zeitformat:";
		TB.text1(canvas, 80, 38, 10, 180, 34, language, 1, pt);
		auswahl="12 / 24 h";
		if (S.TIME==K.AM_PM) auswahl="am / pm";
		TB.text1(canvas, 50, 38, px, 180, 34, auswahl,1, pt);
		canvas.drawBitmap(Bmp.pfeil_hour_r, (int) (448*K.scaleX), (int) ((py+65)*K.scaleY), null);
		
		//Summertime pos y
		int vgeneral=260;
		// The toggle is handled before the rules are drawn, so a switch touched this frame shows
		// its new state and its rule lines at once.
		togglesummertime(canvas, 10, vgeneral, touchx, touchy, touchstate, pt);		
		if (S.SUMMERTIME){sommeranfang(canvas,pt);}
		
		String pre="Preview:";
		if (S.LANGUAGE==K.DEU)pre="Vorschau Datumsanzeige:";
		
		int yy=(int) (500*K.scaleY);
		double dx=K.scaleX;
		double dy=K.scaleY;
		int xx1=(int) (10*dx);
		int xx2=(int) (470*dx);
		int yy2=(int) (580*dy);
		float rx=(int) (10*dy);
		int sum=0;
		if (S.SUMMERTIME)sum=1;
			pt.setColor(Color.argb(155, 96, 96, 96));
			canvas.drawRoundRect(xx1, yy, xx2,yy2, rx, rx, pt);

			TB.text1(canvas, 80, 20, 30, 520, 10, pre, 1, pt);
			// Renders the date display with a fixed sample moment and the current summertime
			// setting, so a format change is visible at once.
			myDate.showDate(canvas, 565, 2010, 6, 1, 6, 0 , 30, 2, sum, 0, 0, pt);
			yy=(int) (K.scaleY*10);
			pt.setColor(Color.argb(200, 96, 96, 96));
			canvas.drawRoundRect((int) (200*K.scaleX),(int) (660*K.scaleY), (int) (280*K.scaleX),(int) (710*K.scaleY), yy, yy, pt);
			int ps=665;
			canvas.drawBitmap(Bmp.b_return,(int) (220*K.scaleX), (int) (ps*K.scaleY), null);
			int return_value=750;
			if(touchstate==1)return_value = touchevents(touchx,touchy);
			return return_value;
			}

	
	private void togglesummertime(Canvas canvas,int pos,int posy, int touchx, int touchy, int touchstate, Paint pt)
	{
		String text="Sommerzeit > Ein";
		String text2="Sommerzeit > Aus";
		if (S.LANGUAGE==K.ENG){text="Summertime > On";text2="Summertime > Off";}
		// A koll result of 2 counts as a hit; a touch inside the box right of the label flips the
		// switch and asks TB.vib for a short vibration, passing S.VIBRATE.
		if ((touchstate == 1) & (TB.koll(touchx,touchy,pos+305+10,posy-5,128,64)==2))
		{
				if (S.SUMMERTIME==true){S.SUMMERTIME=false;}else{S.SUMMERTIME=true;}
				TB.vib(10,S.VIBRATE);
		}
		// Off shows the red switch with the knob at +8; on shows the green switch with the knob
		// moved to +72.
		if(S.SUMMERTIME==false)
		{
			canvas.drawBitmap(Bmp.schalter_rot, (int) ((pos+320)*K.scaleX), (int) (posy*K.scaleY), null);
			canvas.drawBitmap(Bmp.knopf, (int) ((pos+320+8)*K.scaleX), (int) ((posy+8)*K.scaleY), null);
			TB.text1(canvas, 80, 38, pos,posy+40, 34, text2,1, pt);
		}
		else
		{
			canvas.drawBitmap(Bmp.schalter_gruen, (int) ((pos+320)*K.scaleX), (int) (posy*K.scaleY), null);
			canvas.drawBitmap(Bmp.knopf, (int) ((pos+320+72)*K.scaleX), (int) ((posy+8)*K.scaleY), null);
			TB.text1(canvas, 80, 38, pos,posy+40, 34, text,1, pt);
		}
	}

	private int touchevents(int touchx,int touchy)
		    {
		// The boxes beside each arrow flip the date and time formats between their two values.
		int te1=TB.koll(touchx, touchy, 430, 90, 50, 50);
		if (te1==2) {if(S.DATE==K.MMTTJJ)S.DATE = K.TTMMJJ; else S.DATE=K.MMTTJJ;TB.vib(10,S.VIBRATE);}
		int te2=TB.koll(touchx, touchy, 430, 150, 50, 50);
		if (te2==2) {if(S.TIME==K.AM_PM)S.TIME = K.TIME12_24; else S.TIME=K.AM_PM;TB.vib(10,S.VIBRATE);}
		// The start and end rule boxes react only while summertime is on, which is also the only
		// time sommeranfang draws them.
		if(S.SUMMERTIME==true)
		{
		int tes=TB.koll(touchx, touchy, 400, 330, 80, 50);
		if (tes==2) {
			// Start codes cycle 20, 30, 40 and back to 20; any other value stays as it is.
			switch(S.ST_START) {
			case 20:S.ST_START=30;break;
			case 30:S.ST_START=40;break;
			case 40:S.ST_START=20;break;
			}
			TB.vib(10,S.VIBRATE);
		}
		int tee=TB.koll(touchx, touchy, 400, 390, 80, 50);
		// The end code toggles: 50 becomes 60, and any other value becomes 50.
		if (tee==2) {if(S.ST_END==50)S.ST_END = 60; else S.ST_END=50;TB.vib(10,S.VIBRATE);}
		}
		int view=TB.koll(touchx, touchy, 200, 680, 90, 40);
		if(view==2)
		   {
			TB.vib(10,S.VIBRATE);
			return 500;
		   }
		return 750;
		}


	private void sommeranfang(Canvas canvas, Paint pt)
	{
		int xx=240;
		String feld="Start of summertime:";
		if (S.LANGUAGE==K.DEU){feld="Beginn der Sommerzeit:";}
		TB.text1(canvas, 80, 20,30,360, 34, feld,1, pt);
		String language="Second Sunday of March";
		String language2="Last Sunday of March";
		String language3="First Sunday of April";
		String language4="First Sunday of November";
		if (S.LANGUAGE==K.DEU)
		{
			language="Zweiter Sonntag im Maerz";
			language2="Letzter Sonntag im Maerz";
			language3="Erster Sonntag im April";
			language4="Erster Sonntag im November";
		}
			int y_auf_ab=360;
			// Code 20, 30 or 40 selects the second Sunday of March, last Sunday of March or first
			// Sunday of April text; any other code draws no rule text.
			int y_anfang=S.ST_START;
			int startY=30;
			switch(y_anfang)
			{
				case 20:TB.text1(canvas, 50, 20,xx,y_auf_ab, 34, language,1, pt);break;
				case 30:TB.text1(canvas, 50, 20,xx,y_auf_ab, 34, language2,1, pt);break;
				case 40:TB.text1(canvas, 50, 20,xx,y_auf_ab, 34, language3,1, pt);break;
			}
			canvas.drawBitmap(Bmp.pfeil_hour_r, (int) (448*K.scaleX), (int) ((startY+308)*K.scaleY), null);
			language="Last Sunday of October";
			if (S.LANGUAGE==K.DEU){language="Letzter Sonntag im Oktober";}
			feld="End of summertime:";
			if (S.LANGUAGE==K.DEU){feld="Ende der Sommerzeit:";}
			xx=230;
			y_auf_ab=420;
			y_anfang=S.ST_END;
			TB.text1(canvas, 80, 20,30,y_auf_ab, 34, feld,1, pt);
			// Code 50 shows the last Sunday of October and 60 the first Sunday of November.
			switch(y_anfang)
			{
				case 50:TB.text1(canvas, 50, 20,xx,y_auf_ab, 34, language,1, pt);break;
				case 60:TB.text1(canvas, 50, 20,xx,y_auf_ab, 34, language4,1, pt);break;
			}
			canvas.drawBitmap(Bmp.pfeil_hour_r, (int) (448*K.scaleX), (int) ((startY+368)*K.scaleY), null);
	}
}

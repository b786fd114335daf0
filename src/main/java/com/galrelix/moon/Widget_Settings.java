/*
 * Draws a settings screen for a sun widget onto a Canvas on every call and handles one touch per
 * call. show_widget_settings paints the title, the selected sun image with left and right arrows,
 * an info icon or a BigInfoScreen panel, an optional legend and a return button. It then hands any
 * touch to touchevents, whose result it returns. The selection S.SUNWIDGETIMAGE, the legend flag
 * S.SUNWIDGETINFOS and the icon/panel flag i_sun persist between calls. toggleinfos handles its
 * tap before drawing, so the switch shows its new state in the same frame. Arrow and icon taps are
 * processed after drawing, so they appear only on the next call.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Widget_Settings {
	
	private final BigInfoScreen myBigInfoScreen = new BigInfoScreen();
	/**
	 * Set to 0, this shows the small info icon; any other value shows the BigInfoScreen panel
	 * instead. init resets it to 0.
	 */
	private int i_sun;
	
	public Widget_Settings() {
	}
	
//--------------------------------------------------------------------------------------------------//
//--------------------------------------------------------------------------------------------------//
//--------------------------------------------------------------------------------------------------//
	public void init() {
		i_sun = 0;
	}
//--------------------------------------------------------------------------------------------------//
//--------------------------------------------------------------------------------------------------//	
	public int show_widget_settings(Canvas g , Paint p, int mtx_x, int mtx_y, int touched) {
		// Returned unchanged unless a touch on the return button in touchevents changes it.
		int return_value = 825;
		String WS;
		String MORGENS;
		String ABENDS;
		String SONNENUNTERGANG;
		String SONNENAUFGANG;
		String BLAUE_STUNDE;
		String GOLDENE_STUNDE;
		// Any language value other than K.ENG gets the German labels.
		if (S.LANGUAGE == K.ENG) {
			WS = "Widget Sun";
			MORGENS = "MORNING";
			ABENDS = "EVENING";
			SONNENUNTERGANG = "Sunset";
			SONNENAUFGANG = "Sunrise";
			BLAUE_STUNDE = "Blue Hour";
			GOLDENE_STUNDE = "Golden Hour";
		} else {
			WS = "Widget Sonne";
			MORGENS = "MORGENS";
			ABENDS = "ABENDS";
			SONNENUNTERGANG = "Sonnenuntergang";
			SONNENAUFGANG = "Sonnenaufgang";
			BLAUE_STUNDE = "Blaue Stunde";
			GOLDENE_STUNDE = "Goldene Stunde";
		}
		
		g.drawColor(Color.BLACK);
	    TB.text1(g, 80, 38, 0, 35, 10, WS, 1, p);
	    
	    // A value of 1 draws no image. The arrows below and the clamps in touchevents keep the
	    // value between 1 and 14.
	    if (S.SUNWIDGETIMAGE > 1) {
		    int s_bre = Bmp.sun[1].getWidth();
		    // Centers the image in a 480-unit-wide layout: the pixel width is divided by K.scaleX,
		    // subtracted from 480 and halved, then multiplied back. For example, width 200 with
		    // scaleX 2 gives (480-100)/2 = 190, drawn at x 380. The width is always read from
		    // entry 1, not from the image being drawn.
		    int breite = (int)((480-((double)s_bre/K.scaleX))/2);
		    g.drawBitmap(Bmp.sun[S.SUNWIDGETIMAGE], (int)(breite*K.scaleX), (int)(50*K.scaleY), null);
	    }
	    
	    if (S.SUNWIDGETIMAGE > 0) {
		    if (i_sun == 0) {
			    g.drawBitmap(Bmp.icon_info, (int)(80*K.scaleX), (int)(90*K.scaleY), null);
		    } else {
		    	myBigInfoScreen.show_bmp_infos_sun(g, p, 20, 160, S.SUNWIDGETIMAGE);
		    }
	    }
	    
	    // Each arrow is hidden at its end of the 1..14 range.
	    if (S.SUNWIDGETIMAGE > 1) {
		    g.drawBitmap(Bmp.button_links, (int)(5*K.scaleX), (int)(110*K.scaleY), null);
	    }
	    if (S.SUNWIDGETIMAGE < 14) {
		    g.drawBitmap(Bmp.button_rechts, (int)(435*K.scaleX), (int)(110*K.scaleY), null);
	    }
	    
	    toggleinfos(g, 330, 560, mtx_x, mtx_y, touched, p);
	    
	    // Eight 20-unit bands from y 380 to 540 with alpha 120. The morning order is blue hour,
	    // sunrise, golden hour, and the evening order reverses it.
	    if (S.SUNWIDGETINFOS == 1) {
		    p.setColor(Color.argb(120, 96, 96, 96));
		    g.drawRect((int)(80*K.scaleX),(int)(380*K.scaleY),(int)(400*K.scaleX),(int)(400*K.scaleY),p);
		    TB.text1(g, 75, 18, 0, 396, 10, MORGENS, 0, p);
		    
		    p.setColor(Color.argb(120, 68, 187, 255));
		    g.drawRect((int)(80*K.scaleX),(int)(400*K.scaleY),(int)(400*K.scaleX),(int)(420*K.scaleY),p);
		    TB.text1(g, 70, 18, 0, 416, 10, BLAUE_STUNDE, 0, p);
	
		    p.setColor(Color.argb(120, 96, 96, 96));
		    g.drawRect((int)(80*K.scaleX),(int)(420*K.scaleY),(int)(400*K.scaleX),(int)(440*K.scaleY),p);
		    TB.text1(g, 50, 18, 0, 436, 10, SONNENAUFGANG, 0, p);
	     
		    p.setColor(Color.argb(120, 249, 208, 0));
		    g.drawRect((int)(80*K.scaleX),(int)(440*K.scaleY),(int)(400*K.scaleX),(int)(460*K.scaleY),p);
		    TB.text1(g, 80, 18, 0, 456, 10, GOLDENE_STUNDE, 0, p);
		    
		    p.setColor(Color.argb(120, 96, 96, 96));
		    g.drawRect((int)(80*K.scaleX),(int)(460*K.scaleY),(int)(400*K.scaleX),(int)(480*K.scaleY),p);
		    TB.text1(g, 75, 18, 0, 476, 10, ABENDS, 0, p);
		    
		    p.setColor(Color.argb(120, 249, 208, 0));
		    g.drawRect((int)(80*K.scaleX),(int)(480*K.scaleY),(int)(400*K.scaleX),(int)(500*K.scaleY),p);
		    TB.text1(g, 80, 18, 0, 496, 10, GOLDENE_STUNDE, 0, p);
		    
		    p.setColor(Color.argb(120, 96, 96, 96));
		    g.drawRect((int)(80*K.scaleX),(int)(500*K.scaleY),(int)(400*K.scaleX),(int)(520*K.scaleY),p);
		    TB.text1(g, 50, 18, 0, 516, 10, SONNENUNTERGANG, 0, p);
		    
		    p.setColor(Color.argb(120, 68, 187, 255));
		    g.drawRect((int)(80*K.scaleX),(int)(520*K.scaleY),(int)(400*K.scaleX),(int)(540*K.scaleY),p);
		    TB.text1(g, 70, 18, 0, 536, 10, BLAUE_STUNDE, 0, p);
	    }
	    
	    p.setColor(Color.argb(150, 96, 96, 96));
	    int tx = 10;
	    g.drawRoundRect((int)(200*K.scaleX), (int)(660*K.scaleY), (int)(280*K.scaleX), (int)(710*K.scaleY), (int)(tx*K.scaleY), (int)(tx*K.scaleY), p);
	    g.drawBitmap(Bmp.b_return, (int)(220*K.scaleX), (int)(665*K.scaleY), null);
		
	    // touchevents runs only when touched is 1, after everything is drawn.
	    if (touched == 1) return_value = touchevents(mtx_x, mtx_y);
	    
	    return return_value; 
	}
//--------------------------------------------------------------------------------------------------//
//--------------------------------------------------------------------------------------------------//
	private int touchevents(int mtx_x, int mtx_y) {
		int return_value = 825;
		// The regions are checked one after another rather than as alternatives, so a tap inside
		// two overlapping regions would trigger both.
		if (TB.koll(mtx_x, mtx_y, 0, 110, 50, 90) == 2) {
			S.SUNWIDGETIMAGE--;
			// Stepping down from 1 gives 0, which is reset to 1.
			if (S.SUNWIDGETIMAGE < 1) S.SUNWIDGETIMAGE = 1;
			TB.vib(10, S.VIBRATE);
		} 
		
		if (TB.koll(mtx_x, mtx_y, 430, 110, 50, 90) == 2) {
			S.SUNWIDGETIMAGE++;
			// Stepping up from 14 gives 15, which is set back to 14.
			if (S.SUNWIDGETIMAGE >= 15) S.SUNWIDGETIMAGE = 14;
			TB.vib(10, S.VIBRATE);
		} 
		
		if (TB.koll(mtx_x, mtx_y, 195, 655, 100, 60) == 2) {
			return_value = 500;
			TB.vib(10, S.VIBRATE);
		} 
		
		// The opening region sits at the info icon and the closing region sits inside the panel,
		// and only the one matching the current i_sun is checked.
		if(i_sun == 0) {
			if (TB.koll(mtx_x, mtx_y, 75, 90, 50, 50) == 2) {
				i_sun = 1;
				TB.vib(10, S.VIBRATE);
			}
		} else {
			if (TB.koll(mtx_x, mtx_y, 10, 205, 50, 50) == 2) {
				i_sun = 0;
				TB.vib(10, S.VIBRATE);
			}
		}   
		return return_value;
	}
//--------------------------------------------------------------------------------------------------//
//--------------------------------------------------------------------------------------------------//
	private void toggleinfos(Canvas g , int x, int y,  int mtx_x, int mtx_y, int touched, Paint p) {
		String INFOS_ON;
		String INFOS_OFF;
		if (S.LANGUAGE == K.ENG) {
			INFOS_ON = "Infos On";
			INFOS_OFF = "Infos Off";
		} else {
			INFOS_ON = "Infos Ein";
			INFOS_OFF = "Infos Aus";
		}

		// The single & evaluates TB.koll even when touched is not 1. The hit box starts 5 units
		// above and left of the switch and is 128 by 64.
		if (((touched == 1) & (TB.koll(mtx_x, mtx_y, x-5, y-5, 128, 64)==2))) {
			// Any value other than 1, not just 0, is turned into 1.
			if (S.SUNWIDGETINFOS == 1) { 
				S.SUNWIDGETINFOS = 0; 
			} else {
				S.SUNWIDGETINFOS = 1;
			}
			TB.vib(10, S.VIBRATE);
		}
		
		if (S.SUNWIDGETINFOS == 0) {
			g.drawBitmap(Bmp.schalter_rot, (int)(x*K.scaleX), (int)(y*K.scaleY), null);
		    // The knob sits 8 units in from the left when off and at x+72 when on.
		    g.drawBitmap(Bmp.knopf, (int)((x+8)*K.scaleX), (int)((y+8)*K.scaleY), null);
			TB.text1(g, 80, 38, 100, (y+40), 34, INFOS_OFF, 1, p);
		} else {
			g.drawBitmap(Bmp.schalter_gruen, (int)(x*K.scaleX), (int)(y*K.scaleY), null);
		    g.drawBitmap(Bmp.knopf, (int)((x+72)*K.scaleX), (int)((y+8)*K.scaleY), null);
			TB.text1(g, 80, 38, 100, (y+40), 34, INFOS_ON, 1, p);
		}
	}
//--------------------------------------------------------------------------------------------------//
//--------------------------------------------------------------------------------------------------//
}

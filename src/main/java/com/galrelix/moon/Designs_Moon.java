/*
 * Draws the moon design screen and turns taps on it into changes of four counters kept in static
 * fields of S: MOONSTYLE, MOONTATOO, MOONBKGDSTYLE and EARTHSTYLE. show_designs_moon paints the
 * background, moon, chosen tattoo, earth, headline, three info icons or their BigInfoScreen
 * panels, the arrow buttons and a return button. Only on a touch does it then hand the coordinates
 * to touchevents, which steps and clamps the counters, flips the three info flags held in the
 * instance and reports whether the return button was hit. Drawing happens before the touch is
 * handled, so a counter change shows on the next call.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

public class Designs_Moon {
	
	/**
	 * Each flag is 0 while its info icon is drawn and 1 while the matching BigInfoScreen panel is
	 * shown instead; touchevents flips them.
	 */
	private int infoMoon,infoBack,infoEarth;
	private final BigInfoScreen myBigInfoScreen = new BigInfoScreen();
	
	/**
	 * Closes all three panels, so the next showing starts with the icons rather than panels left
	 * open from before.
	 */
	public void init_DesignsMoon(){
		infoEarth=0;
		infoBack=0;
		infoMoon=0;
	}
	
public int show_designs_moon(Canvas canvas, Paint paint, int touch_x, int touch_y, int touch_down) {
		String Headline = S.LANGUAGE == K.ENG? "Designs Moon" : "Designs Mond";

		int back =0;
		// Background
		canvas.drawBitmap(Bmp.bkgMoon,0, 0, null);

		// Moon
		canvas.drawBitmap(Bmp.bkgMoon,0, 0, null);
		
		// Centres the bitmap on a 480-unit width. For a bitmap whose width divided by K.scaleX is
		// 200, loc_x = (480 - 200) / 2 = 140, which is multiplied by K.scaleX again when drawing.
		int loc_x =(int) (((480.0 - (Bmp.moon.getWidth() / K.scaleX)))/2.0);
		canvas.drawBitmap(Bmp.moon, (int)(loc_x*K.scaleX), (int)(50*K.scaleY), null);
		switch (S.MOONTATOO) {
		case 0:
			TB.text1(canvas,80,30,0, 310, 10,"No Moontatoo",1,paint);
			break;
		case 1:
			// Tattoos 1 to 10 are each centred the same way and differ only in their vertical
			// offset, which is multiplied by K.scale rather than K.scaleY.
			loc_x =(int) (((480.0 - (Bmp.moon_tatoo[1].getWidth() / K.scaleX)))/2.0);
			canvas.drawBitmap(Bmp.moon_tatoo[1], (int)(loc_x*K.scaleX), (int)(120*K.scale), null);
			break;
		case 2:
			loc_x =(int) (((480.0 - (Bmp.moon_tatoo[2].getWidth() / K.scaleX)))/2.0);
			canvas.drawBitmap(Bmp.moon_tatoo[2],(int)(loc_x*K.scaleX),(int)(100*K.scale), null);
			break;
		case 3:
			loc_x =(int) (((480.0 - (Bmp.moon_tatoo[3].getWidth() / K.scaleX)))/2.0);
			canvas.drawBitmap(Bmp.moon_tatoo[3], (int)(loc_x*K.scaleX), (int)(140*K.scale), null);
			break;
		case 4:
			loc_x =(int) (((480.0 - (Bmp.moon_tatoo[4].getWidth() / K.scaleX)))/2.0);
			canvas.drawBitmap(Bmp.moon_tatoo[4], (int)(loc_x*K.scaleX), (int)(140*K.scale), null);
			break;
		case 5:
			loc_x =(int) (((480.0 - (Bmp.moon_tatoo[5].getWidth() / K.scaleX)))/2.0);
			canvas.drawBitmap(Bmp.moon_tatoo[5], (int)(loc_x*K.scaleX), (int)(175*K.scale), null);
			break;
		case 6:
			loc_x =(int) (((480.0 - (Bmp.moon_tatoo[6].getWidth() / K.scaleX)))/2.0);
			canvas.drawBitmap(Bmp.moon_tatoo[6], (int)(loc_x*K.scaleX), (int)(135*K.scale), null);
			break;
		case 7:
			loc_x =(int) (((480.0 - (Bmp.moon_tatoo[7].getWidth() / K.scaleX)))/2.0);
			canvas.drawBitmap(Bmp.moon_tatoo[7], (int)(loc_x*K.scaleX), (int)(180*K.scale), null);
			break;
		case 8:
			loc_x =(int) (((480.0 - (Bmp.moon_tatoo[8].getWidth() / K.scaleX)))/2.0);
			canvas.drawBitmap(Bmp.moon_tatoo[8], (int)(loc_x*K.scaleX), (int)(160*K.scale), null);
			break;
		case 9:
			// Tattoo 9 alone is shifted 25 units right of centre before the result is multiplied
			// by K.scaleX.
			loc_x =(int) (((480.0 - (Bmp.moon_tatoo[9].getWidth() / K.scaleX)))/2.0) +25;
			canvas.drawBitmap(Bmp.moon_tatoo[9], (int)(loc_x*K.scaleX), (int)(55*K.scale), null);
			break;
		case 10:
			loc_x =(int) (((480.0 - (Bmp.moon_tatoo[10].getWidth() / K.scaleX)))/2.0);
			canvas.drawBitmap(Bmp.moon_tatoo[10], (int)(loc_x*K.scaleX), (int)(110*K.scale), null);
			break;
		// A value outside 0 to 10 draws no tattoo and is only logged; touchevents keeps MOONTATOO
		// inside that range.
		default:
			Log.d("Unexpected value", ": "+S.MOONTATOO);
			break;
		}
		
		
		// Earth
		canvas.drawBitmap(Bmp.earth,(int)(-284*K.scaleX),(int)(480*K.scaleY), null);
		// Headline
		canvas.drawBitmap(Bmp.icon_moon, (int)(25*K.scaleX), (int)(5*K.scaleY), null);
		TB.text1(canvas,80,38,0, 35, 10,Headline,1,paint);
		
		// An open panel replaces its icon. The spot that closes it is tested in touchevents at a
		// different place from the icon.
		if (infoMoon==0){
			canvas.drawBitmap(Bmp.icon_info, (int)(80*K.scaleX), (int)(90*K.scaleY), null);
		}else{
			 myBigInfoScreen.show_bmp_infos_moon(canvas, paint, 20, 95, S.MOONSTYLE);
		}
		
		if (infoBack==0){
			canvas.drawBitmap(Bmp.icon_info, (int)(80*K.scaleX), (int)(420*K.scaleY), null);
		}else{
			 myBigInfoScreen.show_bmp_infos_back(canvas, paint, 20, 305, S.MOONBKGDSTYLE);
		}
		if (infoEarth==0){
			canvas.drawBitmap(Bmp.icon_info, (int)(360*K.scaleX), (int)(470*K.scaleY), null);
		}else{
			 myBigInfoScreen.show_bmp_infos_earth(canvas, paint, 20, 480, S.EARTHSTYLE);
		}
		
		
		
		// Each arrow is drawn only while its counter can still move that way, matching the clamps
		// in touchevents: MOONSTYLE 0 to 15, MOONTATOO and MOONBKGDSTYLE 0 to 10, EARTHSTYLE 0 to
		// 9.
		if (S.MOONSTYLE > 0)
			canvas.drawBitmap(Bmp.button_links, (int)(5*K.scaleX), (int)(160*K.scaleY), null);
		
		if (S.MOONSTYLE<15)
			canvas.drawBitmap(Bmp.button_rechts, (int)(435*K.scaleX), (int)(160*K.scaleY), null);
		
		if (S.MOONTATOO > 0)
			canvas.drawBitmap(Bmp.button_l_grey, (int)(5*K.scaleX), (int)(260*K.scaleY), paint);
		
		if (S.MOONTATOO<10)
			canvas.drawBitmap(Bmp.button_r_grey, (int)(435*K.scaleX), (int)(260*K.scaleY), paint);
		
		if (S.MOONBKGDSTYLE > 0)
			canvas.drawBitmap(Bmp.button_links, (int)(5*K.scaleX), (int)(360*K.scaleY), null);
		
		if (S.MOONBKGDSTYLE<10)
			canvas.drawBitmap(Bmp.button_rechts, (int)(435*K.scaleX), (int)(360*K.scaleY), null);
		
		if (S.EARTHSTYLE > 0)
			canvas.drawBitmap(Bmp.button_links, (int)(5*K.scaleX), (int)(540*K.scaleY), null);
		
		if (S.EARTHSTYLE<9)
			canvas.drawBitmap(Bmp.button_rechts, (int)(435*K.scaleX), (int)(540*K.scaleY), null);
		
		// Button Return
		
		final int border= (int) (10*K.scaleY);
		 // paint keeps this grey after the call, and the loading overlay in touchevents draws with
		 // it.
		 paint.setColor(Color.argb(220, 96, 96, 96));
		 canvas.drawRoundRect((int)(200*K.scaleX),(int)(660*K.scaleY), (int)(280*K.scaleX), (int)(710*K.scaleY), border, border, paint);
		 canvas.drawBitmap(Bmp.b_return, (int)(220*K.scaleX), (int)(665*K.scaleY), null);
		// With no touch the screen returns 600. With a touch it returns the touchevents result:
		// 500 for the return button, 600 otherwise.
		if (touch_down == 1) {
			back = touchevents(canvas,paint, touch_x, touch_y);
		}else{
			back = 600;
		}
		return back;
	}
 
	/**
	 * Every region is tested on its own, so all matching actions of one touch are applied. Only a
	 * result of 2 from TB.koll counts as a hit.
	 */
	private int touchevents(Canvas canvas, Paint paint, int touch_x, int touch_y) {
		int back;
		boolean loading=false;
		// Decrement, then clamp. At MOONSTYLE 0 a tap gives -1, which is reset to 0 without TB.vib
		// or the loading overlay. At 3 it gives 2, calls TB.vib and sets loading.
		if (TB.koll(touch_x, touch_y, 0, 160, 50, 90)==2) {
			S.MOONSTYLE = S.MOONSTYLE -1;
			if (S.MOONSTYLE < 0) {
				S.MOONSTYLE = 0;
			} else {
				TB.vib(10, S.VIBRATE);
				loading=true;
			}
		}

		if (TB.koll(touch_x, touch_y, 430, 160, 50, 90)==2) {
			S.MOONSTYLE = S.MOONSTYLE +1;
			// MOONSTYLE 15 plus one is 16, which is reset to 15, so 15 is the highest reachable
			// value.
			if (S.MOONSTYLE >= 16) {
				S.MOONSTYLE = 15;
			} else {
				TB.vib(10, S.VIBRATE);
				loading=true;
			}
		}
		
		if (TB.koll(touch_x, touch_y, 0, 260, 50, 90)==2) {
			S.MOONTATOO = S.MOONTATOO -1;
			if (S.MOONTATOO < 0) {
				S.MOONTATOO = 0;
			} else {
				TB.vib(10, S.VIBRATE);
				loading=true;
			}
		}

		if (TB.koll(touch_x, touch_y, 430, 260, 50, 90)==2) {
			S.MOONTATOO = S.MOONTATOO + 1;
			if (S.MOONTATOO > 10) {
				S.MOONTATOO = 10;
			} else {
				TB.vib(10, S.VIBRATE);
				loading=true;
			}
		}
		
		if (TB.koll(touch_x, touch_y, 0, 360, 50, 90)==2) {
			S.MOONBKGDSTYLE = S.MOONBKGDSTYLE -1;
			if (S.MOONBKGDSTYLE < 0) {
				S.MOONBKGDSTYLE = 0;
			} else {
				TB.vib(10, S.VIBRATE);
				loading=true;
			}
		}

		if (TB.koll(touch_x, touch_y, 430, 360, 50, 90)==2) {
			S.MOONBKGDSTYLE= S.MOONBKGDSTYLE +1;
			if (S.MOONBKGDSTYLE >= 11) {
				S.MOONBKGDSTYLE = 10;
			} else {
				TB.vib(10, S.VIBRATE);
				loading=true;
			}
		}
		
		if (TB.koll(touch_x, touch_y, 0, 540, 50, 90)==2) {
			S.EARTHSTYLE = S.EARTHSTYLE -1;
			if (S.EARTHSTYLE < 0) {
				S.EARTHSTYLE = 0;
			} else {
				TB.vib(10, S.VIBRATE);
				loading=true;
			}
		}

		if (TB.koll(touch_x, touch_y, 430, 540, 50, 90)==2) {
			S.EARTHSTYLE= S.EARTHSTYLE +1;
			if (S.EARTHSTYLE >= 10) {
				S.EARTHSTYLE = 9;
			} else {
				TB.vib(10, S.VIBRATE);
				loading=true;
			}
		}
		
		// While a panel is open its icon region is not tested, so only the close region at 440,85
		// acts on it.
		if (infoMoon==0){
			if ((TB.koll(touch_x, touch_y, 75, 90, 50, 50)==2)) {
				infoMoon=1;
				TB.vib(10, S.VIBRATE);
			}
			
		}else {
			if (TB.koll(touch_x, touch_y, 440, 85, 50, 50)==2) {
				infoMoon=0;
				TB.vib(10, S.VIBRATE);
			}
		}
		
		if (infoBack==0){
			if ((TB.koll(touch_x, touch_y, 75, 410, 50, 50)==2)) {
				infoBack=1;
				TB.vib(10, S.VIBRATE);
			}
			
		}else {
			if (TB.koll(touch_x, touch_y, 220, 300, 50, 50)==2) {
				infoBack=0;
				TB.vib(10, S.VIBRATE);
			}
		}
		
		if (infoEarth==0){
			if ((TB.koll(touch_x, touch_y, 350, 460, 50, 50)==2)) {
				infoEarth=1;
				TB.vib(10, S.VIBRATE);
			}
			
		}else {
			if (TB.koll(touch_x, touch_y, 440, 460, 50, 50)==2) {
				infoEarth=0;
				TB.vib(10, S.VIBRATE);
			}
		}
		
		
		final int border;
		
		// exit
				if (TB.koll(touch_x, touch_y, 195, 655, 100, 60)==2) {
					TB.vib(10, S.VIBRATE);
					// The exit result does not depend on the style or info taps above, so one
					// touch can change a style and still return 500.
					back = 500;
				} else {
					back = 600;
				}
		// The overlay is drawn over the frame already painted, using the grey left by the return
		// button at alpha 80. Alpha is set back to 255 so later drawing with this paint is opaque.
		if (loading == true) {
			 border = (int) (10 * K.scaleY);
			final int q_x = (int) (100 * K.scaleX), q_y = (int) (300 * K.scaleY), q_width = (int) (380 * K.scaleX), q_height = (int) (350 * K.scaleY);
			paint.setAlpha(80);
			canvas.drawRoundRect(q_x, q_y, q_width, q_height, border, border,
					paint);
			paint.setAlpha(255);

			TB.text1(canvas, 50, 38, 140, 310, 34, "LOADING......", 0, paint);
		}
		
		return back;
	}

}

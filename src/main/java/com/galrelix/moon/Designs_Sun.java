/*
 * Draws the sun design screen and turns taps on it into changes of three counters in static fields
 * of S: SUNSTYLE, SUNBKGDSTYLE and SKYLINE. show_designs_sun paints the fixed background, either a
 * drawn sun or a sun bitmap, the skyline, info icons or BigInfoScreen panels, arrows and a return
 * button. Only on a touch does it pass the coordinates to touchevents, which steps and clamps the
 * counters and flips the three info flags held in the instance. touchevents returns 500 for the
 * return button and 700 otherwise, and the screen also returns 700 when there is no touch.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Designs_Sun {

	/**
	 * 0 shows the info icon and 1 shows the matching BigInfoScreen panel.
	 */
	private int infoSun,infoBack,infoSkyline;  
	private final BigInfoScreen myBigInfoScreen = new BigInfoScreen();
	
	/**
	 * Closes all three panels, so the screen reopens showing icons.
	 */
	public void init_DesignsSun(){
		infoBack=0;
		infoSkyline=0;
		infoSun=0;
	}
	
public int show_designs_sun(Canvas canvas, int touchX, int touchY, int touch_down, Paint paint) {
		int back =700;
		String Headline;
		if (S.LANGUAGE == K.ENG)
			Headline= "Designs Sun";
		else
			Headline= "Designs Sonne";
		// Background
		canvas.drawBitmap(Bmp.bkgSun,0, 0, null);		

		
		// Headline
		canvas.drawBitmap(Bmp.icon_sun, (int)(35*K.scaleX), (int)(5*K.scaleY), null);
		TB.text1(canvas,80,38,120, 35, 34,Headline,1,paint);				
		
		final int loc_x;
		// SUNSTYLE 0 has no bitmap, so the sun is built from 14 circles drawn largest first. i=0
		// gives radius 100 (times K.scaleX) at alpha 36, i=12 gives radius 76 at alpha 48, and
		// i=13 gives an opaque radius-74 core on top.
		if (S.SUNSTYLE == 0) {
			// plain sun drawn as fading circles
			loc_x = (int) (240 * K.scaleX);
			final int loc_y = (int) (155 * K.scaleY);
			int radius, alpha;
			paint.setColor(Color.argb(255, 255, 255, 255));
			for (int i = 0; i < 14; i++) {
				radius = (int) ((100 - i * 2) * K.scaleX);
				if (i < 13)
					alpha = i + 36;
				else
					alpha = 255;
				paint.setAlpha(alpha);
				canvas.drawCircle(loc_x, loc_y, radius, paint);
			}
		} else {
			// Styles 1 to 14 index Bmp.sun and are centred on the 480-unit width the same way as
			// on the moon screen.
			final int locx = (int) (((480.0 - (Bmp.sun[S.SUNSTYLE].getWidth() / K.scaleX))) / 2.0);
			canvas.drawBitmap(Bmp.sun[S.SUNSTYLE], (int) (locx * K.scaleX), (int) (50 * K.scaleY), null);
		}
		
		// Skyline
		canvas.drawBitmap(Bmp.skyline[S.SKYLINE],0,(int)(360*K.scaleY),null);					
		
		
		// With SUNSTYLE 0, neither an icon nor a panel is drawn for the sun.
		if (S.SUNSTYLE > 0) {
			if (infoSun == 0)
				canvas.drawBitmap(Bmp.icon_info, (int) (80 * K.scaleX), (int) (90 * K.scaleY), null);
			else
				myBigInfoScreen.show_bmp_infos_sun(canvas, paint, 20, 160, S.SUNSTYLE);
		}
		// SUNBKGDSTYLE does not change the drawn background, which stays Bmp.bkgSun. It only feeds
		// this panel and its arrows.
		if (infoBack == 0)
			canvas.drawBitmap(Bmp.icon_info, (int) (80 * K.scaleX), (int) (420 * K.scaleY), null);
		else
			myBigInfoScreen.show_bmp_infos_back(canvas, paint, 20, 305, S.SUNBKGDSTYLE);
		if (infoSkyline == 0) {
			canvas.drawBitmap(Bmp.icon_info, (int) (360 * K.scaleX), (int) (470 * K.scaleY), null);
		} else
			myBigInfoScreen.show_bmp_infos_skyline(canvas, paint, 20, 480, S.SKYLINE);
		// arrows
		if (S.SUNSTYLE > 0)
			canvas.drawBitmap(Bmp.button_links, (int) (5 * K.scaleX), (int) (110 * K.scaleY), null);
		// Arrows appear only while a counter can still move that way: SUNSTYLE 0 to 14,
		// SUNBKGDSTYLE and SKYLINE 0 to 10. These are the bounds touchevents clamps to.
		if (S.SUNSTYLE < 14)
			canvas.drawBitmap(Bmp.button_rechts, (int) (435 * K.scaleX), (int) (110 * K.scaleY), null);
		if (S.SUNBKGDSTYLE > 0)
			canvas.drawBitmap(Bmp.button_links, (int) (5 * K.scaleX), (int) (360 * K.scaleY), null);
		if (S.SUNBKGDSTYLE < 10)
			canvas.drawBitmap(Bmp.button_rechts, (int) (435 * K.scaleX), (int) (360 * K.scaleY), null);
		if (S.SKYLINE > 0)
			canvas.drawBitmap(Bmp.button_links, (int) (5 * K.scaleX), (int) (540 * K.scaleY), null);
		if (S.SKYLINE < 10)
			canvas.drawBitmap(Bmp.button_rechts, (int) (435 * K.scaleX), (int) (540 * K.scaleY), null);

		// Button Return
		
				 final int border= (int) (10*K.scaleY);
				 // paint is left with this grey at alpha 200 after the call.
				 paint.setColor(Color.argb(200, 96, 96, 96));
				 canvas.drawRoundRect((int)(200*K.scaleX),(int)(660*K.scaleY), (int)(280*K.scaleX), (int)(710*K.scaleY), border, border, paint);
				 canvas.drawBitmap(Bmp.b_return, (int)(220*K.scaleX), (int)(665*K.scaleY), null);
		if (touch_down == 1) {
			back = touchevents(touchX, touchY);
		}
				
		return back;
		
	}

/**
 * Each region is tested independently, and only a TB.koll result of 2 counts as a hit. Unlike the
 * moon screen, no loading overlay is drawn.
 */
private int touchevents(int touchX, int touchY) {
	
	int out_value=700;;
	
	// At 0 a left tap gives -1, which is reset to 0 without TB.vib. SUNSTYLE 14 plus one is 15,
	// which is reset to 14.
	if (TB.koll(touchX, touchY, 0, 110, 50, 90)==2) {
		S.SUNSTYLE = S.SUNSTYLE -1;
		if (S.SUNSTYLE < 0) {
			S.SUNSTYLE = 0;
		} else {
			TB.vib(10, S.VIBRATE);
			
		}
	}

	if (TB.koll(touchX, touchY, 430, 110, 50, 90)==2) {
		S.SUNSTYLE = S.SUNSTYLE +1;
		if (S.SUNSTYLE >= 15) {
			S.SUNSTYLE = 14;
		} else {
			TB.vib(10, S.VIBRATE);
			
		}
	}
	
	if (TB.koll(touchX, touchY, 0, 360, 50, 90)==2) {
		S.SUNBKGDSTYLE = S.SUNBKGDSTYLE -1;
		if (S.SUNBKGDSTYLE < 0) {
			S.SUNBKGDSTYLE = 0;
		} else {
			TB.vib(10, S.VIBRATE);
			
		}
	}

	if (TB.koll(touchX, touchY, 430, 360, 50, 90)==2) {
		S.SUNBKGDSTYLE= S.SUNBKGDSTYLE +1;
		if (S.SUNBKGDSTYLE >= 11) {
			S.SUNBKGDSTYLE = 10;
		} else {
			TB.vib(10, S.VIBRATE);
			
		}
	}
	
	if (TB.koll(touchX, touchY, 0, 540, 50, 90)==2) {
		S.SKYLINE = S.SKYLINE -1;
		if (S.SKYLINE < 0) {
			S.SKYLINE = 0;
		} else {
			TB.vib(10, S.VIBRATE);
			
		}
	}

	if (TB.koll(touchX, touchY, 430, 540, 50, 90)==2) {
		S.SKYLINE= S.SKYLINE +1;
		if (S.SKYLINE >= 11) {
			S.SKYLINE = 10;
		} else {
			TB.vib(10, S.VIBRATE);
			
		}
	}
	
	// The returned value depends only on this exit region; the info toggles below still run on the
	// same touch.
	final int btn_height=60;
	
	// exit
			if (TB.koll(touchX, touchY, 195, 655, 100, btn_height)==2) {
				TB.vib(10, S.VIBRATE);
				out_value = 500;
			} else {
				out_value = 700;
			}
	
	// An open panel is closed only from its own region, 10,205 for the sun, not from the icon
	// spot.
	if (infoSun==0){
		if (TB.koll(touchX, touchY , 75, 90, 50, 50)==2) {
			infoSun=1;
			TB.vib(10, S.VIBRATE);
		}
		
	}else {
		if (TB.koll(touchX, touchY, 10, 205, 50, 50)==2) {
			infoSun=0;
			TB.vib(10, S.VIBRATE);
		}
	}
	
	if (infoSkyline==0){
		if ((TB.koll(touchX, touchY, 350, 460, 50, 50)==2)) {
			infoSkyline=1;
			TB.vib(10, S.VIBRATE);
		}
		
	}else {
		if (TB.koll(touchX, touchY, 430, 465, 50, 50)==2) {
			infoSkyline=0;
			TB.vib(10, S.VIBRATE);
		}
	}
	
	if (infoBack==0){
		if ((TB.koll(touchX, touchY, 75, 410, 50, 50)==2)) {
			infoBack=1;
			TB.vib(10, S.VIBRATE);
		}
		
	}else {
		if (TB.koll(touchX, touchY, 220, 300, 50, 50)==2) {
			infoBack=0;
			TB.vib(10, S.VIBRATE);
		}
	}
	
	return out_value;
}

}

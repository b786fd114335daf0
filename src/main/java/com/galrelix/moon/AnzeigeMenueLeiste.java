/*
 * Animates and paints a menu bar that slides between logical y DOWN (672) and UP (610). Status 1
 * and 2 are the resting states set on arrival at DOWN and UP. Status 3 slides up and status 4
 * slides down by six units per showMenue call, while menue_anim counts up or down and drives the
 * toggle icon's bars. initMenue must run first to set the position and status 1; setStatus with 3
 * or 4 starts a slide.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Paint;

public class AnzeigeMenueLeiste {
	
	final private int  UP = 610;
	final private int  DOWN = 672;
	private int menue_status;
	private int mx, my, menue_anim;
	

	
    public void showMenue(Canvas canvas, Paint paint) {
    	
    	int ts;
    	
    	// Sliding up from DOWN, ten calls move my by 60 units to 612. On the eleventh call
    	// menue_anim reaches 66, status becomes 2 and my snaps to UP. Sliding down counts 66 back
    	// to 0 the same way and snaps to DOWN.
    	if (menue_status == 3) {
     	  menue_anim += 6;
     	  if (menue_anim >= 62) {
    	     menue_status = 2;
    	     my = UP;
    	  }
    	  else
    	     my -= 6;   	
    	}
    	
    	if (menue_status == 4) {
    	  menue_anim -= 6;
    	  if (menue_anim <= 0) {    
    		 menue_status = 1;
    		 if (menue_anim < 0)
  			    menue_anim = 0;
    		 my = DOWN;

    	  }
    	  else
    		 my += 6;
    	}
    		
    		// Alpha 120 dims only the up icon and the seven icon backgrounds, which start at x 2
    		// and are spaced 68 units apart.
    		paint.setAlpha(120);
    	   canvas.drawBitmap(Bmp.icon_up, (int)(mx * K.scaleX), (int)(my * K.scaleY), paint);
    	   for (int i = 0; i < 7; i++) {
    		   ts = 2 + i * 68;
    	       canvas.drawBitmap(Bmp.icon_bkgd, (int)(ts * K.scaleX), (int)((my + 49) * K.scaleY), paint);
    	   }
    	   paint.setAlpha(255);	
   
    	   // ts runs from 0 to 8, since 66/8 is also 8 in integer division. The lowest bar pair
    	   // moves inward by ts while the top pair moves inward by 8 - ts, so the two pairs swap
    	   // offsets as the bar opens.
    	   ts = menue_anim / 8;
    	   
    	   canvas.drawBitmap(Bmp.icon_bar_l, (int)((mx + 20 + ts) * K.scaleX), (int)((my + 32) * K.scaleY), paint);
     	   canvas.drawBitmap(Bmp.icon_bar_r, (int)((mx + 40 - ts) * K.scaleX), (int)((my + 32) * K.scaleY), paint);
     	   canvas.drawBitmap(Bmp.icon_bar_l, (int)((mx + 24) * K.scaleX), (int)((my + 22) * K.scaleY), paint);
    	   canvas.drawBitmap(Bmp.icon_bar_r, (int)((mx + 36) * K.scaleX), (int)((my + 22) * K.scaleY), paint);
    	   canvas.drawBitmap(Bmp.icon_bar_l, (int)((mx + 20 + (8 - ts)) * K.scaleX), (int)((my + 12) * K.scaleY), paint);
    	   canvas.drawBitmap(Bmp.icon_bar_r, (int)((mx + 40 - (8 - ts)) * K.scaleX), (int)((my + 12) * K.scaleY), paint);
    	   
    	   canvas.drawBitmap(Bmp.icon_moon, (int)((20) * K.scaleX), (int)((my + 58) * K.scaleY), paint);
    	   canvas.drawBitmap(Bmp.icon_sun, (int)((80) * K.scaleX), (int)((my + 57) * K.scaleY), paint);
    	   canvas.drawBitmap(Bmp.icon_photo, (int)((148) * K.scaleX), (int)((my + 59) * K.scaleY), paint);
    	   canvas.drawBitmap(Bmp.icon_compass, (int)((214) * K.scaleX), (int)((my + 52) * K.scaleY), paint);
	       canvas.drawBitmap(Bmp.icon_cal, (int)((286) * K.scaleX), (int)((my + 55) * K.scaleY), paint);
	       canvas.drawBitmap(Bmp.icon_uhr, (int)((352) * K.scaleX), (int)((my + 55) * K.scaleY), paint);
	       canvas.drawBitmap(Bmp.icon_chrono, (int)((420) * K.scaleX), (int)((my + 55) * K.scaleY), paint);
    	 
	}
	
	
	public int getStatus() { return menue_status;  }
	public void setStatus(int mstatus) { menue_status = mstatus; }
	
	public void initMenue() {
		menue_status = 1;
		mx = 200;
 		my = DOWN;
 		menue_anim = 0;
	}


}

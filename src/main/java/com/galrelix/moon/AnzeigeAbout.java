/*
 * Paints the about screen: the moon background bitmap, then the about01 bitmap drawn
 * translucently, then fixed title lines and two translucent boxes through TB, and finally a block
 * of contact and source text. The strings in that block are chosen by S.LANGUAGE. Everything is
 * drawn on the passed canvas with the passed paint.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Paint;

public class AnzeigeAbout {
	
	public void showAbout(Canvas canvas, Paint paint) {
		
		int mx, my;
		
		canvas.drawBitmap(Bmp.bkgMoon, 0, 0, null);
		
		// Alpha 160 applies to the about01 bitmap; the paint is set back to 255 before it is
		// handed on to TB.text1.
		paint.setAlpha(160);
		// The 20-unit offset is scaled separately per axis, so with K.scaleX 1.5 mx becomes 30
		// pixels.
		mx = (int)(20 * K.scaleX);
		my = (int)(20 * K.scaleY);
		canvas.drawBitmap(Bmp.about01, mx, my, paint);
	
		paint.setAlpha(255);
		
		TB.text1(canvas, 80, 38, 214, 70, 34, "Moon and Sun", 1, paint);
		TB.text1(canvas, 75, 20, 272, 95, 34, "Version 25.02", 1, paint);
		TB.text1(canvas, 50, 20, 255, 155, 34, "Copyright 2021-25 by", 1, paint);
		TB.text1(canvas, 65, 20, 295, 180, 34, "Polaris Works", 1, paint);

		TB.drawSquare(canvas, paint, 20, 210, 440, 185, 100, 100, 100, 150);
		TB.drawSquare(canvas, paint, 20, 400, 440, 185, 100, 100, 100, 150);
		
		// Alpha is set again because the TB.drawSquare calls above receive the same paint, so the
		// text calls that follow start from 255.
		paint.setAlpha(255);
		// my now holds an unscaled base y of 250, and the contact lines step down by 25 to 350.
		// The source lines use fixed y values from 440 onward.
		my  = 250;
		if (S.LANGUAGE == K.DEU) {
			TB.text1(canvas, 50, 20, 60, my, 34, "Wenn Ihnen diese App gefaellt geben Sie ", 1, paint);
			TB.text1(canvas, 50, 20, 60, my + 25, 34, "bitte eine gute Bewertung ab.", 1, paint);
			TB.text1(canvas, 50, 20, 60, my + 50, 34, "Wenn Sie Fragen, Anregungen oder Ideen", 1, paint);
			TB.text1(canvas, 50, 20, 60, my + 75, 34, "fuer diese App haben, kontaktieren Sie", 1, paint);
			TB.text1(canvas, 50, 20, 60, my + 100, 34, "mich bitte unter:", 1, paint);
			TB.text1(canvas, 80, 20, 210, my + 100, 34, "support@moonsun.example", 1, paint);
			TB.text1(canvas, 50, 20, 60, 440, 34, "Alle Berechnungen sind dem Buch", 1, paint);
			TB.text1(canvas, 80, 20, 60, 465, 34, "Practical Astronomy with your", 1, paint);
			TB.text1(canvas, 80, 20, 60, 490, 34, "Calculator or Spreadsheet", 1, paint);
			TB.text1(canvas, 80, 20, 60, 515, 34, "von Peter Duffett-Smith and Jonathan Zwart", 1, paint);
			TB.text1(canvas, 50, 20, 60, 540, 34, "entnommen.", 1, paint);

		}
		
		// Any language value other than K.DEU and K.ENG gets only the header and the boxes,
		// because each text block has its own equality test.
		if (S.LANGUAGE == K.ENG) {
				TB.text1(canvas, 50, 20, 60, my , 34, "If You like the app, please give", 1, paint);
				TB.text1(canvas, 50, 20, 60, my + 25, 34, "a good rating", 1, paint);
				TB.text1(canvas, 50, 20, 60, my + 50, 34, "If You have questions or ideas for ", 1, paint);
				TB.text1(canvas, 50, 20, 60, my + 75, 34, "Moon and Sun, please send a", 1, paint);
				TB.text1(canvas, 50, 20, 60, my + 100, 34, "a mail to:", 1, paint);
				TB.text1(canvas, 80, 20, 160, my + 100, 34, "support@moonsun.example", 1, paint);
				TB.text1(canvas, 50, 20, 60, 440, 34, "All calculations are taken from the the book", 1, paint);
				TB.text1(canvas, 80, 20, 60, 465, 34, "Practical Astronomy with your", 1, paint);
				TB.text1(canvas, 80, 20, 60, 490, 34, "Calculator or Spreadsheet", 1, paint);
				TB.text1(canvas, 50, 20, 60, 515, 34, "from Peter Duffett-Smith and Jonathan Zwart", 1, paint);

		}

	}
}

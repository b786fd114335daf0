/*
 * Draws a fixed information page about the Moon onto a given canvas. The page has a background, a
 * horizontally centred moon image with labels for its maria and craters, a title and a block of
 * facts. Text is English when S.LANGUAGE equals K.ENG and German otherwise. show_moon_infos is the
 * only public entry point and calls the private helpers in order, so later drawing lands on top of
 * earlier drawing. Positions are fixed numbers, either multiplied by K.scaleX, K.scaleY or
 * K.scale, or passed as they are to TB calls.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Holds no state, so one instance can draw the page any number of times.
 */
public class Moon_Infos {
	public Moon_Infos() {
	}

	public void show_moon_infos(Canvas canvas, Paint paint) {

		int x;
		String s;

		if (S.LANGUAGE == K.ENG){
			s = "Moon infos";
		} else {
			s = "Infos ueber den Mond";
		}		

		// The background is drawn first, with no Paint, so it covers whatever the canvas held and
		// everything after it draws on top.
		canvas.drawBitmap(Bmp.bkgMoon, 0, 0, null);

		// Centres the image in a 480-unit-wide layout: the pixel width is converted back to layout
		// units, centred, then scaled again. For example, a width of 600 px with scaleX 2 gives
		// 300 units, so x = (480 - 300) / 2 = 90, drawn at 180 px.
		x = (int) ((480.0 - Bmp.moon2.getWidth() / K.scaleX) / 2);
		canvas.drawBitmap(Bmp.moon2, (int) (x * K.scaleX),
				(int) (50 * K.scaleY), null);
		canvas.drawBitmap(Bmp.icon_moon, (int) (25 * K.scaleX),
				(int) (5.0 * K.scaleY), null);
		TB.text1(canvas, 80, 38, 0, 35, 10, s, 1,paint);
		mondmeere(canvas,paint);
		mondkrater(canvas,paint);

		show_infos(canvas,paint);

	}
	/**
	 * Labels the maria at offsets from a base point (x 200, h 95), so changing x or h moves the
	 * whole group. Two-word names take two calls 14 apart. For example, Mare Imbrium sits at x -
	 * 42 = 158, with rows at h + 63 = 158 and h + 77 = 172.
	 */
	private void mondmeere(Canvas canvas, Paint paint){


			int h = 95, x = 200, y = 14;
			int f = 255;

			TB.text_fade(canvas, 50, y, x, h, false, "Mare Frigoris",
					1, 1,paint,f);

			TB.text_fade(canvas, 50, y, x - 64, h + 35, false, "Sinus",
					1, 1,paint,f);
			TB.text_fade(canvas, 50, y, x - 64, h + 49, false,
					"Iridum", 1, 1,paint,f);

			TB.text_fade(canvas, 50, y, x - 42, h + 63, false, "Mare",
					1, 1,paint,f);
			TB.text_fade(canvas, 50, y, x - 42, h + 77, false,
					"Imbrium", 1, 1,paint,f);

			TB.text_fade(canvas, 50, y, x + 60, h + 80, false, "Mare",
					1, 1,paint,f);
			TB.text_fade(canvas, 50, y, x + 60, h + 94, false,
					"Serenitatis", 1, 1,paint,f);

			TB.text_fade(canvas, 50, y, x + 100, h + 135, false,
					"Mare", 1, 1,paint,f);
			TB.text_fade(canvas, 50, y, x + 100, h + 149, false,
					"Tranquilitatis", 1, 1,paint,f);

			TB.text_fade(canvas, 50, y, x + 180, h + 90, false, "Mare",
					1, 1,paint,f);
			TB.text_fade(canvas, 50, y, x + 180, h + 104, false,
					"Crisium", 1, 1,paint,f);

			TB.text_fade(canvas, 50, y, x + 190, h + 155, false,
					"Mare", 1, 1,paint,f);
			TB.text_fade(canvas, 50, y, x + 180, h + 169, false,
					"Fecunditatis", 1, 1,paint,f);

			TB.text_fade(canvas, 50, y, x + 160, h + 205, false,
					"Mare", 1, 1,paint,f);
			TB.text_fade(canvas, 50, y, x + 160, h + 219, false,
					"Nectaris", 1, 1,paint,f);

			TB.text_fade(canvas, 50, y, x - 10, h + 255, false, "Mare",
					1, 1,paint,f);
			TB.text_fade(canvas, 50, y, x - 10, h + 269, false,
					"Nubium", 1, 1,paint,f);

			// From here on the calls pass 14 literally instead of y, so editing y only changes the
			// labels above.
			TB.text_fade(canvas, 50, 14, x - 82, h + 273, false, "Mare",
					1, 1,paint,f);
			TB.text_fade(canvas, 50, 14, x - 82, h + 287, false,
					"Humorum", 1, 1,paint,f);

			TB.text_fade(canvas, 50, 14, x - 55, h + 205, false, "Mare",
					1, 1,paint,f);
			TB.text_fade(canvas, 50, 14, x - 55, h + 219, false,
					"Cognitum", 1, 1,paint,f);

			TB.text_fade(canvas, 50, 14, x - 148, h + 150, false,
					"Oceanus", 1, 1,paint,f);
			TB.text_fade(canvas, 50, 14, x - 155, h + 165, false,
					"Procellarum", 1, 1,paint,f);

			TB.text_fade(canvas, 50, 14, x - 15, h + 145, false, "Mare",
					1, 1,paint,f);
			TB.text_fade(canvas, 50, 14, x - 15, h + 159, false,
					"Insularum", 1, 1,paint,f);

			TB.text_fade(canvas, 50, 14, x + 25, h + 130, false, "Mare",
					1, 1,paint,f);
			TB.text_fade(canvas, 50, 14, x + 25, h + 144, false,
					"Vaporum", 1, 1,paint,f);

	}
	/**
	 * Each crater gets a marker bitmap at fixed coordinates and a label placed relative to base x
	 * 230, h 123. For example, Plato's marker is at (198, 108) before scaling, and its label is at
	 * (x - 20, h - 3) = (210, 120).
	 */
	private void mondkrater(Canvas canvas, Paint paint) {

		int h = 123, x = 230, y = 14;
			int f = 255;

			// Sets the shared paint's colour to opaque argb(255, 255, 128, 128). It is not reset
			// afterwards, so the paint still carries this colour when show_infos runs next.
			paint.setColor(Color.argb(f, 255, 128, 128));

			//Plato
			canvas.drawBitmap(Bmp.marker, (int) (198 * K.scaleX),
					(int) (108 * K.scale), null);
			TB.text_fade(canvas, 60, y, x - 20, h - 3, false, "Plato", 1,
					1,paint,f);

			//Archimedes
			canvas.drawBitmap(Bmp.marker, (int) (208 * K.scaleX),
					(int) (170 * K.scale), null);
			TB.text_fade(canvas, 60, y, x - 70, h + 71, false, "Archimedes",
					1, 1,paint,f);

			//Kopernikus
			canvas.drawBitmap(Bmp.marker, (int) (165 * K.scaleX),
					(int) (245 * K.scale), null);
			TB.text_fade(canvas, 60, y, x - 65, h + 149, false, "Kopernikus",
					1, 1,paint,f);

			//Tycho
			canvas.drawBitmap(Bmp.marker, (int) (230 * K.scaleX),
					(int) (400 * K.scale), null);
			TB.text_fade(canvas, 60, y, x + 14, h + 287, false, "Tycho", 1,
					1,paint,f);

			//Kepler
			canvas.drawBitmap(Bmp.marker, (int) (115 * K.scaleX),
					(int) (257 * K.scale), null);
			TB.text_fade(canvas, 60, y, x - 115, h + 160, false, "Kepler",
					1, 1,paint,f);

			//Grimaldi
			canvas.drawBitmap(Bmp.marker, (int) (60 * K.scaleX),
					(int) (302 * K.scale), null);
			TB.text_fade(canvas, 60, y, x - 160, h + 191, false, "Grimaldi",
					1, 1,paint,f);

			//Gassendi
			canvas.drawBitmap(Bmp.marker, (int) (132 * K.scaleX),
					(int) (342 * K.scale), null);
			TB.text_fade(canvas, 60, y, x - 105, h + 217, false, "Gassendi",
					1, 1,paint,f);

			//Ptolemaeus
			canvas.drawBitmap(Bmp.marker, (int) (245 * K.scaleX),
					(int) (300 * K.scale), null);
			TB.text_fade(canvas, 60, y, x + 26, h + 189, false, "Ptolemaeus",
					1, 1,paint,f);

			//Posidonius
			canvas.drawBitmap(Bmp.marker, (int) (305 * K.scaleX),
					(int) (140 * K.scale), null);
			TB.text_fade(canvas, 60, y, x + 75, h + 15, false, "Posidonius",
					1, 1,paint,f);

			//Pilatus
			canvas.drawBitmap(Bmp.marker, (int) (218 * K.scaleX),
					(int) (366 * K.scale), null);
			TB.text_fade(canvas, 60, y, x - 2, h + 255, false, "Pilatus",
					1, 1,paint,f);

			//Aristarch
			canvas.drawBitmap(Bmp.marker, (int) (95 * K.scaleX),
					(int) (204 * K.scale), null);
			TB.text_fade(canvas, 60, y, x - 124, h + 95, false, "Aristarch",
					1, 1,paint,f);		
	}
	
	/**
	 * Draws nine fact rows, 20 units apart, from 480 to 640. Only S.DISTANCE equal to 1609
	 * switches the four length values to miles. Any other value, including the default 1000, keeps
	 * km.
	 */
	private void show_infos (Canvas canvas, Paint paint){
		String s;
		int f = 255;
		if (S.LANGUAGE == K.ENG){
			TB.text_fade(canvas, 50, 18, 10, 480, true,
					"Temperature:    130 to -160 degrees", 1, 0,paint,f);
			s = "3476 km";
			// Each length starts as the km text and is overwritten only in the miles case, so s
			// holds one of the two before each call.
			if (S.DISTANCE == 1609){
				s = "2160 miles";
			}
			TB.text_fade(canvas, 50, 18, 10, 500, true,
					"Diameter:    " + s, 1, 0,paint,f);
				s = "356400 km";
					if (S.DISTANCE == 1609){
						s = "221457 miles";
					}
			TB.text_fade(canvas, 50, 18, 10, 520, true,
					"Smallest distance to the earth:    " + s, 1, 0,paint,f);
			s = "406700 km";
			if (S.DISTANCE == 1609){
				s = "252712 miles";
			}
			TB.text_fade(canvas, 50, 18, 10, 540, true,
					"Greatest distance to the earth:    " + s, 1, 0,paint,f);
			s = "384400 km";
			if (S.DISTANCE == 1609){
				s = "238855 miles";
			}
			TB.text_fade(canvas, 50, 18, 10, 560, true,
					"Average distance to the earth:    " + s, 1, 0,paint,f);
			TB.text_fade(canvas, 50, 18, 10, 580, true,
					"Rotation around the axis:    27.5 days", 1, 0,paint,f);
			TB.text_fade(canvas, 50, 18, 10, 600, true,
					"Rotation around the earth:    27.5 days", 1, 0,paint,f);
			TB.text_fade(canvas, 50, 18, 10, 620, true,
					"Duration of the phases:    29.5 days", 1, 0,paint,f);	
			TB.text_fade(canvas, 50, 18, 10, 640, true,
					"Gravity:    1/6 of gravity of the earth", 1, 0,paint,f);		
		} else {
			// The German branch mirrors the English one row for row, with the same positions and
			// the same unit switch.
			TB.text_fade(canvas, 50, 18, 10, 480, true,
					"Temperatur:    130 bis -160 Grad", 1, 0,paint,f);
			s = "3476 km";
			if (S.DISTANCE == 1609){
				s = "2160 miles";
			}
			TB.text_fade(canvas, 50, 18, 10, 500, true,
					"Durchmesser:    " + s, 1, 0,paint,f);
			s = "356400 km";
					if (S.DISTANCE == 1609){
						s = "221457 miles";
					}
			TB.text_fade(canvas, 50, 18, 10, 520, true,
					"Kleinster Abstand zur Erde:    " + s, 1, 0,paint,f);
			s = "406700 km";
			if (S.DISTANCE == 1609){
				s = "252712 miles";
			}
			TB.text_fade(canvas, 50, 18, 10, 540, true,
					"Groesster Abstand zur Erde:    " + s, 1, 0,paint,f);
			s = "384400 km";
			if (S.DISTANCE == 1609){
				s = "238855 miles";
			}
			TB.text_fade(canvas, 50, 18, 10, 560, true,
					"Mittlerer Abstand zur Erde:    " + s, 1, 0,paint,f);
			TB.text_fade(canvas, 50, 18, 10, 580, true,
					"Drehung um die Achse:    27,5 Tage", 1, 0,paint,f);
			TB.text_fade(canvas, 50, 18, 10, 600, true,
					"Drehung um die Erde:    27,5 Tage", 1, 0,paint,f);
			TB.text_fade(canvas, 50, 18, 10, 620, true,
					"Dauer der Phasen:    29,5 Tage", 1, 0,paint,f);	
			TB.text_fade(canvas, 50, 18, 10, 640, true,
					"Schwerkraft:    1/6 der Erdanziehungskraft", 1, 0,paint,f);		
		}		
	}
}

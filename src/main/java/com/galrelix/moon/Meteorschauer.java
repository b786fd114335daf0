/*
 * Animates one shooting star on a Canvas at night and draws date-dependent meteor-shower labels
 * and info panels in German or English. meteorschauer01 and then meteorschauer02 turn a month and
 * day into shower codes stored in the fields. They also set rnd, which showMeteorschauer passes to
 * TB.getRnd each frame while no meteor is in flight. meteorschauer_text draws labels from the
 * stored codes, while showinfo takes the codes as arguments. Both read and write K.infofeld, so a
 * label opens a panel that showinfo later draws and closes.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Meteorschauer {
	/**
	 * Head of the streak, kept in unscaled units and multiplied by K.scaleX and K.scaleY only when
	 * drawing.
	 */
	private double stern_x;
	private double stern_y;
	/**
	 * Displacement added to the head on each moving frame; its length is always 20 because it
	 * comes from cos and sin of one angle.
	 */
	private double stern_vx;
	private double stern_vy;
	/**
	 * 0 when no meteor exists and a new one may spawn; 1 while one is in flight.
	 */
	private int stern_flag;
	/**
	 * Fading opacity, reset to 230 at spawn and lowered by 4 per frame while the head is outside
	 * the central area.
	 */
	private int alpha_flag;
	/**
	 * Frame counter; the meteor moves and changes colour only on frames where it is 0.
	 */
	private int anim_flag;
	/**
	 * Shower codes: the tens digit picks the shower and a units digit of 1 marks the days around
	 * its peak; 0 means no shower.
	 */
	private int meteorschauer, meteorschauer2;
	/**
	 * Argument given to TB.getRnd in the spawn test; the date methods lower it on peak days. It
	 * stays 0 until meteorschauer01 runs.
	 */
	private int rnd;
	/**
	 * Colour of the streak, kept between frames so non-moving frames reuse the last colour.
	 */
	int b, g, r;

	/**
	 * Nothing is spawned, moved or drawn unless the sun's altitude alti is below -4. A meteor in
	 * flight keeps its state until alti qualifies again.
	 */
	public void showMeteorschauer(Canvas canvas, Paint p1, double alti) {
		double yy1, xx2, yy2;
		if (alti < -4) {
			if (stern_flag == 0) {
				// A meteor starts only when this draw returns exactly 5. No spawn happens while
				// another meteor is in flight.
				if (TB.getRnd(rnd) == 5) {
					// Angle in degrees; a draw of 65 gives 90 degrees, so vx is 0 and vy is 20,
					// and the meteor falls straight down.
					yy1 = (TB.getRnd(130) + 25);
					// degrees to radians
					yy1 *= K.co;
					stern_vx = Math.cos(yy1) * 20;
					stern_vy = Math.sin(yy1) * 20;
					// New meteors always start at the top edge (y 0), with x offset from 120.
					stern_x = TB.getRnd(100) + 120;
					stern_y = 0;
					stern_flag = 1;
					alpha_flag = 230;
				}
			} else {
				// Throttles movement. With speed_flag 6 the counter runs 1, 2, 0, so the head
				// moves every third call. With speed_flag 1 it resets on every call. With
				// speed_flag 0 or less it is left alone and stays 0 after initMeteorschauer, so
				// the meteor moves every call.
				if (K.speed_flag > 0 )
					if ((++anim_flag) >= (K.speed_flag / 2))
						anim_flag = 0;

				if (anim_flag == 0) {
					stern_x += stern_vx;
					stern_y += stern_vy;
				}

				// Tail end, twelve steps behind the head, so the streak is always 240 units long
				// whatever its direction.
				xx2 = stern_x - (stern_vx * 12);
				yy2 = stern_y - (stern_vy * 12);

				// Leaving this wider box ends the flight, but the streak is still drawn once more
				// in this call.
				if (stern_x < -120 | stern_x > 600 | stern_y > 720) {
					stern_flag = 0;
				}

				// Outside the central band the streak fades by 4 per frame down to a floor of 10.
				// From 230 that takes 55 frames. Inside the band it is drawn fully opaque, while
				// alpha_flag keeps its lowered value.
				if (stern_y > 480 | stern_x > 380 | stern_x < 100) {
					alpha_flag -= 4;
					if (alpha_flag < 10)
						alpha_flag = 10;
					yy1 = alpha_flag;
				} else {
					yy1 = 0xff;
				}

				// A new random colour is picked only on moving frames, so the streak flickers at
				// the movement rate.
				if (anim_flag == 0) {
					r = TB.getRnd(80)+175;
					g = TB.getRnd(80)+175;
					b = TB.getRnd(80)+175;
					// Stroke width is set only on moving frames; other frames rely on p1 keeping
					// the 3 from an earlier one.
					p1.setStrokeWidth(3);
				}

				p1.setColor(Color.argb((int) yy1, r, g, b));

				canvas.drawLine((float)(stern_x * K.scaleX),(float) (stern_y * K.scaleY),
								(float)(xx2 * K.scaleX), (float)(yy2* K.scaleY), p1);
			}
		}
	}

	/**
	 * Draws the left icon at (10,110) when sw is nonzero and the right icon at (450,110) when hp
	 * is nonzero. showinfo tests TB.koll with rectangles near these two corners.
	 */
	public void meteor_symbol(Canvas canvas, int sw, int hp) {
		if (sw != 0)
			canvas.drawBitmap(Bmp.sternschnuppe,
							(int) (10 * K.scaleX),
							(int) (110 * K.scaleY), null);
		if (hp != 0)
			canvas.drawBitmap(Bmp.sternschnuppe_hp,
							(int) (450 * K.scaleX),
							(int) (110 * K.scaleY),  null);
	}

	/**
	 * Draws up to two stacked label boxes, one for each stored shower code. When TB.koll returns 2
	 * for x,y and a box, K.infofeld is set to that box's panel. Both boxes share the left edge x2
	 * and width w.
	 */
	public void meteorschauer_text(Canvas canvas, Paint p1, int x, int y) {
		String str1 = "", str1a = "";
		String str2 = "", str2a = "";
		int h = 30;
		int x2 = 40;
		int x2b = 60;
		int w = 360;

		if ((meteorschauer != 0) | (meteorschauer2 != 0)) {
			if (S.LANGUAGE == K.DEU) {
				// German texts; peak codes add a rate line, and some widen the box to 420 and move
				// its left edge to 30.
				switch (meteorschauer) {
				case 20:
					str1 = "Meteorschauers der Lyriden";
					break;
				case 21:
					str1 = "Hoehepunkt des Meteorschauers der Lyriden";
					str1a = "Bis zu 20 Meteore pro Stunde";
					break;
				case 40:
					str1 = "Meteorschauers der Delta-Aquariiden";
					break;
				case 41:
					str1 = "Hoehepunkt des Meteorschauers der Delta-Aquariiden";
					str1a = "Bis zu 40 Meteore pro Stunde";
					x2b = 30;
					w = 420;
					break;
				case 50:
					str1 = "Meteorschauers der Orioniden";
					break;
				case 51:
					str1 = "Hoehepunkt des Meteorschauers der Orioniden";
					str1a = "Bis zu 20 Meteore pro Stunde";
					x2b = 30;
					w = 420;
					break;
				case 60:
					str1 = "Meteorschauers der Geminiden";
					break;
				case 61:
					str1 = "Hoehepunkt des Meteorschauers der Geminiden";
					str1a = "Bis zu 150 Meteore pro Stunde";
					x2b = 30;
					w = 420;
					break;
				}

				// Apart from code 31, every case including no second shower sets x2 to x2b. A
				// layout change made by the first switch therefore also moves both boxes. Example:
				// German code 61 gives a box from 30 to 450.
				switch (meteorschauer2) {
				case 10:
					str2 = "Meteorschauers der Perseiden";
					x2 = x2b;
					break;
				case 11:
					str2 = "Hoehepunkt des Meteorschauers der Perseiden";
					str2a = "Mehr als 100 Meteore pro Stunde";
					x2 = x2b;
					break;
				case 30:
					str2 = "Meteorschauers der Mai-Aquariiden";
					x2 = x2b;
					break;
				case 31:
					str2 = "Hoehepunkt des Meteorschauers d.Mai-Aquariiden";
					str2a = "Bis zu 50 Meteore pro Stunde";
					w = 400;
					break;
				case 70:
					str2 = "Meteorschauers der Ursiden";
					x2 = x2b;
					break;
				case 71:
					str2 = "Hoehepunkt des Meteorschauers der Ursiden";
					str2a = "Bis zu 10 Meteore pro Stunde";
					x2 = x2b;
					break;
				default:
					x2 = x2b;
					break;
				}
			} else {
				switch (meteorschauer) {
				case 20:
					str1 = "Meteor shower of the Lyrids";
					break;
				case 21:
					str1 = "Peak of the Lyrids meteor shower";
					str1a = "Up to 20 meteors per hour";
					break;
				case 40:
					str1 = "Meteor shower of the Delta-Aquariids";
					break;
				case 41:
					str1 = "Peak of the Delta-Aquariids meteor shower";
					str1a = "Up to 40 meteors per hour";
					x2b = 40;
					w = 400;
					break;
				case 50:
					str1 = "Meteor shower of the Orionids";
					break;
				case 51:
					str1 = "Peak of Orionids meteor shower";
					str1a = "Up to 20 meteors per hour";
					break;
				case 60:
					str1 = "Meteor shower of the Geminids";
					break;
				case 61:
					str1 = "Peak of Geminids meteor shower";
					str1a = "Up to 150 meteors per hour";
					break;
				}

				switch (meteorschauer2) {
				case 10:
					str2 = "Meteor shower of the Perseids";
					x2 = x2b;
					break;
				case 11:
					str2 = "Peak of the Perseids meteor shower";
					str2a = "More then 100 meteors per hour";
					x2 = x2b;
					break;
				case 30:
					str2 = "Meteor shower of the Eta-Aquariids";
					x2 = x2b;
					break;
				case 31:
					str2 = "Peak of the Eta-Aquariids meteor shower";
					str2a = "Up to 50 meteors per hour";
					w = 400;
					break;
				case 70:
					str2 = "Meteor shower of the Ursids";
					x2 = x2b;
					break;
				case 71:
					str2 = "Peak of the Ursids meteor shower";
					str2a = "Up to 10 meteors per hour";
					x2 = x2b;
					break;
				default:
					x2 = x2b;
					break;
				}
			}

			// This local b shadows the blue colour field and holds the current text baseline.
			int b = 570;

			if (meteorschauer != 0) {
				// Box height is 50 when a rate line follows the title, otherwise 30.
				h = (!str1a.equals("")) ? 50 : 30;
				drawInfoBkgd(canvas, p1, x2, 550, w, h, 200);

				if (TB.koll(x, y, x2, 550, w, h) == 2)
					K.infofeld = K.INFO_METEOR1;

				TB.text1(canvas, 60, 20, 0, b, 10, str1, 1, p1);
				if (!str1a.equals("")) {
					// After the first box, b advances so the second box begins 2 units below it.
					// With a rate line b ends at 622, and the second box starts at 602 while the
					// first ends at 600. Without one, b ends at 602, and the box starts at 582
					// against an end of 580.
					b = b + 18;
					TB.text1(canvas, 60, 20, 0, b, 10, str1a, 1, p1);
					b += 34;
				} else
					b += 32;
			}
			if (meteorschauer2 != 0) {
				h = (!str2a.equals("")) ? 50 : 30;
				// If only the second shower exists, b is still 570, so this box takes the first
				// box's place at 550.
				drawInfoBkgd(canvas, p1, x2, b - 20, w, h, 200);
				if (TB.koll(x, y, x2, b - 20, w, h) == 2)
					K.infofeld = K.INFO_METEOR2;

				TB.text1(canvas, 80, 20, 0, b, 10, str2, 1, p1);
				TB.text1(canvas, 80, 20, 0, b + 18, 10, str2a, 1, p1);
			}
		}

	}

	/**
	 * Draws the panel chosen by K.infofeld, using the codes m and m2 passed in rather than the
	 * stored fields. Each panel draws its own close icon. If K.infofeld is set while m is 0, only
	 * the background and close icon appear.
	 */
	public void showinfo(Canvas canvas, Paint p1, int x, int y, int m, int m2) {

		if (m != 0) {
			// When TB.koll returns 2 for x,y and the rectangle at (0,100), the first panel opens.
			if (TB.koll(x, y, 0, 100, 50, 50) == 2)
				K.infofeld = K.INFO_METEOR1;
		}
		// The first panel is 460 by 216 at (10,110); every shower in it starts its title at y 140.
		if (K.infofeld == K.INFO_METEOR1) {
			drawInfoBkgd(canvas, p1, 10, 110, 460, 200 + 16, 200);
			if (m == 20 | m == 21) {
				// Title at 140, then body lines at 170 and every 22 units after, ending at 280.
				int b = 140;
				if (S.LANGUAGE == K.DEU) {
					TB.text1(canvas, 60, 20, 0, b, 10, "Meteorschauer der Lyriden", 1, p1);
					b += 30;
					TB.text1(canvas, 80, 20, 0, b, 10,	"Vom 14. bis 30.April ist der Meteorschauer der Lyriden", 1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,	"bei klarer Nacht zu sehen. Dann kreuzt die Erde den", 1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,	"Meteorstrom des Kometen C/1861 G1 Thattcher. Der", 1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,	"Höhepunkt, mit bis zu 20 Meteoren pro Stunde ist am", 1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,	"23.April weltweit zu beobachten. Die scheinbare Quelle", 1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,	"der Lyriden ist das Sternbild Leier (lat. Lyra)", 1, p1);
				} else {
					TB.text1(canvas, 60, 20, 0, b, 10, "Meteor shower of the Lyrids", 1, p1);
					b += 30;
					TB.text1(canvas, 80, 20, 0, b, 10,	"From April 14th to 30th, the meteor shower of the Lyrids", 1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10, "can be seen on a clear night. Then the Earth crosses", 1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10, "the meteor shower of the cometen C/1861 G1 Thatcher. The", 1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b,10,"peak, with up to 20 meteors per hour, can be observed", 1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,"worldwide on April 23rd. The apparent source of the Lyrids", 1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10, "is the constellation Lyra", 1, p1);

				}
			}
			if (m == 40 | m == 41) {
				int b = 140;
				if (S.LANGUAGE == K.DEU) {
					TB.text1(canvas,60, 20, 0, b, 10, "Meteorschauer der Delta-Aquariiden", 1, p1);

					b += 30;
					TB.text1(canvas,80, 20, 0, b, 10,
							"Vom 12.Juli bis 23.August ist der Meteorschauer der Delta-",
							1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"Aquariiden auf der Südhalbkugel zu sehen. Die Meteore",1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"stammen vom Komet 96P Machholz. Der Höhepunkt, mit bis",1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"zu 40 Meteoren pro Stunde ist am 30.Juli zu beobachten",1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"Die scheinbare Quelle der Delta-Aquariiden ist das", 1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"Sternbild Wassermann (lat. Aquarius)", 1, p1);

				} else {
					TB.text1(canvas,60, 20, 0, b, 10, "Meteor shower of the Delta-Aquariids", 1, p1);

					b += 30;
					TB.text1(canvas,80, 20, 0, b, 10,
							"From July 12th to August 23rd, the Delta Aquariid meteor",1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"shower can be seen in the southern hemisphere.", 1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"The meteors come from Comet 96P Machholz. The peak,",1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"with up to 40 meteors per hour, can be observed on",1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"July 30th. The apparent source of the Delta Aquariids is", 1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"the constellation Aquarius", 1, p1);

				}
			}
			// The Orionid text has eight body lines, so it uses a 22 gap after the title. Its last
			// line then lands at 316, inside the panel's lower edge at 326.
			if (m == 51 | m == 50) {
				int b = 140;
				if (S.LANGUAGE == K.DEU) {
					TB.text1(canvas,60, 20, 0, b, 10, "Meteorschauer der Orioniden", 1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"Die Orioniden erscheinen zwischen den 2.Okt. und 7.Nov.",1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Sie gelten, neben den Perseiden, als einer der schönsten", 1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Meteorschauer. Die Orioniden sind bekannt für ihre hohe", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							 "Geschwindigkeit. Sie verglühen mit einer langen Leuchtspur.", 1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"Manche Meteore können auch als Feuerbälle explodieren.",1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"Der Höhepunkt, mit bis zu 20 Meteoren pro Stunde ist um",1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"den 22.Oktober zu beobachten. Die Orioniden scheinen aus",1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"dem Sternbild Orion zu kommen.", 1, p1);

				} else {
					TB.text1(canvas, 60, 20, 0, b, 10, "Meteor shower of the Orionids", 1,p1);

					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"The Orionids appear between Oct.2nd and Nov.7th.", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Along with the Perseids, they are considered one of the", 1,
							p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"most beautiful meteor showers. The Orionids are known for",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"their high speed. They burn up with a long tracer. Some", 1,
							p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"meteors can also explode as fireballs. The peak, with up",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b,  10,
							 "to 20 meteors per hour, can be observed around Oct.22nd.",
							1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"The apparent source of the Orionids is the", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"constellation Orion.", 1, p1);

				}
			}
			if (m == 61 | m == 60) {
				int b = 140;
				if (S.LANGUAGE == K.DEU) {
					TB.text1(canvas,60, 20, 0, b, 10, "Meteorschauer der Geminiden",1, p1);
					b += 30;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Vom 4. bis 20.Dezember ist der Meteorschauer d.Geminiden", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"bei klarer Nacht zu sehen. Dann kreuzt die Erde das", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Staubfeld, welches der Asteroid 3200 Phaeton hinterlassen",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"hat. Der Höhepunkt, mit bis zu 150 Meteoren pro Stunde ist",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							 " am 14.Dez. weltweit zu beobachten. Die scheinbare Quelle",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							" der Geminiden ist das Sternbild Zwilling (lat. Gemini)",
							1, p1);

				} else {
					TB.text1(canvas, 60, 20, 0, b, 10, "Geminid meteor shower", 1, p1);

					b += 30;

					TB.text1(canvas, 80, 20, 0, b, 10,
							"From December 4th to 20th, the Geminid meteor shower",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							" can be seen on a clear night. Then the Earth crosses",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"the dust field left behind by asteroid 3200 Phaeton. The ",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"peak, with up to 150 meteors per hour, can be observed",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"worldwide on December 14th. The apparent source of",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"the Geminids is the constellation Gemini",
							1, p1);

				}
			}

			// The close icon sits at y 305, and the tested rectangle starts 10 units higher and
			// left of it. The check runs after drawing, so the panel still appears in the frame
			// where it is closed.
			int h = 305;
			canvas.drawBitmap(Bmp.icon_x, (int) (440 * K.scaleX), (int) (h * K.scaleY), p1);
			// When TB.koll returns 2 for this rectangle, TB.vib is called and K.infofeld is
			// cleared to 0, closing the panel on the next call.
			if (TB.koll(x, y, 430, h - 10, 50, 50) == 2) {
				TB.vib(10, S.VIBRATE);
				K.infofeld = 0;
			}
		}
		// When TB.koll returns 2 for the rectangle at (430,100), near the right icon, the second
		// panel opens.
		if (m2 != 0) {
			if (TB.koll(x, y, 430 , 100, 50, 50) == 2)
				K.infofeld = K.INFO_METEOR2;
		}
		// h holds the close icon's y; it is 305 unless the taller Eta-Aquariid panel moves it.
		if (K.infofeld == K.INFO_METEOR2) {
			int b = 110;
			int h = 305;
			// This panel is 260 high, running from 110 to 370, to fit nine body lines from 156 to
			// 332. The close icon therefore moves to 346, below the text and still inside the
			// panel.
			if ((m2 == 30 | m2 == 31)) {
				b = 110;
				drawInfoBkgd(canvas, p1, 10, b, 460, 200 + 60, 200);
				b += 22;
				if (S.LANGUAGE == K.DEU) {
					TB.text1(canvas, 60, 20, 0, b, 10, "Meteorschauers der Mai(Eta)-Aquariiden", 1, p1);
					b += 24;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Vom 19.April bis 28.Mai ist der Meteorschauer der", 1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Mai(Eta)-Aquariiden zu sehen. Dann kreuzt die Erde die",	1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Bahn aus Trümmerstücken des Halleyschen Kometen. Die",	1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Eta-Aquariiden sind bekannt für ihre sehr hohe",	1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Geschwindigkeit. Sie verglühen mit einer langen Leuchtspur.", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Manche Meteore können auch als Feuerbälle explodieren.", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Der Höhepunkt, mit bis zu 50 Sternschnuppen pro Stunde",	1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"ist am 6.Mai weltweit zu beobachten. Die scheinbare",	1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Quelle der Eta-Aquariiden ist das Sternbild", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Wassermann (lat. Aquarius)", 1, p1);

				} else {
					TB.text1(canvas,  60, 20, 0, b, 10, "Meteor shower of the Eta-Aquariids", 1,p1);

					b += 24;
					TB.text1(canvas,  80, 20, 0, b, 10,
							"From April 19th to Mai 28th, the meteor shower of the",
							1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Eta-Aquariids can be seen on a clear night. Then the", 1,p1);
					b += 22;
					TB.text1(canvas,  80, 20, 0, b, 10,
							"Earth crosses the orbit of debris from Halley's Comet.",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"The Eta-Aquariids are known for their very high speed.",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"They burn up with a long tracer. Some meteors can also", 1,
							p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"explode as fireballs. The peak, with up to 50 shooting",	1, p1);
					b += 22;
					TB.text1(canvas,  80, 20, 0, b, 10,
							"stars per hour, can be observed worldwide on Mai 6th.",1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"The apparent source of the Eta-Aquariids is the", 1, p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"constellation Aquarius.", 1, p1);

				}
				h = 346;
			}

			// The Perseid title is drawn at 132; the body starts at 156 in German and at 162 in
			// English.
			if ((m2 == 11 | m2 == 10)) {
				b = 110;
				drawInfoBkgd(canvas, p1, 10, b, 460, 200 + 16, 200);
				if (S.LANGUAGE == K.DEU) {
					TB.text1(canvas, 60, 20, 0, b + 22, 10, "Meteorschauers der Perseiden", 1, p1);
					b += 46;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Vom 17.Juli bis 24.August sind die Perseiden zu sehen.", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Manche Sternschnuppen der Perseiden glühen kurz so", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"hell auf wie die Venus. Die Meteore stammen vom Kometen", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"109P/Swift-Tuttle. Der Höhepunkt, mit bis zu 110",1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Meteoren pro Stunde ist um den 12.August zu beobachten.",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Am besten sind sie zu sehen auf der Nordhalbkugel. Die", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"scheinbare Quelle der Perseiden ist das Sternbild", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"des Perseus.", 1, p1);

				} else {
					TB.text1(canvas, 60, 20, 0, b + 22, 10, "Meteor shower of the Perseids", 1, p1);
					b += 46 + 6;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"From July 17th to August 24th the Perseids can be seen.",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Some of its shooting stars briefly glow as brightly as", 1,
							p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Venus. The meteors are from comet 109P/Swift-Tuttle.", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"The peak, with up to 110 shooting stars per hour, can be",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"observed worldwide around August 12th. They are best", 1,
							p1);
					b += 22;
					TB.text1(canvas,80, 20, 0, b, 10,
							"seen in the northern hemisphere. The apparent source", 1,
							p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"of the Perseids is the constellation Perseus.", 1, p1);
				}
			}

			// The Ursid title is drawn at 136 and the body starts at 166.
			if ((m2 == 71 | m2 == 70)) {
				b = 110;
				drawInfoBkgd(canvas, p1, 10, b, 460, 200 + 16, 200);
				if (S.LANGUAGE == K.DEU) {
					TB.text1(canvas, 60, 20, 0, b + 22 + 4, 10,
							"Meteorschauer der Ursiden", 1, p1);
					b += 46 + 10;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Vom 17.bis 26.Dezember ist der Meteorschauer d. Ursiden", 1,
							p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"bei klarer Nacht zu sehen. Dann kreuzt die Erde die", 1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Umlaufbahn des Kometen 8P/Tuttle dessen Bruchstücke", 1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"in der Atmosphäre verglühen. Der Höhepunkt, mit bis zu", 1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"10 Meteoren pro Stunde ist am 22/23.Dez. auf der Nord-",	1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"halbkugel zu beobachten. Die scheinbare Quelle ist das ",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"Sternbild Ursa Minor", 1, p1);

				} else {
					TB.text1(canvas, 60, 20, 0, b + 22 + 4, 10,
							"Ursids meteor shower", 1, p1);
					b += 46 + 10;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"From December 17th to 26th, the Ursid meteor shower can",
							1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"be seen on a clear night. Then the Earth crosses the", 1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"orbit of comet 8P/Tuttle whose fragments burn up in",	1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"the atmosphere. The peak, with up to 10 meteors per",1, p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"hour, can be observed on December 22/23th in the", 1,p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"northern hemisphere. The apparent source of the Ursids", 1,
							p1);
					b += 22;
					TB.text1(canvas, 80, 20, 0, b, 10,
							"is the constellation Ursa Minor", 1, p1);

				}
			}

			canvas.drawBitmap(Bmp.icon_x, (int) (440 * K.scaleX),	(int) (h * K.scaleY), p1);
			if (TB.koll(x, y, 430, h - 10, 50, 50) == 2) {
				TB.vib(10, S.VIBRATE);
				K.infofeld = 0;
			}
		}

	}

	/**
	 * Fills a rounded rectangle in grey with opacity b, scaling the unscaled box with K.scaleX and
	 * K.scaleY. Both corner radii use K.scaleY. p1's colour stays set to this grey after the call.
	 */
	private void drawInfoBkgd(Canvas canvas, Paint p1, float x1, float y1, float w1, float h1, int b) {
		p1.setColor(Color.argb(b, 96, 96, 96));
		canvas.drawRoundRect(
							(int) (x1 * K.scaleX),
							(int) (y1 * K.scaleY),
							(int) ((x1 + w1) * K.scaleX),
							(int) ((y1 + h1) * K.scaleY),
							(int) (10 * K.scaleY),
							(int) (10 * K.scaleY), p1);
	}

	/**
	 * Clears any meteor in flight and sets the streak colour to white. The shower codes and rnd
	 * are not reset here.
	 */
	public void initMeteorschauer() {
		stern_flag = 0;
		anim_flag = 0;
		b = g = 255;
		r = 255;
	}

	/**
	 * Maps month m and day t to the first shower code, with 0 for none. Every call resets rnd to
	 * 200 before checking the windows. Inside a window rnd becomes 80, on the days next to the
	 * peak 40, and on the peak day 25. Example: m 7, t 30 gives code 41 and rnd 25.
	 */
	public int meteorschauer01(int m, int t) {
		meteorschauer = 0;
		rnd = 200;

		// Lyrids, April 14 to 30, peak on the 22nd.
		if (m == 4 & (t >= 14 & t <= 30)) {
			meteorschauer = 20;
			rnd = 80;
			if (t == 21 | t == 23) {
				rnd = 40;
				meteorschauer = 21;
			}
			if (t == 22) {
				rnd = 25;
				meteorschauer = 21;
			}
		}
		// Delta-Aquariids start July 12 and continue into August through the next check, up to
		// August 23. The peak is July 30.
		if (m == 7 & t >= 12) {
			meteorschauer = 40;
			rnd = 80;
			if (t == 31 | t == 29) {
				rnd = 40;
				meteorschauer = 41;
			}
			if (t == 30) {
				rnd = 25;
				meteorschauer = 41;
			}
		}
		if (m == 8 & t <= 23) {
			meteorschauer = 40;
			rnd = 80;
		}

		// Orionids, October 2 to November 7 across two checks, peak October 22.
		if (m == 10 & t >= 2) {
			meteorschauer = 50;
			rnd = 80;
			if (t == 21 | t == 23) {
				rnd = 40;
				meteorschauer = 51;
			}
			if (t == 22) {
				rnd = 25;
				meteorschauer = 51;
			}
		}
		if (m == 11 & t <= 7) {
			meteorschauer = 50;
			rnd = 80;
		}

		// Geminids, December 4 to 20, peak on the 14th.
		if (m == 12 & (t >= 4 & t <= 20)) {
			meteorschauer = 60;
			rnd = 80;
			if (t == 13 | t == 15) {
				rnd = 40;
				meteorschauer = 61;
			}
			if (t == 14) {
				rnd = 25;
				meteorschauer = 61;
			}
		}

		return meteorschauer;
	}

	/**
	 * Maps m and t to the second shower code. It lowers the rnd left by meteorschauer01 only where
	 * its own limit is smaller, so the busier shower sets the spawn argument. Example: m 8, t 12
	 * gives Delta-Aquariids 40 with rnd 80 first. This call then returns 11 with rnd 25.
	 */
	public int meteorschauer02(int m, int t) {
		meteorschauer2 = 0;
		// Any rnd above 80 becomes 200, the no-shower value.
		if (rnd > 80)
			rnd = 200;

		// Eta-Aquariids, April 19 to May 28, peak May 6.
		if (m == 4 & t >= 19) {
			meteorschauer2 = 30;
			if (rnd > 80)
				rnd = 80;
		}

		if (m == 5 & t <= 28) {
			meteorschauer2 = 30;
			if (rnd > 80)
				rnd = 80;
			if (t == 5 | t == 7) {
				meteorschauer2 = 31;
				if (rnd > 40)
					rnd = 40;
			}
			if (t == 6) {
				meteorschauer2 = 31;
				if (rnd > 25)
					rnd = 25;
			}
		}

		// Perseids, July 17 to August 24; the next check turns August 11 to 13 into the peak code.
		if ((m == 7 & t >= 17)| (m == 8 & t <= 24)) {
			if (rnd > 80)
				rnd = 80;
			meteorschauer2 = 10;
		}
		if (m == 8) {
			if (t == 11 | t == 13) {
				if (rnd > 40)
					rnd = 40;
				meteorschauer2 = 11;
			}
			if (t == 12) {
				if (rnd > 25)
					rnd = 25;
				meteorschauer2 = 11;
			}
		}

		// Ursids assign rnd outright. On the overlapping days, December 17 to 20, the Geminid
		// window has already set 80, so the result equals taking the minimum.
		if (m == 12 & (t >= 17 & t <= 26)) {
			meteorschauer2 = 70;
			rnd = 80;
			if (t == 21 | t == 23) {
				rnd = 40;
				meteorschauer2 = 71;
			}
			if (t == 22) {
				rnd = 25;
				meteorschauer2 = 71;
			}
		}

		return meteorschauer2;
	}
};

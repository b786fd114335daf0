/*
 * Builds a page of moon-linked biological and tidal events for the current moment and draws it
 * onto an Android Canvas. show_chrono is the entry point: it resets the table and selection when
 * the weekday value changes, paints the background and date, then hands the moon data to
 * chronobiologie. That method derives 0/1 flags from moon age, illumination, distance, month and
 * day, and writes matching event codes into the chrono table in a fixed order. It then works out
 * the selected grid slot from the touch point and draws up to eight symbols. The selected slot's
 * code goes to chronoinfos, which draws the German or English text panel below the grid; touchflag
 * keeps that selection across calls until the weekday changes or the list gets shorter.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/*
Dieses Modul stellt biologische Ereignisse, die vom Mondlauf abhaengig sind als Liste dar
*/


public class Chronobiologie
{

	/**
	 * Row count of the chrono table. Rows 0 to 9 exist, but only rows 0 to 7 are covered by the 2
	 * by 4 grid that is touch-tested and drawn.
	 */
	private static final int MAX_EL = 10;
    /**
     * Column of a chrono row that holds the event code (10, 20, 30, ... 99), or -1 for an empty
     * slot; the code selects both the bitmap and the info text. Several writes further down use
     * the literal 0 for this column and must stay in step with it.
     */
    private static final int SYMBOL = 0;
    /**
     * Column of a chrono row that holds 1 for the slot whose info panel is shown and 0 otherwise;
     * the touch loop writes it with the literal index 1.
     */
    private static final int INFO = 1;
    /**
     * Kilometres per mile. The distance is divided by it when S.DISTANCE equals 1609; for example
     * 363000 km / 1.60934 gives 225558 after the cast to int.
     */
    static final double KM2MILES = 1.60934;

    // Chronobiologischer Index
    private final int [][] chrono;
	/**
	 * Draws the date line at the top of each page in show_chrono, before any of the moon content.
	 */
	private final AnzeigeDatum myDate;

	/**
	 * Used only through bmpindex, which turns the moon age into the index of the phase bitmap in
	 * Bmp.kmoon.
	 */
	private final AnzeigeKalender myKalender;

	/**
	 * Weekday value from the last rebuild. show_chrono compares the incoming akt_wtag with it, so
	 * the table and selection reset once per weekday change. It starts at 0, so a first call with
	 * akt_wtag 0 does not run init_chrono.
	 */
	private int wtag_sec;
	/**
	 * Index of the selected slot in the chrono table, or -1 for none. It outlives single calls, so
	 * a tap keeps its panel open on later frames; chronobiologie turns -1, or an index at or past
	 * the current list length, into 0.
	 */
	private int touchflag;


	/**
	 * Allocates the 10 by 2 event table and the date and calendar helpers. Until init_chrono runs,
	 * the table holds Java's default zeros and touchflag is 0.
	 */
	public Chronobiologie()
	{
		// Each row is one grid slot: column SYMBOL holds the event code and column INFO holds the
		// selection mark.
		chrono = new int[MAX_EL][2];
		myDate = new AnzeigeDatum();
		myKalender = new AnzeigeKalender();
	}


	/**
	 * Marks all ten slots empty (code -1, no info) and clears the stored weekday and the
	 * selection. show_chrono calls it before storing the new weekday; storing first would leave
	 * wtag_sec at 0 and force a rebuild, and a lost selection, on every later frame.
	 */
	public void init_chrono()
	{
		int pi;

		for (pi=0; pi<MAX_EL; pi++)
		{
			chrono[pi][SYMBOL] = -1;
			chrono[pi][INFO] = 0;
		}
		wtag_sec = 0;
		// -1 means no slot is chosen; chronobiologie later falls back to slot 0 for it.
		touchflag = -1;
	}


	/*=========================================================================*
        Darstellen einer Seite
	 *=========================================================================*/
	public void show_chrono(Canvas canvas, Paint p, int touch_x, int touch_y,
							int grossklein, int plus_minus, int akt_year, int akt_month, int akt_day,
							int akt_hours, int akt_min, int akt_sec, int akt_wtag, int sommerzeit, int akt_distanz,
							double akt_ms, double akt_mp, int asc_desc)
	{
		// Neue Tabelle zusammenstellen ?
		if (akt_wtag != wtag_sec)
		{
			// A change of the weekday value counts as a new day: the table is wiped and any
			// earlier selection dropped, so slot 0 is highlighted again.
			init_chrono();
			wtag_sec = akt_wtag;
		}

		// Reseten des Bildes
		canvas.drawBitmap(Bmp.bkgMoon, (float)0.0, (float)0.0, null);
		// Datum anzeigen
		myDate.showDate(canvas, 32, akt_year, akt_month, akt_day, akt_hours, akt_min, akt_sec, akt_wtag, sommerzeit, grossklein,plus_minus,p);
		// The background bitmap and date are drawn first, so everything chronobiologie paints
		// lands on top of them. akt_distanz arrives in km; chronobiologie converts only its own
		// copy to miles when that unit is set.
		chronobiologie(canvas,p,akt_distanz,akt_ms,akt_mp,asc_desc,akt_month,akt_day,touch_x,touch_y);
	}


	
	/**
	 * month is 1 to 12 and day is the day of month. dkm is the distance in km, ms the
	 * moon age in days and mp the illuminated percentage. touch_x and touch_y are passed on to TB.koll
	 * for the touch test.
	 */
	private void chronobiologie(Canvas canvas, Paint p, int dkm, double ms, double mp, int asc, int month, int day, int touch_x, int touch_y)
	{

		// yp, rcnt and rcnt1 are reused as scratch pixel coordinates in several places, and rcnt
		// also briefly as a scratch value in the seed test. rr is a slot index, and i and j are
		// grid row and column.
		int yp, yoffset, rpos, rcnt, rcnt1, rr, m_index, i, j;
		// The event flags are ints that hold 0 or 1 and are combined with & and |, so each window
		// test below is a chain of 0/1 ANDs.
		int seedfullmoon, earthworm, fullmoon, sleep, newmoon, uricacid_newmoon, sleepwindow,
			spring_newmoon, spring_fullmoon, nipp_halfmoon;
		boolean superfullmoon;
		String s, cdis, cage;
		boolean event;


		// The near-earth flag is set from the kilometre value before any mile conversion, so the
		// 363000 limit is always in km: 362500 sets it, 363000 clears it. The flag is a shared
		// field of K, and the tide panels in chronoinfos and chronoinfos_eng read it again later
		// in the same frame.
		if (dkm < 363000) K.MOON_NEAR_EARTH = true; else K.MOON_NEAR_EARTH = false;

		// Full and new moon are judged by illumination alone: above 99.5 percent or below 0.5
		// percent. The two can never both be 1, so the full-moon and new-moon blocks below never
		// both add codes.
		fullmoon = (mp > 99.5)?1:0;
		newmoon = (mp < 0.5)?1:0;

		// The seed flag ends up 1 only when the moon age lies strictly between 12.0 and 14.7 days:
		// 13.2 gives 1, 14.7 gives 0.
		seedfullmoon = (ms > 12.0)?1:0;					// Aussaat vor Vollmond
		    seedfullmoon = seedfullmoon &
			((ms < 14.7)?1:0);

			rcnt = (ms < 14.7653)?2:1;
			seedfullmoon = seedfullmoon & ((rcnt == 2)?1:0);
			// A super full moon needs both illumination above 99.5 percent and the near-earth
			// flag. It only changes the suffix of the distance line and adds no event code of its
			// own.
			superfullmoon = (mp > 99.5) & K.MOON_NEAR_EARTH;

		// The earthworm window is a moon age strictly between 9.0 and 20.5 days. The month test
		// that chooses between the earthworm and grape codes comes later.
		earthworm = (ms > 9.0)?1:0;					// Aktivitaet der Regenwuermer
			earthworm = earthworm & ((ms < 20.5)?1:0);
		
		// This flag drives code 70, the uric acid entry around full moon, for a moon age strictly
		// between 14.5 and 16.9 days.
		sleep = (ms > 14.5)?1:0;					// Harnsaeureausscheidung um Vollmond
			sleep = sleep & ((ms < 16.9)?1:0);
			
		// Uric acid window around new moon: from 0.0 inclusive up to 4.9 exclusive, so an age of
		// exactly 0 counts.
		uricacid_newmoon = (ms >= 0.0)?1:0;					// Harnsaeureausscheidung um Neumond
			uricacid_newmoon = uricacid_newmoon & ((ms < 4.9)?1:0);

		// Sleep window: age above 10 and up to 12.5 inclusive, so 12.5 gives 1 and 10.0 gives 0.
		sleepwindow = (ms > 10)?1:0;					// Schlafzeitfenster
			sleepwindow = sleepwindow & ((ms <= 12.5)?1:0);

		// Springflut nach Neumond (0 - 3 Tage)
		spring_newmoon = (ms > 0.0)?1:0;
			// Both bounds are open here, so unlike the uric acid check, an age of exactly 0.0 does
			// not set the spring tide after new moon.
			spring_newmoon = spring_newmoon & ((ms < 3.0)?1:0);

		// Springflut nach Vollmond (14.76 - 17.76 Tage)
		spring_fullmoon = (ms > 14.76)?1:0;
			// Spring tide after full moon: age strictly between 14.76 and 17.76 days.
			spring_fullmoon = spring_fullmoon & ((ms < 17.76)?1:0);

		// Nippflut nach Halbmond
		nipp_halfmoon = (ms > 7.3)?1:0;
			nipp_halfmoon = nipp_halfmoon & ((ms < 10.3)?1:0);
			// The neap flag is ORed with a second window, 22 to 25 days, so both 8.0 and 23.5 give
			// 1, while 15.0 gives 0.
			nipp_halfmoon = nipp_halfmoon | (((ms > 22)?1:0) & ((ms < 25)?1:0));
			
		
		// Mondphasenbild anzeigen
		m_index = myKalender.bmpindex(ms);
        // yp scales the design value 36 by K.scaleY. yoffset centres an image scaled by K.scale
        // inside a 60-unit band scaled by K.scaleY. With scaleY 2.0 and scale 1.5, yp is 72 and
        // yoffset is (120 - 90) / 2 = 15, so the phase image starts at y 87.
        yp = (int)((double)36*K.scaleY);
        yoffset = (int)(((double)60*K.scaleY - (double)60*K.scale)/(double)2);
        // Drawn at x 0 with the shared Paint; m_index comes from the moon age alone.
        canvas.drawBitmap(Bmp.kmoon[m_index],(float)0.0,(float)yp+yoffset,p);
		// The illumination is printed as the raw double with a percent sign appended, without any
		// rounding.
		TB.text1(canvas, 60, 20, 2, 72, 34, mp+"%", 1,p);

		// Fuellen der chrono-Tabelle
		for (i=0; i<MAX_EL; i++)
			chrono[i][SYMBOL] = -1;

		// Only the local copy of the distance is converted, after the near-earth test above, so
		// that test keeps working in km.
		if (S.DISTANCE == 1609) dkm = (int)((double)dkm/KM2MILES);
		
		// Any S.LANGUAGE value other than K.DEU gives the English captions here, while the
		// direction caption and the info panels switch on K.ENG instead.
		cage = (S.LANGUAGE == K.DEU)?"Mondalter   "+ms+" Tage":"Moon age    "+ms+" days";
		cdis = (S.LANGUAGE == K.DEU)?"Entfernung  "+dkm:"Distance    "+dkm;
		cdis += (S.DISTANCE == 1609)?" miles":" km";
		// The inner if/else belongs to the outer if, so a suffix is added only when the moon is
		// near earth. It is the super-full-moon text when illumination is also above 99.5 percent,
		// and the near-earth text otherwise.
		if (K.MOON_NEAR_EARTH)
			if (superfullmoon)	cdis += (S.LANGUAGE == K.DEU)?"     (Supervollmond)":"     (Superfullmoon)";
			else				cdis += (S.LANGUAGE == K.DEU)?"     (Mond in Erdnaehe)":"     (Moon near earth)";

		// The moon age is printed as the raw double, and the distance as the truncated int in the
		// chosen unit.
		TB.text1(canvas, 80, 20, 70, 60, 34, cage, 1,p);
		TB.text1(canvas, 80, 20, 70, 84, 34, cdis, 1,p);

		// Only K.ABSTEIGEND selects the descending caption and bitmap; every other asc value is
		// shown as ascending. Both branches place the bitmap at x = 390 * K.scaleX and at the
		// phase image's y (36 * K.scaleY + yoffset), so the two line up.
		if (asc == K.ABSTEIGEND)
		{
			s = (S.LANGUAGE == K.ENG)?"Descending":"Absteigend";
			TB.text1(canvas, 76, 20, 285, 60, 34, s, 1, p);
			rcnt=(int) (390*K.scaleX);
			rcnt1=(int) ((double) 36*K.scaleY);
			rcnt1+=yoffset;
			canvas.drawBitmap(Bmp.mk_absteigend,(float)rcnt,(float)rcnt1,p);
		}
		else
		{
			// Any language other than K.ENG gets the German caption here.
			s = (S.LANGUAGE == K.ENG)?"Ascending":"Aufsteigend";
			TB.text1(canvas, 76, 20, 285, 60, 34, s, 1, p);
			rcnt=(int) (390*K.scaleX);
			rcnt1=(int) ((double) 36*K.scaleY);
			rcnt1+=yoffset;
			canvas.drawBitmap(Bmp.mk_aufsteigend,(float)rcnt,(float)rcnt1,p);
		}

		// An dieser Stelle werden alle wichtigen Tage aufgestellt an denen irgend was los ist
		rpos = 0;

		// Perigaeum Daten
		if (K.MOON_NEAR_EARTH)
		{
			// rpos is the next free slot and ends up as the list length. Each matched event writes
			// its code at rpos and advances it, so the order of these blocks is the order of the
			// symbols on screen, and perigee always takes slot 0 when present. Slots past rpos
			// keep the -1 set by the reset loop above.
			chrono[rpos][SYMBOL] = 10;
			rpos++;
		}

		//=================================================================
		//	SEED (Vollmond)
		//=================================================================
		if (seedfullmoon != 0)
		{
			// Code 20. Because the seed and sleep windows overlap for ages above 12.0 up to 12.5,
			// codes 20 and 80 can both be listed.
			chrono[rpos][SYMBOL] = 20;
			rpos++;
		}
		//=================================================================
		//	EARTHWORM/GRAPE
		//=================================================================
		if (earthworm != 0)
		{
			// Regenwuermer (Dezember + Februar + Maerz + April + Mai)
			event = (month == 12);
			// Code 40 is only added in December or February to May: with age 15, month 4 adds 40,
			// while month 7 adds nothing from this block.
			event = event | ((month >= 2) & (month <= 5));
			if (event) { chrono[rpos][SYMBOL] = 40; rpos++; }
			
			// Weinbeeren (1.Haelfte Juni)
			event = (month == 6) & (day <= 14);
			// Code 50 needs June and day 1 to 14 within the same age window. The month ranges do
			// not overlap, so one pass adds at most one of 40 and 50.
			if (event) { chrono[rpos][SYMBOL] = 50; rpos++; }
		}
		
		//=================================================================
        //	Bienen (FULLMOON)
		//	(Februar + Maerz + April + Mai + Juni + Juli + August +
		//	 September + Oktober)
        //=================================================================
		if (fullmoon != 0)
		{
			// At full moon the bee code 30 depends on months 2 to 10, but the colour-vision code
			// 60 is added in every month. For age 15, 99.8 percent, 360000 km and month 4, the
			// list so far reads 10, 40, 30, 60.
			event = (month >= 2) & (month <= 10);
			if (event) { chrono[rpos][SYMBOL] = 30; rpos++; }
			chrono[rpos][SYMBOL] = 60;
			rpos++;
		}

		//=================================================================
        //	Bienen (NEWMOON)
		//	(Februar + Maerz + April + Mai + Juni + Juli + August +
		//	Semptember + Oktober)
        //=================================================================
		if (newmoon != 0)
		{
			// The same pattern for new moon: bee code 35 only in months 2 to 10, colour-vision
			// code 61 in every month.
			event = (month >= 2) & (month <= 10);
			if (event) { chrono[rpos][SYMBOL] = 35; rpos++; }
			chrono[rpos][SYMBOL] = 61;
			rpos++;
		}
		
		//=================================================================
		//	Harnsaeureausscheidung (Vollmond)
		//=================================================================
		if (sleep != 0)
		{
			// Code 70. From here on column 0 is indexed directly, which is the SYMBOL column. In
			// the full-moon example above, age 15 adds 70, giving 10, 40, 30, 60, 70.
			chrono[rpos][0] = 70;
			rpos++;
		}
		
		// Harnsaeureausscheidung bei Menschen (Neumond)
		if (uricacid_newmoon != 0)
		{
			// Code 71. Its window starts at age 0.0, so it can appear together with the new-moon
			// codes 35 and 61 when illumination is below 0.5 percent.
			chrono[rpos][0] = 71;
			rpos++;
		}

		// Schlafzeitfenster
		if (sleepwindow != 0)
		{
			// Code 80, for the sleep window.
			chrono[rpos][0] = 80;
			rpos++;
		}
		
		
		//=================================================================
		//	Gezeiten
		//=================================================================
		// Springflut nach Vollmond
		if (spring_fullmoon != 0)
		{
			// The tide codes follow in the fixed order 90, 91, 92. Their age windows do not
			// overlap, so at most one tide code is listed; age 15 adds 90 and ends the example
			// list at rpos 6.
			chrono[rpos][0] = 90;
			rpos++;
		}
		// Springflut nach Neumond
		if (spring_newmoon != 0)
		{
			// Code 91, for ages strictly between 0 and 3 days.
			chrono[rpos][0] = 91;
			rpos++;
		}
		// Nippflut nach Halbmond
		if (nipp_halfmoon != 0)
		{
			// Code 92, for either neap window.
			chrono[rpos][0] = 92;
			rpos++;
		}
		
		//=================================================================
		//	Nix los heute (immer zum Schluss)
		//=================================================================
		if (rpos == 0)
		{
			// Code 99 is added only when nothing else matched. After this step rpos is at least 1,
			// so slot 0 always holds a real code for the default selection below.
			chrono[rpos][0] = 99;
			rpos++;
		}

		// Beruehrtes Symbol ermitteln
		rr=0;
		// The touch test walks the 2 by 4 grid in the same slot order as the drawing loop (slot =
		// row * 4 + column), so only slots 0 to 7 can be selected. After this loop, slot 0 is
		// chosen when nothing has been touched since the last rebuild. Slot 0 is also forced when
		// the selection lies past the list's end, so a selection kept from an earlier, longer list
		// cannot point past it.
		for (i=0; i<2; i++)
		{
			for (j=0; j<4; j++)
			{
				// The INFO mark of each of slots 0 to 7 is cleared before its test, so only the
				// slot marked after this loop shows a panel.
				chrono[rr][1] = 0;
				// The slot's left and top design coordinates, 5 + j * 120 and 100 + i * 120, go to
				// TB.koll with the touch point, and only a return value of 2 is taken as a hit.
				// For example, slot 6 (row 1, column 2) starts at x 245 and y 220.
				if (TB.koll(touch_x, touch_y, 5+j*120, 100+i*120, 115, 115) == 2)
				{
					// A touch on an empty slot (code -1) leaves the previous selection unchanged,
					// so tapping the blank part of the grid does not clear the panel.
					if (chrono[rr][SYMBOL] != -1)
					{
						touchflag = rr;
					}
				}
				rr++;
			}
		}
		// Defaultwert der Anzeige auf das 1.Element legen
		if ((touchflag == -1) | (touchflag >= rpos)) touchflag = 0;
		// Infofeld des gewaehlten Elements anzeigen
		chrono[touchflag][1] = 1;
		
		// Anzeigen der Symbole
		for (i=0; i<2; i++)
		{
			for (j=0; j<4; j++)
			{
				// Positions are computed in design units and then scaled: slot 5 (row 1, column 1)
				// is drawn at x 125 * K.scaleX and y 220 * K.scaleY.
				yp = (int)((double)(i*120+100)*K.scaleY);
				rcnt = (int)((double)(j*120+5)*K.scaleX);
				rr = i*4+j;
				// Empty slots hold -1 and match no case, so nothing is drawn for them. The info
				// panel is drawn from inside each case, and only the slot at touchflag carries
				// INFO 1, so at most one panel appears per frame.
				switch(chrono[rr][SYMBOL])
				{
					case 10:
						// The perigee slot reuses the seed bitmap and puts the label "Perigee" on
						// it, in English for both languages.
						canvas.drawBitmap(Bmp.chrono_seed, (float)rcnt, (float)yp, null);
						TB.text1(canvas, 80, 20, 29+j*120, 122+i*120, 34, "Perigee", 1,p);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,10);
						break;
					case 20:
						canvas.drawBitmap(Bmp.chrono_seed_fullmoon, (float)rcnt, (float)yp, null);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,20);
						break;
					case 30:
						canvas.drawBitmap(Bmp.chrono_bee_fullmoon, (float)rcnt, (float)yp, null);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,30);
						break;
					case 35:
						canvas.drawBitmap(Bmp.chrono_bee_newmoon, (float)rcnt, (float)yp, null);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,35);
						break;
					case 40:
						canvas.drawBitmap(Bmp.chrono_earthworm_fullmoon, (float)rcnt, (float)yp, null);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,40);
						break;
					case 50:
						canvas.drawBitmap(Bmp.chrono_grape, (float)rcnt, (float)yp, null);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,50);
						break;
					case 60:
						canvas.drawBitmap(Bmp.chrono_colorvision_fullmoon, (float)rcnt, (float)yp, null);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,60);
						break;
					case 61:
						canvas.drawBitmap(Bmp.chrono_colorvision_newmoon, (float)rcnt, (float)yp, null);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,61);
						break;
					case 70:
						canvas.drawBitmap(Bmp.chrono_uricacid_fullmoon, (float)rcnt, (float)yp, null);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,70);
						break;
					case 71:
						canvas.drawBitmap(Bmp.chrono_uricacid_newmoon, (float)rcnt, (float)yp, null);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,71);
						break;
					case 80:
						canvas.drawBitmap(Bmp.chrono_sleep, (float)rcnt, (float)yp, null);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,80);
						break;
					// Code 99 has its own bitmap. The order of the cases does not matter because
					// every code is distinct.
					case 99:
						canvas.drawBitmap(Bmp.chrono_nix, (float)rcnt, (float)yp, null);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,99);
						break;
					case 90:
						canvas.drawBitmap(Bmp.chrono_springtide_fullmoon, (float)rcnt, (float)yp, null);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,90);
						break;
					case 91:
						canvas.drawBitmap(Bmp.chrono_springtide_newmoon, (float)rcnt, (float)yp, null);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,91);
						break;
					case 92:
						canvas.drawBitmap(Bmp.chrono_nipptide, (float)rcnt, (float)yp, null);
						if (chrono[rr][INFO] == 1) chronoinfos(canvas,p,92);
						break;
				}
				// The red frame is drawn after the symbol so that the symbol does not cover it. It
				// spans 110 by 110 design units; for slot 0 that is (5, 100) to (115, 210).
				if (touchflag == rr)
				{
					p.setColor(Color.RED);
					p.setStrokeWidth(8);
					p.setStyle(Paint.Style.STROKE);
					canvas.drawRect((float)((j*120+5)*K.scaleX),
									(float)((i*120+100)*K.scaleY),
									(float)((j*120+115)*K.scaleX),
									(float)((i*120+210)*K.scaleY),
									p);
					// The Paint style is set back to FILL because the same Paint is used by the
					// text and bitmap calls that follow.
					p.setStyle(Paint.Style.FILL);
				}
			}
		}
	}

	/**
	 * Draws the text panel for one event code, and any S.LANGUAGE other than K.ENG gets the German
	 * texts. Every case starts at design y 360, just below the grid's lower row, which ends at
	 * 330. Lines move down by 25, with 35 before the first body line and before most source
	 * blocks. A code without a case draws nothing.
	 */
	private void chronoinfos(Canvas canvas, Paint p, int act)
    {
        if (S.LANGUAGE == K.ENG)
            chronoinfos_eng(canvas, p, act);
        else
        {
            switch (act)
            {
                // Perigaeum
                case 10:
                    // rcnt is declared in case 10, but as a local of the whole switch block it is
                    // in scope in every later case, which is why those cases only assign it.
                    int rcnt = 360;   // Cursorposition
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Aussaat von Pflanzen: guenstig bei Erdnaehe des Mondes", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Untersuchungen an Roggen, Radies, Karotten (Moehren),", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Kartoffeln, Buschbohnen und Gelbsenf zwischen 1977", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "und 1986 haben ergeben, dass diese Pflanzen, bei Erd-", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "naehe des Mondes ausgesaet, einheitlich besser wachsen.", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "Quelle: Spieß,H.(1994a): Chronobiologische Untersuchungen", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "mit besonderer Beruecksichtigung lunarer Rhythmen", 1, p);
                    break;
                //=================================================================
                //	SEED
                //=================================================================
                case 20:
                    rcnt = 360;
                    // The seed panel has 14 lines: 35 after the title and 25 for each line after
                    // that, so the last line sits at design y 360 + 35 + 12 * 25 = 695.
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Besserer Ertrag bei Aussaat vor Vollmond", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "[1] Kopfsalat, Weisskohl, Lauch, Tomaten, Erbsen, Bohnen,", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Mohrrueben, Liebstoeckl, Schafgabe, Zitronenmelisse,", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Rittersporn, Mais, Weizen, Hafer und Gerste 2 Tage", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "vor Vollmond ausgesaete Samen keimen besser, wachsen", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "groesser und bringen hoeheren Ertrag als 2 Tage vor", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Neumond ausgesaete Samen.", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 60, 20, 10, rcnt, 10, "Aber: Aussaat von Kartoffeln fuehrt zu Minderertraegen", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "[2] Roggen und Karotten(Moehren), 1-3 Tage vor Vollmond", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "ausgesaet, wachsen besser. Bei Radieschen erhoeht sich", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "die Haltbarkeit.", 1, p);
                    rcnt += 25;
                    // In this panel the source block follows the body with the usual 25 step
                    // rather than the 35 gap the other panels use.
                    TB.text1(canvas, 75, 20, 10, rcnt, 10, "Quelle: [1] Endres/Schad: Biologie des Mondes (S. 154)", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 75, 20, 10, rcnt, 10, "[2] Spieß,H.(1994a): Chronobiologische Untersuchungen", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "mit besonderer Beruecksichtigung lunarer Rhythmen", 1, p);
                    break;
                //=================================================================
                //	BEE (FULLMOON)
                //=================================================================
                case 30:
                    rcnt = 360;   // Cursorposition von
                    // The two bee panels (30 and 35) share their layout and differ only in comb
                    // orientation, flight direction and moon phase.
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Flugaktivitaet von Bienen", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Sind die Waben nord-sued ausgerichtet und der", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Ausflug erfolgt nach Norden ist die hoechste ", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Flugaktivitaet der Bienen bei Vollmond (bis zur", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Winterruhe).", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "Quelle: Endres/Schad: Biologie des Mondes (S. 196)", 1, p);
                    break;
                //=================================================================
                //	BEE (NEWMOON)
                //=================================================================
                case 35:
                    rcnt = 360;   // Cursorposition von
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Flugaktivitaet von Bienen", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Sind die Waben ost-west ausgerichtet und der", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Ausflug erfolgt nach Osten ist die hoechste ", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Flugaktivitaet der Bienen bei Neumond (bis zur", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Winterruhe).", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "Quelle: Endres/Schad: Biologie des Mondes (S. 196)", 1, p);
                    break;
                //=================================================================
                //	EARTHWORM
                //=================================================================
                case 40:
                    rcnt = 360;   // Cursorposition von
                    // The earthworm text names the same months that chronobiologie tests for code
                    // 40 (December and February to May).
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Aktivitaet von Regenwuermern", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Am Abend sind die Regenwuermer immer schneller als zu", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Mittag und zwischen Februar und Mai sowie im Dezember", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "(Nordhalbkugel) sind sie in der Woche vor und nach", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Vollmond deutlich aktiver als in der Woche vor und", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "nach Neumond.", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "Quelle: Endres/Schad: Biologie des Mondes (S. 176)", 1, p);
                    break;
                //=================================================================
                //	GRAPE (FULLMOON)
                //=================================================================
                case 50:
                    rcnt = 360;   // Cursorposition von
                    // The grape text matches the June, first-half-of-the-month test that
                    // chronobiologie uses for code 50.
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Bessere Weinernte", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Es ist eine bessere Weinernte zu erwarten wenn der", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Vollmond zur Weinbluete in die erste Junihaelfte", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "(Nordhalbkugel) faellt. Das ergeben Daten ueber 425 Jahre.", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "Quelle: Endres/Schad: Biologie des Mondes (S. 155)", 1, p);
                    break;
                //=================================================================
                //	Farbsehen (FULLMOON)
                //=================================================================
                case 60:
                    rcnt = 360;   // Cursorposition von
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Farbsehen bei Menschen (Vollmond)", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Bei Vollmond besteht groessere Empfindlichkeit", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "fuer (langwelliges) gelbes und rotes Licht", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "(verstaerkt im Winter).", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "Quelle: Endres/Schad: Biologie des Mondes (S. 231)", 1, p);

                    break;
                //=================================================================
                //	Farbsehen (NEWMOON)
                //=================================================================
                case 61:
                    rcnt = 360;   // Cursorposition von
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Farbsehen bei Menschen (Neumond)", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Bei Neumond besteht groessere Empfindlichkeit", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "fuer (kurzwelliges) gruenes und blaues Licht", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "(verstaerkt im Sommer).", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "Quelle: Endres/Schad: Biologie des Mondes (S. 231)", 1, p);
                    break;
                //=================================================================
                //	Harnsaeure (FULLMOON)
                //=================================================================
                case 70:
                    // Infoscreen
                    rcnt = 360;   // Cursorposition von
                    // The German uric acid panels 70 and 71 share their advice and source lines,
                    // and 71 has one extra body line. A change to the shared text has to be made
                    // in both cases.
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Harnsaeureausscheidung bei Menschen", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Geringere Ausscheidung von Harnsauere um Vollmond [1]", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Es empfielt sich, auf purinreiche Lebensmittel", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "wie Fleisch, Wurst, Fisch, und Hefe zu verzichten", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "und den Alkoholkonsum einzuschraenken [2]", 1, p);

                    rcnt += 35;
                    // The markers [1] and [2] on the source lines match the bracketed markers in
                    // the body text above.
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "Quelle: [1] Endres/Schad: Biologie des Mondes (S. 232)", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "[2] https://www.zentrum-der-gesundheit.de - Artikel", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "\"Harnsaeurespiegel natuerlich senken\"", 1, p);
                    break;
                case 71:
                    rcnt = 360;   // Cursorposition von
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Harnsaeureausscheidung bei Menschen", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Geringere Ausscheidung von Harnsauere um Neumond", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "und besonders am vierten Tag nach Neumond [1]", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Es empfielt sich, auf purinreiche Lebensmittel", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "wie Fleisch, Wurst, Fisch, und Hefe zu verzichten", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "und den Alkoholkonsum einzuschraenken [2]", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "Quelle: [1] Endres/Schad: Biologie des Mondes (S. 232)", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "[2] https://www.zentrum-der-gesundheit.de - Artikel", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "\"Harnsaeurespiegel natuerlich senken\"", 1, p);
                    break;
                //=================================================================
                //	Sleepwindow (abweichender Schlaf)
                //=================================================================
                case 80:
                    rcnt = 360;   // Cursorposition von
                    // Code 80's panel goes with the sleep window of age 10 to 12.5 days set in
                    // chronobiologie.
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Einschlafzeit und Schlafdauer vor Vollmond", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Eine Studie [1] hat ergeben, dass, 3 bis 5 Tage vor", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Vollmond die Testpersonen spaeter einschliefen (30 bis", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "80 Minuten) und kürzer schliefen (20 bis 90 Minuten)", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "Quelle: www.science.org/doi/10.1126/sciadv.abe0465", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "[1] Moonstruck sleep: Synchronization of human sleep", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "with the moon cycle under field conditions", 1, p);
                    break;
                case 90:
                    rcnt = 360;   // Cursorposition von
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Springflut nach Vollmond", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Sonne, Mond und Erde befinden sich auf einer Geraden.", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Dadurch werden die Gezeiten verstaerkt. Die Flut ist", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "nun besonders hoch und die Ebbe besonders niedrig ", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "mit einem Maximum ca. 2 bis 3 Tage nach Vollmond", 1, p);
                    rcnt += 25;
                    // The two extra lines appear only when K.MOON_NEAR_EARTH was set by
                    // chronobiologie in this frame. They move the source line from design y 505
                    // down to 555.
                    if (K.MOON_NEAR_EARTH)
                    {
                        TB.text1(canvas, 60, 20, 10, rcnt, 10, "Die Springlut wird durch die Erdnaehe des Mondes", 1, p);
                        rcnt += 25;
                        TB.text1(canvas, 60, 20, 10, rcnt, 10, "zusaetzlich verstaerkt!", 1, p);
                        rcnt += 25;
                    }
                    rcnt += 10;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "Quelle: [1] Endres/Schad: Biologie des Mondes (S. 33ff)", 1, p);
                    break;
                case 91:
                    rcnt = 360;   // Cursorposition von
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Springflut nach Neumond", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Sonne, Mond und Erde befinden sich auf einer Geraden.", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Dadurch werden die Gezeiten verstaerkt. Die Flut ist", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "nun besonders hoch und die Ebbe besonders niedrig ", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "mit einem Maximum ca. 2 bis 3 Tage nach Neumond", 1, p);
                    rcnt += 25;
                    // Same layout as code 90: the source line is at y 505, or at 555 with the
                    // near-earth lines.
                    if (K.MOON_NEAR_EARTH)
                    {
                        TB.text1(canvas, 60, 20, 10, rcnt, 10, "Die Springlut wird durch die Erdnaehe des Mondes", 1, p);
                        rcnt += 25;
                        TB.text1(canvas, 60, 20, 10, rcnt, 10, "zusaetzlich verstaerkt!", 1, p);
                        rcnt += 25;
                    }
                    rcnt += 10;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "Quelle: [1] Endres/Schad: Biologie des Mondes (S. 33ff)", 1, p);
                    break;
                // Unlike codes 90 and 91, the neap tide panel does not read K.MOON_NEAR_EARTH, so
                // its layout is fixed.
                case 92:
                    rcnt = 360;   // Cursorposition von
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Nippflut nach Halbmond", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Sonne, Erde und Mond bilden einen rechten Winkel.", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "Dadurch werden die Gezeiten abgeschwaecht. Die Flut ist", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "nun besonders niedrig und die Ebbe besonders hoch", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 50, 20, 10, rcnt, 10, "mit einem Maximum ca. 2 bis 3 Tage nach Halbmond", 1, p);
                    rcnt += 35;
                    TB.text1(canvas, 76, 20, 10, rcnt, 10, "Quelle: [1] Endres/Schad: Biologie des Mondes (S. 33ff)", 1, p);
                    break;


                //=================================================================
                //	Nix liegt vor
                //=================================================================
                case 99:
                    // Infoscreen
                    rcnt = 360;   // Cursorposition von
                    // The empty-day panel for code 99 has just two lines, 25 apart.
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Heute gibt es keine Aktivitaeten im", 1, p);
                    rcnt += 25;
                    TB.text1(canvas, 80, 20, 10, rcnt, 10, "Zusammenhang mit dem Mondrhythmus", 1, p);
                    break;
            }
        }
    }

	/**
	 * English counterpart of the German switch, keyed by the same event codes and using the same
	 * start at y 360 with 25 and 35 steps. A new code needs a case in both methods to have text in
	 * both languages.
	 */
	private void chronoinfos_eng(Canvas canvas, Paint p, int act)
	{
		switch(act)
		{
			// Perigaeum
			case 10:
				// As in the German method, rcnt is declared here and stays in scope for all later
				// cases in this switch.
				int rcnt = 360; // Cursorposition
				TB.text1(canvas, 80, 20, 10, rcnt, 10, "Sowing of plants: recommended at the close of the moon", 1,p);
				rcnt += 35;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "Studies on rye, radishes, carrots, potatoes, bush beans", 1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "and yellow mustard between 1977 and 1986 have shown", 1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "that plants sown, when the moon is close to the earth,", 1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "are growing better.", 1,p);
				rcnt += 35;
				TB.text1(canvas, 76, 20, 10, rcnt, 10, "Quelle: Spieß,H.(1994a): Chronobiologische Untersuchungen", 1,p);
				rcnt += 25;
				TB.text1(canvas, 76, 20, 10, rcnt, 10, "mit besonderer Beruecksichtigung lunarer Rhythmen", 1,p);
				break;
			//=================================================================
			//	SEED
			//=================================================================
			case 20:
				rcnt = 360; // Cursorposition von
				TB.text1(canvas, 80, 20, 10, rcnt, 10, "Better yield when sowing before full moon", 1,p);
				rcnt += 35;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "[1] Lettuce, white cabbage, leek, tomatoes, peas, beans,", 1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "carrots, Liebstoeckl, Schafgabe, lemon balm, larkspur,",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "corn, wheat, oats and barley are growing larger,",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "germinate better and are bringing higher yield when seeded",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "2 days before full moon",1,p);
				rcnt += 25;
				TB.text1(canvas, 60, 20, 10, rcnt, 10, "But: Sowing potatoes leads to lower yield!", 1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "[2] Rye and carrots sown 1 to 3 days before full moon",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "grown better. In the case of radishes, the shelf life",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "increases.",1,p);
				rcnt += 25;
				// As in the German seed panel, the source block follows the body with a 25 step.
				TB.text1(canvas, 76, 20, 10, rcnt, 10, "Source: [1] Endres/Schad: Biologie des Mondes (page 154)",1,p);
				rcnt += 25;
				TB.text1(canvas, 76, 20, 10, rcnt, 10, "[2] Spieß,H.(1994a): Chronobiologische Untersuchungen",1,p);
				rcnt += 25;
				TB.text1(canvas, 76, 20, 10, rcnt, 10, "mit besonderer Beruecksichtigung lunarer Rhythmen",1,p);
				break;
			//=================================================================
			//	BEE (FULLMOON)
			//=================================================================
			case 30:
				rcnt = 360;   // Cursorposition von
				// The English bee titles name the moon phase, while both German titles are
				// identical.
				TB.text1(canvas, 80, 20, 10, rcnt, 10, "Flight activity of bees (full moon)",1,p);
				rcnt += 35;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "Are the honeycombs aligned to north-south and the ",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "bees fly northwards, then is the highest flight",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "activity at full moon (up to the winter rest)",1,p);
				rcnt += 35;
				TB.text1(canvas, 76, 20, 10, rcnt, 10, "Source: Endres/Schad: Biologie des Mondes (page 196)",1,p);
				break;
			//=================================================================
			//	BEE (NEWMOON)
			//=================================================================
			case 35:
				rcnt = 360;   // Cursorposition von
				TB.text1(canvas, 80, 20, 10, rcnt, 10, "Flight activity of bees (new moon)",1,p);
				rcnt += 35;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "Are the honeycombs aligned to east-west and the",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "bees fly eastwards, then is the highest flight",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "activity at new moon (up to the winter rest)",1,p);
				rcnt += 35;
				TB.text1(canvas, 76, 20, 10, rcnt, 10, "Source: Endres/Schad: Biologie des Mondes (page 196)",1,p);
				break;
			//=================================================================
			//	EARTHWORM
			//=================================================================
			case 40:
				rcnt = 360;   // Cursorposition von
				TB.text1(canvas, 80, 20, 10, rcnt, 10, "Aktivity of earthworms",1,p);
				rcnt += 35;
				TB.text1(canvas, 50, 20, 10, rcnt, 10,"In the evening the earthworms are always faster than at noon",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10,"and, between February and May as well as in December",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10,"(northern hemisphere) they are much more active in the",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10,"week before and after full moon.",1,p);
				rcnt += 35;
				TB.text1(canvas, 76,  20, 10, rcnt, 10, "Source: Endres/Schad: Biologie des Mondes (page 176)",1,p);
				break;
			//=================================================================
			//	GRAPE (FULLMOON)
			//=================================================================
			case 50:
				rcnt = 360;   // Cursorposition von
				TB.text1(canvas, 80, 20, 10, rcnt, 10, "Better wine harvest", 1,p);
				rcnt += 35;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "A better wine harvest is to be expected if there", 1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "is full moon in the first half of June (northern",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10, "hemisphere). Data over 425 years are available.",1,p);
				rcnt += 35;
				TB.text1(canvas, 76, 20, 10, rcnt, 10, "Source: Endres/Schad: Biologie des Mondes (page 155)",1,p);
				break;
			//=================================================================
			//	Farbsehen (FULLMOON)
			//=================================================================
			case 60:
				rcnt = 360;   // Cursorposition von
				TB.text1(canvas, 80, 20, 10, rcnt, 10, "Color vision in humans (full moon)",1,p);
				rcnt += 35;
				TB.text1(canvas, 50, 20, 10, rcnt, 10,"At full moon there is greater sensitivity for (long-wave)",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10,"yellow and red light (especially in winter)",1,p);
				rcnt += 35;
				TB.text1(canvas, 76,  20, 10, rcnt, 10,"Source: Endres/Schad: Biologie des Mondes (page 231)",1,p);

				break;
			//=================================================================
			//	Farbsehen (NEWMOON)
			//=================================================================
			case 61:
				rcnt = 360;   // Cursorposition von
				TB.text1(canvas, 80, 20, 10, rcnt, 10,"Color vision in humans (new moon)",1,p);
				rcnt += 35;
				TB.text1(canvas, 50, 20, 10, rcnt, 10,"At new moon there is greater sensitivity for (short-wave)",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10,"green and blue light (especially in summer)",1,p);
				rcnt += 35;
				TB.text1(canvas, 76, 20, 10, rcnt, 10,"Source: Endres/Schad: Biologie des Mondes (page 231)",1,p);
				break;
			//=================================================================
			//	Harnsaeure (FULLMOON)
			//=================================================================
			case 70:
				// Infoscreen
				rcnt = 360;   // Cursorposition von
				// The English uric acid panels have one source line fewer than the German ones, so
				// they end 25 design units higher.
				TB.text1(canvas, 80, 20, 10, rcnt, 10, "Uric acid excretion around full moon",1,p);
				rcnt += 35;
				TB.text1(canvas, 50, 20, 10, rcnt, 10,"Lower excretion of urinary acid around full moon [1]",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10,"It is recommended to avoid foods rich in",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10,"purines such as meat, sausage, fish, and yeast",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10, rcnt, 10,"and limit alcohol consumption [2]",1,p);

				rcnt += 35;
				TB.text1(canvas, 76, 20, 10, rcnt, 10,"Source: [1] Endres/Schad: Biologie des Mondes (page 232)",1,p);
				rcnt += 25;
				TB.text1(canvas, 76, 20, 10, rcnt, 10,"[2] www.healthline.com/health/how-to-reduce-uric-acid",1,p);
				break;
			case 71:
				rcnt = 360;   // Cursorposition von
				TB.text1(canvas, 80, 20, 10,rcnt, 10,"Uric acid excretion around new moon",1,p);
				rcnt += 35;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"Lower excretion of urinary acid around new moon,",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"and especially on the 4th day after new moon [1]",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"It is recommended to avoid foods rich in",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"purines such as meat, sausage, fish, and yeast",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"and limit alcohol consumption [2]",1,p);
				rcnt += 35;
				TB.text1(canvas, 76, 20, 10,rcnt, 10,"Source: [1] Endres/Schad: Biologie des Mondes (page 232)",1,p);
				rcnt += 25;
				TB.text1(canvas, 76, 20, 10,rcnt, 10,"[2] www.healthline.com/health/how-to-reduce-uric-acid",1,p);
				break;
			//=================================================================
			//	Sleepwindow (abweichender Schlaf)
			//=================================================================
			case 80:
				rcnt = 360;   // Cursorposition von
				TB.text1(canvas, 80, 20, 10,rcnt, 10,"Timing and duration of sleep before fullmoon",1,p);
				rcnt += 35;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"A study [1] has shown, that 3 to 5 days before",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"fullmoon the participants fell asleep later (30 to",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"80 minutes) and slept shorter (20 bis 90 minutes)",1,p);
				rcnt += 35;
				TB.text1(canvas, 76, 20, 10,rcnt, 10,"Source: www.science.org/doi/10.1126/sciadv.abe0465",1,p);
				rcnt += 25;
				TB.text1(canvas, 76, 20, 10,rcnt, 10,"[1] Moonstruck sleep: Synchronization of human sleep",1,p);
				rcnt += 25;
				TB.text1(canvas, 76, 20, 10,rcnt, 10,"with the moon cycle under field conditions",1,p);
				break;
			case 90:
				rcnt = 360;   // Cursorposition von
				TB.text1(canvas, 80, 20, 10,rcnt, 10,"Springtide after fullmoon",1,p);
				rcnt += 35;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"Sun, moon and earth are located on a straight line.",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"This increases tides. Flood is now particularly high",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"and the low tide particularly low with a maximum",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"2 to 3 days after fullmoon",1,p);
				rcnt += 25;
				// The English near-earth note is a single line, so here the source line moves down
				// by 25 rather than 50: y 505 without it, 530 with it.
				if (K.MOON_NEAR_EARTH)
				{
					TB.text1(canvas, 60, 20, 10, rcnt, 10, "Sringtide is intesified by the closeness of the moon", 1, p);
					rcnt += 25;
				}
				rcnt += 10;
				TB.text1(canvas, 76, 20, 10,rcnt, 10,"Source: [1] Endres/Schad: Biologie des Mondes (page 33ff)",1,p);
				break;
			case 91:
				rcnt = 360;   // Cursorposition von
				TB.text1(canvas, 80, 20, 10,rcnt, 10,"Springtide after newmoon",1,p);
				rcnt += 35;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"Sun, moon and earth are located on a straight line.",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"This increases tides. Flood is now particularly high",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"and the low tide particularly low with a maximum",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"2 to 3 days after newmoon",1,p);
				rcnt += 25;
				// The same single-line near-earth note as in code 90, with the source line at y
				// 505 or 530.
				if (K.MOON_NEAR_EARTH)
				{
					TB.text1(canvas, 60, 20, 10, rcnt, 10, "Sringtide is intesified by the closeness of the moon", 1, p);
					rcnt += 25;
				}
				rcnt += 10;
				TB.text1(canvas, 76, 20, 10,rcnt, 10,"Source: [1] Endres/Schad: Biologie des Mondes (page 33ff)",1,p);
				break;
			case 92:
				rcnt = 360;   // Cursorposition von
				// Same layout as the German neap panel, with no dependence on the moon's distance.
				TB.text1(canvas, 80, 20, 10,rcnt, 10,"Nipptide after half moon",1,p);
				rcnt += 35;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"Sun, earth and moon form a right angle.",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"This weakens the tides. Flood is now particularly low",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"and the low tide particularly high with a maximum",1,p);
				rcnt += 25;
				TB.text1(canvas, 50, 20, 10,rcnt, 10,"2 to 3 days after half moon",1,p);
				rcnt += 35;
				TB.text1(canvas, 76, 20, 10,rcnt, 10,"Source: [1] Endres/Schad: Biologie des Mondes (page 33ff)",1,p);
				break;
			//=================================================================
			//	Nix liegt vor
			//=================================================================
			case 99:
				// Infoscreen
				rcnt = 360;   // Cursorposition von
				TB.text1(canvas, 80, 20, 10,rcnt, 10,"There are no activities related",1,p);
				rcnt += 25;
				TB.text1(canvas, 80,  20, 10,rcnt, 10,"to the lunar rhythm today",1,p);
				break;
		}

	}

}

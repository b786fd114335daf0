package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Calendar page: one month as a grid of days, each with its number and the moon icon of its age,
 * marked with the moon phases, the Easter holidays, meteor showers and the shown date. A tap on a
 * day makes that day the shown date. All positions are in the 480x720 layout.
 */
public class AnzeigeKalender {

	private static final int GRID_X = 8, GRID_Y = 90, CELL_W = 66, CELL_H = 85;
	/**
	 * Moon ages of new moon, first quarter, full moon and last quarter; their index is the
	 * Bmp.moon_cal slot.
	 */
	private static final double[] PHASE = {0, 7.3826, 14.7653, 22.1479};
	private static final double MONDUMLAUF = 29.5306;

	private final Calculations myCalc = new Calculations();
	private final CalcSun mySun = new CalcSun();
	private final CalcMoon myMoon = new CalcMoon();
	private final AnzeigeDatum myDate = new AnzeigeDatum();
	private final Meteorschauer mySchauer = new Meteorschauer();

	// Tabelle des angezeigten Monats, Index = Tag
	private final int[] icon = new int[32];
	private final int[] phase = new int[32];
	private final boolean[] feiertag = new boolean[32];
	private final int[] meteor = new int[32];
	private int tab_monat, tab_jahr, tage, erster_wtag;
	private int days_plus_minus;

	/**
	 * Forces the table to be worked out on the next show_cal.
	 */
	public void initKalender() {
		tab_monat = 0;
		tab_jahr = 0;
	}

	/**
	 * Draws month month + month_plus_minus of year year + year_plus_minus; day, month and year
	 * are the shown date, which is today plus days_plus_minus. With actionup 1 a tap on a day
	 * moves the shown date there, read back through getDaysPlusMinus.
	 */
	public void show_cal(Canvas canvas, Paint paint, int day, int days_plus_minus, int month, int month_plus_minus,
						 int year, int year_plus_minus, boolean reset, int touchX, int touchY, int actionup, int menue) {
		int m = month + month_plus_minus;
		int y = year + year_plus_minus;
		this.days_plus_minus = days_plus_minus;

		if ((m != tab_monat) | (y != tab_jahr)) {
			tabelle(m, y);
		}

		canvas.drawBitmap(Bmp.calendar, 0, 0, null);
		if (S.LANGUAGE == K.ENG)
			canvas.drawBitmap(Bmp.calendar_eng, (int) (GRID_X * K.scaleX), (int) ((GRID_Y - 28) * K.scaleY), null);
		myDate.show_month_year(canvas, paint, m, y, K.ORANGE);
		canvas.drawBitmap(Bmp.pfeil_day_l, 0, (int) (4 * K.scaleY), null);
		canvas.drawBitmap(Bmp.pfeil_day_r, (int) (446 * K.scaleX), (int) (2 * K.scaleY), null);

		for (int t = 1; t <= tage; t++) {
			int feld = erster_wtag + t - 1;
			int x = GRID_X + (feld % 7) * CELL_W;
			int yy = GRID_Y + (feld / 7) * CELL_H;

			if ((t == day) & (m == month) & (y == year))
				TB.drawSquare(canvas, paint, x, yy, CELL_W - 2, CELL_H - 2, 255, 165, 24, 110);
			else if (feiertag[t])
				TB.drawSquare(canvas, paint, x, yy, CELL_W - 2, CELL_H - 2, 192, 0, 0, 110);

			canvas.drawBitmap(Bmp.kmoon[icon[t]], (int) ((x + 3) * K.scaleX), (int) ((yy + 22) * K.scaleY), null);
			TB.text1(canvas, K.WEISS, 20, x + 4, yy + 20, K.LEFT, Integer.toString(t), 1, paint);

			if (phase[t] >= 0)
				canvas.drawBitmap(Bmp.moon_cal[phase[t]], (int) ((x + CELL_W - 24) * K.scaleX), (int) ((yy + 3) * K.scaleY), null);
			if (meteor[t] != 0)
				canvas.drawBitmap(meteor[t] == 2 ? Bmp.sternschnuppe_hp : Bmp.sternschnuppe,
						(int) ((x + CELL_W - 30) * K.scaleX), (int) ((yy + CELL_H - 34) * K.scaleY), null);

			// Tipp auf einen Tag: er wird zum angezeigten Datum
			if ((actionup == 1) & (TB.koll(touchX, touchY, x, yy, CELL_W - 1, CELL_H - 1) == 2)) {
				TB.vib(50, S.VIBRATE);
				this.days_plus_minus += (int) Math.round(myCalc.jd(y, m, t, 0, 0) - myCalc.jd(year, month, day, 0, 0));
			}
		}
	}

	public int getDaysPlusMinus() {
		return days_plus_minus;
	}

	/**
	 * Slot 0..29 of Bmp.kmoon for a moon age in days: 0 at new moon, 15 at full moon.
	 */
	public int bmpindex(double mondalter) {
		return (int) (mondalter * 30 / MONDUMLAUF + 0.5) % 30;
	}

	/**
	 * Works out weekday of the 1st, length, moon icons and marks of month m in year y.
	 */
	private void tabelle(int m, int y) {
		tab_monat = m;
		tab_jahr = y;

		double jd_erster = myCalc.jd(y, m, 1, 0, 0);
		erster_wtag = (int) ((jd_erster + 0.5) % 7);                // 0 = Montag
		// 31 days on from the 1st lands on day 32 minus the length of the month
		myCalc.Days_plus_minus(y, m, 1, 31);
		tage = 32 - myCalc.get_Tag();
		myCalc.ostern(y);

		double alter_mitternacht = mondalter(y, m, 1, 0);
		for (int t = 1; t <= tage; t++) {
			icon[t] = bmpindex(mondalter(y, m, t, 12));

			// The phase falls on this day when its age is reached between 0:00 and 0:00 of the next day.
			myCalc.Days_plus_minus(y, m, t, 1);
			double alter_morgen = mondalter(myCalc.get_Jahr(), myCalc.get_Monat(), myCalc.get_Tag(), 0);
			phase[t] = -1;
			if (alter_morgen < alter_mitternacht)
				phase[t] = 0;
			for (int i = 1; i < 4; i++)
				if ((alter_mitternacht <= PHASE[i]) & (PHASE[i] < alter_morgen))
					phase[t] = i;
			alter_mitternacht = alter_morgen;

			feiertag[t] = ((m == K.MONTH_EASTER) & (t == K.DAY_EASTER))
					| ((m == K.MONTH_EASTER_MONDAY) & (t == K.DAY_EASTER_MONDAY))
					| ((m == K.MONTH_ASCENSION) & (t == K.DAY_ASCENSION))
					| ((m == K.MONTH_PENTECOST_SUNDAY) & (t == K.DAY_PENTECOST_SUNDAY))
					| ((m == K.MONTH_PENTECOST_MONDAY) & (t == K.DAY_PENTECOST_MONDAY));

			int schauer01 = mySchauer.meteorschauer01(m, t);
			int schauer02 = mySchauer.meteorschauer02(m, t);
			meteor[t] = 0;
			if ((schauer01 != 0) | (schauer02 != 0))
				meteor[t] = 1;
			if ((schauer01 % 10 == 1) | (schauer02 % 10 == 1))
				meteor[t] = 2;
		}
	}

	/**
	 * Moon age at the given local hour, worked out as MoonView does: in standard time, so summer
	 * time takes one hour off.
	 */
	private double mondalter(int y, int m, int t, int std) {
		std -= myCalc.sommerzeit(y, m, t);
		if (std < 0) {
			std += 24;
			myCalc.Vortag(y, m, t);
			y = myCalc.get_Jahr();
			m = myCalc.get_Monat();
			t = myCalc.get_Tag();
		}
		mySun.sun_coordinates(y, m, t, std, 0, 0);
		myMoon.moonposition(y, m, t, std, 0, 0, mySun.get_sun_longitude(), mySun.get_sun_mean_anomaly());
		myMoon.mondalter(mySun.get_sun_longitude(), myMoon.get_corr_longitude_moon());
		double alter = myMoon.get_mondalter();
		// The moon's longitude can pass 360, which gives an age just past a whole cycle.
		if (alter >= MONDUMLAUF)
			alter -= MONDUMLAUF;
		return alter;
	}
}

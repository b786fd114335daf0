package com.galrelix.moon;

public class Calculations {

	private double altitude;
	private double azimut;

	/**
	 * These three fields hold the last result of jd2date, read back through get_gjahr, get_gmonat,
	 * get_gtag and get_time.
	 */
	private double gjahr;
	private double gmonat;
	private double gtag;

	private double std;
	private double min;

	/**
	 * These three fields hold the result of Vortag, Naechstertag and Days_plus_minus. Each call
	 * overwrites them.
	 */
	private int Jahr;
	private int Monat;
	private int Tag;

	final double jd_epoche = 2.455197500E6;// julian date of the epoche

	/******************************************************************************
	 ***
	 *** Calculates Easter Sunday and the holidays depending on it
	 *** 
	 *******************************************************************************/
	public void ostern(int jahr) {

		int gaussk = 0;
		int gaussm = 0;

		// Every year outside 1700–1799 first gets 22/2 here, and the later range checks overwrite
		// that. Years before 1700 or after 2199 keep 22/2.
		if (jahr >= 1700 & jahr <= 1799) {
			gaussk = 3;
			gaussm = 23;
		} else {
			gaussk = 2;
			gaussm = 22;
		}
		if (jahr >= 1800 & jahr <= 1899) {
			gaussk = 4;
			gaussm = 23;
		}
		if (jahr >= 1900 & jahr <= 2099) {
			gaussk = 5;
			gaussm = 24;
		}
		if (jahr >= 2100 & jahr <= 2199) {
			gaussk = 6;
			gaussm = 24;
		}

		// Gauss's Easter rule: a, b and c are the year mod 19, 4 and 7. For 2024, a=10, b=0, c=1,
		// f=(190+24) mod 30=4, g=(0+4+24+5) mod 7=5, h=9, so Easter is 22+9 = March 31.
		int a = jahr - jahr / 19 * 19;
		int b = jahr - jahr / 4 * 4;
		int c = jahr - jahr / 7 * 7;

		int d = 19 * a + gaussm;

		int f = d - d / 30 * 30;

		d = 2 * b + 4 * c + 6 * f + gaussk;

		int g = d - d / 7 * 7;

		int h = f + g;

		// Easter falls on March 22+h, so any h above 9 is carried into April as day h-9.
		if (h + 22 > 31) {
			K.DAY_EASTER = h - 9;
			K.MONTH_EASTER = 4;
		} else {
			K.DAY_EASTER = h + 22;
			K.MONTH_EASTER = 3;
		}

		// These two replacements are the exceptions of Gauss's rule: April 26 always becomes April
		// 19, and April 25 becomes April 18 only when f is 28 and a is above 10.
		if (K.MONTH_EASTER == 4) {
			if (K.DAY_EASTER == 26)
				K.DAY_EASTER = 19;
			if (K.DAY_EASTER == 25 & f == 28 & a > 10)
				K.DAY_EASTER = 18;
		}

		/***************************************************************
		 * Easter sunday + 1 = easter monday
		 ***************************************************************

		 */
		if (K.MONTH_EASTER == 3 & K.DAY_EASTER + 1 > 31) {
			K.DAY_EASTER_MONDAY = 1;
			K.MONTH_EASTER_MONDAY = 4;
		} else {
			K.DAY_EASTER_MONDAY = K.DAY_EASTER + 1;
			K.MONTH_EASTER_MONDAY = K.MONTH_EASTER;
		}

		/***************************************************************
		 * Pentecost Monday = Easter Sunday + 50 days 
		 * 
		 ***************************************************************

		 */

		if (K.MONTH_EASTER == 3) {
			K.MONTH_PENTECOST_MONDAY = 5;
			K.DAY_PENTECOST_MONDAY = K.DAY_EASTER - 11;
		}

		// An April Easter lands 50 days later at day+20 in May, and anything past 31 wraps into
		// June. For example, April 25 gives 45, which becomes June 14.
		if (K.MONTH_EASTER == 4) {
			
			K.DAY_PENTECOST_MONDAY = K.DAY_EASTER + 20;
			if (K.DAY_PENTECOST_MONDAY <= 31) {
				K.MONTH_PENTECOST_MONDAY = 5;
			} else {
				K.DAY_PENTECOST_MONDAY =K.DAY_PENTECOST_MONDAY - 31;
				K.MONTH_PENTECOST_MONDAY = 6;
			}
		}

		/***************************************************************
		 * Pentecost Monday - 1 day = Pentecost Sunday
		 **************************************************************

		 */

		K.DAY_PENTECOST_SUNDAY = K.DAY_PENTECOST_MONDAY - 1;

		// The Sunday only steps back a month when the Monday is June 1. It then becomes May 31,
		// which is why 31 is added.
		if (K.DAY_PENTECOST_SUNDAY <= 0) {
			K.MONTH_PENTECOST_SUNDAY = K.MONTH_PENTECOST_MONDAY - 1;
			K.DAY_PENTECOST_SUNDAY= K.DAY_PENTECOST_SUNDAY+31;
		} else
			K.MONTH_PENTECOST_SUNDAY = K.MONTH_PENTECOST_MONDAY;

		/***************************************************************
		 * Ascension = Pentecost Monday - 11 days.
		 * 
		 **************************************************************

		 */

		K.DAY_ASCENSION = K.DAY_PENTECOST_MONDAY - 11;

		if (K.DAY_ASCENSION <= 0) {
			K.MONTH_ASCENSION = K.MONTH_PENTECOST_MONDAY - 1;
			K.DAY_ASCENSION = K.DAY_ASCENSION + (K.MONTH_ASCENSION == 4 ? 30 : 31);
		}  else
			K.MONTH_ASCENSION = K.MONTH_PENTECOST_MONDAY;

	}

	/******************************************************************************
	 ***
	 *** Return 1 if summer time applies on the given date, else 0
	 *** 
	 *******************************************************************************/
	public int sommerzeit(int jahr, int monat, int tag) {

		// summertime starts in 1916

		int x = 0;
		// These defaults are rewritten on every call and stay in place when summer time is off,
		// before 1916, or when the Settings code is not one of the handled values.
		K.ST_START_DAY = 31;// defaults der Sommer/Winterzeit festlegen!!!
		K.ST_END_DAY = 31;
		K.ST_START_MONTH = 3;
		K.ST_END_MONTH = 10;

		if (S.SUMMERTIME & jahr >= 1916) {
			if (S.ST_START == 30) {// letzter Sonntag im März! Sommerzeit
				// wochentag counts days since Sunday, so subtracting it from the last possible day
				// gives the last Sunday. If March 31 is a Wednesday (3), the start day is the
				// 28th.
				K.ST_START_DAY = wochentag(jahr, 3, 31);
				K.ST_START_DAY = 31 - K.ST_START_DAY;
			}
			if (S.ST_START == 20) {// zweiter Sonntag im März! Sommerzeit
				// aktiv ab
				K.ST_START_DAY = wochentag(jahr, 3, 14);
				K.ST_START_DAY = 14 - K.ST_START_DAY;
			}
			if (S.ST_START == 40) {// erster Sonntag im April! Sommerzeit
				// aktiv ab
				K.ST_START_DAY = wochentag(jahr, 4, 7);
				K.ST_START_DAY = 7 - K.ST_START_DAY;
				K.ST_START_MONTH = 4;
			}
			/***************************************************************************/
			if (S.ST_END == 50) {// letzter Sonntag im Oktober! Sommerzeit
				// aktiv bis
				K.ST_END_DAY = wochentag(jahr, 10, 31) + 1;
				K.ST_END_DAY = 31 - K.ST_END_DAY;
				K.ST_END_MONTH = 10;
			}
			if (S.ST_END == 60) {// erster Sonntag im November! Sommerzeit
				// aktiv bis
				K.ST_END_DAY = wochentag(jahr, 11, 7) + 1;
				K.ST_END_DAY = 7 - K.ST_END_DAY;
				K.ST_END_MONTH = 11;
			}

			// Months strictly between the start and end months always count as summer time. The
			// start and end months are then decided by the day only.
			if (monat > K.ST_START_MONTH & monat < K.ST_END_MONTH)
				x = 1;
			if (monat == K.ST_START_MONTH & tag >= K.ST_START_DAY)
				x = 1;
			if (monat == K.ST_END_MONTH & tag <= K.ST_END_DAY)
				x = 1;

		}

		return x;
	}

	/******************************************************************************
	 ***
	 *** Return 0...6 wochentag(So,Mo,...,Sa)
	 *** 
	 *******************************************************************************/
	private int wochentag(int jahr, int m, int t) {
		int h = 0;
		// January and February count as months 13 and 14 of the previous year, so the leap day
		// falls at the end of the counted year.
		if (m < 3) {
			m = m + 12;
			jahr = jahr - 1;
		}

		// Zeller-style weekday with 0 = Sunday. Example: 2024-03-31 gives 2555 % 7 = 0, a Sunday.
		h = (t + m * 2 + (m * 3 + 3) / 5 + jahr + jahr / 4 - jahr / 100 + jahr / 400 + 1) % 7;

		return (h);
	}

	/******************************************************************************
	 ***
	 *** Return the julian date of the given date and time
	 *** 
	 *******************************************************************************/
	public double jd(int J, int M, int T, int H, int Min) {
		double x = 0;
		if (M < 3) {
			J = J - 1;
			M = M + 12;
		}
		// J is an int, so J / 100 truncates before it becomes a double, and A is always a whole
		// century count.
		double A = J / 100;

		M = M + 1;
		// The Gregorian correction 2 - A + A/4 is always applied, even to dates before the
		// calendar reform. Example: 2000-01-01 12:00 gives 730134 + 428 + 1720995.5 + 0.5 - 13 =
		// 2451545.0.
		x = (int) (J * 365.25) + (int) (M * 30.6001) + (T + 1720994.5) + H / 24. + Min / 1440.
				+ (2. - A + (int) (A / 4));

		return x;
	}

	/******************************************************************************
	 ***
	 *** Return Greg. calendar date out of julian date
	 *** 
	 *******************************************************************************/

	public void jd2date(double jd) {
		// The Julian day starts at noon, so adding 0.5 aligns the integer part with civil
		// midnight. gtag keeps the fraction of the day, and get_time reads it.
		jd = jd + 0.5;
		double Z = (int) jd;
		double F = frac(jd, 4);

		double A = (int) ((Z - 1867216.25) / 36524.25);
		double B = Z + A - (int) (A / 4) + 1.0 + 1524.0;
		double C = (int) ((B - 122.1) / 365.25);
		double D = B - (int) (365.25 * C);

		double E = (int) (D / 30.6001);
		gtag = D + F - (int) (30.6001 * E);
		gmonat = E < 13.5 ? E - 1.0 : E - 13.0;
		// Months 3..12 belong to year C-4716, while January and February (E of 14 or 15) belong to
		// C-4715.
		gjahr = C - (gmonat > 2.5 ? 4716.0 : 4715.0);
	}

	/******************************************************************************
	 ***
	 *** Return decimal information about the time of the date jjmmtt
	 *** 
	 *******************************************************************************/
	private double get_time() {
		double t = 0;
		t = frac(gtag, 4) * 24.0;

		// A fraction can only be negative if gtag is negative. It is shifted into 0..24 hours.
		if (t < 0)
			t = t + 24.;

		if (t > 24)
			t = t - 24.;

		return t;
	}

	/******************************************************************************
	 ***
	 *** Return siderial time of the given date and time
	 *** 
	 *******************************************************************************/
	public double sternzeit(int J, int M, int T, int H, int Min) {

		double Jd0 = 0;
		double Stz = 0;

		Jd0 = jd(J, M, T, 0, 0);
		Jd0 = ((Jd0 - 2451545.0) / 36525.0);
		// Mean GMST at 0h UT as a polynomial in Julian centuries since 2451545.0, reduced to 0..24
		// before the UT share is added.
		Stz = (2400.051336 * Jd0) + 6.697374558 + (Jd0 * Jd0 * 0.000025862);

		if (Stz < 0)
			while (Stz < 0)
				Stz = Stz + 24.0;

		if (Stz > 24.0)
			while (Stz > 24)
				Stz = Stz - 24.0;

		double Tu = 0;
		Tu = time2dez(H, Min, 0);

		// 1.0027379093 converts UT hours to sidereal hours. Since Tu stays below 24, one wrap
		// afterwards is enough.
		Stz = Stz + 1.0027379093 * Tu;

		if (Stz < 0)
			Stz = Stz + 24.0;

		if (Stz > 24.0)
			Stz = Stz - 24.0;

		return Stz;
	}

	/******************************************************************************
	 ***
	 *** Return the julian date of the definitive universal coordinated time
	 *** 
	 *******************************************************************************/
	public double lokal2ut_jd(int J, int M, int T, int H, int Min, int Sec) {
		double d = 0;
		// The zone offset is removed before the day fraction is formed. d may drop below T or pass
		// T+1, and that simply carries into the neighbouring Julian day. For example, 00:30 at
		// offset +1 is the previous day at 23:30 UT.
		d = T + (time2dez(H, Min, Sec) - (S.TIMEZONE + S.TIMEZONE_CORR)) / 24.;

		if (M < 3) {
			J = J - 1;
			M = M + 12;
		}

		int f = J / 100;

		double e = 2 - f + f / 4;

		M = M + 1;
		double x = 1720994.5 + (int) (J * 365.25) + (int) (M * 30.6001) + d + e;

		return x;
	}

	/****************************************************************************************
	 ***
	 *** Return the hour angle of rising and setting in hours for latitude b and
	 *** declination delta
	 ***
	 ****************************************************************************************/
	public double lst(double b, double delta) {

		double L = 0;
		// When |tan(b)·tan(delta)| exceeds 1, the object never rises or never sets, and Math.acos
		// returns NaN. Otherwise the result is 0..12 hours.
		L = Math.acos(-Math.tan(b * K.co) * Math.tan(delta * K.co)) / K.co / 15.;

		return L;
	}

	/*****************************************************************************************
	 ***
	 *** Return civil time
	 ***           
	 *****************************************************************************************/
	public double ut2local_civic_time(double ut) {

		double lt = ut + (S.TIMEZONE + S.TIMEZONE_CORR);

		if (lt > 24)
			lt = lt - 24.;

		if (lt < 0)
			lt = lt + 24.;

		return lt;
	}

	/*****************************************************************************************
	 ***
	 *** Return time min and std out of decimal hours. The result is global!
	 ***           
	 *****************************************************************************************/
	public void dez2time(double D) {

		double F = frac(D, 5) * 60.0;

		min = F;
		// std is the whole hours truncated, and min keeps fractional minutes. For example, 13.75
		// gives std 13 and min 45.0.
		std = (int) D;

	}

	/*****************************************************************************************
	 *** Return the decimal degree out of degrees, minutes and seconds given as
	 *** DDD.MMSS
	 ******************************************************************************************/
	public double deg2dez(double deg) {
		double m = 0;
		double ddec = 0;

		m = (frac(deg * 100, 2) / 60.0) * 100;
		ddec = (int) deg + round((m + (int) (frac(deg, 2) * 100.0)) / 60.0, 6);

		return round(ddec, 6);
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to calculate the DAY BEFORE! The result is global Jahr,
	 *** Monat, Tag!
	 ***           
	 *****************************************************************************************/
	public void Vortag(int Jahr, int Monat, int Tag) {
		int x, y, z;
		x = y = z = 0;

		z = 0;
		x = Jahr;
		y = Monat;

		// Korrekter Abbruch der Berechnung, wenn die Bedingung y=0
		// eintrifft.
		z = Tag - 1;

		// Only the first of a month needs a month change. For any other day, z is simply Tag-1.
		if (z == 0) {
			y--;

			if (y == 0) {
				x--;
				y = 12;
			}

			switch (y) {
			case 2:
				z = leapyear(x) == 1 ? 29 : 28;
				break;

			case 4:
				z = 30;
				break;

			case 6:
				z = 30;
				break;

			case 9:
				z = 30;
				break;

			case 11:
				z = 30;
				break;

			case 1:
				z = 31;
				break;

			case 3:
				z = 31;
				break;

			case 5:
				z = 31;
				break;

			case 7:
				z = 31;
				break;

			case 8:
				z = 31;
				break;

			case 10:
				z = 31;
				break;

			case 12:
				z = 31;
				break;
			}
		}
		this.Jahr = x;
		this.Monat = y;
		this.Tag = z;

	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to calculate the NEXT DAY! The result is global Jahr,
	 *** Monat, Tag!
	 ***           
	 *****************************************************************************************/
	private void Naechstertag(int Jahr, int Monat, int Tag) {
		int x, y, z = 0;
		// 30 is the default for April, June, September and November, which the switch does not
		// list.
		y = 30;

		z = Tag + 1; // new day
		switch (Monat) {
		case 2: // february, days of february
			y = leapyear(Jahr) == 1 ? 29 : 28;
			break;

		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			y = 31;
			break;

		}
		if (z > y) {
			x = 1;
			Monat++;
			if (Monat == 13) {
				Jahr++;
				Monat = 1;
			}
		} else
			x = z;

		this.Jahr = Jahr;
		this.Monat = Monat;
		this.Tag = x;

	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to move the given date by a number of days, PLUS or MINUS.
	 *** The result is global.
	 ***           
	 *****************************************************************************************/
	public void Days_plus_minus(int Jahr, int Monat, int Tag, int Days) {
		int d = 0; // day index
		this.Jahr = Jahr;
		this.Monat = Monat;
		this.Tag = Tag;

		if (Days < 0) {
			d = -1;

			// The date moves one day per step, so cost grows with |Days|. A Days of 0 only copies
			// the inputs into the fields.
			while (d >= Days) {
				Vortag(this.Jahr, this.Monat, this.Tag);
				d--;
			}
		}

		if (Days > 0) {
			d = 1;

			while (d <= Days) {
				Naechstertag(this.Jahr, this.Monat, this.Tag);
				d++;
			}
		}

	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to calculate the number of days in this year up to the given
	 *** date.
	 ***           
	 *****************************************************************************************/
	public int AnzahlTage(int Jahr, int Monat, int Tag) {
		int Anzahl = 0;
		int x = 0;
		// each month adds the length of the month before it
		for (x = 1; x <= Monat; x++) {
			switch (x) {
			case 2:
			case 4:
			case 6:
			case 8:
			case 9:
			case 11:
				Anzahl = Anzahl + 31;
				break;

			case 3:
				// leapyear returns 1 or 0, which lets it be added directly as February's extra
				// day.
				Anzahl = Anzahl + 28 + leapyear(Jahr);
				break;

			case 5:
			case 7:
			case 10:
			case 12:
				Anzahl = Anzahl + 30;
				break;
			}
		}
		Anzahl = Anzahl + Tag;
		return Anzahl;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to calculate the number of days between year (J1) and the
	 *** begin of the epoche calendar.
	 ***           
	 *****************************************************************************************/
	public int days_epoche(int J1) {
		int x = 0;

		// Both Julian dates end in .5, so the difference is a whole day count.
		x = (int) (jd(J1, 1, 1, 0, 0) - jd_epoche);

		return x;
	}

	/*****************************************************************************************
	 ***
	 *** Umwandlung in einen Winkelwert zwischen 0 und  360 Grad
	 ***           
	 *****************************************************************************************/
	public double adjust0_360(double a) {

		if (a < 0) {
			while (a < 0) {
				a = a + 360.0;
			}
		}

		// 360.0 itself is kept, so the range is 0..360 inclusive.
		if (a > 360.0) {
			while (a > 360.0) {
				a = a - 360.0;
			}
		}

		return round(a, 6);
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to calculate the right ascension The default units of
	 *** longitude and latitude are in DEGREE!!
	 *****************************************************************************************/
	public double right_ascension(double lambda, double beta, double jd) {
		double alpha = 0;

		// convert to rad
		double eps = winkel_epsilon(jd) * K.co;
		double lam = lambda * K.co;
		double bet = beta * K.co;

		double nenner = Math.sin(lam) * Math.cos(eps) - Math.tan(bet) * Math.sin(eps);
		double zahler = Math.cos(lam);

		alpha = Math.atan(nenner / zahler) / K.co;

		// zahler is passed as x and nenner as y, so the quadrant follows cos(lambda) and the sine
		// term. Dividing by 15 turns 0..360 degrees into 0..24 hours.
		alpha = right_quadrant(zahler, nenner, alpha) / 15.0;// 0.0 to 24.0

		alpha = round(alpha, 6);

		return alpha;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to calculate the declination The units of the longitude,
	 *** latitude and declination are in DEGREE
	 *****************************************************************************************/
	public double declination(double lambda, double beta, double jd) {
		double delta = 0;
		double eps = winkel_epsilon(jd) * K.co; // rad
		double lam = lambda * K.co;
		double bet = beta * K.co;

		delta = Math.asin(Math.sin(bet) * Math.cos(eps) + Math.cos(bet) * Math.sin(eps) * Math.sin(lam)) / K.co;

		delta = round(delta, 6);

		return delta;
	}

	/*****************************************************************************************
	 ***
	 *** Hilfsfunktion um den Erdschiefewinkel Epsilon zu erhalten. it is secular
	 *** and is now decreasing by 46.815 seconds of arc per century.
	 *****************************************************************************************/

	private double winkel_epsilon(double jd) {
		double t = (jd - 2451545.0) / 36525.0;

		// The obliquity at 2451545.0, minus its drift in arcseconds converted to degrees. For t=1,
		// about 0.013005° is subtracted.
		return 23.439292 - round((46.815 * t + 0.0006 * (t * t) + 0.00181 * (t * t * t)) / 3600.0, 6);
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to calculate the hour angle
	 ***           
	 *****************************************************************************************/

	public double hour_angle(int J, int M, int T, int H, int Min, int Sec, double Laenge, double ra) {

		double sZeit;
		double jd;
		double tstd;

		// Berechne Weltzeit und Julianisches Datum des lokalen Systemdatums
		jd2date(lokal2ut_jd(J, M, T, H, Min, Sec));
		int g_tag = get_gtag();
		int g_monat = get_gmonat();
		int g_jahr = get_gjahr();
		double g_time = get_time();

		// Nun ergibt sich das julianische Datum des Vorhandenen Jahres.
		jd = jd(g_jahr, g_monat, g_tag, 0, 0);

		// Umrechnung auf eine 24 Stunde
		sZeit = ut2gst(jd, g_time);
		// Longitude is added as east-positive hours. Only negative results are wrapped here, so
		// the returned value can exceed 24.
		sZeit = sZeit + (Laenge / 15);
		tstd = sZeit - ra;

		double ha = tstd;

		if (ha < 0)
			ha = ha + 24.;

		return ha;
	}

	/****************************************************************************************
	 ***
	 *** Subroutine to calculate the altitude and azimut of a star The result is
	 *** global Altitude and Azimut
	 ***           
	 *****************************************************************************************/

	public void azimut_altitude(double tstd, double delta, double g_breite) {
		double s_az;
		double sa, ca, sd, cd, sb, cb, sh;

		/*********************************************************************************
		 * ------ altitude ----------------
		 *********************************************************************************/

		tstd = 15 * tstd * K.co;
		sa = Math.sin(tstd);
		ca = Math.cos(tstd);

		delta = delta * K.co;
		sd = Math.sin(delta);
		cd = Math.cos(delta);

		g_breite = g_breite * K.co;
		sb = Math.sin(g_breite);
		cb = Math.cos(g_breite);

		sh = sb * sd + cb * cd * ca;
		altitude = Math.asin(sh) / K.co; // degree

		/********************************************************************************
		 * ------ azimuth ----------------
		 ********************************************************************************/

		s_az = Math.cos(altitude * K.co);
		s_az = Math.acos((sd - sb * sh) / (cb * s_az));

		azimut = s_az / K.co;

		// acos only yields 0..180, so a positive sine of the hour angle mirrors the azimuth to the
		// other half circle.
		if (sa > 0)
			azimut = 360 - azimut;

		// rounding azimuth to 0.1 degree and altitude to 0.1 degree
		this.azimut = round(azimut, 1);
		this.altitude = round(altitude, 1);

	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to round a double to k decimal places
	 ***           
	 *****************************************************************************************/

	public double round(double x, int k) {
		long y = 0;
		int i = 0;
		double b = 1.0;

		for (i = 0; i < k; i++) {
			b = b * 10;
		}
		// Math.round rounds halves toward positive infinity, and k=0 rounds to a whole number.
		y = Math.round(x * b);
		x = y / b;

		return x;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to return the year of globl date. The result is global
	 ***           
	 *****************************************************************************************/

	private int get_gjahr() {

		return (int) gjahr;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to return the month of global date. The result is global .
	 ***           
	 *****************************************************************************************/

	private int get_gmonat() {

		return (int) gmonat;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to return the day of global date. The result is global
	 ***           
	 *****************************************************************************************/

	private int get_gtag() {

		return (int) gtag;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to calculate leap year. The result is: 1 => leap year.
	 ***           
	 *****************************************************************************************/
	private int leapyear(int year) {

		double r1 = year / 4.;
		double r2 = year / 100.;
		double r3 = year / 400.;
		// Divisible by 400 means a leap year, otherwise divisible by 100 means none, otherwise
		// divisible by 4 decides. For example, 1900 gives 0 and 2000 gives 1.
		if (r3 != (int) r3)
			if (r2 != (int) r2)
				return r1 == (int) r1 ? 1 : 0;
			else
				return 0;
		else
			return 1;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to return fraction
	 ***           
	 *****************************************************************************************/
	public double frac(double z, int numdec) {
		// numdec is not used. The cast truncates toward zero, so a negative z gives a negative
		// fraction.
		return z - (int) z;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to return the minutes
	 ***           
	 *****************************************************************************************/
	public double getMin() {
		return min;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to return the hours
	 ***           
	 *****************************************************************************************/
	public double getStd() {
		return std;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to return year
	 ***           
	 *****************************************************************************************/
	public int get_Jahr() {
		return Jahr;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to return month
	 ***           
	 *****************************************************************************************/
	public int get_Monat() {
		return Monat;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to return day
	 ***           
	 *****************************************************************************************/
	public int get_Tag() {
		return Tag;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to return altitude in degree
	 ***           
	 *****************************************************************************************/

	public double get_altitude() {
		return altitude;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to return azimuth in degree
	 ***           
	 *****************************************************************************************/
	public double get_azimut() {
		return azimut;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to convert siderial time to universal time
	 ***           
	 *****************************************************************************************/
	public double gst2ut(double jd, double gst) {
		double T = (jd - 2451545.0) / 36525.0;
		double gst_alt = T * (0.000025862 * T + 2400.051336) + 6.697374558;
		double xx;

		// now we have gst 0 h of the date given
		if (gst_alt < 0.0) {
			xx = 1.0;
		} else {
			xx = 0.0;
		}

		double y = (int) (gst_alt / 24.0) - xx;

		y = gst_alt - y * 24.0;

		gst = gst - y;

		if (gst < 0.0)
			gst = gst + 24.0;

		if (gst > 24.0)
			gst = gst - 24.0;

		// Multiplying by 0.9972695663 turns a sidereal interval back into UT hours, which is the
		// inverse of the ratio used in ut2gst.
		return gst * 0.9972695663;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to convert local sidereal time to Greenwich sidereal time
	 ***           
	 *****************************************************************************************/
	public double lst2gst(double lst, double g_laenge) {
		double gst = 0;

		gst = lst - g_laenge / 15.0;

		if (gst > 24.0)
			gst = gst - 24.0;

		if (gst < 0.0)
			gst = gst + 24.0;

		return gst;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to rearrage the angle according to quadrant of the results
	 ***           
	 *****************************************************************************************/
	public double right_quadrant(double x, double y, double angle) {
		// If x or y is exactly zero, no branch matches and the angle is returned unchanged.
		if (y > 0 & x > 0) {
			// 1st quadrant
			if (angle < 0) {
				// atan only returns -90..90. The true angle differs from it by a multiple of 180,
				// so shifting in 90-degree steps until the angle sits in the quadrant given by the
				// signs of x and y recovers it. For example, -45 with y>0 and x<0 becomes 135.
				while (angle < 0) {
					angle = angle + 90.0;
				}
			}
			if (angle > 90.0) {
				while (angle > 90.0) {
					angle = angle - 90.0;
				}
			}
		}

		if (y > 0 & x < 0) {
			/*******************************************************************************************************************************
			 * 2nd quadrant include angle
			 *******************************************************************************************************************************/
			// zero points der signale weiterziehen!
			if (angle < 90.0) {
				while (angle < 90.0) {
					angle = angle + 90.0;
				}
			}

			if (angle > 180.0) {
				while (angle > 180.0) {
					angle = angle - 90.0;
				}
			}
		}
		if (y < 0 & x < 0) {
			// 3rd quadrant
			// zero points der signale weiterziehen!
			if (angle < 180.0) {
				while (angle < 180.0) {
					angle = angle + 90.0;
				}
			}

			if (angle > 270.0) {
				while (angle > 270.0) {
					angle = angle - 90.0;
				}
			}

		}
		if (y < 0 & x > 0) {
			// 4th quadrant
			// zero points der signale weiterziehen!
			if (angle < 270.0) {
				while (angle < 270.0) {
					angle = angle + 90.0;
				}
			}

			if (angle > 360.0) {
				while (angle > 360.0) {
					angle = angle - 90.0;
				}
			}
		}
		return angle;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to convert to decimal time and return time
	 ***           
	 *****************************************************************************************/
	public double time2dez(int std, int min, int sec) {
		// Example: 13, 45, 36 gives 13 + 45.6/60 = 13.76 hours.
		return std + (min + sec / 60.) / 60.;
	}

	/*****************************************************************************************
	 ***
	 *** Subroutine to calculate the universal time in siderial time for the
	 *** geographical longitude=0 in hours 0 to 24
	 ***           
	 *****************************************************************************************/
	public double ut2gst(double jd, double ut) {

		/*******************************************************************************************************************************
		 * Gst long (Durchgangsortzeit Greenwich), Greenwich Sternzeit
		 ********************************************************************************************************************************/

		double T = (jd - 2451545.0) / 36525.0;

		double gst = T * (0.000025862 * T + 2400.051336) + 6.697374558;

		double xx;

		// now we have gst 0 h of the date given
		if (gst < 0.0)
			xx = 1.0;
		else
			xx = 0.0;

		// Casting to int truncates toward zero. For a negative gst, the extra -1 makes the
		// reduction land in 0..24. For example, -5 becomes -5 + 24 = 19.
		double y = (int) (gst / 24.0) - xx;

		y = gst - y * 24.0;

		// 1.002737909 converts elapsed UT hours into sidereal hours.
		gst = ut * 1.002737909 + y;

		// gst 0h of the date given convert universal to siderial time
		if (gst < 0.0) {
			xx = 1.0;
		}

		y = (int) (gst / 24.0) - xx;
		y = gst - y * 24.0;

		if (y > 24)
			y = y - 24.;

		if (y < 0.0)
			y = y + 24.0;

		return y;
	}

}

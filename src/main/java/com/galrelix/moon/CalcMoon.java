package com.galrelix.moon;

/**
 * Calculate the moon.
 */

public class CalcMoon
{
   /**
    * Results are kept in fields and read back through the getters. moonposition leaves the
    * correction fields that mondbewegung, monddistanz and Moon_rise_and_set read, so it has to run
    * first.
    */
   private final Calculations myCalc;

	/* constants */
	final double 	l0 = 91.929336; 		// mittlere laenge des mondes
	final double 	P0 = 130.143076;		// laenge des perigaeums
	final double 	N0 = 291.682547; 		// laenge aufsteigender knoten
	final double 	inc = 5.145396; 		// neigung der mondbahn
	final double 	eccm = 0.054900;		// exzentrizitaet der mondbahn
	final double 	am = 384401.0; 			// grosse halbachse
	final double 	O0 = 0.5181;			// scheinbarer monddurchmesser
	final double 	Para = 0.9507;			// parallaxe des mondes

	// corr_ sind Korrekturen an den innern parameter.
	double vLc; 							// lc = corr_longitude_moon
	double vMcm; 							// mcm = corr_anomaly_moon
	double vNc;								// Nc = corr_longitude_node
	double vEc; 							// ec = corr_equation

	private double lm_ls; 					// laengendifferenz mond - sonne
	private double mondalter;
	private double sichtbar; 				// sichtbarkeit in Prozent

	double vLambda; 						// Lambda = ecliptic_longitude_moon
	double vBeta; 							// Beta = ecliptic_latitude_moon
	double vAlpha; 							// Alpha = right_ascension_moon 
	double vDeclination;					// Declination = declination_moon

	private double moonrise; 			// in Stunden
	private double moonset; 				// in Stunden
	private double moondistance; 			// in km

	/**
	 * Constructs a new CalcMoon instance.
	 */
	public CalcMoon()
	{
		myCalc = new Calculations();
	}

	public void mondalter(double sonnenlaenge, double mondlaenge)
	{
		double u;

		u = mondlaenge - sonnenlaenge;
		if (u < 0)
			do {
				// Only negative differences are lifted; a difference of 360 or more is kept as it
				// is.
				u = u + 360.0;
			} while (u < 0);

		lm_ls = u;

		if (u == 0) 
		{
			mondalter = 0.00;
		}
		else 
		{
			// 12.191 is 13.1763966 − 0.985647 degrees per day, so u = 180 gives an age of about
			// 14.765 days.
			mondalter = u / 12.191;
		}
		mondalter = myCalc.round(mondalter, 2);

		// Sichtbar
		u = (1 - Math.cos(u * K.co)) / 2 * 100; 
		// (1 − cos u)/2 as a percentage is 0 at u = 0, 50 at u = 90 and 100 at u = 180.
		sichtbar = myCalc.round(u, 2);
	}

	/**
	 * 
	 * @param jahr Jahr
	 * @param monat Monat
	 * @param tag Tag
	 * @param time_h Stunde
	 * @param time_m Minute
	 * @param offset Sekunde
	 * @param kep_mean_sun (MSL Mittlere Sonnenlaenge)
	 * @param kep_mean_anom_sun (MSA Mittlere Anomalie der Sonne)
	 */
	public void moonposition(int jahr, int monat, int tag, int time_h,
			int time_m, int offset, 
			double kep_mean_sun, double kep_mean_anom_sun)
	{
		// Rechnet das Datum in die jl+0.5 um
		double julian = myCalc.jd(jahr, monat, tag, time_h, time_m) - 0.5;
				
		// Rechnet den zu betrachtenden Tag in Epochentage um
		double epoche_tag = myCalc.AnzahlTage(jahr, monat, tag)
				+ myCalc.time2dez(time_h, time_m, offset) / 24
				+ myCalc.days_epoche(jahr);

		epoche_tag = myCalc.round(epoche_tag, 6);

		// Mittlere Laenge des Mondes
		double node_ml = (l0 + 13.1763966 * epoche_tag);
		// 13.1763966 degrees per epoch day, so one day gives 91.929336 + 13.176397 = 105.105733.
		node_ml = myCalc.adjust0_360(node_ml);

		// Mittlere Anomalie des Mondes
		double perigee_ml = node_ml
				- 0.1114041 * epoche_tag - P0;
		perigee_ml = myCalc.adjust0_360(perigee_ml);

		// Mittlere Laenge des aufsteigenden Mondknotens
		double moon_mean_anom = N0 - epoche_tag * 0.0529539;
		// Decreases by 0.0529539 degrees per epoch day.
		moon_mean_anom = myCalc.adjust0_360(moon_mean_anom);

		double u = 2 * (node_ml - kep_mean_sun);

		// Evektion
		double ev = 1.2739;

		// u came in as 2(mean longitude − sun longitude), and subtracting perigee_ml forms the
		// evection argument.
		u = ev * Math.sin((u - perigee_ml) * K.co); 
		double ev_corr = myCalc.round(u, 6);

		// Korrektur der sonnen-anomaly
		double ae = 0.185800;
		u = Math.sin(kep_mean_anom_sun * K.co);
		double ae_corr = ae * u;

		ae_corr = myCalc.round(ae_corr, 6);

		// Mittlere Anomalie des Mondes mit Korrektur
		u = perigee_ml + ev_corr - ae_corr;
		u -= myCalc.round(0.37 * Math.sin(kep_mean_anom_sun * K.co), 6);

		u = myCalc.round(u, 6);

		double corr_anomaly_moon = u;
		set_corr_anomaly_moon(corr_anomaly_moon);

		//zweite korrektur
		u = 6.2886 * Math.sin(corr_anomaly_moon * K.co);

		// Equation of centre from the corrected anomaly; an anomaly of 90 adds 6.2886 degrees.
		u = myCalc.round(u, 6);

		double corr_equation = u;
		set_corr_equation(corr_equation);

		// dritte Korrektur
		u = 2 * corr_anomaly_moon * K.co;
		// Uses twice the corrected anomaly and lives only in u for the longitude sum below.
		u = 0.214 * Math.sin(u);

		u = myCalc.round(u, 6);

		// vierte Korrektur
		u = node_ml + ev_corr + corr_equation - ae_corr + u;
		// At this point u already holds the longitude with evection, equation of centre, both sun
		// anomaly terms and the 0.214 term. The variation term is taken from that corrected
		// longitude, so these two statements cannot trade places.
		u += myCalc.round(0.6583 * Math.sin(2 * (u - kep_mean_sun) * K.co), 6);

		/* Korrigierte Laenge des Mondes */
		double corr_longitude_moon = u;
		set_corr_longitude_moon(corr_longitude_moon);

		// korrigierte Laenge des aufsteigenden Mondknotens
		u = kep_mean_anom_sun * K.co;
		u = moon_mean_anom - 0.16 * Math.sin(u);

		u = myCalc.round(u, 6);

		double corr_longitude_node = u;
		set_corr_longitude_node(corr_longitude_node);

		// Ekliptische Breite
		u = (corr_longitude_moon - corr_longitude_node) * K.co;

		double ecliptic_longitude_moon = Math.sin(u) * Math.cos(inc * K.co);
		ecliptic_longitude_moon = myCalc.round(ecliptic_longitude_moon, 6);

		double ecliptic_latitude_moon = Math.cos(u);
		ecliptic_latitude_moon = myCalc.round(ecliptic_latitude_moon, 6);

		/* Ekliptische Laenge */
		u = ecliptic_longitude_moon / ecliptic_latitude_moon;
		// Math.atan only spans −90 to 90 degrees, so both components go to right_quadrant with it.
		// If the cosine rounds to 0, the division yields ±Infinity and atan gives ±90; 0/0 gives
		// NaN.
		u = Math.atan(u) / K.co;

		double quadr = myCalc.right_quadrant(ecliptic_latitude_moon,
				ecliptic_longitude_moon, u);

		// Korrekte Laenge

		u = myCalc.round(quadr, 6) + corr_longitude_node;

		ecliptic_longitude_moon = myCalc.round(u, 6);
		set_ecliptic_longitude_moon(ecliptic_longitude_moon);
		
		//Korrekte Breite
		u = Math.sin((corr_longitude_moon - corr_longitude_node) * K.co)
				* Math.sin(inc * K.co);
		// Math.asin of sin(...)·sin(inc) keeps this value within ±5.145396 degrees.
		u = Math.asin(u) / K.co;

		ecliptic_latitude_moon = myCalc.round(u, 6);
		set_ecliptic_latitude_moon(ecliptic_latitude_moon);

		// Ausgabe Rektascension
		u = myCalc.right_ascension(ecliptic_longitude_moon,
				ecliptic_latitude_moon, julian);
		
		double right_ascension_moon = myCalc.round(u, 6);
		set_right_ascension_moon(right_ascension_moon);
		
		// Ausgabe Deklination
		u = myCalc.declination(ecliptic_longitude_moon, ecliptic_latitude_moon,
				julian);
		
		double declination_moon = myCalc.round(u, 6);
		set_declination_moon(declination_moon);
	}

	/**
	 * Rechnet die Aenderung der Laenge und Breite nach der angegebenen Stundenzahl aus!
	 */
	private void mondbewegung(int stunden, double ecliptic_longitude_moon,
			double ecliptic_latitude_moon, double node_corr,
			double moon_anomaly_corr, double longitude_moon_corr)
	{

		// Breitenaenderung:
		double db;

		// Laengenaenderung:
		double dl;

		double u = Math.cos((longitude_moon_corr - node_corr) * K.co);

		db = 0.05 * u;
		db = myCalc.round(db, 6);

		dl = 0.55 + 0.06 * Math.cos(moon_anomaly_corr * K.co);
		dl = myCalc.round(dl, 6);

		ecliptic_latitude_moon = ecliptic_latitude_moon + db * stunden;
		ecliptic_latitude_moon = myCalc.round(ecliptic_latitude_moon, 6);
		set_ecliptic_latitude_moon(ecliptic_latitude_moon);
		
		ecliptic_longitude_moon = ecliptic_longitude_moon + dl * stunden;
		ecliptic_longitude_moon = myCalc.round(ecliptic_longitude_moon, 6);
		set_ecliptic_longitude_moon(ecliptic_longitude_moon);
		
	}

	/**
	 * Rechnet die Entfernung zur Erde aus!
	 * @return die Entfernung in Einheiten der grossen Halbachse
	 */
	private double monddistanz()
	{
		// Mittlere Anomaly + Korrekturen
		double kep_quasi_anomaly = get_corr_anomaly_moon();
		kep_quasi_anomaly += get_corr_equation();

		double kep_exz = 0.054900;
		
		// Faktor der Exzentrizitaet
		double kep_exz_dis = 1;
		double u = Math.cos(kep_quasi_anomaly * K.co);
		
		// The 0.99698599 below is 1 − 0.0549². The distance is therefore (1 − e²)/(1 + e cos v) in
		// semimajor axis units. v = 0 gives 0.94510, about 363,300 km; v = 180 gives 1.05490,
		// about 405,500 km.
		kep_exz_dis = 1 + (u * kep_exz);
		
		/* Momentane Entfernung */
		u = 0.99698599 / kep_exz_dis;

		moondistance = 384401.0 * u;
		return u;		
	}

	public int moondistance_corr(double jd, double moon_longitude,
			double moon_latitude)
	{
	    double u,v,w;
	    
		// t counts Julian centuries of 36525 days from JD 2451545.0. At t = 0 the three angles are
		// 297.8502, 134.96341 and 357.52911.
		double t = (jd - 2451545.0) / 36525.0;
		double tt = t*t;

		// mean elongation of the moon
		u = myCalc.adjust0_360(297.8502 + 445267.11152*t - 0.00163*tt);
		
		// mean anomaly of the moon
		v = myCalc.adjust0_360(134.96341 + 477198.86763*t + 0.008997*tt);
		double mm = v*K.co;
		// Twice the mean elongation, in radians.
		double ff = u*K.co*2.0;
		
		// mean anomaly of the sun
		w = myCalc.adjust0_360(357.52911 + 35999.05029*t + 0.000154*tt);
		double m = w*K.co;
		
		double d_earth = 385000-20905*Math.cos(mm);
		d_earth -=  570*Math.cos(2*mm); 
		d_earth -= (3699 * Math.cos(ff-mm));
		d_earth -= 2956*Math.cos(ff);
		d_earth += 246 * Math.cos(2*mm-ff); 
		d_earth -= 205 * Math.cos(m-ff); 
		d_earth -= 171 * Math.cos(mm+ff); 
		d_earth -= 152 * Math.cos(mm+m-ff); 
		
		// compensation by moon latitude
		double c_mlat = Math.cos(moon_latitude*K.co);
	
		// compensation by moon longitude
		double c_mlon = Math.cos((v - moon_longitude)*K.co);
		
		d_earth = d_earth + (-0.01215057*d_earth*c_mlat*c_mlon);
		
		// The cast truncates the fractional kilometres. The moondistance field, read by
		// getMoonDistance, is not touched here.
		return (int)d_earth;
	}

	public void Moon_rise_and_set(int jahr, int monat, int tag,
			double kep_mean_sun, double kep_mean_anom_sun, double utOffset,
			double dLatitude)
	{
		final double alpsis = 0.9507; // Parallaxe des Mondes

		// Ephemeriden fuer Mitternacht
		moonposition(jahr, monat, tag, 0, 0, 0, kep_mean_sun, kep_mean_anom_sun);

		// ephemeriden fuer mitternacht sichern
		double ecliptic_longitude_moon_midnight = get_ecliptic_longitude_moon();
		double ecliptic_latitude_moon_midnight = get_ecliptic_latitude_moon();
		double right_ascension_moon_midnight = get_right_ascension_moon();
		double declination_moon_midnight = get_declination_moon();

		{
			// Ephemeriden fuer mittag
			mondbewegung(12, ecliptic_longitude_moon_midnight,
					ecliptic_latitude_moon_midnight, get_corr_longitude_node(),
					get_corr_anomaly_moon(), get_corr_longitude_moon());

			// mondbewegung has just overwritten vLambda and vBeta with the noon values. After this
			// method the ecliptic getters return noon, while right ascension and declination stay
			// at midnight. The midnight copies above had to be taken before that call.
			double ecliptic_longitude_moon_midday = get_ecliptic_longitude_moon();
			double ecliptic_latitude_moon_midday = get_ecliptic_latitude_moon();

			// Rektaszension
			double julian = myCalc.jd(jahr, monat, tag, 12, 0) - 0.5;
			// This noon julian is also the one passed to gst2ut at the end.
			double u = myCalc.right_ascension(ecliptic_longitude_moon_midday,
					ecliptic_latitude_moon_midday, julian);
			double ra_moon_midday = myCalc.round(u, 6);

			// Deklination
			u = myCalc.declination(ecliptic_longitude_moon_midday,
					ecliptic_latitude_moon_midday, julian);
			double declination_moon_midday = myCalc.round(u, 6);

			// Stundenwinkel fuer Mitternacht
			double lst_aufgang = myCalc.lst(dLatitude, declination_moon_midnight);
			double mond_aufgang_h = right_ascension_moon_midnight + lst_aufgang;
			double mond_aufgang_y = right_ascension_moon_midnight + 24 - lst_aufgang;
	
			if (mond_aufgang_h > 24) 
			{
				mond_aufgang_h = mond_aufgang_h - 24;
			}
			if (mond_aufgang_y > 24) 
			{
				mond_aufgang_y = mond_aufgang_y - 24;
			}
	
			// Stundenwinkel fuer Mittag
			lst_aufgang = myCalc.lst(dLatitude, declination_moon_midday);
			double mond_untergang_h = ra_moon_midday + lst_aufgang;
			double mond_untergang_y = ra_moon_midday + 24 - lst_aufgang;
	
			if (mond_untergang_h > 24) 
			{
				mond_untergang_h = mond_untergang_h - 24;
			}
			if (mond_untergang_y > 24) 
			{
				mond_untergang_y = mond_untergang_y - 24;
			}
	
			// Mittlere Ortszeit
			mond_aufgang_h = mond_aufgang_h - (utOffset / 15);
			// 15 degrees of utOffset make one hour, so 7.5 shifts all four times by 0.5 h.
			mond_aufgang_y = mond_aufgang_y - (utOffset / 15);
			mond_untergang_h = mond_untergang_h - (utOffset / 15);
			mond_untergang_y = mond_untergang_y - (utOffset / 15);
	
			// In 24 Stunden Umlauf umrechnen
			if (mond_aufgang_h > mond_untergang_h) 
			{
				// After this step each set time is at or after its rise time.
				mond_untergang_h = mond_untergang_h + 24;
			}
			if (mond_aufgang_y > mond_untergang_y) 
			{
				mond_untergang_y = mond_untergang_y + 24;
			}
	
			// Sternzeit um Mitternacht
			double sternzeit = myCalc.sternzeit(jahr, monat, tag, 0, 0);
			if (sternzeit <= 1.1)
			{
				sternzeit = 24.0;
			}

			// Rechnet Sternzeit auf utzeit in Stunden um
			double ut_mitternacht = sternzeit - utOffset / 15 * 1.002738;
			// utOffset/15 hours is scaled by 1.002738 to sidereal hours, and a negative result
			// wraps once by 24.
			if (ut_mitternacht < 0) 
			{
				ut_mitternacht = ut_mitternacht + 24;
			}
	
			// Werte vor Mitternacht auf den naechsten Tag legen
			if (mond_aufgang_h < ut_mitternacht) 
			{
				// Rise and set move together, which keeps their difference from the step above.
				mond_aufgang_h = mond_aufgang_h + 24;
				mond_untergang_h = mond_untergang_h + 24;
			}
	
			if (mond_aufgang_y < ut_mitternacht) 
			{
				mond_aufgang_y = mond_aufgang_y + 24;
				mond_untergang_y = mond_untergang_y + 24;
			}
	
			// Naeherungsweiser Zeitpunkt von Auf- und Untergang
			double mond_aufgang_z = (mond_aufgang_y * 12.03 - (mond_untergang_y - mond_aufgang_y) * sternzeit)
					/ (mond_aufgang_y + 12.03 - mond_untergang_y);
			// The two events are interpolated across 12 solar hours, which is 12 × 1.002738 =
			// 12.033 sidereal hours, hence 12.03.
			double mond_untergang_z = (mond_aufgang_h * 12.03 - sternzeit * (mond_untergang_h - mond_aufgang_h))
					/ (mond_aufgang_h + 12.03 - mond_untergang_h);
	
			// Tageswinkel
			double decl = (declination_moon_midnight + declination_moon_midday) / 2.0;
			double distanz = monddistanz();
			// If |sin(latitude)/cos(decl)| exceeds 1, Math.acos returns NaN, and that NaN carries
			// through to moonrise and moonset.
			u = Math.sin(dLatitude * K.co) / Math.cos(decl * K.co);
			double sunarc = Math.acos(u);
	
			// Fehler der Naeherung
			double wm_uz = Math.sin((-(alpsis / distanz) + O0 / distanz / 2.0 + 0.56667) * K.co);
			// At distanz 1 the angle is −0.9507 + 0.25905 + 0.56667 = −0.12498 degrees.
			// monddistanz also refreshes the km distance from the midnight corrections.
			double w = Math.sin(sunarc);
			double w_arc = Math.asin(wm_uz / w);
	
			// Fehler in stunden
			w_arc = w_arc / K.co * 240 / Math.cos(decl * K.co) / 3600;
	
			// Ber. Zeitpunkt vom Morgen und Abend
			mond_aufgang_z = myCalc.round(mond_aufgang_z - w_arc, 6);
			// w_arc is in hours: degrees × 240 seconds of time (86400/360), / 3600, enlarged by
			// 1/cos(decl). One degree gives 0.0667 h before that division. Rise moves earlier and
			// set later by the same amount.
			mond_untergang_z = myCalc.round(mond_untergang_z + w_arc, 6);
	
			// Ber. utzeit
			double ut_aufgang = myCalc.round(myCalc.gst2ut(julian, mond_aufgang_z), 6);
			double ut_untergang = myCalc.round(myCalc.gst2ut(julian, mond_untergang_z), 6);
	
			moonrise = myCalc.round(myCalc.ut2local_civic_time(ut_aufgang), 6); 
			moonset = myCalc.round(myCalc.ut2local_civic_time(ut_untergang), 6);
		}
	}	
	
	/**
	 * Moon rise and set of the given date for the place in S, in local time with summerzeit 1
	 * adding the summer hour, left in moonrise and moonset; -1 there means none on that date.
	 * mySun is left with the sun coordinates of 0:00 of the date.
	 */
	public void moonrise_and_set(int calculate_jahr, int calculate_monat, int calculate_tag, int summerzeit, CalcSun mySun)
	{
		// Moon rise and set are worked out at 0:00 for three dates: dayOne_* is
		// two days before, dayTwo_* the day before, and moonrise/moonset the day
		// itself. Each Moon_rise_and_set needs the sun longitude and mean anomaly
		// of the same date, so sun_coordinates must run right before it.
		myCalc.Days_plus_minus(calculate_jahr, calculate_monat, calculate_tag, -2);		//Sonnenkoordinaten ermitteln
		mySun.sun_coordinates(myCalc.get_Jahr(), myCalc.get_Monat(), myCalc.get_Tag(), 0, 0, 0);

		Moon_rise_and_set(myCalc.get_Jahr(), myCalc.get_Monat(), myCalc.get_Tag(), mySun.get_sun_longitude(), mySun.get_sun_mean_anomaly(), S.LONGITUDE, S.LATITUDE);		// Mondkoordinaten um 0 Uhr, zwei Tage zuvor
		double dayOne_Moonrise = getMoonRise();
		double dayOne_Moonset = getMoonSet();

		myCalc.Days_plus_minus(calculate_jahr, calculate_monat, calculate_tag, -1);		// Mondkoordinaten am Vortag um 0 Uhr
		mySun.sun_coordinates(myCalc.get_Jahr(), myCalc.get_Monat(), myCalc.get_Tag(), 0, 0, 0);
		Moon_rise_and_set(myCalc.get_Jahr(), myCalc.get_Monat(), myCalc.get_Tag(), mySun.get_sun_longitude(), mySun.get_sun_mean_anomaly(), S.LONGITUDE, S.LATITUDE); 	// Mondkoordinaten um 0 Uhr Vortag
		double dayTwo_Moonrise = getMoonRise();
		double dayTwo_Moonset = getMoonSet();

		// These sun values are for 0:00 of the day. MoonView's sun_coordinates call
		// after this replaces them with the current time before the moon
		// position is taken.
		mySun.sun_coordinates(calculate_jahr, calculate_monat, calculate_tag, 0, 0, 0);
		Moon_rise_and_set(calculate_jahr, calculate_monat, calculate_tag, mySun.get_sun_longitude(), mySun.get_sun_mean_anomaly(), S.LONGITUDE, S.LATITUDE);		// Mondkoordinaten um 0 Uhr Tag

		double dt;
		double time;

		// Berechnungsfehler bei Mondaufgang und Mondunterganng ausbugen (manchmal Berechnet er an den jeweiligen Tagen 0Uhr den Untergang des Vortages, mal des Folgetages, mal richtig, mal gar nicht)

		if (summerzeit==1) {
			// In summer time every rise and set value is moved one hour later, so
			// a value above 24 now falls after midnight of the next day. -1 is the
			// value used here for no rise or set on the shown date. The checks run
			// in this order, and the later ones may replace a -1 set by the
			// earlier ones.
			dayOne_Moonrise+=1;
			dayTwo_Moonrise+=1;
			moonrise+=1;
			if (((dayOne_Moonrise<24) & (dayTwo_Moonrise<24) & (moonrise>24))) {	// Mondaufgang um 24 Uhr verhindern
				moonrise=-1;
			} else if (((dayTwo_Moonrise>22) & (dayTwo_Moonrise<24) & (moonrise<3))) // Mondaufgang um 01:00 verhindern
			{
				moonrise=-1;
			}

			// When the value from two days before lies after 23:00 and the one
			// from the day before lies before 03:00 (both shifted), the day
			// before's rise is taken for today.
			if (((dayOne_Moonrise>23) & (dayTwo_Moonrise<3))) {
				moonrise=dayTwo_Moonrise;
			}
			if (dayTwo_Moonrise>24) {
				// A rise of the day before that lies past 24 falls into today's
				// morning: 24.6 gives time 0.6, that is 00:36.
				time = dayTwo_Moonrise-24;
				if (time>dayOne_Moonrise) {
					moonrise=time;
				}
				if (dayOne_Moonrise<24) {
					moonrise=time;
				}
			}
			// Same shift and the same checks for the set, but without the 01:00
			// check and the 23:00 swap used for the rise.
			dayOne_Moonset+=1;
			dayTwo_Moonset+=1;
			moonset+=1;
			if (((dayOne_Moonset<24) & (dayTwo_Moonset<24) & (moonset>24))) { 	// Monduntergang um 25 Uhr verhindern

				moonset=-1;
			}

			if (dayTwo_Moonset>24) {
				time = dayTwo_Moonset-24;
				if (time>dayOne_Moonset) {
					moonset=time;
				}
				if (dayOne_Moonset<24) {
					moonset=time;
				}
			}
		}
		else {                                      // Winterzeit
			// Winter time, so the values stay as computed. A rise after 23:00
			// today, with the day before's rise before 02:00, is replaced by the
			// day before's value.
			if ((moonrise>23) & (dayTwo_Moonrise<2))
			{
				moonrise=dayTwo_Moonrise;
			}

			// If today's rise is after 23:00 and the day before's is even later,
			// this date gets no rise.
			if (((moonrise>23)) & (dayTwo_Moonrise>moonrise))
			{
				moonrise=-1;
			} else if ((dayTwo_Moonrise>22) & (dayTwo_Moonrise<24) & (moonrise<3))
			{
				// dt is the day before's rise minus the rise from two days before.
				// Only a difference between 0 and 10 hours marks today's early
				// rise as none.
				dt = dayTwo_Moonrise - dayOne_Moonrise;
				if (dt<10 & dt>0)
					moonrise=-1;                            // Mond geht nach Mitternacht nicht mehr auf
			}

			if (((moonset>23) & (dayTwo_Moonset>moonset)))
			{
				moonset=-1;
			} else if ((dayTwo_Moonset>22) & (dayTwo_Moonset<24) & (moonset<3))
			{
				// Same test for the set as dt above for the rise.
				time=dayTwo_Moonset - dayOne_Moonset;           // Zeitdiffernz Untergangmonat
				if ((time>0) & (time<10))
					moonset=-1;
			}

		}
	}

	private double get_corr_anomaly_moon()
	{
		return vMcm;
	}

	private double get_corr_equation()
	{
		return vEc;
	}

	private double get_corr_longitude_node()
	{
		return vNc;
	}

	private void set_corr_anomaly_moon(double mcm)
	{
		vMcm = mcm;
	}

	private void set_corr_equation(double ec)
	{
		vEc = ec;
	}

	private void set_corr_longitude_moon(double lc)
	{
		vLc = lc;
	}

	private void set_corr_longitude_node(double nc)
	{
		vNc = nc;
	}

	private void set_declination_moon(double declination)
	{
		vDeclination = declination;
	}

	private void set_ecliptic_longitude_moon(double lambda)
	{
		vLambda = lambda;
	}

	private void set_ecliptic_latitude_moon(double beta)
	{
		vBeta = beta;
	}

	private void set_right_ascension_moon(double alpha)
	{
		vAlpha = alpha;
	}
	
	
	/**
	  Get the Distance to Moon in km.
	
	  @return the Distance to Moon in km.
	*/
	public int getMoonDistance()
	{
	  return ((int)moondistance);
	}
	
	public double getMoonRise()
	{
		return moonrise;
	}

	public double getMoonSet()
	{
		return moonset;
	}
	
	public double get_corr_longitude_moon()
	{
		return vLc;
	}
	
	public double get_declination_moon()
	{
		return vDeclination;
	}
	
	public double get_ecliptic_longitude_moon()
	{
		return vLambda;
	}	
	
	public double get_ecliptic_latitude_moon()
	{
		return vBeta;
	}

	public double get_lm_ls()
	{
		return lm_ls;
	}

	public double get_mondalter()
	{
		return mondalter;
	}
	
	public double get_right_ascension_moon()
	{
	  return vAlpha;
    }
	
	/**  
	  Get Moon illuminated fraction in %.
	  
	  @param mondalter the Moonage
	*/
	public double get_sichtbar(double mondalter)
	{
		// Only an exact 100 with an age of at most 180 becomes 99.99. The field itself is
		// overwritten, so later calls also return 99.99.
		if ((sichtbar == 100) && (mondalter <= 180))
		{
			sichtbar = 99.99;
		}
		return sichtbar;
	}
}

/*
 * Computes the sun's position (longitude, mean anomaly, right ascension, declination), its rise
 * and set times, and twilight durations for the place given in S. sun_coordinates fills the
 * position fields, and both sunrise_and_set and daemmerung call it first, then work from those
 * stored values through the Calculations helper. Results stay in fields and are read with the
 * getters after the matching call; before any call they hold 0.
 */
package com.galrelix.moon;

/**
 * Calculate the sun.
 */
public class CalcSun 
{
	private final Calculations myCalc;

	final double 	eg = 279.557208; 		// mean ecliptic longitude
	final double 	wg = 283.112438; 		// sun perigee
	final double 	ecc = 0.016705; 		// sun eccentricity
	final double 	pi = 3.14159265359; 	// (3.14159265359D)

	/**
	 * Twilight and blue/golden hour durations in hours, each reduced by 0.1, set only by
	 * daemmerung.
	 */
	private double 	astronomical;
	private double 	nautical;
	private double 	civil;

	private double 	blaue_stunde_8;
	private double 	blaue_stunde_4;
	private double 	goldene_stunde;

	/**
	 * Local clock hours, raised by one when sommerzeit reports a positive value for the date.
	 */
	private double sunrise;
	private double sunset;

	private double vDeclination;
	private double vAlpha;
	private double sun_longitude;
	private double sun_mean_anomaly;
	
	/**
	 * Constructs a new CalcSun instance.
	 */
	public CalcSun()
	{
		myCalc = new Calculations();
	}

	/**
	 * Takes coordinates at 0:00 and again one day's mean solar motion (0.985647 degrees) later,
	 * turns each into sidereal rise and set times, interpolates between the two days, then widens
	 * the interval by a fixed small angle.
	 */
	public void sunrise_and_set(int jahr, int monat, int tag)
	{
		sun_coordinates(jahr, monat, tag, 0, 0, 0);

		// Sonnenlaenge
		double kep_mean_sun = get_sun_longitude();

		double julian = myCalc.jd(jahr, monat, tag, 0, 0);
		double sun_right_ascension1 = myCalc.right_ascension(kep_mean_sun, 
				0.0, julian);
				
		double sun_declination1 = myCalc.declination(kep_mean_sun, 0.0, julian);
		
		// Koordinaten des naechsten Tages.
		kep_mean_sun = kep_mean_sun + 0.985647;

		double sun_right_ascension2 = myCalc.right_ascension(kep_mean_sun, 
				0.0, julian);

		double sun_declination2 = myCalc.declination(kep_mean_sun, 0.0, julian);

		double lst_raise12 = myCalc.lst(S.LATITUDE, sun_declination1);
		
		double s_aufgang_heute = sun_right_ascension1 + lst_raise12;
		double s_untergang_heute = sun_right_ascension1 + 24 - lst_raise12;

		// Only 24 is subtracted, once, so the sum is assumed below 48.
		if (s_aufgang_heute > 24) 
		{
			s_aufgang_heute = s_aufgang_heute - 24;
		}

		if (s_untergang_heute > 24) 
		{
			s_untergang_heute = s_untergang_heute - 24;
		}

		// Geographische laenge
		double lst_raise1 = myCalc.lst2gst(s_aufgang_heute, S.LONGITUDE);
		double lst_set1 = myCalc.lst2gst(s_untergang_heute, S.LONGITUDE);

		// Tagesbogen fuer den naechsten Tag
		lst_raise12 = myCalc.lst(S.LATITUDE, sun_declination2);

		double s_aufgang_neu = sun_right_ascension2 + lst_raise12;
		double s_untergang_neu = sun_right_ascension2 + 24 - lst_raise12;

		if (s_aufgang_neu > 24) 
		{
			s_aufgang_neu = s_aufgang_neu - 24;
		}

		if (s_untergang_neu > 24) 
		{
			s_untergang_neu = s_untergang_neu - 24;
		}

		double lst_raise2 = myCalc.lst2gst(s_aufgang_neu, S.LONGITUDE);
		double lst_set2 = myCalc.lst2gst(s_untergang_neu, S.LONGITUDE);

		// Sterzeit
		double sternzeit0_mitternacht = myCalc.sternzeit(jahr, monat, tag, 0, 0);

		// Hier wird auf das ganze datum zurueckgerechnet
		double grotag = sternzeit0_mitternacht - myCalc.deg2dez(S.LONGITUDE) / 15.0 * 1.002738;

		// grotag is the sidereal time at local midnight; times earlier than it are moved 24 hours
		// on below, so both days sit in the same sidereal span and their differences stay
		// positive.
		if (grotag < 0) 
		{
			grotag += 24;
		}

		// position des invertierten datumsbogens
		if (lst_raise1 < grotag) 
		{
			lst_raise1 += 24;
		}
		if (lst_raise2 < grotag) 
		{
			lst_raise2 += 24;
		}

		if (lst_set1 < grotag) 
		{
			lst_set1 += 24;
		}
		
		if (lst_set2 < grotag) 
		{
			lst_set2 += 24;
		}

		// Naehrerungsweiser sonnenauf und untergang
		double raise_z = 24.07 * lst_set1 - sternzeit0_mitternacht * (lst_set2 - lst_set1);
		// Meets the sidereal clock running from sternzeit0_mitternacht with the line from the
		// first day's time to the second's over 24.07 hours; with lst_set1 = lst_set2 = 6, raise_z
		// = 24.07*6/24.07 = 6.
		raise_z = raise_z / (lst_set1 + 24.07 - lst_set2);
		
		double set_z = 24.07 * lst_raise1 - sternzeit0_mitternacht * (lst_raise2 - lst_raise1);
		set_z = set_z / (lst_raise1 + 24.07 - lst_raise2);

		// sonnenwinkel = durchschnitt von beiden sonnendeklinationen
		double decl = (sun_declination1 + sun_declination2) / 2;

		// Berechnung von suntime (Tagesbogen), ist Winkel!
		double wm_uz = Math.sin((S.LATITUDE) * K.co);
		// Half-day arc as an angle in radians; NaN when sin(latitude)/cos(decl) lies outside
		// -1..1.
		double sunarc = Math.acos(wm_uz / Math.cos(decl * K.co));
		// hier erfolgt die restliche Umrechnung von Radiant in Grad 
		double sunarc_grad = sunarc / K.co;

		// Feinkorrektur
		double w_arc = Math.sin(0.014498886495135001);
		// This constant goes to Math.sin directly, so it is in radians, unlike the degree values
		// multiplied by K.co.
		w_arc = w_arc / Math.sin(sunarc_grad * K.co);
		// Shift angle converted to degrees.
		w_arc = Math.asin(w_arc) / K.co;

		// Fehler in stunden
		w_arc = (w_arc * 240) / Math.cos(decl * K.co) / 3600;

		// Ber. Zeitpunkte vom Morgen und Abend
		raise_z = raise_z - w_arc;
		set_z = set_z + w_arc;

		// Ber. utzeit
		double uni_time1 = myCalc.gst2ut(julian, raise_z);
		double uni_time2 = myCalc.gst2ut(julian, set_z);

		uni_time1 = myCalc.ut2local_civic_time(uni_time1);
		uni_time2 = myCalc.ut2local_civic_time(uni_time2);

		this.sunrise = uni_time1;
		this.sunset = uni_time2;
	
		// DST
		double uz = myCalc.sommerzeit(jahr, monat, tag);
		// Moves both times forward one hour when sommerzeit returns a positive value.
		if (uz > 0) 
		{
			sunrise  = sunrise + 1;
			sunset   = sunset + 1;
		}
	}

	/**
	 * Turns the date and time into epoch days, advances the mean longitude by 360/365.242191
	 * degrees per day, and derives anomaly, true longitude, right ascension and declination from
	 * it.
	 */
	public void sun_coordinates(int jahr, int monat, int tag, 
								int zeit_h, int zeit_m, int offset)
	{
		/* Rechnet das Datum in die jl+0.5 um */

		double julian = myCalc.jd(jahr, monat, tag, zeit_h, zeit_m) - 0.5;

		// Rechnet den zu betrachtenden Tag in Epochentage um
		double epoche_tag = (myCalc.AnzahlTage(jahr, monat, tag)
				+ myCalc.time2dez(zeit_h, zeit_m, offset) / 24
				+ myCalc.days_epoche(jahr));

		// Laenge der Sonne, Anomalie der Sonne
		double kep_mean_sun = epoche_tag * (360 / 365.242191);

		kep_mean_sun = myCalc.adjust0_360(kep_mean_sun);

		// eg - wg is negative, so the anomaly is raised by 360 only when the sum drops below zero.
		double kep_mean_anom_sun = kep_mean_sun + eg - wg; 

		if (kep_mean_anom_sun < 0) 
		{
			kep_mean_anom_sun = kep_mean_anom_sun + 360.0;
		}
		sun_mean_anomaly = kep_mean_anom_sun;
		
		double u = Math.sin(kep_mean_anom_sun * K.co);
		// (360/pi)*ecc*sin(M) is the equation of centre in degrees, at most about 1.914.
		u = kep_mean_sun + (360 / pi) * ecc * u;
		double sun_longitude = u + eg;

		
		// Korrektur Sonnenlaenge
		if (sun_longitude > 360) 
		{
			sun_longitude = sun_longitude - 360.0;
		}	
		sun_longitude = myCalc.adjust0_360(sun_longitude);
		this.sun_longitude = sun_longitude;
		
		double Alpha = myCalc.right_ascension(sun_longitude, 0.0, julian);
		vAlpha = myCalc.round(Alpha, 6);

		double Declination = myCalc.declination(sun_longitude, 0.0, julian);	
		vDeclination = myCalc.round(Declination, 6);
	}

	/**
	 * Uses noon coordinates; tw_erde is the hour angle in degrees where
	 * -tan(latitude)*tan(declination) gives the cosine, NaN where that product exceeds 1 in size.
	 */
	public void daemmerung(int jahr, int monat, int tag)
	{
		double schiefe; 			// Deklination der Sonne

		// Sonnenkoordinaten fuer 12.00 Uhr berechnen
		sun_coordinates(jahr, monat, tag, 12, 0, 0);

		schiefe = vDeclination;	

		// Winkel der Erde
		double tw_erde =
			-Math.tan(S.LATITUDE * K.co)
				* Math.tan(schiefe * K.co);

		tw_erde = Math.acos(tw_erde) / K.co;

		// Dauer der Daemmerung
		astronomical = (daemmerung_t(108.0, tw_erde) - 0.1);
		// Zenith distances 108, 102 and 96 degrees are 18, 12 and 6 below the horizon; 98 and 94
		// are 8 and 4 below; 84 is 6 above.
		nautical = (daemmerung_t(102.0, tw_erde) - 0.1);
		civil = (daemmerung_t(96.0, tw_erde) - 0.1);
		
		blaue_stunde_8 = (daemmerung_t(98.0, tw_erde) - 0.1);
		blaue_stunde_4 = (daemmerung_t(94.0, tw_erde) - 0.1);
		goldene_stunde = (daemmerung_t(84.0, tw_erde) - 0.1);		
	}

	/**
	 * Solves cos H = (cos z - sin lat sin decl)/(cos lat cos decl) for the hour angle at zenith
	 * distance hoehe, subtracts tw_erde, and converts degrees to hours with /15 and *0.9973; it
	 * reads vDeclination, so sun_coordinates must have run first.
	 */
	private double daemmerung_t(double hoehe, double tw_erde)
	{
		double t_dunkel;
		double sunarc;
		sunarc = Math.cos(hoehe * K.co);
		sunarc = sunarc - Math.sin(S.LATITUDE * K.co) 
							* Math.sin(vDeclination * K.co);
		
		sunarc = sunarc / (Math.cos(S.LATITUDE * K.co) 
							* Math.cos(vDeclination * K.co));
		sunarc = Math.acos(sunarc) / K.co;
		t_dunkel = sunarc - tw_erde;
		t_dunkel = t_dunkel / 15.0 * 0.9973;

		return t_dunkel;
	}

	public double getAstronomical()
	{
		return astronomical;
	}
	
	public double getBlaueStunde4()
	{
		return blaue_stunde_4;
	}

	public double getBlaueStunde8()
	{
		return blaue_stunde_8;
	}
	
	public double getCivil()
	{
		return civil;
	}
	
	public double getGoldeneStunde()
	{
		return goldene_stunde;
	}
	
	public double getNautical()
	{
		return nautical;
	}

	public double getSunRise()
	{
		return sunrise;
	}

	public double getSunSet()
	{
		return sunset;
	}
	
	public double get_declination_sun()
	{
		return vDeclination;
	}

	public double get_right_ascension_sun()
	{
		return this.vAlpha;
	}	

	public double get_sun_longitude()
	{
		return this.sun_longitude;
	}	

	public double get_sun_mean_anomaly()
	{
		return this.sun_mean_anomaly;
	}	
}

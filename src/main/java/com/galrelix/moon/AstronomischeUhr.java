/*
 * Draws a moon clock dial onto an Android Canvas. showUhr draws the background and the date, then
 * takes one hour off when DST is 1. From the days since jd2020_03_20 plus the hour and minute it
 * derives three angles in degrees: the zodiac ring, the moon pointer and the node pointer. Each
 * dial bitmap is rotated about its own centre with one shared Matrix and placed in a 480-unit-wide
 * logical layout, scaled to pixels by K.scaleX and K.scaleY. The private tierkreis helper turns
 * the angle between a pointer and the ring into a sign name in German or English.
 */
package com.galrelix.moon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public class AstronomischeUhr {

	
	/**
	 * Days_plus_minus stores a shifted date that get_Jahr, get_Monat and get_Tag then read back,
	 * so those reads must come after that call.
	 */
	private final Calculations myCalc;
	private final AnzeigeDatum myDate;

	//Konstanten für Sonne
	private final double tierkreis_rot_hour      = 15.0410686;
    /**
     * The ring angle is a days term plus hour times tierkreis_rot_hour plus minutes times this
     * per-minute rate.
     */
    private final double tierkreis_rot_min       = 0.2506845; 
    private final double tierkreis_plus          = 0.9856464; 
    private final double tierkreis_start_winkel  = 359.31;
    
    //Konstanten für Mond
    private final double jd2020_03_20            = 2458928.5;
    private final double mond_rot_hour           = 14.4905505;
    private final double mond_rot_min            = 0.219605967;
	private final double mond_start_winkel       = 49.048 ;
	private final double mond_minus              = -12.19;
	
    //Konstanten für Drachenknoten
	private final double drache_start_winkel      = 258.31; 
    private final double drache_rot_hour         = 15.0432751;
    private final double drache_rot_min          = 0.250721252;
	private final double drache_plus             = 1.0386024;

	/**
	 * Shared by all four rotated bitmaps and reset before each one, so no earlier transform
	 * carries over.
	 */
	private final Matrix matrix;
	
	public AstronomischeUhr(){  
		matrix = new Matrix(); 
		myCalc   = new Calculations();
		myDate   = new AnzeigeDatum();
	}
	
	/**
	 * Later drawBitmap calls paint over earlier ones, which is why the ring is drawn first and the
	 * pointers end up on top of it. mondalter picks waxing or waning pointer art at 14.7653, and
	 * sichtbar is compared against bands from 0.2 to 99.8.
	 */
	public void showUhr(Canvas cv, double mondalter, double sichtbar, int grossklein, int plus_minus,
		int year, int month, int day, int hour, int min, int second, int day_of_week,
		int DST, int mondknoten, Paint paint){

		
		cv.drawBitmap(Bmp.bkgMoon, 0, 0, null); 
 		
		//Zeile 1: Datum anzeigen
		myDate.showDate(cv, 32, year, month, day, hour, min, second, day_of_week , DST, grossklein, plus_minus, paint);
		
		//Bei Berechnung der Sternzeit und Karte DST abziehen 		       
	 	if (DST == 1){
	 	  // The date row above still shows the hour as passed in, and only the angle math below
	 	  // uses the reduced hour. At 0:40 the hour wraps to 23:40 and myCalc moves the date back
	 	  // by one day.
	 	  hour -= 1;	
	 	  if (hour < 0){hour = hour + 24; myCalc.Days_plus_minus(year,month,day,-1); 
			   		year  = myCalc.get_Jahr();
			   		month = myCalc.get_Monat();
			   		day   = myCalc.get_Tag();
		    }   
		 } 

		// Centres the bitmap in 480 logical units. For example, a 360 px wide bitmap at scaleX 1.5
		// is 240 units wide, so offset_x is 120 and it is drawn at 180 px.
		int offset_x = (int)((480 - Bmp.ziffernblatt.getWidth() / K.scaleX)/2);
		cv.drawBitmap(Bmp.ziffernblatt,(int)(offset_x * K.scaleX),(int)(40  * K.scaleY) ,null);
		
		//Sternzeitfenster anzeigen
		paint.setColor(Color.WHITE);
		paint.setAlpha(60);
		// The window spans 0.4 of the zodiac width around x 240. Vertically it runs from a fifth
		// of the height to four fifths of it, and h/5 is integer division on the pixel height.
		int stern_links  = 240 - (int)(Bmp.zodiac.getWidth()/K.scaleX/2.5);
		int stern_rechts = (int)(Bmp.zodiac.getWidth()/K.scaleX/2.5) + 240;
		int stern_oben   = 60 + (int)(Bmp.zodiac.getHeight()/K.scaleY/5);
		int stern_unten  = 60 + (int)((Bmp.zodiac.getHeight() - Bmp.zodiac.getHeight()/5)/K.scaleY);
		cv.drawRect( (int)(stern_links  * K.scaleX),
			    	 (int)(stern_oben   * K.scaleY), 
			  		 (int)(stern_rechts * K.scaleX), 
			  		 (int)(stern_unten  * K.scaleY), paint);

		// Restores full opacity because the paint is reused for the text rows and the node bitmaps
		// below.
		paint.setAlpha(255);
		//Startpunkt berechnen
		//Zeit seit der Frühlingstagundnachtgleiche am 20.03.2020 in Tagen
		double jd   = myCalc.jd(year, month, day, 0, 0) - jd2020_03_20; 
		// The raw sums can run far past one turn: jd of 1000 days alone adds about 986 degrees to
		// the ring. mond_minus makes the moon's daily share run backwards.
		double Uhrzeit1  = tierkreis_start_winkel + 0.9856464 * jd + tierkreis_rot_hour * hour + tierkreis_rot_min*min;
		double Uhrzeit_mond1 = mond_start_winkel  +  mond_minus * jd    + mond_rot_hour * hour       + mond_rot_min * min;
		double Uhrzeit_drache1 = drache_start_winkel  + drache_plus * jd + drache_rot_hour * hour     + drache_rot_min * min;

		Uhrzeit1       = myCalc.adjust0_360(Uhrzeit1);
		Uhrzeit_mond1  = myCalc.adjust0_360(Uhrzeit_mond1);
		Uhrzeit_drache1= myCalc.adjust0_360(Uhrzeit_drache1);

		//Sternzeit      
		final float x_offset = Bmp.zodiac.getWidth()/2f; 
		final float y_offset = Bmp.zodiac.getHeight()/2f; 
		//X-Wert der Anzeige = Mitte        
		offset_x = (int)((480 - Bmp.zodiac.getWidth()/K.scaleX)/2);
        
		matrix.reset();
		// Moving the bitmap centre to the origin first makes the rotation turn it about its own
		// centre instead of its top-left corner.
		matrix.postTranslate(-x_offset, -y_offset);
		// The angle is truncated to whole degrees, so 123.9 rotates by 123.
		matrix.postRotate((int)Uhrzeit1);
		matrix.postTranslate((int)(offset_x * K.scaleX) + x_offset, (int)(60  * K.scaleY)  + y_offset);
		cv.drawBitmap(Bmp.zodiac, matrix, null);

		//Drache      
		float x_offset_drache = Bmp.zeiger_drache.getWidth()/2f; 
		float y_offset_drache = Bmp.zeiger_drache.getHeight()/2f; 
		//X-Wert der Anzeige = Mitte        
		offset_x = (int)((480 - Bmp.zeiger_drache.getWidth()/K.scaleX)/2);

		matrix.reset();
		matrix.postTranslate(-x_offset_drache,-y_offset_drache);
		matrix.postRotate((int)Uhrzeit_drache1);
		matrix.postTranslate((int)(offset_x * K.scaleX) + x_offset_drache, (int)(50  * K.scaleY)  + y_offset_drache);
		cv.drawBitmap(Bmp.zeiger_drache, matrix, null);
        

	    //Stundenzeiger
		final int sonnen_gesamt = hour * 15 + (int)(min * 0.25);
		
		//Bitmap-Zeiger nach Bildmitte ausrichten
	    final float x_offset_sonne = Bmp.zeiger_sonne.getWidth()/2f;
        final float y_offset_sonne = Bmp.zeiger_sonne.getHeight()/2f;
        //X-Wert der Anzeige = Mitte
        offset_x = (int)((480 - Bmp.zeiger_sonne.getWidth()/K.scaleX)/2); 
       
        matrix.reset();
        matrix.postTranslate(-x_offset_sonne, -y_offset_sonne);
        matrix.postRotate(sonnen_gesamt);
        matrix.postTranslate((int)(offset_x * K.scaleX) + x_offset_sonne, (int)(55  * K.scaleY)  + y_offset_sonne);
        cv.drawBitmap(Bmp.zeiger_sonne, matrix, null);
        
 
        //Phasenbild des Mondzeigers waehlen; ohne passenden Bereich bleibt Bild 4
        int illu_mond = 4;
        boolean sun_gt_moon;
        // sichtbar up to 0.2 gives image 0 and above 99.8 gives image 4. In between, mondalter below
        // 14.7653 picks 7, 6, 5 by the sichtbar bands, otherwise 1, 2, 3.
        if (mondalter < 14.7653){sun_gt_moon=true;} else sun_gt_moon=false;
        // sichtbar of exactly 99.8 matches no band and keeps the initial 4. For example, sichtbar
        // 50 gives image 6 with mondalter 10 and image 2 with mondalter 20.
        if (sichtbar <= 0.2){illu_mond = 0;} 
        if (sichtbar > 0.2   & sichtbar < 48 ){if(sun_gt_moon){illu_mond = 7;} else{illu_mond = 1;} }
        if (sichtbar >= 48   & sichtbar < 52 ){if(sun_gt_moon){illu_mond = 6;} else{illu_mond = 2;} }
        if (sichtbar >= 52   & sichtbar < 99.8 ){if(sun_gt_moon){illu_mond = 5;} else{illu_mond = 3;} }
        if( sichtbar > 99.8 ){illu_mond = 4;}
       
        //Zeiger Mond
        final float x_offset_mond = Bmp.zeiger_mond[illu_mond].getWidth()/2f; 
        final float y_offset_mond = Bmp.zeiger_mond[illu_mond].getHeight()/2f;
        //X-Wert der Anzeige = Mitte
        offset_x = (int)((480 - Bmp.zeiger_mond[0].getWidth()/K.scaleX)/2); 

        matrix.reset();
        matrix.postTranslate(-x_offset_mond, -y_offset_mond);
        matrix.postRotate((int) Uhrzeit_mond1);
        matrix.postTranslate((int)(offset_x * K.scaleX) + x_offset_mond, (int)(55  * K.scaleY) + y_offset_mond);
        cv.drawBitmap(Bmp.zeiger_mond[illu_mond], matrix, null);
       
    //Sternzeichen eintragen
    	int ypos = (int)(Bmp.ziffernblatt.getHeight()/K.scaleY) + 75;
    	if (S.LANGUAGE == K.DEU) {
        	 TB.text1(cv, 50, 20, 20, ypos, 34, "Sonne im Tierkreis:", 1, paint);
    	}
    	if (S.LANGUAGE == K.ENG) {
    	     TB.text1(cv, 50, 20, 20, ypos, 34, "Sun in the zodiac sign:", 1, paint);
   	 		 // Any language other than ENG places the sign name at 180.
   	 		 offset_x = 220; } else {
   		   offset_x = 180;
   		}
    	 tierkreis(cv, sonnen_gesamt, Uhrzeit1, offset_x, ypos, paint);
    	 
    	 ypos = (int)(Bmp.ziffernblatt.getHeight()/K.scaleY) + 105;
    	 if (S.LANGUAGE == K.DEU) {
             TB.text1(cv, 50, 20, 20, ypos, 34, "Mond im Tierkreis:", 1, paint);}
        // If neither language matches, offset_x keeps the value set for the sun row.
        if (S.LANGUAGE == K.ENG) {
             TB.text1(cv, 50, 20, 20, ypos, 34, "Moon in the zodiac sign:", 1, paint);
             offset_x = 220; }
        
    	
		// The moon's sign comes from the moon angle minus the ring angle, just as the sun row uses
		// the hour-hand angle.
		tierkreis(cv, Uhrzeit_mond1, Uhrzeit1, offset_x, ypos, paint);

        if( mondknoten == K.ABSTEIGEND){
        	if (S.LANGUAGE == K.ENG) {
        	TB.text1(cv, 60, 20, 320, ypos, 34, "Descending", 1, paint); }
        	else {
            TB.text1(cv, 60, 20, 320, ypos, 34, "Absteigend", 1, paint); }
            Bitmap bmp = Bmp.mk_absteigend;
            // The node bitmap sits at x 420 on the sun row's y position, while the node label text
            // goes on the moon row.
            cv.drawBitmap(bmp,(int)(420  * K.scaleX) , (int)(((int)(Bmp.ziffernblatt.getHeight()/K.scaleY) + 75)  * K.scaleY) , paint);
        } else {
        	if (S.LANGUAGE == K.ENG) {
        	TB.text1(cv, 60, 20, 320, ypos, 34, "Ascending", 1, paint); }
        	   else {
               TB.text1(cv, 60, 20, 320, ypos, 34, "Aufsteigend", 1, paint); }
               Bitmap bmp = Bmp.mk_aufsteigend;
               cv.drawBitmap(bmp,(int)(420  * K.scaleX) , (int)(((int)(Bmp.ziffernblatt.getHeight()/K.scaleY) + 75)  * K.scaleY) , paint);
        
        }
		}

	        // Tierkreiszeichen ausgeben
	    private void tierkreis(Canvas cv, double wert1, double wert2, int offset_x, int ypos, Paint paint){

	        // A negative difference is lifted by one turn. For example, 100 minus 350 gives -250
	        // and then 110, which prints Schuetze or Sagittarius. When the language is neither DEU
	        // nor ENG, nothing is drawn.
	        double tierkreis_wert = wert1 - wert2;
	     	if (tierkreis_wert < 0){ tierkreis_wert += 360;}

	    	if ((tierkreis_wert>=0)   & (tierkreis_wert<30)) {
	    		if (S.LANGUAGE == K.DEU) {
	        	TB.text1(cv, 80,20, offset_x, ypos, 34, "Fische", 1, paint);}
	    		if (S.LANGUAGE == K.ENG) {
		        TB.text1(cv, 80,20, offset_x, ypos, 34, "Pisces", 1, paint);}
	    	};
	    	if ((tierkreis_wert>=30)  & (tierkreis_wert<60)) {
	    		if (S.LANGUAGE == K.DEU) {
	    		TB.text1(cv, 80,20, offset_x, ypos, 34, "Wassermann", 1, paint);}
	    		if (S.LANGUAGE == K.ENG) {
	    		TB.text1(cv, 80,20, offset_x, ypos, 34, "Aquarius", 1, paint);}
	    	};
	    	if ((tierkreis_wert>=60)  & (tierkreis_wert<90)) {
	    		if (S.LANGUAGE == K.DEU) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Steinbock", 1, paint);}
	    		if (S.LANGUAGE == K.ENG) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Capricorn", 1, paint);}	    	};
	    	if ((tierkreis_wert>=90)  & (tierkreis_wert<120)) {
	    		if (S.LANGUAGE == K.DEU) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Schuetze", 1, paint);}
	    		if (S.LANGUAGE == K.ENG) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Sagittarius", 1, paint);} 
	    	};
	    	if ((tierkreis_wert>=120) & (tierkreis_wert<150)){
	    		if (S.LANGUAGE == K.DEU) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Skorpion", 1, paint);}
	    		if (S.LANGUAGE == K.ENG) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Scorpio", 1, paint);} 
	    	};
	    	if ((tierkreis_wert>=150) & (tierkreis_wert<180)){
	    		if (S.LANGUAGE == K.DEU) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Waage", 1, paint);}
	    		if (S.LANGUAGE == K.ENG) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Libra", 1, paint);} 
	    	};
	    	if ((tierkreis_wert>=180) & (tierkreis_wert<210)){
	    		if (S.LANGUAGE == K.DEU) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Jungfrau", 1, paint);}
	    		if (S.LANGUAGE == K.ENG) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Virgo", 1, paint);}
	    	};
	    	if ((tierkreis_wert>=210) & (tierkreis_wert<240)){
	    		if (S.LANGUAGE == K.DEU) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Loewe", 1, paint);}
	    		if (S.LANGUAGE == K.ENG) {
	        	TB.text1(cv, 80,20, offset_x, ypos, 34, "Leo", 1, paint);} 
	    	};
	    	if ((tierkreis_wert>=240) & (tierkreis_wert<270)){
	    		if (S.LANGUAGE == K.DEU) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Krebs", 1, paint);}
	    		if (S.LANGUAGE == K.ENG) {
	    	    TB.text1(cv, 80,20, offset_x, ypos, 34, "Cancer", 1, paint);} 
	    	};
	    	if ((tierkreis_wert>=270) & (tierkreis_wert<300)){
	    		if (S.LANGUAGE == K.DEU) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Zwilling", 1, paint);}
	    		if (S.LANGUAGE == K.ENG) {
	    	    TB.text1(cv, 80,20, offset_x, ypos, 34, "Gemini", 1, paint);} 
	    	};
	    	if ((tierkreis_wert>=300) & (tierkreis_wert<330)){
	    		if (S.LANGUAGE == K.DEU) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Stier", 1, paint);}
	    		if (S.LANGUAGE == K.ENG) {
	    	    TB.text1(cv, 80,20, offset_x, ypos, 34, "Taurus", 1, paint);} 
	    	
	    	};
	    	if ((tierkreis_wert>=330) & (tierkreis_wert<360)){
	    		if (S.LANGUAGE == K.DEU) {
    	        TB.text1(cv, 80,20, offset_x, ypos, 34, "Widder", 1, paint);}
	    		if (S.LANGUAGE == K.ENG) {
	        	TB.text1(cv, 80,20, offset_x, ypos, 34, "Aries", 1, paint);} 
	    	};
  }
}

/*
 * Builds and paints a date-time line and a month-year heading. showDate can draw arrow bitmaps
 * near the top and shifts the weekday when daylight saving is set and the hour is below 1. It then
 * builds a zero-padded string in day-first or month-first order from S.DATE, optionally in 12-hour
 * form with an am/pm suffix, and centres it on logical x 240 using the value returned by a first
 * TB.text1 call. show_month_year maps a 1-based month to a German or English name from S.LANGUAGE
 * and appends the year.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Paint;

public class AnzeigeDatum {
	
	public void showDate(Canvas canvas, int y, int year, int month, int day, int hour, int minute, int second, int weekDay, int dayligth_saving, int grossklein, int show_date, Paint paint) {
		String datum;
		String amPm, stunde_s, minute_s, sekunde_s, jahr_s, monat_s, tag_s, wochentag_s;
		int    xText, xSymbol, textbreit;
		float  datenSize;
		
		datenSize = 50;
		if (grossklein != 0)
		   datenSize = 75;
		// Arrows are drawn only when y is below 100. show_date 5 picks the day arrows, and any
		// other value picks the hour arrows.
		if (y < 100) {
			// Pfeile
		   if (show_date == 5) {
		      canvas.drawBitmap(Bmp.pfeil_day_l, 0, (int)(4 * K.scaleY), null);
		      canvas.drawBitmap(Bmp.pfeil_day_r, (int)(446 * K.scaleX), (int)(2 * K.scaleY), null);
		   }
		   else {
		      canvas.drawBitmap(Bmp.pfeil_hour_l, 0, (int)(4 * K.scaleY), null);
		      canvas.drawBitmap(Bmp.pfeil_hour_r, (int)(446 * K.scaleX), (int)(2 * K.scaleY), null);
		   }
		}
		// Wochentag text
		if (((dayligth_saving == 1) & (hour < 1))) {
		  weekDay += 1;
		  if (weekDay > 6)
		    weekDay = 0;
		}
		// This default keeps weekDay values outside 0..6 as "Mo" in either language, since neither
		// switch has a default case.
		wochentag_s = "Mo";
		if (S.LANGUAGE == K.DEU) {
			   switch (weekDay) {
		        case 0:
		        	wochentag_s = "Mo";
		            break;
		        case 1:
		        	wochentag_s = "Di";
		            break;
		        case 2:
		        	wochentag_s = "Mi";
		            break;
		        case 3:
		        	wochentag_s = "Do";
		            break;
		        case 4:
		        	wochentag_s = "Fr";
		            break;
		        case 5:
		        	wochentag_s = "Sa";
		            break;
		        case 6:
		        	wochentag_s = "So";
			        break;
		      }
		}
		else {
		   switch (weekDay) {
	        case 0:
	        	wochentag_s = "Mon";
	            break;
	        case 1:
	        	wochentag_s = "Tue";
	            break;
	        case 2:
	        	wochentag_s = "Wed";
	            break;
	        case 3:
	        	wochentag_s = "Thu";
	            break;
	        case 4:
	        	wochentag_s = "Fri";
	            break;
	        case 5:
	        	wochentag_s = "Sat";
	            break;
	        case 6:
	        	wochentag_s = "Sun";
		        break;
	      }    
		}
		// Datum 
		if (day >= 10)
		  tag_s = Integer.toString(day);
		else
		  tag_s = "0" + day;
		
		if (month >= 10)
		  monat_s = Integer.toString(month);
		else
		  monat_s =  "0" + month;
		
		jahr_s = Integer.toString(year);
	    amPm = "am";
	  
	    // 12-hour conversion: 0 becomes 12 am, 12 stays 12 pm, and 13 to 23 become 1 to 11 pm. For
	    // example, hour 15 ends up as "03" with "pm".
	    if (S.TIME == K.AM_PM) { 
		  if (hour == 0)
			hour = 12;
		  else {
		    if (hour >= 12) {
			  amPm = "pm";
			  if (hour > 12)
			    hour -= 12;
		    }
		  }
	    }
		stunde_s = Integer.toString(hour);
		if (hour < 10)
		  stunde_s = "0" + stunde_s;
		minute_s = Integer.toString(minute);
		if (minute < 10)
	      minute_s = "0" + minute_s;
		sekunde_s = Integer.toString(second);
		if (second < 10)
		  sekunde_s = "0" + sekunde_s;
		
		// x-Position des Sommerzeit-Symbols
		xSymbol = 30;
		// The daylight-saving bitmap uses x 420 in 12-hour mode and 30 otherwise. It is drawn 6
		// units right of that x and 30 units above y.
		if (S.TIME == K.AM_PM)
   	       xSymbol = 420;
		
		// When S.DATE is 1 the order is DD.MM.YYYY. Otherwise it is MM/DD/YYYY.
		if (S.DATE == K.TTMMJJ)
		  datum = wochentag_s + ", " + tag_s + "." + monat_s + "." + jahr_s + ", " + stunde_s + ":" + minute_s + ":" + sekunde_s;
		else
		  datum = wochentag_s + ", " + monat_s + "/" + tag_s + "/" + jahr_s + ", " + stunde_s + ":" + minute_s + ":" + sekunde_s;
		// The first call passes flag 0 and y 1000, and its result times K.scaleX is taken as
		// textbreit in pixels. xText = (240*scaleX - textbreit/2)/scaleX then centres the text on
		// logical x 240. For example, scaleX 2 and a result of 150 give textbreit 300 and xText
		// (480-150)/2 = 165.
		textbreit = (int)(TB.text1(canvas, (int)datenSize, 38, 0, 1000, 34, datum, 0, paint) * K.scaleX);
		xText = (int)((int)(240 * K.scaleX - textbreit / 2) / K.scaleX);
		if (S.TIME == K.AM_PM)
    	    xText -= 16;
		TB.text1(canvas, (int)datenSize, 38, xText, y, 34, datum, 1, paint);
		// In 12-hour mode the date was shifted 16 units left. The suffix goes 4 units past the
		// text's right end, where textbreit is converted back to logical units by dividing by
		// K.scaleX.
		if (S.TIME == K.AM_PM) {
    	   xText += (int)(textbreit / K.scaleX);
    	   xText += 4;
		   TB.text1(canvas, (int)datenSize, 20, xText, y, 34, amPm, 1, paint);
		}
		
		
		if (dayligth_saving == 1) {
		   canvas.drawBitmap(Bmp.sommerzeit, (int)((xSymbol + 6) * K.scaleX),  (int)((y - 30) * K.scaleY), null);
		}
				
	}
	
	/**
	 * Months outside 1..12 fall to the default case, so text is always assigned before the year is
	 * appended after two spaces.
	 */
	public void show_month_year(Canvas canvas, Paint paint, int month, int year, int textColor) {
		String text;

		if (S.LANGUAGE == K.DEU) {
			switch (month) {
			case 1 :
				text = "Jaenner";
				break;
			case 2 :
				text = "Februar";
				break;
			case 3 :
				text = "Maerz";
				break;
			case 4 :
				text = "April";
				break;
			case 5 :
				text = "Mai";
				break;
			case 6 :
				text = "Juni";
				break;
			case 7 :
				text = "Juli";
				break;
			case 8 :
				text = "August";
				break;
			case 9 :
				text = "September";
				break;
			case 10 :
				text = "Oktober";
				break;
			case 11 :
				text = "November";
				break;
			case 12 :
				text = "Dezember";
				break;
			default :
				text = "Jaenner";

			}
		}
		else {
			switch (month) {
			case 1 :
				text = "January";
				break;
			case 2 :
				text = "February";
				break;
			case 3 :
				text = "March";
				break;
			case 4 :
				text = "April";
				break;
			case 5 :
				text = "May";
				break;
			case 6 :
				text = "June";
				break;
			case 7 :
				text = "July";
				break;
			case 8 :
				text = "August";
				break;
			case 9 :
				text = "September";
				break;
			case 10 :
				text = "October";
				break;
			case 11 :
				text = "November";
				break;
			case 12 :
				text = "December";
				break;
			default :
				text = "Jaenner";

			}
		}
		text += "  " + Integer.toString(year);
		TB.text1(canvas,  textColor, 38, 0, 32, 10, text, 1, paint);
	}

}

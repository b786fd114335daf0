/*
 * Draws the compass screen: a black background, faded moon and earth pictures, a windrose and a
 * needle rotated about their centres by the heading, and moon and sun icons placed on a circle by
 * their azimuth relative to that heading, each icon picked by altitude. One Matrix is reset and
 * reused for each rotated bitmap. The awinkel array keeps headings between calls, so the windrose
 * angle depends on the previous call.
 */
package com.galrelix.moon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Kompass {

    private final Matrix matrix = new Matrix();
    private static final int MAX_WINKEL = 50;
    private final int[] awinkel = new int[MAX_WINKEL];

    public void showCompass(Canvas c, Paint myPaint, float rot,
                            double winkel_mond, double hoehe_mond,
                            double winkel_sonne, double hoehe_sonne, int WORK_VIEW, int yOFFSET ) {

        int drehen;
        float px, py;    // px,py = new pivot point
        int xc,yc;
        // rot 90 gives 270, and rot 0 gives 360.
        drehen = (int) (360 - rot);         //### 360 - für Drehrichtung

        // Centres in base units: a 240-pixel bitmap at scaleX 2 is 120 units wide, so xc = 180,
        // which is drawn at 360 pixels.
        xc= (int)((480- Bmp.moon.getWidth()/K.scaleX)/2);



        int wp = drehen;

        // Net effect: slot 0 takes the new heading, slots 1 to 48 stay as they were, and slot 49
        // takes slot 0's old value. With 90 from the last call and 100 now, slot 49 becomes 90, so
        // the windrose lags the needle by one call and starts at 0.
        for (int i1=0;i1<MAX_WINKEL-1;i1++) {           // Glättung Kompass Winkel
            int wd=awinkel[i1];
            awinkel[i1]=wp;
            wp=awinkel[i1+1];
            awinkel[i1+1]=wd;
        }


        c.drawColor(Color.argb(255, 0, 0, 0));          // Hintergrund für Kompass

        myPaint.setAlpha(100);
        c.drawBitmap(Bmp.moon, (int)( xc*K.scaleX), (int)( 36*K.scaleX), myPaint);      // Mondbild
        float herumliegender_mond = (float) (-280 * K.scaleX);
        float herumliegender_mond2 = (float) (480 * K.scaleY);

        c.drawBitmap(Bmp.earth, herumliegender_mond, herumliegender_mond2, myPaint);      // Die Erde in der Ecke links unten

        myPaint.setAlpha(255);

        //### COMPASS ZEIGER
        px=Bmp.windrose.getWidth()/2f;
        py=Bmp.windrose.getHeight()/2f;
        matrix.reset();
        // Shifting the centre to the origin first makes the rotation turn about the centre; the
        // last translate adds the pivot back.
        matrix.postTranslate(-px,-py);
        matrix.postRotate(awinkel[MAX_WINKEL-1]);
        xc= (int)((480- Bmp.windrose.getWidth()/K.scaleX)/2);
        yc=(int)(6*K.scaleX);                                             // y-Pos. der Windrose
        matrix.postTranslate(px+(int)( xc*K.scaleX),py+yc);
        c.drawBitmap(Bmp.windrose, matrix, myPaint);  //Windrose Bild, nimmt die Zeichenanweisungen der matrix an

        //##KOMPASSNADEL
        px=Bmp.kompassnadel.getWidth()/2f;
        py=Bmp.kompassnadel.getHeight()/2f;
        matrix.reset();
        matrix.postTranslate(-px,-py);
        matrix.postRotate(drehen );
        xc= (int)((480- Bmp.kompassnadel.getWidth()/K.scaleX)/2);
        yc=(int)(30*K.scaleY);                                             //...y-Pos. der Kompassnadel
        matrix.postTranslate(px+(int)( xc*K.scaleX),py+yc);
        c.drawBitmap(Bmp.kompassnadel, matrix, myPaint);       //Kompassnadelbild,  nimmt die Zeichenanweisungen der matrix an


        //#################################################################################################
        //############### ICON des Mondes


        int al1=(int)(360 - winkel_mond + 90);      //Windnorden Rotation
        // With rot 0 (drehen 360), winkel 0 gives 90 degrees, which places the icon 210 units
        // above the centre, and winkel 90 gives 0 degrees, which places it to the right.
        al1=al1-drehen;						   //Differenz rot < - > winkel des Mondes
        if(al1<0) al1=al1+360;

        int zeigx1=(int)(240*K.scaleX);   //240 .. x-Pos. Der Windrose
        // The needle height is already in pixels, so only the 30 is scaled.
        int zeigy1=(int)(30*K.scaleY+ Bmp.kompassnadel.getHeight()/2);    //... y-Pos. der Kompassnadel

        float px_mond,py_mond;
        px_mond=Bmp.icon_moon.getWidth()/2f;
        py_mond=Bmp.icon_moon.getHeight()/2f;

        int al_mond=al1;

        double winkel=al_mond*K.co;
        double xsin= 210*Math.cos(winkel);
        // Negated because screen y grows downward.
        double ysin= -1 * (210*Math.sin(winkel));

        // Subtracting half the icon size centres the icon on the circle point.
        xsin= (xsin * K.scale) - px_mond + zeigx1;
        ysin= (ysin * K.scale) - py_mond + zeigy1;  //Wohin soll der Mond "gemalt" werden?

        // At 0.9 or above the up icon is drawn, at -0.9 or below the down icon, and otherwise the
        // half icon, e.g. for 0.5.
        if (hoehe_mond>=0.9) {
            c.drawBitmap(Bmp.icon_moon, (int)(xsin), (int)(ysin), myPaint);
        }
        if (hoehe_mond<=-0.9) c.drawBitmap(Bmp.icon_moon_down, (int)( xsin), (int)(ysin), myPaint);
        if (hoehe_mond>-0.9 & hoehe_mond<0.9) {
            c.drawBitmap(Bmp.icon_moon_half, (int)(xsin), (int)( ysin), myPaint);
        }

        //########################## ICON DER SONNE
        int al2 = (int) (360 - winkel_sonne + 90); //Windnorden Rotation
        al2=al2-drehen;						   //Differenz rot < - > winkel der Sonne
        if(al2<0) al2=al2+360;

        float px_sonne,py_sonne;
        px_sonne=Bmp.icon_sun_up.getWidth()/2f;
        py_sonne=Bmp.icon_sun_up.getHeight()/2f;
        int al_sonne=al2;

        winkel=al_sonne*K.co;
        double xsin_sonne= 210*Math.cos(winkel);
        double ysin_sonne= -1 * (210*Math.sin(winkel));


        xsin_sonne=xsin_sonne * K.scale - px_sonne + zeigx1;
        ysin_sonne=ysin_sonne * K.scale - py_sonne + zeigy1;  //Wohin soll die Sonne "gemalt" werden?


        if (hoehe_sonne>=0.9) c.drawBitmap(Bmp.icon_sun_up, (int)( xsin_sonne), (int)(ysin_sonne), myPaint);
        if (hoehe_sonne<=-0.9) c.drawBitmap(Bmp.icon_sun_down, (int)( xsin_sonne), (int)(ysin_sonne), myPaint);
        if (hoehe_sonne>-0.9 & hoehe_sonne<0.9) c.drawBitmap(Bmp.icon_sun_half, (int)( xsin_sonne), (int)(ysin_sonne), myPaint);




        // KOMPASSVIEW shows only the tipp icon, KOMPASSVIEW_TIPP shows only the info icon, and
        // other views show both.
        if(WORK_VIEW != K.KOMPASSVIEW) c.drawBitmap(Bmp.icon_info, (int)( 10*K.scaleX), (int)(yOFFSET * K.scaleY), null);  //*****INFO ICON
        if(WORK_VIEW != K.KOMPASSVIEW_TIPP) c.drawBitmap(Bmp.icon_info_tipp, (int)( 430*K.scaleX), (int)(yOFFSET * K.scaleY), null);  //*****INFO ICON

    }

}

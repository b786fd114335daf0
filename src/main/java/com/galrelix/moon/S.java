/*
 * Holds the app's persistent settings as public static fields, one shared copy that other classes
 * read and write directly with no instance, accessor or synchronization. Fields without an
 * initializer start at Java's defaults of 0, 0f or false.
 */
package com.galrelix.moon;

public class S {
    // Static fields - persistent application settings
    public static int ST_START;   // Summer time start
    public static int ST_END;     // Summer time end

    public static float LATITUDE;     // Manual latitude
    public static float LONGITUDE;    // Manual longitude
    public static float TIMEZONE;     // Time zone offset

    public static int LASTVIEW = 100;

    public static boolean SUMMERTIME; // Summer time flag

    /**
     * These start at -1 instead of the default 0, so an unset value stays distinguishable from an
     * explicit choice of 0.
     */
    public static int MOONSTYLE = -1;
    public static int MOONBKGDSTYLE = -1;
    public static int MOONTATOO = -1;

    public static int SUNSTYLE = -1;
    public static int SUNBKGDSTYLE = -1;
    public static int SKYLINE = -1;
    public static int EARTHSTYLE = -1;

    public static int SUNMOONWIDGETINFOS;
    public static boolean GPS_FLAG;
    public static float GPS_LONGITUDE;
    public static float GPS_LATITUDE;
    public static int SUNMOONWIDGETIMAGE;
    public static int SUNWIDGETIMAGE;
    public static int SUNWIDGETINFOS;
    public static float TIMEZONE_CORR;
    public static boolean VIBRATE;

    /**
     * These use the same -1 starting value as the style fields above.
     */
    public static int TIME = -1;
    public static int DATE = -1;
    public static int DISTANCE = -1;
    public static int LoadBMP;

    public static int FIRSTSTART = -1;
    public static int LANGUAGE = -1; // -1 = default

}

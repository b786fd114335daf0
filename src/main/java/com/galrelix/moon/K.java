/*
 * Groups app-wide numeric codes and shared run-time state in static fields. These cover view ids
 * that drawing methods return to pick the next screen; language, colour and size codes; design
 * counts; meteor-shower and chrono ids; screen scale factors; and holiday and summer-time dates
 * that are filled in elsewhere. The non-final fields are plain global state, so code that reads
 * them depends on the code that sets them having run first. Many codes reuse one number across
 * groups, so a value only has meaning within its own group.
 */
package com.galrelix.moon;

public class K {

    /**
     * Base layout in which Info and Kompass place items before multiplying by scaleX or scaleY;
     * Kompass centres bitmaps with the literal 480, which equals MAXX.
     */
    public static final int MAXX=480, MAXY=720; //Basis-Bildschirmgroesse der Grafiken
    public static int  screenW, screenH, infofeld;  // Infos über das Smartphone, z.B. Screengroese
    /**
     * These are zero until assigned, and Kompass divides bitmap widths by scaleX, so they must be
     * set before any drawing.
     */
    public static double scale, scaleX, scaleY;


    public static final int WINTER=4;

    /**
     * Degrees times co gives radians, e.g. 90 * co is about 1.5708.
     */
    public static final double co = 0.0174532926;	// DEGree two RADian

    static final int TIME12_24 = 2;			// Für die Zeitangaben, 12 oder 24 Std.
    static final int AM_PM = 1;
    public static final int NO_AMPM = -1;				// Ohne Zeitangaben (AM/PM)

    static final int TTMMJJ = 1;			// Datum
    static final int MMTTJJ = 2;

    //################ ANIMATIONS-STRUCT
    static final int DAY = 5;
    static final int HOUR = 6;

    public static final int NO_MOONTATOO = 0;

    public static final int RESET=-1;
    /**
     * RESET, NO and NO_AMPM all equal -1, so a -1 cannot tell them apart.
     */
    public static final int NO=-1;
    public static final int NONE = 34;

    /**
     * LEFT and KLEIN share the value 20, and MITTEL and RIGHT share 30.
     */
    public static final int GROSS=38, LEFT=20, MITTEL=30, KLEIN=20, XSKLEIN=14, KKLEIN=18, RIGHT=30, CENTER=10;

    /**
     * Metres in a kilometre and in a mile.
     */
    public static final int KILOMETER=1000, MILES=1609 ;

    /**
     * Info passes 50, 75 and 80 as the first number to TB.text1, matching WEISS, GRAU and ORANGE.
     */
    public static final int WEISS=50, GRUEN=65, ROT=55, GRAU = 75, GELB = 60, SCHWARZ = 85, BLAU = 70, ORANGE = 80, HELLGRAU = 76, HELLROT = 56 ;
    public static final int  NOPAINT=1000;
    public static final int EIN=1, AUS=0, ABSTEIGEND=4, AUFSTEIGEND = 3, ABNEHMEND=1, ZUNEHMEND=2;

    /**
     * Compared against S.LANGUAGE; Info's else branches treat anything other than DEU as English.
     */
    public static final int DEU=1, ENG=0;

    /**
     * Info.show_info returns MOONVIEW, INFOVIEW, GPSVIEW or TIMEVIEW; Kompass hides one info icon
     * in KOMPASSVIEW and the other in KOMPASSVIEW_TIPP.
     */
    public static final int SUNVIEW=200, MOONVIEW=100, KOMPASSVIEW=300, GPSVIEW=800, KOMPASSVIEW_TIPP=301;
    public static final int KALENDERVIEW=400, UHRVIEW=450 ;
    public static final int DESIGNS_MOON=600, DESIGNS_SUN=700, FOTOVIEW=550, TIMEVIEW=750, INFOVIEW=850,MOONINFOVIEW=1000,MONDZEIGER=8;
    public static final int DESIGN_WIDGETSUN = 825, DESIGN_WIDGETMOONSUN = 830, CHRONOVIEW = 900, ABOUTVIEW=950, EINSTELLUNGVIEW=500;

    public static final int SUN_CLASSIC=0, SUN6=6;
    public static final int MOON_CLASSIC=0,MOON_RORO=1,MOON_BRIGHT=2,MOON_YELLOW=3,MOON_AQUAREL=4,MOON_CARTOON=5,MOON6=6,MOON_STUNNING=13,
            MOON_RED=7,MOON_FARSIDE=9, MOON_BLUE=8, MOON_NEWTON_ROY=10, MOON_YELLOW2=11, MOON_YELLOW3=14, MOON_ENIGMATIC = 12, MOON_WAKEEL=15;
    /**
     * Scene names share numbers, e.g. DESERT3 and BATS2 are both 9, so one id stands for several
     * names.
     */
    public static final int WOOD=0, DESERT1=1, DESERT=2, DESERT2=8, ROCKS =3, DESERT3=9, BATS2=9, BATS=2, MONTAINS=5, DACHSTEIN=6, XMAS_TREE=10, XMAS_TREE_MASK=11, WITCH1=4, WITCH2=6, GHOST=7, GHOST2=8,BEACH=7, RAINFOREST=10, DEATH_STAR=6, HALLOWEEN=1, SCHLITTEN=5;
    public static final int EARTH_CLASSIC=0, ERDE_CARTOON=1,ERDE_SOUTH_AMERICA=2,ERDE_SCHWARZ_WEISS=3,ERDE_COMIC=4,ERDE_ATMOSPHERE=5,ERDE_BLAU=6,ERDE_STRANGE=7,ERDE_SILBER=8,ERDE_WASSERFARBEN=9;
    public static final int BKGD_GALAXY=0,BKGD_ADRIEN_OLICHON=1,BKGD_MILKYWAY=2,BKGD_NORTHERNLIGHTS=3,BKGD_MILKYWAY2=4,BKGD_NEBULA=5,BKGD_MATRIX=6, BKGD_MILKYWAY3=7,BKGD_MILKYWAY4=8, BKGD_AI_GENERATED = 9,BKGD_SPACE_ART = 10;

    public static int INFO_MOND = 10, INFO_SONNE = 20, INFO_METEOR1 = 30,  INFO_METEOR2 = 40;

    //############### MOND AKT WENN WEIT ENTFERNTE POSITION

    public static final int NEAR_EARTH = 360000;
    public static boolean MOON_NEAR_EARTH = false;

    public static int DAY_EASTER,MONTH_EASTER;
    public static int DAY_EASTER_MONDAY,MONTH_EASTER_MONDAY;
    public static int DAY_ASCENSION,MONTH_ASCENSION;
    public static int DAY_PENTECOST_SUNDAY,MONTH_PENTECOST_SUNDAY;
    public static int DAY_PENTECOST_MONDAY,MONTH_PENTECOST_MONDAY;
    public static int ST_START_DAY, ST_END_DAY, ST_START_MONTH, ST_END_MONTH;

    /**
     * Each _HP code is its shower code plus 1, e.g. 60 and 61.
     */
    public static final int GEMINIDEN=60, GEMINIDEN_BEGIN=4, GEMINIDEN_MAX=14, GEMINIDEN_END=20, GEMINIDEN_HP=61;
    public static final int PERSEIDEN=10, PERSEIDEN_BEGIN=17, PERSEIDEN_MAX=12, PERSEIDEN_END=24, PERSEIDEN_HP=11;
    public static final int LYRIDEN=20, LYRIDEN_BEGIN=14, LYRIDEN_MAX=22, LYRIDEN_END=30, LYRIDEN_HP=21;
    public static final int URSIDEN=70, URSIDEN_BEGIN=17, URSIDEN_MAX=22, URSIDEN_END=26, URSIDEN_HP=71;
    public static final int ORIONIDEN=50, ORIONIDEN_BEGIN=2, ORIONIDEN_MAX=22, ORIONIDEN_END=7, ORIONIDEN_HP=51;
    public static final int DELTA_AQUARIIDEN=40, DELTA_AQUARIIDEN_BEGIN=12, DELTA_AQUARIIDEN_MAX=30, DELTA_AQUARIIDEN_END=23, DELTA_AQUARIIDEN_HP=41;
    public static final int MAI_AQUARIIDEN=30, MAI_AQUARIIDEN_BEGIN=19, MAI_AQUARIIDEN_MAX=6, MAI_AQUARIIDEN_END=28, MAI_AQUARIIDEN_HP=31;

    static final int FIRST_SO_APRIL=40, LAST_SO_MARCH=30, FIRST_SO_NOV=60, LAST_SO_OKT=50;
    static final int SECOND_SO_MARCH=20;

    //################## CHRONO #############################
    static final int CHRONO_SEED=10, CHRONO_SEED_FULLMOON=20;
    /**
     * Full-moon and new-moon pairs mostly differ by 1 (60/61, 70/71, 90/91), but the bee pair uses
     * 30 and 35.
     */
    static final int CHRONO_BEE_FULLMOON=30, CHRONO_EARTHWORM_FULLMOON=40, CHRONO_GRAPE=50;
    static final int CHRONO_COLORVISION_FULLMOON=60;
    static final int CHRONO_COLORVISION_NEWMOON=61;
    static final int CHRONO_URICACID_FULLMOON=70; static final int CHRONO_URICACID_NEWMOON=71;
    static final int CHRONO_SLEEP = 80;
    static final int CHRONO_BEE_NEWMOON=35;
    static final int CHRONO_SPRINGTIDE_FULLMOON=90;  static final int CHRONO_SPRINGTIDE_NEWMOON=91;
    static final int CHRONO_NIPPTIDE = 92;
    static final int CHRONO_NIX=99;
    public static boolean gps_enabled = true;

    /**
     * The moon ids above take each value from 0 to 15 once, giving 16; background ids 0 to 10 give
     * 11, and earth ids 0 to 9 give 10.
     */
    public static final int MAX_DESIGNS_MOON = 16;
    public static final int MAX_DESIGNS_MOON_BKGD = 11;
    public static final int MAX_DESIGNS_EARTH = 10;
    public static final int MAX_DESIGNS_SKYLINE = 11;
    public static final int MAX_DESIGNS_SUN = 15;
    public static final int MAX_MOONTATOOS = 12;

    public static int loadmoon;
    public static int speed_flag;
}

package com.galrelix.moon;

public final class R {
    private R() {}

    public static final class color {
        public static final int ic_launcher_background = 2130771968;

        private color() {}
    }

    public static final class dimen {
        public static final int Textheight = 2130837504;

        private dimen() {}
    }

    public static final class drawable {
        public static final int about01 = 2130903040;
        public static final int about02 = 2130903041;
        public static final int b_next = 2130903042;
        public static final int b_return = 2130903043;
        public static final int bkddrinkonbeach = 2130903044;
        public static final int bkgd_adrien_olichon = 2130903045;
        public static final int bkgd_ai_generated = 2130903046;
        public static final int bkgd_galaxy = 2130903047;
        public static final int bkgd_matrix = 2130903048;
        public static final int bkgd_milkyway = 2130903049;
        public static final int bkgd_milkyway2 = 2130903050;
        public static final int bkgd_milkyway3 = 2130903051;
        public static final int bkgd_milkyway4 = 2130903052;
        public static final int bkgd_nebula = 2130903053;
        public static final int bkgd_northernlights = 2130903054;
        public static final int bkgd_space_art = 2130903055;
        public static final int bkgddachstein = 2130903056;
        public static final int bkgdesert = 2130903057;
        public static final int bkgdesert1 = 2130903058;
        public static final int bkgdesert2 = 2130903059;
        public static final int bkgdesert3 = 2130903060;
        public static final int bkgdmontains = 2130903061;
        public static final int bkgdrainforest = 2130903062;
        public static final int bkgdrocks = 2130903063;
        public static final int bkgdsnow = 2130903064;
        public static final int bkgwood = 2130903065;
        public static final int button = 2130903066;
        public static final int button_down = 2130903067;
        public static final int button_l = 2130903068;
        public static final int button_l_grey = 2130903069;
        public static final int button_minus = 2130903070;
        public static final int button_minus_grey = 2130903071;
        public static final int button_next = 2130903072;
        public static final int button_plus = 2130903073;
        public static final int button_plus_grey = 2130903074;
        public static final int button_r = 2130903075;
        public static final int button_r_grey = 2130903076;
        public static final int button_up = 2130903077;
        public static final int chrono_bee_fullmoon = 2130903078;
        public static final int chrono_bee_newmoon = 2130903079;
        public static final int chrono_earthworm_fullmoon = 2130903080;
        public static final int chrono_eye_fullmoon = 2130903081;
        public static final int chrono_eye_newmoon = 2130903082;
        public static final int chrono_grape = 2130903083;
        public static final int chrono_kidney_fullmoon = 2130903084;
        public static final int chrono_kidney_newmoon = 2130903085;
        public static final int chrono_nipptide = 2130903086;
        public static final int chrono_nix = 2130903087;
        public static final int chrono_seed = 2130903088;
        public static final int chrono_seed_fullmoon = 2130903089;
        public static final int chrono_sleep = 2130903090;
        public static final int chrono_springtide_fullmoon = 2130903091;
        public static final int chrono_springtide_newmoon = 2130903092;
        public static final int death_star = 2130903093;
        public static final int distance_grey = 2130903094;
        public static final int distance_orange = 2130903095;
        public static final int drachenzeiger = 2130903096;
        public static final int earth_atmosphere = 2130903097;
        public static final int earth_south_america = 2130903098;
        public static final int erde = 2130903099;
        public static final int erde_blau = 2130903100;
        public static final int erde_cartoon = 2130903101;
        public static final int erde_comic = 2130903102;
        public static final int erde_silber = 2130903103;
        public static final int erde_strange = 2130903104;
        public static final int erde_sw = 2130903105;
        public static final int erde_wasserfarben = 2130903106;
        public static final int fullmoon_aquarel = 2130903107;
        public static final int fullmoon_bright = 2130903108;
        public static final int fullmoon_cartoon = 2130903109;
        public static final int fullmoon_enigmatic = 2130903110;
        public static final int fullmoon_farside = 2130903111;
        public static final int fullmoon_hires = 2130903112;
        public static final int fullmoon_newton_roy = 2130903113;
        public static final int fullmoon_roro = 2130903114;
        public static final int fullmoon_roro_blue = 2130903115;
        public static final int fullmoon_roro_red = 2130903116;
        public static final int fullmoon_stunning = 2130903117;
        public static final int fullmoon_wakeel = 2130903118;
        public static final int fullmoon_yellow = 2130903119;
        public static final int fullmoon_yellow2 = 2130903120;
        public static final int fullmoon_yellow3 = 2130903121;
        public static final int gps_eingabe = 2130903122;
        public static final int ibar_l = 2130903123;
        public static final int ibar_r = 2130903124;
        public static final int ibkgd = 2130903125;
        public static final int ical = 2130903126;
        public static final int ichrono = 2130903127;
        public static final int icompass = 2130903128;
        public static final int icon_day = 2130903129;
        public static final int icon_hour = 2130903130;
        public static final int idistanz = 2130903131;
        public static final int iinfo = 2130903132;
        public static final int iinfo_tipp = 2130903133;
        public static final int ilocation = 2130903134;
        public static final int imoon = 2130903135;
        public static final int imoon_down = 2130903136;
        public static final int imoon_half = 2130903137;
        public static final int iphoto = 2130903138;
        public static final int isprech = 2130903139;
        public static final int isummertime = 2130903140;
        public static final int isun = 2130903141;
        public static final int isun_down = 2130903142;
        public static final int isun_half = 2130903143;
        public static final int isun_up = 2130903144;
        public static final int iuhr = 2130903145;
        public static final int iup = 2130903146;
        public static final int ivibrate = 2130903147;
        public static final int iwheel = 2130903148;
        public static final int ix = 2130903149;
        public static final int kalender = 2130903150;
        public static final int kalender_eng = 2130903151;
        public static final int kalibration = 2130903152;
        public static final int kmoon01 = 2130903153;
        public static final int kmoon02 = 2130903154;
        public static final int kmoon03 = 2130903155;
        public static final int kmoon04 = 2130903156;
        public static final int kmoon05 = 2130903157;
        public static final int kmoon06 = 2130903158;
        public static final int kmoon07 = 2130903159;
        public static final int kmoon08 = 2130903160;
        public static final int kmoon09 = 2130903161;
        public static final int kmoon10 = 2130903162;
        public static final int kmoon11 = 2130903163;
        public static final int kmoon12 = 2130903164;
        public static final int kmoon13 = 2130903165;
        public static final int kmoon14 = 2130903166;
        public static final int kmoon15 = 2130903167;
        public static final int kmoon16 = 2130903168;
        public static final int kmoon17 = 2130903169;
        public static final int kmoon18 = 2130903170;
        public static final int kmoon19 = 2130903171;
        public static final int kmoon20 = 2130903172;
        public static final int kmoon21 = 2130903173;
        public static final int kmoon22 = 2130903174;
        public static final int kmoon23 = 2130903175;
        public static final int kmoon24 = 2130903176;
        public static final int kmoon25 = 2130903177;
        public static final int kmoon26 = 2130903178;
        public static final int kmoon27 = 2130903179;
        public static final int kmoon28 = 2130903180;
        public static final int kmoon29 = 2130903181;
        public static final int kmoon30 = 2130903182;
        public static final int knopf = 2130903183;
        public static final int kompassnadel = 2130903184;
        public static final int logo_cleanpng = 2130903185;
        public static final int logo_clipartmax = 2130903186;
        public static final int logo_freepik = 2130903187;
        public static final int logo_nasa = 2130903188;
        public static final int logo_pexels = 2130903189;
        public static final int logo_pixabay = 2130903190;
        public static final int logo_pngio = 2130903191;
        public static final int logo_publicdomain = 2130903192;
        public static final int logo_vecteezy = 2130903193;
        public static final int mare1 = 2130903194;
        public static final int mare2 = 2130903195;
        public static final int mare3 = 2130903196;
        public static final int mare4 = 2130903197;
        public static final int mare5 = 2130903198;
        public static final int mare6 = 2130903199;
        public static final int marker = 2130903200;
        public static final int mask_bkgddachstein = 2130903201;
        public static final int mask_bkgddrinkonbeach = 2130903202;
        public static final int mask_bkgddrocks = 2130903203;
        public static final int mask_bkgdesert = 2130903204;
        public static final int mask_bkgdesert1 = 2130903205;
        public static final int mask_bkgdesert2 = 2130903206;
        public static final int mask_bkgdesert3 = 2130903207;
        public static final int mask_bkgdmontains = 2130903208;
        public static final int mask_bkgdrainforest = 2130903209;
        public static final int mask_bkgdsnow = 2130903210;
        public static final int mask_bkgdwood = 2130903211;
        public static final int minus = 2130903212;
        public static final int mk_absteigend = 2130903213;
        public static final int mk_aufsteigend = 2130903214;
        public static final int moon01 = 2130903215;
        public static final int moon02 = 2130903216;
        public static final int moon03 = 2130903217;
        public static final int moon04 = 2130903218;
        public static final int moon05 = 2130903219;
        public static final int moon06 = 2130903220;
        public static final int moon07 = 2130903221;
        public static final int moon08 = 2130903222;
        public static final int moon09 = 2130903223;
        public static final int moon10 = 2130903224;
        public static final int moon11 = 2130903225;
        public static final int moon12 = 2130903226;
        public static final int moon13 = 2130903227;
        public static final int moon14 = 2130903228;
        public static final int moon15 = 2130903229;
        public static final int moon16 = 2130903230;
        public static final int moon17 = 2130903231;
        public static final int moon18 = 2130903232;
        public static final int moon19 = 2130903233;
        public static final int moon20 = 2130903234;
        public static final int moon21 = 2130903235;
        public static final int moon22 = 2130903236;
        public static final int moon23 = 2130903237;
        public static final int moon24 = 2130903238;
        public static final int moon25 = 2130903239;
        public static final int moon26 = 2130903240;
        public static final int moon27 = 2130903241;
        public static final int moon28 = 2130903242;
        public static final int moon29 = 2130903243;
        public static final int moon30 = 2130903244;
        public static final int moon6 = 2130903245;
        public static final int moon_cal = 2130903246;
        public static final int moon_sun_widget = 2130903247;
        public static final int moonmask_bats = 2130903248;
        public static final int moonmask_bats2 = 2130903249;
        public static final int moonmask_et = 2130903250;
        public static final int moonmask_halloween = 2130903251;
        public static final int moontatoo_ghost = 2130903252;
        public static final int moontatoo_ghost2 = 2130903253;
        public static final int moontatoo_schlitten = 2130903254;
        public static final int moontatoo_witch1 = 2130903255;
        public static final int moontatoo_witch2 = 2130903256;
        public static final int moontatoo_xmas_mask = 2130903257;
        public static final int moontatoo_xmas_tree = 2130903258;
        public static final int pfeil_day_l = 2130903259;
        public static final int pfeil_day_r = 2130903260;
        public static final int pfeil_hour_l = 2130903261;
        public static final int pfeil_hour_r = 2130903262;
        public static final int plus = 2130903263;
        public static final int schalter_gruen = 2130903264;
        public static final int schalter_rot = 2130903265;
        public static final int sommerzeit = 2130903266;
        public static final int sonne0 = 2130903267;
        public static final int sonne1 = 2130903268;
        public static final int sonne10 = 2130903269;
        public static final int sonne11 = 2130903270;
        public static final int sonne12 = 2130903271;
        public static final int sonne13 = 2130903272;
        public static final int sonne14 = 2130903273;
        public static final int sonne2 = 2130903274;
        public static final int sonne3 = 2130903275;
        public static final int sonne4 = 2130903276;
        public static final int sonne5 = 2130903277;
        public static final int sonne6 = 2130903278;
        public static final int sonne7 = 2130903279;
        public static final int sonne8 = 2130903280;
        public static final int sonne9 = 2130903281;
        public static final int splashscreen = 2130903282;
        public static final int sprache_grau = 2130903283;
        public static final int sprache_orange = 2130903284;
        public static final int sternschnuppe = 2130903285;
        public static final int sternschnuppe_ = 2130903286;
        public static final int sternschnuppe_hp = 2130903287;
        public static final int sun6 = 2130903288;
        public static final int windrose = 2130903289;
        public static final int zeiger_mond = 2130903290;
        public static final int zeiger_sonne = 2130903291;
        public static final int ziffernblatt = 2130903292;
        public static final int zodiac = 2130903293;
        public static final int zz_iuhr = 2130903294;

        private drawable() {}
    }

    public static final class id {
        public static final int action_about = 2130968576;
        public static final int action_moon = 2130968577;
        public static final int action_settings = 2130968578;
        public static final int imageView = 2130968579;
        public static final int imageViewSunMoon = 2130968580;
        public static final int moon = 2130968581;
        public static final int moonpng = 2130968582;
        public static final int textMondSichtbar = 2130968583;
        public static final int textMoonSunRise = 2130968584;
        public static final int textMoonSunRiseTime = 2130968585;
        public static final int textMoonSunSet = 2130968586;
        public static final int textMoonSunSetTime = 2130968587;
        public static final int textView1a = 2130968588;
        public static final int textView1b = 2130968589;
        public static final int textView2a = 2130968590;
        public static final int textView2b = 2130968591;
        public static final int textView3a = 2130968592;
        public static final int textView3b = 2130968593;
        public static final int textView4a = 2130968594;
        public static final int textView4b = 2130968595;
        public static final int textView5a = 2130968596;
        public static final int textView5b = 2130968597;
        public static final int textView6a = 2130968598;
        public static final int textView6b = 2130968599;
        public static final int textViewEvening = 2130968600;
        public static final int textViewMorning = 2130968601;

        private id() {}
    }

    public static final class layout {
        public static final int moon_layout = 2131034112;
        public static final int widgetmoon_layout = 2131034113;
        public static final int widgetmoonsun_layout = 2131034114;
        public static final int widgetsun_layout = 2131034115;

        private layout() {}
    }

    public static final class menu {
        public static final int moon = 2131099648;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131165184;
        public static final int ic_launcher_foreground = 2131165185;

        private mipmap() {}
    }

    public static final class string {
        public static final int action_about = 2131230720;
        public static final int action_moon = 2131230721;
        public static final int action_settings = 2131230722;
        public static final int app_name = 2131230723;

        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;

        private style() {}
    }

    public static final class xml {
        public static final int moonwidget_info = 2131361792;
        public static final int sunmoonwidget_info = 2131361793;
        public static final int sunwidget_info = 2131361794;

        private xml() {}
    }
}

package fr.belnevex.unicenotes;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorPrimary = 2131099702;

    public static int iconBackground = 2131099807;

    public static int iconBackgroundArdente = 2131099808;

    public static int iconBackgroundBeach = 2131099809;

    public static int iconBackgroundChristmas2023 = 2131099810;

    public static int iconBackgroundFrance = 2131099811;

    public static int iconBackgroundGlitched = 2131099812;

    public static int iconBackgroundIos6 = 2131099813;

    public static int iconBackgroundMagnet = 2131099814;

    public static int iconBackgroundMelted = 2131099815;

    public static int iconBackgroundMonaco = 2131099816;

    public static int iconBackgroundOld = 2131099817;

    public static int iconBackgroundUniceNotes = 2131099818;

    public static int iconBackgroundVaporwave = 2131099819;

    public static int iconBackgroundZoomed = 2131099820;

    public static int splashscreen_background = 2131100662;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 2131230938;

    public static int rn_edit_text_material = 2131231038;

    public static int splashscreen_logo = 2131231043;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131427400;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_ardente = 2131755009;

    public static int ic_launcher_beach = 2131755010;

    public static int ic_launcher_christmas2023 = 2131755011;

    public static int ic_launcher_foreground = 2131755012;

    public static int ic_launcher_foreground_ardente = 2131755013;

    public static int ic_launcher_foreground_beach = 2131755014;

    public static int ic_launcher_foreground_christmas2023 = 2131755015;

    public static int ic_launcher_foreground_france = 2131755016;

    public static int ic_launcher_foreground_glitched = 2131755017;

    public static int ic_launcher_foreground_ios6 = 2131755018;

    public static int ic_launcher_foreground_magnet = 2131755019;

    public static int ic_launcher_foreground_melted = 2131755020;

    public static int ic_launcher_foreground_monaco = 2131755021;

    public static int ic_launcher_foreground_old = 2131755022;

    public static int ic_launcher_foreground_unice_notes = 2131755023;

    public static int ic_launcher_foreground_vaporwave = 2131755024;

    public static int ic_launcher_foreground_zoomed = 2131755025;

    public static int ic_launcher_france = 2131755026;

    public static int ic_launcher_glitched = 2131755027;

    public static int ic_launcher_ios6 = 2131755028;

    public static int ic_launcher_magnet = 2131755029;

    public static int ic_launcher_melted = 2131755030;

    public static int ic_launcher_monaco = 2131755031;

    public static int ic_launcher_monochrome = 2131755032;

    public static int ic_launcher_old = 2131755033;

    public static int ic_launcher_round = 2131755034;

    public static int ic_launcher_unice_notes = 2131755035;

    public static int ic_launcher_vaporwave = 2131755036;

    public static int ic_launcher_zoomed = 2131755037;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131951647;

    public static int expo_splash_screen_resize_mode = 2131951735;

    public static int expo_system_ui_user_interface_style = 2131951736;

    public static int react_native_dev_server_ip = 2131951971;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2132017166;

    public static int Theme_App_SplashScreen = 2132017800;
  }
}

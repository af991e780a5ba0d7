/*
 * Holds the int IDs that Android code passes to the resource system, for example
 * Resources.getDrawable or an ImageView setter, to load each mipmap image. Each value packs three
 * fields as 0xPPTTEEEE: package 0x7f for the app's own resources, type 0x0c shared by every
 * constant here, and an entry index from 0x0000 to 0x004d, one per field in declaration order. An
 * ID only resolves while it matches the resource table packed with the app, so changing a value
 * here alone sends a lookup to a different image or makes it throw Resources.NotFoundException.
 */
package com.orange.rich;

/**
 * Every field is a static final int set from a constant, so the Java compiler copies its number
 * into each class that reads it. Classes compiled earlier keep the old number until they are
 * rebuilt.
 */
public final class R$mipmap {
  /**
   * Entry 0 of type 0x0c. Each later field's entry is one higher than the field before it.
   */
  public static final int agree = 0x7f0c0000;

  public static final int app = 0x7f0c0001;

  public static final int app_logo = 0x7f0c0002;

  public static final int arrow_left = 0x7f0c0003;

  public static final int arrow_right = 0x7f0c0004;

  public static final int first_ad = 0x7f0c0005;

  public static final int first_info_ig = 0x7f0c0006;

  public static final int first_serve_ig = 0x7f0c0007;

  public static final int fund_ad = 0x7f0c0008;

  public static final int fund_info_header = 0x7f0c0009;

  /**
   * Worked example: 0x7f0c000a splits into package 0x7f, type 0x0c and entry 0x000a. That entry is
   * 10, the eleventh image counting from agree at 0.
   */
  public static final int fund_info_widget_with_fund = 0x7f0c000a;

  public static final int fund_n2 = 0x7f0c000b;

  public static final int fund_n3 = 0x7f0c000c;

  public static final int fund_of_hide = 0x7f0c000d;

  public static final int fund_of_look = 0x7f0c000e;

  public static final int group_activity_light = 0x7f0c000f;

  public static final int group_activity_nor = 0x7f0c0010;

  public static final int group_find_light = 0x7f0c0011;

  public static final int group_find_nor = 0x7f0c0012;

  public static final int group_mainpage_light = 0x7f0c0013;

  public static final int group_mainpage_nor = 0x7f0c0014;

  public static final int group_our_light = 0x7f0c0015;

  public static final int group_our_nor = 0x7f0c0016;

  public static final int group_rich_light = 0x7f0c0017;

  public static final int group_rich_nor = 0x7f0c0018;

  public static final int gt3logogray = 0x7f0c0019;

  public static final int gt3logogreen = 0x7f0c001a;

  public static final int gt3logored = 0x7f0c001b;

  public static final int guide1 = 0x7f0c001c;

  public static final int guide2 = 0x7f0c001d;

  public static final int guide3 = 0x7f0c001e;

  public static final int h5_stop = 0x7f0c001f;

  public static final int help = 0x7f0c0020;

  /**
   * Entry 0x21, which is 33. ic_launcher_round follows at 0x22.
   */
  public static final int ic_launcher = 0x7f0c0021;

  public static final int ic_launcher_round = 0x7f0c0022;

  public static final int icon_choose = 0x7f0c0023;

  public static final int icon_close_noti = 0x7f0c0024;

  public static final int icon_default_ad = 0x7f0c0025;

  public static final int icon_default_banner = 0x7f0c0026;

  public static final int icon_default_circle = 0x7f0c0027;

  public static final int icon_default_hot = 0x7f0c0028;

  public static final int icon_default_square = 0x7f0c0029;

  public static final int icon_down = 0x7f0c002a;

  public static final int icon_down_blue = 0x7f0c002b;

  public static final int icon_hot = 0x7f0c002c;

  public static final int icon_loding = 0x7f0c002d;

  public static final int icon_more_right = 0x7f0c002e;

  public static final int icon_net_error = 0x7f0c002f;

  public static final int icon_new_pro = 0x7f0c0030;

  public static final int icon_no_list_data = 0x7f0c0031;

  public static final int icon_noti_bg = 0x7f0c0032;

  public static final int icon_notification = 0x7f0c0033;

  public static final int icon_recommend = 0x7f0c0034;

  public static final int icon_up_blue = 0x7f0c0035;

  public static final int icon_vote_blue = 0x7f0c0036;

  public static final int icon_vote_red = 0x7f0c0037;

  public static final int ig_down_login = 0x7f0c0038;

  public static final int info = 0x7f0c0039;

  public static final int loading_update = 0x7f0c003a;

  public static final int loading_update_blue = 0x7f0c003b;

  public static final int loadingbar = 0x7f0c003c;

  public static final int login_logo = 0x7f0c003d;

  public static final int login_pd = 0x7f0c003e;

  public static final int login_phone = 0x7f0c003f;

  public static final int looper_top = 0x7f0c0040;

  public static final int non_network_iv = 0x7f0c0041;

  public static final int notify_shout_iv = 0x7f0c0042;

  public static final int notify_title = 0x7f0c0043;

  public static final int setting = 0x7f0c0044;

  public static final int stop_dialog = 0x7f0c0045;

  public static final int stop_upgrade = 0x7f0c0046;

  public static final int top_ad_widget_wtih_tt = 0x7f0c0047;

  public static final int u_in = 0x7f0c0048;

  public static final int unlook = 0x7f0c0049;

  public static final int update_loading_rote = 0x7f0c004a;

  public static final int update_loading_rote1 = 0x7f0c004b;

  public static final int upgrade_logo = 0x7f0c004c;

  /**
   * Entry 0x004d is 77, the highest index here, so the type holds 78 IDs counting from 0.
   */
  public static final int user_init_ig = 0x7f0c004d;
}

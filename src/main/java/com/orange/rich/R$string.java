/*
 * Maps each string resource to the int ID that Android code passes to Context.getString,
 * Resources.getText or a view's setText to fetch text for the current locale. Values follow the
 * 0xPPTTEEEE layout: package 0x7f, type 0x0e for every constant here, and entry indexes 0x0000
 * through 0x0086 assigned one after another in declaration order, 135 in all. Looking up an ID
 * that is absent from the packed resource table throws Resources.NotFoundException, so these
 * numbers must stay in step with the resources shipped with the app.
 */
package com.orange.rich;

/**
 * All fields are compile-time constants, so each reader gets the number inlined when it is built.
 * Readers will not see an edit here until they are recompiled.
 */
public final class R$string {
  /**
   * Entry 0 of type 0x0e. Each field below has an entry index one higher than the field before it.
   */
  public static final int abc_action_bar_home_description = 0x7f0e0000;

  public static final int abc_action_bar_up_description = 0x7f0e0001;

  public static final int abc_action_menu_overflow_description = 0x7f0e0002;

  public static final int abc_action_mode_done = 0x7f0e0003;

  public static final int abc_activity_chooser_view_see_all = 0x7f0e0004;

  public static final int abc_activitychooserview_choose_application = 0x7f0e0005;

  public static final int abc_capital_off = 0x7f0e0006;

  public static final int abc_capital_on = 0x7f0e0007;

  public static final int abc_menu_alt_shortcut_label = 0x7f0e0008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0e0009;

  public static final int abc_menu_delete_shortcut_label = 0x7f0e000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f0e000b;

  public static final int abc_menu_function_shortcut_label = 0x7f0e000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f0e000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f0e000e;

  public static final int abc_menu_space_shortcut_label = 0x7f0e000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f0e0010;

  public static final int abc_prepend_shortcut_label = 0x7f0e0011;

  public static final int abc_search_hint = 0x7f0e0012;

  public static final int abc_searchview_description_clear = 0x7f0e0013;

  public static final int abc_searchview_description_query = 0x7f0e0014;

  public static final int abc_searchview_description_search = 0x7f0e0015;

  public static final int abc_searchview_description_submit = 0x7f0e0016;

  public static final int abc_searchview_description_voice = 0x7f0e0017;

  public static final int abc_shareactionprovider_share_with = 0x7f0e0018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0e0019;

  public static final int abc_toolbar_collapse_description = 0x7f0e001a;

  /**
   * Worked example: 0x7f0e001b has entry 0x1b, which is 27. That makes it the twenty-eighth
   * string, counting from abc_action_bar_home_description at 0.
   */
  public static final int app_name = 0x7f0e001b;

  public static final int appbar_scrolling_view_behavior = 0x7f0e001c;

  public static final int banner_adapter_null_error = 0x7f0e001d;

  public static final int banner_adapter_use_error = 0x7f0e001e;

  public static final int bottom_sheet_behavior = 0x7f0e001f;

  /**
   * The four brvah_ IDs take entries 0x20 through 0x23, between bottom_sheet_behavior and the
   * character_counter entries.
   */
  public static final int brvah_load_complete = 0x7f0e0020;

  public static final int brvah_load_end = 0x7f0e0021;

  public static final int brvah_load_failed = 0x7f0e0022;

  public static final int brvah_loading = 0x7f0e0023;

  public static final int character_counter_content_description = 0x7f0e0024;

  public static final int character_counter_overflowed_content_description = 0x7f0e0025;

  /**
   * The ID names only the string. If the text holds format specifiers, the caller supplies the
   * arguments through getString(int, Object...), and the ID stays the same.
   */
  public static final int character_counter_pattern = 0x7f0e0026;

  public static final int chip_text = 0x7f0e0027;

  public static final int clear_text_end_icon_content_description = 0x7f0e0028;

  public static final int default_filedownloader_notification_content = 0x7f0e0029;

  public static final int default_filedownloader_notification_title = 0x7f0e002a;

  public static final int error_icon_content_description = 0x7f0e002b;

  public static final int exposed_dropdown_menu_content_description = 0x7f0e002c;

  public static final int fab_transformation_scrim_behavior = 0x7f0e002d;

  public static final int fab_transformation_sheet_behavior = 0x7f0e002e;

  /**
   * The gt3_ constants run from entry 0x2f to 0x3b, which is thirteen consecutive IDs.
   */
  public static final int gt3_geetest_analyzing = 0x7f0e002f;

  public static final int gt3_geetest_checking = 0x7f0e0030;

  public static final int gt3_geetest_click = 0x7f0e0031;

  public static final int gt3_geetest_closed = 0x7f0e0032;

  public static final int gt3_geetest_http_error = 0x7f0e0033;

  public static final int gt3_geetest_http_timeout = 0x7f0e0034;

  public static final int gt3_geetest_pass = 0x7f0e0035;

  public static final int gt3_geetest_please_verify = 0x7f0e0036;

  public static final int gt3_geetest_success = 0x7f0e0037;

  public static final int gt3_geetest_support = 0x7f0e0038;

  public static final int gt3_geetest_try_again = 0x7f0e0039;

  public static final int gt3_request_data_error = 0x7f0e003a;

  public static final int gt3_request_net_erroe = 0x7f0e003b;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0e003c;

  public static final int icon_content_description = 0x7f0e003d;

  public static final int indicator_color_error = 0x7f0e003e;

  public static final int indicator_null_error = 0x7f0e003f;

  public static final int item_view_role_description = 0x7f0e0040;

  /**
   * The six li_dialog_duration_ IDs sit at entries 0x41 to 0x46. Like every constant here, they
   * are string resources, whatever their names suggest.
   */
  public static final int li_dialog_duration_bottom = 0x7f0e0041;

  public static final int li_dialog_duration_default = 0x7f0e0042;

  public static final int li_dialog_duration_left = 0x7f0e0043;

  public static final int li_dialog_duration_right = 0x7f0e0044;

  public static final int li_dialog_duration_scale = 0x7f0e0045;

  public static final int li_dialog_duration_top = 0x7f0e0046;

  public static final int link_network_warn = 0x7f0e0047;

  /**
   * The mtrl_badge and mtrl_chip IDs fill entries 0x48 to 0x4b, just before the picker block.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f0e0048;

  public static final int mtrl_chip_close_icon_content_description = 0x7f0e0049;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0e004a;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0e004b;

  /**
   * The mtrl_picker_ constants occupy entries 0x4c through 0x6a, thirty-one IDs in a row.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f0e004c;

  public static final int mtrl_picker_a11y_prev_month = 0x7f0e004d;

  public static final int mtrl_picker_announce_current_selection = 0x7f0e004e;

  public static final int mtrl_picker_cancel = 0x7f0e004f;

  public static final int mtrl_picker_confirm = 0x7f0e0050;

  public static final int mtrl_picker_date_header_selected = 0x7f0e0051;

  public static final int mtrl_picker_date_header_title = 0x7f0e0052;

  public static final int mtrl_picker_date_header_unselected = 0x7f0e0053;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f0e0054;

  public static final int mtrl_picker_invalid_format = 0x7f0e0055;

  public static final int mtrl_picker_invalid_format_example = 0x7f0e0056;

  public static final int mtrl_picker_invalid_format_use = 0x7f0e0057;

  public static final int mtrl_picker_invalid_range = 0x7f0e0058;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f0e0059;

  public static final int mtrl_picker_out_of_range = 0x7f0e005a;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f0e005b;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f0e005c;

  public static final int mtrl_picker_range_header_selected = 0x7f0e005d;

  public static final int mtrl_picker_range_header_title = 0x7f0e005e;

  public static final int mtrl_picker_range_header_unselected = 0x7f0e005f;

  public static final int mtrl_picker_save = 0x7f0e0060;

  public static final int mtrl_picker_text_input_date_hint = 0x7f0e0061;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0e0062;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0e0063;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f0e0064;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f0e0065;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f0e0066;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0e0067;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f0e0068;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0e0069;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f0e006a;

  public static final int mtrl_slider_range_content_description = 0x7f0e006b;

  public static final int password_toggle_content_description = 0x7f0e006c;

  public static final int path_password_eye = 0x7f0e006d;

  public static final int path_password_eye_mask_strike_through = 0x7f0e006e;

  public static final int path_password_eye_mask_visible = 0x7f0e006f;

  public static final int path_password_strike_through = 0x7f0e0070;

  public static final int search_menu_title = 0x7f0e0071;

  /**
   * The srl_ IDs run from 0x72 to 0x82, seventeen in a row. The footer entries come before the
   * header ones.
   */
  public static final int srl_component_falsify = 0x7f0e0072;

  public static final int srl_content_empty = 0x7f0e0073;

  public static final int srl_footer_failed = 0x7f0e0074;

  public static final int srl_footer_finish = 0x7f0e0075;

  public static final int srl_footer_loading = 0x7f0e0076;

  public static final int srl_footer_nothing = 0x7f0e0077;

  public static final int srl_footer_pulling = 0x7f0e0078;

  public static final int srl_footer_refreshing = 0x7f0e0079;

  public static final int srl_footer_release = 0x7f0e007a;

  public static final int srl_header_failed = 0x7f0e007b;

  public static final int srl_header_finish = 0x7f0e007c;

  public static final int srl_header_loading = 0x7f0e007d;

  public static final int srl_header_pulling = 0x7f0e007e;

  public static final int srl_header_refreshing = 0x7f0e007f;

  public static final int srl_header_release = 0x7f0e0080;

  public static final int srl_header_secondary = 0x7f0e0081;

  public static final int srl_header_update = 0x7f0e0082;

  public static final int status_bar_notification_info_overflow = 0x7f0e0083;

  /**
   * The three xpopup_ IDs take the final entries, 0x84 to 0x86.
   */
  public static final int xpopup_cancel = 0x7f0e0084;

  public static final int xpopup_ok = 0x7f0e0085;

  /**
   * Entry 0x86 is 134, the highest index here, so the type holds 135 string IDs counting from 0.
   */
  public static final int xpopup_save = 0x7f0e0086;
}

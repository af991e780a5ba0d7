/*
 * Holds layout identifiers as public int constants, one per layout name, with no behaviour and no
 * mutable state; code elsewhere reads a field to name a layout when it asks the platform to
 * inflate it or look it up.
 */
package com.chad.library;

/**
 * Every field is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies its value into any class that reads it; changing a value here does not reach
 * callers compiled earlier until they are rebuilt.
 */
public final class R$layout {
  /**
   * Values rise with declaration order and no two fields share a value, so each value maps back to
   * exactly one name in this class.
   */
  public static final int abc_action_bar_title_item = 2131427344;

  public static final int abc_action_bar_up_container = 2131427345;

  public static final int abc_action_menu_item_layout = 2131427346;

  public static final int abc_action_menu_layout = 2131427347;

  public static final int abc_action_mode_bar = 2131427348;

  public static final int abc_action_mode_close_item_material = 2131427349;

  public static final int abc_activity_chooser_view = 2131427350;

  public static final int abc_activity_chooser_view_list_item = 2131427351;

  public static final int abc_alert_dialog_button_bar_material = 2131427352;

  public static final int abc_alert_dialog_material = 2131427353;

  public static final int abc_alert_dialog_title_material = 2131427354;

  public static final int abc_cascading_menu_item_layout = 2131427355;

  public static final int abc_dialog_title_material = 2131427356;

  public static final int abc_expanded_menu_layout = 2131427357;

  public static final int abc_list_menu_item_checkbox = 2131427358;

  public static final int abc_list_menu_item_icon = 2131427359;

  public static final int abc_list_menu_item_layout = 2131427360;

  public static final int abc_list_menu_item_radio = 2131427361;

  public static final int abc_popup_menu_header_item_layout = 2131427362;

  public static final int abc_popup_menu_item_layout = 2131427363;

  public static final int abc_screen_content_include = 2131427364;

  public static final int abc_screen_simple = 2131427365;

  public static final int abc_screen_simple_overlay_action_mode = 2131427366;

  public static final int abc_screen_toolbar = 2131427367;

  public static final int abc_search_dropdown_item_icons_2line = 2131427368;

  public static final int abc_search_view = 2131427369;

  public static final int abc_select_dialog_material = 2131427370;

  public static final int abc_tooltip = 2131427371;

  /**
   * The run breaks here: the value is 13 higher than abc_tooltip's, and further gaps follow, so a
   * value cannot be worked out from a field's position.
   */
  public static final int brvah_quick_view_load_more = 2131427384;

  public static final int custom_dialog = 2131427386;

  public static final int notification_action = 2131427473;

  public static final int notification_action_tombstone = 2131427474;

  public static final int notification_template_custom_big = 2131427475;

  public static final int notification_template_icon_group = 2131427476;

  public static final int notification_template_part_chronometer = 2131427477;

  public static final int notification_template_part_time = 2131427478;

  public static final int select_dialog_item_material = 2131427481;

  public static final int select_dialog_multichoice_material = 2131427482;

  public static final int select_dialog_singlechoice_material = 2131427483;

  public static final int support_simple_spinner_dropdown_item = 2131427486;

  /**
   * The constructor sets nothing; every member is static, so an instance carries no data.
   */
  public R$layout() {
  }
}

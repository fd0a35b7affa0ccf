/*
 * Holds int constants that name Android integer resources. A field's value is the resource id, not
 * the configured number, so code reads the number, such as a duration or a line count, through
 * Resources.getInteger. The values rise with the names in string order, from 2131492864 to
 * 2131492921.
 */
package com.yc.netlib;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 2131492864;
  
  public static final int abc_config_activityShortDur = 2131492865;
  
  public static final int app_bar_elevation_anim_duration = 2131492866;
  
  public static final int bottom_sheet_slide_duration = 2131492867;
  
  public static final int cancel_button_image_alpha = 2131492868;
  
  public static final int config_tooltipAnimTime = 2131492869;
  
  public static final int design_snackbar_text_max_lines = 2131492870;
  
  public static final int design_tab_indicator_anim_duration_ms = 2131492871;
  
  /**
   * hide_password_duration (2131492874) and show_password_duration (2131492918) are separate ids.
   * Each must be resolved on its own, even though the names pair up.
   */
  public static final int hide_password_duration = 2131492874;
  
  public static final int mtrl_badge_max_character_count = 2131492908;
  
  public static final int mtrl_btn_anim_delay_ms = 2131492909;
  
  public static final int mtrl_btn_anim_duration_ms = 2131492910;
  
  public static final int mtrl_calendar_header_orientation = 2131492911;
  
  public static final int mtrl_calendar_selection_text_lines = 2131492912;
  
  public static final int mtrl_calendar_year_selector_span = 2131492913;
  
  public static final int mtrl_card_anim_delay_ms = 2131492914;
  
  public static final int mtrl_card_anim_duration_ms = 2131492915;
  
  public static final int mtrl_chip_anim_duration = 2131492916;
  
  public static final int mtrl_tab_indicator_anim_duration_ms = 2131492917;
  
  public static final int show_password_duration = 2131492918;
  
  public static final int status_bar_notification_info_maxnum = 2131492921;
}

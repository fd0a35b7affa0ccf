/*
 * Holds named int constants that identify Android view ids and other id resources. Code passes
 * them to platform calls such as View.findViewById to reach the matching element. The class has no
 * methods or mutable state; every field is public static final and is only read. The values rise
 * in the same order as the names sort as plain strings, uppercase names first, so no two are
 * equal. They are compile-time constants, so Java copies each value into every class that uses it,
 * and a changed value reaches a caller only after that caller is compiled again.
 */
package com.yc.netlib;

public final class R$id {
  /**
   * The four uppercase names come first because uppercase letters sort before lowercase ones.
   * BOTTOM_END (2131427330) and bottom (2131427461) are different ids, so swapping one for the
   * other targets a different resource.
   */
  public static final int BOTTOM_END = 2131427330;
  
  public static final int BOTTOM_START = 2131427333;
  
  public static final int TOP_END = 2131427347;
  
  public static final int TOP_START = 2131427350;
  
  public static final int accessibility_action_clickable_span = 2131427359;
  
  /**
   * The 32 constants from _0 to _31 follow string order, not numeric order, so an index can't be
   * turned into an id by adding it to _0. For example, 2131427360 + 2 gives 2131427362, which is
   * the value of _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131427360;
  
  public static final int accessibility_custom_action_1 = 2131427361;
  
  public static final int accessibility_custom_action_10 = 2131427362;
  
  public static final int accessibility_custom_action_11 = 2131427363;
  
  public static final int accessibility_custom_action_12 = 2131427364;
  
  public static final int accessibility_custom_action_13 = 2131427365;
  
  public static final int accessibility_custom_action_14 = 2131427366;
  
  public static final int accessibility_custom_action_15 = 2131427367;
  
  public static final int accessibility_custom_action_16 = 2131427368;
  
  public static final int accessibility_custom_action_17 = 2131427369;
  
  public static final int accessibility_custom_action_18 = 2131427370;
  
  public static final int accessibility_custom_action_19 = 2131427371;
  
  /**
   * _2 comes after _19 in string order, so its value is 2131427372, twelve above _0.
   */
  public static final int accessibility_custom_action_2 = 2131427372;
  
  public static final int accessibility_custom_action_20 = 2131427373;
  
  public static final int accessibility_custom_action_21 = 2131427374;
  
  public static final int accessibility_custom_action_22 = 2131427375;
  
  public static final int accessibility_custom_action_23 = 2131427376;
  
  public static final int accessibility_custom_action_24 = 2131427377;
  
  public static final int accessibility_custom_action_25 = 2131427378;
  
  public static final int accessibility_custom_action_26 = 2131427379;
  
  public static final int accessibility_custom_action_27 = 2131427380;
  
  public static final int accessibility_custom_action_28 = 2131427381;
  
  public static final int accessibility_custom_action_29 = 2131427382;
  
  /**
   * _3 (2131427383) likewise sits after _29 and before _30, since the character 3 sorts after the
   * whole 2x run.
   */
  public static final int accessibility_custom_action_3 = 2131427383;
  
  public static final int accessibility_custom_action_30 = 2131427384;
  
  public static final int accessibility_custom_action_31 = 2131427385;
  
  public static final int accessibility_custom_action_4 = 2131427386;
  
  public static final int accessibility_custom_action_5 = 2131427387;
  
  public static final int accessibility_custom_action_6 = 2131427388;
  
  public static final int accessibility_custom_action_7 = 2131427389;
  
  public static final int accessibility_custom_action_8 = 2131427390;
  
  public static final int accessibility_custom_action_9 = 2131427391;
  
  /**
   * action_bar comes before action_bar_activity_content because a shorter prefix sorts first. The
   * seven action_bar names take the consecutive values 2131427397 to 2131427403.
   */
  public static final int action_bar = 2131427397;
  
  public static final int action_bar_activity_content = 2131427398;
  
  public static final int action_bar_container = 2131427399;
  
  public static final int action_bar_root = 2131427400;
  
  public static final int action_bar_spinner = 2131427401;
  
  public static final int action_bar_subtitle = 2131427402;
  
  public static final int action_bar_title = 2131427403;
  
  public static final int action_container = 2131427404;
  
  public static final int action_context_bar = 2131427405;
  
  public static final int action_divider = 2131427406;
  
  public static final int action_image = 2131427412;
  
  public static final int action_menu_divider = 2131427413;
  
  public static final int action_menu_presenter = 2131427414;
  
  public static final int action_mode_bar = 2131427415;
  
  public static final int action_mode_bar_stub = 2131427416;
  
  public static final int action_mode_close_button = 2131427417;
  
  public static final int action_text = 2131427420;
  
  /**
   * actions sorts after action_text because the character _ comes before s, so its value
   * (2131427421) is higher than every action_ constant.
   */
  public static final int actions = 2131427421;
  
  public static final int activity_chooser_view_content = 2131427423;
  
  public static final int add = 2131427425;
  
  public static final int alertTitle = 2131427426;
  
  public static final int async = 2131427439;
  
  public static final int auto = 2131427442;
  
  public static final int blocking = 2131427460;
  
  public static final int bottom = 2131427461;
  
  public static final int buttonPanel = 2131427483;
  
  public static final int cancel_button = 2131427488;
  
  public static final int center = 2131427498;
  
  public static final int checkbox = 2131427506;
  
  public static final int checked = 2131427507;
  
  /**
   * chip, chip1, chip2, chip3 and chip_group take the consecutive values 2131427508 to 2131427512,
   * because digits sort before the underscore.
   */
  public static final int chip = 2131427508;
  
  public static final int chip1 = 2131427509;
  
  public static final int chip2 = 2131427510;
  
  public static final int chip3 = 2131427511;
  
  public static final int chip_group = 2131427512;
  
  public static final int chronometer = 2131427514;
  
  public static final int clear_text = 2131427520;
  
  public static final int confirm_button = 2131427526;
  
  public static final int connection_class = 2131427527;
  
  public static final int container = 2131427528;
  
  public static final int content = 2131427535;
  
  public static final int contentPanel = 2131427536;
  
  public static final int coordinator = 2131427547;
  
  public static final int custom = 2131427570;
  
  public static final int customPanel = 2131427571;
  
  public static final int cut = 2131427572;
  
  public static final int date_picker_actions = 2131427575;
  
  public static final int decor_content_parent = 2131427579;
  
  public static final int default_activity_button = 2131427582;
  
  public static final int design_bottom_sheet = 2131427589;
  
  public static final int design_menu_item_action_area = 2131427590;
  
  public static final int design_menu_item_action_area_stub = 2131427591;
  
  public static final int design_menu_item_text = 2131427592;
  
  public static final int design_navigation_view = 2131427593;
  
  public static final int dropdown_menu = 2131427627;
  
  public static final int edit_query = 2131427634;
  
  public static final int end = 2131427635;
  
  public static final int expand_activities_button = 2131427700;
  
  public static final int expanded_menu = 2131427701;
  
  public static final int fade = 2131427704;
  
  public static final int fill = 2131427713;
  
  public static final int filled = 2131427716;
  
  public static final int fixed = 2131427736;
  
  public static final int floating = 2131427744;
  
  public static final int forever = 2131427746;
  
  public static final int get_value = 2131427761;
  
  public static final int ghost_view = 2131427770;
  
  public static final int ghost_view_holder = 2131427771;
  
  public static final int gone = 2131427773;
  
  public static final int group_divider = 2131427781;
  
  public static final int home = 2131427819;
  
  public static final int icon = 2131427831;
  
  public static final int icon_group = 2131427833;
  
  public static final int image = 2131427838;
  
  public static final int info = 2131427857;
  
  public static final int italic = 2131427867;
  
  /**
   * findViewById matches by exact value, so item_network_feed_root_layout (2131427869) and
   * ll_feed_root_layout (2131428063) reach different elements even though their names end alike.
   */
  public static final int item_network_feed_root_layout = 2131427869;
  
  public static final int item_touch_helper_previous_elevation = 2131427870;
  
  public static final int iv_screen_shot = 2131427942;
  
  public static final int labeled = 2131427971;
  
  public static final int largeLabel = 2131427972;
  
  public static final int left = 2131428019;
  
  public static final int line1 = 2131428030;
  
  public static final int line3 = 2131428031;
  
  /**
   * listMode (2131428044) comes before list_item (2131428048) because uppercase M sorts before the
   * underscore.
   */
  public static final int listMode = 2131428044;
  
  public static final int list_item = 2131428048;
  
  public static final int ll_back = 2131428058;
  
  public static final int ll_feed_root_layout = 2131428063;
  
  public static final int mark_first = 2131428127;
  
  public static final int mark_second = 2131428128;
  
  public static final int mark_third = 2131428129;
  
  public static final int masked = 2131428132;
  
  public static final int message = 2131428148;
  
  public static final int mini = 2131428151;
  
  public static final int month_grid = 2131428154;
  
  public static final int month_navigation_bar = 2131428155;
  
  public static final int month_navigation_fragment_toggle = 2131428156;
  
  public static final int month_navigation_next = 2131428157;
  
  public static final int month_navigation_previous = 2131428158;
  
  public static final int month_title = 2131428159;
  
  /**
   * The mtrl_calendar_ and mtrl_picker_ names, through mtrl_picker_title_text, take the unbroken
   * run 2131428162 to 2131428182, which is 21 values.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131428162;
  
  public static final int mtrl_calendar_days_of_week = 2131428163;
  
  public static final int mtrl_calendar_frame = 2131428164;
  
  public static final int mtrl_calendar_main_pane = 2131428165;
  
  public static final int mtrl_calendar_months = 2131428166;
  
  public static final int mtrl_calendar_selection_frame = 2131428167;
  
  public static final int mtrl_calendar_text_input_frame = 2131428168;
  
  public static final int mtrl_calendar_year_selector_frame = 2131428169;
  
  public static final int mtrl_card_checked_layer_id = 2131428170;
  
  public static final int mtrl_child_content_container = 2131428171;
  
  public static final int mtrl_internal_children_alpha_tag = 2131428172;
  
  public static final int mtrl_motion_snapshot_view = 2131428173;
  
  public static final int mtrl_picker_fullscreen = 2131428174;
  
  public static final int mtrl_picker_header = 2131428175;
  
  public static final int mtrl_picker_header_selection_text = 2131428176;
  
  public static final int mtrl_picker_header_title_and_selection = 2131428177;
  
  public static final int mtrl_picker_header_toggle = 2131428178;
  
  public static final int mtrl_picker_text_input_date = 2131428179;
  
  public static final int mtrl_picker_text_input_range_end = 2131428180;
  
  public static final int mtrl_picker_text_input_range_start = 2131428181;
  
  public static final int mtrl_picker_title_text = 2131428182;
  
  public static final int multiply = 2131428183;
  
  public static final int navigation_header_container = 2131428185;
  
  /**
   * The four network_ constants run from 2131428188 to 2131428191 in string order: bar, feed_back,
   * feed_recyclerView, pier.
   */
  public static final int network_bar_chart = 2131428188;
  
  public static final int network_feed_back_layout = 2131428189;
  
  public static final int network_feed_recyclerView = 2131428190;
  
  public static final int network_pier_chart = 2131428191;
  
  public static final int none = 2131428195;
  
  public static final int normal = 2131428196;
  
  public static final int notification_background = 2131428197;
  
  public static final int notification_main_column = 2131428198;
  
  public static final int notification_main_column_container = 2131428199;
  
  public static final int ntv_trace_detail_view = 2131428202;
  
  public static final int off = 2131428204;
  
  public static final int on = 2131428205;
  
  public static final int outline = 2131428213;
  
  public static final int parallax = 2131428222;
  
  public static final int parentPanel = 2131428225;
  
  public static final int parent_matrix = 2131428227;
  
  public static final int password_toggle = 2131428231;
  
  public static final int pin = 2131428244;
  
  public static final int post = 2131428257;
  
  public static final int post_value = 2131428259;
  
  public static final int progress_circular = 2131428280;
  
  public static final int progress_horizontal = 2131428281;
  
  public static final int progress_view = 2131428282;
  
  public static final int radio = 2131428283;
  
  public static final int recyclerView = 2131428290;
  
  public static final int right = 2131428311;
  
  public static final int right_icon = 2131428313;
  
  public static final int right_side = 2131428316;
  
  public static final int rounded = 2131428336;
  
  public static final int row_index_key = 2131428344;
  
  public static final int runningBar = 2131428346;
  
  public static final int save_non_transition_alpha = 2131428348;
  
  public static final int save_overlay_view = 2131428349;
  
  public static final int scale = 2131428351;
  
  public static final int screen = 2131428355;
  
  public static final int scrollIndicatorDown = 2131428357;
  
  public static final int scrollIndicatorUp = 2131428358;
  
  /**
   * scrollView (2131428359) comes before scrollable (2131428360) because uppercase V sorts before
   * lowercase a.
   */
  public static final int scrollView = 2131428359;
  
  public static final int scrollable = 2131428360;
  
  public static final int search_badge = 2131428361;
  
  public static final int search_bar = 2131428362;
  
  public static final int search_button = 2131428363;
  
  public static final int search_close_btn = 2131428365;
  
  public static final int search_edit_frame = 2131428366;
  
  public static final int search_go_btn = 2131428367;
  
  public static final int search_mag_icon = 2131428371;
  
  public static final int search_plate = 2131428376;
  
  public static final int search_src_text = 2131428378;
  
  public static final int search_voice_btn = 2131428379;
  
  public static final int select_dialog_listview = 2131428385;
  
  public static final int selected = 2131428387;
  
  public static final int shortcut = 2131428398;
  
  public static final int slide = 2131428405;
  
  public static final int smallLabel = 2131428406;
  
  public static final int snackbar_action = 2131428407;
  
  public static final int snackbar_text = 2131428408;
  
  public static final int solid_line_end = 2131428411;
  
  public static final int solid_line_fir = 2131428412;
  
  public static final int spacer = 2131428416;
  
  public static final int split_action_bar = 2131428430;
  
  public static final int src_atop = 2131428434;
  
  public static final int src_in = 2131428435;
  
  public static final int src_over = 2131428436;
  
  public static final int start = 2131428438;
  
  public static final int stretch = 2131428445;
  
  public static final int submenuarrow = 2131428446;
  
  public static final int submit_area = 2131428448;
  
  public static final int tabMode = 2131428455;
  
  public static final int tab_layout = 2131428456;
  
  /**
   * The tag_ names are ordinary ids like the rest. Their values rise from 2131428457 to
   * 2131428469, and each differs from every other constant here.
   */
  public static final int tag_accessibility_actions = 2131428457;
  
  public static final int tag_accessibility_clickable_spans = 2131428458;
  
  public static final int tag_accessibility_heading = 2131428459;
  
  public static final int tag_accessibility_pane_title = 2131428460;
  
  public static final int tag_screen_reader_focusable = 2131428465;
  
  public static final int tag_transition_group = 2131428467;
  
  public static final int tag_unhandled_key_event_manager = 2131428468;
  
  public static final int tag_unhandled_key_listeners = 2131428469;
  
  /**
   * The five test_ constants take the consecutive values 2131428472 to 2131428476.
   */
  public static final int test_btn = 2131428472;
  
  public static final int test_checkbox_android_button_tint = 2131428473;
  
  public static final int test_checkbox_app_button_tint = 2131428474;
  
  public static final int test_radiobutton_android_button_tint = 2131428475;
  
  public static final int test_radiobutton_app_button_tint = 2131428476;
  
  /**
   * Four characters set this order: 2, S, _ and i. So text, text2, textSpacerNoButtons,
   * text_input_end_icon and textinput_counter appear in that order, with values 2131428477,
   * 2131428478, 2131428480, 2131428485 and 2131428489.
   */
  public static final int text = 2131428477;
  
  public static final int text2 = 2131428478;
  
  public static final int textSpacerNoButtons = 2131428480;
  
  public static final int textSpacerNoTitle = 2131428481;
  
  public static final int text_input_end_icon = 2131428485;
  
  public static final int text_input_start_icon = 2131428486;
  
  public static final int textinput_counter = 2131428489;
  
  public static final int textinput_error = 2131428490;
  
  public static final int textinput_helper_text = 2131428491;
  
  public static final int textinput_placeholder = 2131428492;
  
  public static final int textinput_prefix_text = 2131428493;
  
  public static final int textinput_suffix_text = 2131428494;
  
  public static final int time = 2131428497;
  
  public static final int title = 2131428502;
  
  public static final int titleDividerNoCustom = 2131428503;
  
  public static final int title_template = 2131428506;
  
  public static final int top = 2131428511;
  
  public static final int topPanel = 2131428512;
  
  /**
   * The total_ values are 2131428514, 2131428515, 2131428516, 2131428518 and 2131428519. Adjacent
   * names need not have adjacent values, so no id should be derived from a neighbour.
   */
  public static final int total_down = 2131428514;
  
  public static final int total_number = 2131428515;
  
  public static final int total_sec = 2131428516;
  
  public static final int total_tips = 2131428518;
  
  public static final int total_upload = 2131428519;
  
  public static final int touch_outside = 2131428520;
  
  public static final int transition_current_scene = 2131428524;
  
  public static final int transition_layout_save = 2131428525;
  
  public static final int transition_position = 2131428526;
  
  public static final int transition_scene_layoutid_cache = 2131428527;
  
  public static final int transition_transform = 2131428528;
  
  /**
   * The tv_ constants run from 2131428536 to 2131428691. Like every field here, each is matched by
   * exact value, so a lookup needs the exact name.
   */
  public static final int tv_about = 2131428536;
  
  public static final int tv_app_info = 2131428539;
  
  public static final int tv_band_width = 2131428544;
  
  public static final int tv_body = 2131428545;
  
  public static final int tv_content = 2131428554;
  
  public static final int tv_content_info = 2131428555;
  
  public static final int tv_delete = 2131428559;
  
  public static final int tv_feed_content_type = 2131428574;
  
  public static final int tv_feed_cost_time = 2131428575;
  
  public static final int tv_feed_method = 2131428576;
  
  public static final int tv_feed_size = 2131428577;
  
  public static final int tv_feed_status = 2131428578;
  
  public static final int tv_net_info = 2131428630;
  
  /**
   * tv_net_info (2131428630) comes before tv_network_feed_url (2131428631) because the underscore
   * sorts before w.
   */
  public static final int tv_network_feed_url = 2131428631;
  
  public static final int tv_no_save = 2131428632;
  
  public static final int tv_phone_content = 2131428637;
  
  public static final int tv_progressbar_msg = 2131428640;
  
  public static final int tv_request_headers = 2131428643;
  
  public static final int tv_response_headers = 2131428644;
  
  public static final int tv_save = 2131428646;
  
  public static final int tv_screenshot = 2131428648;
  
  public static final int tv_title = 2131428667;
  
  public static final int tv_trace_content = 2131428668;
  
  public static final int tv_trace_point = 2131428669;
  
  public static final int tv_trace_url = 2131428670;
  
  public static final int tv_url_content = 2131428685;
  
  public static final int tv_web_info = 2131428691;
  
  public static final int unchecked = 2131428706;
  
  public static final int uniform = 2131428707;
  
  public static final int unlabeled = 2131428708;
  
  public static final int up = 2131428709;
  
  /**
   * The five view_ constants run from 2131428738 to 2131428742. visible comes right after them
   * because "vie" sorts before "vis".
   */
  public static final int view_feed_status = 2131428738;
  
  public static final int view_offset_helper = 2131428739;
  
  public static final int view_pager = 2131428740;
  
  public static final int view_trace_ling = 2131428741;
  
  public static final int view_trace_status = 2131428742;
  
  public static final int visible = 2131428747;
  
  public static final int withinBounds = 2131428773;
  
  public static final int wrap_content = 2131428775;
  
  /**
   * zero_corner_chip has the largest value in the class, so every id here lies between 2131427330
   * and 2131428777.
   */
  public static final int zero_corner_chip = 2131428777;
}

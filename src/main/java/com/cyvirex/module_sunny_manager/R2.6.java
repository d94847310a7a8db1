package com.cyvirex.module_sunny_manager;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Holds compile-time int constants only, grouped by resource kind in the nested classes. Because
 * each field is static final with a literal initializer, Java copies its value into every class
 * that reads it. A changed number therefore reaches callers only after they are recompiled too.
 */
public final class R2 {


    /**
     * Named in lower case so that call sites read as R2.string.NAME, matching the Android R
     * convention. Renaming this class breaks every such reference.
     */
    public static final class string {
        @StringRes public static final int FORBIDDEN = 7598;
        @StringRes public static final int INTERNAL_SERVER_ERROR = 7599;
        /**
         * The name is kept exactly as spelled. Callers bind to the field name, so correcting the
         * spelling here would break every reference that uses it.
         */
        @StringRes public static final int NETWORD_ERROR = 7600;
        @StringRes public static final int NOT_FOUND = 7601;
        /**
         * Same spelling rule as above. This constant and NETWORD_ERROR are separate fields with
         * separate values, 7602 and 7600, and must not be merged.
         */
        @StringRes public static final int NOT_NETWORD = 7602;
        @StringRes public static final int NO_CACHE = 7603;
        @StringRes public static final int NULL_DATA = 7604;
        @StringRes public static final int PARSE_ERROR = 7605;
        @StringRes public static final int REQUEST_TIMEOUT = 7606;
        @StringRes public static final int SERVICE_UNAVAILABLE = 7607;
        @StringRes public static final int TIMEOUT_ERROR = 7608;
        @StringRes public static final int UNAUTHORIZED = 7609;
        @StringRes public static final int UNKNOWN = 7610;
        /**
         * The order is by name, not by meaning. Upper-case names sort before lower-case ones,
         * which is why the error names above come first. Adding a field in the middle and
         * renumbering the rest would shift every later value. Any caller compiled against the old
         * numbers would then read the wrong entry.
         */
        @StringRes public static final int abc_action_bar_home_description = 7611;
        @StringRes public static final int abc_action_bar_home_description_format = 7612;
        @StringRes public static final int abc_action_bar_home_subtitle_description_format = 7613;
        @StringRes public static final int abc_action_bar_up_description = 7614;
        @StringRes public static final int abc_action_menu_overflow_description = 7615;
        @StringRes public static final int abc_action_mode_done = 7616;
        @StringRes public static final int abc_activity_chooser_view_see_all = 7617;
        @StringRes public static final int abc_activitychooserview_choose_application = 7618;
        @StringRes public static final int abc_capital_off = 7619;
        @StringRes public static final int abc_capital_on = 7620;
        @StringRes public static final int abc_font_family_body_1_material = 7621;
        @StringRes public static final int abc_font_family_body_2_material = 7622;
        @StringRes public static final int abc_font_family_button_material = 7623;
        @StringRes public static final int abc_font_family_caption_material = 7624;
        @StringRes public static final int abc_font_family_display_1_material = 7625;
        @StringRes public static final int abc_font_family_display_2_material = 7626;
        @StringRes public static final int abc_font_family_display_3_material = 7627;
        @StringRes public static final int abc_font_family_display_4_material = 7628;
        @StringRes public static final int abc_font_family_headline_material = 7629;
        @StringRes public static final int abc_font_family_menu_material = 7630;
        @StringRes public static final int abc_font_family_subhead_material = 7631;
        @StringRes public static final int abc_font_family_title_material = 7632;
        @StringRes public static final int abc_menu_alt_shortcut_label = 7633;
        @StringRes public static final int abc_menu_ctrl_shortcut_label = 7634;
        @StringRes public static final int abc_menu_delete_shortcut_label = 7635;
        @StringRes public static final int abc_menu_enter_shortcut_label = 7636;
        @StringRes public static final int abc_menu_function_shortcut_label = 7637;
        @StringRes public static final int abc_menu_meta_shortcut_label = 7638;
        @StringRes public static final int abc_menu_shift_shortcut_label = 7639;
        @StringRes public static final int abc_menu_space_shortcut_label = 7640;
        @StringRes public static final int abc_menu_sym_shortcut_label = 7641;
        @StringRes public static final int abc_prepend_shortcut_label = 7642;
        @StringRes public static final int abc_search_hint = 7643;
        @StringRes public static final int abc_searchview_description_clear = 7644;
        @StringRes public static final int abc_searchview_description_query = 7645;
        @StringRes public static final int abc_searchview_description_search = 7646;
        @StringRes public static final int abc_searchview_description_submit = 7647;
        @StringRes public static final int abc_searchview_description_voice = 7648;
        @StringRes public static final int abc_shareactionprovider_share_with = 7649;
        @StringRes public static final int abc_shareactionprovider_share_with_application = 7650;
        @StringRes public static final int abc_toolbar_collapse_description = 7651;
        /**
         * Names without a library prefix follow straight after the prefixed groups and continue
         * the same count. The next value after abc_toolbar_collapse_description (7651) is 7652.
         */
        @StringRes public static final int account_number = 7652;
        @StringRes public static final int account_username = 7653;
        @StringRes public static final int action_enter_the_background = 7654;
        @StringRes public static final int action_recovery_from_background = 7655;
        @StringRes public static final int action_settings = 7656;
        @StringRes public static final int add_to_download = 7657;
        @StringRes public static final int agree = 7658;
        @StringRes public static final int agreement_url = 7659;
        @StringRes public static final int ai_audio_run = 7660;
        @StringRes public static final int ai_audio_tip = 7661;
        @StringRes public static final int album_name_all = 7662;
        @StringRes public static final int alivc_alivc_replay_msg = 7663;
        @StringRes public static final int alivc_brightness = 7664;
        @StringRes public static final int alivc_btn_download = 7665;
        @StringRes public static final int alivc_btn_projection = 7666;
        @StringRes public static final int alivc_center = 7667;
        @StringRes public static final int alivc_check_list_close = 7668;
        @StringRes public static final int alivc_checkbox_all_select = 7669;
        @StringRes public static final int alivc_common_cancel = 7670;
        @StringRes public static final int alivc_common_confirm = 7671;
        @StringRes public static final int alivc_common_creating_video_remind = 7672;
        @StringRes public static final int alivc_common_device_memory_not_enough = 7673;
        @StringRes public static final int alivc_common_download = 7674;
        @StringRes public static final int alivc_common_loading = 7675;
        @StringRes public static final int alivc_common_no_camera_permission = 7676;
        @StringRes public static final int alivc_common_no_free_memory = 7677;
        @StringRes public static final int alivc_common_no_permission = 7678;
        @StringRes public static final int alivc_common_no_read_external_storage_permission = 7679;
        @StringRes public static final int alivc_common_no_read_phone_state_permission = 7680;
        @StringRes public static final int alivc_common_no_record_audio_permission = 7681;
        @StringRes public static final int alivc_common_no_record_bluetooth_permission = 7682;
        @StringRes public static final int alivc_common_no_write_external_storage_permission = 7683;
        @StringRes public static final int alivc_common_note = 7684;
        @StringRes public static final int alivc_common_operate_fail = 7685;
        @StringRes public static final int alivc_common_operate_success = 7686;
        @StringRes public static final int alivc_control = 7687;
        @StringRes public static final int alivc_danmaku_position_Three_fourths = 7688;
        @StringRes public static final int alivc_danmaku_position_half = 7689;
        @StringRes public static final int alivc_danmaku_position_quarter = 7690;
        @StringRes public static final int alivc_danmaku_position_unlimit = 7691;
        @StringRes public static final int alivc_danmaku_screen_cost_title = 7692;
        @StringRes public static final int alivc_danmaku_setting_alpha = 7693;
        @StringRes public static final int alivc_danmaku_setting_default = 7694;
        @StringRes public static final int alivc_danmaku_setting_region = 7695;
        @StringRes public static final int alivc_danmaku_setting_speed = 7696;
        @StringRes public static final int alivc_danmaku_setting_title = 7697;
        @StringRes public static final int alivc_danmaku_text_1 = 7698;
        @StringRes public static final int alivc_danmaku_text_2 = 7699;
        @StringRes public static final int alivc_danmaku_text_3 = 7700;
        @StringRes public static final int alivc_delete_confirm = 7701;
        @StringRes public static final int alivc_dialog_cancle = 7702;
        @StringRes public static final int alivc_dialog_sure = 7703;
        @StringRes public static final int alivc_download_delete = 7704;
        @StringRes public static final int alivc_download_edit = 7705;
        @StringRes public static final int alivc_download_video = 7706;
        @StringRes public static final int alivc_error_code = 7707;
        @StringRes public static final int alivc_error_msg = 7708;
        @StringRes public static final int alivc_fd_definition = 7709;
        @StringRes public static final int alivc_hd_definition = 7710;
        @StringRes public static final int alivc_hq_definition = 7711;
        @StringRes public static final int alivc_k2_definition = 7712;
        @StringRes public static final int alivc_k4_definition = 7713;
        @StringRes public static final int alivc_ld_definition = 7714;
        @StringRes public static final int alivc_left_side = 7715;
        @StringRes public static final int alivc_loading = 7716;
        @StringRes public static final int alivc_local_video_deleted = 7717;
        @StringRes public static final int alivc_marquee_test = 7718;
        @StringRes public static final int alivc_mts_fhd_definition = 7719;
        @StringRes public static final int alivc_mts_hd_definition = 7720;
        @StringRes public static final int alivc_mts_ld_definition = 7721;
        @StringRes public static final int alivc_mts_sd_definition = 7722;
        @StringRes public static final int alivc_mts_xld_definition = 7723;
        @StringRes public static final int alivc_native_video = 7724;
        @StringRes public static final int alivc_net_disable = 7725;
        @StringRes public static final int alivc_net_state_mobile = 7726;
        @StringRes public static final int alivc_net_state_mobile_no = 7727;
        @StringRes public static final int alivc_net_state_mobile_yes = 7728;
        @StringRes public static final int alivc_not_choose_video = 7729;
        @StringRes public static final int alivc_not_support_trailer = 7730;
        @StringRes public static final int alivc_not_support_url = 7731;
        @StringRes public static final int alivc_od_definition = 7732;
        @StringRes public static final int alivc_player_delete_failed = 7733;
        @StringRes public static final int alivc_player_device_name = 7734;
        @StringRes public static final int alivc_player_get_sts_failed = 7735;
        @StringRes public static final int alivc_player_redownload = 7736;
        @StringRes public static final int alivc_player_settings_title = 7737;
        @StringRes public static final int alivc_progress = 7738;
        @StringRes public static final int alivc_replay = 7739;
        @StringRes public static final int alivc_retry = 7740;
        @StringRes public static final int alivc_right_side = 7741;
        @StringRes public static final int alivc_screen_cost_exit = 7742;
        @StringRes public static final int alivc_screen_cost_select_devices = 7743;
        @StringRes public static final int alivc_screen_costting = 7744;
        @StringRes public static final int alivc_sd_card_permission = 7745;
        @StringRes public static final int alivc_sd_definition = 7746;
        @StringRes public static final int alivc_speed = 7747;
        @StringRes public static final int alivc_speed_mode = 7748;
        @StringRes public static final int alivc_speed_one_times = 7749;
        @StringRes public static final int alivc_speed_opt_times = 7750;
        @StringRes public static final int alivc_speed_optf_times = 7751;
        @StringRes public static final int alivc_speed_tips = 7752;
        @StringRes public static final int alivc_speed_twice_times = 7753;
        @StringRes public static final int alivc_sq_definition = 7754;
        @StringRes public static final int alivc_start_download = 7755;
        @StringRes public static final int alivc_tab_url = 7756;
        @StringRes public static final int alivc_tab_vid = 7757;
        @StringRes public static final int alivc_tab_video_list = 7758;
        @StringRes public static final int alivc_tab_video_log = 7759;
        @StringRes public static final int alivc_tips_trailer = 7760;
        @StringRes public static final int alivc_tips_trailer_end = 7761;
        @StringRes public static final int alivc_video_adv_picture = 7762;
        @StringRes public static final int alivc_video_download_finish_tips = 7763;
        @StringRes public static final int alivc_video_downloading_tips = 7764;
        @StringRes public static final int alivc_video_not_found = 7765;
        @StringRes public static final int alivc_video_not_support_download = 7766;
        @StringRes public static final int alivc_volume = 7767;
        @StringRes public static final int already_downloaded = 7768;
        /**
         * This field and app_sha1 are only resource ids, not the digests themselves. Reading the
         * text requires resolving the id through a Resources lookup.
         */
        @StringRes public static final int app_md5 = 7769;
        @StringRes public static final int app_name = 7770;
        @StringRes public static final int app_sha1 = 7771;
        @StringRes public static final int appbar_scrolling_view_behavior = 7772;
        @StringRes public static final int article_info_format = 7773;
        @StringRes public static final int authority_tip = 7774;
        @StringRes public static final int banner_adapter_null_error = 7775;
        @StringRes public static final int banner_adapter_use_error = 7776;
        @StringRes public static final int blank_space_line_3 = 7777;
        @StringRes public static final int bottom_sheet_behavior = 7778;
        @StringRes public static final int bottomsheet_action_expand_halfway = 7779;
        @StringRes public static final int brvah_app_name = 7780;
        @StringRes public static final int brvah_load_end = 7781;
        @StringRes public static final int brvah_load_failed = 7782;
        @StringRes public static final int brvah_loading = 7783;
        @StringRes public static final int button_apply = 7784;
        @StringRes public static final int button_apply_default = 7785;
        @StringRes public static final int button_back = 7786;
        @StringRes public static final int button_ok = 7787;
        @StringRes public static final int button_original = 7788;
        @StringRes public static final int button_preview = 7789;
        @StringRes public static final int button_sure = 7790;
        @StringRes public static final int button_sure_default = 7791;
        @StringRes public static final int calendar = 7792;
        @StringRes public static final int cancel = 7793;
        @StringRes public static final int character_counter_content_description = 7794;
        @StringRes public static final int character_counter_overflowed_content_description = 7795;
        @StringRes public static final int character_counter_pattern = 7796;
        @StringRes public static final int chip_text = 7797;
        @StringRes public static final int choose_a_definition_to_download = 7798;
        @StringRes public static final int choose_download_sharpness = 7799;
        @StringRes public static final int choose_downloaditem = 7800;
        @StringRes public static final int clear_logs = 7801;
        @StringRes public static final int clear_text_end_icon_content_description = 7802;
        @StringRes public static final int click_to_restart = 7803;
        @StringRes public static final int code_hint = 7804;
        @StringRes public static final int column_info_format = 7805;
        @StringRes public static final int column_text = 7806;
        @StringRes public static final int comment = 7807;
        @StringRes public static final int content_first = 7808;
        @StringRes public static final int content_second = 7809;
        @StringRes public static final int copyright_url = 7810;
        @StringRes public static final int core_footer_load_error_tip = 7811;
        @StringRes public static final int core_footer_load_no_more_tip = 7812;
        @StringRes public static final int daily_action = 7813;
        @StringRes public static final int daily_intent_action = 7814;
        /**
         * data_host, data_host_default, data_host_dev and data_host_online are four distinct ids,
         * 7815 to 7818. Picking one constant picks one entry. Nothing in this class chooses
         * between them.
         */
        @StringRes public static final int data_host = 7815;
        @StringRes public static final int data_host_default = 7816;
        @StringRes public static final int data_host_dev = 7817;
        @StringRes public static final int data_host_online = 7818;
        @StringRes public static final int data_scheme = 7819;
        @StringRes public static final int data_scheme_en = 7820;
        @StringRes public static final int data_scheme_https = 7821;
        @StringRes public static final int default_host = 7822;
        @StringRes public static final int default_scheme = 7823;
        @StringRes public static final int default_share_target_url = 7824;
        @StringRes public static final int default_url = 7825;
        @StringRes public static final int disagree = 7826;
        @StringRes public static final int download_caching = 7827;
        @StringRes public static final int download_complete_tip = 7828;
        @StringRes public static final int download_downloading = 7829;
        @StringRes public static final int download_error = 7830;
        @StringRes public static final int download_error_tip = 7831;
        @StringRes public static final int download_no_downloaded = 7832;
        @StringRes public static final int download_no_downloaded_tips = 7833;
        @StringRes public static final int download_pause = 7834;
        @StringRes public static final int download_prepare = 7835;
        @StringRes public static final int download_progress_tip = 7836;
        @StringRes public static final int download_wait = 7837;
        @StringRes public static final int drag_login = 7838;
        @StringRes public static final int dummy_button = 7839;
        @StringRes public static final int dummy_content = 7840;
        @StringRes public static final int empty_text = 7841;
        @StringRes public static final int encrypted = 7842;
        @StringRes public static final int encrypted_no = 7843;
        /**
         * The env_host_* group mirrors the data_host_* names but uses its own ids, 7844 to 7846.
         * Swapping one family for the other changes which entry is read.
         */
        @StringRes public static final int env_host_default = 7844;
        @StringRes public static final int env_host_dev = 7845;
        @StringRes public static final int env_host_online = 7846;
        @StringRes public static final int env_scheme_default = 7847;
        @StringRes public static final int error_file_type = 7848;
        @StringRes public static final int error_icon_content_description = 7849;
        @StringRes public static final int error_invalid_apk_file = 7850;
        @StringRes public static final int error_invalid_apk_url = 7851;
        @StringRes public static final int error_no_video_activity = 7852;
        /**
         * Last string id in this class, 7853. The style block starts at 9592, so the two ranges
         * are far apart and cannot overlap. A style value therefore never equals a string value.
         */
        @StringRes public static final int error_over_count = 7853;
    }

    public static final class style {
        /**
         * Values here also rise by one with no gaps, from 9592 to 9663. That is 72 entries: 9663 -
         * 9592 + 1 = 72. A new entry placed in sorted order would push up every later number.
         */
        @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 9592;
        @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 9593;
        @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 9594;
        @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 9595;
        @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 9596;
        @StyleRes public static final int Widget_MaterialComponents_TextView = 9597;
        @StyleRes public static final int Widget_MaterialComponents_TimePicker = 9598;
        @StyleRes public static final int Widget_MaterialComponents_TimePicker_Button = 9599;
        @StyleRes public static final int Widget_MaterialComponents_TimePicker_Clock = 9600;
        @StyleRes public static final int Widget_MaterialComponents_TimePicker_Display = 9601;
        @StyleRes public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 9602;
        @StyleRes public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 9603;
        @StyleRes public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 9604;
        @StyleRes public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 9605;
        @StyleRes public static final int Widget_MaterialComponents_TimePicker_ImageButton = 9606;
        @StyleRes public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 9607;
        @StyleRes public static final int Widget_MaterialComponents_Toolbar = 9608;
        @StyleRes public static final int Widget_MaterialComponents_Toolbar_Primary = 9609;
        @StyleRes public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 9610;
        @StyleRes public static final int Widget_MaterialComponents_Toolbar_Surface = 9611;
        @StyleRes public static final int Widget_MaterialComponents_Tooltip = 9612;
        @StyleRes public static final int Widget_Support_CoordinatorLayout = 9613;
        /**
         * Lower-case names sort after the Widget_* block, so addDownloadDialog takes the next
         * value after Widget_Support_CoordinatorLayout (9613). The numbering does not restart per
         * name style.
         */
        @StyleRes public static final int addDownloadDialog = 9614;
        @StyleRes public static final int add_shortcut_dialog = 9615;
        @StyleRes public static final int alivc_info_seekbar = 9616;
        @StyleRes public static final int alivc_info_seekbar_blue = 9617;
        @StyleRes public static final int alivc_info_seekbar_blue_light = 9618;
        @StyleRes public static final int alivc_info_seekbar_blue_voice = 9619;
        @StyleRes public static final int alivc_info_seekbar_green = 9620;
        @StyleRes public static final int alivc_info_seekbar_orange = 9621;
        @StyleRes public static final int alivc_info_seekbar_red = 9622;
        @StyleRes public static final int barrage_switch_text_color = 9623;
        @StyleRes public static final int btn_style = 9624;
        @StyleRes public static final int checkBoxStyle = 9625;
        @StyleRes public static final int choose_dialog_style_full = 9626;
        @StyleRes public static final int confirm_dialog = 9627;
        @StyleRes public static final int custom_dialog2 = 9628;
        @StyleRes public static final int defActAnimation = 9629;
        @StyleRes public static final int defaultListStyle = 9630;
        @StyleRes public static final int dialog = 9631;
        @StyleRes public static final int dialogAnim = 9632;
        @StyleRes public static final int edit_5line_style = 9633;
        @StyleRes public static final int edit_line_style = 9634;
        @StyleRes public static final int edit_text_style_normal = 9635;
        @StyleRes public static final int fullscreen_dialog = 9636;
        @StyleRes public static final int jz_popup_toast_anim = 9637;
        @StyleRes public static final int jz_style_dialog_progress = 9638;
        /**
         * The mixed-case name is kept as is. Java field names are case-sensitive, so
         * mProgress_horizontal and a differently cased spelling would be two different fields.
         */
        @StyleRes public static final int mProgress_horizontal = 9639;
        @StyleRes public static final int main_menu_animstyle1 = 9640;
        @StyleRes public static final int module_list_item_tvOtherStyle = 9641;
        @StyleRes public static final int myAppBarLayout = 9642;
        @StyleRes public static final int news_banner_style = 9643;
        @StyleRes public static final int picker_view_scale_anim = 9644;
        @StyleRes public static final int picker_view_slide_anim = 9645;
        @StyleRes public static final int pop_animation = 9646;
        @StyleRes public static final int progress_style = 9647;
        @StyleRes public static final int set_font_size_style = 9648;
        @StyleRes public static final int tab = 9649;
        @StyleRes public static final int tabLayoutStyle = 9650;
        @StyleRes public static final int tabLayout_testStyle = 9651;
        @StyleRes public static final int text_shadow = 9652;
        @StyleRes public static final int text_style_normal = 9653;
        @StyleRes public static final int umeng_socialize_action_bar_item_im = 9654;
        @StyleRes public static final int umeng_socialize_action_bar_item_tv = 9655;
        @StyleRes public static final int umeng_socialize_action_bar_itemlayout = 9656;
        @StyleRes public static final int umeng_socialize_divider = 9657;
        @StyleRes public static final int umeng_socialize_edit_padding = 9658;
        @StyleRes public static final int umeng_socialize_list_item = 9659;
        @StyleRes public static final int umeng_socialize_popup_dialog = 9660;
        @StyleRes public static final int upsdkDlDialog = 9661;
        @StyleRes public static final int yLoadingDialog = 9662;
        /**
         * Highest style id here, 9663. A new style appended after it would take 9664 and keep the
         * block contiguous.
         */
        @StyleRes public static final int yglz_tabLayout_testStyle = 9663;
    }
}

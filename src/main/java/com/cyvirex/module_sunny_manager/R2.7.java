package com.cyvirex.module_sunny_manager;

/**
 * Holds compile-time int constants grouped by resource kind. Because each field is static, final
 * and set to a literal, javac copies the number into every class that reads it. Changing a value
 * here therefore does not reach already-compiled readers until they are rebuilt too.
 */
public final class R2 {
    /**
     * Drawable ids in this class run without gaps from 4790 to 4943, which gives 154 entries (4943
     * - 4790 + 1). They are ordered by field name, and each id is exactly one above the one
     * before.
     */
    public static final class drawable {
        /**
         * DrawableRes lets lint flag any use of this int where a different resource kind is
         * expected, such as passing it to a parameter marked DimenRes. Keep the annotation on
         * every field so that check stays in place.
         */
        @androidx.annotation.DrawableRes
        public static final int round_red_home = 4790;
        @androidx.annotation.DrawableRes
        public static final int sail_list_article_item_background = 4791;
        @androidx.annotation.DrawableRes
        public static final int sail_list_column_selector = 4792;
        @androidx.annotation.DrawableRes
        public static final int sail_list_hot_recommend_btn_stroke = 4793;
        @androidx.annotation.DrawableRes
        public static final int sail_list_my_subscription_title_background = 4794;
        @androidx.annotation.DrawableRes
        public static final int sail_list_rank_selector = 4795;
        @androidx.annotation.DrawableRes
        public static final int sail_list_recommend_item_background = 4796;
        @androidx.annotation.DrawableRes
        public static final int sail_list_star_selector = 4797;
        @androidx.annotation.DrawableRes
        public static final int sail_list_subscription_red_divider = 4798;
        @androidx.annotation.DrawableRes
        public static final int sail_list_subscription_selector = 4799;
        @androidx.annotation.DrawableRes
        public static final int sail_time_selector = 4800;
        @androidx.annotation.DrawableRes
        public static final int score_ic_arrow = 4801;
        @androidx.annotation.DrawableRes
        public static final int scroll_bar_horizontal = 4802;
        @androidx.annotation.DrawableRes
        public static final int scroll_bar_vertical = 4803;
        @androidx.annotation.DrawableRes
        public static final int search_sail_background = 4804;
        @androidx.annotation.DrawableRes
        public static final int search_sail_round = 4805;
        @androidx.annotation.DrawableRes
        public static final int search_shape = 4806;
        @androidx.annotation.DrawableRes
        public static final int search_text_bg_stoke = 4807;
        @androidx.annotation.DrawableRes
        public static final int sel_add_img_button = 4808;
        @androidx.annotation.DrawableRes
        public static final int sel_icon = 4809;
        @androidx.annotation.DrawableRes
        public static final int selector_blue_btn = 4810;
        @androidx.annotation.DrawableRes
        public static final int selector_module_core_topbar_subscribe = 4811;
        @androidx.annotation.DrawableRes
        public static final int selector_pickerview_btn = 4812;
        @androidx.annotation.DrawableRes
        public static final int selector_primary_btn = 4813;
        @androidx.annotation.DrawableRes
        public static final int selector_primary_btn_blue = 4814;
        @androidx.annotation.DrawableRes
        public static final int selector_primary_btn_gray = 4815;
        @androidx.annotation.DrawableRes
        public static final int selector_primary_btn_green = 4816;
        @androidx.annotation.DrawableRes
        public static final int selector_primary_btn_lig = 4817;
        @androidx.annotation.DrawableRes
        public static final int selector_primary_btn_w = 4818;
        @androidx.annotation.DrawableRes
        public static final int selector_primary_btn_yellow = 4819;
        @androidx.annotation.DrawableRes
        public static final int selector_switch = 4820;
        @androidx.annotation.DrawableRes
        public static final int setting_item_background = 4821;
        @androidx.annotation.DrawableRes
        public static final int shade_shape = 4822;
        @androidx.annotation.DrawableRes
        public static final int shape_bg_blue = 4823;
        @androidx.annotation.DrawableRes
        public static final int shape_bg_gray = 4824;
        @androidx.annotation.DrawableRes
        public static final int shape_bg_gray_comment = 4825;
        @androidx.annotation.DrawableRes
        public static final int shape_bg_green = 4826;
        @androidx.annotation.DrawableRes
        public static final int shape_bg_primary = 4827;
        @androidx.annotation.DrawableRes
        public static final int shape_bg_primary_dart = 4828;
        @androidx.annotation.DrawableRes
        public static final int shape_bg_primary_li = 4829;
        @androidx.annotation.DrawableRes
        public static final int shape_bg_red = 4830;
        @androidx.annotation.DrawableRes
        public static final int shape_bg_white = 4831;
        @androidx.annotation.DrawableRes
        public static final int shape_bg_white_rl = 4832;
        @androidx.annotation.DrawableRes
        public static final int shape_bg_white_y = 4833;
        @androidx.annotation.DrawableRes
        public static final int shape_bg_yellow = 4834;
        @androidx.annotation.DrawableRes
        public static final int shape_bottom_title_bg = 4835;
        @androidx.annotation.DrawableRes
        public static final int shape_corners = 4836;
        @androidx.annotation.DrawableRes
        public static final int shape_dot_bg = 4837;
        @androidx.annotation.DrawableRes
        public static final int shape_drag_btn_bg_error = 4838;
        @androidx.annotation.DrawableRes
        public static final int shape_drag_btn_bg_init = 4839;
        @androidx.annotation.DrawableRes
        public static final int shape_drag_btn_bg_normal = 4840;
        @androidx.annotation.DrawableRes
        public static final int shape_drag_btn_bg_success = 4841;
        @androidx.annotation.DrawableRes
        public static final int shape_drag_view_bg = 4842;
        @androidx.annotation.DrawableRes
        public static final int shape_gray = 4843;
        @androidx.annotation.DrawableRes
        public static final int shape_gray_prue = 4844;
        @androidx.annotation.DrawableRes
        public static final int shape_gray_tr = 4845;
        @androidx.annotation.DrawableRes
        public static final int shape_noraml = 4846;
        @androidx.annotation.DrawableRes
        public static final int shape_point_normal = 4847;
        @androidx.annotation.DrawableRes
        public static final int shape_point_select = 4848;
        @androidx.annotation.DrawableRes
        public static final int shape_selected = 4849;
        @androidx.annotation.DrawableRes
        public static final int shape_selected_red = 4850;
        @androidx.annotation.DrawableRes
        public static final int shape_toast_bg = 4851;
        @androidx.annotation.DrawableRes
        public static final int shape_word_view_error_bg = 4852;
        @androidx.annotation.DrawableRes
        public static final int shape_word_view_success_bg = 4853;
        @androidx.annotation.DrawableRes
        public static final int show_share_hit_background = 4854;
        @androidx.annotation.DrawableRes
        public static final int show_share_sail_background = 4855;
        @androidx.annotation.DrawableRes
        public static final int show_share_share_background = 4856;
        @androidx.annotation.DrawableRes
        public static final int side_nav_bar = 4857;
        @androidx.annotation.DrawableRes
        public static final int simple_banner_indicator_dot = 4858;
        @androidx.annotation.DrawableRes
        public static final int sl_cb_button = 4859;
        @androidx.annotation.DrawableRes
        public static final int splash_ad_fragment_ad_tag = 4860;
        @androidx.annotation.DrawableRes
        public static final int splash_background = 4861;
        @androidx.annotation.DrawableRes
        public static final int subscription_btn_selector = 4862;
        @androidx.annotation.DrawableRes
        public static final int subscription_column_btn_selector = 4863;
        @androidx.annotation.DrawableRes
        public static final int subscription_detail_btn_selector = 4864;
        @androidx.annotation.DrawableRes
        public static final int sun_content_bg = 4865;
        @androidx.annotation.DrawableRes
        public static final int sun_content_position_bg = 4866;
        @androidx.annotation.DrawableRes
        public static final int sun_data_bg = 4867;
        @androidx.annotation.DrawableRes
        public static final int sun_data_msg_wv_bg = 4868;
        @androidx.annotation.DrawableRes
        public static final int sun_dept_save_bg = 4869;
        @androidx.annotation.DrawableRes
        public static final int sun_header_search_bg = 4870;
        @androidx.annotation.DrawableRes
        public static final int sun_phone_open_rb = 4871;
        @androidx.annotation.DrawableRes
        public static final int tab_choice_icon = 4872;
        @androidx.annotation.DrawableRes
        public static final int tab_indicator = 4873;
        @androidx.annotation.DrawableRes
        public static final int tab_rank_icon = 4874;
        @androidx.annotation.DrawableRes
        public static final int tab_sub_icon = 4875;
        @androidx.annotation.DrawableRes
        public static final int tab_underline = 4876;
        @androidx.annotation.DrawableRes
        public static final int tab_underline_empty = 4877;
        @androidx.annotation.DrawableRes
        public static final int tab_underline_white = 4878;
        @androidx.annotation.DrawableRes
        public static final int test_custom_background = 4879;
        @androidx.annotation.DrawableRes
        public static final int test_level_drawable = 4880;
        @androidx.annotation.DrawableRes
        public static final int theme_tab_item_more = 4881;
        @androidx.annotation.DrawableRes
        public static final int theme_tab_item_point = 4882;
        @androidx.annotation.DrawableRes
        public static final int tooltip_frame_dark = 4883;
        @androidx.annotation.DrawableRes
        public static final int tooltip_frame_light = 4884;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_back_icon = 4885;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_btn_bg = 4886;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_copy = 4887;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_copyurl = 4888;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_delete = 4889;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_ding = 4890;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_edit_bg = 4891;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_fav = 4892;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_menu_default = 4893;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_more = 4894;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_qq = 4895;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_qzone = 4896;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_share_music = 4897;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_share_video = 4898;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_share_web = 4899;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_sina = 4900;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_wechat = 4901;
        @androidx.annotation.DrawableRes
        public static final int umeng_socialize_wxcircle = 4902;
        @androidx.annotation.DrawableRes
        public static final int underline_user_message_center_secretary = 4903;
        @androidx.annotation.DrawableRes
        public static final int update_background = 4904;
        @androidx.annotation.DrawableRes
        public static final int update_cancel_background = 4905;
        @androidx.annotation.DrawableRes
        public static final int update_cancel_icon = 4906;
        @androidx.annotation.DrawableRes
        public static final int update_content_background = 4907;
        @androidx.annotation.DrawableRes
        public static final int update_download_finish = 4908;
        @androidx.annotation.DrawableRes
        public static final int update_top_background = 4909;
        @androidx.annotation.DrawableRes
        public static final int upsdk_btn_emphasis_normal_layer = 4910;
        @androidx.annotation.DrawableRes
        public static final int upsdk_cancel_bg = 4911;
        @androidx.annotation.DrawableRes
        public static final int upsdk_cancel_normal = 4912;
        @androidx.annotation.DrawableRes
        public static final int upsdk_cancel_pressed_bg = 4913;
        @androidx.annotation.DrawableRes
        public static final int upsdk_third_download_bg = 4914;
        @androidx.annotation.DrawableRes
        public static final int upsdk_update_all_button = 4915;
        @androidx.annotation.DrawableRes
        public static final int user_browsing_record_calender_selected_bg = 4916;
        @androidx.annotation.DrawableRes
        public static final int user_btn_cancellation_checkbox = 4917;
        @androidx.annotation.DrawableRes
        public static final int user_btn_common = 4918;
        @androidx.annotation.DrawableRes
        public static final int user_center_banner_indicator_dot = 4919;
        @androidx.annotation.DrawableRes
        public static final int user_center_confirm_btn_background = 4920;
        @androidx.annotation.DrawableRes
        public static final int user_center_log_off_next = 4921;
        @androidx.annotation.DrawableRes
        public static final int user_center_log_off_selector = 4922;
        @androidx.annotation.DrawableRes
        public static final int user_center_press_input_background = 4923;
        @androidx.annotation.DrawableRes
        public static final int user_center_press_label_background = 4924;
        @androidx.annotation.DrawableRes
        public static final int user_center_press_video_time = 4925;
        @androidx.annotation.DrawableRes
        public static final int user_dynamic_comment_contain_bg = 4926;
        @androidx.annotation.DrawableRes
        public static final int user_info_score_background = 4927;
        @androidx.annotation.DrawableRes
        public static final int vector_love = 4928;
        @androidx.annotation.DrawableRes
        public static final int version_background = 4929;
        @androidx.annotation.DrawableRes
        public static final int video_rank_action_background = 4930;
        @androidx.annotation.DrawableRes
        public static final int video_toolbar_subscribe = 4931;
        @androidx.annotation.DrawableRes
        public static final int video_toolbar_tb_volume_ad = 4932;
        @androidx.annotation.DrawableRes
        public static final int video_toolbar_tb_volume_list_play = 4933;
        @androidx.annotation.DrawableRes
        public static final int video_toolbar_tb_volume_vertical_fullscreen = 4934;
        @androidx.annotation.DrawableRes
        public static final int vr_module_video_bg_oval_7f000000 = 4935;
        @androidx.annotation.DrawableRes
        public static final int vr_module_video_bg_oval_80000000 = 4936;
        @androidx.annotation.DrawableRes
        public static final int vr_module_video_bg_oval_99ffffff_80000000 = 4937;
        @androidx.annotation.DrawableRes
        public static final int vr_module_video_fg_oval = 4938;
        @androidx.annotation.DrawableRes
        public static final int vr_video_toolbar_tb_danmu_shadow = 4939;
        @androidx.annotation.DrawableRes
        public static final int webview_bg = 4940;
        @androidx.annotation.DrawableRes
        public static final int weibosdk_common_shadow_top = 4941;
        @androidx.annotation.DrawableRes
        public static final int weibosdk_empty_failed = 4942;
        @androidx.annotation.DrawableRes
        public static final int white_point = 4943;
    }
    /**
     * Dimen ids in this class run without gaps from 2952 to 3101, which gives 150 entries (3101 -
     * 2952 + 1). As with the drawables, they follow field-name order and rise by one each time.
     */
    public static final class dimen {
        /**
         * DimenRes marks these ints for lint as dimension resource ids, so passing one where a
         * drawable id is expected is reported. The annotation describes only the kind of id, not
         * the form of the value behind it.
         */
        @androidx.annotation.DimenRes
        public static final int abc_action_bar_content_inset_material = 2952;
        @androidx.annotation.DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2953;
        @androidx.annotation.DimenRes
        public static final int abc_action_bar_default_height_material = 2954;
        @androidx.annotation.DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2955;
        @androidx.annotation.DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2956;
        @androidx.annotation.DimenRes
        public static final int abc_action_bar_elevation_material = 2957;
        @androidx.annotation.DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2958;
        @androidx.annotation.DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2959;
        @androidx.annotation.DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2960;
        @androidx.annotation.DimenRes
        public static final int abc_action_bar_progress_bar_size = 2961;
        @androidx.annotation.DimenRes
        public static final int abc_action_bar_stacked_max_height = 2962;
        @androidx.annotation.DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2963;
        @androidx.annotation.DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2964;
        @androidx.annotation.DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2965;
        @androidx.annotation.DimenRes
        public static final int abc_action_button_min_height_material = 2966;
        @androidx.annotation.DimenRes
        public static final int abc_action_button_min_width_material = 2967;
        @androidx.annotation.DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2968;
        @androidx.annotation.DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2969;
        @androidx.annotation.DimenRes
        public static final int abc_alert_dialog_button_dimen = 2970;
        @androidx.annotation.DimenRes
        public static final int abc_button_inset_horizontal_material = 2971;
        @androidx.annotation.DimenRes
        public static final int abc_button_inset_vertical_material = 2972;
        @androidx.annotation.DimenRes
        public static final int abc_button_padding_horizontal_material = 2973;
        @androidx.annotation.DimenRes
        public static final int abc_button_padding_vertical_material = 2974;
        @androidx.annotation.DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2975;
        @androidx.annotation.DimenRes
        public static final int abc_config_prefDialogWidth = 2976;
        @androidx.annotation.DimenRes
        public static final int abc_control_corner_material = 2977;
        @androidx.annotation.DimenRes
        public static final int abc_control_inset_material = 2978;
        @androidx.annotation.DimenRes
        public static final int abc_control_padding_material = 2979;
        @androidx.annotation.DimenRes
        public static final int abc_dialog_corner_radius_material = 2980;
        @androidx.annotation.DimenRes
        public static final int abc_dialog_fixed_height_major = 2981;
        @androidx.annotation.DimenRes
        public static final int abc_dialog_fixed_height_minor = 2982;
        @androidx.annotation.DimenRes
        public static final int abc_dialog_fixed_width_major = 2983;
        @androidx.annotation.DimenRes
        public static final int abc_dialog_fixed_width_minor = 2984;
        @androidx.annotation.DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2985;
        @androidx.annotation.DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2986;
        @androidx.annotation.DimenRes
        public static final int abc_dialog_min_width_major = 2987;
        @androidx.annotation.DimenRes
        public static final int abc_dialog_min_width_minor = 2988;
        @androidx.annotation.DimenRes
        public static final int abc_dialog_padding_material = 2989;
        @androidx.annotation.DimenRes
        public static final int abc_dialog_padding_top_material = 2990;
        @androidx.annotation.DimenRes
        public static final int abc_dialog_title_divider_material = 2991;
        @androidx.annotation.DimenRes
        public static final int abc_disabled_alpha_material_dark = 2992;
        @androidx.annotation.DimenRes
        public static final int abc_disabled_alpha_material_light = 2993;
        @androidx.annotation.DimenRes
        public static final int abc_dropdownitem_icon_width = 2994;
        @androidx.annotation.DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2995;
        @androidx.annotation.DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2996;
        @androidx.annotation.DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2997;
        @androidx.annotation.DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2998;
        @androidx.annotation.DimenRes
        public static final int abc_edit_text_inset_top_material = 2999;
        @androidx.annotation.DimenRes
        public static final int abc_floating_window_z = 3000;
        @androidx.annotation.DimenRes
        public static final int abc_list_item_height_large_material = 3001;
        @androidx.annotation.DimenRes
        public static final int abc_list_item_height_material = 3002;
        @androidx.annotation.DimenRes
        public static final int abc_list_item_height_small_material = 3003;
        @androidx.annotation.DimenRes
        public static final int abc_list_item_padding_horizontal_material = 3004;
        @androidx.annotation.DimenRes
        public static final int abc_panel_menu_list_width = 3005;
        @androidx.annotation.DimenRes
        public static final int abc_progress_bar_height_material = 3006;
        @androidx.annotation.DimenRes
        public static final int abc_search_view_preferred_height = 3007;
        @androidx.annotation.DimenRes
        public static final int abc_search_view_preferred_width = 3008;
        @androidx.annotation.DimenRes
        public static final int abc_seekbar_track_background_height_material = 3009;
        @androidx.annotation.DimenRes
        public static final int abc_seekbar_track_progress_height_material = 3010;
        @androidx.annotation.DimenRes
        public static final int abc_select_dialog_padding_start_material = 3011;
        @androidx.annotation.DimenRes
        public static final int abc_star_big = 3012;
        @androidx.annotation.DimenRes
        public static final int abc_star_medium = 3013;
        @androidx.annotation.DimenRes
        public static final int abc_star_small = 3014;
        @androidx.annotation.DimenRes
        public static final int abc_switch_padding = 3015;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_body_1_material = 3016;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_body_2_material = 3017;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_button_material = 3018;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_caption_material = 3019;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_display_1_material = 3020;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_display_2_material = 3021;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_display_3_material = 3022;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_display_4_material = 3023;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_headline_material = 3024;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_large_material = 3025;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_medium_material = 3026;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_menu_header_material = 3027;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_menu_material = 3028;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_small_material = 3029;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_subhead_material = 3030;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 3031;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_title_material = 3032;
        @androidx.annotation.DimenRes
        public static final int abc_text_size_title_material_toolbar = 3033;
        @androidx.annotation.DimenRes
        public static final int action_bar_size = 3034;
        @androidx.annotation.DimenRes
        public static final int activity_horizontal_margin = 3035;
        @androidx.annotation.DimenRes
        public static final int activity_main_tab_height = 3036;
        @androidx.annotation.DimenRes
        public static final int activity_vertical_margin = 3037;
        @androidx.annotation.DimenRes
        public static final int album_item_height = 3038;
        @androidx.annotation.DimenRes
        public static final int alivc_common_alert_dialog_h = 3039;
        @androidx.annotation.DimenRes
        public static final int alivc_common_alert_dialog_h_no_icon = 3040;
        @androidx.annotation.DimenRes
        public static final int alivc_common_alert_dialog_w = 3041;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_10 = 3042;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_11 = 3043;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_12 = 3044;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_13 = 3045;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_14 = 3046;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_15 = 3047;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_16 = 3048;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_17 = 3049;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_18 = 3050;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_20 = 3051;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_22 = 3052;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_25 = 3053;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_28 = 3054;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_29 = 3055;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_32 = 3056;
        @androidx.annotation.DimenRes
        public static final int alivc_common_font_7 = 3057;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_cv_150 = 3058;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_100 = 3059;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_120 = 3060;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_135 = 3061;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_140 = 3062;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_15 = 3063;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_150 = 3064;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_153 = 3065;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_160 = 3066;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_180 = 3067;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_20 = 3068;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_200 = 3069;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_210 = 3070;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_250 = 3071;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_30 = 3072;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_32 = 3073;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_38 = 3074;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_40 = 3075;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_45 = 3076;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_48 = 3077;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_50 = 3078;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_60 = 3079;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_68 = 3080;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_70 = 3081;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_80 = 3082;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_group_85 = 3083;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_icon_104 = 3084;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_icon_13 = 3085;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_icon_15 = 3086;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_icon_24 = 3087;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_icon_36 = 3088;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_icon_40 = 3089;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_icon_68 = 3090;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_icon_85 = 3091;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_progress_2 = 3092;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_progress_25 = 3093;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_rbtn_25 = 3094;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_tittle_48 = 3095;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_tittle_54 = 3096;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_tittle_60 = 3097;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_tittle_64 = 3098;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_tv_100 = 3099;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_tv_20 = 3100;
        @androidx.annotation.DimenRes
        public static final int alivc_common_height_tv_22 = 3101;
    }
}

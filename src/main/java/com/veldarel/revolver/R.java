package com.veldarel.revolver;

public final class R {

    public static final class array {
        public static final int pref_entries_difficulty = 2131165184;
        public static final int pref_entryvalues_difficulty = 2131165185;
    }

    public static final class attr {
        public static final int adPlacementKey = 2130771981;
        public static final int adServerUrl = 2130771986;
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adType = 2130771983;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771978;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771979;
        public static final int custom = 2130771985;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int layoutManager = 2130771974;
        public static final int refreshInterval = 2130771982;
        public static final int reverseLayout = 2130771976;
        public static final int scopeUris = 2130771980;
        public static final int spanCount = 2130771975;
        public static final int stackFromEnd = 2130771977;
        public static final int textAlign = 2130771987;
        public static final int viewBackground = 2130771984;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131230739;
        public static final int common_google_signin_btn_text_dark_default = 2131230720;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230721;
        public static final int common_google_signin_btn_text_dark_focused = 2131230722;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230723;
        public static final int common_google_signin_btn_text_light = 2131230740;
        public static final int common_google_signin_btn_text_light_default = 2131230724;
        public static final int common_google_signin_btn_text_light_disabled = 2131230725;
        public static final int common_google_signin_btn_text_light_focused = 2131230726;
        public static final int common_google_signin_btn_text_light_pressed = 2131230727;
        public static final int mobvista_bg_main = 2131230728;
        public static final int mobvista_black = 2131230729;
        public static final int mobvista_black_grid = 2131230730;
        public static final int mobvista_black_light = 2131230731;
        public static final int mobvista_gray = 2131230732;
        public static final int mobvista_green = 2131230733;
        public static final int mobvista_indicator_underline = 2131230734;
        public static final int mobvista_layer_text = 2131230735;
        public static final int mobvista_selected = 2131230736;
        public static final int mobvista_tab_text = 2131230737;
        public static final int mobvista_white = 2131230738;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296256;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296257;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296258;
    }

    public static final class drawable {
        public static final int back = 2130837504;
        public static final int bang_chance = 2130837505;
        public static final int bg = 2130837506;
        public static final int bgcolor = 2130837507;
        public static final int bullet = 2130837508;
        public static final int bullet_empty = 2130837509;
        public static final int bullet_tail = 2130837510;
        public static final int common_full_open_on_phone = 2130837511;
        public static final int common_google_signin_btn_icon_dark = 2130837512;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837513;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837514;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837515;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837516;
        public static final int common_google_signin_btn_icon_light = 2130837517;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837518;
        public static final int common_google_signin_btn_icon_light_focused = 2130837519;
        public static final int common_google_signin_btn_icon_light_normal = 2130837520;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837521;
        public static final int common_google_signin_btn_text_dark = 2130837522;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837523;
        public static final int common_google_signin_btn_text_dark_focused = 2130837524;
        public static final int common_google_signin_btn_text_dark_normal = 2130837525;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837526;
        public static final int common_google_signin_btn_text_light = 2130837527;
        public static final int common_google_signin_btn_text_light_disabled = 2130837528;
        public static final int common_google_signin_btn_text_light_focused = 2130837529;
        public static final int common_google_signin_btn_text_light_normal = 2130837530;
        public static final int common_google_signin_btn_text_light_pressed = 2130837531;
        public static final int cylinder = 2130837532;
        public static final int fire_left = 2130837533;
        public static final int fire_right = 2130837534;
        public static final int icon = 2130837535;
        public static final int mobvista_cm_backward = 2130837536;
        public static final int mobvista_cm_backward_disabled = 2130837537;
        public static final int mobvista_cm_backward_nor = 2130837538;
        public static final int mobvista_cm_backward_selected = 2130837539;
        public static final int mobvista_cm_end_animation = 2130837540;
        public static final int mobvista_cm_exits = 2130837541;
        public static final int mobvista_cm_exits_nor = 2130837542;
        public static final int mobvista_cm_exits_selected = 2130837543;
        public static final int mobvista_cm_forward = 2130837544;
        public static final int mobvista_cm_forward_disabled = 2130837545;
        public static final int mobvista_cm_forward_nor = 2130837546;
        public static final int mobvista_cm_forward_selected = 2130837547;
        public static final int mobvista_cm_head = 2130837548;
        public static final int mobvista_cm_highlight = 2130837549;
        public static final int mobvista_cm_progress = 2130837550;
        public static final int mobvista_cm_refresh = 2130837551;
        public static final int mobvista_cm_refresh_nor = 2130837552;
        public static final int mobvista_cm_refresh_selected = 2130837553;
        public static final int mobvista_cm_tail = 2130837554;
        public static final int mobvista_wall_back_bg = 2130837555;
        public static final int mobvista_wall_bg_pager_title = 2130837556;
        public static final int mobvista_wall_bg_pager_title_sel = 2130837557;
        public static final int mobvista_wall_bg_ratingbar = 2130837558;
        public static final int mobvista_wall_feed_bg = 2130837559;
        public static final int mobvista_wall_img_back = 2130837560;
        public static final int mobvista_wall_img_line_title = 2130837561;
        public static final int mobvista_wall_img_logo = 2130837562;
        public static final int mobvista_wall_install_download = 2130837563;
        public static final int mobvista_wall_new_tip = 2130837564;
        public static final int mobvista_wall_shape_bg = 2130837565;
        public static final int mobvista_wall_shape_btn = 2130837566;
        public static final int mobvista_wall_shuffle_center_bg = 2130837567;
        public static final int mobvista_wall_shuffle_close = 2130837568;
        public static final int mobvista_wall_shuffle_flush_btn = 2130837569;
        public static final int mobvista_wall_shuffle_refurbish = 2130837570;
        public static final int mobvista_wall_shuffle_round_shape = 2130837571;
        public static final int mobvista_wall_shuffle_shape_btn = 2130837572;
        public static final int mobvista_wall_star_nor = 2130837573;
        public static final int mobvista_wall_star_sel = 2130837574;
        public static final int mobvista_wall_white_shadow = 2130837575;
        public static final int revolver_0_cylinder = 2130837576;
        public static final int revolver_0_fire = 2130837577;
        public static final int revolver_0_normal = 2130837578;
        public static final int revolver_1_cylinder = 2130837579;
        public static final int revolver_1_fire = 2130837580;
        public static final int revolver_1_normal = 2130837581;
        public static final int settings = 2130837582;
    }

    public static final class id {
        public static final int Help = 2131361810;
        public static final int HiScore = 2131361809;
        public static final int ItemText = 2131361816;
        public static final int ItemTitle = 2131361815;
        public static final int More = 2131361812;
        public static final int MyListItem = 2131361814;
        public static final int Settings = 2131361808;
        public static final int Share = 2131361811;
        public static final int Start = 2131361807;
        public static final int adLayout = 2131361803;
        public static final int adjust_height = 2131361793;
        public static final int adjust_width = 2131361794;
        public static final int auto = 2131361799;
        public static final int baView = 2131361802;
        public static final int backButton = 2131361805;
        public static final int dark = 2131361800;
        public static final int helpWebView = 2131361804;
        public static final int help_adLayout = 2131361806;
        public static final int home_adLayout = 2131361813;
        public static final int icon_only = 2131361796;
        public static final int item_touch_helper_previous_elevation = 2131361792;
        public static final int iv_campaign_big = 2131361832;
        public static final int iv_campaign_icon = 2131361835;
        public static final int iv_close = 2131361834;
        public static final int light = 2131361801;
        public static final int ll_content = 2131361830;
        public static final int ll_level = 2131361837;
        public static final int mobista_wall_ratingbar = 2131361826;
        public static final int mobvista_btn_wall_retry = 2131361828;
        public static final int mobvista_handle_imageview = 2131361823;
        public static final int mobvista_handle_layout = 2131361822;
        public static final int mobvista_handle_newtip_area = 2131361824;
        public static final int mobvista_handle_newtip_iv = 2131361825;
        public static final int mobvista_indicator = 2131361819;
        public static final int mobvista_retry_desc = 2131361827;
        public static final int mobvista_rlayout_title = 2131361818;
        public static final int mobvista_underline_indicator = 2131361820;
        public static final int mobvista_wall_pager = 2131361821;
        public static final int none = 2131361795;
        public static final int progressbar_updown = 2131361817;
        public static final int rl_MainRlayout = 2131361829;
        public static final int rl_mark = 2131361833;
        public static final int rl_refurbish = 2131361840;
        public static final int rl_top_big = 2131361831;
        public static final int standard = 2131361797;
        public static final int tv_app_name = 2131361836;
        public static final int tv_dest = 2131361838;
        public static final int tv_install = 2131361839;
        public static final int wide = 2131361798;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427328;
    }

    public static final class layout {
        public static final int game = 2130903040;
        public static final int help = 2130903041;
        public static final int home = 2130903042;
        public static final int listitem = 2130903043;
        public static final int loading = 2130903044;
        public static final int mobvista_wall = 2130903045;
        public static final int mobvista_wall_click_loading = 2130903046;
        public static final int mobvista_wall_fragment_tablist = 2130903047;
        public static final int mobvista_wall_layout_handler_entry = 2130903048;
        public static final int mobvista_wall_loading = 2130903049;
        public static final int mobvista_wall_ratingbar_wall = 2130903050;
        public static final int mobvista_wall_retry = 2130903051;
        public static final int mobvista_wall_shuffle_fm_main = 2130903052;
        public static final int settings = 2130903053;
    }

    public static final class raw {
        public static final int bang = 2130968576;
        public static final int block = 2130968577;
        public static final int deagle_fire = 2130968578;
        public static final int load_bullet = 2130968579;
        public static final int spin = 2130968580;
    }

    public static final class string {
        public static final int Exit = 2131034139;
        public static final int Help = 2131034140;
        public static final int HiScore = 2131034141;
        public static final int HintText = 2131034142;
        public static final int More = 2131034143;
        public static final int OKButton = 2131034144;
        public static final int Resume = 2131034145;
        public static final int Settings = 2131034146;
        public static final int Share = 2131034147;
        public static final int Start = 2131034148;
        public static final int TextView01 = 2131034149;
        public static final int accept = 2131034112;
        public static final int app_name = 2131034150;
        public static final int button_nav_back = 2131034151;
        public static final int common_google_play_services_enable_button = 2131034113;
        public static final int common_google_play_services_enable_text = 2131034114;
        public static final int common_google_play_services_enable_title = 2131034115;
        public static final int common_google_play_services_install_button = 2131034116;
        public static final int common_google_play_services_install_text = 2131034117;
        public static final int common_google_play_services_install_title = 2131034118;
        public static final int common_google_play_services_notification_ticker = 2131034119;
        public static final int common_google_play_services_unknown_issue = 2131034120;
        public static final int common_google_play_services_unsupported_text = 2131034121;
        public static final int common_google_play_services_update_button = 2131034122;
        public static final int common_google_play_services_update_text = 2131034123;
        public static final int common_google_play_services_update_title = 2131034124;
        public static final int common_google_play_services_updating_text = 2131034125;
        public static final int common_google_play_services_wear_update_text = 2131034126;
        public static final int common_open_on_phone = 2131034127;
        public static final int common_signin_button_text = 2131034128;
        public static final int common_signin_button_text_long = 2131034129;
        public static final int create_calendar_message = 2131034130;
        public static final int create_calendar_title = 2131034131;
        public static final int debug_menu_ad_information = 2131034132;
        public static final int debug_menu_creative_preview = 2131034133;
        public static final int debug_menu_title = 2131034134;
        public static final int debug_menu_troubleshooting = 2131034135;
        public static final int decline = 2131034136;
        public static final int game_score = 2131034152;
        public static final int key_ahighscore = 2131034153;
        public static final int page_loading_loading = 2131034154;
        public static final int page_title_help = 2131034155;
        public static final int page_title_hiscore = 2131034156;
        public static final int page_title_welcome = 2131034157;
        public static final int pref_category_display = 2131034158;
        public static final int pref_summary_autoreload = 2131034159;
        public static final int pref_summary_difficulty = 2131034160;
        public static final int pref_summary_repeatingfire = 2131034161;
        public static final int pref_summary_shaketofire = 2131034162;
        public static final int pref_summary_sound = 2131034163;
        public static final int pref_summary_vibrate = 2131034164;
        public static final int pref_title_autoreload = 2131034165;
        public static final int pref_title_difficulty = 2131034166;
        public static final int pref_title_repeatingfire = 2131034167;
        public static final int pref_title_shaketofire = 2131034168;
        public static final int pref_title_sound = 2131034169;
        public static final int pref_title_vibrate = 2131034170;
        public static final int store_picture_message = 2131034137;
        public static final int store_picture_title = 2131034138;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme2 = 2131099649;
        public static final int ErrorTitle = 2131099650;
        public static final int KeypadButton = 2131099651;
        public static final int NavigationButton = 2131099652;
        public static final int NavigationTitle = 2131099653;
        public static final int Presage_Theme_Transparent = 2131099654;
        public static final int Theme_IAPTheme = 2131099655;
        public static final int mobvista_style_ratingbar = 2131099656;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] Gallery1 = {16842828};
        public static final int Gallery1_android_galleryItemBackground = 0;
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] RecyclerView = {16842948, R.attr.layoutManager, R.attr.spanCount, R.attr.reverseLayout, R.attr.stackFromEnd};
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] com_adclient_android_sdk_configuration = {R.attr.adPlacementKey, R.attr.refreshInterval, R.attr.adType, R.attr.viewBackground, R.attr.custom, R.attr.adServerUrl, R.attr.textAlign};
        public static final int com_adclient_android_sdk_configuration_adPlacementKey = 0;
        public static final int com_adclient_android_sdk_configuration_adServerUrl = 5;
        public static final int com_adclient_android_sdk_configuration_adType = 2;
        public static final int com_adclient_android_sdk_configuration_custom = 4;
        public static final int com_adclient_android_sdk_configuration_refreshInterval = 1;
        public static final int com_adclient_android_sdk_configuration_textAlign = 6;
        public static final int com_adclient_android_sdk_configuration_viewBackground = 3;
    }
}

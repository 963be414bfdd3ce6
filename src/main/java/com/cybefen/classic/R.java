package com.cybefen.classic;

public final class R {
    public static final class anim {
        public static final int bottom_top_hide = 0x7f040000;
        public static final int bottom_top_show = 0x7f040001;
        public static final int left_right_hide = 0x7f040002;
        public static final int left_right_show = 0x7f040003;
        public static final int right_left_hide = 0x7f040004;
        public static final int right_left_show = 0x7f040005;
        public static final int rotate_1 = 0x7f040006;
        public static final int rotate_2 = 0x7f040007;
        public static final int rotate_3 = 0x7f040008;
        public static final int rotate_4 = 0x7f040009;
        public static final int rotate_5 = 0x7f04000a;
        public static final int rotate_6 = 0x7f04000b;
        public static final int top_bottom_show = 0x7f04000c;
    }

    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int animation = 0x7f010013;
        public static final int banner_type = 0x7f010012;
        public static final int cameraBearing = 0x7f010004;
        public static final int cameraTargetLat = 0x7f010005;
        public static final int cameraTargetLng = 0x7f010006;
        public static final int cameraTilt = 0x7f010007;
        public static final int cameraZoom = 0x7f010008;
        public static final int canShowMR = 0x7f010015;
        public static final int mapType = 0x7f010003;
        public static final int placementType = 0x7f010014;
        public static final int test_mode = 0x7f010011;
        public static final int uiCompass = 0x7f010009;
        public static final int uiRotateGestures = 0x7f01000a;
        public static final int uiScrollGestures = 0x7f01000b;
        public static final int uiTiltGestures = 0x7f01000c;
        public static final int uiZoomControls = 0x7f01000d;
        public static final int uiZoomGestures = 0x7f01000e;
        public static final int useViewLifecycle = 0x7f01000f;
        public static final int zOrderOnTop = 0x7f010010;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 0x7f060009;
        public static final int common_signin_btn_dark_text_default = 0x7f060000;
        public static final int common_signin_btn_dark_text_disabled = 0x7f060002;
        public static final int common_signin_btn_dark_text_focused = 0x7f060003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f060001;
        public static final int common_signin_btn_default_background = 0x7f060008;
        public static final int common_signin_btn_light_text_default = 0x7f060004;
        public static final int common_signin_btn_light_text_disabled = 0x7f060006;
        public static final int common_signin_btn_light_text_focused = 0x7f060007;
        public static final int common_signin_btn_light_text_pressed = 0x7f060005;
        public static final int common_signin_btn_text_dark = 0x7f06000a;
        public static final int common_signin_btn_text_light = 0x7f06000b;
    }

    public static final class drawable {
        public static final int bg1 = 0x7f020000;
        public static final int bing_1 = 0x7f020001;
        public static final int bing_1_bak2 = 0x7f020002;
        public static final int bing_2 = 0x7f020003;
        public static final int bing_3 = 0x7f020004;
        public static final int bing_4 = 0x7f020005;
        public static final int bing_5 = 0x7f020006;
        public static final int bing_6 = 0x7f020007;
        public static final int bing_7 = 0x7f020008;
        public static final int bing_7_xiao = 0x7f020009;
        public static final int bing_8 = 0x7f02000a;
        public static final int bing_9 = 0x7f02000b;
        public static final int bottom_bar = 0x7f02000c;
        public static final int btn_bg_big = 0x7f02000d;
        public static final int btn_bg_small = 0x7f02000e;
        public static final int btn_gray = 0x7f02000f;
        public static final int btn_red_0 = 0x7f020010;
        public static final int btn_red_1 = 0x7f020011;
        public static final int btn_red_2 = 0x7f020012;
        public static final int btn_red_3 = 0x7f020013;
        public static final int common_signin_btn_icon_dark = 0x7f020014;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020015;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020016;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020017;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020018;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020019;
        public static final int common_signin_btn_icon_focus_light = 0x7f02001a;
        public static final int common_signin_btn_icon_light = 0x7f02001b;
        public static final int common_signin_btn_icon_normal_dark = 0x7f02001c;
        public static final int common_signin_btn_icon_normal_light = 0x7f02001d;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f02001e;
        public static final int common_signin_btn_icon_pressed_light = 0x7f02001f;
        public static final int common_signin_btn_text_dark = 0x7f020020;
        public static final int common_signin_btn_text_disabled_dark = 0x7f020021;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020022;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020023;
        public static final int common_signin_btn_text_disabled_light = 0x7f020024;
        public static final int common_signin_btn_text_focus_dark = 0x7f020025;
        public static final int common_signin_btn_text_focus_light = 0x7f020026;
        public static final int common_signin_btn_text_light = 0x7f020027;
        public static final int common_signin_btn_text_normal_dark = 0x7f020028;
        public static final int common_signin_btn_text_normal_light = 0x7f020029;
        public static final int common_signin_btn_text_pressed_dark = 0x7f02002a;
        public static final int common_signin_btn_text_pressed_light = 0x7f02002b;
        public static final int fa = 0x7f02002c;
        public static final int feng_bei = 0x7f02002d;
        public static final int feng_dong = 0x7f02002e;
        public static final int feng_nan = 0x7f02002f;
        public static final int feng_xi = 0x7f020030;
        public static final int find = 0x7f020031;
        public static final int gameover_bg = 0x7f020032;
        public static final int hongzhong = 0x7f020033;
        public static final int ic_launcher = 0x7f020034;
        public static final int ic_plusone_medium_off_client = 0x7f020035;
        public static final int ic_plusone_small_off_client = 0x7f020036;
        public static final int ic_plusone_standard_off_client = 0x7f020037;
        public static final int ic_plusone_tall_off_client = 0x7f020038;
        public static final int icon = 0x7f020039;
        public static final int kuang = 0x7f02003a;
        public static final int mahjong = 0x7f02003b;
        public static final int menu_bg = 0x7f02003c;
        public static final int single_star = 0x7f02003d;
        public static final int star_0 = 0x7f02003e;
        public static final int star_1 = 0x7f02003f;
        public static final int star_2 = 0x7f020040;
        public static final int star_3 = 0x7f020041;
        public static final int tiao_1 = 0x7f020042;
        public static final int tiao_2 = 0x7f020043;
        public static final int tiao_3 = 0x7f020044;
        public static final int tiao_4 = 0x7f020045;
        public static final int tiao_5 = 0x7f020046;
        public static final int tiao_6 = 0x7f020047;
        public static final int tiao_7 = 0x7f020048;
        public static final int tiao_7_xiao = 0x7f020049;
        public static final int tiao_8 = 0x7f02004a;
        public static final int tiao_9 = 0x7f02004b;
        public static final int time_bg = 0x7f02004c;
        public static final int time_left = 0x7f02004d;
        public static final int time_mid = 0x7f02004e;
        public static final int time_right = 0x7f02004f;
        public static final int top_bar = 0x7f020050;
        public static final int top_game = 0x7f020051;
        public static final int tu_1 = 0x7f020052;
        public static final int tu_2 = 0x7f020053;
        public static final int tu_3 = 0x7f020054;
        public static final int wan_1 = 0x7f020055;
        public static final int wan_2 = 0x7f020056;
        public static final int wan_3 = 0x7f020057;
        public static final int wan_4 = 0x7f020058;
        public static final int wan_5 = 0x7f020059;
        public static final int wan_6 = 0x7f02005a;
        public static final int wan_7 = 0x7f02005b;
        public static final int wan_7_xiao = 0x7f02005c;
        public static final int wan_8 = 0x7f02005d;
        public static final int wan_9 = 0x7f02005e;
        public static final int you_failed = 0x7f02005f;
        public static final int you_win = 0x7f020060;
    }

    public static final class id {
        public static final int b_1 = 0x7f07000c;
        public static final int b_2 = 0x7f07000d;
        public static final int back_btn_help = 0x7f070012;
        public static final int back_btn_level = 0x7f070030;
        public static final int bottom_help = 0x7f07000b;
        public static final int bottom_level = 0x7f070016;
        public static final int btn_1_game = 0x7f07003a;
        public static final int btn_2_game = 0x7f07003b;
        public static final int find_game = 0x7f070034;
        public static final int game_over_bottom = 0x7f070037;
        public static final int game_over_layout = 0x7f070036;
        public static final int help_btn = 0x7f070007;
        public static final int help_layout = 0x7f070009;
        public static final int hybrid = 0x7f070004;
        public static final int knightmareView = 0x7f070033;
        public static final int level_1 = 0x7f070018;
        public static final int level_10 = 0x7f070023;
        public static final int level_11 = 0x7f070024;
        public static final int level_12 = 0x7f070025;
        public static final int level_13 = 0x7f070027;
        public static final int level_14 = 0x7f070028;
        public static final int level_15 = 0x7f070029;
        public static final int level_16 = 0x7f07002a;
        public static final int level_17 = 0x7f07002c;
        public static final int level_18 = 0x7f07002d;
        public static final int level_19 = 0x7f07002e;
        public static final int level_1_row = 0x7f070017;
        public static final int level_2 = 0x7f070019;
        public static final int level_20 = 0x7f07002f;
        public static final int level_2_row = 0x7f07001c;
        public static final int level_3 = 0x7f07001a;
        public static final int level_3_row = 0x7f070021;
        public static final int level_4 = 0x7f07001b;
        public static final int level_4_row = 0x7f070026;
        public static final int level_5 = 0x7f07001d;
        public static final int level_5_row = 0x7f07002b;
        public static final int level_6 = 0x7f07001e;
        public static final int level_7 = 0x7f07001f;
        public static final int level_8 = 0x7f070020;
        public static final int level_9 = 0x7f070022;
        public static final int level_game = 0x7f070035;
        public static final int level_layout = 0x7f070014;
        public static final int mahjong = 0x7f070005;
        public static final int more_btn = 0x7f070008;
        public static final int none = 0x7f070000;
        public static final int normal = 0x7f070001;
        public static final int play_btn = 0x7f070006;
        public static final int play_btn_help = 0x7f070013;
        public static final int play_btn_level = 0x7f070031;
        public static final int satellite = 0x7f070002;
        public static final int star = 0x7f070039;
        public static final int t_1 = 0x7f07000e;
        public static final int t_2 = 0x7f07000f;
        public static final int terrain = 0x7f070003;
        public static final int top_help = 0x7f07000a;
        public static final int top_level = 0x7f070015;
        public static final int upgrade = 0x7f070032;
        public static final int w_1 = 0x7f070010;
        public static final int w_2 = 0x7f070011;
        public static final int win_failed = 0x7f070038;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f090000;
    }

    public static final class layout {
        public static final int first = 0x7f030000;
        public static final int main = 0x7f030001;
    }

    public static final class raw {
        public static final int canmove = 0x7f050000;
        public static final int click = 0x7f050001;
        public static final int select = 0x7f050002;
        public static final int snd_remove = 0x7f050003;
        public static final int snd_undo = 0x7f050004;
        public static final int sndselect = 0x7f050005;
        public static final int xipai = 0x7f050006;
    }

    public static final class string {
        public static final int app_name = 0x7f08001b;
        public static final int auth_client_needs_enabling_title = 0x7f080015;
        public static final int auth_client_needs_installation_title = 0x7f080016;
        public static final int auth_client_needs_update_title = 0x7f080017;
        public static final int auth_client_play_services_err_notification_msg = 0x7f080018;
        public static final int auth_client_requested_by_msg = 0x7f080019;
        public static final int auth_client_using_bad_version_title = 0x7f080014;
        public static final int common_google_play_services_enable_button = 0x7f080006;
        public static final int common_google_play_services_enable_text = 0x7f080005;
        public static final int common_google_play_services_enable_title = 0x7f080004;
        public static final int common_google_play_services_install_button = 0x7f080003;
        public static final int common_google_play_services_install_text_phone = 0x7f080001;
        public static final int common_google_play_services_install_text_tablet = 0x7f080002;
        public static final int common_google_play_services_install_title = 0x7f080000;
        public static final int common_google_play_services_invalid_account_text = 0x7f08000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f08000b;
        public static final int common_google_play_services_network_error_text = 0x7f08000a;
        public static final int common_google_play_services_network_error_title = 0x7f080009;
        public static final int common_google_play_services_unknown_issue = 0x7f08000d;
        public static final int common_google_play_services_unsupported_date_text = 0x7f080010;
        public static final int common_google_play_services_unsupported_text = 0x7f08000f;
        public static final int common_google_play_services_unsupported_title = 0x7f08000e;
        public static final int common_google_play_services_update_button = 0x7f080011;
        public static final int common_google_play_services_update_text = 0x7f080008;
        public static final int common_google_play_services_update_title = 0x7f080007;
        public static final int common_signin_button_text = 0x7f080012;
        public static final int common_signin_button_text_long = 0x7f080013;
        public static final int hello = 0x7f08001a;
    }

    public static final class styleable {
        public static final int[] AdView = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
            0x7f010015
        };
        public static final int AdView_animation = 2;
        public static final int AdView_banner_type = 1;
        public static final int AdView_canShowMR = 4;
        public static final int AdView_placementType = 3;
        public static final int AdView_test_mode = 0;
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}

package com.sdk.exampleqp;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int anim_merge_dialog_enter = 2130771968;
        public static final int anim_merge_dialog_exit = 2130771969;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 2131296256;
        public static final int activity_vertical_margin = 2131296257;
    }

    public static final class drawable {
        private drawable() {}

        public static final int merge_abc_list_selector_holo_light = 2130903041;
        public static final int merge_abc_list_selector_holo_light_ba_yellow = 2130903043;
        public static final int merge_abc_list_selector_white = 2130903043;
        public static final int merge_all_dialog_background = 2130903044;
        public static final int merge_authentication_ok = 2130903069;
        public static final int merge_button_splash_agreement = 2130903070;
        public static final int merge_dr_loading_anim = 2130903045;
        public static final int merge_dr_toolbar_shadow = 2130903045;
        public static final int merge_en = 2130903045;
        public static final int merge_ic_back_trl = 2130903071;
        public static final int merge_ic_guanbi = 2130903045;
        public static final int merge_ic_guangbi = 2130903071;
        public static final int merge_ic_qianwang = 2130903050;
        public static final int merge_ic_weixin = 2130903071;
        public static final int merge_ic_xuanze = 2130903050;
        public static final int merge_ic_yinlian = 2130903053;
        public static final int merge_ic_zhifubao = 2130903054;
        public static final int merge_progress_1 = 2130903055;
        public static final int merge_progress_10 = 2130903054;
        public static final int merge_progress_11 = 2130903057;
        public static final int merge_progress_12 = 2130903058;
        public static final int merge_progress_2 = 2130903057;
        public static final int merge_progress_3 = 2130903058;
        public static final int merge_progress_4 = 2130903057;
        public static final int merge_progress_5 = 2130903058;
        public static final int merge_progress_6 = 2130903057;
        public static final int merge_progress_7 = 2130903064;
        public static final int merge_progress_8 = 2130903065;
        public static final int merge_progress_9 = 2130903066;
        public static final int merge_shape_loading = 2130903067;
        public static final int merge_shape_loading2 = 2130903066;
        public static final int merge_shape_radius10_blue = 2130903072;
        public static final int merge_shape_radius10_e5e5e5 = 2130903073;
        public static final int merge_shape_radius10_white = 2130903074;
        public static final int merge_splash_security = 2130903075;
        public static final int qk_game_load01 = 2130903076;
        public static final int qk_game_load02 = 2130903079;
        public static final int qk_game_load03 = 2130903086;
        public static final int qk_game_load04 = 2130903076;
        public static final int qk_game_load05 = 2130903077;
        public static final int qk_game_load06 = 2130903086;
        public static final int qk_game_load07 = 2130903076;
        public static final int qk_game_load08 = 2130903077;
        public static final int qk_game_loadbg = 2130903086;
        public static final int qk_game_loading = 2130903076;
        public static final int splash_loading_svg = 2130903077;
    }

    public static final class id {
        private id() {}

        public static final int activity_main = 2130968656;
        public static final int bt_exit = 2130968657;
        public static final int bt_login = 2130968658;
        public static final int bt_login_create = 2130968577;
        public static final int bt_login_fail = 2130968578;
        public static final int bt_login_succeed = 2130968579;
        public static final int bt_login_upuser = 2130968580;
        public static final int bt_logout = 2130968659;
        public static final int bt_out_game_cancel = 2130968581;
        public static final int bt_out_game_fail = 2130968582;
        public static final int bt_out_game_ok = 2130968659;
        public static final int bt_outlog_fail = 2130968581;
        public static final int bt_outlog_succeed = 2130968582;
        public static final int bt_pay = 2130968660;
        public static final int bt_pay_cancel = 2130968659;
        public static final int bt_pay_fail = 2130968581;
        public static final int bt_pay_gopay = 2130968588;
        public static final int bt_pay_succeed = 2130968589;
        public static final int bt_person_logout = 2130968590;
        public static final int bt_realNameData = 2130968591;
        public static final int bt_redPacketData = 2130968592;
        public static final int bt_redPacketData_fail = 2130968593;
        public static final int bt_submit = 2130968661;
        public static final int bt_submitExtraData = 2130968590;
        public static final int bt_submitExtraData_fail = 2130968591;
        public static final int bt_swilogin_fail = 2130968592;
        public static final int bt_swilogin_succeed = 2130968593;
        public static final int bt_switch = 2130968662;
        public static final int bt_switeUser = 2130968598;
        public static final int but_exit = 2130968663;
        public static final int but_share = 2130968664;
        public static final int image_loadingImageView_trl = 2130968599;
        public static final int jjyx_splash_agreement_agree = 2130968665;
        public static final int jjyx_splash_agreement_content = 2130968666;
        public static final int jjyx_splash_agreement_layout = 2130968667;
        public static final int jjyx_splash_agreement_no = 2130968668;
        public static final int jjyx_splash_img = 2130968664;
        public static final int jjyx_splash_layout = 2130968599;
        public static final int jjyx_web_activity_layout_rl_back_jjyx = 2130968669;
        public static final int jjyx_web_activity_layout_tv_title_trl = 2130968670;
        public static final int jjyx_web_activity_layout_webview = 2130968671;
        public static final int ll_login = 2130968608;
        public static final int ll_login1 = 2130968666;
        public static final int ll_out_game = 2130968667;
        public static final int ll_outlog = 2130968668;
        public static final int ll_pay = 2130968664;
        public static final int ll_pay1 = 2130968599;
        public static final int ll_person = 2130968669;
        public static final int ll_realNameData = 2130968670;
        public static final int ll_redPacketData = 2130968671;
        public static final int ll_submitExtraData = 2130968608;
        public static final int ll_swilogin = 2130968618;
        public static final int ll_user = 2130968620;
        public static final int merge_user_agreement_dialog_webview = 2130968672;
        public static final int my_loading = 2130968673;
        public static final int pb_empty_view = 2130968622;
        public static final int public_toolbar = 2130968674;
        public static final int qk_img_loading = 2130968675;
        public static final int rl_empty_view = 2130968623;
        public static final int trl_include_title_right_but = 2130968676;
        public static final int tv_empty_view = 2130968634;
        public static final int tv_error_result = 2130968635;
        public static final int tv_hint = 2130968636;
        public static final int tv_info = 2130968677;
        public static final int tv_loadingImageView_message_trl = 2130968635;
        public static final int tv_login_hint = 2130968636;
        public static final int tv_orderid = 2130968644;
        public static final int tv_out_game_hint = 2130968644;
        public static final int tv_uplogin_user = 2130968648;
        public static final int view = 2130968651;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 2131034115;
        public static final int jjy_merge_debugging_layout = 2131034122;
        public static final int jjyx_splash = 2131034115;
        public static final int jjyx_web_activity_layout = 2131034123;
        public static final int merge_content_load_result = 2131034114;
        public static final int merge_debug_window = 2131034115;
        public static final int merge_empty_view = 2131034114;
        public static final int merge_loadingprogressdialog = 2131034115;
        public static final int merge_user_agreement_dialog = 2131034122;
        public static final int qk_game_view_loading = 2131034123;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131165189;
    }

    public static final class style {
        private style() {}

        public static final int qk_game_style_loading = 2131230725;
    }
}

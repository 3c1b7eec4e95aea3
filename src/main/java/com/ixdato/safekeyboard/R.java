package com.ixdato.safekeyboard;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int safekb_dialog_anim_enter = 2130772007;
        public static final int safekb_dialog_anim_exit = 2130772008;

        private anim() {
        }
    }

    public static final class attr {
        public static final int autoLoad = 2130968632;
        public static final int json_name = 2130969093;
        public static final int shadowAlpha = 2130969420;
        public static final int shadowColor = 2130969421;
        public static final int shadowRadius = 2130969423;
        public static final int shadowX = 2130969425;
        public static final int shadowXleft = 2130969426;
        public static final int shadowY = 2130969427;
        public static final int shadowYTop = 2130969428;
        public static final int viewColor = 2130969657;
        public static final int viewRadius = 2130969659;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int ixdato_shape_btn_bg = 2131230815;
        public static final int ixdato_shape_btn_white_key = 2131230816;
        public static final int ixdato_shape_round_rect = 2131230817;
        public static final int bcs_icon_close = 2131230837;
        public static final int bcs_icon_delete_dight = 2131230839;
        public static final int bcs_icon_delete_letter = 2131230840;
        public static final int bcs_icon_logo = 2131230844;
        public static final int bcs_icon_shift_lower = 2131230848;
        public static final int bcs_icon_shift_upper = 2131230851;
        public static final int bcs_xicon_clear_logo = 2131230856;
        public static final int test_remove_aaa = 2131231410;
        public static final int test_remove_xxx = 2131231411;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ixdato_keyboard_body_layout = 2131296366;
        public static final int ixdato_keyboard_head_layout = 2131296367;
        public static final int ixdato_keyboard_layout_root = 2131296368;
        public static final int ixdato_preview_text = 2131296369;

        private id() {
        }
    }

    public static final class integer {
        public static final int ixdato_adject_move_anim_ms = 2131361795;

        private integer() {
        }
    }

    public static final class layout {
        public static final int ixdato_keyboard_contain_input = 2131492994;
        public static final int ixdato_keyboard_dialog_wrap = 2131492995;
        public static final int ixdato_preview_keyboard = 2131492996;

        private layout() {
        }
    }

    public static final class raw {
        public static final int ixdato_keep = 2131689474;
        public static final int ixdato_remove = 2131689475;

        private raw() {
        }
    }

    public static final class string {
        public static final int bcs_string_appname = 2131755046;
        public static final int bcs_string_appname_dight = 2131755047;
        public static final int bcs_string_appname_letter = 2131755048;
        public static final int bcs_string_appname_symbols = 2131755049;
        public static final int bcs_string_cancel = 2131755050;
        public static final int bcs_string_complete = 2131755051;
        public static final int bcs_string_delete = 2131755052;
        public static final int bcs_string_hidden = 2131755053;
        public static final int bcs_string_more = 2131755054;
        public static final int bcs_string_ok = 2131755055;
        public static final int bcs_string_shift = 2131755056;
        public static final int bcs_string_space = 2131755057;
        public static final int bcs_string_switch = 2131755058;
        public static final int bcs_string_symbol = 2131755059;

        private string() {
        }
    }

    public static final class style {
        public static final int ixdato_keyboard_Dialog = 2131821296;
        public static final int ixdato_keyboard_DialogAnim = 2131821297;
        public static final int ixdato_license_Dialog = 2131821298;

        private style() {
        }
    }

    public static final class styleable {
        public static final int NKeyBoardTextField_autoLoad = 0x00000000;
        public static final int NKeyBoardTextField_json_name = 0x00000001;
        public static final int ixdatoShadowView_shadowAlpha = 0x00000000;
        public static final int ixdatoShadowView_shadowColor = 0x00000001;
        public static final int ixdatoShadowView_shadowRadius = 0x00000002;
        public static final int ixdatoShadowView_shadowX = 0x00000003;
        public static final int ixdatoShadowView_shadowXleft = 0x00000004;
        public static final int ixdatoShadowView_shadowY = 0x00000005;
        public static final int ixdatoShadowView_shadowYTop = 0x00000006;
        public static final int ixdatoShadowView_viewColor = 0x00000007;
        public static final int ixdatoShadowView_viewRadius = 0x00000008;
        public static final int[] NKeyBoardTextField = {
                2130968632, 2130969093
        };
        public static final int[] ixdatoShadowView = {
                2130969420, 2130969421, 2130969423, 2130969425, 2130969426,
                2130969427, 2130969428, 2130969657, 2130969659
        };

        private styleable() {
        }
    }
}

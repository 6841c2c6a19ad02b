package com.valrivel.mod_bussid_thailand_thailok;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131034145;

        public static final int purple_200 = 2131034705;

        public static final int purple_500 = 2131034706;

        public static final int purple_700 = 2131034707;

        public static final int teal_200 = 2131034721;

        public static final int teal_700 = 2131034722;

        public static final int white = 2131034728;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int app_bar_height = 2131099730;

        public static final int fab_margin = 2131099797;

        public static final int text_margin = 2131100232;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int dua = 2131165306;

        public static final int ic_launcher_background = 2131165311;

        public static final int ic_launcher_foreground = 2131165312;

        public static final int satu = 2131165361;

        public static final int thai = 2131165364;

        public static final int tiga = 2131165365;
    }

    public static final class id {
        private id() {
        }

        public static final int action_settings = 2131230787;

        public static final int adview = 2131230794;

        public static final int app_bar = 2131230804;

        public static final int cat_tv = 2131230833;

        public static final int download_btn = 2131230893;

        public static final int fab = 2131230920;

        public static final int item_map_ll = 2131230967;

        public static final int progress_circular = 2131231077;

        public static final int thai_iv = 2131231184;

        public static final int thai_recyview = 2131231185;

        public static final int thai_title_tv = 2131231186;

        public static final int toolbar = 2131231192;

        public static final int toolbar_layout = 2131231193;

        public static final int viewPager = 2131231211;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_lengkap_thai = 2131427356;

        public static final int activity_main = 2131427357;

        public static final int activity_one = 2131427358;

        public static final int activity_priv = 2131427359;

        public static final int content_scrolling = 2131427362;

        public static final int item_thai = 2131427379;
    }

    public static final class menu {
        private menu() {
        }

        public static final int menu_priv = 2131492864;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131558400;

        public static final int ic_launcher_foreground = 2131558401;

        public static final int ic_launcher_round = 2131558402;
    }

    public static final class string {
        private string() {
        }

        public static final int action_settings = 2131689499;

        public static final int admob_banner = 2131689500;

        public static final int admob_id = 2131689501;

        public static final int app_name = 2131689503;

        public static final int large_text = 2131689542;

        public static final int title_activity_priv = 2131689635;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_ModThai = 2131755614;

        public static final int Theme_ModThai_AppBarOverlay = 2131755615;

        public static final int Theme_ModThai_NoActionBar = 2131755616;

        public static final int Theme_ModThai_PopupOverlay = 2131755617;
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 2131886080;

        public static final int data_extraction_rules = 2131886081;
    }
}

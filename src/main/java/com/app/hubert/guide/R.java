package com.app.hubert.guide;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int guide_up_slide = 2131951620;

        private raw() {
        }
    }

    public static final class mipmap {
        public static final int arrow = 2131755012;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int add_friend = 2132017201;
        public static final int app_guide = 2132017223;
        public static final int nearby = 2132017753;
        public static final int slide_up_for_more = 2132017871;

        private string() {
        }
    }

    public static final class color {
        public static final int black = 2131099727;
        public static final int colorAccent = 2131099800;
        public static final int colorPrimary = 2131099848;
        public static final int colorPrimaryDark = 2131099850;
        public static final int testColor = 2131100685;
        public static final int white = 2131100763;

        private color() {
        }
    }

    public static final class drawable {
        public static final int avatar = 2131230820;
        public static final int default_unknow_image2 = 2131230996;
        public static final int header_btn_more = 2131231138;
        public static final int huiyuan_cebianlan_mengban = 2131231143;
        public static final int qzone_arrow = 2131231644;
        public static final int qzone_btn_1 = 2131231645;
        public static final int qzone_btn_2 = 2131231646;
        public static final int qzone_btn_3 = 2131231647;
        public static final int qzone_edu = 2131231648;
        public static final int qzone_game = 2131231649;
        public static final int qzone_group = 2131231650;
        public static final int qzone_live = 2131231651;
        public static final int qzone_music = 2131231652;
        public static final int right = 2131231665;
        public static final int searchbar_style = 2131231690;
        public static final int skin_header_bar_bg = 2131231753;
        public static final int skin_searchbar_bg = 2131231754;
        public static final int solid_white_bg = 2131231776;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int activity_first = 2131624116;
        public static final int activity_grid_view = 2131624119;
        public static final int activity_main_bieguide = 2131624169;
        public static final int activity_recylerview = 2131624302;
        public static final int activity_scroll_view = 2131624319;
        public static final int activity_simple_guide_view = 2131624346;
        public static final int activity_simple_guide_view1 = 2131624347;
        public static final int activity_text_fragment = 2131624373;
        public static final int fragment_abc = 2131624529;
        public static final int item = 2131624660;
        public static final int layer_frends = 2131624719;
        public static final int layer_frends1 = 2131624720;
        public static final int layer_frends_muti = 2131624721;
        public static final int layer_lottie = 2131624722;
        public static final int layer_lottie1 = 2131624723;
        public static final int layout_main_title = 2131624728;
        public static final int layout_searchbar = 2131624732;
        public static final int picture_item = 2131624901;
        public static final int view_guide = 2131625019;
        public static final int view_guide_anchor = 2131625020;
        public static final int view_guide_custom = 2131625021;
        public static final int view_guide_dialog = 2131625022;
        public static final int view_guide_rv1 = 2131625023;
        public static final int view_guide_simple = 2131625024;
        public static final int view_relative_guide = 2131625029;

        private layout() {
        }
    }

    public static final class id {
        public static final int btn = 2131427592;
        public static final int btn_1 = 2131427650;
        public static final int btn_anchor = 2131427653;
        public static final int btn_change = 2131427660;
        public static final int btn_dialog = 2131427671;
        public static final int btn_liandong = 2131427682;
        public static final int btn_liandong1 = 2131427683;
        public static final int btn_list = 2131427684;
        public static final int btn_listener = 2131427685;
        public static final int btn_multi = 2131427720;
        public static final int btn_ok = 2131427723;
        public static final int btn_rect = 2131427729;
        public static final int btn_relative = 2131427731;
        public static final int btn_scroll = 2131427736;
        public static final int btn_simple = 2131427740;
        public static final int fl_container = 2131428210;
        public static final int grid_view = 2131428270;
        public static final int header_imgbtn = 2131428311;
        public static final int image = 2131428344;
        public static final int imageView1 = 2131428364;
        public static final int iv = 2131428409;
        public static final int iv_nearby = 2131428500;
        public static final int ll_anchor = 2131428628;
        public static final int ll_line = 2131428650;
        public static final int ll_nearby = 2131428654;
        public static final int ll_video = 2131428675;
        public static final int ll_view_group = 2131428677;
        public static final int recycler_view = 2131429022;
        public static final int scrollView = 2131429207;
        public static final int textView = 2131429445;
        public static final int textView1 = 2131429446;
        public static final int textView2 = 2131429447;
        public static final int title = 2131429486;
        public static final int title_avatar = 2131429489;
        public static final int title_tv = 2131429498;
        public static final int tv = 2131429550;
        public static final int tv_bottom = 2131429639;
        public static final int tv_text = 2131429905;
        public static final int tvhello = 2131429978;
        public static final int v_light = 2131430007;
        public static final int v_light_next = 2131430008;

        private id() {
        }
    }
}

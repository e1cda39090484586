package com.evnenor.liuxuemm;

public final class R {
	public static final class styleable {
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;

		public static final int[] PullToRefresh = { 0x7f010000, 0x7f010001,
				0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
				0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
				0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
				0x7f010011, 0x7f010012 };
	}

	public static final class style {
		public static final int AppTheme = 0x7f0a0000;
		public static final int et_login = 0x7f0a0001;
		public static final int indicator_dialog = 0x7f0a0002;
	}

	public static final class string {
		public static final int app_name = 0x7f070003;
		public static final int login = 0x7f070004;
		public static final int login_forget = 0x7f070005;
		public static final int login_invalid = 0x7f070006;
		public static final int login_out = 0x7f070007;
		public static final int login_remember = 0x7f070008;
		public static final int official_host = 0x7f070009;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f07000a;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f07000b;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f07000c;
		public static final int pull_to_refresh_pull_label = 0x7f070000;
		public static final int pull_to_refresh_refreshing_label = 0x7f070001;
		public static final int pull_to_refresh_release_label = 0x7f070002;
		public static final int tab_homepage = 0x7f07000d;
		public static final int tab_message = 0x7f07000e;
		public static final int tab_task = 0x7f07000f;
		public static final int title_activity_login = 0x7f070010;
	}

	public static final class mipmap {
		public static final int abc_ic_exit = 0x7f030000;
		public static final int abc_ic_menu_holo = 0x7f030001;
		public static final int abc_ic_menu_normal = 0x7f030002;
		public static final int header_back = 0x7f030003;
		public static final int ic_edit_clear = 0x7f030004;
		public static final int ic_launcher = 0x7f030005;
		public static final int ic_liuxuemama = 0x7f030006;
		public static final int ic_loginout_01 = 0x7f030007;
		public static final int ic_loginout_02 = 0x7f030008;
		public static final int ic_pulltorefresh_arrow = 0x7f030009;
		public static final int ic_pulltorefresh_arrow_up = 0x7f03000a;
		public static final int login_icon_01 = 0x7f03000b;
		public static final int login_icon_02 = 0x7f03000c;
		public static final int login_logo = 0x7f03000d;
		public static final int more = 0x7f03000e;
		public static final int radio_false = 0x7f03000f;
		public static final int radio_true = 0x7f030010;
		public static final int tab_home_01 = 0x7f030011;
		public static final int tab_home_02 = 0x7f030012;
		public static final int tab_message_01 = 0x7f030013;
		public static final int tab_message_02 = 0x7f030014;
		public static final int tab_mission_01 = 0x7f030015;
		public static final int tab_mission_02 = 0x7f030016;
		public static final int tap_01 = 0x7f030017;
		public static final int tap_01_1 = 0x7f030018;
		public static final int tap_04 = 0x7f030019;
		public static final int tap_04_1 = 0x7f03001a;
	}

	public static final class layout {
		public static final int activity_findpassword = 0x7f040000;
		public static final int activity_login = 0x7f040001;
		public static final int activity_main = 0x7f040002;
		public static final int activity_start = 0x7f040003;
		public static final int bitmap_item = 0x7f040004;
		public static final int fragment_tab1 = 0x7f040005;
		public static final int fragment_tab2 = 0x7f040006;
		public static final int header_common = 0x7f040007;
		public static final int prodialog_default = 0x7f040008;
		public static final int pull_to_refresh_header_horizontal = 0x7f040009;
		public static final int pull_to_refresh_header_vertical = 0x7f04000a;
	}

	public static final class id {
		public static final int both = 0x7f090003;
		public static final int btn_login = 0x7f090012;
		public static final int cb_password = 0x7f090013;
		public static final int disabled = 0x7f090004;
		public static final int et_login_name = 0x7f090010;
		public static final int et_login_password = 0x7f090011;
		public static final int fl_inner = 0x7f090026;
		public static final int flip = 0x7f09000a;
		public static final int gridview = 0x7f090000;
		public static final int head = 0x7f09000c;
		public static final int header_center_tv = 0x7f090024;
		public static final int header_left_tv = 0x7f090023;
		public static final int header_right_bt = 0x7f090022;
		public static final int image_download_iv = 0x7f09001c;
		public static final int image_download_tv = 0x7f09001d;
		public static final int iv_login = 0x7f09000f;
		public static final int main_tab1 = 0x7f090018;
		public static final int main_tab2 = 0x7f090019;
		public static final int main_tab3 = 0x7f09001a;
		public static final int manualOnly = 0x7f090005;
		public static final int progressBar1 = 0x7f09001e;
		public static final int progressBar2 = 0x7f090020;
		public static final int progress_message = 0x7f090025;
		public static final int pullDownFromTop = 0x7f090006;
		public static final int pullFromEnd = 0x7f090007;
		public static final int pullFromStart = 0x7f090008;
		public static final int pullUpFromBottom = 0x7f090009;
		public static final int pull_to_refresh_image = 0x7f090027;
		public static final int pull_to_refresh_progress = 0x7f090028;
		public static final int pull_to_refresh_sub_text = 0x7f09002a;
		public static final int pull_to_refresh_text = 0x7f090029;
		public static final int radioGroup1 = 0x7f090017;
		public static final int refresh_wb1 = 0x7f09001f;
		public static final int refresh_wb2 = 0x7f090021;
		public static final int rl_login = 0x7f09000e;
		public static final int rotate = 0x7f09000b;
		public static final int scrollview = 0x7f090001;
		public static final int set = 0x7f090015;
		public static final int startimage = 0x7f09001b;
		public static final int tv_password = 0x7f090014;
		public static final int viewpager = 0x7f090016;
		public static final int webview = 0x7f090002;
		public static final int wv_find = 0x7f09000d;
	}

	public static final class drawable {
		public static final int btn_bg_click_sel = 0x7f020000;
		public static final int check_loginout = 0x7f020001;
		public static final int check_remember = 0x7f020002;
		public static final int default_ptr_flip = 0x7f020003;
		public static final int default_ptr_rotate = 0x7f020004;
		public static final int indicator_arrow = 0x7f020005;
		public static final int indicator_bg_bottom = 0x7f020006;
		public static final int indicator_bg_top = 0x7f020007;
		public static final int list_item_shape_bg = 0x7f020008;
		public static final int tab_home_sel = 0x7f020009;
		public static final int tab_mission_sel = 0x7f02000a;
		public static final int tab_msg_sel = 0x7f02000b;
		public static final int text_check_sel = 0x7f02000c;
		public static final int tv_forgetpassword = 0x7f02000d;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f060000;
		public static final int activity_vertical_margin = 0x7f060001;
		public static final int divider_height = 0x7f060002;
		public static final int font16 = 0x7f060003;
		public static final int font18 = 0x7f060004;
		public static final int font24 = 0x7f060005;
		public static final int font28 = 0x7f060006;
		public static final int font48 = 0x7f060007;
		public static final int grap1 = 0x7f060008;
		public static final int grap10 = 0x7f060009;
		public static final int grap15 = 0x7f06000a;
		public static final int grap20 = 0x7f06000b;
		public static final int grap30 = 0x7f06000c;
		public static final int grap40 = 0x7f06000d;
		public static final int grap80 = 0x7f06000e;
		public static final int header_footer_left_right_padding = 0x7f06000f;
		public static final int header_footer_top_bottom_padding = 0x7f060010;
		public static final int height116 = 0x7f060011;
		public static final int height121 = 0x7f060012;
		public static final int height13 = 0x7f060013;
		public static final int height160 = 0x7f060014;
		public static final int height188 = 0x7f060015;
		public static final int height200 = 0x7f060016;
		public static final int height240 = 0x7f060017;
		public static final int height272 = 0x7f060018;
		public static final int height280 = 0x7f060019;
		public static final int height320 = 0x7f06001a;
		public static final int height40 = 0x7f06001b;
		public static final int height420 = 0x7f06001c;
		public static final int height60 = 0x7f06001d;
		public static final int height63 = 0x7f06001e;
		public static final int height72 = 0x7f06001f;
		public static final int height80 = 0x7f060020;
		public static final int height90 = 0x7f060021;
		public static final int icon104 = 0x7f060022;
		public static final int icon120 = 0x7f060023;
		public static final int icon19 = 0x7f060024;
		public static final int icon32 = 0x7f060025;
		public static final int icon48 = 0x7f060026;
		public static final int icon60 = 0x7f060027;
		public static final int icon73 = 0x7f060028;
		public static final int icon90 = 0x7f060029;
		public static final int indicator_corner_radius = 0x7f06002a;
		public static final int indicator_internal_padding = 0x7f06002b;
		public static final int indicator_right_padding = 0x7f06002c;
		public static final int width123 = 0x7f06002d;
		public static final int width13 = 0x7f06002e;
		public static final int width153 = 0x7f06002f;
		public static final int width292 = 0x7f060030;
		public static final int width370 = 0x7f060031;
		public static final int width40 = 0x7f060032;
		public static final int width45 = 0x7f060033;
		public static final int width60 = 0x7f060034;
		public static final int width63 = 0x7f060035;
		public static final int width72 = 0x7f060036;
		public static final int width80 = 0x7f060037;
		public static final int width90 = 0x7f060038;
	}

	public static final class color {
		public static final int black = 0x7f080000;
		public static final int blue = 0x7f080001;
		public static final int bright_green = 0x7f080002;
		public static final int bright_orange_text = 0x7f080003;
		public static final int bright_red = 0x7f080004;
		public static final int bright_yellow = 0x7f080005;
		public static final int colorAccent = 0x7f080006;
		public static final int colorPrimary = 0x7f080007;
		public static final int colorPrimaryDark = 0x7f080008;
		public static final int dan_gray = 0x7f080009;
		public static final int dark_gray_text = 0x7f08000a;
		public static final int dark_green = 0x7f08000b;
		public static final int gainsboro = 0x7f08000c;
		public static final int gray = 0x7f08000d;
		public static final int hint_text = 0x7f08000e;
		public static final int layout_bg = 0x7f08000f;
		public static final int light_gray = 0x7f080010;
		public static final int note_text = 0x7f080011;
		public static final int orange = 0x7f080012;
		public static final int rectangle__button_orange = 0x7f080013;
		public static final int red = 0x7f080014;
		public static final int title_bar_blue = 0x7f080015;
		public static final int title_text = 0x7f080016;
		public static final int transparent = 0x7f080017;
		public static final int transparent_light_gray = 0x7f080018;
		public static final int white = 0x7f080019;
	}

	public static final class attr {
		public static final int ptrAdapterViewBackground = 0x7f010010;
		public static final int ptrAnimationStyle = 0x7f01000c;
		public static final int ptrDrawable = 0x7f010006;
		public static final int ptrDrawableBottom = 0x7f010012;
		public static final int ptrDrawableEnd = 0x7f010008;
		public static final int ptrDrawableStart = 0x7f010007;
		public static final int ptrDrawableTop = 0x7f010011;
		public static final int ptrHeaderBackground = 0x7f010001;
		public static final int ptrHeaderSubTextColor = 0x7f010003;
		public static final int ptrHeaderTextAppearance = 0x7f01000a;
		public static final int ptrHeaderTextColor = 0x7f010002;
		public static final int ptrListViewExtrasEnabled = 0x7f01000e;
		public static final int ptrMode = 0x7f010004;
		public static final int ptrOverScroll = 0x7f010009;
		public static final int ptrRefreshableViewBackground = 0x7f010000;
		public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;
		public static final int ptrShowIndicator = 0x7f010005;
		public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
	}

	public static final class anim {
		public static final int slide_in_from_bottom = 0x7f050000;
		public static final int slide_in_from_top = 0x7f050001;
		public static final int slide_out_to_bottom = 0x7f050002;
		public static final int slide_out_to_top = 0x7f050003;
	}
}

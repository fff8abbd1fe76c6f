package com.fenvelia.jba1zk;

public final class R {
	public static final class anim {
		public static final int share_popup_enter = 0x7f040000;
		public static final int share_popup_exit = 0x7f040001;
	}

	public static final class array {
		public static final int captureArray = 0x7f070014;
		public static final int captureValues = 0x7f070015;
		public static final int colorArray = 0x7f070012;
		public static final int colorValues = 0x7f070013;
		public static final int contrastArray = 0x7f070006;
		public static final int contrastValues = 0x7f070007;
		public static final int dimsArray = 0x7f070004;
		public static final int dimsValues = 0x7f070005;
		public static final int expoArray = 0x7f07000a;
		public static final int expoValues = 0x7f07000b;
		public static final int flashArray = 0x7f070010;
		public static final int flashValues = 0x7f070011;
		public static final int focusArray = 0x7f070002;
		public static final int focusValues = 0x7f070003;
		public static final int ghostArray = 0x7f07000e;
		public static final int ghostValues = 0x7f07000f;
		public static final int mcontrastArray = 0x7f070008;
		public static final int mcontrastValues = 0x7f070009;
		public static final int modeArray = 0x7f070016;
		public static final int modeValues = 0x7f070017;
		public static final int noiseArray = 0x7f07000c;
		public static final int noiseValues = 0x7f07000d;
		public static final int saveArray = 0x7f070000;
		public static final int saveValues = 0x7f070001;
	}

	public static final class attr {
		public static final int fontFamily = 0x7f01000e;
		public static final int switchMinWidth = 0x7f010007;
		public static final int switchPadding = 0x7f010008;
		public static final int switchStyle = 0x7f010000;
		public static final int switchTextAppearance = 0x7f010006;
		public static final int textAllCaps = 0x7f010012;
		public static final int textAppearance = 0x7f010009;
		public static final int textColor = 0x7f01000a;
		public static final int textColorHighlight = 0x7f01000f;
		public static final int textColorHint = 0x7f010010;
		public static final int textColorLink = 0x7f010011;
		public static final int textOff = 0x7f010004;
		public static final int textOn = 0x7f010003;
		public static final int textSize = 0x7f01000b;
		public static final int textStyle = 0x7f01000c;
		public static final int thumb = 0x7f010001;
		public static final int thumbTextPadding = 0x7f010005;
		public static final int track = 0x7f010002;
		public static final int typeface = 0x7f01000d;
	}

	public static final class bool {
		public static final int ga_auto_activity_tracking = 0x7f080001;
		public static final int ga_debug = 0x7f080000;
	}

	public static final class color {
		public static final int icon_disabled_color = 0x7f090000;
	}

	public static final class dimen {
		public static final int mainscreen_panel_shutter_bottommargin = 0x7f0a0001;
		public static final int mainscreen_panel_shutter_min_height = 0x7f0a0003;
		public static final int mainscreen_panel_shutter_normal_height = 0x7f0a0004;
		public static final int mainscreen_panel_shutter_stroke_height = 0x7f0a0002;
		public static final int mainscreen_panel_shutter_topmargin = 0x7f0a0000;
		public static final int mainscreen_panel_zoom_thumb_offset = 0x7f0a0005;
	}

	public static final class drawable {
		public static final int abc_ad = 0x7f020000;
		public static final int alert_dialog_icon = 0x7f020001;
		public static final int button_a = 0x7f020002;
		public static final int button_b = 0x7f020003;
		public static final int button_save_background = 0x7f020004;
		public static final int button_shutter = 0x7f020005;
		public static final int button_shutter_pressed = 0x7f020006;
		public static final int button_shutter_unpressed = 0x7f020007;
		public static final int button_trash_background = 0x7f020008;
		public static final int empty = 0x7f020009;
		public static final int gallery_bw = 0x7f02000a;
		public static final int gallery_bw_p = 0x7f02000b;
		public static final int gear_white = 0x7f02000c;
		public static final int gear_white_p = 0x7f02000d;
		public static final int hdpanorama_ad = 0x7f02000e;
		public static final int ic_gallery = 0x7f02000f;
		public static final int ic_menu_archive = 0x7f020010;
		public static final int ic_menu_back = 0x7f020011;
		public static final int ic_menu_delete = 0x7f020012;
		public static final int ic_menu_delete_glow = 0x7f020013;
		public static final int ic_menu_save = 0x7f020014;
		public static final int ic_menu_save_glow = 0x7f020015;
		public static final int icon = 0x7f020016;
		public static final int main_panel = 0x7f020017;
		public static final int pix_fix_ad = 0x7f020018;
		public static final int processing_progressbar = 0x7f020019;
		public static final int switch_bg_disabled_holo_dark = 0x7f02001a;
		public static final int switch_bg_disabled_holo_light = 0x7f02001b;
		public static final int switch_bg_focused_holo_dark = 0x7f02001c;
		public static final int switch_bg_focused_holo_light = 0x7f02001d;
		public static final int switch_bg_holo_dark = 0x7f02001e;
		public static final int switch_bg_holo_light = 0x7f02001f;
		public static final int switch_inner_holo_dark = 0x7f020020;
		public static final int switch_inner_holo_light = 0x7f020021;
		public static final int switch_thumb_activated_holo_dark = 0x7f020022;
		public static final int switch_thumb_activated_holo_light = 0x7f020023;
		public static final int switch_thumb_disabled_holo_dark = 0x7f020024;
		public static final int switch_thumb_disabled_holo_light = 0x7f020025;
		public static final int switch_thumb_holo_dark = 0x7f020026;
		public static final int switch_thumb_holo_light = 0x7f020027;
		public static final int switch_thumb_pressed_holo_dark = 0x7f020028;
		public static final int switch_thumb_pressed_holo_light = 0x7f020029;
		public static final int switch_track_holo_dark = 0x7f02002a;
		public static final int switch_track_holo_light = 0x7f02002b;
		public static final int thumbnail_background = 0x7f02002c;
		public static final int thumbnail_background_pressed = 0x7f02002d;
		public static final int thumbnail_background_unpressed = 0x7f02002e;
		public static final int zoom_thumb = 0x7f02002f;
		public static final int zoom_zoombar = 0x7f020030;
		public static final int zoombar_background = 0x7f020031;
		public static final int zoombar_thumb = 0x7f020032;
		public static final int zoombar_thumb_glow = 0x7f020033;
	}

	public static final class id {
		public static final int CapturingInfo = 0x7f0d0010;
		public static final int SurfaceView01 = 0x7f0d000e;
		public static final int abc_banner_pic = 0x7f0d0005;
		public static final int buttonMain1 = 0x7f0d0019;
		public static final int buttonThumbnail = 0x7f0d0018;
		public static final int button_shutter = 0x7f0d0016;
		public static final int buttonsABCLayout = 0x7f0d0001;
		public static final int folderpicker_address = 0x7f0d0006;
		public static final int folderpicker_cell_icon = 0x7f0d000b;
		public static final int folderpicker_cell_text = 0x7f0d000c;
		public static final int folderpicker_frame = 0x7f0d0007;
		public static final int folderpicker_list = 0x7f0d000a;
		public static final int folderpicker_newfolder = 0x7f0d0009;
		public static final int folderpicker_pick = 0x7f0d0008;
		public static final int frameLayout1 = 0x7f0d000d;
		public static final int goto_gallery_button = 0x7f0d0024;
		public static final int goto_gallery_button_rotate = 0x7f0d0023;
		public static final int icon = 0x7f0d0020;
		public static final int imageHolder = 0x7f0d001a;
		public static final int linearLayout1 = 0x7f0d0011;
		public static final int linearLayout2 = 0x7f0d0013;
		public static final int linearLayoutBannerABC = 0x7f0d0000;
		public static final int mainPanelButtonsFrame = 0x7f0d0017;
		public static final int main_panel = 0x7f0d0012;
		public static final int pf_text1 = 0x7f0d0004;
		public static final int processing_bannerABC_buttondownload = 0x7f0d0003;
		public static final int processing_bannerABC_buttonskip = 0x7f0d0002;
		public static final int processing_button_empty = 0x7f0d001e;
		public static final int processing_button_save = 0x7f0d001f;
		public static final int processing_button_trash = 0x7f0d001d;
		public static final int processing_panel = 0x7f0d001b;
		public static final int processing_progressbar = 0x7f0d001c;
		public static final int root = 0x7f0d0021;
		public static final int share_list = 0x7f0d0025;
		public static final int switch_mode = 0x7f0d000f;
		public static final int thumbnail = 0x7f0d0022;
		public static final int zoomSeekBar = 0x7f0d0015;
		public static final int zoomTextView = 0x7f0d0014;
	}

	public static final class layout {
		public static final int ads_abc = 0x7f030000;
		public static final int folderpicker = 0x7f030001;
		public static final int folderpicker_cell = 0x7f030002;
		public static final int main = 0x7f030003;
		public static final int processing = 0x7f030004;
		public static final int share_icon = 0x7f030005;
		public static final int share_popup = 0x7f030006;
	}

	public static final class raw {
		public static final int tack = 0x7f060000;
		public static final int tick = 0x7f060001;
	}

	public static final class string {
		public static final int about_msg = 0x7f0b001d;
		public static final int app_name = 0x7f0b0000;
		public static final int banner_buy_button = 0x7f0b003f;
		public static final int banner_buy_text = 0x7f0b0040;
		public static final int banner_download_button = 0x7f0b0021;
		public static final int banner_limitedupgrade_buttonbuy = 0x7f0b0037;
		public static final int banner_limitedupgrade_title = 0x7f0b0036;
		public static final int banner_skip_button = 0x7f0b0020;
		public static final int cannot_change_ev_msg = 0x7f0b000c;
		public static final int cannot_change_ev_title = 0x7f0b000b;
		public static final int cannot_create_jpeg = 0x7f0b000a;
		public static final int cannot_get_location = 0x7f0b001f;
		public static final int capturing = 0x7f0b001b;
		public static final int choose_folder = 0x7f0b0028;
		public static final int choose_folder_alert_0 = 0x7f0b0029;
		public static final int choose_folder_alert_0_2 = 0x7f0b002c;
		public static final int choose_folder_alert_1 = 0x7f0b002a;
		public static final int choose_folder_alert_1_2 = 0x7f0b002d;
		public static final int choose_folder_alert_2 = 0x7f0b002b;
		public static final int choose_folder_alert_2_1 = 0x7f0b002e;
		public static final int choose_folder_alert_2_2 = 0x7f0b002f;
		public static final int choose_folder_newfolder = 0x7f0b0027;
		public static final int choose_folder_pick = 0x7f0b0026;
		public static final int debug_msg = 0x7f0b001e;
		public static final int do_processing = 0x7f0b0003;
		public static final int engage_free = 0x7f0b0064;
		public static final int experimental_msg_pref = 0x7f0b0010;
		public static final int experimental_title = 0x7f0b000f;
		public static final int focusmode_msg = 0x7f0b0044;
		public static final int focusmode_title = 0x7f0b0043;
		public static final int gallery_msg = 0x7f0b0025;
		public static final int hold_still = 0x7f0b001a;
		public static final int no_camera_msg = 0x7f0b0018;
		public static final int no_camera_title = 0x7f0b0017;
		public static final int no_market_msg = 0x7f0b0016;
		public static final int no_market_title = 0x7f0b0015;
		public static final int no_marketpf_msg = 0x7f0b0031;
		public static final int no_marketpf_title = 0x7f0b0030;
		public static final int nogallery_msg = 0x7f0b0024;
		public static final int pref_summary_about = 0x7f0b0061;
		public static final int pref_summary_colorssaturated = 0x7f0b004b;
		public static final int pref_summary_flash = 0x7f0b004d;
		public static final int pref_summary_focusmode = 0x7f0b0054;
		public static final int pref_summary_location = 0x7f0b005a;
		public static final int pref_summary_lowlight = 0x7f0b0047;
		public static final int pref_summary_mediarescan = 0x7f0b0058;
		public static final int pref_summary_muteshutter = 0x7f0b005c;
		public static final int pref_summary_nightvision = 0x7f0b0056;
		public static final int pref_summary_saveto = 0x7f0b0051;
		public static final int pref_summary_upgrade = 0x7f0b005f;
		public static final int pref_title_about = 0x7f0b0060;
		public static final int pref_title_camerasettings = 0x7f0b0046;
		public static final int pref_title_colorssaturated = 0x7f0b004a;
		public static final int pref_title_deghosting = 0x7f0b0049;
		public static final int pref_title_devicesettings = 0x7f0b0052;
		public static final int pref_title_flash = 0x7f0b004c;
		public static final int pref_title_focusmode = 0x7f0b0053;
		public static final int pref_title_imagesaving = 0x7f0b004e;
		public static final int pref_title_imagesize = 0x7f0b004f;
		public static final int pref_title_location = 0x7f0b0059;
		public static final int pref_title_lowlight = 0x7f0b0045;
		public static final int pref_title_mediarescan = 0x7f0b0057;
		public static final int pref_title_muteshutter = 0x7f0b005b;
		public static final int pref_title_nightvision = 0x7f0b0055;
		public static final int pref_title_noisereduction = 0x7f0b0048;
		public static final int pref_title_other = 0x7f0b005d;
		public static final int pref_title_saveto = 0x7f0b0050;
		public static final int pref_title_upgrade = 0x7f0b005e;
		public static final int preview_jpeg = 0x7f0b0005;
		public static final int preview_preview = 0x7f0b0004;
		public static final int processing_banner1_adfreebutton = 0x7f0b0035;
		public static final int processing_banner1_paidbutton = 0x7f0b0034;
		public static final int processing_banner1_paidinfo = 0x7f0b0033;
		public static final int processing_banner1_paidinfo_title = 0x7f0b0032;
		public static final int processing_banner2_button = 0x7f0b003e;
		public static final int processing_banner2_text = 0x7f0b003d;
		public static final int processing_bannerABC_info = 0x7f0b0023;
		public static final int processing_bannerABC_title = 0x7f0b0022;
		public static final int processing_bannerAlmalenceProducts_from = 0x7f0b0038;
		public static final int processing_bannerHDPanorama_info = 0x7f0b003c;
		public static final int processing_bannerHDPanorama_title = 0x7f0b003b;
		public static final int processing_bannerPixFix_info = 0x7f0b003a;
		public static final int processing_bannerPixFix_title = 0x7f0b0039;
		public static final int processing_saving = 0x7f0b0009;
		public static final int processing_working = 0x7f0b0008;
		public static final int resolutions_msg = 0x7f0b0014;
		public static final int run_task = 0x7f0b0002;
		public static final int set_preferences = 0x7f0b0001;
		public static final int task_cancelled = 0x7f0b0006;
		public static final int task_completed = 0x7f0b0007;
		public static final int textOff = 0x7f0b0042;
		public static final int textOn = 0x7f0b0041;
		public static final int too_large_capture_title = 0x7f0b0011;
		public static final int too_little_mem_msg = 0x7f0b0013;
		public static final int too_little_mem_title = 0x7f0b0012;
		public static final int too_small_capture_msg = 0x7f0b000e;
		public static final int too_small_capture_title = 0x7f0b000d;
		public static final int upgrade_button = 0x7f0b0062;
		public static final int upgrade_text = 0x7f0b0063;
		public static final int usage_msg = 0x7f0b0019;
		public static final int usage_title = 0x7f0b001c;
	}

	public static final class style {
		public static final int AnimationPopup = 0x7f0c0002;
		public static final int AppThemeDark = 0x7f0c0009;
		public static final int AppThemeLight = 0x7f0c000a;
		public static final int ReviewControlIcon = 0x7f0c0000;
		public static final int ReviewThumbnail = 0x7f0c0001;
		public static final int TextAppearance = 0x7f0c0005;
		public static final int Theme_Default = 0x7f0c0006;
		public static final int Theme_FullScreen = 0x7f0c0008;
		public static final int Theme_NoTitle = 0x7f0c0007;
		public static final int switch_dark = 0x7f0c0003;
		public static final int switch_light = 0x7f0c0004;
	}

	public static final class styleable {
		public static final int[] Switch = { 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
				0x7f010007, 0x7f010008 };
		public static final int Switch_switchMinWidth = 6;
		public static final int Switch_switchPadding = 7;
		public static final int Switch_switchTextAppearance = 5;
		public static final int Switch_textOff = 3;
		public static final int Switch_textOn = 2;
		public static final int Switch_thumb = 0;
		public static final int Switch_thumbTextPadding = 4;
		public static final int Switch_track = 1;
		public static final int[] TextAppearanceSwitch = { 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
				0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012 };
		public static final int TextAppearanceSwitch_fontFamily = 4;
		public static final int TextAppearanceSwitch_textAllCaps = 8;
		public static final int TextAppearanceSwitch_textColor = 0;
		public static final int TextAppearanceSwitch_textColorHighlight = 5;
		public static final int TextAppearanceSwitch_textColorHint = 6;
		public static final int TextAppearanceSwitch_textColorLink = 7;
		public static final int TextAppearanceSwitch_textSize = 1;
		public static final int TextAppearanceSwitch_textStyle = 2;
		public static final int TextAppearanceSwitch_typeface = 3;
	}

	public static final class xml {
		public static final int preferences = 0x7f050000;
	}
}

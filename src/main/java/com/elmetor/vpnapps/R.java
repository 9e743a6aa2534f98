package com.elmetor.vpnapps;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int background = 0x7f06003f;
        public static int gradient_end = 0x7f06008d;
        public static int gradient_start = 0x7f06008e;
        public static int ic_launcher_background = 0x7f060091;
        public static int light_blue = 0x7f060092;
        public static int primary = 0x7f060305;
        public static int primary_light = 0x7f060308;
        public static int redcolor = 0x7f06030f;
        public static int speed_test_graph = 0x7f060316;
        public static int white = 0x7f06031f;
    }

    public static final class dimen {
        private dimen() {}

        public static int default_padding = 0x7f07008f;
        public static int default_text_size = 0x7f070090;
        public static int desc_padding = 0x7f070091;
        public static int dots_height = 0x7f0700c4;
        public static int dots_margin_bottom = 0x7f0700c5;
        public static int img_width_height = 0x7f0700d0;
        public static int increased_padding = 0x7f0700d1;
        public static int size_50 = 0x7f070337;
        public static int slide_desc = 0x7f070338;
        public static int slide_title = 0x7f070339;
    }

    public static final class drawable {
        private drawable() {}

        public static int about = 0x7f080081;
        public static int ae = 0x7f080085;
        public static int ar = 0x7f080109;
        public static int at = 0x7f08010a;
        public static int au = 0x7f08010b;
        public static int ba = 0x7f08010e;
        public static int background_gradient = 0x7f08010f;
        public static int bar = 0x7f080110;
        public static int bb = 0x7f080112;
        public static int be = 0x7f080113;
        public static int bg = 0x7f080114;
        public static int block = 0x7f080115;
        public static int br = 0x7f080116;
        public static int btn_bkg = 0x7f080117;
        public static int ca = 0x7f080120;
        public static int card_background = 0x7f080121;
        public static int ch = 0x7f080122;
        public static int chrome = 0x7f080123;
        public static int circular_background = 0x7f080124;
        public static int cl = 0x7f080125;
        public static int cr = 0x7f08013b;
        public static int crown = 0x7f08013c;
        public static int curved_background = 0x7f08013d;
        public static int curved_stroke = 0x7f08013e;
        public static int cz = 0x7f08013f;
        public static int de = 0x7f080140;
        public static int dk = 0x7f080146;
        public static int earthspeed = 0x7f080147;
        public static int ec = 0x7f080148;
        public static int ee = 0x7f080149;
        public static int eg = 0x7f08014a;
        public static int es = 0x7f08014b;
        public static int faq = 0x7f08014c;
        public static int fi = 0x7f08014d;
        public static int fr = 0x7f08014e;
        public static int gb = 0x7f08014f;
        public static int gr = 0x7f080152;
        public static int gt = 0x7f080153;
        public static int hk = 0x7f080154;
        public static int home = 0x7f080155;
        public static int hu = 0x7f080156;
        public static int ic_arrow_back = 0x7f080157;
        public static int ic_change_password = 0x7f080159;
        public static int ic_earth = 0x7f08015c;
        public static int ic_launcher_foreground = 0x7f08015e;
        public static int ic_quick_tile = 0x7f080167;
        public static int ic_web_close = 0x7f08016a;
        public static int ic_web_home = 0x7f08016b;
        public static int ic_world_flag = 0x7f08016c;
        public static int icon = 0x7f08016d;
        public static int id = 0x7f08016f;
        public static int ie = 0x7f080170;
        public static int il = 0x7f080171;
        public static int in = 0x7f080172;
        public static int is = 0x7f080173;
        public static int it = 0x7f080174;
        public static int jp = 0x7f080175;
        public static int kh = 0x7f080176;
        public static int kr = 0x7f080177;
        public static int kz = 0x7f080178;
        public static int logo = 0x7f080179;
        public static int lt = 0x7f08017a;
        public static int lu = 0x7f08017b;
        public static int more = 0x7f080191;
        public static int mx = 0x7f0801b7;
        public static int network = 0x7f0801b9;
        public static int nl = 0x7f0801ba;
        public static int no = 0x7f0801bb;
        public static int nz = 0x7f0801c8;
        public static int ph = 0x7f0801cb;
        public static int pk = 0x7f0801cc;
        public static int pl = 0x7f0801cd;
        public static int pp = 0x7f0801ce;
        public static int privacy = 0x7f0801cf;
        public static int pt = 0x7f0801d0;
        public static int question = 0x7f0801d1;
        public static int right = 0x7f0801d2;
        public static int ro = 0x7f0801d3;
        public static int ru = 0x7f0801d4;
        public static int se = 0x7f0801d5;
        public static int setting = 0x7f0801d6;
        public static int sg = 0x7f0801d7;
        public static int si = 0x7f0801d8;
        public static int sk = 0x7f0801d9;
        public static int speed_test = 0x7f0801da;
        public static int speedometer = 0x7f0801db;
        public static int svg_download_upload = 0x7f0801dc;
        public static int svg_menu = 0x7f0801dd;
        public static int svg_switch = 0x7f0801de;
        public static int svginfo = 0x7f0801df;
        public static int svgswitchon = 0x7f0801e0;
        public static int sz = 0x7f0801e1;
        public static int terms = 0x7f0801e2;
        public static int th = 0x7f0801e4;
        public static int tr = 0x7f0801e7;
        public static int transfer = 0x7f0801e8;
        public static int tw = 0x7f0801e9;
        public static int ua = 0x7f0801ea;
        public static int uk = 0x7f0801eb;
        public static int us = 0x7f0801ec;
        public static int vn = 0x7f0801ed;
        public static int web_search_background = 0x7f0801ee;
        public static int za = 0x7f0801ef;
    }

    public static final class font {
        private font() {}

        public static int sans_bold = 0x7f090001;
        public static int spline_sans_mono_bold = 0x7f090002;
    }

    public static final class id {
        private id() {}

        public static int activity_name = 0x7f0a0045;
        public static int ad_view_container = 0x7f0a0049;
        public static int app_icon = 0x7f0a007f;
        public static int app_package_name = 0x7f0a0082;
        public static int app_title = 0x7f0a0083;
        public static int browser = 0x7f0a00aa;
        public static int btnClose = 0x7f0a00b0;
        public static int btnHome = 0x7f0a00b1;
        public static int cardView = 0x7f0a00b5;
        public static int carrier_id_ed = 0x7f0a00b6;
        public static int country_flag = 0x7f0a00d2;
        public static int finish_activity = 0x7f0a010f;
        public static int host_url_ed = 0x7f0a012a;
        public static int imageView = 0x7f0a0132;
        public static int img_connect = 0x7f0a0134;
        public static int img_settings = 0x7f0a0135;
        public static int ll_server_type = 0x7f0a014f;
        public static int login_btn = 0x7f0a0150;
        public static int mSwitch = 0x7f0a0152;
        public static int menu_about = 0x7f0a016d;
        public static int menu_speed_test = 0x7f0a016e;
        public static int nonVideoLayout = 0x7f0a01a1;
        public static int ping = 0x7f0a01c4;
        public static int placeholder = 0x7f0a01c5;
        public static int premium = 0x7f0a01c9;
        public static int region_title = 0x7f0a01d3;
        public static int regions_recycler_view = 0x7f0a01d4;
        public static int rl_select_location = 0x7f0a01e2;
        public static int selected_server = 0x7f0a020a;
        public static int server_ip = 0x7f0a020c;
        public static int shimmer = 0x7f0a020d;
        public static int swipeRefresh = 0x7f0a0235;
        public static int textView2 = 0x7f0a024c;
        public static int tool = 0x7f0a025d;
        public static int tool_bar_faq = 0x7f0a025e;
        public static int toolbarTitle = 0x7f0a025f;
        public static int tv_connection_status = 0x7f0a026c;
        public static int tv_description = 0x7f0a026d;
        public static int tv_downloaded_traffic = 0x7f0a026e;
        public static int tv_server_type = 0x7f0a026f;
        public static int tv_uploaded_traffic = 0x7f0a0270;
        public static int videoLayout = 0x7f0a0277;
        public static int webView = 0x7f0a0280;
        public static int webview = 0x7f0a0281;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 0x7f0d001c;
        public static int activity_server = 0x7f0d001d;
        public static int activity_splash = 0x7f0d001e;
        public static int activity_web = 0x7f0d001f;
        public static int activity_webview = 0x7f0d0020;
        public static int app_toolbar = 0x7f0d0022;
        public static int applist_item = 0x7f0d0023;
        public static int applist_item_empty = 0x7f0d0024;
        public static int dialog_login = 0x7f0d0049;
        public static int dialog_progress = 0x7f0d004a;
        public static int server_list_empty = 0x7f0d00a5;
        public static int server_list_free = 0x7f0d00a6;
    }

    public static final class menu {
        private menu() {}

        public static int nav_menu = 0x7f0f0002;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f100000;
        public static int ic_launcher_background = 0x7f100001;
        public static int ic_launcher_foreground = 0x7f100002;
        public static int ic_launcher_monochrome = 0x7f100003;
    }

    public static final class string {
        private string() {}

        public static int Open_setting = 0x7f130000;
        public static int _0_b = 0x7f130001;
        public static int account = 0x7f13001d;
        public static int account_type = 0x7f13001e;
        public static int activated_devices = 0x7f13001f;
        public static int admob_app_id = 0x7f130020;
        public static int admob_banner_id = 0x7f130021;
        public static int admob_interstitial = 0x7f130022;
        public static int app_error = 0x7f13005a;
        public static int app_name = 0x7f13005b;
        public static int begin_test = 0x7f13007e;
        public static int best_performance_server = 0x7f13007f;
        public static int bypass_list_message = 0x7f130086;
        public static int carrier_id_title = 0x7f130087;
        public static int confirm = 0x7f13009e;
        public static int connect = 0x7f13009f;
        public static int connect_text = 0x7f1300a0;
        public static int connected = 0x7f1300a1;
        public static int connecting = 0x7f1300a2;
        public static int connection_ping = 0x7f1300a3;
        public static int connection_ping_ms = 0x7f1300a4;
        public static int current_ip = 0x7f1300a6;
        public static int current_server = 0x7f1300a7;
        public static int devices_exceed = 0x7f1300af;
        public static int disconnect = 0x7f1300b0;
        public static int disconnected = 0x7f1300b1;
        public static int download = 0x7f1300b2;
        public static int error = 0x7f1300b3;
        public static int faq = 0x7f1300bc;
        public static int free_server = 0x7f1300be;
        public static int host_url_title = 0x7f1300c0;
        public static int increasespeed = 0x7f1300c2;
        public static int ip_address = 0x7f1300c3;
        public static int legal_information = 0x7f1300c5;
        public static int location = 0x7f1300c6;
        public static int location_settings_confirm = 0x7f1300cb;
        public static int location_settings_snackbar = 0x7f1300cc;
        public static int log_in = 0x7f1300cd;
        public static int log_out = 0x7f1300ce;
        public static int logged_in = 0x7f1300cf;
        public static int logged_out = 0x7f1300d0;
        public static int max_banner = 0x7f1300f6;
        public static int max_interstitial = 0x7f1300f7;
        public static int menu = 0x7f1300f8;
        public static int new_york_ny = 0x7f13013b;
        public static int next = 0x7f13013c;
        public static int no_data = 0x7f13013d;
        public static int no_network = 0x7f13013e;
        public static int noads = 0x7f13013f;
        public static int notify = 0x7f130145;
        public static int online_devices = 0x7f13014e;
        public static int optimal_server = 0x7f13014f;
        public static int paused = 0x7f130155;
        public static int permission_denied = 0x7f130156;
        public static int permission_granted = 0x7f130157;
        public static int personal_information = 0x7f13015b;
        public static int play_verfication_failed = 0x7f13015c;
        public static int please_wait = 0x7f13015d;
        public static int premium = 0x7f13015e;
        public static int privacy_policy = 0x7f13015f;
        public static int privacy_policy_link = 0x7f130160;
        public static int protect = 0x7f130161;
        public static int restart_test = 0x7f130162;
        public static int retry = 0x7f130163;
        public static int scanning = 0x7f13016b;
        public static int sdk_key_applovin = 0x7f13016c;
        public static int select_country = 0x7f130171;
        public static int select_country_server = 0x7f130172;
        public static int sessions_exceed = 0x7f130173;
        public static int settings = 0x7f130174;
        public static int signin_error = 0x7f130177;
        public static int skip = 0x7f130178;
        public static int stop_test = 0x7f13017a;
        public static int terms_of_service = 0x7f13017b;
        public static int test_running = 0x7f13017c;
        public static int unknown = 0x7f13017d;
        public static int update_ip = 0x7f13017e;
        public static int upload = 0x7f13017f;
        public static int version = 0x7f130180;
        public static int vpn_node = 0x7f130181;
        public static int vpn_process_name = 0x7f130182;
        public static int vpn_provider_authorities = 0x7f130183;
        public static int vpn_server_location = 0x7f130184;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f14002a;
        public static int AppTheme_NoActionBar = 0x7f14002b;
        public static int ThemeOverlay_App_MaterialAlertDialog = 0x7f14029d;
        public static int Widget_App_Button = 0x7f14030d;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 0x7f160004;
    }
}

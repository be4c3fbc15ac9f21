package com.android.topstar;

public final class R {

    public static final class color {
        public static final int black = 2131034145;
        public static final int grey = 2131034205;
        public static final int purple_200 = 2131034691;
        public static final int purple_500 = 2131034692;
        public static final int purple_700 = 2131034693;
        public static final int teal_200 = 2131034707;
        public static final int teal_700 = 2131034708;
        public static final int white = 2131034714;

        private color() {
        }
    }

    public static final class drawable {
        public static final int aboutus = 2131165270;
        public static final int add = 2131165271;
        public static final int back = 2131165274;
        public static final int background_black = 2131165275;
        public static final int background_blackbutton = 2131165276;
        public static final int background_round_corner = 2131165277;
        public static final int background_spinner = 2131165278;
        public static final int backgroundlight = 2131165279;
        public static final int checkbox = 2131165288;
        public static final int contactus = 2131165289;
        public static final int delete = 2131165290;
        public static final int dot = 2131165296;
        public static final int download = 2131165297;
        public static final int home = 2131165299;
        public static final int ic_baseline_menu_24 = 2131165300;
        public static final int ic_launcher_background = 2131165305;
        public static final int ic_launcher_foreground = 2131165306;
        public static final int icon = 2131165314;
        public static final int like = 2131165318;
        public static final int location = 2131165319;
        public static final int logout = 2131165320;
        public static final int myorders = 2131165349;
        public static final int profile = 2131165363;
        public static final int remove = 2131165364;
        public static final int search = 2131165365;
        public static final int select_dot = 2131165366;
        public static final int shape_list = 2131165367;
        public static final int shopping_cart = 2131165368;
        public static final int text_image = 2131165371;
        public static final int unlike = 2131165374;
        public static final int unselect_dot = 2131165375;

        private drawable() {
        }
    }

    public static final class id {
        public static final int AutoCompleteText1 = 2131230721;
        public static final int InputField1 = 2131230726;
        public static final int ViewPager = 2131230736;
        public static final int about = 2131230737;
        public static final int aboutus = 2131230738;
        public static final int add = 2131230795;
        public static final int add_to_cart = 2131230796;
        public static final int address = 2131230797;
        public static final int back = 2131230815;
        public static final int bottomNav = 2131230823;
        public static final int cart = 2131230833;
        public static final int checkout = 2131230844;
        public static final int circleindicater = 2131230852;
        public static final int companyname = 2131230860;
        public static final int contactus = 2131230864;
        public static final int contry = 2131230870;
        public static final int dawnload = 2131230879;
        public static final int dispription = 2131230899;
        public static final int dispription_details = 2131230900;
        public static final int drawerLayout = 2131230909;
        public static final int email_et = 2131230921;
        public static final int email_tv = 2131230922;
        public static final int firstname = 2131230935;
        public static final int firstname_et = 2131230936;
        public static final int firstname_tv = 2131230937;
        public static final int fragmentContainerView = 2131230947;
        public static final int frame = 2131230949;
        public static final int havecode = 2131230961;
        public static final int header = 2131230962;
        public static final int home = 2131230965;
        public static final int home_Fragment = 2131230967;
        public static final int image = 2131230976;
        public static final int image1 = 2131230977;
        public static final int imageView = 2131230979;
        public static final int imageViewProfile = 2131230980;
        public static final int in_stock = 2131230982;
        public static final int indicater = 2131230984;
        public static final int itemcount = 2131230990;
        public static final int lastname = 2131230994;
        public static final int lastname_et = 2131230995;
        public static final int lastname_tv = 2131230996;
        public static final int linear = 2131231003;
        public static final int linear1 = 2131231004;
        public static final int login_btn = 2131231008;
        public static final int logout = 2131231009;
        public static final int message_et = 2131231035;
        public static final int myorders = 2131231069;
        public static final int name = 2131231070;
        public static final int name_et = 2131231071;
        public static final int nav_graph = 2131231073;
        public static final int navigationView = 2131231075;
        public static final int next = 2131231086;
        public static final int no_item = 2131231089;
        public static final int noorder_text = 2131231091;
        public static final int order_id = 2131231100;
        public static final int our_process = 2131231321;
        public static final int password_et = 2131231111;
        public static final int phone = 2131231117;
        public static final int phone_et = 2131231118;
        public static final int place_order = 2131231120;
        public static final int postcode = 2131231123;
        public static final int price = 2131231124;
        public static final int prize = 2131231125;
        public static final int prize_range = 2131231126;
        public static final int profile = 2131231127;
        public static final int profile_Fragment = 2131231128;
        public static final int progreeWheel = 2131231129;
        public static final int recycler_view = 2131231135;
        public static final int recyclerview = 2131231136;
        public static final int region = 2131231137;
        public static final int register_btn = 2131231138;
        public static final int register_tv = 2131231139;
        public static final int remove = 2131231140;
        public static final int scrollView2 = 2131231158;
        public static final int search = 2131231160;
        public static final int search_text = 2131231170;
        public static final int send_msg_btn = 2131231175;
        public static final int status = 2131231211;
        public static final int streetaddress = 2131231213;
        public static final int sub_name = 2131231215;
        public static final int subtotal = 2131231218;
        public static final int tabLayout = 2131231220;
        public static final int text = 2131231239;
        public static final int text1 = 2131231240;
        public static final int textView = 2131231248;
        public static final int textView1 = 2131231249;
        public static final int textView10 = 2131231250;
        public static final int textView11 = 2131231251;
        public static final int textView12 = 2131231252;
        public static final int textView13 = 2131231253;
        public static final int textView14 = 2131231254;
        public static final int textView2 = 2131231255;
        public static final int textView3 = 2131231256;
        public static final int textView4 = 2131231257;
        public static final int textView5 = 2131231258;
        public static final int textView6 = 2131231259;
        public static final int textView7 = 2131231260;
        public static final int textView8 = 2131231261;
        public static final int textView9 = 2131231262;
        public static final int title = 2131231273;
        public static final int title_et = 2131231276;
        public static final int title_text = 2131231278;
        public static final int total = 2131231282;
        public static final int towndistict = 2131231284;
        public static final int username_et = 2131231298;
        public static final int username_tv = 2131231299;
        public static final int view = 2131231302;
        public static final int viewpager = 2131231310;
        public static final int viewpager2 = 2131231311;
        public static final int webView = 2131231314;
        public static final int website = 2131231315;
        public static final int wishlist = 2131231317;
        public static final int wishlist_add = 2131231318;
        public static final int wishlist_bottem_Fragment = 2131231319;
        public static final int wishlist_remove = 2131231320;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_home = 2131427356;
        public static final int activity_login = 2131427357;
        public static final int activity_product_detail = 2131427358;
        public static final int activity_register = 2131427359;
        public static final int activity_slider = 2131427360;
        public static final int activity_web_view = 2131427361;
        public static final int fragment_about_us_ = 2131427378;
        public static final int fragment_addtocart_ = 2131427379;
        public static final int fragment_cement_ = 2131427380;
        public static final int fragment_checkout_ = 2131427381;
        public static final int fragment_contactus_ = 2131427382;
        public static final int fragment_download_ = 2131427383;
        public static final int fragment_home_ = 2131427384;
        public static final int fragment_my_orders_ = 2131427385;
        public static final int fragment_porcelain__slab_ = 2131427386;
        public static final int fragment_profile_ = 2131427387;
        public static final int fragment_search_ = 2131427388;
        public static final int fragment_urban__cement_ = 2131427389;
        public static final int fragment_wishlist_ = 2131427390;
        public static final int fragment_wishlist_bottem_ = 2131427391;
        public static final int inflate_progress_bar = 2131427393;
        public static final int item_aboutus_review = 2131427394;
        public static final int item_cartview = 2131427395;
        public static final int item_categories = 2131427396;
        public static final int item_cement = 2131427397;
        public static final int item_dawnload = 2131427398;
        public static final int item_myorders = 2131427400;
        public static final int item_placeorder = 2131427401;
        public static final int item_porcelainslab = 2131427402;
        public static final int item_search = 2131427403;
        public static final int item_urbancement = 2131427404;
        public static final int item_viwpager = 2131427405;
        public static final int item_wishlist = 2131427406;
        public static final int itemspinner = 2131427407;
        public static final int nav_header_dashboard = 2131427456;
        public static final int splesh_main = 2131427466;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottem_menu = 2131492864;
        public static final int menu_navigation_drawer = 2131492865;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131623936;

        private navigation() {
        }
    }

    public static final class string {
        public static final int _2020_new_products = 2131755008;
        public static final int app_name = 2131755037;
        public static final int cart = 2131755041;
        public static final int close = 2131755047;
        public static final int download = 2131755049;
        public static final int hello_blank_fragment = 2131755054;
        public static final int home = 2131755056;
        public static final int open = 2131755134;
        public static final int our_process = 2131755135;
        public static final int place_order = 2131755141;
        public static final int product = 2131755142;
        public static final int shipping = 2131755144;
        public static final int subtotal = 2131755146;
        public static final int top_month_sellers = 2131755147;
        public static final int total = 2131755148;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Topstar = 2131821149;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }

    private R() {
    }
}

/*
 * Maps symbolic names to the integer IDs of string resources, so code can fetch text through
 * Android's Resources lookups without writing raw numbers. Each field is a compile-time constant
 * in the standard Android layout: the top byte 0x7f marks the app's own package, the next byte
 * 0x06 marks the string type in this resource table, and the low 16 bits are the entry index. The
 * values climb from 0x7f060000 to 0x7f060245, one step per field, giving 582 entries. No text or
 * state lives here, and each number is only meaningful while it matches the compiled resource
 * table it was generated with.
 */
package com.veldevia.ui.sangrahana.standalone;

/**
 * Declared final with no explicit constructor, so it cannot be subclassed but still gets the
 * default public no-argument constructor; an instance would hold nothing, since every member is
 * static. The class is top level and its name contains a dollar sign, so members are referred to
 * as R$string.hello, dollar sign included. Every field is public static final int with a constant
 * initializer, so javac copies the literal into each class that reads it; after the resource table
 * is regenerated, classes compiled against older values keep the old numbers until they are
 * recompiled too.
 */
public final class R$string {
	/**
	 * The entry index is the value minus 0x7f060000, so hello is index 0. In decimal the value is
	 * 2131099648, which is a positive int because the top bit of 0x7f is clear. Passing it to
	 * Resources.getString returns whatever text the table holds at that index; the field itself
	 * stores no text.
	 */
	public static final int hello = 0x7f060000;
	/**
	 * Worked split of the layout: 0x7f060001 breaks into package 0x7f, type 0x06 and entry 0x0001,
	 * so app_name is entry 1 of the string type. If the table has no entry at an index,
	 * Resources.getString throws Resources.NotFoundException rather than returning null.
	 */
	public static final int app_name = 0x7f060001;
	public static final int app_first_name = 0x7f060002;
	public static final int app_last_name = 0x7f060003;
	/**
	 * A name that reads like a date still holds only an index, 0x04 here. The date itself is text
	 * in the resource table, so any caller that needs a date value has to parse the string the
	 * lookup returns.
	 */
	public static final int RELEASE_DATE = 0x7f060004;
	/**
	 * This field and its neighbours down through ACTIVATION_URL have names that read like
	 * switches, package names and URLs, but each one is a string ID. A value such as
	 * WS_INTEGRATION or REGISTER_WITH_SERVER therefore comes back as text, and reading it as a
	 * boolean means converting that returned string.
	 */
	public static final int WS_INTEGRATION = 0x7f060005;
	public static final int VALIDITY_PERIOD = 0x7f060006;
	/**
	 * APP_PACKAGE and the other fields ending in _APP_PACKAGE resolve to package text held in
	 * resources. Changing which package is named is an edit to the resource table, and this number
	 * stays the same as long as the entry keeps its index.
	 */
	public static final int APP_PACKAGE = 0x7f060007;
	public static final int REGISTER_WITH_SERVER = 0x7f060008;
	public static final int REGISTER_WITH_ACTIVATION_CODE = 0x7f060009;
	public static final int SEND_ACTIVATION_STATUS_TO_SERVER = 0x7f06000a;
	public static final int SEND_REGISTERED_WELCOME_MAIL = 0x7f06000b;
	public static final int PAID_APP_PACKAGE = 0x7f06000c;
	public static final int TYCOON_POS_FREE_APP_PACKAGE = 0x7f06000d;
	public static final int PRINTERSHARE_APP_PACKAGE = 0x7f06000e;
	/**
	 * APP_MARKET_URL and APP_BROWSER_URL are indices 0x0f and 0x10, that is 15 and 16. The
	 * addresses themselves live in the table, and editing them does not touch this class.
	 */
	public static final int APP_MARKET_URL = 0x7f06000f;
	public static final int APP_BROWSER_URL = 0x7f060010;
	public static final int AIRTEL_FSE_PAID_APP_PACKAGE = 0x7f060011;
	public static final int AIRTEL_FSE_FREE_APP_PACKAGE = 0x7f060012;
	public static final int TOPUP_APP_PACKAGE = 0x7f060013;
	public static final int LAST_MILE_APP_PACKAGE = 0x7f060014;
	public static final int APTMT_APP_PACKAGE = 0x7f060015;
	/**
	 * REG_URL and ACTIVATION_URL sit at indices 22 and 23. Like the URL fields above, they yield
	 * text, so code that opens a connection has to build its URL from the returned string.
	 */
	public static final int REG_URL = 0x7f060016;
	public static final int ACTIVATION_URL = 0x7f060017;
	public static final int admob_id = 0x7f060018;
	/**
	 * The three CUSTOMER_CARE_ fields, at indices 25, 26 and 27, point at contact text. That text
	 * arrives as a string and not as a number, so formatting such as leading zeros or a plus sign
	 * survives the lookup.
	 */
	public static final int CUSTOMER_CARE_CALL_PHONE = 0x7f060019;
	public static final int CUSTOMER_CARE_SMS_PHONE = 0x7f06001a;
	public static final int CUSTOMER_CARE_EMAIL = 0x7f06001b;
	public static final int CUSTOM_TITLE_BAR = 0x7f06001c;
	/**
	 * The feature_ fields from here through feature_inbox_smses, with outlets_by_route and
	 * allow_bill_discount among them, are all of the string type and span indices 0x1d to 0x35.
	 * Any on or off meaning has to come from the text they resolve to.
	 */
	public static final int feature_sales = 0x7f06001d;
	public static final int feature_purchase = 0x7f06001e;
	public static final int feature_sales_quote = 0x7f06001f;
	public static final int feature_sales_margine = 0x7f060020;
	public static final int feature_sales_offers = 0x7f060021;
	public static final int feature_expense_booking = 0x7f060022;
	public static final int feature_barcode_reader = 0x7f060023;
	public static final int feature_shortcode_number = 0x7f060024;
	public static final int feature_sales_item_priority = 0x7f060025;
	public static final int feature_decimal_round_off = 0x7f060026;
	public static final int feature_bill_amount_round_off = 0x7f060027;
	public static final int feature_is_sales_target = 0x7f060028;
	public static final int feature_lvl_licence_check = 0x7f060029;
	public static final int outlets_by_route = 0x7f06002a;
	public static final int feature_is_epson_printer = 0x7f06002b;
	public static final int feature_order = 0x7f06002c;
	public static final int allow_bill_discount = 0x7f06002d;
	public static final int feature_is_lastmile_app = 0x7f06002e;
	public static final int feature_is_allow_bill_item_rate_edit = 0x7f06002f;
	public static final int feature_is_aptmt_app = 0x7f060030;
	public static final int feature_is_id_on_setup = 0x7f060031;
	public static final int feature_hotel_app = 0x7f060032;
	public static final int feature_card_payment = 0x7f060033;
	public static final int feature_is_currency_app = 0x7f060034;
	public static final int feature_inbox_smses = 0x7f060035;
	/**
	 * currency_app_operator_type sits between feature_ fields at index 0x36, which is 54. Like
	 * those fields, it resolves to text and not to a number or enum.
	 */
	public static final int currency_app_operator_type = 0x7f060036;
	/**
	 * Two runs of five per-prefix fields follow: the _top_up names at 0x38 to 0x3c and the
	 * _recharge_number names at 0x3d to 0x41. Their second and third prefixes swap order between
	 * the runs, so pairing them by offset goes wrong. For example, the second _top_up field is
	 * 0x7f060039, and adding 5 gives 0x7f06003e, which is the second _recharge_number field, whose
	 * prefix differs from that top-up field's prefix.
	 */
	public static final int feature_top_up_app = 0x7f060037;
	public static final int airtel_top_up = 0x7f060038;
	public static final int vodafone_top_up = 0x7f060039;
	public static final int docomo_top_up = 0x7f06003a;
	public static final int idea_top_up = 0x7f06003b;
	public static final int aircel_top_up = 0x7f06003c;
	public static final int airtel_recharge_number = 0x7f06003d;
	public static final int docomo_recharge_number = 0x7f06003e;
	public static final int vodafone_recharge_number = 0x7f06003f;
	public static final int idea_recharge_number = 0x7f060040;
	public static final int aircel_recharge_number = 0x7f060041;
	public static final int airtel_goal_sms_query_number = 0x7f060042;
	public static final int airtel_goal_sms_receive_number = 0x7f060043;
	/**
	 * The field ending in fetch_wait_time_secs is a string ID like the rest, so its seconds count
	 * arrives as text. A caller that passes that text to Integer.parseInt gets a
	 * NumberFormatException if the text is anything but a plain integer.
	 */
	public static final int airtel_goal_sms_fetch_wait_time_secs = 0x7f060044;
	public static final int airtel_recharge_sms_receive_number = 0x7f060045;
	public static final int airtel_sim_activation_sms_receive_number = 0x7f060046;
	public static final int airtel_money_receive_number = 0x7f060047;
	public static final int feature_in_app_ad = 0x7f060048;
	public static final int loading = 0x7f060049;
	/**
	 * From here on, most names are upper case. Java matches identifiers case-sensitively, so More
	 * at index 0x5f and BUTTON_MORE at 0x156 are separate fields with separate texts.
	 */
	public static final int SANGRAHANA_RETAIL = 0x7f06004a;
	public static final int CLIENTS = 0x7f06004b;
	public static final int FLATS = 0x7f06004c;
	public static final int GROUPS = 0x7f06004d;
	public static final int PICK_UP_ENTRIES = 0x7f06004e;
	public static final int ACTION_LIST = 0x7f06004f;
	public static final int TYCOON_POINT_ADDRESS = 0x7f060050;
	public static final int PICK_UP_DETAILS = 0x7f060051;
	public static final int DROP_ENTRIES = 0x7f060052;
	public static final int DROP_DETAILS = 0x7f060053;
	public static final int SET_APP_LOCK = 0x7f060054;
	public static final int ASK_APP_LOCK = 0x7f060055;
	public static final int ABOUT_US = 0x7f060056;
	public static final int PAYMENT_SCREEN = 0x7f060057;
	public static final int BEAT_PAYMENT_SCREEN_CLIENT = 0x7f060058;
	public static final int CLIENT_DETAIL_SCREEN = 0x7f060059;
	public static final int DEPOSIT_SCREEN = 0x7f06005a;
	public static final int CANCEL_SCREEN = 0x7f06005b;
	public static final int TRANSACTION_DETAILS_SCREEN = 0x7f06005c;
	/**
	 * Each identifier has to be written exactly as declared, as with OFFILNE_SYNC_MESSAGE and
	 * OFFILNE_EXECUTES_MAX_LIMIT at 0x5d and 0x5e. Renaming a field changes only the Java name:
	 * the resource entry keeps its index, and any source that still uses the old name stops
	 * compiling. A limit fetched through the second field also comes back as text.
	 */
	public static final int OFFILNE_SYNC_MESSAGE = 0x7f06005d;
	public static final int OFFILNE_EXECUTES_MAX_LIMIT = 0x7f06005e;
	public static final int More = 0x7f06005f;
	public static final int BEAT = 0x7f060060;
	public static final int RELOGIN = 0x7f060061;
	public static final int ACTUAL_AMNT_TO_TRANSACT_IS = 0x7f060062;
	public static final int ENTERED_RECEIPT = 0x7f060063;
	public static final int prompt = 0x7f060064;
	public static final int RETRY_DOWNLOAD = 0x7f060065;
	public static final int PICK_UPS = 0x7f060066;
	public static final int DROPS = 0x7f060067;
	public static final int ABOUT = 0x7f060068;
	public static final int CHANGE_APP_LOCK_CODE = 0x7f060069;
	public static final int SYNC_WITH_SERVER = 0x7f06006a;
	public static final int DEPOSITS = 0x7f06006b;
	public static final int TOPUPPER = 0x7f06006c;
	public static final int LAST_TRANSACTION = 0x7f06006d;
	public static final int LOGIN = 0x7f06006e;
	public static final int CONTINUE = 0x7f06006f;
	public static final int EXIT = 0x7f060070;
	public static final int DOWNLOAD = 0x7f060071;
	/**
	 * YES and NO are just the neighbouring indices 0x72 and 0x73. Each text is looked up on its
	 * own, and nothing in this class ties them to any dialog.
	 */
	public static final int YES = 0x7f060072;
	public static final int NO = 0x7f060073;
	public static final int BACK = 0x7f060074;
	public static final int ADDRESS = 0x7f060075;
	public static final int HOME = 0x7f060076;
	public static final int SUBMIT = 0x7f060077;
	public static final int CANCEL = 0x7f060078;
	public static final int SET = 0x7f060079;
	public static final int CALL_PHONE = 0x7f06007a;
	public static final int CALL_MOBILE = 0x7f06007b;
	public static final int DETAILS = 0x7f06007c;
	public static final int MAKE_PAYMENT = 0x7f06007d;
	public static final int PASSWORD = 0x7f06007e;
	public static final int USER_ID = 0x7f06007f;
	public static final int CURRENT_TRANSACTION = 0x7f060080;
	public static final int USER_RECEIPT = 0x7f060081;
	public static final int APP_LOCK_CODE_OLD = 0x7f060082;
	public static final int APP_LOCK_CODE = 0x7f060083;
	public static final int CLIENT_CODE = 0x7f060084;
	public static final int REMARKS = 0x7f060085;
	public static final int APP_DETAILS = 0x7f060086;
	public static final int NAME = 0x7f060087;
	public static final int CITY = 0x7f060088;
	public static final int PIN = 0x7f060089;
	public static final int PHONE = 0x7f06008a;
	public static final int MOBILE = 0x7f06008b;
	public static final int EMAIL = 0x7f06008c;
	public static final int TYCOON_POINT = 0x7f06008d;
	public static final int CUSTOMER = 0x7f06008e;
	public static final int AMNT_TO_TRANSACT = 0x7f06008f;
	public static final int LAST_TRANSACTION_AMNT = 0x7f060090;
	public static final int LAST_TRANSACTION_RECIEPT = 0x7f060091;
	public static final int TRANSACTION_ACCOUNT = 0x7f060092;
	public static final int SET_LOCK_CODE_DESCRIPTION = 0x7f060093;
	public static final int CREDIT_LIMIT = 0x7f060094;
	public static final int CURRENT_CREDIT = 0x7f060095;
	public static final int DATE_TIME = 0x7f060096;
	/**
	 * The message IDs from ENTER_VALID_USER_ID at 0x97 through ENTER_REASON_FOR_CANCEL at 0xb1
	 * carry no format arguments on the Java side. If a text in the table contains placeholders,
	 * the caller fills them through Resources.getString(int, Object...), not through the plain
	 * getString(int).
	 */
	public static final int ENTER_VALID_USER_ID = 0x7f060097;
	public static final int ENTER_VALID_PASSWORD = 0x7f060098;
	public static final int WANT_TO_EXIT = 0x7f060099;
	public static final int WANT_TO_DOWNLOAD = 0x7f06009a;
	public static final int WANT_TO_CHANGE_APP_LOCK_CODE = 0x7f06009b;
	public static final int ENTER_CORRECT_AMNT = 0x7f06009c;
	public static final int ENTER_TRANSACTION_RECEIPT= 0x7f06009d;
	public static final int WANT_TO_SUMBIT_TRANSACTION = 0x7f06009e;
	public static final int WANT_TO_CANCEL_TRANSACTION = 0x7f06009f;
	public static final int NO_SHOW_SUMBIT_TRANSACTION = 0x7f0600a0;
	public static final int SUBMIT_FAIL = 0x7f0600a1;
	public static final int SUBMIT_SUCCESS = 0x7f0600a2;
	public static final int CANCEL_SUCCESS = 0x7f0600a3;
	public static final int SET_DEVICE_DATE_IS_WRONG = 0x7f0600a4;
	public static final int ENTER_VALID_APP_LOCK_CODE = 0x7f0600a5;
	public static final int ENTER_VALID_APP_LOCK_CODE_ORG = 0x7f0600a6;
	public static final int ENTER_VALID_CLIENT_LOCK_CODE = 0x7f0600a7;
	public static final int ENTER_VALID_CURR_APP_LOCK_CODE = 0x7f0600a8;
	public static final int WANT_TO_SET_APP_LOCK_CODE = 0x7f0600a9;
	public static final int APP_LOCK_WRONG_CODE = 0x7f0600aa;
	public static final int CLIENT_LOCK_WRONG_CODE = 0x7f0600ab;
	public static final int APP_LOCK_WRONG_CODE_ATTEMPTS_OVER = 0x7f0600ac;
	public static final int WANT_TO_CALL_CUST_CARE = 0x7f0600ad;
	public static final int WANT_TO_CALL_CLIENT = 0x7f0600ae;
	public static final int CANT_COLLECT = 0x7f0600af;
	public static final int CANT_DEPOSIT_MORE_THAN_CREDIT = 0x7f0600b0;
	public static final int ENTER_REASON_FOR_CANCEL = 0x7f0600b1;
	/**
	 * The progress-style names from VALIDATING_USER to DOWNLOADING_META_DATA run from 0xb2 to
	 * 0xbd, which is 178 to 189. They are adjacent only by index; the order in which any screen
	 * shows them is not set here.
	 */
	public static final int VALIDATING_USER = 0x7f0600b2;
	public static final int SUMBITTING_TRANSACTION = 0x7f0600b3;
	public static final int CHECKING_GROUPS = 0x7f0600b4;
	public static final int DOWNLOADING_GROUPS = 0x7f0600b5;
	public static final int CHECKING_TYCOONS = 0x7f0600b6;
	public static final int CHECKING_TYCOON_ITEMS = 0x7f0600b7;
	public static final int DOWNLOADING_TYCOONS = 0x7f0600b8;
	public static final int DOWNLOADING_TYCOON_ITEMS = 0x7f0600b9;
	public static final int CHECKING_BILLS = 0x7f0600ba;
	public static final int DOWNLOADING_BILLS = 0x7f0600bb;
	public static final int DOWNLOADING_ACCOUNT_BALANCES = 0x7f0600bc;
	public static final int DOWNLOADING_META_DATA = 0x7f0600bd;
	public static final int VALIDATE_ACTION_CODE = 0x7f0600be;
	public static final int SUMBITTING_SAVED_TRANSACTION = 0x7f0600bf;
	public static final int NO_RECORDED_TRANSACTION = 0x7f0600c0;
	public static final int VERSION = 0x7f0600c1;
	public static final int TRIAL = 0x7f0600c2;
	public static final int VISIT_FOR_MORE_INFO = 0x7f0600c3;
	public static final int PLEASE_CALL_ON_BELOW_NUMS = 0x7f0600c4;
	public static final int EXECUTE_PENDING_SUBMITS_BEFORE_DEPOSIT = 0x7f0600c5;
	public static final int CHECKING_BILL_ITEMS = 0x7f0600c6;
	public static final int DOWNLOADING_BILL_ITEMS = 0x7f0600c7;
	public static final int BILL_PICK_UPS = 0x7f0600c8;
	public static final int BILL_PICK_UP_ENTRIES = 0x7f0600c9;
	public static final int BILL_NUMBER = 0x7f0600ca;
	public static final int TRANSACTIONS = 0x7f0600cb;
	public static final int ABOUT_TEXT = 0x7f0600cc;
	public static final int TYCOON_ADVERTISE = 0x7f0600cd;
	public static final int DATE_WISE_BILLS = 0x7f0600ce;
	public static final int CLIENT_WISE_BILLS = 0x7f0600cf;
	public static final int CLIENT_BILLS_LIST = 0x7f0600d0;
	public static final int CLIENT_BILLS_PAYMENT = 0x7f0600d1;
	public static final int DATEWISE_TRANSACTIONS = 0x7f0600d2;
	/**
	 * PAYMENT_TYPE_CASH and PAYMENT_TYPE_CHEQUE at 0xd3 and 0xd4 are separate entries from CASH
	 * and CREDIT at 0x160 and 0x161. The table can give them different wording, so swapping one
	 * field for the other is a visible change.
	 */
	public static final int PAYMENT_TYPE_CASH = 0x7f0600d3;
	public static final int PAYMENT_TYPE_CHEQUE = 0x7f0600d4;
	public static final int NO_BILLS = 0x7f0600d5;
	public static final int NO_SALES = 0x7f0600d6;
	public static final int NO_SALES_PRINT = 0x7f0600d7;
	/**
	 * NO_TAX at 0xd8 and NO_Tax_PRINT at 0xd9 use different letter case in their second word. Each
	 * must be written exactly as declared, because Java will not match NO_TAX_PRINT to either one.
	 */
	public static final int NO_TAX = 0x7f0600d8;
	public static final int NO_Tax_PRINT = 0x7f0600d9;
	public static final int PRINTER_NOT_CONNECTED = 0x7f0600da;
	public static final int NO_TRANSACTIONS = 0x7f0600db;
	public static final int NO_ITEMS_FOUND = 0x7f0600dc;
	public static final int PRINT_SHARE_MSG = 0x7f0600dd;
	/**
	 * The lower-case names from send to discoverable cover 0xde to 0xf0, which is 222 to 240, in
	 * the same string type as the upper-case ones. The naming style makes no difference to how
	 * they are looked up.
	 */
	public static final int send = 0x7f0600de;
	public static final int connect_bluetooth = 0x7f0600df;
	public static final int disconnect = 0x7f0600e0;
	public static final int test_print = 0x7f0600e1;
	public static final int scroll_page = 0x7f0600e2;
	public static final int not_connected = 0x7f0600e3;
	public static final int bt_not_enabled_leaving = 0x7f0600e4;
	public static final int title_connecting = 0x7f0600e5;
	public static final int title_connected_to = 0x7f0600e6;
	public static final int title_not_connected = 0x7f0600e7;
	public static final int scanning = 0x7f0600e8;
	public static final int select_device = 0x7f0600e9;
	public static final int none_paired = 0x7f0600ea;
	public static final int none_found = 0x7f0600eb;
	public static final int title_paired_devices = 0x7f0600ec;
	public static final int title_other_devices = 0x7f0600ed;
	public static final int button_scan = 0x7f0600ee;
	public static final int connect = 0x7f0600ef;
	public static final int discoverable = 0x7f0600f0;
	public static final int VOUCHER_SETTINGS_LENGTH_NOT_SET = 0x7f0600f1;
	/**
	 * The export_ fields run from 0xf2 to 0x10a, which is 242 to 266. LOGO_CHOOSE_TEXT then takes
	 * 0x10b before the import_ fields start at 0x10c, so code that walks a numeric range of these
	 * IDs would pick up that unrelated entry.
	 */
	public static final int export_clients = 0x7f0600f2;
	public static final int export_flats = 0x7f0600f3;
	public static final int export_commodities = 0x7f0600f4;
	public static final int export_stock = 0x7f0600f5;
	public static final int export_priority = 0x7f0600f6;
	public static final int export_stock_price = 0x7f0600f7;
	public static final int export_stock_and_price = 0x7f0600f8;
	public static final int export_categories = 0x7f0600f9;
	public static final int export_route = 0x7f0600fa;
	public static final int export_block = 0x7f0600fb;
	public static final int export_deposits = 0x7f0600fc;
	public static final int export_bills = 0x7f0600fd;
	public static final int export_topup = 0x7f0600fe;
	public static final int export_receipts = 0x7f0600ff;
	public static final int export_orders = 0x7f060100;
	public static final int export_sales_report = 0x7f060101;
	/**
	 * export_UOA_report at 0x102 and export_UONA_report at 0x105 are three entries apart. Field
	 * order here follows the index, not any grouping by name.
	 */
	public static final int export_UOA_report = 0x7f060102;
	public static final int export_currency_day_ledger_report = 0x7f060103;
	public static final int export_sim_day_ledger_report = 0x7f060104;
	public static final int export_UONA_report = 0x7f060105;
	public static final int export_orders_report = 0x7f060106;
	public static final int export_transactions = 0x7f060107;
	public static final int export_tax = 0x7f060108;
	public static final int export_sales_return_report = 0x7f060109;
	public static final int export_bills_return_report = 0x7f06010a;
	public static final int LOGO_CHOOSE_TEXT = 0x7f06010b;
	/**
	 * There are eight import_ fields, 0x10c to 0x113, against twenty-five export_ fields, and
	 * import_routes is plural where export_route is singular. A name made by swapping the prefix
	 * of an existing field may therefore not exist.
	 */
	public static final int import_commodities = 0x7f06010c;
	public static final int import_stock = 0x7f06010d;
	public static final int import_priority = 0x7f06010e;
	public static final int import_stock_price = 0x7f06010f;
	public static final int import_stock_and_price = 0x7f060110;
	public static final int import_categories = 0x7f060111;
	public static final int import_routes = 0x7f060112;
	public static final int import_clients = 0x7f060113;
	/**
	 * WANT_TO_DELETE and WANT_TO_DELETE_ALL are two entries, 0x114 and 0x115, so the single and
	 * bulk confirmations can carry different wording.
	 */
	public static final int WANT_TO_DELETE = 0x7f060114;
	public static final int WANT_TO_DELETE_ALL = 0x7f060115;
	/**
	 * The SALES_REPORTS_ fields are split into two runs. The first covers 0x116 to 0x11f,
	 * unrelated names fill 0x120 to 0x12f, and the prefix resumes at 0x130 through 0x134. Counting
	 * from the first SALES_REPORTS_ ID would therefore cross into other entries.
	 */
	public static final int SALES_REPORTS_DEPOSITES = 0x7f060116;
	public static final int SALES_REPORTS_SALES = 0x7f060117;
	public static final int SALES_REPORTS_BILLS = 0x7f060118;
	public static final int SALES_REPORTS_ORDERS = 0x7f060119;
	public static final int SALES_REPORTS_RECEIPTS = 0x7f06011a;
	public static final int SALES_REPORTS_EXPENSES = 0x7f06011b;
	public static final int SALES_REPORTS_TAX = 0x7f06011c;
	public static final int SALES_REPORTS_DAY_REPORT = 0x7f06011d;
	public static final int SALES_REPORTS_RETURN_SALES = 0x7f06011e;
	public static final int SALES_REPORTS_SALES_SUMMARY = 0x7f06011f;
	public static final int RECHARGE_SALES = 0x7f060120;
	public static final int SIM_ACTIVATIONS = 0x7f060121;
	public static final int MONTHLY_LEDGER = 0x7f060122;
	public static final int TALLY_REPORT = 0x7f060123;
	public static final int MISC_REPORT = 0x7f060124;
	public static final int SMS_INBOX = 0x7f060125;
	public static final int ACTIVATION_TRACKER = 0x7f060126;
	public static final int MY_GOAL = 0x7f060127;
	public static final int TOP_UP_SALES = 0x7f060128;
	public static final int TOP_UP_REPORT = 0x7f060129;
	public static final int SIM_TOOL_KIT = 0x7f06012a;
	public static final int RECHARGE_TRACKER = 0x7f06012b;
	public static final int DASHBOARD = 0x7f06012c;
	public static final int MONEY = 0x7f06012d;
	public static final int RETAILER_SIM_REPORT = 0x7f06012e;
	public static final int CURRENCY_REPORT = 0x7f06012f;
	public static final int SALES_REPORTS_RETURN_BILLS = 0x7f060130;
	public static final int SALES_REPORTS_HELP = 0x7f060131;
	public static final int SALES_REPORTS_CLIENT = 0x7f060132;
	public static final int SALES_REPORTS_CLIENTS = 0x7f060133;
	public static final int SALES_REPORTS_STOCK = 0x7f060134;
	public static final int SALES_STOCK = 0x7f060135;
	public static final int SALES_EXPORTS = 0x7f060136;
	public static final int SALES_MISCELLANEOUS = 0x7f060137;
	/**
	 * PRITER_SHARE_PATH at 0x138 yields a path as text from the table. Any file access built on it
	 * depends on that text, not on anything stored in this field.
	 */
	public static final int PRITER_SHARE_PATH = 0x7f060138;
	public static final int priority_prompt = 0x7f060139;
	public static final int sales_tax_prompt = 0x7f06013a;
	public static final int prompt_shipping_addr = 0x7f06013b;
	public static final int prompt_pdf_text_style = 0x7f06013c;
	public static final int choose_category = 0x7f06013d;
	/**
	 * The menu_ labels span 0x13e to 0x154, with SMS sitting inside the run at 0x147. A loop over
	 * that range would include it.
	 */
	public static final int menu_delete = 0x7f06013e;
	public static final int menu_help = 0x7f06013f;
	public static final int menu_cancel = 0x7f060140;
	public static final int menu_add_new = 0x7f060141;
	public static final int menu_delete_all = 0x7f060142;
	public static final int menu_export_xls = 0x7f060143;
	public static final int menu_mail_xls = 0x7f060144;
	public static final int menu_view_xls = 0x7f060145;
	public static final int menu_import_xls = 0x7f060146;
	public static final int SMS = 0x7f060147;
	public static final int menu_print_tycoon = 0x7f060148;
	public static final int menu_print_share = 0x7f060149;
	public static final int menu_view_pdf = 0x7f06014a;
	public static final int menu_mail_pdf = 0x7f06014b;
	public static final int menu_export_pdf = 0x7f06014c;
	public static final int menu_select_date = 0x7f06014d;
	public static final int menu_select_today = 0x7f06014e;
	public static final int menu_select_all = 0x7f06014f;
	public static final int menu_print_all = 0x7f060150;
	public static final int menu_clear_all_stock = 0x7f060151;
	public static final int menu_clear_all_priority = 0x7f060152;
	public static final int menu_save_all_stock = 0x7f060153;
	public static final int menu_adjust_all = 0x7f060154;
	public static final int BUTTON_ACTIONS = 0x7f060155;
	public static final int BUTTON_MORE = 0x7f060156;
	/**
	 * ALL and the _OLD fields at 0x157 to 0x15d are text labels only. No day counts are stored
	 * here, so any time span a filter applies has to be defined wherever the filter runs.
	 */
	public static final int ALL = 0x7f060157;
	public static final int DAY_OLD = 0x7f060158;
	public static final int WEEK_OLD = 0x7f060159;
	public static final int MONTH_OLD = 0x7f06015a;
	public static final int QUARTER_OLD = 0x7f06015b;
	public static final int HALF_YEAR_OLD = 0x7f06015c;
	public static final int YEAR_OLD = 0x7f06015d;
	public static final int RECEIPT = 0x7f06015e;
	public static final int RECEIPTS = 0x7f06015f;
	public static final int CASH = 0x7f060160;
	public static final int CREDIT = 0x7f060161;
	public static final int bills_and_receipts = 0x7f060162;
	public static final int title_activity_tycoon_smbcurrency = 0x7f060163;
	public static final int action_settings = 0x7f060164;
	/**
	 * hello_world at 0x165 is a separate entry from hello at 0x7f060000; the two fields reach two
	 * different texts.
	 */
	public static final int hello_world = 0x7f060165;
	/**
	 * From main_button_discovery at 0x166, the names follow a screen_widget_role pattern such as
	 * text_button_print. The pattern is naming only, and the IDs keep their single steps.
	 */
	public static final int main_button_discovery = 0x7f060166;
	public static final int main_button_open = 0x7f060167;
	public static final int main_button_close = 0x7f060168;
	public static final int main_button_text = 0x7f060169;
	public static final int main_button_image = 0x7f06016a;
	public static final int main_button_barcode = 0x7f06016b;
	public static final int main_button_2dcode = 0x7f06016c;
	public static final int main_button_pagemode = 0x7f06016d;
	public static final int main_button_cut = 0x7f06016e;
	public static final int main_button_getstatustate = 0x7f06016f;
	public static final int main_button_getname = 0x7f060170;
	public static final int discovery_label_devtype = 0x7f060171;
	/**
	 * discovery_radio_tcp, open_radio_tcp and getname_radio_tcp are three IDs, 0x172, 0x177 and
	 * 0x19f. The same label on three screens is therefore three entries that can hold different
	 * text.
	 */
	public static final int discovery_radio_tcp = 0x7f060172;
	public static final int discovery_radio_blueooth = 0x7f060173;
	public static final int discovery_label_printerlist = 0x7f060174;
	public static final int open_button_open = 0x7f060175;
	public static final int open_label_devtype = 0x7f060176;
	public static final int open_radio_tcp = 0x7f060177;
	public static final int open_radio_blueooth = 0x7f060178;
	public static final int open_label_ip = 0x7f060179;
	public static final int open_label_pritner = 0x7f06017a;
	public static final int open_label_langname = 0x7f06017b;
	public static final int text_button_print = 0x7f06017c;
	public static final int text_label_text = 0x7f06017d;
	public static final int text_edit_text = 0x7f06017e;
	public static final int text_label_font = 0x7f06017f;
	public static final int text_label_align = 0x7f060180;
	public static final int text_label_linespace = 0x7f060181;
	public static final int text_label_language = 0x7f060182;
	public static final int text_label_size = 0x7f060183;
	public static final int text_label_style = 0x7f060184;
	public static final int text_label_style_bold = 0x7f060185;
	public static final int text_label_underline = 0x7f060186;
	public static final int text_label_xpositon = 0x7f060187;
	public static final int text_label_feedunit = 0x7f060188;
	public static final int image_button_print = 0x7f060189;
	public static final int image_button_select = 0x7f06018a;
	public static final int image_view_preview = 0x7f06018b;
	public static final int barcode_button_print = 0x7f06018c;
	public static final int barcode_label_type = 0x7f06018d;
	public static final int barcode_label_data = 0x7f06018e;
	public static final int barcode_label_hri = 0x7f06018f;
	public static final int barcode_label_font = 0x7f060190;
	public static final int barcode_label_modulesize = 0x7f060191;
	public static final int code2d_button_print = 0x7f060192;
	public static final int code2d_label_type = 0x7f060193;
	public static final int code2d_label_data = 0x7f060194;
	public static final int code2d_label_level = 0x7f060195;
	public static final int code2d_label_modulesize = 0x7f060196;
	public static final int code2d_label_maxsize = 0x7f060197;
	public static final int pagemode_button_print = 0x7f060198;
	public static final int pagemode_label_text = 0x7f060199;
	public static final int pagemode_label_area = 0x7f06019a;
	public static final int cut_button_print = 0x7f06019b;
	public static final int cut_label_type = 0x7f06019c;
	public static final int getname_button_get = 0x7f06019d;
	public static final int getname_label_devtype = 0x7f06019e;
	public static final int getname_radio_tcp = 0x7f06019f;
	public static final int getname_radio_blueooth = 0x7f0601a0;
	public static final int getname_label_ip = 0x7f0601a1;
	/**
	 * The printername_ IDs run from 0x1a2 to 0x1ae, thirteen labels in all. Their order follows
	 * the index and is not sorted by name.
	 */
	public static final int printername_t88v = 0x7f0601a2;
	public static final int printername_t70 = 0x7f0601a3;
	public static final int printername_u220 = 0x7f0601a4;
	public static final int printername_p60 = 0x7f0601a5;
	public static final int printername_p60ii = 0x7f0601a6;
	public static final int printername_t20 = 0x7f0601a7;
	public static final int printername_t82 = 0x7f0601a8;
	public static final int printername_t81ii = 0x7f0601a9;
	public static final int printername_t82ii = 0x7f0601aa;
	public static final int printername_t70ii = 0x7f0601ab;
	public static final int printername_t90ii = 0x7f0601ac;
	public static final int printername_t20ii = 0x7f0601ad;
	public static final int printername_p80 = 0x7f0601ae;
	/**
	 * The language_ fields are eight entries, 0x1af to 0x1b6, one label per choice. Their text is
	 * looked up, not hard-coded.
	 */
	public static final int language_ank = 0x7f0601af;
	public static final int language_japanese = 0x7f0601b0;
	public static final int language_simplified_chinese = 0x7f0601b1;
	public static final int language_traditional_chinese = 0x7f0601b2;
	public static final int language_korean = 0x7f0601b3;
	public static final int language_thai = 0x7f0601b4;
	public static final int language_vietnamese = 0x7f0601b5;
	public static final int language_other = 0x7f0601b6;
	public static final int font_a = 0x7f0601b7;
	public static final int font_b = 0x7f0601b8;
	public static final int font_c = 0x7f0601b9;
	public static final int align_left = 0x7f0601ba;
	public static final int align_center = 0x7f0601bb;
	public static final int align_right = 0x7f0601bc;
	/**
	 * bartype_ and bardata_ form two parallel runs of sixteen in the same order, starting at 0x1bd
	 * and 0x1cd. For this family, a data ID is the matching type ID plus 0x10: bartype_code39 at
	 * 0x1c3 pairs with bardata_code39 at 0x1d3.
	 */
	public static final int bartype_upca = 0x7f0601bd;
	public static final int bartype_upce = 0x7f0601be;
	public static final int bartype_ean13 = 0x7f0601bf;
	public static final int bartype_jan13 = 0x7f0601c0;
	public static final int bartype_ean8 = 0x7f0601c1;
	public static final int bartype_jan8 = 0x7f0601c2;
	public static final int bartype_code39 = 0x7f0601c3;
	public static final int bartype_itf = 0x7f0601c4;
	public static final int bartype_codabar = 0x7f0601c5;
	public static final int bartype_code93 = 0x7f0601c6;
	public static final int bartype_code128 = 0x7f0601c7;
	public static final int bartype_gs1128 = 0x7f0601c8;
	public static final int bartype_gs1om = 0x7f0601c9;
	public static final int bartype_gs1tr = 0x7f0601ca;
	public static final int bartype_gs1li = 0x7f0601cb;
	public static final int bartype_gs1ex = 0x7f0601cc;
	public static final int bardata_upca = 0x7f0601cd;
	public static final int bardata_upce = 0x7f0601ce;
	public static final int bardata_ean13 = 0x7f0601cf;
	public static final int bardata_jan13 = 0x7f0601d0;
	public static final int bardata_ean8 = 0x7f0601d1;
	public static final int bardata_jan8 = 0x7f0601d2;
	public static final int bardata_code39 = 0x7f0601d3;
	public static final int bardata_itf = 0x7f0601d4;
	public static final int bardata_codabar = 0x7f0601d5;
	public static final int bardata_code93 = 0x7f0601d6;
	public static final int bardata_code128 = 0x7f0601d7;
	public static final int bardata_gs1128 = 0x7f0601d8;
	public static final int bardata_gs1om = 0x7f0601d9;
	public static final int bardata_gs1tr = 0x7f0601da;
	public static final int bardata_gs1li = 0x7f0601db;
	public static final int bardata_gs1ex = 0x7f0601dc;
	/**
	 * code2type_ and code2data_ form two parallel runs of eighteen in the same order, starting at
	 * 0x1dd and 0x1ef. The pairing offset is therefore 0x12, so code2type_qr1 at 0x1df pairs with
	 * code2data_qr1 at 0x1f1, an offset that differs from the bar family above.
	 */
	public static final int code2type_pdf417s = 0x7f0601dd;
	public static final int code2type_pdf417t = 0x7f0601de;
	public static final int code2type_qr1 = 0x7f0601df;
	public static final int code2type_qr2 = 0x7f0601e0;
	public static final int code2type_maxcode2 = 0x7f0601e1;
	public static final int code2type_maxcode3 = 0x7f0601e2;
	public static final int code2type_maxcode4 = 0x7f0601e3;
	public static final int code2type_maxcode5 = 0x7f0601e4;
	public static final int code2type_maxcode6 = 0x7f0601e5;
	public static final int code2type_gr1st = 0x7f0601e6;
	public static final int code2type_gr1so = 0x7f0601e7;
	public static final int code2type_gr1es = 0x7f0601e8;
	public static final int code2type_aztecfull = 0x7f0601e9;
	public static final int code2type_azteccompact = 0x7f0601ea;
	public static final int code2type_dmsquare = 0x7f0601eb;
	public static final int code2type_dmrect_8rows = 0x7f0601ec;
	public static final int code2type_dmrect_12rows = 0x7f0601ed;
	public static final int code2type_dmrect_16rows = 0x7f0601ee;
	public static final int code2data_pdf417s = 0x7f0601ef;
	public static final int code2data_pdf417t = 0x7f0601f0;
	public static final int code2data_qr1 = 0x7f0601f1;
	public static final int code2data_qr2 = 0x7f0601f2;
	public static final int code2data_maxcode2 = 0x7f0601f3;
	public static final int code2data_maxcode3 = 0x7f0601f4;
	public static final int code2data_maxcode4 = 0x7f0601f5;
	public static final int code2data_maxcode5 = 0x7f0601f6;
	public static final int code2data_maxcode6 = 0x7f0601f7;
	public static final int code2data_gr1st = 0x7f0601f8;
	public static final int code2data_gr1so = 0x7f0601f9;
	public static final int code2data_gr1es = 0x7f0601fa;
	public static final int code2data_aztecfull = 0x7f0601fb;
	public static final int code2data_azteccompact = 0x7f0601fc;
	public static final int code2data_dmsquare = 0x7f0601fd;
	public static final int code2data_dmrect_8rows = 0x7f0601fe;
	public static final int code2data_dmrect_12rows = 0x7f0601ff;
	public static final int code2data_dmrect_16rows = 0x7f060200;
	/**
	 * The digit in each level_pdf417_ name is not its index: level_pdf417_0 is entry 0x201, which
	 * is 513, and level_pdf417_8 is 0x209. The four level_qr_ fields follow at 0x20a to 0x20d.
	 */
	public static final int level_pdf417_0 = 0x7f060201;
	public static final int level_pdf417_1 = 0x7f060202;
	public static final int level_pdf417_2 = 0x7f060203;
	public static final int level_pdf417_3 = 0x7f060204;
	public static final int level_pdf417_4 = 0x7f060205;
	public static final int level_pdf417_5 = 0x7f060206;
	public static final int level_pdf417_6 = 0x7f060207;
	public static final int level_pdf417_7 = 0x7f060208;
	public static final int level_pdf417_8 = 0x7f060209;
	public static final int level_qr_l = 0x7f06020a;
	public static final int level_qr_m = 0x7f06020b;
	public static final int level_qr_q = 0x7f06020c;
	public static final int level_qr_h = 0x7f06020d;
	/**
	 * The four hri_ choices sit at 0x20e to 0x211 and the two cuttype_ choices at 0x213 and 0x214,
	 * with pagemode_edit_text between the runs at 0x212.
	 */
	public static final int hri_none = 0x7f06020e;
	public static final int hri_above = 0x7f06020f;
	public static final int hri_below = 0x7f060210;
	public static final int hri_both = 0x7f060211;
	public static final int pagemode_edit_text = 0x7f060212;
	public static final int cuttype_nofeed = 0x7f060213;
	public static final int cuttype_feed = 0x7f060214;
	/**
	 * The field named empty is a non-zero ID, 0x7f060215, which is index 533. The text it resolves
	 * to is read from the table like any other.
	 */
	public static final int empty = 0x7f060215;
	public static final int methoderr_errcode = 0x7f060216;
	public static final int methoderr_method = 0x7f060217;
	/**
	 * The statusmsg_ and errmsg_ fields at 0x218 to 0x21f are separate entries. Joining a status
	 * label to a value is left to the code that builds the message.
	 */
	public static final int statusmsg_result = 0x7f060218;
	public static final int statusmsg_status = 0x7f060219;
	public static final int statusmsg_batterystatus = 0x7f06021a;
	public static final int statusmsg_ipaddress = 0x7f06021b;
	public static final int errmsg_noaddress = 0x7f06021c;
	public static final int errmsg_notext = 0x7f06021d;
	public static final int errmsg_noimage = 0x7f06021e;
	public static final int errmsg_getname = 0x7f06021f;
	public static final int namemsg_name = 0x7f060220;
	public static final int namemsg_language = 0x7f060221;
	public static final int text_label_statusmonitor = 0x7f060222;
	public static final int text_label_enabled = 0x7f060223;
	public static final int text_label_interval = 0x7f060224;
	public static final int text_label_colormode = 0x7f060225;
	public static final int text_label_halftonemethod = 0x7f060226;
	public static final int text_label_brightness = 0x7f060227;
	public static final int mode_mono = 0x7f060228;
	public static final int mode_gray16 = 0x7f060229;
	public static final int halftone_dither = 0x7f06022a;
	public static final int halftone_error_diffusion = 0x7f06022b;
	public static final int halftone_threshold = 0x7f06022c;
	/**
	 * The model_ fields are eight entries, 0x22d to 0x234, exactly 0x7e after the language_ run.
	 * The two runs do not pair by name along that offset: language_thai plus 0x7e lands on
	 * model_thai at 0x232, but language_vietnamese at 0x1b5 plus 0x7e lands on model_southasia at
	 * 0x233.
	 */
	public static final int model_ank = 0x7f06022d;
	public static final int model_japanese = 0x7f06022e;
	public static final int model_chinese = 0x7f06022f;
	public static final int model_taiwan = 0x7f060230;
	public static final int model_korean = 0x7f060231;
	public static final int model_thai = 0x7f060232;
	public static final int model_southasia = 0x7f060233;
	public static final int model_other = 0x7f060234;
	public static final int main_button_logsettings = 0x7f060235;
	public static final int logsettings_button_setting = 0x7f060236;
	public static final int logsettings_label_enabled = 0x7f060237;
	public static final int logsettings_label_ip = 0x7f060238;
	/**
	 * The logsettings_dummy_ fields yield text, so a port or size taken from them must be parsed
	 * as a number. Labels and dummies are interleaved, with label_port at 0x23a, label_logsize at
	 * 0x23b and dummy_port at 0x23c, so no fixed offset links a label to its dummy.
	 */
	public static final int logsettings_dummy_ip = 0x7f060239;
	public static final int logsettings_label_port = 0x7f06023a;
	public static final int logsettings_label_logsize = 0x7f06023b;
	public static final int logsettings_dummy_port = 0x7f06023c;
	public static final int logsettings_dummy_logsize = 0x7f06023d;
	public static final int logsettings_label_savesettingspermanently = 0x7f06023e;
	public static final int logsettings_label_loglevel = 0x7f06023f;
	/**
	 * The log_ choices sit at 0x240 to 0x243. They are text labels, and any numeric level a caller
	 * stores for them is defined outside this class.
	 */
	public static final int log_disable = 0x7f060240;
	public static final int log_storage = 0x7f060241;
	public static final int log_tcp = 0x7f060242;
	public static final int log_low = 0x7f060243;
	/**
	 * The two title_activity_ fields close the range at 0x244 and 0x245. Index 0x245 is 581, so
	 * the range holds 582 entries counting index 0. A new field should take 0x246 only if the
	 * resource table actually gives its string that index, because writing a number here adds no
	 * string to the table.
	 */
	public static final int title_activity_topup_sales_order_and_filter_screen = 0x7f060244;
	public static final int title_activity_dashboard_detail_screen = 0x7f060245;
}

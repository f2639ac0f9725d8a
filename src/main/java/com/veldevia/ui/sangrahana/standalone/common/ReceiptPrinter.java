/*
 * Turns bills, orders, vouchers, challans, receipts and stock lists into fixed-width text for a
 * receipt printer or an SMS. It also holds the setting lookup, price and rounding math, date
 * parsing and several database save helpers, all on one lazily created instance that extends
 * CommonUtils. Setting values come through getSetting, which reads a table 1 row by numeric id.
 * When that read gives no list, getSetting writes a built-in default with updateItemName and reads
 * again. The layout code rereads setting 16675 ("1" for wider columns) and 16694 ("0" for the
 * shorter rules and columns) line by line rather than holding them. Rows come from DataManager's
 * CursorItemReader through queryRecords with numbered tables and WHERE text built by
 * concatenation, values wrapped by quote(); finished text goes to PrinterRouter.printReceipt,
 * printReport, TransactionLogger.writeRecord, SmsManager or an sms: intent.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.impl.client.DefaultHttpClient;

import com.veldevia.db.DefaultValues;
import com.veldevia.db.items.ItemExtra;
import com.veldevia.ui.sangrahana.standalone.settings.PaymentOptions;
import com.veldevia.db.DataTableNames;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.veldevia.db.RoutesData;
import com.veldevia.db.items.AccountRecord;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.ProductRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.DbException;
import com.veldevia.util.format.NumberFormatter;
import com.veldevia.util.storage.DocumentHelper;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import android.os.Handler;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.ReturnRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.util.cleanup.TransactionLogger;
import com.veldevia.util.printer.PrinterRouter;
import android.widget.Toast;
import com.veldevia.db.items.SaleRecord2;
import com.veldevia.util.printer.tycoon.TycoonPrinterManager;
import java.util.List;
import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.Order;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.util.Log;
import com.veldevia.ui.sangrahana.standalone.sales.SalesOptionsScreen;
import android.content.pm.PackageManager;
import com.obronex.sdk.ObronexApiConfig;

/**
 * The suppression lets the raw lists returned by queryRecords be cast to typed lists such as
 * ArrayList<ItemExtra> or ArrayList<Bill> without a warning; the element type is checked only when
 * an element is read and cast, not at the cast of the list.
 */
@SuppressWarnings("unchecked")
public final class ReceiptPrinter extends CommonUtils {

	/**
	 * The one instance of the joined ReceiptPrinter/CommonUtils utility, created on the first
	 * getInstance call and reused after that. CommonUtils.getInstance() hands out the same object.
	 */
	private static ReceiptPrinter instance = null;

	/**
	 * Lazily builds the instance on the first call and hands back the same object afterwards. The
	 * static helpers below reach getSetting, quote, updateItemName and the toast helpers through
	 * this method, so they all share one ReceiptPrinter.
	 */
	public static ReceiptPrinter getInstance() {
		if (instance == null) {
			instance = new ReceiptPrinter();
		}
		return instance;
	}

	/** Setting numbers of the PDF options (PDFSettingScreen), as getSetting reads them. */
	public static final int SETTING_MODE_PDF_LOGO = 8458;
	/**
	 * Under getSetting's default table, 8458 to 8460 start as "false", 8461 and 8467 as "true",
	 * 8476 as "false", 8477 and 8507 as "true". A fresh database therefore shows watermark,
	 * header, footer and page number on, and logo, seal, signature and border off.
	 */
	public static final int SETTING_MODE_PDF_SEAL = 8459;
	public static final int SETTING_MODE_PDF_SIGNATURE = 8460;
	public static final int SETTING_MODE_PDF_WATERMARK = 8461;
	public static final int SETTING_MODE_PDF_HEADER = 8467;
	public static final int SETTING_MODE_PDF_BORDER = 8476;
	public static final int SETTING_MODE_PDF_FOOTER = 8477;
	public static final int SETTING_MODE_PDF_PAGE_NUMBER = 8507;
	/**
	 * Defaults for the later ids: 12577 to 12581 start as "true", 16662 as "0", 16668 as "1",
	 * 16673 as "1", 16690 as "2" and 16695 as "0". The last five hold numbers, so callers read
	 * them with parseInt or compare the text.
	 */
	public static final int SETTING_MODE_PDF_AMOUNT_WORDS = 12577;
	public static final int SETTING_MODE_PDF_TAX = 12578;
	public static final int SETTING_MODE_PDF_OPTIONS = 12579;
	public static final int SETTING_MODE_PDF_DATE_FORMAT = 12580;
	public static final int SETTING_MODE_PDF_QR_CODE = 12581;
	public static final int SETTING_MODE_PDF_HEADER_ALIGN = 16662;
	public static final int SETTING_MODE_PDF_FONT_STYLE = 16668;
	public static final int SETTING_MODE_PDF_TEXT_SIZE_SMALL = 16673;
	public static final int SETTING_MODE_PDF_ROUNDOFF = 16690;
	public static final int SETTING_MODE_PDF_SIGNATORY_SIDE = 16695;

	/**
	 * A button listener whose click closes its screen through finishActivity().
	 */
	public interface FinishActivityListener extends View.OnClickListener {
		/**
		 * The single abstract method, so a lambda or method reference can serve as the whole
		 * listener. The default onClick below forwards clicks to it.
		 */
		void finishActivity();

		@Override
		default void onClick(View view) {
			// The clicked view is ignored; whichever view this listener is set on, a click leads
			// to finishActivity().
			finishActivity();
		}
	}

		/*
		 * Returns the stored value of a setting. When the lookup yields no list, the built-in
		 * default for that id is stored first and the lookup is repeated.
		 */
		public static String getSetting(Activity activity, int settingId){

			// Stays null if queryRecords throws, because the catch below is empty. That null, not
			// an empty list, is what sends the method into the default-writing branch.
			ArrayList<ItemExtra> settingList = null;
			try {
				// Reads table 1 rows whose ID equals settingId. The activity goes straight through
				// to queryRecords, and several callers in this class pass null, for example
				// roundToConfiguredPlaces and getCommoditiesForCategory.
				settingList = (ArrayList<ItemExtra>) DataManager.getInstance().getDatabase().queryRecords(activity, 1, null, "ID = "+String.valueOf(settingId), null, null);
			} catch (Exception e) {
			}
		
			// Only a null list leads to defaults. An empty but non-null list skips the switch, and
			// the method then returns null at the end without writing anything.
			if(settingList == null){

				// Each case writes one string through updateItemName before the second read below.
				// Ids not listed reach the empty default case, so for them the second read runs
				// against data this method left unchanged.
				switch(settingId){
				case 0:
					getInstance().updateItemName(0, "false");
					break;
				case 1:
					getInstance().updateItemName(1, "true");
					break;
				case 2:
					getInstance().updateItemName(2, "true");
					break;
				case 1032:
					getInstance().updateItemName(1032, "");
					break;
				case 4353:
					// Some defaults come from constants in DefaultValues and PaymentOptions rather
					// than literals, so changing those constants changes what a fresh database
					// receives for these ids, though rows already stored keep their values.
					getInstance().updateItemName(4353, DefaultValues.PCT_5);
					break;
				case 4354:
					getInstance().updateItemName(4354, "0");
					break;
				case 4355:
					getInstance().updateItemName(4355, DefaultValues.DEFAULT_SETTING_4355);
					break;
				case 4356:
					getInstance().updateItemName(4356, "10");
					break;
				case 4357:
					getInstance().updateItemName(4357, "0");
					break;
				case 4358:
					getInstance().updateItemName(4358, "0");
					break;
				case 4359:
					getInstance().updateItemName(4359, "Closed");
					break;
				case 4360:
					// The long literal is written as one opaque string for id 4360. This method
					// does not split, parse or check it; it only stores it when the row is
					// missing.
					getInstance().updateItemName(4360, "0x7E, 0xB5, 0xB8, 0x62, 0X4, 0X5E, 0X18, 0X25, 0X1, 0X5E, 0X8, 0X24, 0X1, 0X07, 0X40, 0X5, 0X24, 0X1, 0XF0, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0X8, 0X24, 0X7, 0X07, 0XF7, 0XDF, 0XFF, 0XFF, 0XFB, 0XF0, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0XE, 0X24, 0X1, 0X10, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0X8, 0X24, 0X1, 0X04, 0X5E, 0X5, 0X24, 0X1, 0X10, 0X5E, 0X9, 0X25, 0X3, 0X5E, 0X8, 0X24, 0X1, 0X04, 0X40, 0X5, 0X24, 0X1, 0X90, 0X5E, 0X9, 0X25, 0X3, 0X5E, 0X9, 0X40, 0X3, 0X24, 0X3, 0XC7, 0XFF, 0X90, 0X5E, 0X9, 0X25, 0X2, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XFF, 0X00, 0X00, 0X1F, 0XFF, 0X90, 0X5E, 0X9, 0X25, 0x04, 0x57, 0x7E, 0xB5, 0xB8, 0x69, 0X1, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XFC, 0X7C, 0X3F, 0XFF, 0XFF, 0X90, 0X5E, 0X9, 0X25, 0X2, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XF1, 0XFC, 0X3F, 0XFF, 0XFF, 0X90, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XE3, 0XFC, 0X3F, 0XFF, 0XFF, 0X90, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XE3, 0XFC, 0X3F, 0X07, 0X1F, 0X90, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XE3, 0XF0, 0X7E, 0X07, 0X1F, 0X90, 0X5E, 0X9, 0X25, 0X2, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XE1, 0XF0, 0X78, 0XC3, 0X1F, 0X90, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XE1, 0XF0, 0X7F, 0XC3, 0X1F, 0X90, 0X5E, 0X9, 0X25, 0x04, 0x15, 0x7E, 0xB5, 0xB8, 0x6B, 0X3, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XFF, 0XE1, 0XFF, 0XE3, 0X3F, 0X90, 0X5E, 0X9, 0X25, 0X2, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XFF, 0XE1, 0XFF, 0XE0, 0X3F, 0X90, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XFF, 0X81, 0XFF, 0XE0, 0X7F, 0X90, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XFF, 0X83, 0XFF, 0XF8, 0X7F, 0X90, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XFE, 0X00, 0X3F, 0XF8, 0XFF, 0X90, 0X5E, 0X9, 0X25, 0X2, 0X5E,0X8, 0X24, 0X1, 0X04, 0X40, 0X3, 0X24, 0X3, 0XE0, 0XFF, 0X90, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0X8, 0X24, 0X1, 0X04, 0X40, 0X3, 0X24, 0X3, 0XE3, 0XFF, 0X90, 0X5E, 0X9, 0X25, 0x04, 0x2E,  0x7E, 0xB5, 0xB8, 0x69, 0X2, 0X5E, 0X8, 0X24, 0X1, 0X04, 0X40, 0X3, 0X24, 0X3, 0XC3, 0XFF, 0X90, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0X8, 0X24, 0X1, 0X04, 0X40, 0X3, 0X24, 0X3, 0X07, 0XFF, 0X90, 0X5E, 0X9, 0X25, 0X2, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XFF, 0XFF, 0X80, 0X1F, 0XFF, 0X90, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0X8, 0X24, 0X7, 0X04, 0XFF, 0XFF, 0X80, 0XFF, 0XFF, 0X90, 0X5E, 0X9, 0X25, 0X4, 0X5E, 0X8, 0X24, 0X1, 0X04, 0X40, 0X5, 0X24, 0X1, 0X90, 0X5E, 0X9, 0X25, 0X1, 0X5E,0X8, 0X24, 0X1, 0X04, 0X5E, 0X5, 0X24, 0X1, 0X10, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0X8, 0X24, 0X2, 0X04, 0X10, 0X5E, 0X4, 0X24, 0X1, 0X30, 0X5E, 0X9, 0X25, 0x04, 0x87, 0x7E, 0xB5, 0xB8, 0x13, 0X1, 0X5E, 0X8, 0X24, 0X1, 0X04, 0X5E, 0X4, 0X24, 0X2, 0X11, 0X70, 0X5E, 0X9, 0X25, 0X1, 0X5E, 0X18, 0X25, 0x04, 0x61");
					break;
				case 4361:
					getInstance().updateItemName(4361, "30");
					break;
				case 4362:
					getInstance().updateItemName(4362, "20");
					break;
				case 4363:
					getInstance().updateItemName(4363, "Quarter");
					break;
				case 4364:
					getInstance().updateItemName(4364, "Quarter");
					break;
				case 4365:
					getInstance().updateItemName(4365, "Daily");
					break;
				case 4368:
					// 4368 and 4369 take their defaults from PaymentOptions static labels, read at
					// the moment the default is written.
					getInstance().updateItemName(4368, PaymentOptions.oneWeekLabel);
					break;
				case 4369:
					getInstance().updateItemName(4369, PaymentOptions.cashLabel);
					break;
				case 4370:
					getInstance().updateItemName(4370, "10");
					break;
				case 4371:
					getInstance().updateItemName(4371, "10");
					break;
				case 4372:
					getInstance().updateItemName(4372, "3");
					break;
				case 4373:
					getInstance().updateItemName(4373, "0");
					break;
				case 4374:
					getInstance().updateItemName(4374, "0");
					break;
				case 4375:
					// 4375 reuses DEFAULT_SETTING_4355, so the two ids start out equal and are
					// stored separately afterwards.
					getInstance().updateItemName(4375, DefaultValues.DEFAULT_SETTING_4355);
					break;
				// Most of the 8448 to 8509 block holds the text "true" or "false". The print code
				// reads these through Boolean.parseBoolean, which treats any text other than
				// "true" in any letter case, including null, as false.
				case 8448:
					getInstance().updateItemName(8448, "1");
					break;
				case 8449:
					getInstance().updateItemName(8449, "0");
					break;
				case 8450:
					getInstance().updateItemName(8450, "0");
					break;
				case 8451:
					getInstance().updateItemName(8451, "0");
					break;
				case 8452:
					getInstance().updateItemName(8452, "0");
					break;
				case 8453:
					getInstance().updateItemName(8453, "false");
					break;
				case 8454:
					getInstance().updateItemName(8454, "false");
					break;
				case 8455:
					getInstance().updateItemName(8455, "false");
					break;
				case 8456:
					getInstance().updateItemName(8456, "false");
					break;
				case 8457:
					getInstance().updateItemName(8457, DefaultValues.DEFAULT_SETTING_8457);
					break;
				case 8458:
					getInstance().updateItemName(8458, "false");
					break;
				case 8459:
					getInstance().updateItemName(8459, "false");
					break;
				case 8460:
					getInstance().updateItemName(8460, "false");
					break;
				case 8461:
					getInstance().updateItemName(8461, "true");
					break;
				case 8462:
					getInstance().updateItemName(8462, "false");
					break;
				case 8463:
					getInstance().updateItemName(8463, "true");
					break;
				case 8464:
					getInstance().updateItemName(8464, "false");
					break;
				case 8465:
					getInstance().updateItemName(8465, "true");
					break;
				case 8466:
					getInstance().updateItemName(8466, "false");
					break;
				case 8467:
					getInstance().updateItemName(8467, "true");
					break;
				case 8468:
					getInstance().updateItemName(8468, "false");
					break;
				case 8469:
					getInstance().updateItemName(8469, "true");
					break;
				case 8470:
					getInstance().updateItemName(8470, "false");
					break;
				case 8471:
					getInstance().updateItemName(8471, "false");
					break;
				case 8472:
					getInstance().updateItemName(8472, "false");
					break;
				case 8473:
					getInstance().updateItemName(8473, "false");
					break;
				case 8474:
					getInstance().updateItemName(8474, "true");
					break;
				case 8475:
					getInstance().updateItemName(8475, "false");
					break;
				case 8476:
					getInstance().updateItemName(8476, "false");
					break;
				case 8477:
					getInstance().updateItemName(8477, "true");
					break;
				case 8478:
					getInstance().updateItemName(8478, "false");
					break;
				case 8479:
					getInstance().updateItemName(8479, "true");
					break;
				case 8480:
					getInstance().updateItemName(8480, "true");
					break;
				case 8481:
					getInstance().updateItemName(8481, "true");
					break;
				case 8482:
					getInstance().updateItemName(8482, "false");
					break;
				case 8483:
					getInstance().updateItemName(8483, "false");
					break;
				case 8484:
					getInstance().updateItemName(8484, "false");
					break;
				case 8485:
					getInstance().updateItemName(8485, "false");
					break;
				case 8486:
					getInstance().updateItemName(8486, "false");
					break;
				case 8487:
					getInstance().updateItemName(8487, "false");
					break;
				case 8488:
					getInstance().updateItemName(8488, "false");
					break;
				case 8489:
					getInstance().updateItemName(8489, "false");
					break;
				case 8496:
					getInstance().updateItemName(8496, "false");
					break;
				case 8506:
					getInstance().updateItemName(8506, "false");
					break;
				case 8507:
					getInstance().updateItemName(8507, "true");
					break;
				case 8508:
					getInstance().updateItemName(8508, "false");
					break;
				case 8509:
					getInstance().updateItemName(8509, "true");
					break;
				// 12544 to 12611 continue the boolean block, apart from 12544, 12545 (starting at
				// "-1") and 12549 (starting at "0"). Print and message code reads 12561 to 12566
				// and 12584 to 12596 as on/off switches for optional lines.
				case 12544:
					getInstance().updateItemName(12544, "-1");
					break;
				case 12545:
					getInstance().updateItemName(12545, "-1");
					break;
				case 12549:
					getInstance().updateItemName(12549, "0");
					break;
				case 12551:
					getInstance().updateItemName(12551, "false");
					break;
				case 12552:
					getInstance().updateItemName(12552, "false");
					break;
				case 12553:
					getInstance().updateItemName(12553, "true");
					break;
				case 12560:
					getInstance().updateItemName(12560, "false");
					break;
				case 12561:
					getInstance().updateItemName(12561, "false");
					break;
				case 12562:
					getInstance().updateItemName(12562, "false");
					break;
				case 12563:
					getInstance().updateItemName(12563, "false");
					break;
				case 12564:
					getInstance().updateItemName(12564, "true");
					break;
				case 12565:
					getInstance().updateItemName(12565, "false");
					break;
				case 12566:
					getInstance().updateItemName(12566, "false");
					break;
				case 12567:
					getInstance().updateItemName(12567, "false");
					break;
				case 12568:
					getInstance().updateItemName(12568, "false");
					break;
				case 12569:
					getInstance().updateItemName(12569, "false");
					break;
				case 12576:
					getInstance().updateItemName(12576, "false");
					break;
				case 12577:
					getInstance().updateItemName(12577, "true");
					break;
				case 12578:
					getInstance().updateItemName(12578, "true");
					break;
				case 12579:
					getInstance().updateItemName(12579, "true");
					break;
				case 12580:
					getInstance().updateItemName(12580, "true");
					break;
				case 12581:
					getInstance().updateItemName(12581, "true");
					break;
				case 12582:
					getInstance().updateItemName(12582, "false");
					break;
				case 12583:
					getInstance().updateItemName(12583, "false");
					break;
				case 12584:
					getInstance().updateItemName(12584, "true");
					break;
				case 12585:
					getInstance().updateItemName(12585, "true");
					break;
				case 12592:
					getInstance().updateItemName(12592, "true");
					break;
				case 12593:
					getInstance().updateItemName(12593, "true");
					break;
				case 12594:
					getInstance().updateItemName(12594, "true");
					break;
				case 12595:
					getInstance().updateItemName(12595, "false");
					break;
				case 12596:
					getInstance().updateItemName(12596, "true");
					break;
				case 12597:
					getInstance().updateItemName(12597, "false");
					break;
				case 12598:
					getInstance().updateItemName(12598, "false");
					break;
				case 12599:
					getInstance().updateItemName(12599, "true");
					break;
				case 12600:
					getInstance().updateItemName(12600, "false");
					break;
				case 12601:
					getInstance().updateItemName(12601, "false");
					break;
				case 12608:
					getInstance().updateItemName(12608, "false");
					break;
				case 12609:
					getInstance().updateItemName(12609, "false");
					break;
				case 12610:
					getInstance().updateItemName(12610, "false");
					break;
				case 12611:
					getInstance().updateItemName(12611, "false");
					break;
				// From 16640 on the defaults are mostly numbers, labels and SimpleDateFormat
				// patterns. Callers read them with parseInt, equals or as a date pattern, so a
				// stored value in the wrong form throws NumberFormatException or
				// IllegalArgumentException at the caller.
				case 16640:
					getInstance().updateItemName(16640, DefaultValues.DEFAULT_SETTING_16640);
					break;
				case 16641:
					getInstance().updateItemName(16641, DefaultValues.DEFAULT_SETTING_16641);
					break;
				case 16642:
					getInstance().updateItemName(16642, DefaultValues.DEFAULT_SETTING_16642);
					break;
				case 16644:
					getInstance().updateItemName(16644, "0");
					break;
				case 16645:
					getInstance().updateItemName(16645, "");
					break;
				case 16646:
					getInstance().updateItemName(16646, "0");
					break;
				case 16647:
					getInstance().updateItemName(16647, "INVOICE");
					break;
				case 16649:
					getInstance().updateItemName(16649, "10");
					break;
				case 16650:
					getInstance().updateItemName(16650, PaymentOptions.setting16650Default);
					break;
				case 16651:
					getInstance().updateItemName(16651, "Cash");
					break;
				case 16652:
					getInstance().updateItemName(16652, "0");
					break;
				case 16653:
					getInstance().updateItemName(16653, "0");
					break;
				case 16654:
					getInstance().updateItemName(16654, "1");
					break;
				case 16655:
					getInstance().updateItemName(16655, "/mnt/sdcard");
					break;
				case 16656:
					getInstance().updateItemName(16656, "0.0.0.0");
					break;
				case 16657:
					getInstance().updateItemName(16657, "0");
					break;
				case 16658:
					// The 16658 default is the external storage root, the platform file separator
					// and the string resource with that id. It calls activity.getString, so
					// writing this default needs a non-null activity or it throws
					// NullPointerException.
					getInstance().updateItemName(16658, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + activity.getString(2131099649));
					break;
				case 16659:
					// 16659 to 16661 start as date patterns. formatTimeOnly reads 16659, whose
					// default holds day, month, year and time; formatDate reads 16660 (date only);
					// formatDateAlt reads 16661 (time only).
					getInstance().updateItemName(16659, "dd/MM/yy hh:mm aa");
					break;
				case 16660:
					getInstance().updateItemName(16660, "dd/MM/yy");
					break;
				case 16661:
					getInstance().updateItemName(16661, "hh:mm aa");
					break;
				case 16662:
					getInstance().updateItemName(16662, "0");
					break;
				case 16663:
					// The 16663 default is exactly the text formatAmountByLocale compares against,
					// so a fresh database takes the formatConfiguredDecimal branch there. Any
					// other stored text takes formatGrouped.
					getInstance().updateItemName(16663, "1,23,456.12");
					break;
				case 16664:
					getInstance().updateItemName(16664, "");
					break;
				case 16665:
					getInstance().updateItemName(16665, "0");
					break;
				case 16666:
					getInstance().updateItemName(16666, "0");
					break;
				case 16667:
					getInstance().updateItemName(16667, "-1");
					break;
				case 16668:
					getInstance().updateItemName(16668, "1");
					break;
				case 16669:
					getInstance().updateItemName(16669, "-1");
					break;
				case 16670:
					getInstance().updateItemName(16670, "false");
					break;
				case 16671:
					getInstance().updateItemName(16671, "1");
					break;
				case 16672:
					getInstance().updateItemName(16672, "false");
					break;
				case 16673:
					getInstance().updateItemName(16673, "1");
					break;
				case 16674:
					// 16674 is the place count read by roundToConfiguredPlaces; the default "2"
					// rounds 12.345 to two decimals.
					getInstance().updateItemName(16674, "2");
					break;
				case 16675:
					getInstance().updateItemName(16675, "0");
					break;
				case 16676:
					getInstance().updateItemName(16676, "");
					break;
				case 16677:
					getInstance().updateItemName(16677, "");
					break;
				case 16678:
					getInstance().updateItemName(16678, "10");
					break;
				case 16679:
					getInstance().updateItemName(16679, "ORDER");
					break;
				case 16680:
					getInstance().updateItemName(16680, "RECEIPT");
					break;
				case 16681:
					getInstance().updateItemName(16681, "");
					break;
				case 16688:
					getInstance().updateItemName(16688, "");
					break;
				case 16689:
					// 16689 is the footer text that the SMS builders append when setting 12595 is
					// true; 12595 starts as "false", so the footer stays off until switched on.
					getInstance().updateItemName(16689, "Pls contact for detailed document hard-copy.");
					break;
				case 16690:
					// 16690 to 16692 start at "2". 16691 gives the decimal places in the SMS
					// builders and 16692 in the print methods, so 1250.5 prints with two decimals
					// in both.
					getInstance().updateItemName(16690, "2");
					break;
				case 16691:
					getInstance().updateItemName(16691, "2");
					break;
				case 16692:
					getInstance().updateItemName(16692, "2");
					break;
				case 16693:
					getInstance().updateItemName(16693, "0");
					break;
				case 16694:
					getInstance().updateItemName(16694, "0");
					break;
				case 16695:
					getInstance().updateItemName(16695, "0");
					break;
				case 16696:
					getInstance().updateItemName(16696, "0");
					break;
				case 16697:
					getInstance().updateItemName(16697, "0");
					break;
				case 16704:
					getInstance().updateItemName(16704, "30");
					break;
				case 16705:
					getInstance().updateItemName(16705, "0");
					break;
				case 16706:
					getInstance().updateItemName(16706, "0");
					break;
				case 16707:
					getInstance().updateItemName(16707, "0");
					break;
				case 16708:
					getInstance().updateItemName(16708, "AD-AIRMNY");
					break;
				case 16709:
					getInstance().updateItemName(16709, "0");
					break;
				case 16710:
					getInstance().updateItemName(16710, "0");
					break;
				case 16711:
					getInstance().updateItemName(16711, "0");
					break;
				case 16896:
					getInstance().updateItemName(16896, "");
					break;
				case 16897:
					getInstance().updateItemName(16897, "");
					break;
				case 16898:
					getInstance().updateItemName(16898, "");
					break;
				case 16899:
					getInstance().updateItemName(16899, "");
					break;
				default:
					break;
				}
				// Second read after the default was written. The catch is empty again, so a failed
				// write or read still ends in a null list and a null return.
				try {
					settingList = (ArrayList<ItemExtra>) DataManager.getInstance().getDatabase().queryRecords(activity, 1, null, "ID = "+String.valueOf(settingId), null, null);
				} catch (Exception e) {
				}
			}
		
		// An empty list, or a row whose getLabel() is null, ends in return null. Callers that call
		// equals or Integer.parseInt on the result then throw NullPointerException or
		// NumberFormatException for that id.
		if(settingList != null  && settingList.size() != 0){
		// Only the first row is used if several share the same ID.
		ItemExtra setting = (ItemExtra)settingList.get(0);

		if(setting.getLabel() != null){
			return setting.getLabel();
		}
	}
		
		return null;
	
	}


	/**
	 * Builds one SQL query: an inner SELECT joining tables 9, 12, 13, 8 and 30, with a LEFT JOIN
	 * to 28, keeps one category's non-promo rows. An outer SELECT groups by COMMODITY_ID and
	 * orders by a setting-chosen key. The text and the column list go to readCommoditiesCached,
	 * whose list is returned as given.
	 */
	public static ArrayList getCommoditiesForCategory(String categoryId)
	    {
	    

		// The data array serves both as the SQL column names and as the name list the reader maps
		// back by. Indexes are used out of order below (18 and 20 after 3, 19 after 17), so
		// editing the array changes which column ends up where.
		String data[] = { "CATEGORY_ID", "CATEGORY_NAME", "COMMODITY_ID", "COMMODITY_NAME", "DISCOUNT_PERCENTAGE", "AMOUNT_PER_UNIT",
				"PRIORITY", "PRICE_UNIT", "STOCK_POSITION", "TAX_ID", "TAX_REG_DB_ID", "TAX_REG_ID", "TAX_NAME", "TAX_PERCENTAGE",
				"DISPLAY_NAME", "AVG_PURCHASE_PRICE","SALES_MARKUP_PERCENT","DESCRIPTION","BARCODE_NUMBER","MRP","SALE_SERVICE_TYPE","SHORTCODE_NUMBER","SALES_PRIORITY"  };

		StringBuffer sb = new StringBuffer();
		
		// The outer select names every data entry by bare name, starting with SHORTCODE_NUMBER and
		// SALES_PRIORITY, which are also data[21] and data[22]. So the subquery alias
		// commodities_data must expose all 23 names.
		sb.append("Select SHORTCODE_NUMBER ,SALES_PRIORITY , "+data[0]+" , "+data[1]+" , "+data[2]+" , "+data[3]+" , "+data[18]+" ," +data[20]+" ," + data[4]+" ," +data[5]+" , "+ data[6]+" , "+data[7]+" , "+data[15]+" , "+data[16]+" , "+data[17]+" , "+data[19]+" , " + data[8]+" , "+data[9] + " ," + data[10] +" ," +data[11]+ " ," +data[12]+ " , " +data[13]+ " , " +data[14]+ " from (");

		sb.append("SELECT ");
		
		sb.append(DataTableNames.getTableName(12)+".SHORTCODE_NUMBER");
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(12)+".SALES_PRIORITY");
		sb.append(" , ");
		// Category id and name come from table 9. Commodity id, name, BARCODE_NUMBER and
		// SALE_SERVICE_TYPE come from table 12.
		sb.append(DataTableNames.getTableName(9) + "." + data[0]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(9) + "." + data[1]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(12) + "." + data[2]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(12) + "." + data[3]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(12) + "." + data[18]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(12) + "." + data[20]);
		sb.append(" , ");
		// Table 13 supplies the pricing columns: discount, amount per unit, priority, price unit,
		// average purchase price, markup, description and MRP.
		sb.append(DataTableNames.getTableName(13) + "." + data[4]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[5]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[6]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[7]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[15]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[16]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[17]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13) + "." + data[19]);
		sb.append(" , ");
		// STOCK_POSITION comes from table 8, the tax columns from table 30, and DISPLAY_NAME from
		// table 28 through the outer join.
		sb.append(DataTableNames.getTableName(8) + "." + data[8]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(30) + "." + data[9]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(30) + "." + data[10]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(30) + "." + data[11]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(30) + "." + data[12]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(30) + "." + data[13]);
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(28) + "." + data[14]);
		// The first five tables are listed with commas, an implicit inner join. The WHERE
		// conditions tie them by CATEGORY_ID and COMMODITY_ID, so a commodity missing from any of
		// the five drops out of the result.
		sb.append(" FROM ");
		sb.append(DataTableNames.getTableName(9));
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(12));
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(13));
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(8));
		sb.append(" , ");
		sb.append(DataTableNames.getTableName(30));
		// Only table 28 is optional: with no row matching TAX_REG_DB_ID, DISPLAY_NAME comes back
		// null but the commodity still appears.
		sb.append(" LEFT JOIN ");
		sb.append(DataTableNames.getTableName(28));
		sb.append(" ON ");
		sb.append(DataTableNames.getTableName(30) + ".TAX_REG_DB_ID");
		sb.append(" = ");
		sb.append(DataTableNames.getTableName(28) + ".ID");
		sb.append(" WHERE ");
		sb.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
		sb.append(" = ");
		sb.append(DataTableNames.getTableName(9) + ".CATEGORY_ID");
		sb.append(" AND ");
		sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
		sb.append(" = ");
		sb.append(DataTableNames.getTableName(13) + ".COMMODITY_ID");
		sb.append(" AND ");
		sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
		sb.append(" = ");
		sb.append(DataTableNames.getTableName(8) + ".COMMODITY_ID");
		sb.append(" AND ");
		sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
		sb.append(" = ");
		sb.append(DataTableNames.getTableName(30) + ".COMMODITY_ID");
		sb.append(" AND ");
		// Non-promo rows only; the value is written through quote("false"), and
		// getPromoCommoditiesForCategory uses quote("true") for the other side.
		sb.append(DataTableNames.getTableName(8) + ".IS_PROMO_ITEM");
		sb.append(" = ");
		sb.append(getInstance().quote("false"));
		sb.append(" AND ");
		sb.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
		sb.append(" = "); 
		sb.append(getInstance().quote(categoryId));
		// Grouping by COMMODITY_ID collapses rows that the joins repeat for one commodity, for
		// example several table 8 or table 30 rows. Which row's values survive is left to the
		// database.
		sb.append( " ) as commodities_data Group by COMMODITY_ID");
		
		sb.append(" ORDER BY ");
		// Sort order comes from the stored settings
		if ((Boolean.parseBoolean(getInstance().getSetting( null,12565))))
		{
			sb.append("SALES_PRIORITY ASC");
		}
		else
		{
			// 16711 picks the key: 0 sorts by COMMODITY_NAME, 1 by STOCK_POSITION descending, 2 by
			// SALES_PRIORITY ascending. Any other number appends no key. The default is "0", and a
			// non-numeric value throws NumberFormatException here.
			switch (Integer.parseInt(getInstance().getSetting( null,16711)))
			{
				case 0:
					sb.append(data[3]);
					break;
				case 1:
					sb.append(data[8]+" DESC");
					break;
				case 2:
					sb.append("SALES_PRIORITY ASC");
					break;
				default:
					break;
			}
		}

		// This path reads through readCommoditiesCached, while getPromoCommoditiesForCategory
		// reads through readCommodities.
		return DataManager.getInstance().getDatabase().readCommoditiesCached(sb.toString(), data);

	}
	
	
	/**
	 * Promo counterpart of the query above: tables 9, 12, 13 and 8 only, no tax columns,
	 * IS_PROMO_ITEM compared with quote("true"), no grouping, and a fixed order by table 8
	 * STOCK_POSITION descending.
	 */
	public static ArrayList getPromoCommoditiesForCategory(String categoryId)
	{
	
	// Here indexes 9 and 10 are AVG_PURCHASE_PRICE and SALES_MARKUP_PERCENT, not the tax columns
	// they name in the other two queries, so the same index means a different column across these
	// methods.
	String data[] = { "CATEGORY_ID", "CATEGORY_NAME", "COMMODITY_ID", "COMMODITY_NAME", "DISCOUNT_PERCENTAGE", "AMOUNT_PER_UNIT",
			"PRIORITY", "PRICE_UNIT", "STOCK_POSITION", "AVG_PURCHASE_PRICE", "SALES_MARKUP_PERCENT"  };

	StringBuffer sb = new StringBuffer();
	sb.append("SELECT ");
	sb.append(DataTableNames.getTableName(9) + "." + data[0]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(9) + "." + data[1]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12) + "." + data[2]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12) + "." + data[3]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[4]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[5]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[6]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[7]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[9]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[10]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(8) + "." + data[8]);
	sb.append(" FROM ");
	sb.append(DataTableNames.getTableName(9));
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12));
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13));
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(8));
	sb.append(" WHERE ");
	sb.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(9) + ".CATEGORY_ID");
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(13) + ".COMMODITY_ID");
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(8) + ".COMMODITY_ID");
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(8) + ".IS_PROMO_ITEM");
	sb.append(" = ");
	sb.append(getInstance().quote("true"));
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
	sb.append(" = "); 
	sb.append(getInstance().quote(categoryId));
	// Highest stock first; ties keep whatever order the database returns.
	sb.append(" ORDER BY "+DataTableNames.getTableName(8)+".STOCK_POSITION DESC");
	
	return DataManager.getInstance().getDatabase().readCommodities(sb.toString(), data);

	}
	
	
	/**
	 * Same select list and joins as the inner query of getCommoditiesForCategory, without the
	 * outer wrapper, grouping or ORDER BY, read through readCommoditiesCached.
	 */
	public static ArrayList getNonPromoCommoditiesForCategory(String categoryId)
	{
	
	String data[] = { "CATEGORY_ID", "CATEGORY_NAME", "COMMODITY_ID", "COMMODITY_NAME", "DISCOUNT_PERCENTAGE", "AMOUNT_PER_UNIT",
			"PRIORITY", "PRICE_UNIT", "STOCK_POSITION", "TAX_ID", "TAX_REG_DB_ID", "TAX_REG_ID", "TAX_NAME", "TAX_PERCENTAGE",
				"DISPLAY_NAME", "AVG_PURCHASE_PRICE","SALES_MARKUP_PERCENT" ,"DESCRIPTION","BARCODE_NUMBER","MRP","SALE_SERVICE_TYPE","SHORTCODE_NUMBER","SALES_PRIORITY"};

	StringBuffer sb = new StringBuffer();
	sb.append("SELECT ");
	
	sb.append(DataTableNames.getTableName(12)+".SHORTCODE_NUMBER");
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12)+".SALES_PRIORITY");
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(9) + "." + data[0]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(9) + "." + data[1]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12) + "." + data[2]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12) + "." + data[3]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12) + "." + data[18]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12) + "." + data[20]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[4]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[5]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[6]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[7]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[15]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[16]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[17]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13) + "." + data[19]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(8) + "." + data[8]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(30) + "." + data[9]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(30) + "." + data[10]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(30) + "." + data[11]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(30) + "." + data[12]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(30) + "." + data[13]);
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(28) + "." + data[14]);
	sb.append(" FROM ");
	sb.append(DataTableNames.getTableName(9));
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(12));
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(13));
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(8));
	sb.append(" , ");
	sb.append(DataTableNames.getTableName(30));
	sb.append(" LEFT JOIN ");
	sb.append(DataTableNames.getTableName(28));
	sb.append(" ON ");
	sb.append(DataTableNames.getTableName(30) + ".TAX_REG_DB_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(28) + ".ID");
	sb.append(" WHERE ");
	sb.append(DataTableNames.getTableName(12) + ".CATEGORY_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(9) + ".CATEGORY_ID");
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(13) + ".COMMODITY_ID");
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(8) + ".COMMODITY_ID");
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
	sb.append(" = ");
	sb.append(DataTableNames.getTableName(30) + ".COMMODITY_ID");
	sb.append(" AND ");
	sb.append(DataTableNames.getTableName(8) + ".IS_PROMO_ITEM");
	sb.append(" = ");
	sb.append(getInstance().quote("false"));
	sb.append(" AND ");
	// The final filter compares table 12's COMMODITY_ID, not CATEGORY_ID, with the quoted
	// argument, so rows come back only where a commodity id equals the value passed in.
	sb.append(DataTableNames.getTableName(12) + ".COMMODITY_ID");
	sb.append(" = "); 
	sb.append(getInstance().quote(categoryId));
	
	return DataManager.getInstance().getDatabase().readCommoditiesCached(sb.toString(), data);

	}
	
	/**
	 * Finds promotions linked to one commodity by joining tables 35, 33 and 34 on PROMO_ID. It
	 * keeps rows whose PROMO_TYPE is not "Free" and whose IS_LIVE is "true", and that are either
	 * IS_ALWAYS or inside their VALID_FROM to VALID_TO window. Rows are ordered by TARGET_SALES
	 * descending.
	 */
	public static ArrayList queryActivePromotions(String commodityId)
	{
		// The fields array must list the selected columns in the same order as the SELECT below,
		// because readPromotions receives the same array to map them back.
		String[] fields= { "PROMO_ID", "NAME", "PROMO_TYPE", "IS_ALWAYS", "VALID_FROM", "VALID_TO", "CRTRIA_PRESENT", "DISCOUNT", "TARGET_SALES", "PROMO_TERM" };
		StringBuffer sbuf = new StringBuffer();
		// The validity window compares VALID_FROM and VALID_TO with the current epoch milliseconds
		// as numbers, so those columns must hold millisecond timestamps. SALES_COMMODITY_ID
		// carries no table prefix and resolves to whichever joined table has that column.
		sbuf.append("SELECT ")
				.append(DataTableNames.getTableName(35) + "." + fields[0])
				.append(" , ")
				.append(DataTableNames.getTableName(33) + "." + fields[1])
				.append(" , ")
				.append(DataTableNames.getTableName(33) + "." + fields[2])
				.append(" , ")
				.append(DataTableNames.getTableName(33) + "." + fields[3])
				.append(" , ")
				.append(DataTableNames.getTableName(33) + "." + fields[4])
				.append(" , ")
				.append(DataTableNames.getTableName(33) + "." + fields[5])
				.append(" , ")
				.append(DataTableNames.getTableName(34) + "." + fields[6])
				.append(" , ")
				.append(DataTableNames.getTableName(34) + "." + fields[7])
				.append(" , ")
				.append(DataTableNames.getTableName(34) + "." + fields[8])
				.append(" , ")
				.append(DataTableNames.getTableName(34) + "." + fields[9])
				.append(" FROM ").append(DataTableNames.getTableName(35)).append(" , ")
				.append(DataTableNames.getTableName(33)).append(" , ")
				.append(DataTableNames.getTableName(34)).append(" WHERE ")
				.append(DataTableNames.getTableName(35) + ".PROMO_ID").append(" = ")
				.append(DataTableNames.getTableName(33) + ".PROMO_ID").append(" AND ")
				.append(DataTableNames.getTableName(33) + ".PROMO_ID").append(" = ")
				.append(DataTableNames.getTableName(34) + ".PROMO_ID").append(" AND ")
				.append("SALES_COMMODITY_ID").append(" = ")
				.append(ReceiptPrinter.getInstance().quote(commodityId)).append(" AND ")
				.append(DataTableNames.getTableName(33) + ".PROMO_TYPE").append(" <> ").append(ReceiptPrinter.getInstance().quote("Free")).append(" AND ")
				.append(DataTableNames.getTableName(33) + ".IS_LIVE").append(" = ").append(ReceiptPrinter.getInstance().quote("true")).append(" AND ")
				.append(" ( ").append(DataTableNames.getTableName(33) + ".IS_ALWAYS").append(" = ").append(ReceiptPrinter.getInstance().quote("true")).append(" OR ")
				.append(" ( ").append(DataTableNames.getTableName(33) + ".VALID_FROM").append(" <= ").append(System.currentTimeMillis()).append(" AND ")
				.append(DataTableNames.getTableName(33) + ".VALID_TO").append(" >= ").append(System.currentTimeMillis())
				.append(" ) ")
				.append(" ) ")
				.append(" ORDER BY ")
				.append(DataTableNames.getTableName(34) + "." + fields[8]).append(" DESC");
		
		return DataManager.getInstance().getDatabase().readPromotions(sbuf.toString(), fields);
	}
	
	/**
	 * A lighter lookup: id, name and type of promotions linked to comId in table 35, with no live,
	 * type or date filters, read through readPromoSummaries.
	 */
	public static ArrayList queryPromotionsByCommodity(String comId)
	{
		StringBuffer sbuf = new StringBuffer();
		String[] fields = {"PROMO_ID", "NAME", "PROMO_TYPE"};
		sbuf.append("SELECT ")
				.append(DataTableNames.getTableName(33) + "." + fields[0])
				.append(",")
				.append(DataTableNames.getTableName(33) + "." + fields[1])
				.append(",")
				.append(DataTableNames.getTableName(33) + "." + fields[2])
				
				.append(" FROM ").append(DataTableNames.getTableName(33))
				.append(",")
				.append(DataTableNames.getTableName(35))
				.append(" WHERE ")
				.append(DataTableNames.getTableName(35) + ".PROMO_ID").append(" = ")
				.append(DataTableNames.getTableName(33) + ".PROMO_ID").append(" AND ")
				.append(DataTableNames.getTableName(35) + ".SALES_COMMODITY_ID").append(" = ")
				.append(ReceiptPrinter.getInstance().quote(comId));
				
				return DataManager.getInstance().getDatabase().readPromoSummaries(sbuf.toString(), fields);
		}
	
	/**
	 * Removes tax and discount from the given price
	 */
	public static float computeCostPrice(float price, float tax, float discount)
	{
		// Inverse of computeSellingPrice, rounded per setting 16674: with tax 10 and discount 20,
		// a price of 88 gives 88 / (1.1 × 0.8) = 100. A discount of 100 makes the divisor zero.
		return (float)roundToConfiguredPlaces(price/((1 + tax/100) * (1 - discount/100.0f)));
	}
	
	/**
	 * Applies tax and discount to the given cost price
	 */
	public static float computeSellingPrice(float costPrice, float tax, float discount)
	{
		// Adds tax, then takes off the discount: cost 100, tax 10 and discount 20 give 1.1 × 100 ×
		// 0.8 = 88. The double from roundToConfiguredPlaces is then narrowed to float.
		return (float)roundToConfiguredPlaces((1+ tax/100.0f) * costPrice * (1 - discount/100.0f));
	}
	
	/**
	 * Rounds the amount to two decimal places
	 * @param amount
	 * @return
	 */
	public static float roundToTwoDecimals(double amount)
	{
		// Rounds twice. DecimalFormat("#.##") rounds half-even, so 0.125 becomes 0.12 rather than
		// 0.13. String.format("%.2f") then pads to two places. Both steps format with the default
		// locale, and parseDouble or parseFloat reads the text back only when that locale writes a
		// period as the decimal mark.
		float rounded = Float.parseFloat(String.format("%.2f", Double.parseDouble(new DecimalFormat("#.##").format(amount))));
		return rounded;
	}
	
	/**
	 * Rounds to the number of decimal places held in the currency setting
	 * @param amount
	 * @return
	 */
	public static double roundToConfiguredPlaces(double amount)
	{
		// Reads 16674 with a null activity; its default is "2". A non-numeric stored value throws
		// NumberFormatException before any rounding happens.
		int roundOffIndex =	
				Integer.parseInt(ReceiptPrinter.getInstance().getSetting(null, 16674));
		
		double roundedOff;
		// Values 0 to 5 give that many decimal places. Any other number falls back to two, the
		// same result as the default setting.
		switch (roundOffIndex)
		{
			// 0 places
			case 0:
				// DecimalFormat rounds half-even by default, so with zero places 2.5 becomes 2 and
				// 3.5 becomes 4. The round trip through text relies on a period as the default
				// decimal mark, as noted at roundToTwoDecimals.
				roundedOff = Double.parseDouble(new DecimalFormat("#").format(amount));
				break;
				
			// 1 place
			case 1:
				roundedOff = Double.parseDouble(new DecimalFormat("#.#").format(amount));
				break;
			
			// 2 places
			case 2:
				roundedOff = Double.parseDouble(new DecimalFormat("#.##").format(amount));
				break;
				
			// 3 places
			case 3:
				roundedOff = Double.parseDouble(new DecimalFormat("#.###").format(amount));
				break;
			// 4 places
			case 4:
				roundedOff = Double.parseDouble(new DecimalFormat("#.####").format(amount));
				break;
			// 5 places
			case 5:
				roundedOff = Double.parseDouble(new DecimalFormat("#.#####").format(amount));
				break;
				
			// Out-of-range settings such as 7 or -1 land here and round to two places without any
			// error.
			default : 
				roundedOff = Double.parseDouble(new DecimalFormat("#.##").format(amount));
				break;
		}
		return roundedOff;		
	}
	
	/**
	 * Difference between the amount rounded to a whole number and the amount
	 */
	public static double roundingDifference(double amount)
	{
		// Whole-number rounding minus the input. 10.4 gives about -0.4 and 10.6 about 0.4; 10.5
		// gives -0.5, because half-even rounds it down to 10. The result is a raw double and
		// carries binary error, such as 0.40000000000000036.
		double roundedOff = Double.parseDouble(new DecimalFormat("#").format(amount));
		return roundedOff - amount;
	}
	
	/**
	 * Parses a date of the form day/month/year hour:minute:second followed by a space;
	 * returns 0 for null
	 */
	public static long parseDateTime(String date)
	{
		long time;
		// Expects day/month/year, a space, hour:minute:second, and then one more space after the
		// seconds. Without that final space, indexOf(' ') returns -1 and substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		if (null != date)
		{
			Calendar cal = Calendar.getInstance();
			int from 	 = 0;
			int to   	 = date.indexOf('/');
			// Each field is cut at its separator and the consumed part is dropped, so from stays 0
			// throughout. A missing separator gives -1 and the next substring throws.
			int data 	 = Integer.parseInt(date.substring(from, to));
			int day	 	 = data;
			
			date = date.substring(to + 1);
			to	 = date.indexOf('/');
			data = Integer.parseInt(date.substring(from, to));
			int month  	 = data;
			
			date = date.substring(to + 1);
			to	 = date.indexOf(' ');
			data = Integer.parseInt(date.substring(from, to));
			int year	 	= data;
			
			date = date.substring(to + 1);
			to	 = date.indexOf(':');
			data = Integer.parseInt(date.substring(from, to));
			int hr	 = data;
			
			date = date.substring(to + 1);
			to	 = date.indexOf(':');
			data = Integer.parseInt(date.substring(from, to));
			int min = data;
			
			date = date.substring(to + 1);
			to	 = date.indexOf(' ');
			// The seconds field is parsed as a float and cast to int, so 15.9 becomes 15.
			data = (int)Float.parseFloat(date.substring(from, to));
			int sec = data;
			
			// Calendar is lenient, so out-of-range fields roll over: day 32 of month 1 becomes 1
			// February.
			cal.set(Calendar.HOUR_OF_DAY, hr);
			cal.set(Calendar.MINUTE, min);
			cal.set(Calendar.SECOND, sec);
			// Milliseconds are cleared so that two parses of the same text return equal values.
			cal.set(Calendar.MILLISECOND, 0);
			cal.set(Calendar.DAY_OF_MONTH, day);
			// Calendar months count from zero, so month 3 in the text is stored as 2.
			cal.set(Calendar.MONTH, month - 1);
			cal.set(Calendar.YEAR, year);
			time = cal.getTime().getTime();
		}
		else
		{
			// A null argument gives 0 rather than an exception.
			time = 0;
		}
		return time;
	}
	/**
	 * Parses a date of the form day/month/year
	 */
	public static long parseDate(String date)
	{
		
			// Hour, minute, second and millisecond are left at the current time of day. Two calls
			// on the same text at different moments therefore return different values, and the
			// result is not midnight.
			Calendar cal = Calendar.getInstance();
			int from 	 = 0;
			int to   	 = date.indexOf('/');
			// The first field, held in min, becomes DAY_OF_MONTH below; a null date throws
			// NullPointerException at indexOf.
			int data 	 = Integer.parseInt(date.substring(from, to));
			int min	 	 = data;
			
			date = date.substring(to + 1);
			to	 = date.indexOf('/');
			data = Integer.parseInt(date.substring(from, to));
			int month  	 = data;
			
			date = date.substring(to + 1);
			from = 0;
			// The year is everything after the second slash. Trailing text such as a time makes
			// parseInt throw NumberFormatException.
			int year	 	= Integer.parseInt(date.substring(from));
				
			cal.set(Calendar.DAY_OF_MONTH, min);
			cal.set(Calendar.MONTH, month - 1);
			cal.set(Calendar.YEAR, year);
			
		return cal.getTime().getTime();
	}
	/**
	 * Today at 00:01:01
	 * @return
	 */
	public static long startOfDayMillis()
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(System.currentTimeMillis()));
		// Minute and second are set to 1 and milliseconds keep their current value, so the result
		// falls just after 00:01:01 rather than at midnight; getTodayStart below uses 00:00:00.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 1);
		cal.set(Calendar.SECOND, 1);
		return cal.getTime().getTime();
	}
	
	/**
	 * Today at 23:58:58
	 */
	public static long endOfDayMillis()
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(System.currentTimeMillis()));
		// Milliseconds keep their current value. A timestamp in roughly the last minute of the day
		// compares greater than this bound.
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 58);
		cal.set(Calendar.SECOND, 58);
		return cal.getTime().getTime();
	}
	
	/**
	 * Creates the directory if not exists already
	 * @param folderName
	 */
	public static void createExternalDirectory(String folderName)
	{
		// Joins the external storage root with folderName. mkdirs also creates missing parent
		// folders, and its boolean result is ignored, so a failure goes unnoticed here.
		File folder = new File(Environment.getExternalStorageDirectory() + File.separator + folderName);
		if (!folder.exists())
		{
			folder.mkdirs();
		}
	}
	
	public static void createDirectory(String folderName)
	{
		// Takes folderName as a full path, unlike createExternalDirectory, which prefixes the
		// external storage root.
		File folder = new File(folderName);
		if (!folder.exists())
		{
			folder.mkdirs();
		}
	}
	
	/**
	 * Creates a folder within the store path (name passed as param)
	 * @param activity
	 * @param folderName
	 */
	public static void createAppFolder(Activity activity, String folderName)
	{
		File folder = new File(DocumentHelper.getStorePath(activity) + File.separator + folderName);
		if (!folder.exists())
		{
			// mkdir creates only the last level, so nothing is created when
			// DocumentHelper.getStorePath does not exist yet; the result is ignored.
			folder.mkdir();
		}
	}
	
	/**
	 * Currency symbol followed by the amount formatted as per the comma format setting
	 * @param activity
	 * @param amount
	 * @return
	 */
	public static String formatCurrency(Activity activity, float amount)
	{
		// Setting 16645, one space, then formatAmountByLocale's text. getCurrencySymbol returns
		// the same setting.
		return getSetting(activity, 16645) + " " +
				formatAmountByLocale(activity, amount);
	}
	
	/**
	 * Format the amount as per the comma format setting
	 * @param activity
	 * @param amount
	 * @return
	 */
	public static String formatAmount(Activity activity, float amount)
	{
		return formatAmountByLocale(activity, amount);
	}

	/**
	 * Format the amount as per the comma format setting, without a calling screen
	 */
	public static String formatAmount(float amount)
	{
		// Passes a null activity through to getSetting for 16663.
		return formatAmountByLocale(null, amount);
	}
	
	/**
	 * Currency symbol followed by the amount formatted with the specified number of decimal places
	 * @param activity
	 * @param amount
	 * @param places
	 * @return
	 */
	public static String formatCurrencyWithPlaces(Activity activity, float amount, int places)
	{
		return getSetting(activity, 16645) + " " +
				formatAmountWithPlaces(activity, amount, places);
	}
	
	/**
	 * Format the given amount of string to settings currency 
	 * @param activity
	 * @param amount
	 * @return
	 */
	public static String formatCurrencyFromString(Activity activity, String amount)
	{
		// parseFloat throws NumberFormatException for text that is not a number and
		// NullPointerException for null.
		return getSetting(activity, 16645) + " " +
				formatAmountByLocale(activity, Float.parseFloat(amount));
	}
	
	/**
	 * Format the amount as per the comma format setting
	 * @param activity
	 * @return
	 */
	public static String formatAmountByLocale(Activity activity, float amount)
	{
		// Reads 16663 and compares it with the exact text "1,23,456.12". A null setting makes
		// equals throw NullPointerException.
		String locale = ReceiptPrinter.getInstance().getSetting(activity, 16663);
		String amountFormatted;
		// The match uses NumberFormatter.formatConfiguredDecimal and anything else uses
		// formatGrouped; the grouping and decimals themselves are decided inside NumberFormatter.
		if (locale.equals("1,23,456.12"))
		{
			amountFormatted = NumberFormatter.formatConfiguredDecimal(amount);
		} 
		else
		{
			amountFormatted = NumberFormatter.formatGrouped(amount);
		}
		
		return amountFormatted;
	}
	
	/**
	 * Format the amount as per the comma format setting with the given number of decimal places
	 * @param activity
	 * @param amount
	 * @param places
	 * @return
	 */
	public static String formatAmountWithPlaces(Activity activity, float amount, int places)
	{
		String locale = ReceiptPrinter.getInstance().getSetting(activity, 16663);
		String amountFormatted;
		// Same 16663 switch as formatAmountByLocale, but passes places on: formatDecimal for the
		// matching text, formatGroupedDecimal otherwise.
		if (locale.equals("1,23,456.12"))
		{
			amountFormatted = NumberFormatter.formatDecimal(amount, places);
		} 
		else
		{
			amountFormatted = NumberFormatter.formatGroupedDecimal(amount, places);
		}
		
		return amountFormatted;
	}
	
	/**
	 * Format the date according to user settings
	 * @param dateAndTime
	 * @return
	 */
	public static String formatDate(Activity activity, long dateAndTime)
	{
		// A new SimpleDateFormat is built on each call, in the default locale and time zone. An
		// invalid pattern stored in 16660 throws IllegalArgumentException.
		SimpleDateFormat dateFormat = new SimpleDateFormat(getSetting(activity, 16660));
		return dateFormat.format(new Date(dateAndTime));
	}
	
	/**
	 * Use when date is saved in String format of dd/MM/yyyy
	 * @return
	 */
	public static String formatDateFromString(Activity activity, String date)
	{
		// parseDate keeps the current time of day, which shows only if 16660 holds time fields;
		// the default "dd/MM/yy" prints only the date.
		long dateMillis = parseDate(date);
		SimpleDateFormat dateFormat = new SimpleDateFormat(getSetting(activity, 16660));
		return dateFormat.format(new Date(dateMillis));
	}
	
	/**
	 * Format the date according to user alternative date settings
	 * @param dateAndTime
	 * @return
	 */
	public static String formatDateAlt(Activity activity, long dateAndTime)
	{
		// 16661 defaults to "hh:mm aa", so by default this prints a 12-hour time with an AM/PM
		// marker and no date.
		SimpleDateFormat dateFormat = new SimpleDateFormat(getSetting(activity, 16661));
		return dateFormat.format(new Date(dateAndTime));
	}
	
	public static String formatTimeOnly(Activity activity, long dateAndTime)
	{
		// 16659 defaults to a pattern with both date and time, so by default this method prints
		// the date as well as the time.
		SimpleDateFormat timeFormat = new SimpleDateFormat(getSetting(activity, 16659));
		return timeFormat.format(new Date(dateAndTime));
	}
	
	/**
	 * Date and time in the fixed format dd/MM hh:mm a
	 * @param dateAndTime
	 * @return
	 */
	public static String formatDateTimeShort(long dateAndTime)
	{
		// Fixed pattern with no year, independent of any setting; printOrder uses it to measure
		// the padding in its header line.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM hh:mm a");
		return dateFormat.format(new Date(dateAndTime));
	}
	
	/**
	 * Always returns false
	 * @return
	 */
	public static boolean isFlagDisabled()
	{
		return false;
	} 
  
	/**
	 * Returns the current time stamp
	 * @return
	 */
	public static long currentTimeMillis()
	{
		return System.currentTimeMillis();
	}
	
	/**
	 * Saves the current time stamp as a setting
	 */
	public static void saveCurrentTimestamp()
	{
		// Stores the current epoch milliseconds as the text of setting 12550; getSavedTimestamp
		// reads it back as text.
		updateItemName(12550, new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
	}
	
	public static String getSavedTimestamp(Activity activity)
	{
		// 12550 has no entry in getSetting's default table, so this returns null until
		// saveCurrentTimestamp has run once.
		return getSetting(activity, 12550);
	}
				
	/**
	 * Returns the next voucher number and increments the stored sequence
	 * @return
	 */
	public static String nextVoucherNumber(Activity activity, int Identifier)
	{
		// Reads item Identifier for its current number, then reads it again for the record to
		// write back. The return value is the number before the increment: with 41 stored, 42 is
		// written and 41 is formatted.
		int billNumber = getItemById(activity, Identifier).getMinStock();
		
		ProductRecord item = ReceiptPrinter.getInstance().getItemById(activity, Identifier);
		item.setMinStock(billNumber + 1);
		// Writes the incremented counter with a null activity and false for the last argument.
		updateRecord(null, Identifier, item, false);
		
		// formatItemNumber turns the raw number into the voucher text for this Identifier.
		return formatItemNumber(activity, Identifier, billNumber);
	}
	
	/**
	 * Sums the amounts of the pending entries
	 * @return
	 */
	public static float getPendingAmountTotal()
	{
		StringBuffer sbuf = new StringBuffer();
		// SUM of AMOUNT over table 17 rows whose STATUS is "Pending". SQL SUM over no rows is
		// NULL, and what that becomes is decided inside fetchTotalAmount.
		sbuf.append("SELECT ").append("SUM(").append("AMOUNT").append(")")
			.append(" FROM ").append(DataTableNames.getTableName(17))
			.append(" WHERE ").append("STATUS").append(" = ").append(quote("Pending"));
		return DataManager.getInstance().getDatabase().fetchTotalAmount(sbuf.toString());
	}
	
	public static String getCurrencySymbol(Activity activity)
	{
		return getSetting(activity, 16645);
	}
	
	/**
	 * Retrieve from settings if else return default
	 * @param activity
	 * @return
	 */
	public static String getInvoiceLabel(Activity activity)
	{
		// 16647 has the default "INVOICE" in getSetting, so null comes back only when the row
		// exists with a null label or the reads fail; this fallback then gives the same text.
		String label = getSetting(activity, 16647);
		if (label == null)
		{
			label = "INVOICE";
		}
		
		return label;
	}
	
	/**
	 * Retrieve from settings if else return default
	 * @param activity
	 * @return
	 */
	public static String getOrderLabel(Activity activity)
	{
		// Same pattern as getInvoiceLabel, with 16679 and "ORDER" matching its default.
		String label = getSetting(activity, 16679);
		if (label == null)
		{
			label = "ORDER";
		}
		
		return label;
	}
	
	/**
	 * Retrieve from settings if else return default
	 * @param activity
	 * @return
	 */
	public static String getReceiptLabel(Activity activity)
	{
		String label = getSetting(activity, 16680);
		if (label == null)
		{
			label = "RECEIPT";
		}
		
		return label;
	}
	
	/** Stores the invoice title read by getInvoiceLabel. */
	public static void setInvoiceLabel(Activity activity, String label)
	{
		// The activity argument is not passed on; updateItemName writes by id alone.
		updateItemName(16647, label);
	}

	/** Stores the order title read by getOrderLabel. */
	public static void setOrderLabel(Activity activity, String label)
	{
		updateItemName(16679, label);
	}

	/** Stores the receipt title read by getReceiptLabel. */
	public static void setReceiptLabel(Activity activity, String label)
	{
		updateItemName(16680, label);
	}

	/**
	 * The string textId with the string variableId put in its format argument, as HTML-ready text
	 */
	public static String getTextSpannable(Activity activity, int textId, int variableId)
	{
		// Fills the first format argument of string textId with the text of string variableId. The
		// result is a plain String; no HTML is built here.
		return activity.getString(textId, activity.getString(variableId));
	}

	/**
	 * Lets a dialog on a small screen take the full width and only the height it needs
	 */
	public static void setSmallerDialogSize(Dialog dialog)
	{
		// Sets width to match the parent and height to wrap the content. Screen size is not
		// checked here, so any dialog passed in is resized.
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Reports a mismatch between the computed and the actual balance
	 */
	public static void sendBalanceMismatchReport(float myBalance, float actualBalance, OrderFormSettings order, Activity activity)
	{
		Tycoon tycoon  	  = null;
		Tycoon manager 	  = null;
		ArrayList managers	  	  = null;
		ArrayList tycoons	  	  = null;
		Tycoon ownerManager = null;
		StringBuffer report = new StringBuffer();
		// The report holds a header, both balances through String.valueOf (for example 120.5), the
		// timestamp, and a party name appended on the last line before sending.
		report.append("Balance Miss Match").append("\n");
		report.append("My bal:").append(new StringBuilder(String.valueOf(myBalance)).toString()).append("\n");
		report.append("Actual bal:").append(new StringBuilder(String.valueOf(actualBalance)).toString()).append("\n");

		// Pattern with weekday, month name, day, year and 12-hour time, in the default locale.
		SimpleDateFormat dateFormat = new SimpleDateFormat("E MMM dd yyyy hh:mm aa");
		String timeStamp = dateFormat.format(new Date(System.currentTimeMillis()));
		
		report.append(timeStamp).append("\n");
		
		// With an order, the text goes to two numbers: the first ROLE=12 tycoon and the tycoon
		// whose TYCOON_ID is order.getNotes(). Without an order, only the ROLE=12 tycoon receives
		// it, tagged with the owner tycoon's name.
		if (order != null)
		{
			try
			{
				// Both queries share one try. If the first throws, managers stays null and the
				// check below returns without sending.
				tycoons = DataManager.getInstance().getDatabase().queryRecords(activity, 3, null, "TYCOON_ID=" + quote(order.getNotes()), null, null);
				managers = DataManager.getInstance().getDatabase().queryRecords(activity, 3, null, "ROLE=12", null, null);
						
			}
			catch(Exception exe)
			{
			}
			
	
			// A missing or empty result ends the method quietly, with nothing sent and nothing
			// shown.
			if (tycoons == null || tycoons.size() == 0 ||managers == null || managers.size() == 0)
			{
				return;
			}
			
			// Only the first ROLE=12 row is used as the recipient when several exist.
			ownerManager = (Tycoon)managers.get(0);
			tycoon 		 = (Tycoon)tycoons.get(0);
			
			if (ownerManager == null || tycoon == null)
			{
				return;
			}
			report.append("   -" + tycoon.getDisplayName());
			// getRegion() supplies the destination. sendSms sends only to values of 10 or more
			// characters, so a shorter value drops that message without notice.
			sendSms(ownerManager.getRegion(), report.toString());
			sendSms(tycoon.getRegion(), report.toString());
		}
		else
		{
			try
			{
				managers = DataManager.getInstance().getDatabase().queryRecords(activity, 3, null, "ROLE=12", null, null);
			}
			catch(Exception exe)
			{
			}
			
			
			
			// Same early exit for the branch without an order.
			if (managers == null || managers.size() == 0)
			{
				return;
			}
			
			manager = (Tycoon)managers.get(0);
			
			if (manager == null)
			{
				return;
			}
			
			// The owner tycoon's name is taken without a null check; a null from getOwnerTycoon
			// throws here.
			Tycoon ownerUser = (Tycoon)getOwnerTycoon(activity);
			report.append("   -" + ownerUser.getDisplayName());
			sendSms(manager.getRegion(), report.toString());
			
		}
	}
	
	/**
	 * Returns a line break followed by a string resource
	 * @return
	 */
	public static String getLineBreakString(Activity activity)
	{
		StringBuffer ret = new StringBuffer();
		// A newline followed by the string resource with that id. The print methods pass it to
		// PrinterRouter.printReceipt as the trailing text; the per-category path of printOrder
		// passes null instead.
		ret.append("\n")
		   .append(activity.getString(2131099853));
		
		return ret.toString();
	}
	
	public static void saveTycoonTransaction(Tycoon record) throws DbException
	{
		try
		{
			// Calls commitTransaction, the two inserts, rollbackTransaction and endTransaction in
			// that order. What each call does to the transaction is defined in the database class.
			// The same record goes into tables 3 and 7.
			DataManager.getInstance().getDatabase().commitTransaction();
			DataManager.getInstance().getDatabase().insertRecord(3, record);
			DataManager.getInstance().getDatabase().insertRecord(7, record);
			DataManager.getInstance().getDatabase().rollbackTransaction();
			DataManager.getInstance().getDatabase().endTransaction();
		}
		catch (DbException ex)
		{
			// The failure path calls only endTransaction and rethrows the same DbException, so the
			// caller sees the original error.
			DataManager.getInstance().getDatabase().endTransaction();
			throw ex;
		}
	}
	
	public static void saveRouteTransaction(RoutesData route) throws DbException
	{
		try
		{
			// Same call order as saveTycoonTransaction with one insert into table 50.
			DataManager.getInstance().getDatabase().commitTransaction();
			DataManager.getInstance().getDatabase().insertRecord(50, route);
			DataManager.getInstance().getDatabase().rollbackTransaction();
			DataManager.getInstance().getDatabase().endTransaction();
		}
		catch (DbException ex)
		{
			DataManager.getInstance().getDatabase().endTransaction();
			throw ex;
		}
	}
	
	public static void updateTycoonImage(String itemId, byte[] img)
	{
		// A fresh Tycoon with only the id and photo set is passed to updateRecord for table 7
		// where ID matches. Which columns the mostly empty object writes is decided inside
		// updateRecord.
		Tycoon item = new Tycoon();
		item.setTycoonId(itemId);
		item.setPhoto(img);
		try
		{
			// Errors are printed and swallowed, so the caller cannot tell whether the photo was
			// saved.
			DataManager.getInstance().getDatabase().updateRecord(7, null, 
															  item, "ID = " + quote(itemId), true);
		}
		catch(Exception exe)
		{
			exe.printStackTrace();
		}
	}
	
	/**
	 * Shows a dialog and returns true when the bill number setting has expired
	 * @return
	 */
	public final boolean checkBillNumberExpiry(final Activity activity)
	{
		boolean isExpired = false;
		
		// Returns false without a dialog when isOptionOneEnabled(activity) is true.
		if (isOptionOneEnabled(activity))
		{
			return isExpired;
		}
		
		// Item 4099 carries the limit in getLastUpdated(). The number counts as expired once the
		// current time is past it, so a stored 0 counts as expired at once.
		ProductRecord record = ReceiptPrinter.getInstance().getItemById(activity, 4099);
		long lastUpdated = record.getLastUpdated();
		Calendar cal = Calendar.getInstance();
		long now = cal.getTimeInMillis();
		
		// A strict comparison: a limit equal to the current millisecond still counts as valid.
		if (now > lastUpdated)
		{
			StringBuffer msg = new StringBuffer();
			if (isOptionOneEnabled(activity))
			{
				msg.append("Automatic generation of bill number is expired, kindly contact your manager.");
			}
			else
			{
				msg.append("Your Bill Number format & sequence are not set or may be expired.Kindly set at App Home->Settings->Voucher Number Settings (Menu).");
			}
			// show() does not block, so true is returned while the dialog is still open. Callers
			// must stop their own flow on true and let VoucherSettingCreateListener take over from
			// the OK button.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			  builder.setTitle("Bill Number");
			  builder.setMessage(msg.toString());
			  builder.setCancelable(false);
			  // Back press cannot close the dialog, since it is not cancelable, so the neutral
			  // button is the only way out.
			  builder.setNeutralButton("OK", new VoucherSettingCreateListener(this, activity));
			  builder.show();
			isExpired = true;
		}
		// true means a dialog is already showing for this activity.
		return isExpired;
	}
	
	/**
	 * Shows a dialog and returns true when the receipt number setting has expired
	 * @return
	 */
	public final boolean checkReceiptNumberExpiry(final Activity activity)
	{
		boolean isExpired = false;
		
		if (isOptionOneEnabled(activity))
		{
			return isExpired;
		}
		
		// Receipt numbers use item 4097 with the same rule as bills; the OK button hands off to
		// VoucherSettingEditListener.
		ProductRecord record = ReceiptPrinter.getInstance().getItemById(activity, 4097);
		long lastUpdated = record.getLastUpdated();
		Calendar cal = Calendar.getInstance();
		long now = cal.getTimeInMillis();
		
		if (now > lastUpdated)
		{
			StringBuffer msg = new StringBuffer();
			if (isOptionOneEnabled(activity))
			{
				msg.append("Automatic generation of receipt number is expired, kindly contact your manager.");
			}
			else
			{
				msg.append("Your Receipt Number format & sequence are not set or may be expired.Kindly set at App Home->Settings->Voucher Number Settings (Menu).");
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			  builder.setTitle("Receipt Number");
			  builder.setMessage(msg.toString());
			  builder.setCancelable(false);
			  builder.setNeutralButton("OK", new VoucherSettingEditListener(this, activity));
			  builder.show();
			isExpired = true;
		}
		
		return isExpired;
	}
	
	/**
	 * Shows a dialog and returns true when the payment voucher number setting has expired
	 * @return
	 */
	public final boolean checkPaymentVoucherExpiry(final Activity activity)
	{
		boolean isExpired = false;
		
		if (isOptionOneEnabled(activity))
		{
			return isExpired;
		}
		
		// Payment vouchers use item 4098. The message has a single text with no option branch, and
		// OK goes to PaymentVoucherDialogListener.
		ProductRecord record = ReceiptPrinter.getInstance().getItemById(activity, 4098);
		long lastUpdated = record.getLastUpdated();
		Calendar cal = Calendar.getInstance();
		long now = cal.getTimeInMillis();
		
		if (now > lastUpdated)
		{
			StringBuffer msg = new StringBuffer();
			// The message is fixed text; StringBuffer is used only to match the other two checks.
			msg.append("Your Payment Voucher Number format & sequence are not set or may be expired.Kindly set at App Home->Settings->Voucher Number Settings (Menu).");
			
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			  builder.setTitle("Payment Voucher");
			  builder.setMessage(msg.toString());
			  builder.setCancelable(false);
			  // The listener gets this instance and the activity, so it must be created from
			  // getInstance() or the same object.
			  builder.setNeutralButton("OK", new PaymentVoucherDialogListener(this, activity));
			  builder.show();
			isExpired = true;
		}
		
		return isExpired;
	}
	
	/**
	 * Clears all the role users from Database
	 */
	public static void clearRoleUsers()
	{
		try
		{
			// Deletes ROLE=2 rows from table 3 and every row of table 7 (null condition) between
			// the same transaction calls as saveTycoonTransaction.
			DataManager.getInstance().getDatabase().commitTransaction();
			DataManager.getInstance().getDatabase().deleteRecords(3, "ROLE=2");
			// Table 7 is cleared in full, not limited to the ROLE=2 rows removed from table 3.
			DataManager.getInstance().getDatabase().deleteRecords(7, null);
			DataManager.getInstance().getDatabase().rollbackTransaction();
			DataManager.getInstance().getDatabase().endTransaction();
		}
		catch(Exception exe)
		{
			DataManager.getInstance().getDatabase().endTransaction();
			exe.printStackTrace();
		}
	}
	
	public static void deleteRouteUsers(String id)
	{
		try
		{
			DataManager.getInstance().getDatabase().commitTransaction();
			// Only ROLE=2 rows with the given ROUTE_ID_STRING go from table 3; table 7 is left
			// untouched here.
			DataManager.getInstance().getDatabase().deleteRecords(3, "ROLE=2 AND ROUTE_ID_STRING = " + quote(id));
			DataManager.getInstance().getDatabase().rollbackTransaction();
			DataManager.getInstance().getDatabase().endTransaction();
		}
		catch(Exception exe)
		{
			DataManager.getInstance().getDatabase().endTransaction();
			exe.printStackTrace();
		}
	}
	
	public static void saveCommodity(CommoditiesItem data, ItemDetails details) throws DbException
	{
		try
		{
			DataManager.getInstance().getDatabase().commitTransaction();
			// The same CommoditiesItem goes into tables 12 and 13 before the table 8 rows.
			DataManager.getInstance().getDatabase().insertRecord(12, data);
			DataManager.getInstance().getDatabase().insertRecord(13, data);
			
			// Two table 8 rows per commodity: the first with setActive(false) and the second with
			// setActive(true). The object is left active afterwards. updateStockPosition chooses
			// between IS_PROMO_ITEM "true" and "false" rows by the same isActive() flag.
			for (int index=0; index<2; index++)
			{
				if (index == 0)
				{
					data.setActive(false);
					DataManager.getInstance().getDatabase().insertRecord(8, data);
				} 
				else
				{
					data.setActive(true);
					DataManager.getInstance().getDatabase().insertRecord(8, data);
				}
			}
			
			// ItemDetails goes into table 30, the table the commodity queries read the tax columns
			// from.
			DataManager.getInstance().getDatabase().insertRecord(30, details);
			DataManager.getInstance().getDatabase().rollbackTransaction();
			DataManager.getInstance().getDatabase().endTransaction();
		}
		catch (DbException ex)
		{
			DataManager.getInstance().getDatabase().endTransaction();
			throw ex;
		}
	}
	
	/**
	 * Replaces the stored entries of the commodity with the given rows
	 */
	public static void saveLayoutEntries(ArrayList entries, String itemName)
	{
		try
		{
			// All table 41 rows with COMMODITY_ID equal to itemName are deleted first. A failed
			// delete is printed and the inserts still run, so old and new rows can end up side by
			// side.
			DataManager.getInstance().getDatabase().deleteRecords(41,
					"COMMODITY_ID = " + ReceiptPrinter.getInstance().quote(itemName));
		}
		catch (Exception exe)
		{
			exe.printStackTrace();
		}
		
		for (int i=0; i<entries.size(); i++)
		{
			// Each entry must be a LinearLayout whose child 0 is an EditText and child 1 a
			// CheckBox. Any other shape throws ClassCastException outside the inner try, which
			// ends the loop and the method.
			LinearLayout view = (LinearLayout)entries.get(i);
			
			AccountRecord layout = new AccountRecord();
			// The username is the current millisecond as text. The 10 ms sleep after each insert
			// keeps these values apart from row to row.
			layout.setUsername(new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
			layout.setDisplayName(((EditText)view.getChildAt(0)).getText().toString());
			// itemName goes into the email field and the level is fixed at -1.
			layout.setEmail(itemName);
			layout.setLevel(-1);
			layout.setVerified(((CheckBox)(view.getChildAt(1))).isChecked());
			
			try
			{
				DataManager.getInstance().getDatabase().insertRecord(41, layout);
				// The sleep sits in the same try as the insert, so a failed insert skips the pause
				// for that row.
				Thread.sleep(10L);
			}
			catch(Exception exe)
			{
				exe.printStackTrace();
			}
		}
	}

    public static void saveCategory(CatagoryItem category,ItemDetails itemDetails) throws DbException {
    	try {
    		// Category goes into tables 9 and 10 and the details into 32, with the same call order
    		// and failure path as saveTycoonTransaction.
    		DataManager.getInstance().getDatabase().commitTransaction();
			DataManager.getInstance().getDatabase().insertRecord(9, category);
			DataManager.getInstance().getDatabase().insertRecord(10, category);
			DataManager.getInstance().getDatabase().insertRecord(32, itemDetails);
			DataManager.getInstance().getDatabase().rollbackTransaction();
	        DataManager.getInstance().getDatabase().endTransaction();
    	}catch(DbException ex) {
    		DataManager.getInstance().getDatabase().endTransaction();
    		throw ex;
    	}
    }

    public static void updateTargetAmount(ReturnRecord record) {
		try {
			String columnsToUpdate[] = { "TARGET_AMOUNT" };
			CursorItemReader cursorManager = CursorItemReader.getInstance();
			// Writes only TARGET_AMOUNT of table 44 rows whose CATEGORY_ID equals
			// record.getDescription(). It uses CursorItemReader.getInstance() directly instead of
			// going through DataManager.
			cursorManager.updateRecord(44, columnsToUpdate,record,"CATEGORY_ID="+ReceiptPrinter.getInstance().quote(record.getDescription()),false);
		} catch (Exception ose) {
			// On any exception the catch calls endTransaction on the DataManager database and
			// prints the error; nothing is rethrown.
			DataManager.getInstance().getDatabase().endTransaction();
			ose.printStackTrace();
		}
    }

    public static void updateStockPosition(CommoditiesItem item) {
		try {
			String columnsToUpdate[] = { "STOCK_POSITION" };
			CursorItemReader cursorManager = CursorItemReader.getInstance();
			// getName() supplies COMMODITY_ID and isActive() picks the row: true writes the
			// IS_PROMO_ITEM "true" row, false the "false" row. Only STOCK_POSITION is written.
			if(item.isActive()) {
				cursorManager.updateRecord(8, columnsToUpdate,item,
						"COMMODITY_ID="+ReceiptPrinter.getInstance().quote(item.getName())+" AND IS_PROMO_ITEM = "+ReceiptPrinter.getInstance().quote("true"),false);
			}else {
				cursorManager.updateRecord(8, columnsToUpdate,item,
						"COMMODITY_ID="+ReceiptPrinter.getInstance().quote(item.getName())+" AND IS_PROMO_ITEM = "+ReceiptPrinter.getInstance().quote("false"),false);
			}
		} catch (Exception ose) {
			DataManager.getInstance().getDatabase().endTransaction();
			ose.printStackTrace();
		}
    }

	/**
	 * Builds a short text bill for one BILL_ID and passes it to TransactionLogger.writeRecord with
	 * type 1 and the owner tycoon's name. Nothing is sent to PrinterRouter here.
	 */
	public static void printBill(Activity activity,String billNo) {
		Bill bill = null;
		ArrayList<Bill> billArray = null;
		try {
			// If the query throws, billArray stays null and billArray.get(0) below throws
			// NullPointerException. An empty list throws IndexOutOfBoundsException instead.
			billArray = (ArrayList<Bill>) DataManager.getInstance().getDatabase().queryRecords(activity,
					15, null, "BILL_ID=" + quote(billNo), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only the first matching bill is printed.
		bill = billArray.get(0);
		StringBuilder bufferItems = new StringBuilder();
		bufferItems.append(bill.getReceiptType());
 		bufferItems.append("\n");
 		bufferItems.append("Bill no : ");
 		bufferItems.append(bill.getBankCode());
 		bufferItems.append("\n");
 		bufferItems.append("Bill Type : ");
 		// getItemCount() equal to 2 prints Credit and adds a Due Date line from getCategory(); any
 		// other value prints Cash and no due line.
 		if(bill.getItemCount() == 2) {
 			bufferItems.append("Credit");
 		}else {
 			bufferItems.append("Cash");
 		}
 		bufferItems.append("\n");
 		bufferItems.append(bill.getCardNumber()+" ");
 		// The pattern prints weekday and 12-hour time only, with no day number, month or year.
 		bufferItems.append(new SimpleDateFormat("EEE,hh:mm aa").format(new Date(bill.getUpdateTime())));
 		bufferItems.append("\n");
 		if(bill.getItemCount() == 2) {
 			bufferItems.append("Due Date: ");
 			bufferItems.append(bill.getCategory());
 			bufferItems.append("\n");
 		}
		bufferItems.append("\n");
		bufferItems.append("Item Name");
		bufferItems.append(" ");
		bufferItems.append("Qty");
		bufferItems.append(" ");
		bufferItems.append("Amt "+getSetting(activity, 16645));
		bufferItems.append("\n");
		ArrayList<ProductInfo2> transactionList = null;
		try {
			transactionList = (ArrayList<ProductInfo2>) DataManager.getInstance().getDatabase().queryRecords(activity,
					16, null, "BILL_ID = " + quote(billNo), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		float billAmount = 0;
		for(int i = 0;i < transactionList.size(); i++) {
			ProductInfo2 productInfo = transactionList.get(i);
			// Names longer than 9 characters are cut to 9 and shorter ones padded to 9, so the
			// quantity starts in the same column on every row: "Sugar" becomes "Sugar" plus four
			// spaces.
			if(productInfo.getFinish().length() > 9) {
				bufferItems.append(productInfo.getFinish().substring(0, 9));
			}else {
				bufferItems.append(productInfo.getFinish());
				for(int j = productInfo.getFinish().length(); j <9; j++) {
					bufferItems.append(" ");
				}
			}
			bufferItems.append(" ");
			bufferItems.append(productInfo.getLength());
			bufferItems.append("  ");
			bufferItems.append(formatAmountByLocale(activity,productInfo.getAmount()));
			bufferItems.append("\n");
			productInfo.getModel();
			// Running float sum of getAmount() across the rows; this computed sum, not a stored
			// bill field, is printed as Bill Amt.
			billAmount = productInfo.getAmount()+billAmount;
		}
		bufferItems.append("\n");
		bufferItems.append("No. of Cmdtys:");
		bufferItems.append(transactionList.size());
		bufferItems.append("\n");
		bufferItems.append("Bill Amt ");
		bufferItems.append(formatAmount(activity, billAmount));
		bufferItems.append("\n");
		bufferItems.append("Bill Discnt ");
		bufferItems.append(formatAmount(activity,bill.getWeight()));
		bufferItems.append("\n");
		
		bufferItems.append("Paid Amt ");
		bufferItems.append(formatAmount(activity,bill.getTaxAmount()));
		bufferItems.append("\n");
		bufferItems.append("Bal Amt ");
		// Summed row amounts minus getWeight(), printed as discount, minus getTaxAmount(), printed
		// as paid. Rows of 100 and 50 with discount 10 and paid 100 give 40.
		bufferItems.append(formatAmount(activity, billAmount - bill.getWeight()-bill.getTaxAmount()));
		bufferItems.append("\n");
		// The owner tycoon's display name is read without a null check and passed to writeRecord
		// as the name.
		TransactionLogger.getInstance().writeRecord(activity, 1,ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName(),
				bufferItems.toString());
	}

	/**
	 * Sums positive BALANCE_AMOUNT over non-cancelled rows for one TO_TYCOON. Returns 0 when the
	 * query yields no rows. tycoonId is appended quoted.
	 */
	private static float getOutstandingBalance(String tycoonId) {		
		// Selects SUM(BALANCE_AMOUNT) and TO_TYCOON together, so a single summary row comes back
		// for the one tycoon.
		StringBuffer sQuery = new StringBuffer("SELECT ");
		sQuery.append("SUM").append("(").append("BALANCE_AMOUNT").append(")").append(",").append("TO_TYCOON");
		sQuery.append(" FROM ").append(DataTableNames.getTableName(15));
		sQuery.append(" WHERE ").append("BALANCE_AMOUNT").append(" > ").append("0");
		// "Cancelled" is wrapped in double quotes by hand here, while tycoonId goes through
		// quote().
		sQuery.append(" AND ").append("STATUS").append("<>").append("\"").append("Cancelled").append("\"");
		sQuery.append(" AND TO_TYCOON =  ").append(quote(tycoonId));
		
		// fetchCommoditySummaries maps each row to an ExpenseEntry and only the first is read.
		// Both callers wrap this method in an empty catch, so a failure just leaves out the
		// Outstanding line.
		final ArrayList result = DataManager.getInstance().getDatabase().fetchCommoditySummaries(sQuery.toString());
		float dues = 0.0f;
		if (result.size() > 0){
			ExpenseEntry entry = (ExpenseEntry)result.get(0);
			// Unboxing getAmount() throws NullPointerException if the reader hands back a null
			// Float, for example when SUM has no rows to add.
			Float f = entry.getAmount();
			dues = f.floatValue();
		}      
		return dues;
	}

	/**
	 * Builds challan text and passes it to TransactionLogger.writeRecord with type 2.
	 * getPageSize() 2 prints a deposit with the party from getNotes(); 1 and 3 print received or
	 * cancelled amounts with the party from getSubtitle() and a bill table; other values print the
	 * amount with no label and no table.
	 */
	public static void printChallan(Activity activity,OrderFormSettings challanSettings) {
		Tycoon fromTycoon = null;
		ArrayList<Tycoon> tycoons = null;
		StringBuffer buffer = new StringBuffer();
		// Page size 2 is the deposit slip, without a bill table.
		if (challanSettings.getPageSize() == 2) {
			buffer.append("Depst: ");
			buffer.append(formatAmount(activity, challanSettings.getQuantityRatio()));
			buffer.append("\n");
			buffer.append("Challan: ");
			// Names over 16 characters are cut with subSequence(0, 15), keeping 15. A name of
			// exactly 16 prints whole.
			if (challanSettings.getDisplayName().length() > 16) {
				buffer.append(challanSettings.getDisplayName().subSequence(0, 15));
			} else {
				buffer.append(challanSettings.getDisplayName());
			}
			buffer.append("\n");
			try {
				tycoons = (ArrayList<Tycoon>) DataManager.getInstance().getDatabase()
						.queryRecords(activity, 3,
								null, "TYCOON_ID=" + quote(challanSettings.getNotes()),
								null, null);
			} catch (DbException dbe) {
				dbe.printStackTrace();
			}
			// A failed or empty party lookup leaves that line blank; the newline after it is still
			// written.
			if (tycoons != null) {
				if (tycoons.size() > 0) {
					fromTycoon = tycoons.get(0);
					// Party names over 20 characters are cut to 20.
					if (fromTycoon.getDisplayName().length() > 20) {
						buffer.append(fromTycoon.getDisplayName().substring(0, 20));
					} else {
						buffer.append(fromTycoon.getDisplayName());
					}
				}
			}
			buffer.append("\n");
			getOwnerTycoon(activity);
			// Fixed dd/MM/yy hh:mm aa pattern for getUpdatedAt(), not one of the date settings.
			buffer.append(new SimpleDateFormat("dd/MM/yy hh:mm aa").format(new Date(challanSettings.getUpdatedAt())));
			buffer.append("\n");
		} else {
			// 3 prints Cncld and 1 prints Rcvd. Any other page size prints the amount with no
			// label in front of it.
			if (challanSettings.getPageSize() == 3) {
				buffer.append("Cncld : ");
			} else if (challanSettings.getPageSize() == 1) {
				buffer.append("Rcvd : ");
			}
			
			buffer.append(formatAmount(activity, challanSettings.getQuantityRatio()));
			buffer.append("\n");
			buffer.append("Challan: ");
			if (challanSettings.getDisplayName().length() > 16) {
				buffer.append(challanSettings.getDisplayName().subSequence(0, 15));
			} else {
				buffer.append(challanSettings.getDisplayName());
			}
			buffer.append("\n");
			fromTycoon = null;
			tycoons = null;
			try {
				tycoons = (ArrayList<Tycoon>) DataManager.getInstance().getDatabase()
						.queryRecords(activity, 3,
								null, "TYCOON_ID=" + quote(challanSettings.getSubtitle()),
								null, null);
			} catch (DbException dbe) {
				dbe.printStackTrace();
			}
			if (tycoons != null) {
				if (tycoons.size() > 0) {
					fromTycoon = tycoons.get(0);
					if (fromTycoon.getDisplayName().length() > 20) {
						buffer.append(fromTycoon.getDisplayName().substring(0, 20));
					} else {
						buffer.append(fromTycoon.getDisplayName());
					}
				}
			}
			buffer.append("\n");
			buffer.append("-----------------------");
			buffer.append("\n");
			buffer.append("Bil no");
			buffer.append("  ");
			buffer.append("Paid "+getSetting(activity, 16645));
			buffer.append("  ");
			buffer.append("Bal "+getSetting(activity, 16645));
			buffer.append("\n");
			buffer.append("-----------------------");
			buffer.append("\n");
			// The bill table is filled only for page sizes 1 and 3; other sizes print the header
			// and rules with no rows.
			if (challanSettings.getPageSize() == 1 || challanSettings.getPageSize() == 3) {
				ArrayList<OrderRecord > orderArrayList = null;
				Bill bill2 = null;
				String columnsToQuery[] = {"RECEIVED_AMOUNT","BILL_NUMBER","BILL_ID"};
				String columnsToQuery1[] = {"BILL_AMOUNT"};
				try {
					orderArrayList = (ArrayList<OrderRecord>) DataManager.getInstance().getDatabase().queryRecords(activity,
							18, columnsToQuery, "TRANSACTION_ID = " + quote(challanSettings.getTitle()), null,null);
					for(int i = 0; i < orderArrayList.size(); i++) {
						OrderRecord record = orderArrayList.get(i);
						buffer.append(record.getNote());
						buffer.append("  ");
						buffer.append(record.getRate());
						// One table 15 query per row. get(0) on an empty result throws, the catch
						// prints it, and the rows after that one are skipped.
						bill2 = (Bill)DataManager.getInstance().getDatabase().queryRecords(activity, 15,
								columnsToQuery1, "BILL_ID = " + quote(record.getName()), null,null).get(0);
						buffer.append("  ");
						// Bill getTaxAmount() minus this row's getRate(), appended as a raw float:
						// 500 and 200 print "300.0" with no amount formatting.
						buffer.append(bill2.getTaxAmount()-record.getRate());
						buffer.append("\n");
					}
  				}catch (Exception e) {
  					e.printStackTrace();
  				} 
			}
			buffer.append("-----------------------");
			buffer.append("\n");
			getOwnerTycoon(activity);
			buffer.append(new SimpleDateFormat("dd/MM/yy hh:mm aa").format(new Date(challanSettings.getUpdatedAt())));
			buffer.append("\n");
		}
		// The owner name here is read again from getOwnerTycoon.
		TransactionLogger.getInstance().writeRecord(activity, 2,ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName(), buffer.toString());
	}

	public static void printVoucher(Activity activity,OrderFormSettings settings,Handler deviceHandler) {
		// Decimal places for every amount come from 16692. They are parsed before the connection
		// check, so a bad stored value throws even when nothing would be printed.
		int pref = Integer.parseInt(ReceiptPrinter.getInstance().getSetting(activity, 16692));
		// do not print if printer not connected
		if (!PrinterRouter.isConnected(activity)) {
			// Disconnected: only a long toast with the string resource, and the method ends
			// without building any text.
			ReceiptPrinter.getInstance().showLongToast(activity,activity.getResources().getString(2131099866));
		} else {
			StringBuffer buffer = new StringBuffer();
			// getPageSize() 2 builds a withdrawal voucher, 4 a receipt voucher, and any other
			// value the receipt with the bill table, balance and outstanding dues.
			if (settings.getPageSize() == 2) {
				buffer.append("WITHDRAWAL VOUCHER");
				buffer.append("\n");
				buffer.append("Withdraw: ");
				// formatCurrencyWithPlaces puts setting 16645 and a space in front of the amount.
				buffer.append(formatCurrencyWithPlaces(activity, settings.getQuantityRatio(),pref));
 				buffer.append("\n");
				buffer.append("Voucher #: ");
				if (settings.getDisplayName().length() > 16) {
					// Voucher numbers over 16 characters keep 15, the same cut as printChallan.
					buffer.append(settings.getDisplayName().subSequence(0, 15));
				} else {
					buffer.append(settings.getDisplayName());
				}
				buffer.append("\n");
				buffer.append("On A/C Of: ");
				buffer.append(settings.getDescription());
				buffer.append("\n");
				
			 	// The owner tycoon's name closes the voucher and is cut to 30 characters.
			 	Tycoon storeTycoon = getOwnerTycoon(activity);
			 	buffer.append(formatTimeOnly(activity, settings.getUpdatedAt()));
			 	buffer.append("\n");
				if (storeTycoon.getDisplayName().length() > 30) {
					buffer.append(storeTycoon.getDisplayName().substring(0, 30));
				} else {
					buffer.append(storeTycoon.getDisplayName());
				}
				buffer.append(" - Thank You.");
			}else if (settings.getPageSize() == 4) {
				// Same lines as the withdrawal voucher with the receive wording.
				buffer.append("RECEIPT VOUCHER");
				buffer.append("\n");
				buffer.append("Receive: ");
				buffer.append(formatCurrencyWithPlaces(activity, settings.getQuantityRatio(),pref));
				buffer.append("\n");
				buffer.append("Voucher #: ");
				if (settings.getDisplayName().length() > 16) {
					buffer.append(settings.getDisplayName().subSequence(0, 15));
				} else {
					buffer.append(settings.getDisplayName());
				}
				buffer.append("\n");
				buffer.append("On A/C Of: ");
				buffer.append(settings.getDescription());
				buffer.append("\n");
			 	Tycoon storeTycoon = getOwnerTycoon(activity);
			 	buffer.append(formatTimeOnly(activity, settings.getUpdatedAt()));
			 	buffer.append("\n");
				if (storeTycoon.getDisplayName().length() > 30) {
					buffer.append(storeTycoon.getDisplayName().substring(0, 30));
				} else {
					buffer.append(storeTycoon.getDisplayName());
				}
				buffer.append(" - Thank You.");
			}else {
				// General receipt: page size 3 is marked Cncld, 1 Rcvd, and other values print the
				// amount with no label.
				buffer.append("RECEIPT");
				buffer.append("\n");
				if (settings.getPageSize() == 3) {
					buffer.append("Cncld: ");
				} else if (settings.getPageSize() == 1) {
					buffer.append("Rcvd: ");
				}
				buffer
						.append(formatCurrencyWithPlaces(activity, settings.getQuantityRatio(),pref));
				buffer.append("\n");
				buffer.append("Rcpt: ");
				if (settings.getDisplayName().length() > 16) {
					// Here names over 16 keep 16 characters, one more than the voucher branches
					// keep.
					buffer.append(settings.getDisplayName().subSequence(0, 16));
				} else {
					buffer.append(settings.getDisplayName());
				}
				buffer.append("\n");
				// The party comes from getSubtitle(). A failed or empty lookup leaves out both the
				// name and its newline.
				Tycoon fromTycoon = null;
				ArrayList<Tycoon> tycoons = null;
				try {
					tycoons = (ArrayList<Tycoon>) DataManager.getInstance().getDatabase()
							.queryRecords(activity, 3,
									null, "TYCOON_ID=" + quote(settings.getSubtitle()),
									null, null);
				} catch (DbException dbe) {
					dbe.printStackTrace();
				}
				if (tycoons != null) {
					if (tycoons.size() > 0) {
						fromTycoon = tycoons.get(0);
						if (fromTycoon.getDisplayName().length() > 20) {
							buffer.append(fromTycoon.getDisplayName().substring(0, 20));
						} else {
							buffer.append(fromTycoon.getDisplayName());
						}
						buffer.append("\n");
					}
				}
				// Setting 8484 adds a payment mode line from getQuantity(): 0 Cash, 1 Check, 2 DD,
				// 3 Card. Any other value leaves "Payment Mode: " with nothing after it.
				if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8484))) {
					buffer.append("Payment Mode: ");
					// The switch has no default, so an unlisted code writes nothing.
					switch (settings.getQuantity()) {
						case 0:
							buffer.append("Cash");
							break;
						case 1:
							buffer.append("Check");
							break;
						case 2:
							buffer.append("DD");
							break;
						case 3:
							buffer.append("Card");
							break;

					}
					buffer.append("\n");
				}
				// The time line uses formatTimeOnly, which by default also prints the date.
				buffer.append(formatTimeOnly(activity, settings.getUpdatedAt()));
				buffer.append("\n");
				buffer.append("\n");
				// Four header shapes: 16694 "0" picks the shorter rule, and within each shape
				// 16675 "1" picks the longer dash line and wider gaps. The gaps before Paid and
				// Bal follow the same four cases so the titles sit over their columns.
				if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0")){
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						buffer.append("-----------------------------------");
					} else{
						buffer.append("-----------------------");
					}
					buffer.append("\n");
					buffer.append("Bill#");
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						buffer.append("    ");
					} else{
						buffer.append(" ");
					}
					buffer.append("Paid ");
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						buffer.append("        ");
					} else{
						buffer.append("     ");
					}
					buffer.append("Bal ");
					buffer.append("\n");
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						buffer.append("-----------------------------------");
					} else{
						buffer.append("-----------------------");
					}
				}else{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						buffer.append("--------------------------------------------------------------");
					} else{
						buffer.append("-----------------------------------");
					}
					buffer.append("\n");
					buffer.append("Bill#");
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						buffer.append("               ");
					} else{
						buffer.append("    ");
					}
					buffer.append("Paid ");
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						buffer.append("               ");
					} else{
						buffer.append("      ");
					}
					buffer.append("Bal ");
					buffer.append("\n");
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						buffer.append("--------------------------------------------------------------");
					} else{
						buffer.append("-----------------------------------");
					}
				}
				buffer.append("\n");
				ArrayList<OrderRecord> orderArrayList = null;
				Bill bill2 = null;
				float billSum = 0;
				// Bill rows are printed only for page sizes 1 and 3; other sizes get the header
				// with no rows and a Bal of 0.
				if (settings.getPageSize() == 1 || settings.getPageSize() == 3) {
					String columnsToQuery1[] = {"BALANCE_AMOUNT"};
						try {
	 						// getTransactionDetails returns the table 18 rows for this receipt's
	 						// getTitle(); a null result throws at size() and the catch below
	 						// prints it.
	 						orderArrayList = getTransactionDetails(activity,settings.getTitle());
	 						for(int i = 0; i < orderArrayList.size(); i++) {
	 							OrderRecord record = orderArrayList.get(i);
	 							if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0")){
	 								if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
	 	 	 							// In the shorter layout the bill number is cut or padded
	 	 	 							// to 8 characters when wide and 5 otherwise; the longer
	 	 	 							// layout below uses 19 and 8.
	 	 	 							if(record.getNote().length() > 8) {
		 									buffer.append(record.getNote().substring(0,8));
		 		 	 					} else {
		 		 	 						buffer.append(record.getNote());
		 		 	 						for(int k = record.getNote().length();k < 8; k++) {
		 		 	 							buffer.append(" ");
		 		 	 						}
		 		 	 					}
		 	 							buffer.append(" ");
	 	 							}else{
	 	 								if(record.getNote().length() > 5) {
		 									buffer.append(record.getNote().substring(0,5));
		 		 	 					} else {
		 		 	 						buffer.append(record.getNote());
		 		 	 						for(int k = record.getNote().length();k < 5; k++) {
		 		 	 							buffer.append(" ");
		 		 	 						}
		 		 	 					}
	 	 								buffer.append(" ");
	 	 							}
		 							// rate is the raw float text, such as "1250.0", and its length
		 							// decides the padding while formatAmountWithPlaces decides
		 							// what prints. When the formatted text is longer or shorter
		 							// than the raw text, the following column shifts by the
		 							// difference. When the raw text exceeds the width, the raw
		 							// text is cut and printed unformatted.
		 							String rate = record.getRate()+"";
		 							if (ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")) {
			 							if (rate.length() > 10) {
			 								buffer.append(rate.substring(0, 10));
			 							} else {
			 								buffer.append(formatAmountWithPlaces(activity,Float.parseFloat(rate),pref));
			 								for (int k = rate.length(); k < 10; k++) {
			 									buffer.append(" ");
			 								}
			 							}
			 							buffer.append(" ");
		 							}else{
			 							if (rate.length() > 7) {
			 								buffer.append(rate.substring(0, 7));
			 							} else {
			 								buffer.append(formatAmountWithPlaces(activity,Float.parseFloat(rate),pref));
			 								for (int k = rate.length(); k < 7; k++) {
			 									buffer.append(" ");
			 								}
			 							}
			 							buffer.append(" ");
		 							}
		 							
		 							// One table 15 query per row with only BALANCE_AMOUNT
		 							// requested; the value printed and summed is getDiscount(). An
		 							// empty result throws, and the catch ends the remaining rows.
		 							bill2 = (Bill)DataManager.getInstance().getDatabase().queryRecords(activity, 15,
		 									columnsToQuery1, "BILL_ID = " + quote(record.getName()), null,null).get(0);
		 						 	buffer.append(formatAmountWithPlaces(activity,bill2.getDiscount(),pref));
		 						 	// billSum adds the current balance of each bill on this
		 						 	// receipt and is printed as Bal below.
		 						 	billSum = billSum+bill2.getDiscount();
	 							}else{
	 								if (ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")) {
			 							if (record.getNote().length() > 19) {
			 								buffer.append(record.getNote().substring(0, 19));
			 							} else {
			 								buffer.append(record.getNote());
			 								for (int k = record.getNote().length(); k < 19; k++) {
			 									buffer.append(" ");
			 								}
			 							}
			 							buffer.append(" ");
		 							}else{
			 							if (record.getNote().length() > 8) {
			 								buffer.append(record.getNote().substring(0, 8));
			 							} else {
			 								buffer.append(record.getNote());
			 								for (int k = record.getNote().length(); k < 8; k++) {
			 									buffer.append(" ");
			 								}
			 							}
			 							buffer.append(" ");
									}
		 							String rate = record.getRate() + "";
			 						if (ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")) {
			 							if (rate.length() > 19) {
			 								buffer.append(rate.substring(0, 19));
			 							} else {
			 								buffer.append(formatAmountWithPlaces(activity,Float.parseFloat(rate), pref));
			 								for (int k = rate.length(); k < 19; k++) {
			 									buffer.append(" ");
			 								}
			 							}
			 							buffer.append(" ");
			 						} else {
			 							if (rate.length() > 10) {
			 								buffer.append(rate.substring(0, 10));
			 							} else {
			 								buffer.append(formatAmountWithPlaces(activity,Float.parseFloat(rate), pref));
			 								for (int k = rate.length(); k < 10; k++) {
			 									buffer.append(" ");
			 								}
			 							}
			 							buffer.append(" ");
			 						}
			 							
		 					 		bill2 = (Bill)DataManager.getInstance().getDatabase().queryRecords(activity, 15,
		 									columnsToQuery1, "BILL_ID = " + quote(record.getName()), null,null).get(0);
		 					 		buffer.append(formatAmountWithPlaces(activity,bill2.getDiscount(),pref));
		 					 		billSum = billSum+bill2.getDiscount();
		 					 	}
	 							buffer.append("\n");
	 						}
  						}catch (Exception e) {
  							e.printStackTrace();
  						} 
				}
				
				// Closing rule chosen by the same four cases as the header.
				if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0")){
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						buffer.append("-----------------------------------");
					} else{
						buffer.append("-----------------------");
					}
				}else{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						buffer.append("--------------------------------------------------------------");
					} else{
						buffer.append("-----------------------------------");
					}
				}
				buffer.append("\n");
				buffer.append("Bal:");
				// The sum of getDiscount() over the listed bills, formatted with the currency
				// prefix; 0 when no rows were printed.
				buffer.append(formatCurrencyWithPlaces(activity, billSum,pref));
				buffer.append("\n");
 				Tycoon storeTycoon = getOwnerTycoon(activity);
				// Remarks print only when they are not blank after trimming and setting 8483 is
				// true. A null getRemarks() throws at trim().
				if(settings.getRemarks().trim().length() > 0) {
					if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8483))){
						buffer.append(settings.getRemarks());
						buffer.append("\n");
					}
				}
				// A region over 13 characters is cut with substring(0, 14), keeping 14. A region
				// of exactly 13 prints whole.
				if (storeTycoon.getRegion().length() > 13) {
					buffer.append(storeTycoon.getRegion().substring(0, 14));
				} else {
					buffer.append(storeTycoon.getRegion());
				}
				buffer.append("\n");
				// Store names longer than 24 characters are cut to 24.
				if (storeTycoon.getDisplayName().length() > 24) {
					buffer.append(storeTycoon.getDisplayName().substring(0, 24));
				} else {
					buffer.append(storeTycoon.getDisplayName());
				}
				buffer.append("\n");
				// The P: line prints the whole region again, without any cut.
				buffer.append("P:"+storeTycoon.getRegion());
				buffer.append("\n");
				buffer.append(" - Thank You.");
				
				// The Outstanding line comes from getOutstandingBalance for the same party. The
				// catch is empty, so a failure leaves the line out.
				try {
			         // Both the newline and the label are written only after the sum succeeds, so
			         // a failure adds nothing to the text.
			         float outstanding = getOutstandingBalance(settings.getSubtitle());
			         buffer.append("\n");
			         buffer.append("Outstanding:");
			         buffer.append(formatCurrencyWithPlaces(activity,outstanding,pref));
			        } catch(Exception e) {
			        	
			        }
			}
			try {
				// The header argument is the support tycoon's display name upper-cased. A print
				// failure shows the exception message in a short toast.
				PrinterRouter.printReceipt(activity,ReceiptPrinter.getInstance().getSupportTycoon(activity).getDisplayName().toUpperCase(),buffer.toString(),
						getLineBreakString(activity), deviceHandler);
			} catch (Exception ex) {
				ex.printStackTrace();
				showShortToast(activity, ex.getMessage());
			}
		}

	}

    // Lays out expense vouchers and bills as plain text for the receipt printer.

    public static void printExpenseVoucher(Activity context, SaleRecord2 saleRec, Handler messageHandler) {
        // Decimal places come from 16692, as in printVoucher, parsed before the connection check.
        ReceiptPrinter rp = ReceiptPrinter.getInstance();
        int amountDecimalPlaces = Integer.parseInt(rp.getSetting(context, 16692));

        // Disconnected: a long toast and an early return, so no text is built.
        if (!PrinterRouter.isConnected(context)) {
            getInstance().showLongToast(context, context.getResources().getString(2131099866));
            return;
        }

        StringBuffer printBuffer = new StringBuffer();
        printBuffer.append("EXPENSE VOUCHER");
        printBuffer.append("\n");
        printBuffer.append("Expense: ");
        // The amount printed as Expense is getDiscount() of the record, formatted with currency
        // and 16692 places.
        printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, saleRec.getDiscount(), amountDecimalPlaces));
        printBuffer.append("\n");
        printBuffer.append("Voucher #: ");
        // Voucher numbers over 16 characters keep 15.
        if (saleRec.getStatus().length() > 16) {
            printBuffer.append(saleRec.getStatus().subSequence(0, 15));
        } else {
            printBuffer.append(saleRec.getStatus());
        }
        printBuffer.append("\n");
        printBuffer.append("On Account Of: ");
        // getSku() prints on the On Account Of line and getComment() on the Paid To line, both
        // uncut.
        printBuffer.append(saleRec.getSku());
        printBuffer.append("\n");
        printBuffer.append("Paid To: ");
        printBuffer.append(saleRec.getComment());
        printBuffer.append("\n");
        // The owner tycoon's name closes the voucher, cut to 30 characters.
        Tycoon me = ReceiptPrinter.getOwnerTycoon(context);
        // formatDate uses 16660, date only by default, whereas printVoucher prints formatTimeOnly
        // here.
        printBuffer.append(ReceiptPrinter.formatDate(context, saleRec.getUpdatedTime()));
        printBuffer.append("\n");
        if (me.getDisplayName().length() > 30) {
            printBuffer.append(me.getDisplayName().substring(0, 30));
        } else {
            printBuffer.append(me.getDisplayName());
        }
        printBuffer.append(" - Thank You.");

        try {
            Tycoon supportTycoon = getSupportTycoon(context);
            String senderName = supportTycoon.getDisplayName();
            // Same header rule as printVoucher: the support tycoon's name upper-cased; a failure
            // shows a short toast.
            PrinterRouter.printReceipt(context, senderName.toUpperCase(), printBuffer.toString(), getLineBreakString(context), messageHandler);
        } catch (Exception e) {
            e.printStackTrace();
            ReceiptPrinter.showShortToast(context, e.getMessage());
        }
    }

    public static void printBill(Activity context, Bill billRec, Handler messageHandler) {
        ReceiptPrinter rp = ReceiptPrinter.getInstance();
        // Decimal places from 16692, parsed before any other check.
        int amountDecimalPlaces = Integer.parseInt(rp.getSetting(context, 16692));

        // Disconnected: a long toast and a return, so neither layout runs.
        if (!PrinterRouter.isConnected(context)) {
            Toast.makeText(context, context.getResources().getString(2131099866), Toast.LENGTH_LONG).show();
            return;
        }

        // A connected Tycoon printer (printer type 0) is handed to printBill2; every other printer gets the text layout.
        boolean _isTycoonPrinterDisconnected = PrinterRouter.getPrinterType(context) == 0 ? !TycoonPrinterManager.isConnected() : true;
        if (!_isTycoonPrinterDisconnected) {
            // printBill2 does its own connection check and formatting from here on; nothing below
            // runs for this bill.
            printBill2(context, billRec, messageHandler);
        }
        else {

        StringBuilder printBuffer = new StringBuilder();
        printBuffer.append("TAX INVOICE");
        printBuffer.append("\n");

        // getOwner() equal to "Cancelled" adds a status line; a null getOwner() throws at equals.
        if (billRec.getOwner().equals("Cancelled")) {
            printBuffer.append("Status:");
            printBuffer.append("Cancelled");
            printBuffer.append("\n");
        }

        // TaxInfo Items Summary
        String reg = new String();
        // getBillTaxSummary(getChequeNo()) is read once and used twice: getTaxRegId() per tax name
        // here, and getClientTaxId() per tax name after the To: line.
        ArrayList billTaxFreeAmountList2 = ReceiptPrinter.getBillTaxSummary(billRec.getChequeNo());
        if (billTaxFreeAmountList2 != null && billTaxFreeAmountList2.size() > 0) {

            for (int x = 0; x < billTaxFreeAmountList2.size(); x++) {
                ProductInfo2 t = (ProductInfo2) billTaxFreeAmountList2.get(x);
                // String.valueOf prints a null tax name as the text "null".
                reg = String.valueOf(t.getTaxName());
                printBuffer.append(reg + ": ");
                if (t.getTaxRegId() != null) {
                    printBuffer.append(t.getTaxRegId());
                }
                printBuffer.append("\n");
            }
        }
        // getBankCode() prints as the bill number, while getChequeNo() is the key used to find the
        // bill's rows and tax summary.
        printBuffer.append("Bill No: ");
        printBuffer.append(billRec.getBankCode());
        printBuffer.append("\n");

        // Setting 8479 controls the Type line only; the Due line below depends on getItemCount()
        // alone.
        boolean zeroBalEnabled = Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(context, 8479));
        if (zeroBalEnabled) {
            printBuffer.append("Type: ");
            if (billRec.getItemCount() == 2) {
                printBuffer.append("Credit");
            } else {
                printBuffer.append("Cash");
            }
            printBuffer.append("\n");
        }

        printBuffer.append("Date: ");
        printBuffer.append(ReceiptPrinter.formatDate(context, billRec.getUpdateTime()));
        printBuffer.append("\n");
        // getItemCount() equal to 2 adds the due text from getCategory().
        if (billRec.getItemCount() == 2) {
            printBuffer.append("Due: ");
            printBuffer.append(billRec.getCategory());
            printBuffer.append("\n");
        }

        printBuffer.append("\n");
        printBuffer.append("To: ");
        printBuffer.append(billRec.getReceiptType());
        printBuffer.append("\n");

        // Customer tax
        String strAppend = new String();
        if (billTaxFreeAmountList2 != null && billTaxFreeAmountList2.size() > 0) {

            for (int x = 0; x < billTaxFreeAmountList2.size(); x++) {
                ProductInfo2 t = (ProductInfo2) billTaxFreeAmountList2.get(x);
                strAppend = String.valueOf(t.getTaxName());
                printBuffer.append(strAppend + ": ");
                // A client id stored as the text "null", in any letter case, is skipped like a
                // real null; the tax name and colon still print.
                if (t.getClientTaxId() != null && !"null".equalsIgnoreCase(t.getClientTaxId())) {
                    printBuffer.append(t.getClientTaxId());
                }
                printBuffer.append("\n");
            }
        }

        // Item table header
        if (rp.getSetting(context, 16694).equals("0")) {
            // Inside the shorter layout, 16675 "1" adds a Price column and widens the gaps.
            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("-----------------------------------");
            } else {
                printBuffer.append("-----------------------");
            }
            printBuffer.append("\n");
            printBuffer.append("Cmdty");

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("          ");
            } else {
                printBuffer.append("       ");
            }

            printBuffer.append("Qty");

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("   ");
            } else {
                printBuffer.append("   ");
            }

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("Price");
                printBuffer.append("   ");
            }

            printBuffer.append("Amt ");
            printBuffer.append("\n");

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("-----------------------------------");
            } else {
                printBuffer.append("-----------------------");
            }
        } else {
            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("--------------------------------------------------------------");
            } else {
                printBuffer.append("-----------------------------------");
            }

            printBuffer.append("\n");
            printBuffer.append("Cmdty");

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("                  ");
            } else {
                printBuffer.append("            ");
            }

            printBuffer.append("Qty");

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("         ");
            } else {
                printBuffer.append("       ");
            }

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("Price");
                printBuffer.append("        ");
            }

            printBuffer.append("Amt ");
            printBuffer.append("\n");

            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("--------------------------------------------------------------");
            } else {
                printBuffer.append("-----------------------------------");
            }
        }

        printBuffer.append("\n");

        // comList stays null if the query throws, and comList.size() below then throws
        // NullPointerException.
        ArrayList comList = null;
        // For each row, getFinish() prints under Cmdty, getLength() under Qty, getMaxLoad() under Price
        // and getAmount() under Amt.
        String[] returnColumns = {"COMMODITY_NAME", "QUANTITY", "PRICE_PER_UNIT", "AMOUNT"};
        try {
            DataManager dm = DataManager.getInstance();
            CursorItemReader d = dm.getDatabase();

            // Bill rows come from table 16 by BILL_ID equal to getChequeNo(), with the four
            // columns named in returnColumns.
            comList = d.queryRecords(context, 16, returnColumns, "BILL_ID = " + ReceiptPrinter.quote(billRec.getChequeNo())
                    , null, null);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The first pass finds the widest formatted amount so that the second pass right-aligns
        // every Amt value to it. Amounts of 5.00 and 250.00 give a width of 6, so 5.00 gets two
        // leading spaces.
        int amountLength = 0;

        for (int x = 0; x < comList.size(); x++) {
            ProductInfo2 p = (ProductInfo2) comList.get(x);
            String amount = ReceiptPrinter.formatAmountWithPlaces(context, p.getAmount(), amountDecimalPlaces);
            if (amount.length() > amountLength) {
                amountLength = amount.length();
            }
        }
        float total = 0f;
        for (int x = 0; x < comList.size(); x++) {

            ProductInfo2 p = (ProductInfo2) comList.get(x);

            // Each row again picks the shorter or longer layout from 16694 and the wide flag from
            // 16675.
            if (rp.getSetting(context, 16694).equals("0")) {
                if (rp.getSetting(context, 16675).equals("1")) {
                    // splitToWidth cuts the name into 12-character chunks, each on its own line.
                    // Only the last chunk carries quantity, price and amount, so a 30-character
                    // name takes three lines: 12, 12, then 6 padded to 12.
                    List<String> splitted = splitToWidth(p.getFinish(), 12);
                    for (int i = 0; i < splitted.size(); i++) {
                        if (i > 0) {
                            printBuffer.append("\n");
                        }
                        String str = splitted.get(i);
                        if (str.length() > 12) {
                            printBuffer.append(str.substring(0, 12));
                        } else {
                            printBuffer.append(str);
                            for (int j = str.length(); j < 12; j++) {
                                printBuffer.append(" ");
                            }
                        }
                    }
                } else {
                    // Same wrapping at 9 characters when 16675 is not "1".
                    List<String> splitted = splitToWidth(p.getFinish(), 9);
                    for (int i = 0; i < splitted.size(); i++) {
                        if (i > 0) {
                            printBuffer.append("\n");
                        }
                        String str = splitted.get(i);
                        if (str.length() > 9) {
                            printBuffer.append(str.substring(0, 9));
                        } else {
                            printBuffer.append(str);
                            for (int j = str.length(); j < 9; j++) {
                                printBuffer.append(" ");
                            }
                        }
                    }
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    printBuffer.append(" ");
                } else {
                    printBuffer.append(" ");
                }

                // The quantity total adds getLength() as a float before any display cast.
                total += p.getLength();
                p.getLength();

                String amount;
                // Setting 8509 true prints the quantity as float text such as "2.5"; false casts
                // to int, so 2.5 prints as 2 while the total still adds 2.5.
                if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(context, 8509))) {
                    amount = String.valueOf(p.getLength());
                } else {
                    amount = String.valueOf((int) p.getLength());
                }

                // Quantity is right-aligned to 6 characters when wide and 5 otherwise. Longer text
                // keeps its first characters, so "1234567" prints as "123456".
                if (rp.getSetting(context, 16675).equals("1")) {
                    if (amount.length() <= 6) {
                        for (int i = amount.length(); i < 6; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(amount);
                    } else {
                        printBuffer.append(amount.substring(0, 6));
                    }
                } else {
                    if (amount.length() <= 5) {
                        for (int i = amount.length(); i < 5; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(amount);
                    } else {
                        printBuffer.append(amount.substring(0, 5));
                    }
                }

                // The price column exists only in the wide case: getMaxLoad() formatted and
                // right-aligned to 7, cut to 7 if longer.
                if (rp.getSetting(context, 16675).equals("1")) {
                    amount = String.valueOf(ReceiptPrinter.formatAmountWithPlaces(context, p.getMaxLoad(), amountDecimalPlaces));

                    if (amount.length() <= 7) {
                        for (int i = amount.length(); i < 7; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(amount);
                    } else {
                        printBuffer.append(amount.substring(0, 7));
                    }
                }

                // The amount is right-aligned to amountLength from the first pass, after one
                // separating space.
                amount = ReceiptPrinter.formatAmountWithPlaces(context, p.getAmount(), amountDecimalPlaces);
                printBuffer.append(" ");

                for (int i = amount.length(); i < amountLength; i++) {
                    printBuffer.append(" ");
                }
                printBuffer.append(amount);
            }
            else {
                // The longer layout wraps names at 22 characters when wide and 16 otherwise.
                if (rp.getSetting(context, 16675).equals("1")) {
                    List<String> splitted = splitToWidth(p.getFinish(), 22);
                    for (int i = 0; i < splitted.size(); i++) {
                        if (i > 0) {
                            printBuffer.append("\n");
                        }
                        String str = splitted.get(i);
                        if (str.length() > 22) {
                            printBuffer.append(str.substring(0, 22));
                        } else {
                            printBuffer.append(str);
                            for (int j = str.length(); j < 22; j++) {
                                printBuffer.append(" ");
                            }
                        }
                    }
                } else {
                    List<String> splitted = splitToWidth(p.getFinish(), 16);
                    for (int i = 0; i < splitted.size(); i++) {
                        if (i > 0) {
                            printBuffer.append("\n");
                        }
                        String str = splitted.get(i);
                        if (str.length() > 16) {
                            printBuffer.append(str.substring(0, 16));
                        } else {
                            printBuffer.append(str);
                            for (int j = str.length(); j < 16; j++) {
                                printBuffer.append(" ");
                            }
                        }
                    }
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    printBuffer.append(" ");
                } else {
                    printBuffer.append(" ");
                }

                // In the longer layout the quantity always prints as float text; setting 8509 is
                // not consulted.
                String amount = String.valueOf(p.getLength());

                if (rp.getSetting(context, 16675).equals("1")) {
                    if (amount.length() <= 11) {
                        for (int i = amount.length(); i < 11; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(amount);
                    } else {
                        printBuffer.append(amount.substring(0, 11));
                    }
                } else {
                    if (amount.length() <= 10) {
                        for (int i = amount.length(); i < 10; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(amount);
                    } else {
                        printBuffer.append(amount.substring(0, 10));
                    }
                }

                // In the wide longer layout the price is right-aligned to 14 characters.
                if (rp.getSetting(context, 16675).equals("1")) {
                    amount = String.valueOf(ReceiptPrinter.formatAmountWithPlaces(context, p.getMaxLoad(), amountDecimalPlaces));

                    if (amount.length() <= 14) {
                        for (int i = amount.length(); i < 14; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(amount);
                    } else {
                        printBuffer.append(amount.substring(0, 14));
                    }
                }
                printBuffer.append(" ");
                amount = ReceiptPrinter.formatAmountWithPlaces(context, p.getAmount(), amountDecimalPlaces);

                for (int i = amount.length(); i < amountLength; i++) {
                    printBuffer.append(" ");
                }
                printBuffer.append(amount);
            }

            printBuffer.append("\n");
        }
        //Total
        String totalAmount = ReceiptPrinter.formatAmountWithPlaces(context, billRec.getTaxAmount() + billRec.getWeight(), amountDecimalPlaces);
        if (totalAmount.length() > amountLength) {
            amountLength = totalAmount.length();
        }

        if (rp.getSetting(context, 16694).equals("0")) {
            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("-----------------------------------");
            } else {
                printBuffer.append("-----------------------");
            }
        } else {
            if (rp.getSetting(context, 16675).equals("1")) {
                printBuffer.append("--------------------------------------------------------------");
            } else {
                printBuffer.append("-----------------------------------");
            }
        }

        printBuffer.append("\n");

        //Total Qty and Total Amt
        if (Boolean.parseBoolean(rp.getSetting(context, 8508))) {
            if (rp.getSetting(context, 16694).equals("0")) {
                if (rp.getSetting(context, 16675).equals("1")) {
                    // "Total" is padded to the name width: the loop starts at 5, the length of the
                    // word, so it adds width minus 5 spaces.
                    printBuffer.append("Total");
                    for (int i = 5; i < 12; i++) {
                        printBuffer.append(" ");
                    }
                } else {
                    printBuffer.append("Total");
                    for (int i = 5; i < 9; i++) {
                        printBuffer.append(" ");
                    }
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    printBuffer.append(" ");
                } else {
                    printBuffer.append(" ");
                }

                // The total quantity follows the same 8509 rule as the rows: 4.5 prints as 4 when
                // the setting is false.
                int totAmount1 = (int)total;
                String totQty;
                if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(context, 8509))) {
                    totQty = String.valueOf(total);
                } else {
                    totQty = String.valueOf((int) totAmount1);
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    if (totQty.length() <= 6) {
                        for (int i = totQty.length(); i < 6; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(totQty);
                    } else {
                        printBuffer.append(totQty.substring(0, 6));
                    }
                } else {
                    if (totQty.length() <= 5) {
                        for (int i = totQty.length(); i < 5; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(totQty);
                    } else {
                        printBuffer.append(totQty.substring(0, 5));
                    }
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    // The price column of the total row is filled with blanks of the same width as
                    // the row prices, keeping the amount aligned.
                    String qty = String.valueOf("     ");

                    if (qty.length() <= 7) {
                        for (int i = qty.length(); i < 7; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(qty);
                    } else {
                        printBuffer.append(qty.substring(0, 7));
                    }
                }
                printBuffer.append(" ");

                // Right-aligns the total to the possibly widened amountLength.
                for (int i = totalAmount.length(); i < amountLength; i++) {
                    printBuffer.append(" ");
                }
                printBuffer.append(totalAmount);
            } else {
                if (rp.getSetting(context, 16675).equals("1")) {
                    printBuffer.append("Total");
                    for (int i = 5; i < 22; i++) {
                        printBuffer.append(" ");
                    }
                } else {
                    printBuffer.append("Total");
                    for (int i = 5; i < 16; i++) {
                        printBuffer.append(" ");
                    }
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    printBuffer.append(" ");
                } else {
                    printBuffer.append(" ");
                }

                // The longer layout casts the total the same way, although its rows print raw
                // float quantities.
                int totAmount = (int)total;
                String totQty;
                if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(context, 8509))) {
                    totQty = String.valueOf(total);
                } else {
                    totQty = String.valueOf((int) totAmount);
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                    if (totQty.length() <= 11) {
                        for (int i = totQty.length(); i < 11; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(totQty);
                    } else {
                        printBuffer.append(totQty.substring(0, 11));
                    }
                } else {
                    if (totQty.length() <= 10) {
                        for (int i = totQty.length(); i < 10; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(totQty);
                    } else {
                        printBuffer.append(totQty.substring(0, 10));
                    }
                }

                if (rp.getSetting(context, 16675).equals("1")) {
                String qty = String.valueOf("   ");

                    if (qty.length() <= 14) {
                        for (int i = qty.length(); i < 14; i++) {
                            printBuffer.append(" ");
                        }
                        printBuffer.append(qty);
                    } else {
                        printBuffer.append(qty.substring(0, 14));
                    }
                }
                printBuffer.append(" ");

                for (int i = totalAmount.length(); i < amountLength; i++) {
                    printBuffer.append(" ");
                }
                printBuffer.append(totalAmount);
            }

            printBuffer.append("\n");
            printBuffer.append("\n");
        }

        // Setting 12564 adds the number of item rows, not the quantity sum.
        if (Boolean.parseBoolean(rp.getSetting(context, 12564))) {
            printBuffer.append("Cmdtys:  ");
            printBuffer.append(comList.size());
            printBuffer.append("\n");
        }

        // discount
        String settingValue = rp.getSetting(context, 8480);
        // Setting 8480 adds Discnt from getWeight() with the currency prefix.
        if (Boolean.parseBoolean(settingValue)) {
            printBuffer.append("Discnt: ");
            printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, billRec.getWeight(), amountDecimalPlaces));
            printBuffer.append("\n");
        }

        // Tax Amt
        settingValue = rp.getSetting(context, 8481);
        // Setting 8481 adds Tax from getPaidAmount().
        if (Boolean.parseBoolean(settingValue)) {
            printBuffer.append("Tax:    ");
            printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, billRec.getPaidAmount(), amountDecimalPlaces));
            printBuffer.append("\n");
        }

        // sale price (Bill Amt)
        printBuffer.append("Bill:   ");
        // Bill is getTaxAmount() plus getWeight(), the same total as the table's Total row.
        printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, billRec.getTaxAmount() + billRec.getWeight(), amountDecimalPlaces));
        printBuffer.append("\n");

        // paid
        printBuffer.append("Paid:   ");
        // Paid is getTaxAmount() minus getDiscount(): 500 and 120 give 380.
        printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, billRec.getTaxAmount() - billRec.getDiscount(), amountDecimalPlaces));
        printBuffer.append("\n");

        // balance amount
        printBuffer.append("Bal:    ");
        // Bal is getDiscount() alone, so Paid plus Bal adds back up to getTaxAmount().
        printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, billRec.getDiscount(), amountDecimalPlaces));
        printBuffer.append("\n");

        // old balance
        float oldBalance = 0f;
        // Errors in the balance query are printed and the old balance stays at 0.
        try
        {
            DataManager dm = DataManager.getInstance();
            CursorItemReader _tycoondb = dm.getDatabase();
            // Sums getDiscount() over this customer's non-cancelled table 15 bills with
            // BALANCE_AMOUNT above zero, found by TO_TYCOON equal to getCustomerId(). The current
            // bill is included when its own balance is positive.
            ArrayList billLis = _tycoondb.queryRecords(context, 15, null, "TO_TYCOON = " + ReceiptPrinter.quote(billRec.getCustomerId())
                    + " AND BALANCE_AMOUNT > 0 AND STATUS <> " + ReceiptPrinter.quote("Cancelled"), null, null);

            for (int x = 0; x < billLis.size(); x++) {
                Bill bill = (Bill) billLis.get(x);
                oldBalance += bill.getDiscount();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The current bill's balance is taken off the sum: open balances of 300 and 120, with this
        // bill at 120, give 420 − 120 = 300.
        float curAmount = oldBalance - billRec.getDiscount();

        printBuffer.append("\n");
        printBuffer.append("Old Bal:");
        printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, curAmount, amountDecimalPlaces));
        printBuffer.append("\n");

        // Setting 8488 adds Total Bal, the sum before that subtraction.
        if (Boolean.parseBoolean(rp.getSetting(context, 8488))) {
            printBuffer.append("Total Bal:");
            printBuffer.append(ReceiptPrinter.formatCurrencyWithPlaces(context, oldBalance, amountDecimalPlaces));
            printBuffer.append("\n");
        }

        // The footer text from getAddress() prints when it is not blank and setting 8482 is true;
        // a null getAddress() throws at trim().
        if (billRec.getAddress().trim().length() > 0) {
            boolean footerEnabled = Boolean.parseBoolean(rp.getSetting(context, 8482));
            if (footerEnabled) {
                printBuffer.append(billRec.getAddress());
                printBuffer.append("\n");
            }
        }
        // The owner tycoon's name, cut to 30, and its region on the P: line close the bill.
        Tycoon me = ReceiptPrinter.getOwnerTycoon(context);

        if (me.getDisplayName().length() > 30) {
            printBuffer.append(me.getDisplayName().substring(0, 30));
        } else {
            printBuffer.append(me.getDisplayName());
        }
        printBuffer.append("\n");
        printBuffer.append("P:" + me.getRegion());
        printBuffer.append("\n");
        printBuffer.append(" - Thank You.");

        try {
            // The support tycoon's name upper-cased is the header, as in the other print methods.
            String senderName = getSupportTycoon(context).getDisplayName();
            PrinterRouter.printReceipt(context, senderName.toUpperCase(), printBuffer.toString(), getLineBreakString(context), messageHandler);
        } catch (Exception e) {
            e.printStackTrace();
            ReceiptPrinter.showShortToast(context, e.getMessage());
        }
        }
    }

	
	/**
	 * Builds the text of an order slip and sends it to the printer. When isServiceActive is true,
	 * one slip is printed for each category of the order.
	 * Setting 16675 equal to "1" selects the wide layout; setting 16694 equal to "0" selects the
	 * narrow column set.
	 */
	public static void printOrder(final Activity activity, Order order, Handler handler) {
		// Decimal places from 16692 for every amount in both paths.
		int decimalPlaces = Integer.parseInt(getInstance().getSetting(activity, 16692));
		
		// Disconnected only produces a toast; the method still builds the text and calls
		// PrinterRouter.printReceipt.
		if(!PrinterRouter.isConnected(activity))
			Toast.makeText(activity, activity.getResources().getString(2131099866), Toast.LENGTH_LONG).show();
		// One slip per category
		if(isServiceActive(activity)){
			// One builder is reused for each category and emptied with setLength(0) after each
			// slip.
			StringBuilder builder = new StringBuilder();
			String[] projection = {
					"CATEGORY_ID",
					"CATEGORY_NAME"
			};
			ArrayList categoryList = null;
			try {
				// Categories of the order come from table 40 by ORDER_ID equal to getDealerCode(),
				// with quote("CATEGORY_ID") passed as the fifth argument.
				categoryList = DataManager.
						getInstance().
						getDatabase().
						queryRecords(
								activity, 
								40, 
								projection, 
								"ORDER_ID = " + ReceiptPrinter.getInstance().quote(order.getDealerCode()), 
								ReceiptPrinter.getInstance().quote("CATEGORY_ID"), 
								null);
	
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// One slip per row of categoryList. A failed query leaves it null, and size() throws
			// NullPointerException.
			for (int i = 0; i < categoryList.size(); i++)
			{
				// getVariant() prints on the Counter line and getModel() filters the items of this
				// slip.
				ItemCatalogEntry itemCatalogEntry = (ItemCatalogEntry) categoryList.get(i);
				
				// Wide slips put the route code and the short date-time on one line; the others
				// put them on two lines.
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
					builder.append("TOT: ");
					builder.append(order.getRouteCode());
					// The pad counts from 5 plus the date-time length up to 22 and ignores the
					// route code's length. With a 14-character date-time (two-letter AM/PM), 19
					// leads to three spaces plus the fixed one, so there are four spaces after the
					// code.
					for(int k = (5 + formatDateTimeShort(order.getSyncTime()).length()); k < 22; k ++)
						builder.append(" ");
					builder.append(" ");
					builder.append(formatDateTimeShort(order.getSyncTime()));
				}
				else{
					// The narrow header uses formatTimeOnly (setting 16659) rather than the fixed
					// short pattern.
					builder.append("TOT: ");
					builder.append(order.getRouteCode());
					builder.append("\n");
					builder.append(formatTimeOnly(activity, order.getSyncTime()));
				}
				builder.append("\n");	
				
				// Setting 8496 prints Table and Waiter lines from getRouteName() and
				// getWarehouse(); otherwise only a To: line with the route name.
				if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8496)))
				{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("Table: ");
						builder.append(order.getRouteName());
						// Pads the table name so Waiter starts at a fixed column: "Table: T5" is 9
						// characters, so 7 spaces reach 16, then two more.
						for(int j = (7 + order.getRouteName().length()); j < 16; j ++)
							builder.append(" ");
						builder.append("  ");
						builder.append("Waiter : ");
						builder.append(order.getWarehouse());
						builder.append("\n");
					}
					else{
						
						builder.append("Table: ");
						builder.append(order.getRouteName());
						builder.append("\n");						
						builder.append("Waiter : ");
						builder.append(order.getWarehouse());
						builder.append("\n");
					}
				}
				else{
					builder.append("To: ");
					builder.append(order.getRouteName());
					builder.append("\n");
				}
				builder.append("Counter : ");
				// getVariant() of the category entry prints as the counter name.
				builder.append(itemCatalogEntry.getVariant());
				builder.append("\n");	
				
				// The header shape follows 16694 and 16675, with Flavour and Qty titles in this
				// branch.
				if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0") )
				{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("-----------------------------------");
					}
					else
						builder.append("-----------------------");
					builder.append("\n");
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
						builder.append("    Cmdty");
					else
						builder.append("Cmdty");
					if(isServiceActive(activity))
					{
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
							builder.append("           ");
						else
							builder.append("    ");
						builder.append("Flavour");
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
							builder.append("  ");
						else
							builder.append("   ");
						builder.append("Qty");
					}
					else
						if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("         ");
							else
								builder.append("    ");
							builder.append("Qty");
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("    ");
							else
								builder.append("   ");
							builder.append("Amt ");
					}
					else{
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
							builder.append("       ");
						else
							builder.append("     ");
						builder.append("Qty");					
					}
					
					builder.append("\n");
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("-----------------------------------");
					}
					else
						builder.append("-----------------------");	
				}
				else{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("--------------------------------------------------------------");
					}
					else
						builder.append("-----------------------------------");
					builder.append("\n");
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
						builder.append("    Cmdty");
					else
						builder.append("Cmdty");
					if(isServiceActive(activity))
					{
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
							builder.append("                     ");
						else
							builder.append("        ");
						builder.append("Flavour");
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
							builder.append("    ");
						else
							builder.append("      ");
						builder.append("Qty");
					}
					else
						if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("                  ");
							else
								builder.append("        ");
							builder.append("Qty");
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("        ");
							else
								builder.append("      ");
							builder.append("Amt ");
					}
					else{
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
							builder.append("              ");
						else
							builder.append("          ");
						builder.append("Qty");					
					}
					builder.append("\n");
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("--------------------------------------------------------------");
					}
					else
						builder.append("-----------------------------------");
				}
				
				builder.append("\n");
				
				// Five columns per item, in the order the reader maps them; the row fields used
				// below are getUnit(), getImageUrl(), getWeight() and getLength().
				final String[] projection1 = {
						"COMMODITY_NAME", 
						"QUANTITY",
						"PRICE_PER_UNIT",
						"AMOUNT",
						"FLAVOUR_NAME"
				};
				
				ArrayList commodityList = null;
				try {
					// Items of this order and category only, matched by CATEGORY_ID equal to
					// getModel() of the category entry.
					commodityList = DataManager.
							getInstance().
							getDatabase().
							queryRecords(
									activity, 
									40, 
									projection1, 
									"ORDER_ID = " + ReceiptPrinter.getInstance().quote(order.getDealerCode()) + " AND CATEGORY_ID = " + ReceiptPrinter.getInstance().quote(itemCatalogEntry.getModel()), 
									null, 
									null);
					
				
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
				// A failed item query leaves commodityList null and size() throws, ending the
				// whole print.
				for (int j = 0; j < commodityList.size(); j++)
				{
					ItemCatalogEntry itemCatalogEntry1 = (ItemCatalogEntry) commodityList.get(j);
					
					
					if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0") )
					{
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
							// Item names are cut or padded to 18 characters when wide and 9
							// otherwise.
							if(itemCatalogEntry1.getUnit().length() > 18)
								builder.append(itemCatalogEntry1.getUnit().substring(0, 18));
							else{
							builder.append(itemCatalogEntry1.getUnit());
							for(int k = itemCatalogEntry1.getUnit().length(); k < 18; k ++)
								builder.append(" ");
							}
						}
						else{
							if(itemCatalogEntry1.getUnit().length() > 9)
								builder.append(itemCatalogEntry1.getUnit().substring(0, 9));
							else{
							builder.append(itemCatalogEntry1.getUnit());
							for(int k = itemCatalogEntry1.getUnit().length(); k < 9; k ++)
								builder.append(" ");
							}
						}
						if(isServiceActive(activity))
						{
							
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("  ");
							else
								builder.append("  ");
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
								// getImageUrl() prints under Flavour, cut or padded to 9 when wide
								// and 6 otherwise.
								if(itemCatalogEntry1.getImageUrl().length() > 9)
									builder.append(itemCatalogEntry1.getImageUrl().substring(0, 9));
								else{
								builder.append(itemCatalogEntry1.getImageUrl());
									for(int k = itemCatalogEntry1.getImageUrl().length(); k < 9; k ++)
										builder.append(" ");
									}
								}
								else{
									if(itemCatalogEntry1.getImageUrl().length() > 6)
										builder.append(itemCatalogEntry1.getImageUrl().substring(0, 6));
									else{
									builder.append(itemCatalogEntry1.getImageUrl());
									for(int k = itemCatalogEntry1.getImageUrl().length(); k < 6; k ++)
										builder.append(" ");
								}
							}
							
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append(" ");
							else
								builder.append(" ");
							// getWeight() prints under Qty without padding.
							builder.append(itemCatalogEntry1.getWeight());
						}
						else
							if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("  ");
							else
								builder.append("  ");
							builder.append(itemCatalogEntry1.getWeight());
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("   ");
							else
								builder.append("   ");
							// getLength() prints under Amt, formatted with 16692 places.
							builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry1.getLength(), decimalPlaces));
						}
						else{
								if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
									builder.append("  ");
								else
									builder.append("  ");
								builder.append(itemCatalogEntry1.getWeight());					
							}
					}
					else{
						// The longer layout widens the name to 30 or 16 characters.
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
							if(itemCatalogEntry1.getUnit().length() > 30)
								builder.append(itemCatalogEntry1.getUnit().substring(0, 30));
							else{
							builder.append(itemCatalogEntry1.getUnit());
							for(int k = itemCatalogEntry1.getUnit().length(); k < 30; k ++)
								builder.append(" ");
							}
						}
						else{
							if(itemCatalogEntry1.getUnit().length() > 16)
								builder.append(itemCatalogEntry1.getUnit().substring(0, 16));
							else{
							builder.append(itemCatalogEntry1.getUnit());
							for(int k = itemCatalogEntry1.getUnit().length(); k < 16; k ++)
								builder.append(" ");
							}
						}
						if(isServiceActive(activity))
						{
							
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("  ");
							else
								builder.append("  ");
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
								if(itemCatalogEntry1.getImageUrl().length() > 16)
									builder.append(itemCatalogEntry1.getImageUrl().substring(0, 16));
								else{
								builder.append(itemCatalogEntry1.getImageUrl());
									for(int k = itemCatalogEntry1.getImageUrl().length(); k < 16; k ++)
										builder.append(" ");
									}
								}
								else{
									if(itemCatalogEntry1.getImageUrl().length() > 12)
										builder.append(itemCatalogEntry1.getImageUrl().substring(0, 12));
									else{
									builder.append(itemCatalogEntry1.getImageUrl());
									for(int k = itemCatalogEntry1.getImageUrl().length(); k < 12; k ++)
										builder.append(" ");
								}
							}
							
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append(" ");
							else
								builder.append(" ");
							builder.append(itemCatalogEntry1.getWeight());
						}
						else
							if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("  ");
							else
								builder.append("  ");
							builder.append(itemCatalogEntry1.getWeight());
							if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
								builder.append("   ");
							else
								builder.append("   ");
							builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry1.getLength(), decimalPlaces));
						}
						else{
								if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
									builder.append("  ");
								else
									builder.append("  ");
								builder.append(itemCatalogEntry1.getWeight());					
							}
					}
					builder.append("\n");
				}
				if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0") )
				{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("-----------------------------------");
					}
					else
						builder.append("-----------------------");
				}
				else{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("--------------------------------------------------------------");
					}
					else
						builder.append("-----------------------------------");
				}
				
				// Setting 12564 shows the number of items on this slip, not on the whole order.
				if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12564)))
				{
					builder.append("\n");
					builder.append("Cmdtys: ");
					builder.append(commodityList.size());
				}
				// Setting 12562 adds Discnt from getWeight(), 12563 Tax from getGrossAmount(), and
				// 12561 Order Amt from getTotalAmount() plus getWeight(). These are order-level
				// figures, repeated on every category slip.
				if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12562)))
				{
					builder.append("\n");
					builder.append("Discnt: ");
					builder.append(ReceiptPrinter.getInstance().formatCurrencyWithPlaces(activity, order.getWeight(), decimalPlaces));
				}
				if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12563)))
				{
					builder.append("\n");
					builder.append("Tax: ");
					builder.append(ReceiptPrinter.getInstance().formatCurrencyWithPlaces(activity, order.getGrossAmount(), decimalPlaces));
				}
				if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561)))
				{
					builder.append("\n");
					builder.append("Order Amt: ");
					builder.append(ReceiptPrinter.getInstance().formatCurrencyWithPlaces(activity, order.getTotalAmount() + order.getWeight(), decimalPlaces));
				}
				// getExtra5() prints as a footer when it is not blank and setting 8482 is true.
				if(order.getExtra5().trim().length() > 0 && Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8482)))
				{
					builder.append("\n");
					builder.append(order.getExtra5());
				}
				
				
				// Setting 12566 adds the owner's name, cut to 30, and a thank-you line.
				if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12566)))
				{
					builder.append("\n");
					Tycoon owner = ReceiptPrinter.getInstance().getOwnerTycoon(activity);
					if(owner.getDisplayName().length() > 30)
						builder.append(owner.getDisplayName().substring(0, 30));
					else
						builder.append(owner.getDisplayName());
					
					builder.append("\n");
					builder.append(" - Thank You.");
					builder.append("\n");
				}
				
				try
				{ 
					// This path passes null as the trailing text where the other print calls pass
					// getLineBreakString.
					PrinterRouter.printReceipt(activity, ReceiptPrinter.getInstance().getSupportTycoon(activity).getDisplayName().toUpperCase(), builder.toString(), null ,handler);
		        } 
				catch (Exception e) 
				{ 
					e.printStackTrace();
					showShortToast(activity, e.getMessage());
		        }
				
				// Pause between category slips
				try 
				{
					// Holds the calling thread for 4 seconds after each slip, so an order with
					// three categories holds it for 12 seconds.
					Thread.sleep(4000);
				} 
				catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
				
				// Empties the builder so the next category's slip starts fresh.
				builder.setLength(0);
				
			}

		}
		
		else{
		// A single slip for the whole order when isServiceActive is false.
		StringBuilder builder = new StringBuilder();
		
		// The order number comes from getRouteCode(), followed by formatTimeOnly and a blank line.
		builder.append("Order No: ");
		builder.append(order.getRouteCode());
		builder.append("\n");
		builder.append(formatTimeOnly(activity, order.getSyncTime()));
		builder.append("\n");	
		builder.append("\n");
		
		// 8496 chooses between Table and To on the first line; the Waiter line below depends on
		// the same setting.
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8496)))
		{
			builder.append("Table: ");
			builder.append(order.getRouteName());
			builder.append("\n");
		}
		else{
			builder.append("To: ");
			builder.append(order.getRouteName());
			builder.append("\n");
		}
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8496)))
		{
			builder.append("Waiter : ");
			builder.append(order.getWarehouse());
			builder.append("\n");
		}
		// Header shapes as in the per-category path, with Price and Amt titles added when 16675 is
		// "1" or 12561 is true.
		if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0")){
			if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
				builder.append("-----------------------------------");
			}
			else
				builder.append("-----------------------");
			builder.append("\n");
			builder.append("Cmdty");
			if(isServiceActive(activity)){
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
					builder.append("        ");
				else
					builder.append("    ");
				builder.append("Flavour");
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
					builder.append("        ");
				else
					builder.append("   ");
				builder.append("Qty");
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
					builder.append("   ");
					builder.append("Price");
				}
			}
			else if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
					builder.append("       ");
					builder.append("Qty");
					builder.append("  ");
					builder.append("Price");
					builder.append("    ");
					builder.append("Amt ");}
				else{
					builder.append("      ");
					builder.append("Qty");
					builder.append("  ");
					builder.append("Amt ");					
				}
			}else {
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
					builder.append("            ");
					builder.append("Qty");
					builder.append("    ");
					builder.append("Price");}
				else{
					builder.append("            ");
					builder.append("Qty");					
				}
				
			}
			builder.append("\n");
			if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
				builder.append("-----------------------------------");
			}
			else
				builder.append("-----------------------");
		}
		else{
			if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
				builder.append("--------------------------------------------------------------");
			}
			else
				builder.append("-----------------------------------");
			builder.append("\n");
			builder.append("Cmdty");
			if(isServiceActive(activity)){
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
					builder.append("                   ");
				else
					builder.append("            ");
				builder.append("Flavour");
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
					builder.append("                    ");
				else
					builder.append("         ");
				builder.append("Qty");
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
					builder.append("                ");
					builder.append("Price");}
			}
			else if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
					builder.append("                         ");
					builder.append("Qty");
					builder.append("     ");
					builder.append("Price");
					builder.append("       ");
					builder.append("Amt ");}
				else{
					builder.append("              ");
					builder.append("Qty");
					builder.append("   ");
					builder.append("Amt ");					
				}
			}else {
				if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
					builder.append("                         ");
					builder.append("Qty");
					builder.append("         ");
					builder.append("Price");}
				else{
					builder.append("                   ");
					builder.append("Qty");					
				}
				
			}
			builder.append("\n");
			if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
				builder.append("--------------------------------------------------------------");
			}
			else
				builder.append("-----------------------------------");
		}
		builder.append("\n");
		
		// Same five columns as the category path, with no CATEGORY_ID filter.
		final String[] projection = {
				"COMMODITY_NAME", 
				"QUANTITY",
				"PRICE_PER_UNIT",
				"AMOUNT",
				"FLAVOUR_NAME"
		};
		
		ArrayList commodityList = null;
		try {
			commodityList = DataManager.
					getInstance().
					getDatabase().
					queryRecords(
							activity, 
							40, 
							projection, 
							"ORDER_ID = " + ReceiptPrinter.getInstance().quote(order.getDealerCode()), 
							null, 
							null);
			
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A failed query leaves commodityList null and size() throws NullPointerException.
		for (int i = 0; i < commodityList.size(); i++)
		{
			ItemCatalogEntry itemCatalogEntry = (ItemCatalogEntry) commodityList.get(i);
			
			if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0") ){
				// The service layout does not print the item name; rows start with two spaces and
				// getImageUrl(), then getWeight().
				if(isServiceActive(activity))
				{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
						builder.append("  ");
					else
						builder.append("  ");
					// Flavour and Qty are appended without padding, so their columns line up only
					// when the values have the same length.
					builder.append(itemCatalogEntry.getImageUrl());
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
						builder.append("  ");
					else
						builder.append("  ");
					builder.append(itemCatalogEntry.getWeight());
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append(" ");
						builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getSalePrice(), decimalPlaces));}
				}
				else
					if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
						
						// With 12561 on, the wide row is name 12, quantity padded to 5, price
						// padded to 8, then the amount; the narrow row drops the price.
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
							if(itemCatalogEntry.getUnit().length() > 12)
								builder.append(itemCatalogEntry.getUnit().substring(0, 12));
							else{
								builder.append(itemCatalogEntry.getUnit());
								for(int k = itemCatalogEntry.getUnit().length(); k < 12; k ++)
									builder.append(" ");
							}						
							// padRight cuts or pads, so a quantity longer than 5 characters loses
							// its tail.
							builder.append(padRight(5, String.valueOf(itemCatalogEntry.getWeight())));
							builder.append(" ");
							builder.append(padRight(8, ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getSalePrice(), decimalPlaces)));
							builder.append(" ");
							builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getLength(), decimalPlaces));
						}
						else{
							if(itemCatalogEntry.getUnit().length() > 11)
								builder.append(itemCatalogEntry.getUnit().substring(0, 11));
							else{
								builder.append(itemCatalogEntry.getUnit());
								for(int k = itemCatalogEntry.getUnit().length(); k < 11; k ++)
									builder.append(" ");
							}
							builder.append(" ");
							builder.append(padRight(4, String.valueOf(itemCatalogEntry.getWeight())));
							builder.append(" ");
							builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getLength(), decimalPlaces));
						}
				}
				else{
					
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						if(itemCatalogEntry.getUnit().length() > 17)
							builder.append(itemCatalogEntry.getUnit().substring(0, 17));
						else{
							builder.append(itemCatalogEntry.getUnit());
							for(int k = itemCatalogEntry.getUnit().length(); k < 17; k ++)
								builder.append(" ");
							}
						builder.append(" ");
						// Quantity padded to 7, then the price directly after it with no
						// separating space.
						builder.append(padRight(7, String.valueOf(itemCatalogEntry.getWeight())));
						builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getSalePrice(), decimalPlaces));
						}
						else{
							if(itemCatalogEntry.getUnit().length() > 16)
								builder.append(itemCatalogEntry.getUnit().substring(0, 16));
							else{
								builder.append(itemCatalogEntry.getUnit());
								for(int k = itemCatalogEntry.getUnit().length(); k < 16; k ++)
									builder.append(" ");
							}
							builder.append(" ");
							builder.append(itemCatalogEntry.getWeight());
						}
				}
			}
			
			else {
				// The longer layout's service rows use four spaces in place of two, still without
				// the item name.
				if(isServiceActive(activity))
				{
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
						builder.append("    ");
					else
						builder.append("    ");
					builder.append(itemCatalogEntry.getImageUrl());
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1"))
						builder.append("    ");
					else
						builder.append("    ");
					builder.append(itemCatalogEntry.getWeight());
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						builder.append("    ");
						builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getSalePrice(), decimalPlaces));}
				}
				else
					if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561))){
						
						if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
							if(itemCatalogEntry.getUnit().length() > 29)
								builder.append(itemCatalogEntry.getUnit().substring(0, 29));
							else{
								builder.append(itemCatalogEntry.getUnit());
								for(int k = itemCatalogEntry.getUnit().length(); k < 29; k ++)
									builder.append(" ");
							}						
							// Wide rows with 12561: name 29, quantity 7, price 11, then the
							// amount.
							builder.append(padRight(7, String.valueOf(itemCatalogEntry.getWeight())));
							builder.append(" ");
							builder.append(padRight(11, ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getSalePrice(), decimalPlaces)));
							builder.append(" ");
							builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getLength(), decimalPlaces));
						}
						else{
							if(itemCatalogEntry.getUnit().length() > 18)
								builder.append(itemCatalogEntry.getUnit().substring(0, 18));
							else{
								builder.append(itemCatalogEntry.getUnit());
								for(int k = itemCatalogEntry.getUnit().length(); k < 18; k ++)
									builder.append(" ");
							}
							builder.append(" ");
							builder.append(padRight(5, String.valueOf(itemCatalogEntry.getWeight())));
							builder.append(" ");
							builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getLength(), decimalPlaces));
						}
				}
				else{
					
					if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
						if(itemCatalogEntry.getUnit().length() > 29)
							builder.append(itemCatalogEntry.getUnit().substring(0, 29));
						else{
							builder.append(itemCatalogEntry.getUnit());
							for(int k = itemCatalogEntry.getUnit().length(); k < 29; k ++)
								builder.append(" ");
							}
						builder.append(" ");
						// Quantity padded to 12, then the price directly after it.
						builder.append(padRight(12, String.valueOf(itemCatalogEntry.getWeight())));
						builder.append(ReceiptPrinter.getInstance().formatAmountWithPlaces(activity, itemCatalogEntry.getSalePrice(), decimalPlaces));
						}
						else{
							if(itemCatalogEntry.getUnit().length() > 24)
								builder.append(itemCatalogEntry.getUnit().substring(0, 24));
							else{
								builder.append(itemCatalogEntry.getUnit());
								for(int k = itemCatalogEntry.getUnit().length(); k < 24; k ++)
									builder.append(" ");
							}
							builder.append(" ");
							builder.append(itemCatalogEntry.getWeight());
						}
				}
			}
			builder.append("\n");
		}
		
		if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0") ){
			if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
				builder.append("-----------------------------------");
			}
			else
				builder.append("-----------------------");
		}
		else{
			if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
				builder.append("--------------------------------------------------------------");
			}
			else
				builder.append("-----------------------------------");
		}
		
		// The summary lines match the per-category slip, with the count covering the whole order.
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12564)))
		{
			builder.append("\n");
			builder.append("Cmdtys: ");
			builder.append(commodityList.size());
		}
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12562)))
		{
			builder.append("\n");
			builder.append("Discnt: ");
			builder.append(ReceiptPrinter.getInstance().formatCurrencyWithPlaces(activity, order.getWeight(), decimalPlaces));
		}
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12563)))
		{
			builder.append("\n");
			builder.append("Tax: ");
			builder.append(ReceiptPrinter.getInstance().formatCurrencyWithPlaces(activity, order.getGrossAmount(), decimalPlaces));
		}
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12561)))
		{
			builder.append("\n");
			builder.append("Order Amt: ");
			builder.append(ReceiptPrinter.getInstance().formatCurrencyWithPlaces(activity, order.getTotalAmount() + order.getWeight(), decimalPlaces));
		}
		if(order.getExtra5().trim().length() > 0 && Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8482)))
		{
			builder.append("\n");
			builder.append(order.getExtra5());
		}
		
		
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12566)))
		{
			builder.append("\n");
			Tycoon owner = ReceiptPrinter.getInstance().getOwnerTycoon(activity);
			if(owner.getDisplayName().length() > 30)
				builder.append(owner.getDisplayName().substring(0, 30));
			else
				builder.append(owner.getDisplayName());
			
			builder.append("\n");
			builder.append(" - Thank You.");
		}
		
		try
		{ 
			// Header is the support tycoon's upper-cased name, with getLineBreakString as the
			// trailing text.
			PrinterRouter.printReceipt(activity, ReceiptPrinter.getInstance().getSupportTycoon(activity).getDisplayName().toUpperCase(), builder.toString(), getLineBreakString(activity) ,handler);
        } 
		catch (Exception e) 
		{ 
			e.printStackTrace();
			showShortToast(activity, e.getMessage());
        }
		
    }
	}

    // Builds stock reports and order, bill and receipt messages, and sends them to the printer or by SMS.

	// Truncates s to n characters, or pads it with spaces up to n characters.
	private static StringBuilder padRight(int n, String s) {
		   // padRight(5, "12") gives "12" plus three spaces; padRight(3, "12345") gives "123". The
		   // StringBuilder is appended as a CharSequence by its callers.
		   StringBuilder padded = new StringBuilder();
		   // Too-long input is cut and returned early, skipping the padding loop.
		   if (s.length() > n) {
			   padded.append(s.substring(0, n));
			   return padded;
		   } else {
	           padded.append(s);
		   }
	       // Pads up to n. The loop adds nothing when s is already exactly n long.
	       for (int i = s.length(); i < n; ++i)
	    	   padded.append(" ");
	       return padded;
	}

	/**
	 * Print Stock Report to printer
	 * @param a Activity to draw dialogs
	 * @param types List of Commodity Items involved in stock report
	 * @param title Stock type shown in the header
	 * @param organization Categories shown in the header
	 * @param subtitle Stock selection shown in the header
	 */
	public void printStockReport(final Activity a,final ArrayList types,final String title,final String organization,final String subtitle) {
		
		// Disconnected: a long toast and return, with no report built.
		if (!PrinterRouter.isConnected(a)) {	
			Toast.makeText(a, a.getResources().getString(R.string.connect_printer_note), Toast.LENGTH_LONG).show();
			return;
		}

		StringBuffer str = new StringBuffer();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy hh:mm aa");
		// The Date line uses formatTimeOnly, so setting 16659 decides its pattern.
		str.append("Date: "+formatTimeOnly(a, System.currentTimeMillis()));
		str.append("\n");
		str.append("Type : "+title);
		str.append("\n");
		str.append("Categories : "+organization);
		str.append("\n");
		str.append("Stocks : "+subtitle);
		str.append("\n");
		str.append("Stock Detail");
		str.append("\n");
		// Setting 16694: "0" selects the narrow receipt layout
		if(getInstance().getSetting(a, 16694).equals("0"))
		{
		str.append("-----------------------");
		str.append("\n");	
		str.append("Sl");
		str.append("    ");
		str.append("Item");
		str.append("     ");
		str.append("Stock");
		str.append("\n");	
		str.append("-----------------------");
		str.append("\n");
		}
		else
		{
			str.append("----------------------------------------");
			str.append("\n");	
			str.append("Sl");
			str.append("    ");
			str.append("Item");
			str.append("     ");
			str.append("Stock");
			str.append("\n");	
			str.append("----------------------------------------");
			str.append("\n");	
		}
	
		// The serial number is the list position plus one, whether or not the item is printed.
		for (int i = 0; i < types.size(); i++) {
			CommoditiesItem item = (CommoditiesItem) types.get(i);
			if(getInstance().getSetting(a, 16694).equals("0"))
			{
				// Items with getVolume() of zero or less are skipped, but their numbers are still
				// used, so skipping the second item prints 1 then 3.
				if(item.getVolume()>0)
				{
					// The serial number and a space come first; getCategoryName() fills the item
					// column.
					str.append((i + 1) + " ");
					if (item.getCategoryName().length() > 12) {
						str.append(item.getCategoryName().substring(0, 12));
						
					} else {
						str.append(item.getCategoryName());
						for (int j = 1; j <= 12 - item.getCategoryName().length(); j++)
							str.append(" ");
		
					}
		
					// From index 9, the tenth item, the serial number has two digits, so one space
					// replaces two to keep the stock column aligned. At 100 items the column moves
					// by one again.
					if (i >= 9)
						str.append(" ");	
					else
						str.append("  ");
		
					// roundToConfiguredPlaces returns a double, so 12.5 prints as "12.5" and 12 as
					// "12.0".
					str.append(roundToConfiguredPlaces(item.getVolume())+"");
					str.append("\n");
				}
			}else{
				// The longer layout cuts or pads names to 24 characters instead of 12.
				if(item.getVolume()>0)
				{
					str.append((i + 1) + " ");
					if (item.getCategoryName().length() > 24) {
						str.append(item.getCategoryName().substring(0, 24));
						
					} else {
						str.append(item.getCategoryName());
						for (int j = 1; j <= 24 - item.getCategoryName().length(); j++)
							str.append(" ");
		
					}
		
					if (i >= 9)
						str.append(" ");
					else
						str.append("  ");
		
					str.append(roundToConfiguredPlaces(item.getVolume())+"");
					str.append("\n");
				}
				
			}
		}
		if(getInstance().getSetting(a, 16694).equals("0"))
		{
			str.append("-----------------------");
		}
		else
		{
			str.append("----------------------------------------");
		}
		
		str.append("\n");
		Tycoon support = getInstance().getOwnerTycoon(a);
		// Names over 26 characters keep 25; a name of exactly 26 prints whole.
		if(support.getDisplayName().length() > 26)
		{
			str.append(support.getDisplayName().substring(0, 25));
		}
		else
		{
			str.append(support.getDisplayName());
		}
		str.append("   - Thank you");
		// printReport takes the text and a PrinterStatusHandler built from this instance and the
		// activity.
		getInstance().printReport(a, str.toString(), new PrinterStatusHandler(this, a));
	}

	/**
	 * Uses Share Printer to send the Excel file to Printer
	 * 
	 * @param a
	 * @param filename
	 * @param folderName
	 */
	public void sendExcelToPrinter(Activity a, String filename, String folderName) {
		// Opens the file only through the fixed package name checked by isPackageInstalled.
		// Otherwise it shows a dialog offering the install.
		if (isPackageInstalled(a, "com.torrofen.printershare")) {
			// DocumentHelper.getFile resolves the file from filename and folderName; nothing here
			// checks that it exists.
			File file = DocumentHelper.getFile(a, filename, folderName);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setPackage("com.torrofen.printershare");
			// The Excel MIME type with a file: URI is handed to that package's viewer.
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
			a.startActivity(intent);
		} else {
			// The dialog cannot be cancelled by back press. Yes runs OpenWebsiteListener and No
			// runs DialogCancelListener, both built with this instance.
			final AlertDialog.Builder builder = new AlertDialog.Builder(a);
			// set dialog message
			builder.setTitle("PrinterShare - Not Installed");
			builder.setMessage(a.getString(R.string.printer_share_install_message));
			// The Yes listener receives the activity so that it can start its own screen.
			builder.setPositiveButton("Yes,install now", new OpenWebsiteListener(this, a))
					.setNegativeButton("No,not now", new DialogCancelListener(this));
			builder.setCancelable(false);
			builder.show();
		}
	}

	/**
	 * Open Options Screen depending on whether products and services are available
	 * 
	 * @param a
	 */
	public static void openOptionsScreen(Activity a) {

		// Both string resources must parse as integers. Both equal to 1 opens OptionsScreen, and
		// products alone opens SalesOptionsScreen, each with CLEAR_TOP and request code 11.
		// Services alone or neither starts nothing.
		if (Integer.parseInt(a.getString(R.string.products_available)) == 1 && Integer.parseInt(a.getString(R.string.services_available)) == 1) {
			Intent intent = new Intent(a, OptionsScreen.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			a.startActivityForResult(intent, 11);
			return;
		} else if (Integer.parseInt(a.getString(R.string.products_available)) == 1) {
			// Request code 11 matches the branch above, so onActivityResult handles both screens
			// the same way.
			Intent intent = new Intent(a, SalesOptionsScreen.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			a.startActivityForResult(intent, 11);
			
		} else if (Integer.parseInt(a.getString(R.string.services_available)) == 1) {
		}
	}

	
	/**
	 * Sends an SMS message directly when the address has at least 10 characters.
	 * 
	 * @param address Number of the address
	 * @param message Message to be sent
	 */
	public static void sendSms(String address, String message) {
		// Sends only when the address has at least 10 characters; shorter or null addresses are
		// dropped without notice. The SEND_SMS permission is needed, or the platform throws
		// SecurityException.
		if(address!=null && address.length()>=10){
		SmsManager smsManager = SmsManager.getDefault();
        Log.i("UIUTILS", "Message" + message+"   "+address);
		// divideMessage splits long text into parts that go out as one multipart message.
		ArrayList<String> parts = smsManager.divideMessage(message);

		// No sent or delivery intents are given, so the app gets no report of success or failure.
		smsManager.sendMultipartTextMessage(address, null, parts, null, null);
		}
	}
	
	/**
	 * Sends an SMS message directly when the address has at least 3 characters.
	 * 
	 * @param address Number of the address
	 * @param message Message to be sent
	 */
	public static void sendShortSms(String address, String message) {
		// Same as sendSms with a threshold of 3 characters, for short codes.
		if(address!=null && address.length()>=3){
		SmsManager smsManager = SmsManager.getDefault();
        Log.i("UIUTILS", "Message" + message+"   "+address);
		ArrayList<String> parts = smsManager.divideMessage(message);

		smsManager.sendMultipartTextMessage(address, null, parts, null, null);
		}
	}

	/**
	 * Sends an SMS message directly when the address has at least 5 characters
	 * and shows a notice with the address.
	 * 
	 * @param address Number of the address
	 * @param message Message to be sent
	 */
	public static void sendSmsAndLog(Activity a, String address, String message) {
		// Threshold of 5 characters; the toast shows the address only when something was sent.
		if(address!=null && address.length()>=5){
		SmsManager smsManager = SmsManager.getDefault();
        Log.i("UIUTILS", "Message" + message+"   "+address);

		ArrayList<String> parts = smsManager.divideMessage(message);

		smsManager.sendMultipartTextMessage(address, null, parts, null, null);
		// The toast confirms only that the send call returned, not that the message was delivered.
		showLongToast(a, "SMS Sent to :" + address);
	}
	}

	/**
	 * Open a SMS Window with message and value
	 * 
	 * @param a Activity from which the window is called
	 * @param orderid Id of the order to know settings and send
	 * @param address Phone number the message is addressed to
	 * @param terse Whether to include the item lines
	 */

	public static void sendOrderSms(Activity a, String orderid, String address, boolean terse) {
		// A failed query leaves orderList null, and get(0) below throws NullPointerException; no
		// order gives IndexOutOfBoundsException.
		ArrayList<Order> orderList = null;
		try {
			orderList = (ArrayList<Order>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 39, null, "ORDER_ID=" + quote(orderid), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only the first matching order is used.
		Order order = orderList.get(0);
		String orderMsg = buildOrderMessage(a, order, terse);
		// Opens the messaging app with the text filled in through an sms: URI and the sms_body
		// extra; the user sends it, unlike with sendSms.
		Intent sendIntent = new Intent(Intent.ACTION_VIEW);
		sendIntent.putExtra("sms_body", orderMsg);
		sendIntent.setData(Uri.parse("sms:" + address));
		a.startActivity(sendIntent);
	}

	private static String buildOrderMessage(Activity a, Order order, boolean terse) {
		// Setting 16691: number of decimal places
		int displayPrecision = Integer.parseInt(getInstance().getSetting(a, 16691));
		StringBuilder orderMsg = new StringBuilder();
		orderMsg.append(order.getRouteName());
		orderMsg.append("\n");
		orderMsg.append("Order #: ");
		orderMsg.append(order.getRouteCode());
		orderMsg.append("\n");
		
		// getNotes() and a weekday with 12-hour time share one line.
		orderMsg.append(order.getNotes() + " ");
		orderMsg.append(new SimpleDateFormat("EEE,hh:mm aa").format(new Date(order.getSyncTime())));
		orderMsg.append("\n");

		ArrayList<ItemCatalogEntry> items = null;

		try {
			CursorItemReader db = DataManager.getInstance().getDatabase();
			String[] columns = { "COMMODITY_NAME", "QUANTITY", "AMOUNT" };
			// Order items from table 40 with name, quantity and amount only.
			items = (ArrayList<ItemCatalogEntry>) db.queryRecords(a, 40, columns, "ORDER_ID = " + getInstance().quote(order.getDealerCode()), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Commodity count line
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12594))) {
			orderMsg.append("Cmdtys:" + items.size());
			orderMsg.append("\n");
		}

		// true adds a header and one "name--qty--amount" line per item; false leaves the item
		// lines out.
		if (terse) {
			orderMsg.append("\n");
			orderMsg.append("Cmdty -- ");
			orderMsg.append("Qty  -- ");
			orderMsg.append("Amt");
			orderMsg.append("\n");
			orderMsg.append("\n");

			// Each line joins getUnit(), getWeight() and the formatted getLength() with double
			// dashes and no padding.
			for (int i = 0; i < items.size(); i++) {
				ItemCatalogEntry item = items.get(i);
				orderMsg.append(item.getUnit());
				orderMsg.append("--");
				orderMsg.append(item.getWeight());
				orderMsg.append("--");
				orderMsg.append(formatAmountWithPlaces(a, item.getLength(), displayPrecision));
				orderMsg.append("\n");
				item.getCost();
				item.getLength();

			}
			orderMsg.append("\n");
		}

		// Setting 12593 adds the discount from getWeight(); 12592 below adds tax from
		// getGrossAmount().
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12593))) {
			orderMsg.append("Discnt: ");
			orderMsg.append(getInstance().formatCurrencyWithPlaces(a, order.getWeight(), displayPrecision));//Discount
			orderMsg.append("\n");
		}

		if (Boolean.parseBoolean(getInstance().getSetting(a, 12592))) {
			orderMsg.append("Tax: ");
			orderMsg.append(getInstance().formatCurrencyWithPlaces(a, order.getGrossAmount(), displayPrecision));//Tax
			orderMsg.append("\n");
		}

		// The Order Amt line is printed regardless of any setting.
		orderMsg.append("Order Amt: ");
		// Total is getTotalAmount() plus getWeight(), the same sum printOrder shows.
		float total = order.getTotalAmount() + order.getWeight();
		orderMsg.append(getInstance().formatCurrencyWithPlaces(a, total, displayPrecision));
		orderMsg.append("\n");

		// Setting 12595 enables the footer text kept in setting 16689
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12595))) {
			// 16689 is read twice, once to check its length and once to append it.
			if (getInstance().getSetting(a, 16689).length() > 0) {
				orderMsg.append(getInstance().getSetting(a, 16689));
				orderMsg.append("\n");
			}
		}

		// The closing names follow the thank-you line.
		orderMsg.append("Thank You.");
		orderMsg.append("\n");

		// The local named support holds getOwnerTycoon() and the one named owner holds
		// getSupportTycoon(), so the owner tycoon's nickname comes first.
		Tycoon support = getOwnerTycoon(a);
		Tycoon owner = getSupportTycoon(a);
		// Nicknames over 15 characters keep 15; a null nickname is appended as the text "null".
		if (support.getNickname() != null && support.getNickname().length() > 15) {
			orderMsg.append(support.getNickname().substring(0, 15));
		} else {
			orderMsg.append(support.getNickname());
		}
		orderMsg.append(",");

		if (owner.getNickname() != null && owner.getNickname().length() > 15) {
			orderMsg.append(owner.getNickname().substring(0, 15));
		} else {
			orderMsg.append(owner.getNickname());
		}
		orderMsg.append(".");
		// trim removes leading blanks from the route name and any trailing newline.
		return orderMsg.toString().trim();
	}

	/**
	 * Sends the order message by SMS to the mobile number of the order's tycoon
	 * 
	 * @param a
	 *            Activity from which the message is sent
	 * @param orderid
	 *            Id of the order to know settings and send
	 * @param terse
	 *            Whether to include the item lines
	 */

	public static void sendOrderReceipt(Activity a, String orderid, boolean terse) {
		// A failed query leaves orderList null and get(0) throws.
		ArrayList<Order> orderList = null;
		try {
			orderList = (ArrayList<Order>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 39, null, "ORDER_ID=" + quote(orderid), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The recipient is the tycoon whose TYCOON_ID equals order.getBillingAddress().
		Order order = orderList.get(0);
		String orderMsg = buildOrderMessage(a, order, terse);
		// Only NAME and BILLING_MOBILE are requested; the address sent to is getRegion().
		String[] cols = { "NAME", "BILLING_MOBILE" };

		ArrayList<Tycoon> tycoons = null;
		try {
			tycoons = (ArrayList<Tycoon>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 3, cols, "TYCOON_ID = " + quote(order.getBillingAddress()), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Tycoon tycoon = null;
		// No match gives a new empty Tycoon, and sendSms sends only if its getRegion() has 10 or
		// more characters.
		if (tycoons == null || tycoons.size() == 0) {
			tycoon = new Tycoon();
		} else {
			tycoon = tycoons.get(0);
		}
		// Sends directly through SmsManager, without opening the messaging app.
		sendSms(tycoon.getRegion(), orderMsg);
	}

	/**
	 * Sends the order message by SMS to the mobile number of the support tycoon
	 * 
	 * @param a Activity from which the message is sent
	 * @param orderid Id of the order to know settings and send
	 * @param terse Whether to include the item lines
	 */

	public static void sendOrderSummaryToSelf(Activity a, String orderid, boolean terse) {
		// Same query and failure behaviour as sendOrderReceipt.
		ArrayList<Order> orderList = null;
		try {
			orderList = (ArrayList<Order>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 39, null, "ORDER_ID=" + quote(orderid), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Order order = orderList.get(0);
		String orderMsg = buildOrderMessage(a, order, terse);
		// Sends to the support tycoon's getRegion() instead of the order's party.
		Tycoon owner = getInstance().getSupportTycoon(a);
		sendSms(owner.getRegion(), orderMsg);
	}

	/**
	 * Open a SMS Window with message and value
	 * 
	 * @param a
	 *            Activity from which the window is called
	 * @param billid
	 *            Id of the bill to know settings and send
	 * @param address
	 *            Phone number the message is addressed to
	 * @param terse
	 *            Whether to include the item lines
	 */

	public static void sendBillSms(Activity a, String billid, String address, boolean terse) {
		// A failed query leaves billList null and get(0) throws.
		ArrayList<Bill> billList = null;
		try {
			billList = (ArrayList<Bill>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 15, null, "BILL_ID=" + quote(billid), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only the first bill with this BILL_ID is used.
		Bill bill = billList.get(0);
		String billMsg = buildBillMessage(a, bill, terse);
		// Opens the messaging app with the bill text filled in; the user sends it.
		Intent sendIntent = new Intent(Intent.ACTION_VIEW);
		sendIntent.putExtra("sms_body", billMsg);
		sendIntent.setData(Uri.parse("sms:" + address));
		a.startActivity(sendIntent);
	}

	/**
	 * Builds the bill SMS: header, optional type and due lines, optional items, optional discount
	 * and tax, then amount, paid, balance, optional total balance and footer, and the closing
	 * names.
	 */
	private static String buildBillMessage(Activity a, Bill bill, boolean terse) {
		StringBuilder billMsg = new StringBuilder();
		int displayPrecision = Integer.parseInt(getInstance().getSetting(a, 16691));
		// getReceiptType() heads the message, as it heads the text bill.
		billMsg.append(bill.getReceiptType());
		billMsg.append("\n");
		billMsg.append("Bill #: ");
		billMsg.append(bill.getBankCode());
		billMsg.append("\n");
		// Setting 12584 adds the Credit or Cash line, judged by getItemCount() equal to 2.
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12584))) {
			billMsg.append("Type: ");
			if (bill.getItemCount() == 2)
				billMsg.append("Credit");
			else
				billMsg.append("Cash");
			billMsg.append("\n");
		}
		// getCardNumber() and a weekday with 12-hour time share one line.
		billMsg.append(bill.getCardNumber() + " ");
		billMsg.append(new SimpleDateFormat("EEE,hh:mm aa").format(new Date(bill.getUpdateTime())));
		billMsg.append("\n");
		// Setting 12585 adds the due line, and only for credit bills.
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12585))) {
			if (bill.getItemCount() == 2) {
				billMsg.append("Due: ");
				billMsg.append(bill.getCategory());
				billMsg.append("\n");
			}
		}
		ArrayList<ProductInfo2> items = null;
		try {
			// All columns of the bill's table 16 rows, found by getChequeNo().
			items = (ArrayList<ProductInfo2>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 16, null, "BILL_ID = " + quote(bill.getChequeNo()), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Commodity count line
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12594))) {
			billMsg.append("Cmdtys:" + items.size());
			billMsg.append("\n");
		}
		// true adds a header and a "name--qty--amount" line per item.
		if (terse) {
			billMsg.append("\n");
			billMsg.append("Cmdty--");
			billMsg.append("Qty --");
			billMsg.append("Amt");
			billMsg.append("\n");
			billMsg.append("\n");
			for (int i = 0; i < items.size(); i++) {
				ProductInfo2 item = items.get(i);
				billMsg.append(item.getFinish());
				billMsg.append("--");
				billMsg.append(item.getLength());
				billMsg.append("--");
				billMsg.append(getInstance().formatAmountWithPlaces(a, item.getAmount(), displayPrecision));
				billMsg.append("\n");
				item.getWeightKg();
				item.getAmount();

			}
			billMsg.append("\n");
		}

		// Sum of the balances of all open bills of this tycoon
		float totalBalance = 0;
		// Errors are printed and the total balance stays at 0.
		try {
			CursorItemReader db = DataManager.getInstance().getDatabase();
			String tycoonId = quote(bill.getCustomerId());
			// Same open-bill rule as printBill: positive BALANCE_AMOUNT, not cancelled, same
			// TO_TYCOON.
			ArrayList<Bill> outstandingBills = (ArrayList<Bill>) db.queryRecords(a, 15, null,
					"TO_TYCOON = " + tycoonId + " AND BALANCE_AMOUNT > 0 AND STATUS <> " + getInstance().quote("Cancelled"), null, null);
			totalBalance = 0;
			// The sum includes this bill when its balance is positive.
			for (int i = 0; i < outstandingBills.size(); i++) {
				Bill obill = outstandingBills.get(i);
				totalBalance += obill.getDiscount();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The Dscnt line prints getTotal() plus getWeight(), while printBill prints getWeight()
		// alone under Discnt.
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12593))) {
			billMsg.append("Dscnt: ");
			billMsg.append(formatCurrencyWithPlaces(a, bill.getTotal() + bill.getWeight(), displayPrecision));
			billMsg.append("\n");
		}

		// Setting 12592 adds Tax from getPaidAmount(), the same field printBill uses.
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12592))) {
			billMsg.append("Tax: ");
			billMsg.append(formatCurrencyWithPlaces(a, bill.getPaidAmount(), displayPrecision));
			billMsg.append("\n");
		}

		// Amt is getTaxAmount() alone, without the getWeight() that printBill's Bill line adds.
		billMsg.append("Amt: ");
		billMsg.append(formatCurrencyWithPlaces(a, bill.getTaxAmount(), displayPrecision));
		billMsg.append("\n");

		// Paid is getTaxAmount() minus getDiscount(); Bal below is getDiscount().
		billMsg.append("Paid: ");
		billMsg.append(formatCurrencyWithPlaces(a, bill.getTaxAmount() - bill.getDiscount(), displayPrecision));
		billMsg.append("\n");

		// The balance always prints; only Total Bal depends on a setting.
		billMsg.append("Bal: ");
		billMsg.append(formatCurrencyWithPlaces(a, bill.getDiscount(), displayPrecision));
		billMsg.append("\n");

		// Setting 12596 adds the open-bill sum with nothing subtracted.
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12596))) {
			billMsg.append("Total Bal: ");
			billMsg.append(formatCurrencyWithPlaces(a, totalBalance, displayPrecision));
			billMsg.append("\n");
		}

		// Footer text from 16689 when setting 12595 is true and the text is not empty.
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12595))) {
			if (getInstance().getSetting(a, 16689).length() > 0) {
				billMsg.append(getInstance().getSetting(a, 16689));
				billMsg.append("\n");
			}
		}

		// The closing word here is "Thanks." while the order and receipt messages use "Thank
		// You.".
		billMsg.append("Thanks.");
		billMsg.append("\n");

		// Here owner is getOwnerTycoon() and support is getSupportTycoon(), so the order of the
		// names matches buildOrderMessage.
		Tycoon owner = getOwnerTycoon(a);
		Tycoon support = getSupportTycoon(a);

		// Nicknames over 15 characters keep 15; null prints as "null".
		if (owner.getNickname() != null && owner.getNickname().length() > 15) {
			billMsg.append(owner.getNickname().substring(0, 15));
		} else {
			billMsg.append(owner.getNickname());
		}
		billMsg.append(",");

		if (support.getNickname() != null && support.getNickname().length() > 15) {
			billMsg.append(support.getNickname().substring(0, 15));
		} else {
			billMsg.append(support.getNickname());
		}
		billMsg.append(".");
		// trim removes blanks at both ends of the whole message.
		return billMsg.toString().trim();
	}

	/**
	 * Sends the bill message by SMS to the mobile number of the bill's tycoon
	 * 
	 * @param a
	 *            Activity from which the message is sent
	 * @param billid
	 *            Id of the bill to know settings and send
	 * @param terse
	 *            Whether to include the item lines
	 */

	public static void sendBillReceipt(Activity a, String billid, boolean terse) {
		// A failed query leaves billList null and get(0) throws.
		ArrayList<Bill> billList = null;
		try {
			billList = (ArrayList<Bill>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 15, null, "BILL_ID=" + quote(billid), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The recipient is the tycoon whose TYCOON_ID equals bill.getCustomerId().
		Bill bill = billList.get(0);
		String billMsg = buildBillMessage(a, bill, terse);
		String[] cols = { "NAME", "BILLING_MOBILE" };

		ArrayList<Tycoon> tycoons = null;
		try {
			// Only NAME and BILLING_MOBILE are requested; getRegion() is the address used.
			tycoons = (ArrayList<Tycoon>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 3, cols, "TYCOON_ID = " + quote(bill.getCustomerId()), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Tycoon tycoon = null;
		// No match gives a new empty Tycoon, and sendSms then sends only if its region has at
		// least 10 characters.
		if (tycoons == null || tycoons.size() == 0) {
			tycoon = new Tycoon();
		} else {
			tycoon = tycoons.get(0);
		}
		// Sends directly, without opening the messaging app.
		sendSms(tycoon.getRegion(), billMsg);
	}

	/**
	 * Sends the bill message by SMS to the given number
	 * 
	 * @param a
	 *            Activity from which the message is sent
	 * @param billid
	 *            Id of the bill to know settings and send
	 * @param terse
	 *            Whether to include the item lines
	 * @param number
	 *            Phone number the message is sent to
	 */

	public static void sendBillToNumber(Activity a, String billid, boolean terse, String number) {
		// A failed query leaves billList null and get(0) throws.
		ArrayList<Bill> billList = null;
		try {
			billList = (ArrayList<Bill>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 15, null, "BILL_ID=" + quote(billid), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Bill bill = billList.get(0);
		String billMsg = buildBillMessage(a, bill, terse);
		// The number is passed unchanged; sendSms drops numbers shorter than 10 characters.
		sendSms(number, billMsg);
	}

	/**
	 * Sends the bill message by SMS to the mobile number of the support tycoon
	 * 
	 * @param a
	 *            Activity from which the message is sent
	 * @param billid
	 *            Id of the bill to know settings and send
	 * @param terse
	 *            Whether to include the item lines
	 */

	public static void sendBillSummaryToSelf(Activity a, String billid, boolean terse) {
		// Same query and failure behaviour as sendBillReceipt.
		ArrayList<Bill> billList = null;
		try {
			billList = (ArrayList<Bill>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 15, null, "BILL_ID=" + quote(billid), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Bill bill = billList.get(0);
		String billMsg = buildBillMessage(a, bill, terse);
		// Sends to the support tycoon's getRegion().
		Tycoon owner = getInstance().getSupportTycoon(a);
		sendSms(owner.getRegion(), billMsg);
	}

	
	/**
	 * Open a Receipt SMS Window with Message including the paid bills and the outstanding balance
	 * 
	 * @param a
	 *            Activity from which the window is called
	 * @param orderForm
	 *            Receipt to send
	 * @param terse
	 *            Whether to include the bill lines
	 */

	public static void sendReceiptSms(Activity a, OrderFormSettings orderForm, boolean terse) {
		// Only NAME and BILLING_MOBILE are requested for the party.
		String[] cols = { "NAME", "BILLING_MOBILE" };
		ArrayList<Tycoon> tycoons = null;
		try {
			// The party is the tycoon whose TYCOON_ID equals orderForm.getSubtitle().
			tycoons = (ArrayList<Tycoon>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 3, cols, "TYCOON_ID = " + quote(orderForm.getSubtitle()), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Tycoon tycoon = null;
		// No match builds a Tycoon on the spot with display name and phone "Counter Sales",
		// deleted set to true and an empty region.
		if (tycoons == null || tycoons.size() == 0) {
			tycoon = new Tycoon();

			// buildReceiptMessage prints this display name on its first line.
			tycoon.setDisplayName("Counter Sales");
			tycoon.setDeleted(true);
			tycoon.setPhone("Counter Sales");
			tycoon.setRegion("");
		} else {
			tycoon = tycoons.get(0);
		}

		// Opens the messaging app with the text filled in and the party's getRegion() as the sms:
		// address.
		Intent sendIntent = new Intent(Intent.ACTION_VIEW);
		String msgBody = buildReceiptMessage(a, orderForm, tycoon, terse);
		sendIntent.putExtra("sms_body", msgBody);
		sendIntent.setData(Uri.parse("sms:" + tycoon.getRegion()));
		a.startActivity(sendIntent);
	}

	/**
	 * Builds the receipt SMS: party name, receipt number and time, optional bill lines, total
	 * received, outstanding dues, optional footer and closing names.
	 */
	private static String buildReceiptMessage(Activity a, OrderFormSettings orderForm, Tycoon tycoon, boolean terse) {
		StringBuffer msgBuffer = new StringBuffer();
		// Decimal places from 16691.
		int displayPrecision = Integer.parseInt(getInstance().getSetting(a, 16691));
		// Party names over 15 characters keep 15.
		if (tycoon.getDisplayName().length() > 15) {
			msgBuffer.append(tycoon.getDisplayName().substring(0, 15));
		} else {
			msgBuffer.append(tycoon.getDisplayName());
		}
		msgBuffer.append("\n");

		// getDisplayName() of the form is the receipt number.
		msgBuffer.append("Receipt #: ");
		msgBuffer.append(orderForm.getDisplayName());
		msgBuffer.append("\n");

		// The time line uses formatTimeOnly, which by default also prints the date.
		msgBuffer.append(getInstance().formatTimeOnly(a, orderForm.getUpdatedAt()));
		msgBuffer.append("\n");

		// true adds the bill table header; rows follow only for page sizes 1 and 3.
		if (terse) {
			msgBuffer.append("\n");
			msgBuffer.append("Bill # -- ");
			msgBuffer.append("Paid  -- ");
			msgBuffer.append("Bal");
			msgBuffer.append("\n");
			msgBuffer.append("\n");
			// Only received (1) and cancelled (3) receipts list their bills.
			if (orderForm.getPageSize() == 1
					|| orderForm.getPageSize() == 3) {
				String[] columns1 = { "RECEIVED_AMOUNT", "BILL_NUMBER", "BILL_ID" };
				String[] columns2 = { "BILL_AMOUNT", "BALANCE_AMOUNT" };
				try {
					// Table 18 rows for this receipt by TRANSACTION_ID equal to getTitle();
					// getNote() is the bill number and getRate() the amount paid.
					ArrayList<OrderRecord> previousReceipts = (ArrayList<OrderRecord>) DataManager.getInstance().getDatabase()
							.queryRecords(a, 18, columns1, "TRANSACTION_ID = " + quote(orderForm.getTitle()), null, null);

					for (int i = 0; i < previousReceipts.size(); i++) {
						OrderRecord p = previousReceipts.get(i);
						msgBuffer.append(p.getNote());
						msgBuffer.append("--");
						msgBuffer.append(formatAmountWithPlaces(a, p.getRate(), displayPrecision));
						msgBuffer.append("--");

						// One table 15 query per row, and the balance printed is getDiscount(). An
						// empty result throws at get(0), and the catch ends the remaining lines.
						ArrayList<Bill> bills = (ArrayList<Bill>) DataManager.getInstance().getDatabase()
								.queryRecords(a, 15, columns2, "BILL_ID = " + quote(p.getName()), null, null);
						Bill obill = bills.get(0);
						// Each line reads "bill--paid--balance" without padding.
						msgBuffer.append(formatAmountWithPlaces(a, obill.getDiscount(), displayPrecision));
						msgBuffer.append("\n");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			msgBuffer.append("\n");
		}

		// Total Rcvd is the form's getQuantityRatio() with the currency prefix.
		msgBuffer.append("Total Rcvd: ");
		msgBuffer.append(formatCurrencyWithPlaces(a, orderForm.getQuantityRatio(), displayPrecision));
		msgBuffer.append("\n");

		// The Outstanding block sits in an empty catch, so a failure leaves it out.
		try {
			float outstandingAmt = getOutstandingBalance(orderForm.getSubtitle());
			msgBuffer.append("\n");
			msgBuffer.append("Outstanding:");
			msgBuffer.append(formatCurrencyWithPlaces(a, outstandingAmt, displayPrecision));
			msgBuffer.append("\n");
		} catch (Exception e) {
		}

		// Footer from 16689 when setting 12595 is true and the text is not empty.
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12595))) {
			if (getInstance().getSetting(a, 16689).length() > 0) {
				msgBuffer.append("\n");
				msgBuffer.append(getInstance().getSetting(a, 16689));
				msgBuffer.append("\n");
			}
		}
		msgBuffer.append("Thank You.");
		msgBuffer.append("\n");

		// Owner tycoon first, then the support tycoon, as in buildBillMessage.
		Tycoon owner = getOwnerTycoon(a);
		Tycoon support = getSupportTycoon(a);

		if (owner.getNickname() != null && owner.getNickname().length() > 15) {
			msgBuffer.append(owner.getNickname().substring(0, 15));
		} else {
			msgBuffer.append(owner.getNickname());
		}
		msgBuffer.append(",");

		if (support.getNickname() != null && support.getNickname().length() > 15) {
			msgBuffer.append(support.getNickname().substring(0, 15));
		} else {
			msgBuffer.append(support.getNickname());
		}
		msgBuffer.append(".");
		// trim removes blanks at both ends of the whole message.
		return msgBuffer.toString().trim();
	}
	/**
	 * Built once by getObronexConfig and shared afterwards.
	 */
	private static ObronexApiConfig obronexConfig = null;

	/**
	 * Sends the receipt text by SMS to the party's getRegion(); no printer is involved.
	 * isSendDirectly is passed as the terse flag, so true adds the bill lines.
	 */
	public static void printReceipt(Activity activity, OrderFormSettings orderFormSettings, boolean isSendDirectly) {
		ArrayList list = null;
		// The party is the tycoon whose TYCOON_ID equals getSubtitle(); a failed query leaves list
		// null and the Counter Sales branch runs.
		try {
			list = DataManager.getInstance().getDatabase().queryRecords(activity, 3,
					null, "TYCOON_ID=" + quote(orderFormSettings.getSubtitle()), null, null);
		} catch (DbException e) {
			e.printStackTrace();
		}

		// The fallback Tycoon matches the one sendReceiptSms builds.
		Tycoon buyer;
		if(list != null && list.size() != 0) {
			buyer = (Tycoon)list.get(0);
		} else {
			buyer = new Tycoon();
			buyer.setDisplayName("Counter Sales");
			buyer.setDeleted(true);
			buyer.setPhone("Counter Sales");
			buyer.setRegion("");
		}

		// The message is built the same way as for sendReceiptSms.
		String message = buildReceiptMessage(activity, orderFormSettings, buyer, isSendDirectly);
		// Goes through sendSms, which drops addresses shorter than 10 characters without notice.
		sendSms(buyer.getRegion(), message);
	}

	/**
	 * Builds the same receipt text as printReceipt, but sends it to the support tycoon's number.
	 */
	public static void printReceiptAndSync(Activity activity, OrderFormSettings orderFormSettings, boolean isSendDirectly) {
		ArrayList list = null;
		try {
			list = DataManager.getInstance().getDatabase().queryRecords(activity, 3,
					null, "TYCOON_ID=" + quote(orderFormSettings.getSubtitle()), null, null);
		} catch (DbException e) {
			e.printStackTrace();
		}

		Tycoon buyer;
		if(list != null && list.size() != 0) {
			buyer = (Tycoon)list.get(0);
		} else {
			buyer = new Tycoon();
			buyer.setDisplayName("Counter Sales");
			buyer.setDeleted(true);
			buyer.setPhone("Counter Sales");
			buyer.setRegion("");
		}

		// The party lookup still runs, because the message starts with the party's name.
		String message = buildReceiptMessage(activity, orderFormSettings, buyer, isSendDirectly);
		ReceiptPrinter rp = ReceiptPrinter.getInstance();
		Tycoon supportMobi = getSupportTycoon(activity);
		// The support tycoon's getRegion() is the destination, with the same 10-character
		// threshold.
		sendSms(supportMobi.getRegion(), message);
	}

	/**
	 * Presence of the package is judged by whether getPackageInfo throws NameNotFoundException.
	 */
	public static boolean isPackageInstalled(Activity activity, String packagename) {
		PackageManager pm = activity.getPackageManager();

		boolean ret;
		try {
			// The returned info is discarded; the flag value changes only what that info would
			// contain.
			pm.getPackageInfo(packagename, 1);
			ret = true;
		} catch (PackageManager.NameNotFoundException e) {
			ret = false;
		}

		return ret;
	}

	/**
	 * Parses "MM yyyy" and returns midnight of the first day of that month in the default time
	 * zone.
	 */
	public static long getMonthStart(String monthYear) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM yyyy");
		Date d = null;

		// On a parse failure d stays null, and setTime(null) below throws NullPointerException.
		try {
			d = sdf.parse(monthYear);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		// The parsed date is already the first day at midnight; setting the fields again gives the
		// same instant.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
		// The println shows the resulting day on standard output; the return value does not depend
		// on it.
		System.out.println(sdf1.format(new Date(calendar.getTimeInMillis())));
		return calendar.getTimeInMillis();
	}

	public static long getTodayStart() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(System.currentTimeMillis()));
		// set(year, month, day, 0, 0, 0) leaves MILLISECOND at its current value, so the result
		// can be up to 999 ms past midnight.
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),0,0,0);
		System.out.println(calendar.getTime());
		return calendar.getTimeInMillis();
	}

	public static long getTodayEnd() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(System.currentTimeMillis()));
		// Same as getTodayStart with 23:59:59; milliseconds keep their current value.
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),23,59,59);
		System.out.println(calendar.getTime());
		return calendar.getTimeInMillis();
	}

	/**
	 * Same "MM yyyy" parsing as getMonthStart, with the same NullPointerException on bad input.
	 */
	public static long getMonthEnd(String MonthYear) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM yyyy");
		Date d = null;

		try {
			d = sdf.parse(MonthYear);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		// Moves to the next month, sets the first day, then steps back one day, which gives the
		// last day of any month length, leap February included.
		calendar.add(Calendar.MONTH, 1);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		// Milliseconds stay 0 from the parsed midnight, so the result is exactly 23:59:59.000.
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
		System.out.println(sdf1.format(new Date(calendar.getTimeInMillis())));
		return calendar.getTimeInMillis();
	}


	public static ObronexApiConfig getObronexConfig() {
		// Built on the first call from AppConfig.loginAuthMode, the fixed strings shown,
		// AppConfig.appMode and true. Later changes to those AppConfig fields do not reach the
		// object already cached.
		if (obronexConfig == null) {
			obronexConfig = new ObronexApiConfig(AppConfig.loginAuthMode,
					"YOUR_APP_KEY",
					"YOUR_ORGANIZATIONS_NAME",
					"INR",
					AppConfig.appMode,
					true);
		}

		return obronexConfig;
	}


	/**
	 * Bill layout used when printBill finds printer type 0 with TycoonPrinterManager connected. It
	 * has the same sections as the text bill but its own column widths, and discount, tax and
	 * totals print without the currency prefix.
	 */
	private static void printBill2(Activity activity, Bill bill,Handler handler) {
		// 16692 decimal places, parsed before the connection check.
		String noOfDecimalPoints = getInstance().getSetting(activity, 16692);
		int w = Integer.parseInt(noOfDecimalPoints);
		// A second connection check after the one in printBill; when it fails, only the toast at
		// the end runs.
		boolean isPrinterConnected = PrinterRouter.isConnected(activity);
		if (isPrinterConnected) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("TAX INVOICE");
			stringBuilder.append("\n");
			// Same cancelled marker as printBill; a null getOwner() throws at equals.
			if (bill.getOwner().equals("Cancelled")) {
				stringBuilder.append("Status:");
				stringBuilder.append("Cancelled");
				stringBuilder.append("\n");
			}

			// Tax summary by getChequeNo(), printed with registration ids here and client ids
			// after the To: line.
			ArrayList MonthwiseTaxGroup = getBillTaxSummary(bill.getChequeNo());
			if (MonthwiseTaxGroup != null && MonthwiseTaxGroup.size() > 0) {
				for (int y = 0; y < MonthwiseTaxGroup.size(); ++y) {
					ProductInfo2 aBillTaxSummary = (ProductInfo2) MonthwiseTaxGroup.get(y);
					String taxName = String.valueOf(aBillTaxSummary.getTaxName());
					stringBuilder.append(taxName + ": ");
					if (aBillTaxSummary.getTaxRegId() != null) {
						stringBuilder.append(aBillTaxSummary.getTaxRegId());
					}

					stringBuilder.append("\n");
				}
			}

			stringBuilder.append("Bill No: ");
			stringBuilder.append(bill.getBankCode());
			stringBuilder.append("\n");
			// Setting 8479 controls the Type line, as in printBill.
			if (Boolean.parseBoolean(getInstance().getSetting(activity, 8479))) {
				stringBuilder.append("Type: ");
				if (bill.getItemCount() == 2) {
					stringBuilder.append("Credit");
				} else {
					stringBuilder.append("Cash");
				}

				stringBuilder.append("\n");
			}

			// formatDate uses 16660, date only by default.
			String date = formatDate(activity, bill.getUpdateTime());
			stringBuilder.append("Date: ");
			stringBuilder.append(date);
			stringBuilder.append("\n");
			if (bill.getItemCount() == 2) {
				stringBuilder.append("Due: ");
				stringBuilder.append(bill.getCategory());
				stringBuilder.append("\n");
			}

			stringBuilder.append("\n");
			stringBuilder.append("To: ");
			stringBuilder.append(bill.getReceiptType());
			stringBuilder.append("\n");
			// A client id stored as the text "null" in any letter case is skipped.
			if (MonthwiseTaxGroup != null && MonthwiseTaxGroup.size() > 0) {
				for (int yxx = 0; yxx < MonthwiseTaxGroup.size(); ++yxx) {
					ProductInfo2 aBillTaxSummary = (ProductInfo2) MonthwiseTaxGroup.get(yxx);
					String taxName = String.valueOf(aBillTaxSummary.getTaxName());
					stringBuilder.append(taxName + ": ");
					if (aBillTaxSummary.getClientTaxId() != null && !"null".equalsIgnoreCase(aBillTaxSummary.getClientTaxId())) {
						stringBuilder.append(aBillTaxSummary.getClientTaxId());
					}

					stringBuilder.append("\n");
				}
			}

			// In both shapes 16675 "1" picks the longer rule and wider gaps; only the closing rule
			// of the second shape differs in length.
			if (getInstance().getSetting(activity, 16694).equals("0")) {
				if (getInstance().getSetting(activity, 16675).equals("1")) {
					stringBuilder.append("-----------------------------------------------------------");
				} else {
					stringBuilder.append("--------------------------------");
				}

				stringBuilder.append("\n");
				stringBuilder.append("Cmdty");
				if (getInstance().getSetting(activity, 16675).equals("1")) {
					stringBuilder.append("             ");
				} else {
					stringBuilder.append("         ");
				}

				stringBuilder.append("Qty");
				if (getInstance().getSetting(activity, 16675).equals("1")) {
					stringBuilder.append("       ");
				} else {
					stringBuilder.append("    ");
				}

				if (getInstance().getSetting(activity, 16675).equals("1")) {
					stringBuilder.append("Price");
					stringBuilder.append("    ");
				}

				stringBuilder.append("Amt");
				stringBuilder.append("\n");
				if (getInstance().getSetting(activity, 16675).equals("1")) {
					stringBuilder.append("-----------------------------------------------------------");
				} else {
					stringBuilder.append("--------------------------------");
				}
			} else {
				if (getInstance().getSetting(activity, 16675).equals("1")) {
					stringBuilder.append("-----------------------------------------------------------");
				} else {
					stringBuilder.append("--------------------------------");
				}

				stringBuilder.append("\n");
				stringBuilder.append("Cmdty");
				if (getInstance().getSetting(activity, 16675).equals("1")) {
					stringBuilder.append("             ");
				} else {
					stringBuilder.append("         ");
				}

				stringBuilder.append("Qty");
				if (getInstance().getSetting(activity, 16675).equals("1")) {
					stringBuilder.append("       ");
				} else {
					stringBuilder.append("   ");
				}

				if (getInstance().getSetting(activity, 16675).equals("1")) {
					stringBuilder.append("Price");
					stringBuilder.append("    ");
				}

				stringBuilder.append("Amt ");
				stringBuilder.append("\n");
				if (getInstance().getSetting(activity, 16675).equals("1")) {
					stringBuilder.append("--------------------------------------------------------------");
				} else {
					stringBuilder.append("-----------------------------------");
				}
			}

			stringBuilder.append("\n");
			// The same four columns as printBill, from table 16 by getChequeNo().
			String[] projection = new String[]{"COMMODITY_NAME", "QUANTITY", "PRICE_PER_UNIT", "AMOUNT"};
			ArrayList selectedChequeByBillItems = null;

			try {
				CursorItemReader orm = DataManager.getInstance().getDatabase();
				// A failed query leaves the list null, and size() below throws
				// NullPointerException.
				selectedChequeByBillItems = orm.queryRecords(activity, 16, projection, "BILL_ID = " + getInstance().quote(bill.getChequeNo()), null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// As in printBill, the widest formatted amount fixes the right alignment of the Amt
			// column.
			int maxAmountLength = 0;

			// The loop counter is named totalAmount, but it is only an index here.
			for (int totalAmount = 0; totalAmount < selectedChequeByBillItems.size(); ++totalAmount) {
				ProductInfo2 billPayment = (ProductInfo2) selectedChequeByBillItems.get(totalAmount);
				String printFinalStr = getInstance().formatAmountWithPlaces(activity, billPayment.getAmount(), w);
				maxAmountLength = printFinalStr.length() > maxAmountLength ? printFinalStr.length() : maxAmountLength;
			}

			// Sum of getLength() quantities for the Total row.
			float totalAmount1 = 0.0F;

			for (int yx = 0; yx < selectedChequeByBillItems.size(); ++yx) {
				ProductInfo2 billPayment = (ProductInfo2) selectedChequeByBillItems.get(yx);
				if (getInstance().getSetting(activity, 16694).equals("0")) {
					if (getInstance().getSetting(activity, 16675).equals("1")) {
						// The first layout wraps names at 22 characters when wide and 13
						// otherwise; each chunk takes a line and the last carries the numbers.
						List wd = splitToWidth(billPayment.getFinish(), 22);

						for (int jk = 0; jk < wd.size(); ++jk) {
							if (jk > 0) {
								stringBuilder.append("\n");
							}

							String maxLenStr = (String) wd.get(jk);
							if (maxLenStr.length() > 22) {
								stringBuilder.append(maxLenStr.substring(0, 22));
							} else {
								stringBuilder.append(maxLenStr);

								for (int x = maxLenStr.length(); x < 22; ++x) {
									stringBuilder.append(" ");
								}
							}
						}
					} else {
						// Narrow wrap width of 13, where printBill uses 9.
						List wd = splitToWidth(billPayment.getFinish(), 13);

						for (int jk = 0; jk < wd.size(); ++jk) {
							if (jk > 0) {
								stringBuilder.append("\n");
							}

							String maxLenStr = (String) wd.get(jk);
							if (maxLenStr.length() > 13) {
								stringBuilder.append(maxLenStr.substring(0, 13));
							} else {
								stringBuilder.append(maxLenStr);

								for (int x = maxLenStr.length(); x < 13; ++x) {
									stringBuilder.append(" ");
								}
							}
						}
					}

					if (getInstance().getSetting(activity, 16675).equals("1")) {
						stringBuilder.append(" ");
					} else {
						stringBuilder.append(" ");
					}

					// The total adds the float quantity before any display cast.
					totalAmount1 += billPayment.getLength();
					billPayment.getLength();
					String quantity;
					// Setting 8509 true prints the float text, false the int cast: 2.5 prints as
					// 2.
					if (Boolean.parseBoolean(getInstance().getSetting(activity, 8509))) {
						quantity = String.valueOf(billPayment.getLength());
					} else {
						quantity = String.valueOf((int) billPayment.getLength());
					}

					// Quantity is right-aligned to 6 when wide and 5 otherwise, keeping its first
					// characters when too long.
					if (getInstance().getSetting(activity, 16675).equals("1")) {
						if (quantity.length() <= 6) {
							for (int x = quantity.length(); x < 6; ++x) {
								stringBuilder.append(" ");
							}

							stringBuilder.append(quantity);
						} else {
							stringBuilder.append(quantity.substring(0, 6));
						}
					} else if (quantity.length() <= 5) {
						for (int x = quantity.length(); x < 5; ++x) {
							stringBuilder.append(" ");
						}

						stringBuilder.append(quantity);
					} else {
						stringBuilder.append(quantity.substring(0, 5));
					}

					String printFinalStr;
					// Price column only when wide: getMaxLoad() right-aligned to 7.
					if (getInstance().getSetting(activity, 16675).equals("1")) {
						printFinalStr = String.valueOf(getInstance().formatAmountWithPlaces(activity, billPayment.getMaxLoad(), w));
						if (printFinalStr.length() <= 7) {
							for (int x = printFinalStr.length(); x < 7; ++x) {
								stringBuilder.append(" ");
							}

							stringBuilder.append(printFinalStr);
						} else {
							stringBuilder.append(printFinalStr.substring(0, 7));
						}
					}

					// The amount is right-aligned to maxAmountLength after one space.
					printFinalStr = getInstance().formatAmountWithPlaces(activity, billPayment.getAmount(), w);
					stringBuilder.append(" ");

					for (int x = printFinalStr.length(); x < maxAmountLength; ++x) {
						stringBuilder.append(" ");
					}

					stringBuilder.append(printFinalStr);
				} else {
					// The second layout cuts the name to one line of 22 or 16 characters instead
					// of wrapping it.
					if (getInstance().getSetting(activity, 16675).equals("1")) {
						if (billPayment.getFinish().length() > 22) {
							stringBuilder.append(billPayment.getFinish().substring(0, 22));
						} else {
							stringBuilder.append(billPayment.getFinish());

							for (int x = billPayment.getFinish().length(); x < 22; ++x) {
								stringBuilder.append(" ");
							}
						}
					} else if (billPayment.getFinish().length() > 16) {
						stringBuilder.append(billPayment.getFinish().substring(0, 16));
					} else {
						stringBuilder.append(billPayment.getFinish());

						for (int x = billPayment.getFinish().length(); x < 16; ++x) {
							stringBuilder.append(" ");
						}
					}

					if (getInstance().getSetting(activity, 16675).equals("1")) {
						stringBuilder.append(" ");
					} else {
						stringBuilder.append(" ");
					}

					// Quantities always print as float text here, whatever setting 8509 holds.
					String quantity = String.valueOf(billPayment.getLength());
					if (getInstance().getSetting(activity, 16675).equals("1")) {
						if (quantity.length() <= 11) {
							for (int x = quantity.length(); x < 11; ++x) {
								stringBuilder.append(" ");
							}

							stringBuilder.append(quantity);
						} else {
							stringBuilder.append(quantity.substring(0, 11));
						}
					} else if (quantity.length() <= 10) {
						for (int x = quantity.length(); x < 10; ++x) {
							stringBuilder.append(" ");
						}

						stringBuilder.append(quantity);
					} else {
						stringBuilder.append(quantity.substring(0, 10));
					}

					// Wide price right-aligned to 14.
					if (getInstance().getSetting(activity, 16675).equals("1")) {
						String price = String.valueOf(getInstance().formatAmountWithPlaces(activity, billPayment.getMaxLoad(), w));
						if (price.length() <= 14) {
							for (int x = price.length(); x < 14; ++x) {
								stringBuilder.append(" ");
							}

							stringBuilder.append(price);
						} else {
							stringBuilder.append(price.substring(0, 14));
						}
					}

					stringBuilder.append(" ");
					String amount = getInstance().formatAmountWithPlaces(activity, billPayment.getAmount(), w);

					for (int x = amount.length(); x < maxAmountLength; ++x) {
						stringBuilder.append(" ");
					}

					stringBuilder.append(amount);
				}

				stringBuilder.append("\n");
			}

			// The total is getTaxAmount() plus getWeight(). It widens the alignment only for the
			// total line, because the rows are already written.
			String printFinalStr = getInstance().formatAmountWithPlaces(activity, bill.getTaxAmount() + bill.getWeight(), w);
			if (printFinalStr.length() > maxAmountLength) {
				maxAmountLength = printFinalStr.length();
			}

			// The closing rule here has its own lengths, different from the header rule of the
			// first shape.
			if (getInstance().getSetting(activity, 16694).equals("0")) {
				if (getInstance().getSetting(activity, 16675).equals("1")) {
					stringBuilder.append("--------------------------------------------");
				} else {
					stringBuilder.append("--------------------------------");
				}
			} else if (getInstance().getSetting(activity, 16675).equals("1")) {
				stringBuilder.append("--------------------------------------------------------------");
			} else {
				stringBuilder.append("-----------------------------------");
			}

			stringBuilder.append("\n");
			// Setting 8508 adds the Total row, padded to the name width of the layout.
			if (Boolean.parseBoolean(getInstance().getSetting(activity, 8508))) {
				if (getInstance().getSetting(activity, 16694).equals("0")) {
					if (getInstance().getSetting(activity, 16675).equals("1")) {
						stringBuilder.append("Total");

						for (int x = 5; x < 22; ++x) {
							stringBuilder.append(" ");
						}
					} else {
						stringBuilder.append("Total");

						for (int x = 5; x < 13; ++x) {
							stringBuilder.append(" ");
						}
					}

					if (getInstance().getSetting(activity, 16675).equals("1")) {
						stringBuilder.append(" ");
					} else {
						stringBuilder.append(" ");
					}

					// The int cast truncates: 4.5 prints as 4 unless 8509 is true.
					int roundedTotal = (int) totalAmount1;
					String totalQuantity;
					if (Boolean.parseBoolean(getInstance().getSetting(activity, 8509))) {
						totalQuantity = String.valueOf(totalAmount1);
					} else {
						totalQuantity = String.valueOf(roundedTotal);
					}

					if (getInstance().getSetting(activity, 16675).equals("1")) {
						if (totalQuantity.length() <= 6) {
							for (int x = totalQuantity.length(); x < 6; ++x) {
								stringBuilder.append(" ");
							}

							stringBuilder.append(totalQuantity);
						} else {
							stringBuilder.append(totalQuantity.substring(0, 6));
						}
					} else if (totalQuantity.length() <= 5) {
						for (int x = totalQuantity.length(); x < 5; ++x) {
							stringBuilder.append(" ");
						}

						stringBuilder.append(totalQuantity);
					} else {
						stringBuilder.append(totalQuantity.substring(0, 5));
					}

					// In the wide case blanks fill the price column so the total amount stays
					// aligned.
					if (getInstance().getSetting(activity, 16675).equals("1")) {
						String blank = "     ";
						if (blank.length() <= 7) {
							for (int x = blank.length(); x < 7; ++x) {
								stringBuilder.append(" ");
							}

							stringBuilder.append(blank);
						} else {
							stringBuilder.append(blank.substring(0, 7));
						}
					}

					stringBuilder.append(" ");

					for (int x = printFinalStr.length(); x < maxAmountLength; ++x) {
						stringBuilder.append(" ");
					}

					stringBuilder.append(printFinalStr);
				} else {
					if (getInstance().getSetting(activity, 16675).equals("1")) {
						stringBuilder.append("Total");

						for (int x = 5; x < 22; ++x) {
							stringBuilder.append(" ");
						}
					} else {
						stringBuilder.append("Total");

						for (int x = 5; x < 16; ++x) {
							stringBuilder.append(" ");
						}
					}

					if (getInstance().getSetting(activity, 16675).equals("1")) {
						stringBuilder.append(" ");
					} else {
						stringBuilder.append(" ");
					}

					int roundedTotal = (int) totalAmount1;
					String totalQuantity;
					if (Boolean.parseBoolean(getInstance().getSetting(activity, 8509))) {
						totalQuantity = String.valueOf(totalAmount1);
					} else {
						totalQuantity = String.valueOf(roundedTotal);
					}

					if (getInstance().getSetting(activity, 16675).equals("1")) {
						if (totalQuantity.length() <= 11) {
							for (int x = totalQuantity.length(); x < 11; ++x) {
								stringBuilder.append(" ");
							}

							stringBuilder.append(totalQuantity);
						} else {
							stringBuilder.append(totalQuantity.substring(0, 11));
						}
					} else if (totalQuantity.length() <= 10) {
						for (int x = totalQuantity.length(); x < 10; ++x) {
							stringBuilder.append(" ");
						}

						stringBuilder.append(totalQuantity);
					} else {
						stringBuilder.append(totalQuantity.substring(0, 10));
					}

					if (getInstance().getSetting(activity, 16675).equals("1")) {
						String blank = "   ";
						if (blank.length() <= 14) {
							for (int x = blank.length(); x < 14; ++x) {
								stringBuilder.append(" ");
							}

							stringBuilder.append(blank);
						} else {
							stringBuilder.append(blank.substring(0, 14));
						}
					}

					stringBuilder.append(" ");

					for (int x = printFinalStr.length(); x < maxAmountLength; ++x) {
						stringBuilder.append(" ");
					}

					stringBuilder.append(printFinalStr);
				}

				stringBuilder.append("\n");
				stringBuilder.append("\n");
			}

			if (Boolean.parseBoolean(getInstance().getSetting(activity, 12564))) {
				stringBuilder.append("Cmdtys:  ");
				stringBuilder.append(selectedChequeByBillItems.size());
				stringBuilder.append("\n");
			}

			// Setting 8480: Discnt from getWeight(), without the currency prefix.
			if (Boolean.parseBoolean(getInstance().getSetting(activity, 8480))) {
				stringBuilder.append("Discnt: ");
				String discountText = getInstance().formatAmountWithPlaces(activity, bill.getWeight(), w);
				stringBuilder.append(discountText);
				stringBuilder.append("\n");
			}

			// Setting 8481: Tax from getPaidAmount(), without the currency prefix.
			if (Boolean.parseBoolean(getInstance().getSetting(activity, 8481))) {
				stringBuilder.append("Tax:    ");
				String taxText = getInstance().formatAmountWithPlaces(activity, bill.getPaidAmount(), w);
				stringBuilder.append(taxText);
				stringBuilder.append("\n");
			}

			// Bill is getTaxAmount() plus getWeight(), matching the Total row.
			stringBuilder.append("Bill:   ");
			// Formatted with 16692 places and no currency prefix, unlike printBill.
			String amountText = getInstance().formatAmountWithPlaces(activity, bill.getTaxAmount() + bill.getWeight(), w);
			stringBuilder.append(amountText);
			stringBuilder.append("\n");
			stringBuilder.append("Paid:   ");
			// Paid is getTaxAmount() minus getDiscount(), and Bal prints getDiscount(), so Paid
			// plus Bal always equals getCustomerName(). With 500 and 120 the two lines read 380
			// and 120.
			amountText = getInstance().formatAmountWithPlaces(activity, bill.getTaxAmount() - bill.getDiscount(), w);
			stringBuilder.append(amountText);
			stringBuilder.append("\n");
			// Bal prints getDiscount() alone.
			stringBuilder.append("Bal:    ");
			amountText = getInstance().formatAmountWithPlaces(activity, bill.getDiscount(), w);
			stringBuilder.append(amountText);
			stringBuilder.append("\n");
			// Sum of open balances for the customer; stays 0 if the query throws.
			float totalBalance = 0.0F;

			try {
				CursorItemReader db = DataManager.getInstance().getDatabase();
				String tycoonId = quote(bill.getCustomerId());
				// Same rule as printBill: TO_TYCOON equal to getCustomerId(), positive
				// BALANCE_AMOUNT, not cancelled.
				ArrayList customerBillList = db.queryRecords(activity, 15, null, "TO_TYCOON = " + tycoonId + " AND " + "BALANCE_AMOUNT" + " > 0 AND " + "STATUS" + " <> " + getInstance().quote("Cancelled"), null, null);
				totalBalance = 0.0F;

				for (int i = 0; i < customerBillList.size(); ++i) {
					Bill oneBill = (Bill) customerBillList.get(i);
					totalBalance += oneBill.getDiscount();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The current bill's balance is subtracted: open balances of 300 and 120, with this
			// bill at 120, print an Old Bal of 300.
			float OLDBalance = totalBalance - bill.getDiscount();
			stringBuilder.append("\n");
			stringBuilder.append("Old Bal:");
			String balanceText = formatAmountWithPlaces(activity, OLDBalance, w);
			stringBuilder.append(balanceText);
			stringBuilder.append("\n");
			// Setting 8488 adds Total Bal, the sum before the subtraction.
			if (Boolean.parseBoolean(getInstance().getSetting(activity, 8488))) {
				stringBuilder.append("Total Bal:");
				balanceText = getInstance().formatAmountWithPlaces(activity, totalBalance, w);
				stringBuilder.append(balanceText);
				stringBuilder.append("\n");
			}

			// The footer from getAddress() prints when it is not blank and setting 8482 is true.
			if (bill.getAddress().trim().length() > 0) {
				String footerSetting = getInstance().getSetting(activity, 8482);
				if (Boolean.parseBoolean(footerSetting)) {
					stringBuilder.append(bill.getAddress());
					stringBuilder.append("\n");
				}
			}


			// The owner tycoon's name is cut to 30 characters and followed by its P: region line.
			Tycoon tycoon = getInstance().getOwnerTycoon(activity);
			if (tycoon.getDisplayName().length() > 30) {
				stringBuilder.append(tycoon.getDisplayName().substring(0, 30));
			} else {
				stringBuilder.append(tycoon.getDisplayName());
			}

			stringBuilder.append("\n");
			stringBuilder.append("P:" + tycoon.getRegion());
			stringBuilder.append("\n");
			stringBuilder.append(" - Thank You.");

			try {
				Tycoon buyer = getInstance().getSupportTycoon(activity);
				// A failure shows the message in a long toast here, where printBill uses a short
				// one.
				PrinterRouter.printReceipt(activity, buyer.getDisplayName().toUpperCase(), stringBuilder.toString(), getLineBreakString(activity), handler);
			} catch (Exception e) {
				e.printStackTrace();
				showLongToast(activity, e.getMessage());
			}
		} else {
			// Disconnected at this second check: a long toast, and nothing is printed.
			Toast.makeText(activity, activity.getResources().getString(2131099866), Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Cuts inputString into consecutive pieces of maxLength characters, with a shorter last piece:
	 * "ABCDEFGHIJ" at 4 gives ABCD, EFGH and IJ. An empty string gives an empty list, so the bill
	 * loops print no name at all for that row. null throws NullPointerException, and maxLength 0
	 * divides by zero.
	 */
	private static List splitToWidth(String inputString, int maxLength) {
		final int length = inputString.length();
		// Ceiling division sizes the list: 10 characters at width 4 give (10 + 3) / 4 = 3.
		final int partitions = (length + maxLength - 1) / maxLength;
		List result = new ArrayList(partitions);
		// Math.min keeps the last cut inside the string, so no piece is ever longer than
		// maxLength.
		for (int index = 0; index < length; index += maxLength) {
			result.add(inputString.substring(index, Math.min(length, index + maxLength)));
		}

		return result;
	}
}

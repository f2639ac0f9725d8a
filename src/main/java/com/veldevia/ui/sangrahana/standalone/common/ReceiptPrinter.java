package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.impl.client.DefaultHttpClient;

import com.veldevia.db.DefaultValues;
import com.veldevia.db.items.ItemExtra;
import com.veldevia.ui.sangrahana.standalone.settings.PaymentOptions;

/**
 * Holds the setting lookup with its built-in defaults. getSetting is static, but it writes any
 * missing default through the shared instance from getInstance().
 */
public final class ReceiptPrinter {

	private static ReceiptPrinter instance = null;
	DefaultHttpClient httpClient = null;

		/*
		 * Returns the stored value of a setting. When the lookup yields no list, the built-in
		 * default for that id is stored first and the lookup is repeated.
		 */
		public static String getSetting(Activity activity, int settingId){

			ArrayList<ItemExtra> settingList = null;
			try {
				// Any exception from the query is swallowed and leaves settingList null. That
				// sends a failed lookup down the same path as a missing setting.
				settingList = (ArrayList<ItemExtra>) DataManager.getInstance().getDatabase().query(activity, 1, null, "ID = "+String.valueOf(settingId), null, null);
			} catch (Exception e) {
			}
		
			// Only a null list triggers the default write. An empty list skips this block, so no
			// default is stored for it, and the method returns null at the end.
			if(settingList == null){

				// Every default is stored as text, including flags ("true"/"false") and numbers
				// ("0", "-1", "10"). Callers must parse the value themselves. An id with no case
				// here stores nothing, so the repeated query below is expected to return the same
				// null or empty result.
				switch(settingId){
				case 0:
					// The first-run value for id 0 is "false"; ids 1 and 2 start as "true".
					// Changing a value here affects only installs where the row does not exist
					// yet.
					getInstance().updateItemName(0, "false");
					break;
				case 1:
					getInstance().updateItemName(1, "true");
					break;
				case 2:
					getInstance().updateItemName(2, "true");
					break;
				case 1032:
					// An empty default still creates a row. Later lookups then return "" instead
					// of null, and callers can tell the two apart.
					getInstance().updateItemName(1032, "");
					break;
				case 4353:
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
					// The whole sequence is stored as one unchanged string. Its entries mix "0x"
					// and "0X" prefixes and irregular spacing, so whatever splits this string must
					// accept both forms.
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
					// Uses the same default constant as 4355, so editing DEFAULT_SETTING_4355
					// changes the first-run value of both settings.
					getInstance().updateItemName(4375, DefaultValues.DEFAULT_SETTING_4355);
					break;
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
				case 12544:
					// "-1" is stored as text like every other value here. Any reader that treats
					// it as a number has to parse it first.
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
					// Fixed text, unlike 16658, which is built from the device's storage path at
					// first use.
					getInstance().updateItemName(16655, "/mnt/sdcard");
					break;
				case 16656:
					getInstance().updateItemName(16656, "0.0.0.0");
					break;
				case 16657:
					getInstance().updateItemName(16657, "0");
					break;
				case 16658:
					// Built from the external storage directory plus the activity's string
					// resource. For example, a directory of "/storage/emulated/0" and a resource
					// text "Shop" give "/storage/emulated/0/Shop". The path is fixed when the row
					// is first written and does not follow later changes to either part.
					getInstance().updateItemName(16658, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + activity.getString(2131099649));
					break;
				case 16659:
					// This pattern is the date pattern of 16660 and the time pattern of 16661
					// joined by a space. In these patterns "hh" is the 12-hour clock and "aa" the
					// AM/PM marker, so a reader that splits or rebuilds this value should keep the
					// three settings consistent.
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
					// A sample number shown in the chosen style. Its grouping is three digits,
					// then groups of two: 123456.12 becomes "1,23,456.12".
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
					getInstance().updateItemName(16689, "Pls contact for detailed document hard-copy.");
					break;
				case 16690:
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
				try {
					// The same query is run again so the method returns the row just written, not
					// the default text directly. If the write did not create a row, this returns
					// null or empty again.
					settingList = (ArrayList<ItemExtra>) DataManager.getInstance().getDatabase().query(activity, 1, null, "ID = "+String.valueOf(settingId), null, null);
				} catch (Exception e) {
				}
			}
		
		// Only the first row is read; any further rows with the same id are ignored.
		if(settingList != null  && settingList.size() != 0){
		ItemExtra setting = (ItemExtra)settingList.get(0);

		// A row whose label is null falls through to the null return, the same result as a missing
		// row.
		if(setting.getLabel() != null){
			return setting.getLabel();
		}
	}
		
		// Null here covers four cases: no row after the default write, an empty list, a null
		// label, and an id with no built-in default.
		return null;
	
	}
}

package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.Payment;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.sales.SalesOptionsScreen;
import com.veldevia.util.printer.PrinterRouter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.impl.client.DefaultHttpClient;

// Builds stock reports and order, bill and receipt messages, and sends them to the printer or by SMS.
public final class ReceiptPrinter {

	private static ReceiptPrinter instance;

	private ArrayList itemList;
	private ArrayList   itemCache;
	
	DefaultHttpClient httpClient = null;

	// Truncates s to n characters, or pads it with spaces up to n characters.
	private static StringBuilder padRight(int n, String s) {
		   // Strings longer than n are cut to n characters, and shorter ones are padded with
		   // spaces. For example, padRight(5, "Rice") gives "Rice " and padRight(3, "Rice") gives
		   // "Ric".
		   StringBuilder padded = new StringBuilder();
		   if (s.length() > n) {
			   padded.append(s.substring(0, n));
			   return padded;
		   } else {
	           padded.append(s);
		   }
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
		
		// Without a connected printer, only the toast is shown and no report text is built.
		if (!PrinterRouter.isConnected(a)) {	
			Toast.makeText(a, a.getResources().getString(R.string.connect_printer_note), Toast.LENGTH_LONG).show();
			return;
		}

		StringBuffer str = new StringBuffer();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy hh:mm aa");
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
	
		for (int i = 0; i < types.size(); i++) {
			CommoditiesItem item = (CommoditiesItem) types.get(i);
			if(getInstance().getSetting(a, 16694).equals("0"))
			{
				// Items with zero or negative stock are skipped, but the serial number still comes
				// from the list position. If the second of three items has no stock, the printed
				// serials are 1 and 3.
				if(item.getStock()>0)
				{
					str.append((i + 1) + " ");
					if (item.getName().length() > 13) {
						str.append(item.getName().substring(0, 12));
						
					} else {
						str.append(item.getName());
						// Pads the name to 12 characters so that the stock column starts at the
						// same place on each line.
						for (int j = 1; j <= 12 - item.getName().length(); j++)
							str.append(" ");
		
					}
		
					// From i = 9 on, the serial has two digits, so one space is used instead of
					// two to keep the stock column aligned. For example, "9  " and "10 " are both
					// three characters wide.
					if (i >= 9)
						str.append(" ");	
					else
						str.append("  ");
		
					str.append(roundToConfiguredPlaces(item.getStock())+"");
					str.append("\n");
				}
			}else{
				if(item.getStock()>0)
				{
					str.append((i + 1) + " ");
					// The wide layout uses the same rules with a 24-character name column.
					if (item.getName().length() > 25) {
						str.append(item.getName().substring(0, 24));
						
					} else {
						str.append(item.getName());
						for (int j = 1; j <= 24 - item.getName().length(); j++)
							str.append(" ");
		
					}
		
					if (i >= 9)
						str.append(" ");
					else
						str.append("  ");
		
					str.append(roundToConfiguredPlaces(item.getStock())+"");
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
		if(support.getDisplayName().length() > 26)
		{
			str.append(support.getDisplayName().substring(0, 25));
		}
		else
		{
			str.append(support.getDisplayName());
		}
		str.append("   - Thank you");
		// Output goes through print, and PrinterStatusHandler receives the printer status for this
		// activity.
		getInstance().print(a, str.toString(), new PrinterStatusHandler(this, a));
	}

	/**
	 * Uses Share Printer to send the Excel file to Printer
	 * 
	 * @param a
	 * @param filename
	 * @param folderName
	 */
	public void sendExcelToPrinter(Activity a, String filename, String folderName) {
		// The file is only handed over when PrinterShare is installed. Setting the package means
		// only that app can handle the view intent.
		if (isPackageInstalled(a, "com.torrofen.printershare")) {
			File file = DocumentHelper.getFile(a, filename, folderName);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setPackage("com.torrofen.printershare");
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
			a.startActivity(intent);
		} else {
			final AlertDialog.Builder builder = new AlertDialog.Builder(a);
			// set dialog message
			builder.setTitle("PrinterShare - Not Installed");
			builder.setMessage(a.getString(R.string.printer_share_install_message));
			builder.setPositiveButton("Yes,install now", new OpenWebsiteListener(this, a))
					.setNegativeButton("No,not now", new DialogCancelListener(this));
			// The dialog cannot be cancelled, so the user has to choose one of the two buttons.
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

		// Both resource strings must hold integers, or parseInt throws NumberFormatException. When
		// both are 1, OptionsScreen opens.
		if (Integer.parseInt(a.getString(R.string.products_available)) == 1 && Integer.parseInt(a.getString(R.string.services_available)) == 1) {
			Intent intent = new Intent(a, OptionsScreen.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Both screens use request code 11, so the caller's result handling cannot tell from
			// the code which screen returned.
			a.startActivityForResult(intent, 11);
			return;
		} else if (Integer.parseInt(a.getString(R.string.products_available)) == 1) {
			// With only products available, the sales options screen opens directly.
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
		// A null address or one shorter than 10 characters is dropped silently, and nothing is
		// sent. sendShortSms and sendSmsAndLog differ only in their minimums of 3 and 5
		// characters.
		if(address!=null && address.length()>=10){
		SmsManager smsManager = SmsManager.getDefault();
        Log.i("UIUTILS", "Message" + message+"   "+address);
		// divideMessage splits text longer than one SMS into parts, and the parts are sent as one
		// multipart message. Null intents mean no sent or delivery callbacks.
		ArrayList<String> parts = smsManager.divideMessage(message);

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
		if(address!=null && address.length()>=5){
		SmsManager smsManager = SmsManager.getDefault();
        Log.i("UIUTILS", "Message" + message+"   "+address);

		ArrayList<String> parts = smsManager.divideMessage(message);

		smsManager.sendMultipartTextMessage(address, null, parts, null, null);
		// The toast appears only when a send was attempted, and it does not confirm delivery.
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
		// The order must exist. A query exception is only printed, which leaves orderList null,
		// and get(0) then throws. An empty result throws IndexOutOfBoundsException.
		ArrayList<Order> orderList = null;
		try {
			orderList = (ArrayList<Order>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 39, null, "ORDER_ID=" + quote(orderid), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Order order = orderList.get(0);
		String orderMsg = buildOrderMessage(a, order, terse);
		Intent sendIntent = new Intent(Intent.ACTION_VIEW);
		sendIntent.putExtra("sms_body", orderMsg);
		// This opens the messaging app with the body filled in, and the user sends it. sendSms, by
		// contrast, sends without user action.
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
		
		orderMsg.append(order.getNotes() + " ");
		// The pattern gives weekday and 12-hour time only, for example "Mon,03:45 PM". There is no
		// calendar date.
		orderMsg.append(new SimpleDateFormat("EEE,hh:mm aa").format(new Date(order.getSyncTime())));
		orderMsg.append("\n");

		ArrayList<ItemCatalogEntry> items = null;

		try {
			CursorItemReader db = DataManager.getInstance().getDatabase();
			String[] columns = { "COMMODITY_NAME", "QUANTITY", "AMOUNT" };
			items = (ArrayList<ItemCatalogEntry>) db.queryRecords(a, 40, columns, "ORDER_ID = " + getInstance().quote(order.getDealerCode()), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Commodity count line
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12594))) {
			// items is null here if the item query threw.
			orderMsg.append("Cmdtys:" + items.size());
			orderMsg.append("\n");
		}

		// Item lines are added only when terse is true.
		if (terse) {
			orderMsg.append("\n");
			orderMsg.append("Cmdty -- ");
			orderMsg.append("Qty  -- ");
			orderMsg.append("Amt");
			orderMsg.append("\n");
			orderMsg.append("\n");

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

		orderMsg.append("Order Amt: ");
		// The value printed above as the discount is added to getTotalAmount. For example, 480 +
		// 20 prints 500.
		float total = order.getTotalAmount() + order.getWeight();
		orderMsg.append(getInstance().formatCurrencyWithPlaces(a, total, displayPrecision));
		orderMsg.append("\n");

		// Setting 12595 enables the footer text kept in setting 16689
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12595))) {
			// The footer from setting 16689 is written only when the setting is non-empty.
			if (getInstance().getSetting(a, 16689).length() > 0) {
				orderMsg.append(getInstance().getSetting(a, 16689));
				orderMsg.append("\n");
			}
		}

		orderMsg.append("Thank You.");
		orderMsg.append("\n");

		// Whatever the variable names say, the owner tycoon's nickname comes first and the support
		// tycoon's second. This is the same order as in the bill and receipt messages.
		Tycoon support = getOwnerTycoon(a);
		Tycoon owner = getSupportTycoon(a);
		// Nicknames are cut to 15 characters. A null nickname skips the cut, and StringBuilder
		// appends the text "null".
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
		// trim removes whitespace at either end, for example a leading newline when getRouteName
		// is empty.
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
		ArrayList<Order> orderList = null;
		try {
			orderList = (ArrayList<Order>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 39, null, "ORDER_ID=" + quote(orderid), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Order order = orderList.get(0);
		String orderMsg = buildOrderMessage(a, order, terse);
		// The recipient number is read from getRegion of the tycoon stored against
		// getBillingAddress.
		String[] cols = { "NAME", "BILLING_MOBILE" };

		ArrayList<Tycoon> tycoons = null;
		try {
			tycoons = (ArrayList<Tycoon>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 3, cols, "TYCOON_ID = " + quote(order.getBillingAddress()), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Tycoon tycoon = null;
		// When no tycoon matches, a blank Tycoon is used. sendSms then sends nothing unless its
		// getRegion has at least 10 characters.
		if (tycoons == null || tycoons.size() == 0) {
			tycoon = new Tycoon();
		} else {
			tycoon = tycoons.get(0);
		}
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
		ArrayList<Order> orderList = null;
		try {
			orderList = (ArrayList<Order>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 39, null, "ORDER_ID=" + quote(orderid), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Order order = orderList.get(0);
		String orderMsg = buildOrderMessage(a, order, terse);
		// The summary goes to getRegion of the support tycoon.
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
		ArrayList<Bill> billList = null;
		try {
			billList = (ArrayList<Bill>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 15, null, "BILL_ID=" + quote(billid), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Bill bill = billList.get(0);
		String billMsg = buildBillMessage(a, bill, terse);
		Intent sendIntent = new Intent(Intent.ACTION_VIEW);
		sendIntent.putExtra("sms_body", billMsg);
		sendIntent.setData(Uri.parse("sms:" + address));
		a.startActivity(sendIntent);
	}

	private static String buildBillMessage(Activity a, Bill bill, boolean terse) {
		StringBuilder billMsg = new StringBuilder();
		int displayPrecision = Integer.parseInt(getInstance().getSetting(a, 16691));
		billMsg.append(bill.getReceiptType());
		billMsg.append("\n");
		billMsg.append("Bill #: ");
		billMsg.append(bill.getBankCode());
		billMsg.append("\n");
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12584))) {
			billMsg.append("Type: ");
			// An item count of 2 marks a credit bill. Any other value prints "Cash".
			if (bill.getItemCount() == 2)
				billMsg.append("Credit");
			else
				billMsg.append("Cash");
			billMsg.append("\n");
		}
		billMsg.append(bill.getCardNumber() + " ");
		billMsg.append(new SimpleDateFormat("EEE,hh:mm aa").format(new Date(bill.getUpdateTime())));
		billMsg.append("\n");
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12585))) {
			// The due line appears only for credit bills, and only when setting 12585 is on.
			if (bill.getItemCount() == 2) {
				billMsg.append("Due: ");
				billMsg.append(bill.getCategory());
				billMsg.append("\n");
			}
		}
		ArrayList<ProductInfo2> items = null;
		try {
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
				billMsg.append(getInstance().formatAmountWithPlaces(a, item.getLength2(), displayPrecision));
				billMsg.append("\n");
				item.getVolumeOrWeightKg();
				item.getLength2();

			}
			billMsg.append("\n");
		}

		// Sum of the balances of all open bills of this tycoon
		float totalBalance = 0;
		try {
			CursorItemReader db = DataManager.getInstance().getDatabase();
			String tycoonId = quote(bill.getTycoonId());
			ArrayList<Bill> outstandingBills = (ArrayList<Bill>) db.queryRecords(a, 15, null,
					"TO_TYCOON = " + tycoonId + " AND BALANCE_AMOUNT > 0 AND STATUS <> " + getInstance().quote("Cancelled"), null, null);
			totalBalance = 0;
			for (int i = 0; i < outstandingBills.size(); i++) {
				Bill obill = outstandingBills.get(i);
				totalBalance += obill.getDiscount();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (Boolean.parseBoolean(getInstance().getSetting(a, 12593))) {
			billMsg.append("Dscnt: ");
			// The discount line shows getTotal plus getWeight.
			billMsg.append(formatCurrencyWithPlaces(a, bill.getTotal() + bill.getWeight(), displayPrecision));
			billMsg.append("\n");
		}

		if (Boolean.parseBoolean(getInstance().getSetting(a, 12592))) {
			billMsg.append("Tax: ");
			billMsg.append(formatCurrencyWithPlaces(a, bill.getPaidAmount(), displayPrecision));
			billMsg.append("\n");
		}

		billMsg.append("Amt: ");
		billMsg.append(formatCurrencyWithPlaces(a, bill.getCustomerName(), displayPrecision));
		billMsg.append("\n");

		billMsg.append("Paid: ");
		// Paid is the amount minus the balance. For example, 1000 - 250 prints 750.
		billMsg.append(formatCurrencyWithPlaces(a, bill.getCustomerName() - bill.getDiscount(), displayPrecision));
		billMsg.append("\n");

		billMsg.append("Bal: ");
		// The bill's balance and the total balance above both come from getDiscount.
		billMsg.append(formatCurrencyWithPlaces(a, bill.getDiscount(), displayPrecision));
		billMsg.append("\n");

		if (Boolean.parseBoolean(getInstance().getSetting(a, 12596))) {
			billMsg.append("Total Bal: ");
			billMsg.append(formatCurrencyWithPlaces(a, totalBalance, displayPrecision));
			billMsg.append("\n");
		}

		if (Boolean.parseBoolean(getInstance().getSetting(a, 12595))) {
			if (getInstance().getSetting(a, 16689).length() > 0) {
				billMsg.append(getInstance().getSetting(a, 16689));
				billMsg.append("\n");
			}
		}

		billMsg.append("Thanks.");
		billMsg.append("\n");

		Tycoon owner = getOwnerTycoon(a);
		Tycoon support = getSupportTycoon(a);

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
		ArrayList<Bill> billList = null;
		try {
			billList = (ArrayList<Bill>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 15, null, "BILL_ID=" + quote(billid), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Bill bill = billList.get(0);
		String billMsg = buildBillMessage(a, bill, terse);
		String[] cols = { "NAME", "BILLING_MOBILE" };

		ArrayList<Tycoon> tycoons = null;
		try {
			tycoons = (ArrayList<Tycoon>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 3, cols, "TYCOON_ID = " + quote(bill.getTycoonId()), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Tycoon tycoon = null;
		if (tycoons == null || tycoons.size() == 0) {
			tycoon = new Tycoon();
		} else {
			tycoon = tycoons.get(0);
		}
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
		ArrayList<Bill> billList = null;
		try {
			billList = (ArrayList<Bill>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 15, null, "BILL_ID=" + quote(billid), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Bill bill = billList.get(0);
		String billMsg = buildBillMessage(a, bill, terse);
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
		ArrayList<Bill> billList = null;
		try {
			billList = (ArrayList<Bill>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 15, null, "BILL_ID=" + quote(billid), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Bill bill = billList.get(0);
		String billMsg = buildBillMessage(a, bill, terse);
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
		String[] cols = { "NAME", "BILLING_MOBILE" };
		ArrayList<Tycoon> tycoons = null;
		try {
			tycoons = (ArrayList<Tycoon>) DataManager.getInstance().getDatabase()
					.queryRecords(a, 3, cols, "TYCOON_ID = " + quote(orderForm.getSubtitle()), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Tycoon tycoon = null;
		// Without a matching tycoon, a "Counter Sales" placeholder with an empty region is used.
		// The sms: URI then has no number, and the user enters one.
		if (tycoons == null || tycoons.size() == 0) {
			tycoon = new Tycoon();

			tycoon.setDisplayName("Counter Sales");
			tycoon.setDeleted(true);
			tycoon.setPhone("Counter Sales");
			tycoon.setRegion("");
		} else {
			tycoon = tycoons.get(0);
		}

		Intent sendIntent = new Intent(Intent.ACTION_VIEW);
		String msgBody = buildReceiptMessage(a, orderForm, tycoon, terse);
		sendIntent.putExtra("sms_body", msgBody);
		sendIntent.setData(Uri.parse("sms:" + tycoon.getRegion()));
		a.startActivity(sendIntent);
	}

	private static String buildReceiptMessage(Activity a, OrderFormSettings orderForm, Tycoon tycoon, boolean terse) {
		StringBuffer msgBuffer = new StringBuffer();
		int displayPrecision = Integer.parseInt(getInstance().getSetting(a, 16691));
		// The receipt header uses at most the first 15 characters of the display name.
		if (tycoon.getDisplayName().length() > 15) {
			msgBuffer.append(tycoon.getDisplayName().substring(0, 15));
		} else {
			msgBuffer.append(tycoon.getDisplayName());
		}
		msgBuffer.append("\n");

		msgBuffer.append("Receipt #: ");
		msgBuffer.append(orderForm.getDisplayName());
		msgBuffer.append("\n");

		msgBuffer.append(getInstance().formatTimeOnly(a, orderForm.getUpdatedAt()));
		msgBuffer.append("\n");

		if (terse) {
			msgBuffer.append("\n");
			msgBuffer.append("Bill # -- ");
			msgBuffer.append("Paid  -- ");
			msgBuffer.append("Bal");
			msgBuffer.append("\n");
			msgBuffer.append("\n");
			// Bill lines are listed only for page sizes 1 and 3. Other sizes keep the header and
			// blank lines only.
			if (orderForm.getPageSize() == 1
					|| orderForm.getPageSize() == 3) {
				String[] columns1 = { "RECEIVED_AMOUNT", "BILL_NUMBER", "BILL_ID" };
				String[] columns2 = { "BILL_AMOUNT", "BALANCE_AMOUNT" };
				try {
					// Each payment needs its own bill lookup. A failed query or a missing bill
					// ends the remaining lines, and the exception is caught so the message still
					// gets its totals.
					ArrayList<Payment> previousReceipts = (ArrayList<Payment>) DataManager.getInstance().getDatabase()
							.queryRecords(a, 18, columns1, "TRANSACTION_ID = " + quote(orderForm.getTitle()), null, null);

					for (int i = 0; i < previousReceipts.size(); i++) {
						Payment p = previousReceipts.get(i);
						msgBuffer.append(p.getNote());
						msgBuffer.append("--");
						msgBuffer.append(formatAmountWithPlaces(a, p.getRate(), displayPrecision));
						msgBuffer.append("--");

						ArrayList<Bill> bills = (ArrayList<Bill>) DataManager.getInstance().getDatabase()
								.queryRecords(a, 15, columns2, "BILL_ID = " + quote(p.getName()), null, null);
						Bill obill = bills.get(0);
						msgBuffer.append(formatAmountWithPlaces(a, obill.getDiscount(), displayPrecision));
						msgBuffer.append("\n");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			msgBuffer.append("\n");
		}

		msgBuffer.append("Total Rcvd: ");
		msgBuffer.append(formatCurrencyWithPlaces(a, orderForm.getQuantityRatio(), displayPrecision));
		msgBuffer.append("\n");

		try {
			// If the balance lookup throws, the whole Outstanding block is left out, because
			// nothing is appended before the call returns.
			float outstandingAmt = getOutstandingBalance(orderForm.getSubtitle());
			msgBuffer.append("\n");
			msgBuffer.append("Outstanding:");
			msgBuffer.append(formatCurrencyWithPlaces(a, outstandingAmt, displayPrecision));
			msgBuffer.append("\n");
		} catch (Exception e) {
		}

		// Here the footer gets a blank line before it, unlike in the order and bill messages.
		if (Boolean.parseBoolean(getInstance().getSetting(a, 12595))) {
			if (getInstance().getSetting(a, 16689).length() > 0) {
				msgBuffer.append("\n");
				msgBuffer.append(getInstance().getSetting(a, 16689));
				msgBuffer.append("\n");
			}
		}
		msgBuffer.append("Thank You.");
		msgBuffer.append("\n");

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
		return msgBuffer.toString().trim();
	}


}

package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.veldevia.db.DataTableNames;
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

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.impl.client.DefaultHttpClient;

public final class ReceiptPrinter
{
	private static ReceiptPrinter	instance;
	private ArrayList	itemList;
	private ArrayList	itemCache;
	DefaultHttpClient			 httpClient				 = null;
	
	public static ArrayList queryActivePromotions(String commodityId)
	{
		String[] fields= { "PROMO_ID", "NAME", "PROMO_TYPE", "IS_ALWAYS", "VALID_FROM", "VALID_TO", "CRTRIA_PRESENT", "DISCOUNT", "TARGET_SALES", "PROMO_TERM" };
		StringBuffer sbuf = new StringBuffer();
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
		
		// The same fields array goes to the reader, so its order must stay matched to the SELECT
		// columns.
		return DataManager.getInstance().getDatabase().readPromotions(sbuf.toString(), fields);
	}
	
	public static ArrayList queryPromotionsByCommodity(String comId)
	{
		StringBuffer sbuf = new StringBuffer();
		String[] fields = {"PROMO_ID", "NAME", "PROMO_TYPE"};
		// Unlike queryActivePromotions, this has no live, type or date filter, so Free and expired
		// promotions are listed too.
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
		// Example: price 118, tax 18 and discount 0 give 118 / 1.18 = 100. A discount of 100 makes
		// the divisor zero. The infinite result cannot be parsed back and throws
		// NumberFormatException.
		return (float)roundToConfiguredPlaces(price/((1 + tax/100) * (1 - discount/100.0f)));
	}
	
	/**
	 * Applies tax and discount to the given cost price
	 */
	public static float computeSellingPrice(float costPrice, float tax, float discount)
	{
		// This is the inverse of computeCostPrice. Example: cost 100, tax 18 and discount 10 give
		// 1.18 * 100 * 0.9 = 106.2.
		return (float)roundToConfiguredPlaces((1+ tax/100.0f) * costPrice * (1 - discount/100.0f));
	}
	
	/**
	 * Rounds the amount to two decimal places
	 * @param amount
	 * @return
	 */
	public static float roundToTwoDecimals(double amount)
	{
		// DecimalFormat drops trailing zeros and %.2f puts them back. Example: 12.3456 becomes
		// "12.35", then 12.35f, and 12.5 becomes "12.5", then "12.50", then 12.5f.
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
		// The setting is read on every call. A null or non-numeric value makes parseInt throw
		// NumberFormatException.
		int roundOffIndex =	
				Integer.parseInt(ReceiptPrinter.getInstance().getSetting(null, 16674));
		
		double roundedOff;
		// DecimalFormat rounds half to even by default, so with 0 places 2.5 becomes 2 and 3.5
		// becomes 4. Any index outside 0 to 5 falls back to two places.
		switch (roundOffIndex)
		{
			// 0 places
			case 0:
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
		// Example: 2.5 rounds to 2, giving -0.5, and 3.5 rounds to 4, giving 0.5.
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
		if (null != date)
		{
			Calendar cal = Calendar.getInstance();
			int from 	 = 0;
			int to   	 = date.indexOf('/');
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
			// The input must end with a space after the seconds. Without one, indexOf returns -1
			// and substring throws StringIndexOutOfBoundsException.
			to	 = date.indexOf(' ');
			// Seconds are parsed as a float and truncated, so "05.9" gives 5.
			data = (int)Float.parseFloat(date.substring(from, to));
			int sec = data;
			
			// MILLISECOND is never set, so the result keeps the millisecond of the current time.
			// Calendar is lenient, so out-of-range fields roll over: day 32 of month 1 becomes 1
			// February.
			cal.set(Calendar.HOUR_OF_DAY, hr);
			cal.set(Calendar.MINUTE, min);
			cal.set(Calendar.SECOND, sec);
			cal.set(Calendar.DAY_OF_MONTH, day);
			// The input month is 1-based and Calendar months are 0-based.
			cal.set(Calendar.MONTH, month - 1);
			cal.set(Calendar.YEAR, year);
			time = cal.getTime().getTime();
		}
		else
		{
			time = 0;
		}
		return time;
	}
	/**
	 * Parses a date of the form day/month/year
	 */
	public static long parseDate(String date)
	{
		
			// Unlike parseDateTime, a null date throws NullPointerException here. The time of day
			// stays at the current time.
			Calendar cal = Calendar.getInstance();
			int from 	 = 0;
			int to   	 = date.indexOf('/');
			int data 	 = Integer.parseInt(date.substring(from, to));
			int min	 	 = data;
			
			date = date.substring(to + 1);
			to	 = date.indexOf('/');
			data = Integer.parseInt(date.substring(from, to));
			int month  	 = data;
			
			date = date.substring(to + 1);
			from = 0;
			// The year is the whole rest of the string, so any trailing character throws
			// NumberFormatException.
			int year	 	= Integer.parseInt(date.substring(from));
				
			// The first field, held in min, is set as the day of month.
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
		// Anything stamped in the first 61 seconds of the day is earlier than this value. The
		// current millisecond is kept.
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
		// Anything stamped in the last 61 seconds of the day is later than this value.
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
		// The mkdirs result is ignored, so a failure goes unnoticed.
		File folder = new File(Environment.getExternalStorageDirectory() + File.separator + folderName);
		if (!folder.exists())
		{
			folder.mkdirs();
		}
	}
	
	public static void createDirectory(String folderName)
	{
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
			// mkdir does not create parents, so the store path must already exist. Its result is
			// ignored, so a failure goes unnoticed.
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
		String locale = ReceiptPrinter.getInstance().getSetting(activity, 16663);
		String amountFormatted;
		// Only the exact setting text "1,23,456.12" selects formatConfiguredDecimal, and every
		// other value is grouped. A null setting throws NullPointerException.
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
	private static String formatAmountWithPlaces(Activity activity, float amount, int places)
	{
		String locale = ReceiptPrinter.getInstance().getSetting(activity, 16663);
		String amountFormatted;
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
		// A new SimpleDateFormat is made on each call, so no instance is shared between threads.
		// An invalid pattern in the setting throws IllegalArgumentException.
		SimpleDateFormat dateFormat = new SimpleDateFormat(getSetting(activity, 16660));
		return dateFormat.format(new Date(dateAndTime));
	}
	
	/**
	 * Use when date is saved in String format of dd/MM/yyyy
	 * @return
	 */
	public static String formatDateFromString(Activity activity, String date)
	{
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
		SimpleDateFormat dateFormat = new SimpleDateFormat(getSetting(activity, 16661));
		return dateFormat.format(new Date(dateAndTime));
	}
	
	public static String formatTimeOnly(Activity activity, long dateAndTime)
	{
		SimpleDateFormat timeFormat = new SimpleDateFormat(getSetting(activity, 16659));
		return timeFormat.format(new Date(dateAndTime));
	}
	
	/**
	 * Date and time in the fixed format dd/MM hh:mm a
	 * @param dateAndTime
	 * @return
	 */
	private static String formatDateTimeShort(long dateAndTime)
	{
		// hh is the 12-hour clock, and the a marker tells AM from PM.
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
		updateItemName(12550, new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
	}
	
	public static String getSavedTimestamp(Activity activity)
	{
		return getSetting(activity, 12550);
	}
				
	/**
	 * Returns the next voucher number and increments the stored sequence
	 * @return
	 */
	public static String nextVoucherNumber(Activity activity, int Identifier)
	{
		// The number handed out is the one read before the increment. If the stored sequence is
		// 41, the record is saved with 42 and 41 is formatted and returned.
		int billNumber = getItemById(activity, Identifier).getMinStock();
		
		ProductRecord item = ReceiptPrinter.getInstance().getItemById(activity, Identifier);
		item.setMinStock(billNumber + 1);
		updateRecord(null, Identifier, item, false);
		
		return formatItemNumber(activity, Identifier, billNumber);
	}
	
	/**
	 * Sums the amounts of the pending entries
	 * @return
	 */
	public static float getPendingAmountTotal()
	{
		StringBuffer sbuf = new StringBuffer();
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
		String label = getSetting(activity, 16647);
		// Only a null setting falls back to the default. An empty label is returned as it is.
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
		report.append("Balance Miss Match").append("\n");
		report.append("My bal:").append(new StringBuilder(String.valueOf(myBalance)).toString()).append("\n");
		report.append("Actual bal:").append(new StringBuilder(String.valueOf(actualBalance)).toString()).append("\n");

		SimpleDateFormat dateFormat = new SimpleDateFormat("E MMM dd yyyy hh:mm aa");
		String timeStamp = dateFormat.format(new Date(System.currentTimeMillis()));
		
		report.append(timeStamp).append("\n");
		
		if (order != null)
		{
			try
			{
				// The order's notes are matched as TYCOON_ID. Query errors are swallowed and leave
				// the lists null, so the method returns without sending anything.
				tycoons = DataManager.getInstance().getDatabase().queryRecords(activity, 3, null, "TYCOON_ID=" + quote(order.getNotes()), null, null);
				managers = DataManager.getInstance().getDatabase().queryRecords(activity, 3, null, "ROLE=12", null, null);
						
			}
			catch(Exception exe)
			{
			}
			
	
			if (tycoons == null || tycoons.size() == 0 ||managers == null || managers.size() == 0)
			{
				return;
			}
			
			// The first ROLE=12 record is the only manager notified.
			ownerManager = (Tycoon)managers.get(0);
			tycoon 		 = (Tycoon)tycoons.get(0);
			
			if (ownerManager == null || tycoon == null)
			{
				return;
			}
			report.append("   -" + tycoon.getDisplayName());
			// With an order, both the manager and the tycoon get the same text. Without one, only
			// the manager gets it, signed with the owner's name.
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
			
			
			
			if (managers == null || managers.size() == 0)
			{
				return;
			}
			
			manager = (Tycoon)managers.get(0);
			
			if (manager == null)
			{
				return;
			}
			
			Tycoon ownerUser = (Tycoon)getOwnerTycoon(activity);
			report.append("   -" + ownerUser.getDisplayName());
			sendSms(manager.getRegion(), report.toString());
			
		}
	}
	
	/**
	 * Returns a line break followed by a string resource
	 * @return
	 */
	private static String getLineBreakString(Activity activity)
	{
		StringBuffer ret = new StringBuffer();
		ret.append("\n")
		   .append(activity.getString(2131099853));
		
		return ret.toString();
	}
	
	public static void saveTycoonTransaction(Tycoon record) throws DbException
	{
		try
		{
			DataManager.getInstance().getDatabase().commitTransaction();
			// The same tycoon record is inserted into both table 3 and table 7.
			DataManager.getInstance().getDatabase().insertRecord(3, record);
			DataManager.getInstance().getDatabase().insertRecord(7, record);
			DataManager.getInstance().getDatabase().rollbackTransaction();
			DataManager.getInstance().getDatabase().endTransaction();
		}
		catch (DbException ex)
		{
			// The transaction is ended before the DbException is rethrown to the caller.
			DataManager.getInstance().getDatabase().endTransaction();
			throw ex;
		}
	}
	
	public static void saveRouteTransaction(RoutesData route) throws DbException
	{
		try
		{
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
		Tycoon item = new Tycoon();
		item.setTycoonId(itemId);
		item.setPhoto(img);
		try
		{
			// Only the id and photo are set on the update object. Errors are printed and not
			// thrown.
			DataManager.getInstance().getDatabase().updateRecord(7, null, 
															  (Object)item, "ID = " + quote(itemId), true);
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
		
		if (isOptionOneEnabled(activity))
		{
			return isExpired;
		}
		
		ProductRecord record = ReceiptPrinter.getInstance().getItemById(activity, 4099);
		long lastUpdated = record.getLastUpdated();
		Calendar cal = Calendar.getInstance();
		long now = cal.getTimeInMillis();
		
		// The record's last-updated value is read as an expiry time, so any moment after it counts
		// as expired. The dialog does not block, so true is returned before the user presses OK.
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
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			  builder.setTitle("Bill Number");
			  builder.setMessage(msg.toString());
			  // The dialog cannot be dismissed with Back, so the listener on OK is the only way
			  // out.
			  builder.setCancelable(false);
			  builder.setNeutralButton("OK", new BillNumberDialogListener(this, activity));
			  builder.show();
			isExpired = true;
		}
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
			  builder.setNeutralButton("OK", new ReceiptNumberDialogListener(this, activity));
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
		
		ProductRecord record = ReceiptPrinter.getInstance().getItemById(activity, 4098);
		long lastUpdated = record.getLastUpdated();
		Calendar cal = Calendar.getInstance();
		long now = cal.getTimeInMillis();
		
		if (now > lastUpdated)
		{
			StringBuffer msg = new StringBuffer();
			msg.append("Your Payment Voucher Number format & sequence are not set or may be expired.Kindly set at App Home->Settings->Voucher Number Settings (Menu).");
			
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			  builder.setTitle("Payment Voucher");
			  builder.setMessage(msg.toString());
			  builder.setCancelable(false);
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
			DataManager.getInstance().getDatabase().commitTransaction();
			// This deletes the ROLE=2 rows of table 3 and every row of table 7. Errors are printed
			// and not thrown.
			DataManager.getInstance().getDatabase().deleteRecords(3, "ROLE=2");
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
			// Only ROLE=2 rows whose ROUTE_ID_STRING equals id are deleted.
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
			DataManager.getInstance().getDatabase().insertRecord(12, data);
			DataManager.getInstance().getDatabase().insertRecord(13, data);
			
			// The same object is inserted into table 8 twice, first inactive and then active. It
			// stays active afterwards, and the caller sees that change.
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
			// The old rows are deleted outside any transaction. If the delete fails, the error is
			// only printed and the new rows are still inserted next to the old ones.
			DataManager.getInstance().getDatabase().deleteRecords(41,
					"COMMODITY_ID = " + ReceiptPrinter.getInstance().quote(itemName));
		}
		catch (Exception exe)
		{
			exe.printStackTrace();
		}
		
		for (int i=0; i<entries.size(); i++)
		{
			// Each entry must be a LinearLayout with an EditText at child 0 and a CheckBox at
			// child 1. These casts sit outside the try, so a ClassCastException reaches the
			// caller. An empty list only deletes.
			LinearLayout view = (LinearLayout)entries.get(i);
			
			AccountRecord layout = new AccountRecord();
			layout.setUsername(new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
			layout.setDisplayName(((EditText)view.getChildAt(0)).getText().toString());
			layout.setEmail(itemName);
			layout.setLevel(-1);
			layout.setVerified(((CheckBox)(view.getChildAt(1))).isChecked());
			
			try
			{
				DataManager.getInstance().getDatabase().insertRecord(41, layout);
				// Each row's username is the current time in milliseconds, so the 10 ms pause
				// after each insert keeps the usernames of consecutive rows distinct.
				Thread.sleep(10L);
			}
			catch(Exception exe)
			{
				exe.printStackTrace();
			}
		}
	}
	
	
}

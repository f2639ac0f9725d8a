/*
 * Reads rows from an SQLite file opened by path and turns them into model objects for the rest of
 * the app. openDatabase must succeed first, because queryCursor and queryRaw both read through the
 * database field it sets, and closeDatabase closes that handle. queryItems uses an integer type to
 * choose a table and a default column list, runs a selection against it, and builds one object per
 * row, copying only the requested columns. Text dates are parsed by BackupHelper and
 * ReceiptPrinter, and text codes are mapped to ints. querySchemes and queryDiscountSchemes run a
 * complete SQL string and map named columns onto ProductInfo objects.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veldevia.db.RoutesData;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CodedEntry;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ContactInfo;
import com.veldevia.db.items.InventoryRecord;
import com.veldevia.db.items.InvoiceInfo;
import com.veldevia.db.items.ItemLog;
import com.veldevia.db.items.ItemPrice;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.ProductRecord;
import com.veldevia.db.items.SaleRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.items.TradeRecord2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SalesPosting;

import java.sql.Date;
import java.util.ArrayList;

/**
 * Holds one handle opened from a file path. It is separate from any database SQLiteOpenHelper
 * manages under the name given to the constructor, and every query method here reads through that
 * handle only.
 */
public final class TycoonDbHelper extends SQLiteOpenHelper {
	/**
	 * Set only by openDatabase. queryCursor and queryRaw dereference it directly, so a query made
	 * before any successful openDatabase ends in a NullPointerException.
	 */
	private SQLiteDatabase database;

	/**
	 * Passes version 1 and a null cursor factory, so default cursors are used. Because onUpgrade
	 * is empty, the version number never changes any schema.
	 */
	public TycoonDbHelper(Context context, String databaseName) {
		super(context, databaseName, null, 1);
	}

	/**
	 * Creates no tables. The tables queried below come from the file opened by path, not from the
	 * helper's own named database.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Performs no migration on a version change.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Returns one model object per row of the table chosen by type, or null when the query finds
	 * no rows. An unhandled type that does match rows gives an empty list. The selection is a raw
	 * WHERE clause with no bind arguments, and null means all rows. Only columns named in the
	 * array are copied, so a subset leaves the other fields at the model's defaults. The activity
	 * must be non-null because it takes the cursor under management.
	 */
	public final ArrayList queryItems(Activity activity, int type, String[] columnArrayIPfNull, String selection) {
		ArrayList<Object> result = new ArrayList<Object>();
		String[] columnNames = columnArrayIPfNull;
		// A null array means the full column list that TableSchemas registers for the type. The
		// same array drives both the SELECT and which fields get filled below.
		if (columnNames == null)
			columnNames = TableSchemas.columnNamesForTable(type);
		// The table name also comes from the type number, so the type, table and column list must
		// agree. A column the table lacks makes the query throw an SQLiteException, and that
		// exception is not caught in this method.
		Cursor cursor = queryCursor(TableNames.getTableName(type), columnNames, selection);
		// Registers the cursor with the activity's managed cursors. The method still closes the
		// cursor itself on both paths.
		activity.startManagingCursor(cursor);
		// Zero rows returns null rather than an empty list, so callers must check for null. The
		// catch only guards close, and it also yields null.
		if (cursor.getCount() == 0) {
			try {
				cursor.close();
				result = null;
			} catch (Exception e) {
				result = null;
			}
		} else {
			// Each case reads rows by absolute position, 0 to count-1. For every row it scans the
			// whole column array with independent ifs, so a name listed twice is read twice. Any
			// exception while reading stops that type's loop, and the rows already added are
			// returned as if the list were complete.
			switch (type) {
			// Coded entries: MobileOptionId becomes the code and Value, read as an int, becomes
			// the level. Unlike the other cases, a failure here prints nothing.
			case 1:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						CodedEntry entry = new CodedEntry();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("MobileOptionId")) {
								String optionId = cursor.getString(cursor.getColumnIndex("MobileOptionId"));
								entry.setCode(optionId);
							}
							if (columnNames[col].equals("Value")) {
								int value = cursor.getInt(cursor.getColumnIndex("Value"));
								entry.setLevel(value);
							}
						}
						result.add(entry);
					}
				} catch (Exception e) {
					// a failing row silently ends the list
				}
				break;
			// Type 29 fills an InvoiceInfo. The customer and retailer text columns go to title,
			// subtitle, header, footer, address and phone. The three status columns go to status
			// text, terms and signatory.
			case 29:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						InvoiceInfo activationInfo = new InvoiceInfo();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("CUSTOMER_NUMBER")) {
								String customerNumber = cursor.getString(cursor.getColumnIndex("CUSTOMER_NUMBER"));
								activationInfo.setTitle(customerNumber);
							}
							if (columnNames[col].equals("CUSTOMER_CODE")) {
								String customerCode = cursor.getString(cursor.getColumnIndex("CUSTOMER_CODE"));
								activationInfo.setSubtitle(customerCode);
							}
							if (columnNames[col].equals("CUSTOMER_NAME")) {
								String customerName = cursor.getString(cursor.getColumnIndex("CUSTOMER_NAME"));
								activationInfo.setHeader(customerName);
							}
							if (columnNames[col].equals("IMSI")) {
								String imsi = cursor.getString(cursor.getColumnIndex("IMSI"));
								activationInfo.setFooter(imsi);
							}
							if (columnNames[col].equals("RETAILER_CODE")) {
								String retailerCode = cursor.getString(cursor.getColumnIndex("RETAILER_CODE"));
								activationInfo.setAddress(retailerCode);
							}
							if (columnNames[col].equals("RETAILER_NAME")) {
								String retailerName = cursor.getString(cursor.getColumnIndex("RETAILER_NAME"));
								activationInfo.setPhone(retailerName);
							}
							// Each date column holds text that BackupHelper parses to epoch
							// millis. Wrapping the value in java.sql.Date and calling getTime
							// returns the same millis, so the stored value equals the parsed one.
							if (columnNames[col].equals("REQUEST_DATE_TIME")) {
								long millis = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("REQUEST_DATE_TIME")));
								Date date = new Date(millis);
								activationInfo.setIssueTime(date.getTime());
							}
							if (columnNames[col].equals("VERIFICATION_STATUS")) {
								String verificationStatus = cursor.getString(cursor.getColumnIndex("VERIFICATION_STATUS"));
								activationInfo.setStatusText(verificationStatus);
							}
							if (columnNames[col].equals("VERIFICATION_DATE_TIME")) {
								long millis = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("VERIFICATION_DATE_TIME")));
								Date date = new Date(millis);
								activationInfo.setDueTime(date.getTime());
							}
							if (columnNames[col].equals("ACTIVATION_STATUS")) {
								String activationStatus = cursor.getString(cursor.getColumnIndex("ACTIVATION_STATUS"));
								activationInfo.setTerms(activationStatus);
							}
							if (columnNames[col].equals("ACTIVATION_DATE_TIME")) {
								long millis = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("ACTIVATION_DATE_TIME")));
								Date date = new Date(millis);
								activationInfo.setValidUntil(date.getTime());
							}
							if (columnNames[col].equals("STATUS")) {
								String status = cursor.getString(cursor.getColumnIndex("STATUS"));
								activationInfo.setSignatory(status);
							}
							// Only SQL_DATE_TIME is stored as a Date object; the other three dates
							// are stored as millisecond counts.
							if (columnNames[col].equals("SQL_DATE_TIME")) {
								long millis = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("SQL_DATE_TIME")));
								Date date = new Date(millis);
								activationInfo.setIssueDate(date);
							}
						}
						result.add(activationInfo);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 4 builds an OrderFormSettings for each receipt voucher. The TransactionType and
			// ReceiptType text is converted to ints through ReceiptPrinter before storing.
			case 4:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						OrderFormSettings receiptVoucher = new OrderFormSettings();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("From_Tycoon")) {
								String fromTycoon = cursor.getString(cursor.getColumnIndex("From_Tycoon"));
								receiptVoucher.setNotes(fromTycoon);
							}
							if (columnNames[col].equals("To_Tycoon")) {
								String toTycoon = cursor.getString(cursor.getColumnIndex("To_Tycoon"));
								receiptVoucher.setSubtitle(toTycoon);
							}
							// VrID is read twice: as text for the title and as a long for the row
							// id. Because String.valueOf is used, a NULL VrID gives the
							// four-letter text "null" as the title, not a null title.
							if (columnNames[col].equals("VrID")) {
								String voucherId = new StringBuilder(String.valueOf(cursor.getString(cursor
										.getColumnIndex("VrID")))).toString();
								receiptVoucher.setTitle(voucherId);
								// a receipt posted on screen has its VrID's number as REQ_ID
								receiptVoucher.setRowId(cursor.getLong(cursor.getColumnIndex("VrID")));
							}
							if (columnNames[col].equals("ReceiptVrNo")) {
								String receiptVoucherNo = cursor.getString(cursor.getColumnIndex("ReceiptVrNo"));
								receiptVoucher.setDisplayName(receiptVoucherNo);
							}
							// One parsed value feeds both the update time and SalesPosting.stamp,
							// so both are derived from the same instant.
							if (columnNames[col].equals("Date_Time")) {
								long dateTime = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("Date_Time")));
								receiptVoucher.setUpdatedAt(dateTime);
								SalesPosting.stamp(receiptVoucher, dateTime);
							}
							// Amount is stored in the quantity ratio field.
							if (columnNames[col].equals("Amount")) {
								float amount = cursor.getFloat(cursor.getColumnIndex("Amount"));
								receiptVoucher.setQuantityRatio(amount);
							}
							// The return value of getInstance is discarded, and the conversion
							// itself is a static call on ReceiptPrinter. The same pairing appears
							// before every later ReceiptPrinter call in this method.
							if (columnNames[col].equals("TransactionType")) {
								ReceiptPrinter.getInstance();
								int transactionType = ReceiptPrinter.transactionTypeCode(
										cursor.getString(cursor.getColumnIndex("TransactionType")));
								receiptVoucher.setPageSize(transactionType);
							}
							if (columnNames[col].equals("Status")) {
								String status = cursor.getString(cursor.getColumnIndex("Status"));
								receiptVoucher.setExecuteLabel(status);
							}
							if (columnNames[col].equals("Cancel_Reason")) {
								String cancelReason = cursor.getString(cursor.getColumnIndex("Cancel_Reason"));
								receiptVoucher.setLabel(cancelReason);
							}
							if (columnNames[col].equals("ReceiptType")) {
								ReceiptPrinter.getInstance();
								int receiptType = ReceiptPrinter.instrumentTypeCode(
										cursor.getString(cursor.getColumnIndex("ReceiptType")));
								receiptVoucher.setQuantity(receiptType);
							}
							if (columnNames[col].equals("Client_Name")) {
								String clientName = cursor.getString(cursor.getColumnIndex("Client_Name"));
								receiptVoucher.setEmail(clientName);
							}
						}
						result.add(receiptVoucher);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Types 14, 2 and 15 all produce Tycoon objects from different tables. Each maps its
			// own id column to the tycoon id: Agent_Id here, Client_Id for type 2 and WD_CODE for
			// type 15.
			case 14:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						Tycoon tycoon = new Tycoon();

						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("Agent_Id")) {
								String agentId = cursor.getString(cursor.getColumnIndex("Agent_Id"));
								tycoon.setTycoonId(agentId);
							}
							if (columnNames[col].equals("Agent_Name")) {
								String agentName = cursor.getString(cursor.getColumnIndex("Agent_Name"));
								tycoon.setDisplayName(agentName);
							}
							if (columnNames[col].equals("Address")) {
								String address = cursor.getString(cursor.getColumnIndex("Address"));
								tycoon.setAddress(address);
							}
							if (columnNames[col].equals("City")) {
								String city = cursor.getString(cursor.getColumnIndex("City"));
								tycoon.setCity(city);
							}
							// Mobile_No is stored in the region field and E_MailID in the zone
							// field. Code that displays or edits these values must read them from
							// those fields.
							if (columnNames[col].equals("Mobile_No")) {
								String mobileNo = cursor.getString(cursor.getColumnIndex("Mobile_No"));
								tycoon.setRegion(mobileNo);
							}
							if (columnNames[col].equals("E_MailID")) {
								String emailId = cursor.getString(cursor.getColumnIndex("E_MailID"));
								tycoon.setZone(emailId);
							}
							if (columnNames[col].equals("CashInHand")) {
								float cashInHand = cursor.getFloat(cursor.getColumnIndex("CashInHand"));
								tycoon.setCashInHand(cashInHand);
							}
							// WS_Integrated is kept as the raw int, not converted to a boolean.
							if (columnNames[col].equals("WS_Integrated")) {
								int wsIntegrated = cursor.getInt(cursor.getColumnIndex("WS_Integrated"));
								tycoon.setWsIntegrated(wsIntegrated);
							}
						}
						result.add(tycoon);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Client rows: route id and route name go to the balance and pin code fields, Phone_No
			// goes to company name, and Tax_Id goes to the token.
			case 2:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						Tycoon tycoon = new Tycoon();

						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("Client_Id")) {
								String clientId = cursor.getString(cursor.getColumnIndex("Client_Id"));
								tycoon.setTycoonId(clientId);
							}
							if (columnNames[col].equals("Client_Name")) {
								String clientName = cursor.getString(cursor.getColumnIndex("Client_Name"));
								tycoon.setDisplayName(clientName);
							}
							if (columnNames[col].equals("Route_Id")) {
								String routeId = cursor.getString(cursor.getColumnIndex("Route_Id"));
								tycoon.setBalance(routeId);
							}
							if (columnNames[col].equals("Route_Name")) {
								String routeName = cursor.getString(cursor.getColumnIndex("Route_Name"));
								tycoon.setPinCode(routeName);
							}
							if (columnNames[col].equals("Address")) {
								String address = cursor.getString(cursor.getColumnIndex("Address"));
								tycoon.setAddress(address);
							}
							if (columnNames[col].equals("City")) {
								String city = cursor.getString(cursor.getColumnIndex("City"));
								tycoon.setCity(city);
							}
							if (columnNames[col].equals("Mobile_No")) {
								String mobileNo = cursor.getString(cursor.getColumnIndex("Mobile_No"));
								tycoon.setRegion(mobileNo);
							}
							if (columnNames[col].equals("Phone_No")) {
								String phoneNo = cursor.getString(cursor.getColumnIndex("Phone_No"));
								tycoon.setCompanyName(phoneNo);
							}
							if (columnNames[col].equals("E_MailID")) {
								String emailId = cursor.getString(cursor.getColumnIndex("E_MailID"));
								tycoon.setZone(emailId);
							}
							if (columnNames[col].equals("Tax_Id")) {
								String taxId = cursor.getString(cursor.getColumnIndex("Tax_Id"));
								tycoon.setToken(taxId);
							}
							// This date is parsed by ReceiptPrinter.parseDateTime, not by the
							// BackupHelper parser used for most other dates in this method.
							if (columnNames[col].equals("Last_Bill_Date")) {
								ReceiptPrinter.getInstance();
								long lastBillDate = ReceiptPrinter.parseDateTime(cursor.getString(cursor
										.getColumnIndex("Last_Bill_Date")));
								tycoon.setLastSync(lastBillDate);
							}
							if (columnNames[col].equals("Loc_Lattitude")) {
								String latitude = cursor.getString(cursor.getColumnIndex("Loc_Lattitude"));
								tycoon.setLatitude(latitude);
							}
							if (columnNames[col].equals("Loc_Longitude")) {
								String longitude = cursor.getString(cursor.getColumnIndex("Loc_Longitude"));
								tycoon.setLongitude(longitude);
							}
							// The flag is negated: verified is true exactly when
							// BackupHelper.isFlagOn says billing is not allowed. For example, an
							// allowed-billing value gives verified false. AllowCollection below is
							// stored without negation as active.
							if (columnNames[col].equals("AllowBilling")) {
								boolean allowBilling = BackupHelper.isFlagOn(cursor.getInt(cursor
										.getColumnIndex("AllowBilling")));
								tycoon.setVerified(!allowBilling);
							}
							if (columnNames[col].equals("AllowCollection")) {
								boolean allowCollection = BackupHelper.isFlagOn(cursor.getInt(cursor
										.getColumnIndex("AllowCollection")));
								tycoon.setActive(allowCollection);
							}
							// CreditLimit is stored in the margin field.
							if (columnNames[col].equals("CreditLimit")) {
								float creditLimit = cursor.getFloat(cursor.getColumnIndex("CreditLimit"));
								tycoon.setMargin(creditLimit);
							}
						}
						result.add(tycoon);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 15: WD_CODE becomes the id and WS_Name the display name. PANNo and TaxId fill
			// the PAN and token fields.
			case 15:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {

						cursor.moveToPosition(row);
						Tycoon tycoon = new Tycoon();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("WD_CODE")) {
								String wdCode = cursor.getString(cursor.getColumnIndex("WD_CODE"));
								tycoon.setTycoonId(wdCode);
							}
							if (columnNames[col].equals("WS_Name")) {
								String wsName = cursor.getString(cursor.getColumnIndex("WS_Name"));
								tycoon.setDisplayName(wsName);
							}
							if (columnNames[col].equals("Address")) {
								String address = cursor.getString(cursor.getColumnIndex("Address"));
								tycoon.setAddress(address);
							}
							if (columnNames[col].equals("City")) {
								String city = cursor.getString(cursor.getColumnIndex("City"));
								tycoon.setCity(city);
							}
							if (columnNames[col].equals("PANNo")) {
								String panNo = cursor.getString(cursor.getColumnIndex("PANNo"));
								tycoon.setPanNo(panNo);
							}
							if (columnNames[col].equals("TaxId")) {
								String taxId = cursor.getString(cursor.getColumnIndex("TaxId"));
								tycoon.setToken(taxId);
							}
						}
						result.add(tycoon);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 13 categories: CreditAllowed and FixedPrice stay raw ints, stored as level and
			// sort order rather than as booleans.
			case 13:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						CatagoryItem category = new CatagoryItem();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("Category_Id")) {
								String categoryId = cursor.getString(cursor.getColumnIndex("Category_Id"));
								category.setCode(categoryId);
							}
							if (columnNames[col].equals("Category_Name")) {
								String categoryName = cursor.getString(cursor.getColumnIndex("Category_Name"));
								category.setLabel(categoryName);
							}
							if (columnNames[col].equals("CreditAllowed")) {
								int creditAllowed = cursor.getInt(cursor.getColumnIndex("CreditAllowed"));
								category.setLevel(creditAllowed);
							}
							if (columnNames[col].equals("FixedPrice")) {
								int fixedPrice = cursor.getInt(cursor.getColumnIndex("FixedPrice"));
								category.setSortOrder(fixedPrice);
							}
							if (columnNames[col].equals("Tax_Scheme_Id")) {
								String taxSchemeId = cursor.getString(cursor.getColumnIndex("Tax_Scheme_Id"));
								category.setTaxSchemeId(taxSchemeId);
							}

						}
						result.add(category);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 3 bills: Bill_Id fills both cheque number and bank name, and Bill_No fills both
			// bank code and mode. The amounts land in differently named fields: Bill_Amount in tax
			// amount, Tax_Amount in paid amount, Discount_Amount in total and Bal_Amount in
			// discount. Check any change against these pairs.
			case 3:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						Bill bill = new Bill();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("Bill_Id")) {
								String billId = cursor.getString(cursor.getColumnIndex("Bill_Id"));
								bill.setChequeNo(billId);
								bill.setBankName(billId);
							}
							if (columnNames[col].equals("Bill_No")) {
								String billNo = cursor.getString(cursor.getColumnIndex("Bill_No"));
								bill.setBankCode(billNo);
								bill.setMode(billNo);
							}
							// Bill_Date and Due_Date are kept as raw text; only Date_Time is
							// parsed.
							if (columnNames[col].equals("Bill_Date")) {
								String billDate = cursor.getString(cursor.getColumnIndex("Bill_Date"));
								bill.setCardNumber(billDate);
							}
							// The Bill_Type text becomes an int through
							// ReceiptPrinter.paymentModeCode and is stored as the item count.
							if (columnNames[col].equals("Bill_Type")) {
								ReceiptPrinter.getInstance();
								int billType = ReceiptPrinter.paymentModeCode(
										cursor.getString(cursor.getColumnIndex("Bill_Type")));
								bill.setItemCount(billType);
							}
							if (columnNames[col].equals("Bill_Amount")) {
								float billAmount = cursor.getFloat(cursor.getColumnIndex("Bill_Amount"));
								bill.setTaxAmount(billAmount);
							}
							if (columnNames[col].equals("To_Tycoon")) {
								String toTycoon = cursor.getString(cursor.getColumnIndex("To_Tycoon"));
								bill.setCustomerId(toTycoon);
							}
							if (columnNames[col].equals("From_Tycoon")) {
								String fromTycoon = cursor.getString(cursor.getColumnIndex("From_Tycoon"));
								bill.setCustomerCode(fromTycoon);
							}
							if (columnNames[col].equals("Discount_Amount")) {
								float discountAmount = cursor.getFloat(cursor.getColumnIndex("Discount_Amount"));
								bill.setTotal(discountAmount);
							}
							if (columnNames[col].equals("Tax_Amount")) {
								float taxAmount = cursor.getFloat(cursor.getColumnIndex("Tax_Amount"));
								bill.setPaidAmount(taxAmount);
							}
							if (columnNames[col].equals("Bal_Amount")) {
								float balanceAmount = cursor.getFloat(cursor.getColumnIndex("Bal_Amount"));
								bill.setDiscount(balanceAmount);
							}
							if (columnNames[col].equals("Status")) {
								String status = cursor.getString(cursor.getColumnIndex("Status"));
								bill.setOwner(status);
							}
							// DwellTime is read straight as a long, with no date parsing.
							if (columnNames[col].equals("DwellTime")) {
								long dwellTime = cursor.getLong(cursor.getColumnIndex("DwellTime"));
								bill.setTimestamp(dwellTime);
							}
							if (columnNames[col].equals("Due_Date")) {
								String dueDate = cursor.getString(cursor.getColumnIndex("Due_Date"));
								bill.setCategory(dueDate);
							}
							// A single parse feeds both the update time in millis and the due date
							// as a Date, so both always carry the same instant.
							if (columnNames[col].equals("Date_Time")) {
								long dateTime = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("Date_Time")));
								bill.setUpdateTime(dateTime);
								bill.setDueDate(new Date(dateTime));
							}
							if (columnNames[col].equals("Client_Name")) {
								String clientName = cursor.getString(cursor.getColumnIndex("Client_Name"));
								bill.setReceiptType(clientName);
							}
							if (columnNames[col].equals("Total_Line_Items")) {
								int totalLineItems = cursor.getInt(cursor.getColumnIndex("Total_Line_Items"));
								bill.setQuantity(totalLineItems);
							}
						}
						result.add(bill);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 16: one OrderRecord per row, holding bill id, bill number, amount received and
			// voucher id in the name, note, rate and code fields.
			case 16:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						OrderRecord receipt = new OrderRecord();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("Bill_Id")) {
								String billId = cursor.getString(cursor.getColumnIndex("Bill_Id"));
								receipt.setName(billId);
							}
							if (columnNames[col].equals("Bill_No")) {
								String billNo = cursor.getString(cursor.getColumnIndex("Bill_No"));
								receipt.setNote(billNo);
							}
							if (columnNames[col].equals("AmountReceived")) {
								float amountReceived = cursor.getFloat(cursor.getColumnIndex("AmountReceived"));
								receipt.setRate(amountReceived);
							}
							if (columnNames[col].equals("VrID")) {
								String voucherId = cursor.getString(cursor.getColumnIndex("VrID"));
								receipt.setCode(voucherId);
							}

						}
						result.add(receipt);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 5 holds commodity master rows. Type 17 below reuses CommoditiesItem for
			// per-agent stock but fills a different set of fields, sharing only the name and sku.
			case 5:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						CommoditiesItem commodity = new CommoditiesItem();

						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("Commodity_Id")) {
								String commodityId = cursor.getString(cursor.getColumnIndex("Commodity_Id"));
								commodity.setName(commodityId);
							}
							if (columnNames[col].equals("Commodity_Name")) {
								String commodityName = cursor.getString(cursor.getColumnIndex("Commodity_Name"));
								commodity.setCategoryName(commodityName);
							}
							if (columnNames[col].equals("Category_Id")) {
								String categoryId = cursor.getString(cursor.getColumnIndex("Category_Id"));
								commodity.setSku(categoryId);
							}
							// Discount_Percent is stored in the purchase price field and UnitRate
							// in weight. Price_Unit becomes the description, Priority the unit
							// count and Tax_Scheme_Id the HSN.
							if (columnNames[col].equals("Discount_Percent")) {
								float discountPercent = cursor.getFloat(cursor.getColumnIndex("Discount_Percent"));
								commodity.setPurchasePrice(discountPercent);
							}
							if (columnNames[col].equals("Tax_Percent")) {
								float taxPercent = cursor.getFloat(cursor.getColumnIndex("Tax_Percent"));
								commodity.setTaxPercent(taxPercent);
							}
							if (columnNames[col].equals("UnitRate")) {
								float unitRate = cursor.getFloat(cursor.getColumnIndex("UnitRate"));
								commodity.setWeight(unitRate);
							}
							if (columnNames[col].equals("Price_Unit")) {
								String priceUnit = cursor.getString(cursor.getColumnIndex("Price_Unit"));
								commodity.setDescription(priceUnit);
							}
							if (columnNames[col].equals("Priority")) {
								int priority = cursor.getInt(cursor.getColumnIndex("Priority"));
								commodity.setUnitCount(priority);
							}
							if (columnNames[col].equals("Tax_Scheme_Id")) {
								String taxSchemeId = cursor.getString(cursor.getColumnIndex("Tax_Scheme_Id"));
								commodity.setHsn(taxSchemeId);
							}

						}
						result.add(commodity);

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 17:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						CommoditiesItem commodity = new CommoditiesItem();

						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("Category_Id")) {
								String categoryId = cursor.getString(cursor.getColumnIndex("Category_Id"));
								commodity.setSku(categoryId);
							}
							if (columnNames[col].equals("Agent_Id")) {
								String agentId = cursor.getString(cursor.getColumnIndex("Agent_Id"));
								commodity.setAgentId(agentId);
							}
							if (columnNames[col].equals("Commodity_Id")) {
								String commodityId = cursor.getString(cursor.getColumnIndex("Commodity_Id"));
								commodity.setName(commodityId);
							}
							if (columnNames[col].equals("Stock_Qty")) {
								float stockQty = cursor.getFloat(cursor.getColumnIndex("Stock_Qty"));
								commodity.setVolume(stockQty);
							}
							// Only exactly 1 marks a promo item. A value of 0, 2 or any other
							// integer leaves active false.
							if (columnNames[col].equals("Promo_Item")) {
								int promoItem = cursor.getInt(cursor.getColumnIndex("Promo_Item"));
								if (promoItem == 1) {
									commodity.setActive(true);
								} else {
									commodity.setActive(false);
								}
							}
						}
						result.add(commodity);

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 18 holds document numbering. Type and Reset_Period text are mapped to int codes
			// by BackupHelper, and Reset_Date is parsed to millis. Prefix, suffix and length fill
			// location, barcode and priority.
			case 18:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						ProductRecord numbering = new ProductRecord();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("Type")) {
								int documentType = BackupHelper.documentTypeOf(cursor.getString(cursor.getColumnIndex("Type")));
								numbering.setQuantity(documentType);
							}
							if (columnNames[col].equals("Running_No")) {
								int runningNo = cursor.getInt(cursor.getColumnIndex("Running_No"));
								numbering.setMinStock(runningNo);
							}
							if (columnNames[col].equals("Reset_Date")) {
								long resetDate = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("Reset_Date")));
								numbering.setLastUpdated(resetDate);
							}
							if (columnNames[col].equals("Reset_Period")) {
								int resetPeriod = BackupHelper.lookupDbCode(cursor.getString(cursor
										.getColumnIndex("Reset_Period")));
								numbering.setMaxStock(resetPeriod);
							}
							if (columnNames[col].equals("Reset_No")) {
								int resetNo = cursor.getInt(cursor.getColumnIndex("Reset_No"));
								numbering.setReorderPoint(resetNo);
							}
							if (columnNames[col].equals("Prefix")) {
								String prefix = cursor.getString(cursor.getColumnIndex("Prefix"));
								numbering.setLocation(prefix);
							}
							if (columnNames[col].equals("Suffix")) {
								String suffix = cursor.getString(cursor.getColumnIndex("Suffix"));
								numbering.setBarcode(suffix);
							}
							if (columnNames[col].equals("Length")) {
								int length = cursor.getInt(cursor.getColumnIndex("Length"));
								numbering.setPriority(length);
							}
						}
						result.add(numbering);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 19 holds tax rates: ID, TAX_NAME and TAX_REG_DB_ID fill title, label and
			// remarks, and TAX_PERCENTAGE becomes the amount.
			case 19:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						TradeRecord taxRecord = new TradeRecord();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("ID")) {
								String id = cursor.getString(cursor.getColumnIndex("ID"));
								taxRecord.setTitle(id);
							}
							if (columnNames[col].equals("TAX_NAME")) {
								String taxName = cursor.getString(cursor.getColumnIndex("TAX_NAME"));
								taxRecord.setLabel(taxName);
							}
							if (columnNames[col].equals("TAX_REG_DB_ID")) {
								String taxRegDbId = cursor.getString(cursor.getColumnIndex("TAX_REG_DB_ID"));
								taxRecord.setRemarks(taxRegDbId);
							}
							if (columnNames[col].equals("TAX_PERCENTAGE")) {
								float taxPercentage = cursor.getFloat(cursor.getColumnIndex("TAX_PERCENTAGE"));
								taxRecord.setAmount(taxPercentage);
							}
							// Boolean.parseBoolean returns true only for the text "true" in any
							// letter case. "1", "yes" or a null value all give false. The Active
							// column in type 22 follows the same rule.
							if (columnNames[col].equals("IS_ALWAYS")) {
								boolean always = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("IS_ALWAYS")));
								taxRecord.setActive(always);
							}
							// VALID_FROM goes through ReceiptPrinter.startOfDayMillis before being
							// stored as the created time. VALID_TO goes through endOfDayMillis
							// before being stored as the updated time.
							if (columnNames[col].equals("VALID_FROM")) {
								ReceiptPrinter.getInstance();
								long validFrom = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("VALID_FROM")));
								taxRecord.setCreatedTime(ReceiptPrinter.startOfDayMillis(validFrom));
							}
							if (columnNames[col].equals("VALID_TO")) {
								ReceiptPrinter.getInstance();
								long validTo = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("VALID_TO")));
								taxRecord.setUpdatedTime(ReceiptPrinter.endOfDayMillis(validTo));
							}
						}
						result.add(taxRecord);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 20 also builds TradeRecord, but fills reference, status, category and owner
			// instead of the fields type 19 uses.
			case 20:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						TradeRecord taxRecord = new TradeRecord();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("ID")) {
								String registrationId = cursor.getString(cursor.getColumnIndex("ID"));
								taxRecord.setReference(registrationId);
							}
							if (columnNames[col].equals("AUTHORITY")) {
								String authority = cursor.getString(cursor.getColumnIndex("AUTHORITY"));
								taxRecord.setStatus(authority);
							}
							if (columnNames[col].equals("REG_ID")) {
								String regNumber = cursor.getString(cursor.getColumnIndex("REG_ID"));
								taxRecord.setCategory(regNumber);
							}
							if (columnNames[col].equals("DISPLAY_NAME")) {
								String displayName = cursor.getString(cursor.getColumnIndex("DISPLAY_NAME"));
								taxRecord.setOwner(displayName);
							}
						}
						result.add(taxRecord);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 21 places client tax registrations in a ContactInfo: the registration id goes
			// to address, the client id to phone and the registration number to contact name.
			case 21:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						ContactInfo clientTax = new ContactInfo();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("TAX_REG_DB_ID")) {
								String taxRegDbId = cursor.getString(cursor.getColumnIndex("TAX_REG_DB_ID"));
								clientTax.setAddress(taxRegDbId);
							}
							if (columnNames[col].equals("CLIENT_ID")) {
								String clientId = cursor.getString(cursor.getColumnIndex("CLIENT_ID"));
								clientTax.setPhone(clientId);
							}
							if (columnNames[col].equals("CLIENT_TAX_REG_NUMBER")) {
								String clientTaxRegNumber = cursor.getString(cursor.getColumnIndex("CLIENT_TAX_REG_NUMBER"));
								clientTax.setContactName(clientTaxRegNumber);
							}
						}
						result.add(clientTax);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Types 22 to 25 build ProductInfo objects for scheme data and share Scheme_Id as the
			// item code, while type 26 carries FreeId instead. Each type fills only its own subset
			// of fields.
			case 22:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						ProductInfo scheme = new ProductInfo();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("Scheme_Id")) {
								String schemeId = cursor.getString(cursor.getColumnIndex("Scheme_Id"));
								scheme.setItemCode(schemeId);
							}
							// The column is spelled "Commodity_id" with a lower-case i, unlike
							// type 26. The array entry must match this spelling exactly because
							// equals is case-sensitive.
							if (columnNames[col].equals("Commodity_id")) {
								String commodityId = cursor.getString(cursor.getColumnIndex("Commodity_id"));
								scheme.setColor(commodityId);
							}
							if (columnNames[col].equals("Active")) {
								boolean active = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("Active")));
								scheme.setActive(active);
							}
						}
						result.add(scheme);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 23:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						ProductInfo scheme = new ProductInfo();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("Scheme_Id")) {
								String schemeId = cursor.getString(cursor.getColumnIndex("Scheme_Id"));
								scheme.setItemCode(schemeId);
							}
							if (columnNames[col].equals("Scheme_Name")) {
								String schemeName = cursor.getString(cursor.getColumnIndex("Scheme_Name"));
								scheme.setItemName(schemeName);
							}
							if (columnNames[col].equals("SchemeType")) {
								String schemeType = cursor.getString(cursor.getColumnIndex("SchemeType"));
								scheme.setCategory(schemeType);
							}
							// As with the tax rates, FromDate goes through
							// ReceiptPrinter.startOfDayMillis and ToDate through endOfDayMillis
							// before being stored.
							if (columnNames[col].equals("FromDate")) {
								ReceiptPrinter.getInstance();
								long fromDate = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("FromDate")));
								scheme.setCreatedAt(ReceiptPrinter.startOfDayMillis(fromDate));
							}
							if (columnNames[col].equals("ToDate")) {
								ReceiptPrinter.getInstance();
								long toDate = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("ToDate")));
								scheme.setUpdatedAt(ReceiptPrinter.endOfDayMillis(toDate));
							}
						}
						result.add(scheme);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 24:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						ProductInfo scheme = new ProductInfo();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("Scheme_Id")) {
								String schemeId = cursor.getString(cursor.getColumnIndex("Scheme_Id"));
								scheme.setItemCode(schemeId);
							}
							// Discount slabs: DiscountType becomes the unit, CriteriaValue the
							// price and Discount the cost.
							if (columnNames[col].equals("DiscountType")) {
								String discountType = cursor.getString(cursor.getColumnIndex("DiscountType"));
								scheme.setUnit(discountType);
							}
							if (columnNames[col].equals("CriteriaValue")) {
								float criteriaValue = cursor.getFloat(cursor.getColumnIndex("CriteriaValue"));
								scheme.setPrice(criteriaValue);
							}
							if (columnNames[col].equals("Discount")) {
								float discount = cursor.getFloat(cursor.getColumnIndex("Discount"));
								scheme.setCost(discount);
							}
						}
						result.add(scheme);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 25:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						ProductInfo scheme = new ProductInfo();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("Scheme_Id")) {
								String schemeId = cursor.getString(cursor.getColumnIndex("Scheme_Id"));
								scheme.setItemCode(schemeId);
							}
							// ID here and FreeId in type 26 both fill the model field.
							if (columnNames[col].equals("ID")) {
								String freeId = cursor.getString(cursor.getColumnIndex("ID"));
								scheme.setModel(freeId);
							}
							if (columnNames[col].equals("Free_Type")) {
								String freeType = cursor.getString(cursor.getColumnIndex("Free_Type"));
								scheme.setUnit(freeType);
							}
						}
						result.add(scheme);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 26:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						ProductInfo scheme = new ProductInfo();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("FreeId")) {
								String freeId = cursor.getString(cursor.getColumnIndex("FreeId"));
								scheme.setModel(freeId);
							}
							if (columnNames[col].equals("Commodity_Id")) {
								String commodityId = cursor.getString(cursor.getColumnIndex("Commodity_Id"));
								scheme.setColor(commodityId);
							}
							// The free item's quantity goes to cost, the same field type 24 uses
							// for the discount.
							if (columnNames[col].equals("Quantity")) {
								float quantity = cursor.getFloat(cursor.getColumnIndex("Quantity"));
								scheme.setCost(quantity);
							}
						}
						result.add(scheme);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 27 fills an InventoryRecord. RECEIVE_DATE_TIME is stored in the stock field as
			// millis. The five amount columns go to min level, max level, reorder level, cost and
			// volume in that order.
			case 27:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {

						cursor.moveToPosition(row);
						InventoryRecord inventoryRecord = new InventoryRecord();

						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("CLIENT_ID")) {
								String clientId = cursor.getString(cursor.getColumnIndex("CLIENT_ID"));
								inventoryRecord.setWarehouse(clientId);
							}
							if (columnNames[col].equals("RECEIVE_DATE_TIME")) {
								long millis = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("RECEIVE_DATE_TIME")));
								Date receiveDate = new Date(millis);
								inventoryRecord.setStock(receiveDate.getTime());
							}
							if (columnNames[col].equals("TYPE")) {
								String recordType = cursor.getString(cursor.getColumnIndex("TYPE"));
								inventoryRecord.setBin(recordType);
							}
							if (columnNames[col].equals("TRANSACTION_ID")) {
								String transactionId = cursor.getString(cursor.getColumnIndex("TRANSACTION_ID"));
								inventoryRecord.setLot(transactionId);
							}
							if (columnNames[col].equals("TO_COLLECT")) {
								float toCollect = cursor.getFloat(cursor.getColumnIndex("TO_COLLECT"));
								inventoryRecord.setMinLevel(toCollect);
							}
							if (columnNames[col].equals("BALANCE_AMOUNT")) {
								float balanceAmount = cursor.getFloat(cursor.getColumnIndex("BALANCE_AMOUNT"));
								inventoryRecord.setMaxLevel(balanceAmount);
							}
							if (columnNames[col].equals("TRANSFERRED_AMT")) {
								float transferredAmount = cursor.getFloat(cursor.getColumnIndex("TRANSFERRED_AMT"));
								inventoryRecord.setReorderLevel(transferredAmount);
							}
							if (columnNames[col].equals("PRE_PAID_AMT")) {
								float prePaidAmount = cursor.getFloat(cursor.getColumnIndex("PRE_PAID_AMT"));
								inventoryRecord.setCost(prePaidAmount);
							}
							if (columnNames[col].equals("POST_PAID_AMT")) {
								float postPaidAmount = cursor.getFloat(cursor.getColumnIndex("POST_PAID_AMT"));
								inventoryRecord.setVolume(postPaidAmount);
							}
							if (columnNames[col].equals("SQL_DATE_TIME")) {
								long millis = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("SQL_DATE_TIME")));
								inventoryRecord.setRestockDate(new Date(millis));
							}
						}
						result.add(inventoryRecord);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 28 reads the same column names as type 27 but into a SaleRecord. It skips
			// TO_COLLECT, PRE_PAID_AMT and POST_PAID_AMT, and only BALANCE_AMOUNT and
			// TRANSFERRED_AMT become discount and tax.
			case 28:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {

						cursor.moveToPosition(row);

						SaleRecord saleRecord = new SaleRecord();

						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("CLIENT_ID")) {
								String clientId = cursor.getString(cursor.getColumnIndex("CLIENT_ID"));
								saleRecord.setCustomer(clientId);
							}
							// The receive time, in millis, is stored in the total field.
							if (columnNames[col].equals("RECEIVE_DATE_TIME")) {
								long millis = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("RECEIVE_DATE_TIME")));
								Date receiveDate = new Date(millis);
								saleRecord.setTotal(receiveDate.getTime());
							}
							if (columnNames[col].equals("TYPE")) {
								String recordType = cursor.getString(cursor.getColumnIndex("TYPE"));
								saleRecord.setPaymentMethod(recordType);
							}
							if (columnNames[col].equals("TRANSACTION_ID")) {
								String transactionId = cursor.getString(cursor.getColumnIndex("TRANSACTION_ID"));
								saleRecord.setMemo(transactionId);
							}
							if (columnNames[col].equals("BALANCE_AMOUNT")) {
								float balanceAmount = cursor.getFloat(cursor.getColumnIndex("BALANCE_AMOUNT"));
								saleRecord.setDiscount(balanceAmount);
							}
							if (columnNames[col].equals("TRANSFERRED_AMT")) {
								float transferredAmount = cursor.getFloat(cursor.getColumnIndex("TRANSFERRED_AMT"));
								saleRecord.setTax(transferredAmount);
							}
							if (columnNames[col].equals("SQL_DATE_TIME")) {
								long millis = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("SQL_DATE_TIME")));
								saleRecord.setSaleDate(new Date(millis));
							}
						}
						result.add(saleRecord);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 30 builds activation log rows: five text columns, plus the receive time as
			// millis and SQL_DATE_TIME as a Date.
			case 30:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {

						cursor.moveToPosition(row);

						ItemLog activationLog = new ItemLog();

						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("CUSTOMER_NUMBER")) {
								String customerNumber = cursor.getString(cursor.getColumnIndex("CUSTOMER_NUMBER"));
								activationLog.setCode(customerNumber);
							}
							if (columnNames[col].equals("CUSTOMER_CODE")) {
								String customerCode = cursor.getString(cursor.getColumnIndex("CUSTOMER_CODE"));
								activationLog.setBrief(customerCode);
							}
							if (columnNames[col].equals("RETAILER_NAME")) {
								String retailerName = cursor.getString(cursor.getColumnIndex("RETAILER_NAME"));
								activationLog.setRemark(retailerName);
							}
							if (columnNames[col].equals("RETAILER_CODE")) {
								String retailerCode = cursor.getString(cursor.getColumnIndex("RETAILER_CODE"));
								activationLog.setDetail(retailerCode);
							}
							if (columnNames[col].equals("IMSI")) {
								String imsi = cursor.getString(cursor.getColumnIndex("IMSI"));
								activationLog.setSummary(imsi);
							}
							if (columnNames[col].equals("RECEIVE_DATE_TIME")) {
								long millis = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("RECEIVE_DATE_TIME")));
								activationLog.setLoggedTime(new Date(millis).getTime());
							}
							if (columnNames[col].equals("SQL_DATE_TIME")) {
								long millis = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("SQL_DATE_TIME")));
								activationLog.setLoggedDate(new Date(millis));
							}
						}
						result.add(activationLog);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 31 builds SMS rows: sender, message and receive time, with the time stored as
			// millis in the amount field.
			case 31:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						TradeRecord2 smsInfo = new TradeRecord2();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("SMS_SENDER")) {
								String sender = cursor.getString(cursor.getColumnIndex("SMS_SENDER"));
								smsInfo.setTitle(sender);
							}
							if (columnNames[col].equals("MESSAGE")) {
								String message = cursor.getString(cursor.getColumnIndex("MESSAGE"));
								smsInfo.setMemo(message);
							}
							if (columnNames[col].equals("RECEIVE_DATE_TIME")) {
								long millis = BackupHelper.parseDateTimeMillis(cursor.getString(cursor
										.getColumnIndex("RECEIVE_DATE_TIME")));
								smsInfo.setAmount(new Date(millis).getTime());
							}
						}
						result.add(smsInfo);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 32 holds client-specific prices: the client id goes to item name, the commodity
			// id to item code and UnitRate to unit price.
			case 32:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {

						cursor.moveToPosition(row);
						ItemPrice itemPrice = new ItemPrice();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("Client_Id")) {
								String clientId = cursor.getString(cursor.getColumnIndex("Client_Id"));
								itemPrice.setItemName(clientId);
							}
							if (columnNames[col].equals("Commodity_Id")) {
								String commodityId = cursor.getString(cursor.getColumnIndex("Commodity_Id"));
								itemPrice.setItemCode(commodityId);
							}
							// The rate is read as a double and narrowed to float, so values with
							// more than about seven significant digits are rounded. For example,
							// 123456.789 comes back as 123456.79.
							if (columnNames[col].equals("UnitRate")) {
								float unitRate = (float) cursor.getDouble(cursor.getColumnIndex("UnitRate"));
								itemPrice.setUnitPrice(unitRate);
							}
						}
						result.add(itemPrice);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Type 9 holds bill line items, the widest mapping here. Besides the bill, commodity,
			// category and client ids and names, it copies tax scheme, registration, name, client
			// tax id and authority text, plus line and promo item ids as longs.
			case 9:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {
						cursor.moveToPosition(row);
						ProductInfo2 lineItem = new ProductInfo2();
						for (int col = 0; col < columnNames.length; col++) {
							if (columnNames[col].equals("Bill_Id")) {
								String billId = cursor.getString(cursor.getColumnIndex("Bill_Id"));
								lineItem.setProductCode(billId);
							}
							if (columnNames[col].equals("Bill_No")) {
								String billNo = cursor.getString(cursor.getColumnIndex("Bill_No"));
								lineItem.setSubcategory(billNo);
							}

							// Bill_Date is first converted by BackupHelper.toDisplayDate and kept
							// as text in the barcode field. That display text is then parsed twice
							// by ReceiptPrinter.parseDate, so the published time and expiry date
							// hold the same instant.
							if (columnNames[col].equals("Bill_Date")) {
								String billDate = BackupHelper.toDisplayDate(cursor.getString(cursor
										.getColumnIndex("Bill_Date")));
								lineItem.setBarcode(billDate);
								lineItem.setPublishedTime(ReceiptPrinter.parseDate(billDate));
								lineItem.setExpiryDate(new Date(ReceiptPrinter.parseDate(billDate)));
							}
							if (columnNames[col].equals("Commodity_Id")) {
								String commodityId = cursor.getString(cursor.getColumnIndex("Commodity_Id"));
								lineItem.setCategory(commodityId);
							}

							if (columnNames[col].equals("Commodity_Name")) {
								String commodityName = cursor.getString(cursor.getColumnIndex("Commodity_Name"));
								lineItem.setFinish(commodityName);
							}
							if (columnNames[col].equals("Category_Id")) {
								String categoryId = cursor.getString(cursor.getColumnIndex("Category_Id"));
								lineItem.setCategoryId(categoryId);
							}

							if (columnNames[col].equals("Category_Name")) {
								String categoryName = cursor.getString(cursor.getColumnIndex("Category_Name"));
								lineItem.setCategoryName(categoryName);
							}
							if (columnNames[col].equals("Client_Id")) {
								String clientId = cursor.getString(cursor.getColumnIndex("Client_Id"));
								lineItem.setProductName(clientId);
							}

							if (columnNames[col].equals("Client_Name")) {
								String clientName = cursor.getString(cursor.getColumnIndex("Client_Name"));
								lineItem.setMaterial(clientName);
							}
							// Quantity, UnitRate, Discount_Amount, Discount_Percent, Tax_Amount
							// and Tax_Percent are stored in length, max load, weight, volume,
							// depth and width, in that order.
							if (columnNames[col].equals("Quantity")) {
								float quantity = cursor.getFloat(cursor.getColumnIndex("Quantity"));
								lineItem.setLength(quantity);
							}

							if (columnNames[col].equals("UnitRate")) {
								float unitRate = cursor.getFloat(cursor.getColumnIndex("UnitRate"));
								lineItem.setMaxLoad(unitRate);
							}
							if (columnNames[col].equals("Price_Unit")) {
								String priceUnit = cursor.getString(cursor.getColumnIndex("Price_Unit"));
								lineItem.setPriceUnit(priceUnit);
							}

							if (columnNames[col].equals("Discount_Amount")) {
								float discountAmount = cursor.getFloat(cursor.getColumnIndex("Discount_Amount"));
								lineItem.setWeightKg(discountAmount);
							}

							if (columnNames[col].equals("Discount_Percent")) {
								float discountPercent = cursor.getFloat(cursor.getColumnIndex("Discount_Percent"));
								lineItem.setVolume(discountPercent);
							}
							if (columnNames[col].equals("Tax_Amount")) {
								float taxAmount = cursor.getFloat(cursor.getColumnIndex("Tax_Amount"));
								lineItem.setDepth(taxAmount);
							}
							if (columnNames[col].equals("Tax_Percent")) {
								float taxPercent = cursor.getFloat(cursor.getColumnIndex("Tax_Percent"));
								lineItem.setWidth(taxPercent);
							}
							if (columnNames[col].equals("Amount")) {
								float amount = cursor.getFloat(cursor.getColumnIndex("Amount"));
								lineItem.setAmount(amount);
							}
							if (columnNames[col].equals("Tax_Scheme_Id")) {
								String taxSchemeId = cursor.getString(cursor.getColumnIndex("Tax_Scheme_Id"));
								lineItem.setTaxId(taxSchemeId);
							}

							if (columnNames[col].equals("TAX_REG_ID")) {
								String taxRegId = cursor.getString(cursor.getColumnIndex("TAX_REG_ID"));
								lineItem.setTaxRegId(taxRegId);
							}

							if (columnNames[col].equals("TAX_NAME")) {
								String taxName = cursor.getString(cursor.getColumnIndex("TAX_NAME"));
								lineItem.setTaxName(taxName);
							}
							if (columnNames[col].equals("CLIENT_TAX_ID")) {
								String clientTaxId = cursor.getString(cursor.getColumnIndex("CLIENT_TAX_ID"));
								lineItem.setClientTaxId(clientTaxId);
							}

							if (columnNames[col].equals("AUTHORITY_DISPLAY_NAME")) {
								String authorityDisplayName = cursor.getString(cursor.getColumnIndex("AUTHORITY_DISPLAY_NAME"));
								lineItem.setTaxAuthorityDisplayName(authorityDisplayName);
							}

							if (columnNames[col].equals("LINE_ITEM_ID")) {
								long lineItemId = cursor.getLong(cursor.getColumnIndex("LINE_ITEM_ID"));
								lineItem.setLineItemId(lineItemId);
							}
							if (columnNames[col].equals("PROMO_ITEM_ID")) {
								long promoItemId = cursor.getLong(cursor.getColumnIndex("PROMO_ITEM_ID"));
								lineItem.setPromoItemId(promoItemId);
							}

						}
						result.add(lineItem);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Types 10 and 50 both produce RoutesData and differ only in the letter case of the id
			// and name columns they check. Matching uses equalsIgnoreCase, so either spelling in
			// the array is accepted, while getColumnIndex is always called with the fixed
			// spelling.
			case 10:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {

						cursor.moveToPosition(row);

						RoutesData route = new RoutesData();
						for (int col = 0; col < columnNames.length; col++) {

							if (columnNames[col].equalsIgnoreCase("ROUTE_ID")) {
								String routeId = cursor.getString(cursor.getColumnIndex("ROUTE_ID"));
								route.setStartPoint(routeId);
							}
							if (columnNames[col].equalsIgnoreCase("ROUTE_NAME")) {
								String routeName = cursor.getString(cursor.getColumnIndex("ROUTE_NAME"));
								route.setName(routeName);
							}
							if (columnNames[col].equalsIgnoreCase("ROUTE_DISTANCE")) {
								float routeDistance = cursor.getFloat(cursor.getColumnIndex("ROUTE_DISTANCE"));
								route.setDistance(routeDistance);
							}
						}
						result.add(route);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 50:
				try {
					for (int row = 0; row < cursor.getCount(); row++) {

						cursor.moveToPosition(row);

						RoutesData route = new RoutesData();
						for (int col = 0; col < columnNames.length; col++) {

							if (columnNames[col].equalsIgnoreCase("Route_Id")) {
								String routeId = cursor.getString(cursor.getColumnIndex("Route_Id"));
								route.setStartPoint(routeId);
							}
							if (columnNames[col].equalsIgnoreCase("Route_Name")) {
								String routeName = cursor.getString(cursor.getColumnIndex("Route_Name"));
								route.setName(routeName);
							}
							if (columnNames[col].equalsIgnoreCase("ROUTE_DISTANCE")) {
								float routeDistance = cursor.getFloat(cursor.getColumnIndex("ROUTE_DISTANCE"));
								route.setDistance(routeDistance);
							}
						}
						result.add(route);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// An unhandled type still ran the query, so with rows present it returns the empty
			// list rather than null.
			default:
				break;
			}
			// The cursor is closed after mapping, including after a caught exception. A failure
			// while closing is ignored.
			try {
				cursor.close();
			} catch (Exception e) {
			}
		}

		// Null means the query found no rows. Otherwise this is the list, which may be empty for
		// an unhandled type or partial after an exception.
		return result;
	}

	/**
	 * Runs a complete SQL statement and builds one ProductInfo per row from the columns named in
	 * the array, which must all appear in the query's result. Unlike queryItems, no rows gives an
	 * empty list rather than null, and exceptions are not caught here.
	 */
	public final ArrayList querySchemes(String query, String[] columns) {
		ArrayList<Object> result = new ArrayList<Object>();
		Cursor cursor = queryRaw(query);

		// When moveToFirst is false there are no rows, so the do-while never reads from an empty
		// cursor.
		if (cursor.moveToFirst()) {
			do {
				ProductInfo scheme = new ProductInfo();
				for (int col = 0; col < columns.length; col++) {

					// An else-if chain, so each array entry sets at most one field. "Commodity_Id"
					// and "Commodity_id" differ only in case and go to size and color
					// respectively.
					if (columns[col].equals("Scheme_Id")) {
						String schemeId = cursor.getString(cursor.getColumnIndex("Scheme_Id"));
						scheme.setItemCode(schemeId);
					} else if (columns[col].equals("Free_Type")) {
						String freeType = cursor.getString(cursor.getColumnIndex("Free_Type"));
						scheme.setUnit(freeType);
					} else if (columns[col].equals("Commodity_Id")) {
						String freeCommodityId = cursor.getString(cursor.getColumnIndex("Commodity_Id"));
						scheme.setSize(freeCommodityId);
					} else if (columns[col].equals("Commodity_id")) {
						String commodityId = cursor.getString(cursor.getColumnIndex("Commodity_id"));
						scheme.setColor(commodityId);
					} else if (columns[col].equals("Quantity")) {
						float quantity = cursor.getFloat(cursor.getColumnIndex("Quantity"));
						scheme.setCost(quantity);
					} else if (columns[col].equals("Discount")) {
						float discount = cursor.getFloat(cursor.getColumnIndex("Discount"));
						scheme.setCost(discount);
					} else if (columns[col].equals("CriteriaValue")) {
						float criteriaValue = cursor.getFloat(cursor.getColumnIndex("CriteriaValue"));
						scheme.setPrice(criteriaValue);
					}
				}

				result.add(scheme);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return result;
	}

	/**
	 * Follows the same pattern as querySchemes, limited to discount slab columns: Scheme_Id to
	 * item code, DiscountType to unit, CriteriaValue to price and Discount to cost. No rows gives
	 * an empty list.
	 */
	public final ArrayList queryDiscountSchemes(String query, String[] array) {
		ArrayList<Object> result = new ArrayList<Object>();
		Cursor cursor = queryRaw(query);

		if (cursor.moveToFirst()) {
			do {
				ProductInfo scheme = new ProductInfo();
				for (int col = 0; col < array.length; col++) {

					if (array[col].equals("Scheme_Id")) {
						String schemeId = cursor.getString(cursor.getColumnIndex("Scheme_Id"));
						scheme.setItemCode(schemeId);
					} else if (array[col].equals("DiscountType")) {
						String discountType = cursor.getString(cursor.getColumnIndex("DiscountType"));
						scheme.setUnit(discountType);
					} else if (array[col].equals("CriteriaValue")) {
						float criteriaValue = cursor.getFloat(cursor.getColumnIndex("CriteriaValue"));
						scheme.setPrice(criteriaValue);
					} else if (array[col].equals("Discount")) {
						float discount = cursor.getFloat(cursor.getColumnIndex("Discount"));
						scheme.setCost(discount);
					}
				}

				result.add(scheme);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return result;
	}

	/**
	 * Opens an existing file read-write without CREATE_IF_NECESSARY, so a missing file fails. The
	 * failure is printed and the previous handle is returned, which is null on a first call, so
	 * callers need to check the result before querying.
	 */
	public final SQLiteDatabase openDatabase(String path) {
		try {
			this.database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.database;
	}

	/**
	 * Closes the handle opened by path, then whatever database the SQLiteOpenHelper itself holds.
	 * The field still holds the closed handle afterwards, so openDatabase must run again before
	 * another query.
	 */
	public final void closeDatabase() {
		if (this.database != null) {
			this.database.close();
		}
		super.close();
	}

	/**
	 * Passes the selection with no bind arguments and no grouping, having or ordering. Rows come
	 * back in whatever order SQLite returns, and any values in the selection must already be
	 * written into its text.
	 */
	private Cursor queryCursor(String tablenName, String[] columns, String selection) {
		return this.database.query(tablenName, columns, selection, null, null, null, null);
	}

	/**
	 * No bind arguments are passed, so the query text must be complete SQL with its values
	 * inlined.
	 */
	private Cursor queryRaw(String query) {
		return this.database.rawQuery(query, null);
	}
}

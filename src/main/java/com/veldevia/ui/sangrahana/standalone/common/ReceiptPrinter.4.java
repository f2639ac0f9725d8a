package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.os.Handler;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.ReturnRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.db.DataTableNames;
import com.veldevia.util.cleanup.TransactionLogger;
import com.veldevia.util.printer.PrinterRouter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.impl.client.DefaultHttpClient;

@SuppressWarnings("unchecked")
public final class ReceiptPrinter {

	private static ReceiptPrinter instance;

	DefaultHttpClient httpClient = null;

	private ArrayList itemList;

    /**
     * On DbException the transaction is ended before the exception is rethrown, so the caller
     * still sees the failure.
     */
    public static void saveCategory(CatagoryItem category,ItemDetails itemDetails) throws DbException {
    	try {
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

    /**
     * Writes only TARGET_AMOUNT, matching rows whose CATEGORY_ID equals the record's product code.
     * Any exception ends the transaction and is swallowed, so the caller is never told the update
     * failed.
     */
    public static void updateTargetAmount(ReturnRecord record) {
		try {
			String columnsToUpdate[] = { "TARGET_AMOUNT" };
			CursorItemReader cursorManager = CursorItemReader.getInstance();
			cursorManager.updateRecord(44, columnsToUpdate,record,"CATEGORY_ID="+ReceiptPrinter.getInstance().quote(record.getProductCode()),false);
		} catch (Exception ose) {
			DataManager.getInstance().getDatabase().endTransaction();
			ose.printStackTrace();
		}
    }

    public static void updateStockPosition(CommoditiesItem item) {
		try {
			String columnsToUpdate[] = { "STOCK_POSITION" };
			CursorItemReader cursorManager = CursorItemReader.getInstance();
			// Promo and non-promo rows can share a COMMODITY_ID. The IS_PROMO_ITEM filter makes
			// sure only the row matching the item's flag gets the new STOCK_POSITION.
			if(item.getColumns()) {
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
	 * Expects at least one bill row for billNo. An empty result makes get(0) throw instead of
	 * printing an empty receipt.
	 */
	public static void printBill(Activity activity,String billNo) {
		Bill bill = null;
		ArrayList<Bill> billArray = null;
		try {
			billArray = (ArrayList<Bill>) DataManager.getInstance().getDatabase().queryRecords(activity,
					15, null, "BILL_ID=" + quote(billNo), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		bill = billArray.get(0);
		StringBuilder bufferItems = new StringBuilder();
		bufferItems.append(bill.getReceiptType());
 		bufferItems.append("\n");
 		bufferItems.append("Bill no : ");
 		bufferItems.append(bill.getBankCode());
 		bufferItems.append("\n");
 		bufferItems.append("Bill Type : ");
 		// An item count of 2 marks a credit bill. That also adds the Due Date line below.
 		if(bill.getItemCount() == 2) {
 			bufferItems.append("Credit");
 		}else {
 			bufferItems.append("Cash");
 		}
 		bufferItems.append("\n");
 		bufferItems.append(bill.getCardNumber()+" ");
 		// A 12-hour weekday and time with no date, for example "Mon,03:45 PM" in an English
 		// locale.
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
			// The name column is exactly 9 characters wide. Longer names are cut, and shorter ones
			// are padded, so "Rice" is followed by 5 spaces.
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
			bufferItems.append(formatAmountByLocale(activity,productInfo.getLength2()));
			bufferItems.append("\n");
			productInfo.getVarity();
			// The bill amount is the float sum of the line amounts, not a stored total.
			billAmount = productInfo.getLength2()+billAmount;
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
		bufferItems.append(formatAmount(activity,bill.getCustomerName()));
		bufferItems.append("\n");
		bufferItems.append("Bal Amt ");
		// Balance is the line total minus discount minus paid amount, for example 500 - 20 - 300 =
		// 180.
		bufferItems.append(formatAmount(activity, billAmount - bill.getWeight()-bill.getCustomerName()));
		bufferItems.append("\n");
		TransactionLogger.getInstance().writeRecord(activity, 1,ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName(),
				bufferItems.toString());
	}

	/**
	 * Sums positive BALANCE_AMOUNT over non-cancelled rows for one TO_TYCOON. Returns 0 when the
	 * query yields no rows. tycoonId is appended without quoting.
	 */
	private static float getOutstandingBalance(String tycoonId) {		
		StringBuffer sQuery = new StringBuffer("SELECT ");
		sQuery.append("SUM").append("(").append("BALANCE_AMOUNT").append(")").append(",").append("TO_TYCOON");
		sQuery.append(" FROM ").append(DataTableNames.getTableName(15));
		sQuery.append(" WHERE ").append("BALANCE_AMOUNT").append(" > ").append("0");
		sQuery.append(" AND ").append("STATUS").append("<>").append("\"").append("Cancelled").append("\"");
		sQuery.append(" AND TO_TYCOON =  ").append(tycoonId);
		
		// Only the first row's amount is read.
		final ArrayList result = DataManager.getInstance().getDatabase().fetchCommoditySummaries(sQuery.toString());
		float dues = 0.0f;
		if (result.size() > 0){
			ExpenseEntry entry = (ExpenseEntry)result.get(0);
			Float f = entry.getAmount();
			dues = f.floatValue();
		}      
		return dues;
	}

	/**
	 * Page size 2 prints a deposit slip. Any other size prints the received/cancelled layout, and
	 * only sizes 1 and 3 list bills. Other sizes get no amount label.
	 */
	public static void printChallan(Activity activity,OrderFormSettings challanSettings) {
		Tycoon fromTycoon = null;
		ArrayList<Tycoon> tycoons = null;
		StringBuffer buffer = new StringBuffer();
		if (challanSettings.getPageSize() == 2) {
			buffer.append("Depst: ");
			buffer.append(formatAmount(activity, challanSettings.getQuantityRatio()));
			buffer.append("\n");
			buffer.append("Challan: ");
			// Names longer than 16 characters are cut to 15. A 16-character name prints whole, but
			// a 17-character one prints only 15.
			if (challanSettings.getDisplayName().length() > 16) {
				buffer.append(challanSettings.getDisplayName().subSequence(0, 15));
			} else {
				buffer.append(challanSettings.getDisplayName());
			}
			buffer.append("\n");
			try {
				// The deposit layout looks up the party from getNotes(). The other layout uses
				// getSubtitle().
				tycoons = (ArrayList<Tycoon>) DataManager.getInstance().getDatabase()
						.queryRecords(activity, 3,
								null, "TYCOON_ID=" + quote(challanSettings.getNotes()),
								null, null);
			} catch (DbException dbe) {
				dbe.printStackTrace();
			}
			// The party name is capped at 20 characters. When no party row exists, the line stays
			// empty but its newline is still written.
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
			getOwnerTycoon(activity);
			buffer.append(new SimpleDateFormat("dd/MM/yy hh:mm aa").format(new Date(challanSettings.getUpdatedAt())));
			buffer.append("\n");
		} else {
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
			if (challanSettings.getPageSize() == 1 || challanSettings.getPageSize() == 3) {
				ArrayList<OrderRecord > orderArrayList = null;
				Bill bill2 = null;
				String columnsToQuery[] = {"RECEIVED_AMOUNT","BILL_NUMBER","BILL_ID"};
				String columnsToQuery1[] = {"BILL_AMOUNT"};
				try {
					orderArrayList = (ArrayList<OrderRecord>) DataManager.getInstance().getDatabase().queryRecords(activity,
							18, columnsToQuery, "TRANSACTION_ID = " + quote(challanSettings.getTitle()), null,null);
					// Any failure inside the loop stops the listing. Rows already appended stay in
					// the buffer.
					for(int i = 0; i < orderArrayList.size(); i++) {
						OrderRecord record = orderArrayList.get(i);
						buffer.append(record.getNote());
						buffer.append("  ");
						buffer.append(record.getRate());
						// One bill query runs per order record. A missing bill throws from get(0)
						// and is caught below.
						bill2 = (Bill)DataManager.getInstance().getDatabase().queryRecords(activity, 15,
								columnsToQuery1, "BILL_ID = " + quote(record.getName()), null,null).get(0);
						buffer.append(bill2.getCustomerName()-record.getRate());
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
		TransactionLogger.getInstance().writeRecord(activity, 2,ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName(), buffer.toString());
	}

	public static void printVoucher(Activity activity,OrderFormSettings settings,Handler deviceHandler) {
		// The setting is parsed before the printer check. A non-numeric value throws
		// NumberFormatException even when nothing would be printed. The parsed value is passed as
		// the decimal places to every amount formatter.
		int pref = Integer.parseInt(ReceiptPrinter.getInstance().getSetting(activity, 16692));
		// do not print if printer not connected
		if (!PrinterRouter.isConnected(activity)) {
			ReceiptPrinter.getInstance().showLongToast(activity,activity.getResources().getString(2131099866));
		} else {
			StringBuffer buffer = new StringBuffer();
			// Page size 2 prints a withdrawal voucher and 4 a receipt voucher. Everything else
			// prints a receipt, and only sizes 1 and 3 add the bill table.
			if (settings.getPageSize() == 2) {
				buffer.append("WITHDRAWAL VOUCHER");
				buffer.append("\n");
				buffer.append("Withdraw: ");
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
				// The store name is capped at 30 characters in both voucher layouts.
				if (storeTycoon.getDisplayName().length() > 30) {
					buffer.append(storeTycoon.getDisplayName().substring(0, 30));
				} else {
					buffer.append(storeTycoon.getDisplayName());
				}
				buffer.append(" - Thank You.");
			}else if (settings.getPageSize() == 4) {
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
					// In this layout the receipt number keeps up to 16 characters, one more than
					// the voucher and challan layouts.
					buffer.append(settings.getDisplayName().subSequence(0, 16));
				} else {
					buffer.append(settings.getDisplayName());
				}
				buffer.append("\n");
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
				// Payment mode prints only when setting 8484 parses as true. Quantity values
				// outside 0–3 print the label with no mode.
				if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8484))) {
					buffer.append("Payment Mode: ");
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
				buffer.append(formatTimeOnly(activity, settings.getUpdatedAt()));
				buffer.append("\n");
				buffer.append("\n");
				// Setting 16694 equal to "0" selects the narrow table. Setting 16675 equal to "1"
				// widens it. Narrow gives 23 or 35 dash rules; otherwise the rules are 35 or 62.
				// Header, rows and closing rule must use the same pair of checks to stay aligned.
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
				if (settings.getPageSize() == 1 || settings.getPageSize() == 3) {
					String columnsToQuery1[] = {"BALANCE_AMOUNT"};
						try {
	 						orderArrayList = getTransactionDetails(activity,settings.getTitle());
	 						for(int i = 0; i < orderArrayList.size(); i++) {
	 							OrderRecord record = orderArrayList.get(i);
	 							// Column widths for bill number and paid amount: narrow table 5/7,
	 							// or 8/10 when widened; wide table 8/10, or 19/19 when widened.
	 							if(ReceiptPrinter.getInstance().getSetting(activity, 16694).equals("0")){
	 								if(ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")){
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
		 							// Width is measured on the float's own text. "12.5" is 4
		 							// characters, so 3 spaces follow it in a 7-wide column,
		 							// whatever the formatted amount's length.
		 							String rate = record.getRate()+"";
		 							if (ReceiptPrinter.getInstance().getSetting(activity, 16675).equals("1")) {
			 							// Text longer than the column is cut raw and printed
			 							// without formatting.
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
		 							
		 							// Each bill is queried for BALANCE_AMOUNT. The value read
		 							// through getDiscount() is printed as the row balance and
		 							// added to the "Bal:" total.
		 							bill2 = (Bill)DataManager.getInstance().getDatabase().queryRecords(activity, 15,
		 									columnsToQuery1, "BILL_ID = " + quote(record.getName()), null,null).get(0);
		 						 	buffer.append(formatAmountWithPlaces(activity,bill2.getDiscount(),pref));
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
				
				// The closing rule repeats the header's width choice.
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
				buffer.append(formatCurrencyWithPlaces(activity, billSum,pref));
				buffer.append("\n");
 				Tycoon storeTycoon = getOwnerTycoon(activity);
				// Remarks print only when they are not blank and setting 8483 parses as true.
				if(settings.getRemarks().trim().length() > 0) {
					if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8483))){
						buffer.append(settings.getRemarks());
						buffer.append("\n");
					}
				}
				// Regions longer than 13 characters are cut to 14, so a 14-character region prints
				// whole.
				if (storeTycoon.getRegion().length() > 13) {
					buffer.append(storeTycoon.getRegion().substring(0, 14));
				} else {
					buffer.append(storeTycoon.getRegion());
				}
				buffer.append("\n");
				// Store names longer than 24 characters are cut to 23.
				if (storeTycoon.getDisplayName().length() > 24) {
					buffer.append(storeTycoon.getDisplayName().substring(0, 23));
				} else {
					buffer.append(storeTycoon.getDisplayName());
				}
				buffer.append("\n");
				buffer.append("P:"+storeTycoon.getRegion());
				buffer.append("\n");
				buffer.append(" - Thank You.");
				
				// A failed outstanding-balance query is ignored. The receipt then ends at the
				// thank-you line with no Outstanding entry.
				try {
			         float outstanding = getOutstandingBalance(settings.getSubtitle());
			         buffer.append("\n");
			         buffer.append("Outstanding:");
			         buffer.append(formatCurrencyWithPlaces(activity,outstanding,pref));
			        } catch(Exception e) {
			        	
			        }
			}
			try {
				// The header is the support tycoon's display name in upper case. A print failure
				// is shown as a short toast carrying the exception message.
				PrinterRouter.printReceipt(activity,ReceiptPrinter.getInstance().getSupportTycoon(activity).getDisplayName().toUpperCase(),buffer.toString(),
						getLineBreakString(activity), deviceHandler);
			} catch (Exception ex) {
				ex.printStackTrace();
				showShortToast(activity, ex.getMessage());
			}
		}

	}
	
}

package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.Toast;

import com.obronex.sdk.ObronexApiConfig;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.BillItem;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.util.printer.PrinterRouter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.impl.client.DefaultHttpClient;

public final class ReceiptPrinter {
	private static ReceiptPrinter instance;
	private static ObronexApiConfig obronexConfig = null;
	private ArrayList itemList;
	DefaultHttpClient httpClient = null;

	public static void printReceipt(Activity activity, OrderFormSettings orderFormSettings, boolean isSendDirectly) {
		ArrayList list = null;
		try {
			list = DataManager.getInstance().getDatabase().queryRecords(activity, 3,
					null, "TYCOON_ID=" + quote(orderFormSettings.getSubtitle()), null, null);
		} catch (DbException e) {
			e.printStackTrace();
		}

		Tycoon buyer;
		// The first matching record becomes the buyer. With no match, or when the query throws, a
		// placeholder "Counter Sales" buyer is used, marked deleted and with an empty region, so
		// the message is sent to an empty region.
		if(list != null && list.size() != 0) {
			buyer = (Tycoon)list.get(0);
		} else {
			buyer = new Tycoon();
			buyer.setDisplayName("Counter Sales");
			buyer.setDeleted(true);
			buyer.setPhone("Counter Sales");
			buyer.setRegion("");
		}

		String message = buildReceiptMessage(activity, orderFormSettings, buyer, isSendDirectly);
		sendSms(buyer.getRegion(), message);
	}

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

		String message = buildReceiptMessage(activity, orderFormSettings, buyer, isSendDirectly);
		ReceiptPrinter rp = ReceiptPrinter.getInstance();
		// The receipt is built for the buyer but sent to the support tycoon's region, not the
		// buyer's.
		Tycoon supportMobi = getSupportTycoon(activity);
		sendSms(supportMobi.getRegion(), message);
	}

	public static boolean isPackageInstalled(Activity activity, String packagename) {
		PackageManager pm = activity.getPackageManager();

		boolean ret;
		try {
			// Flag value 1 is PackageManager.GET_ACTIVITIES. Only whether the lookup throws
			// matters, so the returned info is ignored.
			pm.getPackageInfo(packagename, 1);
			ret = true;
		} catch (PackageManager.NameNotFoundException e) {
			ret = false;
		}

		return ret;
	}

	/**
	 * Expects "MM yyyy", for example "03 2024", which returns 1 March 2024 00:00:00.000 in the
	 * default time zone as epoch milliseconds. The Calendar field numbers are 5 DAY_OF_MONTH, 11
	 * HOUR_OF_DAY, 12 MINUTE, 13 SECOND and 14 MILLISECOND.
	 */
	public static long getMonthStart(String monthYear) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM yyyy");
		Date d = null;

		try {
			d = sdf.parse(monthYear);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		calendar.set(5, 1);
		calendar.set(11, 0);
		calendar.set(12, 0);
		calendar.set(13, 0);
		calendar.set(14, 0);
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
		System.out.println(sdf1.format(new Date(calendar.getTimeInMillis())));
		return calendar.getTimeInMillis();
	}

	public static long getTodayStart() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(System.currentTimeMillis()));
		// Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The six-argument set leaves
		// MILLISECOND untouched, so the result keeps the current millisecond.
		calendar.set(calendar.get(1), calendar.get(2), calendar.get(5),0,0,0);
		System.out.println(calendar.getTime());
		return calendar.getTimeInMillis();
	}

	public static long getTodayEnd() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(System.currentTimeMillis()));
		// As in getTodayStart, the six-argument set keeps the current millisecond, so the result
		// falls within the last second of today.
		calendar.set(calendar.get(1), calendar.get(2), calendar.get(5),23,59,59);
		System.out.println(calendar.getTime());
		return calendar.getTimeInMillis();
	}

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
		// Field 2 is MONTH. Moving to the first of the next month and stepping back one day lands
		// on the last day of the given month, leap years included: "02 2024" gives 29 February
		// 2024 23:59:59.
		calendar.add(2, 1);
		calendar.set(5, 1);
		calendar.add(5, -1);
		calendar.set(11, 23);
		calendar.set(12, 59);
		calendar.set(13, 59);
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
		System.out.println(sdf1.format(new Date(calendar.getTimeInMillis())));
		return calendar.getTimeInMillis();
	}


	/**
	 * The config is built on the first call and reused through the static field for the life of
	 * the process.
	 */
	public static ObronexApiConfig getObronexConfig() {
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


	private static void printBill2(Activity activity, Bill bill,Handler handler) {
		// Setting 16692 must hold an integer string, or Integer.parseInt throws
		// NumberFormatException before anything is printed. The value w is passed as the
		// decimal-place count to every amount formatter.
		String noOfDecimalPoints = getInstance().getSetting(activity, 16692);
		int w = Integer.parseInt(noOfDecimalPoints);
		boolean isPrinterConnected = PrinterRouter.isConnected(activity);
		if (isPrinterConnected) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("TAX INVOICE");
			stringBuilder.append("\n");
			if (bill.getOwner().equals("Cancelled")) {
				stringBuilder.append("Status:");
				stringBuilder.append("Cancelled");
				stringBuilder.append("\n");
			}

			// The tax summary is printed twice: seller values under the bill header, and buyer
			// values after the To line.
			ArrayList MonthwiseTaxGroup = getBillTaxSummary(bill.getChequeNo());
			if (MonthwiseTaxGroup != null && MonthwiseTaxGroup.size() > 0) {
				for (int y = 0; y < MonthwiseTaxGroup.size(); ++y) {
					BillItem aBillTaxSummary = (BillItem) MonthwiseTaxGroup.get(y);
					String taxName = String.valueOf(aBillTaxSummary.getTaxName());
					stringBuilder.append(taxName + ": ");
					if (aBillTaxSummary.getSellerValue() != null) {
						stringBuilder.append(aBillTaxSummary.getSellerValue());
					}

					stringBuilder.append("\n");
				}
			}

			stringBuilder.append("Bill No: ");
			stringBuilder.append(bill.getBankCode());
			stringBuilder.append("\n");
			// Boolean.parseBoolean is true only for "true" in any letter case. Any other value,
			// including null, hides the optional line, and the same holds for every boolean
			// setting checked below.
			if (Boolean.parseBoolean(getInstance().getSetting(activity, 8479))) {
				stringBuilder.append("Type: ");
				// getItemCount() equal to 2 marks the bill as Credit, and the same test adds the
				// Due line below.
				if (bill.getItemCount() == 2) {
					stringBuilder.append("Credit");
				} else {
					stringBuilder.append("Cash");
				}

				stringBuilder.append("\n");
			}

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
			if (MonthwiseTaxGroup != null && MonthwiseTaxGroup.size() > 0) {
				for (int yxx = 0; yxx < MonthwiseTaxGroup.size(); ++yxx) {
					BillItem aBillTaxSummary = (BillItem) MonthwiseTaxGroup.get(yxx);
					String taxName = String.valueOf(aBillTaxSummary.getTaxName());
					stringBuilder.append(taxName + ": ");
					// A buyer value stored as the literal text "null" is treated like a missing
					// value.
					if (aBillTaxSummary.getBuyerValue() != null && !"null".equalsIgnoreCase(aBillTaxSummary.getBuyerValue())) {
						stringBuilder.append(aBillTaxSummary.getBuyerValue());
					}

					stringBuilder.append("\n");
				}
			}

			// When setting 16694 is "0", commodity names wrap over several lines; otherwise each
			// name is cut or padded to one fixed width. In both layouts, setting 16675 equal to
			// "1" selects the wider column widths and adds a Price column.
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
			String[] projection = new String[]{"COMMODITY_NAME", "QUANTITY", "PRICE_PER_UNIT", "AMOUNT"};
			ArrayList selectedChequeByBillItems = null;

			try {
				CursorItemReader orm = DataManager.getInstance().getDatabase();
				selectedChequeByBillItems = orm.queryRecords(activity, 16, projection, "BILL_ID = " + getInstance().quote(bill.getChequeNo()), null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// This first pass over the items finds the widest formatted amount, so every Amt value
			// can be right-aligned to the same width. With amounts formatted as "5.00" and
			// "120.00" the width is 6, and "5.00" gets two extra spaces in front.
			int maxAmountLength = 0;

			for (int totalAmount = 0; totalAmount < selectedChequeByBillItems.size(); ++totalAmount) {
				BillItem billPayment = (BillItem) selectedChequeByBillItems.get(totalAmount);
				String printFinalStr = getInstance().formatAmount(activity, billPayment.getAmount(), w);
				maxAmountLength = printFinalStr.length() > maxAmountLength ? printFinalStr.length() : maxAmountLength;
			}

			float totalAmount1 = 0.0F;

			for (int yx = 0; yx < selectedChequeByBillItems.size(); ++yx) {
				BillItem billPayment = (BillItem) selectedChequeByBillItems.get(yx);
				if (getInstance().getSetting(activity, 16694).equals("0")) {
					if (getInstance().getSetting(activity, 16675).equals("1")) {
						List wd = splitToWidth(billPayment.getFinish(), 22);

						for (int jk = 0; jk < wd.size(); ++jk) {
							if (jk > 0) {
								stringBuilder.append("\n");
							}

							String maxLenStr = (String) wd.get(jk);
							// splitToWidth already limits each piece to 22 characters, so pieces
							// are only padded here. Padding the last piece to 22 keeps the Qty
							// column aligned. Earlier pieces of a long name end on their own
							// lines, and the quantity follows the last piece.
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

					// totalAmount1 accumulates getLength(), the value printed in the Qty column,
					// and it feeds the Qty cell of the Total line.
					totalAmount1 += billPayment.getLength();
					billPayment.getLength();
					String quantity;
					if (Boolean.parseBoolean(getInstance().getSetting(activity, 8509))) {
						quantity = String.valueOf(billPayment.getLength());
					} else {
						quantity = String.valueOf((int) billPayment.getLength());
					}

					if (getInstance().getSetting(activity, 16675).equals("1")) {
						// Quantity is right-aligned in 6 characters. Longer values keep only their
						// first 6 characters, so "1234.567" prints as "1234.5".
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
					if (getInstance().getSetting(activity, 16675).equals("1")) {
						printFinalStr = String.valueOf(getInstance().formatAmount(activity, billPayment.getMaxLoad(), w));
						if (printFinalStr.length() <= 7) {
							for (int x = printFinalStr.length(); x < 7; ++x) {
								stringBuilder.append(" ");
							}

							stringBuilder.append(printFinalStr);
						} else {
							stringBuilder.append(printFinalStr.substring(0, 7));
						}
					}

					printFinalStr = getInstance().formatAmount(activity, billPayment.getAmount(), w);
					stringBuilder.append(" ");

					for (int x = printFinalStr.length(); x < maxAmountLength; ++x) {
						stringBuilder.append(" ");
					}

					stringBuilder.append(printFinalStr);
				} else {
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

					if (getInstance().getSetting(activity, 16675).equals("1")) {
						String price = String.valueOf(getInstance().formatAmount(activity, billPayment.getMaxLoad(), w));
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
					String amount = getInstance().formatAmount(activity, billPayment.getAmount(), w);

					for (int x = amount.length(); x < maxAmountLength; ++x) {
						stringBuilder.append(" ");
					}

					stringBuilder.append(amount);
				}

				stringBuilder.append("\n");
			}

			// The Total amount is the same sum the Bill line prints below. It can widen
			// maxAmountLength so the total line pads to at least its own length.
			String printFinalStr = getInstance().formatAmount(activity, bill.getCustomerName() + bill.getWeight(), w);
			if (printFinalStr.length() > maxAmountLength) {
				maxAmountLength = printFinalStr.length();
			}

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

					// The cast truncates toward zero, so a quantity sum of 12.75 prints as "12"
					// unless setting 8509 parses as true.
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

					// This fills the empty Price cell of the Total line with 7 spaces so the total
					// amount sits under the Amt column.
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

			if (Boolean.parseBoolean(getInstance().getSetting(activity, 8480))) {
				stringBuilder.append("Discnt: ");
				String discountText = getInstance().formatAmountWithPlaces(activity, bill.getWeight(), w);
				stringBuilder.append(discountText);
				stringBuilder.append("\n");
			}

			if (Boolean.parseBoolean(getInstance().getSetting(activity, 8481))) {
				stringBuilder.append("Tax:    ");
				String taxText = getInstance().formatAmountWithPlaces(activity, bill.getPaidAmount(), w);
				stringBuilder.append(taxText);
				stringBuilder.append("\n");
			}

			stringBuilder.append("Bill:   ");
			String amountText = getInstance().formatAmountWithPlaces(activity, bill.getCustomerName() + bill.getWeight(), w);
			stringBuilder.append(amountText);
			stringBuilder.append("\n");
			stringBuilder.append("Paid:   ");
			// Paid is getCustomerName() minus getDiscount(), and Bal prints getDiscount(), so Paid
			// plus Bal always equals getCustomerName(). With 500 and 120 the two lines read 380
			// and 120.
			amountText = getInstance().formatAmountWithPlaces(activity, bill.getCustomerName() - bill.getDiscount(), w);
			stringBuilder.append(amountText);
			stringBuilder.append("\n");
			stringBuilder.append("Bal:    ");
			amountText = getInstance().formatAmountWithPlaces(activity, bill.getDiscount(), w);
			stringBuilder.append(amountText);
			stringBuilder.append("\n");
			float totalBalance = 0.0F;

			try {
				CursorItemReader db = DataManager.getInstance().getDatabase();
				String tycoonId = quote(bill.getToTycoonId());
				ArrayList customerBillList = db.queryRecords(activity, 15, null, "TO_TYCOON = " + tycoonId + " AND " + "BALANCE_AMOUNT" + " > 0 AND " + "STATUS" + " <> " + getInstance().quote("Cancelled"), null, null);
				totalBalance = 0.0F;

				for (int i = 0; i < customerBillList.size(); ++i) {
					Bill oneBill = (Bill) customerBillList.get(i);
					totalBalance += oneBill.getDiscount();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// totalBalance sums getDiscount() over this customer's bills that have a positive
			// BALANCE_AMOUNT and are not Cancelled. That includes this bill while it still has a
			// balance, so subtracting this bill's value leaves the rest. Open bills of 300 and
			// 200, where this bill is the 200, give Old Bal 300. If the query throws, totalBalance
			// stays 0 and Old Bal becomes the negative of this bill's value.
			float OLDBalance = totalBalance - bill.getDiscount();
			stringBuilder.append("\n");
			stringBuilder.append("Old Bal:");
			String balanceText = formatAmountWithPlaces(activity, OLDBalance, w);
			stringBuilder.append(balanceText);
			stringBuilder.append("\n");
			if (Boolean.parseBoolean(getInstance().getSetting(activity, 8488))) {
				stringBuilder.append("Total Bal:");
				balanceText = getInstance().formatAmountWithPlaces(activity, totalBalance, w);
				stringBuilder.append(balanceText);
				stringBuilder.append("\n");
			}

			// The footer prints only when getAddress2() is non-blank and setting 8482 is true.
			if (bill.getAddress2().trim().length() > 0) {
				String footerSetting = getInstance().getSetting(activity, 8482);
				if (Boolean.parseBoolean(footerSetting)) {
					stringBuilder.append(bill.getAddress2());
					stringBuilder.append("\n");
				}
			}


			Tycoon tycoon = getInstance().getOwnerTycoon(activity);
			// The owner's name is cut to 30 characters.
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
				// The printer header is the support tycoon's display name in upper case. Any
				// failure while printing is logged and shown as a toast instead of propagating.
				PrinterRouter.printReceipt(activity, buyer.getDisplayName().toUpperCase(), stringBuilder.toString(), getLineBreakString(activity), handler);
			} catch (Exception e) {
				e.printStackTrace();
				showLongToast(activity, e.getMessage());
			}
		} else {
			// With no printer connected, nothing is built or printed and only a toast is shown.
			Toast.makeText(activity, activity.getResources().getString(2131099866), Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Cuts inputString into consecutive pieces of at most maxLength characters, and only the last
	 * piece can be shorter. The list capacity is a ceiling division: 30 characters at width 13
	 * gives (30 + 12) / 13 = 3 pieces of 13, 13 and 4. An empty string yields an empty list.
	 * maxLength must be positive, and a null string throws NullPointerException.
	 */
	private static List splitToWidth(String inputString, int maxLength) {
		final int length = inputString.length();
		final int partitions = (length + maxLength - 1) / maxLength;
		List result = new ArrayList(partitions);
		for (int index = 0; index < length; index += maxLength) {
			result.add(inputString.substring(index, Math.min(length, index + maxLength)));
		}

		return result;
	}
}

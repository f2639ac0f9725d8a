package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.BusinessProfile;
import com.veldevia.db.items.ItemRecord;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.items.ReceiptRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.sql.Date;

/**
 * Posts sales documents (bills, orders, receipts, withdrawals and their cancellation) to the
 * database in one transaction each. The handler gets what=0 before the work, what=2 with the
 * saved record after it and what=102 with the error text when it fails. When setting 8485 or 8486
 * asks for mail, the document's PDF is made and mailed afterwards.
 */
public final class SalesPosting {

	/** The receipt whose PDF is being mailed (read by MailSendHandler). */
	OrderFormSettings pendingRequest;

	/**
	 * Saves a receipt, withdrawal or client payment: its voucher number, the new cash or cheque
	 * balance, one allocation row per bill paid (bills: Bill rows with id, number, paid amount and
	 * balance), the cheque/DD/card details of instrument when there are any, and for a client
	 * payment the client's credit left (maxDiscount).
	 */
	public final void submitOrderForm(Activity activity, OrderFormSettings transaction, ArrayList bills,
			ReceiptRecord instrument, Handler handler) {
		CursorItemReader db = DataManager.getInstance().getDatabase();
		handler.sendMessage(Message.obtain(handler, 0));
		try {
			db.commitTransaction();
			postTransaction(activity, transaction, bills, instrument, true);
			if (transaction.getPageSize() == 1) {
				// the client's credit left after this payment, as the payment screen works it out
				Tycoon client = new Tycoon();
				client.setCreditLimit(transaction.getMaxDiscount());
				db.updateRecord(3, new String[] { "CREDIT_AMOUNT" }, client, "TYCOON_ID=?", false, transaction.getSubtitle());
			}
			db.rollbackTransaction();
			db.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			db.endTransaction();
			handler.sendMessage(Message.obtain(handler, 102, String.valueOf(e.getMessage())));
			return;
		}
		handler.sendMessage(Message.obtain(handler, 2, transaction));
		// the day's activity tracker (<store>/Tracker/Receipts)
		ReceiptPrinter.printChallan(activity, transaction);
		if (mailWanted(activity)) {
			pendingRequest = transaction;
			String folder = DocumentHelper.getStorePath(activity) + File.separator + "Receipt";
			String file = ReceiptPrinter.sanitizeFileName(transaction.getDisplayName() + "_"
					+ ReceiptPrinter.formatDate(activity, transaction.getUpdatedAt())) + ".pdf";
			VoucherPrinter.startRecordVoucher(activity, transaction, folder, file,
					new MailSendHandler(this, activity, folder, file));
		}
	}

	/**
	 * Cancels a saved transaction: the entry is marked "Cancelled" with its reason, a reversing
	 * entry is added, the bills it paid get their amounts back, its cheque record is cancelled and
	 * the cash or cheque balance is restored.
	 */
	public final void submitCancellation(Activity activity, OrderFormSettings transaction, Handler handler) {
		CursorItemReader db = DataManager.getInstance().getDatabase();
		handler.sendMessage(Message.obtain(handler, 0));
		try {
			db.commitTransaction();
			long now = System.currentTimeMillis();
			long original = transaction.getRowId();
			int sign = direction(transaction);
			transaction.setLastModified(now);
			transaction.setExecuteLabel("Cancelled");
			db.updateRecord(17, new String[] { "STATUS", "LINK_REQ_ID", "CANCEL_REASON" }, transaction,
					"REQ_ID=?", false, String.valueOf(original));

			ArrayList paid = db.queryRecords(activity, 18, null, "TRANSACTION_ID=?", null, null, transaction.getTitle());
			for (int i = 0; paid != null && i < paid.size(); i++) {
				OrderRecord allocation = (OrderRecord) paid.get(i);
				ArrayList rows = db.queryRecords(activity, 15, null, "BILL_ID=?", null, null, allocation.getName());
				if (rows != null && rows.size() > 0) {
					Bill bill = new Bill();
					bill.setDiscount(((Bill) rows.get(0)).getDiscount() + allocation.getRate() - allocation.getMaxValue());
					bill.setOwner("Pending");
					db.updateRecord(15, new String[] { "BALANCE_AMOUNT", "STATUS" }, bill,
							"BILL_ID=?", false, allocation.getName());
				}
			}
			ArrayList cheques = db.queryRecords(activity, 36, null, "RECEIPT=?", null, null, transaction.getDisplayName());
			if (cheques != null && cheques.size() > 0) {
				ReceiptRecord cheque = (ReceiptRecord) cheques.get(0);
				cheque.setCustomerName("Cancelled");
				db.updateRecord(36, new String[] { "STATUS" }, cheque,
						"RECEIPT=?", false, transaction.getDisplayName());
			}

			// the reversing entry, linked to the cancelled one
			transaction.setRowId(now);
			transaction.setExecuteLabel("Complete");
			transaction.setLastModified(original);
			transaction.setPageSize(3);
			stamp(transaction, now);
			insertEntry(activity, transaction, -sign);
			db.rollbackTransaction();
			db.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			db.endTransaction();
			handler.sendMessage(Message.obtain(handler, 102, String.valueOf(e.getMessage())));
			return;
		}
		handler.sendMessage(Message.obtain(handler, 2, transaction));
	}

	/**
	 * Finishes a bill whose lines the caller has written in its open transaction: the bill row,
	 * and for the amount received the cash receipt (settings) with its allocation to the bill.
	 */
	public final void generateBill(Activity activity, BusinessProfile profile, OrderFormSettings settings,
			ReceiptRecord voucher, Handler handler) {
		CursorItemReader db = DataManager.getInstance().getDatabase();
		handler.sendMessage(Message.obtain(handler, 0));
		Bill bill = new Bill();
		try {
			long now = System.currentTimeMillis();
			String billId = ReceiptPrinter.getSavedTimestamp(activity);
			float due = profile.getDebt() - profile.getRent();
			bill.setBankName(billId);
			bill.setChequeNo(billId);
			bill.setBankCode(profile.getEmail());
			bill.setMode(profile.getEmail());
			bill.setTimestamp(now - profile.getFoundedTime());
			ArrayList lines = db.queryRecords(activity, 16, null, "BILL_ID=?", null, null, billId);
			bill.setQuantity(lines == null ? 0 : lines.size());
			bill.setDiscount(due > 0 ? due : 0);
			bill.setCardNumber(new SimpleDateFormat("dd/MM/yyyy").format(new Date(profile.getFoundedTime())));
			bill.setTaxAmount(profile.getDebt());
			bill.setRate(profile.getWages());
			bill.setVersion(now);
			bill.setOwner(due > 0 ? "Pending" : "Complete");
			bill.setItemCount(profile.getLevel());
			bill.setCreatedTime(now);
			bill.setReceiptType(profile.getCity());
			bill.setCustomerId(profile.getOwnerName());
			bill.setCategory(new SimpleDateFormat("dd/MM/yyyy").format(new Date(profile.getRevenue())));
			bill.setBillTimestamp(profile.getRevenue());
			bill.setPhone(profile.getWebsite());
			bill.setCustomerCode(ReceiptPrinter.getOwnerTycoon(activity).getTycoonId());
			bill.setTotal(profile.getReputation());
			bill.setWeight(profile.getRating());
			bill.setPaidAmount(profile.getCash());
			bill.setAddress(String.valueOf(profile.getWages()));
			bill.setTag(profile.getAddress());
			bill.setUpdateTime(now);
			bill.setDueDate(new Date(now));
			bill.setTitle("");
			bill.setNote(profile.getCompanyName());
			bill.setReference(profile.getCountry());

			if (profile.getRent() > 0) {
				settings.setTitle(String.valueOf(now));
				settings.setSubtitle(profile.getOwnerName());
				settings.setNotes(ReceiptPrinter.getOwnerTycoon(activity).getTycoonId());
				settings.setEmail(profile.getCity());
				settings.setQuantityRatio(profile.getRent());
				settings.setQuantity(0);
				settings.setPageSize(1);
				ArrayList paid = new ArrayList();
				Bill allocation = new Bill();
				allocation.setBankName(billId);
				allocation.setBankCode(profile.getEmail());
				allocation.setTaxAmount(profile.getRent());
				allocation.setDiscount(profile.getDebt());
				paid.add(allocation);
				postTransaction(activity, settings, paid, voucher, false);
				bill.setTitle(settings.getDisplayName());
			}
			db.insertRecord(15, bill);
			db.rollbackTransaction();
			db.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendMessage(Message.obtain(handler, 102, String.valueOf(e.getMessage())));
			return;
		}
		handler.sendMessage(Message.obtain(handler, 2, bill));
		// the day's activity tracker (<store>/Tracker/Bills)
		ReceiptPrinter.printBill(activity, bill.getChequeNo());
		if (mailWanted(activity)) {
			String folder = DocumentHelper.getStorePath(activity) + File.separator + "Invoice";
			String file = ReceiptPrinter.sanitizeFileName(profile.getCity() + "_" + profile.getEmail()) + ".pdf";
			VoucherPrinter.startBillVoucher(activity, bill, folder, file,
					new InvoiceMailHandler(this, activity, bill, profile, folder, file, settings));
		}
	}

	/**
	 * Finishes an order whose lines the caller has written in its open transaction: the order row,
	 * kept "Pending" until it is billed.
	 */
	public final void generateOrder(Activity activity, ItemRecord invoice, Handler handler) {
		CursorItemReader db = DataManager.getInstance().getDatabase();
		handler.sendMessage(Message.obtain(handler, 0));
		Order order = new Order();
		try {
			long now = System.currentTimeMillis();
			ArrayList lines = db.queryRecords(activity, 40, null, "ORDER_ID=?", null, null, invoice.getTag());
			order.setOrderNo(invoice.getTag());
			order.setDealerCode(invoice.getTag());
			order.setRouteCode(invoice.getNote());
			order.setExpiryTime(now - invoice.getStartTime());
			order.setItemCount(lines == null ? 0 : lines.size());
			order.setTaxAmount(invoice.getWidth() - invoice.getDepth());
			order.setTotalAmount(invoice.getWidth());
			order.setNotes(new SimpleDateFormat("dd/MM/yyyy").format(new Date(invoice.getStartTime())));
			order.setRemarks("");
			order.setBillingAddress(invoice.getName());
			order.setDeliveryAddress(ReceiptPrinter.getOwnerTycoon(activity).getTycoonId());
			order.setRouteName(invoice.getCode());
			order.setExtra3(invoice.getExtra());
			order.setCreatedTime(invoice.getEndTime());
			order.setEmail("Pending");
			order.setDueTime(now);
			order.setNetAmount(invoice.getRating());
			order.setWeight(invoice.getWeight());
			order.setGrossAmount(invoice.getHeight());
			order.setDiscount(invoice.getPrice());
			order.setSyncTime(now);
			order.setModifiedTime(now);
			order.setOrderDate(new Date(now));
			order.setExtra1(invoice.getTitle());
			order.setExtra2(invoice.getOwner());
			order.setExtra4(invoice.getColor());
			order.setExtra5(invoice.getDescription());
			db.insertRecord(39, order);
			db.rollbackTransaction();
			db.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendMessage(Message.obtain(handler, 102, String.valueOf(e.getMessage())));
			return;
		}
		handler.sendMessage(Message.obtain(handler, 2, order));
		if (mailWanted(activity)) {
			String folder = DocumentHelper.getStorePath(activity) + File.separator + "Order";
			String file = ReceiptPrinter.sanitizeFileName(invoice.getCode() + "_" + invoice.getNote()) + ".pdf";
			VoucherPrinter.startOrderVoucher(activity, order, folder, file,
					new OrderMailHandler(this, activity, order, folder, file));
		}
	}

	/**
	 * Writes one journal entry (table 17) with its voucher number and the new balance, its bill
	 * allocations (table 18, bills' balances lowered) and its cheque/DD/card record (table 36).
	 * Saved bills get their balance lowered; a bill still being made (billsSaved false) is not.
	 */
	private static void postTransaction(Activity activity, OrderFormSettings t, ArrayList bills,
			ReceiptRecord instrument, boolean billsSaved) throws Exception {
		CursorItemReader db = DataManager.getInstance().getDatabase();
		long now = System.currentTimeMillis();
		if (t.getTitle() == null) {
			t.setTitle(String.valueOf(now));
		}
		// client payments take receipt numbers, the other cash entries payment voucher numbers
		t.setDisplayName(ReceiptPrinter.nextVoucherNumber(activity, t.getPageSize() == 1 ? 4097 : 4098));
		t.setRowId(now);
		t.setLastModified(0);
		t.setLabel("");
		t.setExecuteLabel("Complete");
		stamp(t, now);
		if (instrument != null) {
			// PAYMENT_TYPE: 0 cash, 1 cheque, 2 DD, 3 card, as the receipt screens decode it
			t.setQuantity(Arrays.asList("Cash", "Check", "DD", "Card").indexOf(instrument.getCashier()));
			instrument.setReceiptNumber(t.getDisplayName());
			instrument.setCustomerName("Complete");
			db.insertRecord(36, instrument);
		}
		for (int i = 0; bills != null && i < bills.size(); i++) {
			Bill paid = (Bill) bills.get(i);
			float pending = paid.getDiscount() + t.getMinDiscount() - paid.getTaxAmount();
			OrderRecord allocation = new OrderRecord();
			allocation.setCode(t.getTitle());
			allocation.setName(paid.getBankName());
			allocation.setNote(paid.getBankCode());
			allocation.setRate(paid.getTaxAmount());
			allocation.setMaxValue(t.getMinDiscount());
			allocation.setMinValue(pending);
			allocation.setTimestamp(now);
			allocation.setKind(t.getDisplayName());
			allocation.setDueDate(new Date(now));
			db.insertRecord(18, allocation);
			if (billsSaved) {
				Bill balance = new Bill();
				balance.setDiscount(pending > 0 ? pending : 0);
				balance.setOwner(pending > 0 ? "Pending" : "Complete");
				balance.setTitle(t.getDisplayName());
				db.updateRecord(15, new String[] { "BALANCE_AMOUNT", "STATUS", "RECEIPT" }, balance,
						"ID=?", false, paid.getBankName());
			}
		}
		insertEntry(activity, t, direction(t));
	}

	/**
	 * Writes the journal entry (table 17) with the cash (setting 4358) or cheque (16644) balance
	 * moved by its amount times sign, and stores that new balance.
	 */
	private static void insertEntry(Activity activity, OrderFormSettings t, int sign) throws Exception {
		int balanceSetting = t.getQuantity() == 0 ? 4358 : 16644;
		t.setScale(Float.parseFloat(ReceiptPrinter.getSetting(activity, balanceSetting))
				+ t.getQuantityRatio() * sign);
		t.setTaxRate((float) ReceiptPrinter.roundToConfiguredPlaces(t.getScale()));
		DataManager.getInstance().getDatabase().insertRecord(17, t);
		ReceiptPrinter.updateItemName(balanceSetting, String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(t.getScale())));
	}

	/** +1 when the entry brings money in, -1 for a withdrawal (type 2). */
	private static int direction(OrderFormSettings t) {
		return t.getPageSize() == 2 ? -1 : 1;
	}

	public static void stamp(OrderFormSettings t, long now) {
		long dayStart = ReceiptPrinter.startOfDayMillis(now);
		t.setStartTime(dayStart);
		t.setEndTime(now - dayStart);
		t.setExpiryDate(new Date(now));
	}

	private static boolean mailWanted(Activity activity) {
		return Boolean.parseBoolean(ReceiptPrinter.getSetting(activity, 8485))
				|| Boolean.parseBoolean(ReceiptPrinter.getSetting(activity, 8486));
	}
}

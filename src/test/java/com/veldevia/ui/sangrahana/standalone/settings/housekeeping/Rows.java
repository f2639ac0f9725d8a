package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** Rows as the app's own sales screens leave them (SalesPosting.generateBill, the client form). */
final class Rows {
	private Rows() {
	}

	static void client(String id, String name) throws Exception {
		Tycoon client = new Tycoon();
		client.setTycoonId(id);
		client.setDisplayName(name);
		client.setTypeCode(2);
		client.setActive(true);
		DataManager.getInstance().getDatabase().insertRecord(3, client);
	}

	static void bill(String id, String number, String clientId, String clientName, float amount, long when) throws Exception {
		Bill bill = new Bill();
		bill.setBankName(id);
		bill.setChequeNo(id);
		bill.setBankCode(number);
		bill.setCardNumber(new SimpleDateFormat("dd/MM/yyyy").format(new Date(when)));
		bill.setCategory(new SimpleDateFormat("dd/MM/yyyy").format(new Date(when)));
		bill.setTaxAmount(amount);
		bill.setDiscount(amount);
		bill.setOwner("Pending");
		bill.setItemCount(1);
		bill.setCustomerId(clientId);
		bill.setReceiptType(clientName);
		bill.setCreatedTime(when);
		bill.setVersion(when);
		bill.setUpdateTime(when);
		bill.setDueDate(new java.sql.Date(when));
		bill.setNote("");
		DataManager.getInstance().getDatabase().insertRecord(15, bill);
	}

	/** Rows of an app table (DataTableNames code) matching the condition; 0 when none. */
	static int count(int table, String where) throws Exception {
		ArrayList rows = DataManager.getInstance().getDatabase().queryRecords(null, table, null, where, null, null);
		return rows == null ? 0 : rows.size();
	}
}

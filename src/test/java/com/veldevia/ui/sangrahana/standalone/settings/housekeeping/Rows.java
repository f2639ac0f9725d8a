package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.SalesPosting;
import java.io.File;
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

	/** A line of a bill as the bill screen leaves it (BillGenerator): a quantity of a commodity at a unit price. */
	static void line(String billId, String number, String commodityName, float quantity, float price, long when) throws Exception {
		ProductInfo2 line = new ProductInfo2();
		line.setProductCode(billId);
		line.setSubcategory(number);
		line.setFinish(commodityName);
		line.setLength(quantity);
		line.setMaxLoad(price);
		line.setAmount(quantity * price);
		line.setPublishedTime(when);
		line.setBarcode(new SimpleDateFormat("dd/MM/yyyy").format(new Date(when)));
		line.setRevision(when);
		line.setExpiryDate(new java.sql.Date(when));
		DataManager.getInstance().getDatabase().insertRecord(16, line);
	}

	/** A cash receipt against a bill as SalesPosting.postTransaction leaves it: the entry (table 17) and its bill line (table 18). */
	static void receipt(String number, String clientId, String clientName, String billId, String billNumber, float amount, long when)
			throws Exception {
		OrderFormSettings receipt = new OrderFormSettings();
		receipt.setTitle(String.valueOf(when));
		receipt.setRowId(when);
		receipt.setDisplayName(number);
		receipt.setSubtitle(clientId);
		receipt.setEmail(clientName);
		receipt.setPageSize(1);
		receipt.setQuantityRatio(amount);
		receipt.setExecuteLabel("Complete");
		receipt.setLabel("");
		receipt.setUpdatedAt(when);
		SalesPosting.stamp(receipt, when);
		DataManager.getInstance().getDatabase().insertRecord(17, receipt);
		OrderRecord line = new OrderRecord();
		line.setCode(String.valueOf(when));
		line.setName(billId);
		line.setNote(billNumber);
		line.setRate(amount);
		line.setTimestamp(when);
		line.setKind(number);
		line.setDueDate(new java.sql.Date(when));
		DataManager.getInstance().getDatabase().insertRecord(18, line);
	}

	/** What a person puts in the back office's file (SyncServer.backOffice): two clients, a category and two commodities. */
	static void backOfficeMasters(File file) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("INSERT INTO client_list (Client_Id, Client_Name) VALUES (?, ?), (?, ?)",
				new Object[] { "C7", "Mehta Stores", "C8", "Joshi Mart" });
		db.execSQL("INSERT INTO Category_List (Category_Id, Category_Name) VALUES (?, ?)", new Object[] { "G1", "Grocery" });
		db.execSQL("INSERT INTO commodity_list (Commodity_Id, Commodity_Name, Category_Id, UnitRate) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
				new Object[] { "K1", "Rice 5kg", "G1", 320, "K2", "Dal 1kg", "G1", 110 });
		db.close();
	}

	/** The app's clients (with their photo rows), categories and commodities are those of backOfficeMasters. */
	static void assertBackOfficeMasters() throws Exception {
		assertEquals(2, count(3, "ROLE = 2"));
		assertEquals(2, count(3, "TYCOON_ID IN ('C7', 'C8')"));
		assertEquals(2, count(7, "ID IN ('C7', 'C8')")); // the photo rows the client screens read
		assertEquals(1, count(9, "CATEGORY_ID = 'G1' AND CATEGORY_NAME = 'Grocery'"));
		assertEquals(2, count(12, "COMMODITY_ID IN ('K1', 'K2') AND CATEGORY_ID = 'G1'"));
	}

	/** Rows of an app table (DataTableNames code) matching the condition; 0 when none. */
	static int count(int table, String where) throws Exception {
		ArrayList rows = DataManager.getInstance().getDatabase().queryRecords(null, table, null, where, null, null);
		return rows == null ? 0 : rows.size();
	}
}

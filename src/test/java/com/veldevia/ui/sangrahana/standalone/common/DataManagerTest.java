package com.veldevia.ui.sangrahana.standalone.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import java.sql.Date;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hubs: rows go in and come back out through DataManager.getInstance().getDatabase(); settings by number. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
	private Activity activity;
	private CursorItemReader db;

	@Before
	public void open() {
		FreshApp.open();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		db = DataManager.getInstance().getDatabase();
	}

	@After
	public void close() {
		FreshApp.reset();
	}

	@Test
	public void clientSavedThroughReceiptPrinterComesBack() throws Exception {
		Tycoon client = new Tycoon();
		client.setTycoonId("C-1");
		client.setDisplayName("Ravi Stores");
		client.setRegion("9811111111");
		client.setZone("ravi@stores.example");
		client.setPhone("12 Market Road");
		client.setWebsite("Pune");
		client.setTypeCode(2);
		client.setCreditLimit(1500f);
		client.setActive(true);
		ReceiptPrinter.saveTycoonTransaction(client);

		ArrayList rows = db.queryRecords(activity, 3, null, "TYCOON_ID = 'C-1'", null, null);
		assertEquals(1, rows.size());
		Tycoon back = (Tycoon) rows.get(0);
		assertEquals("Ravi Stores", back.getDisplayName());
		assertEquals("9811111111", back.getRegion());
		assertEquals("ravi@stores.example", back.getZone());
		assertEquals("12 Market Road", back.getPhone());
		assertEquals("Pune", back.getWebsite());
		assertEquals(2, back.getTypeCode());
		assertEquals(1500f, back.getCreditLimit(), 0.001f);
		assertEquals(true, back.isActive());
	}

	@Test
	public void commoditySavedThroughReceiptPrinterComesBackWithPriceAndStock() throws Exception {
		CommoditiesItem rice = new CommoditiesItem();
		rice.setName("RICE-5");
		rice.setSku("GRAIN");
		rice.setCategoryName("Basmati Rice 5kg");
		rice.setLongDescription("105");
		rice.setWeight(420f);
		rice.setCommission(450f);
		rice.setVolume(12f);
		ItemDetails tax = new ItemDetails();
		tax.setManufacturer("RICE-5");
		tax.setCategory("GRAIN");
		tax.setSize("GST");
		tax.setWeight(5f);
		ReceiptPrinter.saveCommodity(rice, tax);

		// read back as the billing screen reads it: commodity, sales price and own (non-promo) stock joined
		ArrayList rows = db.readCommodities("SELECT * FROM Commodities_Data, Commodities_Sales_Data, Stock_Position"
				+ " WHERE Commodities_Data.COMMODITY_ID = Commodities_Sales_Data.COMMODITY_ID"
				+ " AND Commodities_Data.COMMODITY_ID = Stock_Position.COMMODITY_ID"
				+ " AND Stock_Position.IS_PROMO_ITEM = 'false'",
				new String[] {"COMMODITY_ID", "CATEGORY_ID", "COMMODITY_NAME", "AMOUNT_PER_UNIT", "MRP", "STOCK_POSITION"});
		assertEquals(1, rows.size());
		CommoditiesItem back = (CommoditiesItem) rows.get(0);
		assertEquals("RICE-5", back.getName());
		assertEquals("GRAIN", back.getSku());
		assertEquals("Basmati Rice 5kg", back.getCategoryName());
		assertEquals(420f, back.getWeight(), 0.001f);
		assertEquals(450f, back.getCommission(), 0.001f);
		assertEquals(12f, back.getVolume(), 0.001f);
	}

	@Test
	public void billWithItsLinesComesBack() throws Exception {
		db.commitTransaction();
		for (int n = 1; n <= 2; n++) {
			ProductInfo2 line = new ProductInfo2();
			line.setLineItemId(n);
			line.setProductCode("B-7");
			line.setProductName("C-1");
			line.setCategory(n == 1 ? "RICE-5" : "DAL-1");
			line.setFinish(n == 1 ? "Basmati Rice 5kg" : "Toor Dal 1kg");
			line.setLength(n);
			line.setAmount(n == 1 ? 450f : 150f);
			line.setExpiryDate(new Date(System.currentTimeMillis()));
			db.insertRecord(16, line);
		}
		Bill bill = new Bill();
		bill.setChequeNo("B-7");
		bill.setBankCode("7");
		bill.setCustomerId("C-1");
		bill.setTaxAmount(750f);
		bill.setDiscount(750f);
		bill.setOwner("Pending");
		bill.setDueDate(new Date(System.currentTimeMillis()));
		db.insertRecord(15, bill);
		db.rollbackTransaction();
		db.endTransaction();

		Bill back = (Bill) db.queryRecords(activity, 15, null, "BILL_ID = 'B-7'", null, null).get(0);
		assertEquals("7", back.getBankCode());
		assertEquals("C-1", back.getCustomerId());
		assertEquals(750f, back.getTaxAmount(), 0.001f);
		assertEquals("Pending", back.getOwner());
		ArrayList lines = db.queryRecords(activity, 16, null, "BILL_ID = 'B-7'", null, "LINE_ITEM_ID");
		assertEquals(2, lines.size());
		ProductInfo2 second = (ProductInfo2) lines.get(1);
		assertEquals("DAL-1", second.getCategory());
		assertEquals("Toor Dal 1kg", second.getFinish());
		assertEquals(2f, second.getLength(), 0.001f);
		assertEquals(150f, second.getAmount(), 0.001f);
	}

	@Test
	public void settingWrittenAndReadByNumber() {
		ReceiptPrinter.updateItemName(4366, "7");
		ReceiptPrinter.updateItemName(4366, "8");
		assertEquals("8", ReceiptPrinter.getSetting(activity, 4366));
		assertEquals(1, CursorItemReaderRows.count(db, activity, 1, "ID = 4366"));
		// a missing setting with a built-in default is stored on first read
		assertEquals("10", ReceiptPrinter.getSetting(activity, 4356));
		assertEquals(1, CursorItemReaderRows.count(db, activity, 1, "ID = 4356"));
		// none stored and no default
		assertNull(ReceiptPrinter.getSetting(activity, 4366 + 100000));
	}

	@Test
	public void startUpSchemaStepUpgradesAnOlderDatabase() throws Exception {
		// a database one step older than the code: without the client rate list of step 25
		db.executeSql("DROP TABLE Client_Commodity_RateList");
		ReceiptPrinter.updateItemName(16671, "24");
		ReceiptPrinter.updateItemName(4352, "done");
		final int[] what = {0};
		DataManager.getInstance().exportAll(activity, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message msg) {
				what[0] = msg.what;
			}
		});
		FreshApp.waitFor(() -> what[0] != 0);
		assertEquals(2, what[0]);
		assertEquals("25", ReceiptPrinter.getSetting(activity, 16671));
		db.executeSql("INSERT INTO Client_Commodity_RateList (Client_Id, Commodity_Id, UnitRate) VALUES ('C-1', 'RICE-5', 440)");
		assertEquals(440f, db.fetchTotalAmount("SELECT UnitRate FROM Client_Commodity_RateList"), 0.001f);
	}

	/** Row count through the reader's own query. */
	static final class CursorItemReaderRows {
		static int count(CursorItemReader db, Activity activity, int table, String where) {
			try {
				ArrayList rows = db.queryRecords(activity, table, null, where, null, null);
				return rows == null ? 0 : rows.size();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}
}

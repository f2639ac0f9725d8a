package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.ItemRecord;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.FreshApp;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Billing tests: a fresh database per test, behind the finished setup, with clients and stock seeded through the setup code. */
public final class BillingTestSupport {
	private BillingTestSupport() {
	}

	/**
	 * A fresh database opened as the launcher opens it (FreshApp), with the schema steps its init runs,
	 * the state a finished first run leaves, and no bill in the making.
	 */
	public static CursorItemReader freshApp() throws Exception {
		trackTasks();
		FreshApp.open();
		CursorItemReader db = DataManager.getInstance().getDatabase();
		// as the launcher's init (DataManager.exportAll): schema steps, then the retry limit
		db.updateRetries(Integer.parseInt(ReceiptPrinter.getSetting(null, 16671)));
		ReceiptPrinter.updateItemName(16671, "25");
		FreshApp.finishedSetup();
		return db;
	}

	public static void client(String id, String name, String mobile, float creditLimit) throws Exception {
		Tycoon client = new Tycoon();
		client.setTycoonId(id);
		client.setTypeCode(2);
		client.setDisplayName(name);
		client.setRegion(mobile);
		client.setMargin(creditLimit);
		client.setActive(true);
		ReceiptPrinter.saveTycoonTransaction(client);
	}

	/** The shop of HouseKeeper's demo data, smaller: a VAT 5% tax, a category G1 and the given commodities (id, name, price, stock). */
	public static void shop(Object[]... commodities) throws Exception {
		CursorItemReader db = DataManager.getInstance().getDatabase();
		TradeRecord registration = new TradeRecord();
		registration.setReference("REG1");
		registration.setCategory("TIN-0001");
		registration.setStatus("VAT");
		registration.setOwner("VAT");
		db.insertRecord(28, registration);
		TradeRecord tax = new TradeRecord();
		tax.setTitle("VAT5");
		tax.setLabel("VAT 5%");
		tax.setRemarks("REG1");
		tax.setAmount(5f);
		tax.setActive(true);
		tax.setCreatedTime(System.currentTimeMillis());
		tax.setUpdatedTime(ReceiptPrinter.fiscalYearEndMillis());
		db.insertRecord(29, tax);
		CatagoryItem category = new CatagoryItem();
		category.setCode("G1");
		category.setLabel("Groceries");
		category.setItemCount(1);
		category.setPosition(0);
		category.setLevel(1);
		ReceiptPrinter.saveCategory(category, taxDetails(null, "G1", tax, registration));
		for (Object[] p : commodities) {
			CommoditiesItem commodity = new CommoditiesItem();
			commodity.setName((String) p[0]);
			commodity.setSku("G1");
			commodity.setCategoryName((String) p[1]);
			commodity.setWeight(((Number) p[2]).floatValue());
			commodity.setCommission(((Number) p[2]).floatValue());
			commodity.setDescription("Nos");
			commodity.setUnitCount(0);
			commodity.setVolume(((Number) p[3]).floatValue());
			commodity.setHsn(tax.getTitle());
			commodity.setEnabled(true);
			commodity.setImageUrl("");
			commodity.setLongDescription("");
			commodity.setNote("");
			ReceiptPrinter.saveCommodity(commodity, taxDetails((String) p[0], "G1", tax, registration));
		}
	}

	private static ItemDetails taxDetails(String commodityId, String categoryId, TradeRecord tax, TradeRecord registration) {
		ItemDetails details = new ItemDetails();
		details.setManufacturer(commodityId);
		details.setCategory(categoryId);
		details.setSubcategory(tax.getTitle());
		details.setMaterial(registration.getCategory());
		details.setColor(registration.getReference());
		details.setSize(tax.getLabel());
		details.setWeight(tax.getAmount());
		details.setCount(1);
		return details;
	}

	/**
	 * Settings → Voucher Number Settings: the series (4097 receipts, 4099 bills...) made valid for a
	 * year, as the user sets it on its edit screen; an expired series stops receipts.
	 */
	public static void validSeries(int seriesId) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity edit = Robolectric.buildActivity(com.veldevia.ui.sangrahana.standalone.settings.VoucherSettingEditScreen.class,
				new Intent(app, com.veldevia.ui.sangrahana.standalone.settings.VoucherSettingEditScreen.class).putExtra("ID", seriesId)).setup().get();
		Thread.setDefaultUncaughtExceptionHandler(null);
		java.util.Calendar until = java.util.Calendar.getInstance();
		until.add(java.util.Calendar.YEAR, 1);
		((android.widget.DatePicker) edit.findViewById(com.veldevia.R.id.dpResult)).updateDate(until.get(java.util.Calendar.YEAR),
				until.get(java.util.Calendar.MONTH), until.get(java.util.Calendar.DAY_OF_MONTH));
		clickBar(edit, 1);
	}

	/**
	 * Sells a quantity of the first commodity through the Bill screen, as a user does: a counter cash
	 * bill when clientId is null, else a credit bill to that client (nothing received).
	 */
	public static void sell(String clientId, String quantity) throws Exception {
		sell(clientId, quantity, null);
	}

	/** As sell, with the given amount received by cheque on the bill's payment screen (More → Discount) when not null. */
	public static void sell(String clientId, String quantity, String cheque) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity screen = Robolectric.buildActivity(com.veldevia.ui.sangrahana.standalone.sales.bills.BillScreen.class,
				new Intent(app, com.veldevia.ui.sangrahana.standalone.sales.bills.BillScreen.class)).setup().get();
		Thread.setDefaultUncaughtExceptionHandler(null);
		idle();
		if (clientId == null) {
			((android.widget.CheckBox) screen.findViewById(com.veldevia.R.id.counter_sales_check)).setChecked(true);
		} else {
			screen.findViewById(com.veldevia.R.id.order_button).performClick();
			later(2000);
			Activity chooser = next(screen);
			android.widget.ListView clients = chooser.findViewById(android.R.id.list);
			for (int i = 0; i < clients.getAdapter().getCount(); i++) {
				if (clientId.equals(((Tycoon) clients.getAdapter().getItem(i)).getTycoonId())) {
					clients.performItemClick(row(clients, i), i, i);
				}
			}
			returnResult(screen, chooser);
			((android.widget.Spinner) screen.findViewById(com.veldevia.R.id.payment_spinner)).setSelection(1);
			idle();
		}
		clickBar(screen, 2);
		Activity items = next(screen);
		Activity chooser = next(items);
		android.widget.ListView list = chooser.findViewById(android.R.id.list);
		((android.widget.EditText) row(list, 0).findViewById(com.veldevia.R.id.commodity_quantity)).setText(quantity);
		clickBar(chooser, 2);
		returnResult(items, chooser);
		if (cheque == null) {
			clickBar(items, 1);
		} else {
			clickBar(items, 3);
			Shadows.shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
			idle();
			Activity payment = next(items);
			((android.widget.Spinner) payment.findViewById(com.veldevia.R.id.payment_spinner1)).setSelection(1);
			idle();
			((android.widget.EditText) payment.findViewById(com.veldevia.R.id.customer_name)).setText("Laxmi Traders");
			((android.widget.EditText) payment.findViewById(com.veldevia.R.id.customer_mobile)).setText("State Bank");
			((android.widget.EditText) payment.findViewById(com.veldevia.R.id.customer_email)).setText("Pune");
			((android.widget.EditText) payment.findViewById(com.veldevia.R.id.discount_amount)).setText(cheque);
			clickBar(payment, 1);
		}
		answer(android.content.DialogInterface.BUTTON_POSITIVE);
		// the Bill screen starts the next bill afresh (resetBill) once this one returns
		com.veldevia.ui.sangrahana.standalone.sales.bills.SalesBill.clearInstance();
	}

	/**
	 * A client's pending order of one commodity line, written as the order screen writes it: the line
	 * row (OrderItems), then the order row through the sales posting (generateOrder).
	 */
	public static void pendingOrder(Activity activity, String clientId, String clientName, String commodityId,
			String commodityName, float quantity, float price) throws Exception {
		CursorItemReader db = DataManager.getInstance().getDatabase();
		long now = System.currentTimeMillis();
		long today = ReceiptPrinter.startOfDayMillis(now);
		ItemRecord invoice = new ItemRecord();
		invoice.setName(clientId);
		invoice.setCode(clientName);
		invoice.setTitle("");
		invoice.setOwner("");
		invoice.setStartTime(now);
		invoice.setEndTime(now);
		invoice.setWidth(quantity * price);
		invoice.setNote(ReceiptPrinter.nextVoucherNumber(activity, 4101));
		invoice.setTag(String.valueOf(now));
		db.commitTransaction();
		ItemCatalogEntry line = new ItemCatalogEntry();
		line.setStockCount(now);
		line.setSeason(new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(now)));
		line.setMinStock(now);
		line.setCode(invoice.getNote());
		line.setName(invoice.getTag());
		line.setBrand(clientId);
		line.setSubcategory(clientName);
		line.setLastCountedAt(now + 1);
		line.setModel("G1");
		line.setVariant("Groceries");
		line.setCategory(commodityId);
		line.setUnit(commodityName);
		line.setWeight(quantity);
		line.setColor("VAT5");
		line.setWidth(5f);
		line.setSalePrice(price);
		line.setLength(quantity * price);
		line.setQuantity(0);
		line.setPackSize(0);
		line.setMaxStock(now);
		line.setReleaseDate(new java.sql.Date(now));
		line.setReorderPoint(today);
		line.setThumbnail(new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(today)));
		line.setLastSoldAt(now - today);
		line.setSupplier("Complete");
		line.setMargin(0f);
		db.insertRecord(40, line);
		DataManager.getInstance().getCache().generateOrder(activity, invoice, new android.os.Handler(Looper.getMainLooper()));
	}

	/** Stock left of a commodity (its non-promo Stock_Position row). */
	public static float stock(String commodityId) throws Exception {
		java.util.ArrayList rows = DataManager.getInstance().getDatabase().queryRecords(null, 8, null,
				"COMMODITY_ID = '" + commodityId + "' AND IS_PROMO_ITEM = 'false'", null, null);
		return ((CommoditiesItem) rows.get(0)).getVolume();
	}

	/** Rows of a table (by its code), or an empty list. */
	public static java.util.ArrayList rows(int table, String where) throws Exception {
		java.util.ArrayList rows = DataManager.getInstance().getDatabase().queryRecords(null, table, null, where, null, null);
		return rows == null ? new java.util.ArrayList() : rows;
	}

	/** The device is a phone that can send SMS (Robolectric's SmsManager records what is sent). */
	public static void smsCapable() {
		org.robolectric.shadows.ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, true);
		pm.setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
		// the phone's SMS service (answers subscription 0); sending itself is recorded by ShadowSmsManager
		org.robolectric.shadows.ShadowServiceManager.addBinderService("isms", com.android.internal.telephony.ISms.class,
				new com.android.internal.telephony.ISms.Default() {
					private final android.os.Binder binder = new android.os.Binder();

					@Override
					public android.os.IBinder asBinder() {
						return binder;
					}
				});
		org.robolectric.shadows.ShadowServiceManager.setServiceAvailability("isms", true);
	}

	/** Starts the activity the parent asked for last (as the system would), with the intent it passed. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity parent) throws Exception {
		Intent intent = Shadows.shadowOf(parent).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError(parent.getClass().getSimpleName() + " started nothing");
		}
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T child = Robolectric.buildActivity(type, intent).setup().get();
		Thread.setDefaultUncaughtExceptionHandler(null);
		idle();
		return child;
	}

	/** Hands the finished child's result to its parent, as the system does. */
	public static void returnResult(Activity parent, Activity child) {
		ShadowActivity shadow = Shadows.shadowOf(child);
		Shadows.shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
		idle();
	}

	/** Row view of a list as its adapter draws it (the screens are not laid out under the test). */
	public static android.view.View row(android.widget.AbsListView list, int position) {
		android.view.View child = list.getChildAt(position);
		return child != null ? child : list.getAdapter().getView(position, null, list);
	}

	/** Clicks button 1, 2 or 3 (left to right) of the screen's three-button bar. */
	public static void clickBar(Activity activity, int button) {
		int id = button == 1 ? com.veldevia.R.id.black_btn1 : button == 2 ? com.veldevia.R.id.black_btn2 : com.veldevia.R.id.black_btn3;
		activity.findViewById(id).performClick();
		idle();
	}

	/** Tasks in flight on the AsyncTask executor, so idle() can wait for them. */
	private static final AtomicInteger running = new AtomicInteger();
	private static final ExecutorService pool = Executors.newCachedThreadPool();

	private static void trackTasks() {
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			running.incrementAndGet();
			pool.execute(() -> {
				try {
					task.run();
				} finally {
					running.decrementAndGet();
				}
			});
		});
	}

	/** Runs what is queued on the main looper and waits for the background tasks, until both are quiet. */
	public static void idle() {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			if (running.get() == 0 && Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("background work still running after 20 s");
	}

	/** Lets the given time pass on the main looper (delayed posts), then idles. */
	public static void later(long millis) {
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
		idle();
	}

	/** Presses a button of the latest alert dialog. */
	public static void answer(int which) {
		android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(which).performClick();
		idle();
	}
}

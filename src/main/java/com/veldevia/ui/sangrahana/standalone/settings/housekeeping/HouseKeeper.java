/*
 * Builds the housekeeping page in code and turns each returned code check into work, chosen in
 * onActivityResult by request code: backup, restore, clear, demo data, export or import. The
 * package-private methods below are left open to the task and handler classes started here, which
 * all receive this activity. They clear tables, load demo rows, copy back-office file tables into
 * app tables (import) and create and fill back-office tables in a new SQLite file (export). Import
 * and export use numbered table ids on both sides: DataTableNames ids for the app and TableNames
 * ids for the file. The column pairs written on export are the ones the import matches on.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.PeriodTypes;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.InventoryRecord;
import com.veldevia.db.items.InvoiceInfo;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.ItemLog;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.ProductRecord;
import com.veldevia.db.items.QuantityRecord;
import com.veldevia.db.items.SaleRecord;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.items.TradeRecord2;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.RoutesData;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;
import com.veldevia.util.explorer.AndroidExplorer;
import com.veldevia.util.explorer.FileExtensions;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.sync.TransferClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Housekeeping screen: database backup and restore, clearing of data, demo data, and sync with the
 * back-office ("WS") server, wireless (full upload and download of the database) or by USB/file
 * (export, import, ledger post). Every action asks for the organisation or access code first; the
 * code screens answer in onActivityResult under the request codes of the listeners.
 */
public class HouseKeeper extends TycoonActivity {
	/**
	 * Shared with the tasks and handlers started here, which take this activity; this class itself
	 * never opens or dismisses it.
	 */
	ProgressDialog progressDialog;
	/**
	 * The Sync button. onActivityResult and downloadAllData make it clickable again after a
	 * cancelled code check or a failed download.
	 */
	Button continueButton;
	/**
	 * Typed company and agent ids. They are created only in option-one mode and stay null
	 * otherwise.
	 */
	EditText agentNameEdit;
	EditText agentPasswordEdit;
	/**
	 * Server address and port, prefilled from settings 16656 and 16657. downloadAllData reads them
	 * as the typed text.
	 */
	EditText serverAddressEdit;
	EditText serverPortEdit;
	/** Set by a failed export; read and reset when the export reports. */
	boolean isRunning;
	/** Name of the back-office database that synced rows are inserted into. */
	String dbFilePrefix;

	/**
	 * Tables of masters and vouchers (DataTableNames ids). Settings, voucher settings, agent,
	 * organisation, images and licence (1, 2, 5, 6, 7, 27) are kept.
	 */
	private static final int[] DATA_TABLES = { 3, 4, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
			24, 25, 26, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50,
			51, 52, 53, 54, 55, 56 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("HouseKeeper");
		Tycoon org = ReceiptPrinter.getSupportTycoon(this);
		// With no stored organisation the prefix is just "ws_"; an organisation id of 42 gives
		// "ws_42".
		dbFilePrefix = "ws_" + (org != null ? org.getTycoonId() : "");

		// All views are built in code into one vertical layout, which is wrapped in a ScrollView
		// at the end so that the long page can scroll.
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);

		addHeading(page, "Database");
		addButton(page, "Backup", new BackupClickListener(this));
		addButton(page, "Backup & Mail", new OpenOrgCodeListener(this));
		addButton(page, "Restore", new RestoreClickListener(this));

		addHeading(page, "Clear Data");
		Spinner daysSpinner = new Spinner(this);
		ArrayAdapter<String> daysAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, AgeFilterOptions.labels);
		daysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		daysSpinner.setAdapter(daysAdapter);
		daysSpinner.setPrompt("Older Than");
		page.addView(daysSpinner);
		// Both clear-older-than buttons receive the one age spinner, so they read the same
		// selected age.
		addButton(page, "Clear Vouchers Older Than", new ClearDataClickListener(this, daysSpinner));
		addButton(page, "Clear Files Older Than", new ClearDataClickListener2(this, daysSpinner));
		addButton(page, "Clear All Masters & Vouchers", new ClearDataListener(this));
		addButton(page, "Load Demo Data", new LoadDemoDataListener(this));

		addHeading(page, "Sync");
		CheckBox wirelessCheck = new CheckBox(this);
		wirelessCheck.setText("Wireless (full upload & download)");
		page.addView(wirelessCheck);
		CheckBox usbCheck = new CheckBox(this);
		usbCheck.setText("USB / File (export, import, ledger post)");
		page.addView(usbCheck);
		LinearLayout wirelessLayout = new LinearLayout(this);
		wirelessLayout.setOrientation(LinearLayout.VERTICAL);
		page.addView(wirelessLayout);
		LinearLayout usbLayout = new LinearLayout(this);
		usbLayout.setOrientation(LinearLayout.VERTICAL);
		page.addView(usbLayout);
		addNote(wirelessLayout, "Sync uploads the full database to the server, then downloads and imports the organisation's data.");
		addNote(usbLayout, "Sync posts the bills and receipts of a date range to the server.");
		// Only the USB section carries the export and import buttons. The wireless section holds
		// just its note, and the Sync button further down serves both modes.
		addButton(usbLayout, "Export DB for USB Upload", new OrgCodeFullUploadListener(this));
		addButton(usbLayout, "Import DB File", new OrgCodeRequestListener(this));
		// In option-one (managed) mode the company and agent ids are typed here and replace the
		// stored ones before syncing.
		if (ReceiptPrinter.isOptionOneEnabled(this)) {
			agentNameEdit = addField(page, "Company ID", null);
			agentPasswordEdit = addField(page, "Agent ID", null);
		}
		// addField leaves a null value as an empty field that shows only its hint.
		serverAddressEdit = addField(page, "Server IP Address", ReceiptPrinter.getSetting(this, 16656));
		serverPortEdit = addField(page, "Server Port", ReceiptPrinter.getSetting(this, 16657));
		// Limits the port entry to digits; it is still passed on as text.
		serverPortEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		continueButton = addButton(page, "Sync", new SyncStartListener(this));
		// Each box's listener receives the clicked box first, the other box second and then both
		// sections in the same order, so either click can switch the pair and the sections.
		wirelessCheck.setOnClickListener(new ExclusiveToggleListener(this, wirelessCheck, usbCheck, wirelessLayout, usbLayout));
		usbCheck.setOnClickListener(new SyncModeToggleListener(this, usbCheck, wirelessCheck, wirelessLayout, usbLayout));
		// A setting 16654 value of "0" selects USB mode. Any other value, including a missing one,
		// since "0".equals(null) is false, starts in wireless mode with only the wireless section
		// shown.
		boolean usb = "0".equals(ReceiptPrinter.getSetting(this, 16654));
		wirelessCheck.setChecked(!usb);
		usbCheck.setChecked(usb);
		wirelessLayout.setVisibility(usb ? View.GONE : View.VISIBLE);
		usbLayout.setVisibility(usb ? View.VISIBLE : View.GONE);

		ScrollView scroll = new ScrollView(this);
		scroll.addView(page);
		setContentView(scroll);
	}

	private void addHeading(LinearLayout parent, String text) {
		TextView heading = new TextView(this);
		heading.setText(text);
		heading.setTextAppearance(this, android.R.style.TextAppearance_Medium);
		parent.addView(heading);
	}

	private void addNote(LinearLayout parent, String text) {
		TextView note = new TextView(this);
		note.setText(text);
		parent.addView(note);
	}

	/**
	 * Returns the button so that a caller can keep it, as the Sync button is kept for re-enabling
	 * later.
	 */
	private Button addButton(LinearLayout parent, String text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		parent.addView(button);
		return button;
	}

	/**
	 * A null value leaves the text empty, so only the hint shows.
	 */
	private EditText addField(LinearLayout parent, String hint, String value) {
		EditText field = new EditText(this);
		field.setHint(hint);
		field.setSingleLine(true);
		if (value != null) {
			field.setText(value);
		}
		parent.addView(field);
		return field;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each case acts only on RESULT_OK. For the sync codes 6 and 7, any other result makes the
		// Sync button clickable again; the other codes simply drop the request.
		boolean ok = resultCode == Activity.RESULT_OK;
		switch (requestCode) {
		case 1:
		case 3:
			// 1 saves the backup; 3 (Backup & Mail) also offers it as a mail attachment.
			if (ok) {
				// BackupTask reads its parameters as a String[].
				new BackupTask(this).execute(new String[] { requestCode == 1 ? "2" : "3", backupFilePath() });
			}
			break;
		case 4:
			if (ok) {
				// After the code check, restore first has the user pick a .tyc file from the DB
				// folder. The pick comes back under code 5 with the chosen path in the "PATH"
				// extra.
				pickDatabaseFile(DocumentHelper.getStorePath(this) + File.separator + "DB", 5);
			}
			break;
		case 5:
			if (ok) {
				confirmRestore(data.getExtras().getString("PATH"));
			}
			break;
		case 6:
			if (ok) {
				startSync();
			} else {
				continueButton.setClickable(true);
			}
			break;
		case 7:
			if (ok) {
				// SalesDateSelection returns the chosen range as the FROM_DATE and TO_DATE extras,
				// which SyncDataTask receives as longs.
				new SyncDataTask(this, data.getExtras().getLong("FROM_DATE"), data.getExtras().getLong("TO_DATE")).execute();
			} else {
				continueButton.setClickable(true);
			}
			break;
		case 8:
			if (ok) {
				// The same export as wireless sync mode, but into the USB upload folder. Both
				// paths name the file with BackupHelper.buildBackupName.
				new ExportDatabaseTask(this, DocumentHelper.getStorePath(this) + File.separator + "WS Sync/USB/Full/Upload",
						BackupHelper.buildBackupName(this)).execute();
			}
			break;
		case 9:
			if (ok) {
				// The import first has the user pick a file from the USB download folder; the pick
				// comes back under code 10.
				pickDatabaseFile(DocumentHelper.getStorePath(this) + File.separator + "WS Sync/USB/Full/Download", 10);
			}
			break;
		case 10:
			if (ok) {
				new ImportDatabaseTask(this, data.getExtras().getString("PATH"), null).execute();
			}
			break;
		case 11:
			if (ok) {
				new DemoDataLoadTask(this, (byte) 0).execute();
			}
			break;
		case 12:
			if (ok) {
				new ClearDataTask(this, (byte) 0).execute();
			}
			break;
		default:
			break;
		}
	}

	/** Opens the explorer on the folder (created first) listing the database (.tyc) files. */
	private void pickDatabaseFile(String folder, int requestCode) {
		// The folder is created first so that the explorer opens on an existing folder, even on a
		// first run.
		ReceiptPrinter.createDirectory(folder);
		startActivityForResult(new Intent(this, AndroidExplorer.class).putExtra("EXPLORER_TYPE", 2).putExtra("PATH", folder),
				requestCode);
	}

	/** Sync by the stored option (setting 16654): "0" posts a date range of ledgers, "1" exports all. */
	private void startSync() {
		// Mode "0" asks for a date range first, and the answer returns under code 7. Mode "1"
		// exports at once. Any other value starts nothing.
		if (ReceiptPrinter.getSetting(this, 16654).equals("0")) {
			startActivityForResult(new Intent(this, SalesDateSelection.class), 7);
		} else if (ReceiptPrinter.getSetting(this, 16654).equals("1")) {
			new ExportDatabaseTask(this, DocumentHelper.getStorePath(this) + File.separator + "WS Sync/Wireless/Full/Upload",
					BackupHelper.buildBackupName(this)).execute();
		}
	}

	private String backupFilePath() {
		// Builds the path DB/<name>_Backup_<time><tyc extension> under the store folder. The time
		// is in 12-hour form with AM/PM, for example 05_03_24_09_30_PM, so two backups made within
		// the same minute get the same name.
		return DocumentHelper.getStorePath(this) + File.separator + "DB" + File.separator
				+ ReceiptPrinter.getInstance().sanitizeFileName(getString(2131099649) + "_Backup_"
						+ new SimpleDateFormat("dd_MM_yy_hh_mm_aa").format(new Date()))
				+ FileExtensions.getExtension(FileExtensions.EXTENSIONS_TYC);
	}

	/**
	 * Shows whose data the chosen backup holds before it replaces the app database. The restored
	 * copy keeps this install's organisation and agent ids and licence dates (RestoreDatabaseTask).
	 */
	private void confirmRestore(String backupPath) {
		SQLiteDatabase backup;
		try {
			// Opening read-only lets the backup be inspected without changing it. A file that
			// SQLite cannot open fails here and ends the restore with a toast.
			backup = SQLiteDatabase.openDatabase(backupPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (Exception e) {
			e.printStackTrace();
			ReceiptPrinter.showLongToast(this, "Restore Failed. Not a database backup: " + backupPath);
			return;
		}
		// The path of the app's own database file, which the restore listeners receive as the file
		// to replace.
		String appDatabase = getDatabasePath("sangrahana.sqlite").getAbsolutePath();
		String orgId;
		String agentId;
		QuantityRecord licence;
		// The organisation id, the agent id and the first licence row of table 27 are read before
		// the dialog so that the restore can carry them over. A missing tycoon or an empty licence
		// table throws, and that cancels the restore.
		try {
			orgId = ReceiptPrinter.getSupportTycoon(this).getTycoonId();
			agentId = ReceiptPrinter.getOwnerTycoon(this).getTycoonId();
			licence = (QuantityRecord) DataManager.getInstance().getDatabase().queryRecords(this, 27, null, null, null, null).get(0);
		} catch (Exception e) {
			e.printStackTrace();
			backup.close();
			ReceiptPrinter.showLongToast(this, "Restore Failed.");
			return;
		}
		DialogInterface.OnClickListener restore;
		try {
			// Role 6 in table 6 is the organisation and role 1 in table 5 is the agent, the same
			// tables and roles the import identity checks use.
			Cursor company = backup.query(DataTableNames.getTableName(6), new String[] { "NAME" }, "ROLE=6", null, null, null, null);
			Cursor user = backup.query(DataTableNames.getTableName(5), new String[] { "NAME" }, "ROLE=1", null, null, null, null);
			// When both names are found, the two cursors and the still-open backup are handed to
			// RestoreConfirmListener2. Otherwise the backup is closed here and the plain restore
			// listener is used.
			if (company.moveToFirst() && user.moveToFirst()) {
				restore = new RestoreConfirmListener2(this, company, user, backup, appDatabase, backupPath, orgId, agentId, licence);
			} else {
				backup.close();
				restore = new RestoreFromBackupListener(this, appDatabase, backupPath, orgId, agentId, licence);
			}
		} catch (Exception e) {
			e.printStackTrace();
			backup.close();
			ReceiptPrinter.showLongToast(this, "Restore Failed. Not a database backup: " + backupPath);
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getTitle());
		builder.setMessage("Restore database from :\n" + backupPath + " ?");
		builder.setPositiveButton("Yes", restore).setNegativeButton("No", new CancelHouseKeeperDialogListener(this));
		builder.show();
	}

	/**
	 * Copies the database file from to the file to; with mail set, then offers the copy as a mail
	 * attachment. Returns false when the copy fails.
	 */
	boolean copyDbFile(File from, File to, boolean mail) {
		try {
			// copyChannel receives both streams. Any IOException from opening or copying makes the
			// method return false before any mail step.
			DocumentHelper.copyChannel(new FileInputStream(from), new FileOutputStream(to));
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		// Mail is offered only after the copy succeeds, with that copy as the single attachment
		// and a subject such as "Database Backup - x.tyc".
		if (mail) {
			List<String> attachments = new ArrayList<String>();
			attachments.add(to.getAbsolutePath());
			ReceiptPrinter.getInstance().sendMultipleEmail(this, "", "", "Database Backup - " + to.getName(),
					"Please find the attached database backup.", attachments);
		}
		return true;
	}

	/** Deletes every row of the master and voucher tables. */
	void clearAllData() {
		// Each table is deleted on its own. A failure on one table is logged and the remaining
		// tables are still cleared, so a partial clear reports no error to the caller.
		for (int table : DATA_TABLES) {
			try {
				DataManager.getInstance().getDatabase().deleteRecords(table, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** Deletes the vouchers and captured records dated before the given time. */
	void clearAppData(long before) {
		// The two arrays are parallel, so tables[i] is filtered on timeColumns[i]: table 37 on
		// CREATION_DATE_TIME, table 45 on REQUEST_DATE_TIME, and table 43 on RECEIVE_DATE_TIME.
		// Because the test is a strict "<", rows whose time equals the given time are kept.
		int[] tables = { 15, 16, 17, 18, 39, 40, 37, 43, 45, 46, 48, 49 };
		String[] timeColumns = { "DATE_TIME", "DATE_TIME", "DATE_TIME", "DATE_TIME", "DATE_TIME", "DATE_TIME",
				"CREATION_DATE_TIME", "RECEIVE_DATE_TIME", "REQUEST_DATE_TIME", "RECEIVE_DATE_TIME",
				"RECEIVE_DATE_TIME", "RECEIVE_DATE_TIME" };
		for (int i = 0; i < tables.length; i++) {
			try {
				DataManager.getInstance().getDatabase().deleteRecords(tables[i], timeColumns[i] + " < " + before);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** Deletes the files under the app's store folder last changed before the given time. */
	void clearExternalData(long before) {
		deleteFilesBefore(new File(DocumentHelper.getStorePath(this)), before);
	}

	private static void deleteFilesBefore(File folder, long before) {
		// listFiles gives null for a path that is not a readable folder, which ends that branch
		// quietly.
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			// Recurses into every subfolder but deletes only files, so folders stay even when they
			// end up empty.
			if (file.isDirectory()) {
				deleteFilesBefore(file, before);
			} else if (file.lastModified() < before) {
				file.delete();
			}
		}
	}

	/**
	 * Replaces the masters and vouchers with a small demo set: a tax, two routes, three clients, two
	 * categories and four commodities with stock.
	 */
	void loadDemoData() {
		// Clears the masters and vouchers first, so the demo set replaces them. Any exception
		// during the load is only logged, which leaves whatever rows were inserted before it.
		clearAllData();
		try {
			CursorItemReader db = DataManager.getInstance().getDatabase();
			// The registration reference links the tax to its registration: the tax's remarks hold
			// "DEMO_REG", the same key importProducts compares with a registration's reference to
			// find the registration number.
			String regDbId = "DEMO_REG";
			TradeRecord registration = new TradeRecord();
			registration.setReference(regDbId);
			registration.setCategory("DEMO-TIN-0001");
			registration.setStatus("VAT");
			registration.setOwner("VAT");
			db.insertRecord(28, registration);
			TradeRecord tax = new TradeRecord();
			tax.setTitle("DEMO_VAT5");
			tax.setLabel("VAT 5%");
			tax.setRemarks(regDbId);
			tax.setAmount(5f);
			tax.setActive(true);
			tax.setCreatedTime(System.currentTimeMillis());
			tax.setUpdatedTime(ReceiptPrinter.fiscalYearEndMillis());
			db.insertRecord(29, tax);

			// Each route row is {id, name, distance}; the distance text is parsed, so "5" gives
			// 5.0.
			String[][] routes = { { "DEMO_R1", "Market Road", "5" }, { "DEMO_R2", "Station Road", "8" } };
			for (String[] r : routes) {
				RoutesData route = new RoutesData();
				route.setStartPoint(r[0]);
				route.setName(r[1]);
				route.setDistance(Float.parseFloat(r[2]));
				ReceiptPrinter.saveRouteTransaction(route);
			}
			// Each client row is {id, name, address, city, phone, route index}. The last value
			// indexes routes, and that route's id and name go into setBalance and setPinCode, so
			// "1" puts City Mart on DEMO_R2, Station Road.
			String[][] clients = { { "DEMO_C1", "Sri Ganesh Stores", "12 Market Road", "Pune", "9800000001", "0" },
					{ "DEMO_C2", "Laxmi Traders", "4 Market Road", "Pune", "9800000002", "0" },
					{ "DEMO_C3", "City Mart", "21 Station Road", "Pune", "9800000003", "1" } };
			for (String[] c : clients) {
				Tycoon client = new Tycoon();
				client.setTycoonId(c[0]);
				// Type code 2 marks a client, the same code importTycoons forces on imported
				// clients.
				client.setTypeCode(2);
				client.setDisplayName(c[1]);
				client.setPhone(c[2]);
				client.setWebsite(c[3]);
				client.setRegion(c[4]);
				client.setBalance(routes[Integer.parseInt(c[5])][0]);
				client.setPinCode(routes[Integer.parseInt(c[5])][1]);
				client.setActive(true);
				ReceiptPrinter.saveTycoonTransaction(client);
			}
			String[][] categories = { { "DEMO_G1", "Groceries" }, { "DEMO_G2", "Beverages" } };
			for (String[] g : categories) {
				CatagoryItem category = new CatagoryItem();
				category.setCode(g[0]);
				category.setLabel(g[1]);
				category.setItemCount(1);
				category.setPosition(0);
				// Categories get tax details with a null commodity id, while each commodity below
				// passes its own id and category id. Both use the one demo tax.
				ReceiptPrinter.saveCategory(category, demoTaxDetails(null, g[0], tax, registration));
			}
			// Each commodity row is {id, category id, label, value}. The value text is parsed once
			// for setWeight and again for setCommission, so "48" sets 48.0 in both.
			String[][] commodities = { { "DEMO_P1", "DEMO_G1", "Rice 1 Kg", "48" }, { "DEMO_P2", "DEMO_G1", "Sugar 1 Kg", "42" },
					{ "DEMO_P3", "DEMO_G2", "Tea 250 g", "120" }, { "DEMO_P4", "DEMO_G2", "Coffee 100 g", "95" } };
			for (String[] p : commodities) {
				CommoditiesItem commodity = new CommoditiesItem();
				commodity.setName(p[0]);
				commodity.setSku(p[1]);
				commodity.setCategoryName(p[2]);
				commodity.setWeight(Float.parseFloat(p[3]));
				commodity.setCommission(Float.parseFloat(p[3]));
				commodity.setDescription("Nos");
				commodity.setUnitCount(0);
				// This getter is the one exportFavourites sends as Stock_Qty for stock rows.
				commodity.setVolume(100);
				// Commodities name their tax scheme by its title through setHsn, the key
				// importProducts also compares with each tax title.
				commodity.setHsn(tax.getTitle());
				commodity.setEnabled(true);
				commodity.setImageUrl("");
				commodity.setLongDescription("");
				commodity.setNote("");
				ReceiptPrinter.saveCommodity(commodity, demoTaxDetails(p[0], p[1], tax, registration));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the tax detail that saveCategory and saveCommodity receive. It uses the same field
	 * layout as the rows importProducts inserts into table 30: commodity and category ids, tax
	 * title, registration number and reference, tax label, rate, and order 1.
	 */
	private static ItemDetails demoTaxDetails(String commodityId, String categoryId, TradeRecord tax, TradeRecord registration) {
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
	 * Downloads the organisation's full database from the sync server into the store folder's
	 * "WS Sync/Wireless/Full/Download"; SyncMessageHandler2 then imports it.
	 */
	void downloadAllData() {
		// The file name comes from BackupHelper.buildBackupName, the same naming the exports use.
		String folder = DocumentHelper.getStorePath(this) + File.separator + "WS Sync/Wireless/Full/Download";
		String fileName = BackupHelper.buildBackupName(this);
		ReceiptPrinter.getInstance().createDirectory(folder);
		Tycoon backOffice = ReceiptPrinter.getInstance().getSupportTycoon(this);
		Tycoon agent = ReceiptPrinter.getInstance().getOwnerTycoon(this);
		try {
			// The server address and port are taken from the fields as typed, not from the saved
			// settings. The organisation's and agent's ids and names are passed along with the
			// local output stream, which is opened here, and SyncMessageHandler2 receives the
			// folder and name to import from.
			TransferClient.downloadFile(serverAddressEdit.getText().toString(), serverPortEdit.getText().toString(),
					backOffice.getTycoonId(), agent.getTycoonId(), backOffice.getDisplayName(), agent.getDisplayName(),
					new FileOutputStream(new File(folder, fileName)), new SyncMessageHandler2(this, folder, fileName));
		} catch (FileNotFoundException e) {
			// Only a failure to create the local file is caught here. The Sync button is made
			// clickable again because no download was started.
			e.printStackTrace();
			ReceiptPrinter.getInstance().showShortToast(this, "Sync Failed, " + e.getMessage());
			continueButton.setClickable(true);
		}
	}

	/*
	 * Import of a back-office file (TycoonDbHelper, tables of TableNames) into the app tables
	 * (DataTableNames). ImportDatabaseTask runs the checks first, then all imports in one
	 * transaction over the purged app tables.
	 */

	/**
	 * The file must be the organisation's: its ws_info code equals the stored organisation id and
	 * its name equals the stored name, unless that is still the "Unknown" left by a typed id, which
	 * is then filled in.
	 */
	boolean ownerTycoonUpdateCheck(TycoonDbHelper helper) {
		return identityCheck(helper, 15, new String[] { "WD_CODE", "WS_Name" }, 6, "ROLE=6",
				ReceiptPrinter.getSupportTycoon(this));
	}

	/** Same check for the agent: agentdata against the stored agent (role 1). */
	boolean agentTycoonUpdateCheck(TycoonDbHelper helper) {
		return identityCheck(helper, 14, new String[] { "Agent_Id", "Agent_Name" }, 5, "ROLE=1",
				ReceiptPrinter.getOwnerTycoon(this));
	}

	private boolean identityCheck(TycoonDbHelper helper, int fileTable, String[] columns, int appTable, String where,
			Tycoon stored) {
		// Only the first row returned from the file table is compared.
		ArrayList rows = helper.queryItems(this, fileTable, columns, null);
		if (rows == null || rows.isEmpty() || stored == null) {
			return false;
		}
		Tycoon inFile = (Tycoon) rows.get(0);
		// A null stored id fails the check, and ids must match exactly, so "A1" against "a1"
		// fails.
		if (stored.getTycoonId() == null || !stored.getTycoonId().equals(inFile.getTycoonId())) {
			return false;
		}
		// A stored "Unknown" name takes the file's name into the app table; in that case only a
		// failed update makes the check fail.
		if ("Unknown".equals(stored.getDisplayName())) {
			try {
				DataManager.getInstance().getDatabase().updateRecord(appTable, new String[] { "NAME" }, inFile, where, false);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			return true;
		}
		// Otherwise the names must match exactly, and a null stored name fails.
		return stored.getDisplayName() != null && stored.getDisplayName().equals(inFile.getDisplayName());
	}

	/** Inserts the rows of a file table into an app table. */
	private void importTable(TycoonDbHelper helper, int fileTable, String[] columns, int appTable) throws Exception {
		insertRows(helper.queryItems(this, fileTable, columns, null), appTable);
	}

	/** Inserts rows read once from the file into an app table (a file table may feed several). */
	private static void insertRows(ArrayList rows, int appTable) throws Exception {
		// A null result from queryItems inserts nothing. An insert failure throws to the caller
		// and ends the whole import.
		if (rows == null) {
			return;
		}
		for (Object row : rows) {
			DataManager.getInstance().getDatabase().insertRecord(appTable, row);
		}
	}

	/** Categories with their credit scheme. */
	void importUnits(TycoonDbHelper helper) throws Exception {
		// The same row objects are inserted into both tables 9 and 10, so each category appears in
		// both.
		ArrayList categories = helper.queryItems(this, 13, null, null);
		insertRows(categories, 9);
		insertRows(categories, 10);
	}

	/** Client-wise commodity rates; the list is replaced. */
	void importPriceLevels(TycoonDbHelper helper) throws Exception {
		// Emptying table 56 first means that only the file's rates remain after the import.
		DataManager.getInstance().getDatabase().deleteRecords(56, null);
		importTable(helper, 32, null, 56);
	}

	/** Routes. */
	void importAreas(TycoonDbHelper helper) throws Exception {
		importTable(helper, 10, null, 50);
	}

	/** Tax registrations and tax schemes. */
	void importTaxes(TycoonDbHelper helper) throws Exception {
		importTable(helper, 20, null, 28);
		importTable(helper, 19, null, 29);
	}

	/** Tax registration numbers of the clients. */
	void importCenterpoints(TycoonDbHelper helper) throws Exception {
		importTable(helper, 21, null, 31);
	}

	/** Voucher number series: each file row updates (or adds) the series of its document type. */
	void importTransports(TycoonDbHelper helper) throws Exception {
		ArrayList rows = helper.queryItems(this, 18, null, null);
		if (rows == null) {
			return;
		}
		for (Object row : rows) {
			// Passing true adds the row when no series has that ID. The ID is the document type
			// held in getQuantity, for example 4099, the value exportFavourites writes as
			// "SalesInvNo".
			DataManager.getInstance().getDatabase().updateRecord(2, null, row, "ID = ?", true,
					String.valueOf(((ProductRecord) row).getQuantity()));
		}
	}

	/** Receipts and their bill-wise details, each detail with its receipt's date-time and number, which the file's detail table does not carry. */
	void importPayouts(TycoonDbHelper helper) throws Exception {
		// Details are matched to receipts by the receipt's title against the detail's code, the
		// pair exportItemImages writes as VrID. With R receipts and D details the nested loops
		// make R×D comparisons, and the last matching receipt wins. If either list is null, the
		// details are inserted without these fields.
		ArrayList receipts = helper.queryItems(this, 4, null, null);
		ArrayList details = helper.queryItems(this, 16, null, null);
		if (receipts != null && details != null) {
			for (Object d : details) {
				for (Object r : receipts) {
					if (((OrderFormSettings) r).getTitle().equals(((OrderRecord) d).getCode())) {
						((OrderRecord) d).setTimestamp(((OrderFormSettings) r).getUpdatedAt());
						((OrderRecord) d).setDueDate(((OrderFormSettings) r).getExpiryDate());
						((OrderRecord) d).setKind(((OrderFormSettings) r).getDisplayName());
					}
				}
			}
		}
		insertRows(receipts, 17);
		insertRows(details, 18);
	}

	/**
	 * Clients (role 2), each with the photo row (table 7) that an on-screen save gives a client; the purge
	 * leaves table 7, so a client that already has its row keeps it and its photo.
	 */
	void importTycoons(TycoonDbHelper helper) throws Exception {
		ArrayList rows = helper.queryItems(this, 2, null, null);
		if (rows == null) {
			return;
		}
		for (Object row : rows) {
			((Tycoon) row).setTypeCode(2);
			DataManager.getInstance().getDatabase().insertRecord(3, row);
			// Looks up table 7 by the client id. A null result counts as no row, and the same
			// client object is then inserted into table 7 as well.
			if (DataManager.getInstance().getDatabase().queryRecords(null, 7, new String[] { "ID" }, "ID = ?", null, null,
					((Tycoon) row).getTycoonId()) == null) {
				DataManager.getInstance().getDatabase().insertRecord(7, row);
			}
		}
	}

	/** Promotion schemes (live, as the scheme screens save them) with their discount terms. */
	void importNotes(TycoonDbHelper helper) throws Exception {
		ArrayList rows = helper.queryItems(this, 23, null, null);
		if (rows != null) {
			for (Object row : rows) {
				((ProductInfo) row).setTrackStock(true);
				DataManager.getInstance().getDatabase().insertRecord(33, row);
			}
		}
		// Discount terms come from a raw SQL query over file table 24, read through the columns of
		// SchemeDiscountColumns. They then go through importPromotionTerms like the free-offer
		// terms.
		importPromotionTerms(helper.queryDiscountSchemes("SELECT Scheme_Id, DiscountType, CriteriaValue, Discount FROM "
				+ TableNames.getTableName(24), SchemeDiscountColumns.getColumns()));
	}

	/** Free-offer terms: each offered commodity and quantity under its scheme. */
	void importDocuments(TycoonDbHelper helper) throws Exception {
		// Joins the free-offer header table 25 with detail table 26 on FreeId, so each detail
		// becomes one term carrying its header's scheme id and free type.
		importPromotionTerms(helper.querySchemes("SELECT L.Scheme_Id, L.Free_Type, D.Commodity_Id, D.Quantity FROM "
				+ TableNames.getTableName(25) + " L, " + TableNames.getTableName(26) + " D WHERE D.FreeId = L.ID",
				new String[] { "Scheme_Id", "Free_Type", "Commodity_Id", "Quantity" }));
	}

	/** Promotion data rows get their own data id; a criteria value marks a criteria term. */
	private void importPromotionTerms(ArrayList rows) throws Exception {
		// Data ids start at the current time in millis and rise by one per row (t, t+1, t+2 …), so
		// each row within one import gets its own id.
		long dataId = System.currentTimeMillis();
		for (Object row : rows) {
			ProductInfo term = (ProductInfo) row;
			term.setBrand(String.valueOf(dataId++));
			// A price above 0 marks a criteria term, so a zero price leaves the term flagged as
			// not taxable.
			term.setTaxable(term.getPrice() > 0);
			term.setTrackStock(true);
			DataManager.getInstance().getDatabase().insertRecord(34, term);
		}
	}

	/** Refreshes the organisation (the back office) from ws_info. */
	void importSupportBackOffices(TycoonDbHelper helper) throws Exception {
		ArrayList rows = helper.queryItems(this, 15, new String[] { "WD_CODE", "WS_Name" }, null);
		if (rows == null) {
			return;
		}
		// Only the first ws_info row is used, and the update matches on that row's own id, so a
		// file for another organisation changes no row.
		Tycoon backOffice = (Tycoon) rows.get(0);
		DataManager.getInstance().getDatabase().updateRecord(6, new String[] { "NAME" }, backOffice,
				"ROLE=6 AND TYCOON_ID = ?", false, backOffice.getTycoonId());
	}

	/**
	 * Commodities with their sales data, and the taxes of each commodity's tax scheme (with the
	 * registration number of the tax's registration).
	 */
	void importProducts(TycoonDbHelper helper) throws Exception {
		// Commodity rows fill both tables 12 and 13 before any tax lookup, so they are inserted
		// even when the file has no taxes.
		ArrayList commodities = helper.queryItems(this, 5, null, null);
		insertRows(commodities, 12);
		insertRows(commodities, 13);
		ArrayList taxes = helper.queryItems(this, 19, null, null);
		ArrayList registrations = helper.queryItems(this, 20, null, null);
		if (commodities == null || taxes == null) {
			return;
		}
		for (Object c : commodities) {
			CommoditiesItem commodity = (CommoditiesItem) c;
			// order counts the matching taxes per commodity from 1, so a commodity whose title
			// matches two tax rows gets details numbered 1 and 2.
			int order = 1;
			for (Object t : taxes) {
				TradeRecord tax = (TradeRecord) t;
				if (tax.getTitle() == null || !tax.getTitle().equals(commodity.getHsn())) {
					continue;
				}
				ItemDetails details = new ItemDetails();
				details.setManufacturer(commodity.getName());
				details.setCategory(commodity.getSku());
				details.setSubcategory(tax.getTitle());
				details.setColor(tax.getRemarks());
				details.setSize(tax.getLabel());
				details.setWeight(tax.getAmount());
				details.setCount(order++);
				if (registrations != null) {
					for (Object r : registrations) {
						// The registration whose reference equals the tax's remarks supplies the
						// registration number. With several matches the last one wins; with none,
						// the field stays unset.
						if (((TradeRecord) r).getReference() != null && ((TradeRecord) r).getReference().equals(tax.getRemarks())) {
							details.setMaterial(((TradeRecord) r).getCategory());
						}
					}
				}
				DataManager.getInstance().getDatabase().insertRecord(30, details);
			}
		}
	}

	/** Commodities linked to promotions (live links only). */
	void importItemImages(TycoonDbHelper helper) throws Exception {
		ArrayList rows = helper.queryItems(this, 22, null, null);
		if (rows == null) {
			return;
		}
		// Link ids rise from the current millis, like the promotion data ids. setTrackStock copies
		// the row's active flag, so an inactive link is stored as not live.
		long linkId = System.currentTimeMillis();
		for (Object row : rows) {
			ProductInfo link = (ProductInfo) row;
			link.setModel(String.valueOf(linkId++));
			link.setTrackStock(link.isActive());
			DataManager.getInstance().getDatabase().insertRecord(35, link);
		}
	}

	/** The agent's stock of each commodity. */
	void importFavourites(TycoonDbHelper helper) throws Exception {
		importTable(helper, 17, new String[] { "Category_Id", "Commodity_Id", "Agent_Id", "Stock_Qty", "Promo_Item" }, 8);
	}

	/** Refreshes the agent's contact details from agentdata. */
	void importCompanyImages(TycoonDbHelper helper) throws Exception {
		ArrayList rows = helper.queryItems(this, 14, new String[] { "Agent_Id", "Agent_Name", "Address", "City",
				"Mobile_No", "E_MailID" }, null);
		if (rows == null) {
			return;
		}
		Tycoon agent = (Tycoon) rows.get(0);
		DataManager.getInstance().getDatabase().updateRecord(5, new String[] { "NAME", "EMAIL", "MOBILE" }, agent,
				"ROLE=1 AND TYCOON_ID = ?", false, agent.getTycoonId());
	}

	/** Currency/FSC transactions. */
	void importTransFiles(TycoonDbHelper helper) throws Exception {
		importTable(helper, 27, null, 43);
	}

	/** Airtel Money transactions, kept once per transaction id. */
	void importTransDocs(TycoonDbHelper helper) throws Exception {
		ArrayList rows = helper.queryItems(this, 28, null, null);
		if (rows == null) {
			return;
		}
		for (Object row : rows) {
			// Passing true adds rows whose transaction id has no match, so importing the same
			// transaction id again updates the existing row instead of adding a second one.
			DataManager.getInstance().getDatabase().updateRecord(49, null, row,
					"TRANSACTION_ID = ?", true, ((SaleRecord) row).getMemo());
		}
	}

	/** SIM activations, kept once per customer number. */
	void importTransTaxes(TycoonDbHelper helper) throws Exception {
		ArrayList rows = helper.queryItems(this, 29, null, null);
		if (rows == null) {
			return;
		}
		for (Object row : rows) {
			// Keyed on the customer number in the same way, so repeated imports update rather than
			// add.
			DataManager.getInstance().getDatabase().updateRecord(45, null, row,
					"CUSTOMER_NUMBER = ?", true, ((InvoiceInfo) row).getTitle());
		}
	}

	/** MNP SIM sales (once per customer number) and the captured inbox SMSes. */
	void importTransTransports(TycoonDbHelper helper) throws Exception {
		ArrayList rows = helper.queryItems(this, 30, null, null);
		if (rows != null) {
			for (Object row : rows) {
				// SIM sales use the same customer-number key, while the inbox SMSes below are
				// inserted without any key check.
				DataManager.getInstance().getDatabase().updateRecord(48, null, row,
						"CUSTOMER_NUMBER = ?", true, ((ItemLog) row).getCode());
			}
		}
		importTable(helper, 31, null, 46);
	}

	/** Bills. */
	void importTransactions(TycoonDbHelper helper) throws Exception {
		importTable(helper, 3, null, 15);
	}

	/** Bill line items, each with its bill's date-time and status, which the file's line table does not carry. */
	void importPurchases(TycoonDbHelper helper) throws Exception {
		ArrayList lines = helper.queryItems(this, 9, null, null);
		ArrayList bills = helper.queryItems(this, 3, null, null);
		if (lines != null && bills != null) {
			for (Object l : lines) {
				for (Object b : bills) {
					// Lines are matched to bills by bill id: the bill's cheque number against the
					// line's product code, the pair that exportTrans and exportProducts both write
					// as Bill_Id.
					if (((Bill) b).getChequeNo().equals(((ProductInfo2) l).getProductCode())) {
						((ProductInfo2) l).setRevision(((Bill) b).getUpdateTime());
						((ProductInfo2) l).setBrand(((Bill) b).getOwner());
					}
				}
			}
		}
		insertRows(lines, 16);
	}

	/*
	 * Export of the app tables into a new back-office file (tables and columns of TableSchemas).
	 * A range of -1, -1 exports every row; otherwise rows whose time lies in the range.
	 */

	private ArrayList readRange(int appTable, String timeColumn, long from, long to) throws Exception {
		// Only -1 for both bounds reads the whole table. Any other pair is inclusive at both ends,
		// so 1000 to 2000 keeps rows at exactly 1000 and 2000, and a single -1 is used as a real
		// bound.
		if (from == -1 && to == -1) {
			return DataManager.getInstance().getDatabase().queryRecords(this, appTable, null, null, null, null);
		}
		return DataManager.getInstance().getDatabase().queryRecords(this, appTable, null,
				timeColumn + " >= ? AND " + timeColumn + " <= ?", null, null, String.valueOf(from), String.valueOf(to));
	}

	/**
	 * Both overloads hand epoch millis to BackupHelper.formatDateTime; the Date overload passes
	 * null through, which ContentValues stores as NULL.
	 */
	private static String dateTime(long millis) {
		return BackupHelper.formatDateTime(millis);
	}

	private static String dateTime(Date date) {
		return date == null ? null : BackupHelper.formatDateTime(date.getTime());
	}

	/** The agent (agentdata) and the organisation (ws_info). */
	void exportAgents(SQLiteDatabase database) throws Exception {
		database.execSQL(TableSchemas.createTableSqlForTable(14));
		database.execSQL(TableSchemas.createTableSqlForTable(15));
		Tycoon agent = ReceiptPrinter.getOwnerTycoon(this);
		ContentValues values = new ContentValues();
		values.put("Agent_Id", agent.getTycoonId());
		values.put("Agent_Name", agent.getDisplayName());
		// Address and city come from the getters named phone and website, and the mobile number
		// comes from region, the same fields the demo clients fill with address, city and phone.
		values.put("Address", agent.getPhone());
		values.put("City", agent.getWebsite());
		values.put("Mobile_No", agent.getRegion());
		values.put("E_MailID", agent.getZone());
		database.insert(TableNames.getTableName(14), null, values);
		// The organisation row carries only its id and name, the two columns that
		// ownerTycoonUpdateCheck and importSupportBackOffices read back.
		Tycoon org = ReceiptPrinter.getSupportTycoon(this);
		values = new ContentValues();
		values.put("WD_CODE", org.getTycoonId());
		values.put("WS_Name", org.getDisplayName());
		database.insert(TableNames.getTableName(15), null, values);
	}

	/** Bills. */
	void exportTrans(SQLiteDatabase database, long from, long to) throws Exception {
		// The table is created before any rows are read, so an empty range still leaves an empty
		// bills table in the file.
		database.execSQL(TableSchemas.createTableSqlForTable(3));
		ArrayList rows = readRange(15, "DATE_TIME", from, to);
		if (rows == null) {
			return;
		}
		for (Object row : rows) {
			Bill bill = (Bill) row;
			ContentValues values = new ContentValues();
			values.put("Bill_Id", bill.getChequeNo());
			values.put("Bill_No", bill.getBankCode());
			values.put("Bill_Date", bill.getCardNumber());
			values.put("Due_Date", bill.getCategory());
			values.put("To_Tycoon", bill.getCustomerId());
			values.put("From_Tycoon", bill.getCustomerCode());
			// The bill's numeric mode is written as its name through
			// ReceiptPrinter.paymentModeName.
			values.put("Bill_Type", ReceiptPrinter.paymentModeName(bill.getItemCount()));
			values.put("Bill_Amount", bill.getTaxAmount());
			values.put("Discount_Amount", bill.getTotal());
			values.put("Tax_Amount", bill.getPaidAmount());
			values.put("Bal_Amount", bill.getDiscount());
			values.put("Status", bill.getOwner());
			values.put("DwellTime", bill.getTimestamp());
			// Date_Time is written as text formatted by BackupHelper, while Bill_Date above is
			// copied as stored.
			values.put("Date_Time", dateTime(bill.getUpdateTime()));
			values.put("Total_Line_Items", bill.getQuantity());
			values.put("Client_Name", bill.getReceiptType());
			database.insert(TableNames.getTableName(3), null, values);
		}
	}

	/** Bill line items. */
	void exportProducts(SQLiteDatabase database, long from, long to) throws Exception {
		database.execSQL(TableSchemas.createTableSqlForTable(9));
		ArrayList rows = readRange(16, "DATE_TIME", from, to);
		if (rows == null) {
			return;
		}
		for (Object row : rows) {
			ProductInfo2 line = (ProductInfo2) row;
			ContentValues values = new ContentValues();
			values.put("Bill_Id", line.getProductCode());
			values.put("Bill_No", line.getSubcategory());
			// Here Bill_Date is formatted with BackupHelper.formatDate, unlike the bill table,
			// where it is copied unchanged.
			values.put("Bill_Date", BackupHelper.formatDate(line.getPublishedTime()));
			values.put("Commodity_Id", line.getCategory());
			values.put("Commodity_Name", line.getFinish());
			values.put("Client_Id", line.getProductName());
			values.put("Client_Name", line.getMaterial());
			values.put("Category_Id", line.getCategoryId());
			values.put("Category_Name", line.getCategoryName());
			values.put("Price_Unit", line.getPriceUnit());
			values.put("UnitRate", line.getMaxLoad());
			values.put("Tax_Amount", line.getDepth());
			values.put("Tax_Percent", line.getWidth());
			values.put("Discount_Percent", line.getVolume());
			values.put("Discount_Amount", line.getWeightKg());
			values.put("Quantity", line.getLength());
			values.put("Amount", line.getAmount());
			values.put("TAX_NAME", line.getTaxName());
			values.put("Tax_Scheme_Id", line.getTaxId());
			values.put("TAX_REG_ID", line.getTaxRegId());
			values.put("CLIENT_TAX_ID", line.getClientTaxId());
			values.put("AUTHORITY_DISPLAY_NAME", line.getTaxAuthorityDisplayName());
			values.put("LINE_ITEM_ID", line.getLineItemId());
			values.put("PROMO_ITEM_ID", line.getPromoItemId());
			database.insert(TableNames.getTableName(9), null, values);
		}
	}

	/** Receipts and their bill-wise details. */
	void exportItemImages(SQLiteDatabase database, long from, long to) throws Exception {
		database.execSQL(TableSchemas.createTableSqlForTable(4));
		database.execSQL(TableSchemas.createTableSqlForTable(16));
		ArrayList rows = readRange(17, "DATE_TIME", from, to);
		if (rows != null) {
			for (Object row : rows) {
				OrderFormSettings receipt = (OrderFormSettings) row;
				ContentValues values = new ContentValues();
				values.put("Status", receipt.getExecuteLabel());
				values.put("Amount", receipt.getQuantityRatio());
				values.put("From_Tycoon", receipt.getNotes());
				values.put("To_Tycoon", receipt.getSubtitle());
				values.put("ReceiptDate", BackupHelper.formatDate(receipt.getUpdatedAt()));
				values.put("Cancel_Reason", receipt.getLabel());
				values.put("VrID", receipt.getTitle());
				values.put("ReceiptVrNo", receipt.getDisplayName());
				// The numeric transaction and instrument types are written as names from
				// ReceiptPrinter.
				values.put("TransactionType", ReceiptPrinter.transactionTypeName(receipt.getPageSize()));
				values.put("ReceiptType", ReceiptPrinter.instrumentTypeName(receipt.getQuantity()));
				values.put("Date_Time", dateTime(receipt.getUpdatedAt()));
				values.put("Client_Name", receipt.getEmail());
				database.insert(TableNames.getTableName(4), null, values);
			}
		}
		rows = readRange(18, "DATE_TIME", from, to);
		if (rows != null) {
			for (Object row : rows) {
				OrderRecord detail = (OrderRecord) row;
				ContentValues values = new ContentValues();
				values.put("VrID", detail.getCode());
				values.put("Bill_Id", detail.getName());
				values.put("Bill_No", detail.getNote());
				values.put("AmountReceived", detail.getRate());
				database.insert(TableNames.getTableName(16), null, values);
			}
		}
	}

	/** The agent's stock and the voucher number series. */
	void exportFavourites(SQLiteDatabase database) throws Exception {
		database.execSQL(TableSchemas.createTableSqlForTable(17));
		database.execSQL(TableSchemas.createTableSqlForTable(18));
		// Every stock row is tagged with the current agent's id rather than with any id stored on
		// the row.
		String agentId = ReceiptPrinter.getOwnerTycoon(this).getTycoonId();
		ArrayList rows = DataManager.getInstance().getDatabase().queryRecords(this, 8, null, null, null, null);
		if (rows != null) {
			for (Object row : rows) {
				CommoditiesItem stock = (CommoditiesItem) row;
				ContentValues values = new ContentValues();
				values.put("Category_Id", stock.getSku());
				values.put("Commodity_Id", stock.getName());
				values.put("Agent_Id", agentId);
				values.put("Stock_Qty", stock.getVolume());
				values.put("Promo_Item", stock.isActive() ? 1 : 0);
				database.insert(TableNames.getTableName(17), null, values);
			}
		}
		rows = DataManager.getInstance().getDatabase().queryRecords(this, 2, null, null, null, null);
		if (rows != null) {
			for (Object row : rows) {
				ProductRecord series = (ProductRecord) row;
				ContentValues values = new ContentValues();
				// The names read back by BackupHelper.documentTypeOf.
				values.put("Type", series.getQuantity() == 4099 ? "SalesInvNo"
						: series.getQuantity() == 4097 ? "SalesReceiptVr" : "PaymentVr");
				// Any document type other than 4099 and 4097 is written as "PaymentVr".
				values.put("Reset_Date", dateTime(series.getLastUpdated()));
				// Reset_Period is written only for a period code from 1 up to the number of
				// PeriodTypes names. Otherwise the column is left out and stays NULL, so a code of
				// 0 writes nothing there.
				if (series.getMaxStock() >= 1 && series.getMaxStock() <= PeriodTypes.periodNames.length) {
					values.put("Reset_Period", PeriodTypes.getPeriodName(series.getMaxStock()));
				}
				values.put("Reset_No", series.getReorderPoint());
				values.put("Running_No", series.getMinStock());
				values.put("Prefix", series.getLocation());
				values.put("Suffix", series.getBarcode());
				values.put("Length", series.getPriority());
				database.insert(TableNames.getTableName(18), null, values);
			}
		}
	}

	/** Currency/FSC transactions. */
	void exportTransFiles(SQLiteDatabase database, long from, long to) throws Exception {
		database.execSQL(TableSchemas.createTableSqlForTable(27));
		// Filtered on RECEIVE_DATE_TIME, the same column that clearAppData uses for table 43.
		ArrayList rows = readRange(43, "RECEIVE_DATE_TIME", from, to);
		if (rows == null) {
			return;
		}
		for (Object row : rows) {
			InventoryRecord record = (InventoryRecord) row;
			ContentValues values = new ContentValues();
			values.put("CLIENT_ID", record.getWarehouse());
			values.put("RECEIVE_DATE_TIME", dateTime(record.getStock()));
			values.put("TYPE", record.getBin());
			values.put("TRANSACTION_ID", record.getLot());
			values.put("TO_COLLECT", record.getMinLevel());
			values.put("BALANCE_AMOUNT", record.getMaxLevel());
			values.put("TRANSFERRED_AMT", record.getReorderLevel());
			values.put("PRE_PAID_AMT", record.getCost());
			values.put("POST_PAID_AMT", record.getVolume());
			values.put("SQL_DATE_TIME", dateTime(record.getRestockDate()));
			database.insert(TableNames.getTableName(27), null, values);
		}
	}

	/** Airtel Money transactions. */
	void exportTransDocs(SQLiteDatabase database, long from, long to) throws Exception {
		database.execSQL(TableSchemas.createTableSqlForTable(28));
		ArrayList rows = readRange(49, "RECEIVE_DATE_TIME", from, to);
		if (rows == null) {
			return;
		}
		for (Object row : rows) {
			SaleRecord record = (SaleRecord) row;
			ContentValues values = new ContentValues();
			values.put("CLIENT_ID", record.getCustomer());
			values.put("RECEIVE_DATE_TIME", dateTime(record.getTotal()));
			values.put("TYPE", record.getPaymentMethod());
			values.put("TRANSACTION_ID", record.getMemo());
			values.put("BALANCE_AMOUNT", record.getDiscount());
			values.put("TRANSFERRED_AMT", record.getTax());
			values.put("SQL_DATE_TIME", dateTime(record.getSaleDate()));
			database.insert(TableNames.getTableName(28), null, values);
		}
	}

	/** SIM activations. */
	void exportTransTaxes(SQLiteDatabase database, long from, long to) throws Exception {
		database.execSQL(TableSchemas.createTableSqlForTable(29));
		// REQUEST_DATE_TIME selects the range here, matching clearAppData's column for table 45.
		ArrayList rows = readRange(45, "REQUEST_DATE_TIME", from, to);
		if (rows == null) {
			return;
		}
		for (Object row : rows) {
			InvoiceInfo record = (InvoiceInfo) row;
			ContentValues values = new ContentValues();
			values.put("CUSTOMER_NUMBER", record.getTitle());
			values.put("CUSTOMER_CODE", record.getSubtitle());
			values.put("CUSTOMER_NAME", record.getHeader());
			values.put("IMSI", record.getFooter());
			values.put("RETAILER_CODE", record.getAddress());
			values.put("RETAILER_NAME", record.getPhone());
			values.put("REQUEST_DATE_TIME", dateTime(record.getIssueTime()));
			values.put("VERIFICATION_STATUS", record.getStatusText());
			values.put("VERIFICATION_DATE_TIME", dateTime(record.getDueTime()));
			values.put("ACTIVATION_STATUS", record.getTerms());
			values.put("ACTIVATION_DATE_TIME", dateTime(record.getValidUntil()));
			values.put("STATUS", record.getSignatory());
			values.put("SQL_DATE_TIME", dateTime(record.getIssueDate()));
			database.insert(TableNames.getTableName(29), null, values);
		}
	}

	/** MNP SIM sales and the captured inbox SMSes. */
	void exportTransTransports(SQLiteDatabase database, long from, long to) throws Exception {
		database.execSQL(TableSchemas.createTableSqlForTable(30));
		database.execSQL(TableSchemas.createTableSqlForTable(31));
		// SIM sales and SMSes are both selected on RECEIVE_DATE_TIME, and both tables are created
		// before either is read, so each exists in the file even when its range is empty.
		ArrayList rows = readRange(48, "RECEIVE_DATE_TIME", from, to);
		if (rows != null) {
			for (Object row : rows) {
				ItemLog record = (ItemLog) row;
				ContentValues values = new ContentValues();
				values.put("CUSTOMER_NUMBER", record.getCode());
				values.put("CUSTOMER_CODE", record.getBrief());
				values.put("RETAILER_NAME", record.getRemark());
				values.put("RETAILER_CODE", record.getDetail());
				values.put("IMSI", record.getSummary());
				values.put("RECEIVE_DATE_TIME", dateTime(record.getLoggedTime()));
				values.put("SQL_DATE_TIME", dateTime(record.getLoggedDate()));
				database.insert(TableNames.getTableName(30), null, values);
			}
		}
		rows = readRange(46, "RECEIVE_DATE_TIME", from, to);
		if (rows != null) {
			for (Object row : rows) {
				TradeRecord2 sms = (TradeRecord2) row;
				ContentValues values = new ContentValues();
				values.put("SMS_SENDER", sms.getTitle());
				values.put("RECEIVE_DATE_TIME", dateTime(sms.getAmount()));
				values.put("MESSAGE", sms.getMemo());
				database.insert(TableNames.getTableName(31), null, values);
			}
		}
	}
}

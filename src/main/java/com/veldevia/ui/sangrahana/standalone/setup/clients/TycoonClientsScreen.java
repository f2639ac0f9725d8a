/*
 * Lists tycoon records matching ROLE=2, sorted by NAME, with search, detail, add, delete, import
 * and export flows, worded as Flats or Clients according to isFlagThreeSet. onCreate builds the
 * header and button bars, then loadTycoons fills a TycoonListAdapter2 and may show a first-use
 * tip. onResume and onRestart re-query and refill that adapter. onActivityResult matches request
 * codes from child screens. It runs the delete or delete-all, chains an import through a file
 * chooser into ImportTask2, and starts ExportTask2 for codes 1024 to 1026. The tycoons,
 * loadedTycoons and adapter fields are shared across these paths.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.explorer.AndroidExplorer;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ProgressHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class TycoonClientsScreen extends TycoonListActivity {

	TextView infoText;
	/**
	 * Backing list that loadTycoons hands to the adapter; it is non-null once that method returns.
	 */
	ArrayList tycoons;
	/**
	 * Result of the query in onResume and onRestart, copied item by item into the adapter.
	 */
	ArrayList loadedTycoons;
	EditText searchBox;
	TycoonListAdapter2 adapter;
	public HashMap cache = new HashMap();
	/**
	 * Request codes 1 to 5 matched in onActivityResult; export results use the literal codes 1024
	 * to 1026 instead.
	 */
	private final int requestAddClient = 1;
	private final int requestDeleteAll = 2;
	private final int requestImport = 3;
	private final int requestImportPath = 4;
	private final int requestDelete = 5;
	/**
	 * Id of the record to delete; it is read when the requestDelete result comes back.
	 */
	String selectedId;
	private ListView listView;

	Handler handler;
	/**
	 * Default list divider and its height, captured in onCreate and reapplied if already captured.
	 */
	private Drawable savedDivider;
	private int dividerHeight;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The ScreenRED string resource is parsed as an integer, so it must be numeric; a value of
		// 1 selects a custom header with no window title bar.
		int screenRED = Integer.parseInt(getResources().getString(R.string.ScreenRED));
		// requestWindowFeature must run before setContentView, otherwise Android rejects the
		// request.
		if (screenRED == 1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main);

		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {

			ReceiptPrinter.getInstance().setupDefaults();

		}

		LinearLayout logoView = (LinearLayout) findViewById(R.id.logo_icon);

		if (Integer.parseInt(getResources().getString(R.string.ScreenRED)) == 1) {

			logoView.addView(ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.people_icon,
					ReceiptPrinter.getInstance().isFlagThreeSet(this) ? " Flats " : " Clients ", new ActivityFinishListener2(this)),
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		} else {
			logoView.setVisibility(View.GONE);
			setTitle(" Clients ");
			if (ReceiptPrinter.getInstance().isFlagThreeSet(this))
				setTitle(" Flats ");
		}

		LinearLayout titleLayout = (LinearLayout) findViewById(R.id.title_layout);
		LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.bottom_button_layout);

		View tableLayout = null;
		// With option one enabled the bar offers only Back and the bottom button layout is hidden;
		// otherwise the bar adds an Add button wired to ClientsMenuClickListener.
		if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {

			tableLayout = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null, "Back", null, null,
					new ActivityFinishListener2(this));

			buttonLayout.setVisibility(View.GONE);

		} else {
			tableLayout = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, getString(R.string.addbutton), null, "Back", new ClientsMenuClickListener(this, (byte) 0),
					null, new ActivityFinishListener2(this));

			buttonLayout.setVisibility(View.VISIBLE);

		}
		titleLayout.addView(tableLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		listView = (ListView) findViewById(android.R.id.list);

		handler = new ProgressHandler(this);
		loadedTycoons = new ArrayList();

		// infoText must be looked up before the loadTycoons call below, which sets its text and
		// would fail on a null view.
		infoText = (TextView) findViewById(R.id.infotext);
		if (ReceiptPrinter.getInstance().isFlagThreeSet(this))
			infoText.setText("Long hold on a Flat for more options.");
		else
			infoText.setText("Long hold on a Client for more options.");

		LinearLayout adlayout = (LinearLayout) findViewById(R.id.adlayout);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View adView = inflater.inflate(R.layout.adview, null);
		adlayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		Button clearButton = (Button) findViewById(R.id.clearButton);

		// The ListView must already be found above; the first pass records its divider so it can
		// be restored later.
		if (savedDivider == null) {

			savedDivider = listView.getDivider();
			dividerHeight = listView.getDividerHeight();

		} else {

			listView.setDivider(savedDivider);
			listView.setDividerHeight(dividerHeight);

		}

		// Passing true lets an empty result show the first-use tip dialog; later reloads pass
		// false.
		loadTycoons(true);

		searchBox = (EditText) findViewById(R.id.searchBox);

		searchBox.setHint("Search Client By Name/Id");
		if (ReceiptPrinter.getInstance().isFlagThreeSet(this))
			searchBox.setHint("Search Flat By Name/Id");

		listView.setOnItemLongClickListener(new ClientLongClickListener(this));

		searchBox.addTextChangedListener(new ClientSearchWatcher(this));

		clearButton.setOnClickListener(new ClearTextClickListener(this));

	}

	protected void onListItemClick(ListView l, View v, int position, long id) {

		super.onListItemClick(l, v, position, id);
		// The clicked tycoon's id travels to ClientDetailsScreen as the TYCOON_ID extra.
		Tycoon tycoon = (Tycoon) getListAdapter().getItem(position);

		Intent details = new Intent(this, ClientDetailsScreen.class);

		details.putExtra("TYCOON_ID", tycoon.getTycoonId());

		this.startActivity(details);

	}

	protected void onRestart() {

		super.onRestart();

		// Android calls onResume right after onRestart, so returning from the stopped state
		// reloads here and again in onResume. adapter is non-null here because onCreate's
		// loadTycoons set it.
		adapter.clear();
		loadedTycoons.clear();

		try {

			String fields[] = { "TYCOON_ID", "NAME", "TYCOON_IMAGE", "CREDIT_AMOUNT", "BILLING_MOBILE", "BILLING_CITY" };

			loadedTycoons = (ArrayList) DataManager.getInstance().getDatabase().queryRecords(this, 3, fields, "ROLE=2", null, "NAME");

			// A null result becomes an empty list, so the loop and later clears have something to
			// work on.
			if (loadedTycoons == null)
				loadedTycoons = new ArrayList();

			for (int i = 0; i < loadedTycoons.size(); i++) {
				adapter.add((Tycoon) loadedTycoons.get(i));
			}

			setListAdapter(adapter);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	protected void onResume() {

		super.onResume();

		// Clearing first keeps a reload from duplicating rows already in the adapter.
		adapter.clear();
		loadedTycoons.clear();

		try {

			String fields[] = { "TYCOON_ID", "NAME", "TYCOON_IMAGE", "CREDIT_AMOUNT", "BILLING_MOBILE", "BILLING_CITY" };

			loadedTycoons = (ArrayList) DataManager.getInstance().getDatabase().queryRecords(this, 3, fields, "ROLE=2", null, "NAME");

			if (loadedTycoons == null)
				loadedTycoons = new ArrayList();

			for (int i = 0; i < loadedTycoons.size(); i++) {
				adapter.add((Tycoon) loadedTycoons.get(i));
			}

			setListAdapter(adapter);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		String path;
		switch (requestCode) {

		case requestDelete:

			try {

				if (resultCode == Activity.RESULT_OK) {
					// Deletes rows whose TYCOON_ID equals the quoted selectedId; the toast follows
					// only if the delete does not throw.
					DataManager.getInstance().getDatabase().deleteRecords(3, "TYCOON_ID = " + ReceiptPrinter.getInstance().quote(selectedId));

					if (ReceiptPrinter.getInstance().isFlagThreeSet(this))
						ReceiptPrinter.getInstance().showShortToast(this, "Flat deleted successfully.");
					else
						ReceiptPrinter.getInstance().showShortToast(this, "Client deleted successfully.");
				}

			} catch (Exception e) {

				e.printStackTrace();

			}

			// The list reloads whether the user confirmed or cancelled, and also when the delete
			// failed.
			loadTycoons(false);

			break;

		case requestAddClient:

			if (resultCode == Activity.RESULT_OK) {

				if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {

					ReceiptPrinter.getInstance().showShortToast(this, "Flat Added Successfully.. ");
				} else
					ReceiptPrinter.getInstance().showShortToast(this, "Client Added Successfully.. ");

			}

			loadTycoons(false);

			break;

		// Delete-all does not reload here; the list refreshes in onResume, which Android calls
		// after onActivityResult.
		case requestDeleteAll:

			if (resultCode == Activity.RESULT_OK) {

				ReceiptPrinter.getInstance().clearRoleUsers();

				if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {

					ReceiptPrinter.getInstance().showShortToast(this, "All flats deleted successfully.");

				} else

					ReceiptPrinter.getInstance().showShortToast(this, "All clients deleted successfully.");

			}
			break;

		case requestImport:

			if (resultCode == Activity.RESULT_OK) {

				// A confirmed import prompt opens AndroidExplorer with EXPLORER_TYPE 4, and its
				// result returns under requestImportPath.
				Intent pathIntent = new Intent(this, AndroidExplorer.class);
				pathIntent.putExtra("EXPLORER_TYPE", 4);
				startActivityForResult(pathIntent, requestImportPath);

			}
			break;
		case requestImportPath:
			if (resultCode == Activity.RESULT_OK) {
				// The chosen file path arrives in the PATH extra and goes to ImportTask2 as a
				// one-element String array.
				path = data.getExtras().getString("PATH");
				new ImportTask2(this, (byte) 0).execute(new String[] { path });
			}

			break;
		// Codes 1024 to 1026 share one pattern: the code as a string goes in element 0 and an
		// export folder in element 1. For a store path S the folder is S/Exports/Flat when
		// isFlagThreeSet, else S/Exports/Client, with File.separator between the parts.
		case 1024:
			if (resultCode == Activity.RESULT_OK) {

				if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {

					path = DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Flat";
					new ExportTask2(this, 1024, (byte) 0).execute(new String[] { "1024", path });

				} else {
					path = DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Client";
					new ExportTask2(this, 1024, (byte) 0).execute(new String[] { "1024", path });

				}

			}
			break;
		case 1025:
			if (resultCode == Activity.RESULT_OK) {

				if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {

					path = DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Flat";
					new ExportTask2(this, 1025, (byte) 0).execute(new String[] { "1025", path });

				} else {
					path = DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Client";
					new ExportTask2(this, 1025, (byte) 0).execute(new String[] { "1025", path });

				}

			}
			break;

		case 1026:

			if (resultCode == Activity.RESULT_OK) {

				if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {

					path = DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Flat";
					new ExportTask2(this, 1026, (byte) 0).execute(new String[] { "1026", path });

				} else {
					path = DocumentHelper.getStorePath(this) + File.separator + "Exports" + File.separator + "Client";
					new ExportTask2(this, 1026, (byte) 0).execute(new String[] { "1026", path });

				}

			}

			break;
		}

	}

	final void loadTycoons(boolean showInfo) {

		// Uses the same six columns, filter and NAME ordering as the reloads in onResume and
		// onRestart.
		String[] fields = { "TYCOON_ID", "NAME", "TYCOON_IMAGE", "CREDIT_AMOUNT", "BILLING_MOBILE", "BILLING_CITY" };

		try {

			tycoons = (ArrayList) DataManager.getInstance().getDatabase().queryRecords(this, 3, fields, "ROLE=2", null, "NAME");

		} catch (DbException e) {
			e.printStackTrace();
		}

		// Only a null result shows the "More" hint and, when showInfo is true, the tip dialog. The
		// list is then replaced by an empty one so the adapter never receives null.
		if (tycoons == null) {

			infoText.setText("Use \"More\" option below to add new.");

			if (showInfo) {

				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle(TycoonClientsScreen.this.getTitle());

				if (ReceiptPrinter.getInstance().isFlagThreeSet(this))

					builder.setMessage("Tip: No Flats Exist." + "Use \"More\" option below to add new."
							+ "You can import flats as XLS. Sample XLS is there at App Folder > Imports > Sample Imports of your device memory.");
				else
					builder.setMessage("Tip: No Clients/Customers Exist." + "Use \"More\" option below to add new."
							+ "You can import clients as XLS. Sample XLS is there at App Folder > Imports > Sample Imports of your device memory.");


				builder.setNeutralButton("OK", new NoOpDialogListener(this));
				builder.show();

			}

			tycoons = new ArrayList();

		} else {

			if (ReceiptPrinter.getInstance().isFlagThreeSet(this))
				infoText.setText("Long hold on a Flat for more options.");
			else
				infoText.setText("Long hold on a Client for more options.");
		}

		// A fresh adapter is built on each call, replacing the one that onResume and onRestart
		// refill.
		adapter = new TycoonListAdapter2(this, this, tycoons);
		setListAdapter(adapter);

	}

}

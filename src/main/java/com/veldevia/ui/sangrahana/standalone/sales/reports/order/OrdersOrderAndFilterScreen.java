/*
 * Collects filter choices for order reports: a date range plus client, status, category and
 * commodity sets, shown through check boxes, rows, labels and buttons. onCreate builds the header
 * and button bar, creates an empty FilterData, fills the date-option spinner, marks every label
 * All, defaults the range to today, and loads the four name lists with matching checked arrays.
 * onCreateDialog builds date pickers and multi-choice dialogs from those fields, so they are all
 * set in onCreate before any dialog can open. onActivityResult keeps a returned date range and
 * starts ExportOrderItemsTask for request codes 1024 to 1026.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class OrdersOrderAndFilterScreen extends TycoonActivity {

	/**
	 * Each names array has a checked array of the same length, matched index for index, because
	 * both are sized from the same source.
	 */
	protected CharSequence[] tycoonNames, statusNames, categoryNames,
			commodityNames;
	protected boolean[] tycoonChecked, statusChecked, categoryChecked,
			commodityChecked;
	ArrayList tycoons, categories, commodities;
	FilterData filterData;
	private Button statusButton;
	private Button categoryButton;
	private Button commodityButton;
	private Button periodButton;
	Button fromDateButton;
	Button toDateButton;
	TextView periodLabel;
	TextView clientLabel;
	TextView statusLabel;
	TextView categoryLabel;
	TextView commodityLabel;
	LinearLayout periodRow;
	LinearLayout clientRow;
	LinearLayout statusRow;
	LinearLayout categoryRow;
	LinearLayout commodityRow;
	private CheckBox tycoonCheckBox;
	private CheckBox statusCheckBox;
	private CheckBox categoryCheckBox;
	private CheckBox commodityCheckBox;
	private CheckBox periodCheckBox;

	/**
	 * Today's year, month and day, used only to open both date pickers on the current date.
	 */
	Calendar calendar;
	int year, month, day;
	long fromDate, toDate;
	Spinner filterSpinner;
	private DatePickerDialog.OnDateSetListener fromDateListener = new StartDateSetListener(this);
	private DatePickerDialog.OnDateSetListener toDateListener = new EndDateSetListener(this);
	/**
	 * Range returned through onActivityResult under FROM_DATE and TO_DATE, kept apart from
	 * fromDate and toDate.
	 */
	long selectedFromDate, selectedToDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.date_filter_screen);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this))
			ReceiptPrinter.getInstance().setupDefaults();
		// Set screen title
		setTitle("Orders Reports");

		// Set message at the top of the screen
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.itemListScreenLabelLayout);
		// As on the list screens, the header bar shows only when header_info_bar parses to 1.
		if (Integer.parseInt(this.getResources().getString(R.string.header_info_bar)) == 1) {
			// Display a title bar at the top
			View labelView = ReceiptPrinter.getInstance().createIconMessageView(this,
					-1, "Orders Reports", null);
			headerLayout.addView(labelView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		} else
			// Skip it, so hide the layout control
			headerLayout.setVisibility(View.GONE);
		// Inflate three-button bar at the bottom
		View buttonLayout = ReceiptPrinter.getInstance().createThreeButtonBar(this,
				1, 1,
				1, "Show", "All", "Back",
				new FilterSubmitClickListener(this), new ReportOptionsClickListener(this),
				new CloseScreenClickListener2(this));
		// Add this inflated layout to our list screen
		LinearLayout buttonParent = (LinearLayout) findViewById(R.id.itemListScreenButtonBarParent);
		buttonParent.addView(buttonLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		// A new FilterData is made on every onCreate, so earlier choices do not carry over.
		filterData = new FilterData();
		filterSpinner = (Spinner) findViewById(R.id.remarksSpinner);
		ArrayAdapter filtersAdapter = ArrayAdapter.createFromResource(this,
				R.array.date_filter_options,
				android.R.layout.simple_spinner_item);
		filtersAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		filterSpinner.setAdapter(filtersAdapter);
		filterSpinner.setPrompt(getTitle().toString());
		// The spinner starts on the first entry of date_filter_options.
		filterSpinner.setSelection(0);

		tycoonCheckBox = (CheckBox) findViewById(R.id.checkBox1);
		statusCheckBox = (CheckBox) findViewById(R.id.checkBox2);
		categoryCheckBox = (CheckBox) findViewById(R.id.checkBox3);
		commodityCheckBox = (CheckBox) findViewById(R.id.checkBox4);
		periodCheckBox = (CheckBox) findViewById(R.id.checkBox5);
		periodRow = (LinearLayout) findViewById(R.id.periodRow);
		clientRow = (LinearLayout) findViewById(R.id.clientsRow);
		statusRow = (LinearLayout) findViewById(R.id.statusRow);
		categoryRow = (LinearLayout) findViewById(R.id.row5);
		commodityRow = (LinearLayout) findViewById(R.id.row6);
		statusButton = (Button) findViewById(R.id.clientsButton);
		categoryButton = (Button) findViewById(R.id.categoriesButton);
		commodityButton = (Button) findViewById(R.id.button4);
		periodButton = (Button) findViewById(R.id.button5);
		fromDateButton = (Button) findViewById(R.id.button1);
		toDateButton = (Button) findViewById(R.id.button2);
		periodLabel = (TextView) findViewById(R.id.textView2);
		clientLabel = (TextView) findViewById(R.id.textView6);
		statusLabel = (TextView) findViewById(R.id.textView7);
		categoryLabel = (TextView) findViewById(R.id.textView8);
		commodityLabel = (TextView) findViewById(R.id.textView9);
		// All is appended to each label's layout text, since nothing has been chosen yet.
		periodLabel.setText(periodLabel.getText().toString() + "All");
		clientLabel.setText(clientLabel.getText().toString() + "All");
		statusLabel.setText(statusLabel.getText().toString() + "All");
		categoryLabel.setText(categoryLabel.getText().toString() + "All");
		commodityLabel.setText(commodityLabel.getText().toString() + "All");
		
		this.calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		// Both date buttons show today's formatted date, and fromDate and toDate cover today from
		// startOfDayMillis to endOfDayMillis.
		String currentText = ReceiptPrinter.getInstance().formatDate(this, Calendar
				.getInstance().getTimeInMillis());
		fromDateButton.setText(currentText);
		toDateButton.setText(currentText);
		fromDate = ReceiptPrinter.getInstance().startOfDayMillis(Calendar.getInstance()
				.getTimeInMillis());
		toDate = ReceiptPrinter.getInstance().endOfDayMillis(Calendar.getInstance()
				.getTimeInMillis());

		// Loaded here because onCreateDialog reads these arrays when a dialog is first built.
		loadTycoons();

		// Statuses are a fixed list of three names with no database lookup.
		statusChecked = new boolean[3];
		statusNames = new CharSequence[3];
		statusNames[0] = "Complete";
		statusNames[1] = "Pending";
		statusNames[2] = "Cancelled";
		
		loadCategories();
		loadCommodities();
		// Register click listeners
		fromDateButton.setOnClickListener(new ShowDialog6Listener(this));
		toDateButton.setOnClickListener(new ShowDialog7Listener(this));
		tycoonCheckBox.setOnCheckedChangeListener(new PeriodAllToggleListener(this));
		statusCheckBox
				.setOnCheckedChangeListener(new ClientsAllToggleListener(this));
		categoryCheckBox
				.setOnCheckedChangeListener(new StatusAllToggleListener(this));
		commodityCheckBox
				.setOnCheckedChangeListener(new CategoriesAllToggleListener(this));
		periodCheckBox
				.setOnCheckedChangeListener(new CommoditiesAllToggleListener(this));
		statusButton.setOnClickListener(new ShowStartDatePickerListener(this));
		commodityButton.setOnClickListener(new ShowStatusFilterListener(this));
		periodButton.setOnClickListener(new ShowDialog5Listener(this));
		statusButton.setOnClickListener(new ShowDatePickerListener(this));
		categoryButton.setOnClickListener(new ShowDialog3Listener(this));
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {

		// Ids 6 and 7 give date pickers on the stored year, month and day with the start and end
		// listeners; ids 2 to 5 give multi-choice lists for clients, statuses, categories and
		// commodities whose ticks start from the matching checked array. Any other id returns
		// null.
		switch (id) {
		case 6:
			return new DatePickerDialog(this, fromDateListener, year, month,
					day);
		case 7:
			return new DatePickerDialog(this, toDateListener, year, month, day);
		case 2:
			return new AlertDialog.Builder(this)
					.setTitle(getTitle().toString())
					.setMultiChoiceItems(tycoonNames, tycoonChecked,
							new ClientCheckListener(this))
					.setPositiveButton("OK", new ClientFilterConfirmListener(this))
					.create();
		case 3:
			return new AlertDialog.Builder(this)
					.setTitle(getTitle().toString())
					.setMultiChoiceItems(statusNames, statusChecked,
							new ArrayCheckListener(this))
					.setPositiveButton("OK", new StatusFilterConfirmListener(this))
					.create();
		case 4:
			return new AlertDialog.Builder(this)
			.setTitle(getTitle().toString())
			.setMultiChoiceItems(categoryNames, categoryChecked,
					new CategoryCheckListener(this))
			.setPositiveButton("OK", new CategoryFilterConfirmListener(this))
			.create();
		case 5:
			return new AlertDialog.Builder(this)
			.setTitle(getTitle().toString())
			.setMultiChoiceItems(commodityNames, commodityChecked,
					new CommodityCheckListener(this))
			.setPositiveButton("OK", new CommodityFilterConfirmListener(this))
			.create();
		}
		return null;
	}

	/**
	 * Queries record type 3 for TYCOON_ID and NAME where ROLE=2, sorted by NAME; a null result or
	 * any exception leaves an empty list.
	 */
	private void loadTycoons() {
		/*
		 * Fetch list of clients
		 */
		tycoons = null;
		try {
			String[] colNames = new String[] { "TYCOON_ID", "NAME" };
			tycoons = DataManager
					.getInstance()
					.getDatabase()
					.queryRecords(this, 3,
							colNames,
							"ROLE=2",
							null,
							"NAME");
			if (tycoons == null)
				tycoons = new ArrayList();
		} catch (Exception e) {
			e.printStackTrace();
			tycoons = new ArrayList();
		}
		// A Counter Sales entry with id "-1" is appended after the query, so the client list
		// always has at least this entry, and it is always last.
		Tycoon counterSaleTycoon = new Tycoon();
		counterSaleTycoon.setTycoonId("-1");
		counterSaleTycoon.setDisplayName("Counter Sales");
		tycoons.add(counterSaleTycoon);
		// Sized after the append, so the extra entry gets a name and a checked slot; with no
		// client rows both arrays have length 1.
		tycoonChecked = new boolean[tycoons.size()];
		tycoonNames = new CharSequence[tycoons.size()];
		for (int index = 0; index < tycoons.size(); index++)
			tycoonNames[index] = ((Tycoon) tycoons
					.get(index)).getDisplayName();
	}
	
	/**
	 * Categories come from record type 9, sorted by CATEGORY_NAME; a null result or an exception
	 * leaves an empty list and zero-length arrays.
	 */
	private void loadCategories(){
		
		categories = null;
		try {
			categories = DataManager
					.getInstance()
					.getDatabase()
					.queryRecords(this
							, 9
							, null
							, null
							, null
							, "CATEGORY_NAME");
			if(categories == null){
				categories = new ArrayList();
			}
		} catch (Exception e) {
			e.printStackTrace();
			categories = new ArrayList();
		}
		categoryChecked = new boolean[categories.size()];
		categoryNames = new CharSequence[categories.size()];
		for(int i=0; i<categories.size(); i++){
			categoryNames[i] = ((CatagoryItem)categories.get(i)).getLabel();
		}
	}
	
	/**
	 * Commodities come from record type 12, sorted by COMMODITY_NAME, and are empty on a null
	 * result or an exception.
	 */
	private void loadCommodities(){
		
		commodities = null;
		try {
			commodities = DataManager
					.getInstance()
					.getDatabase()
					.queryRecords(this
							, 12
							, null
							, null
							, null
							, "COMMODITY_NAME");
			if(commodities == null){
				commodities = new ArrayList();
			}
		} catch (Exception e) {
			e.printStackTrace();
			commodities = new ArrayList();
		}
		commodityChecked = new boolean[commodities.size()];
		commodityNames = new CharSequence[commodities.size()];
		for(int i=0; i<commodities.size(); i++){
			commodityNames[i] = ((CommoditiesItem)commodities.get(i)).getCategoryName();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Returned dates are stored for any request code when the result is OK, before the switch;
		// any other result keeps the earlier range.
		if (resultCode == RESULT_OK) {
			Bundle extras = intent.getExtras();
			selectedFromDate = extras.getLong("FROM_DATE");
			selectedToDate = extras.getLong("TO_DATE");
		}
		// All three codes run the same ExportOrderItemsTask, passing the request code as the first
		// string and the store path from DocumentHelper as the second, so the task receives which
		// code started it.
		switch (requestCode) {
		case 1024:
			if (resultCode == RESULT_OK)
				new ExportOrderItemsTask(this).execute(new String[] { String.valueOf(requestCode), DocumentHelper.getStorePath(this)});
			break;
		case 1025:
			if (resultCode == RESULT_OK)
				new ExportOrderItemsTask(this).execute(new String[] { String.valueOf(requestCode), DocumentHelper.getStorePath(this) });
			break;
		case 1026:
			if (resultCode == RESULT_OK)
				new ExportOrderItemsTask(this).execute(new String[] { String.valueOf(requestCode), DocumentHelper.getStorePath(this) });
			break;
		}
	}
	
}

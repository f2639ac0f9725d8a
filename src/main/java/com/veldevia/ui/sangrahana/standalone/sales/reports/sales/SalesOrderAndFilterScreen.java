/*
 * Builds the sales report filter screen. It loads clients, categories and commodities from the
 * database into index-aligned name and checked arrays, sets both date buttons and the millisecond
 * range to today, and wires date pickers and multi-choice dialogs through listener classes. A
 * fresh FilterData is held in filter. When a launched activity returns RESULT_OK, the returned
 * date range is stored, and request codes 1024 to 1026 start an AllSalesReportTask with that code
 * and the storage path.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class SalesOrderAndFilterScreen extends TycoonActivity {
	Spinner typeSpinner, groupSpinner;
	/**
	 * Each list is index-aligned with its names and checked arrays, which the matching load method
	 * builds.
	 */
	ArrayList tycoons, categories, commodities;
	private CheckBox tycoonCheck, categoryCheck, commodityCheck, flatCheck;
	LinearLayout tycoonLayout, categoryLayout, commodityLayout,flatLayout;
	private Button tycoonButton, categoryButton, commodityButton;
	
	/**
	 * Set in onCreate to the start and end of today.
	 */
	long fromDateMillis, toDateMillis; // currently selected
	TextView tycoonSummary, flatSummary, categorySummary, commoditySummary;
	
	protected CharSequence[] tycoonNames, categoryNames, commodityNames;
	/**
	 * Backing arrays for the multi-choice dialogs; entry i describes element i of the matching
	 * list.
	 */
	protected boolean[] tycoonChecked, categoryChecked, commodityChecked;
	
	FilterData filter;
	Button fromDateButton, toDateButton;
	private DatePickerDialog.OnDateSetListener fromDateListener = new SalesOrderStartDateListener(this);
	/**
	 * Filled from FROM_DATE and TO_DATE when a launched activity returns RESULT_OK.
	 */
	long selectedFromDate, selectedToDate;
	private DatePickerDialog.OnDateSetListener toDateListener = new SalesOrderEndDateListener(this);
	/**
	 * The date both date pickers open on, set to today in onCreate.
	 */
	int pickYear, pickMonth, pickDay;
	Calendar calendar;
	private TextView flatLabel;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sales_filter_layout);
		 if(ReceiptPrinter.getInstance().isSpecialPlan(SalesOrderAndFilterScreen.this)){
	        	ReceiptPrinter.getInstance().setupDefaults();
	        }
		 
		typeSpinner = (Spinner) findViewById(R.id.sales_filter_type);
		groupSpinner = (Spinner) findViewById(R.id.group_spinner);

		setTitle("Sales Reports");
		
		LinearLayout t = (LinearLayout) findViewById(R.id.sales_filter_report_title);
		// The style string resource must parse as an int, or NumberFormatException stops onCreate.
		// Only style 1 shows the title strip, with an icon message.
		int style = Integer.parseInt(getResources().getString(R.string.style));
		
		if (style != 1) {
			t.setVisibility(View.GONE);
		}
		else {
			t.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Sales Reports", null), 
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}
		
		
		View buttonView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1, 1, "Show", "All", "Back", new ApplyFilterClickListener(this, (byte) 0), new ExportMenuClickListener(this, (byte) 0), new FinishScreenClickListener(this, (byte) 0));
		LinearLayout footer = (LinearLayout) findViewById(R.id.filter_bottom_layout);
		footer.addView(buttonView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
				
		// initialization
		filter = new FilterData();
		
		// Flag three selects a different type array; otherwise both branches configure the spinner
		// the same way and select its first item.
		if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.sales_filter_type_flat,
						android.R.layout.simple_spinner_item);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				typeSpinner.setAdapter(adapter);
				typeSpinner.setPrompt(getTitle().toString());
				typeSpinner.setSelection(0);
		}else {
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.sales_filter_type,
					android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			typeSpinner.setAdapter(adapter);
			typeSpinner.setPrompt(getTitle().toString());
			typeSpinner.setSelection(0);
		}
		

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.sales_group_by,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		groupSpinner.setAdapter(adapter);
		groupSpinner.setPrompt(getTitle().toString());
		groupSpinner.setSelection(0);
		
		tycoonCheck = (CheckBox) findViewById(R.id.sales_filter_clients);
		categoryCheck = (CheckBox) findViewById(R.id.sales_filter_category);
		commodityCheck = (CheckBox) findViewById(R.id.sales_filter_commodity);
		flatCheck = (CheckBox)findViewById(R.id.sales_filter_flat);
		
		tycoonLayout = (LinearLayout) findViewById(R.id.sales_filter_client_layout);
        categoryLayout = (LinearLayout) findViewById(R.id.sales_filter_category_layout);
        commodityLayout = (LinearLayout) findViewById(R.id.sales_filter_commodity_layout);
        
        flatLayout = (LinearLayout)findViewById(R.id.sales_filter_flat_layout);
		
		tycoonButton = (Button) findViewById(R.id.filter_clients);
		categoryButton = (Button) findViewById(R.id.filter_category);
		commodityButton = (Button) findViewById(R.id.filter_commodity);
		fromDateButton = (Button) findViewById(R.id.sales_filter_from_date);
		toDateButton = (Button) findViewById(R.id.sales_filter_to_date);
		tycoonSummary = (TextView) findViewById(R.id.filter_tycoon_summary_text);
		flatSummary = (TextView)findViewById(R.id.filter_flat_summary_text);
		categorySummary = (TextView) findViewById(R.id.filter_category_summary_text);
		commoditySummary = (TextView) findViewById(R.id.filter_commodity_summary_text);
		
		flatLabel = (TextView)findViewById(R.id.sales_summary_flat);
		
		if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
			tycoonButton.setText("Flats");
			flatSummary.setText("Chosen Flats :");
			flatLabel.setText("Flat :");
		}
		
		
		
		// Appends All to each summary label's existing text, since nothing has been chosen yet.
		tycoonSummary.setText(tycoonSummary.getText().toString() + "All");
		flatSummary.setText(flatSummary.getText().toString()+"All");
		categorySummary.setText(categorySummary.getText().toString() + "All");
		commoditySummary.setText(commoditySummary.getText().toString() + "All");
		
		calendar = Calendar.getInstance();
		pickYear = calendar.get(Calendar.YEAR);
		pickMonth = calendar.get(Calendar.MONTH);
		pickDay = calendar.get(Calendar.DAY_OF_MONTH);
		
		// Both buttons show today's formatted date, while the millisecond range runs from
		// ReceiptPrinter's start-of-day value to its end-of-day value for the current time.
		String curDate = ReceiptPrinter.getInstance().formatDate(this, Calendar.getInstance().getTimeInMillis());
		fromDateButton.setText(curDate);
		toDateButton.setText(curDate);
		fromDateMillis = ReceiptPrinter.getInstance().startOfDayMillis(Calendar.getInstance().getTimeInMillis());
		toDateMillis = ReceiptPrinter.getInstance().endOfDayMillis(Calendar.getInstance().getTimeInMillis());

		// Loading must come before the listeners are attached, because onCreateDialog reads the
		// names and checked arrays these methods build.
		loadTycoons();
		loadCategories();
		loadCommodities();
		
		// listeners
		fromDateButton.setOnClickListener(new ShowSelectionDialogListener(this, 5));
		toDateButton.setOnClickListener(new ShowSelectionDialogListener(this, 6));
		tycoonCheck.setOnCheckedChangeListener(new PeriodAllCheckListener(this));
		categoryCheck.setOnCheckedChangeListener(new FlatsClientsCheckListener(this));
		commodityCheck.setOnCheckedChangeListener(new CategoriesCheckListener(this));
		flatCheck.setOnCheckedChangeListener(new CommoditiesCheckListener(this));
		// The ids given to ShowSelectionDialogListener match the cases in onCreateDialog: 1 to 3
		// here, and 5 and 6 on the date buttons above.
		tycoonButton.setOnClickListener(new ShowSelectionDialogListener(this, 1));
		categoryButton.setOnClickListener(new ShowSelectionDialogListener(this, 2));
		commodityButton.setOnClickListener(new ShowSelectionDialogListener(this, 3));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog;
		switch (id) {
			case 1:
				dialog = new AlertDialog.Builder(this)
					.setTitle(getTitle().toString())
					.setMultiChoiceItems(tycoonNames, tycoonChecked, new TycoonChoiceListener(this))
					.setPositiveButton("OK", new ClientsConfirmListener(this))
					.create();
				break;
				
		    case 2:
		        dialog = new AlertDialog.Builder(this)
		        	.setTitle(getTitle().toString())
		            .setMultiChoiceItems(categoryNames, categoryChecked, new CategoryChoiceListener(this))
		            .setPositiveButton("OK", new CategoryFilterConfirmListener(this))
		            .create();
		        break;
		        
		    case 3:
		        dialog = new AlertDialog.Builder(this)
		        	.setTitle(getTitle().toString())
		            .setMultiChoiceItems(commodityNames, commodityChecked, new CommodityChoiceListener(this))
		            .setPositiveButton("OK", new CommoditiesConfirmListener(this))
		            .create();
		        break;

			case 5:
				dialog = new DatePickerDialog(this,
						fromDateListener, pickYear, pickMonth, pickDay);
				break;
		 
			case 6:
				dialog = new DatePickerDialog(this,
						toDateListener, pickYear, pickMonth, pickDay);
				break;
				
			default:
				dialog = null;
		}
		return dialog;
	}

	
	/**
	 * Loads the id and name columns sorted by NAME, then appends a Counter Sales entry with id -1
	 * as the last item. A null result becomes an empty list first. If the query throws, the list
	 * stays empty and gets no Counter Sales entry. Example: two matching rows give arrays of
	 * length 3, with Counter Sales at index 2.
	 */
	private void loadTycoons() {
		tycoons = null;
		
		try {
			String[] columns = { "TYCOON_ID", "NAME" };
			tycoons = DataManager.getInstance().getDatabase().queryRecords(this, 
					3,
					columns,
					"ROLE=2", null, "NAME");
	
			if (tycoons == null) {
				tycoons = new ArrayList();
			}
			
			Tycoon t = new Tycoon();
			t.setTycoonId("-1");
			
			t.setDisplayName("Counter Sales");
			
			tycoons.add(t);
		}
		catch (Exception e) {
			e.printStackTrace();
			if (tycoons == null) {
				tycoons = new ArrayList();
			}
		}
		
		// Both arrays are sized after the Counter Sales entry is added, so they stay index-aligned
		// with tycoons; every check starts false.
		tycoonChecked = new boolean[tycoons.size()];
		tycoonNames = new CharSequence[tycoons.size()];
		
		for (int i = 0; i < tycoons.size(); i++) {
			tycoonNames[i] = ((Tycoon) tycoons.get(i)).getDisplayName();
		}
	}
	
	/**
	 * Same pattern with no extra entry: rows are sorted by CATEGORY_NAME, names come from each
	 * item's label, and a failed query leaves an empty list, so the dialog shows no items.
	 */
	private void loadCategories() {
		categories = null;
		
		try {
			categories = DataManager.getInstance().getDatabase().queryRecords(this, 
					9, null, null, null, "CATEGORY_NAME");
	
			if (categories == null) {
				categories = new ArrayList();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			categories = new ArrayList();
		}
		
		categoryChecked = new boolean[categories.size()];
		categoryNames = new CharSequence[categories.size()];
		
		for (int i = 0; i < categories.size(); i++) {
			categoryNames[i] = ((CatagoryItem) categories.get(i)).getLabel();
		}
	}
	
	/**
	 * Rows are sorted by COMMODITY_NAME, and the dialog names come from each item's
	 * getCategoryName, the same value addCommodity stores in the filter.
	 */
	private void loadCommodities() {
		commodities = null;
		
		try {
			commodities = DataManager.getInstance().getDatabase().queryRecords(this, 
					12, null, null, null, "COMMODITY_NAME");
	
			if (commodities == null) {
				commodities = new ArrayList();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			commodities = new ArrayList();
		}

		commodityChecked = new boolean[commodities.size()];
		commodityNames = new CharSequence[commodities.size()];
		
		for (int i = 0; i < commodities.size(); i++) {
			commodityNames[i] = ((CommoditiesItem) commodities.get(i)).getCategoryName();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		// Dates are read before the request code is checked, so any RESULT_OK updates them. A
		// missing key makes Bundle.getLong return 0; a result intent with no extras leaves bundle
		// null, so the next line throws.
		if (resultCode == RESULT_OK) {
			Bundle bundle = intent.getExtras();
			selectedFromDate = bundle.getLong("FROM_DATE");
			selectedToDate = bundle.getLong("TO_DATE");
		}
		
		switch (requestCode) {
			// Each report code starts its own AllSalesReportTask with the code as a string plus
			// the storage path; other codes and cancelled results do nothing further.
			case 1024:
				if (resultCode == RESULT_OK) {
					new AllSalesReportTask(this, (byte) 0).execute("1024", DocumentHelper.getStorePath(this));
				}
				break;
				
			case 1025:
				if (resultCode == RESULT_OK) {
					new AllSalesReportTask(this, (byte) 0).execute("1025", DocumentHelper.getStorePath(this));
				}
				break;

			case 1026:
				if (resultCode == RESULT_OK) {
					new AllSalesReportTask(this, (byte) 0).execute("1026", DocumentHelper.getStorePath(this));
				}
				break;
		}
	}
}

/*
 * Shows the edit form for an existing category named by the CATEGORY_ID extra. The name is locked,
 * and the description, tax, price type, type and active flag are preloaded from the stored
 * category and its first table-32 row. The save and cancel buttons get listeners built with this
 * activity. When a result for request code 1 returns RESULT_OK, a non-empty description turns off
 * the save button's clicks and runs CategoryEditSaveTask; an empty one puts an error on the
 * description field and focuses it.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class CategoryEditScreen extends TycoonActivity {
	private final int requestCode = 1;
	EditText descriptionField;
	String categoryId;
	private ArrayList categoryItems;
	Spinner taxSpinner, typeSpinner;
	private Spinner priceSpinner;
	private CheckBox activeCheckBox;
	Button saveButton;
	private TextView typeLabel;
	private LinearLayout priceRowLayout, taxRowLayout;
	/**
	 * Holds the first table-32 row for this category and stays null when there is none; the tax
	 * spinner's preselection reads it.
	 */
	private ItemDetails commodityItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources res = getResources();
		// A value of 1 drops the title bar, which must happen before setContentView.
		int cell = Integer.parseInt(res.getString(2131099676));
		if (1 == cell) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(2130903048);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		Bundle extras = getIntent().getExtras();

		if (ReceiptPrinter.getInstance().isTrialMode(this)) {
			LinearLayout free = (LinearLayout) findViewById(2131492980);
			free.setVisibility(View.VISIBLE);
		}
		LinearLayout editForms = (LinearLayout) findViewById(2131492986);
		// The edit-forms section is made visible for this screen.
		editForms.setVisibility(View.VISIBLE);

		// The name field is local to onCreate and is disabled, unclickable and unfocusable, so the
		// stored code is display-only.
		EditText nameField = (EditText) findViewById(2131492981);
		nameField.setEnabled(false);
		nameField.setClickable(false);
		nameField.setFocusable(false);

		descriptionField = (EditText) findViewById(2131492983);
		priceSpinner = (Spinner) findViewById(2131492991);
		taxSpinner = (Spinner) findViewById(2131492988);
		typeSpinner = (Spinner) findViewById(2131492985);
		typeLabel = (TextView) findViewById(2131492987);
		activeCheckBox = ((CheckBox) findViewById(2131492993));
		Button cancelButton = (Button) findViewById(2131492979);
		saveButton = (Button) findViewById(2131492978);
		priceRowLayout = (LinearLayout) findViewById(2131492990);
		taxRowLayout = (LinearLayout) findViewById(2131492992);

		if (!ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
			taxRowLayout.setVisibility(View.GONE);
			priceRowLayout.setVisibility(View.GONE);
		}

		// The extras bundle is read without a null check, so the activity expects to be started
		// with a CATEGORY_ID extra.
		categoryId = extras.getString("CATEGORY_ID");

		// Only the first table-32 row is used; with none the tax spinner stays on "None".
		ArrayList itemList = null;
		try {
			CursorItemReader database = DataManager.getInstance().getDatabase();
			itemList = database.queryRecords(this, 32, null, "CATEGORY_ID = "
					+ ReceiptPrinter.getInstance().quote(categoryId), null, null);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The first category's position sets the type label: 0 gives "Sales" and 1 gives
		// "Service"; any other value leaves the label unchanged.
		categoryItems = ReceiptPrinter.getInstance().getCategoriesForCommodity(categoryId);
		switch (((CatagoryItem) categoryItems.get(0)).getPosition()) {
		case 0: {
			typeLabel.setText("Sales");
			break;
		}
		case 1: {
			typeLabel.setText("Service");
			break;
		}
		}
		if (itemList != null && !itemList.isEmpty()) {
			commodityItem = (ItemDetails) itemList.get(0);
		}

		// Taxes Spinner
		ArrayList<TradeRecord> orgList = new ArrayList<TradeRecord>();
		// This is the same list as on the add screen: position 0 is the synthetic "None" entry
		// with title "-1", followed by any registered taxes.
		TradeRecord record = new TradeRecord();
		record.setTitle("-1");
		record.setLabel("None");
		record.setAmount(0.0F);
		record.setCategory("0");
		orgList.add(record);
		ArrayList<TradeRecord> taxrecordList = ReceiptPrinter.getInstance().getTaxRegistrations();
		if (null != taxrecordList) {
			for (int i = 0; i < taxrecordList.size(); i++) {
				orgList.add(taxrecordList.get(i));
			}

		}
		CategoryEditSpinnerAdapter tadapter = new CategoryEditSpinnerAdapter(this, this, orgList);
		tadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		taxSpinner.setAdapter(tadapter);
		taxSpinner.setPrompt("Taxes");
		// Every entry whose title equals the stored subcategory is selected, and the loop does not
		// stop, so the last match wins. For example, titles [-1, 5, 7] with subcategory "7" select
		// index 2. With no table-32 row or no match, the spinner keeps its first item, "None".
		for (int i = 0; i < orgList.size(); i++) {
			if (commodityItem != null && orgList.get(i).getTitle().equals(commodityItem.getSubcategory())) {
				taxSpinner.setSelection(i);
			}
		}

		// Price Type Spinner
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, 2131230721,
				android.R.layout.simple_spinner_item);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		priceSpinner.setAdapter(adapter);
		priceSpinner.setPrompt("Price");
		// The categories are fetched a second time here, and item 0 supplies every preloaded form
		// value below.
		ArrayList catalist = ReceiptPrinter.getInstance().getCategoriesForCommodity(categoryId);

		CatagoryItem catagoryItem = (CatagoryItem) catalist.get(0);

		LinearLayout mainLayout = (LinearLayout) findViewById(2131492884);
		if (1 == Integer.parseInt(res.getString(2131099676))) {
			mainLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Edit Category ", null),
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
		} else {
			mainLayout.setVisibility(View.GONE);
			setTitle("Edit Category ");
		}
		LinearLayout dualButtonLayout = (LinearLayout) findViewById(2131492864);
		dualButtonLayout.setVisibility(View.GONE);
		// The stored sort order is used directly as the price spinner index, so it must lie within
		// the size of the price array resource.
		priceSpinner.setSelection(catagoryItem.getSortOrder());
		nameField.setText(catagoryItem.getCode());
		descriptionField.setText(catagoryItem.getLabel());

		// Type Spinner
		ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(this, 2131230743,
				android.R.layout.simple_spinner_item);

		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(typeAdapter);
		typeSpinner.setPrompt("Types");
		// The stored position is used directly as the type spinner index, matching the
		// Sales/Service numbering used for the label above.
		typeSpinner.setSelection(catagoryItem.getPosition());

		if (catagoryItem.getLevel() == 1) {
			activeCheckBox.setChecked(true);
		} else {
			activeCheckBox.setChecked(false);
		}

		saveButton.setOnClickListener(new CategoryEditOrgCodeListener(this));
		cancelButton.setOnClickListener(new CategoryEditCloseListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 is handled; other codes and non-OK results do nothing.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				if (descriptionField.getText().toString() != null && descriptionField.getText().length() != 0) {
					// Save clicks are turned off before the task starts, so a second tap cannot
					// start a second save; nothing in this class turns them back on.
					saveButton.setClickable(false);
					CategoryEditSaveTask saveTask = new CategoryEditSaveTask(this);
					saveTask.execute();
				} else {
					// The error is shown on the description field itself, not as a toast, and
					// focus moves there so the user can type the missing name.
					descriptionField.setError("Please Enter Category Name.",
							getResources().getDrawable(android.R.drawable.alert_light_frame));
					descriptionField.requestFocus();
					return;
				}
			}
			break;
		}

	}
}

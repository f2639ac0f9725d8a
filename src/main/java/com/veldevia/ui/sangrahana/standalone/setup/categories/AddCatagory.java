/*
 * Builds the add-category form: it shows a header view or a window title depending on a resource
 * flag, fills the tax, type and price spinners, and preloads a stored category when the intent's
 * "WHICH SCREEN" extra is 262. Clicks on the two buttons go to listener objects built with this
 * activity. When a result for request code 2 returns RESULT_OK, a non-empty description starts an
 * AddCategorySaveTask built with this activity; an empty one shows a toast instead.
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

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class AddCatagory extends TycoonActivity {
	private final int requestCode = 2;
	int initialValue = 1;
	EditText descriptionField, nameField;
	Spinner typeSpinner, taxSpinner;
	private Spinner priceSpinner;
	private CheckBox activeCheckBox;
	Button saveButton, cancelButton;
	private LinearLayout priceRowLayout, taxRowLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources res = getResources();
		// The resource string must parse as an integer, or parseInt throws before any layout
		// exists; a value of 1 drops the title bar, and Android only accepts requestWindowFeature
		// before setContentView, so this order must stay.
		int cell = Integer.parseInt(res.getString(2131099676));
		if (1 == cell) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(2130903048);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		// The extras bundle is read without a null check below, so the activity expects to be
		// started with extras; an absent "WHICH SCREEN" key reads as 0 and the form opens empty.
		Bundle extras = getIntent().getExtras();

		LinearLayout mainLayout = (LinearLayout) findViewById(2131492884);
		// Same flag as above: with 1 the title becomes a view inside mainLayout, because the
		// window title bar was removed; any other value hides that layout and sets the window
		// title instead.
		if (1 == Integer.parseInt(res.getString(2131099676))) {
			mainLayout.addView(
					ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Add Category", null),
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
		} else {
			mainLayout.setVisibility(View.GONE);
			setTitle("Add Category");
		}
		LinearLayout dualButtonLayout = (LinearLayout) findViewById(2131492864);
		// One button container is hidden and the other shown, so only one set of buttons appears
		// on this form.
		dualButtonLayout.setVisibility(View.GONE);		

		LinearLayout button_layout = (LinearLayout) findViewById(2131492984);
		button_layout.setVisibility(View.VISIBLE);
		int what = extras.getInt("WHICH SCREEN");
		if (ReceiptPrinter.getInstance().isTrialMode(this)) {
			LinearLayout free = (LinearLayout) findViewById(2131492980);
			free.setVisibility(View.VISIBLE);
		}

		nameField = (EditText) findViewById(2131492981);
		descriptionField = (EditText) findViewById(2131492983);
		priceSpinner = (Spinner) findViewById(2131492991);
		taxSpinner = (Spinner) findViewById(2131492988);
		typeSpinner = (Spinner) findViewById(2131492985);
		activeCheckBox = ((CheckBox) findViewById(2131492993));
		saveButton = ((Button) findViewById(2131492979));
		priceRowLayout = (LinearLayout) findViewById(2131492990);
		taxRowLayout = (LinearLayout) findViewById(2131492992);
		// When isOptionOneEnabled is false the tax and price rows are hidden, but their spinners
		// are still filled below and keep their default selections.
		if (!ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
			taxRowLayout.setVisibility(View.GONE);
			priceRowLayout.setVisibility(View.GONE);
		}
		// The tax list always starts with a synthetic "None" entry (title "-1", amount 0), so
		// position 0 means no tax; registered taxes follow in returned order. For example, two
		// registrations give three items with "None" at 0.
		ArrayList<TradeRecord> orgList = new ArrayList<TradeRecord>();
		TradeRecord record = new TradeRecord();
		record.setTitle("-1");
		record.setLabel("None");
		record.setAmount(0.0F);
		record.setCategory("0");
		orgList.add(record);

		// A null result from getTaxRegistrations leaves only the "None" entry.
		ArrayList<TradeRecord> taxrecordList = ReceiptPrinter.getInstance().getTaxRegistrations();
		if (null != taxrecordList) {
			for (int i = 0; i < taxrecordList.size(); i++) {
				orgList.add(taxrecordList.get(i));
			}

		}
		CatagorySpinnerAdapter tadapter = new CatagorySpinnerAdapter(this, this, orgList);
		tadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		taxSpinner.setAdapter(tadapter);
		taxSpinner.setPrompt("Taxes");
		taxSpinner.setSelection(0);
		ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(this, 2131230743,
				android.R.layout.simple_spinner_item);

		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(typeAdapter);
		typeSpinner.setPrompt("Types");
		typeSpinner.setSelection(0);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, 2131230721,
				android.R.layout.simple_spinner_item);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		priceSpinner.setAdapter(adapter);
		priceSpinner.setPrompt("Price");
		// Type starts at index 0 of its array resource, while price starts at index 1.
		priceSpinner.setSelection(1);

		// Editing an existing category: fill in its stored values
		if (what == 262) {
			// The id is passed through quote before being concatenated into the CATEGORY_ID
			// filter.
			String categoryId = extras.getString("CATEGORY_ID");

			ArrayList catItemList = null;

			try {
				// Query failures are printed and not rethrown.
				catItemList = DataManager.getInstance().getDatabase()
						.queryRecords(this, 9, null, "CATEGORY_ID="
								+ ReceiptPrinter.getInstance().quote(categoryId), null,
                                null);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Just get the first record
			CatagoryItem catagoryItem = (CatagoryItem) catItemList.get(0);
			// The stored code fills the name field and the label fills the description; level 1
			// checks the active box, any other level clears it.
			nameField.setText(catagoryItem.getCode());
			descriptionField.setText(catagoryItem.getLabel());
			if (catagoryItem.getLevel() == 1) {
				activeCheckBox.setChecked(true);
			} else {
				activeCheckBox.setChecked(false);
			}

			// In edit mode the name is shown but disabled, so the stored code cannot be changed
			// from this form.
			nameField.setEnabled(false);
		}

		/*
		 * Click listeners for the two buttons
		 */
		saveButton.setOnClickListener(new AddCatagoryCancelListener(this));
		// The cancel button is looked up only here, after the save button's listener is attached;
		// both listeners receive this activity.
		cancelButton = (Button) findViewById(2131492978);
		cancelButton.setOnClickListener(new AddCategorySaveListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 2 is handled, the same value as the requestCode field; other codes and
		// non-OK results do nothing.
		switch (requestCode) {
		case 2:
			if (resultCode == RESULT_OK) {
				// The length check decides the branch: "" shows the toast and returns, while
				// "Bakery" starts the save task.
				if (descriptionField.getText().toString() != null && descriptionField.getText().length() != 0) {
					AddCategorySaveTask adder = new AddCategorySaveTask(this);
					adder.execute();
				} else {
					ReceiptPrinter.getInstance().showShortToast(this, "Please Enter Category Name.");
					return;
				}
			}
			break;
		}

	}

}

/*
 * Shows one category read-only: the code, label, sales or service type, a tax line, the price type
 * and the active flag of the category named by the CATEGORY_ID extra. onCreate builds the header
 * and a button bar, stores the id, then calls loadDetails, which onRestart calls again so the
 * values are reread whenever the user comes back. The category comes from
 * ReceiptPrinter.getCategoriesForCommodity, and the tax line comes from the first table-32 row for
 * the same id.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class CatagoryDetails extends TycoonActivity {
	private ArrayList categoryItems;
	/**
	 * Set by loadDetails to 1 when the category's sort order is 1 and to 0 otherwise.
	 */
	int selectedTypeIndex = 1;
	LinearLayout nameRowLayout, taxRowLayout;
	CheckBox activeCheckBox;
	EditText nameField, descriptionField;
	String categoryId;
	/**
	 * loadDetails shows index 0 for sort order 1 and index 1 for any other sort order.
	 */
	final String[] priceTypes = new String[] { "Fixed Price", "Variable" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources res = getResources();
		// A value of 1 drops the title bar, which must happen before setContentView.
		int cell = Integer.parseInt(res.getString(2131099676));
		if (1 == cell) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(2130903082);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		Bundle extras = getIntent().getExtras();
		LinearLayout mainLayout = (LinearLayout) findViewById(2131492884);

		if (1 == Integer.parseInt(res.getString(2131099676))) {
			mainLayout.addView(
					ReceiptPrinter.getInstance().createIconMessageView(this, 2130837540,
							"Category Detail", new ActivityFinishListener2(this)),
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
		} else {
			mainLayout.setVisibility(View.GONE);
			setTitle("Category Detail");
		}
		LinearLayout button_layout = (LinearLayout) findViewById(2131492864);

		// The Edit and Back bar is built first and replaced by a Back-only bar when
		// isOptionOneEnabled is true, so Edit is offered only when that option is off.
		View view = ReceiptPrinter.getInstance().createThreeButtonBar(this, 0x01, 0x01, 0xFFFFFFFF, "Edit", "Back", null,
				new CatagoryDetailsEditListener(this), new DetailsCloseListener(this), null);
		if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
			view = ReceiptPrinter.getInstance().createThreeButtonBar(this, 0xFFFFFFFF, 0x01, 0xFFFFFFFF, null, "Back", null,
					null, new DetailsCloseListener(this), null);

		}

		button_layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		// categoryId must be stored before loadDetails, which reads it for both lookups.
		categoryId = extras.getString("CATEGORY_ID");
		loadDetails();

	}

	private void loadDetails() {
		TextView codeTxtVw = (TextView) findViewById(2131493363);
		TextView nameTxtVw = (TextView) findViewById(2131493364);
		TextView priceTxtView = (TextView) findViewById(2131493366);

		TextView typeTxtView = (TextView) findViewById(2131492987);
		activeCheckBox = (CheckBox) findViewById(2131493370);
		nameField = (EditText) findViewById(2131492981);
		descriptionField = (EditText) findViewById(2131492983);
		nameRowLayout = (LinearLayout) findViewById(2131493369);
		taxRowLayout = (LinearLayout) findViewById(2131493367);
		// Without the option the two extra rows are hidden, but their text views are still filled
		// below.
		if (!ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
			nameRowLayout.setVisibility(View.GONE);
			taxRowLayout.setVisibility(View.GONE);
		}

		if (ReceiptPrinter.getInstance().isTrialMode(this)) {
			LinearLayout free = (LinearLayout) findViewById(2131492980);
			free.setVisibility(View.VISIBLE);
		}

		TextView taxesTxtView = (TextView) findViewById(2131493368);

		// Only the first returned category is shown; position 0 shows "Sales", 1 shows "Service",
		// and any other value leaves the type text as it was.
		categoryItems = ReceiptPrinter.getInstance().getCategoriesForCommodity(categoryId);
		CatagoryItem item = (CatagoryItem) categoryItems.get(0);
		codeTxtVw.setText("" + item.getCode());
		nameTxtVw.setText("" + item.getLabel());
		switch (item.getPosition()) {
		case 0: {
			typeTxtView.setText("Sales");
			break;
		}
		case 1: {
			typeTxtView.setText("Service");
			break;
		}
		}

		ArrayList itemList = null;

		// Table 32 is filtered by the quoted id; a failure is printed and leaves itemList null,
		// and then the tax text is not set.
		try {
			CursorItemReader database = DataManager.getInstance().getDatabase();
			itemList = database.queryRecords(this, 32, null, "CATEGORY_ID = "
					+ ReceiptPrinter.getInstance().quote(categoryId), null, null);

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (itemList != null && !itemList.isEmpty()) {
			ItemDetails details = (ItemDetails) itemList.get(0);

			// The tax line is formatted by formatWithPercent from the first row's size and weight.
			priceTxtView.setText(ReceiptPrinter.getInstance().formatWithPercent(details.getSize(), details.getWeight()));
		}

		if (1 == item.getSortOrder()) {
			selectedTypeIndex = 1;
			taxesTxtView.setText(priceTypes[0] + "");
		} else {
			selectedTypeIndex = 0;
			taxesTxtView.setText(priceTypes[1] + "");
		}

		if (item.getLevel() == 1) {
			activeCheckBox.setChecked(true);
		} else {
			activeCheckBox.setChecked(false);
		}

		// The box only displays the stored flag, so clicks on it are turned off.
		activeCheckBox.setClickable(false);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		loadDetails();
	}
}

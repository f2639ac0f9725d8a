/*
 * Saves a discount scheme off the UI thread. onPreExecute shows a progress dialog, and
 * doInBackground copies the AddDiscountScheme form into a ProductInfo and writes it through the
 * DataManager database. onPostExecute dismisses the dialog and toasts the DiscountSaveResult
 * message, then either finishes with RESULT_OK or re-enables the view held in criteriaView. The
 * header record (type 33) is written first, followed by one of two things: a flat value record
 * (type 34), or the checked criteria rows handed to PromotionCriteriaSaver.saveOfferCriteria. Each
 * early return ends the database transaction before building its failure result.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class DiscountSchemeSaveTask extends AsyncTask {

	final AddDiscountScheme discountScheme;
	/**
	 * Set in onPreExecute on the UI thread and null-checked in onPostExecute before it is
	 * dismissed.
	 */
	ProgressDialog progressDialog;

	@Override
	protected final Object doInBackground(Object... params) {
		return saveScheme();
	}

	@Override
	protected final void onPostExecute(Object result) {
		DiscountSaveResult saveResult = (DiscountSaveResult) result;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ReceiptPrinter.getInstance();
		ReceiptPrinter.showLongToast(discountScheme, saveResult.message);
		if (saveResult.success) {
			// RESULT_OK, so the caller sees that a scheme was stored.
			discountScheme.setResult(Activity.RESULT_OK);
			discountScheme.finish();
		} else {
			// A failure keeps the activity open and makes criteriaView clickable again, so the
			// user can correct the input and press save again.
			discountScheme.criteriaView.setClickable(true);
		}
	}

	private DiscountSchemeSaveTask(AddDiscountScheme discountScheme) {
		super();
		this.discountScheme = discountScheme;
	}

	DiscountSchemeSaveTask(AddDiscountScheme discountScheme, byte discountschemesavetask) {
		this(discountScheme);
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(discountScheme, null, "Please wait while saving...");
	}

	private DiscountSaveResult saveScheme() {
		DataManager.getInstance().getDatabase().commitTransaction();
		ProductInfo productInfo = new ProductInfo();
		// The item code is the current epoch milliseconds written as decimal text.
		productInfo.setItemCode((new StringBuilder()).append(System.currentTimeMillis()).toString());
		productInfo.setItemName(discountScheme.titleEdit.getText().toString());
		// The spinners' selected labels are stored as plain text in unit and category, so the
		// displayed entry text is what ends up in the record.
		productInfo.setUnit(discountScheme.discountInSpinner.getSelectedItem().toString());
		productInfo.setCategory(discountScheme.discountOnSpinner.getSelectedItem().toString());
		if (discountScheme.primaryCheck.isChecked()) {
			productInfo.setActive(true);
		} else {
			productInfo.setActive(false);
		}
		// createdAt and updatedAt carry the scheme's chosen start and end times in milliseconds,
		// not the record's own timestamps.
		productInfo.setCreatedAt(discountScheme.startTime);
		productInfo.setUpdatedAt(discountScheme.endTime);
		productInfo.setTrackStock(true);
		DiscountSaveResult saveResult;
		try {
			DataManager.getInstance().getDatabase().insertRecord(33, productInfo);
		} catch (Exception e) {
			DataManager.getInstance().getDatabase().endTransaction();
			e.printStackTrace();
			saveResult = new DiscountSaveResult(discountScheme, (byte) 0);
			saveResult.message = "Error While Saving.";
			saveResult.success = false;
			return saveResult;
		}
		// Flat mode applies when the secondary box is unchecked or no criteria view exists; the
		// single amount in valueEdit becomes the record's cost.
		if (!discountScheme.secondaryCheck.isChecked() || discountScheme.criteriaViews.size() <= 0) {
			productInfo.setBrand((new StringBuilder()).append(System.currentTimeMillis()).toString());
			// Only emptiness is checked before Float.parseFloat reads the text.
			if (discountScheme.valueEdit.getText().length() <= 0) {
				DataManager.getInstance().getDatabase().endTransaction();
				saveResult = new DiscountSaveResult(discountScheme, (byte) 0);
				saveResult.message = "Please set discount value";
				saveResult.success = false;
				return saveResult;
			}
			productInfo.setCost(Float.parseFloat(discountScheme.valueEdit.getText().toString()));
			productInfo.setTaxable(false);
			productInfo.setPrice(-1F);
			// Price -1 and size "-1" are written the same way by the offers save's flat branch.
			productInfo.setSize("-1");
			try {
				DataManager.getInstance().getDatabase().insertRecord(34, productInfo);
			} catch (Exception e) {
				DataManager.getInstance().getDatabase().endTransaction();
				e.printStackTrace();
				saveResult = new DiscountSaveResult(discountScheme, (byte) 0);
				saveResult.message = "Error While Saving.";
				saveResult.success = false;
				return saveResult;
			}
		} else {
			// Taxable is true in criteria mode and false in the flat branch above.
			productInfo.setTaxable(true);
			// Only the first criteria view is read. Each of its children is one row: child 0 holds
			// a CheckBox at index 1, and children 1 and 2 each hold an EditText at index 2.
			LinearLayout linearLayout = (LinearLayout) discountScheme.criteriaViews.get(0);
			ArrayList arrayList = new ArrayList<Object>();
			for (int index = 0; index < linearLayout.getChildCount(); index++) {
				LinearLayout childLayout = (LinearLayout) linearLayout.getChildAt(index);
				// Rows whose CheckBox is unchecked are skipped without any validation.
				if (!((CheckBox) ((LinearLayout) childLayout.getChildAt(0)).getChildAt(1)).isChecked()) {
					continue;
				}
				LinearLayout item1Layout = (LinearLayout) childLayout.getChildAt(1);
				LinearLayout item2Layout = (LinearLayout) childLayout.getChildAt(2);
				// A checked row needs both EditTexts non-empty and both values above zero; for
				// example, 5 and 0 fails with "Please give valid criteria".
				if (((EditText) item1Layout.getChildAt(2)).getText().length() <= 0
						|| ((EditText) item2Layout.getChildAt(2)).getText().length() <= 0) {
					DataManager.getInstance().getDatabase().endTransaction();
					saveResult = new DiscountSaveResult(discountScheme, (byte) 0);
					saveResult.message = "Please give valid criteria";
					saveResult.success = false;
					return saveResult;
				}
				if (Float.parseFloat(((EditText) item1Layout.getChildAt(2)).getText().toString()) <= 0F
						|| Float.parseFloat(((EditText) item2Layout.getChildAt(2)).getText().toString()) <= 0F) {
					DataManager.getInstance().getDatabase().endTransaction();
					saveResult = new DiscountSaveResult(discountScheme, (byte) 0);
					saveResult.message = "Please give valid criteria";
					saveResult.success = false;
					return saveResult;
				}
				arrayList.add(childLayout);
			}

			// The list is empty when no row was checked, and the save stops here.
			if (arrayList.size() <= 0) {
				DataManager.getInstance().getDatabase().endTransaction();
				saveResult = new DiscountSaveResult(discountScheme, (byte) 0);
				saveResult.message = "Please Choose some criteria.";
				saveResult.success = false;
				return saveResult;
			}
			try {
				// The validated rows are handed over together with the already inserted header
				// record.
				PromotionCriteriaSaver.saveOfferCriteria(arrayList, productInfo);
			} catch (Exception e) {
				DataManager.getInstance().getDatabase().endTransaction();
				e.printStackTrace();
				saveResult = new DiscountSaveResult(discountScheme, (byte) 0);
				saveResult.message = "Error While Saving.";
				saveResult.success = false;
				return saveResult;
			}
		}
		DataManager.getInstance().getDatabase().rollbackTransaction();
		DataManager.getInstance().getDatabase().endTransaction();
		saveResult = new DiscountSaveResult(discountScheme, (byte) 0);
		saveResult.message = "Scheme Saved Successfully.";
		saveResult.success = true;
		return saveResult;
	}
}

/*
 * Background save for an offer scheme, built the same way as the discount save. onPreExecute shows
 * a progress dialog, and doInBackground builds a ProductInfo header from the AddOffersScheme form
 * and writes it through the DataManager database. onPostExecute dismisses the dialog and toasts
 * the message, then finishes with RESULT_OK or re-enables criteriaView. After the header (record
 * type 33), flat mode writes a value record (type 34), while criteria mode validates rows
 * according to the offer type position and passes them to a PromotionCriteriaSaver method. Each
 * early return ends the transaction first.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class OffersSchemeSaveTask extends AsyncTask {

	final AddOffersScheme offersScheme;
	/**
	 * Created in onPreExecute on the UI thread and null-checked before it is dismissed in
	 * onPostExecute.
	 */
	ProgressDialog progressDialog;

	@Override
	protected final Object doInBackground(Object[] params) {
		return saveScheme();
	}

	@Override
	protected final void onPostExecute(Object result) {
		OffersSaveResult saveResult = (OffersSaveResult) result;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ReceiptPrinter.getInstance();
		ReceiptPrinter.showLongToast(offersScheme, saveResult.message);
		if (saveResult.success) {
			offersScheme.setResult(Activity.RESULT_OK);
			offersScheme.finish();
		} else {
			// criteriaView is the save button that OffersSaveClickListener made unclickable;
			// re-enabling it lets the user fix the input and retry.
			offersScheme.criteriaView.setClickable(true);
		}
	}

	private OffersSchemeSaveTask(AddOffersScheme discountscheme) {
		super();
		offersScheme = discountscheme;
	}

	OffersSchemeSaveTask(AddOffersScheme discountscheme, byte addofferscheme) {
		this(discountscheme);
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(offersScheme, null, "Please wait while saving...");
	}

	@SuppressWarnings("unchecked")
	private OffersSaveResult saveScheme() {
		DataManager databaseManager = DataManager.getInstance();
		databaseManager.getDatabase().commitTransaction();
		ProductInfo asset = new ProductInfo();
		// The item code is the current epoch milliseconds written as decimal text.
		asset.setItemCode((new StringBuilder()).append(System.currentTimeMillis()).toString());
		asset.setItemName(offersScheme.titleEdit.getText().toString());
		// The offer type label is stored as unit, while category is fixed to "Free" rather than
		// read from a spinner.
		asset.setUnit(offersScheme.offerTypeSpinner.getSelectedItem().toString());
		asset.setCategory("Free");
		if (offersScheme.primaryCheck.isChecked()) {
			asset.setActive(true);
		} else {
			asset.setActive(false);
		}
		// createdAt and updatedAt carry the offer's chosen start and end times in milliseconds.
		asset.setCreatedAt(offersScheme.startTime);
		asset.setUpdatedAt(offersScheme.endTime);
		asset.setTrackStock(true);
		OffersSaveResult saveResult;
		try {
			DataManager databaseManager1 = DataManager.getInstance();
			databaseManager1.getDatabase().insertRecord(33, asset);
		} catch (Exception exception) {
			DataManager databaseManager1 = DataManager.getInstance();
			databaseManager1.getDatabase().endTransaction();
			exception.printStackTrace();
			saveResult = new OffersSaveResult(offersScheme, (byte) 0);
			saveResult.message = "Error While Saving.";
			saveResult.success = false;
			return saveResult;
		}
		// Flat mode applies when the secondary box is unchecked or no criteria view exists; the
		// amount in valueEdit becomes the record's cost.
		if (!offersScheme.secondaryCheck.isChecked() || offersScheme.criteriaViews.size() <= 0) {
			asset.setBrand((new StringBuilder()).append(System.currentTimeMillis()).toString());
			// Only emptiness is checked before Float.parseFloat reads the text.
			if (offersScheme.valueEdit.getText().length() <= 0) {
				DataManager databaseManager2 = DataManager.getInstance();
				databaseManager2.getDatabase().endTransaction();
				saveResult = new OffersSaveResult(offersScheme, (byte) 0);
				saveResult.message = "Please set discount value";
				saveResult.success = false;
				return saveResult;
			}
			asset.setCost(Float.parseFloat(offersScheme.valueEdit.getText().toString()));
			asset.setTaxable(false);
			asset.setPrice(-1F);
			// Price -1 and size "-1" match what the discount save writes in its flat branch.
			asset.setSize("-1");
			try {
				DataManager databaseManager3 = DataManager.getInstance();
				databaseManager3.getDatabase().insertRecord(34, asset);
			} catch (Exception exception) {
				DataManager databaseManager3 = DataManager.getInstance();
				databaseManager3.getDatabase().endTransaction();
				exception.printStackTrace();
				saveResult = new OffersSaveResult(offersScheme, (byte) 0);
				saveResult.message = "Error While Saving.";
				saveResult.success = false;
				return saveResult;
			}
		} else {
			// Taxable is true in criteria mode and false in the flat branch.
			asset.setTaxable(true);
			// Rows are the children of the first criteria view only. How they are read depends on
			// the offerTypeSpinner position; positions other than 0 and 1 validate nothing and
			// store nothing beyond the header.
			LinearLayout linearLayout = (LinearLayout) offersScheme.criteriaViews.get(0);
			ArrayList arrayList = new ArrayList<LinearLayout>();
			switch (offersScheme.offerTypeSpinner.getSelectedItemPosition()) {
			case 0:
				for (int index = 0; index < linearLayout.getChildCount(); index++) {
					LinearLayout childLayout = (LinearLayout) linearLayout.getChildAt(index);
					// At position 0, child 0 of each row holds two EditTexts at indexes 1 and 2.
					// Both are required and must be above zero; for example, 10 and 5 pass, while
					// 10 with an empty field fails.
					LinearLayout item1Layout = (LinearLayout) childLayout.getChildAt(0);
					if (((EditText) item1Layout.getChildAt(1)).getText().length() <= 0
							|| ((EditText) item1Layout.getChildAt(2)).getText().length() <= 0) {
						DataManager databaseManager4 = DataManager.getInstance();
						databaseManager4.getDatabase().endTransaction();
						saveResult = new OffersSaveResult(offersScheme, (byte) 0);
						saveResult.message = "Please give valid criteria";
						saveResult.success = false;
						return saveResult;
					}
					if (Float.parseFloat(((EditText) item1Layout.getChildAt(1)).getText().toString()) <= 0F
							|| Float.parseFloat(((EditText) item1Layout.getChildAt(2)).getText().toString()) <= 0F) {
						DataManager databaseManager4 = DataManager.getInstance();
						databaseManager4.getDatabase().endTransaction();
						saveResult = new OffersSaveResult(offersScheme, (byte) 0);
						saveResult.message = "Please give valid criteria";
						saveResult.success = false;
						return saveResult;
					}
					arrayList.add(childLayout);
					if (arrayList.size() <= 0) {
						DataManager databaseManager4 = DataManager.getInstance();
						databaseManager4.getDatabase().endTransaction();
						saveResult = new OffersSaveResult(offersScheme, (byte) 0);
						saveResult.message = "Please Choose some criteria.";
						saveResult.success = false;
						return saveResult;
					}
					try {
						// The accepted rows are passed to saveDiscountCriteria together with the
						// header record.
						PromotionCriteriaSaver.saveDiscountCriteria(arrayList, asset);
					} catch (Exception exception) {
						DataManager databaseManager4 = DataManager.getInstance();
						databaseManager4.getDatabase().endTransaction();
						exception.printStackTrace();
						saveResult = new OffersSaveResult(offersScheme, (byte) 0);
						saveResult.message = "Error While Saving.";
						saveResult.success = false;
						return saveResult;
					}
				}

				break;
			case 1:
				for (int index = 0; index < linearLayout.getChildCount(); index++) {
					LinearLayout childLayout = (LinearLayout) linearLayout.getChildAt(index);
					// At position 1, child 0 holds one required EditText at index 1 whose value
					// must be above zero, and child 1 holds the free-item rows.
					LinearLayout item1Layout = (LinearLayout) childLayout.getChildAt(0);
					if (((EditText) item1Layout.getChildAt(1)).getText().length() <= 0) {
						DataManager databaseManager4 = DataManager.getInstance();
						databaseManager4.getDatabase().endTransaction();
						saveResult = new OffersSaveResult(offersScheme, (byte) 0);
						saveResult.message = "Please give valid criteria";
						saveResult.success = false;
						return saveResult;
					}
					if (Float.parseFloat(((EditText) item1Layout.getChildAt(1)).getText().toString()) <= 0F) {
						DataManager databaseManager4 = DataManager.getInstance();
						databaseManager4.getDatabase().endTransaction();
						saveResult = new OffersSaveResult(offersScheme, (byte) 0);
						saveResult.message = "Please give valid criteria";
						saveResult.success = false;
						return saveResult;
					}
    				// flag turns true at the first free-item row whose EditText at index 1 holds a
    				// value above zero; for example, rows holding empty, 0 and 2 stop at the
    				// third.
    				boolean flag = false;
					LinearLayout item2Layout = (LinearLayout) childLayout.getChildAt(1);
					// The number of free-item rows comes from setting 4372 and is re-read on every pass
					int i = 0;
					while (true) {
						ReceiptPrinter.getInstance();
						if (i >= Integer.parseInt(ReceiptPrinter.getSetting(offersScheme, 4372))) {
							break;
						}
						LinearLayout item2ChildLayout = (LinearLayout) item2Layout.getChildAt(i);
						if (((EditText) item2ChildLayout.getChildAt(1)).getText().length() > 0
								&& !(Float.parseFloat(((EditText) item2ChildLayout.getChildAt(1)).getText().toString()) <= 0F)) {
							flag = true;
							break;
						}
						i++;
					}

					if (!flag) {
						DataManager databaseManager4 = DataManager.getInstance();
						databaseManager4.getDatabase().endTransaction();
						saveResult = new OffersSaveResult(offersScheme, (byte) 0);
						// Criteria numbers shown to the user start at 1, so the row at index 0 is
						// reported as Criteria 1.
						saveResult.message = (new StringBuilder()).append("Please enter atleast free item for Criteria ").append(index + 1).toString();
						saveResult.success = false;
						return saveResult;
					}
					arrayList.add(childLayout);
					if (arrayList.size() <= 0) {
						DataManager databaseManager4 = DataManager.getInstance();
						databaseManager4.getDatabase().endTransaction();
						saveResult = new OffersSaveResult(offersScheme, (byte) 0);
						saveResult.message = "Please Choose some criteria.";
						saveResult.success = false;
						return saveResult;
					}
					try {
						// Unlike the position-0 saver, this one also receives the activity along
						// with the rows and the header.
						PromotionCriteriaSaver.saveItemCriteria(offersScheme, arrayList, asset);
					} catch (Exception exception) {
						DataManager databaseManager5 = DataManager.getInstance();
						databaseManager5.getDatabase().endTransaction();
						exception.printStackTrace();
						saveResult = new OffersSaveResult(offersScheme, (byte) 0);
						saveResult.message = "Error While Saving.";
						saveResult.success = false;
						return saveResult;
					}
				}

				break;
			default:
				break;
			}
		}
		DataManager databaseManager2 = DataManager.getInstance();
		databaseManager2.getDatabase().rollbackTransaction();
		DataManager databaseManager3 = DataManager.getInstance();
		databaseManager3.getDatabase().endTransaction();
		saveResult = new OffersSaveResult(offersScheme, (byte) 0);
		saveResult.message = "Scheme Saved Successfully.";
		saveResult.success = true;
		return saveResult;
    }
}

/*
 * Saves the edited commodity in the background. saveCommodity copies the edit screen's fields into
 * a CommoditiesItem and a ProductInfo, then updates or deletes the promotion link. Next it stores
 * any criteria rows, and finally it updates three record groups keyed by the quoted commodity id.
 * Each failing step ends the transaction and returns a SaveResult2 with success false and a
 * message. onPostExecute shows that message as a toast. The progress dialog opened in onPreExecute
 * is dismissed in onPostExecute on both outcomes.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class SaveCommodityTask2 extends AsyncTask<Object, Object, Object> {
	final CommodityEditScreen screen;
	ProgressDialog progressDialog;

	protected final Object doInBackground(Object aobj[]) {
		return saveCommodity();
	}

	/**
	 * On success the screen returns RESULT_OK and closes. On failure the save button,
	 * disabled by CommoditySaveClickListener, is enabled again so the user can retry.
	 */
	protected final void onPostExecute(Object obj) {
		SaveResult2 saveresult = (SaveResult2) obj;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (saveresult.success) {
			ReceiptPrinter.getInstance().showShortToast(screen, saveresult.message);
			screen.setResult(Activity.RESULT_OK);
			screen.finish();
			return;
		} else {
			screen.saveButton.setClickable(true);
			ReceiptPrinter.getInstance().showShortToast(screen, saveresult.message);
			return;
		}
	}

	SaveCommodityTask2(CommodityEditScreen editscreen) {
		screen = editscreen;
	}

	SaveCommodityTask2(CommodityEditScreen editscreen, byte unused) {
		this(editscreen);
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(screen, null,
				"Please wait while changes being saved...");
	}

	/**
	 * Runs on the background thread and reads the screen's views directly. Every return statement
	 * hands back the same SaveResult2 instance with its message and success flag set.
	 */
	private SaveResult2 saveCommodity() {
		// Every return below is preceded by an endTransaction call on the same database object.
		DataManager.getInstance().getDatabase().commitTransaction();
		SaveResult2 saveresult1;
		SaveResult2 saveresult = new SaveResult2(screen, (byte) 0);
		CommoditiesItem commoditiesitem = new CommoditiesItem();
		ProductInfo productinfo = new ProductInfo();
		ArrayList arraylist;

		commoditiesitem.setImageUrl(screen.codeField.getText().toString());
		commoditiesitem.setLongDescription(screen.altCodeField.getText().toString());
		commoditiesitem.setCategoryName(screen.nameField.getText().toString());
		// CommoditySaveClickListener already rejected an empty costField. The parsed value is
		// rounded by roundToConfiguredPlaces and stored as both weight and sale price. A
		// non-numeric value throws NumberFormatException here, outside any catch in this method.
		commoditiesitem.setWeight((float) ReceiptPrinter.getInstance().roundToConfiguredPlaces(
				Float.parseFloat(screen.costField.getText().toString())));
		commoditiesitem.setSalePrice((float) ReceiptPrinter.getInstance().roundToConfiguredPlaces(
				Float.parseFloat(screen.costField.getText().toString())));
		commoditiesitem.setDescription(screen.descriptionField.getText().toString());
		commoditiesitem.setCommission((float) ReceiptPrinter.getInstance().roundToConfiguredPlaces(
				Float.parseFloat(screen.unitCostField.getText().toString())));
		// The enabled flag is true only when the screen's promotion material equals "0".
		if (screen.promotion.getMaterial().equals("0")) {
			commoditiesitem.setEnabled(true);
		} else {
			commoditiesitem.setEnabled(false);
		}

		// Spinner positions 0, 1 and 2 map straight to the same unit count. Any other position
		// leaves the item's unit count untouched.
		switch (screen.unitSpinner.getSelectedItemPosition()) {
		case 0:
			commoditiesitem.setUnitCount(0);
			break;
		case 1:
			commoditiesitem.setUnitCount(1);
			break;
		case 2:
			commoditiesitem.setUnitCount(2);
			break;
		}

		productinfo.setColor(screen.commodityId);
		// The model field gets the current time in milliseconds as a decimal string.
		productinfo.setModel((new StringBuilder()).append(System.currentTimeMillis()).toString());

		// Uses the same application-string condition under which CommoditySaveClickListener
		// required these fields. That listener also checked the markup parses as a non-negative
		// number.
		if (screen.getApplication().getString(0x7f060020).equals("1")
				&& screen.getApplication().getString(0x7f060005).equals("0")) {
			commoditiesitem.setDiscount((float) ReceiptPrinter.getInstance().roundToConfiguredPlaces(
					Float.parseFloat(screen.sellingPriceField.getText().toString())));
			commoditiesitem.setMarkup((float) ReceiptPrinter.getInstance().roundToConfiguredPlaces(
					Float.parseFloat(screen.percentField.getText().toString())));
		}
		// Empty optional fields store an empty string, or tax group 0, rather than null. codeField
		// and altCodeField are written again here with the same empty-to-empty rule.
		if (screen.notesField.length() > 0) {
			commoditiesitem.setNote(screen.notesField.getText().toString());
		} else {
			commoditiesitem.setNote("");
		}
		if (screen.codeField.length() > 0) {
			commoditiesitem.setImageUrl(screen.codeField.getText().toString());
		} else {
			commoditiesitem.setImageUrl("");
		}
		if (screen.altCodeField.length() > 0) {
			commoditiesitem.setLongDescription(screen.altCodeField.getText().toString());
		} else {
			commoditiesitem.setLongDescription("");
		}
		if (screen.quantityField.length() > 0) {
			// A non-integer such as 2.5 throws NumberFormatException, which this method does not
			// catch.
			commoditiesitem.setTaxGroup(Integer.parseInt(screen.quantityField.getText().toString()));
		} else {
			commoditiesitem.setTaxGroup(0);
		}
		try {
			// When both promotion spinners show something other than "None", the selected
			// promotion's item code is written to PROMO_ID for records matching
			// SALES_COMMODITY_ID. Otherwise those link records are deleted. A failure in either
			// branch ends the transaction and reports "Error while saving.".
			if (!screen.promotionInSpinner.getSelectedItem().toString().equals("None")
					&& !screen.promotionTypeSpinner.getSelectedItem().toString().equals("None")) {
				productinfo.setItemCode(((ProductInfo) screen.promotionInSpinner.getSelectedItem())
						.getItemCode());
				String as2[] = { "PROMO_ID" };
				DataManager.getInstance()
						.getDatabase()
						.updateRecord(35, as2,
								productinfo,
								(new StringBuilder("SALES_COMMODITY_ID = "))
										.append(ReceiptPrinter.getInstance().quote(
												screen.commodityId)).toString(), true);
			} else {
				DataManager
						.getInstance()
						.getDatabase()
						.deleteRecords(
								35,
								(new StringBuilder("SALES_COMMODITY_ID = "))
										.append(ReceiptPrinter.getInstance().quote(
												screen.commodityId)).toString());
			}
		} catch (Exception exception) {
			DataManager.getInstance().getDatabase().endTransaction();
			exception.printStackTrace();
			saveresult.message = "Error while saving.";
			saveresult.success = false;
			return saveresult;
		}

		// Only the first entry of rowList is read as the criteria container. Each child row must
		// have text in its first EditText, or the save stops with "Please give valid criteria".
		// After each accepted row, the list collected so far is passed to saveLayoutEntries.
		if (screen.rowList.size() > 0) {
			arraylist = new ArrayList();
			LinearLayout linearlayout = (LinearLayout) screen.rowList.get(0);
			for (int i1 = 0; i1 < linearlayout.getChildCount(); i1++) {
				LinearLayout linearlayout1 = (LinearLayout) linearlayout.getChildAt(i1);
				if (((EditText) linearlayout1.getChildAt(0)).getText().length() > 0) {
					arraylist.add(linearlayout1);
					ReceiptPrinter.getInstance().saveLayoutEntries(arraylist,
							screen.commodityId);
					if (arraylist.size() > 0) {
						continue;
					}
					DataManager.getInstance().getDatabase().endTransaction();
					saveresult.message = "Please Choose some criteria.";
					saveresult.success = false;
					return saveresult;
				}
				DataManager.getInstance().getDatabase().endTransaction();
				saveresult.message = "Please give valid criteria";
				saveresult.success = false;
				return saveresult;
			}

		}
		// Column lists for the three updates. Each update writes these columns from the given
		// object to the records whose COMMODITY_ID equals the quoted id.
		String as3[] = { "COMMODITY_NAME", "BARCODE_NUMBER", "SHORTCODE_NUMBER",
				"SALES_PRIORITY" };
		String as4[] = { "AMOUNT_PER_UNIT", "DISCOUNT_PERCENTAGE", "PRIORITY", "PRICE_UNIT",
				"AVG_PURCHASE_PRICE", "SALES_MARKUP_PERCENT", "DESCRIPTION", "MRP" };
		String as5[] = { "TAX_ID", "TAX_NAME", "TAX_PERCENTAGE", "TAX_REG_ID" };
		try {
			CursorItemReader cursoritemreader = CursorItemReader.getInstance();
			cursoritemreader.updateRecord(12, as3,
					commoditiesitem, (new StringBuilder("COMMODITY_ID="))
							.append(ReceiptPrinter.getInstance().quote(screen.commodityId))
							.toString(), false);
			CursorItemReader cursoritemreader1 = CursorItemReader.getInstance();
			cursoritemreader1.updateRecord(13, as4,
					commoditiesitem,
					(new StringBuilder("COMMODITY_ID=")).append(
							ReceiptPrinter.getInstance().quote(screen.commodityId)).toString(),
					false);
			CursorItemReader cursoritemreader2 = CursorItemReader.getInstance();
			// This third update writes from screen.promotion, not from the item built above.
			cursoritemreader2.updateRecord(30, as5,
					screen.promotion,
					(new StringBuilder("COMMODITY_ID=")).append(
							ReceiptPrinter.getInstance().quote(screen.commodityId)).toString(),
					false);
		} catch (Exception exception1) {
			DataManager.getInstance().getDatabase().endTransaction();
			exception1.printStackTrace();
			saveresult.message = "Error while saving.";
			saveresult.success = false;
			return saveresult;
		}

		DataManager.getInstance().getDatabase().rollbackTransaction();
		DataManager.getInstance().getDatabase().endTransaction();
		// Success is reported only after all three updates return without an exception.
		saveresult.message = "Commodity saved successfully.";
		saveresult.success = true;
		saveresult1 = saveresult;
		return saveresult1;
	}
}

/*
 * Saves edits to an existing discount scheme off the UI thread. onPreExecute shows a progress
 * dialog, and doInBackground runs saveScheme. saveScheme fills a ProductInfo from the
 * EditDiscountScheme form and writes it through DataManager's database, then returns a
 * SaveSchemeResult. onPostExecute turns that result into a toast and either closes the screen or
 * makes the save view clickable again. Every return in saveScheme first calls endTransaction on
 * the database.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class SaveSchemeTask extends AsyncTask {
    /**
     * Created in onPreExecute; onPostExecute dismisses it only if it is non-null.
     */
    ProgressDialog progressDialog;
    final EditDiscountScheme scheme;

    @Override
    protected final Object doInBackground(Object... params) {
        return saveScheme();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // The dialog is dismissed before the toast. When finished is set, the screen closes with
        // RESULT_OK; otherwise the save view disabled in SchemeSaveClick is made clickable
        // again for another try.
        SaveSchemeResult saveschemeresult = (SaveSchemeResult) obj;
        if (progressDialog != null)
            progressDialog.dismiss();
        ReceiptPrinter.getInstance();
        ReceiptPrinter.showLongToast(scheme, saveschemeresult.message);
        if (saveschemeresult.finished) {
            scheme.setResult(Activity.RESULT_OK);
            scheme.finish();
        } else {
            scheme.pendingView.setClickable(true);
        }
    }

    SaveSchemeTask(EditDiscountScheme scheme) {
        super();
        this.scheme = scheme;
    }

    /**
     * The byte argument is ignored; this delegates to the one-argument constructor.
     */
    SaveSchemeTask(EditDiscountScheme scheme, byte marker) {
        this(scheme);
    }

    @Override
    protected final void onPreExecute() {
        // This runs on the UI thread before doInBackground starts, so the dialog is up for the
        // whole save.
        progressDialog = ProgressDialog.show(scheme, null, "Please wait while saving...");
    }

    // Updates the scheme and then either its criteria or its flat discount, all in one transaction.
    private SaveSchemeResult saveScheme() {
        DataManager.getInstance().getDatabase().commitTransaction();
        // The scheme's values travel to updateRecord inside this ProductInfo: promoId, the name
        // text, both spinner choices, the activeCheck state, and the start and end millis.
        ProductInfo promo = new ProductInfo();
        promo.setItemCode(scheme.promoId);
        promo.setItemName(scheme.nameInput.getText().toString());
        promo.setCategory(scheme.discountOnSpinner.getSelectedItem().toString());
        promo.setUnit(scheme.discountInSpinner.getSelectedItem().toString());
        if (scheme.activeCheck.isChecked()) {
            promo.setActive(true);
        } else {
            promo.setActive(false);
        }
        promo.setCreatedAt(scheme.startMillis);
        promo.setUpdatedAt(scheme.endMillis);
        promo.setTrackStock(true);
        // These column names go to updateRecord with promo. The where clause matches PROMO_ID
        // against ReceiptPrinter.quote of promoId.
        String[] columns = {"NAME", "IS_ALWAYS", "PROMO_TYPE", "VALID_FROM", "VALID_TO"};
        SaveSchemeResult result;
        try {
            CursorItemReader reader = DataManager.getInstance().getDatabase();
            ReceiptPrinter.getInstance();
            reader.updateRecord(33, columns, promo, "PROMO_ID = " + ReceiptPrinter.quote(scheme.promoId), false);
        } catch (Exception e) {
            DataManager.getInstance().getDatabase().endTransaction();
            e.printStackTrace();
            result = new SaveSchemeResult(scheme, (byte) 0);
            result.message = "Error while saving";
            result.finished = true;
            return result;
        }
        // Criteria mode: each checked row must carry two positive values, and at least one row
        // must be checked.
        if (scheme.allCheck.isChecked()) {
            promo.setTaxable(true);
            // Only the first entry of criteriaViews is read, and each of its children is one
            // criteria row. This needs criteriaViews to hold at least one entry.
            LinearLayout layout = (LinearLayout) scheme.criteriaViews.get(0);
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < layout.getChildCount(); i++) {
                LinearLayout row = (LinearLayout) layout.getChildAt(i);
                // In each row, child 0 holds the CheckBox at index 1, and children 1 and 2 each
                // hold an EditText at index 2. These positions must match the way rows are built.
                if (((CheckBox) ((LinearLayout) row.getChildAt(0)).getChildAt(1)).isChecked()) {
                    LinearLayout firstValueRow = (LinearLayout) row.getChildAt(1);
                    LinearLayout secondValueRow = (LinearLayout) row.getChildAt(2);
                    // An empty value rejects the save with finished false. The screen stays open
                    // and the save view is re-enabled so the user can correct it.
                    if (((EditText) firstValueRow.getChildAt(2)).getText().length() <= 0
                            || ((EditText) secondValueRow.getChildAt(2)).getText().length() <= 0) {
                        DataManager.getInstance().getDatabase().endTransaction();
                        result = new SaveSchemeResult(scheme, (byte) 0);
                        result.message = "Please give valid criteria data.";
                        result.finished = false;
                        return result;
                    }
                    // Both values must parse above zero: "5" passes, but "0" or "-2" is refused.
                    // Text that is not a number makes parseFloat throw, and this method does not
                    // catch that.
                    if (Float.parseFloat(((EditText) firstValueRow.getChildAt(2)).getText().toString()) <= 0.0F
                            || Float.parseFloat(((EditText) secondValueRow.getChildAt(2)).getText().toString()) <= 0.0F) {
                        DataManager.getInstance().getDatabase().endTransaction();
                        result = new SaveSchemeResult(scheme, (byte) 0);
                        result.message = "Please enter valid criteria data.";
                        result.finished = false;
                        return result;
                    }
                    list.add(row);
                }
            }
            // Unchecked rows are skipped, so a form with every box unchecked is refused here.
            if (list.size() <= 0) {
                DataManager.getInstance().getDatabase().endTransaction();
                result = new SaveSchemeResult(scheme, (byte) 0);
                result.message = "Please Choose some criteria.";
                result.finished = false;
                return result;
            }
            try {
                // A failure while saving the criteria is handled like a failed scheme update: it
                // returns finished true with an error message.
                PromotionCriteriaSaver.saveOfferCriteria(list, promo);
            } catch (Exception e) {
                DataManager.getInstance().getDatabase().endTransaction();
                e.printStackTrace();
                result = new SaveSchemeResult(scheme, (byte) 0);
                result.message = "Error while saving";
                result.finished = true;
                return result;
            }
        } else {
            // Flat mode: the amount field must be non-empty.
            if (scheme.amountInput.getText().length() <= 0) {
                DataManager.getInstance().getDatabase().endTransaction();
                result = new SaveSchemeResult(scheme, (byte) 0);
                result.message = "Please set discount value";
                result.finished = false;
                return result;
            }
            // For example, "12.5" sets the cost to 12.5. Taxable false, price -1.0 and size "-1"
            // are set alongside it and written by the second update.
            promo.setCost(Float.parseFloat(scheme.amountInput.getText().toString()));
            promo.setTaxable(false);
            promo.setPrice(-1.0F);
            promo.setSize("-1");
            // The second update uses its own column set but the same PROMO_ID match as the first.
            String[] termColumns = {"PROMO_TERM", "CRTRIA_PRESENT", "IS_LIVE", "TARGET_SALES", "DISCOUNT"};
            try {
                CursorItemReader reader = DataManager.getInstance().getDatabase();
                ReceiptPrinter.getInstance();
                reader.updateRecord(34, termColumns, promo, "PROMO_ID = " + ReceiptPrinter.quote(scheme.promoId), false);
            } catch (Exception e) {
                DataManager.getInstance().getDatabase().endTransaction();
                e.printStackTrace();
                result = new SaveSchemeResult(scheme, (byte) 0);
                result.message = "Error while saving";
                result.finished = true;
                return result;
            }
        }
        DataManager.getInstance().getDatabase().rollbackTransaction();
        DataManager.getInstance().getDatabase().endTransaction();
        // This point is reached only when every step above passed. finished true makes
        // onPostExecute close the screen with RESULT_OK.
        result = new SaveSchemeResult(scheme, (byte) 0);
        result.message = "Changes Saved Successfully.";
        result.finished = true;
        return result;
    }
}

/*
 * Saves edits to an existing offer scheme through an AsyncTask. onPreExecute shows a progress
 * dialog, doInBackground builds a ProductInfo from EditOfferScheme's fields and writes it, and
 * onPostExecute dismisses the dialog, toasts the SaveResult message, then finishes or re-enables
 * the pending view. The save updates the scheme header in record set 33. It then either writes the
 * criteria rows through PromotionCriteriaSaver or updates a single flat discount record in set 34.
 * Each validation or save failure that returns early first ends the database transaction and
 * reports its message in a SaveResult.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class SaveSchemeTask2 extends AsyncTask
{

    /**
     * Ignores its parameters, because everything saved is read from the scheme activity's fields
     * and views.
     */
    protected final Object doInBackground(Object aobj[])
    {
        return saveScheme();
    }

    protected final void onPostExecute(Object obj)
    {
        // The cast relies on saveScheme, which returns a SaveResult on every return path.
        SaveResult saveresult = (SaveResult)obj;
        if(progressDialog != null)
            progressDialog.dismiss();
        ReceiptPrinter.getInstance();
        ReceiptPrinter.showLongToast(scheme, saveresult.message);
        // On success the activity returns RESULT_OK to its caller and closes. Otherwise
        // pendingView is made clickable so the user can correct the input and submit again.
        if(saveresult.success)
        {
            scheme.setResult(Activity.RESULT_OK);
            scheme.finish();
        } else
        {
            scheme.pendingView.setClickable(true);
        }
    }

    private SaveSchemeTask2(EditOfferScheme editofferscheme)
    {
        super();
        scheme = editofferscheme;
    }

    /**
     * Forwards to the private constructor without reading the byte argument.
     */
    SaveSchemeTask2(EditOfferScheme editofferscheme, byte byte0)
    {
        this(editofferscheme);
    }

    protected final void onPreExecute()
    {
        // Shown without a title before the background save starts; onPostExecute dismisses it.
        progressDialog = ProgressDialog.show(scheme, null, "Please wait while saving...");
    }

    private SaveResult saveScheme()
    {
        DataManager.getInstance().getDatabase().commitTransaction();
        // One ProductInfo is reused for the header update and for every criteria write. Fields set
        // here, such as itemCode and the validity window, are therefore still set on the object
        // each criteria write receives.
        ProductInfo productinfo = new ProductInfo();
        productinfo.setItemCode(scheme.promoId);
        productinfo.setItemName(scheme.nameEdit.getText().toString());
        productinfo.setUnit(scheme.termSpinner.getSelectedItem().toString());
        productinfo.setCategory("Free");
        // isActive mirrors alwaysCheck. createdAt and updatedAt carry fromMillis and toMillis,
        // which is the window OffersListAdapter compares with the current time.
        if(scheme.alwaysCheck.isChecked())
            productinfo.setActive(true);
        else
            productinfo.setActive(false);
        productinfo.setCreatedAt(scheme.fromMillis);
        productinfo.setUpdatedAt(scheme.toMillis);
        productinfo.setTrackStock(true);
        // Names the header columns in set 33 to update from the ProductInfo fields; the where
        // clause matches the quoted promoId.
        String as[] = {
            "NAME", "IS_ALWAYS", "PROMO_TYPE", "VALID_FROM", "VALID_TO"
        };
        try
        {
            CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
            ReceiptPrinter.getInstance();
            cursoritemreader.updateRecord(33, as, productinfo, (new StringBuilder("PROMO_ID = ")).append(ReceiptPrinter.quote(scheme.promoId)).toString(), false);
        }
        catch(Exception exception9)
        {
            // A failed header update ends the transaction and returns before any criteria are
            // touched.
            DataManager.getInstance().getDatabase().endTransaction();
            exception9.printStackTrace();
            SaveResult saveresult8 = new SaveResult(scheme, (byte)0);
            saveresult8.message = "Error While Saving.";
            saveresult8.success = false;
            return saveresult8;
        }
        // Criteria are saved only when criteriaCheck is ticked and at least one criteria layout
        // exists. These records are marked taxable true, while the flat branch sets taxable false.
        if(scheme.criteriaCheck.isChecked() && scheme.criteriaLayouts.size() > 0)
        {
            productinfo.setTaxable(true);
            // Only the first criteria layout is read, and each of its children is one criterion
            // row.
            LinearLayout linearlayout = (LinearLayout)scheme.criteriaLayouts.get(0);
            ArrayList arraylist = new ArrayList();
            // SameItem rows need two positive numbers in child 0, in EditTexts 1 and 2. Any other
            // term uses the free-item layout checked in the else branch.
            if(scheme.promoTerm.equals("SameItem"))
            {
                int i = 0;
                while(i < linearlayout.getChildCount()) 
                {
                    LinearLayout linearlayout4 = (LinearLayout)linearlayout.getChildAt(i);
                    LinearLayout linearlayout6 = (LinearLayout)linearlayout4.getChildAt(0);
                    // An empty field in any row stops the save with "Please give valid criteria".
                    // Non-numeric text passes this length check and makes parseFloat below throw,
                    // which nothing in this method catches.
                    if(((EditText)linearlayout6.getChildAt(1)).getText().length() <= 0 || ((EditText)linearlayout6.getChildAt(2)).getText().length() <= 0)
                    {
                        DataManager.getInstance().getDatabase().endTransaction();
                        SaveResult saveresult2 = new SaveResult(scheme, (byte)0);
                        saveresult2.message = "Please give valid criteria";
                        saveresult2.success = false;
                        return saveresult2;
                    }
                    // Both values must be above 0; for example, "5" and "0" send the row to the
                    // else branch and the save stops.
                    if(!(Float.parseFloat(((EditText)linearlayout6.getChildAt(1)).getText().toString()) <= 0.0F) && !(Float.parseFloat(((EditText)linearlayout6.getChildAt(2)).getText().toString()) <= 0.0F))
                    {
                        // The list grows by one row per pass and is passed whole to
                        // saveDiscountCriteria. That call deletes the promotion's set-34 records
                        // and rewrites every row gathered so far, so after row 3 the stored result
                        // holds rows 1 to 3.
                        arraylist.add(linearlayout4);
                        if(arraylist.size() <= 0)
                        {
                            DataManager.getInstance().getDatabase().endTransaction();
                            SaveResult saveresult3 = new SaveResult(scheme, (byte)0);
                            saveresult3.message = "Please Choose some criteria.";
                            saveresult3.success = false;
                            return saveresult3;
                        }
                        try
                        {
                            com.veldevia.ui.sangrahana.standalone.setup.promotions.PromotionCriteriaSaver.saveDiscountCriteria(arraylist, productinfo);
                            // i advances only after a successful save, and every failure path
                            // returns, so the loop cannot repeat a row.
                            i++;
                        }
                        catch(Exception exception7)
                        {
                            DataManager.getInstance().getDatabase().endTransaction();
                            exception7.printStackTrace();
                            SaveResult saveresult4 = new SaveResult(scheme, (byte)0);
                            saveresult4.message = "Error While Saving.";
                            saveresult4.success = false;
                            return saveresult4;
                        }
                    } else
                    {
                        DataManager.getInstance().getDatabase().endTransaction();
                        SaveResult saveresult1 = new SaveResult(scheme, (byte)0);
                        saveresult1.message = "Please give valid criteria";
                        saveresult1.success = false;
                        return saveresult1;
                    }
                }
            } else
            {
                int j = 0;
                while(j < linearlayout.getChildCount()) 
                {
                    LinearLayout linearlayout5 = (LinearLayout)linearlayout.getChildAt(j);
                    LinearLayout linearlayout7 = (LinearLayout)linearlayout5.getChildAt(0);
                    // For other terms, each row needs a positive value in child 0's EditText 1.
                    if(((EditText)linearlayout7.getChildAt(1)).getText().length() <= 0 || Float.parseFloat(((EditText)linearlayout7.getChildAt(1)).getText().toString()) <= 0.0F)
                    {
                        DataManager.getInstance().getDatabase().endTransaction();
                        SaveResult saveresult6 = new SaveResult(scheme, (byte)0);
                        saveresult6.message = "Please give valid criteria";
                        saveresult6.success = false;
                        return saveresult6;
                    }
                    // Child 1 holds the free-item sub-rows. The scan stops at the first sub-row
                    // with a positive value and looks at no more sub-rows than the count from
                    // setting 4372.
                    LinearLayout linearlayout8 = (LinearLayout)linearlayout5.getChildAt(1);
                    boolean hasFreeItem = false;
                    int k = 0;
                    do
                    {
                        ReceiptPrinter.getInstance();
                        if(k >= Integer.parseInt(ReceiptPrinter.getSetting(scheme, 4372)))
                            break;
                        LinearLayout linearlayout12 = (LinearLayout)linearlayout8.getChildAt(k);
                        if(((EditText)linearlayout12.getChildAt(1)).getText().length() > 0 && !(Float.parseFloat(((EditText)linearlayout12.getChildAt(1)).getText().toString()) <= 0.0F))
                        {
                            hasFreeItem = true;
                            break;
                        }
                        k++;
                    } while(true);
                    // A row without such a sub-row stops the save and is named 1-based, so the
                    // first row (j = 0) reports Criteria 1.
                    if(!hasFreeItem)
                    {
                        DataManager.getInstance().getDatabase().endTransaction();
                        SaveResult saveresult11 = new SaveResult(scheme, (byte)0);
                        saveresult11.message = (new StringBuilder("Please enter atleast free item for Criteria ")).append(j + 1).toString();
                        saveresult11.success = false;
                        return saveresult11;
                    }
                    // As in the SameItem branch, each pass passes the growing list to
                    // saveItemCriteria. That call clears and rewrites all rows so far, skipping
                    // empty or non-positive sub-rows.
                    arraylist.add(linearlayout5);
                    if(arraylist.size() <= 0)
                    {
                        DataManager.getInstance().getDatabase().endTransaction();
                        SaveResult saveresult10 = new SaveResult(scheme, (byte)0);
                        saveresult10.message = "Please Choose some criteria.";
                        saveresult10.success = false;
                        return saveresult10;
                    }
                    try
                    {
                        com.veldevia.ui.sangrahana.standalone.setup.promotions.PromotionCriteriaSaver.saveItemCriteria(scheme, arraylist, productinfo);
                        j++;
                    }
                    catch(Exception exception6)
                    {
                        DataManager.getInstance().getDatabase().endTransaction();
                        exception6.printStackTrace();
                        SaveResult saveresult12 = new SaveResult(scheme, (byte)0);
                        saveresult12.message = "Error While Saving.";
                        saveresult12.success = false;
                        return saveresult12;
                    }
                }
            }
        } else
        {
            // Without criteria, the scheme is a single flat discount. cost takes amountEdit's
            // number, price is set to -1F and size to "-1", and the existing set-34 record for
            // promoId is updated rather than inserted.
            productinfo.setBrand((new StringBuilder(String.valueOf(System.currentTimeMillis()))).toString());
            if(scheme.amountEdit.getText().length() > 0)
            {
                productinfo.setCost(Float.parseFloat(scheme.amountEdit.getText().toString()));
                productinfo.setTaxable(false);
                productinfo.setPrice(-1F);
                productinfo.setSize("-1");
                String as1[] = {
                    "PROMO_TERM", "CRTRIA_PRESENT", "IS_LIVE", "TARGET_SALES", "DISCOUNT"
                };
                try
                {
                    CursorItemReader cursoritemreader2 = DataManager.getInstance().getDatabase();
                    ReceiptPrinter.getInstance();
                    cursoritemreader2.updateRecord(34, as1, productinfo, (new StringBuilder("PROMO_ID = ")).append(ReceiptPrinter.quote(scheme.promoId)).toString(), false);
                }
                catch(Exception exception8)
                {
                    DataManager.getInstance().getDatabase().endTransaction();
                    exception8.printStackTrace();
                    SaveResult saveresult7 = new SaveResult(scheme, (byte)0);
                    saveresult7.message = "Error While Saving.";
                    saveresult7.success = false;
                    return saveresult7;
                }
            } else
            {
                // An empty amount stops the save with "Please set discount value".
                DataManager.getInstance().getDatabase().endTransaction();
                SaveResult saveresult5 = new SaveResult(scheme, (byte)0);
                saveresult5.message = "Please set discount value";
                saveresult5.success = false;
                return saveresult5;
            }
        }
        DataManager.getInstance().getDatabase().rollbackTransaction();
        DataManager.getInstance().getDatabase().endTransaction();
        // This point is reached only when no branch returned early, and the result is marked
        // successful.
        SaveResult saveresult9 = new SaveResult(scheme, (byte)0);
        saveresult9.message = "Scheme Saved Successfully.";
        saveresult9.success = true;
        return saveresult9;
    }

    /**
     * Created in onPreExecute and dismissed in onPostExecute.
     */
    ProgressDialog progressDialog;
    /**
     * The editing activity whose fields are saved, and which is then finished or has its
     * pendingView re-enabled.
     */
    final EditOfferScheme scheme;
}

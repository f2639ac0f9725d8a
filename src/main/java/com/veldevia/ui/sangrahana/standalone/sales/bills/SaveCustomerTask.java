/*
 * Saves the customer typed on the bill screen as a new Tycoon, links it to stored trade records
 * off the UI thread, and then updates the bill screen with the outcome. onPreExecute shows a
 * progress dialog. doInBackground runs saveClient, which returns false at the first failing
 * database step. onPostExecute dismisses the dialog, then either binds the new customer to the
 * bill session or puts the counter-sales entry back on screen. The new id is kept in the screen's
 * paymentMode field so onPostExecute can reuse it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.veldevia.db.query.DbException;
import com.veldevia.db.items.ContactInfo;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Saves the customer to database
 */
final class SaveCustomerTask extends AsyncTask<Object, Void, Object>
{

    ProgressDialog progressDialog;

    final BillScreen screen;

    @Override
    protected final Object doInBackground(Object... params)
    {
        return saveClient();
    }

    @Override
    protected final void onPostExecute(Object object)
    {
        // saveClient returns only the literals true or false, never null, so unboxing in the test
        // below cannot throw.
        Boolean status = (Boolean) object;
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
        if (status)
        {
            ReceiptPrinter.getInstance().showShortToast(screen, "Client Saved Successfully.");
            screen.setResult(Activity.RESULT_OK);
            // On success, partyName becomes the new tycoon id and partyCode the typed name, so
            // ProceedToItemsListener finds both set.
            screen.billSession.getCustomer().partyName = screen.paymentMode;
            screen.billSession.getCustomer().partyCode = screen.counterSalesLabel.getText().toString();
            screen.tycoonNameView.setText(screen.counterSalesLabel.getText().toString());
            screen.counterSalesCheck.setChecked(false);
            screen.tycoonNameView.setVisibility(View.VISIBLE);
            screen.fetchLayout.setVisibility(View.GONE);
            screen.counterSalesLabel.setVisibility(View.GONE);
            screen.orderLayout.setVisibility(View.GONE);
            screen.populateFields();
            screen.rootLayout.invalidate();
        }
        else
        {
            // On failure the counter-sales entry stays checked and visible, so the typed name is
            // kept.
            screen.counterSalesCheck.setChecked(true);
            screen.fetchLayout.setVisibility(View.GONE);
            screen.orderLayout.setVisibility(View.VISIBLE);
            screen.counterSalesLabel.setVisibility(View.VISIBLE);
        }
    }

    SaveCustomerTask(BillScreen screen) {
        this.screen = screen;
    }

    @Override
    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(screen, null, "Please wait while saving...");
    }

    @SuppressWarnings("rawtypes")
    private Boolean saveClient()
    {
        screen.tycoon = new Tycoon();
        screen.tycoon.setDisplayName(screen.counterSalesLabel.getText().toString());
        // The id is System.currentTimeMillis() written as a decimal string; for example 1234567
        // becomes "1234567". It is stored on the screen because onPostExecute needs it after this
        // method returns.
        screen.paymentMode = System.currentTimeMillis() + "";
        screen.tycoon.setTycoonId(screen.paymentMode);
        // Each of the six optional fields goes once into a setter with "" when empty, and again
        // below into a second setter without the check. The mapping is by position, so
        // tycoonNameField fills phone and owner email, tycoonCodeField fills email and logo URL,
        // and so on.
        if (screen.tycoonNameField.length() == 0)
        {
            screen.tycoon.setPhone("");
        }
        else
        {
            screen.tycoon.setPhone(screen.tycoonNameField.getText().toString());
        }
        if (screen.tycoonCodeField.length() == 0)
        {
            screen.tycoon.setEmail("");
        }
        else
        {
            screen.tycoon.setEmail(screen.tycoonCodeField.getText().toString());
        }
        if (screen.addressField.length() == 0)
        {
            screen.tycoon.setWebsite("");
        }
        else
        {
            screen.tycoon.setWebsite(screen.addressField.getText().toString());
        }
        if (screen.nameField.length() == 0)
        {
            screen.tycoon.setContactPerson("");
        }
        else
        {
            screen.tycoon.setContactPerson(screen.nameField.getText().toString());
        }
        if (screen.codeField.length() == 0)
        {
            screen.tycoon.setAddress("");
        }
        else
        {
            screen.tycoon.setAddress(screen.codeField.getText().toString());
        }
        if (screen.phoneField.length() == 0)
        {
            screen.tycoon.setExtraInfo("");
        }
        else
        {
            screen.tycoon.setExtraInfo(screen.phoneField.getText().toString());
        }
        screen.tycoon.setOwnerEmail(screen.tycoonNameField.getText().toString());
        screen.tycoon.setLogoUrl(screen.tycoonCodeField.getText().toString());
        screen.tycoon.setGstNumber(screen.addressField.getText().toString());
        screen.tycoon.setPanNumber(screen.nameField.getText().toString());
        screen.tycoon.setBankName(screen.codeField.getText().toString());
        screen.tycoon.setBankAccount(screen.phoneField.getText().toString());
        // The database is opened (no transaction: each insert commits alone) before the customer
        // and its contact rows are written.
        DataManager.getInstance().getDatabase().beginTransaction();
        // A DbException while saving the tycoon ends the save with false before any contact rows
        // are written.
        try
        {
            ReceiptPrinter.getInstance().saveTycoonTransaction(screen.tycoon);
        }
        catch (DbException e)
        {
            return false;
        }
        try
        {
            // A failed load is printed and fails the whole save.
            screen.itemList = DataManager.getInstance().getDatabase().queryRecords(screen, 28, null, null, null, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        // A null record list counts as nothing to link, and the save still succeeds.
        if (screen.itemList != null)
        {
            for (int i = 0; i < screen.itemList.size(); i++)
            {
                TradeRecord billItem = (TradeRecord) screen.itemList.get(i);
                String code = billItem.getReference();
                ContactInfo item = new ContactInfo();
                // Both branches store the reference as the address and the new id as the phone;
                // only the contact name differs. Example: reference "T7" gives address "T7" and
                // name "T7", while a null reference gives address null and name "".
                if (code == null)
                {
                    item.setAddress(billItem.getReference());
                    item.setPhone(screen.tycoon.getTycoonId());
                    item.setContactName("");
                }
                else
                {
                    item.setAddress(billItem.getReference());
                    item.setPhone(screen.tycoon.getTycoonId());
                    item.setContactName(code);
                }
                try
                {
                    // Rows are inserted one at a time; the first failing insert ends the
                    // transaction and returns false, so later records are not processed.
                    DataManager.getInstance().getDatabase().insertRecord(31, item);
                }
                catch (DbException e)
                {
                    DataManager.getInstance().getDatabase().endTransaction();
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return true;
    }

}

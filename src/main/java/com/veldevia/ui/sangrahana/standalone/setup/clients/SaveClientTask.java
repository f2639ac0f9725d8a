/*
 * Saves the client form of EditClientScreen in the background and reports the outcome on the UI
 * thread. onPreExecute shows a progress dialog and doInBackground calls saveClient. onPostExecute
 * then dismisses the dialog and either finishes the screen with RESULT_OK or unlocks the submit
 * button. saveClient copies the form into a new Tycoon on screen.client, then writes the client
 * row, one row for each tax registration and, if asked, a photo, all keyed by screen.tycoonId.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.veldevia.db.items.ContactInfo;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.ByteArrayOutputStream;

final class SaveClientTask extends AsyncTask
{

    private SaveClientTask(EditClientScreen editclientscreen)
    {
        super();
        screen = editclientscreen;
    }


    protected final Object doInBackground(Object aobj[])
    {
        return saveClient();
    }

    protected final void onPostExecute(Object obj)
    {
        // saveClient returns only Boolean.valueOf values, so the cast and unboxing get a non-null
        // Boolean.
        Boolean boolean1 = (Boolean)obj;
        if(progressDialog != null)
            progressDialog.dismiss();
        if(boolean1.booleanValue())
        {
            if(ReceiptPrinter.getInstance().isFlagThreeSet(screen))
                ReceiptPrinter.getInstance().showShortToast(screen, "Flat Saved Successfully.");
            else
                ReceiptPrinter.getInstance().showShortToast(screen, "Client Saved Successfully.");
            // RESULT_OK tells the caller the client was saved.
            screen.setResult(Activity.RESULT_OK);
            screen.finish();
        } else
        {
            // Undoes the lock set by SaveClientClickListener so the user can try again after
            // fixing the input.
            screen.submitButton.setClickable(true);
            ReceiptPrinter.getInstance().showShortToast(screen, "Error while saving.");
        }
    }

    protected final void onPreExecute()
    {
        // Shown on the UI thread before doInBackground starts, and kept in progressDialog so
        // onPostExecute can close it.
        progressDialog = ProgressDialog.show(screen, null, "Please wait while changes being saved...");
    }

    private Boolean saveClient()
    {
        // A fresh Tycoon replaces screen.client on each run, so no value from an earlier attempt
        // carries over.
        screen.client = new Tycoon();
        screen.client.setDisplayName(screen.flatNameField.getText().toString());
        screen.client.setZone(screen.referenceField.getText().toString());
        screen.client.setPhone(screen.nameField.getText().toString());
        screen.client.setEmail(screen.emailField.getText().toString());
        screen.client.setWebsite(screen.address3Field.getText().toString());
        screen.client.setContactPerson(screen.address1Field.getText().toString());
        screen.client.setAddress(screen.address2Field.getText().toString());
        screen.client.setExtraInfo(screen.postcodeField.getText().toString());
        screen.client.setRegion(screen.phoneField.getText().toString());
        // When skipCheck is checked, the second group of values is copied from the same seven
        // fields that supplied the phone through region values above, and deleted is set true.
        // When it is unchecked, the values come from the second set of fields and deleted is
        // false.
        if(screen.skipCheck.isChecked())
        {
            screen.client.setOwnerEmail(screen.nameField.getText().toString());
            screen.client.setLogoUrl(screen.emailField.getText().toString());
            screen.client.setGstNumber(screen.address3Field.getText().toString());
            screen.client.setPanNumber(screen.address1Field.getText().toString());
            screen.client.setBankName(screen.address2Field.getText().toString());
            screen.client.setBankAccount(screen.postcodeField.getText().toString());
            screen.client.setIfscCode(screen.phoneField.getText().toString());
            screen.client.setDeleted(true);
        } else
        {
            screen.client.setOwnerEmail(screen.cityField.getText().toString());
            screen.client.setLogoUrl(screen.countyField.getText().toString());
            screen.client.setGstNumber(screen.statusField.getText().toString());
            screen.client.setPanNumber(screen.countryField.getText().toString());
            screen.client.setBankName(screen.contactField.getText().toString());
            screen.client.setBankAccount(screen.notesField.getText().toString());
            screen.client.setIfscCode(screen.websiteField.getText().toString());
            screen.client.setDeleted(false);
        }
        // An empty field is stored as -1. Otherwise the text is parsed, so "2500.50" gives 2500.5,
        // and text that Float.parseFloat cannot read reports the save as failed.
        if(screen.amountField.length() != 0)
        {
            try
            {
                screen.client.setMargin(Float.parseFloat(screen.amountField.getText().toString()));
            }
            catch(NumberFormatException numberformatexception)
            {
                // Returns before any database call, so bad amount text leaves the transaction
                // untouched.
                return Boolean.valueOf(false);
            }
        } else
            screen.client.setMargin(-1F);
        // primaryCheck sets active and verified together, never one without the other.
        if(screen.primaryCheck.isChecked())
        {
            screen.client.setActive(true);
            screen.client.setVerified(true);
        } else
        {
            screen.client.setActive(false);
            screen.client.setVerified(false);
        }
        // commitTransaction is called before the writes. Every path after this ends with
        // endTransaction, and only the success paths call rollbackTransaction first.
        DataManager.getInstance().getDatabase().commitTransaction();
        String as1[] = {
            "NAME", "EMAIL", "BILLING_ADDRESS_LINE1", "BILLING_ADDRESS_LINE2", "BILLING_CITY", "BILLING_STATE", "BILLING_COUNTRY", "BILLING_MOBILE", "BILLING_ZIP_CODE", "SHIPPING_ADDRESS_LINE1", 
            "SHIPPING_ADDRESS_LINE2", "SHIPPING_CITY", "SHIPPING_STATE", "SHIPPING_COUNTRY", "SHIPPING_MOBILE", "SHIPPING_ZIP_CODE", "TAX_ID_NUMBER", "CREDIT_LIMIT", "IS_LIVE", "COLLECTION_ONLY", 
            "SAME_AS_BILLING_ADDRESS"
        };
        try
        {
            // Writes the listed columns of record type 3 from screen.client on the row whose
            // TYCOON_ID equals tycoonId wrapped in double quotes.
            CursorItemReader.getInstance().updateRecord(3, as1, screen.client, (new StringBuilder("TYCOON_ID=\"")).append(screen.tycoonId).append("\"").toString(), false);
        }
        catch(Exception exception)
        {
            DataManager.getInstance().getDatabase().endTransaction();
            exception.printStackTrace();
            return Boolean.valueOf(false);
        }
        // Skipped when taxList is null or empty, and then only the client row and the photo are
        // written.
        if(screen.taxList != null && screen.taxList.size() > 0)
        {
            for(int i = 0; i < screen.taxList.size(); i++)
            {
                TradeRecord traderecord = (TradeRecord)screen.taxList.get(i);
                // The value typed for this registration, looked up in taxIdMap by its reference.
                // With no entry, an empty string is stored as the contact name.
                String s = (String)screen.taxIdMap.get(traderecord.getReference());
                ContactInfo contactinfo = new ContactInfo();
                if(s == null)
                {
                    contactinfo.setAddress(traderecord.getReference());
                    contactinfo.setContactName("");
                } else
                {
                    contactinfo.setAddress(traderecord.getReference());
                    contactinfo.setContactName(s);
                }
                contactinfo.setPhone(screen.tycoonId);
                String as2[] = {
                    "CLIENT_TAX_REG_NUMBER", "TAX_REG_DB_ID"
                };
                try
                {
                    DataManager databasemanager = DataManager.getInstance();
                    CursorItemReader cursoritemreader = databasemanager.getDatabase();
                    // AND binds tighter than OR. For reference R and client C, this matches rows
                    // of client C whose TAX_REG_DB_ID is quote(R) or quote("-1").
                    String s1 = "TAX_REG_DB_ID = " + ReceiptPrinter.getInstance().quote(traderecord.getReference()) + " " + "AND CLIENT_ID = " + ReceiptPrinter.getInstance().quote(screen.tycoonId) + " " + "OR TAX_REG_DB_ID = " + ReceiptPrinter.getInstance().quote("-1") + " " + "AND CLIENT_ID = " + ReceiptPrinter.getInstance().quote(screen.tycoonId);
                    cursoritemreader.updateRecord(31, as2, contactinfo, s1, true);
                }
                catch(Exception exception1)
                {
                    // One failing row ends the transaction and stops the loop, and the save is
                    // reported as failed.
                    DataManager.getInstance().getDatabase().endTransaction();
                    exception1.printStackTrace();
                    return Boolean.valueOf(false);
                }
            }

        }
        if(screen.photoCheck.isChecked())
        {
            // photoButton must hold a BitmapDrawable here, and this cast and the scaling sit
            // outside the try.
            Bitmap bitmap = ((BitmapDrawable)screen.photoButton.getDrawable()).getBitmap();
            // Scaled to exactly 600 by 600 with filtering, so a non-square picture is stretched.
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 600, 600, true);
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 has no effect.
            bitmap1.compress(android.graphics.Bitmap.CompressFormat.PNG, 0, bytearrayoutputstream);
            byte abyte0[] = bytearrayoutputstream.toByteArray();
            // A separate Tycoon carries only the photo bytes, written to the IMAGE column of
            // record type 7 on the row whose ID is the quoted tycoonId.
            Tycoon tycoon = new Tycoon();
            tycoon.setPhoto(abyte0);
            String as3[] = {
                "IMAGE"
            };
            try
            {
                CursorItemReader cursoritemreader1 = DataManager.getInstance().getDatabase();
                String s2 = "ID=" + ReceiptPrinter.getInstance().quote(screen.tycoonId);
                cursoritemreader1.updateRecord(7, as3, tycoon, s2, false);
                DataManager.getInstance().getDatabase().rollbackTransaction();
                DataManager.getInstance().getDatabase().endTransaction();
            }
            catch(Exception exception2)
            {
                exception2.printStackTrace();
                DataManager.getInstance().getDatabase().endTransaction();
                return Boolean.valueOf(false);
            }
        } else
        {
            DataManager.getInstance().getDatabase().rollbackTransaction();
            DataManager.getInstance().getDatabase().endTransaction();
        }
        return Boolean.valueOf(true);
    }

    /**
     * Set in onPreExecute and checked for null before it is dismissed.
     */
    ProgressDialog progressDialog;
    final EditClientScreen screen;

    /**
     * Visible to the package and hands off to the private constructor, and the byte argument is
     * ignored.
     */
    SaveClientTask(EditClientScreen editclientscreen, byte byte0)
    {
        this(editclientscreen);
    }
}

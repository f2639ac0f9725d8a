/*
 * Saves a new client from AddClientScreen's form on a background thread. onPreExecute shows a
 * progress dialog and doInBackground runs saveClient. onPostExecute dismisses the dialog and
 * either reports success and closes the screen, or re-enables the photo button and reports
 * failure. saveClient builds a Tycoon in screen.client from the form and writes it through
 * ReceiptPrinter. It then adds one ContactInfo link for each entry in screen.taxList, and can also
 * store a 600 by 600 PNG of the photo preview.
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
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.ByteArrayOutputStream;

final class SaveClientTask2 extends AsyncTask
{

	SaveClientTask2(final AddClientScreen screen)
	{
		this.screen = screen;
	}

	/**
	 * Ignores the byte marker and only delegates to the one-argument constructor.
	 */
	SaveClientTask2(final AddClientScreen screen, final byte marker)
	{
		this(screen);
	}

	/**
	 * Returns false as soon as any step fails. Every failure after the database work starts calls
	 * endTransaction before returning; a bad number in notesInput returns before any database
	 * call.
	 */
	private Boolean saveClient()
	{
		boolean result = false;

		screen.client = new Tycoon();

		screen.client.setDisplayName(screen.flatNameInput.getText().toString());

		// In trial mode the ID is the typed text, already checked for duplicates by
		// AddClientSaveListener. Otherwise it is the current time in milliseconds, written as
		// decimal digits.
		if(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().isTrialMode(screen)) screen.client.setTycoonId(screen.mobileIdInput.getText().toString());
		else screen.client.setTycoonId(System.currentTimeMillis() + "");

		if(screen.addressInput.getText().length() == 0) screen.client.setZone("");
		else screen.client.setZone(screen.addressInput.getText().toString());
		
		// Boolean.parseBoolean gives true only for "true" in any letter case, so a missing or
		// different setting value leaves the balance unset.
		if(Boolean.parseBoolean(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().getSetting(screen, 12599)))
		{
			screen.client.setBalance(screen.routeId);
		}

		// Each optional text field is copied as it is, and an empty field is stored as the empty
		// string rather than left unset.
		if(screen.firstNameInput.length() == 0) screen.client.setPhone("");
		else screen.client.setPhone(screen.firstNameInput.getText().toString());

		if(screen.lastNameInput.length() == 0) screen.client.setEmail("");
		else screen.client.setEmail(screen.lastNameInput.getText().toString());

		if(screen.stateInput.length() == 0) screen.client.setWebsite("");
		else screen.client.setWebsite(screen.stateInput.getText().toString());

		if(screen.streetInput.length() == 0) screen.client.setContactPerson("");
		else screen.client.setContactPerson(screen.streetInput.getText().toString());

		if(screen.cityInput.length() == 0) screen.client.setAddress("");
		else screen.client.setAddress(screen.cityInput.getText().toString());

		if(screen.emailInput.length() == 0) screen.client.setExtraInfo("");
		else screen.client.setExtraInfo(screen.emailInput.getText().toString());

		if(screen.phoneInput.length() == 0) screen.client.setRegion("");
		else screen.client.setRegion(screen.phoneInput.getText().toString());

		// When taxCheckBox is checked, the seven secondary fields copy the same inputs used above
		// and the client is marked deleted. When it is not, they come from the matching Display
		// fields, and each empty one is stored as "".
		if(screen.taxCheckBox.isChecked())
		{
			screen.client.setOwnerEmail(screen.firstNameInput.getText().toString());
			screen.client.setLogoUrl(screen.lastNameInput.getText().toString());
			screen.client.setGstNumber(screen.stateInput.getText().toString());
			screen.client.setPanNumber(screen.streetInput.getText().toString());
			screen.client.setBankName(screen.cityInput.getText().toString());
			screen.client.setBankAccount(screen.emailInput.getText().toString());
			screen.client.setIfscCode(screen.phoneInput.getText().toString());
			screen.client.setDeleted(true);
		}
		else
		{
			screen.client.setDeleted(false);

			if(screen.firstNameDisplay.length() == 0) screen.client.setOwnerEmail("");
			else screen.client.setOwnerEmail(screen.firstNameDisplay.getText().toString());

			if(screen.lastNameDisplay.length() == 0) screen.client.setLogoUrl("");
			else screen.client.setLogoUrl(screen.lastNameDisplay.getText().toString());

			if(screen.stateDisplay.length() == 0) screen.client.setGstNumber("");
			else screen.client.setGstNumber(screen.stateDisplay.getText().toString());

			if(screen.streetDisplay.length() == 0) screen.client.setPanNumber("");
			else screen.client.setPanNumber(screen.streetDisplay.getText().toString());

			if(screen.cityDisplay.length() == 0) screen.client.setBankName("");
			else screen.client.setBankName(screen.cityDisplay.getText().toString());

			if(screen.emailDisplay.length() == 0) screen.client.setBankAccount("");
			else screen.client.setBankAccount(screen.emailDisplay.getText().toString());

			if(screen.phoneDisplay.length() == 0) screen.client.setIfscCode("");
			else screen.client.setIfscCode(screen.phoneDisplay.getText().toString());
		}

		// discountCheckBox sets both active and verified, so a new client always has the two flags
		// equal.
		if(screen.discountCheckBox.isChecked())
		{
			screen.client.setActive(true);
			screen.client.setVerified(true);
		}
		else
		{
			screen.client.setActive(false);
			screen.client.setVerified(false);
		}
		// An empty field stores -1.0. Non-numeric text makes parseFloat throw
		// NumberFormatException, and the save is reported as failed.
		if(screen.notesInput.length() == 0) screen.client.setMargin(-1.0f);
		else
		{
			try
			{
				// For example, "12.5" is stored as 12.5f.
				screen.client.setMargin(Float.parseFloat(screen.notesInput.getText().toString()));
			}
			catch(NumberFormatException nfe)
			{
				return Boolean.valueOf(result);
			}
		}

		// Every client saved here gets type code 2, rank 0 and no photo in this record; a chosen
		// photo is written afterwards by a separate update.
		screen.client.setTypeCode(2);
		screen.client.setRank(0);
		screen.client.setPhoto((byte[]) null);

		DataManager.getInstance().getDatabase().commitTransaction();

		try
		{
			// A DbException here ends the transaction and fails the save; onPostExecute then names
			// a duplicate ID as the likely cause.
			ReceiptPrinter.getInstance().saveTycoonTransaction(screen.client);
		}
		catch(DbException dbexcpt)
		{
			DataManager.getInstance().getDatabase().endTransaction();
			return Boolean.valueOf(result);
		}

		// A null taxList skips this step. Each TradeRecord becomes a ContactInfo in table 31: its
		// address is the record's reference, its phone is the new client ID, and its contact name
		// is the name taxTable gives for that reference, or "" if there is none. The first failed
		// insert stops the loop and fails the save.
		if(screen.taxList != null)
		{
			for(int x = 0; x < screen.taxList.size(); x++)
			{
				final TradeRecord oldtaxlink = (TradeRecord) screen.taxList.get(x);
				final String stname = (String) screen.taxTable.get(oldtaxlink.getReference());

				final ContactInfo taxparty = new ContactInfo();
				if(stname == null)
				{
					taxparty.setAddress(oldtaxlink.getReference());
					taxparty.setPhone(screen.client.getTycoonId());
					taxparty.setContactName("");
				}
				else
				{
					taxparty.setAddress(oldtaxlink.getReference());
					taxparty.setPhone(screen.client.getTycoonId());
					taxparty.setContactName(stname);
				}
				try
				{
					DataManager.getInstance().getDatabase().insertRecord(31, taxparty);
				}
				catch(DbException dbexcpt)
				{
					DataManager.getInstance().getDatabase().endTransaction();
					dbexcpt.printStackTrace();
					return Boolean.valueOf(result);
				}
			}
		}
		if(screen.shippingCheckBox.isChecked())
		{
			// The preview drawable must be a BitmapDrawable or the cast throws. The image is
			// scaled to 600 by 600 whatever its aspect ratio and encoded as PNG, where the quality
			// argument of 0 has no effect because PNG is lossless.
			final BitmapDrawable icon = (BitmapDrawable) screen.photoPreview.getDrawable();
			final Bitmap bitmap1 = icon.getBitmap();
			final Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap1, 600, 600, true);
			final ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap2.compress(Bitmap.CompressFormat.PNG, 0, baos);
			final byte array[] = baos.toByteArray();
			final Tycoon photoItem = new Tycoon();
			photoItem.setPhoto(array);

			String columnList[] = { "IMAGE" };

			try
			{
				// Updates only the IMAGE column of the table 7 row whose ID equals the quoted
				// client ID. Any exception, not only DbException, ends the transaction and fails
				// the save.
				DataManager.getInstance().getDatabase().updateRecord(7, columnList, photoItem, "ID=" + ReceiptPrinter.getInstance().quote(screen.client.getTycoonId()), false);
				DataManager.getInstance().getDatabase().rollbackTransaction();
				DataManager.getInstance().getDatabase().endTransaction();
			}
			catch(Exception e)
			{
				DataManager.getInstance().getDatabase().endTransaction();
				e.printStackTrace();
				return Boolean.valueOf(result);
			}
		}
		else
		{
			// Without a photo, the task ends with the same two database calls as the photo branch.
			DataManager.getInstance().getDatabase().rollbackTransaction();
			DataManager.getInstance().getDatabase().endTransaction();
		}
		result = true;
		return Boolean.valueOf(result);
	}

	@Override
	protected final Object doInBackground(final Object aobj[])
	{
		return saveClient();
	}

	@Override
	protected final void onPostExecute(final Object obj)
	{
		// Every return path of saveClient uses Boolean.valueOf, so this value is never null.
		final Boolean result = (Boolean) obj;
		if(dialog != null) dialog.dismiss();
		if(result.booleanValue())
		{
			if(ReceiptPrinter.getInstance().isFlagThreeSet(screen)) ReceiptPrinter.getInstance().showShortToast(screen, "Flat Saved Successfully.");
			else ReceiptPrinter.getInstance().showShortToast(screen, "Client Saved Successfully.");
			// RESULT_OK tells the caller a client was added.
			screen.setResult(Activity.RESULT_OK);
			screen.finish();
		}
		else
		{
			// Makes the photo button clickable again, because AddClientSaveListener disabled it
			// before this save, so the user can try again.
			screen.photoButton.setClickable(true);
			if(ReceiptPrinter.getInstance().isFlagThreeSet(screen)) ReceiptPrinter.getInstance().showShortToast(screen, "Save Failed.May be due to duplicate flat Id.");
			else ReceiptPrinter.getInstance().showShortToast(screen, "Save Failed.May be due to duplicate client Id.");
		}
	}

	@Override
	protected final void onPreExecute()
	{
		// The dialog is shown on the UI thread before doInBackground starts, and kept in dialog so
		// that onPostExecute can dismiss it.
		dialog = ProgressDialog.show(screen, null, "Please wait while saving...");
	}

	final AddClientScreen screen;
	ProgressDialog dialog;
}

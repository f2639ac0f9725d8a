/*
 * Checks the add-client form when its save control is tapped and, if every check passes, opens
 * OrgCodeAskScreen for a result with request code 1. The checks run in a fixed order and stop at
 * the first failing field, which gets an error icon and focus. In trial mode the ID must be
 * present and not already stored. Then the name must be present, an email that is not empty must
 * be valid, and the phone must be present. Each message uses flat or client wording, chosen by
 * isFlagThreeSet.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.Intent;
import android.view.View;

import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class AddClientSaveListener implements View.OnClickListener
{

	AddClientSaveListener(final AddClientScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onClick(final View view)
	{
		// Only trial mode asks the user for an ID, because SaveClientTask2 makes the ID itself
		// outside trial mode; that is why the ID field is checked only inside this block.
		if(ReceiptPrinter.getInstance().isTrialMode(screen))
		{
			if(screen.mobileIdInput.length() == 0)
			{
				if(ReceiptPrinter.getInstance().isFlagThreeSet(screen)) screen.mobileIdInput.setError("Please enter the Flat ID.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
				else screen.mobileIdInput.setError("Please enter the Client ID.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
				screen.mobileIdInput.requestFocus();
				return;
			}
			ArrayList itemexist = null;
			try
			{
				String values[]= {"TYCOON_ID"};
				// Looks up table 3 for records whose TYCOON_ID equals the typed text, which
				// ReceiptPrinter quotes before it goes into the condition. If the query throws
				// DbException, the trace is printed and itemexist stays null, so the ID is
				// accepted as new.
				itemexist = DataManager.getInstance().getDatabase().queryRecords(screen, 3, values, "TYCOON_ID = "+ReceiptPrinter.getInstance().quote(screen.mobileIdInput.getText().toString()), null, null);

			}
			catch(DbException dbexcpt)
			{
				dbexcpt.printStackTrace();
			}

			// Any non-null result counts as a duplicate ID and stops the save here.
			if(itemexist != null)
			{
				if(ReceiptPrinter.getInstance().isFlagThreeSet(screen)) screen.mobileIdInput.setError("Flat with ID already exist.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
				else screen.mobileIdInput.setError("Client with ID already exist.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
				screen.mobileIdInput.requestFocus();
				return;
			}
		}
		// A missing name or phone sets an error and then falls through to the end of the method
		// without launching anything, which has the same effect as the return in the email branch.
		if(screen.flatNameInput.length() == 0)
		{
			if(ReceiptPrinter.getInstance().isFlagThreeSet(screen)) screen.flatNameInput.setError("Please enter the Flat Name/number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
			else screen.flatNameInput.setError("Please enter the Client Name.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
			screen.flatNameInput.requestFocus();
		}
		else if(screen.addressInput.length() != 0 && !ReceiptPrinter.getInstance().isValidEmail(screen.addressInput.getText().toString()))
		{
			screen.addressInput.setError("Please Enter Valid Email Address.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
			screen.addressInput.requestFocus();
			return;
		}
		else if(screen.phoneInput.length() == 0)
		{
			if(ReceiptPrinter.getInstance().isFlagThreeSet(screen)) screen.phoneInput.setError("Please enter the Mobile number", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
			else screen.phoneInput.setError("Please enter the Client Mobile number", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
			screen.phoneInput.requestFocus();
		}
		else
		{
			// Makes the photo button unclickable; SaveClientTask2 makes it clickable again only
			// when a save fails.
			screen.photoButton.setClickable(false);
			final Intent intent = new Intent(screen, OrgCodeAskScreen.class);
			screen.startActivityForResult(intent, 1);
		}
	}

	final AddClientScreen screen;
}

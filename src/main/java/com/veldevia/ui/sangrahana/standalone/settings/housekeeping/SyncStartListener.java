/*
 * Checks the sync screen's entries and starts a sync. When ReceiptPrinter's option one is on, each
 * of the two ID fields is written to the DataManager database as a Tycoon, with a delete and an
 * insert under the same key (6 for agentNameEdit, 5 for agentPasswordEdit), and an empty field
 * stops the click with an error on it. A server address and port are then required; both are saved
 * and the continue button is disabled. Stored settings then decide whether an agent or org code
 * screen, the sales date selection or a full wireless export starts.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.Intent;
import android.view.View;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class SyncStartListener implements View.OnClickListener {
	/**
	 * housekeeper's reference
	 */
	final HouseKeeper housekeeper;

	SyncStartListener(HouseKeeper housekeeper) {
		this.housekeeper = housekeeper;
	}

	/**
	 * starts sync process...
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// replace the stored company id & agent id with the entered ones...
ReceiptPrinter.getInstance();
		// Each ID block runs only when option one is enabled and its field exists; a null field
		// skips the block without any error.
		if(ReceiptPrinter.isOptionOneEnabled(housekeeper)){
			if(housekeeper.agentNameEdit != null){
				
				// A blank or spaces-only entry goes to the else branch, which flags the field and
				// ends the click before any address check.
				if(housekeeper.agentNameEdit.getText().toString().trim().length()>0){
					
					try {
						// A failure here is only printed, so the insert below still runs.
						DataManager.getInstance().getDatabase().deleteRecords(6, null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					try {
						Tycoon newVendor = new Tycoon();
						newVendor.setTycoonId(housekeeper.agentNameEdit.getText().toString().trim());
						newVendor.setTypeCode(6);
						newVendor.setDisplayName("Unknown");
						
						// This record is written before the address and port checks, so it is kept
						// even when one of those checks later fails.
						DataManager.getInstance().getDatabase().insertRecord(6, newVendor);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}else{
					// Returning here also skips the agentPasswordEdit block, so nothing is written
					// under key 5 on this click.
					housekeeper.agentNameEdit.setError("Please enter Company ID.", housekeeper.getResources().getDrawable(android.R.drawable.alert_light_frame));
					housekeeper.agentNameEdit.requestFocus();
					return;
				}
			}
		}
ReceiptPrinter.getInstance();
		if(ReceiptPrinter.isOptionOneEnabled(housekeeper)){
			if(housekeeper.agentPasswordEdit != null){
				
				// If agentNameEdit was filled but this field is blank, the key 6 record has
				// already been rewritten by the time this error shows.
				if(housekeeper.agentPasswordEdit.getText().toString().trim().length()>0){
					
					try {
						DataManager.getInstance().getDatabase().deleteRecords(5, null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					try {
						Tycoon newCustomer = new Tycoon();
						newCustomer.setTypeCode(1);
						newCustomer.setDisplayName("Unknown");
						newCustomer.setTycoonId(housekeeper.agentPasswordEdit.getText().toString().trim());
						// As above, this insert runs even if the delete before it threw.
						DataManager.getInstance().getDatabase().insertRecord(5, newCustomer);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}else{
					housekeeper.agentPasswordEdit.setError("Please enter Agent ID.", housekeeper.getResources().getDrawable(android.R.drawable.alert_light_frame));
					housekeeper.agentPasswordEdit.requestFocus();
					return;
				}
			}
		}
		// The port is checked only once an address is present, so at most one toast appears per
		// click and nothing is saved.
		if(housekeeper.serverAddressEdit.getText().length()<=0){
ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(housekeeper, "Please enter IP address & Sync");
		}else if(housekeeper.serverPortEdit.getText().length()<=0){
ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(housekeeper, "Please enter Port number & Sync");
		}else{
			ReceiptPrinter.getInstance().promptAutoTimeSetting(housekeeper);
			
			// disabling the button and saving the
			// ip address & port to the settings...
			housekeeper.continueButton.setClickable(false);
ReceiptPrinter.getInstance();
			// Both values are trimmed before they are saved, so surrounding spaces are not stored.
			ReceiptPrinter.updateItemName(16656, housekeeper.serverAddressEdit.getText().toString().trim());
ReceiptPrinter.getInstance();
			ReceiptPrinter.updateItemName(16657, housekeeper.serverPortEdit.getText().toString().trim());
									
ReceiptPrinter.getInstance();
			// Boolean.parseBoolean is true only for "true" in any letter case; any other value,
			// null included, falls through to the stored sync option.
			if(Boolean.parseBoolean(ReceiptPrinter.getSetting(housekeeper, 8462))){
				
                // ask organisation code for proceeding further...
				Intent orgCodeRequestIntent = new Intent(housekeeper.getApplicationContext(), AgentOrOrgCodeAskScreen.class);
				// The code entered there returns to HouseKeeper under request code 6.
				housekeeper.startActivityForResult(orgCodeRequestIntent, 6);
			}else{
				// otherwise follow the stored syncing option...
				if(ReceiptPrinter.getInstance().getSetting(housekeeper, 16654).equals("0")){
					// "0" is the value SyncModeToggleListener writes when its first check box is
					// ticked; the chosen dates return under request code 7.
					housekeeper.startActivityForResult(new Intent(housekeeper, SalesDateSelection.class), 7);					
				}else if(ReceiptPrinter.getInstance().getSetting(housekeeper, 16654).equals("1")){
					
					// Errors thrown while building or starting the export task are logged and the
					// continue button is made clickable again.
					try {
			            // export database
			            new ExportDatabaseTask(housekeeper, 
			            		DocumentHelper.getStorePath( housekeeper ) + File.separator + "WS Sync/Wireless/Full/Upload", 
			            		BackupHelper.buildBackupName(housekeeper)
			            	).execute();						
					} catch (Exception e) {
						e.printStackTrace();
						housekeeper.continueButton.setClickable(true);
					}
				}
			}
		}
	}
}

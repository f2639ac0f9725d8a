/*
 * Validates the add-commodity form when save is tapped. If every check passes, it disables the
 * save button and opens OrgCodeAskScreen for a result with request code 1. Checks run in a fixed
 * order and stop at the first failure, which gets an error icon and focus. The order is: item ID,
 * checked only when isTrialMode is true and including a lookup for an existing ID; then name; then
 * the cost price and markup pair when the configuration check enables them; then sale price and
 * MRP.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.Intent;
import android.view.View;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class SaveClickListener implements View.OnClickListener
{	
	private final CommodityAddScreen screen;

	SaveClickListener(final CommodityAddScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public final void onClick(final View v)
	{
		ReceiptPrinter.getInstance();
		if(ReceiptPrinter.isTrialMode(this.screen)) 
		{
			// The ID is typed by hand only when isTrialMode is true; otherwise SaveCommodityTask
			// builds one from the current time.
			if (this.screen.skuField.length() == 0)
			{
				this.screen.skuField.setError("Please enter the Item ID.", this.screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
				this.screen.skuField.requestFocus();
				return;
			}
			else{
				ArrayList<CommoditiesItem> list = null;
				try {
					final String[] COLS = new String[] {"COMMODITY_ID"};
					final CursorItemReader reader = DataManager.getInstance().getDatabase();
					ReceiptPrinter.getInstance();
					// Any non-null result counts as an existing row with this COMMODITY_ID, so
					// only a null return lets the save go on.
					list = reader.queryRecords(this.screen, 12, COLS, "COMMODITY_ID = " + ReceiptPrinter.quote(this.screen.skuField.getText().toString()), null, null);
				} catch (DbException e) {
					// A DbException is only printed; list stays null and the duplicate check
					// passes.
					e.printStackTrace();
				}
				if(list != null)
				{
					this.screen.skuField.setError("Item with ID allready exist.",this.screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
					this.screen.skuField.requestFocus();
					return;
				}
			}
		}
		if (this.screen.nameField.length() == 0)
		{
			this.screen.nameField.setError("Please enter the Item Name.", this.screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
			this.screen.nameField.requestFocus();
			return;
		}
		// cost price and mark up fields are in use
		if((screen.getApplication().getString(2131099680).equals("1")) && (screen.getApplication().getString(2131099653).equals("0")))
		{
			if (this.screen.sellingPriceField.length() == 0)
			{
				this.screen.sellingPriceField.setError("Please enter Cost Price.",this.screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
				this.screen.sellingPriceField.requestFocus();
				return;
			}
			if (this.screen.percentField.length() == 0)
			{
				this.screen.percentField.setError("Please enter Mark Up Percent.",this.screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
				this.screen.percentField.requestFocus();
				return;
			}
			// The length test always holds after the return above, so only the sign matters: -0.5
			// is rejected, while 0 is allowed.
			if(this.screen.percentField.length() > 0 && Float.parseFloat(this.screen.percentField.getText().toString()) < 0 )
	        {
	        	this.screen.percentField.setError("Mark Up Percent can not be Negative.",this.screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
				this.screen.percentField.requestFocus();
				return;
	        }
		}
        // From here the checks form an else-if chain, so only the first failure is flagged and
        // there is no early return.
        if (this.screen.costField.length() == 0)
		{
			this.screen.costField.setError("Please enter Sale Price.",this.screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
			this.screen.costField.requestFocus();
		}
        else if (this.screen.unitCostField.length() == 0)
		{
			this.screen.unitCostField.setError("Please enter MRP.",this.screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
			this.screen.unitCostField.requestFocus();
		}
        else if(Float.parseFloat(this.screen.costField.getText().toString()) > Float.parseFloat(this.screen.unitCostField.getText().toString()))
        {
        	this.screen.costField.setError("Sale Price can't be greater than MRP.",this.screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            this.screen.costField.requestFocus();
        }
        else
		{
            // Blocks repeat taps while the org code screen is open;
            // SaveCommodityTask.onPostExecute makes the button clickable again when saving fails.
            this.screen.saveButton.setClickable(false);
        	final Intent intent = new Intent(this.screen, OrgCodeAskScreen.class);
            this.screen.startActivityForResult(intent, 1);
        }
	}
}

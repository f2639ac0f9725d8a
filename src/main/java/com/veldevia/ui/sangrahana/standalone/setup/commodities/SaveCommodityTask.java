/*
 * Saves a new commodity from the add screen on a background thread while a progress dialog is
 * shown. onPreExecute shows the dialog and doInBackground runs saveCommodity. onPostExecute
 * dismisses the dialog and toasts the SaveResult message. On success it returns RESULT_OK and
 * finishes the screen; on failure it makes the save button clickable again. saveCommodity reads
 * the form fields, builds a CommoditiesItem and an optional promotion link ProductInfo, and stores
 * the flavour rows. It then hands the item and the screen's promotion to
 * ReceiptPrinter.saveCommodity, ending the database transaction before each return.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class SaveCommodityTask extends AsyncTask<Object, Object, SaveResult>
{
	private final CommodityAddScreen 	screen;
	/**
	 * Set in onPreExecute and dismissed in onPostExecute, both of which AsyncTask runs on the UI
	 * thread.
	 */
	ProgressDialog 		    progressDialog;
	
	SaveCommodityTask(final CommodityAddScreen screen)
	{
		this.screen = screen;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected final void onPreExecute()
	{
		this.progressDialog = ProgressDialog.show(this.screen, null, "Please wait while saving...");
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected final SaveResult doInBackground(final Object ... params)
	{
		return saveCommodity();
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected final void onPostExecute(final SaveResult res)
	{
		if(this.progressDialog != null) this.progressDialog.dismiss();
		
		if(res.success)
		{
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(this.screen, res.message);
			this.screen.setResult(Activity.RESULT_OK);
			this.screen.finish();
		}
		else
		{
			// Undoes the setClickable(false) from SaveClickListener, so the user can correct the
			// form and try again.
			this.screen.saveButton.setClickable(true);
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(this.screen, res.message);
		}
	}
	
	/**
	 * Save the commodity to the database
	 * @return SaveResult
	 */
	private SaveResult saveCommodity()
	{
		DataManager.getInstance().getDatabase().commitTransaction();
		// res.success defaults to false and res.message to null until a branch below fills them.
		final SaveResult res = new SaveResult(this.screen);
		final CommoditiesItem data = new CommoditiesItem();
		ProductInfo promoItem=new ProductInfo(); 
		data.setCategoryName(this.screen.nameField.getText().toString());
		ReceiptPrinter.getInstance();
		// The value is rounded to the configured places. The sale price from
		// costField goes into both weight and sale price.
		double rocund = ReceiptPrinter.roundToConfiguredPlaces(Float.parseFloat(this.screen.costField.getText().toString()));
		data.setWeight((float)rocund);
		ReceiptPrinter.getInstance();
		double rocund2 = ReceiptPrinter.roundToConfiguredPlaces(Float.parseFloat(this.screen.costField.getText().toString()));
		data.setSalePrice((float)rocund2);
		data.setDescription(this.screen.descriptionField.getText().toString());
		ReceiptPrinter.getInstance();
		// unitCostField holds the MRP, per SaveClickListener's messages, and is stored as
		// commission after rounding.
		double rocund3 = ReceiptPrinter.roundToConfiguredPlaces(Float.parseFloat(this.screen.unitCostField.getText().toString()));
		data.setCommission((float)rocund3);
		ReceiptPrinter.getInstance();
		// isTrialMode decides the ID source: the typed skuField text, or else the current time in
		// milliseconds as a string. The same ID goes to the item name, the promotion's
		// manufacturer and the promo link's color, which ties the three records together.
		if(ReceiptPrinter.isTrialMode(this.screen)){
			data.setName(this.screen.skuField.getText().toString());
			this.screen.promotion.setManufacturer(this.screen.skuField.getText().toString()); 
			promoItem.setColor(this.screen.skuField.getText().toString());
		}
		else{
			final String commodityId = System.currentTimeMillis() + "";
			data.setName(commodityId);
			this.screen.promotion.setManufacturer(commodityId);
			promoItem.setColor(commodityId);
		}
		data.setSku(this.screen.categoryId);
		data.setVolume(0);
		data.setHsn(this.screen.promotion.getSubcategory());
		
		// enabled is true only when the promotion's material is exactly "0".
		if(this.screen.promotion.getMaterial().equals("0"))data.setEnabled(true);
		else data.setEnabled(false);
		
		// Spinner positions 0 to 2 map to the same unit count; any other position leaves unitCount
		// unset.
		switch(this.screen.unitSpinner.getSelectedItemPosition())
		{
			case 0: data.setUnitCount(0);
					break;
				
			case 1: data.setUnitCount(1);
				break;		        				
						
			case 2: data.setUnitCount(2);
				break;		        						
					
			default:
				break;
		}	
		promoItem.setModel(System.currentTimeMillis() + "");
		// The "None" checks guard the cast below: promotionInSpinner holds plain "None" strings
		// unless a promotion type with results is chosen.
		if(!(this.screen.promotionInSpinner.getSelectedItem().toString().equals("None")) && !(this.screen.promotionTypeSpinner.getSelectedItem().toString().equals("None"))){
			promoItem.setItemCode(((ProductInfo) this.screen.promotionInSpinner.getSelectedItem()).getItemCode());
			try{
				DataManager.getInstance().getDatabase().insertRecord(35, promoItem);
			}
	        catch(final Exception ex)
	        {
	        	// Each failure return ends the transaction first, as does the success path at the
	        	// end.
	        	DataManager.getInstance().getDatabase().endTransaction();
	        	ex.printStackTrace();
	        	res.message = "Error While inserting.";
				res.success = false;
				return res;
	        }
		}
		// cost price and mark up fields are in use
		if((screen.getApplication().getString(2131099680).equals("1")) && (screen.getApplication().getString(2131099653).equals("0")))
		{
			ReceiptPrinter.getInstance();
			// sellingPriceField is stored as discount and percentField as markup, both rounded;
			// SaveClickListener requires both fields under the same configuration check.
			double ro = ReceiptPrinter.roundToConfiguredPlaces(Float.parseFloat(this.screen.sellingPriceField.getText().toString()));
			data.setDiscount((float)ro);
			ReceiptPrinter.getInstance();
			double ro2 = ReceiptPrinter.roundToConfiguredPlaces(Float.parseFloat(this.screen.percentField.getText().toString()));
			data.setMarkup((float)ro2);
		}
		/* set notes */
		if(this.screen.notesField.length() > 0 ) data.setNote(this.screen.notesField.getText().toString());
		else data.setNote("");

		/** setImage url*/
		if(this.screen.codeField.length() > 0)
			data.setImageUrl(this.screen.codeField.getText().toString());
		else data.setImageUrl("");

		/** set long description */
		if(this.screen.altCodeField.length() > 0)
			data.setLongDescription(this.screen.altCodeField.getText().toString());
		else data.setLongDescription("");

		// The quantityField text becomes the tax group via Integer.parseInt; a blank field gives
		// 0.
		if(this.screen.quantityField.length() > 0 )
			data.setTaxGroup(Integer.parseInt(this.screen.quantityField.getText().toString()));
		else
			data.setTaxGroup(0);
		
		/** set flavours **/
		if(this.screen.rows.size() > 0)
		{
			final ArrayList<LinearLayout> lists = new ArrayList<LinearLayout>();
			// Only the first entry of rows is read; each of its children is expected to be a
			// LinearLayout whose first child is the flavour EditText.
			final LinearLayout row = (LinearLayout) this.screen.rows.get(0);
			for (int i = 0; i < row.getChildCount(); i++)
			{
				final LinearLayout entry = (LinearLayout)row.getChildAt(i);
				final EditText edit = (EditText)entry.getChildAt(0);
				// One blank flavour fails the whole save, even if earlier entries were already
				// passed to saveLayoutEntries.
				if(edit.getText().length() <= 0 )
				{
					DataManager.getInstance().getDatabase().endTransaction();
					res.message = "Please give some flavour.";
					res.success = false;
					return res;
				}
				else
				{
					lists.add(entry);
					ReceiptPrinter.getInstance();
					// lists keeps growing, so with three entries saveLayoutEntries is called with
					// 1, then 2, then 3 entries, all under the ID from data.getName().
					ReceiptPrinter.saveLayoutEntries(lists, data.getName());
					if(lists.size() <= 0 )
					{
						DataManager.getInstance().getDatabase().endTransaction();
						res.message = "Please give some flavour.";
						res.success = false;
						return res;
					}
				}
			}
		}
		/* save the commodity */
		try 
		{
			ReceiptPrinter.getInstance();
			// Reached only after the promotion link insert and the flavour saving have succeeded.
			ReceiptPrinter.saveCommodity(data, this.screen.promotion);
		}
		catch(final Exception ex)
        {
        	DataManager.getInstance().getDatabase().endTransaction();
        	ex.printStackTrace();
        	res.message = "Error While Saving." + "May be due to duplicate commodity/Item Id.";
			res.success = false;
			return res;
        }
		DataManager.getInstance().getDatabase().rollbackTransaction();
		DataManager.getInstance().getDatabase().endTransaction();
		res.message = "Commodity added Successfully.";
		res.success = true;
		return res;
	}	
}

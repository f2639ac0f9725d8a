/*
 * Saves a new category off the main thread while a progress dialog is shown. On success it shows a
 * toast and closes AddCatagory. On failure it re-enables the cancel button and shows an error
 * toast. saveCategory builds a CatagoryItem and an ItemDetails from the form fields and the
 * selected tax record, then passes both to CommonUtils.saveCategory.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.CommonUtils;

/*****************************************************************************************************
 *	...........ADD CATEGORY SAVE TASK CLASS ..........................
 *****************************************************************************************************/

final class AddCategorySaveTask extends AsyncTask<Object,Object, Boolean>
{
	ProgressDialog progressDialog;
	final AddCatagory screen;

	AddCategorySaveTask(AddCatagory catagory)
	{
		screen=catagory;
	}

	@Override
	protected void onPreExecute()
	{
		progressDialog = ProgressDialog.show(screen, null, "Please wait while saving.");
	}

	@Override
	protected  Boolean doInBackground(Object... args)
	{
		return saveCategory();
	}

	@Override
	protected void onPostExecute(Boolean result)
	{		
		if(progressDialog != null)
		{
			progressDialog.dismiss();
		}
		if(result)
		{
			CommonUtils.getInstance();
			CommonUtils.showShortToast(screen,"Category Added Successfully.");
			screen.finish();
		}
		else
		{
			screen.cancelButton.setClickable(true);
			CommonUtils.getInstance();
			CommonUtils.showShortToast(screen,"Error While Saving.May be due to duplicate category Id.");
		}
	}

	/**
	 * Returns false only when CommonUtils.saveCategory throws. The exception is printed and
	 * onPostExecute shows the error toast.
	 */
	private Boolean saveCategory()
	{
		CatagoryItem catItem = new CatagoryItem();
		ItemDetails itemDtls = new ItemDetails();

		CommonUtils.getInstance();
		// In trial mode the typed ID becomes both the category and the code. Otherwise both take
		// System.currentTimeMillis() as a decimal string, so a time of 1000 ms gives "1000".
		if(CommonUtils.isTrialMode(screen)) 
		{
			itemDtls.setCategory(screen.nameField.getText().toString());
			catItem.setCode(screen.nameField.getText().toString());
		}
		else 
		{
			long time = System.currentTimeMillis();
			itemDtls.setCategory(""+time);
			catItem.setCode(""+time);
		}

		catItem.setLabel(screen.descriptionField.getText().toString());
		catItem.setItemCount(1);

		// The tax spinner must hold TradeRecord items. The selected record's title, reference,
		// category, label and amount are copied into the item details.
		TradeRecord selectedTaxItem = (TradeRecord) screen.taxSpinner.getSelectedItem();
		itemDtls.setSubcategory(selectedTaxItem.getTitle());
		itemDtls.setColor(selectedTaxItem.getReference());
		itemDtls.setMaterial(selectedTaxItem.getCategory());
		itemDtls.setSize(selectedTaxItem.getLabel());
		itemDtls.setWeight(selectedTaxItem.getAmount());

		// Only positions 0 and 1 set a position; any other selection leaves CatagoryItem at its
		// default.
		switch (screen.typeSpinner.getSelectedItemPosition()) 
		{
		case 0 :
			catItem.setPosition(0);
			break;
		case 1 :
			catItem.setPosition(1);
			break;
		}

		try 
		{
			CommonUtils.getInstance();
			CommonUtils.getInstance().saveCategory(catItem,itemDtls);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}
}

/*
 * Writes edits to an existing category in the background while a progress dialog is shown.
 * saveCategory reads the name, type and selected tax record from CategoryEditScreen. It then runs
 * three updates keyed by the screen's categoryId, to tables 9, 10 and 32. onPostExecute closes the
 * screen with a success toast, or re-enables its save button and shows an error toast.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.CommonUtils;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

/********************************************************************************************************
 *                 CATEGORY EDIT SAVE TASK CLASS                           
 ******************************************************************************************************/

final class CategoryEditSaveTask extends AsyncTask<Object,Object, Boolean>
{
	ProgressDialog progressDialog;
	final CategoryEditScreen screen;

	CategoryEditSaveTask(CategoryEditScreen editScreen)
	{
		screen = editScreen;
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
			CommonUtils.showShortToast(screen,"Changes saved successfully.");
			screen.finish();
		}
		else
		{
			// Re-enabling the save button lets the user try again after a failure.
			screen.saveButton.setClickable(true);
			CommonUtils.getInstance();
			CommonUtils.showShortToast(screen,"Error While Adding.");
		}
	}

	private Boolean saveCategory()
	{
		CatagoryItem catagory = new CatagoryItem();

		catagory.setLabel(screen.descriptionField.getText().toString());
		catagory.setItemCount(1);
		// Positions other than 0 and 1 leave the position at CatagoryItem's default.
		switch (screen.typeSpinner.getSelectedItemPosition()) 
		{
		case 0 :
			catagory.setPosition(0);
			break;
		case 1 :
			catagory.setPosition(1);
			break;
		}

		// The selected tax spinner entry is cast to TradeRecord. Its fields fill the ItemDetails
		// written to table 32.
		TradeRecord selectedTaxItem = (TradeRecord) screen.taxSpinner.getSelectedItem(); 
		ItemDetails detailItem = new ItemDetails();
		detailItem.setSubcategory(selectedTaxItem.getTitle());
		detailItem.setMaterial(selectedTaxItem.getCategory());
		detailItem.setColor(selectedTaxItem.getReference());
		detailItem.setSize(selectedTaxItem.getLabel());
		detailItem.setWeight(selectedTaxItem.getAmount());

		// Each array lists the columns that one update writes. The category item supplies both
		// table 9 and table 10, and the item details supply table 32.
		String[] catagoryColoumns =
		{
			"CATEGORY_NAME"
		};
		String[] registerColoumns = 
		{
				"CREDIT_ALLOWED",
				"FIXED_PRICE",
				"TAX_CALCULATION_TYPE"
		};
		
		String[] taxDefaultColoumns=
		{
				"TAX_ID",
				"TAX_REG_DB_ID",
				"TAX_NAME",
				"TAX_REG_ID",
				"TAX_PERCENTAGE"
		};

		// The updates run in order. An exception from any of them skips the rest and makes the
		// task report false, so earlier updates may already be written.
		try
		{
			CommonUtils.getInstance();
			DataManager.getInstance().getDatabase().updateRecord(9, catagoryColoumns, catagory,
											"CATEGORY_ID = "+CommonUtils.quote(screen.categoryId),false);

			CommonUtils.getInstance();
			DataManager.getInstance().getDatabase().updateRecord(10,registerColoumns,catagory,
						"CATEGORY_ID = "+CommonUtils.quote(screen.categoryId), false);

			CommonUtils.getInstance();
			DataManager.getInstance().getDatabase().updateRecord(32, taxDefaultColoumns, detailItem,
						"CATEGORY_ID = "+CommonUtils.quote(screen.categoryId),false);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}
}

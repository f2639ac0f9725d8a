/*
 * Validates the add-category form and then starts OrgCodeAskScreen. In trial mode the category ID
 * field must be non-empty and must not already exist in table 9. In every mode the name field must
 * be non-empty. Each failed check sets an error on the field it concerns, focuses that field and
 * returns before the prompt is started.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.CommonUtils;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

import java.util.ArrayList;

/**************************************************************************
 *                        ADD CATEGORY SAVE LISTENER CLASS.                            
 **************************************************************************/

final class AddCategorySaveListener implements View.OnClickListener{


	final AddCatagory screen;

	AddCategorySaveListener(AddCatagory catagory){
		screen = catagory;
	}

	@Override
	public  void onClick(View arg0) 
	{
		CommonUtils.getInstance();
		// The ID field is only checked in trial mode; in other modes AddCategorySaveTask builds
		// the code from the clock.
		if(CommonUtils.isTrialMode(screen))
		{
			if (screen.nameField.getText().toString() == null ||
					screen.nameField.getText().length() == 0 ) 
			{
				final Resources resource= screen.getResources();
				Drawable errorIcon = resource.getDrawable(android.R.drawable.alert_light_frame);
				screen.nameField.setError("Please Enter Category ID",errorIcon);
				screen.nameField.requestFocus();
				return;
			}

			ArrayList arryList = null;

			try
			{
				String[] coloumn = new String[1];
				coloumn[0] = "CATEGORY_ID";
				CursorItemReader db = DataManager.getInstance().getDatabase();
				CommonUtils.getInstance();
				// Queries only CATEGORY_ID rows equal to the quoted typed text. A DbException is
				// logged and leaves the list null, so the checks go on.
				arryList = db.queryRecords(screen, 9, coloumn,
						"CATEGORY_ID = "+CommonUtils.quote(screen.nameField.getText().toString()),
						null,null);
			}
			catch (DbException ex)
			{
				ex.printStackTrace();
			}
			// Any non-null result is taken to mean a category with this ID already exists.
			if(arryList != null) 
			{
				final Resources resource= screen.getResources();
				Drawable errorIcon = resource.getDrawable(android.R.drawable.alert_light_frame);
				screen.nameField.setError("Category with ID allready exist.",errorIcon);
				screen.nameField.requestFocus();
				return;
			}
		}

		if (screen.descriptionField.getText().toString() == null ||
				screen.descriptionField.getText().length() == 0 ) 
		{
			final Resources resource= screen.getResources();
			Drawable errorIcon = resource.getDrawable(android.R.drawable.alert_light_frame);
			screen.descriptionField.setError("Please Enter Category Name.",errorIcon);
			screen.descriptionField.requestFocus();
			return;
		}

		// Cancel stays disabled while the prompt and the save run; AddCategorySaveTask makes it
		// clickable again if saving fails.
		screen.cancelButton.setClickable(false);
		Intent orgCodeAskScreen = new Intent(screen,OrgCodeAskScreen.class);
		screen.startActivityForResult(orgCodeAskScreen,2);
	}
}

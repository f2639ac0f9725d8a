/*
 * Starts OrgCodeAskScreen from CategoryEditScreen when clicked and asks for a result.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

/******************************************************************************
 * ............CATEGORY EDIT ORG CODE LISTENER..............................
 *****************************************************************************/

final class CategoryEditOrgCodeListener implements View.OnClickListener
{
final CategoryEditScreen screen;
	
	CategoryEditOrgCodeListener(CategoryEditScreen editScreen) {
		screen = editScreen;
	}

	@Override
	public void onClick(View v)
	{
		Intent orgCodeAskScreen = new Intent(screen, OrgCodeAskScreen.class);
		// Request code 1 comes back to CategoryEditScreen's onActivityResult with the prompt's
		// outcome, so that handler must check for this same value.
		screen.startActivityForResult(orgCodeAskScreen,1);
	}

	
}

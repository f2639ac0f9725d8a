/*
 * Finishes CategoryEditScreen when its close control is clicked, so any unsaved edits on that
 * screen are dropped.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.view.View;

/******************************************************************************
 * .............CATEGORY EDIT CLOSE LISTENER CLASS ............................
 ******************************************************************************/

final class CategoryEditCloseListener implements View.OnClickListener{
	
	/**
	 * Edit activity that onClick closes. It is fixed at construction.
	 */
	final CategoryEditScreen screen;
	
	CategoryEditCloseListener(CategoryEditScreen editScreen){
		screen = editScreen;
	}

	@Override
	public void onClick(View arg0)
	{
		screen.finish();
	}
}

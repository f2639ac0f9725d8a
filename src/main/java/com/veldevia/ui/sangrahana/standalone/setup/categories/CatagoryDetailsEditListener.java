/*
 * Opens CategoryEditScreen for the category that CatagoryDetails shows, when its edit control is
 * clicked.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.Intent;
import android.view.View;

/******************************************************************************
 *	...........CATEGORIES DETAILS EDIT LISTENER CLASS .................
 ******************************************************************************/

final class CatagoryDetailsEditListener implements View.OnClickListener{
	
     final CatagoryDetails details;
	
	 CatagoryDetailsEditListener(CatagoryDetails dtls){
		details = dtls;
	}

	@Override
	public void onClick(View v) 
	{
		Intent editCatEntryDtls= new Intent(details,CategoryEditScreen.class);
		// The edit screen gets the ID under the CATEGORY_ID extra. It is started without a result
		// request, so CatagoryDetails gets no callback.
		editCatEntryDtls.putExtra("CATEGORY_ID", details.categoryId);
		details.startActivity(editCatEntryDtls);
	}
}

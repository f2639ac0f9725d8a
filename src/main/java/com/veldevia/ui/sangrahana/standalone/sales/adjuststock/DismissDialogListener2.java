/*
 * Button handler built with a CategoriesMenuClickListener; a press only dismisses the dialog,
 * which, unlike cancel, skips any cancel listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class DismissDialogListener2
	implements DialogInterface.OnClickListener
	{
	
	final CategoriesMenuClickListener owner;
	
	DismissDialogListener2(CategoriesMenuClickListener listener){
	super();
	owner = listener;
	
	}
	
	// Dismisses the dialog.
	public final void onClick(DialogInterface dialog, int which)
	{
	
	
	dialog.dismiss();
	
	
	}
	
	}

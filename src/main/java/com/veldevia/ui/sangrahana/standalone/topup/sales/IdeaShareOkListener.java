/*
 * OK handler for the IdeaSalesShareTask message. It has an empty onClick, and the dialog is
 * dismissed by Android after the press.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class IdeaShareOkListener implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
		
	}
	
	final IdeaSalesShareTask task;
	IdeaShareOkListener(IdeaSalesShareTask ideasalesreporttask)
	{
		super();
		task = ideasalesreporttask;
	}
}

/*
 * OK handler for the message shown by IdeaSalesFileTask. onClick is empty, and the dialog closes
 * through Android's default dismiss after a button press.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class IdeaFileOkListener implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
		
	}
	
	final IdeaSalesFileTask task;
	IdeaFileOkListener(IdeaSalesFileTask ideasalesreporttask)
	{
		super();
		task = ideasalesreporttask;
	}
}

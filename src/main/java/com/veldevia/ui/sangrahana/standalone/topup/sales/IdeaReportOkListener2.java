/*
 * OK handler for the message shown by IdeaSalesReportTask. onClick is empty, and Android dismisses
 * the AlertDialog after the press.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class IdeaReportOkListener2 implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
		
	}
	
	final IdeaSalesReportTask task;
	IdeaReportOkListener2(IdeaSalesReportTask ideasalesreporttask)
	{
		super();
		task = ideasalesreporttask;
	}
}

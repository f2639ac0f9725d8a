/*
 * OK handler for the dialog shown after a Docomo export. onClick does nothing; Android dismisses
 * an AlertDialog after a button press on its own.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class DocomoReportOkListener2 implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
		
	}
	
	final DocomoSalesReportTask task;
	DocomoReportOkListener2(DocomoSalesReportTask docomosalesreporttask)
	{
		super();
		task = docomosalesreporttask;
	}
}

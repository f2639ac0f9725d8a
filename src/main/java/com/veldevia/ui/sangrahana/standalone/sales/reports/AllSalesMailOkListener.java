/*
 * Closes the all-sales mail result dialog: its OK handler cancels the dialog it is attached to,
 * nothing more.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class AllSalesMailOkListener implements android.content.DialogInterface.OnClickListener
	{
		final AllSalesExportTask owner;

		AllSalesMailOkListener(AllSalesExportTask owner) 
		{
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) 
		{
            dialog.cancel();
		}
	}

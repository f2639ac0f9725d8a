/*
 * Closes the day ledger export result dialog: its OK handler cancels the dialog it is attached to
 * and does nothing else.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class DayLedgerExportOkListener implements android.content.DialogInterface.OnClickListener
	{
		final DayLedgerExportTask owner;

		DayLedgerExportOkListener(DayLedgerExportTask owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) 
		{
            dialog.cancel();
		}
	}

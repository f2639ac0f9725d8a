/*
 * Dialog click handler that dismisses the dialog whatever button index it gets; it keeps the
 * ReportOptionClickListener it was built with.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class SalesMenuDismissListener implements DialogInterface.OnClickListener {
	
	final ReportOptionClickListener menu;
	
	SalesMenuDismissListener(
				ReportOptionClickListener menu){
		this.menu = menu;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	
	
}

/*
 * Turns the chosen row of the export-options list into a request code. It first opens
 * AgentOrOrgCodeAskScreen for a result, so the code comes back with that result to
 * MonthlyLedgerSIMAndCurrencyScreen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExportOptionItemListener implements DialogInterface.OnClickListener {
	final ExportOptionsClickListener options;
	ExportOptionItemListener(ExportOptionsClickListener options) {
		this.options=options;
	}
	public void onClick(DialogInterface dialog, int which) {
		// request codes: 1024 export, 1025 mail, 1026 view, 1027 PrinterShare
		switch(which) {
		// The which index is the row position in the array built by ExportOptionsClickListener, so
		// row 0 (View XLS) maps to 1026 and row 1 (Export XLS) maps to 1024.
		case 0: {
			options.screen.startActivityForResult(new Intent(options.screen,AgentOrOrgCodeAskScreen.class), 1026);					
			break;
		}
		case 1: {
			options.screen.startActivityForResult(new Intent(options.screen,AgentOrOrgCodeAskScreen.class), 1024);	
			break;
		}
		case 2: {
			options.screen.startActivityForResult(new Intent(options.screen,AgentOrOrgCodeAskScreen.class), 1025);		
			break;
		}
		case 3: {
			options.screen.startActivityForResult(new Intent(options.screen,AgentOrOrgCodeAskScreen.class), 1027);		
			break;
		}
		}
	}
}

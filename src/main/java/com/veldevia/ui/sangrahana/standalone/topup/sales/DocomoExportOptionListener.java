/*
 * Turns the position picked from the report options list into a request code. It then starts
 * AgentOrOrgCodeAskScreen for a result from the DocomoTopupSales activity reached through options.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class DocomoExportOptionListener implements DialogInterface.OnClickListener {
	
	final DocomoExportDialogClickListener options;
	
	public final void onClick(DialogInterface dialog, int which)
	{	
		// Position 0 sends 1026, 1 sends 1025 and 2 sends 1024, so the activity's onActivityResult
		// can tell the choices apart; any other position does nothing. The order of report_options
		// must match these cases.
		switch (which) {
		
		case 0:
			options.sales.startActivityForResult(new Intent(options.sales, AgentOrOrgCodeAskScreen.class), 1026);
			break;
			
		case 1:
			options.sales.startActivityForResult(new Intent(options.sales, AgentOrOrgCodeAskScreen.class), 1025);
			break;
			
		case 2:
			options.sales.startActivityForResult(new Intent(options.sales, AgentOrOrgCodeAskScreen.class), 1024);
			break;
	
		}
	}
	
	DocomoExportOptionListener(DocomoExportDialogClickListener docomoexportdialogclicklistener)
	{
		super();
		options = docomoexportdialogclicklistener;
	}
}

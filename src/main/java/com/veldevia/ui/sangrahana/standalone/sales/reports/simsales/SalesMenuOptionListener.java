/*
 * Handles a pick in an options dialog: three items open AgentOrOrgCodeAskScreen for a result under
 * different request codes, and one starts a PrinterShareOpenTask on the screen held by the menu
 * listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class SalesMenuOptionListener implements DialogInterface.OnClickListener {
	
	final ReportOptionClickListener menu;
	
	SalesMenuOptionListener(
				ReportOptionClickListener menu){
		this.menu = menu;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Item index maps to request code: 0 to 1026, 1 to 1024, 2 to 1025; item 3 waits for no
		// result, and any other index does nothing.
		switch (which) {
			case 0: {
				Intent intent = new Intent(menu.screen, AgentOrOrgCodeAskScreen.class);
				menu.screen.startActivityForResult(intent, 1026);
				break;
			}
			case 1: {
				Intent intent = new Intent(menu.screen, AgentOrOrgCodeAskScreen.class);
				menu.screen.startActivityForResult(intent, 1024);
				break;
			}
			case 2: {
				Intent intent = new Intent(menu.screen, AgentOrOrgCodeAskScreen.class);
				menu.screen.startActivityForResult(intent, 1025);
				break;
			}	
			case 3: {
				new PrinterShareOpenTask(menu.screen, (byte) 0).execute(new Void[0]);
				break;
			}
			default:
				break;
			}
		 
	}

	
	
}

/*
 * Turns the item picked in the export-options list into a launch of the agent or org code screen
 * from the owning receipts list. The item index picks the request code: 0 gives 1026, 1 gives 1024
 * and 2 gives 1025.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExportOptionClickListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int option) {
		// Any other index matches no case and starts nothing. ReceiptsListView overrides
		// startActivityForResult, so each call here also runs the matching print, export or mail
		// action at once.
		switch (option) {
		case 0: // PRINT
			Intent printIntent = new Intent(listener.listView, AgentOrOrgCodeAskScreen.class);
			listener.listView.startActivityForResult(printIntent, 1026);
			break;
		case 1: // EXPORT
			Intent exportIntent = new Intent(listener.listView, AgentOrOrgCodeAskScreen.class);
			listener.listView.startActivityForResult(exportIntent, 1024);
			break;
		case 2: // MAIL
			Intent mailIntent = new Intent(listener.listView, AgentOrOrgCodeAskScreen.class);
			listener.listView.startActivityForResult(mailIntent, 1025);
			break;
		}
	}

    ExportOptionClickListener(ExportOptionsClickListener s) {
    	listener = s;
    }
    
    private final ExportOptionsClickListener listener;
}

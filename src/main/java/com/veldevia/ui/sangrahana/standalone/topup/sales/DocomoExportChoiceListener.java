/*
 * Handles a tap on an item in the export-choice list. Each of the three positions opens the same
 * AgentOrOrgCodeAskScreen with startActivityForResult. Only the request code differs, so the
 * owning activity can tell the choices apart only by the request code it gets back.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class DocomoExportChoiceListener implements DialogInterface.OnClickListener {

	final DocomoExportClickListener owner;
	
	DocomoExportChoiceListener(DocomoExportClickListener owner) {
		this.owner = owner;
	}
	
	@Override public final void onClick(DialogInterface dialog, int whichcase) {
		// whichcase is the index of the tapped item in the array_export_choices list. An index
		// outside 0 to 2 matches no case and does nothing.
		switch(whichcase) {
				
			// Position 0 maps to request code 1026, position 1 to 1025 and position 2 to 1024. If
			// a code changes here, the activity's result handling has to change with it.
			case 0: Intent localExportIntent = new Intent(owner.activity, AgentOrOrgCodeAskScreen.class); 
		    		owner.activity.startActivityForResult(localExportIntent, 1026);
		    		break;
		    		
	     	case 1: Intent jointExportIntent = new Intent(owner.activity, AgentOrOrgCodeAskScreen.class); 
	     			owner.activity.startActivityForResult(jointExportIntent, 1025);
	     			break;
	     			
	     	case 2: Intent dealerExportIntent = new Intent(owner.activity, AgentOrOrgCodeAskScreen.class); 
	     			owner.activity.startActivityForResult(dealerExportIntent, 1024);
	     			break;
		}
	}
}

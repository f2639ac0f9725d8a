package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class OrgCodeAskListener implements DialogInterface.OnClickListener {
	final CancelBillClickListener parent;
	
	OrgCodeAskListener(CancelBillClickListener parent) {
		this.parent = parent;
	}

	@Override
    public final void onClick(DialogInterface dialog, int id) {
        // Setting 12567 equal to "true" opens the agent-or-org code screen; any other value,
        // including null, opens the org code screen. Both use request code 2.
        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(parent.screen, 12567))) {
        	parent.screen.startActivityForResult(new Intent(parent.screen, AgentOrOrgCodeAskScreen.class), 2);
        } else {
        	parent.screen.startActivityForResult(new Intent(parent.screen, OrgCodeAskScreen.class), 2);
        }
    }
}

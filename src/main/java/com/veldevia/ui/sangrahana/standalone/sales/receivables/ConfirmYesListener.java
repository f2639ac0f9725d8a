/*
 * Answers Yes on the single-bill receive confirmation by starting AgentOrOrgCodeAskScreen from the
 * SalesBillSubmit screen. The request code is 4, so the result returns to that screen's
 * onActivityResult.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ConfirmYesListener implements DialogInterface.OnClickListener {
    final SalesBillReceiveClickListener parent;

    ConfirmYesListener(SalesBillReceiveClickListener parent) {
	this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	Intent intent = new Intent(this.parent.submit, AgentOrOrgCodeAskScreen.class);
	this.parent.submit.startActivityForResult(intent, 4); // Collect agent's code or the Org Code
    }
}

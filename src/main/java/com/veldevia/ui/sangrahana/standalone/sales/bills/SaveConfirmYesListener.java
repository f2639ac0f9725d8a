/*
 * Answers Yes to saving the customer by opening OrgCodeAskScreen; the bill screen receives that
 * screen's result under request code 5.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

/**
 * Start the organization code ask activity
 */
final class SaveConfirmYesListener implements DialogInterface.OnClickListener {

    final SaveCustomerClickListener parent;

    SaveConfirmYesListener(SaveCustomerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.screen.startActivityForResult(new Intent(parent.screen, OrgCodeAskScreen.class), 5);
    }
}

/*
 * Handles Cancel on the actions dialog by dismissing it, so none of ActionSelectListener's actions
 * run.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;

final class DismissActionsListener implements DialogInterface.OnClickListener {

    final ActionsClickListener owner;

    DismissActionsListener(ActionsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();

    }
}

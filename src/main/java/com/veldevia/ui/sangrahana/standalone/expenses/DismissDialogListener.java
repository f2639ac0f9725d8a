/*
 * Dialog button listener that dismisses its dialog when pressed; it holds the expense menu
 * listener passed to its constructor.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final ExpenseMenuListener owner;

    DismissDialogListener(ExpenseMenuListener expenseMenuListener) {
        this.owner = expenseMenuListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Cancel-button handler for the Inbox SMS menu. It closes the dialog without opening date
 * selection or starting any export task.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class InboxSmsCancelListener implements DialogInterface.OnClickListener {
    final InboxSmsListener inboxSms;

    InboxSmsCancelListener(InboxSmsListener inboxSmsListener) {
        inboxSms = inboxSmsListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This only closes the menu. reportIndex stays at 9.
        dialog.dismiss();
    }
}

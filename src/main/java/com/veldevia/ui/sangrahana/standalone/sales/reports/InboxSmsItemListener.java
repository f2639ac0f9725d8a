/*
 * Runs the item chosen in the Inbox SMS menu. View, Export and Mail XLS each open
 * SalesDateSelection for a result. Print-PrinterShare starts PrinterShareInstallTask on reports
 * straight away.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;

final class InboxSmsItemListener implements DialogInterface.OnClickListener {

    final InboxSmsListener     inboxSms;

    InboxSmsItemListener(InboxSmsListener inboxSmsListener) {
        inboxSms = inboxSmsListener;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;
        // The request codes are the same as in the other export menus, so reportIndex 9, set by
        // InboxSmsListener, is what marks the request as Inbox SMS. For example, item 1 sends
        // 1024.
        switch (which) {
            case 0:
                intent = new Intent(inboxSms.reports, SalesDateSelection.class);
                inboxSms.reports.startActivityForResult(intent,
                        1026);
                break;
            case 1:
                intent = new Intent(inboxSms.reports, SalesDateSelection.class);
                inboxSms.reports.startActivityForResult(intent,
                        1024);
                break;
            case 2:
                intent = new Intent(inboxSms.reports, SalesDateSelection.class);
                inboxSms.reports.startActivityForResult(intent,
                        1025);
                break;
            case 3:
                new PrinterShareInstallTask(inboxSms.reports, (byte) 0).execute();
                break;
        }
    }
}

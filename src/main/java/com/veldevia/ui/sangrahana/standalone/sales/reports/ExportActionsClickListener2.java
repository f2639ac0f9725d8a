/*
 * Opens an "Actions" dialog listing three export options for the current client's transactions,
 * once it has checked that the screen's transaction list is loaded. The chosen item is handled by
 * ExportActionChoiceListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ExportActionsClickListener2 implements View.OnClickListener {

    final ClientSalesTransactionListScreen screen;

    ExportActionsClickListener2(ClientSalesTransactionListScreen parent) {
        this.screen = parent;
    }

    /**
     * The byte argument is ignored; this form only delegates to the one-argument constructor.
     */
    ExportActionsClickListener2(ClientSalesTransactionListScreen clientSalesTransactionListScreen, byte b) {
        this(clientSalesTransactionListScreen);
    }

    @Override
    public final void onClick(View view) {
        // Only a null list is refused here; an empty list still reaches the options dialog.
        if (this.screen.transactions == null) {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(this.screen, "There is no transaction for this client to Export.");
            return;
        }
        AlertDialog.Builder exportOptionsDialog = new AlertDialog.Builder(this.screen);
        // Item order matters because ExportActionChoiceListener maps positions 0, 1 and 2 to
        // request codes 1024, 1025 and 1026.
        String[] strings2 = {"Export", "Export Mail", "View XLS"};
        exportOptionsDialog.setTitle("Actions");
        exportOptionsDialog.setItems(strings2, new ExportActionChoiceListener(this));
        exportOptionsDialog.show();
    }
}

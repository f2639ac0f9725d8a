/*
 * Acts on the long-press choice for one transaction. Index 1 asks for confirmation, with Yes going
 * to TransactionEditConfirmListener and No to NoopClickListener. Index 0 shows a message for a
 * transaction that is already cancelled, otherwise it opens SalesTransactionCancelScreen with the
 * row id as REQ_ID. The indices follow the order of dialog_items in ReceivalLongClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.SalesTransactionCancelScreen;

final class TransactionActionListener implements DialogInterface.OnClickListener {
  final ReceivalLongClickListener parent;
  
  /**
   * The transaction pressed at long-press time, passed on to the confirmation step.
   */
  private final OrderFormSettings transaction;
  
  TransactionActionListener(ReceivalLongClickListener parent, OrderFormSettings transaction) {
    this.parent = parent;
    this.transaction = transaction;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (which) {
    default:
      return;
    case 1:
      AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.receivals);
      builder.setTitle("");
      builder.setMessage("Do you want to delete this transaction  ?");
      builder.setPositiveButton("Yes", new TransactionEditConfirmListener(this, this.transaction)).setNegativeButton("No", new NoopClickListener(this));
      builder.show();
      return;
    case 0:
      // status 3 marks an already cancelled transaction
      if (this.transaction.getPageSize() == 3) {
        ReceiptPrinter.getInstance().showMessageDialog(null, this.parent.receivals, "Transcation is allreay Canceled..");
      } else {
        Intent returnIntent = new Intent(this.parent.receivals, SalesTransactionCancelScreen.class);
        // The row id is sent as a decimal string.
        returnIntent.putExtra("REQ_ID", new StringBuilder(String.valueOf(this.transaction.getRowId())).toString());
        // Started without a request code, so no result comes back here.
        this.parent.receivals.startActivity(returnIntent);
      } 
      return;
    } 
  }
}

/*
 * On Yes in the delete confirmation, stores the transaction's title as transactionId on
 * ClientReceivals, then opens AgentOrOrgCodeAskScreen for a result under request code 3.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class TransactionEditConfirmListener implements DialogInterface.OnClickListener {
  final TransactionActionListener parent;
  
  private final OrderFormSettings transaction;
  
  TransactionEditConfirmListener(TransactionActionListener parent, OrderFormSettings transaction) {
    this.parent = parent;
    this.transaction = transaction;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The intent carries no extras, so transactionId on the activity is the only place this
    // listener leaves the chosen id, and it is set before the screen starts.
    this.parent.parent.receivals.transactionId = transaction.getTitle();
    final String id = this.parent.parent.receivals.transactionId;
    Intent  accept = new Intent(parent.parent.receivals, AgentOrOrgCodeAskScreen.class);
    this.parent.parent.receivals.startActivityForResult(accept, 3);
  }
}

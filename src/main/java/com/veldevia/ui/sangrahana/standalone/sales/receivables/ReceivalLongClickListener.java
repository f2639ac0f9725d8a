/*
 * On a long press in ClientReceivals, takes the pressed transaction from the list adapter and
 * shows a dialog with Cancel Transaction and Delete Transaction. TransactionActionListener acts on
 * the choice by its index in that order.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.OrderFormSettings;

final class ReceivalLongClickListener implements AdapterView.OnItemLongClickListener {
  final ClientReceivals receivals;
  
  ReceivalLongClickListener(ClientReceivals receivals) {
    this.receivals = receivals;
  }
  
  @Override
  public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    OrderFormSettings orderSettings = (OrderFormSettings)this.receivals.getListAdapter().getItem(position);
    String[] dialog_items = {"Cancel Transaction", "Delete Transaction" };
    AlertDialog.Builder builder = new AlertDialog.Builder(this.receivals);
    builder.setTitle("")
    .setItems(dialog_items, new TransactionActionListener(this, orderSettings))
    .setNegativeButton("Cancel", new CancelDialogListener2(this));
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
    // Returning false reports the long press as not consumed, so the list may still handle the
    // touch as a normal click.
    return false;
  }
}

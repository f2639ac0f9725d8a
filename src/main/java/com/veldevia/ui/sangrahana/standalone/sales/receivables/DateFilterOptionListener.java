/*
 * Acts on the date filter choice: index 0 reloads all bills through loadBills, index 1 opens
 * SalesDateSelection for a result, and other indices do nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;

final class DateFilterOptionListener implements DialogInterface.OnClickListener {
  final DateFilterClickListener parent;
  
  DateFilterOptionListener(DateFilterClickListener parent) {
    this.parent = parent;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (which) {
    default:
      return;
    case 0:
      this.parent.activity.loadBills();
      break;
    case 1:
      Intent intent = new Intent(this.parent.activity, SalesDateSelection.class);
      // The chosen dates come back to the activity under request code 4.
      this.parent.activity.startActivityForResult(intent, 4);
      break;
    } 
  }
}

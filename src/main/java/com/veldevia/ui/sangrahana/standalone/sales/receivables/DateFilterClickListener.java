/*
 * Shows a date filter dialog for ClientDateWisePendingBills, titled with the activity's title and
 * offering All and Select Date. DateFilterOptionListener acts on the choice by index, so the order
 * of dateOptions must match its cases.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;

final class DateFilterClickListener implements View.OnClickListener {
  final ClientDateWisePendingBills activity;
  
  private DateFilterClickListener(ClientDateWisePendingBills activity) {
    this.activity = activity;
  }
  
  /**
   * The byte argument only selects this package-visible constructor; its value is ignored.
   */
  DateFilterClickListener(ClientDateWisePendingBills activity, byte unused) {
    this(activity);
  }
  
  @Override
  public final void onClick(View view) {
    String[] dateOptions = {"All", "Select Date"};
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle(this.activity.getTitle().toString());
    builder.setItems(dateOptions, new DateFilterOptionListener(this));
    builder.setNegativeButton("Cancel", new CancelDismissListener(this));
    builder.show();
  }
}

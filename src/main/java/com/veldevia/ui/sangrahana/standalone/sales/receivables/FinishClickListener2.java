/*
 * Closes the ClientDateWisePendingBills screen when the view this listener is bound to is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener {
  final ClientDateWisePendingBills activity;
  
  private FinishClickListener2(ClientDateWisePendingBills activity) {
    this.activity = activity;
  }
  
  /**
   * The byte argument only selects this constructor; its value is ignored.
   */
  FinishClickListener2(ClientDateWisePendingBills activity, byte unused) {
    this(activity);
  }
  
  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}

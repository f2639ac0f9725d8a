package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

/**
 * Closes the pending bills screen when clicked.
 */
final class FinishClickListener2 implements View.OnClickListener {
  final ClientDateWisePendingBills activity;
  
  private FinishClickListener2(ClientDateWisePendingBills paramClientDateWisePendingBills) {
    this.activity = paramClientDateWisePendingBills;
  }
  
  /**
   * The byte argument is ignored and only selects this constructor.
   */
  FinishClickListener2(ClientDateWisePendingBills paramClientDateWisePendingBills, byte paramByte) {
    this(paramClientDateWisePendingBills);
  }
  
  @Override
  public final void onClick(View paramView) {
    this.activity.finish();
  }
}

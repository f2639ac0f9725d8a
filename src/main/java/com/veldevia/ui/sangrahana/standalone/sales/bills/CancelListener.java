/*
 * Click handler for the add-item screen that finishes it with RESULT_CANCELED, so the caller gets
 * a cancel result and nothing is added to the bill.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.view.View;

final class CancelListener implements View.OnClickListener {
  
  final AddBillItemScreen screen;
  
  CancelListener(final AddBillItemScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public void onClick(final View v) {
    this.screen.setResult(Activity.RESULT_CANCELED);
    this.screen.finish();
  }
}

/*
 * Finishes the AllTopupSales activity it was built with whenever its view is clicked; the byte
 * constructor argument is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

final class FinishClickListener implements
    View.OnClickListener {

  final AllTopupSales finishListener;


  private FinishClickListener(final AllTopupSales sales) {
    finishListener = sales;
  }

  FinishClickListener(final AllTopupSales sales, final byte unused) {
    this(sales);
  }

  @Override
  public final void onClick(final View v) {
    finishListener.finish();
  }

}

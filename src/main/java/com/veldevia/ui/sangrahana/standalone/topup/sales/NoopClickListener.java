/*
 * Dialog button handler holding an AllSalesExportTask; its onClick does nothing, so the dialog
 * just closes.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class NoopClickListener implements DialogInterface.OnClickListener {

  final AllSalesExportTask noopClickListener;


  NoopClickListener(final AllSalesExportTask task) {
    noopClickListener = task;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {}

}

/*
 * Closes the export options dialog when its Cancel button is pressed; the ExportMenuClickListener
 * that built the dialog is kept in cancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class CancelDialogListener implements
    DialogInterface.OnClickListener {

  final ExportMenuClickListener cancelListener;


  CancelDialogListener(final ExportMenuClickListener listener) {
    cancelListener = listener;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {

    dialog.dismiss();

  }

}

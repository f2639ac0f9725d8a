/*
 * Opens a dialog listing the sales_export_options strings when its view is clicked on an
 * AllTopupSales screen. A picked row goes to ExportOptionListener, which reaches the activity
 * through this listener's sales field; Cancel goes to CancelDialogListener.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;

final class ExportMenuClickListener implements View.OnClickListener {

  final AllTopupSales sales;


  private ExportMenuClickListener(final AllTopupSales sales) {
    this.sales = sales;

  }

  ExportMenuClickListener(final AllTopupSales sales, final byte unused) {
    this(sales);
  }

  @Override
  public final void onClick(final View v) {

    final Resources r = sales.getResources();
    final String[] options =
        r.getStringArray(R.array.sales_export_options);

    final AlertDialog.Builder dialog =
        new AlertDialog.Builder(sales);
    dialog.setTitle(sales.getTitle().toString());
    // setItems keeps the array order, so the position passed to ExportOptionListener indexes
    // sales_export_options.
    dialog.setItems(options, new ExportOptionListener(this));
    dialog.setNegativeButton("Cancel", new CancelDialogListener(this));

    dialog.show();

  }

}

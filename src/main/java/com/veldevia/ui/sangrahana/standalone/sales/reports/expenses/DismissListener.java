/*
 * Handles the Cancel button of the expense options menu by dismissing the dialog that the click
 * came from.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener
{

  DismissListener(ExpenseMenuListener menuListener)
  {
    super();
	  this.menuListener = menuListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }

  final ExpenseMenuListener menuListener;
}

/*
 * Handles the Ok button of the notice that an expense is already canceled; its onClick body is
 * empty, so the button only closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class CanceledDialogListener implements android.content.DialogInterface.OnClickListener
{

  CanceledDialogListener(ExpenseOptionListener optionListener)
  {
    super();
	  this.optionListener = optionListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }

  final ExpenseOptionListener optionListener;
}

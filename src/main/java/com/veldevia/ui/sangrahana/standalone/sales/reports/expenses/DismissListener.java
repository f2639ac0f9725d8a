package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

/**
 * This is the Cancel button of the expense menu. It closes the menu without running any option.
 */
final class DismissListener implements DialogInterface.OnClickListener
{

  DismissListener(ExpenseMenuListener expensemenulistener)
  {
    super();
	  menuListener = expensemenulistener;
  }

  @Override
  public final void onClick(DialogInterface dialoginterface, int i)
  {
    dialoginterface.dismiss();
  }

  final ExpenseMenuListener menuListener;
}

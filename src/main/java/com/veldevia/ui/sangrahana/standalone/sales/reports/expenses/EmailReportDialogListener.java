package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

/**
 * "OK" needs no action. The default button dismissal closes the message.
 */
final class EmailReportDialogListener implements android.content.DialogInterface.OnClickListener
{

  EmailReportDialogListener(ExpenseReportEmailTask expensereportemailtask)
  {
    super();
	  task = expensereportemailtask;
  }

  @Override
  public final void onClick(DialogInterface dialoginterface, int i)
  {
  }

  final ExpenseReportEmailTask task;
}

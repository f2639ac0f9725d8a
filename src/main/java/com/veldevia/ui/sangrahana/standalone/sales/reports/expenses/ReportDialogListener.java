/*
 * Handles the OK button of the message shown by ExpenseReportTask; onClick is empty, so pressing
 * it only closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class ReportDialogListener implements android.content.DialogInterface.OnClickListener
{

  ReportDialogListener(ExpenseReportTask task)
  {
    super();
	  this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }

  final ExpenseReportTask task;
}

package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.AlertDialog;
import android.view.View;

/**
 * Opens the expense action menu. The positions of the entries in the string array are the indexes
 * that ExpenseOptionListener switches on.
 */
final class ExpenseMenuListener implements View.OnClickListener
{
  private ExpenseMenuListener(ExpenseDetailScreen expensedetailscreen)
  {
    super();
	  screen = expensedetailscreen;
  }

  /**
   * The byte argument is ignored. This overload only forwards to the private constructor.
   */
  ExpenseMenuListener(ExpenseDetailScreen expensedetailscreen, byte byte0)
  {
    this(expensedetailscreen);
  }

  @Override
  public final void onClick(View view)
  {
	  AlertDialog.Builder builder = new AlertDialog.Builder(screen);
	  String as[] = screen.getResources().getStringArray(0x7f080043);
    builder.setTitle(screen.getTitle().toString());
    builder.setItems(as, new ExpenseOptionListener(this));
    builder.setNegativeButton("Cancel", new DismissListener(this));
    builder.show();
  }

  final ExpenseDetailScreen screen;
}

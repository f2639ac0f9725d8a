/*
 * Opens the action menu on the expense detail screen; each click builds a fresh AlertDialog titled
 * with the screen's title.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.AlertDialog;
import android.view.View;

final class ExpenseMenuListener implements View.OnClickListener
{
  private ExpenseMenuListener(ExpenseDetailScreen screen)
  {
    super();
	  this.screen = screen;
  }

  ExpenseMenuListener(ExpenseDetailScreen screen, byte unused)
  {
    this(screen);
  }

  @Override
  public final void onClick(View view)
  {
	  AlertDialog.Builder builder = new AlertDialog.Builder(screen);
	  // The menu items come from a string-array resource, so their order decides which case of the
	  // option listener runs.
	  String options[] = screen.getResources().getStringArray(0x7f080043);
    builder.setTitle(screen.getTitle().toString());
    // ExpenseOptionListener switches on the item index 0 to 3, so the array order and those cases
    // must stay in step.
    builder.setItems(options, new ExpenseOptionListener(this));
    builder.setNegativeButton("Cancel", new DismissListener(this));
    builder.show();
  }

  final ExpenseDetailScreen screen;
}

/*
 * Opens an export menu for the report picked in the screen's spinner, after storing that pick as
 * reportType on the screen. Spinner position 0 builds the All Sales menu, handled by
 * ExportOptionClickListener. Position 1 builds the Total Sales menu, handled by
 * SalesMenuOptionListener. Each menu has the same four items and a Cancel button with its own
 * listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.AlertDialog;
import android.view.View;

final class ReportOptionClickListener
  implements View.OnClickListener
{
  final MiscReportScreen screen;

  ReportOptionClickListener(MiscReportScreen screen)
  {
    this.screen = screen;
  }

  /**
   * Delegates to the single-argument constructor; the byte argument is ignored.
   */
  ReportOptionClickListener(MiscReportScreen screen, byte unused)
  {
    this(screen);
  }

  @Override
  public final void onClick(View view)
  {
    // Position 1 leaves the switch and reaches the Total Sales menu below. Any other position
    // returns without a dialog, including the -1 a Spinner gives when nothing is selected.
    switch (this.screen.reportSpinner.getSelectedItemPosition())
    {
    default:
      return;
    case 0:
      // reportType is set before the dialog shows, so it keeps this value even if the user then
      // cancels.
      this.screen.reportType = 1;
      String[] allOptions = new String[4];
      allOptions[0] = "View XLS";
      allOptions[1] = "Export XLS";
      allOptions[2] = "Mail XLS";
      allOptions[3] = "Print-PrinterShare";
      AlertDialog.Builder allBuilder = new AlertDialog.Builder(this.screen);
      allBuilder.setTitle("All Sales");
      allBuilder.setItems(allOptions, new ExportOptionClickListener(this));
      allBuilder.setNegativeButton("Cancel", new SalesMenuDismissListener(this));
      allBuilder.show();
      return;
    case 1:
    }
    this.screen.reportType = 2;
    String[] totalOptions = new String[4];
    totalOptions[0] = "View XLS";
    totalOptions[1] = "Export XLS";
    totalOptions[2] = "Mail XLS";
    totalOptions[3] = "Print-PrinterShare";
    AlertDialog.Builder totalBuilder = new AlertDialog.Builder(this.screen);
    totalBuilder.setTitle("Total Sales");
    totalBuilder.setItems(totalOptions, new SalesMenuOptionListener(this));
    totalBuilder.setNegativeButton("Cancel", new SalesMenuCancelListener(this));
    totalBuilder.show();
  }
}

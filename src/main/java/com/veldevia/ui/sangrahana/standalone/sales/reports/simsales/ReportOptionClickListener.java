package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.AlertDialog;
import android.view.View;

/**
 * Handles the report button; reads the report spinner and opens an action dialog for the chosen
 * report.
 */
final class ReportOptionClickListener
  implements View.OnClickListener
{
  final MiscReportScreen screen;

  ReportOptionClickListener(MiscReportScreen paramMiscReportScreen)
  {
    this.screen = paramMiscReportScreen;
  }

  /**
   * The byte argument is ignored; it only selects this package-visible overload.
   */
  ReportOptionClickListener(MiscReportScreen paramMiscReportScreen, byte paramByte)
  {
    this(paramMiscReportScreen);
  }

  @Override
  public final void onClick(View paramView)
  {
    // Only spinner positions 0 and 1 open a dialog; other positions do nothing.
    switch (this.screen.reportSpinner.getSelectedItemPosition())
    {
    default:
      return;
    case 0:
      // reportType is set before the dialog opens, so it is already set when an action is chosen.
      this.screen.reportType = 1;
      String[] arrayOfString2 = new String[4];
      arrayOfString2[0] = "View XLS";
      arrayOfString2[1] = "Export XLS";
      arrayOfString2[2] = "Mail XLS";
      arrayOfString2[3] = "Print-PrinterShare";
      AlertDialog.Builder localBuilder2 = new AlertDialog.Builder(this.screen);
      localBuilder2.setTitle("All Sales");
      localBuilder2.setItems(arrayOfString2, new ExportOptionClickListener(this));
      localBuilder2.setNegativeButton("Cancel", new SalesMenuDismissListener(this));
      localBuilder2.show();
      return;
    // Position 1 leaves the switch and runs the Total Sales block below.
    case 1:
    }
    this.screen.reportType = 2;
    String[] arrayOfString1 = new String[4];
    arrayOfString1[0] = "View XLS";
    arrayOfString1[1] = "Export XLS";
    arrayOfString1[2] = "Mail XLS";
    arrayOfString1[3] = "Print-PrinterShare";
    AlertDialog.Builder localBuilder1 = new AlertDialog.Builder(this.screen);
    localBuilder1.setTitle("Total Sales");
    localBuilder1.setItems(arrayOfString1, new SalesMenuOptionListener(this));
    localBuilder1.setNegativeButton("Cancel", new SalesMenuCancelListener(this));
    localBuilder1.show();
  }
}

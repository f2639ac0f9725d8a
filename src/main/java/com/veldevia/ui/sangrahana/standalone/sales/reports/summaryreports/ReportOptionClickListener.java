/*
 * Handles a choice in a report options list. Items 0, 1 and 2 each open AgentOrOrgCodeAskScreen
 * for a result from the host's report activity, with request codes 1026, 1025 and 1024. These are
 * the codes MonthWiseSummaryReport.onActivityResult maps to sharing, list export and report
 * export. Any other index does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ReportOptionClickListener
  implements DialogInterface.OnClickListener
{
  final ReportOptionsClickListener host;

  ReportOptionClickListener(ReportOptionsClickListener host)
  {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    switch (which)
    {
    case 0:
    {
      Intent intent = new Intent(this.host.report, AgentOrOrgCodeAskScreen.class);
      this.host.report.startActivityForResult(intent, 1026);
      return;
    }
    case 1:
    {
      Intent intent = new Intent(this.host.report, AgentOrOrgCodeAskScreen.class);
      this.host.report.startActivityForResult(intent, 1025);
      return;
    }
    case 2:
    {
      Intent intent = new Intent(this.host.report, AgentOrOrgCodeAskScreen.class);
      this.host.report.startActivityForResult(intent, 1024);
      return;
    }
    default:
      return;
    }
  }
}

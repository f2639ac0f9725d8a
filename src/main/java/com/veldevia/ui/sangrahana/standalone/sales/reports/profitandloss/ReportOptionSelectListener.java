/*
 * Turns the chosen entry of the report options list into a request for AgentOrOrgCodeAskScreen,
 * which the report activity starts for a result.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ReportOptionSelectListener implements DialogInterface.OnClickListener {
   final ReportOptionsClickListener parent;

   ReportOptionSelectListener(ReportOptionsClickListener parent) {
      this.parent = parent;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // Item index maps to a request code: 0→1026, 1→1025, 2→1024, 3→1027; any other index starts
      // nothing. The code returned with the result is the only record of which item was picked, so
      // the list order must match these cases.
      switch(which) {
      case 0:
         this.parent.report.startActivityForResult(new Intent(this.parent.report, AgentOrOrgCodeAskScreen.class), 1026);
         return;
      case 1:
         this.parent.report.startActivityForResult(new Intent(this.parent.report, AgentOrOrgCodeAskScreen.class), 1025);
         return;
      case 2:
         this.parent.report.startActivityForResult(new Intent(this.parent.report, AgentOrOrgCodeAskScreen.class), 1024);
         return;
      case 3:
         this.parent.report.startActivityForResult(new Intent(this.parent.report, AgentOrOrgCodeAskScreen.class), 1027);
         return;
      default:
      }
   }
}

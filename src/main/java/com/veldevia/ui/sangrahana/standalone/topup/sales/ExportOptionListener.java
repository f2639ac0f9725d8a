/*
 * Turns the row picked in the export options dialog into a launch of AgentOrOrgCodeAskScreen for a
 * result: row 0 uses request code 1026, row 1 uses 1025 and row 2 uses 1024. The returned code is
 * what lets AllTopupSales tell the options apart. Any other position starts nothing.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExportOptionListener implements
    DialogInterface.OnClickListener {

  final ExportMenuClickListener optionSelectListener;


  ExportOptionListener(final ExportMenuClickListener listener) {
    optionSelectListener = listener;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int choice) {

    switch (choice) {
      case 0:
        optionSelectListener.sales
            .startActivityForResult(new Intent(
                optionSelectListener.sales,
                AgentOrOrgCodeAskScreen.class),
                1026);

        break;

      case 1:
        optionSelectListener.sales.startActivityForResult(new Intent(
            optionSelectListener.sales, AgentOrOrgCodeAskScreen.class),
            1025);

        break;

      case 2:
        optionSelectListener.sales.startActivityForResult(new Intent(
            optionSelectListener.sales, AgentOrOrgCodeAskScreen.class),
            1024);

        break;

    }
  }

}

/*
 * Negative-button handler for the filter menu dialog. It only dismisses the dialog, leaving the
 * filter data and screen state untouched.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class FilterMenuCancelListener
  implements DialogInterface.OnClickListener
{
  final FilterMenuClickListener filterMenuClickListener;

  FilterMenuCancelListener(FilterMenuClickListener filterMenuClickListener)
  {
    this.filterMenuClickListener = filterMenuClickListener;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}

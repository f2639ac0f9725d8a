package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

/**
 * Cancel handler for the filter dialog. It only dismisses, leaving filterData and the screen
 * unchanged.
 */
final class FilterMenuCancelListener
  implements DialogInterface.OnClickListener
{
  final FilterMenuClickListener filterMenuClickListener;

  FilterMenuCancelListener(FilterMenuClickListener paramFilterMenuClickListener)
  {
    this.filterMenuClickListener = paramFilterMenuClickListener;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}

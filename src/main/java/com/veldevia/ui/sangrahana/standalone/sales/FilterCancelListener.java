/*
 * Cancel button of the filter chooser; it dismisses the dialog without firing a cancel listener
 * and changes nothing on the screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class FilterCancelListener implements android.content.DialogInterface.OnClickListener
{
  final FilterClickListener listener;

  FilterCancelListener(FilterClickListener listener)
  {
    this.listener = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}

package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;

/**
 * Opens the actions menu for the bill list. The label order must match the index switch in
 * ClientwiseBillActionsItemListener.
 */
final class ClientwiseBillActionsClickListener
  implements View.OnClickListener
{
  final ClientwiseSalesBillScreen screen;

  ClientwiseBillActionsClickListener(ClientwiseSalesBillScreen paramClientwiseSalesBillScreen)
  {
    this.screen = paramClientwiseSalesBillScreen;
  }

  ClientwiseBillActionsClickListener(ClientwiseSalesBillScreen paramClientwiseSalesBillScreen, byte paramByte)
  {
    this(paramClientwiseSalesBillScreen);
  }

  @Override
  public final void onClick(View paramView)
  {
    // Reordering these labels changes which request code each label sends.
    String[] arrayOfString = { "View XLS", "Export XLS", "Mail XLS", "Print-Portable Printer" };
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.screen);
    CharSequence localCharSequence = this.screen.getTitle();
    AlertDialog.Builder localBuilder2 = localBuilder.setTitle(localCharSequence.toString());
    ClientwiseBillActionsItemListener localClientwiseBillActionsItemListener = new ClientwiseBillActionsItemListener(this);
    AlertDialog.Builder localBuilder3 = localBuilder2.setItems(arrayOfString, localClientwiseBillActionsItemListener).setNegativeButton("Cancel", new ActionsCancelListener(this));
    localBuilder3.show();
  }
}

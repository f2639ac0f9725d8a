/*
 * Opens a dialog, titled with the screen's title, that offers four report actions for the
 * client-wise bill list. A picked item goes to ClientwiseBillActionsItemListener and Cancel goes
 * to ActionsCancelListener; both hold this listener so they can reach the screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;

final class ClientwiseBillActionsClickListener
  implements View.OnClickListener
{
  final ClientwiseSalesBillScreen screen;

  ClientwiseBillActionsClickListener(ClientwiseSalesBillScreen screen)
  {
    this.screen = screen;
  }

  ClientwiseBillActionsClickListener(ClientwiseSalesBillScreen screen, byte unused)
  {
    this(screen);
  }

  @Override
  public final void onClick(View view)
  {
    // The array order sets the positions that ClientwiseBillActionsItemListener switches on, so
    // reordering the labels changes which request code each label sends.
    String[] options = { "View XLS", "Export XLS", "Mail XLS", "Print-Portable Printer" };
    AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
    builder.setTitle(this.screen.getTitle().toString());
    builder.setItems(options, new ClientwiseBillActionsItemListener(this)).setNegativeButton("Cancel", new ActionsCancelListener(this));
    builder.show();
  }
}

/*
 * Ends the client-wise sales bill screen by calling finish on it when the attached view is
 * clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class ClientwiseBackClickListener
  implements View.OnClickListener
{
  final ClientwiseSalesBillScreen screen;

  ClientwiseBackClickListener(ClientwiseSalesBillScreen screen)
  {
    this.screen = screen;
  }

  /**
   * Delegates to the one-argument constructor and ignores the byte.
   */
  ClientwiseBackClickListener(ClientwiseSalesBillScreen screen, byte unused)
  {
    this(screen);
  }

  @Override
  public final void onClick(View view)
  {
    this.screen.finish();
  }
}

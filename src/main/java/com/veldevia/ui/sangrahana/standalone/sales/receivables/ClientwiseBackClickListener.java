package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

/**
 * Back button handler that finishes the screen. The byte constructor only forwards and ignores its
 * argument.
 */
final class ClientwiseBackClickListener
  implements View.OnClickListener
{
  final ClientwiseSalesBillScreen screen;

  ClientwiseBackClickListener(ClientwiseSalesBillScreen paramClientwiseSalesBillScreen)
  {
    this.screen = paramClientwiseSalesBillScreen;
  }

  ClientwiseBackClickListener(ClientwiseSalesBillScreen paramClientwiseSalesBillScreen, byte paramByte)
  {
    this(paramClientwiseSalesBillScreen);
  }

  @Override
  public final void onClick(View paramView)
  {
    this.screen.finish();
  }
}

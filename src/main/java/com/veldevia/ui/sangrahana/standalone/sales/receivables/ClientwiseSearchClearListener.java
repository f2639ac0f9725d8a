package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

/**
 * Empties the screen's search box when clicked.
 */
final class ClientwiseSearchClearListener
  implements View.OnClickListener
{
  final ClientwiseSalesBillScreen screen;

  ClientwiseSearchClearListener(ClientwiseSalesBillScreen paramClientwiseSalesBillScreen)
  {
    this.screen = paramClientwiseSalesBillScreen;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.screen.searchBox.setText("");
  }
}

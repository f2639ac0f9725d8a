/*
 * Empties the search box on the client-wise screen, and any text watcher attached to that box then
 * sees the empty text.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class ClientwiseSearchClearListener
  implements View.OnClickListener
{
  final ClientwiseSalesBillScreen screen;

  ClientwiseSearchClearListener(ClientwiseSalesBillScreen screen)
  {
    this.screen = screen;
  }

  @Override
  public final void onClick(View view)
  {
    this.screen.searchBox.setText("");
  }
}

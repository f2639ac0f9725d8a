/*
 * Closes the client-wise bill summary screen by calling finish on it when the attached view is
 * clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class ClientWiseBillSummaryCloseListener
  implements View.OnClickListener
{
  final ClientWiseBillSummary summary;

  ClientWiseBillSummaryCloseListener(ClientWiseBillSummary summary)
  {
    this.summary = summary;
  }

  /**
   * Delegates to the one-argument constructor and ignores the byte.
   */
  ClientWiseBillSummaryCloseListener(ClientWiseBillSummary summary, byte unused)
  {
    this(summary);
  }

  @Override
  public final void onClick(View view)
  {
    this.summary.finish();
  }
}

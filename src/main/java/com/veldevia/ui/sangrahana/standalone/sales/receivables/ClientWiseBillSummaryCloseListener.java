package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

/**
 * Finishes the summary screen on click. The byte constructor only forwards to the private one and
 * ignores its byte.
 */
final class ClientWiseBillSummaryCloseListener
  implements View.OnClickListener
{
  final ClientWiseBillSummary summary;

  ClientWiseBillSummaryCloseListener(ClientWiseBillSummary paramClientWiseBillSummary)
  {
    this.summary = paramClientWiseBillSummary;
  }

  ClientWiseBillSummaryCloseListener(ClientWiseBillSummary paramClientWiseBillSummary, byte paramByte)
  {
    this(paramClientWiseBillSummary);
  }

  @Override
  public final void onClick(View paramView)
  {
    this.summary.finish();
  }
}

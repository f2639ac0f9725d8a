/*
 * Closes the ClientDateWiseBillSummary screen when the view it is set on is clicked, returning the
 * user to whichever activity lies beneath it on the back stack.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class FinishSummaryClickListener
    implements android.view.View.OnClickListener
{
    final ClientDateWiseBillSummary activity;

    private FinishSummaryClickListener(ClientDateWiseBillSummary activity)
    {
        this.activity = activity;
    }

    FinishSummaryClickListener(ClientDateWiseBillSummary activity, byte unused)
    {
        this(activity);
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}

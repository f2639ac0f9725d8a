/*
 * Click listener for DateWiseSummaryReport with an empty onClick, holding the report it was
 * created for.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

final class DateWiseSummaryReportNoopClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
    }

    DateWiseSummaryReportNoopClickListener(DateWiseSummaryReport report)
    {
        super();
        this.report = report;
    }

    final DateWiseSummaryReport report;
}

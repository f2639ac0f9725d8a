/*
 * Switches between all dates and a chosen range. It records the choice in the shared filter, hides
 * or shows the date picker layout, and updates the period label.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PeriodAllCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final MiscReportScreen screen;
	PeriodAllCheckListener(MiscReportScreen screen)
	{
		this.screen = screen;
	}

	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		screen.filter.setDateAll(isChecked);
		if(isChecked)
		{
			screen.periodLayout.setVisibility(LinearLayout.GONE);
			screen.periodLabel.setText("Chosen Period : All");
		}
		else
		{
			// Unchecking copies the screen's current fromTime and toTime back into the filter, so
			// the range picked before All was checked applies again.
			screen.filter.setDateFrom(screen.fromTime);
			screen.filter.setDateTo(screen.toTime);

			screen.periodLayout.setVisibility(LinearLayout.VISIBLE);

			screen.periodLabel.setText("Chosen Period: "+ ReceiptPrinter.getInstance().formatDate(screen, screen.fromTime)+ " to "+ ReceiptPrinter.getInstance().formatDate(screen, screen.toTime));
		}
	}
}

/*
 * Handles the all-dates switch and records the choice in the filter data. When checked it hides
 * the date section and shows All; when unchecked it resets both ends of the period to now and
 * shows the section.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Calendar;

final class PeriodToggleListener implements
        android.widget.CompoundButton.OnCheckedChangeListener {

    public final void onCheckedChanged(CompoundButton button, boolean checked) {

        screen.filterData.setAllDates(checked);
        if (checked)
        {
            screen.tycoonSection.setVisibility(View.GONE);
            screen.periodSummary.setText((new StringBuilder()).append(
                    "Chosen Period : ").append("All").toString());
        }
        else
        {
            // The from and to dates each come from a separate Calendar.getInstance call, so the
            // two times may differ by a few milliseconds.
            screen.filterData.setFromDate(Calendar.getInstance()
                    .getTimeInMillis());
            screen.filterData.setToDate(Calendar.getInstance()
                    .getTimeInMillis());
            screen.tycoonSection.setVisibility(View.VISIBLE);
            screen.showPeriodSummary();
        }
    }

    final TaxOrderAndFilterScreen screen;

    PeriodToggleListener(TaxOrderAndFilterScreen screen) {

        this.screen = screen;
    }
}

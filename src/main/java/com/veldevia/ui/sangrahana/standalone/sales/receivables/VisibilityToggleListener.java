/*
 * Shows or hides the activity's detailsLayout according to the payment mode spinner.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;
import android.widget.AdapterView;

final class VisibilityToggleListener implements android.widget.AdapterView.OnItemSelectedListener {

    final SalesBillSubmit activity;

    VisibilityToggleListener(SalesBillSubmit activity) {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView parent, View view, int pos, long id)
    {
        // The position is read from paymentModeSpinner, not from the pos argument. Positions 1 and
        // 2 show the layout, 0 and 3 hide it with GONE so it takes no space, and any higher
        // position leaves the visibility as it was.
        switch(activity.paymentModeSpinner.getSelectedItemPosition())
        {
        case 0: // '\0'
            activity.detailsLayout.setVisibility(View.GONE);
            break;

        case 1: // '\001'
            activity.detailsLayout.setVisibility(View.VISIBLE);
            break;

        case 2: // '\002'
            activity.detailsLayout.setVisibility(View.VISIBLE);
            break;

        case 3: // '\003'
            activity.detailsLayout.setVisibility(View.GONE);
            break;
        }
    }

    public final void onNothingSelected(AdapterView parent)
    {
    }
}

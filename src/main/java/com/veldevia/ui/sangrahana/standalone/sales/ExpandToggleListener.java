/*
 * Toggles a details section open and shut from one button, using the button's own text as the
 * state: "+" means collapsed, so a click shows the layout and sets "-"; any other text hides the
 * layout with GONE, so it takes no space, and restores "+".
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

final class ExpandToggleListener
    implements android.view.View.OnClickListener
{

    private final Button toggleButton;
    private final LinearLayout detailsLayout;
    final BillSummaryScreen screen;

    ExpandToggleListener(BillSummaryScreen screen, Button button, LinearLayout layout)
    {
        this.screen = screen;
        toggleButton = button;
        detailsLayout = layout;
    }

    public final void onClick(View view)
    {
        if (toggleButton.getText().equals("+")) {
        	detailsLayout.setVisibility(View.VISIBLE);
        	toggleButton.setText("-");
        } else {
        	detailsLayout.setVisibility(View.GONE);
        	toggleButton.setText("+");
        }
    }
}

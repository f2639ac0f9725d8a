/*
 * Shows or hides a details layout on the order detail screen, using the toggle button's own text
 * as the state.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

final class ToggleSectionClickListener implements View.OnClickListener {

    final OrderDetailScreen screen;
    private final Button toggleButton;
    private final LinearLayout detailsLayout;

    ToggleSectionClickListener(OrderDetailScreen screen, Button toggleButton, LinearLayout detailsLayout) {
        this.screen = screen;
        this.toggleButton = toggleButton;
        this.detailsLayout = detailsLayout;
    }

    @Override
    public final void onClick(View view) {
        // "+" means the layout is hidden, so the click shows it and sets the label to "-". Any
        // other text hides the layout and sets "+", so a label that starts as neither acts like
        // "-".
        if (toggleButton.getText().equals("+")) {
            detailsLayout.setVisibility(View.VISIBLE);
            toggleButton.setText("-");
        } else {
            detailsLayout.setVisibility(View.GONE);
            toggleButton.setText("+");
        }
    }
}

/*
 * Shows or hides the details layout on each click, and uses the button's text as the state. The
 * text "+" means the layout is hidden.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

final class ToggleDetailsListener implements View.OnClickListener {

    final OrderDetailScreen screen;
    private final Button button;
    private final LinearLayout layout;

    ToggleDetailsListener(OrderDetailScreen screen, Button button, LinearLayout layout) {
        this.screen = screen;
        this.button = button;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Any text other than "+" takes the hide branch, so a button whose starting text is not
        // "+" hides the layout on the first click.
        if (button.getText().equals("+")) {
            layout.setVisibility(View.VISIBLE);
            button.setText("-");
        } else {
            layout.setVisibility(View.GONE);
            button.setText("+");
        }
    }
}

package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.TextView;

/**
 * Shows the value dialog titled "ROFFER - LMTD" with the text the view holds when clicked, not
 * when constructed.
 */
final class RofferLmtdClickListener implements View.OnClickListener {
    final GoalScreen screen;
    RofferLmtdClickListener(GoalScreen screen, TextView view) {
        this.screen = screen;
        this.valueView = view;
    }

    @Override
    public final void onClick(View view) {
        GoalScreen.showInfoAlert(screen, "ROFFER - LMTD", valueView
                .getText().toString());
    }

    private final TextView valueView;
}

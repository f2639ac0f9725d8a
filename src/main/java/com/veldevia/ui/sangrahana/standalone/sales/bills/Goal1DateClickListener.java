/*
 * On click, shows an info alert titled "Goal1 Date" containing the text of the given view.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.TextView;

final class Goal1DateClickListener implements View.OnClickListener {
    final GoalScreen screen;
    Goal1DateClickListener(GoalScreen screen, TextView view) {
        this.screen = screen;
        this.valueView = view;
    }

    @Override
    public final void onClick(View view) {
        GoalScreen.showInfoAlert(screen, "Goal1 Date", valueView
                .getText().toString());

    }

    /**
     * The text is read at click time, so later edits to it show in the alert.
     */
    private final TextView valueView;
}

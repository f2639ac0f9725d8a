/*
 * On click, shows an info alert titled "DATA - LMTD" containing the text of the given view.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.TextView;

final class DataLmtdClickListener implements View.OnClickListener {
    final GoalScreen screen;
    DataLmtdClickListener(GoalScreen screen, TextView view) {
        this.screen = screen;
        this.valueView = view;
    }

    @Override
    public final void onClick(View view) {
        GoalScreen.showInfoAlert(screen, "DATA - LMTD", valueView
                .getText().toString());
    }

    /**
     * The text is read at click time, so later edits to it show in the alert.
     */
    private final TextView valueView;
}

/*
 * Opens the options menu of the DateWiseDeposites screen as a list dialog titled with the screen's
 * title, with a Cancel button, and sends item picks to DateWiseOptionsItemListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.AlertDialog;
import android.view.View;

final class DateWiseOptionsClickListener implements View.OnClickListener {
    final DateWiseDeposites screen;

    DateWiseOptionsClickListener(DateWiseDeposites screen, byte unused) {
        this(screen);
    }

    DateWiseOptionsClickListener(DateWiseDeposites screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // The order of entries in this string array must match the switch in
        // DateWiseOptionsItemListener, which acts on positions 0 to 3 only.
        String[] options = this.screen.getResources().getStringArray(2131230763);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
        builder.setTitle(this.screen.getTitle().toString());
        builder.setItems(options, new DateWiseOptionsItemListener(this));
        builder.setNegativeButton("Cancel", new DateWiseOptionsCancelListener(this));
        builder.show();
    }
}

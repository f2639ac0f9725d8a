/*
 * Handles the priority screen's Done button by asking for confirmation first. Yes finishes
 * PriorityPositionTableEditScreen, which drops changes that were not saved, and No only cancels
 * the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.view.View;

final class DoneClickListener implements View.OnClickListener {
    final PriorityPositionTableEditScreen screen;

    private DoneClickListener(PriorityPositionTableEditScreen screen) {
        this.screen = screen;
        return;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    DoneClickListener(PriorityPositionTableEditScreen screen, byte unused) {
        this(screen);
        return;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
        builder.setTitle("Adjust Priority");
        builder.setMessage("Done with adjust priority (Not saved changes will be discarded) .? ");
        // The neutral button is used for No, so only Yes leads to finish().
        builder.setPositiveButton("Yes", new ExitConfirmListener(this));
        builder.setNeutralButton("No", new ExitCancelListener(this));
        builder.show();
        return;
    }
}

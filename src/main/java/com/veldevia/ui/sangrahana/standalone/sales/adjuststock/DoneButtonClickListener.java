/*
 * Handles the done button on the sales target screen by building a Yes/No alert. Both button
 * handlers receive this listener and reach the screen through its screen field.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.view.View;

final class DoneButtonClickListener implements View.OnClickListener {
    final AdjustAllSalesTargetCategoryWise screen;

    private DoneButtonClickListener(AdjustAllSalesTargetCategoryWise adjustAllSalesTargetCategoryWise) {
        this.screen = adjustAllSalesTargetCategoryWise;
    }

    /**
     * The byte parameter is ignored; construction only stores the screen.
     */
    DoneButtonClickListener(AdjustAllSalesTargetCategoryWise adjustAllSalesTargetCategoryWise, byte b) {
        this(adjustAllSalesTargetCategoryWise);
    }

    @Override
    public final void onClick(View v) {
        // Asks for confirmation before leaving. "Yes" finishes the screen with RESULT_OK, and "No"
        // just cancels the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
        builder.setTitle("Adjust Sales Target");
        builder.setMessage("Done with adjust sales target (Not saved changes will be discarded) .? ");
        builder.setPositiveButton("Yes", new ConfirmDiscardListener(this));
        builder.setNeutralButton("No", new DismissDialogListener(this));
        builder.show();
    }
}

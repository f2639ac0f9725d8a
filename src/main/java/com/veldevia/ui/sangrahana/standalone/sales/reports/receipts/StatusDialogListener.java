/*
 * Handles the status dialog's positive button by rewriting the screen's status label as "Chosen
 * Status :" followed by the selected statuses' display values joined with commas. Other buttons
 * leave the label unchanged. It reads the selection that StatusMultiChoiceListener keeps up to
 * date.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

import java.util.Enumeration;

/**
 * Listener class which listens status handler.
 */
public final class StatusDialogListener implements DialogInterface.OnClickListener {

    /**
     * Receipts screen
     */
    final ReceiptsOrderAndFilterScreen screen;

    /**
     * constructor
     *
     * @param screen
     */
    public StatusDialogListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int key) {
        switch (key) {

            case DialogInterface.BUTTON_POSITIVE:
                screen.statusLabel.setText("Chosen Status :");
                // index only keeps the comma off the first entry; for example, statuses X and Y
                // give "Chosen Status :X,Y", and an empty selection leaves just the prefix.
                int index = 0;
                Enumeration enume = screen.filterData.getSelectedStatuses().keys();
                while (enume.hasMoreElements()) {
                    if (index > 0) {
                        screen.statusLabel.setText(screen.statusLabel.getText().toString() + ",");
                    }
                    screen.statusLabel.setText(
                            screen.statusLabel.getText() + (String) screen.filterData.getSelectedStatuses()
                                                                            .get(enume.nextElement()));
                    ++index;
                }
                break;
            default:
        }
    }
}

package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.view.View;

/**
 * Validates the edited line and writes it into the current SalesOrder. Every check that fails
 * returns early, so nothing is saved and the screen stays open.
 */
final class SaveItemListener implements View.OnClickListener {
    final EditOrderItemScreen screen;

    private SaveItemListener(EditOrderItemScreen screen) {
        this.screen = screen;
    }

    SaveItemListener(EditOrderItemScreen screen, byte b0) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {
        try {
                // Quantity must be non-empty, not negative and within availableStock. Zero passes
                // this check.
                if (!screen.skipStockValidation) {// stock check block
                    if (screen.quantityEdit.getText().length() <= 0
                            || Double.parseDouble(screen.quantityEdit.getText().toString()) < 0.0D) {
                        screen.quantityEdit.setError("Please set valid sales quantity.",
                                screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                        screen.quantityEdit.requestFocus();
                        return;
                    }
                    if (screen.availableStock < Double.parseDouble(screen.quantityEdit.getText().toString())) {
                        screen.quantityEdit.setError((new StringBuilder("Stock Available with you is only: ")).append(screen.availableStock).toString(),
                                screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                        screen.quantityEdit.requestFocus();
                        return;
                    }
                }

                // A non-null warning from buildStockWarning blocks the save and is shown in a
                // dialog. Null means the line may be saved.
                if (!screen.skipStockValidation) {// free item block
                    String s = OrderHelper.buildStockWarning(screen.orderItem, screen.stockInfo);
                    if (s != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                        builder.setTitle("Insufficient Free Item");
                        builder.setMessage(s);
                        builder.setNeutralButton("Ok", (new DialogCancelListener(this)));
                        builder.show();
                        return;
                    }
                }
                // Empty notes are stored as "" rather than leaving the old value in place.
                if (screen.notesEdit.length() > 0) {
                    screen.orderItem.setNotes(screen.notesEdit.getText().toString());
                } else {
                    screen.orderItem.setNotes("");
                }
                screen.orderItem.setHsnCode(screen.hsnCodeSpinner.getSelectedItem().toString());
                // putItem keys by item id, so an existing line with the same id is replaced.
                SalesOrder.getInstance().putItem(screen.orderItem);
                // -1 is Activity.RESULT_OK, telling the caller the line was saved.
                screen.setResult(-1);
                screen.finish();

        } catch (Exception exception) {
            // Any exception here, such as from a quantity that is not a number, is only logged.
            // The screen stays open.
            exception.printStackTrace();
        }

    }
}

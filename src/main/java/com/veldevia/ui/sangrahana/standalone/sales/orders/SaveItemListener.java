/*
 * Saves the edited sale line into the shared sales order when clicked. While settingEnabled is
 * false it first checks the quantity field against zero and the available stock, then asks
 * MarginCalculator for a free-item shortage message and shows it in an alert instead of saving. On
 * success it copies the notes and the spinner's selection onto the item, stores it with putItem
 * and closes the screen with RESULT_OK. A failed check leaves the screen open, with an error on
 * the quantity field or the alert showing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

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
                if (!screen.settingEnabled) {// stock check block
                    // Empty text or a negative number fails here; text that cannot be parsed
                    // throws NumberFormatException, which the catch below turns into the same
                    // message.
                    if (screen.amountField.getText().length() <= 0
                            || Double.parseDouble(screen.amountField.getText().toString()) < 0.0D) {
                        screen.amountField.setError("Please set valid sales quantity.",
                                screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                        screen.amountField.requestFocus();
                        return;
                    }
                    // The test is strictly less-than, so a quantity equal to the stock passes: a
                    // stock of 5 allows 5 but rejects 7.
                    if (screen.stockLevel < Double.parseDouble(screen.amountField.getText().toString())) {
                        screen.amountField.setError((new StringBuilder("Stock Available with you is only: ")).append(screen.stockLevel).toString(),
                                screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                        screen.amountField.requestFocus();
                        return;
                    }
                }

                if (!screen.settingEnabled) {// free item block
                    String s = MarginCalculator.buildStockWarning(screen.saleItem, screen.itemsByUnit);
                    // A non-null message means a shortage; returning keeps the item unsaved until
                    // the user changes it.
                    if (s != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                        builder.setTitle("Insufficient Free Item");
                        builder.setMessage(s);
                        builder.setNeutralButton("Ok", (new DialogCancelListener(this)));
                        builder.show();
                        return;
                    }
                }
                if (screen.notesField.length() > 0) {
                    screen.saleItem.setNotes(screen.notesField.getText().toString());
                } else {
                    screen.saleItem.setNotes("");
                }
                screen.saleItem.setHsnCode(screen.flavourSpinner.getSelectedItem().toString());
                // putItem keys by item id, so an existing line is replaced rather than added a
                // second time.
                SalesOrder.getInstance().putItem(screen.saleItem);
                // RESULT_OK tells the caller the line was saved.
                screen.setResult(Activity.RESULT_OK);
                screen.finish();

        } catch (NumberFormatException numberFormatException) {
            screen.amountField.setError("Please set valid sales quantity.",
                    screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.amountField.requestFocus();
        } catch (Exception exception) {
            // Any other exception here is only logged.
            // The screen stays open.
            exception.printStackTrace();
        }

    }
}

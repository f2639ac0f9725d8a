/*
 * Validates the edit screen's entries and, if they pass, submits the item. It copies the remarks
 * text into the bill item's HSN code, hands the item to the SalesBill instance and finishes the
 * screen with RESULT_OK. On a non-editable screen, priceEdit must hold a non-negative value within
 * stockPosition. BillGenerator must also report no missing free items.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * This listener will submit this sales item to the sales bill, depending on
 * what the user selected. This will validate the data entered in before doing
 * so, displaying an error if the data is invalid.
 */
final class SubmitBillItemClickListener implements
		View.OnClickListener {
    final EditBillItemScreen screen;

    SubmitBillItemClickListener(EditBillItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // An unparseable price is reported on the price field; any other exception is only printed.
        // The screen then stays open with no result set.
        try {
            // These checks apply only when the screen is not editable. An empty field or a value
            // such as -2 puts an error on priceEdit and moves focus to it.
            if (!screen.editable
                    && (screen.priceEdit.getText().length() <= 0 || Double
                    .parseDouble(screen.priceEdit.getText()
                            .toString()) < 0)) {
                screen.priceEdit.setError("Please set valid sales quantity.",
                        screen.getResources().getDrawable(
                                android.R.drawable.alert_light_frame));
                screen.priceEdit.requestFocus();
                return;
            } else {
                // The field is parsed again here; with stockPosition 5 and an entry of 6, the
                // stock message is set as the field's error.
                if (!screen.editable
                        && (screen.stockPosition < Double
                        .parseDouble(screen.priceEdit.getText()
                                .toString()))) {
                    screen.priceEdit.setError(
                            "Stock Available with you is only: "
                                    + screen.stockPosition,
                            screen.getResources().getDrawable(
                                    android.R.drawable.alert_light_frame));
                    screen.priceEdit.requestFocus();
                    return;
                }
            }
            if (!screen.editable) {
                // A non-null message means a free item cannot be supplied. A dialog with a
                // dismiss-only Ok button is shown, and nothing is submitted.
                String stockError = BillGenerator.getOutOfStockItems(
                        screen.billItem, screen.optionLabels);
                if (stockError != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            screen);
                    builder.setTitle("Insufficient Free Item");
                    builder.setMessage(stockError);
                    builder.setNeutralButton("Ok",
                            new DismissDialogClickListener2(this));
                    builder.show();
                    return;
                }
            }
            // An empty remarks field stores an empty HSN code instead of keeping an earlier one.
            if (screen.remarksEdit.getText().length() > 0) {
                screen.billItem.setHsnCode(screen.remarksEdit.getText()
                        .toString());
            } else {
                screen.billItem.setHsnCode("");
            }
            // The item is stored before setResult and finish run, so the caller receives RESULT_OK
            // only after the bill holds it.
            SalesBill.getInstance().updateItem(screen.billItem);
            screen.setResult(Activity.RESULT_OK);
            screen.finish();
        } catch (NumberFormatException e) {
            screen.priceEdit.setError("Please set valid sales quantity.",
                    screen.getResources().getDrawable(
                            android.R.drawable.alert_light_frame));
            screen.priceEdit.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
	
}

package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * This will listen to changes occurring in the price entry field, updating the
 * bill item for this change (and updating the label displaying the total cost).
 */
final class PriceChangeWatcher implements TextWatcher {
    final EditBillItemScreen screen;

    PriceChangeWatcher(EditBillItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
    }

    /**
     * Editing is refused only when option one is enabled and setting 16723 does not parse as true.
     * Both this guard and the null-bill-item guard return before the bill item is touched.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        // check whether editing the price is allowed
        if (ReceiptPrinter.getInstance().isOptionOneEnabled(screen)
                && !Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(
                screen, 16723))) {
            ReceiptPrinter.getInstance().showShortToast(screen,
                    "Can't edit the price, Please contact manager.");
            return;
        }
        if (screen.billItem == null) {
            ReceiptPrinter.getInstance().showShortToast(screen,
                    "Please Choose commodity.");
            return;
        }
        // Empty text, a lone "." or a lone "-" would make parseDouble throw, so each counts as a
        // zero price below.
        if (!screen.quantityEdit.getText().toString().trim().equals("")
                && !screen.quantityEdit.getText().toString().trim()
                .equals(".")
                && !screen.quantityEdit.getText().toString().trim()
                .equals("-")) {
            screen.billItem.setUnitPrice(Double.parseDouble(screen.quantityEdit
                    .getText().toString()));
            if (screen.unitList != null && screen.unitList.size() > 0) {
                // The amount is the rounded unit price times the rounded quantity. For example,
                // 12.5 and 4, already at the configured places, give 50.0.
                double amount = ReceiptPrinter.roundToConfiguredPlaces(
                                screen.billItem.unitPrice)
                        * ReceiptPrinter.roundToConfiguredPlaces(
                                screen.billItem.quantity);
                // The slab discount is looked up from the unit list using that amount and the
                // rounded unit price. The discount field then shows the resulting code.
                screen.billItem.getDiscount().setPercent(
                        BillGenerator.calculateSlabDiscount(
                                screen.unitList, amount,
                                ReceiptPrinter.roundToConfiguredPlaces(
                                                screen.billItem.unitPrice)));
                screen.discountEdit.setText("" + screen.billItem.getDiscount().getPercent());
                EditBillItemScreen.updateMarginDetails(screen);
                screen.costView.setText(ReceiptPrinter.getInstance()
                        .formatCurrency(screen,
                                (float) screen.billItem.getAmount()));
            }
        } else {
            screen.billItem.setUnitPrice(0.0);
        }

        // This runs on every path that passed the guards, so the cost label also updates when the
        // price is cleared.
        EditBillItemScreen.updateTotalView(screen);

        EditBillItemScreen.updateMarginDetails(screen);
        screen.costView.setText(ReceiptPrinter.getInstance().formatCurrency(screen,
                (float) screen.billItem.getAmount()));
    }
}

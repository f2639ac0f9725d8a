/*
 * Recomputes the screen's bill item after each edit of the watched field. It parses the quantity
 * from priceEdit and refuses it when a non-editable screen lacks stock. Otherwise it stores the
 * quantity, re-derives the slab discount from unitList, and rebuilds the free-item option labels
 * from batchList. It then refreshes the margin details, the total view and the cost label.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * This will listen to changes occurring in the quantity entry field, updating
 * the bill item for this change (and updating the label displaying the total
 * cost). It will also generate free-item options for this bill item if there
 * is at least one free-item purchase option enabled for this item.
 */
final class QuantityChangeWatcher implements TextWatcher {
    final EditBillItemScreen screen;

    QuantityChangeWatcher(EditBillItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only the length of the watched text picks the branch; the number itself is read from
        // priceEdit.
        int priceLength = s.length();
        if (priceLength > 0) {
            if (screen.billItem == null) {
                ReceiptPrinter.getInstance().showShortToast(screen,
                        "Please Choose commodity.");
                return;
            }
            // Text that fails to parse, such as "." or "-", counts as a quantity of 0.0.
            double quantity = 0.0;
            try {
                quantity = Double.parseDouble(screen.priceEdit.getText()
                        .toString());
            } catch (NumberFormatException nfe) {
                quantity = 0.0;
            }
            // With stockPosition 3 and an entry of 4, the toast shows and the method returns
            // before the bill item or any view changes.
            if (!screen.editable) {
                if (screen.stockPosition < quantity) {
                    ReceiptPrinter.getInstance().showShortToast(
                            screen,
                            "Stock Available with you is only:"
                                    + screen.stockPosition);
                    return;
                }
            }
            // if quantity is valid, update the bill item accordingly
            screen.billItem.setQuantity(quantity);
            if (screen.unitList != null && screen.unitList.size() > 0) {
                double amount = 0.0;
                // amount is quantityEdit's value times the quantity; for example, 12.5 and 4 give
                // 50.0. If quantityEdit does not parse, amount stays 0.0 and is still passed on.
                try {
                    amount = Double.parseDouble(screen.quantityEdit
                            .getText().toString())
                            * quantity;
                } catch (NumberFormatException nfe) {
                }

                screen.billItem.getDiscount().setPercent(
                        BillGenerator
                                .calculateSlabDiscount(screen.unitList,
                                        amount, quantity));

                screen.discountEdit.setText(""+screen.billItem.getDiscount().getPercent());
                EditBillItemScreen.updateMarginDetails(screen);

                screen.costView.setText(ReceiptPrinter.getInstance()
                        .formatCurrency(screen,
                                (float) screen.billItem.getAmount()));
            }

            if (screen.batchList != null && screen.batchList.size() > 0) {
                // The labels are stored on the screen, where SubmitBillItemClickListener later
                // checks them for free items that are out of stock.
                screen.optionLabels = BillGenerator.applyOffers(
                        screen.billItem, screen.batchList, quantity);
                screen.refreshOptions();	
            } 
        } else {
            // A cleared field resets the quantity to 0.0; with no bill item, nothing is refreshed
            // and no toast appears.
            if (screen.billItem == null) {
                return;
            }
            screen.billItem.setQuantity(0.0);
        }
        // Reached from both branches unless an earlier return fired.
        EditBillItemScreen.updateMarginDetails(screen);
        EditBillItemScreen.updateTotalView(screen);
        screen.costView.setText(ReceiptPrinter.getInstance().formatCurrency(screen,
                (float) screen.billItem.getAmount()));
    }
}

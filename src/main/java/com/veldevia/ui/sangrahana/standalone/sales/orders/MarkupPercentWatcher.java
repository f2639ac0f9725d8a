/*
 * Recomputes two result labels and the markup field whenever the watched text changes, reading
 * marginField rather than the changed text itself. The labels come from profitFromPrice and
 * marginFromPrice of the screen's base price and the margin value; the markup comes from
 * markupFromPrice of the price field and the margin value. It shares the updatingMargin and
 * updatingMarkup flags with PriceSyncWatcher, so a write made by one watcher does not start the
 * other's write-back.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;
import android.text.TextWatcher;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class MarkupPercentWatcher implements TextWatcher {
    final MarkUpAndMarginEditScreen screen;

    MarkupPercentWatcher(MarkUpAndMarginEditScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // The labels use the stored screen.basePrice. The markup write-back below uses the text of
        // priceField.
        if (!screen.marginField.getText().toString().trim().equals("")) {
            try {
            ReceiptPrinter.getInstance();
            // formatAmount gets the screen as its context, and the margin text is parsed as a
            // float for each of the two calculations.
            String s = String.valueOf(ReceiptPrinter.formatAmount(screen,
                    MarkUpAndMarginEditScreen.profitFromPrice(screen.basePrice, Float.parseFloat(screen.marginField.getText().toString()))));
            screen.priceResultView.setText((new StringBuilder(s)).toString());
            ReceiptPrinter.getInstance();
            String s1 = String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(
                    MarkUpAndMarginEditScreen.marginFromPrice(screen.basePrice, Float.parseFloat(screen.marginField.getText().toString()))));
            screen.marginResultView.setText((new StringBuilder(s1)).append(" %").toString());
            } catch (NumberFormatException e) {
                // The selling price is not yet a complete number, so both labels stay blank for now.
                screen.priceResultView.setText("");
                screen.marginResultView.setText("");
                // Returning here also skips the markup write-back below, so markupField keeps its
                // previous value while the input cannot be parsed.
                return;
            }
        } else {
            screen.priceResultView.setText("");
            screen.marginResultView.setText("");
        }
        // Skipped while PriceSyncWatcher holds updatingMarkup, so a change made during its update
        // is not written back into markupField.
        if (!screen.updatingMarkup) {
            // Raised only for the duration of the markupField write, so PriceSyncWatcher ignores
            // the change that write triggers.
            screen.updatingMargin = true;
            if (!screen.marginField.getText().toString().trim().equals("")) {
                if (!screen.priceField.getText().toString().trim().equals("")) {
                    float f2 = MarkUpAndMarginEditScreen.markupFromPrice(Float.parseFloat(screen.priceField.getText().toString().trim()), Float.parseFloat(screen.marginField.getText().toString().trim()));
                    ReceiptPrinter.getInstance();
                    String s2 = String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(f2));
                    screen.markupField.setText((new StringBuilder(s2)).toString());
                }
            } else {
                // An empty margin resets markup to "0"; a non-empty margin with an empty price
                // field leaves markup as it was.
                screen.markupField.setText("0");
            }
            screen.updatingMargin = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }
}

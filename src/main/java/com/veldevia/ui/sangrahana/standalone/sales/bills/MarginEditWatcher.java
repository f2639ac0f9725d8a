package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Refreshes the result labels and the mark-up field from the margin text; the reverse direction of
 * MarkUpInputWatcher.
 */
final class MarginEditWatcher implements TextWatcher {

    /*
	 * Screen associated with this listener
	 */
    final MarkUpAndMarginEditScreen screen;

    /**
	 * Build an instance of a {@link MarginEditWatcher} for a given screen
	 * 
	 * @param screen
	 *            The screen that this class will be operating on
	 */
    MarginEditWatcher(final MarkUpAndMarginEditScreen screen) {

	this.screen = screen;

    }

    @Override
    public final void afterTextChanged(final Editable s) {

    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count,
	    final int after) {

    }

    /**
     * The result labels update on every change, even one caused by the mark-up watcher; only the
     * write back to mark-up is skipped while marginUpdating is set.
     */
    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before,
	    final int count) {

	// If we have anything in the margin field, show the mark-up and margin
	// results computed from it
	if (!screen.marginField.getText().toString().trim().equals("")) {

	    try {
	    // The price result uses the stored screen.basePrice, while the mark-up field below uses
	    // the base price text field.
	    screen.markUpResult.setText("" + ReceiptPrinter.getInstance()
		    .formatAmount(screen,
			    MarkUpAndMarginEditScreen.profit(screen.basePrice,
				    Float.parseFloat(screen.marginField.getText().toString()))));
	    // Shows the mark-up percent, rounded to the printer's configured places, followed by " %".
	    screen.marginResult.setText(""
		    + ReceiptPrinter.getInstance().roundToConfiguredPlaces(
			    MarkUpAndMarginEditScreen.marginPercent(screen.basePrice,
				    Float.parseFloat(screen.marginField.getText().toString()))) + " %");
	    } catch (final NumberFormatException e) {
		// The margin text is not yet a complete number, so leave both labels blank for now
		screen.markUpResult.setText("");
		screen.marginResult.setText("");
		return;
	    }

	} else {

	    // Otherwise, set them to be blank
	    screen.markUpResult.setText("");
	    // A blank margin blanks both labels, and the block below sets mark-up to "0" while
	    // markUpUpdating keeps that write from coming back here.
	    screen.marginResult.setText("");

	}

	// Unless the margin field is being updated from the mark-up field
	if (!screen.marginUpdating) {

	    // Set the mark-up updating flag
	    screen.markUpUpdating = true;

	    // We also need to update the mark-up
	    if (!screen.marginField.getText().toString().trim().equals("")) {

		// Do we have anything in our base price edit box?
		if (!screen.basePriceField.getText().toString().trim().equals("")) {

		    // Determine the mark-up from the margin and base price
		    final float markUp = MarkUpAndMarginEditScreen.markUpPercent(
			    Float.parseFloat(screen.basePriceField.getText().toString().trim()),
			    Float.parseFloat(screen.marginField.getText().toString().trim()));

		    // Update the mark-up field
		    screen.markUpField.setText(""
			    + ReceiptPrinter.getInstance().roundToConfiguredPlaces(markUp));

		}

	    } else {

		// Otherwise, set the mark up to 0
		screen.markUpField.setText("0");
	    }

	    // Clear the mark-up updating flag
	    screen.markUpUpdating = false;

	}

    }

}

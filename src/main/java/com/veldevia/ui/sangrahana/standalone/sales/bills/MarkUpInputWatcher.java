package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the margin field whenever the mark-up text changes, paired with the margin watcher.
 */
final class MarkUpInputWatcher implements TextWatcher {

    /*
	 * Screen that this listener works with
	 */
    final MarkUpAndMarginEditScreen screen;

    /**
	 * Builds an instance of {@link MarkUpInputWatcher} for a given screen
	 * 
	 * @param screen
	 *            The screen that this listener belongs to
	 */
    MarkUpInputWatcher(final MarkUpAndMarginEditScreen screen) {

	this.screen = screen;

    }

    @Override
    public final void afterTextChanged(final Editable s) {

    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count,
	    final int after) {

    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before,
	    final int count) {

	/*
	 * Unless the mark-up field is being updated from the margin field,
	 * update the margin field while flagging it as updating.
	 */
	if (!this.screen.markUpUpdating) {

	    // Set before writing the margin field, so the margin watcher that the write triggers does
	    // not write mark-up back and loop.
	    this.screen.marginUpdating = true;

	    // Blank mark-up copies the base price text into margin; text that is not a number, such as
	    // a lone point or minus sign, leaves margin as it was.
	    if (!s.toString().trim().equals("")) {
		try {

		// Get the Mark-up value as a Float
		final float markUp = Float.parseFloat(s.toString());

		// If the base price is specified, compute the margin from base
		// price and mark-up
		if (!this.screen.basePriceField.getText().toString().trim().equals("")) {

		    // With a blank base price the margin field is left as it was.
		    this.screen.marginField.setText(""
			    + MarkUpAndMarginEditScreen.priceFromMarkUp(Float
				    .parseFloat(this.screen.basePriceField.getText().toString()), markUp));

		}
		} catch (final NumberFormatException e) {
		    // Partial number; margin is updated once the text parses.
		}
	    } else {

		/*
		 * If Mark-up was deleted by user, set the margin to full base
		 * price
		 */
		this.screen.marginField.setText(this.screen.basePriceField.getText());

	    }

	    // Cleared so later user edits of the margin update mark-up again.
	    this.screen.marginUpdating = false;

	}

    }

}

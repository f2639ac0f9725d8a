package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Copies the tax check box state into the free flag of the screen's tax details, then refreshes
 * the totals.
 */
final class BillItemToggleListener implements View.OnClickListener
{

	/*
	 * Screen that this listener relates to
	 */
	final AddBillItemScreen screen;

	/**
	 * Create a Bill Item toggle listener for the given screen
	 * 
	 * @param screen
	 *            The screen that this listener will be operating on
	 */
	BillItemToggleListener(final AddBillItemScreen screen)
	{

		this.screen = screen;

	}

	/**
	 * The flag is written before updateTotals runs, so the recomputed totals see the new check box
	 * state.
	 */
	@Override
	public final void onClick(final View v)
	{

		// If the check box is set, then set the tax as free selected
		if (this.screen.taxCheckBox.isChecked())
		{

			this.screen.taxDetails.setEnabled(true);

		}

		// Otherwise, clear the free selected flag
		else
		{

			this.screen.taxDetails.setEnabled(false);

		}

		// Update the total for this bill item
		this.screen.updateTotals();

		this.screen.totalText.setText(ReceiptPrinter.getInstance().formatAmount(screen, (float) this.screen.billItem.getAmount()));

	}

}

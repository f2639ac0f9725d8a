package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.widget.CompoundButton;

/**
 * Checked shows the filtered orders, unchecked shows all orders; the view follows the new state
 * rather than flipping the old one.
 */
final class SelectAllToggleListener implements CompoundButton.OnCheckedChangeListener
{

	/*
	 * Screen that this listener is associated with
	 */
	final MultipleOrdersChooseScreen screen;

	/**
	 * Builds an instance of {@link SelectAllToggleListener} for a given screen
	 * 
	 * @param screen
	 *            The {@link MultipleOrdersChooseScreen} that this class will
	 *            operate on
	 */
	SelectAllToggleListener(final MultipleOrdersChooseScreen screen)
	{

		this.screen = screen;

	}

	@Override
	public final void onCheckedChanged(final CompoundButton button, final boolean checked)
	{

		// Switch the shown orders depending on the check box state
		if (checked)
		{

			MultipleOrdersChooseScreen.selectAllOrders(this.screen);

		}
		else
		{

			MultipleOrdersChooseScreen.clearSelectedOrders(this.screen);

		}

	}

}

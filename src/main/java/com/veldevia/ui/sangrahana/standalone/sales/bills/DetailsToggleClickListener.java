/*
 * Shows or hides a details layout on the order detail screen, and uses the toggle button's own
 * label as the current state.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

final class DetailsToggleClickListener implements View.OnClickListener
{
	final OrderDetailScreen screen;

	private final Button toggleButton;
	private final LinearLayout detailsLayout;

	DetailsToggleClickListener(final OrderDetailScreen screen, final Button button, final LinearLayout layout)
	{
		this.screen = screen;

		toggleButton = button;
		detailsLayout = layout;
	}

	public final void onClick(View view)
	{
		CharSequence text = toggleButton.getText();

		// A label of "+" means hidden, so the click expands the layout and flips the label to "-".
		// Any other label collapses it, and GONE also frees the layout's space.
		if(text.equals("+"))
		{
			detailsLayout.setVisibility(LinearLayout.VISIBLE);
			toggleButton.setText("-");
		}
		else
		{
			detailsLayout.setVisibility(LinearLayout.GONE);
			toggleButton.setText("+");
		}
	}
}

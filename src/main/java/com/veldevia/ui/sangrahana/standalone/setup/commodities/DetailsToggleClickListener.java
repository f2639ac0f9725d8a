/*
 * Toggles the edit screen's notes field between visible and gone, using the toggle button's own
 * text as the state: "+" while the notes are hidden and "-" while they are shown.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.view.View;

final class DetailsToggleClickListener implements View.OnClickListener
{
	private final CommodityEditScreen screen;

	DetailsToggleClickListener(final CommodityEditScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public final void onClick(final View v)
	{
		if (this.screen.toggleButton.getText().equals("+"))
		{
			this.screen.notesField.setVisibility(View.VISIBLE);
			this.screen.toggleButton.setText("-");
		}
		else
		{
			this.screen.notesField.setVisibility(View.GONE);
			this.screen.toggleButton.setText("+");
		}
	}
}

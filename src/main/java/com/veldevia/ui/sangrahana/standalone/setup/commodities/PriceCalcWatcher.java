/*
 * Recomputes costField with CommodityEditScreen.applyMarkup, treating the watched text s as the
 * markup and sellingPriceField as the base value. It sets dirty while it writes, so
 * MarkupRecalcWatcher skips its own recalculation, and it does nothing while changing is set.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.text.Editable;
import android.text.TextWatcher;

final class PriceCalcWatcher implements TextWatcher
{
	private final CommodityEditScreen screen;

	PriceCalcWatcher(final CommodityEditScreen screen)
	{
		this.screen = screen;
	}
	/**
	 * Re-calculate selling price based on markup
	 */
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) 
	{
		if (!this.screen.changing)
		{
			this.screen.dirty = true;
			
			// An empty or lone "." markup counts as no markup, so costField simply takes the
			// sellingPriceField text.
			if (s.toString().trim().equals("") || s.toString().trim().equals("."))
			{
				this.screen.costField.setText(this.screen.sellingPriceField.getText());
				this.screen.dirty = false;
				return;
			}
			
			final float markup = Float.parseFloat(s.toString());
			
			float newsp;
			
			if (this.screen.sellingPriceField.getText().toString().trim().equals("") || this.screen.sellingPriceField.getText().toString().trim().equals("."))
			{
				// Each return clears dirty again; otherwise MarkupRecalcWatcher would stay blocked
				// for later edits.
				this.screen.dirty = false;
				return;
			}
			
			final float curcp = Float.parseFloat(this.screen.sellingPriceField.getText().toString());
			newsp = CommodityEditScreen.applyMarkup(curcp, markup);

			this.screen.costField.setText(""+newsp);
			
			
			this.screen.dirty = false;
		}
	}
	
	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
	{
		
	}
	
	@Override
	public final void afterTextChanged(final Editable s)
	{
		
	}
}

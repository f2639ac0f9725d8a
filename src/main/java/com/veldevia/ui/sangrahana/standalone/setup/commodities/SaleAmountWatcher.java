/*
 * Recomputes costField by passing the watched amount s and the percentField markup to
 * CommodityEditScreen.applyMarkup. It holds the screen's loading flag while it runs, so
 * MarkupRecalcWatcher does not recompute the percentage from the value written here.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.text.Editable;
import android.text.TextWatcher;

final class SaleAmountWatcher implements TextWatcher
{
	private final CommodityEditScreen screen;

	SaleAmountWatcher(final CommodityEditScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) 
	{
			this.screen.loading = true;
			
			if (s.toString().trim().equals("") || s.toString().trim().equals("."))
			{
				this.screen.costField.setText(this.screen.sellingPriceField.getText());
				this.screen.loading = false;
				return;
			}
			
			final float curcp = Float.parseFloat(s.toString());
			float newsp;
			
			if (this.screen.percentField.getText().toString().trim().equals("") || this.screen.percentField.getText().toString().trim().equals("."))
			{
				// A blank or "." markup counts as no markup, so costField simply copies
				// sellingPriceField.
				this.screen.costField.setText(this.screen.sellingPriceField.getText());
				this.screen.loading = false;
				return;
			}
			
			final float markup = Float.parseFloat(this.screen.percentField.getText().toString().trim());
			newsp = CommodityEditScreen.applyMarkup(curcp, markup);
			this.screen.costField.setText(""+newsp);
			
			
			// loading is cleared before each return, so later edits are recalculated again.
			this.screen.loading = false;
	}
	
	@Override
	public final void afterTextChanged(final Editable s)
	{
		
	}
	
	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
	{
		
	}
}

/*
 * Recomputes the markup percentage from sellingPriceField and costField whenever the watched text
 * changes, and writes it, rounded, into percentField. It works with PriceCalcWatcher and
 * SaleAmountWatcher through three flags on the screen. It does nothing while loading or dirty is
 * set, and it raises changing around its own write to percentField.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class MarkupRecalcWatcher implements TextWatcher
{
	private final CommodityEditScreen screen;

	MarkupRecalcWatcher(final CommodityEditScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count)
	{
		// Runs before the guard, so unitCostField mirrors costField even when the recalculation is
		// skipped.
		this.screen.unitCostField.setText(this.screen.costField.getText().toString());
		if (this.screen.loading || this.screen.dirty)
			return;
		
		// PriceCalcWatcher ignores changes while changing is true, so the write to percentField
		// below cannot feed back into costField.
		this.screen.changing = true;
		
		if (this.screen.costField.getText().toString().trim().equals("") || this.screen.costField.getText().toString().trim().equals("."))
		{
			this.screen.percentField.setText("0");
			this.screen.changing = false;
			return;
		}
	
		float newmp;
		
		if (this.screen.sellingPriceField.getText().toString().trim().equals("") || this.screen.sellingPriceField.getText().toString().trim().equals("."))
		{
			this.screen.changing = false;
			return;
		}
		
		final float costprice = Float.parseFloat(this.screen.sellingPriceField.getText().toString().trim());
		final float mrp = Float.parseFloat(this.screen.costField.getText().toString().trim());
		newmp = CommodityEditScreen.computeMarkup(costprice, mrp);
		ReceiptPrinter.getInstance();
		final String rounded = String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(newmp));
		this.screen.percentField.setText(new StringBuilder(rounded).toString());
		
		this.screen.changing = false;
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

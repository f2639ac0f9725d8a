/*
 * Tax rule for a sale item: a label, description and percent that apply only while enabled, with
 * the amount recomputed from the owner's price and quantity on each call.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public final class BillTax{
	private boolean enabled;
	private String label;
	private String description;
	private double percent;
	
	final SaleItem owner;
	
	public BillTax(SaleItem owner){
		this.owner = owner;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final double getPercent() {
		if(!enabled)
			return 0;
		else
			return ReceiptPrinter.roundToConfiguredPlaces(percent);
	}

	public final void setPercent(double percent) {
		this.percent = ReceiptPrinter.roundToConfiguredPlaces(percent);
	}
	
	/**
	 * Returns 0 while disabled; otherwise, e.g., unitPrice 50 and quantity 2 at 18% give 100 x
	 * 0.18 = 18 before rounding.
	 */
	public final double getTaxAmount(){
		if(!enabled)
			return 0;
		
		double qty = owner.unitPrice * owner.quantity;
		return ReceiptPrinter.roundToConfiguredPlaces(qty * (this.percent / 100));
	}
}

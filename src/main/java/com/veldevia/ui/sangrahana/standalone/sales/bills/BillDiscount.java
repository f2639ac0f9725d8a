/*
 * Describes one discount attached to a sale item: label fields plus a percent that counts only
 * while enabled. The amount is worked out from the owner's price and quantity on every call, so it
 * follows later changes to them.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public final class BillDiscount{
	private boolean enabled;
	private String name;
	private String code;
	private String category;
	private String subcategory;
	private String reference;
	private double percent;
	
	final SaleItem owner;
	
	public BillDiscount(SaleItem owner){
		this.owner = owner;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final void setPercent(double percent) {
		this.percent = percent;
	}

	public final String getName() {
		return name;
	}

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getCategory() {
		return category;
	}

	public final void setCategory(String category) {
		this.category = category;
	}
	
	public final String getSubcategory() {
		return subcategory;
	}

	public final void setSubcategory(String subcategory) {
		this.subcategory = subcategory;
	}
	
	public final String getReference() {
		return reference;
	}

	public final void setReference(String reference) {
		this.reference = reference;
	}

	/**
	 * Returns 0 while disabled, but the stored percent is kept for when the discount is enabled
	 * again.
	 */
	public final double getPercent() {
		if(!enabled)
			return 0;
		else
			return percent;
	}
	
	/**
	 * The base is unitPrice times quantity less owner.discount.getTaxAmount(); e.g. 50 x 2 = 100,
	 * less 18, at 10% gives 8.2 before rounding.
	 */
	public final double getDiscountAmount(){
		if(!enabled)
			return 0;
		
		double qty = owner.unitPrice * owner.quantity;
		return ReceiptPrinter.roundToConfiguredPlaces((qty - owner.discount.getTaxAmount()) * (this.percent / 100));
	}
}

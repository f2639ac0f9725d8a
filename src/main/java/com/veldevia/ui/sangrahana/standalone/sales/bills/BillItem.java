/*
 * Holds one line of a bill under a sale item: identity and text fields, money and quantity
 * figures, and a flag for picking the line as a free item. Every setter that takes a double passes
 * its value through ReceiptPrinter.roundToConfiguredPlaces, so stored figures already carry the
 * configured precision, while same-package code can write the package-private fields directly and
 * skip that rounding. The free flag can be set only while the owning sale item reports itself
 * free-selected.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import lombok.SneakyThrows;

public final class BillItem implements FreeSelectable{
	private long id;
	private String name;
	private String description;
	private String unit;
	private String sku;
	private String serialNumber;
	
	/**
	 * Sale item this line belongs to; setFreeSelected asks it whether it is selected.
	 */
	final SaleItem owner;
	
	double unitPrice;
	double quantity;
	double cess;
	double extraCharge;
	long createdTime;
	private boolean active; 
	private long lastModified;
	
    String remark;
	double freeAmount;
	int quantityCount;
	double discountAmount;
	double taxAmount;
	boolean freeSelected;
	
	/**
	 * Tax and discount detail objects; the constructor does not set them, so they stay null until
	 * assigned.
	 */
	BillTax taxDetails;
	BillDiscount discountDetails;
	
	// Stock on hand for this line's commodity, and the order figures a loaded order carries.
	double freeValue;
	double requiredVolume;
	double soldVolume;
	String hsnCode;
	double purchasePrice;
	int sequence;
	
	/**
	 * Stamps createdTime with the current wall-clock time and starts the line active with
	 * lastModified at 0; the id is taken as given, with no check for duplicates.
	 */
	public BillItem(SaleItem owner,long id){
		this.owner = owner;
		unitPrice = 0;
		cess = 0;
		extraCharge = 0;
		createdTime = System.currentTimeMillis();
		active = true;
		this.id = id;
		lastModified = 0;
	}

	@Override
	public final boolean isFreeSelected() {
		return freeSelected;
	}

	/**
	 * SneakyThrows lets the checked Exception escape without a throws clause, so callers receive
	 * it unchecked. Clearing the flag is always allowed; setting it needs owner.isFreeSelected()
	 * to be true, otherwise the flag stays unchanged and the exception is thrown.
	 */
	@SneakyThrows
	public final void setFreeSelected(boolean freeSelected) {
		if(freeSelected){
			if(!owner.isFreeSelected()){
				throw new Exception("Can not select the free item unless sales item is selcted.");
			}
		}
		this.freeSelected = freeSelected;
	}
	
	public final boolean isActive(){
		return active;
	}
	
	public final long getId(){
		return id;
	}

	public final long getCreatedTime() {
		return createdTime;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getDescription() {
		return description;
	}

	public final String getUnit() {
		return unit;
	}

	public final void setUnit(String unit) {
		this.unit = unit;
	}

	public final String getSku() {
		return sku;
	}

	public final void setSku(String sku) {
		this.sku = sku;
	}
	
	public final void setSerialNumber(String serialNumber){
		this.serialNumber = serialNumber;
	}
	
	public final String getSerialNumber(){
		return serialNumber;
	}

	public final void setUnitPrice(double unitPrice) {
		this.unitPrice = ReceiptPrinter.roundToConfiguredPlaces(unitPrice);
	}
	
	public final void setQuantity(double quantity){
		this.quantity = ReceiptPrinter.roundToConfiguredPlaces(quantity);
	}

	/**
	 * Stores into discountAmount, not into discountDetails, so the detail object's own computed
	 * amount does not change.
	 */
	public final void setDiscount(double discount) {
		this.discountAmount = ReceiptPrinter.roundToConfiguredPlaces(discount);
	}

	public final void setTax(double tax) {
		this.taxAmount = ReceiptPrinter.roundToConfiguredPlaces(tax);
	}

	public final void setCess(double cess) {
		this.cess = ReceiptPrinter.roundToConfiguredPlaces(cess);
	}

	public final void setExtraCharge(double extraCharge) {
		this.extraCharge = ReceiptPrinter.roundToConfiguredPlaces(extraCharge);
	}

	public final long getLastModified() {
		return lastModified;
	}

	public final void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public final void setFreeAmount(double freeAmount) {
		this.freeAmount = ReceiptPrinter.roundToConfiguredPlaces(freeAmount);
	}

	public final void setFreeValue(double freeValue) {
		this.freeValue = ReceiptPrinter.roundToConfiguredPlaces(freeValue);
	}

	public final void setRequiredVolume(double requiredVolume) {
		this.requiredVolume = ReceiptPrinter.roundToConfiguredPlaces(requiredVolume);
	}

	public final void setSoldVolume(double soldVolume) {
		this.soldVolume = ReceiptPrinter.roundToConfiguredPlaces(soldVolume);
	}

	public final void setHsnCode(String hsnCode) {
		this.hsnCode = hsnCode;
	}

	public final String getHsnCode() {
		return hsnCode;
	}

	public final void setPurchasePrice(double purchasePrice) {
		this.purchasePrice = ReceiptPrinter.roundToConfiguredPlaces(purchasePrice);
	}
}

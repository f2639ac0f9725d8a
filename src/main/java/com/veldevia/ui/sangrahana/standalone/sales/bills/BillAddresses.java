/*
 * Holds a bill's party name and code and its billing and shipping addresses; each address is
 * created on first get, bound to this object, then reused.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

public final class BillAddresses {
	String partyName;
	String partyCode;
	
	final SalesBill owner;
	
	PostalAddress billingAddress;
	PostalAddress shippingAddress;
		
	public BillAddresses(SalesBill owner){
		this.owner = owner;
	}
	
	public final PostalAddress getBillingAddress() {
		if(billingAddress == null)
			billingAddress = new PostalAddress(this);
		return billingAddress;
	}
	
	public final PostalAddress getShippingAddress() {
		if(shippingAddress == null)
			shippingAddress = new PostalAddress(this);
		return shippingAddress;
	}
}

/*
 * Checked exception tied to a bill; getMessage returns the stored text, since super() leaves
 * Throwable's own message null.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

public final class BillException extends Exception {
	String message;
	final SalesBill owner;
	
	BillException(SalesBill owner,String message){
		super();
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public final String getMessage(){
		return message;
	}
}

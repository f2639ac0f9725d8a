/*
 * Postal address owned by a BillAddresses, with a method that joins its non-empty parts into
 * printable text.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

public final class PostalAddress{
	String addressLine1;
	String addressLine2;
	String city;
	String district;
	String state;
	String postalCode;
	String country;
	String phone;
	
	final BillAddresses owner;
	
	public PostalAddress(BillAddresses owner){
		this.owner = owner;
	}
	
	/***
	 * Formats the address string to return a fully formatted physical address. 
	 */
	public final String format(){
		// All six fields read here must be non-null, since equals is called on each; country and
		// phone are not printed. E.g. "1 Main Rd", "", "Town", "North", "State", "100001" give "1
		// Main Rd\nTown,North\nState,100001".
		StringBuilder sb = new StringBuilder();
		if(!addressLine1.equals("")){
			sb.append(addressLine1);
			sb.append("\n");
		}
		if(!addressLine2.equals("")){
			sb.append(addressLine2);
			sb.append("\n");
		}
		if(!city.equals("")){
			sb.append(city);
			sb.append(",");
		}
		if(!district.equals("")){
			sb.append(district);
			sb.append("\n");
		}
		if(!state.equals("")){
			sb.append(state);
			sb.append(",");
		}
		if(!postalCode.equals("")){
			sb.append(postalCode);
		}
		
		return sb.toString();
	}
}

/*
 * Lists twenty-four column names for purchase bill line items: bill, supplier, category and
 * commodity fields, followed by amount, tax, discount and date fields.
 */
package com.veldevia.db;

public final class PurchaseBillLineItemsColumns 
{
	public static final String[] columns = new String[]{
		"BILL_DATE_STRING",
		"BILL_DATE",
		"TIME_TAKEN_TO_BILL",
		"DUE_DATE",
		"BILL_ID",
		"BILL_NUMBER",
		"SUPPLIER_ID",
		"SUPPLIER_NAME",	
		"CATEGORY_ID",
		"CATEGORY_NAME",
		"COMMODITY_ID",
		"COMMODITY_NAME",
		"AMOUNT",
		"QUANTITY",
		"TAX_PERCENTAGE",
		"TAX_AMOUNT",
		"DISCOUNT_PERCENTAGE",
		"DISCOUNT_AMOUNT",
		"PRICE_PER_UNIT",
		"DATE_TIME",
		"DATE",
		"DATE_STRING",
		"TIME",
		"STATUS"
	};
	
	/**
	 * Returns the public array itself.
	 */
	public static String[] getColumns(){
		return columns;
	}
}

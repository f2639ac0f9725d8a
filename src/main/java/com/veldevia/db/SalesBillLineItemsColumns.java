/*
 * Lists column names for sales bill line items. It adds tax registration, promotion and pricing
 * fields to the bill, client and commodity fields.
 */
package com.veldevia.db;

public final class SalesBillLineItemsColumns {

	/**
	 * The trailing comma after SALE_SERVICE_TYPE adds no element, so the array holds thirty-eight
	 * names.
	 */
	public static final String[] columns = new String[] {
		"BILL_DATE_STRING",
		"BILL_DATE",
		"TIME_TAKEN_TO_BILL",
		"DUE_DATE",
		"BILL_ID",
		"BILL_NUMBER",
		"CLIENT_ID",
		"CLIENT_NAME",	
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
		"PRICE_UNIT",
		"DATE_TIME",
		"DATE",
		"DATE_STRING",
		"TIME",
		"STATUS",
		"CLIENT_TAX_ID",
		"TAX_ID",
		"TAX_NAME",
		"TAX_REG_ID",
		"TAX_AUTHORITY_DISPLAY_NAME",
		"SQL_BILL_DATE_TIME",
		"LINE_ITEM_ID",
		"PROMO_ITEM_ID",
		"AVG_PURCHASE_PRICE",
		"SALES_MARKUP_PERCENT",
		"DESCRIPTION", 
		"MRP", 
		"SALE_SERVICE_TYPE", 
	};

	/**
	 * Returns the public array itself.
	 */
	public static String[] getColumns(){
		return columns;
	}
}

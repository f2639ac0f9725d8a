/*
 * Lists forty column names for sales order line items. They follow the sales bill line item order,
 * with order names in place of bill names and two extra trailing columns, SALE_FREE_TYPE and SOLD.
 */
package com.veldevia.db;

public final class SalesOrderLineItemsColumns {

	public static final String[] columns = new String[] {
		"ORDER_DATE_STRING",
		"ORDER_DATE",
		"TIME_TAKEN_TO_ORDER",
		"DUE_DATE",
		"ORDER_ID",
		"ORDER_NUMBER",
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
		"SQL_ORDER_DATE_TIME",
		"LINE_ITEM_ID",
		"PROMO_ITEM_ID", 
		"AVG_PURCHASE_PRICE", 
		"SALES_MARKUP_PERCENT", 
		"DESCRIPTION", 
		"MRP", 
		"SALE_SERVICE_TYPE", 
		"SALE_FREE_TYPE",
		"SOLD",
		};

	/**
	 * Returns the public array itself.
	 */
	public static String[] getColumns(){
		return columns;
	}
}

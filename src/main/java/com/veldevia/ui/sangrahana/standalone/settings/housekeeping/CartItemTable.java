/*
 * Supplies the five cart item column names that TableSchemas returns for table ID 7.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class CartItemTable {

	public static final String[] columnNames = { "ID", "AMOUNT_PER_UNIT",
			"Tax_Percent", "Discount_Percent", "Quantity" };

	public static String[] getColumnNames() {
		return columnNames;
	}
}

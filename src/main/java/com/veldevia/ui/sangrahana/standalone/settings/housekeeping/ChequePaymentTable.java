/*
 * Holds the ten column names of the cheque payment table, which TableSchemas returns for table ID
 * 6.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class ChequePaymentTable {

	public static final String[] columnNames = { "REQ_ID", "Date_Time",
			"DATE", "TIME", "PAYMENT_TYPE", "CHEQUE_NUM", "CHEQUE_DATE",
			"CHEQUE_BANK", "CHEQUE_NAME", "CHEQUE_BRANCH" };

	public static String[] getColumnNames() {
		return columnNames;
	}
}

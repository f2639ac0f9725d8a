/*
 * Lists eight top-up column names, the shortest of the top-up lists, with no BONUS or PAY_AMT
 * column.
 */
package com.veldevia.db;

public final class TopupDocomoTableColumns
{


	public static final String[] columns = new String[]{
		"TRANS_ID",
		"TYPE",
		"RECEIVE_DATE_TIME",
		"AMOUNT",
		"MOBILE",
		"BAL_AMT",
		"SQL_DATE_TIME",
		"DATE"
	};

	public static String[] getColumns(){
		return columns;
	}
}

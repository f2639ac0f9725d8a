/*
 * Lists three client-commodity column names; the last, UnitRate, is written in mixed case.
 */
package com.veldevia.db;

public final class ClientCommodityColumns
{
	public static final String[] columns =
	{
		"CLIENT_ID",
		"COMMODITY_ID",
		"UnitRate"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}

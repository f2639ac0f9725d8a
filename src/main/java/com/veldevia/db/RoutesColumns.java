/*
 * Lists the three route column names, which TableColumnsLookup returns for id 50.
 */
package com.veldevia.db;

public final class RoutesColumns 
{
	public static final String[] columns = new String[]{
		"ROUTE_ID",
		"ROUTE_NAME",
		"ROUTE_DISTANCE"
	};
	
	public static String[] getColumns(){
		return columns;
	}
}

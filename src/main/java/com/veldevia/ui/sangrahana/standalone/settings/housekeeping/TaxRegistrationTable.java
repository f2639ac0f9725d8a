/*
 * Lists three tax registration column names, which TableSchemas returns for table ID 21.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class TaxRegistrationTable 
{
	public static final String[] columnNames =  
    		new String[] {
				"TAX_REG_DB_ID",
				"CLIENT_ID",  
				"CLIENT_TAX_REG_NUMBER"
               
    };

	public static String[] getColumnNames() {
		return columnNames;
	}

	
	
}

/*
 * Lists the category table's five column names, which TableSchemas returns for ID 13;
 * getColumnNames returns the shared array itself, not a copy.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class CategoryTable 
{

	public static final String[] columnNames =  
    		new String[] {
				"Category_Id",
                "Category_Name",  
                "CreditAllowed",
                "FixedPrice",
                "Tax_Scheme_Id"
               
    };


	public static String[] getColumnNames() {
		return columnNames;
	}
	
}

/*
 * Seventeen client column names in a private array, reachable only through getColumns, which
 * returns the array itself rather than a copy.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class ClientColumns {

    private static final String[] columns = {"Client_Id", "Client_Name", "Route_Id" ,
            "Route_Name" , "Address" , "City" , "Mobile_No" ,	"E_MailID" , "Phone_No" ,
            "Tax_Id" , "Last_Bill_Date" , "First_Bill_Date" , "Loc_Lattitude" ,"Loc_Longitude", "AllowBilling", "AllowCollection", "CreditLimit"};

    public static String[] getColumns() {
        return columns;
    }
}

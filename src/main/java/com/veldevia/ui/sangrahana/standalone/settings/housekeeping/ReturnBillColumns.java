/*
 * Nine return-bill column names, among them both a date and a date-string column; getColumns
 * returns the shared public array itself.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class ReturnBillColumns {

    public static final String[] columns = {
            "RETURN_BILL_ID", "RETURN_BILL_AMOUNT", "RETURN_BILL_NUMBER",
            "RETURN_BILL_DATE", "RETURN_BILL_DATE_STRING",
            "Client_Id", "Client_Name", "Discount_Amount", "Tax_Amount"
    };

    public static String[] getColumns() {
        return columns;
    }
}

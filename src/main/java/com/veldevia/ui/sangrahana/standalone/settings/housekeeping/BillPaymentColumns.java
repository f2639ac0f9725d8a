/*
 * Holds payment column names plus a CREATE TABLE statement for TableNames index 16, built at class
 * load.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class BillPaymentColumns {

    public static final String[] columns = {"VrID", "Bill_Id", "Bill_No", "AmountReceived"};

    static final String createSql;
    static {
        // Table order differs from the array: VrID, Bill_Id, Bill_Date (not in columns),
        // AmountReceived, Bill_No.
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ").append(TableNames.getTableName(16)).append(
                "(" + columns[0] + " VARCHAR," + columns[1] + " VARCHAR," + "Bill_Date" + " DATE,"
                        + columns[3] + " float," + columns[2] + " VARCHAR)");
        createSql = stringBuilder.toString();
    }

    public static String[] getColumns() {
        return columns;
    }
}

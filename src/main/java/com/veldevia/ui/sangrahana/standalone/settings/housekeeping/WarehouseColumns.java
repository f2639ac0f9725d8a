/*
 * Six warehouse column names held privately, plus a CREATE TABLE statement for TableNames index
 * 15, ws_info.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class WarehouseColumns {

    private static final String[] columns = {"WD_CODE", "WS_Name", "Address", "City",
            "TaxId", "PANNo"};

    public static String[] getColumns() {
        return columns;
    }

    static final String createSql;
    static {
        // Only the first two columns go into the table: ws_info(WD_CODE VARCHAR,WS_Name VARCHAR).
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ").append(TableNames.getTableName(15)).append(
                "(" + columns[0] + " VARCHAR," + columns[1] + " VARCHAR)");
        createSql = stringBuilder.toString();
    }
}

/*
 * Gives the four column names for the client rate list, which TableSchemas returns for ID 32.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class ClientRateTable {
    public static final String[] columnNames = new String[]{"ID", "Client_Id", "Commodity_Id", "UnitRate"};

    public ClientRateTable() {
    }

    public static String[] getColumnNames() {
        return columnNames;
    }
}

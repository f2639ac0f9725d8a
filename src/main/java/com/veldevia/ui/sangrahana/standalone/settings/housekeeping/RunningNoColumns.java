/*
 * Running-number column names plus a CREATE TABLE statement for TableNames index 18, RunningNos,
 * built once at class load.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class RunningNoColumns {

    public static final String[] columns = {"Type", "Reset_Date", "Reset_Period",
            "Reset_No", "Running_No", "Prefix", "Suffix", "Length"};

    public static String[] getColumns() {
        return columns;
    }

    static final String createSql;
    static {
        // Uses all eight columns in array order, so reordering columns also reorders the table:
        // Type VARCHAR, Reset_Date DATE, Reset_Period VARCHAR, Reset_No and Running_No INTEGER,
        // Prefix and Suffix VARCHAR, Length INTEGER.
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ").append(TableNames.getTableName(18)).append(
                "(" + columns[0] + " VARCHAR,"
                        + columns[1] + " DATE,"
                        + columns[2] + " VARCHAR,"
                        + columns[3] + " INTEGER,"
                        + columns[4]+ " INTEGER,"
                        + columns[5] + " VARCHAR,"
                        + columns[6] + " VARCHAR,"
                        + columns[7] + " INTEGER)");
        createSql = stringBuilder.toString();
    }
}

/*
 * Maps a number from 1 to 32 to a table name; BillPaymentColumns, RunningNoColumns and
 * WarehouseColumns use it to name the tables in their CREATE TABLE statements.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

/**
 * Database table names, looked up by one-based index.
 */
public final class TableNames {

    private static int[] ids = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32 };

    private static String[] tableNames = { "Agent_MobileEditOptionsList", "client_list",
            "bills_data", "Cash_ReceiptList", "commodity_list", "Action_Data_Cheque",
            "Action_Data_Commodities", "Table_Tax_Data", "bill_lineitems",
            "Routes_Data", "Return_Bill_Data", "Return_Item_Data",
            "Category_List", "agentdata", "ws_info", "Cash_Receipt_details",
            "agent_stock_list", "RunningNos","Tax_Scheme_List","Tax_Registrations",
            "Customer_Tax_Regns", "Promo_commodityList", "Discount_SchemeList", "Discount_Scheme_Details",
            "Promotion_FreeSalesList", "Promotion_FreeSalesDetails", "Currency_FSC_table","Airtel_Money_Table","Currency_SIM_Activation_Table","MNP_SIM_SALEs","Inbox_SMSes_Table","Client_Commodity_RateList"};

    public static String getTableName(final int id) {
        // Subtracts one for the zero-based array: 1 gives Agent_MobileEditOptionsList, 15 gives
        // ws_info and 18 gives RunningNos; 0 or anything above 32 throws
        // ArrayIndexOutOfBoundsException.
        return tableNames[id - 1];
    }
}

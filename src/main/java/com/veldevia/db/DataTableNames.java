/*
 * Maps a numeric table id to its table name by position in a fixed list of fifty-six names. Id 1
 * is the first name, so the list order is the id scheme, and reordering or removing entries shifts
 * every later id.
 */
package com.veldevia.db;

public final class DataTableNames {
	/**
	 * Holds fifty-three ids, with 27, 37 and 42 absent; getTableName does not read this array, so
	 * those gaps do not shift the name lookup.
	 */
	private static int[] tableIds =
	{1,   2,   3,   4,   5,   6,   7,   8,   9, 10,  11,  12,  13,  14,  15,  16, 17,  
	18,  19,  20,  21,  22,  23,  24,  25,  26, 28,  29, 30, 31,  32,  33,  34, 35,  
	36,  38,  39,  40,  41, 43,  44,  45,  46,  47,  48,   49,   50 ,  51,  52, 53 , 54, 55 , 56};
	
	/**
	 * Index i holds the name for id i + 1; for example, index 49 is Routes_Data, which is id 50.
	 */
	private static String[] tableNames =
	{"Meta_Data",  		    "Voucher_Settings_Data",        "Clients_Data",     "Suppliers_Data",   "Agent_Data",       
	 "Organization_Data",   "Image_Data",           		"Stock_Position",   "Categories_Data", "Categories_Sales_Scheme",
	 "Categories_Purchase_Scheme",  "Commodities_Data",     "Commodities_Sales_Data",
	 "Commodities_Purchase_Data",   "Sales_Bill_Data",      "Sales_Bill_Line_Items", "Sales_Action_Data",        
	 "Sales_Transaction_Items",     "Sales_Return_Bill_Data",   "Sales_Return_Bill_Items",  "Purchase_Bill_Data",
	 "Purchase_Bill_Line_Items",	"Purchase_Action_Data",	"Purchase_Transaction_Items",  "Purchase_Return_Bill_Data",
	 "Purchase_Return_Bill_Items",  "User_License_Data", 	"Tax_Registrations",  "Taxes",
	 "Commodity_Taxes",  			"Customer_Tax_Regns", 	"Category_Taxes",  "Promotion_Schemes",
	 "Promotion_Data", 				"Promotion_Commodities", 	"Check_DD_Payments",
	 "Booked_Expenses", 			"Card_Payments", 		"Sales_Order_Data",
	 "Sales_Order_Line_Items",  	"Commodity_Flavour" , 	"Currency_Goal_Table" , "Currency_FSC_table" , 
	 "Sales_Target_Data" ,			"Currency_SIM_Activation_Table",	 "Inbox_SMSes_Table" , "Currency_Agent_Goal_Table",
	 "MNP_SIM_SALEs" , 				"Airtel_Money_Table" , "Routes_Data" , "Topup_Docomo_Table" , "Topup_Airtel_Table" , "Topup_Aircel_Table",
	 "Topup_Idea_Table" , "Topup_Vodafone_Table", "Client_Commodity_RateList"};

	public static String getTableName(int id){

		// Ids start at 1, hence the subtraction. An id of 0, a negative id or one above 56 throws
		// ArrayIndexOutOfBoundsException.
		return tableNames[id - 1];
	}
}

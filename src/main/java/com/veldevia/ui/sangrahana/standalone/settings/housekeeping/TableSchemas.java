/*
 * Maps numeric table IDs to schema data: columnNamesForTable returns a column-name array from the
 * per-table classes, and createTableSqlForTable returns a CREATE TABLE statement. The two switches
 * cover different ID sets, so an ID can have columns but no statement, and each method returns
 * null for any ID it does not list. IDs 3, 4, 9, 14 and 17 pair a class's column list with that
 * class's own statement, built from the same ID.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class TableSchemas {
	public static String[] columnNamesForTable(int tableID) {
		String[] columns = null;
		// There is no case 8 and no default, so IDs such as 0, 8 or 33 give null, and callers must
		// check for null before using the array.
		switch (tableID) {
	  		case 1:
	  			columns = MobileOptionColumns.getColumns();
     			break;
      		case 2:
        		columns = ClientColumns.getColumns();
        		break;
      		case 3:
        		columns = BillTable.getColumnNames();
        		break;
      		case 4:
        		columns = ReceiptTable.getColumnNames();
        		break;
      		case 5:
        		columns = CommodityTable.getColumnNames();
        		break;
      		case 6:
        		columns = ChequePaymentTable.getColumnNames();
        		break;
      		case 7:
        		columns = CartItemTable.getColumnNames();
        		break;
      		case 9:
        		columns = BillLineItemTable.getColumnNames();
        		break;
      		case 10:
        		columns = RouteColumns.getColumns();
        		break;
      		case 11:
        		columns = ReturnBillColumns.getColumns();
        		break;
      		case 12:
        		columns = ReturnItemColumns.getColumns();
        		break;
      		case 13:
        		columns = CategoryTable.getColumnNames();
        		break;
      		case 14:
        		columns = AgentTable.getColumnNames();
        		break;
	  		case 15:
        		columns = WarehouseColumns.getColumns();
        		break;
      		case 16:
        		columns = BillPaymentColumns.getColumns();
        		break;
      		case 17:
        		columns = CommodityStockTable.getColumnNames();
        		break;
      		case 18:
        		columns = RunningNoColumns.getColumns();
        		break;
      		case 19:
        		columns = TaxSchemeColumns.getColumns();
        		break;
      		case 20:
        		columns = AuthorityColumns.getColumns();
        		break;
      		case 21:
        		columns = TaxRegistrationTable.getColumnNames();
        		break;
      		case 22:
        		columns = SchemeCommodityColumns.getColumns();
        		break;
      		case 23:
        		columns = SchemeHeaderColumns.getColumns();
        		break;
      		case 24:
        		columns = SchemeDiscountColumns.getColumns();
        		break;
     		case 25:
        		columns = FreeSchemeColumns.getColumns();
        		break;
      		case 26:
        		columns = FreeItemColumns.getColumns();
        		break;
	  		case 27:
	  			columns = CurrencyTransactionTable.getColumnNames();
     			break;
    	  	case 28:
    	  		columns = CurrencyFscTable.getColumnNames();
    	  		break;
     	  	case 29:
     		 	columns = ActivationCustomerColumns.getColumns();
     		 	break;
     	  	case 30:
     		  	columns = CustomerRetailerColumns.getColumns();
     		  	break;
     	  	case 31:
     		  	columns = SmsColumns.getColumns();
     		  	break;
     	 	case 32:
     		  	columns = ClientRateTable.getColumnNames();
     		  	break;
		}

		return columns;
	}

	/**
	 * Only IDs 3, 4, 9, 14 to 18 and 27 to 32 have a statement; for example, ID 5 has commodity
	 * columns above but yields null here.
	 */
	public static String createTableSqlForTable(int tableID) {
		String tableSql = null;
		switch (tableID) {
    	case 3:
        	tableSql = BillTable.createTableSql;
        	break;
    	case 4:
        	tableSql = ReceiptTable.createTableSql;
        	break;
    	case 9:
        	tableSql = BillLineItemTable.createTableSql;
        	break;
    	case 14:
        	tableSql = AgentTable.createTableSql;
        	break;
    	case 15:
    		tableSql = WarehouseColumns.createSql;
        	break;
    	case 16:
    		tableSql = BillPaymentColumns.createSql;
    		break;
		case 17:
        	tableSql = CommodityStockTable.createTableSql;
        	break;
    	case 18:
    		tableSql = RunningNoColumns.createSql;
        	break;
		// Cases 27 and 28 list, in order, exactly the columns of CurrencyTransactionTable and
		// CurrencyFscTable. TRANSACTION_ID is the primary key, so inserting a duplicate
		// transaction ID fails.
		case 27:
     		tableSql = "CREATE TABLE Currency_FSC_table (CLIENT_ID VARCHAR,RECEIVE_DATE_TIME DATETIME,TYPE VARCHAR,TRANSACTION_ID VARCHAR   PRIMARY KEY  NOT NULL  ,TO_COLLECT FLOAT,BALANCE_AMOUNT FLOAT DEFAULT (null) ,TRANSFERRED_AMT FLOAT,PRE_PAID_AMT FLOAT,POST_PAID_AMT FLOAT, SQL_DATE_TIME DATETIME)";
     		break;

		case 28:
    		tableSql = "CREATE TABLE Airtel_Money_Table (CLIENT_ID VARCHAR, RECEIVE_DATE_TIME  DATETIME, TYPE  VARCHAR, TRANSACTION_ID  VARCHAR  PRIMARY KEY  NOT NULL  , BALANCE_AMOUNT FLOAT DEFAULT (null) ,TRANSFERRED_AMT  FLOAT, SQL_DATE_TIME  DATETIME)";
        	break;

		// Cases 29 and 30 key rows on CUSTOMER_NUMBER, so each customer number can appear only
		// once; case 31 declares no key and accepts repeated rows.
		case 29:
    		tableSql = "CREATE TABLE Currency_SIM_Activation_Table (CUSTOMER_NUMBER VARCHAR PRIMARY KEY  NOT NULL ,CUSTOMER_CODE VARCHAR,CUSTOMER_NAME VARCHAR,IMSI VARCHAR,RETAILER_CODE VARCHAR,RETAILER_NAME VARCHAR,REQUEST_DATE_TIME DATETIME,VERIFICATION_STATUS VARCHAR,VERIFICATION_DATE_TIME DATETIME,ACTIVATION_STATUS VARCHAR,ACTIVATION_DATE_TIME DATETIME, STATUS VARCHAR, SQL_DATE_TIME DATETIME)";
         	break;

		case 30:
    		tableSql = "CREATE TABLE MNP_SIM_SALES (CUSTOMER_NUMBER VARCHAR PRIMARY KEY  NOT NULL ,CUSTOMER_CODE VARCHAR,RETAILER_NAME VARCHAR,RETAILER_CODE VARCHAR,IMSI VARCHAR,RECEIVE_DATE_TIME DATETIME, SQL_DATE_TIME DATETIME)";
         	break;

		case 31:
			tableSql = "CREATE TABLE Inbox_SMSes_Table (SMS_SENDER VARCHAR,RECEIVE_DATE_TIME DATETIME,MESSAGE VARCHAR)";
     		break;

		// Unlike the other statements, this one uses IF NOT EXISTS, so running it on a database
		// that already has the table does nothing, while the plain CREATE TABLE statements fail
		// there. Its UnitRateWithTax column is not among the four names ClientRateTable returns.
		case 32:
			tableSql = "CREATE TABLE IF NOT EXISTS Client_Commodity_RateList (ID INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , Client_Id VARCHAR NOT NULL  DEFAULT Draft, Commodity_Id VARCHAR NOT NULL  DEFAULT Draft, UnitRate DOUBLE NOT NULL  DEFAULT 0,UnitRateWithTax DOUBLE NOT NULL  DEFAULT 0 )";
      		break;
		}

		return tableSql;
	}
}

/*
 * Brings a SQLite schema from a stored version number up to version 25 by running table changes
 * and a few data statements in order, and also offers a static helper that turns a year-month-day
 * string into a java.sql.Date. upgrade opens one transaction, jumps to the first step after the
 * given version and falls through every later step, so a database at version n receives steps n+1
 * through 25. Each statement sits in its own try/catch, so a statement that fails is printed or
 * skipped and the later steps still run. The transaction is then marked successful and ended. The
 * shared instance comes from getInstance, while parseDate needs no instance.
 */
package com.veldevia.db.query;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * Holds no state besides the shared instance, so each call to upgrade depends only on its two
 * arguments.
 */
public final class SchemaUpgrader{

	/**
	 * Null until the first getInstance call, then holds that one object for the life of the class.
	 */
	private static SchemaUpgrader instance = null;
	
	/**
	 * Returns the stored instance, creating it only when it finds the field still null.
	 */
	public static SchemaUpgrader getInstance(){
		if(instance == null){
			instance = new SchemaUpgrader();
		}
		return instance;
	}
	
	/**
	 * Parses a string into Date (excludes time) which can then be saved in DB
	 * 
	 * @param dateStr in YYYY-MM-DD format
	 * @return a completely initialized Date object
	 */
	public static Date parseDate(String dateStr)
	{
		// The pattern uses the default locale and SimpleDateFormat's default lenient mode, so
		// out-of-range fields roll over instead of failing, and parse reads from the start of the
		// string without requiring the whole string to match.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Starts as the moment of the call, so if parsing throws, this value is the one converted
		// and returned.
		java.util.Date date = new java.util.Date();
	    try
	    {
	      // The pattern has no time fields, so the parsed value is midnight of that day in the
	      // default time zone.
	      date = format.parse(dateStr);
	    }
	    catch(Exception e)
	    {
	    	// Any exception from parse is printed here and not passed on, so the caller cannot
	    	// tell a failed parse from a good one.
	    	e.printStackTrace();
	    }
	    // Only the millisecond count carries over into the java.sql.Date that is returned.
	    return new Date(date.getTime());
	}
	
	/**
	 * Synchronized on the instance, so two threads calling through the object from getInstance run
	 * one upgrade at a time. currentSchemaVersion is the version the database holds now, and only
	 * steps above it run; db is supplied by the caller and must be open.
	 */
	public synchronized void upgrade(int currentSchemaVersion, SQLiteDatabase db){
		// One transaction covers every step. The two calls at the end close it, and they run even
		// when no step is attempted.
		db.beginTransaction();
		// At 25 or above nothing runs, but the empty transaction is still begun and committed.
		if(currentSchemaVersion < 25){
			Log.e("Current version",  Integer.toString(currentSchemaVersion));
			// Cases fall through so every step after the current version is applied in order
			switch (currentSchemaVersion + 1) {
			// Entry example: a version of 1 gives 1 + 1 = 2 and runs every case through 25, and a
			// version of 20 gives 21 and runs cases 21 to 25. A version of 0 or below matches no
			// case, so nothing runs.
			case 2:
				// Each statement has its own try. A column that already exists makes only that
				// ALTER fail, and the next statement still runs.
				try{
					db.execSQL("ALTER TABLE Commodities_Sales_Data ADD COLUMN DESCRIPTION VARCHAR");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Bill_Line_Items ADD COLUMN DESCRIPTION VARCHAR");
				}catch(Exception e){
					e.printStackTrace();
				}
			case 3:
				try{
					// The CREATE already includes CASH_IN_HAND, and the ALTER below adds the same
					// column. On a new table the ALTER fails as a duplicate and is printed; on an
					// older table the CREATE fails and the ALTER adds the column. Both starting
					// states end with the column.
					db.execSQL("CREATE TABLE Booked_Expenses ( ID LONG PRIMARY KEY , TYPE INTEGER , NAME VARCHAR , AMOUNT FLOAT , DATE LONG , CREATION_DATE_TIME LONG ,  STATUS VARCHAR , REASON VARCHAR , DESCRIPTION VARCHAR ,PAYMENT_VOCHER VARCHAR, PAID_TO VARCHAR, CASH_IN_HAND FLOAT)");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Booked_Expenses ADD COLUMN CASH_IN_HAND FLOAT");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Action_Data ADD COLUMN CASH_IN_HAND FLOAT");
				}catch(Exception e){
					e.printStackTrace();
				}
			case 4:
				try{
					db.execSQL("ALTER TABLE Booked_Expenses ADD COLUMN SQL_DATE_TIME DATETIME");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Action_Data ADD COLUMN ON_ACCOUNT_OF VARCHAR");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Action_Data ADD COLUMN DESCRIPTION VARCHAR");
				}catch(Exception e){
					e.printStackTrace();
				}
			case 5:
				try{
					// This catch and the next one drop failures without printing anything, unlike
					// the other steps.
					db.execSQL("CREATE TABLE Check_DD_Payments"+
							" (RECEIPT VARCHAR , MODE  VARCHAR ,NAME VARCHAR,BRANCH VARCHAR, BANK VARCHAR, CHECK_DATE LONG, CHECK_NUMBER VARCHAR, AMOUNT FLOAT, STATUS VARCHAR,RESEREVED1 VARCHAR, RESEREVED2 VARCHAR, RESEREVED3  VARCHAR, RESEREVED4  VARCHAR, DESCRIPTION VARCHAR)");
				}catch (Exception e) {
				}
				try{
					// In SQLite, adding a column with DEFAULT 0 gives rows that already exist 0
					// for it instead of null.
					db.execSQL("ALTER TABLE Sales_Action_Data ADD COLUMN ROUND_OFF_AMOUNT FLOAT DEFAULT 0");
				}catch (Exception e) {
				}
				try{
					db.execSQL("ALTER TABLE Sales_Action_Data ADD COLUMN SQL_DATE_TIME DATETIME");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Transaction_Items ADD COLUMN SQL_DATE_TIME DATETIME");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Bill_Data ADD COLUMN ROUND_OFF_AMOUNT FLOAT DEFAULT 0");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Bill_Line_Items ADD COLUMN SQL_DATE_TIME DATETIME");
				}catch(Exception e){
					e.printStackTrace();
				}
			case 6:
				try{
					db.execSQL("ALTER TABLE Commodities_Data ADD COLUMN BARCODE_NUMBER VARCHAR");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					db.execSQL("CREATE TABLE Card_Payments " +
								"(RECEIPT VARCHAR, " +
								"NAME VARCHAR, " +
								"CARD_NUMBER VARCHAR, " +
								"CARD_PAYMENT_TRANSACTION_ID VARCHAR, " +
								"AMOUNT FLOAT, " +
								"STATUS VARCHAR, " +
								"SQL_DATE_TIME DATETIME, " +
								"PAYMENT_THROUGH VARCHAR, " +
								"DESCRIPTION VARCHAR)");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Bill_Data ADD COLUMN DESCRIPTION VARCHAR");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Bill_Data ADD COLUMN BILL_NOTE VARCHAR");
				}catch (Exception e) {
					e.printStackTrace();
				}
			case 7:
				try{
					db.execSQL("ALTER TABLE Commodities_Sales_Data ADD COLUMN MRP FLOAT");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Bill_Line_Items ADD COLUMN MRP FLOAT");
				}catch (Exception e) {
					e.printStackTrace();
				}
			case 8:
				try{
					db.execSQL("ALTER TABLE Categories_Data ADD COLUMN SALE_SERVICE_TYPE INTEGER");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Commodities_Data ADD COLUMN SALE_SERVICE_TYPE INTEGER");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Bill_Line_Items ADD COLUMN SALE_SERVICE_TYPE INTEGER");
				}catch (Exception e) {
					e.printStackTrace();
				}
			case 9:
				try{
					// The table is created with columns such as MRP, SALE_SERVICE_TYPE and
					// DESCRIPTION already in place, where older tables get these columns through
					// ALTER in earlier cases.
					db.execSQL("CREATE TABLE Sales_Order_Data (PRICE_UNIT VARCHAR,"+
																"DUE_DATE_TIME long,"+
																"TOTAL_LINE_ITEMS INTEGER,"+
																"TIME_TAKEN_TO_ORDER long,"+
																"ORDER_DISCOUNT_AMOUNT float,"+
																"DATE_TIME long,"+
																"TAX_AMOUNT float,"+
																"DISCOUNT_AMOUNT FLOAT,"+
																"CLIENT_NAME VARCHAR,"+
																"REQ_ID LONG,"+
																"ORDER_TYPE INTEGER,"+
																"ID VARCHAR,"+
																"AGENT_ORDER_NUMBER VARCHAR,"+
																"AGENT_ORDER_ID VARCHAR,"+
																"COMMODITIES_LIST TEXT,"+
																"STATUS VARCHAR,"+
																"LAST_TRANSACTION_TIME long,"+
																"ORDER_ID VARCHAR PRIMARY KEY ,"+
																"ORDER_NUMBER VARCHAR,"+
																"FROM_TYCOON VARCHAR,"+
																"TO_TYCOON VARCHAR,"+
																"RECEIPT VARCHAR,"+
																"SERVER_MOD_COUNT INTEGER,"+
																"BALANCE_AMOUNT FLOAT,"+
																"ORDER_AMOUNT FLOAT,"+
																"ORDER_DATE VARCHAR,"+
																"DUE_DATE VARCHAR,"+
																"SQL_ORDER_DATE_TIME DATETIME DEFAULT (null) ,"+
																"CLIENT_ALIAS_NAME VARCHAR,"+
																"SHIPMENT_CHARGES FLOAT,"+
																"BILLING_ADDRESS TEXT,"+
																"SHIPPING_ADDRESS TEXT,"+
																"ROUND_OFF_AMOUNT FLOAT DEFAULT (0) ,"+
																"DESCRIPTION VARCHAR,"+
																"ORDER_NOTE VARCHAR,"+
																"CUSTOMER_PO_NUMBER VARCHAR)");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					db.execSQL("CREATE TABLE Sales_Order_Line_Items (TAX_AUTHORITY_DISPLAY_NAME TEXT,"+
																		"TAX_ID TEXT,"+
																		"PRICE_UNIT VARCHAR,"+
																		"TAX_REG_ID VARCHAR,"+
																		"TAX_NAME VARCHAR,"+
																		"CLIENT_TAX_ID VARCHAR,"+
																		"CATEGORY_NAME VARCHAR,"+
																		"CATEGORY_ID VARCHAR,"+
																		"TIME_TAKEN_TO_ORDER long,"+
																		"PRICE_PER_UNIT float,"+
																		"DISCOUNT_PERCENTAGE float,"+
																		"DISCOUNT_AMOUNT float,"+
																		"STATUS VARCHAR,"+
																		"DATE_STRING VARCHAR,"+
																		"TIME long,"+
																		"DATE long,DATE_TIME long,"+
																		"AMOUNT float,"+
																		"TAX_AMOUNT float,"+
																		"TAX_PERCENTAGE float,"+
																		"ORDER_DATE_STRING VARCHAR,"+
																		"ORDER_DATE long,"+
																		"ORDER_ID VARCHAR,"+
																		"ORDER_NUMBER VARCHAR,"+
																		"CLIENT_ID VARCHAR,"+
																		"CLIENT_NAME VARCHAR,"+
																		"COMMODITY_ID VARCHAR,"+
																		"COMMODITY_NAME VARCHAR,"+
																		"DUE_DATE long,"+
																		"QUANTITY float,"+
																		"SQL_ORDER_DATE_TIME DATETIME,"+
																		"LINE_ITEM_ID LONG,"+
																		"PROMO_ITEM_ID VARCHAR,"+
																		"AVG_PURCHASE_PRICE FLOAT,"+
																		"SALES_MARKUP_PERCENT FLOAT,"+
																		"DESCRIPTION VARCHAR,"+
																		"SQL_DATE_TIME DATETIME,"+
																		"MRP FLOAT,"+
																		"SALE_SERVICE_TYPE INTEGER, "+
																		"SALE_FREE_TYPE INTEGER , "+
																		"SOLD FLOAT)");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					// ORDER_NUMBER and CUSTOMER_PO_NUMBER on bills match the same-named columns of
					// Sales_Order_Data created above.
					db.execSQL("ALTER TABLE Sales_Bill_Data ADD COLUMN ORDER_NUMBER VARCHAR");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Bill_Data ADD COLUMN CUSTOMER_PO_NUMBER VARCHAR");
				}catch (Exception e) {
					e.printStackTrace();
				}
			case 10:
				try{
					db.execSQL("ALTER TABLE Commodities_Data ADD COLUMN SHORTCODE_NUMBER VARCHAR");
				}catch (Exception e) {
					e.printStackTrace();
				}
			case 11:
				try{
					db.execSQL("ALTER TABLE Sales_Transaction_Items ADD COLUMN PENALTY_DISCOUNT_AMOUNT FLOAT");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Transaction_Items ADD COLUMN PENDING_AMOUNT FLOAT");
				}catch (Exception e) {
					e.printStackTrace();
				}
			case 12:
				try{
					// SHORTCODE_NUMBER is NOT NULL with DEFAULT (null), so an insert that leaves
					// it out fails the constraint, and every insert must supply it.
					db.execSQL("CREATE TABLE Commodity_Flavour (FLAVOUR_ID VARCHAR PRIMARY KEY  NOT NULL ,"
									+ "COMMODITY_ID VARCHAR NOT NULL ,"
									+ "FLAVOUR_NAME VARCHAR NOT NULL ,"
									+ "SHORTCODE_NUMBER INTEGER NOT NULL  DEFAULT (null) ,"
									+ "IS_DEFAULT BOOL NOT NULL )");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Order_Line_Items ADD COLUMN FLAVOUR_NAME VARCHART");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Sales_Order_Data ADD COLUMN WAITER_NAME VARCHART");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					db.execSQL("ALTER TABLE Commodities_Data ADD COLUMN SALES_PRIORITY INTEGER");
				}catch (Exception e) {
					e.printStackTrace();
				}
			case 13:
				try{
					// This first definition stores the two receive times as DATETIME. Case 17
					// drops the table and recreates it with LONG times.
					db.execSQL("CREATE TABLE Currency_Goal_Table (ID VARCHAR PRIMARY KEY  NOT NULL ,MSG1_RECEIVED_TIME DATETIME DEFAULT (null) ,MSG1 TEXT,MSG2 TEXT, MSG2_RECEIVED_TIME DATETIME)");
				}catch (Exception e) {
					e.printStackTrace();
				}
			case 14:
				try{
					// Case 16 drops and recreates this table, so a database starting at 13 or
					// below gets it created here and then replaced two steps later.
					db.execSQL("CREATE TABLE Currency_FSC_table " +
							"(CLIENT_ID VARCHAR," +
							"RECEIVE_DATE_TIME DATETIME," +
							"TYPE VARCHAR," +
							"TRANSACTION_ID VARCHAR DEFAULT (null) ," +
							"TO_COLLECT FLOAT," +
							"BALANCE_AMOUNT FLOAT DEFAULT (null) , " +
							"TRANSFERRED_AMT FLOAT, " +
							"PRE_PAID_AMT FLOAT, " +
							"POST_PAID_AMT FLOAT)");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					db.execSQL("CREATE TABLE Sales_Target_Data " +
							"(CATEGORY_ID VARCHAR PRIMARY KEY  NOT NULL , " +
							"TARGET_AMOUNT FLOAT)");
				}catch (Exception e) {
					e.printStackTrace();
				}
			case 15:
				try{
					db.execSQL("CREATE TABLE Currency_SIM_Activation_Table " +
							"(CUSTOMER_NUMBER VARCHAR PRIMARY KEY  NOT NULL ," +
							"CUSTOMER_CODE VARCHAR," +
							"CUSTOMER_NAME VARCHAR," +
							"IMSI VARCHAR," +
							"RETAILER_CODE VARCHAR," +
							"RETAILER_NAME VARCHAR," +
							"REQUEST_DATE_TIME LONG," +
							"VERIFICATION_STATUS VARCHAR," +
							"VERIFICATION_DATE_TIME LONG," +
							"ACTIVATION_STATUS VARCHAR," +
							"ACTIVATION_DATE_TIME LONG)");
				}catch (Exception e) {
					e.printStackTrace();
				}
			case 16:
				try{
					db.execSQL("ALTER TABLE Currency_SIM_Activation_Table ADD COLUMN STATUS VARCHAR");
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				try{
					// The drop discards any stored rows. The new definition makes TRANSACTION_ID
					// the primary key and stores RECEIVE_DATE_TIME as LONG.
					db.execSQL("DROP TABLE IF EXISTS Currency_FSC_table");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					db.execSQL("CREATE TABLE Currency_FSC_table " +
							"(CLIENT_ID VARCHAR," +
							"RECEIVE_DATE_TIME LONG," +
							"TYPE VARCHAR," +
							"TRANSACTION_ID VARCHAR PRIMARY KEY  NOT NULL  ," +
							"TO_COLLECT FLOAT," +
							"BALANCE_AMOUNT FLOAT DEFAULT (null) ," +
							"TRANSFERRED_AMT FLOAT," +
							"PRE_PAID_AMT FLOAT," +
							"POST_PAID_AMT FLOAT)");
				}catch (Exception e) {
					e.printStackTrace();
				}
			case 17:
				try{
					// As in case 16, any stored rows are lost. The replacement keeps the same
					// columns but holds both receive times as LONG.
					db.execSQL("DROP TABLE IF EXISTS Currency_Goal_Table");
				}catch (Exception e) {
					e.printStackTrace();
				}
				try{
					db.execSQL("CREATE TABLE Currency_Goal_Table (ID VARCHAR PRIMARY KEY  NOT NULL ,MSG1_RECEIVED_TIME LONG DEFAULT (null) ,MSG1 TEXT,MSG2 TEXT" +
							",MSG2_RECEIVED_TIME LONG" +
							")" );
				}catch (Exception e) {
					e.printStackTrace();
				}
			case 18:
				try{
					db.execSQL("CREATE TABLE Inbox_SMSes_Table (SMS_SENDER VARCHAR," +
							"RECEIVE_DATE_TIME LONG," +
							"MESSAGE VARCHAR" +
							")" );
				}catch (Exception e) {
					e.printStackTrace();
				}
			case 19:
				try{
					db.execSQL("CREATE TABLE Currency_Agent_Goal_Table (RECEIVE_DATE_TIME LONG PRIMARY KEY  NOT NULL ," +
							"MESSAGE_TYPE  VARCHAR, "+
							"MESSAGE  VARCHAR"+
							")" );
				}catch (Exception e) {
					e.printStackTrace();
				}
			case 20:
				try{
					db.execSQL("CREATE TABLE MNP_SIM_SALES (CUSTOMER_NUMBER VARCHAR PRIMARY KEY  NOT NULL ," +
							"CUSTOMER_CODE VARCHAR, " +
							"RETAILER_NAME VARCHAR, " +
							"RETAILER_CODE VARCHAR, " +
							"IMSI VARCHAR, " +
							"RECEIVE_DATE_TIME LONG" +
							")"
					);
				}catch(Exception e){
					e.printStackTrace();
				}
			case 21:
				try{
					db.execSQL("ALTER TABLE Currency_SIM_Activation_Table ADD COLUMN SQL_DATE_TIME DATETIME");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					// SQLite matches table names without regard to case, so MNP_SIM_SALEs names
					// the MNP_SIM_SALES table created in case 20.
					db.execSQL("ALTER TABLE MNP_SIM_SALEs ADD COLUMN SQL_DATE_TIME DATETIME");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					// For databases that started below 16, this alters the table as recreated in
					// case 16, with TRANSACTION_ID as the key.
					db.execSQL("ALTER TABLE Currency_FSC_table ADD COLUMN SQL_DATE_TIME DATETIME");
				}catch(Exception e){
					e.printStackTrace();
				}
			case 22:
				try{
					db.execSQL(" CREATE TABLE Airtel_Money_Table ("+
				    		   "CLIENT_ID  VARCHAR, "+
							   "RECEIVE_DATE_TIME  LONG, "+
				    		   "TYPE  VARCHAR, "+
							   "TRANSACTION_ID  VARCHAR  PRIMARY KEY  NOT NULL  , "+
				    		   "BALANCE_AMOUNT  FLOAT DEFAULT (null) ," +
				    		   "TRANSFERRED_AMT  FLOAT, "+
							   "SQL_DATE_TIME  DATETIME)");
				}catch(Exception e){
					e.printStackTrace();
				}
			case 23:
				try{
					// The drop and create replace any earlier Routes_Data. The insert below must
					// come after the create so the default route lands in the new table.
					db.execSQL("DROP TABLE IF EXISTS Routes_Data");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					db.execSQL("CREATE TABLE Routes_Data ("+
							"ROUTE_DISTANCE float, "+
							"ROUTE_ID VARCHAR PRIMARY KEY NOT NULL, "+
							"ROUTE_NAME TEXT, "+
							"RESERVED1 VARCHAR, "+
							"RESERVED2 VARCHAR, "+
							"RESERVED3 VARCHAR, "+
							"RESERVED4 VARCHAR)");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					// Clients that already exist get the default 0, which matches the route row
					// inserted next with id 0.
					db.execSQL("ALTER TABLE Clients_Data ADD COLUMN ROUTE_ID_STRING VARCHAR DEFAULT 0");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					db.execSQL("Insert into Routes_Data (route_id, route_name) Values(0, \"All Routes\")");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					// Sets "0" on clients whose ROUTE_ID_STRING is still null, for instance when
					// the column existed before this step, the ALTER above failed, and no default
					// was filled in.
					db.execSQL("Update clients_data set ROUTE_ID_STRING =\"0\" where ROUTE_ID_string is NULL");
				}catch(Exception e){
					e.printStackTrace();
				}
			case 24:
				try{
					// All five drops share one try, so if one throws, the drops after it are
					// skipped.
					db.execSQL("DROP TABLE IF EXISTS Topup_Docomo_Table");
					db.execSQL("DROP TABLE IF EXISTS Topup_Airtel_Table");
					db.execSQL("DROP TABLE IF EXISTS Topup_Aircel_Table");
					db.execSQL("DROP TABLE IF EXISTS Topup_Idea_Table");
					db.execSQL("DROP TABLE IF EXISTS Topup_Vodafone_Table");
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					// IF NOT EXISTS keeps any table that a skipped drop left in place. The five
					// creates share one try, so one failure skips the creates and log lines after
					// it. The column sets differ: Docomo has neither BONUS nor PAY_AMT, and Aircel
					// has PAY_AMT but no BONUS.
					db.execSQL("CREATE TABLE IF NOT EXISTS Topup_Docomo_Table ("+
							"TRANS_ID VARCHAR PRIMARY KEY  NOT NULL,"+
							"TYPE VARCHAR,"+
							"RECEIVE_DATE_TIME LONG, "+
							"AMOUNT VARCHAR, "+
							"MOBILE VARCHAR, "+
							"BAL_AMT VARCHAR, "+
							"SQL_DATE_TIME DATETIME, "+
							"DATE VARCHAR )");
					// Progress is logged at error level under the tag message, once after each
					// create succeeds.
					Log.e("message", "DOCOMO TABLE CREATED");
					
					db.execSQL("CREATE TABLE IF NOT EXISTS Topup_Idea_Table ("+
							"TRANS_ID VARCHAR PRIMARY KEY  NOT NULL,"+
							"TYPE VARCHAR,"+
							"RECEIVE_DATE_TIME LONG, "+
							"AMOUNT VARCHAR, "+
							"MOBILE VARCHAR, "+
							"BAL_AMT VARCHAR, "+
							"BONUS VARCHAR, "+
							"PAY_AMT VARCHAR, "+
							"SQL_DATE_TIME DATETIME, "+
							"DATE VARCHAR )");
					Log.e("message", "IDEA TABLE CREATED");
					
					db.execSQL("CREATE TABLE IF NOT EXISTS Topup_Aircel_Table ("+
							"TRANS_ID VARCHAR PRIMARY KEY  NOT NULL,"+
							"TYPE VARCHAR,"+
							"RECEIVE_DATE_TIME LONG, "+
							"AMOUNT VARCHAR, "+
							"MOBILE VARCHAR, "+
							"BAL_AMT VARCHAR, "+
							"PAY_AMT VARCHAR, "+
							"SQL_DATE_TIME DATETIME, "+
							"DATE VARCHAR )");
					Log.e("message", "AIRCEL TABLE CREATED");
					
					db.execSQL("CREATE TABLE IF NOT EXISTS Topup_Airtel_Table ("+
							"TRANS_ID VARCHAR PRIMARY KEY  NOT NULL,"+
							"TYPE VARCHAR,"+
							"RECEIVE_DATE_TIME LONG, "+
							"AMOUNT VARCHAR, "+
							"MOBILE VARCHAR, "+
							"BAL_AMT VARCHAR, "+
							"BONUS VARCHAR, "+
							"PAY_AMT VARCHAR, "+
							"SQL_DATE_TIME DATETIME, "+
							"DATE VARCHAR )");
					Log.e("message", "AIRTEL TABLE CREATED");
					
					db.execSQL("CREATE TABLE IF NOT EXISTS Topup_Vodafone_Table ("+
							"TRANS_ID VARCHAR PRIMARY KEY  NOT NULL,"+
							"TYPE VARCHAR,"+
							"RECEIVE_DATE_TIME LONG, "+
							"AMOUNT VARCHAR, "+
							"MOBILE VARCHAR, "+
							"BAL_AMT VARCHAR, "+
							"BONUS VARCHAR, "+
							"PAY_AMT VARCHAR, "+
							"SQL_DATE_TIME DATETIME, "+
							"DATE VARCHAR )");
					Log.e("message", "VODAFONE TABLE CREATED");
					
					System.out.println("Topup Tables created");
					
				}catch(Exception e){
					e.printStackTrace();
				}
			case 25:
				try{
					// The primary key on the pair Client_Id and Commodity_Id allows one rate row
					// per client and commodity, so a second insert for the same pair fails. This
					// is the only step run for a starting version of 24.
					db.execSQL("CREATE TABLE Client_Commodity_RateList ( Client_Id VARCHAR NOT NULL  DEFAULT Draft, "
							+ "Commodity_Id VARCHAR NOT NULL  DEFAULT Draft, UnitRate DOUBLE NOT NULL  DEFAULT 0,"
							+ "UnitRateWithTax DOUBLE DEFAULT 0 ," 
							+ " PRIMARY KEY  (Client_Id,Commodity_Id) )");
				}catch(Exception e){
					e.printStackTrace();
				}
			
			}
		}
		// Reached even when steps fail, because every exception is caught inside the switch.
		// Marking success makes endTransaction commit the work instead of rolling it back.
		db.setTransactionSuccessful();
		db.endTransaction();
	}
}

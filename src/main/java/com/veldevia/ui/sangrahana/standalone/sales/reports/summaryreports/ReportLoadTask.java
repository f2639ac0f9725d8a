/*
 * Fetches month-by-month totals of bills, receipts, withdrawals and expenses from the database and
 * shows them in a MonthWiseSummaryReport. The task and its report share state: report.table is
 * filled on the worker thread, and report.summaryItems is cleared before the run and receives the
 * built layout after it. The progress dialog opened before the query runs is closed just before
 * that layout is attached.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;

/**
 * Loads the month-wise summary in three steps. The query is built in onPreExecute, it is run and
 * the view is built in doInBackground, and it is attached in onPostExecute. This is a raw AsyncTask, so results
 * travel as Object.
 */
final class ReportLoadTask extends AsyncTask
{
	/**
	 * Shown from onPreExecute and dismissed in onPostExecute, so it is written and read only on
	 * the UI thread.
	 */
	ProgressDialog progressDialog;
    /**
     * The report activity this task fills: its table receives the query rows, its summaryItems
     * container receives the built layout, and it is the Context for the progress dialog.
     */
    final MonthWiseSummaryReport report;
	/**
	 * Holds the query built in onPreExecute. Each result row has a month label, counts and
	 * amounts, plus MARGIN = REVENUE - COST_PRICE and PROFIT = REVENUE - (COST_PRICE +
	 * EXPENSE_AMOUNT + BILL_DISCOUNT_AMOUNT); revenue 1000, cost 600, expenses 100 and bill
	 * discount 50 give margin 400 and profit 250. REVENUE sums quantity times unit price minus
	 * line discount over bill line items, and COST_PRICE sums quantity times average purchase
	 * price.
	 */
	private String summarySql;
	
	/**
	 * Runs on a worker thread: it fetches rows with the stored SQL through the DataManager
	 * singleton's database, keeps them in report.table, and returns what createSummaryRows builds
	 * from them, which AsyncTask then passes to onPostExecute.
	 */
	@Override
	protected final Object doInBackground(Object params[])
	{
		// onPreExecute finishes before this runs, so summarySql is already set here. report.table
		// is filled below and is never null.
		report.table = DataManager.getInstance().getDatabase().fetchCategoryStocks(summarySql);
		if(report.table == null)
		{
			report.table = new ArrayList();
		}
		return MonthWiseSummaryReport.createSummaryRows(report,report.table);
	}
	
	/**
	 * Runs on the UI thread with doInBackground's return value; if the task is cancelled,
	 * AsyncTask calls onCancelled instead and this method, with its dismiss and addView, is
	 * skipped.
	 */
	@Override
	protected final void onPostExecute(Object result)
	{		
		 // The cast assumes createSummaryRows returns a LinearLayout. Any other type throws
		 // ClassCastException on the UI thread.
		 LinearLayout summaryLayout = (LinearLayout)result;
		super.onPostExecute(summaryLayout);
		// Closes the dialog from onPreExecute before the rows appear; the null check keeps a
		// missing dialog from throwing.
		if(progressDialog != null)
			progressDialog.dismiss();
		// summaryItems was emptied in onPreExecute, so a rerun replaces the previous summary
		// rather than adding a second one beside it.
		report.summaryItems.addView(summaryLayout);}
	
	/**
	 * AsyncTask allows each instance to execute only once, so every reload of the report needs a
	 * new task.
	 */
	ReportLoadTask(MonthWiseSummaryReport report)
	{
		super();
		this.report = report;
	}

	/**
	 * Ignores the byte argument and delegates to the one-argument constructor.
	 */
	ReportLoadTask(MonthWiseSummaryReport report,byte unused)
	{
		this(report);
	}
	
	/**
	 * Clears the old rows first so the screen shows only the dialog until onPostExecute attaches
	 * the fresh layout; summarySql must be assigned before this method returns, because
	 * doInBackground reads it next.
	 */
	@Override
	protected final void onPreExecute()
	{
		
			// This runs on the UI thread before doInBackground, so the view changes belong here.
			// The query below is only built here; doInBackground runs it.
			super.onPreExecute();
		 //Need to hide the summary view
			if(report.summaryItems.getChildCount() > 0)
				report.summaryItems.removeAllViews();
		
			
			// The report serves as the Context, and the null title leaves only the message; the
			// dialog is kept so onPostExecute can dismiss it.
			progressDialog = ProgressDialog.show(report, null, "Please wait while loading...");
			
			// The innermost union collects dated rows from receipts (TYPE=1) and withdrawals
			// (TYPE=2) in Sales_Action_Data, bill line items and booked expenses, skipping
			// Cancelled status and non-positive times, then groups by month and year and orders by
			// date so each month appears once. Month '03' becomes the label 'Mar', two spaces,
			// then the year, and five left joins on that label add line-item, receipt, withdrawal,
			// expense and bill totals; a month with no rows in one source gets NULL there, which
			// coalesce turns into 0.
			String SQL_SALES_BILL_DATA = "select MONTH  , BILL_AMOUNT  " + 
					 ", NUMBER_OF_BILLS   " +
					 ",TAX_AMOUNT" +
					 ", REVENUE " +
					 ",COST_PRICE " +
				     ", NUMBER_OF_RECEIPTS " +
				     ", RECEIPT_AMOUNT " +
				     " , NUMBER_OF_WITHDRAWALS " +
				     ", WITHDRAWAL_AMOUNT  " +
				     " , NUMBER_OF_EXPENSES" +
				     ",EXPENSE_AMOUNT " +
				     "  , BILL_DISCOUNT_AMOUNT " +
				     " ,(REVENUE - COST_PRICE) as MARGIN " +
				     " ,(REVENUE - (COST_PRICE+EXPENSE_AMOUNT + BILL_DISCOUNT_AMOUNT)) as PROFIT" +
				     " from " +
				     
		"(select Month as MONTH " +
				",  coalesce(NUMOFBILLS,0) as NUMBER_OF_BILLS " +
						" , coalesce(BILLAMOUNT  ,0) as BILL_AMOUNT " +
				         ",coalesce(TAX_AMOUNT,0) as TAX_AMOUNT" +
				         " , coalesce(REVENUE,0) as REVENUE " +
				         ",coalesce(COST_PRICE,0) as  COST_PRICE " +
        		        //Query for Receipts
		          ",coalesce(NUMOFRECPTS,0) as NUMBER_OF_RECEIPTS " +
		          ", coalesce(RECPTAMOUNT,0) as RECEIPT_AMOUNT " +
		          "  ,   coalesce(NUMOFWDS,0) as NUMBER_OF_WITHDRAWALS " +
				         ",coalesce(WDAMOUNT,0) as  WITHDRAWAL_AMOUNT " +
				 ",   coalesce(NUMOFEXPENSES,0) as NUMBER_OF_EXPENSES " +
		           ",coalesce(ExpenseAMOUNT,0) as EXPENSE_AMOUNT " +
		     ", coalesce(BILLDISCOUNTAMOUNT  ,0) as BILL_DISCOUNT_AMOUNT " +
			" from " +
			
	"(select Month  ,  NUMOFBILLS  ,TAX_AMOUNT, REVENUE ,COST_PRICE ,NUMOFRECPTS," +
			"RECPTAMOUNT  ,  NUMOFWDS,WDAMOUNT   ,  NUMOFEXPENSES,ExpenseAMOUNT" +
			" from " +

"(select Month  ,  NUMOFBILLS  ,TAX_AMOUNT, REVENUE ,COST_PRICE ,NUMOFRECPTS," +
		"RECPTAMOUNT  ,  NUMOFWDS,WDAMOUNT  " +
		" from " +

"(select Month  ,  NUMOFBILLS  ,TAX_AMOUNT, REVENUE ,COST_PRICE ,NUMOFRECPTS," +
		"RECPTAMOUNT   " +
		" from " +

"(Select (Month ||'  ' || Year ) as Month , NUMOFBILLS ,TAX_AMOUNT, REVENUE ,COST_PRICE "+
	" from " +

"(Select case strftime('%m', Month ) when '01' then 'Jan' " +
		"when '02' then 'Feb' "+
			"when '03' then 'Mar' " +
			  "when '04' then 'Apr'  " +
			 " when '05' then 'May' " +
			"  when '06' then 'Jun' " +
				"when '07' then 'Jul' " +
				  "when '08' then 'Aug'" +
				  "  when '09' then 'Sep' " +
				  "  when '10' then 'Oct' " +
					 "  when '11' then 'Nov' " +
					"   when '12' then 'Dec'" +
					  "  else ''" +
					 " end as MONTH" +
						 " ,strftime('%Y',Month ) as YEAR"
				+ " from "

				+ "(Select Month "
				+ " from (Select Month "
				+ " from("
				+ " select Month from ("
				+ " select (SQL_DATE_TIME ) as MONTH"
				+ " from Sales_Action_Data "
				+ " WHERE STATUS<> \"Cancelled\""
				+ " AND TYPE=1"
				+ " AND SQL_DATE_TIME > 0"
				+ " ) "
				+ " union "
				+ "select MONTH from ("
				+ "select  (SQL_DATE_TIME)  as MONTH "
				+ " from Sales_Action_Data  "
				+ " WHERE STATUS<>\"Cancelled\""
				+ " AND TYPE=2"
				+ " AND SQL_DATE_TIME > 0"
				+ " ) as RecptsWDsMonth "
				+ " union "
				+ "select Month"
				+ " from (select (SQL_BILL_DATE_TIME)  as Month"
				+ " from Sales_Bill_Line_Items  "
				+ " WHERE STATUS<>\"Cancelled\""
				+ " AND SQL_BILL_DATE_TIME > 0 ) "
				+ " as BillsData"
				+ " union "
				+ "select  MONTH"
				+ " from ("
				+ "select (SQL_DATE_TIME)  as Month"
				+ " from Booked_Expenses"
				+ " WHERE  STATUS<>\"Cancelled\"   "
				+ " AND SQL_DATE_TIME > 0"
				+ " ) as BillsExpensesMonths "
				+ ") Group By strftime('%m', Month),strftime('%Y', Month) order By Date(Month))) as AllData"
				+ ") as  ALLTableMonths "

				+ " left join "

				+ " (select (MONTH || '  ' ||  YEAR ) as MONTH1 ,  NUMOFBILLS,TAX_AMOUNT , REVENUE , COST_PRICE"
				+ " from (select  sum(AMOUNT) as AMOUNT ,sum(TAX_AMOUNT) as TAX_AMOUNT, SUM(((QUANTITY * PRICE_PER_UNIT) - DISCOUNT_AMOUNT ) ) AS REVENUE, SUM((QUANTITY * AVG_PURCHASE_PRICE)) AS COST_PRICE, COUNT(DISTINCT BILL_ID) as NUMOFBILLS,"
				+ "case strftime('%m', SQL_BILL_DATE_TIME) when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_BILL_DATE_TIME) as YEAR "
				+ " from Sales_Bill_Line_Items  "
				+ " WHERE STATUS<>\"Cancelled\""
				+ " AND SQL_BILL_DATE_TIME > 0  GROUP BY  ( strftime('%m', SQL_BILL_DATE_TIME)  || '  ' ||   strftime('%Y', SQL_BILL_DATE_TIME)) ))"
				+ " as SalesData  ON (ALLTableMonths.Month ||'  ' || ALLTableMonths.Year )  =SalesData.Month1 "
				+ " ) as SalesJoinedData "
				+ " left join "

				+ " (select (MONTH || '  ' ||  YEAR ) as MONTH2 ,  NUMOFRECPTS, RECPTAMOUNT from "
				+ "(select  sum(AMOUNT) as RECPTAMOUNT ,COUNT(DISTINCT REQ_ID) as NUMOFRECPTS,"
				+ "case strftime('%m', SQL_DATE_TIME) when '01'"
				+ " then 'Jan' when '02'"
				+ " then 'Feb' when '03'"
				+ " then 'Mar' when '04'"
				+ " then 'Apr' when '05'"
				+ " then 'May' when '06'"
				+ " then 'Jun' when '07'"
				+ " then 'Jul' when '08'"
				+ " then 'Aug' when '09'"
				+ " then 'Sep' when '10'"
				+ " then 'Oct' when '11'"
				+ " then 'Nov' when '12'"
				+ " then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_DATE_TIME) as YEAR"
				+ " from Sales_Action_Data  "
				+ " WHERE STATUS<>\"Cancelled\""
				+ " AND TYPE = 1 AND SQL_DATE_TIME > 0 GROUP BY  ( strftime('%m', SQL_DATE_TIME)  || '  ' ||   strftime('%Y', SQL_DATE_TIME))"
				+ " ORDER BY DATE_TIME desc" + " ) ) "
				+ " as ReceiptData ON  SalesJoinedData.Month=ReceiptData .Month2 "
				+ " ) as SaleRecptsJoinedData "
				+ " left join "
				+ "(select (MONTH || '  ' ||  YEAR ) as MONTH3 ,  NUMOFWDS,WDAMOUNT from "
				+ "(select  sum(AMOUNT) as WDAMOUNT ,COUNT(DISTINCT REQ_ID) as NUMOFWDS,"
				+ "case strftime('%m', SQL_DATE_TIME) when '01'"
				+ " then 'Jan' when '02'"
				+ " then 'Feb' when '03'"
				+ " then 'Mar' when '04'"
				+ " then 'Apr' when '05'"
				+ " then 'May' when '06'"
				+ " then 'Jun' when '07'"
				+ " then 'Jul' when '08'"
				+ " then 'Aug' when '09'"
				+ " then 'Sep' when '10'"
				+ " then 'Oct' when '11'"
				+ " then 'Nov' when '12'"
				+ " then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_DATE_TIME) as YEAR"
				+ " from Sales_Action_Data  "
				+ " WHERE STATUS<>\"Cancelled\""
				+ " AND TYPE = 2 AND SQL_DATE_TIME > 0 GROUP BY  ( strftime('%m', SQL_DATE_TIME)  || '  ' ||   strftime('%Y', SQL_DATE_TIME))"
				+ " ORDER BY DATE_TIME desc" + " )) "
				+ " as WithDrawData ON  SaleRecptsJoinedData.Month=WithDrawData.Month3) as SalesRcptsWDsJoinedData"
				+ " left join "

				+ "(select (MONTH || '  ' ||  YEAR ) as MONTH4 ,  NUMOFEXPENSES,ExpenseAMOUNT from "
				+ "(select  sum(AMOUNT) as ExpenseAMOUNT ,COUNT(DISTINCT ID) as NUMOFEXPENSES,"
				+ "case strftime('%m', SQL_DATE_TIME) when '01'"
				+ " then 'Jan' when '02'"
				+ " then 'Feb' when '03'"
				+ " then 'Mar' when '04'"
				+ " then 'Apr' when '05'"
				+ " then 'May' when '06'"
				+ " then 'Jun' when '07'"
				+ " then 'Jul' when '08'"
				+ " then 'Aug' when '09'"
				+ " then 'Sep' when '10'"
				+ " then 'Oct' when '11'"
				+ " then 'Nov' when '12'"
				+ " then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_DATE_TIME) as YEAR"
				+ " from Booked_Expenses  "
				+ " WHERE STATUS<>\"Cancelled\""
				+ " AND SQL_DATE_TIME > 0 GROUP BY  ( strftime('%m', SQL_DATE_TIME)  || '  ' ||   strftime('%Y', SQL_DATE_TIME))"
				+ " ORDER BY  CREATION_DATE_TIME desc" + " )) "
				+ " as ExpensesData ON SalesRcptsWDsJoinedData.Month=ExpensesData.Month4 ) as SalesRecptsWdsExpensesJoinedData"
				+ " left join "
				+ "(select (MONTH || '  ' ||  YEAR ) as MONTH5 ,  NUM_OF_BILLS,BILLAMOUNT , BILLDISCOUNTAMOUNT from "
				+ "(select  sum(BILL_AMOUNT) as BILLAMOUNT  , sum(BILL_DISCOUNT_AMOUNT) as BILLDISCOUNTAMOUNT  , COUNT(DISTINCT ID) as NUM_OF_BILLS,"
				+ "case strftime('%m', SQL_BILL_DATE_TIME) when '01'"
				+ " then 'Jan' when '02'"
				+ " then 'Feb' when '03'"
				+ " then 'Mar' when '04'"
				+ " then 'Apr' when '05'"
				+ " then 'May' when '06'"
				+ " then 'Jun' when '07'"
				+ " then 'Jul' when '08'"
				+ " then 'Aug' when '09'"
				+ " then 'Sep' when '10'"
				+ " then 'Oct' when '11'"
				+ " then 'Nov' when '12'"
				+ " then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_BILL_DATE_TIME) as YEAR"
				+ " from Sales_Bill_Data  "
				+ " WHERE STATUS<>\"Cancelled\""
				+ " AND SQL_BILL_DATE_TIME > 0 GROUP BY  ( strftime('%m', SQL_BILL_DATE_TIME)  || '  ' ||   strftime('%Y', SQL_BILL_DATE_TIME))"
				+ " ORDER BY  DATE_TIME desc" + " )) "
				+ " as BillsData ON  SalesRecptsWdsExpensesJoinedData.Month=BillsData.Month5 ) as SalesRecptsWdsExpensesBillsJoinedData"
				+ "";
		
		// doInBackground runs this query and replaces a null result with an empty list, which
		// gives createSummaryRows a list to read even when there is no data.
		summarySql = SQL_SALES_BILL_DATA.toString();
	}
	
	

}

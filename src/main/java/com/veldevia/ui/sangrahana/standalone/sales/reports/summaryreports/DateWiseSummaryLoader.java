/*
 * Loads the day-by-day sales summary as one AsyncTask. onPreExecute empties the report's table and
 * shows a progress dialog. doInBackground runs a single SQL query over the report's fromDate and
 * toDate, stores the result in report.rows and builds a LinearLayout from those rows.
 * onPostExecute dismisses the dialog and adds that layout to the table. AsyncTask calls these
 * three steps in that order, and only doInBackground runs off the UI thread.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;

/**
 * Loads the day-wise summary for the report's date range and fills the report's table. The query
 * runs in doInBackground, off the UI thread, before the layout is built there.
 */
final class DateWiseSummaryLoader extends AsyncTask
{

	/**
	 * Set in onPreExecute and dismissed in onPostExecute; it stays null until onPreExecute has
	 * run.
	 */
	ProgressDialog progressDialog;
	/**
	 * The report activity this task reads fromDate and toDate from and writes rows and the table
	 * into; it is also the Context passed to ProgressDialog.show.
	 */
	final DateWiseSummaryReport report;

	/**
	 * Reached only through the package-level constructor below, which forwards the report
	 * unchanged.
	 */
	private DateWiseSummaryLoader(DateWiseSummaryReport report)
	{
		this.report = report;
	}

	// Constructor used by the report screen; the byte argument carries no value.
	DateWiseSummaryLoader(DateWiseSummaryReport report, byte ignored)
	{
		this(report);
	}

	/**
	 * Fetches report.rows, which fetchRows sets to a non-null list, then builds the layout from
	 * them.
	 */
	@Override
	protected final Object doInBackground(Object... params)
	{
		// Runs first so that report.rows holds this load's query result, or an empty list, before
		// the layout is built from it.
		fetchRows();
		// The same report is passed twice: once as the report itself and once as its rows field,
		// which fetchRows has just replaced.
		LinearLayout ll = DateWiseSummaryReport.buildRowsLayout(report, this.report.rows);
		// The layout is returned rather than added to the table here, because views shown on
		// screen may only be changed on the UI thread, where onPostExecute runs.
		return ll;
	}

	/**
	 * Called on the UI thread with doInBackground's return value once the background work has
	 * finished.
	 */
	@Override
	protected final void onPostExecute(Object result)
	{
		// This cast matches doInBackground, whose result is a LinearLayout from buildRowsLayout.
		LinearLayout ll = (LinearLayout) result;
		super.onPostExecute(ll);
		// The field is set only in onPreExecute, so this check keeps the step from failing if that
		// dialog was never created.
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
		// Attaching the layout on the UI thread is the step that makes the loaded rows visible;
		// onPreExecute has already emptied the table for this load.
		report.table.addView(ll);
	}

	/**
	 * Clears the table so a reload replaces the earlier output instead of stacking a second copy.
	 * Then shows the progress dialog.
	 */
	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		// Skipping removeAllViews on an empty table gives the same result, since the table ends up
		// empty either way.
		if (report.table.getChildCount() > 0)
		{
			report.table.removeAllViews();
		}
		
		// Shown before the query, which runs in doInBackground.
		progressDialog = ProgressDialog.show(report, null, "Please wait while loading...");
	}

	/**
	 * Builds one SQL string, passes it to fetchCategoryStocks and stores the result in
	 * report.rows. The innermost part unions day labels of the form 'DD  Mon  YYYY' (two spaces
	 * between parts) from four sources: TYPE 1 and TYPE 2 rows of Sales_Action_Data,
	 * Sales_Bill_Line_Items, and Booked_Expenses. UNION drops repeats, so each day with any
	 * activity appears once, as ALLTableMonths. Five LEFT JOINs on that label then attach per-day
	 * line-item totals, TYPE 1 receipt totals, TYPE 2 withdrawal totals, expense totals and
	 * Sales_Bill_Data bill totals. Every source skips Cancelled rows and rows whose SQL timestamp
	 * is not above zero.
	 */
	private void fetchRows()
	{
		// A joined subquery leaves NULLs on days where it has no rows. The two middle selects turn
		// these into 0 with coalesce before any arithmetic, because in SQL any sum that involves
		// NULL is NULL. REVENUE is quantity times unit price less line discount, and COST_PRICE is
		// quantity times average purchase price. MARGIN is REVENUE minus COST_PRICE. PROFIT is
		// REVENUE minus COST_PRICE and expenses, and the outermost select also subtracts the bill
		// discount. Example: revenue 1000, cost 600, expenses 100 and discount 50 give MARGIN 400
		// and PROFIT 250. A day with only a 100 expense gives MARGIN 0 and PROFIT -100. The
		// columns named MONTH hold day labels.
		report.rows = DataManager.getInstance().getDatabase().fetchCategoryStocks(new StringBuffer().append("Select Month as MONTH , NUMOFBILLS as NUMBER_OF_BILLS,"
				+ "  BILLAMOUNT as BILL_AMOUNT , BILLDISCOUNTAMOUNT as BILL_DISCOUNT_AMOUNT , REVENUE , TAX_AMOUNT, COST_PRICE ,"
				+ "SALESMARGIN as MARGIN , COST_PRICE ,NUMOFRECPTS as NUMBER_OF_RECEIPTS ,RECPTAMOUNT as RECEIPT_AMOUNT,"
				+ "NUMOFWDS as NUMBER_OF_WITHDRAWALS,WDAMOUNT as WITHDRAWAL_AMOUNT, NUMOFEXPENSES as NUMBER_OF_EXPENSES,ExpenseAMOUNT as EXPENSE_AMOUNT , (PROFIT - BILLDISCOUNTAMOUNT) as PROFIT").append(
		
		" from ").append(
		"(Select Month , coalesce(NUMOFBILLS,0) as NUMOFBILLS,coalesce(BILLAMOUNT  ,0) as BILLAMOUNT , coalesce(BILLDISCOUNTAMOUNT  ,0) as BILLDISCOUNTAMOUNT ,  REVENUE , TAX_AMOUNT, COST_PRICE ,(REVENUE - COST_PRICE) as SALESMARGIN,NUMOFRECPTS,RECPTAMOUNT,NUMOFWDS,WDAMOUNT, NUMOFEXPENSES,ExpenseAMOUNT ,(REVENUE - (COST_PRICE+ExpenseAMOUNT)) as PROFIT").append(
		
		" from ").append(			
		"(Select Month,coalesce(TAX_AMOUNT,0) as TAX_AMOUNT, coalesce(REVENUE,0) as REVENUE  ,coalesce(COST_PRICE,0) as  COST_PRICE  ,coalesce(NUMOFRECPTS,0) as NUMOFRECPTS,coalesce(RECPTAMOUNT,0) as RECPTAMOUNT, coalesce(NUMOFWDS,0) as NUMOFWDS,coalesce(WDAMOUNT,0) as  WDAMOUNT, coalesce(NUMOFEXPENSES,0) as NUMOFEXPENSES,coalesce(ExpenseAMOUNT,0) as ExpenseAMOUNT ").append(

		" from").append(
		
		"(Select Month,TAX_AMOUNT, REVENUE ,COST_PRICE ,NUMOFRECPTS,RECPTAMOUNT,NUMOFWDS,WDAMOUNT ").append(
		
		"from ").append(
		
		"(Select Month,TAX_AMOUNT, REVENUE ,COST_PRICE ,NUMOFRECPTS,RECPTAMOUNT ").append(
		
		" from ").append(
		
		"(Select Month ,TAX_AMOUNT , REVENUE , COST_PRICE").append(

		" from ").append(
		
		 "(select Month from (select (DATE ||'  ' || MONTH || '  ' ||  YEAR ) as MONTH from (select  strftime('%d', SQL_DATE_TIME) as DATE,case strftime('%m', SQL_DATE_TIME) when '01' then 'Jan'"
		+ " when '02' then 'Feb' when" + " '03' then 'Mar' when '04' then 'Apr' when '05'"
		+ " then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug'"
		+ " when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov'"
		+ " when '12' then 'Dec' else '' end as MONTH ,strftime('%Y',"
		+ " SQL_DATE_TIME) as YEAR from Sales_Action_Data "
		+ "  WHERE  STATUS<>\"Cancelled\" ").append(" AND DATE_TIME >= ").append(this.report.fromDate).append(" AND DATE_TIME <= ")
				.append(this.report.toDate).append(" AND TYPE=1 AND SQL_DATE_TIME > 0 GROUP BY  (strftime('%d', SQL_DATE_TIME)"
						+ " ||'  ' || strftime('%m', SQL_DATE_TIME)  ||'  ' ||strftime('%Y',"
						+ " SQL_DATE_TIME) ) ORDER BY  Date(SQL_Date_Time)  desc )"
						+ " ").append(" union").append(

						" select (DATE ||'  ' || MONTH || '  ' ||  YEAR ) as MONTH from"
								+ " (select strftime('%d', SQL_DATE_TIME) as Date "
								+ ",case strftime('%m', SQL_DATE_TIME) when '01' then 'Jan'"
								+ " when '02' then 'Feb' when '03' then 'Mar' when '04'"
								+ " then 'Apr' when '05' then 'May' when '06' then 'Jun'"
								+ " when '07' then 'Jul' when '08' then 'Aug' when '09'"
								+ " then 'Sep' when '10' then 'Oct' when '11' then 'Nov'"
								+ " when '12' then 'Dec' else '' end as MONTH ,strftime('%Y',"
								+ " SQL_DATE_TIME) as YEAR from Sales_Action_Data "
								+ "  WHERE STATUS<>\"Cancelled\" ").append(" AND DATE_TIME >= ").append(this.report.fromDate)
										.append(" AND DATE_TIME <= ").append(this.report.toDate).append(" AND TYPE=2 AND SQL_DATE_TIME > 0 GROUP BY "
												+ " (strftime('%d', SQL_DATE_TIME) ||'  ' || strftime('%m',"
												+ " SQL_DATE_TIME)  ||'  ' ||strftime('%Y', SQL_DATE_TIME)"
												+ " ) ORDER BY  Date(SQL_Date_Time)  desc ) ) as RecptsWDsMonth").append(

												" union ").append(

												"select Month from (select (DATE ||'  ' || MONTH || '  ' ||  "
														+ "YEAR ) as MONTH from (select  strftime('%d', SQL_BILL_DATE_TIME) as DATE, case "
														+ "strftime('%m', SQL_BILL_DATE_TIME) when '01' then 'Jan' when '02' "
														+ "then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then "
														+ "'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' "
														+ "when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when "
														+ "'12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_BILL_DATE_TIME"
														+ ") as YEAR from Sales_Bill_Line_Items "
														+ "  WHERE STATUS<>\"Cancelled\" AND SQL_BILL_DATE_TIME > 0 AND DATE_TIME >= ").append(
														report.fromDate).append(" AND DATE_TIME <= ").append(report.toDate).append(" GROUP BY  "
																+ "(strftime('%d', SQL_BILL_DATE_TIME) ||'  ' || strftime('%m', "
																+ "SQL_BILL_DATE_TIME)  ||'  ' ||strftime('%Y', SQL_BILL_DATE_TIME) )"
																+ "  ORDER BY  Date(SQL_Bill_Date_Time)  desc ) ").append(

																" union").

																append(" select (DATE ||'  ' || MONTH || '  ' ||  YEAR ) as MONTH from"
																		+ " (select  strftime('%d', SQL_DATE_TIME) as DATE,case "
																		+ "strftime('%m', SQL_DATE_TIME) when '01' then 'Jan' when '02' "
																		+ "then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' "
																		+ "then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' "
																		+ "then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' "
																		+ "then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime"
																		+ "('%Y', SQL_DATE_TIME) as YEAR  from Booked_Expenses  "
																		+ "WHERE  STATUS<>\"Cancelled\" AND SQL_DATE_TIME > 0 AND CREATION_DATE_TIME >= ").append(report.fromDate).append(
																				" AND CREATION_DATE_TIME <= ").append(report.toDate).append(" GROUP BY  (strftime"
																						+ "('%d', SQL_DATE_TIME) ||'  ' || strftime('%m', SQL_DATE_TIME)  ||"
																						+ "'  ' ||strftime('%Y', SQL_DATE_TIME) )  ORDER BY  Date(SQL_Date_Time"
																						+ ")  desc )) as BillsExpensesMonths").append(
						")").

						append(" as ALLTableMonths").append(" left join ").

						append("(select (DATE ||'  ' || MONTH || '  ' ||  YEAR  ) as MONTH1 , "
								+ "TAX_AMOUNT , REVENUE , COST_PRICE from (select  sum(AMOUNT) as"
								+ " AMOUNT ,sum(TAX_AMOUNT) as TAX_AMOUNT, SUM(((QUANTITY * PRICE_PER_UNIT)"
								+ " - DISCOUNT_AMOUNT ) ) AS REVENUE, SUM((QUANTITY * AVG_PURCHASE_PRICE))"
								+ " AS COST_PRICE, COUNT(DISTINCT BILL_ID) as NUMOFBILLS,strftime('%d', SQL_BILL_DATE_TIME)"
								+ "  as DATE,case strftime('%m', SQL_BILL_DATE_TIME) when '01' then 'Jan' when '02'"
								+ " then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' "
								+ "when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then "
								+ "'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end "
								+ "as MONTH ,strftime('%Y', SQL_BILL_DATE_TIME) as YEAR from Sales_Bill_Line_Items "
								+ "  WHERE STATUS<>\"Cancelled\" AND SQL_BILL_DATE_TIME > 0 AND DATE_TIME >= ").append(this.report.fromDate)
										.append(" AND DATE_TIME <= ").append(this.report.toDate).append("  GROUP BY "
												+ " (strftime('%d', SQL_BILL_DATE_TIME) ||'  ' || strftime('%m', SQL_BILL_DATE_TIME)"
												+ "  ||'  ' ||strftime('%Y', SQL_BILL_DATE_TIME) )  ORDER BY  Date(SQL_Bill_Date_Time)"
												+ "  desc )) as SalesData ").append(" ON ALLTableMonths.Month=SalesData.Month1) as SalesJoinedData").append(
														" left join ").append("(select (DATE ||'  ' || MONTH || '  ' ||  YEAR  ) as MONTH2 ,  NUMOFRECPTS,"
																+ " RECPTAMOUNT from (select  sum(AMOUNT) as RECPTAMOUNT ,COUNT(DISTINCT REQ_ID) as NUMOFRECPTS,"
																+ "strftime('%d', SQL_DATE_TIME)  as DATE,case strftime('%m', SQL_DATE_TIME) when '01' then 'Jan"
																+ "' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr'"
																+ " when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when "
																+ "'08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11'"
																+ " then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y',"
																+ " SQL_DATE_TIME) as YEAR from Sales_Action_Data "
																+ "  WHERE STATUS<>\"Cancelled\" ").append(" AND TYPE = 1 AND SQL_DATE_TIME > 0 ")
																		.append(" AND DATE_TIME >= ").append(this.report.fromDate).append(" AND DATE_TIME <= ")
																				.append(this.report.toDate).append(" GROUP BY  (strftime('%d', SQL_DATE_TIME) ||"
																						+ "'  ' || strftime('%m', SQL_DATE_TIME)  ||'  ' ||strftime('%Y', SQL_DATE_TIME"
																						+ ") )  ORDER BY  Date(SQL_Date_Time)  desc ) ) "
																						+ "as ReceiptData ON  SalesJoinedData.Month=ReceiptData"
																						+ " .Month2) as SaleRecptsJoinedData").
																		append(" left join ").append("(select (DATE ||'  ' || MONTH || '  ' ||  YEAR ) as"
																				+ " MONTH3 ,  NUMOFWDS,WDAMOUNT from (select  sum(AMOUNT) as "
																				+ "WDAMOUNT ,COUNT(DISTINCT REQ_ID) as NUMOFWDS,strftime('%d',"
																				+ " SQL_DATE_TIME) as DATE,case strftime('%m', SQL_DATE_TIME) "
																				+ "when '01' then 'Jan' when '02' then 'Feb' when '03' then "
																				+ "'Mar' when '04' then 'Apr' when '05' then 'May' when '06' t"
																				+ "hen 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '0"
																				+ "9' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when"
																				+ " '12' then 'Dec' else '' end as MONTH ,strftime('%Y', "
																				+ "SQL_DATE_TIME) as YEAR from Sales_Action_Data   WHERE"
																				+ " STATUS<>\"Cancelled\" ").append(" AND DATE_TIME >= ").append(
																						this.report.fromDate).append(" AND DATE_TIME <= ").append(this.report.toDate).append(" AND"
																								+ " TYPE = 2  AND SQL_DATE_TIME > 0  GROUP BY  (strftime('%d',"
																								+ " SQL_DATE_TIME) ||'  ' || strftime('%m', SQL_DATE_TIME)  ||"
																								+ "'  ' ||strftime('%Y', SQL_DATE_TIME) )  ORDER BY  Date(SQL"
																								+ "_Date_Time)  desc )) as WithDrawData").append(" ON "
																										+ " SaleRecptsJoinedData.Month=WithDrawData.Month3) as"
																										+ " SalesRcptsWDsJoinedData ").append(" left join ")
																		.append("(select (DATE ||'  ' || MONTH || '  ' ||  YEAR ) as MONTH4 ,"
																				+ "  NUMOFEXPENSES,ExpenseAMOUNT from (select  sum(AMOUNT) "
																				+ "as ExpenseAMOUNT ,COUNT(DISTINCT ID) as NUMOFEXPENSES,"
																				+ "strftime('%d', SQL_DATE_TIME) as DATE,case strftime('%m'"
																				+ ", SQL_DATE_TIME) when '01' then 'Jan' when '02' then 'Feb'"
																				+ " when '03' then 'Mar' when '04' then 'Apr' when '05' then"
																				+ " 'May' when '06' then 'Jun' when '07' then 'Jul' when '08'"
																				+ " then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when"
																				+ " '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH"
																				+ " ,strftime('%Y', SQL_DATE_TIME) as YEAR from Booked_Expenses "
																				+ "  WHERE STATUS<>\"Cancelled\" AND SQL_DATE_TIME > 0 AND CREATION_DATE_TIME >= ").append(
																						report.fromDate).append(" AND CREATION_DATE_TIME <= ").append(report.toDate).append(" GR"
																								+ "OUP BY  (strftime('%d', SQL_DATE_TIME) ||'  ' || strftime('%m',"
																								+ " SQL_DATE_TIME)  ||'  ' ||strftime('%Y', SQL_DATE_TIME) )  ORDER"
																								+ " BY  Date(SQL_Date_Time)  desc )) as ExpensesData ON  SalesRcptsWDsJoinedData"
																								+ ".Month=ExpensesData.Month4) as SalesRecptsWdsExpensesJoinedData").append(" left join "
																										+ "")
																		.append("(select (DATE ||'  ' || MONTH || '  ' ||  YEAR ) as MONTH5 ,  NUMOFBILLS,BILLAMOUNT"
																				+ " , BILLDISCOUNTAMOUNT from (select  sum(BILL_AMOUNT) as BILLAMOUNT  , sum(BILL_DISCOUNT_AMOU"
																				+ "NT) as BILLDISCOUNTAMOUNT  ,COUNT(DISTINCT ID) as NUMOFBILLS,strftime('%d', SQL_BILL_DATE_TIME) "
																				+ "as DATE,case strftime('%m', SQL_BILL_DATE_TIME) when '01' then 'Jan' when '02' then 'Feb' when"
																				+ " '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then "
																				+ "'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when "
																				+ "'12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_BILL_DATE_TIME) as YEAR from Sales_Bill"
																				+ "_Data   WHERE STATUS<>\"Cancelled\" AND SQL_BILL_DATE_TIME > 0 AND DATE_TIME >= ").append(
																						report.fromDate).append(" AND DATE_TIME <= ").append(report.toDate).append(" GROUP BY  (strft"
																								+ "ime('%d', SQL_BILL_DATE_TIME) ||'  ' || strftime('%m', SQL_BILL_DATE_TIME)  ||"
																								+ "'  ' ||strftime('%Y', SQL_BILL_DATE_TIME) )  ORDER BY  Date(SQL_BILL_DATE_TIME)"
																								+ "  desc )) as BillsData ").append("ON  SalesRecptsWdsExpensesJoinedData"
																										+ ".Month=BillsData.Month5) as SalesRecptsWdsExpensesBillsJoinedData").
						
								toString());
		// fetchCategoryStocks may return null; swapping in an empty list keeps the non-null rows
		// that doInBackground hands to buildRowsLayout.
		if (report.rows == null)
		{
			report.rows = new ArrayList<>();
		}
	}

}

/*
 * Builds SQLite query text for a profit and loss report, with one row per calendar month or one
 * row per day. Each query first collects every period that has a non-cancelled sale line, receipt,
 * withdrawal or expense. It then left-joins per-period totals from each source table onto that
 * list, using a text label such as 'Mar  2024' as the join key. A coalesce layer turns missing
 * totals into 0, and the outermost select derives margin and profit. The class holds no state, and
 * each call builds a new string.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

/**
 * Static builders only; the caller runs the returned SQL and reads the upper-case column aliases
 * of the outermost select.
 */
public final class ProfitAndLossQueryBuilder {
	// Builds the month-wise profit and loss query
	public static String buildReportQuery(FilterData data) {
		// The query is assembled inside out as nested derived tables. First comes the list of
		// months, then five left joins (sales lines, receipts, withdrawals, expenses, bills), then
		// the zero-filling layer, and finally the computed columns.
		StringBuffer sb = new StringBuffer();
		// MARGIN is REVENUE - COST_PRICE, and PROFIT also subtracts expenses and bill discounts.
		// For example, revenue 140, cost 90, expenses 20 and discount 5 give a margin of 50 and a
		// profit of 25.
		sb
				.append("select MONTH  , BILL_AMOUNT  ,  NUMBER_OF_BILLS   ,TAX_AMOUNT, REVENUE ,COST_PRICE , NUMBER_OF_RECEIPTS ,RECEIPT_AMOUNT  ,  NUMBER_OF_WITHDRAWALS , WITHDRAWAL_AMOUNT   ,  NUMBER_OF_EXPENSES,EXPENSE_AMOUNT  ,   BILL_DISCOUNT_AMOUNT  ,(REVENUE - COST_PRICE) as MARGIN  ,(REVENUE - (COST_PRICE+EXPENSE_AMOUNT + BILL_DISCOUNT_AMOUNT)) as PROFIT");
		sb.append(" from  ");

		// Joining all Bill,Receipts,WithDrawls and Expenses Tables --- Starting
		// of Joining ALL Table
		sb
				.append("(select Month as MONTH ,  coalesce(NUMOFBILLS,0) as NUMBER_OF_BILLS  , coalesce(BILLAMOUNT  ,0) as BILL_AMOUNT  ,coalesce(TAX_AMOUNT,0) as TAX_AMOUNT,  coalesce(REVENUE,0) as REVENUE ,coalesce(COST_PRICE,0) as  COST_PRICE ,coalesce(NUMOFRECPTS,0) as NUMBER_OF_RECEIPTS , coalesce(RECPTAMOUNT,0) as RECEIPT_AMOUNT  ,   coalesce(NUMOFWDS,0) as NUMBER_OF_WITHDRAWALS ,coalesce(WDAMOUNT,0) as  WITHDRAWAL_AMOUNT  ,   coalesce(NUMOFEXPENSES,0) as NUMBER_OF_EXPENSES ,coalesce(ExpenseAMOUNT,0) as EXPENSE_AMOUNT  , coalesce(BILLDISCOUNTAMOUNT  ,0) as BILL_DISCOUNT_AMOUNT ");
		// A left join leaves every column NULL for a month that has no rows in that table. The
		// coalesce calls above replace those NULLs with 0; otherwise the MARGIN and PROFIT
		// arithmetic would turn NULL for that whole month.
		sb.append(" from  ");
		// Each nesting level adds the columns of one more join. The innermost level merges the
		// month name and year into one label (for example 'Mar' and '2024' become 'Mar  2024',
		// with two spaces), and the later joins match on that label.
		sb
				.append("(select Month  ,  NUMOFBILLS  ,TAX_AMOUNT, REVENUE ,COST_PRICE ,NUMOFRECPTS,RECPTAMOUNT  ,  NUMOFWDS,WDAMOUNT   ,  NUMOFEXPENSES,ExpenseAMOUNT from(select Month  ,  NUMOFBILLS  ,TAX_AMOUNT, REVENUE ,COST_PRICE ,NUMOFRECPTS,RECPTAMOUNT  ,  NUMOFWDS,WDAMOUNT  from(select Month  ,  NUMOFBILLS  ,TAX_AMOUNT, REVENUE ,COST_PRICE ,NUMOFRECPTS,RECPTAMOUNT   from(Select (Month ||'  ' || Year ) as Month , NUMOFBILLS ,TAX_AMOUNT, REVENUE ,COST_PRICE  ");

		// Maps the two-digit month from strftime to a three-letter name. A date like '2024-03-15'
		// gives 'Mar', and any other result, including NULL, falls to ''.
		sb
				.append("from (Select case strftime('%m', Month ) when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y',Month ) as YEAR from ");
		// The month list is the union of the dates from four sources, so a month with only
		// expenses or only receipts still gets a row with zero sales.
		sb.append("(Select Month  from (Select Month from ");
		// Only TYPE 1 action rows count here. Cancelled rows are dropped, and so is any
		// SQL_DATE_TIME that is not greater than 0, which includes NULL.
		sb.append("(select Month from (  select (SQL_DATE_TIME ) as MONTH from Sales_Action_Data  WHERE STATUS<> \"Cancelled\"  AND TYPE=1 AND SQL_DATE_TIME > 0 ");
		// The range bound is added only when isActive() returns false; otherwise every
		// non-cancelled row counts. The bounds are inclusive, are appended as raw values, and are
		// compared with DATE_TIME, while the month itself comes from SQL_DATE_TIME.
		if (!(data.isActive())) {
			sb.append(" AND ").append("DATE_TIME")
					.append(" >= ").append(data.getFromTime()).append(" AND ")
					.append("DATE_TIME").append(" <= ")
					.append(data.getToTime());

		}
		sb.append(" ) ");

		// UNION removes duplicate timestamps across branches, and the GROUP BY further down
		// collapses the rest to one row per month.
		sb.append(" union ");

		// The TYPE 2 action rows go through the same status, date and range conditions.
		sb
				.append("select MONTH from (select  (SQL_DATE_TIME)  as MONTH  from Sales_Action_Data   WHERE STATUS<>\"Cancelled\"  AND TYPE=2 AND SQL_DATE_TIME > 0 ");
		if (!(data.isActive())) {
			sb.append(" AND ").append("DATE_TIME")
					.append(" >= ").append(data.getFromTime()).append(" AND ")
					.append("DATE_TIME").append(" <= ")
					.append(data.getToTime());

		}
		sb.append(") as RecptsWDsMonth ");
		sb.append(" union ");

		// Sale lines use their own bill timestamp column for the month but are range-filtered on
		// DATE_TIME.
		sb
				.append("select Month from (select (SQL_BILL_DATE_TIME)  as Month from Sales_Bill_Line_Items   WHERE STATUS<>\"Cancelled\" AND SQL_BILL_DATE_TIME > 0 ");
		if (!(data.isActive())) {
			sb.append(" AND ").append("DATE_TIME")
					.append(" >= ").append(data.getFromTime()).append(" AND ")
					.append("DATE_TIME").append(" <= ")
					.append(data.getToTime());

		}

		sb.append(" )  as BillsData");
		sb.append(" union ");

		// Expenses are range-filtered on CREATION_DATE_TIME rather than DATE_TIME, so all four
		// filter branches must be kept in step by hand.
		sb
				.append("select  MONTH from (select (SQL_DATE_TIME)  as Month from Booked_Expenses WHERE  STATUS<>\"Cancelled\" AND SQL_DATE_TIME > 0 ");
		if (!(data.isActive())) {
			sb.append(" AND ").append("CREATION_DATE_TIME")
					.append(" >= ").append(data.getFromTime()).append(" AND ")
					.append("CREATION_DATE_TIME")
					.append(" <= ").append(data.getToTime());

		}
		// Grouping on month and year separately yields one row per calendar month, so March 2023
		// and March 2024 stay distinct. The rows are then ordered by date.
		sb
				.append(" ) as BillsExpensesMonths ) Group By strftime('%m', Month),strftime('%Y', Month) order By Date(Month))) as AllData) as  ALLTableMonths ");

		// Starting of JOIN b/w ALL and SALES Table

		sb.append(" left join ");
		// Per month, REVENUE sums quantity times unit price minus the line discount, and
		// COST_PRICE sums quantity times average purchase price. For example, 3 units at 50 with a
		// discount of 10 give revenue 140, and at a purchase price of 30 give cost 90. NUMOFBILLS
		// counts distinct BILL_ID values and becomes the report's NUMBER_OF_BILLS.
		sb
				.append(" (select (MONTH || '  ' ||  YEAR ) as MONTH1 ,  NUMOFBILLS,TAX_AMOUNT , REVENUE , COST_PRICE from (select  sum(AMOUNT) as AMOUNT ,sum(TAX_AMOUNT) as TAX_AMOUNT, SUM(((QUANTITY * PRICE_PER_UNIT) - DISCOUNT_AMOUNT ) ) AS REVENUE, SUM((QUANTITY * AVG_PURCHASE_PRICE)) AS COST_PRICE, COUNT(DISTINCT BILL_ID) as NUMOFBILLS,case strftime('%m', SQL_BILL_DATE_TIME) ");
		sb
				.append("when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_BILL_DATE_TIME) as YEAR from Sales_Bill_Line_Items   WHERE STATUS<>\"Cancelled\" AND SQL_BILL_DATE_TIME > 0  ");

		// This is the same optional range as the month list. If the two differ, a month could
		// appear with no matching totals.
		if (!(data.isActive())) {
			sb.append(" AND ").append("DATE_TIME")
					.append(" >= ").append(data.getFromTime()).append(" AND ")
					.append("DATE_TIME").append(" <= ")
					.append(data.getToTime());

		}
		// The grouping key is the numeric month and year ('03  2024'), but the join compares the
		// named label ('Mar  2024') on both sides. The two spaces in the separator must match
		// exactly.
		sb
				.append(" GROUP BY  ( strftime('%m', SQL_BILL_DATE_TIME)  || '  ' ||   strftime('%Y', SQL_BILL_DATE_TIME)))) as SalesData  ON (ALLTableMonths.Month ||'  ' || ALLTableMonths.Year )  =SalesData.Month1 ) as SalesJoinedData ");

		// Here Starting of SALES and RECEIPTS TABLE
		sb.append(" left join ");
		// Receipts are TYPE 1 action rows. They sum AMOUNT and count distinct REQ_ID values per
		// month.
		sb
				.append(" (select (MONTH || '  ' ||  YEAR ) as MONTH2 ,  NUMOFRECPTS, RECPTAMOUNT from (select  sum(AMOUNT) as RECPTAMOUNT ,COUNT(DISTINCT REQ_ID) as NUMOFRECPTS,case strftime('%m', SQL_DATE_TIME) ");
		sb
				.append("when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_DATE_TIME) as YEAR from Sales_Action_Data   WHERE STATUS<>\"Cancelled\"  AND TYPE = 1 AND SQL_DATE_TIME > 0  ");
		if (!(data.isActive())) {
			sb.append(" AND ").append("DATE_TIME")
					.append(" >= ").append(data.getFromTime()).append(" AND ")
					.append("DATE_TIME").append(" <= ")
					.append(data.getToTime());

		}
		// SalesJoinedData.Month already holds the combined label, so this join and the later ones
		// compare labels directly.
		sb
				.append("  GROUP BY  ( strftime('%m', SQL_DATE_TIME)  || '  ' ||   strftime('%Y', SQL_DATE_TIME)) ORDER BY DATE_TIME desc ) ) as ReceiptData ON  SalesJoinedData.Month=ReceiptData .Month2 ) as SaleRecptsJoinedData ");

		// Here Starting of SALES,RECEIPTS AND WIDTHDRAWS TABLE
		sb.append(" left join ");
		// Withdrawals are TYPE 2 action rows, totalled in the same way as receipts.
		sb
				.append("(select (MONTH || '  ' ||  YEAR ) as MONTH3 ,  NUMOFWDS,WDAMOUNT from (select  sum(AMOUNT) as WDAMOUNT ,COUNT(DISTINCT REQ_ID) as NUMOFWDS,case strftime('%m', SQL_DATE_TIME) ");
		sb
				.append("when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_DATE_TIME) as YEAR from Sales_Action_Data   WHERE STATUS<>\"Cancelled\"  AND TYPE = 2 AND SQL_DATE_TIME > 0  ");
		if (!(data.isActive())) {
			sb.append(" AND ").append("DATE_TIME")
					.append(" >= ").append(data.getFromTime()).append(" AND ")
					.append("DATE_TIME").append(" <= ")
					.append(data.getToTime());

		}
		sb
				.append(" GROUP BY  ( strftime('%m', SQL_DATE_TIME)  || '  ' ||   strftime('%Y', SQL_DATE_TIME)) ORDER BY DATE_TIME desc )) as WithDrawData ON  SaleRecptsJoinedData.Month=WithDrawData.Month3) as SalesRcptsWDsJoinedData");

		// Here Starting of SALES,RECEIPTS ,WIDTHDRAWS AND EXPENSES TABLE Stard
		sb.append(" left join ");
		// Expenses count distinct ID values per month and sum AMOUNT.
		sb
				.append("(select (MONTH || '  ' ||  YEAR ) as MONTH4 ,  NUMOFEXPENSES,ExpenseAMOUNT from (select  sum(AMOUNT) as ExpenseAMOUNT ,COUNT(DISTINCT ID) as NUMOFEXPENSES,case strftime('%m', SQL_DATE_TIME) ");
		sb
				.append("when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_DATE_TIME) as YEAR from Booked_Expenses   WHERE STATUS<>\"Cancelled\" AND SQL_DATE_TIME > 0  ");
		// The range test here uses CREATION_DATE_TIME, while the grouping uses SQL_DATE_TIME.
		if (!(data.isActive())) {
			sb.append(" AND ").append("CREATION_DATE_TIME")
					.append(" >= ").append(data.getFromTime()).append(" AND ")
					.append("CREATION_DATE_TIME")
					.append(" <= ").append(data.getToTime());

		}
		sb
				.append("  GROUP BY  ( strftime('%m', SQL_DATE_TIME)  || '  ' ||   strftime('%Y', SQL_DATE_TIME)) ORDER BY  CREATION_DATE_TIME desc )) as ExpensesData ON SalesRcptsWDsJoinedData.Month=ExpensesData.Month4 ) as SalesRecptsWdsExpensesJoinedData");

		// Here Starting of SALES,RECEIPTS ,WIDTHDRAWS and EXPENSES,BILLS TABLE
		// Stard
		sb.append(" left join ");
		// Bill-level totals come from Sales_Bill_Data. The count is aliased NUM_OF_BILLS so that
		// it does not clash with NUMOFBILLS from the sale lines, which is the count the report
		// shows.
		sb
				.append("(select (MONTH || '  ' ||  YEAR ) as MONTH5 ,  NUM_OF_BILLS,BILLAMOUNT , BILLDISCOUNTAMOUNT from (select  sum(BILL_AMOUNT) as BILLAMOUNT  , sum(BILL_DISCOUNT_AMOUNT) as BILLDISCOUNTAMOUNT  , COUNT(DISTINCT ID) as NUM_OF_BILLS,case strftime('%m', SQL_BILL_DATE_TIME) ");
		sb
				.append("when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_BILL_DATE_TIME) as YEAR from Sales_Bill_Data   WHERE STATUS<>\"Cancelled\" AND SQL_BILL_DATE_TIME > 0  ");
		if (!(data.isActive())) {
			sb.append(" AND ").append("DATE_TIME")
					.append(" >= ").append(data.getFromTime()).append(" AND ")
					.append("DATE_TIME").append(" <= ")
					.append(data.getToTime());

		}
		// This last join closes the outermost derived table, which the coalesce layer reads from.
		sb
				.append(" GROUP BY  ( strftime('%m', SQL_BILL_DATE_TIME)  || '  ' ||   strftime('%Y', SQL_BILL_DATE_TIME)) ORDER BY  DATE_TIME desc )) as BillsData ON  SalesRecptsWdsExpensesJoinedData.Month=BillsData.Month5 ) as SalesRecptsWdsExpensesBillsJoinedData");

		// Only the SQL text is returned; nothing runs here.
		return sb.toString();
	}

	// Builds the day-wise profit and loss query for the given time range
	public static String buildReportQueryForRange(long fromTime, long toTime) {

		// This has the same layered shape as the monthly query, but every period key is a day
		// label, and the range is always applied, inclusive at both ends.
		StringBuffer sb = new StringBuffer();
		// Renames the inner columns to the report's names. COST_PRICE and the zero-filled counts
		// pass through unchanged.
		sb
				.append("Select Month as MONTH , NUMOFBILLS as NUMBER_OF_BILLS, ")
				.append(
						" BILLAMOUNT as BILL_AMOUNT , BILLDISCOUNTAMOUNT as BILL_DISCOUNT_AMOUNT ")
				.append(", REVENUE , TAX_AMOUNT, COST_PRICE ,SALESMARGIN as MARGIN , ")
				.append("COST_PRICE ,NUMOFRECPTS as NUMBER_OF_RECEIPTS ,RECPTAMOUNT as RECEIPT_AMOUNT,NUMOFWDS as ")
				.append(
						"NUMBER_OF_WITHDRAWALS,WDAMOUNT as WITHDRAWAL_AMOUNT, ")
				.append("NUMOFEXPENSES as NUMBER_OF_EXPENSES,ExpenseAMOUNT as EXPENSE_AMOUNT , ");
		// This completes the same formula as the monthly query. For example, an inner profit of 30
		// minus a bill discount of 5 gives 25.
		sb.append("(PROFIT - BILLDISCOUNTAMOUNT) as PROFIT");
		sb.append(" from ");
		// The bill count and amounts come from the last join, so they are zero-filled at this
		// layer, just before the one subtraction that uses them.
		sb
				.append("(Select Month , coalesce(NUMOFBILLS,0) as NUMOFBILLS,coalesce(BILLAMOUNT  ,0) as BILLAMOUNT , ");
		sb.append("coalesce(BILLDISCOUNTAMOUNT  ,0) as BILLDISCOUNTAMOUNT , ");
		// SALESMARGIN is REVENUE - COST_PRICE. Both are already zero-filled by the layer below.
		sb
				.append(" REVENUE , TAX_AMOUNT, COST_PRICE ,(REVENUE - COST_PRICE) as SALESMARGIN,NUMOFRECPTS,RECPTAMOUNT,");
		sb.append("NUMOFWDS,WDAMOUNT, NUMOFEXPENSES,ExpenseAMOUNT ,");
		// This profit leaves out the bill discount, which the outermost select subtracts.
		sb.append("(REVENUE - (COST_PRICE+ExpenseAMOUNT)) as PROFIT");
		sb.append(" from ");
		// Zero-fills the totals from the sales, receipt, withdrawal and expense joins, so a day
		// that has only one kind of activity yields 0 for the other columns instead of NULL.
		sb
				.append("(Select Month,coalesce(TAX_AMOUNT,0) as TAX_AMOUNT, coalesce(REVENUE,0) as REVENUE  ,");
		sb.append("coalesce(COST_PRICE,0) as  COST_PRICE  ,");
		sb
				.append("coalesce(NUMOFRECPTS,0) as NUMOFRECPTS,coalesce(RECPTAMOUNT,0) as RECPTAMOUNT, ");
		sb.append("coalesce(NUMOFWDS,0) as NUMOFWDS,coalesce(WDAMOUNT,0) as  ");
		sb
				.append("WDAMOUNT, coalesce(NUMOFEXPENSES,0) as NUMOFEXPENSES,coalesce(ExpenseAMOUNT,0) as ExpenseAMOUNT  from");
		// Each nesting level carries forward the columns added by one more left join.
		sb
				.append("(Select Month,TAX_AMOUNT, REVENUE ,COST_PRICE ,NUMOFRECPTS,RECPTAMOUNT,");
		sb.append("NUMOFWDS,WDAMOUNT from ");
		sb
				.append("(Select Month,TAX_AMOUNT, REVENUE ,COST_PRICE ,NUMOFRECPTS,RECPTAMOUNT ");
		sb.append(" from ");
		// Day labels join the two-digit day, month name and year, for example '05  Mar  2024'. The
		// labels are built before the join, so every join compares them directly.
		sb
				.append("(Select Month ,TAX_AMOUNT , REVENUE , COST_PRICE from (select Month from (select (DATE ||'  ' || MONTH || '  ' ||  YEAR ) as MONTH from (select  strftime('%d', SQL_DATE_TIME) ");

		sb
				.append("as DATE,case strftime('%m', SQL_DATE_TIME) when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_DATE_TIME) as YEAR ");
		sb.append("from Sales_Action_Data   WHERE  STATUS<>\"Cancelled\" ");
		// DATE_TIME is filtered on the given bounds, while the label comes from SQL_DATE_TIME.
		sb.append(" AND DATE_TIME >= ").append(fromTime);
		sb.append(" AND DATE_TIME <= ").append(toTime);
		// Grouping on day, month and year gives one row per calendar day.
		sb
				.append(" AND TYPE=1 AND SQL_DATE_TIME > 0 GROUP BY  (strftime('%d', SQL_DATE_TIME) ||'  ' || strftime('%m', SQL_DATE_TIME)  ||'  ' ||strftime('%Y', SQL_DATE_TIME) ) ORDER BY  Date(SQL_Date_Time)  desc ) ");
		// UNION merges identical day labels from the receipt and withdrawal branches into one row.
		sb.append(" union ");
		sb
				.append("select (DATE ||'  ' || MONTH || '  ' ||  YEAR ) as MONTH from (select strftime('%d', SQL_DATE_TIME) ");

		sb
				.append("as Date ,case strftime('%m', SQL_DATE_TIME) when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_DATE_TIME) as YEAR ");
		sb.append("from Sales_Action_Data   WHERE STATUS<>\"Cancelled\" ");
		sb.append(" AND DATE_TIME >= ").append(fromTime);
		sb.append(" AND DATE_TIME <= ").append(toTime);
		sb
				.append(" AND TYPE=2 AND SQL_DATE_TIME > 0 GROUP BY  (strftime('%d', SQL_DATE_TIME) ||'  ' || strftime('%m', SQL_DATE_TIME)  ||'  ' ||strftime('%Y', SQL_DATE_TIME) ) ORDER BY  Date(SQL_Date_Time)  desc ) ) as RecptsWDsMonth");
		sb.append(" union ");
		// Sale-line days use the bill timestamp for the label and DATE_TIME for the range.
		sb
				.append("select Month from (select (DATE ||'  ' || MONTH || '  ' ||  YEAR ) as MONTH from (select  strftime('%d', SQL_BILL_DATE_TIME) as DATE, ");
		sb
				.append("case strftime('%m', SQL_BILL_DATE_TIME) when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_BILL_DATE_TIME) as YEAR ");
		sb
				.append("from Sales_Bill_Line_Items   WHERE STATUS<>\"Cancelled\" AND SQL_BILL_DATE_TIME > 0 AND DATE_TIME >= ")
				.append(fromTime).append(" AND DATE_TIME <= ").append(toTime);
		sb
				.append(" GROUP BY  (strftime('%d', SQL_BILL_DATE_TIME) ||'  ' || strftime('%m', SQL_BILL_DATE_TIME)  ||'  ' ||strftime('%Y', SQL_BILL_DATE_TIME) )  ORDER BY  Date(SQL_Bill_Date_Time)  desc ) ");
		sb.append(" union ");
		sb
				.append("select (DATE ||'  ' || MONTH || '  ' ||  YEAR ) as MONTH from (select  strftime('%d', SQL_DATE_TIME) ");
		sb
				.append("as DATE,case strftime('%m', SQL_DATE_TIME) when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_DATE_TIME) as YEAR ");

		// Expense days are range-filtered on CREATION_DATE_TIME.
		sb
				.append(" from Booked_Expenses  WHERE  STATUS<>\"Cancelled\" AND SQL_DATE_TIME > 0 AND CREATION_DATE_TIME >= ")
				.append(fromTime).append(" AND CREATION_DATE_TIME <= ").append(
						toTime);
		sb
				.append(" GROUP BY  (strftime('%d', SQL_DATE_TIME) ||'  ' || strftime('%m', SQL_DATE_TIME)  ||'  ' ||strftime('%Y', SQL_DATE_TIME) )  ORDER BY  Date(SQL_Date_Time)  desc )) as BillsExpensesMonths) ");
		// ALLTableMonths holds one label per day that has any activity, and every later join is
		// anchored on it.
		sb.append("as ALLTableMonths");
		sb.append(" left join ");
		sb.append("(select (DATE ||'  ' || MONTH || '  ' ||  YEAR  ) ");
		sb.append("as MONTH1 , TAX_AMOUNT , REVENUE , COST_PRICE ");
		// Revenue and cost use the same per-line formulas as the monthly query, summed per day.
		sb
				.append("from (select  sum(AMOUNT) as AMOUNT ,sum(TAX_AMOUNT) as TAX_AMOUNT, SUM(((QUANTITY * PRICE_PER_UNIT) - DISCOUNT_AMOUNT ) ) ");
		sb.append("AS REVENUE, SUM((QUANTITY * AVG_PURCHASE_PRICE)) AS COST_PRICE, COUNT(DISTINCT BILL_ID) as NUMOFBILLS,strftime('%d', ");
		sb.append("SQL_BILL_DATE_TIME)  as DATE,case strftime('%m', ");
		sb
				.append("SQL_BILL_DATE_TIME) when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_BILL_DATE_TIME) as YEAR ");
		sb
				.append("from Sales_Bill_Line_Items   WHERE STATUS<>\"Cancelled\" AND SQL_BILL_DATE_TIME > 0 AND DATE_TIME >= ")
				.append(fromTime).append(" AND DATE_TIME <= ").append(toTime);
		// Days without sale lines get NULL totals here, which the coalesce layer turns into 0.
		sb
				.append("  GROUP BY  (strftime('%d', SQL_BILL_DATE_TIME) ||'  ' || strftime('%m', SQL_BILL_DATE_TIME)  ||'  ' ||strftime('%Y', SQL_BILL_DATE_TIME) )  ORDER BY  Date(SQL_Bill_Date_Time)  desc )) as SalesData  ON ALLTableMonths.Month=SalesData.Month1) as SalesJoinedData");
		sb.append(" left join ");
		sb.append("(select (DATE ||'  ' || MONTH || '  ' ||  YEAR  ) ");

		// Receipts are TYPE 1 action rows. They sum AMOUNT and count distinct REQ_ID values per
		// day.
		sb
				.append("as MONTH2 ,  NUMOFRECPTS, RECPTAMOUNT from (select  sum(AMOUNT) as RECPTAMOUNT ,COUNT(DISTINCT REQ_ID) as NUMOFRECPTS,strftime('%d', ")
				.append("SQL_DATE_TIME")
				.append(")  as DATE,case strftime('%m', ");
		sb.append("SQL_DATE_TIME");
		sb
				.append(") when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', ");
		sb.append("SQL_DATE_TIME");
		sb
				.append(") as YEAR from Sales_Action_Data   WHERE STATUS<>\"Cancelled\" ");
		sb.append(" AND TYPE = 1 AND SQL_DATE_TIME > 0 ");
		sb.append(" AND DATE_TIME >= ").append(fromTime);
		sb.append(" AND DATE_TIME <= ").append(toTime);
		sb
				.append(" GROUP BY  (strftime('%d', SQL_DATE_TIME) ||'  ' || strftime('%m', SQL_DATE_TIME)  ||'  ' ||strftime('%Y', SQL_DATE_TIME) )  ORDER BY  Date(SQL_Date_Time)  desc ) ) as ReceiptData ON  SalesJoinedData.Month=ReceiptData .Month2) as SaleRecptsJoinedData");
		sb.append(" left join ");

		// Withdrawals are TYPE 2 action rows, totalled per day in the same way.
		sb.append("(select (DATE ||'  ' || MONTH || '  ' ||  YEAR ) ");
		sb.append("as MONTH3 ,  NUMOFWDS,WDAMOUNT from (select  ");
		sb.append("sum(AMOUNT) as WDAMOUNT ,COUNT(DISTINCT REQ_ID) as NUMOFWDS,");
		sb.append("strftime('%d', SQL_DATE_TIME) ");
		sb.append("as DATE,case strftime('%m', ");
		sb.append("SQL_DATE_TIME) ");
		sb
				.append("when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', ");
		sb.append("SQL_DATE_TIME");
		sb
				.append(") as YEAR from Sales_Action_Data   WHERE STATUS<>\"Cancelled\" ");
		sb.append(" AND DATE_TIME >= ").append(fromTime);
		sb.append(" AND DATE_TIME <= ").append(toTime);
		sb.append(" AND TYPE = 2 ");
		sb.append(" AND SQL_DATE_TIME > 0 ");
		sb
				.append(" GROUP BY  (strftime('%d', SQL_DATE_TIME) ||'  ' || strftime('%m', SQL_DATE_TIME)  ||'  ' ||strftime('%Y', SQL_DATE_TIME) ) ");
		sb.append(" ORDER BY  Date(SQL_Date_Time) ");
		sb
				.append(" desc )) as WithDrawData ON  SaleRecptsJoinedData.Month=WithDrawData.Month3) as SalesRcptsWDsJoinedData ");
		sb.append(" left join ");
		// Expenses sum AMOUNT and count distinct ID values per day.
		sb.append("(select (DATE ||'  ' || MONTH || '  ' ||  YEAR ) ");
		sb.append("as MONTH4 ,  NUMOFEXPENSES,ExpenseAMOUNT from (select  ");
		sb.append("sum(AMOUNT) as ExpenseAMOUNT ,COUNT(DISTINCT ID) ");
		sb.append("as NUMOFEXPENSES,strftime('%d', SQL_DATE_TIME) ");
		sb.append("as DATE,case strftime('%m', SQL_DATE_TIME) ");
		sb
				.append("when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_DATE_TIME) as YEAR from Booked_Expenses   WHERE STATUS<>\"Cancelled\" AND SQL_DATE_TIME > 0 AND CREATION_DATE_TIME >= ")
				.append(fromTime).append(" AND CREATION_DATE_TIME <= ").append(
						toTime);
		sb
				.append(" GROUP BY  (strftime('%d', SQL_DATE_TIME) ||'  ' || strftime('%m', SQL_DATE_TIME)  ||'  ' ||strftime('%Y', SQL_DATE_TIME) )  ");
		sb.append("ORDER BY  Date(SQL_Date_Time)  desc )) as ExpensesData ");
		sb
				.append("ON  SalesRcptsWDsJoinedData.Month=ExpensesData.Month4) as SalesRecptsWdsExpensesJoinedData");
		sb.append(" left join ");
		// Here NUMOFBILLS counts distinct ID values in Sales_Bill_Data. This count, not the
		// sale-line count, becomes the day-wise NUMBER_OF_BILLS.
		sb.append("(select (DATE ||'  ' || MONTH || '  ' ||  YEAR ) ");
		sb.append("as MONTH5 ,  NUMOFBILLS,BILLAMOUNT , ");
		sb
				.append("BILLDISCOUNTAMOUNT from (select  sum(BILL_AMOUNT) as BILLAMOUNT  , sum(BILL_DISCOUNT_AMOUNT)");
		sb
				.append(" as BILLDISCOUNTAMOUNT  ,COUNT(DISTINCT ID) as NUMOFBILLS,strftime('%d', ");
		sb.append("SQL_BILL_DATE_TIME");
		sb
				.append(") as DATE,case strftime('%m', SQL_BILL_DATE_TIME) when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end as MONTH ,strftime('%Y', SQL_BILL_DATE_TIME) as YEAR ");
		sb
				.append("from Sales_Bill_Data   WHERE STATUS<>\"Cancelled\" AND SQL_BILL_DATE_TIME > 0");
		sb.append(" AND DATE_TIME >= ").append(fromTime);
		sb.append(" AND DATE_TIME <= ").append(toTime);
		sb
				.append(" GROUP BY  (strftime('%d', SQL_BILL_DATE_TIME) ||'  ' || strftime('%m', SQL_BILL_DATE_TIME)  ||'  ' ||strftime('%Y', ");
		sb
				.append("SQL_BILL_DATE_TIME) )  ORDER BY  Date(SQL_BILL_DATE_TIME) ");
		sb.append(" desc )) as BillsData ");
		sb
				.append("ON  SalesRecptsWdsExpensesJoinedData.Month=BillsData.Month5) as SalesRecptsWdsExpensesBillsJoinedData");
		// The caller runs this string and reads one row per active day in the range.
		return sb.toString();
	}
}

/*
 * Shows receipt totals grouped by day for the filter passed in the "FILTER_DATA" extra, and lets
 * the user drill from a day into another report level. onCreate builds the optional header and a
 * More/Back button bar, then marks level 1 as completed and pushes it onto the filter's drill
 * path. It then runs the SQL from buildQuery and hands the rows to the list adapter. Tapping a row
 * clones the filter and narrows the copy to that day, then either opens the single pending report
 * or asks which one to open. onBackPressed undoes the level-1 marks before finishing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class DateWiseReceipts extends TycoonListActivity
{
    /**
     * Rows returned by fetchMonthlyTotals; the same list is handed to the adapter, so the adapter
     * reads these objects directly.
     */
    ArrayList receipts;
    DateWiseReceiptsAdapter adapter;
    /**
     * The incoming filter. onCreate and onBackPressed change it in place, and the row-click code
     * clones it rather than changing it.
     */
    FilterData filter;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);

        // When isSpecialPlan is true, setupDefaults runs before any view is built.
        if(ReceiptPrinter.getInstance().isSpecialPlan(DateWiseReceipts.this))
        {
            ReceiptPrinter.getInstance().setupDefaults();
        }

        LinearLayout mainArea = (LinearLayout) findViewById(R.id.mainRegion);

        // The bubbleman_reports resource string is parsed as an integer; only the value 1 shows
        // the header tab, any other number hides the region, and a non-numeric string throws
        // NumberFormatException.
        if(Integer.parseInt(getResources().getString(R.string.bubbleman_reports)) == 1)
        {
            View tab = ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle().toString(), null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT,
                                                                          LinearLayout.LayoutParams.FILL_PARENT );
            mainArea.addView(tab, lp);
        }
        else
        {
            mainArea.setVisibility(View.GONE);
        }
        
        DateWiseOptionsClickListener optionsListener = new DateWiseOptionsClickListener(this);
        DateWiseBackClickListener backListener = new DateWiseBackClickListener(this);
        // Passes 1, -1, 1 with the labels "More", none and "Back"; only the first and third
        // buttons get listeners.
        View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 
                                                          1,
                                                          -1, 
                                                          1,
                                                          "More",
                                                          null,
                                                          "Back",
                                                          optionsListener,
                                                          null, //no action for the second button
                                                          backListener);
        LinearLayout actionbarArea = (LinearLayout) findViewById(R.id.actionBarRegion);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT,
                                                                      LinearLayout.LayoutParams.FILL_PARENT );
        actionbarArea.addView(buttonBar, lp);
        
        // Mark the date level as the current one
        filter = (FilterData) getIntent().getParcelableExtra("FILTER_DATA");
        // Level 1 is the date level. Marking it completed removes it from getPendingLevels, and
        // pushing it onto the drill path lets buildBreadcrumb see it; onBackPressed reverses both.
        // If the extra is missing, filter is null and this line throws.
        filter.setLevelCompleted(1, true);
        filter.setReportType(1);
        filter.updateDrillPath(1, true);
        // With report type 1, getTitleSuffix gives " - Date Wise", so the title reads "Receipts
        // Report - Date Wise".
        setTitle("Receipts Report"+filter.getTitleSuffix());

        TextView locationBanner = (TextView) findViewById(R.id.filterLocation);
        // The banner keeps its layout visibility when the breadcrumb is blank, for example when
        // the drill path holds only this screen's entry, because buildBreadcrumb skips the last
        // entry.
        if(filter.buildBreadcrumb(this).trim().length() > 0)
        {
            locationBanner.setVisibility(View.VISIBLE);
            locationBanner.setText(filter.buildBreadcrumb(this));
        }

        // Get Data
        receipts = DataManager.getInstance().getDatabase().fetchMonthlyTotals(buildQuery(filter));

        // The adapter receives this activity twice, once as context and once as the owner, along
        // with the fetched rows.
        adapter = new DateWiseReceiptsAdapter(this, this, receipts);
        setListAdapter(adapter);        
    }

    /**
     * Handle list item clicks
     */
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);

        // The tapped row; its getStartTime supplies the day used to narrow the cloned filter.
        OrderFormSettings selectedItem = (OrderFormSettings) getListAdapter().getItem(position);

        // getPendingLevels is rebuilt on every call from the levelCompleted table. Because
        // onCreate marked level 1, it holds only levels other than the date level that are still
        // false.
        if(filter.getPendingLevels().length == 0)
        {
            // All Filter Levels are Completed.
            // Simply Stay on the same Screen
            return;
        }
        else if(filter.getPendingLevels().length == 1)
        {
            // There is only One Drill Level Exists.
            // Pass the same to the Next Activity
            // But change the filter data accordingly.
            FilterData queryData = null;
            // Any exception here is printed, and the switch below still runs with whatever
            // queryData holds.
            try
            {
                // clone() copies the flags, dates, report type, selection tables and drill path,
                // so narrowing the copy leaves filter unchanged.
                queryData = (FilterData) filter.clone();
                // Date
                queryData.setFromDate(ReceiptPrinter.getInstance().startOfDayMillis(selectedItem.getStartTime()));
                queryData.setToDate(ReceiptPrinter.getInstance().endOfDayMillis(selectedItem.getStartTime()));
                // Clearing allDates makes buildQuery add the DATE_TIME bounds, so the next screen
                // covers only the tapped day.
                queryData.setAllDates(false);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // The one pending level picks the next screen; the codes are the reportTypes indexes,
            // and any other code starts nothing.
            switch(filter.getPendingLevels()[0])
            {
                // Receipt Wise
                case 0:
                    startActivity(new Intent(DateWiseReceipts.this, ReceiptsList.class).putExtra("FILTER_DATA", queryData));
                    break;

                // Date Wise
                case 1:
                    startActivity(new Intent(DateWiseReceipts.this, DateWiseReceipts.class).putExtra("FILTER_DATA", queryData));
                    break;

                // Client Wise
                case 2:
                    startActivity(new Intent(DateWiseReceipts.this, ClientWiseReceipts.class).putExtra("FILTER_DATA", queryData));
                    break;

                // Status Wise
                case 3:
                    startActivity(new Intent(DateWiseReceipts.this, StatusWiseReceipts.class).putExtra("FILTER_DATA", queryData));
                    break;

                // Payment Wise
                case 4:
                    startActivity(new Intent(DateWiseReceipts.this, PaymentModeWiseReceipts.class).putExtra("FILTER_DATA", queryData));
                    break;

                default:
                    break;
            }
        }
        else
        {
            // There are More Drill Levels are Pending.
            // Let the User Know about the Level to which he wants to go.
            String[] types = new String[filter.getPendingLevels().length];
            // When several levels are pending, their names are taken from reportTypes in the order
            // getPendingLevels returns them; for example, pending {0, 2} gives "Receipts" and
            // "Client".
            for(int i=0; i<filter.getPendingLevels().length; i++)
            {
                types[i] = FilterData.getReportTypeName(filter.getPendingLevels()[i]);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Report By");
            // The dialog calls the navigation listener with the index of the chosen entry in
            // types, and that listener is also given the tapped row.
            builder.setItems(types, new DateWiseNavigationListener(this, selectedItem));
            builder.setNegativeButton("Cancel", new DateWiseCancelListener(this));
            builder.show();
        }
    }

    /**
     * Override this method to handle different requestCodes created by the application. Use the response code to handle the result
     * of these various request calls.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);        
        // Request codes 1024, 1025 and 1026 start the export, the export with status, and the
        // share task; each runs only on RESULT_OK, and other codes are ignored.
        switch(requestCode)
        {
            case 1024:
                if(resultCode == RESULT_OK)
                {
                    ReportExportTask task = new ReportExportTask(this);
                    // The export and share tasks get a single null argument, while the status
                    // export at 1025 gets an empty string.
                    task.execute(new String[] {null});
                }
                break;

            case 1025:
                if(resultCode == RESULT_OK)
                {
                    ReportExportWithStatusTask task = new ReportExportWithStatusTask(this);
                    task.execute(new String[] {""});
                }
                break;

            case 1026:
                if(resultCode == RESULT_OK)
                {
                    ReportShareTask task = new ReportShareTask(this);
                    task.execute(new String[] {null});
                }
                break;
        }
    }

    /**
     * Builds "SELECT SUM(AMOUNT),DATE FROM" the table that DataTableNames gives for 17, restricted
     * to TYPE "1" and to the filter's conditions, grouped by DATE with the newest first. Example:
     * with allDates false, fromDate 100, toDate 200 and every other flag true, the result is ...
     * WHERE TYPE = "1" AND DATE_TIME >= 100 AND DATE_TIME <= 200 GROUP BY DATE ORDER BY DATE DESC.
     */
    private static String buildQuery(FilterData filter)
    {
        StringBuffer queryBuffer = new StringBuffer();

        queryBuffer.append("SELECT ");
        {
            queryBuffer.append("SUM(");
            {
                queryBuffer.append("AMOUNT");
            }
            queryBuffer.append(")");
            queryBuffer.append(",");
            queryBuffer.append("DATE");
        }
        queryBuffer.append(" FROM ");
        queryBuffer.append(DataTableNames.getTableName(17));
        queryBuffer.append(" WHERE ");
        {
            queryBuffer.append("TYPE");
            queryBuffer.append(" = ");
            queryBuffer.append("\"").append(1).append("\"");

            // Both bounds are inclusive and are appended as raw long values.
            if(!filter.getAllDates())
            {
                queryBuffer.append(" AND ");
                queryBuffer.append("DATE_TIME");
                queryBuffer.append(" >= ");
                queryBuffer.append(filter.getFromDate());
                queryBuffer.append(" AND ");
                queryBuffer.append("DATE_TIME");
                queryBuffer.append(" <= ");
                queryBuffer.append(filter.getToDate());
            }

            if(!filter.getAllTycoons())
            {
                queryBuffer.append(" AND ");
                queryBuffer.append("TO_TYCOON");
                queryBuffer.append(" IN ");
                queryBuffer.append(" ( ");

                // Tycoon ids are the keys of selectedTycoons, each passed through quote.
                // Pre-incrementing count puts " , " before every id except the first.
                Enumeration tycoonIdsEnum = filter.getSelectedTycoons().keys();
                int count = 0;
                while(tycoonIdsEnum.hasMoreElements())
                {
                    String tycoonId = (String) tycoonIdsEnum.nextElement();
                    if(++count > 1)
                    {
                        queryBuffer.append(" , ");
                    }
                    queryBuffer.append(ReceiptPrinter.getInstance().quote(tycoonId));
                }

                queryBuffer.append(" ) ");
            }

            if(!filter.getAllStatuses())
            {
                queryBuffer.append(" AND ");
                queryBuffer.append("STATUS");
                queryBuffer.append(" IN ");
                queryBuffer.append(" ( ");

                Enumeration statuseCodesEnum = filter.getSelectedStatuses().keys();
                int count = 0;
                while(statuseCodesEnum.hasMoreElements())
                {
                    String statusCode = (String) statuseCodesEnum.nextElement();
                    if(++count > 1)
                    {
                        queryBuffer.append(" , ");
                    }
                    queryBuffer.append(ReceiptPrinter.getInstance().quote(statusCode));
                }

                queryBuffer.append(" ) ");
            }

            if(!filter.getAllPaymentModes())
            {
                queryBuffer.append(" AND ");
                queryBuffer.append("PAYMENT_TYPE");
                queryBuffer.append(" IN ");
                queryBuffer.append(" ( ");

                Enumeration paymentModesEnum = filter.getSelectedPaymentModes().keys();
                int count = 0;
                while(paymentModesEnum.hasMoreElements())
                {
                    // Payment-mode keys are Integer codes and are appended bare, without quote.
                    Object paymentMode = paymentModesEnum.nextElement();
                    if(++count > 1)
                    {
                        queryBuffer.append(" , ");
                    }
                    queryBuffer.append(paymentMode);
                }

                queryBuffer.append(" ) ");
            }
        }
        // GROUP BY gives one summed row per DATE value, and DESC lists the latest first.
        queryBuffer.append(" GROUP BY ").append("DATE");
        queryBuffer.append(" ORDER BY ").append("DATE");
        queryBuffer.append(" DESC");
        return queryBuffer.toString();
    }

    /**
     * Holds the same TYPE, tycoon, status and payment-mode conditions as buildQuery, without the
     * date range and without SELECT, GROUP BY or ORDER BY. It is package-visible and static.
     */
    static String buildWhereClause(FilterData filter)
    {
        StringBuffer queryBuffer = new StringBuffer();

        queryBuffer.append("TYPE");
        queryBuffer.append(" = ");
        queryBuffer.append("\"").append(1).append("\"");

        if(!filter.getAllTycoons())
        {
            queryBuffer.append(" AND ");
            queryBuffer.append("TO_TYCOON");
            queryBuffer.append(" IN ");
            queryBuffer.append(" ( ");

            Enumeration tycoonIdsEnum = filter.getSelectedTycoons().keys();
            int count = 0;
            while(tycoonIdsEnum.hasMoreElements())
            {
                String tycoonId = (String) tycoonIdsEnum.nextElement();
                if(++count > 1)
                {
                    queryBuffer.append(" , ");
                }
                queryBuffer.append(ReceiptPrinter.getInstance().quote(tycoonId));
            }

            queryBuffer.append(" ) ");
        }

        if(!filter.getAllStatuses())
        {
            queryBuffer.append(" AND ");
            queryBuffer.append("STATUS");
            queryBuffer.append(" IN ");
            queryBuffer.append(" ( ");

            Enumeration statuseCodesEnum = filter.getSelectedStatuses().keys();
            int count = 0;
            while(statuseCodesEnum.hasMoreElements())
            {
                String statusCode = (String) statuseCodesEnum.nextElement();
                if(++count > 1)
                {
                    queryBuffer.append(" , ");
                }
                queryBuffer.append(ReceiptPrinter.getInstance().quote(statusCode));
            }

            queryBuffer.append(" ) ");
        }

        if(!filter.getAllPaymentModes())
        {
            queryBuffer.append(" AND ");
            queryBuffer.append("PAYMENT_TYPE");
            queryBuffer.append(" IN ");
            queryBuffer.append(" ( ");

            Enumeration paymentModesEnum = filter.getSelectedPaymentModes().keys();
            int count = 0;
            while(paymentModesEnum.hasMoreElements())
            {
                Object paymentMode = paymentModesEnum.nextElement();
                if(++count > 1)
                {
                    queryBuffer.append(" , ");
                }
                queryBuffer.append(paymentMode);
            }

            queryBuffer.append(" ) ");
        }
        return queryBuffer.toString();
    }


    /**
     * When the user presses the back key
     */
    public void onBackPressed()
    {
        // Undoes what onCreate set: clears the level-1 completed flag and removes the last
        // drill-path entry, which onCreate pushed.
        filter.setLevelCompleted(1, false);
        filter.updateDrillPath(1, false);
        finish();
    }
}

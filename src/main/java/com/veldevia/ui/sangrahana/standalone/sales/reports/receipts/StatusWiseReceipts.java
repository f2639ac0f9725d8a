/*
 * Shows receipt totals per status for the filter passed in the "FILTER_DATA" extra and lets the
 * user drill down from a status row. onCreate marks level 3 done on that filter, sets the title
 * and breadcrumb, runs buildStatusSummaryQuery and lists the rows. A row click narrows a copy of
 * the filter to that status and opens the next pending level, either directly when only one
 * remains or through a chooser dialog. Back undoes the level-3 marks before finishing, and results
 * for request codes 1024 to 1026 start the export and send tasks.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class StatusWiseReceipts extends TycoonListActivity {
    /**
     * Summary rows from fetchYearlyTotals; on click, each row item is cast to OrderFormSettings.
     */
    ArrayList receipts;

    FilterData filter;

    StatusWiseReceiptsAdapter adapter;

    @ Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receipt_status_report);

        ReceiptPrinter.getInstance();
        if(ReceiptPrinter.isSpecialPlan(StatusWiseReceipts.this)){
            ReceiptPrinter.getInstance();
            ReceiptPrinter.setupDefaults();
        }
        LinearLayout logosContainer = (LinearLayout) findViewById(R.id.logos);
        if (Integer.parseInt(getResources().getString(R.string.isExternalFeedback_pos)) == 1){
            ReceiptPrinter.getInstance();
            logosContainer.addView(ReceiptPrinter.createIconMessageView(this,-1, getTitle().toString(), null),new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        }else{
            logosContainer.setVisibility(View.GONE); 
        }

        ReceiptPrinter.getInstance();
        // Button bar with "More" handled by StatusWiseReceiptsMenuClickListener and "Back" by
        // CloseButtonListener.
        View modeSelector = ReceiptPrinter.createThreeButtonBar(this, 1, -1, 1, "More",null, "Back", new StatusWiseReceiptsMenuClickListener(this, (byte) 0), null, new CloseButtonListener(this, (byte) 0));
        LinearLayout modeSelectorContainer = (LinearLayout) findViewById(R.id.mode_selector);
        modeSelectorContainer.addView(modeSelector,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        // Level 3 is the status level. It is marked completed, set as the report type and recorded
        // in the drill path; onBackPressed reverses the first and last of these.
        filter = (FilterData)getIntent().getParcelableExtra("FILTER_DATA");
        filter.setLevelCompleted(3, true);
        filter.setReportType(3);
        filter.updateDrillPath(3, true);
        setTitle( (new StringBuilder("Receipts Report")).append( filter.getTitleSuffix() ).toString() );

        TextView breadcrumbArea = (TextView)findViewById(R.id.breadcrumb);
        // The breadcrumb is shown only when it has non-blank text; otherwise the view keeps its
        // layout visibility.
        if(filter.buildBreadcrumb(this).trim().length() > 0) {
            breadcrumbArea.setVisibility(View.VISIBLE);
            breadcrumbArea.setText(filter.buildBreadcrumb(this));
        }

        // The query sums amounts grouped by status, so each list row is one status with its total.
        receipts = DataManager.getInstance().getDatabase().fetchYearlyTotals( buildStatusSummaryQuery(filter) );

        adapter = new StatusWiseReceiptsAdapter(StatusWiseReceipts.this, StatusWiseReceipts.this, receipts);
        setListAdapter(adapter);
    }

    @ Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        super.onListItemClick(list, view, position, id);
        OrderFormSettings statusSummary = (OrderFormSettings)getListAdapter().getItem(position);

        // With no pending levels the click does nothing; a single level opens at once, and several
        // show a chooser.
        if(filter.getPendingLevels().length != 0) {
            if(filter.getPendingLevels().length == 1) {
                FilterData f = null;
                try {
                    // The clone keeps this screen's filter unchanged. The copy is narrowed to the
                    // clicked status, whose label serves as both key and display name.
                    f = (FilterData)filter.clone();
                    f.clearStatuses();
                    f.addStatus(statusSummary.getExecuteLabel(), statusSummary.getExecuteLabel() );
                    f.setAllStatuses(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Codes 0 to 4 map to the list, date, client, status and payment-mode screens.
                switch(filter.getPendingLevels()[0]) {
                case 0: 
                    startActivity(new Intent( this, ReceiptsList.class ).putExtra("FILTER_DATA", f ) );
                    break;
                case 1: 
                    startActivity(new Intent( this, DateWiseReceipts.class ).putExtra("FILTER_DATA", f ) );
                    break;
                case 2: 
                    startActivity(new Intent( this, ClientWiseReceipts.class ).putExtra("FILTER_DATA", f ) );
                    break;
                case 3: 
                    startActivity(new Intent( this, StatusWiseReceipts.class ).putExtra("FILTER_DATA", f ) );	
                    break;
                case 4: 
                    startActivity(new Intent( this, PaymentModeWiseReceipts.class ).putExtra("FILTER_DATA", f ) );
                    break;
                }

            } else {

                // Item i of the chooser is the report-type name of pending level i, in the same
                // order.
                String[] items = new String[filter.getPendingLevels().length];
                for(int i = 0;i<filter.getPendingLevels().length;i++) {
                    items[i] = FilterData.getReportTypeName(filter.getPendingLevels()[i]);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Report By");
                builder.setItems(items, new ReportTypeNavigationListener(this, statusSummary));
                builder.setNegativeButton("Cancel", new DismissDialogListener2(this));
                builder.show();

            }
        }
    }

    @ Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code starts its own background task only when the called screen returns
        // RESULT_OK; other codes and results are ignored.
        switch(requestCode) {
        case 1024:
            if(resultCode == RESULT_OK) {
                StatusWiseExportTask createTask = new StatusWiseExportTask(this, (byte) 0);
                // The export and export-and-share tasks receive a single null argument; the send
                // task receives a single empty string.
                createTask.execute(new String[] {
                        null
                } );
            }
            break;
        case 1025:
            if(resultCode == RESULT_OK) {
                StatusWiseSendTask sendTask = new StatusWiseSendTask(this, (byte) 0);
                sendTask.execute(new String[] { "" } );
            }
            break;
        case 1026:
            if(resultCode == RESULT_OK) {
                StatusWiseExportAndShareTask task = new StatusWiseExportAndShareTask(this, (byte) 0);
                task.execute(new String[] {
                        null
                } );
            }
            break;
        }
    }

    /**
     * Builds a SELECT that sums AMOUNT per STATUS over rows of table 17 with TYPE "1". An AND
     * condition is added for each filter group not set to all, and rows are sorted by DATE
     * descending. Example: dates 1000 to 2000, client "7", and all statuses and modes give WHERE
     * TYPE = "1" AND DATE_TIME >= 1000 AND DATE_TIME <= 2000 AND TO_TYCOON IN ( 7 as quoted )
     * GROUP BY STATUS ORDER BY DATE DESC.
     */
    private static String buildStatusSummaryQuery(FilterData f) {
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT ");
        sb.append("SUM(");
        sb.append("AMOUNT");
        sb.append(")");
        sb.append(",");
        sb.append("STATUS");
        sb.append(" FROM ");
        sb.append(DataTableNames.getTableName(17));				
        sb.append(" WHERE ");
        sb.append("TYPE");
        sb.append(" = ");
        sb.append("\"");
        sb.append(1);
        sb.append("\"");

        if(!f.getAllDates()) {
            sb.append(" AND ");
            sb.append("DATE_TIME");
            sb.append(" >= ");
            sb.append(f.getFromDate() );
            sb.append(" AND ");
            sb.append("DATE_TIME");
            sb.append(" <= ");
            sb.append(f.getToDate() );
        }
        if(!f.getAllTycoons()) {
            sb.append(" AND ");
            sb.append("TO_TYCOON");
            sb.append(" IN ");
            sb.append(" ( ");
            Enumeration tycoonIds = f.getSelectedTycoons().keys();
            int count=0;
            // The counter puts a comma before every id except the first. Ids go through
            // ReceiptPrinter's quote in the order the key enumeration yields them.
            while(tycoonIds.hasMoreElements()) {
                count++;
                if(count>1) {
                    sb.append(" , ");
                }
                sb.append(ReceiptPrinter.getInstance().quote( (String)tycoonIds.nextElement() ) );	
            }                
            sb.append(" ) ");
        }

        if(!f.getAllStatuses()) {
            sb.append(" AND ");
            sb.append("STATUS");
            sb.append(" IN ");
            sb.append(" ( ");
            Enumeration statuses = f.getSelectedStatuses().keys();
            int statusCount=0;
            while(statuses.hasMoreElements()) {
                statusCount++;
                if(statusCount>1) {
                    sb.append(" , ");
                }
                sb.append(ReceiptPrinter.getInstance().quote( (String)statuses.nextElement() ) );	
            }	
            sb.append(" ) ");
        }
        // Payment-mode keys are appended in their string form without quoting, unlike client ids
        // and statuses.
        if(!f.allPaymentModes) {
            sb.append(" AND ");
            sb.append("PAYMENT_TYPE");
            sb.append(" IN ");
            sb.append(" ( ");
            Enumeration paymentModes = f.getSelectedPaymentModes().keys();
            int paymentMode=0;
            while(paymentModes.hasMoreElements()) {
                paymentMode++;
                if(paymentMode>1) {
                    sb.append(" , ");
                }
                sb.append(paymentModes.nextElement());	
            }	
            sb.append(" ) ");
        }
        sb.append(" GROUP BY ");
        sb.append("STATUS");
        sb.append(" ORDER BY ");
        sb.append("DATE");
        sb.append(" DESC");
        return sb.toString();
    }

    /**
     * Returns only the condition text, without the WHERE keyword. It uses the same TYPE, date,
     * client and payment-mode rules as buildStatusSummaryQuery, but has no status condition and no
     * grouping or ordering.
     */
    static String buildFilterClause(FilterData f) {

        StringBuffer sb = new StringBuffer();
        sb.append("TYPE");
        sb.append(" = ");
        sb.append("\"");
        sb.append(1);
        sb.append("\"");

        if(!f.getAllDates()) {
            sb.append(" AND ");
            sb.append("DATE_TIME");
            sb.append(" >= ");
            sb.append(f.getFromDate() );
            sb.append(" AND ");
            sb.append("DATE_TIME");
            sb.append(" <= ");
            sb.append(f.getToDate() );
        }
        if(!f.getAllTycoons()) {
            sb.append(" AND ");
            sb.append("TO_TYCOON");
            sb.append(" IN ");
            sb.append(" ( ");
            Enumeration tycoonIds = f.getSelectedTycoons().keys();
            int count=0;
            while(tycoonIds.hasMoreElements()) {
                count++;
                if(count>1) {
                    sb.append(" , ");
                }
                sb.append(ReceiptPrinter.getInstance().quote( (String)tycoonIds.nextElement() ) );	
            }                
            sb.append(" ) ");
        }

        if(!f.allPaymentModes) {
            sb.append(" AND ");
            sb.append("PAYMENT_TYPE");
            sb.append(" IN ");
            sb.append(" ( ");
            Enumeration paymentModes = f.getSelectedPaymentModes().keys();
            int paymentMode=0;
            while(paymentModes.hasMoreElements()) {
                paymentMode++;
                if(paymentMode>1) {
                    sb.append(" , ");
                }
                sb.append(paymentModes.nextElement());	
            }	
            sb.append(" ) ");
        }        
        return sb.toString();
    }

    @ Override
    public void onBackPressed() {
        filter.setLevelCompleted(3,false);
        filter.updateDrillPath(3,false);
        finish();	
    }

}

/*
 * Lists the bills chosen by the FilterData passed in the launching intent under FILTER_DATA.
 * onCreate saves the caller's flags for groups 1 to 4 and forces groups 0 to 4 on. It then builds
 * a selection with buildFilterQuery and loads the matching bills, newest first, into a
 * BillRowAdapter. Tapping a row opens SalesBillDetails with actions disabled, request codes 1024
 * to 1027 returned with RESULT_OK each start an export task, and onBackPressed puts the group
 * flags back before finishing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.SalesBillDetails;

import java.util.ArrayList;
import java.util.Enumeration;

public class BillsList extends TycoonListActivity
{

    public BillsList()
    {
        // Projection passed to queryRecords in onCreate; it is set in the constructor so it exists
        // before onCreate runs.
        columns = (new String[] {
            "BILL_NUMBER", "AGENT_BILL_NUMBER", "DUE_DATE", "BILL_ID", "STATUS", "BALANCE_AMOUNT", "BILL_AMOUNT", "BILL_DATE", "DATE_TIME", "CLIENT_NAME", 
            "BILL_TYPE"
        });
        agentsSelected = false;
        paymentTypeSelected = false;
        statusSelected = false;
        flatSelected = false;
    }

    // Builds the selection for the bills query from the chosen filters.
    private static String buildFilterQuery(FilterData data)
    {
        // Comma counter used only by the STATUS clause; the type and client clauses keep their own
        // local counters.
        int i = 0;
        StringBuffer buffer = new StringBuffer();
        // The base condition drops zero-amount bills and lets each optional clause below start
        // with AND, whatever combination of filters is active.
        buffer.append("BILL_AMOUNT");
        buffer.append("<>");
        buffer.append(" 0 ");
        // Both bounds are inclusive and appended as plain values: with from 1000 and to 2000 the
        // text becomes " AND DATE_TIME >= 1000 AND DATE_TIME <= 2000".
        if(!data.isDateAll())
        {
            buffer.append(" AND ");
            buffer.append("DATE_TIME");
            buffer.append(" >= ");
            buffer.append(data.getDateFrom());
            buffer.append(" AND ");
            buffer.append("DATE_TIME");
            buffer.append(" <= ");
            buffer.append(data.getDateTo());
        }
        if(!data.isTypeAll())
        {
            buffer.append(" AND ");
            buffer.append("BILL_TYPE");
            buffer.append(" IN ");
            buffer.append(" ( ");
            // Type keys go in unquoted, in the map's enumeration order: keys 1 and 2 give " AND
            // BILL_TYPE IN  ( 1 , 2 ) ".
            Enumeration enumeration = data.getTypeMap().keys();
            int j = 0;
            while(enumeration.hasMoreElements())
            {
                if(++j > 1)
                    buffer.append(" , ");
                buffer.append(enumeration.nextElement());
            }
            buffer.append(" ) ");
        }
        if(!data.isClientAll())
        {
            buffer.append(" AND ");
            buffer.append("TO_TYCOON");
            buffer.append(" IN ");
            buffer.append(" ( ");
            // Client keys are cast to String, and each is passed through ReceiptPrinter's quote
            // before being matched against TO_TYCOON.
            Enumeration enumeration = data.getClientMap().keys();
            int j = 0;
            while(enumeration.hasMoreElements())
            {
                j++;
                if(j > 1)
                    buffer.append(" , ");
                buffer.append(ReceiptPrinter.getInstance().quote((String)enumeration.nextElement()));
            }
            buffer.append(" ) ");
        }
        if(!data.isStatusAll())
        {
            buffer.append(" AND ");
            buffer.append("STATUS");
            buffer.append(" IN ");
            buffer.append(" ( ");
            // Status keys are handled like client keys: each is cast to String, quoted and
            // separated by commas.
            Enumeration enumeration = data.getStatusMap().keys();
            while(enumeration.hasMoreElements())
            {
                if(++i > 1)
                    buffer.append(" , ");
                buffer.append(ReceiptPrinter.getInstance().quote((String)enumeration.nextElement()));
            }
            buffer.append(" ) ");
        }
        return buffer.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Each handled code runs its task only when the result is RESULT_OK, and unknown codes or
        // cancelled results return without doing anything. Code 1025 passes an empty string as the
        // task argument, while the others pass null.
        switch(requestCode)
        {
        default:
            return;

        case 1024: 
            if(resultCode == RESULT_OK)
                (new BillsListExporter(this)).execute(new String[] {
                    null
                });
            return;

        case 1025: 
            if(resultCode == RESULT_OK)
                (new BillsListExportTask(this)).execute(new String[] {
                    ""
                });
            return;

        case 1026: 
            if(resultCode == RESULT_OK)
                (new BillsListOpenExportTask(this)).execute(new String[] {
                    null
                });
            return;

        case 1027: 
            if(resultCode == RESULT_OK)
                (new BillsListShareExportTask(this)).execute(new String[] {
                    null
                });
            return;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Group 0 is always cleared. Groups 3, 2, 4 and 1 were forced on in onCreate, so clearing
        // only those that were off on entry leaves each with its value from before this screen
        // opened.
        filterData.setGroupFlag(0, false);
        if(!agentsSelected)
            filterData.setGroupFlag(3, false);
        if(!paymentTypeSelected)
            filterData.setGroupFlag(2, false);
        if(!statusSelected)
            filterData.setGroupFlag(4, false);
        if(!flatSelected)
            filterData.setGroupFlag(1, false);
        filterData.pushGroup(0, false);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(0x7f0300a6);
        if(ReceiptPrinter.getInstance().isSpecialPlan(this))
        {
            ReceiptPrinter.getInstance().setupDefaults();
            ReceiptPrinter.getInstance().setupDefaults();
        }
        LinearLayout linearlayout = (LinearLayout)findViewById(0x7f0c0014);
        // The header is added only when this string resource parses to 1; otherwise the container
        // is hidden. A non-numeric value makes parseInt throw.
        if(Integer.parseInt(getResources().getString(0x7f06001c)) == 1)
            linearlayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, 0xffffffff, getTitle().toString(), null), new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        else
            linearlayout.setVisibility(View.GONE);
        // The bar's first button, labeled More, goes to BillsListMenuClickListener, and the third,
        // labeled Back, goes to BillsListCloseListener; the middle slot gets no label or listener.
        View view = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new BillsListMenuClickListener(this), null, new BillsListCloseListener(this));
        ((LinearLayout)findViewById(0x7f0c0000)).addView(view, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        // The intent must carry FilterData under FILTER_DATA, and its group flag list must hold
        // Boolean values at indexes 1 to 4; otherwise the reads below throw.
        filterData = (FilterData)getIntent().getParcelableExtra("FILTER_DATA");
        // Remember the caller's group flags; onBackPressed restores them.
        agentsSelected = ((Boolean)filterData.getGroupFlags().get(3)).booleanValue();
        paymentTypeSelected = ((Boolean)filterData.getGroupFlags().get(2)).booleanValue();
        statusSelected = ((Boolean)filterData.getGroupFlags().get(4)).booleanValue();
        flatSelected = ((Boolean)filterData.getGroupFlags().get(1)).booleanValue();
        // All five groups are switched on, and the report type is set, before the title suffix and
        // filter description are read from filterData.
        filterData.setGroupFlag(0, true);
        filterData.setGroupFlag(3, true);
        filterData.setGroupFlag(2, true);
        filterData.setGroupFlag(4, true);
        filterData.setGroupFlag(1, true);
        filterData.setReportType(0);
        filterData.pushGroup(0, true);
        setTitle((new StringBuilder("Bills Report")).append(filterData.getReportSuffix()).toString());
        TextView textview = (TextView)findViewById(0x7f0c0563);
        // The filter description is shown only when it is not blank.
        if(filterData.describeFilter(this).trim().length() > 0)
        {
            textview.setVisibility(View.VISIBLE);
            textview.setText(filterData.describeFilter(this));
        }
        try
        {
            // Record type 15 is queried with the built selection, no selection arguments and the
            // newest DATE_TIME first. On an exception the user sees a toast and bills stays null.
            bills = DataManager.getInstance().getDatabase().queryRecords(this, 15, columns, buildFilterQuery(filterData), null, "DATE_TIME DESC");
        }
        catch(Exception exception)
        {
            ReceiptPrinter.getInstance().showLongToast(this, "Unable to load bills");
        }
        // A failed query and a null result both end up as an empty list, so the adapter always
        // receives a list.
        if(bills == null)
            bills = new ArrayList();
        adapter = new BillRowAdapter(this, this, bills);
        setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView listview, View view, int i, long l)
    {
        super.onListItemClick(listview, view, i, l);
        // The clicked row's Bill supplies the BILL_ID extra through getChequeNo, and
        // ACTIONS_DISABLED is always sent as true from this list.
        Bill bill = (Bill)listview.getItemAtPosition(i);
        Intent intent = new Intent(this, SalesBillDetails.class);
        intent.putExtra("BILL_ID", bill.getChequeNo());
        intent.putExtra("ACTIONS_DISABLED", true);
        startActivity(intent);
    }

    BillRowAdapter adapter;
    /**
     * Rows shown by the adapter: the query result, or an empty list if the query failed or
     * returned null.
     */
    ArrayList bills;
    String columns[];
    /**
     * Flags for groups 3, 2, 4 and 1 as they were when onCreate read them; onBackPressed uses them
     * to undo the forced settings.
     */
    boolean agentsSelected;
    boolean paymentTypeSelected;
    boolean statusSelected;
    boolean flatSelected;
    FilterData filterData;
}

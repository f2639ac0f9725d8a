/*
 * Lists one client's unpaid receivables grouped by due date and lets the user narrow them to a
 * date range. It also handles report request codes that start background tasks or write a
 * spreadsheet and open it. onCreate keeps the client from the extras, builds the base SQL into
 * query and calls loadBills. A filter result runs its own range-limited SQL, while onRestart and
 * loadBills always return to the base query and clear the filter. The bills list is shared: the
 * adapter shows it, the print branch writes it, and onRestart sums it for the total.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.ui.activity.TycoonListActivity;

import java.io.File;
import java.util.ArrayList;

public class ClientDateWisePendingBills extends TycoonListActivity
{

    /**
     * Request code for the date filter screen; onActivityResult matches it as the literal 4 in its
     * switch.
     */
    private final int filterRequestCode = 4;
    /**
     * True only while bills holds a range-filtered result. The print branch uses it to choose
     * between "All" and formatted dates as report labels.
     */
    boolean filtered;
    float amount;
    String toTycoon;
    String clientName;
    /**
     * Current rows from fetchLedger, each read as an ExpenseEntry carrying a summed amount. The
     * list is replaced on every load or filter.
     */
    ArrayList bills;
    long toDate;
    long fromDate;
    PendingBillAdapter adapter;
    /**
     * Base unfiltered SQL, built once in onCreate and rerun by loadBills. Filtering builds a
     * separate buffer, so this text never changes after onCreate.
     */
    StringBuffer query;
    private TextView dateRangeView;
    private TextView totalView;

    public ClientDateWisePendingBills()
    {
        filtered = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        View buttonBar;
        Bundle values;
        super.onCreate(savedInstanceState);
        setContentView(0x7f03002f);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        if(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.isSpecialPlan(this))
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.setupDefaults();
        }
        setTitle("Receivables");
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        buttonBar = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createThreeButtonBar(this, 1, 1, 1, "Filter", "More", "Back", new DateFilterClickListener(this, (byte)0), new ReportMenuClickListener(this, (byte)0), new FinishClickListener2(this, (byte)0));
        ((LinearLayout)findViewById(0x7f0c0014)).setVisibility(View.GONE);
        ((LinearLayout)findViewById(0x7f0c0000)).addView(buttonBar, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        dateRangeView = (TextView)findViewById(0x7f0c01c0);
        dateRangeView.setVisibility(View.VISIBLE);
        dateRangeView.setText("All");
        values = getIntent().getExtras();
        // CLIENT_NAME is used for display and report labels. TO_TYCOON is the key in every WHERE
        // clause and is passed on when a row is opened.
        clientName = values.getString("CLIENT_NAME");
        toTycoon = values.getString("TO_TYCOON");
        amount = values.getFloat("AMOUNT");
        TextView clientNameView = (TextView)findViewById(0x7f0c0223);
        totalView = (TextView)findViewById(0x7f0c0224);
        clientNameView.setText(clientName);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        // The first total comes straight from the AMOUNT extra; onRestart replaces it with the sum
        // of the loaded rows.
        totalView.setText(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatCurrency(this, values.getFloat("AMOUNT")));
        // pending balance of this client grouped by due date
        query = new StringBuffer();
        query.append("SELECT ");
        // Each result row is SUM(BALANCE_AMOUNT) with its DUE_DATE. Rows with a zero balance or
        // status Cancelled are excluded, and groups come newest due date first.
        query.append((new StringBuilder()).append("SUM").append("(").append("BALANCE_AMOUNT").append(")").append(",").append("DUE_DATE").append(" FROM ").append(com.veldevia.db.DataTableNames.getTableName(15)).toString());
        query.append(" WHERE ").append("TO_TYCOON").append(" = ");
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        query.append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(toTycoon));
        query.append(" AND ").append("BALANCE_AMOUNT").append("<>").append("0");
        query.append(" AND ").append("STATUS").append("<>").append((new StringBuilder()).append("\"").append("Cancelled").append("\"").toString());
        query.append(" GROUP BY ").append("DUE_DATE");
        query.append(" ORDER BY ").append("DUE_DATE DESC");
        // This must run last, because loadBills reads query and writes dateRangeView, and both are
        // set just above.
        loadBills();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Bundle value;
        StringBuffer buffer;
        String folderPath;
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode)
        {
        default:
            break;

        // date range picked in the filter screen
        case 4:
            // A cancelled filter leaves bills, the label and the filtered flag unchanged.
            if(resultCode == RESULT_OK)
            {
                value = data.getExtras();
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                // Both bounds are widened to whole days, so picking the same day for both ends
                // still covers that entire day.
                fromDate = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.startOfDayMillis(value.getLong("FROM_DATE"));
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                toDate = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.endOfDayMillis(value.getLong("TO_DATE"));
                // Set before the list changes, so a later print result labels the report with this
                // range.
                filtered = true;
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                StringBuilder dateRange = (new StringBuilder(String.valueOf(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatDate(this, fromDate)))).append(" - ");
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                dateRangeView.setText(dateRange.append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatDate(this, toDate)).toString());
                buffer = new StringBuffer();
                buffer.append("SELECT ");
                buffer.append((new StringBuilder()).append("SUM").append("(").append("BALANCE_AMOUNT").append(")").append(",").append("DUE_DATE").append(" FROM ").append(com.veldevia.db.DataTableNames.getTableName(15)).toString());
                buffer.append(" WHERE ").append("BALANCE_AMOUNT").append("<>").append("0");
                buffer.append(" AND ").append("TO_TYCOON").append(" = ");
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                buffer.append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(toTycoon));
                // The range is tested on the DUE_DATE_TIME column in millis, while grouping and
                // ordering still use DUE_DATE.
                buffer.append(" AND ").append((new StringBuilder("DUE_DATE")).append("_TIME").toString()).append(">=").append(fromDate);
                buffer.append(" AND ").append((new StringBuilder("DUE_DATE")).append("_TIME").toString()).append("<=").append(toDate);
                buffer.append(" AND ").append("STATUS").append("<>").append((new StringBuilder()).append("\"").append("Cancelled").append("\"").toString());
                buffer.append(" GROUP BY ").append("DUE_DATE");
                buffer.append(" ORDER BY ").append("DUE_DATE DESC");
                // Only bills and the adapter change. query keeps the unfiltered SQL, so the next
                // loadBills drops this range.
                bills = com.veldevia.ui.sangrahana.standalone.common.DataManager.getInstance().getDatabase().fetchLedger(buffer.toString());
                adapter = new PendingBillAdapter(this, this, bills);
                setListAdapter(adapter);
            }
            break;

        // Codes 1024 and 1025 start background tasks with a single null argument and take nothing
        // from the result intent.
        case 1024: 
            (new ExportBillsXlsTask(this, (byte)0)).execute(new String[] {
                null
            });
            break;

        case 1025: 
            (new MailBillsXlsTask(this, (byte)0)).execute(new String[] {
                null
            });
            break;

        case 1026: 
            // The report folder is the storage root, then Reports, then a folder named by a string
            // resource, then Print.
            folderPath = (new StringBuilder(String.valueOf(com.veldevia.util.storage.DocumentHelper.getStorePath(this)))).append(File.separator).append("Reports").append(File.separator).append(getString(0x7f060118)).append(File.separator).append("Print").toString();
            // Unfiltered reports label both ends "All"; filtered ones use the formatted fromDate
            // and toDate.
            if(!filtered)
                com.veldevia.util.storage.ReportExporter.exportReport(this, bills, "All", "All", clientName, 1026, folderPath, "pending_", false, null, null);
            else
            {
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                com.veldevia.util.storage.ReportExporter.exportReport(this, bills, com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatDate(this, fromDate), com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatDate(this, toDate), clientName, 1026, folderPath, "pending_", false, null, null);
            }
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            // The file name joins the owner's display name, a setting value and a fixed suffix. It
            // is then sanitized before openExcel looks it up under the Reports, resource-named and
            // Print folders.
            String fileName = (new StringBuilder(String.valueOf(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getOwnerTycoon(this).getDisplayName()))).append("_").append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getSetting(this, 0x4100)).append("_bills_pending_.xls").toString();
            com.veldevia.util.storage.DocumentHelper.openExcel(this, (new StringBuilder("Reports")).append(File.separator).append(getString(0x7f060118)).append(File.separator).append("Print").toString(), com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.sanitizeFileName(fileName));
            break;
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
        Intent effectiveBillsList;
        super.onListItemClick(l, v, position, id);
        effectiveBillsList = new Intent(this, ClientSalesBillsListScreen.class);
        ExpenseEntry entry = (ExpenseEntry)l.getItemAtPosition(position);
        // A group whose summed amount is exactly 0.0 shows a toast and opens nothing.
        if(entry.getAmount().floatValue() == 0.0F)
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.showShortToast(this, "No Amount to pay.");
            return;
        }
        entry.getCategory();
        // Extras for the next screen: KEY is the client key, _KEY the row amount, KEY1 the row
        // category, KEY_ the client name, and REPORT is false.
        effectiveBillsList.putExtra("KEY", toTycoon);
        entry.getAmount().floatValue();
        effectiveBillsList.putExtra("_KEY", entry.getAmount());
        effectiveBillsList.putExtra("KEY1", entry.getCategory());
        effectiveBillsList.putExtra("KEY_", clientName);
        effectiveBillsList.putExtra("REPORT", false);
        // The result comes back with request code 1, which falls to the default case and only
        // reaches super.
        startActivityForResult(effectiveBillsList, 1);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Reloading clears any date filter, so returning to this screen always shows the full
        // list.
        loadBills();
        // This local shadows the amount field, which keeps the value from the extras. For example,
        // rows of 120.50 and 79.50 give a displayed total of 200.00.
        float amount = 0.0F;
        for(int index = 0; index < bills.size(); index++)
            amount += ((ExpenseEntry)bills.get(index)).getAmount().floatValue();

        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        totalView.setText(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatCurrency(this, amount));
    }

    /**
     * Resets the filter flag and the label to "All", reruns the base query and installs a new
     * adapter over the fresh list.
     */
    final void loadBills()
    {
        filtered = false;
        dateRangeView.setText("All");
        bills = com.veldevia.ui.sangrahana.standalone.common.DataManager.getInstance().getDatabase().fetchLedger(query.toString());
        adapter = new PendingBillAdapter(this, this, bills);
        setListAdapter(adapter);
    }
}

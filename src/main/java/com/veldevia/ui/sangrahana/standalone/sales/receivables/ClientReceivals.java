/*
 * Lists the receivals recorded against one client, newest first, and deletes them in bulk or one
 * at a time when a confirming screen returns RESULT_OK. The client id comes from the TYCOON_ID
 * extra, and onCreate looks up its display name, the currency symbol and a ROLE=17 record. The
 * same three-part WHERE clause selects rows on create, on restart and after every activity result:
 * TYPE not "2", STATUS not Cancelled, and TO_TYCOON equal to the client. Because the bulk delete
 * uses that clause too, the list and the delete cover the same rows.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;

import java.util.ArrayList;

public class ClientReceivals extends TycoonListActivity
{

    /**
     * First record matching ROLE=17, loaded in onCreate.
     */
    private Tycoon tycoon;
    private String tycoonId;
    String tycoonName;
    /**
     * Must hold the target row's TRANSACTION_ID before a request-3 result arrives, because that
     * branch deletes by it.
     */
    String transactionId;
    ArrayList bills;
    private String currencySymbol;
    private ListView listView;
    /**
     * Divider and its height, kept so they can be put back on the list; null until first saved.
     */
    private Drawable divider;
    private int dividerHeight;
    private ImageButton addButton;
    private ReceivalListAdapter receivalsAdapter;
    /**
     * Request codes checked in onActivityResult: 2 deletes every listed receival, and 3 deletes
     * the one named by transactionId.
     */
    private final int reloadRequestCode = 2;
    private final int deleteRequestCode = 3;
    private final int resultNone = 0;
    private final int resultFirst = 1;

    public ClientReceivals()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        ArrayList query;
        super.onCreate(savedInstanceState);
        setContentView(0x7f03003e);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        if(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.isSpecialPlan(this))
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.setupDefaults();
        }
        listView = (ListView)findViewById(0x102000a);
        // TYCOON_ID is required: it keys the name lookup, the list query and both deletes.
        tycoonId = getIntent().getExtras().getString("TYCOON_ID");
        query = null;
        try
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            // Table 3 is queried for NAME only, matched on the quoted client id, and the first row
            // supplies tycoonName.
            query = com.veldevia.ui.sangrahana.standalone.common.DataManager.getInstance().getDatabase().queryRecords(this, 3, (new String[] {
                "NAME"
            }), (new StringBuilder()).append("TYCOON_ID").append("=").append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(tycoonId)).toString(), null, null);
        }
        catch(DbException e1)
        {
            e1.printStackTrace();
        }
        tycoonName = ((Tycoon)query.get(0)).getDisplayName();
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        // Currency symbol read from a setting and handed to each adapter built here and in
        // onRestart.
        currencySymbol = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getSetting(this, 12544);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.teardownDefaults();
        // While no divider is saved, the list's current divider and height are captured. Once
        // saved, they are reapplied together with a background resource.
        if(divider == null)
        {
            divider = listView.getDivider();
            dividerHeight = listView.getDividerHeight();
        } else
        {
            listView.setDivider(divider);
            listView.setDividerHeight(dividerHeight);
            listView.setBackgroundResource(0x7f020017);
        }
        query = null;
        try
        {
            query = com.veldevia.ui.sangrahana.standalone.common.DataManager.getInstance().getDatabase().queryRecords(this, 3, (new String[] {
                "TYCOON_ID", "NAME"
            }), "ROLE=17", null, null);
        }
        catch(DbException e1)
        {
            e1.printStackTrace();
        }
        // The first row of the ROLE=17 query is kept as tycoon.
        tycoon = (Tycoon)query.get(0);
        try
        {
            CursorItemReader makePayments = com.veldevia.ui.sangrahana.standalone.common.DataManager.getInstance().getDatabase();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            // The clause is built in three steps: TYPE<>"2", then STATUS<>"Cancelled", then
            // TO_TYCOON= followed by the quoted client id. Rows come from table 17 ordered by TIME
            // DESC, newest first.
            String s = (new StringBuilder()).append("TYPE").append("<>").append("\"").append("2").append("\"").toString();
            s = (new StringBuilder()).append(s).append(" AND ").append("STATUS").append("<>").append((new StringBuilder()).append("\"").append("Cancelled").append("\"").toString()).toString();
            s = (new StringBuilder()).append(s).append(" AND ").append("TO_TYCOON").append("=").append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(tycoonId)).toString();
            bills = makePayments.queryRecords(this, 17, null, s, null, "TIME DESC");
        }
        catch(DbException e2)
        {
            e2.printStackTrace();
        }
        // A failed query leaves bills null, and an empty list keeps the adapter and the size check
        // below working.
        if(bills == null)
            bills = new ArrayList();
        receivalsAdapter = new ReceivalListAdapter(this, this, bills, currencySymbol);
        setListAdapter(receivalsAdapter);
        // An empty result shows a toast, so the blank list is explained.
        if(bills.size() == 0)
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.showShortToast(this, getString(0x7f0600db));
        }
        addButton = (ImageButton)findViewById(0x7f0c0271);
        // Long presses go to ReceivalLongClickListener, which is given this activity.
        listView.setOnItemLongClickListener(new ReceivalLongClickListener(this));
    }

    @Override
    protected void onRestart()
    {
        // Rebuilds bills with the same clause and a new adapter, so changes made on another screen
        // show on return.
        super.onRestart();
        try
        {
            CursorItemReader makePayments = com.veldevia.ui.sangrahana.standalone.common.DataManager.getInstance().getDatabase();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            String s = (new StringBuilder()).append("TYPE").append("<>").append("\"").append("2").append("\"").toString();
            s = (new StringBuilder()).append(s).append(" AND ").append("STATUS").append("<>").append((new StringBuilder()).append("\"").append("Cancelled").append("\"").toString()).toString();
            s = (new StringBuilder()).append(s).append(" AND ").append("TO_TYCOON").append("=").append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(tycoonId)).toString();
            bills = makePayments.queryRecords(this, 17, null, s, null, "TIME DESC");
        }
        catch(DbException e2)
        {
            e2.printStackTrace();
        }
        if(bills == null)
            bills = new ArrayList();
        receivalsAdapter = new ReceivalListAdapter(this, this, bills, currencySymbol);
        setListAdapter(receivalsAdapter);
        if(bills.size() == 0)
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.showShortToast(this, getString(0x7f0600db));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 2)
        {
            // remove every active receival of this client
            if(resultCode == RESULT_OK)
                try
                {
                    // The delete uses the CursorItemReader singleton with the same clause as the
                    // list, so only rows of the kind shown are removed.
                    CursorItemReader reader = com.veldevia.db.query.CursorItemReader.getInstance();
                    com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                    String where = (new StringBuilder()).append("TYPE").append("<>").append("\"").append("2").append("\"").append(" AND ").append("STATUS").append("<>").append((new StringBuilder()).append("\"").append("Cancelled").append("\"").toString()).toString();
                    where = (new StringBuilder()).append(where).append(" AND ").append("TO_TYCOON").append("=").append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(tycoonId)).toString();
                    reader.deleteRecords(17, where);
                }
                catch(DbException e1)
                {
                    e1.printStackTrace();
                }
                catch(Exception e1)
                {
                    e1.printStackTrace();
                }
        } else
        if(requestCode == 3 && resultCode == RESULT_OK)
        {
            try
            {
                // Deletes by TRANSACTION_ID wrapped in double quotes; the success toast shows only
                // if deleteRecords throws nothing.
                com.veldevia.db.query.CursorItemReader.getInstance().deleteRecords(17, (new StringBuilder()).append("TRANSACTION_ID").append("=").append("\"").append(transactionId).append("\"").toString());
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.showShortToast(this, "Transaction deleted Successfully..");
            }
            catch(DbException e1)
            {
                e1.printStackTrace();
            }
            catch(Exception e1)
            {
                e1.printStackTrace();
            }
        }
        // Runs for every request and result code, cancelled ones included. Android calls this
        // after onRestart and before onResume, so the adapter onRestart just built is emptied and
        // refilled from the post-delete query.
        receivalsAdapter.clear();
        try
        {
            CursorItemReader makePayments = com.veldevia.ui.sangrahana.standalone.common.DataManager.getInstance().getDatabase();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            String s = (new StringBuilder()).append("TYPE").append("<>").append("\"").append("2").append("\"").toString();
            s = (new StringBuilder()).append(s).append(" AND ").append("STATUS").append("<>").append((new StringBuilder()).append("\"").append("Cancelled").append("\"").toString()).toString();
            s = (new StringBuilder()).append(s).append(" AND ").append("TO_TYCOON").append("=").append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(tycoonId)).toString();
            bills = makePayments.queryRecords(this, 17, null, s, null, "TIME DESC");
        }
        catch(DbException e2)
        {
            e2.printStackTrace();
        }
        if(bills == null)
            bills = new ArrayList();
        // Each row is added as an OrderFormSettings, so rows returned for table 17 must be of that
        // type.
        for(int index = 0; index < bills.size(); index++)
            receivalsAdapter.add((OrderFormSettings) bills.get(index));

        setListAdapter(receivalsAdapter);
        if(bills.size() == 0)
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.showShortToast(this, getString(0x7f0600db));
        }
    }

}

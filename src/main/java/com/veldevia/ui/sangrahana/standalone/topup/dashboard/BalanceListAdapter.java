/*
 * Draws the fixed rows of the top-up balance list. Each getView call rereads adapter positions 0
 * to 4, casts them to five different record classes and stores them in fields of
 * DashboardBalanceScreen. It then fills only the row being drawn with a constant label and that
 * record's formatted amount. Those screen fields are shared, so every row drawn overwrites all
 * five of them, and a row's content depends on what the fields hold at that moment.
 */
package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.detail.ItemAttributes;
import com.veldevia.db.items.detail.ItemAudit;
import com.veldevia.db.items.detail.ItemNote;
import com.veldevia.db.items.detail.ItemRoute;
import com.veldevia.db.items.detail.ItemTransfer;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class BalanceListAdapter extends ArrayAdapter
{
    final DashboardBalanceScreen screen;

    /**
     * The layout id given to ArrayAdapter is the same one getView inflates itself, and the list
     * passed in backs getItem and the row count.
     */
    public BalanceListAdapter(DashboardBalanceScreen screen, Context context, ArrayList arrayList)
    {
        super(context, R.layout.balance_listview, arrayList);
        this.screen = screen;
    }

    @Override
    public final View getView(int index, View view, ViewGroup viewgroup)
    {
        View convertView = view;
        // A new row is inflated only when none is passed in for reuse. A reused row has its old
        // name and balance text cleared before a block below fills it.
        if(convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater)screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.balance_listview, null);
        }
        else
        {
            ((TextView)convertView.findViewById(R.id.itemName)).setText("");
            ((TextView)convertView.findViewById(R.id.balance)).setText("");
        }
        // getItem throws IndexOutOfBoundsException past the list's end, and a cast throws
        // ClassCastException on a wrong type; both are swallowed here. Assignment stops at the
        // first failure. With three items, for example, the first three fields are refreshed while
        // weeklyRecord and monthlyRecord keep whatever they held before.
        try
        {

            // Positions and record classes are paired one to one, in the same order the row blocks
            // below use.
            screen.topupRecord = (ItemAttributes)getItem(0);
            screen.bonusRecord = (ItemAudit)getItem(1);
            screen.dailyRecord = (ItemNote)getItem(2);
            screen.weeklyRecord = (ItemRoute)getItem(3);
            screen.monthlyRecord = (ItemTransfer)getItem(4);
        }
        catch(Exception exception) { }

	// Each block fills a row only for its own index, and only when that row's record is set. Rows
	// past index 4 are returned inflated or reused with no values filled in.
	if(screen.topupRecord != null && index == 0)
	{
                    TextView itemName = (TextView)convertView.findViewById(R.id.itemName);
		    itemName.setVisibility(View.VISIBLE);
                    itemName.setText("AIRCEL");
                    // topupName is only made visible, and its text is not set here.
                    TextView topupName = (TextView)convertView.findViewById(R.id.topupName);
		    topupName.setVisibility(View.VISIBLE);
		    TextView balance = (TextView)convertView.findViewById(R.id.balance);
		    // Each row reads the getter its record class maps BAL_AMT to (getCode, getEditor,
		    // getBody, getStart, getHandler). In every row a null
		    // value shows "Bal Amt: Rs.0.0".
		    if(screen.topupRecord.getCode() == null)
		    {
			balance.setText("Bal Amt: Rs."+0.0);
		    }
		    else
		    {
		    ReceiptPrinter.getInstance();
			// The stored string is formatted by formatCurrencyFromString with the screen as
			// context and appended to the fixed prefix.
			balance.setText("Bal Amt: Rs."+ReceiptPrinter.formatCurrencyFromString(screen,screen.topupRecord.getCode()));
		    }
		    balance.setVisibility(View.VISIBLE);
         }
	// These are separate ifs rather than else-ifs, but each tests a different index, so at most
	// one block runs per call.
	if(screen.bonusRecord != null && index == 1)
	{
                    TextView itemName = (TextView)convertView.findViewById(R.id.itemName);
		    itemName.setVisibility(View.VISIBLE);
                    itemName.setText("AIRTEL");
                    TextView topupName = (TextView)convertView.findViewById(R.id.topupName);
		    topupName.setVisibility(View.VISIBLE);
		    TextView balance = (TextView)convertView.findViewById(R.id.balance);
		    if(screen.bonusRecord.getEditor() == null)
		    {
			balance.setText("Bal Amt: Rs."+0.0);
		    }
		    else
		    {
		    ReceiptPrinter.getInstance();
			balance.setText("Bal Amt: Rs."+ReceiptPrinter.formatCurrencyFromString(screen,screen.bonusRecord.getEditor()));
		    }
		    balance.setVisibility(View.VISIBLE);
         }
	// A null dailyRecord skips row 2 entirely, leaving a reused view with a blank name and balance
	// and a new view with the layout's defaults.
	if(screen.dailyRecord != null && index == 2)
	{
                    TextView itemName = (TextView)convertView.findViewById(R.id.itemName);
		    itemName.setVisibility(View.VISIBLE);
                    itemName.setText("DOCOMO");
                    TextView topupName = (TextView)convertView.findViewById(R.id.topupName);
		    topupName.setVisibility(View.VISIBLE);
		    TextView balance = (TextView)convertView.findViewById(R.id.balance);
		    if(screen.dailyRecord.getBody() == null)
		    {
			balance.setText("Bal Amt: Rs."+0.0);
		    }
		    else
		    {
		    ReceiptPrinter.getInstance();
			balance.setText("Bal Amt: Rs."+ReceiptPrinter.formatCurrencyFromString(screen,screen.dailyRecord.getBody()));
		    }
		    balance.setVisibility(View.VISIBLE);
         }
        if(screen.weeklyRecord != null && index == 3)
        {
                    TextView itemName = (TextView)convertView.findViewById(R.id.itemName);
		    itemName.setVisibility(View.VISIBLE);
                    itemName.setText("IDEA");
                    TextView topupName = (TextView)convertView.findViewById(R.id.topupName);
		    topupName.setVisibility(View.VISIBLE);
		    TextView balance = (TextView)convertView.findViewById(R.id.balance);
		    if(screen.weeklyRecord.getStart() == null)
		    {
			balance.setText("Bal Amt: Rs."+0.0);
		    }
		    else
		    {
		    ReceiptPrinter.getInstance();
			balance.setText("Bal Amt: Rs."+ReceiptPrinter.formatCurrencyFromString(screen,screen.weeklyRecord.getStart()));
		    }
		    balance.setVisibility(View.VISIBLE);
         }
        if(screen.monthlyRecord != null && index == 4)
        {
                    TextView itemName = (TextView)convertView.findViewById(R.id.itemName);
		    itemName.setVisibility(View.VISIBLE);
                    itemName.setText("VODAFONE");
                    TextView topupName = (TextView)convertView.findViewById(R.id.topupName);
		    topupName.setVisibility(View.VISIBLE);
		    TextView balance = (TextView)convertView.findViewById(R.id.balance);
		    if(screen.monthlyRecord.getHandler() == null)
		    {
			balance.setText("Bal Amt: Rs."+0.0);
		    }
		    else
		    {
		    ReceiptPrinter.getInstance();
			balance.setText("Bal Amt: Rs."+ReceiptPrinter.formatCurrencyFromString(screen,screen.monthlyRecord.getHandler()));
		    }
		    balance.setVisibility(View.VISIBLE);
         }
        // Reused views never have their visibility reset, so a row left unfilled keeps the
        // visibility that an earlier row gave its views.
        return convertView;
    }
}

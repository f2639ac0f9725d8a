/*
 * Shows three summed amounts, labelled Transfer, Receive and Bonus, for one of five record sources
 * over a date range. onCreate reads the range and a POSITION from the starting intent. POSITION
 * selects, together, a query builder, a database fetch method and the getter the amount is read
 * from. Each builder returns a SQL string that sums AMOUNT in one table for rows whose
 * RECEIVE_DATE_TIME lies inside the range and whose TYPE matches a label. The results fill three
 * text views, with Rs.0.0 for a null amount, and any other position shows a toast instead.
 */
package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.detail.ItemAttributes;
import com.veldevia.db.items.detail.ItemAudit;
import com.veldevia.db.items.detail.ItemNote;
import com.veldevia.db.items.detail.ItemRoute;
import com.veldevia.db.items.detail.ItemTransfer;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class DashboardDetailsScreen extends Activity
{
	/**
	 * Range bounds, compared inclusively against RECEIVE_DATE_TIME. When the intent lacks them
	 * both stay 0, so only rows stamped exactly 0 fall inside the range.
	 */
	long fromDate,toDate;
	Object lock = new Object();
	TextView transferView,receiveView,bonusView;
	int position;
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        fromDate = getIntent().getLongExtra("FROM_DATE",0);
        toDate = getIntent().getLongExtra("TO_DATE",0);
        // Without a POSITION extra the value is 5, which no case matches, so the screen shows only
        // the toast.
        position = getIntent().getIntExtra("POSITION",5);
        // IS_TABLET must hold a parseable integer or parseInt throws NumberFormatException, and
        // the value 1 removes the title bar. requestWindowFeature has to run before
        // setContentView, since Android throws if the content is already set.
        if(Integer.parseInt(getResources().getString(R.string.IS_TABLET)) == 1 )
        {
        	requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.dashboard_details_screen);
	ReceiptPrinter.getInstance();
		// setupDefaults runs only when isSpecialPlan reports true for this activity, and it runs
		// before any amount below is formatted.
		if(ReceiptPrinter.isSpecialPlan(this))
		{
	ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}
        // The layout's note-branch button row is hidden, leaving only the three amount views in
        // use.
        LinearLayout buttonLayout = (LinearLayout)findViewById(R.id.dashboardDetailsNoteBranchLayout);
		transferView  = (TextView)findViewById(R.id.detailTransferNoteView);
		receiveView = (TextView)findViewById(R.id.detailsReceivedNoteView);
		bonusView = (TextView)findViewById(R.id.detailsBonusNoteView);
        buttonLayout.setVisibility(View.GONE);
        
        setTitle("Topupper Details");
       
        // Positions 0 to 4 use ItemAttributes, ItemAudit, ItemNote, ItemRoute and ItemTransfer,
        // the same classes in the same order as rows 0 to 4 of BalanceListAdapter.
        switch(position)
        {
        case 0:
        	
        	// Three separate queries run over the same range, one per TYPE label. Each result is
        	// used without a null check, so fetchStoreSummary must return an object even when no
        	// rows match; the amount is read through getName().
        	ItemAttributes transferItemOne = DataManager.getInstance().getDatabase().fetchStoreSummary(buildAircelQuery(fromDate,toDate,"Transfer"));
        	ItemAttributes receiveItemOne = DataManager.getInstance().getDatabase().fetchStoreSummary(buildAircelQuery(fromDate,toDate,"Receive"));
        	ItemAttributes bonusItemOne = DataManager.getInstance().getDatabase().fetchStoreSummary(buildAircelQuery(fromDate,toDate,"Bonus"));
        	
        	// Each view is set on its own. A null amount shows Rs.0.0, which is the double 0.0
        	// appended to the prefix, and any other string goes through formatCurrencyFromString
        	// with this activity as context. With a null transfer and a bonus present, only the
        	// transfer view shows Rs.0.0.
        	if(transferItemOne.getName() != null)
        	{
	ReceiptPrinter.getInstance();
                transferView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,transferItemOne.getName()));
            }
            else
            {
                transferView.setText("Rs."+0.0);
            }
        	if(receiveItemOne.getName() != null)
        	{
	ReceiptPrinter.getInstance();
                receiveView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,receiveItemOne.getName()));
            }
            else
            {
                receiveView.setText("Rs."+0.0);
            }
        	if(bonusItemOne.getName() != null)
        	{
	ReceiptPrinter.getInstance();
                bonusView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,bonusItemOne.getName()));
            }
            else
            {
                bonusView.setText("Rs."+0.0);
            }
        	break;
        case 1:
        	// Position 1 runs the second builder's queries through fetchStoreDetail; as at
        	// position 0, each result must be non-null.
        	ItemAudit transferItemTwo = DataManager.getInstance().getDatabase().fetchStoreDetail(buildAirtelQuery(fromDate,toDate,"Transfer"));
        	ItemAudit receiveItemTwo = DataManager.getInstance().getDatabase().fetchStoreDetail(buildAirtelQuery(fromDate,toDate,"Receive"));
        	ItemAudit bonusItemTwo = DataManager.getInstance().getDatabase().fetchStoreDetail(buildAirtelQuery(fromDate,toDate,"Bonus"));
 
        	// The null rule is the same as for position 0, but the amount is read through
        	// getAuthor().
        	if(transferItemTwo.getAuthor() != null)
        	{
	ReceiptPrinter.getInstance();
                transferView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,transferItemTwo.getAuthor()));
            }
            else
            {
                transferView.setText("Rs."+0.0);
            }
        	if(receiveItemTwo.getAuthor() != null)
        	{
	ReceiptPrinter.getInstance();
                receiveView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,receiveItemTwo.getAuthor()));
            }
            else
            {
                receiveView.setText("Rs."+0.0);
            }
        	if(bonusItemTwo.getAuthor() != null)
        	{
	ReceiptPrinter.getInstance();
                bonusView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,bonusItemTwo.getAuthor()));
            }
            else
            {
                bonusView.setText("Rs."+0.0);
            }
        	break;
        case 2:
        	// Position 2 runs the third builder's queries through fetchStockReport, again using
        	// each result directly.
        	ItemNote transferItemThree = DataManager.getInstance().getDatabase().fetchStockReport(buildDocomoQuery(fromDate,toDate,"Transfer"));
        	ItemNote receiveItemThree = DataManager.getInstance().getDatabase().fetchStockReport(buildDocomoQuery(fromDate,toDate,"Receive"));
        	ItemNote bonusItemThree = DataManager.getInstance().getDatabase().fetchStockReport(buildDocomoQuery(fromDate,toDate,"Bonus"));
 
        	// The null rule is the same as for position 0, but the amount is read through
        	// getTitle().
        	if(transferItemThree.getTitle() != null)
        	{
	ReceiptPrinter.getInstance();
                transferView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,transferItemThree.getTitle()));
            }
            else
            {
                transferView.setText("Rs."+0.0);
            }
        	if(receiveItemThree.getTitle() != null)
        	{
	ReceiptPrinter.getInstance();
                receiveView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,receiveItemThree.getTitle()));
            }
            else
            {
                receiveView.setText("Rs."+0.0);
            }
        	if(bonusItemThree.getTitle() != null)
        	{
	ReceiptPrinter.getInstance();
                bonusView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,bonusItemThree.getTitle()));
            }
            else
            {
                bonusView.setText("Rs."+0.0);
            }
        	break;
        case 3:
        	// Position 3 runs the fourth builder's queries through fetchSalesReport, and each
        	// result must be non-null.
        	ItemRoute transferItemFour = DataManager.getInstance().getDatabase().fetchSalesReport(buildIdeaQuery(fromDate,toDate,"Transfer"));
        	ItemRoute receiveItemFour = DataManager.getInstance().getDatabase().fetchSalesReport(buildIdeaQuery(fromDate,toDate,"Receive"));
        	ItemRoute bonusItemFour = DataManager.getInstance().getDatabase().fetchSalesReport(buildIdeaQuery(fromDate,toDate,"Bonus"));
 
        	// The null rule is the same as for position 0, but the amount is read through
        	// getOrigin().
        	if(transferItemFour.getOrigin() != null)
        	{
	ReceiptPrinter.getInstance();
                transferView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,transferItemFour.getOrigin()));
            }
            else
            {
                transferView.setText("Rs."+0.0);
            }
        	if(receiveItemFour.getOrigin() != null)
        	{
	ReceiptPrinter.getInstance();
                receiveView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,receiveItemFour.getOrigin()));
            }
            else
            {
                receiveView.setText("Rs."+0.0);
            }
        	if(bonusItemFour.getOrigin() != null)
        	{
	ReceiptPrinter.getInstance();
                bonusView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,bonusItemFour.getOrigin()));
            }
            else
            {
                bonusView.setText("Rs."+0.0);
            }
        	break;
        case 4:
        	// Position 4 runs the fifth builder's queries through fetchTaxReport, and each result
        	// must be non-null.
        	ItemTransfer transferItemFive = DataManager.getInstance().getDatabase().fetchTaxReport(buildVodafoneQuery(fromDate,toDate,"Transfer"));
        	ItemTransfer receiveItemFive = DataManager.getInstance().getDatabase().fetchTaxReport(buildVodafoneQuery(fromDate,toDate,"Receive"));
        	ItemTransfer bonusItemFive = DataManager.getInstance().getDatabase().fetchTaxReport(buildVodafoneQuery(fromDate,toDate,"Bonus"));
 
        	// The null rule is the same as for position 0, but the amount is read through
        	// getSourceLocation().
        	if(transferItemFive.getSourceLocation() != null)
        	{
	ReceiptPrinter.getInstance();
                transferView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,transferItemFive.getSourceLocation()));
            }
            else
            {
                transferView.setText("Rs."+0.0);
            }
        	if(receiveItemFive.getSourceLocation() != null)
        	{
	ReceiptPrinter.getInstance();
                receiveView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,receiveItemFive.getSourceLocation()));
            }
            else
            {
                receiveView.setText("Rs."+0.0);
            }
        	if(bonusItemFive.getSourceLocation() != null)
        	{
	ReceiptPrinter.getInstance();
                bonusView.setText("Rs."+ReceiptPrinter.formatCurrencyFromString(this,bonusItemFive.getSourceLocation()));
            }
            else
            {
                bonusView.setText("Rs."+0.0);
            }
        	break;
        // Any position outside 0 to 4, including the fallback 5, runs no query and leaves the
        // three views untouched.
        default:
   	ReceiptPrinter.getInstance();
        	ReceiptPrinter.showLongToast(this, "No details available.");
        	break;
        }
    }
    
	/**
	 * Builds one SUM query for the first source, reading table index 53 through DataTableNames.
	 * For start 1000, end 2000 and label Bonus it returns SELECT SUM(AMOUNT) AS AMOUNT FROM t
	 * WHERE RECEIVE_DATE_TIME >= 1000 AND RECEIVE_DATE_TIME <= 2000 AND TYPE = 'Bonus', where t is
	 * the name getTableName(53) returns.
	 */
	private static String buildAircelQuery(long start, long end, String label)
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT ");
		buffer.append("SUM(");
		buffer.append("AMOUNT");
		buffer.append(")");
		
		buffer.append(" AS ");
		buffer.append("AMOUNT");
		
		buffer.append(" FROM ");
		buffer.append(DataTableNames.getTableName(53));
		buffer.append(" WHERE ");
		
		// Both bounds are inclusive and appended as plain decimal longs, so a row stamped exactly
		// at end is counted, and if start exceeds end no row can match.
		buffer.append("RECEIVE_DATE_TIME");
		buffer.append(" >= ");
		buffer.append(start);
		
		buffer.append(" AND ");
		
		buffer.append("RECEIVE_DATE_TIME");
		buffer.append(" <= ");
		buffer.append(end);
		
		buffer.append(" AND ");
		buffer.append("TYPE");
		buffer.append(" = ");
		
		// The label is compared, not copied. Only an exact, case-sensitive Transfer, Receive or
		// Bonus appends a quoted value, and because the three differ at most one if fires. A null
		// label throws NullPointerException from equals, and any other label leaves the string
		// ending in TYPE = with nothing after it.
		if (label.equals("Transfer")) {
			buffer.append("'").append("Transfer").append("'");
		}
		if (label.equals("Receive")) {
			buffer.append("'").append("Receive").append("'");
		}
		if (label.equals("Bonus")) {
			buffer.append("'").append("Bonus").append("'");
		}
		
		return buffer.toString();
	}
	/**
	 * Identical to the builder above except that it reads table index 52; onCreate uses it for
	 * position 1.
	 */
	private static String buildAirtelQuery(long start, long end, String label)
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT ");
		buffer.append("SUM(");
		buffer.append("AMOUNT");
		buffer.append(")");
		
		buffer.append(" AS ");
		buffer.append("AMOUNT");
		
		buffer.append(" FROM ");
		buffer.append(DataTableNames.getTableName(52));
		buffer.append(" WHERE ");
		
		buffer.append("RECEIVE_DATE_TIME");
		buffer.append(" >= ");
		buffer.append(start);
		
		buffer.append(" AND ");
		
		buffer.append("RECEIVE_DATE_TIME");
		buffer.append(" <= ");
		buffer.append(end);
		
		buffer.append(" AND ");
		buffer.append("TYPE");
		buffer.append(" = ");
		
		if (label.equals("Transfer")) {
			buffer.append("'").append("Transfer").append("'");
		}
		if (label.equals("Receive")) {
			buffer.append("'").append("Receive").append("'");
		}
		if (label.equals("Bonus")) {
			buffer.append("'").append("Bonus").append("'");
		}
		
		return buffer.toString();
	}
    /**
     * Identical to the first builder except that it reads table index 51; onCreate uses it for
     * position 2.
     */
    private static String buildDocomoQuery(long start, long end, String label)
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("SELECT ");
        buffer.append("SUM(");
        buffer.append("AMOUNT");
        buffer.append(")");

        buffer.append(" AS ");
        buffer.append("AMOUNT");

        buffer.append(" FROM ");
        buffer.append(DataTableNames.getTableName(51));
        buffer.append(" WHERE ");

        buffer.append("RECEIVE_DATE_TIME");
        buffer.append(" >= ");
        buffer.append(start);

        buffer.append(" AND ");

        buffer.append("RECEIVE_DATE_TIME");
        buffer.append(" <= ");
        buffer.append(end);

        buffer.append(" AND ");
        buffer.append("TYPE");
        buffer.append(" = ");

        if (label.equals("Transfer")) {
            buffer.append("'").append("Transfer").append("'");
        }
        if (label.equals("Receive")) {
            buffer.append("'").append("Receive").append("'");
        }
        if (label.equals("Bonus")) {
            buffer.append("'").append("Bonus").append("'");
        }

        return buffer.toString();
    }    
	/**
	 * Identical to the first builder except that it reads table index 54; onCreate uses it for
	 * position 3.
	 */
	private static String buildIdeaQuery(long start, long end, String label)
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT ");
		buffer.append("SUM(");
		buffer.append("AMOUNT");
		buffer.append(")");
		
		buffer.append(" AS ");
		buffer.append("AMOUNT");
		
		buffer.append(" FROM ");
		buffer.append(DataTableNames.getTableName(54));
		buffer.append(" WHERE ");
		
		buffer.append("RECEIVE_DATE_TIME");
		buffer.append(" >= ");
		buffer.append(start);
		
		buffer.append(" AND ");
		
		buffer.append("RECEIVE_DATE_TIME");
		buffer.append(" <= ");
		buffer.append(end);
		
		buffer.append(" AND ");
		buffer.append("TYPE");
		buffer.append(" = ");
		
		if (label.equals("Transfer")) {
			buffer.append("'").append("Transfer").append("'");
		}
		if (label.equals("Receive")) {
			buffer.append("'").append("Receive").append("'");
		}
		if (label.equals("Bonus")) {
			buffer.append("'").append("Bonus").append("'");
		}
		
		return buffer.toString();
	}
	/**
	 * Identical to the first builder except that it reads table index 55; onCreate uses it for
	 * position 4, so the table indices do not follow position order.
	 */
	private static String buildVodafoneQuery(long start, long end, String label)
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT ");
		buffer.append("SUM(");
		buffer.append("AMOUNT");
		buffer.append(")");
		
		buffer.append(" AS ");
		buffer.append("AMOUNT");
		
		buffer.append(" FROM ");
		buffer.append(DataTableNames.getTableName(55));
		buffer.append(" WHERE ");
		
		buffer.append("RECEIVE_DATE_TIME");
		buffer.append(" >= ");
		buffer.append(start);
		
		buffer.append(" AND ");
		
		buffer.append("RECEIVE_DATE_TIME");
		buffer.append(" <= ");
		buffer.append(end);
		
		buffer.append(" AND ");
		buffer.append("TYPE");
		buffer.append(" = ");
		
		if (label.equals("Transfer")) {
			buffer.append("'").append("Transfer").append("'");
		}
		if (label.equals("Receive")) {
			buffer.append("'").append("Receive").append("'");
		}
		if (label.equals("Bonus")) {
			buffer.append("'").append("Bonus").append("'");
		}
		
		return buffer.toString();
	}
}

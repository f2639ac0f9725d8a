/*
 * Shows a single record in detail. onCreate reads the TRANSACTION_ID extra and calls queryRecords
 * with 17, the columns in fieldNames and a matching selection. It then copies the name, time,
 * amount, status, On Account of and receipt text of the first result into the layout. A More/Back
 * button bar is built first, so it appears even if loading fails.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * Screen showing the details of a single withdrawal.
 */
public class DepositDetailScreen extends TycoonActivity
{
	ProgressDialog progressDialog;	
	
	ArrayList transactions = null;
	String fieldNames[] = { "REQ_ID", "TO_TYCOON", "FROM_TYCOON",
    		"TRANSACTION_ID", "DATE_TIME", 
    		"STATUS", "TYPE", 
    		"AMOUNT", "CLIENT_NAME", "RECEIPT", "STATUS", "DESCRIPTION" ,"ON_ACCOUNT_OF"};
	
    
    /**
     * onCreate event handler. Calls super and then loads the layout.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.additionalfeatures_deposit_details_screen);
		setTitle("Withdrawal");
		if(ReceiptPrinter.getInstance().isSpecialPlan(this))
			ReceiptPrinter.getInstance().setupDefaults();
		// More uses ExportOptionsListener and Back uses FinishClickListener; the middle slot gets
		// no label or listener.
		View btnBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
				1, "More", null, "Back", new ExportOptionsListener(this, (byte) 0),
		null, new FinishClickListener());
		
		LinearLayout hdr = (LinearLayout) findViewById(R.id.list_header);
		hdr.setVisibility(View.GONE);
		
		LinearLayout buttonHdr = (LinearLayout) findViewById(R.id.table_header);
		buttonHdr.addView(btnBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		
		Bundle bundle = this.getIntent().getExtras();
        
        // Any exception here ends onCreate early, whether it is a missing extras bundle or a
        // failed query, leaving the text views unfilled.
        try
        {
        	// The ID is the title the add screens stored, as passed in by DepositListScreen on a
        	// tap.
        	String id = bundle.getString("TRANSACTION_ID");
			transactions = DataManager.getInstance().getDatabase().queryRecords(
							this, 
							17,
							fieldNames, 
							"TRANSACTION_ID=\"" + id +"\"",
							null, 
							null);
			
        }
        catch (Exception e)
        {
        	return;
        }
        

		// Only the first record of the result is displayed.
		OrderFormSettings order = (OrderFormSettings) transactions.get(0);
		TextView label = (TextView) findViewById(R.id.name);
    	label.setText(order.getDisplayName());
    	
    	TextView timeView = (TextView) findViewById(R.id.time);
    	// The time is formatted from getUpdatedAt and the amount from getQuantityRatio, the two
    	// fields the add screens fill with the save time and amount.
    	timeView.setText(ReceiptPrinter.getInstance().formatTimeOnly(this, order.getUpdatedAt()));
    	
    	TextView amountView = (TextView) findViewById(R.id.amount);
    	amountView.setText(ReceiptPrinter.getInstance().formatAmount(this,order.getQuantityRatio()));
    	
    	TextView status = (TextView) findViewById(R.id.status);
    	status.setText(order.getExecuteLabel());
    	
    	TextView onAccountOf  = (TextView) findViewById(R.id.on_account);
    	// Remarks holds the On Account of text and description holds the receipt text, matching
    	// how the add screens store them.
    	onAccountOf.setText(order.getRemarks());
    	
    	TextView receipt  = (TextView) findViewById(R.id.receipt);
    	receipt.setText(order.getDescription());
	}

    class FinishClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{
			finish();
		}
	}
   
}

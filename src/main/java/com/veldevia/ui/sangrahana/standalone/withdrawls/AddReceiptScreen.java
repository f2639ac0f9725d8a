/*
 * Builds the form that records a receipt. onCreate sets up the header, a Receive/Back button bar,
 * the amount, receipt and On Account of fields, and a balance line. No record is written until
 * onActivityResult gets request code 2 back with RESULT_OK and the voucher-expiry check returns
 * false. Only then is an OrderFormSettings with page size 4 built and submitted through the
 * DataManager cache, and WithdrawResultHandler receives the outcome. loggedTycoon and parentTycoon
 * must already be set by onCreate at that point, because their IDs go into the record.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;

import java.util.Calendar;

/**
 * Screen for adding a receipt transaction.
 */
public class AddReceiptScreen extends TycoonActivity
{
	ProgressDialog progressDialog;
	EditText amountField;
	EditText receiptField;
	private TextView balanceView;
	private EditText onAccountOfField;
	/**
	 * Owner tycoon, read once in onCreate; its ID becomes the saved record's subtitle.
	 */
	private Tycoon loggedTycoon;
	/**
	 * Support tycoon from ReceiptPrinter; its ID becomes the saved record's notes.
	 */
	private Tycoon parentTycoon;
	/**
	 * Raw string of setting 4358, read once in onCreate and used here only for display.
	 */
	private String balance;
	private int pendingDeposits;
	
	
	
	/**
     * onCreate event handler. Calls super and then loads the layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// is_displaynote must parse as an integer or Integer.parseInt throws; a value of 1 drops
		// the window title, and requestWindowFeature has to run before setContentView or the
		// request fails.
		if(Integer.parseInt(getResources().getString(R.string.is_displaynote)) == 1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.additionalfeatures_add_receipt );
    	if(ReceiptPrinter.getInstance().isSpecialPlan(this))
    		ReceiptPrinter.getInstance().setupDefaults();
    	pendingDeposits = getIntent().getIntExtra("NUMOFPENDINGDEPOSITS", 0);
    	
		LinearLayout hdr = (LinearLayout) findViewById(R.id.list_header);

		// The same flag picks the header: 1 adds an icon view whose listener is
		// ActivityFinishListener2, and any other value hides the header and sets the plain window
		// title instead.
		if(Integer.parseInt(getResources().getString(R.string.is_displaynote)) == 1)
		{
			View hdrView = ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.add_withdrawl_pict,
					"Deposit",new ActivityFinishListener2(this));
			hdr.addView(hdrView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
		}
		else
		{
			hdr.setVisibility(View.GONE);
			setTitle("Receipt");
		}
		// Receive does not save directly. It checks the amount and On Account of, asks to confirm and
		// opens the passcode screen; the save happens in onActivityResult.
		View btnBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
				1, "Receive", null, "Back", new SubmitWithdrawListener(this, (byte) 0),
				null, new CloseScreenClickListener());
		
		// The middle slot of the bar gets a null label and a null listener, so only Receive and
		// Back are wired; the bar fills table_header in both directions.
		LinearLayout buttonHdr = (LinearLayout) findViewById(R.id.table_header);
		buttonHdr.addView(btnBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		
		LinearLayout exportView = (LinearLayout) findViewById(R.id.exportMessage);
		exportView.setVisibility(View.VISIBLE);
		
		// These ReceiptPrinter checks run every time the screen is created; the expiry check's
		// return value is ignored here but decides in onActivityResult whether the save goes
		// ahead.
		ReceiptPrinter.getInstance().promptAutoTimeSetting(this);
		ReceiptPrinter.getInstance().checkMemoryCard(this);
		ReceiptPrinter.getInstance().checkPaymentVoucherExpiry(this);
		loggedTycoon = ReceiptPrinter.getInstance().getOwnerTycoon(this);
        parentTycoon =  ReceiptPrinter.getInstance().getSupportTycoon(this);
        balance = ReceiptPrinter.getInstance().getSetting(this, 4358);
       
        // The view is found by a raw resource ID, and its layout text is kept as a prefix: the
        // formatted value of setting 4358 is appended after it, not put in its place.
        balanceView = (TextView) findViewById(2131493014);
        amountField = (EditText) findViewById(R.id.rcpt_amount_edit);
		receiptField = (EditText) findViewById(R.id.rcpt_txt_edit);	
		
		onAccountOfField  = (EditText) findViewById(R.id.on_account_edit);
        balanceView.setText(balanceView.getText() + 
        		ReceiptPrinter.getInstance().formatCurrencyFromString(this, balance));
        
        // Boolean.parseBoolean accepts only "true" (any case), so any other value of setting 8470
        // skips the printer check; when it is on and PrinterRouter reports no connection, a short
        // toast shows misc_BT_msg.
        if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8470)))
		{
			System.out.println(PrinterRouter.isConnected(this));
        	if(!PrinterRouter.isConnected(this))
        	{
        		ReceiptPrinter.getInstance().showShortToast(this, getString(R.string.misc_BT_msg));
        	}
		}
}
    
    /**
     * Back button listener; finish without setResult leaves the default canceled result for the
     * caller.
     */
    class CloseScreenClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{
			finish();
		}
	}
	
	/**
	 * Called when an activity launched exits, back to this activity for result
	 * 
	 * @param int requestCode is launch request code identifying launched activity
	 * @param int resultCode is exit code from launched activity
	 * @param Intent data is the intent passed back from launched activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Code 2 is the passcode result asked by SubmitWithdrawListener. Code 3 closes this screen.
    	switch(requestCode)
    	{		
			case 2:
								
				// Any result other than RESULT_OK leaves the form as entered so the user can try
				// again.
				if(resultCode != RESULT_OK)
				{
					break;
				}
				
				else 
				{
					// A true return from the expiry check aborts the save without any further
					// message from this method.
					if(ReceiptPrinter.getInstance().checkPaymentVoucherExpiry(this))
					{
						break;
					}
					// The amount is parsed, rounded by ReceiptPrinter and written back into the
					// field, which is parsed again below, so the stored amount is the rounded
					// value.
					amountField.setText(("")+ReceiptPrinter.getInstance().
							roundToConfiguredPlaces(Float.parseFloat(amountField.getText().toString()))+"");
					try{
									OrderFormSettings receiptByTycoon = new OrderFormSettings();
									Bill additionalDetails= new Bill();
									 additionalDetails.setBankName("");
									 additionalDetails.setTaxAmount((float) -1);
									 additionalDetails.setBankCode("");
									
									//Base Order Fields
									receiptByTycoon.setOwnerCode("");
									receiptByTycoon.resetSyncMarker();
									receiptByTycoon.setCaption("");
									receiptByTycoon.setHeader("");
									receiptByTycoon.setFooter("");
									receiptByTycoon.setQuantity(0);
									// Both IDs come from fields filled in onCreate, owner into
									// subtitle and support tycoon into notes.
									receiptByTycoon.setSubtitle(loggedTycoon.getTycoonId());
									receiptByTycoon.setNotes(parentTycoon.getTycoonId());
									// Quantity ratio carries the amount; page size 4 is what makes
									// DepositListScreen open ReceiptDetails rather than
									// DepositDetailScreen for this record.
									receiptByTycoon.setQuantityRatio(Float.parseFloat(amountField.getText().toString()));									
									receiptByTycoon.setPageSize(4);
																		
									//settting additional details
									receiptByTycoon.setEmail(ReceiptPrinter.getInstance().getOwnerTycoon(this).getDisplayName());
						    		// updatedAt and title take the current time from two separate
						    		// Calendar calls, so they can differ slightly; the title
						    		// string is what the list later passes on as TRANSACTION_ID.
						    		receiptByTycoon.setUpdatedAt(Calendar.getInstance().getTimeInMillis());
						    		receiptByTycoon.setTitle(String.valueOf(Calendar.getInstance().getTimeInMillis()));
						    		if(receiptField.length()>0)
						    		{
						    		receiptByTycoon.setDescription(receiptField.getText().toString());
						    		}
						    		else
						    		{
						    		receiptByTycoon.setDescription("");
						    		}
						    		if(onAccountOfField.length()>0)
						    		{
						    		receiptByTycoon.setRemarks(onAccountOfField.getText().toString());
						    		}
						    		else
						    		{
						    			receiptByTycoon.setRemarks("");
						    		}
						    		// The record goes to submitOrderForm with two null arguments,
						    		// and a WithdrawResultHandler bound to this screen handles the
						    		// result.
						    		DataManager.getInstance().getCache().submitOrderForm(this, receiptByTycoon, null, 
											null, new WithdrawResultHandler(AddReceiptScreen.this));
					}catch(Exception exception)
					{
						// Any exception while building or submitting leads to endTransaction on
						// the database, then a retry message through showMessageDialog with null
						// as its first argument.
						DataManager.getInstance().getDatabase().endTransaction();
						ReceiptPrinter.getInstance().showMessageDialog(null, this,
								"receive Failed Please Retry");
					}
					

					
				}
					
				break;
					
			// Request code 3 closes the screen whatever the result code is.
			case 3:
				finish();
				break;
				
						
}
    	
    
    }
    
       /**
        * Only codes 3 and 2 show a dialog, each with value.toString() as the message, so value
        * must be non-null for them; code 3 ("User Disabled") uses FinishDialogClickListener on OK
        * and code 2 ("Invalid User") uses OpenSangrahanaListener.
        */
       public final void showErrorDialog(int errorCode, Object value)
   	{
   		AlertDialog.Builder builder;
   		switch (errorCode)
   		{
   			case 3:
   				
   				 builder = new AlertDialog.Builder(this);
   		        builder.setTitle("User Disabled");
   		        builder.setMessage(value.toString());
   		        builder.setNeutralButton("OK", new FinishDialogClickListener(this));

   		        builder.show();
   				
   				break;
   				
   			case 2:
   			    
   				 builder = new AlertDialog.Builder(this);
   		        builder.setTitle("Invalid User");
   		        builder.setMessage(value.toString());
   		        builder.setNeutralButton("OK", new OpenSangrahanaListener(this));

   		        builder.show();

   				
   				
   			default:
   				break;
   		}
   		
   	} 
   
}

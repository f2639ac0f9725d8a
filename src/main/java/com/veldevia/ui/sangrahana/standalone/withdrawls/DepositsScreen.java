/*
 * Builds the form that records a withdrawal. It follows the same steps as the receipt form, but
 * saves page size 2 and pre-fills the receipt field with "Sales" when option one is enabled. The
 * record is created only in onActivityResult, after request code 2 returns RESULT_OK, the
 * voucher-expiry check returns false and setting 4358 parses to more than zero. WithdrawHandler
 * receives the outcome of the submit.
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
 * Screen for adding a withdrawal transaction.
 */
public class DepositsScreen extends TycoonActivity
{
	ProgressDialog progressDialog;
	EditText amountField;
	EditText receiptField;
	private TextView balanceView;
	private EditText onAccountOfField;
	/**
	 * Owner tycoon, read once in onCreate; its ID becomes the record's subtitle.
	 */
	private Tycoon loggedTycoon;
	/**
	 * Support tycoon from ReceiptPrinter; its ID becomes the record's notes.
	 */
	private Tycoon parentTycoon;
	/**
	 * String of setting 4358, read once in onCreate and parsed later with Float.parseFloat, so a
	 * change made after the screen opened is not seen here.
	 */
	String balance;
	private int pendingDeposits;
	
	
	
	/**
     * onCreate event handler. Calls super and then loads the layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// is_displaynote must parse as an integer; a value of 1 removes the title, which has to be
		// requested before setContentView.
		if(Integer.parseInt(getResources().getString(R.string.is_displaynote)) == 1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.additionalfeatures_add_withdrawl_screen );
    	if(ReceiptPrinter.getInstance().isSpecialPlan(this))
    		ReceiptPrinter.getInstance().setupDefaults();
    	pendingDeposits = getIntent().getIntExtra("NUMOFPENDINGDEPOSITS", 0);
    	
		LinearLayout hdr = (LinearLayout) findViewById(R.id.list_header);

		// With the flag at 1 an icon header labelled Withdrawal is added; otherwise the header is
		// hidden and the window title is set instead.
		if(Integer.parseInt(getResources().getString(R.string.is_displaynote)) == 1)
		{
			View hdrView = ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.add_withdrawl_pict,
					"Withdrawal", new ActivityFinishListener2(this));
			hdr.addView(hdrView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
		}
		else
		{
			hdr.setVisibility(View.GONE);
			setTitle("Withdrawal");
		}
		// Withdraw checks the amount against cash in hand and On Account of, asks to confirm and
		// opens the passcode screen. The withdrawal is saved after it returns RESULT_OK.
		View btnBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
				1, "Withdraw", null, "Back", new WithdrawClickListener(this, (byte) 0),
				null, new CloseScreenClickListener());
		
		// Only Withdraw and Back are wired; the middle slot gets a null label and a null listener.
		LinearLayout buttonHdr = (LinearLayout) findViewById(R.id.table_header);
		buttonHdr.addView(btnBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		
		LinearLayout exportView = (LinearLayout) findViewById(R.id.exportMessage);
		exportView.setVisibility(View.VISIBLE);
		
		ReceiptPrinter.getInstance().promptAutoTimeSetting(this);
		ReceiptPrinter.getInstance().checkMemoryCard(this);
		// The expiry result is ignored here; the same check in onActivityResult can cancel the
		// save.
		ReceiptPrinter.getInstance().checkPaymentVoucherExpiry(this);
		loggedTycoon = ReceiptPrinter.getInstance().getOwnerTycoon(this);
        parentTycoon =  ReceiptPrinter.getInstance().getSupportTycoon(this);
        balance = ReceiptPrinter.getInstance().getSetting(this, 4358);
       
        // The layout text of current_bal is kept as a prefix, and the formatted setting value is
        // appended to it.
        balanceView = (TextView) findViewById(R.id.current_bal);
        amountField = (EditText) findViewById(R.id.amount_edit);
		receiptField = (EditText) findViewById(R.id.txt_edit);	
		// With option one enabled the receipt field starts as "Sales" and focus moves to the
		// amount field.
		if(ReceiptPrinter.getInstance().isOptionOneEnabled(this)){
			receiptField.setText("Sales");
			amountField.requestFocus();
		}
		onAccountOfField  = (EditText) findViewById(R.id.on_account_of_edit);
        balanceView.setText(balanceView.getText() + 
        		ReceiptPrinter.getInstance().formatCurrencyFromString(this, balance));
        
        // Only a setting 8470 of "true" (any case) turns on the printer check; a toast warns when
        // PrinterRouter reports no connection.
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
    	switch(requestCode)
    	{		
			case 2:
								
				// A cancelled passcode result keeps the form as entered.
				if(resultCode != RESULT_OK)
				{
					break;
				}
				
				else 
				{
					if(ReceiptPrinter.getInstance().checkPaymentVoucherExpiry(this))
					{
						break;
					}
					// The stored balance string, not the entered amount, is tested here: a stored
					// 0 or -5 stops the save with a toast, while a positive value lets it
					// continue.
					if(Float.parseFloat(balance)<= 0)
					{
						ReceiptPrinter.getInstance().showShortToast(this, "No amount to Withdraw.");
						
						break;
					}
					// The rounded amount is written back and parsed again below, so the record
					// stores the rounded value.
					amountField.setText(("")+ReceiptPrinter.getInstance()
							.roundToConfiguredPlaces(Float.parseFloat(amountField.getText().toString()))+"");
					try{
									OrderFormSettings withdrawalByTycoon = new OrderFormSettings();
									Bill additionalDetails= new Bill();
									 additionalDetails.setBankName("");
									 additionalDetails.setTaxAmount((float) -1);
									 additionalDetails.setBankCode("");
									
									//Base Order Fields
									withdrawalByTycoon.setOwnerCode("");
									withdrawalByTycoon.resetSyncMarker();
									withdrawalByTycoon.setCaption("");
									withdrawalByTycoon.setHeader("");
									withdrawalByTycoon.setFooter("");
									withdrawalByTycoon.setQuantity(0);
									// Both IDs come from fields set in onCreate.
									withdrawalByTycoon.setSubtitle(loggedTycoon.getTycoonId());
									withdrawalByTycoon.setNotes(parentTycoon.getTycoonId());
									withdrawalByTycoon.setQuantityRatio(Float.parseFloat(amountField.getText().toString()));									
									// Quantity ratio holds the amount; page size 2 is what makes
									// the list open DepositDetailScreen for this record.
									withdrawalByTycoon.setPageSize(2);
																		
									//settting additional details
									withdrawalByTycoon.setEmail(ReceiptPrinter.getInstance().getOwnerTycoon(this).getDisplayName());
						    		// Two separate Calendar calls give updatedAt and the title
						    		// string, which later serves as TRANSACTION_ID.
						    		withdrawalByTycoon.setUpdatedAt(Calendar.getInstance().getTimeInMillis());
						    		withdrawalByTycoon.setTitle(String.valueOf(Calendar.getInstance().getTimeInMillis()));
						    		if(receiptField.length()>0)
						    		{
						    		withdrawalByTycoon.setDescription(receiptField.getText().toString());
						    		}
						    		else
						    		{
						    		withdrawalByTycoon.setDescription("");
						    		}
						    		if(onAccountOfField.length()>0)
						    		{
						    		withdrawalByTycoon.setRemarks(onAccountOfField.getText().toString());
						    		}
						    		else
						    		{
						    			withdrawalByTycoon.setRemarks("");
						    		}
						    		// A WithdrawHandler bound to this screen receives the outcome
						    		// of the cached submit.
						    		DataManager.getInstance().getCache().submitOrderForm(this, withdrawalByTycoon, null, 
											null, new WithdrawHandler(DepositsScreen.this));
					}catch(Exception exception)
					{
						// Any exception calls endTransaction on the database and then shows a
						// retry message.
						DataManager.getInstance().getDatabase().endTransaction();
						ReceiptPrinter.getInstance().showMessageDialog(null, this,
								"Withdraw Failed Please Retry");
					}
					

					
				}
					
				break;
					
			// Request code 3 closes the screen regardless of result code.
			case 3:
				finish();
				break;
				
						
}
    	
    
    }
    
       /**
        * Only codes 3 and 2 show a dialog, each using value.toString() as the message; code 3 uses
        * FinishScreenClickListener on OK and code 2 uses OpenHomeClickListener.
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
   		        builder.setNeutralButton("OK", new FinishScreenClickListener(this));

   		        builder.show();
   				
   				break;
   				
   			case 2:
   			    
   				 builder = new AlertDialog.Builder(this);
   		        builder.setTitle("Invalid User");
   		        builder.setMessage(value.toString());
   		        builder.setNeutralButton("OK", new OpenHomeClickListener(this));

   		        builder.show();

   				
   				
   			default:
   				break;
   		}
   		
   	} 
   /**
    * Back button listener; finish leaves the default canceled result.
    */
   class CloseScreenClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{
			finish();
			}
	}
}

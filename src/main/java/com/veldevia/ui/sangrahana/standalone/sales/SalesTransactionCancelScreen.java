/*
 * Shows one stored receipt, found by the REQ_ID intent extra, and lets the user cancel it with a
 * reason from a spinner and an optional free-text remark. onCreate builds the bars, loads the
 * receipt from table 17, counts its order rows from table 18, fills the detail views and marks the
 * in-memory receipt with page size 3. The cancellation is sent only from onActivityResult, which
 * copies the reason, tag and remarks onto that same receipt object and hands it to the cache's
 * submitCancellation. showErrorDialog builds one of two user-error dialogs.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;

import java.util.ArrayList;

public class SalesTransactionCancelScreen extends TycoonActivity {
	private int flag = 0;
	/**
	 * Receipt row loaded in onCreate. onActivityResult later sets its label, tag and remarks and
	 * submits this same object.
	 */
	OrderFormSettings receipt;
	/**
	 * Number of order rows found for the receipt. It stays 0 when the page size is 2, because
	 * those rows are then not read.
	 */
	int itemCount = 0; 
	
	private Spinner reasonSpinner;
	private EditText reasonInput;
	private final int cancelRequestCode = 2;
	private final int noneCode = 0;
	ProgressDialog progressDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activityLayout resource is parsed as an int. Value 1 selects the untitled window
		// with a custom top bar, and any other value hides the top bar. requestWindowFeature has
		// to run before setContentView.
		if (Integer.parseInt(getResources().getString(R.string.activityLayout)) == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.cancelreceipt);
		setTitle("Receipt Cancel");
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		LinearLayout topBar = (LinearLayout) findViewById(R.id.top_bar);

		if (Integer.parseInt(getResources().getString(
				R.string.activityLayout)) == 1) {
			topBar.addView(ReceiptPrinter.getInstance().createIconMessageView(this,
					R.drawable.three_years, getTitle().toString(),
					new ActivityFinishListener2(this)),
					new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
		} else {
			topBar.setVisibility(View.GONE);
		}

		 // The first slot gets flag -1, no label and no listener. The other two slots carry Cancel
		 // Receipt and Back.
		 View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this,
				-1, 1, 1, null, "Cancel Receipt", "Back", null,
				new CancelReceiptClickListener(this), new FinishScreenClickListener2(this));
		 
		 LinearLayout bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
		 bottomBar.addView(buttonBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	        Intent intent = getIntent();
			ArrayList receiptRecords =null;
			try {
				// The receipt is looked up in table 17 by the quoted REQ_ID extra. If the query
				// throws, onCreate returns here, leaving the receipt field and the detail views
				// unset.
				receiptRecords = DataManager.getInstance().getDatabase().queryRecords(this, 17, null,"REQ_ID="+ReceiptPrinter.getInstance().quote(intent.getStringExtra("REQ_ID")),null,null);
				
			}catch (Exception e) {
				return;
			}
			
			ReceiptPrinter.getInstance().promptAutoTimeSetting(this);
			ReceiptPrinter.getInstance().checkMemoryCard(this);
			ReceiptPrinter.getInstance().checkPaymentVoucherExpiry(this);
			
			// Only the first returned row is used, so at least one row is expected.
			receipt = (OrderFormSettings)receiptRecords.get(0);
			String[] projection = { "NAME" };
			try {
				DataManager.getInstance().getDatabase().queryRecords(this, 6,projection,"TYCOON_ID="+ReceiptPrinter.getInstance().quote(receipt.getNotes()),null,null);
			} catch (DbException e) {
				e.printStackTrace();
			}
			StringBuffer buffer = new StringBuffer();
			// Order rows are read only when the page size is not 2, and each row adds one to
			// itemCount. For example, three rows make the item count view show 3.
			if(receipt.getPageSize()!=2){
				ArrayList orderRecords=null;
				try {
					orderRecords = DataManager.getInstance().getDatabase().queryRecords(this, 18,null,"TRANSACTION_ID="+ReceiptPrinter.getInstance().quote(receipt.getTitle()),null,null);
					
				}catch(Exception e){
					e.printStackTrace();
					// A failure here also ends onCreate early, before the detail views and the
					// reason spinner are set up.
					return;
				}
				if(orderRecords!=null){
					String name="";
					for(int i=0;i<orderRecords.size();i++){
						name = String.valueOf(((OrderRecord)orderRecords.get(i)).getNote());
						buffer.append(name+"/");
						itemCount++;
					}
				}
			}
			ReceiptPrinter.getInstance().getOwnerTycoon(this);
			((TextView)findViewById(R.id.rcptDetailsItemCount)).setText(itemCount+"");
			((TextView)findViewById(R.id.sales_phone)).setText(receipt.getEmail());
			reasonSpinner = (Spinner)findViewById(R.id.spinnerreason);
			reasonInput = (EditText)findViewById(R.id.editCancelReason);
			TextView price =	((TextView)findViewById(R.id.rcptDetailsQuantity));
			
			price.setText(ReceiptPrinter.getInstance().formatCurrency(this, receipt.getQuantityRatio())+"");
			TextView nameText =((TextView)findViewById(R.id.rcptDetailsPhone));
			nameText.setText(receipt.getDisplayName()+"");
			
			TextView timeText= ((TextView)findViewById(R.id.cancelrcpt_DueDate));
			timeText.setText(ReceiptPrinter.getInstance().formatTimeOnly(this, receipt.getUpdatedAt())+"");
			
			// Page size 3 is set on the in-memory receipt only, and it travels with the object
			// that onActivityResult later submits.
			receipt.setPageSize(3);
			// Set the list of reason to the spinner
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
			        R.array.tycoon_order_cancel_reasons, android.R.layout.simple_spinner_item);
			
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	
			reasonSpinner.setAdapter(adapter);
			reasonSpinner.setPrompt("Cancel Reason");
			reasonSpinner.setSelection(0);
			// Boolean.parseBoolean gives false for null or for any text other than "true" (in any
			// case). So the printer warning appears only when this setting reads true and
			// PrinterRouter reports no connection.
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8456))){
				System.out.println(PrinterRouter.isConnected(this));
				if(!PrinterRouter.isConnected(this)){
					ReceiptPrinter.getInstance().showShortToast(this, getString(R.string.printer_not_connected));
				}
			}
		}
	       
	
	
	/**
	 * Type 2 shows an Invalid User dialog whose OK button runs OpenMainAppClickListener. Type 3
	 * shows User Disabled, whose OK button runs CancelScreenFinishListener. Any other type shows
	 * nothing. message must be non-null, since toString is called on it.
	 */
	public final void showErrorDialog(int type,Object message) {
		switch (type) {
		
		case 2: 
		{
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("Invalid User");
			alertDialog.setMessage(message.toString());
			alertDialog.setNeutralButton("OK", new OpenMainAppClickListener(this));
			alertDialog.show();
			
			break;
		}
		case 3:
		{
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("User Disabled");
			alertDialog.setMessage(message.toString());
			alertDialog.setNeutralButton("OK", new CancelScreenFinishListener(this));
			alertDialog.show();
			
			break;
		}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
		// Only request code 2 is handled, and only with RESULT_OK.
		case cancelRequestCode:
			if(resultCode==RESULT_OK){
				// The reason text comes from the same resource array the spinner was built from,
				// so the selected position indexes it directly.
				String[] reasons = this.getResources().getStringArray(R.array.tycoon_order_cancel_reasons);
				String selectedStatus = reasons[reasonSpinner.getSelectedItemPosition()];
				
				receipt.setLabel(selectedStatus + "");
			try {
				// The tag is the name of the first order row for this receipt's title. An empty
				// result throws here and lands in the catch below, so nothing is submitted.
				ArrayList orerrecs = DataManager.getInstance().getDatabase().queryRecords(this, 18, null, "TRANSACTION_ID=" + ReceiptPrinter.getInstance().quote(receipt.getTitle()), null, null);
				receipt.setTag(((OrderRecord)orerrecs.get(0)).getName());
				// An empty remark box stores an empty string, replacing any earlier remarks on the
				// receipt.
				if(reasonInput.length()!=0) {
					receipt.setRemarks(reasonInput.getText().toString()+"");
				} else
					receipt.setRemarks("");
				
				// The outcome of the submission is reported to CancelPaymentHandler, not handled
				// here.
				DataManager.getInstance().getCache().submitCancellation(this, receipt, new CancelPaymentHandler(this));
			}
			catch(Exception ex){
				// On any failure, the progress dialog is dismissed if one exists and the database
				// transaction is ended before the retry message is shown.
				if(progressDialog != null)progressDialog.dismiss();
				DataManager.getInstance().getDatabase().endTransaction();
				
				ReceiptPrinter.getInstance().showMessageDialog(null, this, "Cancel Failed Please Retry");
			}
			}
	}
	}
	
	}

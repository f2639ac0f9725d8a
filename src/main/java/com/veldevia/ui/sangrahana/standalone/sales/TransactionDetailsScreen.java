/*
 * Shows the details of one sales transaction, found by the TRANSACTION_ID intent extra, and
 * refreshes them when activities it started return. onCreate uses the DEPOSIT and ACTIONS_DISABLED
 * extras to pick the button bar, tycoon and supplier text. It loads the transaction from table 17,
 * its order rows from table 18 and its payment row from table 36. populateBills then lists one row
 * per order that has a bill in table 15. onActivityResult either deletes the transaction and
 * closes, or reloads it and redraws status, cancel reason and bills.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.items.ReceiptRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class TransactionDetailsScreen extends TycoonActivity {
	/**
	 * Kept across instance-state saves. After a cancellation, onActivityResult reloads by this id
	 * rather than by the loaded transaction's title.
	 */
	String transactionId;
	private final int depositRequestCode = 2;
	private final int cancelRequestCode = 3;
	private Tycoon tycoon; 
	/**
	 * Count of order rows read in onCreate, shown as the item count. lastItemCode holds the note
	 * of the last such row.
	 */
	int rowCount = 0;
	String lastItemCode;
	/**
	 * Columns requested each time the transaction is loaded from table 17, both in onCreate and
	 * after a cancellation result.
	 */
	String []transactionColumns  = new String[] {
			"REQ_ID",
			"TO_TYCOON",
			"FROM_TYCOON",
			"TRANSACTION_ID",
			"DATE_TIME",
			"STATUS",
			"TYPE",
			"AMOUNT",
			"CLIENT_NAME",
			"RECEIPT",
			"STATUS",
			"CLIENT_ADDRESS",
			"CANCEL_REASON",
			"DESCRIPTION",
			"PAYMENT_TYPE"
	};
	ArrayList transactions=null;
	OrderFormSettings transaction;
	/**
	 * Set from the ACTIONS_DISABLED extra. When true, the bar has no cancel button and Back uses
	 * CloseScreenClickListener.
	 */
	private boolean actionsDisabled = false;
	ArrayList receiptRecords = null;
	ProgressDialog progressDialog;
	TextView balanceView,paidView,descriptionView,dueDateView,receiptNumberView,paymentTypeView,billAmountView;	
	LinearLayout extraLayout,cancelReasonLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Integer.parseInt(getResources().getString(R.string.activityLayout)) == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.transaction_details);
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		setTitle("Receipt Details");
		
		LinearLayout topBar = (LinearLayout)findViewById(R.id.top_bar);
		
		if (Integer.parseInt(getResources().getString(
				R.string.activityLayout)) == 1) {
			topBar.addView(ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.three_years,
					getTitle().toString(), new ActivityFinishListener2(this)),
					new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
		} else {
			topBar.setVisibility(View.GONE);
		}

		Intent intent = getIntent();
		Bundle extra = getIntent().getExtras();
		// getInt returns 0 when DEPOSIT is absent, and a missing extras bundle also gives 0. Only
		// the value 2 changes behaviour below.
		int retId;
		if(extra != null){
			retId = extra.getInt("DEPOSIT");
		} else {
			retId = 0;
		}
		transactionId = intent.getStringExtra("TRANSACTION_ID");
		actionsDisabled = intent.getExtras().getBoolean("ACTIONS_DISABLED");
		View threeButtScreenTop = null;
		// With actions enabled, the bar shows Cancel Rcpt, More and Back. With actions disabled,
		// it shows More, an empty middle slot (flag -1) and Back.
		if(!actionsDisabled) {
			threeButtScreenTop = ReceiptPrinter.getInstance().createThreeButtonBar(this,1,1,1,
					"Cancel Rcpt", "More", "Back" ,
					new CancelTransactionClickListener(this),
					new ReceiptOptionsClickListener(this),
					new ActivityFinishListener2(this));

			 LinearLayout bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
			 bottomBar.addView(threeButtScreenTop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			
		} else {
			threeButtScreenTop = ReceiptPrinter.getInstance().createThreeButtonBar(this,1,-1,1,
					"More", null, "Back" ,
					new ReceiptOptionsClickListener(this),
					null,
					new CloseScreenClickListener(this));
			
			 LinearLayout bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
			 bottomBar.addView(threeButtScreenTop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}
		
		
		// Both branches run the same query and differ only in the stored tycoon: the support
		// tycoon for DEPOSIT 2, the owner tycoon otherwise. A query failure ends onCreate before
		// any detail is filled.
		if(retId == 2) {
			try {
				transactions = DataManager.getInstance().getDatabase().queryRecords(this, 17, transactionColumns,"TRANSACTION_ID="+ReceiptPrinter.getInstance().quote(intent.getStringExtra("TRANSACTION_ID")),null,null);
			} catch (Exception e) {
				return;
			}
		
		tycoon = ReceiptPrinter.getInstance().getSupportTycoon(this);	
		}
		else {
			try {
				transactions = DataManager.getInstance().getDatabase().queryRecords(this, 17, transactionColumns,"TRANSACTION_ID="+ReceiptPrinter.getInstance().quote(intent.getStringExtra("TRANSACTION_ID")),null,null);
			} catch (Exception e) {
				return;
			}
			
			tycoon = ReceiptPrinter.getInstance().getOwnerTycoon(this);
			
		}		
		// Only the first matching row is used, so at least one row is expected.
		transaction = (OrderFormSettings)transactions.get(0);
		
		// With DEPOSIT 2, the supplier line shows the owner tycoon's display name. Otherwise it
		// shows the transaction's email value.
		if(retId == 2) {
			((TextView)findViewById(R.id.rcptDetailsSupplier)).setText(ReceiptPrinter.getInstance().getOwnerTycoon(this).getDisplayName()+"");
			
		} else {
			((TextView)findViewById(R.id.rcptDetailsSupplier)).setText(transaction.getEmail()+"");
		}
		LinearLayout contactInfo = (LinearLayout)findViewById(R.id.contactInfoLayout);
		// The contact section is made visible only for a non-empty contact. Otherwise its
		// visibility stays as set in the layout.
		if(transaction.getContact()!= null && transaction.getContact().length() > 0){
			contactInfo.setVisibility(LinearLayout.VISIBLE);
			((TextView)findViewById(R.id.contactName)).setText(transaction.getContact());
		}
		
		ArrayList orderRecords=null;
		StringBuffer buffer = new StringBuffer();
		// Order rows are read only when the page size is not 2. For example, with two rows
		// rowCount becomes 2 and lastItemCode holds the second row's note. A failed query ends
		// onCreate before the date and status are filled.
		if(transaction.getPageSize()!=2){			
			try {
				orderRecords = DataManager.getInstance().getDatabase().queryRecords(this, 18,null,"TRANSACTION_ID="+ReceiptPrinter.getInstance().quote(transaction.getTitle()),null,null);
				
			}catch(Exception e){
				e.printStackTrace();
				return;
			}
				if(orderRecords!=null){
					for(int i=0;i<orderRecords.size();i++){
						OrderRecord itemDetails = (OrderRecord)orderRecords.get(i);
						String name = itemDetails.getNote();
						buffer.append(name+"/");
						lastItemCode = itemDetails.getNote(); 
						rowCount++;
						
					}
				}
		}
		SimpleDateFormat formatter = new SimpleDateFormat("E MMM dd yyyy hh:mm aa");
		((TextView)findViewById(R.id.rcptDetailsDateTime)).setText(ReceiptPrinter.getInstance().formatTimeOnly(this, transaction.getUpdatedAt())+"");
		TextView itemCountView = ((TextView)findViewById(R.id.rcptDetailsItemCount));
		// orderRecords is still null when the page size is 2, so the item count is hidden rather
		// than showing 0.
		if(orderRecords == null){				
			itemCountView.setVisibility(View.GONE);
		} else{
			itemCountView.setVisibility(View.VISIBLE);
			itemCountView.setText(rowCount + "");
		}
		
		
		
		((TextView)findViewById(R.id.rcptDetailsQuantity)).setText(ReceiptPrinter.getInstance().formatCurrency(this, transaction.getQuantityRatio())+"");
		((TextView)findViewById(R.id.rcptDetailsStatus)).setText(transaction.getExecuteLabel()+"");
		cancelReasonLayout = (LinearLayout)findViewById(R.id.cancelReasonLayout);
		// The cancel reason section appears only for the status text Cancelled. A null label is
		// shown as empty.
		if(transaction.getExecuteLabel().equals("Cancelled")) {
			if(transaction.getLabel() != null)
				((TextView)findViewById(R.id.cancelRcptReason)).setText(transaction.getLabel()+"");
			else
				((TextView)findViewById(R.id.cancelRcptReason)).setText("");
			cancelReasonLayout.setVisibility(View.VISIBLE);
		}
		else {
			cancelReasonLayout.setVisibility(View.GONE);
		}
		TextView t1 =((TextView)findViewById(R.id.rcptDetailsPhone));
		
		
		// Page sizes 1 to 3 show the receipt number. Any other value leaves the view's layout text.
		switch (transaction.getPageSize()) {
		case 1:
			t1.setText(transaction.getDisplayName()+"");
			break;
		case 2:
			t1.setText(transaction.getDisplayName()+"");
			break;	
		case 3:
			t1.setText(transaction.getDisplayName()+"");
			break;
		}
		LinearLayout extraDetails = (LinearLayout)findViewById(R.id.jobCardLayout);
		Button openDetails = (Button)findViewById(R.id.extraOptBtn);
		openDetails.setOnClickListener(new ToggleDetailsClickListener(this,openDetails, extraDetails));
		descriptionView = (TextView)findViewById(R.id.remarksValue);
		descriptionView.setText(transaction.getRemarks());
		paymentTypeView = ((TextView)findViewById(R.id.payemntTypeValue));
		billAmountView = ((TextView)findViewById(R.id.billAmountValue));
		balanceView = ((TextView)findViewById(R.id.balanceAmountValue));
		paidView = ((TextView)findViewById(R.id.paidValue));
		dueDateView = ((TextView)findViewById(R.id.Duedatevalue));
		receiptNumberView = ((TextView)findViewById(R.id.rctNumberValue));	
		extraLayout = (LinearLayout)findViewById(R.id.addnlExtraLayout);
		try {
			// The payment row is looked up in table 36 by the transaction's display name. A
			// failure here ends onCreate without the payment fields or bill rows.
			receiptRecords = DataManager.getInstance().getDatabase().queryRecords(this, 36, null,"RECEIPT="+ReceiptPrinter.getInstance().quote(transaction.getDisplayName()),null,null);
		} catch (Exception e) {
			return;
		}
		// Quantity codes 0 to 3 map to Cash, Check, DD and Card, appended after the label text
		// already in the view. Any other code leaves the label as laid out.
		switch (transaction.getQuantity()) { 
		case 0:
			paymentTypeView.setText(paymentTypeView.getText().toString() + "Cash");
			break;
		case 1:
			paymentTypeView.setText(paymentTypeView.getText().toString() + "Check");
			break;
		case 2:
			paymentTypeView.setText(paymentTypeView.getText().toString() + "DD");
			break;
		case 3:
			paymentTypeView.setText(paymentTypeView.getText().toString() + "Card");
			break;
		}
		// Only the first payment row is used, and each value is appended after the view's existing
		// label text. With no row, the labels stay as laid out.
		if(receiptRecords != null && receiptRecords.size() != 0){
			 ReceiptRecord procRecord = (ReceiptRecord)receiptRecords.get(0);
			 billAmountView.setText(billAmountView.getText().toString() + procRecord.getPhone());
			 balanceView.setText(balanceView.getText().toString() + procRecord.getAddress());
			 dueDateView.setText(dueDateView.getText().toString() + procRecord.getStoreName());
			 paidView.setText(paidView.getText().toString() + ReceiptPrinter.getInstance().formatDate(this, procRecord.getPaidAmount()));
			 receiptNumberView.setText(receiptNumberView.getText().toString() + procRecord.getEmail());
		}
		
		
		Button extraOptBtn = (Button)findViewById(R.id.extraOptBtnBreakup);
		extraOptBtn.setOnClickListener(new ToggleSectionClickListener(this, extraOptBtn));
		// Runs last because it reads the transaction field loaded above.
		populateBills();
	}

	/**
	 * Rebuilds the bill breakdown. It first clears old rows, so a second call after a cancel
	 * result does not duplicate them. It then reads the current transaction's order rows from
	 * table 18 and looks up each row's bill in table 15 by the order row's name. A failed order
	 * query counts as no rows. An order whose bill query fails or returns nothing is skipped.
	 * Serial numbers follow order position, so if the second of three orders has no bill, the
	 * shown rows read 1 and 3.
	 */
	private void populateBills() {
		LinearLayout billLayout = (LinearLayout) findViewById(R.id.billFrameLayout);
		if(billLayout.getChildCount() > 0) {
			billLayout.removeAllViews();
		}
		ArrayList orderRecords = null;
		try {
			orderRecords = DataManager.getInstance().getDatabase().queryRecords(this, 18, null, "TRANSACTION_ID = " + ReceiptPrinter.getInstance().quote(transaction.getTitle()), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(orderRecords == null)
			orderRecords = new ArrayList();
		for(int i = 0; i < orderRecords.size(); i++) {
			OrderRecord orderRecord = (OrderRecord) orderRecords.get(i);
			String[] billColumns = new String[] {
					"BILL_NUMBER",
					"DUE_DATE",
					"BILL_AMOUNT",
					"BALANCE_AMOUNT"
			};
			ArrayList billRecords = null;
			try {
				billRecords = DataManager.getInstance().getDatabase().queryRecords(this, 15, billColumns, "BILL_ID = " + ReceiptPrinter.getInstance().quote(orderRecord.getName()), null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(billRecords == null || billRecords.size() == 0)
				continue;
			Bill bill = (Bill) billRecords.get(0);
			LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LinearLayout billItemLayout = (LinearLayout)inflator.inflate(R.layout.bill_breakup, null);
			TextView slno = (TextView)billItemLayout.findViewById(R.id.SLNo);
			TextView category= (TextView)billItemLayout.findViewById(R.id.categoryValue);
			TextView qty = (TextView)billItemLayout.findViewById(R.id.qtyValue);
			TextView rate = (TextView)billItemLayout.findViewById(R.id.rateValue);
			slno.setText((i + 1) + "");	
			category.setText(bill.getBankCode());
			qty.setText(orderRecord.getRate() + "");
			rate.setText(bill.getDiscount() + "");
			billLayout.addView(billItemLayout);
		}
	}

	/**
	 * The saved id lets the cancel-result reload work after the activity is recreated. onCreate
	 * still reads the id again from the intent.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("TRANSACTION_ID", transactionId);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		transactionId = savedInstanceState.getString("TRANSACTION_ID");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
		case depositRequestCode:	
		{
			// With RESULT_OK, the rows for this transaction are deleted from both tables, matched
			// by its title, and the screen closes. Delete errors are only logged; the toast and
			// finish follow only when both deletes succeed.
			if(resultCode==RESULT_OK){
				try {
					CursorItemReader.getInstance().deleteRecords(17, "TRANSACTION_ID="+ReceiptPrinter.getInstance().quote(transaction.getTitle()));
					CursorItemReader.getInstance().deleteRecords(18, "TRANSACTION_ID="+ReceiptPrinter.getInstance().quote(transaction.getTitle()));	
					ReceiptPrinter.getInstance().showShortToast(this, "Receipt deleted Successfully..");
					finish();
				}catch (DbException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			
			break;
		}
		// For code 3 with RESULT_OK, the transaction is reloaded by the saved id and only the
		// status, cancel reason and bill rows are redrawn. Other details keep their earlier text,
		// and a failed reload returns with the old display left in place.
		case cancelRequestCode:	
		{
			if(resultCode==RESULT_OK){
			
		try {
			transactions = DataManager.getInstance().getDatabase().queryRecords(this, 17, transactionColumns,"TRANSACTION_ID="+ReceiptPrinter.getInstance().quote(transactionId),null,null);
		} catch (Exception e) {
			return;
		}
		transaction = (OrderFormSettings)transactions.get(0);
		
			((TextView)findViewById(R.id.rcptDetailsStatus)).setText(transaction.getExecuteLabel()+"");
			if(transaction.getExecuteLabel().equals("Cancelled")) {
				((TextView)findViewById(R.id.cancelRcptReason)).setText(transaction.getLabel() != null ? transaction.getLabel() : "");
				cancelReasonLayout.setVisibility(View.VISIBLE);
			}
			else {
				cancelReasonLayout.setVisibility(View.GONE);
			}
			populateBills();
			}
			break;
		}
		}
	}
	
	/**
	 * Shows a not-connected toast instead of printing when PrinterRouter reports no printer.
	 * Otherwise it prints the currently loaded transaction, sending errors to
	 * TransactionPrinterErrorHandler.
	 */
	final void printReceipt() {
		if(!PrinterRouter.isConnected(this)){
			ReceiptPrinter.getInstance().showShortToast(this, getString(R.string.printer_not_connected));
		} else {							
			ReceiptPrinter.getInstance().printVoucher(this,transaction,new TransactionPrinterErrorHandler(this));
		}
	}
}

/*
 * Shows the details of one transaction, chosen by the TRANSACTION_ID intent extra. onCreate first
 * loads the transaction row, then the order rows linked to it to count bills, and then a receipt
 * row found through its display name. Each result fills views in turn. addBillRows then builds one
 * list row for each of those orders that has a matching bill. The DEPOSIT extra picks which tycoon
 * is held and what the top text view shows. printReceipt sends the loaded transaction to the
 * printer, so it depends on onCreate having set transaction first.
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
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Screen state is filled in onCreate; transaction is set only once the transaction query has
 * succeeded, and printReceipt reads it.
 */
public class ReceiptSummaryScreen extends TycoonActivity{
	
	
	String transactionId;
	ProgressDialog progressDialog;
	ArrayList receiptItems=null;
	/**
	 * Starts at 0 and is raised once per order row read in onCreate; the count view displays it.
	 */
	int billCount=0;
	TextView totalView, cashierView, receiptNoView, nameView, statusView, detailsView,remarksView;
	LinearLayout billsLayout;
	OrderFormSettings transaction;
	String[] receiptColumns = new String[] {"REQ_ID", "TO_TYCOON", "FROM_TYCOON","TRANSACTION_ID", 
			"DATE_TIME", "STATUS",  "TYPE", "AMOUNT", "CLIENT_NAME", "RECEIPT", "STATUS", 
			"CLIENT_ADDRESS", "DESCRIPTION","PAYMENT_TYPE"};
	private Tycoon tycoon;
	ArrayList transactions = null;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The activity_type string resource is parsed as an int. A value of 1 removes the title
		// bar and builds a custom header; any other value hides the header layout.
		// requestWindowFeature has to run before setContentView, which is why this check comes
		// first.
		if (Integer.parseInt(getResources().getString(R.string.activity_type)) == 1){
			requestWindowFeature(Window.FEATURE_NO_TITLE); 
		}
		setContentView(R.layout.ac_bd_bill_details);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		setTitle("Receipt Details");
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.headerItem);

		View headerView = null;
		if (Integer.parseInt(getResources().getString(R.string.activity_type)) == 1){
			//initializing Header View for Activity with layout
			headerView = ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.ic_menu_information, getTitle().toString(), new ActivityFinishListener2(this));
			headerLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}else{
			headerLayout.setVisibility(View.GONE);
		}
		
		Intent startingIntent = getIntent();
		Bundle bundle = getIntent().getExtras();
		int type = 0 ;
		// type stays 0 when the intent has no extras. Only a DEPOSIT value of 2 is handled
		// differently.
		if (bundle != null) {
			type = bundle.getInt("DEPOSIT");
		}
		// This id is written to the saved-state bundle in onSaveInstanceState.
		transactionId = startingIntent.getStringExtra("TRANSACTION_ID");

		// More is wired to ShareOptionsClickListener and Done to ReceiptSummaryCloseListener; the
		// middle position gets -1 and no label or listener.
		View buttonBarView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null,"Done", new ShareOptionsClickListener(this), null, new ReceiptSummaryCloseListener(this));
		LinearLayout buttonsLayout = (LinearLayout) findViewById(R.id.ButtonBar);
		buttonsLayout.addView(buttonBarView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		// Both branches run the same transaction query and differ only in the tycoon they keep:
		// the support tycoon for type 2, the owner tycoon otherwise. If the query throws, onCreate
		// returns with only the header and button bar set up.
		if (type == 2) {
			try {
				transactions = DataManager.getInstance().getDatabase().queryRecords(this, 17, receiptColumns, "TRANSACTION_ID=" + ReceiptPrinter.getInstance().quote(startingIntent.getStringExtra("TRANSACTION_ID")),null, null);
			} catch (Exception e) {
				return;
			}
			tycoon = ReceiptPrinter.getInstance().getSupportTycoon(this);
		}else{
			try {
				transactions = DataManager.getInstance().getDatabase().queryRecords(this, 17, receiptColumns, "TRANSACTION_ID=" + ReceiptPrinter.getInstance().quote(startingIntent.getStringExtra("TRANSACTION_ID")),null, null);
			} catch (Exception e) {
				return;
			}
			tycoon = ReceiptPrinter.getInstance().getOwnerTycoon(this);
		}
		// Only the first row matching TRANSACTION_ID is used.
		transaction = (OrderFormSettings) transactions.get(0);

		// For type 2 the view shows the owner tycoon's display name; otherwise it shows the
		// transaction's email.
		if(type == 2){
			((TextView) findViewById(R.id.id_txt_view)).setText(""+ReceiptPrinter.getInstance().getOwnerTycoon(this).getDisplayName());
		}else{
			((TextView) findViewById(R.id.id_txt_view)).setText(""+transaction.getEmail());
		}

		LinearLayout contactLayout = (LinearLayout)findViewById(R.id.contactLayout);
		// The contact row is made visible only for a non-empty contact; otherwise it keeps its
		// layout default.
		if(transaction.getContact()!=null && transaction.getContact().length() > 0){
			contactLayout.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.cr_contact)).setText(transaction.getContact());
		}
		ArrayList records =null;
		StringBuffer transactionItemName = new StringBuffer();
		// A page size of 2 skips the order lookup, so records stays null and the bill count is
		// hidden further down. The lookup is keyed by the transaction's getTitle(), not by
		// transactionId.
		if(transaction.getPageSize()!=2){
			try {
				records = DataManager.getInstance().getDatabase().queryRecords(ReceiptSummaryScreen.this,18,null, "TRANSACTION_ID=" + ReceiptPrinter.getInstance().quote(transaction.getTitle()), null, null);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			if(records!=null){
				for (int i = 0; i < records.size(); i++) {

					OrderRecord myProps = (OrderRecord) records.get(i);
					// Each note is followed by a slash, so notes A and B give "A/B/".
					transactionItemName.append(myProps.getNote()+"/");
					billCount++;
				}
			}
		}

		SimpleDateFormat sdf = new SimpleDateFormat("E MMM dd yyyy hh:mm aa");
		((TextView) findViewById(R.id.crTimeView)).setText(""+ReceiptPrinter.getInstance().formatTimeOnly(this,transaction.getUpdatedAt()));
		TextView totalReceipt = ((TextView) findViewById(R.id.totalReceipt)); 
		// A null records list hides the count, whether from page size 2 or from a query that
		// returned null. Any list shows its size, so an empty list shows "0" and three rows show
		// "3".
		if(records==null){
			totalReceipt.setVisibility(View.GONE);
		}else{
			totalReceipt.setVisibility(View.VISIBLE);
			totalReceipt.setText(""+billCount);
		}
		((TextView) findViewById(R.id.crDateView)).setText(""+ReceiptPrinter.getInstance().formatDate(this,transaction.getUpdatedAt()));
		((TextView) findViewById(R.id.paymentType)).setText(""+transaction.getExecuteLabel());
		// Page sizes 1, 2 and 3 all set the description to the display name; any other size leaves
		// the view as laid out.
		switch (transaction.getPageSize()) {
		case 1:
			((TextView) findViewById(R.id.description)).setText(""+transaction.getDisplayName());
			break;
		case 2:
			((TextView) findViewById(R.id.description)).setText(""+transaction.getDisplayName());
			break;
		case 3:
			((TextView) findViewById(R.id.description)).setText(""+transaction.getDisplayName());
			break;

		}



		LinearLayout detailLayout = (LinearLayout) findViewById(R.id.detailLayout);
		Button detailButton = (Button) findViewById(R.id.detailButton);
		// The detail button toggles detailLayout through ToggleVisibilityListener.
		detailButton.setOnClickListener(new ToggleVisibilityListener(this, detailButton, detailLayout));
		totalView = (TextView) findViewById(R.id.crTotalView);
		totalView.setText(transaction.getRemarks());
		nameView = (TextView) findViewById(R.id.receiptName);
		receiptNoView = (TextView) findViewById(R.id.receiptNoView);
		statusView = (TextView) findViewById(R.id.receiptStatus);
		detailsView = (TextView) findViewById(R.id.receiptAmount);
		cashierView = (TextView) findViewById(R.id.cashierView);
		remarksView = (TextView) findViewById(R.id.remarksView);
		billsLayout = (LinearLayout) findViewById(R.id.bills_area);


		switch (transaction.getPageSize()) {
		case 1:
			((TextView) findViewById(R.id.description)).setText(""+transaction.getDisplayName());
			break;
		case 2:
			((TextView) findViewById(R.id.description)).setText(""+transaction.getDisplayName());
			break;
		case 3:
			((TextView) findViewById(R.id.description)).setText(""+transaction.getDisplayName());
			break;

		}
		try {
			// The receipt is found by matching its RECEIPT column to the transaction's display
			// name. A thrown query returns before the details toggle and bill rows are set up.
			receiptItems = DataManager.getInstance().getDatabase().queryRecords(this,36,null, "RECEIPT="+ReceiptPrinter.getInstance().quote(transaction.getDisplayName()), null, null);
		} catch (Exception e) {
			return;
		}
		if(receiptItems!=null && receiptItems.size()!=0){
			ReceiptRecord receiptRecord = (ReceiptRecord) receiptItems.get(0);
			// Each value is appended to the text already in the view, so the layout text acts as a
			// label prefix. Only the first receipt row is read.
			receiptNoView.setText(receiptNoView.getText().toString() + receiptRecord.getPhone());
			statusView.setText(statusView.getText().toString() + receiptRecord.getAddress());
			cashierView.setText(cashierView.getText().toString() + receiptRecord.getStoreName());
			detailsView.setText(detailsView.getText().toString() + ReceiptPrinter.getInstance().formatAmount(this,receiptRecord.getPaidAmount()));
			remarksView.setText(remarksView.getText().toString() + receiptRecord.getEmail());
		}

		Button detailsButton = (Button) findViewById(R.id.detailsButton);
		detailsButton.setOnClickListener(new ToggleDetailsListener(this, detailsButton));
		// Runs last because it needs transaction, which was assigned above.
		addBillRows();
	}

	/**
	 * Queries the orders by the transaction's getTitle() again and looks up a bill for each order
	 * by its getName(). It fills the ListViewBillItemList container, not the billsLayout field.
	 */
	private void addBillRows() {
		LinearLayout billsLayout = (LinearLayout)findViewById(R.id.ListViewBillItemList);
		// Clearing first stops repeated calls from stacking duplicate rows.
		if(billsLayout.getChildCount() > 0){
			billsLayout.removeAllViews();
		}
		ArrayList bills=null;
		try {
			bills = DataManager.getInstance().getDatabase().queryRecords(this,18, null, "TRANSACTION_ID = " + ReceiptPrinter.getInstance().quote(transaction.getTitle()), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A failed or null query becomes an empty list, so no rows are added.
		if(bills == null){
			bills = new ArrayList();
		}
		String[] billColumns = new String[]{"BILL_NUMBER","DUE_DATE","BILL_AMOUNT","BALANCE_AMOUNT"};

		for (int i = 0; i < bills.size(); i++) {
			OrderRecord myBill = (OrderRecord) bills.get(i);
			ArrayList myBills=null;
			try {
				myBills = DataManager.getInstance().getDatabase().queryRecords(ReceiptSummaryScreen.this, 15,billColumns, "BILL_ID = " + ReceiptPrinter.getInstance().quote(myBill.getName()), null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// An order without a bill still uses up its index, so serial numbers can skip: if
			// order 2 of 3 has no bill, the rows read 1 and 3.
			if(myBills == null || myBills.size() == 0){
				continue;
			}
			Bill bill = (Bill)myBills.get(0);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			LinearLayout billRow = (LinearLayout)inflater.inflate(R.layout.list_item_bill_details, null);

			TextView slno = (TextView)billRow.findViewById(R.id.billSNoText);
			TextView billno = (TextView)billRow.findViewById(R.id.billNoText);
			TextView trNo = (TextView)billRow.findViewById(R.id.transactionNoText);
			TextView trType = (TextView)billRow.findViewById(R.id.transactionTypeText);

			// i + 1 is added as ints before the string concatenation, so i = 0 shows "1".
			slno.setText(i + 1 + "");
			billno.setText(bill.getBankCode());
			trNo.setText(""+myBill.getRate());
			trType.setText(""+bill.getDiscount());

			billsLayout.addView(billRow);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key that onRestoreInstanceState reads back into transactionId.
		outState.putString("TRANSACTION_ID", transactionId);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		transactionId = savedInstanceState.getString("TRANSACTION_ID");

	}
	
	/**
	 * When PrinterRouter reports no connection, only a toast is shown. Otherwise the transaction
	 * is printed, with status reported to a PrinterStatusHandler bound to this activity.
	 */
	final void printReceipt() {
		if (!PrinterRouter.isConnected(this)) {
			ReceiptPrinter.getInstance().showShortToast(this, getString(R.string.err_not_connected));
		}else{
			ReceiptPrinter.getInstance().printVoucher(this, transaction, new PrinterStatusHandler(this));
		}
	}
}

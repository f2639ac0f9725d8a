/*
 * Displays one stored expense, found by the ID extra, with a More menu through ExpenseMenuListener
 * and a Back button. The loaded list is kept in expenses because MenuActionListener reads its
 * first element for cancelling, exporting and printing. CancelExpenseScreen is started from that
 * menu with request code 2; when it returns RESULT_OK, the record is read again so the new status
 * and reason appear.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class ExpenseDetailScreen extends TycoonActivity {
	
	/**
	 * Query result shared with MenuActionListener; if the query throws, it keeps its earlier
	 * value, which is null on the first load.
	 */
	ArrayList expenses;
	/**
	 * Passed on to CancelExpenseScreen by the menu, so both screens look up the same row.
	 */
	long expenseId;
	LinearLayout reasonLayout;
	TextView onAccountView;
	TextView dateView;
	TextView statusView;
	TextView reasonView;
	TextView descriptionView;
	TextView cashInHandView;
	TextView amountView;
	TextView paidToView;
	TextView paidDateView;
	ProgressDialog progressDialog;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(2130903134);
        
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
        	ReceiptPrinter.getInstance().setupDefaults();
        }
        
        ((LinearLayout) findViewById(2131492884)).setVisibility(View.GONE);
    	setTitle("Expense Detail");
        
    	LinearLayout linear = (LinearLayout) findViewById(2131492864);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        
        linear.addView(
        		ReceiptPrinter.getInstance().createThreeButtonBar(
                this,
                1,
                -1,
                1,
                "More",
                null,
                "Back",
                new ExpenseMenuListener(this, (byte) 0),
                null,
                new ActivityFinishListener2(this)
            ), params);
        
        onAccountView = (TextView) findViewById(2131493360);
        dateView = (TextView) findViewById(2131493002);
        paidDateView = (TextView) findViewById(2131493711);
        amountView = (TextView) findViewById(2131493361);
        statusView = (TextView) findViewById(2131493712);
        descriptionView = (TextView) findViewById(2131493710);
        reasonView = (TextView) findViewById(2131493714);
        reasonLayout = (LinearLayout) findViewById(2131493713);
        cashInHandView = (TextView) findViewById(2131493709);
        paidToView = (TextView) findViewById(2131493643);
        
    	Bundle extras = getIntent().getExtras();
		expenseId = extras.getLong("ID");
        
		loadExpense();
    }
    
	/**
	 * Runs from onCreate and again after a successful cancel; it overwrites every view it sets, so
	 * repeating it refreshes the screen in place.
	 */
	private void loadExpense() {
		
		try {
			expenses = CursorItemReader.getInstance().queryRecords(
					this,
					37,
					null,
					"ID = " + expenseId,
					null,
					null);
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		if(expenses != null){
			
			// Precondition: the ID matches a row, since get(0) is called without a size check.
			SaleRecord2 expense = (SaleRecord2) expenses.get(0);
	        
			onAccountView.setText(expense.getSku());
			amountView.setText(ReceiptPrinter.getInstance().formatCurrency(this, expense.getDiscount()));
			// The date and paid-date views both show the updated time, which ConfirmSaveListener
			// sets to the moment of saving.
			dateView.setText(ReceiptPrinter.getInstance().formatTimeOnly(this, expense.getUpdatedTime()));
			paidDateView.setText(ReceiptPrinter.getInstance().formatTimeOnly(this, expense.getUpdatedTime()));
			statusView.setText(expense.getCustomer());
			descriptionView.setText(expense.getChannel());
			cashInHandView.setText(expense.getComment());
			paidToView.setText(expense.getStatus());
			
			// The reason row is made visible only for cancelled expenses; otherwise it keeps the
			// visibility the layout gives it, and a reload never hides it again.
			if(expense.getCustomer().equals("Cancelled")){
				reasonLayout.setVisibility(android.view.View.VISIBLE);
				reasonView.setText(expense.getRegion());
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 is the one MenuActionListener uses for CancelExpenseScreen, and RESULT_OK
		// is set only after a confirmed cancel.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			loadExpense();
		}
	}
	
}

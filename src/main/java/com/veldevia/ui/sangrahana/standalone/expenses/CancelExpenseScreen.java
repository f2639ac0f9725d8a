/*
 * Shows a saved expense's account, amount, time and remarks, and collects a cancellation reason.
 * The record is looked up by the ID extra that ExpenseDetailScreen's menu passes in. The Cancel
 * button goes through CancelExpenseListener, which reads expense, cancelReasonField and
 * remarksField from here. On confirmation, ConfirmCancelListener writes the record, sets RESULT_OK
 * and finishes this screen.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class CancelExpenseScreen extends TycoonActivity {
	
	/**
	 * Result of the ID lookup; only its first element is used.
	 */
	ArrayList expenses;
	long expenseId;
	/**
	 * Stays null if the query threw or returned null, and in that case the views are left
	 * unfilled.
	 */
	SaleRecord2 expense;
	
	EditText cancelReasonField;
	EditText remarksField;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(2130903081);
        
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
                "Cancel",
                null,
                "Back",
                new CancelExpenseListener(this, (byte) 0),
                null,
                new ActivityFinishListener2(this)
            ), params);
        
        TextView accountText = (TextView) findViewById(2131493360);
		TextView dateText = (TextView) findViewById(2131493002);
		TextView amountText = (TextView) findViewById(2131493361);
		remarksField = (EditText) findViewById(2131493004);
		cancelReasonField = (EditText) findViewById(2131493362);

		Bundle extras = getIntent().getExtras();
		// The where clause is built by concatenating this long, e.g. 1700000000000 gives "ID =
		// 1700000000000".
		expenseId = extras.getLong("ID");
		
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
			// Assumes the query found at least one row; if there are several, the first one is
			// used.
			expense = (SaleRecord2) expenses.get(0);
			accountText.setText(expense.getSku());
			amountText.setText(ReceiptPrinter.getInstance().formatCurrency(this, expense.getDiscount()));
			dateText.setText(ReceiptPrinter.getInstance().formatTimeOnly(this, expense.getUpdatedTime()));
			// Remarks are prefilled from the channel field, so they are written back unchanged
			// unless edited before confirming.
			remarksField.setText(expense.getChannel());
		}
    }
}

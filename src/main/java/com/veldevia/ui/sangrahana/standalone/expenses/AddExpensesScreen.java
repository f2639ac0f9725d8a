/*
 * Shows the form for booking a new expense, with the current value of setting 4358 formatted as
 * currency above it. The Pay button goes to SaveExpenseListener, which validates the fields and
 * asks for confirmation. ConfirmSaveListener then stores the record and opens its detail screen
 * with request code 1. The listeners read this activity's fields directly, so onCreate must assign
 * them before any button can be pressed.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Calendar;

public class AddExpensesScreen extends TycoonActivity {

	/**
	 * Starts at the current time and is moved by DateChangedListener whenever the picker changes;
	 * dateMillis mirrors it.
	 */
	Calendar calendar;
	long dateMillis;
	private DatePicker datePicker;
	EditText onAccountField;
	EditText amountField;
	EditText remarksField;
	EditText paidToField;
	/**
	 * ConfirmSaveListener sets this for the length of a save, so a second confirmation does
	 * nothing while the first is still running.
	 */
	Boolean isSaving = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903050);
        
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
        	ReceiptPrinter.getInstance().setupDefaults();
		}
        
        LinearLayout linear = (LinearLayout) findViewById(2131492864);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		
		linear.addView(
				ReceiptPrinter.getInstance().createThreeButtonBar(
						this,
	                    1,
	                    -1,
	                    1,
	                    "Pay",
	                    null,
	                    "Cancel",
	                    new SaveExpenseListener(this, (byte) 0),
	                    null,
	                    new ActivityFinishListener2(this)
	                    ), params);
		
		((LinearLayout) findViewById(2131492884)).setVisibility(View.GONE);
		setTitle("Book Expense");
		
		onAccountField = (EditText) findViewById(2131493000);
		amountField = (EditText) findViewById(2131493003);
		remarksField = (EditText) findViewById(2131493004);
		datePicker = (DatePicker) findViewById(2131493002);
		paidToField = (EditText) findViewById(2131493001);
		
		java.sql.Date now = null;
		now = new java.sql.Date((Calendar.getInstance()).getTimeInMillis());

		calendar = Calendar.getInstance();
		calendar.setTime(now);
		dateMillis = calendar.getTimeInMillis();

		TextView textView = (TextView) findViewById(2131492999);
		
		// 4358: cash in hand setting
		textView.setText(""+ReceiptPrinter.getInstance().formatCurrencyFromString(this, ReceiptPrinter.getInstance().getSetting(this, 4358)));
		
		// Seeds the picker with today's year, zero-based month and day from the calendar, and
		// attaches DateChangedListener so later picks update calendar and dateMillis.
		datePicker.init(
				calendar.get(Calendar.YEAR), 
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DATE),
				new DateChangedListener(this));
        
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one ConfirmSaveListener uses, so leaving the new expense's detail
		// screen also closes this form, whatever its result code.
		if (requestCode == 1) { // returning from the detail screen of the saved expense
			finish();
		}
	}
	
}

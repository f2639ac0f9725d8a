/*
 * Lets the user pick a from and a to date for the dashboard entry chosen on the previous screen.
 * onCreate reads the entry position and any passed dates from the intent, shows them, or today, on
 * two buttons in dd/MM/yy form, computes the day bounds and wires the buttons to their listeners.
 * onCreateDialog then builds the date picker for whichever date is being chosen.
 */
package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DashboardDateSelection extends TycoonActivity {
	long fromDateMillis, toDateMillis;
	int selectedPosition;
	Calendar  calendar;
	int year, month, day;
	long startOfDayMillis, endOfDayMillis;
	Button fromButton, toButton;
	/**
	 * Dialog ids handled by onCreateDialog; any other id yields a null dialog.
	 */
	private final int FROM_DATE = 0, TO_DATE = 1;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903111);
		
		this.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// A transparent background plus blur makes this screen look like a dialog over the one
		// beneath it.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		
		this.selectedPosition = this.getIntent().getIntExtra(
				"pos", 5);
		Bundle datebundle = this.getIntent().getExtras();
		// Bundle.getLong gives 0 for a missing key, and a missing extras bundle throws here and is
		// caught, so 0 always means no date was passed.
		try{
			this.fromDateMillis = datebundle.getLong("FROM_DATE");
		}
		catch(Exception e){
			this.fromDateMillis = 0;
		}
		try{
			this.toDateMillis = datebundle.getLong("TO_DATE");
		}
		catch(Exception e){
			this.toDateMillis = 0;
		}
		fromButton = (Button) findViewById(2131493598);
		toButton = (Button) findViewById(2131493601);
		Button okButton = (Button)findViewById(2131493602);

		// Today's date seeds both pickers; the month stays zero-based as Calendar returns it,
		// which DatePickerDialog also expects.
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		
		SimpleDateFormat readableFormat = new SimpleDateFormat("dd/MM/yy");
		String todayDate = readableFormat.format(Calendar.getInstance().getTimeInMillis());
		if(fromDateMillis == 0)
			fromButton.setText(todayDate);
        else
			fromButton.setText(readableFormat.format(fromDateMillis));
            
        if(toDateMillis == 0)
			toButton.setText(todayDate);
        else
				toButton.setText(readableFormat.format(toDateMillis));
            
        // Bounds of the passed dates, or of the current day when a date was not passed.
        startOfDayMillis = ReceiptPrinter.getInstance().startOfDayMillis(fromDateMillis == 0 ? Calendar.getInstance().getTimeInMillis() : fromDateMillis);
        endOfDayMillis = ReceiptPrinter.getInstance().endOfDayMillis(toDateMillis == 0 ? Calendar.getInstance().getTimeInMillis() : toDateMillis);
		
		fromButton.setOnClickListener(new DashboardFromDateClickListener(this));
	
		toButton.setOnClickListener(new DashboardToDateClickListener(this));
		
		okButton.setOnClickListener(new DashboardDetailsClickListener(this));
	}

	/**
	 * These are built during construction, before onCreate runs, so each listener holds this
	 * activity from the start.
	 */
	private DatePickerDialog.OnDateSetListener fromDateListener = new DateSetListener(this);
	private DatePickerDialog.OnDateSetListener toDateListener = new DashboardDateSetListener(this);

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case FROM_DATE:
			dialog = new DatePickerDialog(this, fromDateListener, year, month,
					day);
			break;
		case TO_DATE:
			dialog = new DatePickerDialog(this, toDateListener, year, month,
					day);
			break;

		default:
			break;
		}

		return dialog;
	}

}

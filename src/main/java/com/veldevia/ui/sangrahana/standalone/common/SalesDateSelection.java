/*
 * Lets the user pick a from and a to date. The FROM_DATE and TO_DATE extras, in milliseconds,
 * label the two buttons as dd/MM/yy, with 0 or a missing value showing today. The button listeners
 * open date dialogs through onCreateDialog with ids 0 and 1, seeded with today's year, month and
 * day, and the chosen dates come back through FromDateSetListener and ToDateSetListener.
 * DateSelectionDoneListener handles the Done button, and today's start and end bounds are computed
 * here for the other classes to use.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.veldevia.ui.activity.TycoonActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SalesDateSelection extends TycoonActivity {
	 
	Button fromDateButton ;
	Button toDateButton ;
	
	 
	 
	/**
	 * Today's year, month and day, used only to seed both picker dialogs.
	 */
	int year ;
	int month ;
	int day ;
	/**
	 * Milliseconds from the extras; 0 means none was given, so the button shows today.
	 */
	long fromDate;
	long toDate;
	long minAllowedDate;
	long maxAllowedDate;
	
	Calendar calendar;
	
	/**
	 * Constant dialog ids; being final with constant initialisers makes them usable as switch case
	 * labels.
	 */
	private final int fromDialogId = 0;
	private final int toDialogId = 1;
	
	 
	    
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	       
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	       
	        setContentView(R.layout.sales_dates);
	       
	        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_BLUR_BEHIND, android.view.WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
	    	
	        Bundle data = getIntent().getExtras();
	        // With no extras, data is null, so getLong throws and is caught, giving 0; a missing
	        // key also gives 0.
	        try
	        {
	        	fromDate = data.getLong("FROM_DATE");
	        }
	        catch(Exception e)
	        {
	        	fromDate = 0;
	        }
	        try
	        {
	        	toDate = data.getLong("TO_DATE");
	        }
	        catch(Exception e)
	        {
	        	toDate = 0;
	        }
	        
	        fromDateButton = (Button)findViewById(R.id.fromDateBtn);
	        toDateButton = (Button)findViewById(R.id.toDateBtn);
	        Button doneButton = (Button)findViewById(R.id.doneBtn);
	        calendar = Calendar.getInstance();
	        year = calendar.get(Calendar.YEAR);
	        month = calendar.get(Calendar.MONTH);
	        day = calendar.get(Calendar.DAY_OF_MONTH);
	        // Two-digit day, month and year, the same format for both buttons and for the
	        // current-date fallback.
	        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy");
	        String currentDate = format.format(Calendar.getInstance().getTimeInMillis());
	        if(fromDate==0)
	        {
	        	fromDateButton.setText(currentDate);
	        }
	        else
	        {
	        	fromDateButton.setText(format.format(fromDate));
	        }
	        if(toDate==0)
	        {
	        	toDateButton.setText(currentDate);
	        }
	        else
	        {
	        	toDateButton.setText(format.format(toDate));
	        }
	        // Today's bounds, from ReceiptPrinter's start-of-day and end-of-day helpers applied to
	        // the current time.
	        minAllowedDate = ReceiptPrinter.getInstance().startOfDayMillis(Calendar.getInstance().getTimeInMillis());
	        maxAllowedDate = ReceiptPrinter.getInstance().endOfDayMillis(Calendar.getInstance().getTimeInMillis());

	        fromDateButton.setOnClickListener(new FromDatePickerClickListener(SalesDateSelection.this));
	        
			toDateButton.setOnClickListener(new ToDatePickerClickListener(SalesDateSelection.this));
	        
			doneButton.setOnClickListener(new DateSelectionDoneListener(SalesDateSelection.this));
	       
	    }
	   
	 	/**
	 	 * Field initialisers run at construction, before onCreate, so both listeners already hold
	 	 * this activity.
	 	 */
	 	private DatePickerDialog.OnDateSetListener fromDateListener = new FromDateSetListener(SalesDateSelection.this);
	    
	    private DatePickerDialog.OnDateSetListener toDateListener = new ToDateSetListener(SalesDateSelection.this);
	    
	   
	    
	   

	    @Override
	    protected Dialog onCreateDialog(int id) {
	    	Dialog dialog = null;
	        switch (id) {
	        
	        case fromDialogId:	            
	        	dialog =  new DatePickerDialog(this,
	                    fromDateListener, year, month,day);
	             break;
	        
	        case toDialogId:	            
	        	// Returning here has the same effect as the break above.
	        	return new DatePickerDialog(this,
	                    toDateListener, year, month,day);
	       
	        }
	        // An unknown id yields null, so no dialog is built.
	        return dialog;
	    }
}

/*
 * Lets the user pick an expense report type with date and status filters, then opens the matching
 * report screen. onCreate builds the views and a fresh FilterData. The all-dates and all-statuses
 * checkboxes write straight into that object, while the date and status buttons open managed
 * dialogs through showDialog. onCreateDialog builds those dialogs with listeners that receive this
 * activity. When Show is pressed, ShowReportClickListener sends the current filterData to the
 * list, date-wise or status-wise screen according to the spinner position.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Calendar;

public class ExpensesOrderAndFilterScreen extends TycoonActivity 
{
	/**
	 * Positions 0, 1 and 2 select the list, date-wise or status-wise screen in
	 * ShowReportClickListener.
	 */
	Spinner reportTypeSpinner;
    private CheckBox allDatesCheckBox;
    private CheckBox allStatusCheckBox;
    /**
     * Checked flags for the status dialog, one per entry of statusItems at the same index, so the
     * two arrays must stay the same length.
     */
    protected boolean[] statusChecked;
    protected CharSequence[]statusItems;
    LinearLayout dateLayout;
    LinearLayout statusLayout;
    private Button statusDetailButton;
    private Button statusButton;
    TextView dateText;
    TextView statusText;
    /**
     * These hold the start and end of today, set in onCreate. FilterData's own dates stay 0 until
     * something calls its setters.
     */
    long fromDate;
    long toDate;
    

    Button fromDateButton;
    Button toDateButton;
    
    Calendar calendar;

    /**
     * Today's date, used as the initial selection of both date pickers.
     */
    int year;
    int month;
    int day;
    FilterData filterData;
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.abs_ui);
		
		if(ReceiptPrinter.getInstance().isSpecialPlan(this))
			ReceiptPrinter.getInstance().setupDefaults();
		
		setTitle("Receipts Reports");
		
        LinearLayout layout = (LinearLayout) this.findViewById(R.id.message_icon);        
        
        // The icon message is only shown for plan 1
        if (Integer.parseInt(getResources().getString(2131099676)) == 1)
        {
            View view = 
            	ReceiptPrinter.getInstance().createIconMessageView
            		(	
            			this, 
            			-1, 
            			"Sales Reports", 
            			null
              );
            layout.addView(view, 
            		new LinearLayout.LayoutParams	
            		( 	
            			LinearLayout.LayoutParams.FILL_PARENT, 
            			LinearLayout.LayoutParams.FILL_PARENT
            		));
        }
        else
        {
        	layout.setVisibility(View.GONE);
        }
		
		View view = ReceiptPrinter.getInstance().createThreeButtonBar
				(
						this,
						1,
						-1,
						1,
						"Show",
						null,
						"Back",
						new ShowReportClickListener(),
						null,
						new FinishClickListener()
				);
		
		LinearLayout buttonLayout = 
				(LinearLayout) this.findViewById(R.id.button_layout);
		
		buttonLayout.addView(view, new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.FILL_PARENT, 
						LinearLayout.LayoutParams.FILL_PARENT));
		
		// A fresh filter starts with all dates and all statuses, report type 0 and every level
		// unused.
		filterData = new FilterData();
        
		reportTypeSpinner = (Spinner) findViewById(R.id.orderSpinner);		
		
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource
			        (this, R.array.expense_order_array, android.R.layout.simple_spinner_item);
		
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		reportTypeSpinner.setAdapter(adapter);		    
		reportTypeSpinner.setPrompt(getTitle().toString());
		
		reportTypeSpinner.setSelection(0);
		
		allDatesCheckBox = (CheckBox) findViewById(R.id.allDatesCheckbox);
		allStatusCheckBox = (CheckBox)findViewById(R.id.allStatusCheckbox);
		dateLayout = (LinearLayout)findViewById(R.id.periodLayout);	
		
		statusLayout = (LinearLayout)findViewById(R.id.statusLayout);
		statusDetailButton = (Button)findViewById(R.id.statusDetailButton);
		statusButton = (Button)findViewById(R.id.statusButton);
		
		fromDateButton = (Button)findViewById(R.id.from_date);	
		toDateButton = (Button)findViewById(R.id.to_date);					
		
		dateText = (TextView)findViewById(R.id.date_text);	
		statusText = (TextView)findViewById(R.id.status_text);
		
		// The word All is appended to whatever label text the layout gives these views.
		dateText.setText(dateText.getText().toString() + "All");
		statusText.setText(statusText.getText().toString() + "All");
		
		
        calendar = Calendar.getInstance();	
        
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        
          
        // display the today's date
         String today = ReceiptPrinter.getInstance().formatDate(this,
             Calendar.getInstance().getTimeInMillis());
            fromDateButton.setText(today);
            toDateButton.setText(today);
            // The range defaults to today from its first to its last millisecond, matching the
            // date shown on both buttons.
            fromDate = ReceiptPrinter.getInstance().startOfDayMillis
            		(Calendar.getInstance().getTimeInMillis());
            toDate = ReceiptPrinter.getInstance().endOfDayMillis
            		(Calendar.getInstance().getTimeInMillis());
        
        // Two statuses are offered, and statusChecked starts all false, so the dialog first opens
        // with none ticked.
        statusChecked = new boolean[2];
        statusItems = new CharSequence[2];
        statusItems[0] = "Booked";
        statusItems[1] = "Cancelled";
 
        
        // The from button opens dialog 5 and the to button opens dialog 6, both date pickers built
        // in onCreateDialog.
        fromDateButton.setOnClickListener(new PeriodDialogClickListener());
        toDateButton.setOnClickListener(new StatusDialogClickListener());
        
        // Each checkbox writes its state straight into filterData, so after any change the filter
        // follows the box.
        allDatesCheckBox.setOnCheckedChangeListener(new PeriodAllCheckedListener());
        allStatusCheckBox.setOnCheckedChangeListener(new StatusAllCheckedListener());
        
        statusButton.setOnClickListener(new StatusSelectClickListener());
	}
 
    // the callback received when the user "sets" the Date in the DatePickerDialog
    private DatePickerDialog.OnDateSetListener fromDateListener =
    	new FromDateSetListener(this);
    		// the callback received when the user "sets" the end date in the DatePickerDialog
    private DatePickerDialog.OnDateSetListener toDateListener =
        	new ToDateSetListener(this);
    
    public class PeriodDialogClickListener implements OnClickListener
	{
		public void onClick(View v) 
		{
			showDialog(5);
		}
	}
	
	public class StatusDialogClickListener implements OnClickListener
	{
		public void onClick(View v) 
		{
			showDialog(6);
		}
	}
	
	public class PeriodAllCheckedListener implements OnCheckedChangeListener
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) 
		{
			if(isChecked)
			{
				filterData.setAllDates(true);
			}
			else
			{
				filterData.setAllDates(false);	
			}
		}
	}
	
	public class StatusAllCheckedListener implements OnCheckedChangeListener
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) 
		{
			if(isChecked)
			{
				filterData.setAllStatuses(true);
			}
			else
			{
				filterData.setAllStatuses(false);	
			}
		}
	}
    
    public class StatusSelectClickListener implements OnClickListener
	{
		public void onClick(View v) 
		{
			showDialog(2);
		}
	}
    
	@Override
	protected Dialog onCreateDialog(int id) 
	{
	    // showDialog calls this only the first time each id is shown and reuses the dialog
	    // afterwards. As a result the pickers start on the year, month and day taken in onCreate,
	    // and the status list keeps its ticks between openings.
	    switch (id) 
	    {	    
	    case 2:
	        return new AlertDialog.Builder(ExpensesOrderAndFilterScreen.this)
            .setTitle(getTitle().toString())
            .setMultiChoiceItems(statusItems, statusChecked, new StatusMultiChoiceListener(this))
            .setPositiveButton("OK", new StatusDialogOkListener(this))
            .create(); 
	    case 5:
	    	return new DatePickerDialog(this, fromDateListener, year, month, day);
	    case 6:
	    	return new DatePickerDialog(this, toDateListener, year, month, day);
	    }
	    // Unknown ids yield no dialog.
	    return null;
	}
	
	public class ShowReportClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v) 
		{
		    Intent i = null;
			
			// Each case hands the same filterData to a different screen. The receiving screen
			// unparcels its own copy, so the level it marks used does not reach this filter. Other
			// positions do nothing.
			switch (reportTypeSpinner.getSelectedItemPosition()) 
			{
			case 0:					
					i = new Intent(ExpensesOrderAndFilterScreen.this,
							ExpensesListScreen.class);
					i.putExtra(
							"FILTER_DATA",
							filterData);
					startActivity(i);
					break;
			case 1:					
					i = new Intent(ExpensesOrderAndFilterScreen.this,
							DateWiseExpenses.class);
					i.putExtra(
							"FILTER_DATA",
							filterData);
					startActivity(i);
					break;
			case 2:
					i = new Intent(ExpensesOrderAndFilterScreen.this,
							StatusWiseExpenses.class);
					i.putExtra(
							"FILTER_DATA",
							filterData);
					startActivity(i);
					break;		
					
				default:
					break;
			}
		}
	}
	
	
	public class FinishClickListener implements OnClickListener
	{
		@Override
		public void onClick(View v) 
		{
			finish();
		}
	}
	
}

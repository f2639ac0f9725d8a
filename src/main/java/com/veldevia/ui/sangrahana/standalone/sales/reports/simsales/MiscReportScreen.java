/*
 * Lets the user set up a report: a spinner picks the report, and the period, client, type and
 * status rows each have an "All" check box and a chooser button. The period row also has from and
 * to date buttons. The choice lists are built in onCreate, and onCreateDialog turns them into
 * multi-choice dialogs (ids 2 to 4) or date pickers (ids 5 and 6). The listener classes all
 * receive this screen and work on its package-visible fields. When another activity returns
 * RESULT_OK with request code 1024, 1025 or 1026, onActivityResult starts an export task chosen by
 * reportType.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class MiscReportScreen extends TycoonActivity
{
	/**
	 * Records from loadCounters with a "Counter Sales" entry appended last; counterNames and
	 * counterChecked use the same index order.
	 */
	ArrayList counters;
	/**
	 * Payment choices; entry i has code i+1 and the same text as paymentNames[i].
	 */
	ArrayList payments;
	protected CharSequence[] counterNames;
	protected CharSequence[] paymentNames;
	protected CharSequence[] statusNames;
	/**
	 * Checked states, index-matched with the name arrays, passed to the multi-choice dialogs as
	 * their checked items.
	 */
	protected boolean[] counterChecked;
	protected boolean[] paymentChecked;
	protected boolean[] statusChecked;
	/**
	 * Filter type from the bills reports package, not the FilterData of this package.
	 */
	com.veldevia.ui.sangrahana.standalone.sales.reports.bills.FilterData filter;
	/**
	 * Selects the export task in onActivityResult: 1 runs ExportReportTask2, 2 runs
	 * TotalSalesExportTask, and any other value starts nothing.
	 */
	int reportType;
	Spinner reportSpinner;
	LinearLayout periodLayout;
	LinearLayout clientsLayout;
	LinearLayout typesLayout;
	LinearLayout statusLayout;
	
	private CheckBox periodAllCheck;
	private CheckBox clientsCheck;
	private CheckBox typesCheck;
	private CheckBox statusCheck;

	private Button clientsButton;
	private Button typesButton;
	private Button statusButton;
	TextView periodLabel;
	TextView clientsLabel;
	TextView typesLabel;
	TextView statusLabel;
	Button fromDateButton;
	Button toDateButton;
	/**
	 * Selected period bounds in milliseconds; both start on today, with fromTime at the start of
	 * the day and toTime at its end.
	 */
	long fromTime;
	long toTime;
	Calendar calendar;
	/**
	 * Date the two pickers open on, captured once in onCreate; month is zero-based, as Calendar
	 * returns it.
	 */
	int year;
	int month;
	int day;
	@Override
	protected void onCreate( Bundle bundle )
	{
		super.onCreate( bundle );
		setContentView( R.layout.report_icon );
		ReceiptPrinter printer = ReceiptPrinter.getInstance();
		if ( printer.isSpecialPlan( this ) )
			printer.setupDefaults();
		setTitle( "Misc Reports" );
		LinearLayout topLayout = (LinearLayout) findViewById( R.id.top_layout );
		// A value of 1 shows the custom header; any other value hides the top area.
		if( Integer.parseInt(getResources().getString(R.string.layoutYes)) == 1 )  {
		View headerView = printer.createIconMessageView( this, -1, "Sales Reports", null );
		topLayout.addView( headerView, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ) );
		} else topLayout.setVisibility( View.GONE );
		// The "More" button goes to ReportOptionClickListener and "Back" goes to
		// MiscReportCloseListener.
		View closeButtons = printer.createThreeButtonBar(this,1,  -1, 1, "More", null, "Back", new ReportOptionClickListener(this), null,
				new MiscReportCloseListener(this) );
		LinearLayout closeLayout = (LinearLayout) findViewById( R.id.close_layout );
		closeLayout.addView( closeButtons, new LinearLayout.LayoutParams( -1, -1 ) );
		filter = new com.veldevia.ui.sangrahana.standalone.sales.reports.bills.FilterData();
		reportSpinner = (Spinner) findViewById( R.id.report_spinner );
		ArrayAdapter spinnerAdapter = ArrayAdapter.createFromResource( this, R.array.report_reports, android.R.layout.simple_spinner_item );
		spinnerAdapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
		reportSpinner.setAdapter( spinnerAdapter );
		reportSpinner.setPrompt( getTitle().toString() );
		reportSpinner.setSelection( 0 );
		periodAllCheck = (CheckBox) findViewById( R.id.period_check_all );
		clientsCheck = (CheckBox) findViewById( R.id.clients_check_all );
		typesCheck = (CheckBox) findViewById( R.id.types_check_all );
		statusCheck = (CheckBox) findViewById( R.id.status_check_all );
		periodLayout = (LinearLayout) findViewById( R.id.period_layout );
		clientsLayout = (LinearLayout) findViewById( R.id.clients_layout );
		typesLayout = (LinearLayout) findViewById( R.id.types_layout );
		statusLayout = (LinearLayout) findViewById( R.id.status_layout );		
		clientsButton = (Button) findViewById( R.id.clients_chosen );
		typesButton = (Button) findViewById( R.id.types_chosen );
		statusButton = (Button) findViewById( R.id.status_chosen );
		fromDateButton = (Button) findViewById( R.id.period_from_chosen );
		toDateButton = (Button) findViewById( R.id.period_to_chosen );
		periodLabel = (TextView) findViewById( R.id.period_label );
		clientsLabel = (TextView) findViewById( R.id.clients_label );
		typesLabel = (TextView) findViewById( R.id.types_label );
		statusLabel = (TextView) findViewById( R.id.status_label );
		// Appends "All" to each label's existing text, matching the starting state in which
		// nothing narrows the report.
		periodLabel.setText( periodLabel.getText().toString() + "All" );
		clientsLabel.setText( clientsLabel.getText().toString() + "All" );
		typesLabel.setText( typesLabel.getText().toString() + "All" );
		statusLabel.setText( statusLabel.getText().toString() + "All" );
		calendar = Calendar.getInstance();
		year = calendar.get( Calendar.YEAR );
		month = calendar.get( Calendar.MONTH );
		day = calendar.get( Calendar.DAY_OF_MONTH );
		// Both date buttons start out showing today.
		String dateString = printer.formatDate( this, Calendar.getInstance().getTimeInMillis() );
		fromDateButton.setText( dateString );
		toDateButton.setText( dateString );
		fromTime = printer.startOfDayMillis(Calendar.getInstance().getTimeInMillis() );
		toTime = printer.endOfDayMillis(Calendar.getInstance().getTimeInMillis() );
		// Has to run before dialog 3 is built, because that dialog reads counterNames and
		// counterChecked.
		loadCounters();
		ChoiceItem choiceItem;
		payments = new ArrayList();
		choiceItem = new ChoiceItem( this );
		choiceItem.code = 1;
		choiceItem.text = "Cash";
		payments.add( choiceItem );
		choiceItem = new ChoiceItem( this );
		choiceItem.code = 2;
		choiceItem.text = "Credit";
		payments.add( choiceItem );
		// Sized to match the two payment entries above; both start unchecked.
		paymentChecked = new boolean[2];
		paymentNames = new CharSequence[2];
		paymentNames[0] = "Cash";
		paymentNames[1] = "Credit";
		// Three status choices, all unchecked at first.
		statusChecked = new boolean[3];
		statusNames = new CharSequence[3];
		statusNames[0] = "Complete";
		statusNames[1] = "Pending";
		statusNames[2] = "Cancelled";
		// Each button and check box gets its own listener class; which dialog id a button opens is
		// decided inside that class.
		fromDateButton.setOnClickListener( new OpenDialog5Listener( this ) );
		toDateButton.setOnClickListener( new OpenDialog6Listener( this ) );		
		periodAllCheck.setOnCheckedChangeListener( new PeriodAllCheckListener( this ) );
		typesCheck.setOnCheckedChangeListener( new TypesCheckListener( this ) );
		clientsCheck.setOnCheckedChangeListener( new ClientsCheckListener( this ) );
		statusCheck.setOnCheckedChangeListener( new StatusCheckListener( this ) );
		
		typesButton.setOnClickListener( new OpenDialog2Listener( this ) );
		clientsButton.setOnClickListener( new OpenDialog3Listener( this ) );
		this.statusButton.setOnClickListener( new OpenDialog4Listener( this ) );
	}

	
	/**
	 * Android calls this for a managed dialog the first time its id is shown and then reuses the
	 * result, so the names passed here are fixed once a dialog exists. Ids 2, 3 and 4 give
	 * multi-choice lists of payment types, counters and statuses; 5 and 6 give the start and end
	 * date pickers; any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog( int id )
	{
		Dialog dialog = null;
		switch ( id )
		{
		case 2:
			dialog = new AlertDialog.Builder( this ).setTitle( getTitle().toString() ).setMultiChoiceItems( paymentNames, paymentChecked,
					new TypeMultiChoiceListener( this ) ).setPositiveButton( "OK", new ChosenTypesClickListener( this ) ).create();
			break;
		case 3:
			dialog = new AlertDialog.Builder( this ).setTitle( getTitle().toString() ).setMultiChoiceItems( counterNames, counterChecked,
					new TycoonChoiceListener( this ) ).setPositiveButton( "OK", new ClientsDialogListener( this ) ).create();
			break;
		case 4:
			dialog = new AlertDialog.Builder( this ).setTitle( getTitle().toString() ).setMultiChoiceItems( statusNames, statusChecked,
					new StatusMultiChoiceListener( this ) ).setPositiveButton( "OK", new ChosenStatusClickListener( this ) ).create();
			break;
		case 5 :
			// Both pickers open on the date captured in onCreate, not on a date chosen earlier.
			dialog = new DatePickerDialog( this, fromDateListener, year, month, day );
			break;
		case 6 :
			dialog = new DatePickerDialog( this, toDateListener, year, month, day );
			break;
		}
		return dialog;
	}
	/**
	 * Queries record type 3 for TYCOON_ID and NAME where ROLE=2, sorted by NAME. A null result or
	 * an exception leaves an empty list, and the "Counter Sales" entry with id "-1" is then
	 * appended, so the list always has at least one item. Example: two matching records give three
	 * names, the last being "Counter Sales".
	 */
	private void loadCounters()
	{
		counters = null;
		try
		{
			CursorItemReader db = DataManager.getInstance().getDatabase();
			String[] cols =
			{ "TYCOON_ID", "NAME" };
			String querySelect = "ROLE=2";
			String queryPieces = null;
			counters = db.queryRecords( this, 3, cols, querySelect, queryPieces, "NAME" );
			if ( counters == null )
				counters = new ArrayList();
		}
		catch ( Exception exc )
		{
			exc.printStackTrace();
			if ( counters == null )
				counters = new ArrayList();
		}
		Tycoon itsMe = new Tycoon();
		itsMe.setTycoonId( "-1" );
		itsMe.setDisplayName( "Counter Sales" );
		counters.add( itsMe );
		counterChecked = new boolean[counters.size()];
		counterNames = new CharSequence[counters.size()];
		for ( int index = 0; index < counters.size(); index++ )
			counterNames[index] = ( (Tycoon) counters.get( index ) ).getDisplayName();
	}
	/**
	 * The three request codes are handled the same way. On RESULT_OK the chosen task gets the
	 * request code as a string and the storage path from DocumentHelper. Other result codes and
	 * request codes start nothing.
	 */
	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
		switch( requestCode )
		{
			case 1024:
				if( resultCode == RESULT_OK )
				{
					switch( reportType )
					{
						case 1:
							new ExportReportTask2( this ).execute( new String[] {
									String.valueOf( requestCode ), DocumentHelper.getStorePath( this )
							} );
							break;
						case 2:
							new TotalSalesExportTask(this).execute( new String[] {
									String.valueOf( requestCode ), DocumentHelper.getStorePath( this )
							} );
							break;
						
					}
				}
				break;
			case 1025:
				if( resultCode == RESULT_OK )
				{
					switch( reportType )
					{
						case 1:
							new ExportReportTask2( this ).execute( new String[] {
									String.valueOf( requestCode ), DocumentHelper.getStorePath( this )
							} );
							break;
						case 2:
							new TotalSalesExportTask(this).execute( new String[] {
									String.valueOf( requestCode ), DocumentHelper.getStorePath( this )
							} );
							break;
						
					}
				}
				break;
			case 1026:
				if( resultCode == RESULT_OK )
				{
					switch( reportType )
					{
						case 1:
							new ExportReportTask2( this ).execute( new String[] {
									String.valueOf( requestCode ), DocumentHelper.getStorePath( this )
							} );
							break;
						case 2:
							new TotalSalesExportTask(this).execute( new String[] {
									String.valueOf( requestCode ), DocumentHelper.getStorePath( this )
							} );
							break;
						
					}
				}
				break;
				
					
		}
	}
	
	/**
	 * Field initializers run when the activity object is constructed, before onCreate, so both
	 * listeners exist whenever onCreateDialog builds a date picker.
	 */
	private DatePickerDialog.OnDateSetListener fromDateListener = new StartDateListener(this);
	private DatePickerDialog.OnDateSetListener toDateListener = new EndDateListener(this);
}
